/*
 * Holds a secondary stream's user id, ipm, host, token and isPhone as strings, which can be read
 * through getters only. switchSubAuthorBean builds one from a HomeAnchor.
 */
package com.sylera.ishow.main.live.bean;

import com.sylera.ishow.main.home.bean.HomeAnchor;

public class SubAuthorBean {

    private String user_id;
    private String ipm;
    private String host;
    private String token;
    private String isPhone;

    public String getUser_id() {
        return user_id;
    }

    public String getIpm() {
        return ipm;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }

    public String getIsPhone() {
        return isPhone;
    }

    /**
     * The anchor's own stream as a secondary stream.
     */
    public static SubAuthorBean switchSubAuthorBean(HomeAnchor anchor) {
        // Copies the five values one by one, and the anchor's is_phone becomes isPhone; a null
        // anchor throws NullPointerException.
        SubAuthorBean bean = new SubAuthorBean();
        bean.user_id = anchor.user_id;
        bean.ipm = anchor.ipm;
        bean.host = anchor.host;
        bean.token = anchor.token;
        bean.isPhone = anchor.is_phone;
        return bean;
    }
}
