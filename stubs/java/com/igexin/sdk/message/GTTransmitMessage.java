// Stand-in for the Getui push SDK's GTTransmitMessage: a pass-through push message and its payload.
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private final String appid;
    private final String pkgName;
    private final String clientId;
    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String pkgName, String clientId, String taskId, String messageId, byte[] payload) {
        // The app id is set to the package name in this stub, unlike the Getui SDK, where getAppid
        // gives the app's push app id.
        this.appid = pkgName;
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getAppid() {
        return appid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
