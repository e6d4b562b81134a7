/*
 * Binds the views of GameChatFragment's layout to its fields and routes clicks from five of them
 * to the fragment's onClick. The constructor looks up each required view by id and type, then
 * stores the clickable ones so unbind can later remove their listeners. unbind nulls every field
 * and listener and must be called at most once.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.ChatPanel;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.sunhapper.spedittool.view.SpEditText;

/**
 * Holds the fragment until unbind, which is also what marks the binding as cleared.
 */
public class GameChatFragment_ViewBinding<T extends GameChatFragment> implements Unbinder {
  protected T target;

  /**
   * The five stored views are the ones given click listeners, kept so unbind can detach them.
   */
  private View viewChatPanel;

  private View viewChatEmoji;

  private View viewDanmu;

  private View viewChatSend;

  private View viewRoll;

  @UiThread
  public GameChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not the expected type.
    view = Utils.findRequiredView(source, R.id.chat_panel, "field 'mChatPanel' and method 'onClick'");
    target.mChatPanel = Utils.castView(view, R.id.chat_panel, "field 'mChatPanel'", ChatPanel.class);
    viewChatPanel = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chat_emoji, "field 'mBtnChatEmoji' and method 'onClick'");
    target.mBtnChatEmoji = Utils.castView(view, R.id.btn_chat_emoji, "field 'mBtnChatEmoji'", Button.class);
    viewChatEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields with no click handler are only looked up and cast, with no stored view and no
    // listener.
    target.mBtnChatMore = Utils.findRequiredViewAsType(source, R.id.btn_chat_more, "field 'mBtnChatMore'", Button.class);
    target.mEtInputChat = Utils.findRequiredViewAsType(source, R.id.et_input_chat, "field 'mEtInputChat'", SpEditText.class);
    target.mInputOptArea = Utils.findRequiredViewAsType(source, R.id.const_chat_more, "field 'mInputOptArea'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_danmu, "field 'mBtnDanmu' and method 'onClick'");
    target.mBtnDanmu = Utils.castView(view, R.id.btn_danmu, "field 'mBtnDanmu'", Button.class);
    viewDanmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'mTvInputTip'", TextView.class);
    target.mInputOptLayout = Utils.findRequiredViewAsType(source, R.id.input_opt_layout, "field 'mInputOptLayout'", RelativeLayout.class);
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", EmojiPanelView.class);
    target.mBottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'mBottomPanel'", KPSwitchPanelFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onClick'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    viewChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBubble = Utils.findRequiredViewAsType(source, R.id.tv_bubble, "field 'mTvBubble'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_roll, "field 'mTvRoll' and method 'onClick'");
    target.mTvRoll = Utils.castView(view, R.id.tv_roll, "field 'mTvRoll'", TextView.class);
    viewRoll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDrawTip = Utils.findRequiredViewAsType(source, R.id.tv_draw_tip, "field 'mTvDrawTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields makes later use of them in the fragment fail instead of touching detached
    // views.
    target.mChatPanel = null;
    target.mBtnChatEmoji = null;
    target.mBtnChatMore = null;
    target.mEtInputChat = null;
    target.mInputOptArea = null;
    target.mBtnDanmu = null;
    target.mTvInputTip = null;
    target.mInputOptLayout = null;
    target.mEmojiView = null;
    target.mBottomPanel = null;
    target.mBtnChatSend = null;
    target.mTvBubble = null;
    target.mTvRoll = null;
    target.mTvDrawTip = null;

    // Listeners are removed from the stored views so they no longer call back into the fragment
    // after unbinding.
    viewChatPanel.setOnClickListener(null);
    viewChatPanel = null;
    viewChatEmoji.setOnClickListener(null);
    viewChatEmoji = null;
    viewDanmu.setOnClickListener(null);
    viewDanmu = null;
    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
    viewRoll.setOnClickListener(null);
    viewRoll = null;

    // Clearing target last is what turns a repeat call into the exception above.
    this.target = null;
  }
}
