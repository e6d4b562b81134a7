/*
 * Keeps login identifiers in preferences and mirrors them into the AppSession singleton, which the
 * read methods consult first.
 */
package com.sylera.ishow.uitls;

import android.text.TextUtils;

import com.sylera.ishow.AppSession;

/**
 * 登陸相關
 */
public class LoginUtil {

    /**
     * Copies the two stored preference values into the session; preferences are left unchanged.
     */
    public static void clearLoginInfo() {
        String roomID = PreferenceUtils.getString("wx_login_userhex");
        String nickName = PreferenceUtils.getString("wx_login_userid");
        AppSession.getInstance().setRoomId(roomID);
        AppSession.getInstance().setNickname(nickName);
    }

    public static boolean isLoggedIn(){
        return !TextUtils.isEmpty(AppSession.getInstance().getRoomId());
    }
    
    public static String getUserHex(){
        String temp = AppSession.getInstance().getRoomId();
        // Falls back to the stored value, or "", only when the session value is null, not when it
        // is empty.
        return temp == null ? PreferenceUtils.getStringWithDefault("wx_login_userhex","") : temp;
    }
    
    public static String getAccountId(){
        String temp = AppSession.getInstance().getNickname();
        return temp == null ? "" : temp;
    }


    /**
     * save userid, sessionid
     * @param userhex
     * @param sessionId
     * @param nickname
     */
    public static void saveLoginInfo(String userhex, String sessionId, String nickname) {
        // The sessionId argument becomes the session's nickname, so getAccountId returns it; the
        // nickname argument is stored under a third key only when it is not null.
        PreferenceUtils.putString("wx_login_userhex", userhex);
        AppSession.getInstance().setRoomId(userhex);
        PreferenceUtils.putString("wx_login_userid", sessionId);
        AppSession.getInstance().setNickname(sessionId);
        if(nickname != null)
        PreferenceUtils.putString("wx_exit_save_account", nickname);
    }

}
