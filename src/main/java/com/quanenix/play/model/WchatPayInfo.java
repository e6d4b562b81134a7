/*
 * Serializable holder of payment request strings: appid, partnerid, prepayid, noncestr, timestamp,
 * packageX and sign are read-only. a2j_callback_order_id alone has a setter, so it is the one
 * field a caller can fill in after the object is built.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class WchatPayInfo implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Named packageX because package is a reserved word in Java and cannot be used as a field
     * name.
     */
    private String packageX;
    private String sign;
    private String a2j_callback_order_id;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getA2j_callback_order_id() {
        return a2j_callback_order_id;
    }

    public void setA2j_callback_order_id(String a2j_callback_order_id) {
        this.a2j_callback_order_id = a2j_callback_order_id;
    }
}
