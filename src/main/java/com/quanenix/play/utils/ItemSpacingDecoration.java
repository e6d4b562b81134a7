/*
 * Splits a fixed horizontal gap across the columns of a grid so each cell gives up the same width,
 * and puts a top gap on every row but the first.
 */
package com.quanenix.play.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even spacing (px) between the cells of a grid of spanCount columns. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;
    private final int spanCount;

    public ItemSpacingDecoration(float horizontal, float vertical, int spanCount) {
        this.horizontal = (int) horizontal;
        this.vertical = (int) vertical;
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (negative) keeps zero offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Left plus right per column is horizontal*(spanCount-1)/spanCount; with horizontal 30 and
        // spanCount 3, column 0 gets 0/20, column 1 gets 10/10 and column 2 gets 20/0, so each gap
        // between cells is 30.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        if (position >= spanCount) {
            outRect.top = vertical;
        }
    }
}
