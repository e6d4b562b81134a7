/*
 * Binds DzPopMore's button and seek bar from the inflated layout and routes button clicks to its
 * onClick; unbind releases those references and the listener. A lookup throws an exception naming
 * the field when an id is missing or has the wrong type.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DzPopMore_ViewBinding<T extends DzPopMore> implements Unbinder {
  protected T target;

  private View btnAllInView;

  @UiThread
  public DzPopMore_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_all_in, "field 'mBtnAllIn' and method 'onClick'");
    target.mBtnAllIn = Utils.castView(view, R.id.btn_all_in, "field 'mBtnAllIn'", Button.class);
    btnAllInView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mSbDzMore = Utils.findRequiredViewAsType(source, R.id.sb_dz_more, "field 'mSbDzMore'", PopSeekBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnAllIn = null;
    target.mSbDzMore = null;

    btnAllInView.setOnClickListener(null);
    btnAllInView = null;

    this.target = null;
  }
}
