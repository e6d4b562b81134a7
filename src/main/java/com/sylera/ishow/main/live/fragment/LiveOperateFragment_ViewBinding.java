/*
 * Connects LiveOperateFragment to its layout. The constructor finds 38 views by id, casts each to
 * its field's type and stores it in the fragment. It also gives 19 views a debouncing click
 * listener, and every one of those listeners forwards to the fragment's single onClick(View). The
 * fragment then tells the clicks apart by view id. The 19 clickable views are also kept here, so
 * unbind can detach their listeners after it has nulled the fragment's fields. The constructor
 * must run on the UI thread before the fragment uses any bound field, and unbind may run once
 * only.
 */
package com.sylera.ishow.main.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.view.BridgeView;
import com.sylera.ishow.view.GiftAnimalMiddleView;
import com.sylera.ishow.view.GiftSVGAView;
import com.sylera.ishow.view.HeartPanel;
import com.sylera.ishow.view.LiveRoomInputView;
import com.sylera.ishow.view.RoundProgressView;
import com.sylera.ishow.view.SmallGiftShowView;
import com.sylera.ishow.view.WorldGiftView;
import com.sylera.ishow.view.WorldTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveOperateFragment_ViewBinding<T extends LiveOperateFragment> implements Unbinder {
  /**
   * The fragment being bound. It is set to null at the end of unbind, and that null marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * These references to the clickable views are kept separately from the fragment's fields,
   * because unbind nulls those fields first and then still needs the views to remove their
   * listeners.
   */
  private View civHeadView;
  private View llConcernView;
  private View ivFlowerLiveView;
  private View ivFansRankView;
  private View ivCloseView;
  private View ivViewerView;
  private View ivChatView;
  private View ivSunshineView;
  private View ivOtherOperateView;
  private View ivActView;
  private View flRootView;
  private View privateChatBtnView;
  private View ivGiftClosedView;
  private View tvGiftNumView;
  private View rlGiftSendNumView;
  private View ivMoreAnchorView;
  private View rlAdsView;
  private View ivSolnotorDownloadView;
  private View ivGiftPopView;

  /**
   * Each lookup is required. A missing id throws IllegalStateException with the quoted
   * description, and a view of the wrong class fails in the cast. The layout must therefore
   * contain every id listed here, with matching types.
   */
  @UiThread
  public LiveOperateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, so that the same View instance gets stored, cast and
    // given its listener.
    View view;
    // A view with no click handler is found and cast in one call.
    target.mHeartPanel = Utils.findRequiredViewAsType(source, R.id.heartpanel, "field 'mHeartPanel'", HeartPanel.class);
    // A clickable view is found first and cast in a second step, so the uncast View can also be
    // kept in civHeadView for unbind.
    view = Utils.findRequiredView(source, R.id.civ_head_live, "field 'civHead' and method 'onClick'");
    target.civHead = Utils.castView(view, R.id.civ_head_live, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending on the main thread. Two quick taps therefore reach target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname_live, "field 'tvNickname'", TextView.class);
    target.tvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'tvViewerCount'", TextView.class);
    // The follow area uses the same find, cast, store and listen steps as the avatar, and reports
    // its own id, ll_concern, to onClick.
    view = Utils.findRequiredView(source, R.id.ll_concern, "field 'llConcern' and method 'onClick'");
    target.llConcern = Utils.castView(view, R.id.ll_concern, "field 'llConcern'", LinearLayout.class);
    llConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flower_live, "field 'ivFlowerLive' and method 'onClick'");
    target.ivFlowerLive = Utils.castView(view, R.id.iv_flower_live, "field 'ivFlowerLive'", ImageView.class);
    ivFlowerLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fan-rank icon is wired the same way. onClick gets v with id iv_fans_rank_live.
    view = Utils.findRequiredView(source, R.id.iv_fans_rank_live, "field 'ivFansRank' and method 'onClick'");
    target.ivFansRank = Utils.castView(view, R.id.iv_fans_rank_live, "field 'ivFansRank'", ImageView.class);
    ivFansRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The quit icon gets no special handling here. Anything it does on click is decided in the
    // fragment's onClick by matching iv_quit_live.
    view = Utils.findRequiredView(source, R.id.iv_quit_live, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_quit_live, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_viewer_list, "field 'ivViewer' and method 'onClick'");
    target.ivViewer = Utils.castView(view, R.id.iv_viewer_list, "field 'ivViewer'", ImageView.class);
    ivViewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sunshine progress ring is bound only as a field. Only the sunshine icon below it is
    // clickable.
    target.rpvSunProgress = Utils.findRequiredViewAsType(source, R.id.rpv_progress, "field 'rpvSunProgress'", RoundProgressView.class);
    view = Utils.findRequiredView(source, R.id.iv_sunshine, "field 'ivSunshine' and method 'onClick'");
    target.ivSunshine = Utils.castView(view, R.id.iv_sunshine, "field 'ivSunshine'", ImageView.class);
    ivSunshineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sunshine count text and the input view that follows are bound only as fields, without
    // listeners.
    target.tvSunnum = Utils.findRequiredViewAsType(source, R.id.tv_sun_num, "field 'tvSunnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_operate_setting, "field 'ivOtherOperate' and method 'onClick'");
    target.ivOtherOperate = Utils.castView(view, R.id.iv_operate_setting, "field 'ivOtherOperate'", ImageView.class);
    ivOtherOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", LiveRoomInputView.class);
    view = Utils.findRequiredView(source, R.id.iv_act, "field 'ivAct' and method 'onClick'");
    target.ivAct = Utils.castView(view, R.id.iv_act, "field 'ivAct'", ImageView.class);
    ivActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAdsText = Utils.findRequiredViewAsType(source, R.id.iv_ads_text, "field 'ivAdsText'", ImageView.class);
    // The root frame itself is clickable, so taps on empty parts of the overlay also reach
    // onClick, with id R.id.root.
    view = Utils.findRequiredView(source, R.id.root, "field 'flRoot' and method 'onClick'");
    target.flRoot = Utils.castView(view, R.id.root, "field 'flRoot'", FrameLayout.class);
    flRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSmallGiftView = Utils.findRequiredViewAsType(source, R.id.small_gift_view, "field 'mSmallGiftView'", SmallGiftShowView.class);
    target.tvSunshimeTips = Utils.findRequiredViewAsType(source, R.id.tv_sunshine_tips, "field 'tvSunshimeTips'", TextView.class);
    // The private-chat button must be a BridgeView in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_private_chat, "field 'mPrivateChatBtn' and method 'onClick'");
    target.mPrivateChatBtn = Utils.castView(view, R.id.iv_private_chat, "field 'mPrivateChatBtn'", BridgeView.class);
    privateChatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The gift card container and its image are bound only as fields. The close icon after them is
    // clickable.
    target.rlGiftCard = Utils.findRequiredViewAsType(source, R.id.rl_gift_card, "field 'rlGiftCard'", RelativeLayout.class);
    target.ivGiftCard = Utils.findRequiredViewAsType(source, R.id.iv_gift_card, "field 'ivGiftCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_gift_close, "field 'ivGiftClosed' and method 'onClick'");
    target.ivGiftClosed = Utils.castView(view, R.id.iv_gift_close, "field 'ivGiftClosed'", ImageView.class);
    ivGiftClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSunshineTips = Utils.findRequiredViewAsType(source, R.id.ll_sunshine_tips, "field 'llSunshineTips'", LinearLayout.class);
    target.llGiftSendNum = Utils.findRequiredViewAsType(source, R.id.gift_send_num, "field 'llGiftSendNum'", LinearLayout.class);
    // The count text and its rl_gift_send_num container both have listeners, so a tap reaches
    // onClick with whichever of the two ids received it.
    view = Utils.findRequiredView(source, R.id.tv_send_num, "field 'tvGiftNum' and method 'onClick'");
    target.tvGiftNum = Utils.castView(view, R.id.tv_send_num, "field 'tvGiftNum'", TextView.class);
    tvGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The gift-count input field is bound without a listener, so the fragment has to read its text
    // itself.
    target.edtGiftNum = Utils.findRequiredViewAsType(source, R.id.et_gift_num, "field 'edtGiftNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_gift_send_num, "field 'rlGiftSendNum' and method 'onClick'");
    target.rlGiftSendNum = Utils.castView(view, R.id.rl_gift_send_num, "field 'rlGiftSendNum'", RelativeLayout.class);
    rlGiftSendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The room number text and the mark image are bound only as fields.
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.ivWxMark = Utils.findRequiredViewAsType(source, R.id.iv_wx_mark, "field 'ivWxMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_moreAnchor, "field 'ivMoreAnchor' and method 'onClick'");
    target.ivMoreAnchor = Utils.castView(view, R.id.iv_moreAnchor, "field 'ivMoreAnchor'", ImageView.class);
    ivMoreAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ad container is clickable, while the ad text image inside it, bound earlier, has no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_ads, "field 'rlAds' and method 'onClick'");
    target.rlAds = Utils.castView(view, R.id.rl_ads, "field 'rlAds'", RelativeLayout.class);
    rlAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four gift animation views are bound only as fields, each cast to its own view class.
    target.worldGiftView = Utils.findRequiredViewAsType(source, R.id.word_gift_view, "field 'worldGiftView'", WorldGiftView.class);
    target.worldTitleView = Utils.findRequiredViewAsType(source, R.id.word_title_view, "field 'worldTitleView'", WorldTitleView.class);
    target.giftSVGAView = Utils.findRequiredViewAsType(source, R.id.svga_giftview, "field 'giftSVGAView'", GiftSVGAView.class);
    target.giftAnimalMiddleView = Utils.findRequiredViewAsType(source, R.id.gift_animal_middle, "field 'giftAnimalMiddleView'", GiftAnimalMiddleView.class);
    // The last view that is both a field and clickable, wired like the others.
    view = Utils.findRequiredView(source, R.id.ivSolnotorDownload, "field 'ivSolnotorDownload' and method 'onClick'");
    target.ivSolnotorDownload = Utils.castView(view, R.id.ivSolnotorDownload, "field 'ivSolnotorDownload'", ImageView.class);
    ivSolnotorDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment has no field for iv_gift_pop, so only a listener is attached. The description
    // names just the method, and an error for a missing id refers to 'onClick'.
    view = Utils.findRequiredView(source, R.id.iv_gift_pop, "method 'onClick'");
    ivGiftPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it. It throws if the binding is already cleared, nulls
   * the fragment's fields, then detaches the listeners and drops the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these 38 fields are nulled, the fragment must not use any of them until it is bound
    // again.
    target.mHeartPanel = null;
    target.civHead = null;
    target.tvNickname = null;
    target.tvViewerCount = null;
    target.llConcern = null;
    target.ivFlowerLive = null;
    target.ivFansRank = null;
    target.ivClose = null;
    target.ivViewer = null;
    target.ivChat = null;
    target.rpvSunProgress = null;
    target.ivSunshine = null;
    target.tvSunnum = null;
    target.ivOtherOperate = null;
    target.mInputView = null;
    target.ivAct = null;
    target.ivAdsText = null;
    target.flRoot = null;
    target.mSmallGiftView = null;
    target.tvSunshimeTips = null;
    target.mPrivateChatBtn = null;
    target.rlGiftCard = null;
    target.ivGiftCard = null;
    target.ivGiftClosed = null;
    target.llSunshineTips = null;
    target.llGiftSendNum = null;
    target.tvGiftNum = null;
    target.edtGiftNum = null;
    target.rlGiftSendNum = null;
    target.tvRoomNum = null;
    target.ivWxMark = null;
    target.ivMoreAnchor = null;
    target.rlAds = null;
    target.worldGiftView = null;
    target.worldTitleView = null;
    target.giftSVGAView = null;
    target.giftAnimalMiddleView = null;
    target.ivSolnotorDownload = null;

    // Setting the listener to null stops each view from calling back into the fragment. The stored
    // View is then released.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    llConcernView.setOnClickListener(null);
    llConcernView = null;
    ivFlowerLiveView.setOnClickListener(null);
    ivFlowerLiveView = null;
    ivFansRankView.setOnClickListener(null);
    ivFansRankView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivViewerView.setOnClickListener(null);
    ivViewerView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    ivSunshineView.setOnClickListener(null);
    ivSunshineView = null;
    ivOtherOperateView.setOnClickListener(null);
    ivOtherOperateView = null;
    ivActView.setOnClickListener(null);
    ivActView = null;
    flRootView.setOnClickListener(null);
    flRootView = null;
    privateChatBtnView.setOnClickListener(null);
    privateChatBtnView = null;
    ivGiftClosedView.setOnClickListener(null);
    ivGiftClosedView = null;
    tvGiftNumView.setOnClickListener(null);
    tvGiftNumView = null;
    rlGiftSendNumView.setOnClickListener(null);
    rlGiftSendNumView = null;
    ivMoreAnchorView.setOnClickListener(null);
    ivMoreAnchorView = null;
    rlAdsView.setOnClickListener(null);
    rlAdsView = null;
    ivSolnotorDownloadView.setOnClickListener(null);
    ivSolnotorDownloadView = null;
    // iv_gift_pop's listener is removed through its stored view, because the fragment never held
    // it.
    ivGiftPopView.setOnClickListener(null);
    ivGiftPopView = null;

    // Cleared last, so a later unbind call fails the null check at the top.
    this.target = null;
  }
}
