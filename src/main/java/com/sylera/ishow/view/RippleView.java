/*
 * Records where a press lands. On each click, grows a translucent circle from that point until its
 * radius equals the longer side of the view. When the growth ends it removes the circle and calls
 * the listener. The touch handler and the click handler share x and y, and the animator and
 * dispatchDraw share radius.
 */
package com.sylera.ishow.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A container that draws a ripple from the touch point when tapped and tells its listener once
 * the ripple has finished.
 */
public class RippleView extends RelativeLayout {

    public interface OnRippleCompleteListener {
        void onRippleComplete(RippleView rippleView);
    }

    private OnRippleCompleteListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These are the centre and the current radius of the circle; a radius of 0 means nothing is
     * drawn.
     */
    private float x, y, radius;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // Clickable, so that taps reach performClick, which starts the ripple.
        setClickable(true);
        paint.setColor(0x33FFFFFF);
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press position is kept, so a click from a key or an accessibility action reuses
        // the last press point, which is 0,0 before any touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            y = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // The click listeners run first and the ripple starts only afterwards; the value returned
        // is their result.
        boolean handled = super.performClick();
        // The radius runs from 0 to the longer side over 300 ms, so a 400×200 view ends at radius
        // 400.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(getWidth(), getHeight()));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Setting the radius back to 0 makes dispatchDraw stop drawing the circle before
                // the listener hears of completion.
                radius = 0;
                invalidate();
                if (listener != null) listener.onRippleComplete(RippleView.this);
            }
        });
        animator.start();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the circle lies on top of them.
        super.dispatchDraw(canvas);
        if (radius > 0) canvas.drawCircle(x, y, radius, paint);
    }
}
