/*
 * Connects an IdiomResultDialog to its layout. The constructor looks up the result text, the
 * player list, the top and bottom images, the result layout and the double-reward button in
 * source. Each one is assigned to the dialog's field, and debounced button clicks go to the
 * dialog's onClick. unbind clears all six fields and the button listener once; a repeat call
 * throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import it.sephiroth.android.library.widget.HListView;

public class IdiomResultDialog_ViewBinding<T extends IdiomResultDialog> implements Unbinder {
  protected T target;

  private View viewBtnDoubleAward;

  @UiThread
  public IdiomResultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view type differs, so
    // these must match dialog_idiom_result.
    target.mTvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'mTvResultContent'", TextView.class);
    // HListView comes from an external widget library, so the layout must declare that same class
    // for the cast to succeed.
    target.mIdiomUserLv = Utils.findRequiredViewAsType(source, R.id.idiom_user_lv, "field 'mIdiomUserLv'", HListView.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
    target.mIvBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'mIvBottom'", ImageView.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", LinearLayout.class);
    // The button is fetched as a plain View, cast for the field, and the same instance gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_double_award, "field 'mBtnDoubleAward' and method 'onClick'");
    target.mBtnDoubleAward = Utils.castView(view, R.id.btn_double_award, "field 'mBtnDoubleAward'", Button.class);
    viewBtnDoubleAward = view;
    // Debouncing drops a repeat tap arriving before the previous click is handled, which limits
    // repeated interstitial requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvResultContent = null;
    target.mIdiomUserLv = null;
    target.mIvTop = null;
    target.mIvBottom = null;
    target.mResultLayout = null;
    target.mBtnDoubleAward = null;

    // The listener is removed through the kept reference because mBtnDoubleAward was already
    // nulled above.
    viewBtnDoubleAward.setOnClickListener(null);
    viewBtnDoubleAward = null;

    this.target = null;
  }
}
