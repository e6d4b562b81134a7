package com.quanenix.play.ui.view.HRLV;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView stop on whole pages (one page = its width): a drag
 * of more than a quarter page goes on to the next or previous page, a shorter one springs back.
 * The listener hears the page index each time the list comes to rest on a page.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int offsetX;
    private int startX;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        offsetX = 0;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                offsetX += dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    startX = offsetX;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToPage();
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private void snapToPage() {
        int width = mRecyclerView.getWidth();
        if (width == 0) {
            return;
        }
        int page = startX / width;
        int moved = offsetX - startX;
        if (Math.abs(moved) > width / 4) {
            page += moved > 0 ? 1 : -1;
        }
        int pages = (mRecyclerView.computeHorizontalScrollRange() + width - 1) / width;
        page = Math.max(0, Math.min(page, pages - 1));
        int target = page * width;
        if (target != offsetX) {
            mRecyclerView.smoothScrollBy(target - offsetX, 0);
        } else {
            startX = offsetX;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    public void scrollToPosition(int page) {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.scrollBy(page * mRecyclerView.getWidth() - offsetX, 0);
        startX = offsetX;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageChange(page);
        }
    }
}
