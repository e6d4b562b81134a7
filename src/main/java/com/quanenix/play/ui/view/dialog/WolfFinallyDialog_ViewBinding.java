/*
 * Assigns WolfFinallyDialog's thirteen view fields from the views with matching ids in a source
 * view, and nulls them on unbind. The constructor is meant for the UI thread, and unbind may run
 * only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WolfFinallyDialog_ViewBinding<T extends WolfFinallyDialog> implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, which is how a repeat call is detected.
     */
    protected T target;

    @UiThread
    public WolfFinallyDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or its view is not the given type,
        // naming the field in the message. The layout must therefore contain all thirteen ids.
        target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTvResultTitle'", TextView.class);
        target.mTvWzReward = Utils.findRequiredViewAsType(source, R.id.tv_wz_reward, "field 'mTvWzReward'", TextView.class);
        target.mTvDoShareWeixin = Utils.findRequiredViewAsType(source, R.id.tv_do_share_weixin, "field 'mTvDoShareWeixin'", TextView.class);
        target.mTvDoShareQq = Utils.findRequiredViewAsType(source, R.id.tv_do_share_qq, "field 'mTvDoShareQq'", TextView.class);
        target.mTvDoSharePengyouquan = Utils.findRequiredViewAsType(source, R.id.tv_do_share_pengyouquan, "field 'mTvDoSharePengyouquan'", TextView.class);
        target.mTvDoShareQzone = Utils.findRequiredViewAsType(source, R.id.tv_do_share_qzone, "field 'mTvDoShareQzone'", TextView.class);
        target.mIvWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'mIvWin'", ImageView.class);
        target.mTvTitleWin = Utils.findRequiredViewAsType(source, R.id.tv_title_win, "field 'mTvTitleWin'", TextView.class);
        // The RecyclerView fields are bound here as well, so the dialog can give them layout
        // managers and adapters right after binding.
        target.mRvWin = Utils.findRequiredViewAsType(source, R.id.rv_win, "field 'mRvWin'", RecyclerView.class);
        target.mIvLose = Utils.findRequiredViewAsType(source, R.id.iv_lose, "field 'mIvLose'", ImageView.class);
        target.mTvTitleLose = Utils.findRequiredViewAsType(source, R.id.tv_title_lose, "field 'mTvTitleLose'", TextView.class);
        target.mRvLose = Utils.findRequiredViewAsType(source, R.id.rv_lose, "field 'mRvLose'", RecyclerView.class);
        target.mTvTipReason = Utils.findRequiredViewAsType(source, R.id.tv_tip_reason, "field 'mTvTipReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the dialog's references to its views, including both
        // RecyclerViews.
        target.mTvResultTitle = null;
        target.mTvWzReward = null;
        target.mTvDoShareWeixin = null;
        target.mTvDoShareQq = null;
        target.mTvDoSharePengyouquan = null;
        target.mTvDoShareQzone = null;
        target.mIvWin = null;
        target.mTvTitleWin = null;
        target.mRvWin = null;
        target.mIvLose = null;
        target.mTvTitleLose = null;
        target.mRvLose = null;
        target.mTvTipReason = null;

        this.target = null;
    }
}
