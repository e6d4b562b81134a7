package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that never takes touches from its children (they get every gesture first).
 */
public class UnInterpRecylerView extends RecyclerView {
    public UnInterpRecylerView(Context context) {
        super(context);
    }

    public UnInterpRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
