/*
 * Connects WerewolfChatFragment to its layout. The constructor looks up each view by id in source,
 * casts it into the fragment's field, and gives the six clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. Those six views are also kept in
 * fields of their own so that unbind can detach their listeners after nulling the fragment's
 * fields. unbind clears target last, so a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.animal.ChatInputView;

public class WerewolfChatFragment_ViewBinding<T extends WerewolfChatFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; there is one such field per clickable view.
   */
  private View viewIvExchangeChat;

  private View viewBtnChatVoice;

  private View viewBtnReady;

  private View viewTvInvite;

  private View viewBtnBinQvoice;

  private View viewBtnFinishVoice;

  @UiThread
  public WerewolfChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_exchange_chat, "field 'mIvExchangeChat' and method 'onViewClicked'");
    target.mIvExchangeChat = Utils.castView(view, R.id.iv_exchange_chat, "field 'mIvExchangeChat'", ImageView.class);
    viewIvExchangeChat = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next pass
    // of the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment also gives this button an OnTouchListener after binding; the click set here is
    // the one onViewClicked's long-press check filters.
    view = Utils.findRequiredView(source, R.id.btn_chat_voice, "field 'mBtnChatVoice' and method 'onViewClicked'");
    target.mBtnChatVoice = Utils.castView(view, R.id.btn_chat_voice, "field 'mBtnChatVoice'", Button.class);
    viewBtnChatVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.mLayoutVoice = Utils.findRequiredViewAsType(source, R.id.layout_voice, "field 'mLayoutVoice'", RelativeLayout.class);
    target.mIvDead = Utils.findRequiredViewAsType(source, R.id.iv_dead, "field 'mIvDead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_ready, "field 'mBtnReady' and method 'onViewClicked'");
    target.mBtnReady = Utils.castView(view, R.id.btn_ready, "field 'mBtnReady'", Button.class);
    viewBtnReady = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'mTvInvite' and method 'onViewClicked'");
    target.mTvInvite = Utils.castView(view, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bin_qvoice, "field 'mBtnBinQvoice' and method 'onViewClicked'");
    target.mBtnBinQvoice = Utils.castView(view, R.id.btn_bin_qvoice, "field 'mBtnBinQvoice'", Button.class);
    viewBtnBinQvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish_voice, "field 'mBtnFinishVoice' and method 'onViewClicked'");
    target.mBtnFinishVoice = Utils.castView(view, R.id.btn_finish_voice, "field 'mBtnFinishVoice'", Button.class);
    viewBtnFinishVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutVoiceOpt = Utils.findRequiredViewAsType(source, R.id.layout_voice_opt, "field 'mLayoutVoiceOpt'", LinearLayout.class);
    target.mIvBgBlack = Utils.findRequiredViewAsType(source, R.id.iv_bg_black, "field 'mIvBgBlack'", ImageView.class);
    target.mChatInputView = Utils.findRequiredViewAsType(source, R.id.chat_input_view, "field 'mChatInputView'", ChatInputView.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree.
    target.mIvExchangeChat = null;
    target.mBtnChatVoice = null;
    target.mLayoutVoice = null;
    target.mIvDead = null;
    target.mBtnReady = null;
    target.mTvInvite = null;
    target.mBtnBinQvoice = null;
    target.mBtnFinishVoice = null;
    target.mLayoutVoiceOpt = null;
    target.mIvBgBlack = null;
    target.mChatInputView = null;
    target.mFlRoot = null;

    // Listeners are detached so the views no longer call back into the fragment.
    viewIvExchangeChat.setOnClickListener(null);
    viewIvExchangeChat = null;
    viewBtnChatVoice.setOnClickListener(null);
    viewBtnChatVoice = null;
    viewBtnReady.setOnClickListener(null);
    viewBtnReady = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewBtnBinQvoice.setOnClickListener(null);
    viewBtnBinQvoice = null;
    viewBtnFinishVoice.setOnClickListener(null);
    viewBtnFinishVoice = null;

    this.target = null;
  }
}
