/*
 * Reorders danmu layers each time a touch reaches the interception check, so the layer that holds
 * touchable danmus receives the gesture. Each child implementing IDanMuParent that reports
 * touchable danmus is brought to the front and stops interception by its ancestors. Every other
 * such child is pushed to index 0. RelativeLayout's normal interception decision then runs.
 */
package com.quanenix.play.ui.view.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quanenix.play.ui.view.danmuku.view.IDanMuParent;

public class DanMuParentView extends RelativeLayout {
    public DanMuParentView(Context context) {
        super(context);
    }

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 有可点击弹幕的子view置于最前，否则移到最底层
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof IDanMuParent) {
                boolean hasCanTouchDanMus = ((IDanMuParent) childAt).hasCanTouchDanMus();
                if (hasCanTouchDanMus) {
                    childAt.bringToFront();
                    // The parent here is this layout, and the request also travels up the view
                    // tree, so ancestors leave the current gesture to this child.
                    childAt.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    moveChildToBack(childAt);
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Detach and attach move the child without a full remove and re-add. For example, with three
     * children the one at index 2 becomes index 0 and the other two shift up by one. A child
     * already at 0, or not found (-1), is left alone.
     */
    public void moveChildToBack(View child) {
        int index = indexOfChild(child);
        if (index > 0) {// 当前位置大于0，即还不在最底层
            detachViewFromParent(index);// 将处于指定位置的view移除
            // 将移除后的view添加到最底层的位置，index = 0
            attachViewToParent(child, 0, child.getLayoutParams());
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

}
