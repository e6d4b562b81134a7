/*
 * Builds one centred text tab per category inside a strip that scrolls sideways, and keeps at most
 * one tab highlighted. A tap on a tab highlights it through setCurrentTab and then passes its
 * position to the listener. setCategories rebuilds every tab and highlights the first.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.ishow.model.GiftCatory;

import java.util.List;

/**
 * One tab per gift category; a tap selects it and reports its index.
 */
public class TabView extends HorizontalScrollView {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * This is the only child of the scroll view. Tabs sit in it in category order, so a child's
     * index equals its category index, which setCurrentTab relies on.
     */
    private final LinearLayout tabs;
    private OnTabClickListener tabClickListener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabOnClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    public void setCategories(List<GiftCatory> categories) {
        tabs.removeAllViews();
        // Side padding of 12 dp converted to pixels, for example 36 px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < categories.size(); i++) {
            // Copied into a final local so that each click handler keeps its own position.
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(categories.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                    if (tabClickListener != null) tabClickListener.onTabClick(index);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Highlights the first tab; with an empty list there are no children and nothing changes.
        setCurrentTab(0);
    }

    /**
     * Paints the tab at index white and the rest grey. An index outside 0 to count−1, such as the
     * −1 from clearSelectedTab, leaves every tab grey and unselected.
     */
    public void setCurrentTab(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.WHITE : Color.GRAY);
        }
    }

    public void clearSelectedTab() {
        setCurrentTab(-1);
    }
}
