/*
 * Draws a filled circle badge in the view's top-right corner over the image. The badge shows the
 * current count, or "99+" once the count passes 99, and nothing at zero. Paints and badge geometry
 * are set once at construction, and the text's x is fixed whenever the size changes. increment and
 * clearCount change the count and request a redraw through postInvalidate, which may be called
 * from any thread.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sylera.ishow.R;

/**
 * Image view that draws a count badge (capped at "99+") in its top-right corner.
 */
public class BridgeView extends ImageView {

    private Paint circlePaint;
    private Paint textPaint;

    /**
     * Starts at zero, so no badge is drawn until increment is called.
     */
    private int count = 0;

    private int badgeRadius;
    private int viewWidth, viewHeight;
    private int textBaseline;
    private int textX;

    public BridgeView(Context context) {
        this(context, null);
    }

    public BridgeView(Context context, AttributeSet set) {
        super(context, set);
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getResources().getColor(R.color.c_f22977));
        // Half the dimension, so the circle's diameter equals that size and the circle touches the
        // top and right edges.
        badgeRadius = getResources().getDimensionPixelSize(R.dimen.px_29) / 2;

        textPaint = new TextPaint();
        textPaint.setTextSize(getResources().getDimension(R.dimen.px_17_sp));
        textPaint.setColor(getResources().getColor(R.color.c_ffffffff));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // Centres the text vertically in the circle: top is negative, so the baseline sits below
        // the centre by half the text's height. For example, radius 14, top -16 and bottom 4 give
        // 14 + 8 - 2 = 20.
        textBaseline = (int) (badgeRadius - top / 2 - bottom / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Same x as the circle's centre; with CENTER alignment, drawText centres the label on it.
        textX = viewWidth - badgeRadius;
    }

    public void increment() {
        count++;
        postInvalidate();
    }

    public void clearCount() {
        count = 0;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (count > 0) {
            canvas.drawCircle(viewWidth - badgeRadius, badgeRadius, badgeRadius, circlePaint);
            // Three-digit counts would overflow the circle, so anything from 100 up shows "99+".
            if (count > 99) {
                canvas.drawText("99+", textX, textBaseline, textPaint);
            } else {
                canvas.drawText(String.valueOf(count), textX, textBaseline, textPaint);
            }
        }
    }
}
