/*
 * Binds the twelve views of the AnimalChessHomeFragment layout to the fragment's @BindView fields
 * and routes the seven clickable ones to onViewClicked. The constructor finds each required view
 * by id and casts it. For every button it also stores the view in a private field and sets a
 * debouncing listener. The fragment receives this binding from ButterKnife.bind in onCreateView
 * and calls unbind in onDestroyView, which nulls the fragment fields, removes the listeners and
 * clears the target; a later call throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.danmuku.DanMuSurfaceView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnimalChessHomeFragment_ViewBinding<T extends AnimalChessHomeFragment> implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; null afterwards, which is how unbind
     * detects a repeat.
     */
    protected T target;

    /**
     * The seven click sources, kept only so unbind can detach their listeners. Each listener
     * closes over target, so a view still holding one would keep the fragment reachable.
     */
    private View viewRankFriends;
    private View viewHowPlay;
    private View viewGetRedbag;
    private View viewGetMoney;
    private View viewInviteFriends;
    private View viewMatch;
    private View viewBackHome;

    /**
     * Runs on the UI thread after inflation. Every lookup is required: a missing id or a view of
     * another class throws IllegalStateException here, with the quoted field and method text in
     * the message, so a layout change surfaces at bind time.
     */
    @UiThread
    public AnimalChessHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Shared across the lookups: each clickable view is found once, cast into the fragment
        // field, saved in its private field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_rank_friends, "field 'mBtnRankFriends' and method 'onViewClicked'");
        target.mBtnRankFriends = Utils.castView(view, R.id.btn_rank_friends, "field 'mBtnRankFriends'", TextView.class);
        viewRankFriends = view;
        // The debouncing listener drops a click that arrives before the re-enable posted by the
        // previous click has run. A fast double tap on btn_match therefore calls startMatch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_how_play, "field 'mBtnHowPlay' and method 'onViewClicked'");
        target.mBtnHowPlay = Utils.castView(view, R.id.btn_how_play, "field 'mBtnHowPlay'", TextView.class);
        viewHowPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are fetched and cast in one call and get no private field.
        target.mTvRedbagNum = Utils.findRequiredViewAsType(source, R.id.tv_redbag_num, "field 'mTvRedbagNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_redbag, "field 'mBtnGetRedbag' and method 'onViewClicked'");
        target.mBtnGetRedbag = Utils.castView(view, R.id.btn_get_redbag, "field 'mBtnGetRedbag'", TextView.class);
        viewGetRedbag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvNameLv = Utils.findRequiredViewAsType(source, R.id.tv_name_lv, "field 'mTvNameLv'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_money, "field 'mBtnGetMoney' and method 'onViewClicked'");
        target.mBtnGetMoney = Utils.castView(view, R.id.btn_get_money, "field 'mBtnGetMoney'", TextView.class);
        viewGetMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_friends, "field 'mBtnInviteFriends' and method 'onViewClicked'");
        target.mBtnInviteFriends = Utils.castView(view, R.id.btn_invite_friends, "field 'mBtnInviteFriends'", TextView.class);
        viewInviteFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_match, "field 'mBtnMatch' and method 'onViewClicked'");
        target.mBtnMatch = Utils.castView(view, R.id.btn_match, "field 'mBtnMatch'", Button.class);
        viewMatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back_home, "field 'mBtnBackHome' and method 'onViewClicked'");
        target.mBtnBackHome = Utils.castView(view, R.id.btn_back_home, "field 'mBtnBackHome'", Button.class);
        viewBackHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Must be a DanMuSurfaceView, the type on which the fragment calls hideNormalDanMuView.
        target.mDmView = Utils.findRequiredViewAsType(source, R.id.dm_view, "field 'mDmView'", DanMuSurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnRankFriends = null;
        target.mBtnHowPlay = null;
        target.mTvRedbagNum = null;
        target.mBtnGetRedbag = null;
        target.mIvHead = null;
        target.mTvNameLv = null;
        target.mTvMoney = null;
        target.mBtnGetMoney = null;
        target.mBtnInviteFriends = null;
        target.mBtnMatch = null;
        target.mBtnBackHome = null;
        target.mDmView = null;

        // Listeners are removed through the saved views because the fragment fields were already
        // set to null above.
        viewRankFriends.setOnClickListener(null);
        viewRankFriends = null;
        viewHowPlay.setOnClickListener(null);
        viewHowPlay = null;
        viewGetRedbag.setOnClickListener(null);
        viewGetRedbag = null;
        viewGetMoney.setOnClickListener(null);
        viewGetMoney = null;
        viewInviteFriends.setOnClickListener(null);
        viewInviteFriends = null;
        viewMatch.setOnClickListener(null);
        viewMatch = null;
        viewBackHome.setOnClickListener(null);
        viewBackHome = null;

        // Dropping target last releases the fragment and makes any later unbind throw.
        this.target = null;
    }
}
