/*
 * Arranges items in pages of rows times columns, each page as wide as the RecyclerView, and
 * scrolls them horizontally by a single offsetX. onLayoutChildren sets the scroll range from the
 * page count, scrollHorizontallyBy moves offsetX within that range, and both call fill. fill
 * rebinds only the items whose cells overlap the visible width.
 */
package com.quanenix.play.ui.view.HRLV;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out in pages of rows x columns, page after page from left to right, and scrolls
 * horizontally. Every item gets an equal cell of the page.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private final int rows;
    private final int columns;
    /**
     * rows and columns must be positive, because onePageSize and the cell sizes in fill divide by
     * them.
     */
    private final int onePageSize;
    /**
     * Current horizontal scroll in pixels, kept between 0 and totalWidth minus the view width.
     */
    private int offsetX;
    /**
     * Width of all pages together, set in onLayoutChildren. It is 0 before the first layout, which
     * holds any scroll at offset 0.
     */
    private int totalWidth;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, detaches every view and resets the offset, so a later refill starts on
        // the first page.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            offsetX = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Ceiling division: 13 items at 2 rows of 4 (8 per page) give 2 pages, so totalWidth is
        // twice the view width.
        int pages = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pages * getWidth();
        // Clamps the kept offset after the item count shrinks, for example pulling it back from
        // the third page to the last page that remains.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - getWidth()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns only the distance actually moved, so at either end RecyclerView sees less than
        // dx consumed.
        int target = Math.max(0, Math.min(offsetX + dx, totalWidth - getWidth()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Scraps every attached view first, then re-adds only the visible ones on each layout and
        // scroll step.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int itemWidth = width / columns;
        int itemHeight = height / rows;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int inPage = i % onePageSize;
            // Example: with 2 x 4 pages in a 400 px view without padding, item 9 is on page 1 in
            // cell 1, so left = 400 + 100 - offsetX and top = 0.
            int left = page * getWidth() + getPaddingLeft() + inPage % columns * itemWidth - offsetX;
            int top = getPaddingTop() + inPage / columns * itemHeight;
            // Skips cells wholly outside the view, so roughly one or two pages are bound at a
            // time.
            if (left + itemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // Forces every cell to exactly itemWidth by itemHeight, whatever the child's own
            // params; integer division can leave a few pixels unused at the right and bottom.
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    /**
     * The range in pixels, which a paging helper can divide by the width to count pages.
     */
    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getWidth();
    }
}
