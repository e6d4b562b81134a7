/*
 * Holds ipm_url and rtmp strings through plain accessors, and Ipm keeps one as its wsget field. It
 * has the same fields as DngetBean but is a separate type.
 */
package com.sylera.ishow.main.boot.bean;

import java.io.Serializable;

public class WsgetBean implements Serializable {

    private String ipm_url;
    private String rtmp;

    public String getIpm_url() {
        return ipm_url;
    }

    public void setIpm_url(String ipm_url) {
        this.ipm_url = ipm_url;
    }

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
