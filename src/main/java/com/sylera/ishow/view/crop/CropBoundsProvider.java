package com.sylera.ishow.view.crop;

import android.graphics.Rect;

/**
 * Gives the crop window's bounds in view coordinates.
 */
public interface CropBoundsProvider {
    Rect getImageBounds();
}
