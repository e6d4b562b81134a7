/*
 * Binds EditAddressActivity's views by id into its fields and routes clicks on the area label, the
 * back icon and the confirm button to the activity's onClick. unbind reverses every field
 * assignment and listener set up by the constructor.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.FixedEdittext;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  private View areaView;

  private View backView;

  private View confirmView;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFetName = Utils.findRequiredViewAsType(source, R.id.fet_name, "field 'mFetName'", FixedEdittext.class);
    target.mFetPhone = Utils.findRequiredViewAsType(source, R.id.fet_phone, "field 'mFetPhone'", FixedEdittext.class);
    target.mFetDetailArea = Utils.findRequiredViewAsType(source, R.id.fet_detail_area, "field 'mFetDetailArea'", FixedEdittext.class);
    View view;
    // tv_area is both a field and a click source, so it is looked up once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    areaView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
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
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFetName = null;
    target.mFetPhone = null;
    target.mFetDetailArea = null;
    target.mTvArea = null;

    // Listeners are removed so the views no longer hold the activity through the target.
    areaView.setOnClickListener(null);
    areaView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
