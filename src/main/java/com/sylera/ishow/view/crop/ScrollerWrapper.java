/*
 * Adapts android.widget.Scroller to the BaseScroller contract by forwarding each call to one owned
 * Scroller, so callers can drive flings and read positions without knowing which scroller class
 * backs them.
 */
package com.sylera.ishow.view.crop;

import android.content.Context;
import android.widget.Scroller;

public class ScrollerWrapper extends BaseScroller {
    private final Scroller scroller;

    public ScrollerWrapper(Context context) {
        scroller = new Scroller(context);
    }

    /**
     * Advances the animation and returns false once it has ended; callers must call this each
     * frame before reading getCurrX or getCurrY to get updated positions.
     */
    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // Plain Scroller has no overscroll, so overX and overY are ignored
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}
