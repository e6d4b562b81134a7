/*
 * Reserves gaps between RecyclerView grid cells and paints colored bars into them. The Builder
 * gathers pixel spacings, colors resolved from resource IDs, and flags, and build hands the
 * Builder itself to the decoration. getItemOffsets splits each row's vertical spacing across its
 * cells, adds a bottom gap, and optionally shifts the cells through applyEdgeSpacing. onDraw
 * paints a bar under each child and one to the right of each child outside the last column. The
 * span count comes from a GridLayoutManager or a StaggeredGridLayoutManager.
 */
package com.quanenix.play.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.Px;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {



    /**
     * This is the Builder passed in, not a copy, so spacings and flags are read from it on every
     * layout and draw. Colors, in contrast, are copied into the paints once, at construction.
     */
    Builder options;
    Paint verticalPaint;
    Paint horizontalPaint;



    public GridSpacingDecoration(Builder config) {
        initPaints(config);
    }



    void initPaints(Builder config) {
        options = config;
        verticalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verticalPaint.setStyle(Paint.Style.FILL);
        verticalPaint.setColor(config.verticalColor);

        horizontalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizontalPaint.setStyle(Paint.Style.FILL);
        horizontalPaint.setColor(config.horizontalColor);
    }



    /**
     * Paints a bar horizontalSpacing tall just below each visible child's bottom margin, spanning
     * the child's width plus its left and right margins. Children whose view type is 1 get no bar
     * unless includeHeader is set.
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int viewType = parent.getChildViewHolder(child).getItemViewType();
            if (viewType != 1 || options.includeHeader) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin;
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(left, top, right, top + options.horizontalSpacing, horizontalPaint);
            }
        }
    }



    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // A child that is being removed reports NO_POSITION (-1), so index + 1 is 0 and the
            // child gets no bar.
            int index = holder.getAdapterPosition();
            // Items in the last column (adapter position + 1 is a multiple of the span count) get
            // no bar on their right side. For a layout manager other than a grid, the span is -1,
            // every position modulo -1 is 0, and so no vertical bars are drawn.
            if ((index + 1) % getSpanCount(parent) != 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - params.topMargin;
                // The bar runs horizontalSpacing further down than the child, so it also fills the
                // crossing with the horizontal bar below.
                int bottom = child.getBottom() + params.bottomMargin + options.horizontalSpacing;
                int left = child.getRight() + params.rightMargin;
                int right = left + options.verticalSpacing;
                canvas.drawRect(left, top, right, bottom, verticalPaint);
            }
        }
    }



    /**
     * A null layout manager, or any type other than the two grid managers, leaves the result at
     * -1.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }



    /**
     * For vertical grids, the count is reduced to the first position of the last row, and any
     * position at or past it counts as the last row. With 10 items and span 3, the count becomes 9, so only
     * position 9 qualifies. For horizontal staggered grids, every spanCount-th position counts as
     * last.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The amount subtracted is the size of the final row, from 1 to spanCount. With 9
            // items and span 3 it is 8 % 3 + 1 = 3, so positions 6 to 8 count as last.
            childCount -= (childCount - 1) % spanCount + 1;
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount -= (childCount - 1) % spanCount + 1;
                if (pos >= childCount)
                    return true;
            } else {
                if ((pos + 1) % spanCount == 0)
                    return true;
            }
        }
        return false;
    }



    /**
     * ItemDecoration.onDraw paints before the item views, so the bars show only in the gaps that
     * getItemOffsets reserves. Vertical bars are drawn after horizontal ones and cover their
     * crossings.
     */
    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        this.drawHorizontalDividers(c, parent);
        this.drawVerticalDividers(c, parent);
    }



    /**
     * The left and right insets split verticalSpacing so that each cell loses the same width and
     * neighbours together leave exactly verticalSpacing. With span 3 and spacing 30, columns 0, 1
     * and 2 get left/right insets of 0/20, 10/10 and 20/0. The bottom gap is horizontalSpacing,
     * except in the last row when includeEdge is off.
     */
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // With hasHeaderOffset set, layout position 0 becomes -1, and the columns start from the
        // next item.
        if (options.hasHeaderOffset)
            itemPosition--;

        // A header at -1 gets only a bottom gap, and the check that follows returns before any
        // column math.
        if (options.includeHeader && itemPosition == -1) {
            outRect.set(0, 0, 0, options.horizontalSpacing);
        }

        if (itemPosition < 0) return;
        int column = itemPosition % spanCount;
        outRect.set(column * options.verticalSpacing / spanCount, 0, options.verticalSpacing - (column + 1) * options.verticalSpacing / spanCount, (isLastRow(parent, itemPosition, spanCount, childCount) && !options.includeEdge) ? 0 : options.horizontalSpacing);
        applyEdgeSpacing(outRect, spanCount, itemPosition);
    }



    /**
     * Uses inset = (edgeSpacing + innerSpacing) / spanCount with integer division. With edge 20,
     * inner 10, span 3 and verticalSpacing 0, the inset is 10, and columns 0, 1 and 2 end with
     * left/right of 20/-10, 10/0 and 0/10.
     */
    private void applyEdgeSpacing(Rect outRect, int spanCount, int itemPos) {
        if (options.innerSpacing == 0 && options.edgeSpacing == 0) return;
        int inset = (options.edgeSpacing + options.innerSpacing) / spanCount;
        int column = itemPos % spanCount;
        outRect.left += options.edgeSpacing - column * inset;
        outRect.right += (column + 1) * inset - options.edgeSpacing;
    }



    public static class Builder {



        private Context context;
        int verticalSpacing, horizontalSpacing;
        int edgeSpacing, innerSpacing;
        int verticalColor, horizontalColor;
        boolean includeEdge = false;
        boolean hasHeaderOffset = false;
        boolean includeHeader = false;



        public Builder(Context context) {
            this.context = context;
        }



        /**
         * The color is resolved at once through the Context, so the Builder must have been given a
         * non-null Context before this is called.
         */
        public Builder setColor(@ColorRes int color) {
            horizontalColor = context.getResources().getColor(color);
            verticalColor = context.getResources().getColor(color);
            return this;
        }



        public Builder setHorizontalColor(@ColorRes int color) {
            horizontalColor = context.getResources().getColor(color);
            return this;
        }



        public Builder setVerticalColor(@ColorRes int color) {
            verticalColor = context.getResources().getColor(color);
            return this;
        }



        public Builder setSpacing(@Px int spacing) {
            horizontalSpacing = spacing;
            verticalSpacing = spacing;
            return this;
        }



        public Builder setHorizontalSpacing(@Px int spacing) {
            horizontalSpacing = spacing;
            return this;
        }



        public Builder setVerticalSpacing(@Px int spacing) {
            verticalSpacing = spacing;
            return this;
        }



        public Builder setEdgeAndInnerSpacing(@Px int edge, @Px int inner) {
            edgeSpacing = edge;
            innerSpacing = inner;
            return this;
        }



        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }



        /**
         * Lets children of view type 1 get a horizontal bar, and with a header offset gives the
         * header at -1 a bottom gap.
         */
        public Builder setIncludeHeader(boolean include) {
            this.includeHeader = include;
            return this;
        }



        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(this);
        }

    }
}
