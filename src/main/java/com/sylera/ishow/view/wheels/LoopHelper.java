package com.sylera.ishow.view.wheels;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the pages of an endless banner list: each page a share of the list's width, the first
 * one pushed in so that it sits in the middle.
 */
public class LoopHelper {
    private static final float PAGE_SHARE = 0.8f;
    private int pageWidth;
    private int sideSpace;

    public void onCreateView(ViewGroup parent, View itemView) {
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        pageWidth = (int) (parentWidth * PAGE_SHARE);
        sideSpace = (parentWidth - pageWidth) / 2;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = pageWidth;
        itemView.setLayoutParams(lp);
    }

    public void onBindView(View itemView, int position, int itemCount) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = position == 0 ? sideSpace : 0;
            ((ViewGroup.MarginLayoutParams) lp).rightMargin = position == itemCount - 1 ? sideSpace : 0;
            itemView.setLayoutParams(lp);
        }
    }
}
