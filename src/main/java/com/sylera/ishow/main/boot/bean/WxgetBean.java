/*
 * Holds the ipm_url and rtmp strings, readable through getters only, with no setters.
 */
package com.sylera.ishow.main.boot.bean;

public class WxgetBean {

    private String ipm_url;
    private String rtmp;

    public String getIpm_url() {
        return ipm_url;
    }

    public String getRtmp() {
        return rtmp;
    }

}
