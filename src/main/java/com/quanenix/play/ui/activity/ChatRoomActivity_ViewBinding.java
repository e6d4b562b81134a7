/*
 * Binds the chat-room screen's views from a source view into the activity's fields, and wires
 * eight of them to forward debounced clicks to the activity's single onClick. Each clickable view
 * is also stored in a private field so unbind can detach its listener after the activity's
 * references are gone. The constructor must run before the activity touches any of these fields.
 * unbind reverses the work and may be called only once.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.sunhapper.spedittool.view.SpEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomActivity_ViewBinding<T extends ChatRoomActivity> implements Unbinder {
  protected T target;

  /**
   * One private reference per view that received a click listener; views bound without a listener
   * have no entry here.
   */
  private View viewIvReturn;

  private View viewIvChatList;

  private View viewCivHeader;

  private View viewBtnChatSend;

  private View viewTvName;

  private View viewIvClose;

  private View viewIvAdd;

  private View viewTvBubble;

  /**
   * Performs all lookups under source in one pass on the UI thread; any missing id or type
   * mismatch fails here, before the activity uses a field.
   */
  @UiThread
  public ChatRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method only so the failure message identifies
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onClick'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    viewIvReturn = view;
    // Each of the eight listeners forwards to the same target.onClick, so the activity separates
    // these views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat_list, "field 'mIvChatList' and method 'onClick'");
    target.mIvChatList = Utils.castView(view, R.id.iv_chat_list, "field 'mIvChatList'", ImageView.class);
    viewIvChatList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'mCivHeader' and method 'onClick'");
    target.mCivHeader = Utils.castView(view, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    viewCivHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_chat_send, "field 'mBtnChatSend' and method 'onClick'");
    target.mBtnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'mBtnChatSend'", Button.class);
    viewBtnChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnChatMore and mBtnEmoji are bound without a listener here, so any click behaviour for
    // them comes from the activity's own code.
    target.mBtnChatMore = Utils.findRequiredViewAsType(source, R.id.btn_chat_more, "field 'mBtnChatMore'", ImageView.class);
    target.mEtInputChat = Utils.findRequiredViewAsType(source, R.id.et_input_chat, "field 'mEtInputChat'", SpEditText.class);
    target.mInputFloatingTv = Utils.findRequiredViewAsType(source, R.id.input_floating_tv, "field 'mInputFloatingTv'", TextView.class);
    // The RecyclerView is found under the id swipe_target rather than an id matching its field, so
    // renaming that layout id breaks this lookup.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mListview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mRlInputRoot likewise comes from layout_bottom, not an id echoing its field name.
    target.mRlInputRoot = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mRlInputRoot'", RelativeLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    // The cast checks for TextView, so the view with id iv_add must be a TextView or subclass in
    // the layout; placing an ImageView there would fail at bind time.
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", TextView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'mRlAddFriend'", RelativeLayout.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mBtnEmoji = Utils.findRequiredViewAsType(source, R.id.btn_chat_emoji, "field 'mBtnEmoji'", ImageView.class);
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'mEmojiView'", EmojiPanelView.class);
    target.mMoreView = Utils.findRequiredViewAsType(source, R.id.const_chat_more, "field 'mMoreView'", ConstraintLayout.class);
    target.mBottomPanel = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'mBottomPanel'", KPSwitchPanelFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bubble, "field 'mTvBubble' and method 'onClick'");
    target.mTvBubble = Utils.castView(view, R.id.tv_bubble, "field 'mTvBubble'", TextView.class);
    viewTvBubble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRoll = Utils.findRequiredViewAsType(source, R.id.tv_roll, "field 'mTvRoll'", TextView.class);
  }

  /**
   * Clears the activity's fields first, then detaches listeners using the stored copies, and nulls
   * target last so the guard rejects a second call.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released; a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvReturn = null;
    target.mIvChatList = null;
    target.mCivHeader = null;
    target.mRlTop = null;
    target.mBtnChatSend = null;
    target.mBtnChatMore = null;
    target.mEtInputChat = null;
    target.mInputFloatingTv = null;
    target.mListview = null;
    target.mTvName = null;
    target.mRlInputRoot = null;
    target.mSwipeToLoadLayout = null;
    target.mIvClose = null;
    target.mIvAdd = null;
    target.mRlAddFriend = null;
    target.mIvRefresh = null;
    target.mTvTip = null;
    target.mBtnEmoji = null;
    target.mEmojiView = null;
    target.mMoreView = null;
    target.mBottomPanel = null;
    target.mTvBubble = null;
    target.mTvRoll = null;

    // Detaching each listener cuts the path from the view back to the activity through the
    // anonymous listener object.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvChatList.setOnClickListener(null);
    viewIvChatList = null;
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewBtnChatSend.setOnClickListener(null);
    viewBtnChatSend = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvBubble.setOnClickListener(null);
    viewTvBubble = null;

    this.target = null;
  }
}
