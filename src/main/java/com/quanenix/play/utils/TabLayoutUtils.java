/*
 * Walks the tab strip inside a TabLayout and gives each tab equal weight with the given margins
 * converted from dp to px, which shortens the indicator drawn under each tab.
 */
package com.quanenix.play.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Narrows a TabLayout's indicator by giving each tab view left and right margins (in dp). */
public class TabLayoutUtils {

    public static void setTabIndicatorMargins(TabLayout tabLayout, int leftDp, int rightDp) {
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        // The strip is taken as the TabLayout's first child; with no child the method returns
        // without change.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int left = ScreenUtils.dpToPx(tabLayout.getContext(), leftDp);
        int right = ScreenUtils.dpToPx(tabLayout.getContext(), rightDp);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Width 0 with weight 1 shares the strip equally between tabs after margins, replacing
            // each tab's previous layout params.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.leftMargin = left;
            lp.rightMargin = right;
            tab.setLayoutParams(lp);
            tab.invalidate();
        }
    }
}
