/*
 * Connects each layout view to its field in SubmitQuestionActivity by resource id and sends clicks
 * on five of them to onViewClicked. The constructor does the lookups and attaches the listeners,
 * and it keeps its own reference to each clickable view. unbind later uses those references to
 * detach the listeners, then clears every field, so it must run only once for each binding.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class SubmitQuestionActivity_ViewBinding<T extends SubmitQuestionActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  protected T target;

  /**
   * These five references exist only so unbind can remove the click listeners, because the
   * target's fields are cleared before that happens.
   */
  private View titleWordsView;

  private View titlePicView;

  private View categoryView;

  private View submitView;

  private View imageView;

  @UiThread
  public SubmitQuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view can be
    // reported against either one.
    view = Utils.findRequiredView(source, R.id.layout_catory, "field 'mLayoutCatory' and method 'onViewClicked'");
    target.mLayoutCatory = Utils.castView(view, R.id.layout_catory, "field 'mLayoutCatory'", RelativeLayout.class);
    categoryView = view;
    // The listener keeps a reference to the activity, which is one reason unbind has to remove it
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one method, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    // Views that are not clicked are only looked up and cast to their type, and none of their
    // references are kept here.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_words, "field 'mTvTitleWords' and method 'onViewClicked'");
    target.mTvTitleWords = Utils.castView(view, R.id.tv_title_words, "field 'mTvTitleWords'", TextView.class);
    titleWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLineWords = Utils.findRequiredViewAsType(source, R.id.tv_line_words, "field 'mTvLineWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_pic, "field 'mTvTitlePic' and method 'onViewClicked'");
    target.mTvTitlePic = Utils.castView(view, R.id.tv_title_pic, "field 'mTvTitlePic'", TextView.class);
    titlePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvLinePic = Utils.findRequiredViewAsType(source, R.id.tv_line_pic, "field 'mTvLinePic'", TextView.class);
    // The five text inputs are read by onViewClicked when the user submits.
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", EditText.class);
    target.mEtRightAnswer = Utils.findRequiredViewAsType(source, R.id.et_right_answer, "field 'mEtRightAnswer'", EditText.class);
    target.mEtWrongAnswer1 = Utils.findRequiredViewAsType(source, R.id.et_wrong_answer1, "field 'mEtWrongAnswer1'", EditText.class);
    target.mEtWrongAnswer2 = Utils.findRequiredViewAsType(source, R.id.et_wrong_answer2, "field 'mEtWrongAnswer2'", EditText.class);
    target.mEtWrongAnswer3 = Utils.findRequiredViewAsType(source, R.id.et_wrong_answer3, "field 'mEtWrongAnswer3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_question, "field 'mBtnSubmitQuestion' and method 'onViewClicked'");
    target.mBtnSubmitQuestion = Utils.castView(view, R.id.btn_submit_question, "field 'mBtnSubmitQuestion'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image view both shows the uploaded preview and opens the picture picker.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
    target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of reaching the view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity must not touch any bound field, because each one is null.
    target.mLayoutCatory = null;
    target.mTvCategory = null;
    target.mTvTitleWords = null;
    target.mTvLineWords = null;
    target.mTvTitlePic = null;
    target.mTvLinePic = null;
    target.mEtQuestion = null;
    target.mEtRightAnswer = null;
    target.mEtWrongAnswer1 = null;
    target.mEtWrongAnswer2 = null;
    target.mEtWrongAnswer3 = null;
    target.mBtnSubmitQuestion = null;
    target.mIvImg = null;

    // Listeners are detached before the references are dropped, since the views could otherwise
    // keep forwarding clicks to the released activity.
    categoryView.setOnClickListener(null);
    categoryView = null;
    titleWordsView.setOnClickListener(null);
    titleWordsView = null;
    titlePicView.setOnClickListener(null);
    titlePicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    imageView.setOnClickListener(null);
    imageView = null;

    // Clearing target last makes any further unbind call fail the check above.
    this.target = null;
  }
}
