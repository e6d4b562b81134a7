/*
 * Adds px_22_sp pixels below every item and nothing on the other sides; GiftPagerAdapter adds it
 * to each gift grid.
 */
package com.sylera.ishow.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylera.ishow.R;

/**
 * Description:底部间隔
 */

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public BottomSpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.px_22_sp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(
                0, 0, 0, spacing
        );
    }
}
