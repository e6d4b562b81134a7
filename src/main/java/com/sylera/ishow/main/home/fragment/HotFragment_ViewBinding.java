/*
 * Binds HotFragment's list, refresh layout and search-bar views, and routes clicks on the search
 * icon, history icon and search text to target.onClick. The superclass binding runs first, so
 * views declared in the base fragment are bound before these. unbind mirrors this by calling super
 * before it clears this class's fields. Each clickable view is kept in a private field so that its
 * listener can be removed during unbind.
 */
package com.sylera.ishow.main.home.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseLoadFragment_ViewBinding;

public class HotFragment_ViewBinding<T extends HotFragment> extends BaseLoadFragment_ViewBinding<T> {
    private View viewIvSearch;

    private View viewIvHistory;

    private View viewTvSearch;

    @UiThread
    public HotFragment_ViewBinding(final T target,  View source) {
        // Must come first, because the parent binding sets up the base fragment's views and stores
        // the target.
        super(target, source);

        target.mHomeRv = Utils.findRequiredViewAsType(source,  R.id.home_rv, "field 'mHomeRv'", RecyclerView .class);
        View view;
        // The lookup returns the view itself, which is then cast to the field type, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source,  R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewIvSearch = view;
        // Debounced, so rapid repeated taps open the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.iv_history, "field 'mIvHistory' and method 'onClick'");
        target.mIvHistory = Utils.castView(view, R.id.iv_history, "field 'mIvHistory'", ImageView.class);
        viewIvHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        // These two views are bound as fields only and get no click listeners here.
        target.mLayoutSearch = Utils.findRequiredViewAsType(source,  R.id.layout_search, "field 'mLayoutSearch'", RelativeLayout .class);
        target.mHomeRefreshLayout = Utils.findRequiredViewAsType(source,  R.id.home_refresh_layout, "field 'mHomeRefreshLayout'", SwipeRefreshLayout .class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so that the fields below can still be cleared through this
        // local reference.
        HotFragment target = (HotFragment) this.target;

        super.unbind();

        target.mHomeRv = null;
        target.mIvSearch = null;
        target.mIvHistory = null;
        target.mTvSearch = null;
        target.mLayoutSearch = null;
        target.mHomeRefreshLayout = null;

        // Detaching the listeners removes the views' references back to the fragment.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvHistory.setOnClickListener(null);
        viewIvHistory = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
