/*
 * Assigns AssessActivity's six view fields from the source view by id and clears them again in
 * unbind. No listeners are set here, because the activity wires its own clicks in onCreate. Each
 * lookup throws when the id is missing or the view has another type, and a second unbind throws
 * because target is already null.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AssessActivity_ViewBinding<T extends AssessActivity> implements Unbinder {
	protected T target;

	@UiThread
	public AssessActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.btnLogin = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'btnLogin'", Button.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
		target.tvAction = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'tvAction'", TextView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
		target.ivHeadAssess = Utils.findRequiredViewAsType(source, R.id.ivHeadAssess, "field 'ivHeadAssess'", CircleImageView.class);
		target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnLogin = null;
		target.tvTitle = null;
		target.tvAction = null;
		target.tvUserName = null;
		target.ivHeadAssess = null;
		target.ivReturn = null;

		this.target = null;
	}
}
