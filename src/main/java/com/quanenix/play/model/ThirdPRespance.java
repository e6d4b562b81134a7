/*
 * Serializable holder of token strings: access_token, expires_in, refresh_token, openid and
 * unionid are read-only. type alone has a setter, so it is the one value a caller can fill in
 * after the object is built.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class ThirdPRespance implements Serializable {

    private String access_token;
    /**
     * Kept as a String, so a caller must parse it before doing any arithmetic with it.
     */
    private String expires_in;
    private String refresh_token;
    private String openid;
    private String unionid;
    private String type;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
