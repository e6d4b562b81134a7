// Stand-in for SwipeToLoadLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A layout of header (id swipe_refresh_header), content (swipe_target) and footer (swipe_load_more_footer),
 * or by child order. Pulling the content down past the header's height (or up past the footer's) and
 * letting go starts refreshing (loading more): the header/footer stays shown and the listener is told,
 * until setRefreshing(false) / setLoadingMore(false). setRefreshing(true) starts it too.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int offset;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = child("swipe_refresh_header");
        target = child("swipe_target");
        footer = child("swipe_load_more_footer");
        if (target == null) {
            int count = getChildCount();
            if (count == 1) {
                target = getChildAt(0);
            } else if (count == 2) {
                boolean headerFirst = getChildAt(0) instanceof SwipeTrigger || getChildAt(0) instanceof SwipeRefreshTrigger;
                header = headerFirst ? getChildAt(0) : null;
                target = getChildAt(headerFirst ? 1 : 0);
                footer = headerFirst ? null : getChildAt(1);
            } else if (count >= 3) {
                header = getChildAt(0);
                target = getChildAt(1);
                footer = getChildAt(2);
            }
        }
    }

    private View child(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View v : new View[]{header, footer}) {
            if (v != null) measureChild(v, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (target != null) target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        if (footer != null && target != null) {
            int bottom = top + target.getMeasuredHeight();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore || target == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                dragging = (dy > 0 && refreshEnabled && header != null && !target.canScrollVertically(-1))
                        || (dy < 0 && loadMoreEnabled && footer != null && !target.canScrollVertically(1));
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo((int) ((ev.getY() - downY) / 2), false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(int newOffset, boolean automatic) {
        if (offset == 0 && newOffset != 0) trigger(newOffset > 0 ? header : footer, 0);
        offset = newOffset;
        View trigger = offset > 0 ? header : footer;
        if (trigger instanceof SwipeTrigger) ((SwipeTrigger) trigger).onMove(Math.abs(offset), false, automatic);
        requestLayout();
    }

    private void release() {
        if (offset > 0 && header != null && offset >= header.getHeight()) {
            trigger(header, 1);
            setRefreshing(true);
        } else if (offset < 0 && footer != null && -offset >= footer.getHeight()) {
            trigger(footer, 1);
            setLoadingMore(true);
        } else {
            reset(offset > 0 ? header : footer);
        }
    }

    /** 0 prepare, 1 release, 2 complete, 3 reset. */
    private static void trigger(View view, int event) {
        if (!(view instanceof SwipeTrigger)) return;
        SwipeTrigger t = (SwipeTrigger) view;
        if (event == 0) t.onPrepare();
        else if (event == 1) t.onRelease();
        else if (event == 2) t.onComplete();
        else t.onReset();
    }

    private void reset(View trigger) {
        offset = 0;
        trigger(trigger, 3);
        requestLayout();
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || (refresh && !refreshEnabled)) return;
        refreshing = refresh;
        if (refresh) {
            offset = header == null ? 0 : header.getHeight();
            requestLayout();
            if (header instanceof SwipeRefreshTrigger) ((SwipeRefreshTrigger) header).onRefresh();
            if (refreshListener != null) refreshListener.onRefresh();
        } else {
            trigger(header, 2);
            reset(header);
        }
    }

    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore || (loadMore && !loadMoreEnabled)) return;
        loadingMore = loadMore;
        if (loadMore) {
            offset = footer == null ? 0 : -footer.getHeight();
            requestLayout();
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else {
            trigger(footer, 2);
            reset(footer);
        }
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }
}
