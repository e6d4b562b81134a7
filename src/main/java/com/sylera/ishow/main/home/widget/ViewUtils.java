/*
 * Pixel helpers for quick-return scrolling: density conversion and an estimate of a RecyclerView's
 * vertical scroll built from cached item heights.
 */
package com.sylera.ishow.main.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.Dictionary;
import java.util.Hashtable;

public class ViewUtils {

    private static TypedValue tempValue = new TypedValue();
    private static Dictionary<Integer, Integer> heightCache = new Hashtable<>();
    private static Dictionary<Integer, Integer> itemHeights = new Hashtable<Integer, Integer>();

    public static int dpToPx(Context context, int dp) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Rounds to the nearest pixel: 8 dp at density 2.0 gives 16.5, which is truncated to 16.
        int px = (int) (dp * displayMetrics.density + 0.5f);
        return px;
    }

    /**
     * Estimates the scroll distance as the hidden part of the first child plus the cached heights
     * of all earlier positions. The layout manager must be a LinearLayoutManager or a subclass
     * such as GridLayoutManager. The cache is static and keyed only by position, so every list
     * that calls this method shares it.
     */
    public static int getScrollY(RecyclerView recyclerView, int columnCount) {

        View c = recyclerView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int top = -c.getTop();

        if (columnCount > 1) {
            // Adds the gap divided by the column count to the child height: a height of 300 with 8
            // dp = 16 px and 2 columns stores 308. Operator precedence makes the division apply
            // only to the gap.
            itemHeights.put(firstVisiblePosition, c.getHeight() + dpToPx(recyclerView.getContext(),8) / columnCount);
        } else {
            itemHeights.put(firstVisiblePosition, c.getHeight());
        }
        if (top < 0) top = 0;

        // Positions that have never been the first visible item have no cached height and add
        // nothing.
        for (int i = 0; i < firstVisiblePosition; ++i) {
            if (itemHeights.get(i) != null) { // (this is a sanity check)
                top += itemHeights.get(i); //add all heights of the views that are gone
            }
        }

        return top;
    }
}
