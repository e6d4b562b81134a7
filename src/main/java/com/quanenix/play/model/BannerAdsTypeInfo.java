/*
 * Holds a numeric banner ad type.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class BannerAdsTypeInfo implements Serializable {

    private int type;

    public int getType() {
        return type;
    }

    /**
     * True only when type is exactly 1; an unset type stays 0 and gives false.
     */
    public boolean isYLH() {
        return type == 1;
    }
}
