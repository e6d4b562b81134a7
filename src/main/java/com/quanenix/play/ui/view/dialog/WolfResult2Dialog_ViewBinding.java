/*
 * Connects a WolfResult2Dialog to its inflated layout. The constructor looks up eleven views by
 * resource id in the given source view, checks each against its expected widget class and stores
 * it in the matching field of the target; unbind later clears those fields. The constructor must
 * run on the UI thread against a layout that contains every one of these ids, and unbind can
 * succeed only once per binding.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WolfResult2Dialog_ViewBinding<T extends WolfResult2Dialog> implements Unbinder {
  protected T target;

  @UiThread
  public WolfResult2Dialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type, so a layout lacking any of these ids stops construction here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    target.mWwUserNum = Utils.findRequiredViewAsType(source, R.id.ww_user_num, "field 'mWwUserNum'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mTvCountTime'", TextView.class);
    target.mIvHeader2 = Utils.findRequiredViewAsType(source, R.id.iv_header2, "field 'mIvHeader2'", CircleImageView.class);
    target.mWwUserNum2 = Utils.findRequiredViewAsType(source, R.id.ww_user_num2, "field 'mWwUserNum2'", TextView.class);
    target.mLayoutHeader2 = Utils.findRequiredViewAsType(source, R.id.layout_header2, "field 'mLayoutHeader2'", RelativeLayout.class);
    target.mTvNickname2 = Utils.findRequiredViewAsType(source, R.id.tv_nickname2, "field 'mTvNickname2'", TextView.class);
    target.mTvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'mTvDesc2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvHeader = null;
    target.mWwUserNum = null;
    target.mTvNickname = null;
    target.mTvDesc = null;
    target.mTvCountTime = null;
    target.mIvHeader2 = null;
    target.mWwUserNum2 = null;
    target.mLayoutHeader2 = null;
    target.mTvNickname2 = null;
    target.mTvDesc2 = null;

    // Dropping the target reference releases the dialog and also marks this binding as used up for
    // the check above.
    this.target = null;
  }
}
