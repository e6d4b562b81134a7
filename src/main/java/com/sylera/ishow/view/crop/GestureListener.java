package com.sylera.ishow.view.crop;

/**
 * Receives the drags and flings that a TouchDetector recognises.
 */
public interface GestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
