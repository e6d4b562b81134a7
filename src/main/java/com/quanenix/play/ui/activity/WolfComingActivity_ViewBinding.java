/*
 * Binds a game screen's layout views into fields of a WolfComingActivity and sends clicks on two
 * image views to its onClick method. The constructor needs the activity's content view to exist
 * already: each lookup searches the source view and fails if an id is missing or holds another
 * widget type. The two clickable views are also kept privately so unbind can detach their
 * listeners after clearing every field, and the binding cannot be reused after that.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * Set from construction until unbind; a null target is how unbind detects that the bindings are
 * already cleared.
 */
public class WolfComingActivity_ViewBinding<T extends WolfComingActivity> implements Unbinder {
  protected T target;

  private View viewIvBox;

  private View viewIvBoxClose;

  @UiThread
  public WolfComingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFlWolfGame = Utils.findRequiredViewAsType(source, R.id.fl_wolf_game, "field 'mFlWolfGame'", FrameLayout.class);
    target.mFlWolfChat = Utils.findRequiredViewAsType(source, R.id.fl_wolf_chat, "field 'mFlWolfChat'", FrameLayout.class);
    target.mRlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlMain'", RelativeLayout.class);
    // One lookup supplies both the typed field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_box, "field 'mIvBox' and method 'onClick'");
    target.mIvBox = Utils.castView(view, R.id.iv_box, "field 'mIvBox'", ImageView.class);
    viewIvBox = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBoxCount = Utils.findRequiredViewAsType(source, R.id.tv_box_count, "field 'mTvBoxCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_box_close, "field 'mIvBoxClose' and method 'onClick'");
    target.mIvBoxClose = Utils.castView(view, R.id.iv_box_close, "field 'mIvBoxClose'", ImageView.class);
    viewIvBoxClose = view;
    // This view shares onClick with the box view, so the activity has to tell the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlBox = Utils.findRequiredViewAsType(source, R.id.fl_box, "field 'mFlBox'", FrameLayout.class);
    target.mFlAward = Utils.findRequiredViewAsType(source, R.id.fl_award, "field 'mFlAward'", RelativeLayout.class);
    target.mTvAwardPic = Utils.findRequiredViewAsType(source, R.id.tv_award_pic, "field 'mTvAwardPic'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlWolfGame = null;
    target.mFlWolfChat = null;
    target.mRlMain = null;
    target.mIvBox = null;
    target.mTvBoxCount = null;
    target.mIvBoxClose = null;
    target.mFlBox = null;
    target.mFlAward = null;
    target.mTvAwardPic = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    viewIvBox.setOnClickListener(null);
    viewIvBox = null;
    viewIvBoxClose.setOnClickListener(null);
    viewIvBoxClose = null;

    this.target = null;
  }
}
