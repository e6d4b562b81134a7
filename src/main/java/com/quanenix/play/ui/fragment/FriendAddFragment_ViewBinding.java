/*
 * Wires FriendAddFragment's three bound fields to views in the inflated layout and routes taps on
 * the search button to its onClick. The constructor does all lookups at once. unbind reverses
 * them, clearing the fields and the click listener; a second unbind throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class FriendAddFragment_ViewBinding<T extends FriendAddFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewTvSearch;

    @UiThread
    public FriendAddFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the field if the id is absent from the
        // layout, instead of leaving the field null.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_friend_info, "field 'rlv'", RecyclerView.class);
        target.etSearchUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id_search, "field 'etSearchUserId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        // The debouncing listener drops repeat taps that arrive before the first is handled, so a
        // quick double tap sends one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlv = null;
        target.etSearchUserId = null;
        target.tvSearch = null;

        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        this.target = null;
    }
}
