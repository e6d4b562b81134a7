package com.quanenix.play.controller.chat;

/**
 * 接受SocketConnection发送的服务器消息
 * 通过onData获取数据内容
 */
public interface ConnectionListener {
    /**
     * 服务器返回内容
     *
     * @param data 数据
     */
    void onData(byte[] data);

    /**
     * 连接已打开
     */
    void onConnected();

    /**
     * 连接已断开
     */
    void onDisconnected();
}
