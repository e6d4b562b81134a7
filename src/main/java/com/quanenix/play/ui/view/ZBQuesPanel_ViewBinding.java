/*
 * Binds the panel's countdown ring, three text labels, picture, options view and panel layout to
 * ZBQuesPanel's fields when the panel's constructor calls ButterKnife.bind. unbind nulls them
 * again, and a second call throws.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ZBQuesPanel_ViewBinding<T extends ZBQuesPanel> implements Unbinder {
  protected T target;

  @UiThread
  public ZBQuesPanel_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong view type, so a layout lacking any of these
    // seven views fails while the panel is being constructed.
    target.mCpb = Utils.findRequiredViewAsType(source, R.id.cpb, "field 'mCpb'", CircleProgressBar.class);
    target.mTvViewerNum = Utils.findRequiredViewAsType(source, R.id.tv_viewer_num, "field 'mTvViewerNum'", TextView.class);
    target.mTvLifeNum = Utils.findRequiredViewAsType(source, R.id.tv_life_num, "field 'mTvLifeNum'", TextView.class);
    target.mTvQuesDesc = Utils.findRequiredViewAsType(source, R.id.tv_ques_desc, "field 'mTvQuesDesc'", TextView.class);
    target.mIvQuesPic = Utils.findRequiredViewAsType(source, R.id.iv_ques_pic, "field 'mIvQuesPic'", ImageView.class);
    target.mOpvs = Utils.findRequiredViewAsType(source, R.id.opvs, "field 'mOpvs'", ZBAllOptionsView.class);
    target.mLlQuestionPanel = Utils.findRequiredViewAsType(source, R.id.ll_question_panel, "field 'mLlQuestionPanel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCpb = null;
    target.mTvViewerNum = null;
    target.mTvLifeNum = null;
    target.mTvQuesDesc = null;
    target.mIvQuesPic = null;
    target.mOpvs = null;
    target.mLlQuestionPanel = null;

    // Clearing target marks this binding as spent, which the null check at the start of unbind
    // relies on.
    this.target = null;
  }
}
