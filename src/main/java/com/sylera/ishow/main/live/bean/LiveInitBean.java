/*
 * Carries host, token, ipm, ipm_url and rtmp strings plus one nested key/value pair, each read and
 * written only through its accessors, with no checks.
 */
package com.sylera.ishow.main.live.bean;

public class LiveInitBean {
    private String host;
    private String token;
    private String ipm;
    private String ipm_url;
    private String rtmp;
    private ParamsBean params;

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

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getIpm() {
        return ipm;
    }

    public void setIpm(String ipm) {
        this.ipm = ipm;
    }

    /**
     * Has getters but no setters, so key and value can be filled only by code inside LiveInitBean,
     * which may reach private members of its nested class, or by field-level reflection; otherwise
     * both stay null.
     */
    public static class ParamsBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
