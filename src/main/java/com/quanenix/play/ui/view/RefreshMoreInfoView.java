/*
 * Header for the swipe layout's refresh gesture that only shows prompts: it clears its text when a
 * pull is prepared or reset and, during an unfinished pull, switches between a pull prompt and a
 * release prompt.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class RefreshMoreInfoView extends TextView implements SwipeRefreshTrigger, SwipeTrigger {
    public RefreshMoreInfoView(Context context) {
        super(context);
    }

    public RefreshMoreInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshMoreInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepare() {
        setText("");
    }

    @Override
    public void onMove(int x, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // x is the drag offset: at or past the header's own height the release prompt shows,
            // for example with height 120 and x 130.
            if (x >= getHeight()) {
                setText("释放查看娃娃详情");
            } else {
                setText("下拉查看娃娃详情");
            }
        }
    }

    /**
     * Refresh, completion and release change nothing, so the last prompt stays until onReset
     * clears it.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {
        setText("");
    }

    @Override
    public void onRelease() {

    }

}
