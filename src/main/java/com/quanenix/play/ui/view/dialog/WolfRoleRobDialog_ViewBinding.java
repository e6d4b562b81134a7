/*
 * Binds the four clickable views and the timer label of a WolfRoleRobDialog. Clicks on any of the
 * four go to the single onViewClicked method along with the clicked view, so the dialog can tell
 * the two sides apart by id. Each clickable view is also kept in its own field here, so unbind can
 * detach its listener after clearing the dialog's fields.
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

public class WolfRoleRobDialog_ViewBinding<T extends WolfRoleRobDialog> implements Unbinder {
  protected T target;

  private View iconWolfView;

  private View wzWolfView;

  private View iconHunterView;

  private View wzHunterView;

  @UiThread
  public WolfRoleRobDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView then
    // fails if the view is not a TextView; the same local view variable is reused for all four
    // lookups.
    target.mTvIconWolf = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_icon_wolf, "field 'mTvIconWolf' and method 'onViewClicked'"), R.id.tv_icon_wolf, "field 'mTvIconWolf'", TextView.class);
    iconWolfView = view;
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // being handled, and passes the clicked view on so the dialog can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.mTvWzWolf = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_wz_wolf, "field 'mTvWzWolf' and method 'onViewClicked'"), R.id.tv_wz_wolf, "field 'mTvWzWolf'", TextView.class);
    wzWolfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.mTvIconHunter = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_icon_hunter, "field 'mTvIconHunter' and method 'onViewClicked'"), R.id.tv_icon_hunter, "field 'mTvIconHunter'", TextView.class);
    iconHunterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.mTvWzHunter = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_wz_hunter, "field 'mTvWzHunter' and method 'onViewClicked'"), R.id.tv_wz_hunter, "field 'mTvWzHunter'", TextView.class);
    wzHunterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // The timer label takes no clicks, so it gets a typed lookup only and no listener field.
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvIconWolf = null;
    target.mTvWzWolf = null;
    target.mTvIconHunter = null;
    target.mTvWzHunter = null;
    target.mTvTimer = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the unbound dialog.
    iconWolfView.setOnClickListener(null);
    iconWolfView = null;
    wzWolfView.setOnClickListener(null);
    wzWolfView = null;
    iconHunterView.setOnClickListener(null);
    iconHunterView = null;
    wzHunterView.setOnClickListener(null);
    wzHunterView = null;

    this.target = null;
  }
}
