/*
 * Draws the text twice through the TextView's own paint: first its layout stroked in black, then
 * the normal filled pass on top, so the outline shows around the letters.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose letters get a dark outline: the text is drawn once stroked, then filled.
 */
public class StrokeTextView extends TextView {
    private static final int STROKE_COLOR = Color.BLACK;
    private float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two dp in pixels, for example 6px at density 3.
        strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        if (getLayout() != null) {
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(STROKE_COLOR);
            canvas.save();
            // These are the offsets TextView uses to place its text, so the outline lines up with
            // the fill.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            getLayout().draw(canvas);
            canvas.restore();
            // This is the same paint super.onDraw uses, so its style and colour must be restored,
            // or the text itself would come out as a black outline.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(color);
        }
        super.onDraw(canvas);
    }
}
