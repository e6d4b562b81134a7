/*
 * Adds px_18 pixels above and below every item, so two stacked items end up separated by twice
 * that value.
 */
package com.sylera.ishow.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylera.ishow.R;

/**
 * Description：间隔
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.px_18);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(
                0, spacing, 0, spacing
        );
    }
}
