/*
 * Binds a DrawChWordDdialog's views from its layout and wires their clicks. The constructor looks
 * up each required view by id, stores it in the target's field, and attaches a debouncing click
 * listener that forwards to one of the target's onClick methods. unbind() later nulls every field
 * and detaches every listener. The constructor runs first, and unbind() may run only once, because
 * it throws after the target reference has been cleared. Views that carry listeners are also kept
 * in private fields so their listeners can be removed.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RoundProgressLayout;

import me.grantland.widget.AutofitTextView;

public class DrawChWordDdialog_ViewBinding<T extends DrawChWordDdialog> implements Unbinder {
  /**
   * Dialog whose fields this binding fills. It becomes null after unbind(), which is what makes a
   * second unbind() throw.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach the listener on word_chose1_tv. The next three fields and the
   * last one do the same for the other clickable views.
   */
  private View view2131298627;

  private View view2131298628;

  private View view2131298629;

  private View view2131298630;

  private View view2131298046;

  @UiThread
  public DrawChWordDdialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string if the id is absent. A layout missing
    // any of these views therefore breaks at construction rather than on a later click.
    view = Utils.findRequiredView(source, R.id.word_chose1_tv, "field 'wordChose1Tv' and method 'onClick'");
    target.wordChose1Tv = Utils.castView(view, R.id.word_chose1_tv, "field 'wordChose1Tv'", AutofitTextView.class);
    view2131298627 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before forwarding one to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The four word choices share onClick(View) and pass the clicked view, so the dialog can
        // tell by its id which choice was tapped.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_chose2_tv, "field 'wordChose2Tv' and method 'onClick'");
    target.wordChose2Tv = Utils.castView(view, R.id.word_chose2_tv, "field 'wordChose2Tv'", AutofitTextView.class);
    view2131298628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_chose3_tv, "field 'wordChose3Tv' and method 'onClick'");
    target.wordChose3Tv = Utils.castView(view, R.id.word_chose3_tv, "field 'wordChose3Tv'", AutofitTextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_chose4_tv, "field 'wordChose4Tv' and method 'onClick'");
    target.wordChose4Tv = Utils.castView(view, R.id.word_chose4_tv, "field 'wordChose4Tv'", AutofitTextView.class);
    view2131298630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_word, "field 'tvChangeWord' and method 'onClick'");
    target.tvChangeWord = Utils.castView(view, R.id.tv_change_word, "field 'tvChangeWord'", TextView.class);
    view2131298046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the word choices, the change-word view calls the no-argument onClick().
        target.onClick();
      }
    });
    // These three views are bound as fields only; they get no listener and so need no private
    // field.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRpChoosing = Utils.findRequiredViewAsType(source, R.id.rp_choosing, "field 'mRpChoosing'", RoundProgressLayout.class);
    target.mTvLockWord = Utils.findRequiredViewAsType(source, R.id.tv_lock_word, "field 'mTvLockWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wordChose1Tv = null;
    target.wordChose2Tv = null;
    target.wordChose3Tv = null;
    target.wordChose4Tv = null;
    target.tvChangeWord = null;
    target.mTvCount = null;
    target.mRpChoosing = null;
    target.mTvLockWord = null;

    // Detaching each listener drops the anonymous class's captured reference to target, so the
    // views no longer keep the dialog reachable.
    view2131298627.setOnClickListener(null);
    view2131298627 = null;
    view2131298628.setOnClickListener(null);
    view2131298628 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298630.setOnClickListener(null);
    view2131298630 = null;
    view2131298046.setOnClickListener(null);
    view2131298046 = null;

    this.target = null;
  }
}
