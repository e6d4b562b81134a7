/*
 * Binds an AqMoneyRankActivity's view fields to views found under a source view, wires the return
 * icon's click to the activity's onViewClicked, and undoes all of it in unbind. Each lookup goes
 * through Butter Knife's Utils, which throws when an id is missing or the view has another type,
 * so a layout mismatch fails while binding rather than later. The return view is kept in its own
 * field so unbind can detach the listener it received, and unbind may run only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AqMoneyRankActivity_ViewBinding<T extends AqMoneyRankActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept separately from target.mIvReturn so unbind can still reach the view to remove its click
	 * listener after the target's fields are cleared.
	 */
	private View returnView;

	@UiThread
	public AqMoneyRankActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description string only feeds the exception message thrown when iv_return is absent,
		// naming both the field and the click method that depend on it.
		view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
		target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
		returnView = view;
		// Butter Knife's debouncing listener drops a click that arrives while a previous one is
		// still pending, so a quick double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
		target.mIvRewardHead1 = Utils.findRequiredViewAsType(source, R.id.iv_reward_head1, "field 'mIvRewardHead1'", CircleImageView.class);
		target.mTvNick1 = Utils.findRequiredViewAsType(source, R.id.tv_nick1, "field 'mTvNick1'", TextView.class);
		target.mTvReward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward1, "field 'mTvReward1'", TextView.class);
		target.mIvRewardHead2 = Utils.findRequiredViewAsType(source, R.id.iv_reward_head2, "field 'mIvRewardHead2'", CircleImageView.class);
		target.mTvNick2 = Utils.findRequiredViewAsType(source, R.id.tv_nick2, "field 'mTvNick2'", TextView.class);
		target.mTvReward2 = Utils.findRequiredViewAsType(source, R.id.tv_reward2, "field 'mTvReward2'", TextView.class);
		target.mIvRewardHead3 = Utils.findRequiredViewAsType(source, R.id.iv_reward_head3, "field 'mIvRewardHead3'", CircleImageView.class);
		target.mTvNick3 = Utils.findRequiredViewAsType(source, R.id.tv_nick3, "field 'mTvNick3'", TextView.class);
		target.mTvReward3 = Utils.findRequiredViewAsType(source, R.id.tv_reward3, "field 'mTvReward3'", TextView.class);
		// The three head, nick and reward triples fill the top-three area, while the RecyclerView
		// below is bound for the rest of the list.
		target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
		target.mLayoutRankTop = Utils.findRequiredViewAsType(source, R.id.layout_rank_top, "field 'mLayoutRankTop'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvReturn = null;
		target.mTitleTv = null;
		target.mIvRewardHead1 = null;
		target.mTvNick1 = null;
		target.mTvReward1 = null;
		target.mIvRewardHead2 = null;
		target.mTvNick2 = null;
		target.mTvReward2 = null;
		target.mIvRewardHead3 = null;
		target.mTvNick3 = null;
		target.mTvReward3 = null;
		target.mRvRank = null;
		target.mLayoutRankTop = null;

		// Removing the listener drops the anonymous class that captures target, so the view no
		// longer keeps the activity reachable.
		returnView.setOnClickListener(null);
		returnView = null;

		this.target = null;
	}
}
