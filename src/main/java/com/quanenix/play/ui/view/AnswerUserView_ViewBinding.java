/*
 * Assigns AnswerUserView's six view fields from a source view, looking each one up by id and
 * checking its type, and nulls them all on unbind. No click listeners are attached, so unbind only
 * clears fields. findRequiredViewAsType throws if an id is missing or the view's class does not
 * match, so the inflated layout must contain all six.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerUserView_ViewBinding<T extends AnswerUserView> implements Unbinder {
  protected T target;

  @UiThread
  public AnswerUserView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_answer_tip, "field 'mTvAnswerTip'", TextView.class);
    target.mCivAnswerHead = Utils.findRequiredViewAsType(source, R.id.civ_answer_head, "field 'mCivAnswerHead'", CircleImageView.class);
    target.mTvLiftCount = Utils.findRequiredViewAsType(source, R.id.tv_lift_count, "field 'mTvLiftCount'", TextView.class);
    target.mTvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'mTvAnswerName'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvLiftChange = Utils.findRequiredViewAsType(source, R.id.tv_lift_change, "field 'mTvLiftChange'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Nulling target at the end of unbind is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAnswerTip = null;
    target.mCivAnswerHead = null;
    target.mTvLiftCount = null;
    target.mTvAnswerName = null;
    target.mLlTop = null;
    target.mTvLiftChange = null;

    this.target = null;
  }
}
