/*
 * Serializable holder of a single url string, read only through getUrl.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class UploadImgBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
