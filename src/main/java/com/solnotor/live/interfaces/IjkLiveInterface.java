/*
 * Java side of a native live-stream pusher. The constructor registers a weak reference with native
 * code and keeps the returned handle in mInstance, which every instance method passes on. Native
 * code reports events through messageFromNative, which queues them on a Handler; onPushStreamEvent
 * then routes each event by its what code to at most one listener. The error listener fires at
 * most once between calls to start(). finalize releases the native handle. The static simulator
 * methods take no handle.
 */
package com.solnotor.live.interfaces;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public final class IjkLiveInterface {
    /**
     * Native handle from _setup. It is only valid until finalize passes it to _finalize.
     */
    private long mInstance;
    /**
     * The event codes are compared with Message.what in onPushStreamEvent. A message with any
     * other code is ignored.
     */
    private static final int LIVE_EVENT_TYPE_ERROR = 1;
    private static final int LIVE_EVENT_TYPE_SPEED = 2;
    private static final int LIVE_EVENT_TYPE_TIME = 3;
    private static final int LIVE_EVENT_TYPE_INFO = 4;
    /**
     * Stays null when neither looper is available. In that case messageFromNative drops every
     * event.
     */
    private PushStreamEventHandler mEventHandler;

    private OnLiveErrorListener mLiveErrorListener;
    private OnLiveSpeedListener mSpeedListener;
    private OnLiveTimeListener mTimeListener;
    private OnLiveInfoListener mLiveInfoListener;
    /**
     * Reset to 0 by start() and set to 1 by the first delivered error, so later errors stay silent
     * until the next start().
     */
    private int mDisconnected = 0; //保证挂掉只回调一次

    public interface OnLiveErrorListener {
        void onLiveError(String info);
    }

    public interface OnLiveSpeedListener {
        void onSpeed(int speed);
    }

    public interface OnLiveTimeListener {
        void onTime(int usedtime);
    }

    public interface OnLiveInfoListener {
        void onLiveInfo(String info);
    }

    static {
        System.loadLibrary("openh264");
        System.loadLibrary("ijkffmpeg");
        System.loadLibrary("live");
    }

    private static class PushStreamEventHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the interface reachable. Once it is
         * collected, handleMessage drops them.
         */
        private WeakReference<IjkLiveInterface> mPushStreamWeakPtr;

        public PushStreamEventHandler(IjkLiveInterface l, Looper looper) {
            super(looper);
            mPushStreamWeakPtr = new WeakReference<IjkLiveInterface>(l);
        }

        @Override
        public void handleMessage(Message msg) {
            IjkLiveInterface live = mPushStreamWeakPtr.get();
            if (null != live) {
                live.onPushStreamEvent(msg);
            }
        }
    }

    /**
     * 开启模拟器直播模式
     */
    public static int startSimulator(String path, boolean loop) {
        // Process-wide: no instance handle is involved, so this does not depend on any
        // IjkLiveInterface having been created.
        return _start_simulator(path, loop);
    }

    /**
     * 停止模拟器直播模式
     */
    public static void stopSimulator() {
        _stop_simulator();
    }

    /**
     * 判断当前是否处于模拟器模式
     */
    public static boolean hadSimulator() {
        return _had_simulator();
    }

    public IjkLiveInterface() {
        Looper looper;
        // Prefers the constructing thread's looper, so listeners run on that thread. Otherwise it
        // falls back to the main thread.
        if ((looper = Looper.myLooper()) == null) {
            looper = Looper.getMainLooper();
        }
        if (looper != null) {
            mEventHandler = new PushStreamEventHandler(this, looper);
        }
        // The native side keeps this weak reference and passes it back as weakThiz in
        // messageFromNative.
        mInstance = _setup(new WeakReference<IjkLiveInterface>(this));
    }

    @Override
    protected void finalize() {
        // Runs only when the garbage collector finalizes the object, and its timing is not
        // guaranteed. The handle must not be used afterwards.
        _finalize(mInstance);
    }

    /**
     * 设置直播地址
     */
    public void setURI(String url) {
        _set_uri(mInstance, url);
    }

    /**
     * 设置音频音量
     *
     * @param volume 音量
     */
    public void setVolume(float volume) {
        _set_volume(mInstance, volume);
    }

    /**
     * 开启或关闭视频
     *
     * @param enable true/false
     */
    public void enableVideo(boolean enable) {
        _enable_video(mInstance, enable);
    }

    /**
     * 开启或关闭音频
     *
     * @param enable true/false
     */
    public void enableAudio(boolean enable) {
        _enable_audio(mInstance, enable);
    }

    /**
     * 开始直播
     */
    public int start() {
        // Clearing the flag lets the error listener fire again for this streaming session.
        mDisconnected = 0;
        return _start(mInstance);
    }

    /**
     * 暂停直播
     */
    public void pause() {
        _pause(mInstance);
    }

    /**
     * 停止直播
     */
    public void stop() {
        _stop(mInstance);
    }

    /**
     * 恢复直播
     */
    public void resume() {
        _resume(mInstance);
    }

    /**
     * 发送音频数据
     */
    public void writeAudio(ByteBuffer buf) {
        _write_audio(mInstance, buf);
    }

    /**
     * 发送视频数据
     */
    public void writeVideo(ByteBuffer buf) {
        _write_video(mInstance, buf);
    }

    /**
     * 设置分辨率
     */
    public void setVideoOption(int width, int height) {
        _set_video_size(mInstance, width, height);
    }

    /**
     * 设置配置参数
     */
    public void setConfig(String key, String value) {
        _set_config(mInstance, key, value);
    }

    public void setLiveErrorListener(OnLiveErrorListener listener) {
        mLiveErrorListener = listener;
    }

    public void setLiveSpeedListener(OnLiveSpeedListener listener) {
        mSpeedListener = listener;
    }

    public void setLiveTimeListener(OnLiveTimeListener listener) {
        mTimeListener = listener;
    }

    public void setLiveInfoListener(OnLiveInfoListener listener) {
        mLiveInfoListener = listener;
    }

    private void onPushStreamEvent(Message msg) {
        // With no error listener set, an error message matches none of the later branches either,
        // so it is dropped and mDisconnected stays unchanged.
        if (msg.what == LIVE_EVENT_TYPE_ERROR && null != mLiveErrorListener) {
            if (mDisconnected == 1) return; //保证挂掉只回调一次
            mDisconnected = 1;
            // String.valueOf turns a null obj into the text "null" instead of throwing.
            mLiveErrorListener.onLiveError(String.valueOf(msg.obj));
        } else if (msg.what == LIVE_EVENT_TYPE_SPEED && null != mSpeedListener) {
            // Speed and time values arrive in arg1; arg2 is never read.
            mSpeedListener.onSpeed(msg.arg1);
        } else if (msg.what == LIVE_EVENT_TYPE_TIME && null != mTimeListener) {
            mTimeListener.onTime(msg.arg1);
        } else if (msg.what == LIVE_EVENT_TYPE_INFO && null != mLiveInfoListener) {
            mLiveInfoListener.onLiveInfo(String.valueOf(msg.obj));
        }

    }

    /**
     * called from native code
     */
    @SuppressWarnings("unchecked")
    private static void messageFromNative(Object weakThiz, int what, int arg1, int arg2, Object obj) {
        // A null or already collected reference means the Java object is gone, so the event is
        // discarded silently.
        if (weakThiz == null) return;
        IjkLiveInterface live = ((WeakReference<IjkLiveInterface>) weakThiz).get();
        if (live == null) return;
        if (live.mEventHandler != null) {
            Message msg = live.mEventHandler.obtainMessage(what, arg1, arg2, obj);
            // sendMessage queues the message, so listeners run on the looper thread, not on the
            // native caller's thread.
            live.mEventHandler.sendMessage(msg);
        }
    }

    private static native long _setup(Object weakThiz);
    private static native void _finalize(long ptr);

    private static native void _set_uri(long ptr, String url);
    private static native void _set_volume(long ptr, float volume);
    private static native void _enable_video(long ptr, boolean enable);
    private static native void _enable_audio(long ptr, boolean enable);


    private static native int _start(long ptr);
    private static native void _stop(long ptr);
    private static native void _pause(long ptr);
    private static native void _resume(long ptr);

    private static native void _write_audio(long ptr, ByteBuffer buf);
    private static native void _write_video(long ptr, ByteBuffer buf);
    private static native void _set_video_size(long ptr, int width, int height);
    private static native void _set_config(long ptr, String key, String value);

    private static native int _start_simulator(String url, boolean loop);
    private static native void _stop_simulator();
    private static native boolean _had_simulator();

}
