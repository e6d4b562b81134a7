/*
 * RecyclerView that gives a GridLayoutAnimationController the row and column of each child, so a
 * grid layout animation on it can stagger items by position. With no adapter or with another
 * layout manager, it falls back to the default per-index parameters.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

/**
 * A RecyclerView that runs a grid layout animation (row and column of each item) when it has a
 * GridLayoutManager.
 */
public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // Reuses the parameters already on params when present, so a repeated layout does not
            // allocate new ones.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Ceiling division: 7 items in 3 columns give 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;
            // Positions are counted back from the last child, so the last child always sits in the
            // last column of the last row. Example with count 7 and 3 columns: index 6 gives
            // column 2, row 2; index 0 gives (6 % 3 = 0) column 2 and row 3 - 1 - 2 = 0.
            animationParams.column = columns - 1 - (count - 1 - index) % columns;
            // Same counting from the end: index 3 has 3 items after it, so it lands in row 3 - 1 -
            // 1 = 1.
            animationParams.row = animationParams.rowsCount - 1 - (count - 1 - index) / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
