/*
 * Finds each view of a ChatInputView by id, stores it in the matching field of the target, and
 * sends clicks on the more, send, emoji and danmu buttons to the target's onClick. The four
 * clickable views are also kept here so unbind can detach their listeners. unbind nulls every
 * field it set and may run only once: a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view.animal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.sunhapper.spedittool.view.SpEditText;

public class ChatInputView_ViewBinding<T extends ChatInputView> implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that to detect a repeated call.
   */
  protected T target;

  private View chatEmojiView;

  private View chatMoreView;

  private View chatSendView;

  private View danmuView;

  @UiThread
  public ChatInputView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout. castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_chat_more, "field 'mBtnChatMore' and method 'onClick'");
    target.mBtnChatMore = Utils.castView(view, R.id.btn_chat_more, "field 'mBtnChatMore'", ImageView.class);
    chatMoreView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onClick'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    chatSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_emoji, "field 'mBtnChatEmoji' and method 'onClick'");
    target.mBtnChatEmoji = Utils.castView(view, R.id.btn_chat_emoji, "field 'mBtnChatEmoji'", ImageView.class);
    chatEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that take no clicks are found and type-checked in one call and are not kept in this
    // class.
    target.mEtInputChat = Utils.findRequiredViewAsType(source, R.id.et_input_chat, "field 'mEtInputChat'", SpEditText.class);
    target.mInputFloatingTv = Utils.findRequiredViewAsType(source, R.id.input_floating_tv, "field 'mInputFloatingTv'", TextView.class);
    target.mRlInputRoot = Utils.findRequiredViewAsType(source, R.id.rl_input_root, "field 'mRlInputRoot'", RelativeLayout.class);
    target.mEmojiPanelView = Utils.findRequiredViewAsType(source, R.id.emoji_panel, "field 'mEmojiPanelView'", EmojiPanelView.class);
    target.mTvBubble = Utils.findRequiredViewAsType(source, R.id.tv_bubble, "field 'mTvBubble'", TextView.class);
    target.mTvRoll = Utils.findRequiredViewAsType(source, R.id.tv_roll, "field 'mTvRoll'", TextView.class);
    target.mMorePanleView = Utils.findRequiredViewAsType(source, R.id.const_chat_more, "field 'mMorePanleView'", ConstraintLayout.class);
    target.mRootBottomView = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'mRootBottomView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_danmu, "field 'mBtnDanmu' and method 'onClick'");
    target.mBtnDanmu = Utils.castView(view, R.id.btn_danmu, "field 'mBtnDanmu'", ImageView.class);
    danmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is checked so the null test and the clearing below both use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnChatMore = null;
    target.mBtnChatSend = null;
    target.mBtnChatEmoji = null;
    target.mEtInputChat = null;
    target.mInputFloatingTv = null;
    target.mRlInputRoot = null;
    target.mEmojiPanelView = null;
    target.mTvBubble = null;
    target.mTvRoll = null;
    target.mMorePanleView = null;
    target.mRootBottomView = null;
    target.mBtnDanmu = null;

    // Removing the listeners breaks the link from each button back to the target, so the view can
    // be freed after unbinding.
    chatMoreView.setOnClickListener(null);
    chatMoreView = null;
    chatSendView.setOnClickListener(null);
    chatSendView = null;
    chatEmojiView.setOnClickListener(null);
    chatEmojiView = null;
    danmuView.setOnClickListener(null);
    danmuView = null;

    this.target = null;
  }
}
