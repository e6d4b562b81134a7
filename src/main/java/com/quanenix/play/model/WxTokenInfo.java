/*
 * Wraps one access_token string; the accessors named getWx_tok and setWx_tok read and write that
 * field.
 */
package com.quanenix.play.model;

/**
 * des:微信的token实体类
 */

public class WxTokenInfo {

    private String access_token;

    public String getWx_tok() {
        return access_token;
    }

    public void setWx_tok(String wx_tok) {
        this.access_token = wx_tok;
    }
}
