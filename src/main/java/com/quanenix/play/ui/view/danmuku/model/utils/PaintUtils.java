package com.quanenix.play.ui.view.danmuku.model.utils;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A shared anti-aliased TextPaint for measuring text (danmu and emoticon widths).
 */
public class PaintUtils {
    private static TextPaint paint;

    public static TextPaint getPaint() {
        if (paint == null) {
            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        return paint;
    }
}
