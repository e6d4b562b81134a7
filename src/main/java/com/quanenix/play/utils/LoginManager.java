/*
 * Persists the login token fields to preferences and mirrors them into the application object.
 * restoreLogin rebuilds that object at startup, and logout blanks both copies. The user getters
 * read the application's user model instead, and fall back to 0 or an empty string when none is
 * loaded.
 */
package com.quanenix.play.utils;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;

public class LoginManager {

    public static void saveLogin(LoginInfo info) {
        if (info == null) {
            return;
        }
        PrefsUtils.putLong("last_login_time", System.currentTimeMillis());
        PrefsUtils.putString("login.uhex", info.getUhex());
        PrefsUtils.putInt("login.invite", info.getShow_invite());
        PrefsUtils.putInt("login.uid", info.getUid());

        QuaneNixApplication.getInstance().setLoginInfo(info);
    }

    public static boolean restoreLogin() {
        String uhex = PrefsUtils.getString("login.uhex");
        int invite = PrefsUtils.getInt("login.invite", 0);
        int uid = PrefsUtils.getInt("login.uid", -1);
        // Only uhex decides whether a session exists. After logout it is empty and this returns
        // false, while a uid that was never saved is restored as -1.
        if (TextUtils.isEmpty(uhex)) {
            return false;
        }
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUhex(uhex);
        loginInfo.setShow_invite(invite);
        loginInfo.setUid(uid);

        QuaneNixApplication.getInstance().setLoginInfo(loginInfo);
        return true;
    }

    public static void clearInvite() {
        // Clears the flag both in preferences and in the live login object, so the current session
        // and a later restore agree.
        PrefsUtils.putInt("login.invite", 0);
        LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
        if (loginInfo != null) {
            loginInfo.setShow_invite(0);
        }
    }

    public static void logout() {
        // Writing an empty uhex instead of deleting the key is enough for restoreLogin to report
        // no session.
        PrefsUtils.putString("login.uhex", "");
        PrefsUtils.putInt("login.invite", 0);
        PrefsUtils.putInt("login.uid", -1);

        QuaneNixApplication.getInstance().setLoginInfo(null);
        // 注销后，关闭debug模式
        QuaneNixApplication.getInstance().setDebug(false);
    }

    public static boolean isCurrentUser(int uid) {
       // Compares against the user model, not the uid in the login info, so the result is false
       // until a user model is loaded.
       UserModel user = QuaneNixApplication.getInstance().getUserModel();
       if (user != null) {
           return uid == user.getId();
       }
       return false;
    }

    public static int getUserId() {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        if (user == null) {
            return 0;
        }
        return user.getId();
    }

    public static String getNickname() {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        if (user == null) {
            return "";
        }
        return user.getNickname();
    }

    public static String getHeadUrl() {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        if (user == null) {
            return "";
        }
        return user.getHead();
    }

    public static int getRole() {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();
        if (user == null) {
            return 0;
        }
        return user.getRole();
    }
}
