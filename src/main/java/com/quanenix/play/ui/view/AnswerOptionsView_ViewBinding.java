/*
 * Finds AnswerOptionsView's four option views and root container by id, stores them in its fields,
 * and routes taps on the four options to its onClick. A missing or wrongly typed view makes the
 * constructor fail at once. unbind clears the fields and click listeners and may run only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AnswerOptionsView_ViewBinding<T extends AnswerOptionsView> implements Unbinder {
  /**
   * Null after unbind; a later unbind then throws.
   */
  protected T target;

  /**
   * Each option view is kept only so unbind can detach the listener from that same view.
   */
  private View optionOneClickView;

  private View optionTwoClickView;

  private View optionThirdClickView;

  private View optionFourClickView;

  @UiThread
  public AnswerOptionsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a failed lookup reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.av_option_one, "field 'mAvOptionOne' and method 'onClick'");
    target.mAvOptionOne = Utils.castView(view, R.id.av_option_one, "field 'mAvOptionOne'", AnswerView.class);
    optionOneClickView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap calls onClick
    // once and sends one answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_option_two, "field 'mAvOptionTwo' and method 'onClick'");
    target.mAvOptionTwo = Utils.castView(view, R.id.av_option_two, "field 'mAvOptionTwo'", AnswerView.class);
    optionTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_option_three, "field 'mAvOptionThree' and method 'onClick'");
    target.mAvOptionThree = Utils.castView(view, R.id.av_option_three, "field 'mAvOptionThree'", AnswerView.class);
    optionThirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_option_four, "field 'mAvOptionFour' and method 'onClick'");
    target.mAvOptionFour = Utils.castView(view, R.id.av_option_four, "field 'mAvOptionFour'", AnswerView.class);
    optionFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // mRoot is bound without a click handler; it only hosts the result logos.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvOptionOne = null;
    target.mAvOptionTwo = null;
    target.mAvOptionThree = null;
    target.mAvOptionFour = null;
    target.mRoot = null;

    // Removing the listeners drops each option view's reference back to target.
    optionOneClickView.setOnClickListener(null);
    optionOneClickView = null;
    optionTwoClickView.setOnClickListener(null);
    optionTwoClickView = null;
    optionThirdClickView.setOnClickListener(null);
    optionThirdClickView = null;
    optionFourClickView.setOnClickListener(null);
    optionFourClickView = null;

    this.target = null;
  }
}
