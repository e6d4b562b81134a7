/*
 * Connects a FollowerListActivity to its layout. The constructor looks up each required view by
 * id, stores it into the activity's fields, and attaches a DebouncingOnClickListener to six
 * clickable views. Every listener forwards to target.onViewClicked, where the id decides the
 * action. The clickable views are also kept in this object so unbind can detach their listeners.
 * unbind is meant to be called once: it clears the fields and listeners, then nulls target, and a
 * second call throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerListActivity_ViewBinding<T extends FollowerListActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared last in unbind. A null value marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * These references exist only so unbind can remove the click listeners. btn_rank has no field
     * in the activity, so btnRankView is its only reference here.
     */
    private View btnBackView;
    private View btnFollowerBookView;
    private View btnFollowerOptView;
    private View ivHeadOwnerView;
    private View btnRankView;
    private View ivHeadMineView;

    /**
     * Must run on the UI thread because it reads views and sets listeners. A missing view or a
     * wrong type makes the required-view lookups throw.
     */
    @UiThread
    public FollowerListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "", ImageView.class);
        View view;
        // The clickable view is found once as a plain View and then cast for the field. The field
        // and the click listener therefore refer to the same object.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        btnBackView = view;
        // The debouncing listener ignores clicks that follow too closely on an earlier one, so
        // fast double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_follower_book, "field 'mBtnFollowerBook' and method 'onViewClicked'");
        target.mBtnFollowerBook = Utils.castView(view, R.id.btn_follower_book, "field 'mBtnFollowerBook'", TextView.class);
        btnFollowerBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_mine, "field 'mIvHeadMine' and method 'onViewClicked'");
        target.mIvHeadMine = Utils.castView(view, R.id.iv_head_mine, "field 'mIvHeadMine'", CircleImageView.class);
        ivHeadMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_follower_opt, "field 'mBtnFollowerOpt' and method 'onViewClicked'");
        target.mBtnFollowerOpt = Utils.castView(view, R.id.btn_follower_opt, "field 'mBtnFollowerOpt'", Button.class);
        btnFollowerOptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvWorth = Utils.findRequiredViewAsType(source, R.id.tv_worth, "field 'mTvWorth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head_owner, "field 'mIvHeadOwner' and method 'onViewClicked'");
        target.mIvHeadOwner = Utils.castView(view, R.id.iv_head_owner, "field 'mIvHeadOwner'", CircleImageView.class);
        ivHeadOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'mTvOwner'", TextView.class);
        target.mRvFollowers = Utils.findRequiredViewAsType(source, R.id.rv_followers, "field 'mRvFollowers'", RecyclerView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
        // Bound for clicks only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.btn_rank, "method 'onViewClicked'");
        btnRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the same eleven fields the constructor filled, then detaches all six listeners. The
     * six view fields are dereferenced without checks, relying on the constructor having set each
     * one.
     */
    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.mIvBg = null;
        t.mBtnBack = null;
        t.mTvTitle = null;
        t.mBtnFollowerBook = null;
        t.mIvHeadMine = null;
        t.mBtnFollowerOpt = null;
        t.mTvWorth = null;
        t.mIvHeadOwner = null;
        t.mTvOwner = null;
        t.mRvFollowers = null;
        t.mMainLayout = null;

        btnBackView.setOnClickListener((View.OnClickListener) null);
        btnBackView = null;
        btnFollowerBookView.setOnClickListener((View.OnClickListener) null);
        btnFollowerBookView = null;
        ivHeadMineView.setOnClickListener((View.OnClickListener) null);
        ivHeadMineView = null;
        btnFollowerOptView.setOnClickListener((View.OnClickListener) null);
        btnFollowerOptView = null;
        ivHeadOwnerView.setOnClickListener((View.OnClickListener) null);
        ivHeadOwnerView = null;
        btnRankView.setOnClickListener((View.OnClickListener) null);
        btnRankView = null;
        this.target = null;
    }
}
