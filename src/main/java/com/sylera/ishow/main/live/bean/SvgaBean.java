/*
 * Holds svga and img strings; it is Serializable without a serialVersionUID, so the ID is derived
 * from the class shape and changes when fields change.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;

public class SvgaBean implements Serializable {
    private String svga;
    private String img;
    public String getSvga() {
        return svga;
    }
    public void setSvga(String svga) {
        this.svga = svga;
    }
    public String getImg() {
        return img;
    }
    public void setImg(String img) {
        this.img = img;
    }
}
