/*
 * Links CatchDollActivity's annotated fields to views in its layout and routes clicks on the
 * surface layout and the doll info view to onViewClicked. The constructor looks up each required
 * view, checks its type and stores it in the activity. For the two clickable views it also keeps
 * its own reference so that unbind can detach their listeners. unbind clears every field and
 * listener and then the target itself.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.DollInfoView;
import com.quanenix.play.ui.view.animal.ChatInputView;

public class CatchDollActivity_ViewBinding<T extends CatchDollActivity> implements Unbinder {
  protected T target;

  private View layoutCatchdollSurfaceView;

  private View dollInfoView;

  @UiThread
  public CatchDollActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_catchdoll_surface, "field 'mLayoutCatchdollSurface' and method 'onViewClicked'");
    target.mLayoutCatchdollSurface = Utils.castView(view, R.id.layout_catchdoll_surface, "field 'mLayoutCatchdollSurface'", FrameLayout.class);
    layoutCatchdollSurfaceView = view;
    // ButterKnife's debouncing listener forwards the clicked view, so onViewClicked tells the two
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvCountNum = Utils.findRequiredViewAsType(source, R.id.iv_count_num, "field 'mIvCountNum'", ImageView.class);
    target.mLayoutCountdown = Utils.findRequiredViewAsType(source, R.id.layout_countdown, "field 'mLayoutCountdown'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.doll_info_view, "field 'mDollInfoView' and method 'onViewClicked'");
    target.mDollInfoView = Utils.castView(view, R.id.doll_info_view, "field 'mDollInfoView'", DollInfoView.class);
    dollInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.chat_input_view, "field 'mChatView'", ChatInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutCatchdollSurface = null;
    target.mIvCountNum = null;
    target.mLayoutCountdown = null;
    target.mDollInfoView = null;
    target.mChatView = null;

    layoutCatchdollSurfaceView.setOnClickListener(null);
    layoutCatchdollSurfaceView = null;
    dollInfoView.setOnClickListener(null);
    dollInfoView = null;

    this.target = null;
  }
}
