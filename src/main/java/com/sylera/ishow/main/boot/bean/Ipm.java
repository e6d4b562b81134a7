/*
 * Serializable bundle of three independent beans, dnget, wsget and wxget, each with its own getter
 * and setter. InitAppBean exposes it through getIpm. Any of the three is null until it is set.
 */
package com.sylera.ishow.main.boot.bean;

import java.io.Serializable;

public class Ipm implements Serializable {

    private DngetBean dnget;
    private WsgetBean wsget;
    private WxgetBean wxget;

    public DngetBean getDnget() {
        return dnget;
    }

    public void setDnget(DngetBean dnget) {
        this.dnget = dnget;
    }

    public WsgetBean getWsget() {
        return wsget;
    }

    public void setWsget(WsgetBean wsget) {
        this.wsget = wsget;
    }

    public WxgetBean getWxget() {
        return wxget;
    }

    public void setWxget(WxgetBean wxget) {
        this.wxget = wxget;
    }

}
