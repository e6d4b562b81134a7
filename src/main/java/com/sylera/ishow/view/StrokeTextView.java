/*
 * Draws the text twice on every frame. The first pass is a black outline one eighth of the text
 * size wide, and the second fills the text in the view's own colour on top of it.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text drawn with a dark outline under its own colour (the gift count of the gift banner).
 */
public class StrokeTextView extends TextView {

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved first because the outline pass overwrites the text colour.
        int color = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // For example, 24 px text gives a 3 px stroke.
        paint.setStrokeWidth(getTextSize() / 8);
        setTextColor(Color.BLACK);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(color);
        super.onDraw(canvas);
    }
}
