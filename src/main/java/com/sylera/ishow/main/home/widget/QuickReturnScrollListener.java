/*
 * Moves a header bar, a footer bar or both along with a RecyclerView's scroll, so they slide away
 * and come back as the list moves. onScrolled turns each change in the list's estimated scroll
 * position from ViewUtils.getScrollY into running header and footer offsets, clamps them and
 * applies them as translationY. When autoAnimate is on, onScrollStateChanged snaps a partly moved
 * bar to an end position once scrolling stops. Both callbacks first forward to every listener in
 * scrollListeners. Instances come only from Builder, whose values are copied into the final
 * fields.
 */
package com.sylera.ishow.main.home.widget;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class QuickReturnScrollListener extends RecyclerView.OnScrollListener {
    private final QuickReturnViewType viewType;
    private final View headerView;
    private final int headerHeight;
    private final View footerView;
    private final int footerHeight;
    /**
     * Passed to ViewUtils.getScrollY to spread the item gap over the columns when row heights are
     * cached.
     */
    private final int columnCount;
    private final boolean autoAnimate;

    /**
     * Scroll position from the previous onScrolled call; its difference to the new position drives
     * the offsets.
     */
    private int lastScrollOffset = 0;
    private int headerOffset = 0;
    /**
     * Footer offset is kept as the negative of the footer's translationY, so it runs from
     * -footerHeight to 0 when footerHeight is not negative.
     */
    private int footerOffset = 0;

    private List<RecyclerView.OnScrollListener> scrollListeners;

    private QuickReturnScrollListener(Builder builder) {
        this.scrollListeners = new ArrayList<>();
        this.viewType = builder.viewType;
        this.headerView = builder.headerView;
        this.headerHeight = builder.headerHeight;
        this.footerView = builder.footerView;
        this.footerHeight = builder.footerHeight;
        this.columnCount = builder.columnCount;
        this.autoAnimate = builder.autoAnimate;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
        // headerThresh is half of -headerHeight and footerThresh is half of footerHeight. A bar
        // that is less than halfway out goes back to 0. For HEADER and FOOTER only, a bar that is
        // at least halfway out goes all the way. BOTH only snaps back, and takes 200 ms instead of
        // 100.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && autoAnimate) {
            int headerThresh = -headerHeight / 2;
            int footerThresh = footerHeight / 2;

            ObjectAnimator mAnimator;
            switch (viewType) {
                case HEADER:
                    // With headerHeight -100, headerThresh is 50. An offset of -30 animates back
                    // to 0, while -70 passes the second test (70 < 100 and 70 >= 50) and snaps to
                    // -100.
                    if (-headerOffset > 0 && -headerOffset < headerThresh) {
                        mAnimator = ObjectAnimator.ofFloat(headerView, "translationY",
                                headerView.getTranslationY(), 0);
                        mAnimator.setDuration(100);
                        mAnimator.start();
                        headerOffset = 0;
                    } else if (-headerOffset < -headerHeight && -headerOffset >= headerThresh) {
                        mAnimator = ObjectAnimator.ofFloat(headerView, "translationY",
                                headerView.getTranslationY(), (float) headerHeight);
                        mAnimator.setDuration(100);
                        mAnimator.start();
                        headerOffset = headerHeight;
                    }
                    break;
                case FOOTER:
                    if (-footerOffset > 0 && -footerOffset < footerThresh) {
                        mAnimator = ObjectAnimator.ofFloat(footerView, "translationY",
                                footerView.getTranslationY(), 0);
                        mAnimator.setDuration(100);
                        mAnimator.start();
                        footerOffset = 0;
                    } else if (-footerOffset < footerHeight && -footerOffset >= footerThresh) {
                        mAnimator = ObjectAnimator.ofFloat(footerView, "translationY",
                                footerView.getTranslationY(), (float) footerHeight);
                        mAnimator.setDuration(100);
                        mAnimator.start();
                        footerOffset = -footerHeight;
                    }
                    break;
                case BOTH:
                    if (-headerOffset > 0 && -headerOffset < headerThresh) {
                        mAnimator = ObjectAnimator.ofFloat(headerView, "translationY",
                                headerView.getTranslationY(), 0);
                        mAnimator.setDuration(200);
                        mAnimator.start();
                        headerOffset = 0;
                    }
                    if (-footerOffset > 0 && -footerOffset < footerThresh) {
                        mAnimator = ObjectAnimator.ofFloat(footerView, "translationY",
                                footerView.getTranslationY(), 0);
                        mAnimator.setDuration(200);
                        mAnimator.start();
                        footerOffset = 0;
                    }
                    break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        for (RecyclerView.OnScrollListener listener : scrollListeners) {
            listener.onScrolled(recyclerView, dx, dy);
        }

        int currentScrollOffset = ViewUtils.getScrollY(recyclerView, columnCount);
        // Positive when the list moved back toward its top and negative when the content moved up;
        // a diff of 0 skips all work but the position is still recorded.
        int scrollDiff = lastScrollOffset - currentScrollOffset;

        if (scrollDiff != 0) {
            switch (viewType) {
                case HEADER:
                    if (scrollDiff < 0) {
                        // A downward scroll adds the negative diff, bounded below by headerHeight:
                        // with headerHeight -100, an offset of -90 and a diff of -30 give -100.
                        headerOffset = Math.max(headerOffset + scrollDiff, headerHeight);
                    } else {
                        // An upward scroll adds the diff and also caps the result at 0, so the
                        // header cannot translate past its resting place.
                        headerOffset = Math.min(Math.max(headerOffset + scrollDiff, headerHeight), 0);
                    }
                    headerView.setTranslationY(headerOffset);
                    break;
                case FOOTER:
                    if (scrollDiff < 0) {
                        footerOffset = Math.max(footerOffset + scrollDiff, -footerHeight);
                    } else {
                        footerOffset = Math.min(Math.max(footerOffset + scrollDiff, -footerHeight), 0);
                    }
                    // The footer is translated by the negated offset, so an offset of -40 moves it
                    // 40 px down.
                    footerView.setTranslationY(-footerOffset);
                    break;
                case BOTH:
                    if (scrollDiff < 0) {
                        headerOffset = Math.max(headerOffset + scrollDiff, headerHeight);
                        footerOffset = Math.max(footerOffset + scrollDiff, -footerHeight);
                    } else {
                        headerOffset = Math.min(Math.max(headerOffset + scrollDiff, headerHeight), 0);
                        footerOffset = Math.min(Math.max(footerOffset + scrollDiff, -footerHeight), 0);
                    }
                    headerView.setTranslationY(headerOffset);
                    footerView.setTranslationY(-footerOffset);
                    break;
                // These types move no view; only lastScrollOffset is updated below.
                case TWITTER:
                    break;
                case GOOGLE_PLUS:
                    break;
            }
        }
        // Updated on every call, including zero diffs, so the next diff is measured from here.
        lastScrollOffset = currentScrollOffset;
    }

    /**
     * Collects the settings for the listener. viewType is fixed at construction; the other fields
     * start at their defaults, and each setter returns the builder for chaining.
     */
    public static class Builder {
        private final QuickReturnViewType viewType;
        private View headerView = null;
        private int headerHeight = 0;
        private View footerView = null;
        private int footerHeight = 0;
        private int columnCount = 1;
        private boolean autoAnimate = false;

        public Builder(QuickReturnViewType viewType) {
            this.viewType = viewType;
        }

        public Builder setHeaderView(View headerView) {
            this.headerView = headerView;
            return this;
        }

        public Builder setHeaderHeight(int headerHeight) {
            this.headerHeight = headerHeight;
            return this;
        }

        public Builder setAutoAnimate(boolean autoAnimate) {
            this.autoAnimate = autoAnimate;
            return this;
        }

        public QuickReturnScrollListener build() {
            return new QuickReturnScrollListener(this);
        }
    }
}
