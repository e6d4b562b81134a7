/*
 * A resizable chat list with a drag handle. Vertical drags change the list's height between
 * minListHeight and maxListHeight by animating the list's "h" property, and a tap toggles between
 * the two heights. minListHeight comes from the list's height when inflation finishes, and
 * maxListHeight is 22% of the screen height. setHeightAndhidenDrag turns dragging off and sizes
 * the list from an application-wide maximum minus 40dp. The remaining methods pass their work
 * through to the list.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.quanenix.play.utils.ScreenUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class ChatPanel extends LinearLayout {
    @BindView(R.id.drag_btn)
    View dragBtn;
    @BindView(R.id.chat_lv)
    WrapperListView chatLv;

    /**
     * For example, a screen 1920px high gives a maximum of 422px.
     */
    final int maxListHeight = (int) (ScreenUtils.screenHeight * 0.22);
    int minListHeight;

    float startY, lastY;

    private boolean isExanpable = true;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when the panel is itself inflated from XML. Otherwise minListHeight stays
        // 0.
        minListHeight = chatLv.getH();
    }

    public ChatPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_chat_panel, this);
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        chatLv.setLayoutManager(manager);
        ((SimpleItemAnimator)chatLv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void setHeightAndhidenDrag() {
        chatLv.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        isExanpable = false;
        dragBtn.setVisibility(isExanpable ? View.VISIBLE : View.GONE);
        int minHeight = ScreenUtils.dpToPxInt(getContext(), 40);
        int maxHeight = QuaneNixApplication.getInstance().getChatPanelMaxHeight();
        chatLv.setH(maxHeight - minHeight);
    }

    public void setBottomPanle(KPSwitchPanelFrameLayout panleLayout) {
        chatLv.setBottomInputPanel(panleLayout);
    }

    public void setExanpable(boolean exanpable) {
        isExanpable = exanpable;
        dragBtn.setVisibility(isExanpable ? View.VISIBLE : View.GONE);
        chatLv.setH(maxListHeight);
    }
    public void setBackGround(int resId){
        chatLv.setBackgroundResource(resId);
    }
    public void setBackGroundColor(int colorId){
        chatLv.setBackgroundColor(getContext().getResources().getColor(colorId));
    }

    public void toggle(){
        toggle(300,false);
    }
    public void toggle(int dur,boolean usePerecnt) {
        ObjectAnimator animator = null;
        int h = chatLv.getH();

        // A list taller than half the maximum collapses, and a shorter one expands to the maximum.
        // With a maximum of 422 and h = 300, the list collapses to minListHeight, or to 295 when
        // usePerecnt is true.
        if (h > maxListHeight / 2) {
            animator = ObjectAnimator.ofInt(chatLv, "h", h, usePerecnt?(int)(maxListHeight*0.7):minListHeight);
        } else {
            animator = ObjectAnimator.ofInt(chatLv, "h", h, maxListHeight);
        }

        animator.setDuration(dur);
        animator.start();
    }

    public void setAdapter(CommonAdapter adapter) {
        chatLv.setAdapter(adapter);
    }

    public void smoothScrollToPosition(int pos) {
        chatLv.smoothScrollToPosition(pos);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When dragging is off, returning false lets the touch pass on to other views.
        if (!isExanpable) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = startY = event.getRawY();
                // Returning true on down is what makes this view receive the later move and up
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                int dis = (int) (event.getRawY() - lastY);
                int h = chatLv.getH();
                // Moving the finger up gives a negative dis and so a taller list. For example, h =
                // 200 with a 30px upward move gives mh = 230.
                int mh = h - dis;
                // Clamp the new height between minListHeight and maxListHeight
                int targetH = dis < 0 ? (mh > maxListHeight ? maxListHeight : mh) : (mh > minListHeight ? mh : minListHeight);

                ObjectAnimator animator = ObjectAnimator.ofInt(chatLv, "h", h, targetH);
                // A zero duration applies the new height at once through the same "h" property
                // that toggle animates.
                animator.setDuration(0);
                animator.start();

                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Total travel from the down point under 5px counts as a tap, which triggers a
                // toggle instead of ending a drag.
                dis = (int) (Math.abs(event.getRawY() - startY));
                if (dis < 5) {
                    toggle();
                    return false;
                }
                break;
        }

        return false;
    }
}
