/*
 * Binds an EmojiPanelView's seven annotated view fields to views found under a source view. Taps
 * on the two tab buttons and the send view go to target.onClick through debouncing listeners. A
 * lookup throws when a required view is missing or has the wrong type. unbind clears the fields,
 * the three listeners and then the target, so a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.view.NoScrollViewpager;
import com.quanenix.play.R;

public class EmojiPanelView_ViewBinding<T extends EmojiPanelView> implements Unbinder {
  protected T target;

  /**
   * These three clickable views are kept only so that unbind can remove their click listeners.
   */
  private View viewWxEmoji;

  private View viewWzEmoji;

  private View viewSend;

  @UiThread
  public EmojiPanelView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewpager.class);
    target.mDots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'mDots'", IndicatorView.class);
    // mLine is bound as a plain View, so no type check applies to it.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    View view;
    // Each clickable view is found once, cast for its field, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_wx_emoji, "field 'mIvNormalEmoji' and method 'onClick'");
    target.mIvNormalEmoji = Utils.castView(view, R.id.iv_wx_emoji, "field 'mIvNormalEmoji'", ImageButton.class);
    viewWxEmoji = view;
    // Debouncing lets one click through and drops further ones until it re-enables on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wz_emoji, "field 'mIvVipEmoji' and method 'onClick'");
    target.mIvVipEmoji = Utils.castView(view, R.id.iv_wz_emoji, "field 'mIvVipEmoji'", ImageButton.class);
    viewWzEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlEmojiView = Utils.findRequiredViewAsType(source, R.id.rl_emoji_view, "field 'mRlEmojiView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mViewpager = null;
    target.mDots = null;
    target.mLine = null;
    target.mIvNormalEmoji = null;
    target.mIvVipEmoji = null;
    target.mTvSend = null;
    target.mRlEmojiView = null;

    // Listeners are detached through the stored views because the target's fields were already
    // nulled above.
    viewWxEmoji.setOnClickListener(null);
    viewWxEmoji = null;
    viewWzEmoji.setOnClickListener(null);
    viewWzEmoji = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    this.target = null;
  }
}
