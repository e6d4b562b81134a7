/*
 * Draws the theme's listDivider drawable below and to the right of each child on screen, and
 * reserves matching space through item offsets. onDraw makes two passes over the attached
 * children. The first draws a horizontal strip under each child, stretched one divider width past
 * its right edge. The second draws a vertical strip beside each child. getItemOffsets uses
 * isLastRow and isLastColumn, both fed by getSpanCount and the adapter's item count, to drop the
 * bottom or right gap at the grid's edges. The drawable is read once in the constructor and reused
 * for every draw.
 */
package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single theme attribute, read back at index 0 in the constructor.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;

    /**
     * Default divider will be used
     */
    public DividerDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // Recycled right after the drawable is read, since a TypedArray must be returned once it
        // is no longer used.
        styledAttributes.recycle();
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Adding the divider width makes the bottom strip also cover the corner below the
            // vertical strip drawn in the second pass.
            final int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            // Starts just under the child's bottom margin, so the strip fills the gap
            // getItemOffsets adds below it.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts at the child's right edge plus its right margin. With
            // width 2, right edge 100 and no margin, the bounds are 100 to 102.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * Only GridLayoutManager reports its span here. Any other manager, StaggeredGridLayoutManager
     * included, gives 1.
     */
    public int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        int spanCount = getSpanCount(parent);
        // Uses the adapter's full item count rather than the attached children, because the last
        // row depends on the whole data size.
        int childCount = parent.getAdapter().getItemCount();
        // A position that is in both the last row and the last column takes this branch and so
        // still gets the right gap.
        if (isLastRow(parent, itemPosition, spanCount, childCount))//如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount))//如果是最后一列，则不需要绘制右边
        {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Interior items reserve both gaps: in a 3-column grid of 9 items, position 4 gets the
            // divider width on its right and the divider height below.
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }

    //Determine if the current position is the last line
    public boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        // Returns true only when pos falls past a threshold computed per layout manager; any other
        // manager returns false.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // Gives the first position of the last row. With 10 items and span 3 the result is 9,
            // so only position 9 is in the last row.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount)//如果是最后一行，则不需要绘制底部
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Subtracts only the remainder: with 10 items and span 3 the threshold is 10 - 1 =
                // 9, so position 9 alone counts.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)//如果是最后一行，则不需要绘制底部
                {
                    return true;
                }
            } else {
                // In the horizontal case the test is whether pos ends a span group: with span 3,
                // that is positions 2, 5 and 8.
                if ((pos + 1) % spanCount == 0)
                {
                    return true;
                }
            }
        }
        return false;

    }

    //Determine if the current position is the last column
    public boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // (pos + 1) % spanCount is 0 for the final cell of each row: with span 4, that is
            // positions 3, 7 and 11.
            if ((pos + 1) % spanCount == 0)//如果是最后一个，则不需要绘制右边
            {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0)//如果是最后一个，则不需要绘制右边
                {
                    return true;
                }
            } else {
                // Applies the same remainder rule as isLastRow's vertical case: with 7 items and
                // span 2 the threshold is 6, so only position 6 counts.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)//如果是最后一列，则不需要绘制右边
                {
                    return true;
                }
            }
        }
        return false;
    }
}
