/*
 * Looks up the werewolf fragment's views in an inflated layout, stores them on the fragment, and
 * clears them again on unbind. The constructor finds each view by id, casts it to its field's type
 * and assigns it to the target. The kill-self button also gets a click listener that forwards to
 * the fragment's onViewClicked. unbind nulls every field the constructor set, removes that
 * listener and drops the target, so a second unbind call throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.werewolf.WWUserLayout;

/**
 * The type parameter lets a binding for a subclass of WerewolfFragment reuse these lookups,
 * because target keeps the subclass type.
 */
public class WerewolfFragment_ViewBinding<T extends WerewolfFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind. A null value marks this binding as already released.
     */
    protected T target;

    /**
     * Keeps the kill-self button as a plain View so unbind can remove its click listener even
     * after the fragment's mBtnKillself field has been nulled.
     */
    private View killSelfView;

    /**
     * Must run on the UI thread with a source view whose layout contains every id below. The
     * quoted field text only feeds the error message ButterKnife raises when an id is absent or
     * has the wrong view type.
     */
    @UiThread
    public WerewolfFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the view is missing, so a layout that lacks any of these
        // ids cannot produce a half-bound fragment.
        target.mIvDay = Utils.findRequiredViewAsType(source, R.id.iv_day, "field 'mIvDay'", ImageView.class);
        target.mChatRv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'mChatRv'", RecyclerView.class);
        target.mLayoutChat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'mLayoutChat'", RelativeLayout.class);
        target.mWwUser1 = Utils.findRequiredViewAsType(source, R.id.ww_user1, "field 'mWwUser1'", WWUserLayout.class);
        target.mWwUser2 = Utils.findRequiredViewAsType(source, R.id.ww_user2, "field 'mWwUser2'", WWUserLayout.class);
        target.mWwUser3 = Utils.findRequiredViewAsType(source, R.id.ww_user3, "field 'mWwUser3'", WWUserLayout.class);
        target.mWwUser4 = Utils.findRequiredViewAsType(source, R.id.ww_user4, "field 'mWwUser4'", WWUserLayout.class);
        target.mWwUser5 = Utils.findRequiredViewAsType(source, R.id.ww_user5, "field 'mWwUser5'", WWUserLayout.class);
        target.mWwUser6 = Utils.findRequiredViewAsType(source, R.id.ww_user6, "field 'mWwUser6'", WWUserLayout.class);
        target.mWwUser7 = Utils.findRequiredViewAsType(source, R.id.ww_user7, "field 'mWwUser7'", WWUserLayout.class);
        target.mWwUser8 = Utils.findRequiredViewAsType(source, R.id.ww_user8, "field 'mWwUser8'", WWUserLayout.class);
        target.mWwUser9 = Utils.findRequiredViewAsType(source, R.id.ww_user9, "field 'mWwUser9'", WWUserLayout.class);
        target.mWwUser10 = Utils.findRequiredViewAsType(source, R.id.ww_user10, "field 'mWwUser10'", WWUserLayout.class);
        target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mLayoutTip'", LinearLayout.class);
        target.mTvKillSel1 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel1, "field 'mTvKillSel1'", TextView.class);
        target.mTvKillSel2 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel2, "field 'mTvKillSel2'", TextView.class);
        target.mTvKillSel3 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel3, "field 'mTvKillSel3'", TextView.class);
        target.mTvKillSel4 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel4, "field 'mTvKillSel4'", TextView.class);
        target.mTvKillSel5 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel5, "field 'mTvKillSel5'", TextView.class);
        target.mTvKillSel6 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel6, "field 'mTvKillSel6'", TextView.class);
        target.mTvKillSel7 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel7, "field 'mTvKillSel7'", TextView.class);
        target.mTvKillSel8 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel8, "field 'mTvKillSel8'", TextView.class);
        target.mTvKillSel9 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel9, "field 'mTvKillSel9'", TextView.class);
        target.mTvKillSel10 = Utils.findRequiredViewAsType(source, R.id.tv_kill_sel10, "field 'mTvKillSel10'", TextView.class);
        target.mTvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
        target.mTvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'mTvTipContent'", TextView.class);
        target.mWkMainLayout = Utils.findRequiredViewAsType(source, R.id.wk_main_layout, "field 'mWkMainLayout'", RelativeLayout.class);
        // mBgBlackOpt is looked up without a cast because its field is typed as a plain View.
        target.mBgBlackOpt = Utils.findRequiredView(source, R.id.bg_black_opt, "field 'mBgBlackOpt'");
        // The button is fetched once and used twice, once for the typed field and once for the
        // listener, which is why the lookup and the cast are split here.
        view = Utils.findRequiredView(source, R.id.btn_killself, "field 'mBtnKillself' and method 'onViewClicked'");
        target.mBtnKillself = Utils.castView(view, R.id.btn_killself, "field 'mBtnKillself'", Button.class);
        killSelfView = view;
        // ButterKnife's debouncing listener filters out rapid repeat taps, so onViewClicked is not
        // called twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call only after the fragment's views are gone. After this call the fragment holds no
     * references into the old view tree.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit a null killSelfView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mIvDay = null;
        target.mChatRv = null;
        target.mLayoutChat = null;
        target.mWwUser1 = null;
        target.mWwUser2 = null;
        target.mWwUser3 = null;
        target.mWwUser4 = null;
        target.mWwUser5 = null;
        target.mWwUser6 = null;
        target.mWwUser7 = null;
        target.mWwUser8 = null;
        target.mWwUser9 = null;
        target.mWwUser10 = null;
        target.mLayoutTip = null;
        target.mTvKillSel1 = null;
        target.mTvKillSel2 = null;
        target.mTvKillSel3 = null;
        target.mTvKillSel4 = null;
        target.mTvKillSel5 = null;
        target.mTvKillSel6 = null;
        target.mTvKillSel7 = null;
        target.mTvKillSel8 = null;
        target.mTvKillSel9 = null;
        target.mTvKillSel10 = null;
        target.mTvTipTitle = null;
        target.mTvTipContent = null;
        target.mWkMainLayout = null;
        target.mBgBlackOpt = null;
        target.mBtnKillself = null;

        // Detaching the listener stops the anonymous class, which captures target, from keeping
        // the fragment alive through the button.
        killSelfView.setOnClickListener(null);
        killSelfView = null;

        // Cleared last so that the guard above reports any later unbind call.
        this.target = null;
    }
}
