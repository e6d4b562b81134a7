/*
 * Connects FriendTabHeadFragment's five bound views to the inflated layout and routes the
 * add-friend and invite-friend buttons to the fragment's single onClick. The constructor does
 * every lookup and sets both listeners in one pass. unbind clears the five fields and both click
 * listeners. It throws IllegalStateException when called a second time.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;

public class FriendTabHeadFragment_ViewBinding<T extends FriendTabHeadFragment> implements Unbinder {
    protected T target;

    /**
     * Both button views are kept so that unbind can remove the listeners set on them.
     */
    private View viewTvAddFriend;
    private View viewTvInviteFriend;

    @UiThread
    public FriendTabHeadFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with an error naming the field when an id is absent, so a layout
        // missing one of these views stops binding here.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rlv'", RecyclerView.class);
        target.flnoData = Utils.findRequiredViewAsType(source, R.id.fl_nodata, "field 'flnoData'", LinearLayout.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Each button is found once, then cast for the field and kept for its listener, so the
        // field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onClick'");
        target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        viewTvAddFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onClick'");
        target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
        viewTvInviteFriend = view;
        // Each listener is debounced, so a quick double tap on either button runs onClick once.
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
        // Guards against a second unbind, which would otherwise reach listener views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlv = null;
        target.flnoData = null;
        target.mSwipeToLoadLayout = null;
        target.tvAddFriend = null;
        target.tvInviteFriend = null;

        // Detaching the listeners drops their references to the target before the views themselves
        // are released.
        viewTvAddFriend.setOnClickListener(null);
        viewTvAddFriend = null;
        viewTvInviteFriend.setOnClickListener(null);
        viewTvInviteFriend = null;
        this.target = null;
    }
}
