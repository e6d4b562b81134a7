/*
 * Connects MainActivity's view fields and its click handler to an inflated layout. The constructor
 * looks up each id under source and assigns it to the target's field. For the five clickable views
 * it installs a debouncing listener that forwards to target.onClick, and keeps references to them
 * so unbind can detach those listeners. unbind nulls every field it assigned and then clears the
 * target, so a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; its null check is the guard against unbinding twice.
   */
  protected T target;

  /**
   * Retained only so unbind can clear this view's click listener; the same holds for the four view
   * fields below.
   */
  private View addGameView;

  private View gameLayoutView;

  private View msgLayoutView;

  private View adCloseView;

  private View adPicView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field and then given
    // its listener.
    View view;
    // Required lookups fail with the quoted field description when an id is missing or the view's
    // type does not match, so the layout must contain every id used here.
    target.mIconGame = Utils.findRequiredViewAsType(source, R.id.m_icon_game, "field 'mIconGame'", ImageView.class);
    target.mLightGameTv = Utils.findRequiredViewAsType(source, R.id.m_light_game_tv, "field 'mLightGameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_add_game_ib, "field 'mAddGameIb' and method 'onClick'");
    target.mAddGameIb = Utils.castView(view, R.id.m_add_game_ib, "field 'mAddGameIb'", ImageButton.class);
    addGameView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // dispatched. All five listeners route to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIconMsg = Utils.findRequiredViewAsType(source, R.id.m_icon_msg, "field 'mIconMsg'", ImageView.class);
    target.mMsgMainTv = Utils.findRequiredViewAsType(source, R.id.m_msg_main_tv, "field 'mMsgMainTv'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.m_game_layout, "field 'mGameLayout' and method 'onClick'");
    target.mGameLayout = Utils.castView(view, R.id.m_game_layout, "field 'mGameLayout'", LinearLayout.class);
    gameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_msg_layout, "field 'mMsgLayout' and method 'onClick'");
    target.mMsgLayout = Utils.castView(view, R.id.m_msg_layout, "field 'mMsgLayout'", RelativeLayout.class);
    msgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'mTvUnreadMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "field 'mIvAdClose' and method 'onClick'");
    target.mIvAdClose = Utils.castView(view, R.id.iv_ad_close, "field 'mIvAdClose'", ImageView.class);
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_pic, "field 'mIvAdPic' and method 'onClick'");
    target.mIvAdPic = Utils.castView(view, R.id.iv_ad_pic, "field 'mIvAdPic'", GifImageView.class);
    adPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconGame = null;
    target.mLightGameTv = null;
    target.mAddGameIb = null;
    target.mIconMsg = null;
    target.mMsgMainTv = null;
    target.mainContainer = null;
    target.mGameLayout = null;
    target.mMsgLayout = null;
    target.mTvUnreadMsg = null;
    target.mIvAdClose = null;
    target.mIvAdPic = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    addGameView.setOnClickListener(null);
    addGameView = null;
    gameLayoutView.setOnClickListener(null);
    gameLayoutView = null;
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
    adPicView.setOnClickListener(null);
    adPicView = null;

    this.target = null;
  }
}
