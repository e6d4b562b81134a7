/*
 * Serializable holder of one sign string, with a getter but no setter.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class AdsSign implements Serializable {

    private String sign;

    public String getSign() {
        return sign;
    }
}
