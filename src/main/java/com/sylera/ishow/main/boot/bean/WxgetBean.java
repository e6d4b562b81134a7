package com.sylera.ishow.main.boot.bean;

public class WxgetBean {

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
