/*
 * Binds BackPackActivity's ten view fields from the source view and routes clicks on the return
 * icon to the activity's click method, which finishes the screen. Lookups throw when an id is
 * missing or the view has another type. The return view is held separately so unbind can remove
 * its listener, and a second unbind throws because target is already null.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.VerticalViewPager;

public class BackPackActivity_ViewBinding<T extends BackPackActivity> implements Unbinder {
	protected T target;

	/**
	 * Held so unbind can detach the click listener after the target's own field has been cleared.
	 */
	private View returnView;

	@UiThread
	public BackPackActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The same view serves both the mIvReturn field and the click binding, so it is found once
		// and then cast.
		view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'click'");
		target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
		returnView = view;
		// The debouncing listener drops a click that arrives while an earlier one is pending, so a
		// double tap calls click() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click();
			}
		});
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
		target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
		target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
		target.mRbWidget = Utils.findRequiredViewAsType(source, R.id.rb_widget, "field 'mRbWidget'", RadioButton.class);
		target.mRbDrawboard = Utils.findRequiredViewAsType(source, R.id.rb_drawboard, "field 'mRbDrawboard'", RadioButton.class);
		target.mRbExchange = Utils.findRequiredViewAsType(source, R.id.rb_exchange, "field 'mRbExchange'", RadioButton.class);
		target.mRbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'mRbGroup'", RadioGroup.class);
		target.mVerticalViewpager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'mVerticalViewpager'", VerticalViewPager.class);
		target.mRbDaoju = Utils.findRequiredViewAsType(source, R.id.rb_daoju, "field 'mRbDaoju'", RadioButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Throws on a second call rather than clearing already-null fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvReturn = null;
		target.mTitleTv = null;
		target.mActionTv = null;
		target.mTvTip = null;
		target.mRbWidget = null;
		target.mRbDrawboard = null;
		target.mRbExchange = null;
		target.mRbGroup = null;
		target.mVerticalViewpager = null;
		target.mRbDaoju = null;

		// Detaching the listener releases the anonymous class that captures target.
		returnView.setOnClickListener(null);
		returnView = null;

		this.target = null;
	}
}
