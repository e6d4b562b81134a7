/*
 * Public mutable camera settings: facing flag, rotation degree, preview size and frame rate.
 */
package com.sylera.ishow.model;

public class CameraParams {

    public boolean isfront;
    public int degree;
    public int previewWidth;
    public int previewHeight;
    public int fps;
}
