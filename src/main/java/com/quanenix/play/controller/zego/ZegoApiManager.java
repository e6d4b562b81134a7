package com.quanenix.play.controller.zego;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Holds the one live-room engine of the app. initSDK sets the logged-in user (id, and a
 * ZegoUserInfo.User as JSON for the name) and starts the engine with the app id and sign the
 * server hands out; a new app id restarts it.
 */
public class ZegoApiManager {
    private static ZegoApiManager instance;
    private ZegoLiveRoom zegoLiveRoom;
    private String appId;

    public static synchronized ZegoApiManager getInstance() {
        if (instance == null) instance = new ZegoApiManager();
        return instance;
    }

    public synchronized ZegoLiveRoom getZegoLiveRoom() {
        if (zegoLiveRoom == null) zegoLiveRoom = new ZegoLiveRoom();
        return zegoLiveRoom;
    }

    public synchronized boolean initSDK(String appId, String sign) {
        if (TextUtils.isEmpty(appId)) return false;
        if (appId.equals(this.appId)) return true;
        if (this.appId != null) releaseSDK();
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        if (user != null) {
            ZegoUserInfo.User info = new ZegoUserInfo.User();
            info.name = user.getNickname();
            info.head = user.getHead();
            ZegoLiveRoom.setUser(String.valueOf(user.getId()), new Gson().toJson(info));
        }
        long id;
        try {
            id = Long.parseLong(appId.trim());
        } catch (NumberFormatException e) {
            return false;
        }
        boolean ok = getZegoLiveRoom().initSDK(id, signBytes(sign));
        if (ok) this.appId = appId;
        return ok;
    }

    public synchronized void releaseSDK() {
        if (zegoLiveRoom != null) {
            zegoLiveRoom.unInitSDK();
            zegoLiveRoom = null;
        }
        appId = null;
    }

    /**
     * The sign comes as hex bytes, with or without 0x prefixes and separators ("0x1a,0x2b" or
     * "1a2b").
     */
    static byte[] signBytes(String sign) {
        String hex = sign == null ? "" : sign.replaceAll("0[xX]", "").replaceAll("[^0-9a-fA-F]", "");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
