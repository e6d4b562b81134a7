/*
 * Looks up the chat-group screen's views inside a source view and stores them in the activity's
 * fields, and sends clicks on six of those views to the activity's single onClick through
 * debouncing listeners. The constructor does every lookup at once, so a missing id or a view of
 * the wrong type fails when binding rather than on first use. The six clickable views are also
 * kept in private fields so that unbind can remove their listeners. unbind clears the activity's
 * fields, detaches those listeners and drops the target, and a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quanenix.play.R;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.animal.MarqueeView;
import com.sunhapper.spedittool.view.SpEditText;

public class ChatGroupActivity_ViewBinding<T extends ChatGroupActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled the activity's references.
   */
  private View viewLlBack;

  private View viewIbtnChat;

  private View viewIbtnGame;

  private View viewIvSetting;

  private View viewTvOnlineUser;

  private View viewTvMsgNum;

  /**
   * Runs on the UI thread; source is the root searched for every id, and target receives both the
   * bound views and all forwarded clicks.
   */
  @UiThread
  public ChatGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The untyped lookup is used for clickable views because the same view is needed both for the
    // typed field and for attaching the listener; the description text only appears in the error
    // raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewLlBack = view;
    // Every listener here calls the same target.onClick with the clicked view, so the activity
    // must tell these six views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling take the typed lookup directly, which both finds and casts
    // in one step.
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mMqvNotice = Utils.findRequiredViewAsType(source, R.id.mqv_notice, "field 'mMqvNotice'", MarqueeView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mRlvChatMsg = Utils.findRequiredViewAsType(source, R.id.rlv_chat_msg, "field 'mRlvChatMsg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_chat, "field 'mIbtnChat' and method 'onClick'");
    target.mIbtnChat = Utils.castView(view, R.id.ibtn_chat, "field 'mIbtnChat'", ImageButton.class);
    viewIbtnChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_game, "field 'mIbtnGame' and method 'onClick'");
    target.mIbtnGame = Utils.castView(view, R.id.ibtn_game, "field 'mIbtnGame'", ImageButton.class);
    viewIbtnGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", SpEditText.class);
    target.mRlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'mRlView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_online_user, "field 'mTvOnlineUser' and method 'onClick'");
    target.mTvOnlineUser = Utils.castView(view, R.id.tv_online_user, "field 'mTvOnlineUser'", TextView.class);
    viewTvOnlineUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiPanelView = Utils.findRequiredViewAsType(source, R.id.emoji_panel, "field 'mEmojiPanelView'", EmojiPanelView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_num, "field 'mTvMsgNum' and method 'onClick'");
    target.mTvMsgNum = Utils.castView(view, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
    viewTvMsgNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlGiftRoot = Utils.findRequiredViewAsType(source, R.id.rl_gift_root, "field 'mRlGiftRoot'", RelativeLayout.class);
  }

  /**
   * Order matters: activity fields are nulled first, then listeners are detached through the
   * private copies, and target is cleared last so the guard below catches a repeat call.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlBack = null;
    target.mTvNotice = null;
    target.mMqvNotice = null;
    target.mBanner = null;
    target.mRlvChatMsg = null;
    target.mIbtnChat = null;
    target.mIbtnGame = null;
    target.mEtInput = null;
    target.mRlView = null;
    target.mIvSetting = null;
    target.mLlSetting = null;
    target.mTvOnlineUser = null;
    target.mEmojiPanelView = null;
    target.mTvMsgNum = null;
    target.mRlGiftRoot = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity it forwards to.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewIbtnChat.setOnClickListener(null);
    viewIbtnChat = null;
    viewIbtnGame.setOnClickListener(null);
    viewIbtnGame = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvOnlineUser.setOnClickListener(null);
    viewTvOnlineUser = null;
    viewTvMsgNum.setOnClickListener(null);
    viewTvMsgNum = null;

    this.target = null;
  }
}
