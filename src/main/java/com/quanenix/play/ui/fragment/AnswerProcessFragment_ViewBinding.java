/*
 * Wires AnswerProcessFragment's views and click handlers to a layout through ButterKnife's
 * Unbinder. The constructor looks up each view by id in the source view and stores it in the
 * fragment's fields. It attaches debounced click listeners that call the fragment's close() and
 * onClick() methods. unbind() reverses all of this once the fragment's view goes away, and must be
 * called at most once.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.AnswerOptionsView;
import com.quanenix.play.ui.view.AnswerUserView;
import com.quanenix.play.ui.view.PropsView;

public class AnswerProcessFragment_ViewBinding<T extends AnswerProcessFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already cleared".
   */
  protected T target;

  /**
   * Kept only so unbind() can detach the close listener; the fragment's own field for this view is
   * cleared separately.
   */
  private View ivDoCloseView;

  private View btnAddLifeView;

  @UiThread
  public AnswerProcessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type, so the layout must contain every id bound here.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'mTvLevelName'", TextView.class);
    View view;
    // The close icon is both a field and a click target, so it is looked up once as a plain View
    // and then cast, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_do_close, "field 'mIvDoClose' and method 'close'");
    target.mIvDoClose = Utils.castView(view,
        R.id.iv_do_close, "field 'mIvDoClose'", ImageView.class);
    ivDoCloseView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so close() is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.mTvMonster = Utils.findRequiredViewAsType(source, R.id.tv_monster, "field 'mTvMonster'", TextView.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    target.mIvTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'mIvTopic'", ImageView.class);
    target.mIvMonster = Utils.findRequiredViewAsType(source, R.id.iv_monster, "field 'mIvMonster'", ImageView.class);
    target.mPropsView = Utils.findRequiredViewAsType(source, R.id.props_view, "field 'mPropsView'", PropsView.class);
    target.mAnswerOne = Utils.findRequiredViewAsType(source, R.id.answer_one, "field 'mAnswerOne'", AnswerUserView.class);
    target.mAnswerTwo = Utils.findRequiredViewAsType(source, R.id.answer_two, "field 'mAnswerTwo'", AnswerUserView.class);
    target.mAnswerThree = Utils.findRequiredViewAsType(source, R.id.answer_three, "field 'mAnswerThree'", AnswerUserView.class);
    target.mAnswerFour = Utils.findRequiredViewAsType(source, R.id.answer_four, "field 'mAnswerFour'", AnswerUserView.class);
    target.mAnswerFive = Utils.findRequiredViewAsType(source, R.id.answer_five, "field 'mAnswerFive'", AnswerUserView.class);
    target.mIvMonsterAnim = Utils.findRequiredViewAsType(source, R.id.iv_monster_anim, "field 'mIvMonsterAnim'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_life, "field 'mRatingBar'", RatingBar.class);
    target.mLlQuestionPanel = Utils.findRequiredViewAsType(source, R.id.ll_question_panel, "field 'mLlQuestionPanel'", LinearLayout.class);
    target.mTvWinLife = Utils.findRequiredViewAsType(source, R.id.tv_win_life, "field 'mTvWinLife'", TextView.class);
    target.mAvOptions = Utils.findRequiredViewAsType(source, R.id.av_options, "field 'mAvOptions'", AnswerOptionsView.class);
    target.mTvOffordName = Utils.findRequiredViewAsType(source, R.id.tv_offord_ques, "field 'mTvOffordName'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    // The add-life button has no field on the fragment; only its listener is bound, and the view
    // is held in btnAddLifeView for unbind().
    view = Utils.findRequiredView(source, R.id.btn_add_life, "method 'onClick'");
    btnAddLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment's no-argument onClick(), unlike bindings that pass the clicked view.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment drop its references to views once its view
    // hierarchy is destroyed.
    target.mTvTime = null;
    target.mTvLevelName = null;
    target.mIvDoClose = null;
    target.mTvMonster = null;
    target.mTvTopic = null;
    target.mIvTopic = null;
    target.mIvMonster = null;
    target.mPropsView = null;
    target.mAnswerOne = null;
    target.mAnswerTwo = null;
    target.mAnswerThree = null;
    target.mAnswerFour = null;
    target.mAnswerFive = null;
    target.mIvMonsterAnim = null;
    target.mRatingBar = null;
    target.mLlQuestionPanel = null;
    target.mTvWinLife = null;
    target.mAvOptions = null;
    target.mTvOffordName = null;
    target.mRoot = null;

    // The listeners capture target, so they are removed from the views before the view references
    // are dropped.
    ivDoCloseView.setOnClickListener(null);
    ivDoCloseView = null;
    btnAddLifeView.setOnClickListener(null);
    btnAddLifeView = null;

    this.target = null;
  }
}
