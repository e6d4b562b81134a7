/*
 * Connects a DouNiuGameFragment to the views of its inflated layout and to its click handling,
 * then undoes both. The constructor assigns the fragment's view fields by looking each id up in
 * the source view. For five buttons it also installs a debouncing click listener that forwards to
 * the fragment's single onClick method, and keeps its own reference to each button view. unbind
 * nulls all the fragment's view fields, detaches those five listeners through the saved references
 * and finally clears the target. The constructor runs once per inflated layout and unbind at most
 * once afterwards.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.CoinPanel;
import com.quanenix.play.ui.view.DNCardLeftLayout;
import com.quanenix.play.ui.view.DNCardRightLayout;
import com.quanenix.play.ui.view.DNHeaderLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DouNiuGameFragment_ViewBinding<T extends DouNiuGameFragment> implements Unbinder {
  /**
   * Held until unbind; the click listeners capture the constructor parameter instead, so they keep
   * calling the fragment until unbind removes them from the buttons.
   */
  protected T target;

  /**
   * The five button views are kept here, apart from the fragment's typed fields, so unbind can
   * remove their listeners even after those fields are nulled.
   */
  private View btnGiveupView;

  private View btnBipaiView;

  private View btnKanpaiView;

  private View btnXiazhuView;

  private View btnMoreView;

  /**
   * target is final because the anonymous listeners below capture it; source must already contain
   * every id looked up here.
   */
  @UiThread
  public DouNiuGameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain lookups throw IllegalStateException naming the field when an id is missing or the view
    // has another class, so a layout change that drops one of these views fails at bind time.
    target.mPanelGold = Utils.findRequiredViewAsType(source, R.id.panel_gold, "field 'mPanelGold'", CoinPanel.class);
    target.mTotleGoldTv = Utils.findRequiredViewAsType(source, R.id.totle_gold_tv, "field 'mTotleGoldTv'", TextView.class);
    target.mTvTzUser1 = Utils.findRequiredViewAsType(source, R.id.tv_tz_user1, "field 'mTvTzUser1'", TextView.class);
    target.mTvTzUser2 = Utils.findRequiredViewAsType(source, R.id.tv_tz_user2, "field 'mTvTzUser2'", TextView.class);
    target.mTvTzUser3 = Utils.findRequiredViewAsType(source, R.id.tv_tz_user3, "field 'mTvTzUser3'", TextView.class);
    target.mTvTzUser4 = Utils.findRequiredViewAsType(source, R.id.tv_tz_user4, "field 'mTvTzUser4'", TextView.class);
    target.mHeadLeftTop = Utils.findRequiredViewAsType(source, R.id.head_left_top, "field 'mHeadLeftTop'", DNHeaderLayout.class);
    target.mCardLeftTop = Utils.findRequiredViewAsType(source, R.id.card_left_top, "field 'mCardLeftTop'", DNCardLeftLayout.class);
    target.mLayoutUser1 = Utils.findRequiredViewAsType(source, R.id.layout_user1, "field 'mLayoutUser1'", LinearLayout.class);
    target.mCardLeftBottom = Utils.findRequiredViewAsType(source, R.id.card_left_bottom, "field 'mCardLeftBottom'", DNCardLeftLayout.class);
    target.mHeadLeftBottom = Utils.findRequiredViewAsType(source, R.id.head_left_bottom, "field 'mHeadLeftBottom'", DNHeaderLayout.class);
    target.mHeadRightTop = Utils.findRequiredViewAsType(source, R.id.head_right_top, "field 'mHeadRightTop'", DNHeaderLayout.class);
    target.mCardRightTop = Utils.findRequiredViewAsType(source, R.id.card_right_top, "field 'mCardRightTop'", DNCardRightLayout.class);
    target.mLayoutUser2 = Utils.findRequiredViewAsType(source, R.id.layout_user2, "field 'mLayoutUser2'", LinearLayout.class);
    target.mCardRightBottom = Utils.findRequiredViewAsType(source, R.id.card_right_bottom, "field 'mCardRightBottom'", DNCardRightLayout.class);
    target.mHeadRightBottom = Utils.findRequiredViewAsType(source, R.id.head_right_bottom, "field 'mHeadRightBottom'", DNHeaderLayout.class);
    target.mTvTzUserMe = Utils.findRequiredViewAsType(source, R.id.tv_tz_user_me, "field 'mTvTzUserMe'", TextView.class);
    target.mHeadMe = Utils.findRequiredViewAsType(source, R.id.head_me, "field 'mHeadMe'", DNHeaderLayout.class);
    // Reused scratch variable: each button is first found as a plain View so the same instance can
    // be cast into the fragment's field and also given a listener.
    View view;
    // The description names the method too, so a missing view reports both the field and the
    // onClick binding that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_giveup, "field 'mBtnGiveup' and method 'onClick'");
    // castView checks the found view against the field's declared class and throws
    // IllegalStateException on a mismatch.
    target.mBtnGiveup = Utils.castView(view, R.id.btn_giveup, "field 'mBtnGiveup'", LinearLayout.class);
    // Saved so unbind can clear this listener; the fragment's own field is nulled first and cannot
    // be used for that.
    btnGiveupView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread message, so a double tap delivers one onClick to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All five buttons call the same fragment method with the clicked view, so the fragment
        // must tell them apart by that view, for example by its id.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bipai, "field 'mBtnBipai' and method 'onClick'");
    target.mBtnBipai = Utils.castView(view, R.id.btn_bipai, "field 'mBtnBipai'", LinearLayout.class);
    btnBipaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kanpai, "field 'mBtnKanpai' and method 'onClick'");
    target.mBtnKanpai = Utils.castView(view, R.id.btn_kanpai, "field 'mBtnKanpai'", LinearLayout.class);
    btnKanpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xiazhu, "field 'mBtnXiazhu' and method 'onClick'");
    // Unlike the other four buttons this one is cast to TextView, so its layout element must be a
    // TextView or a subclass of it.
    target.mBtnXiazhu = Utils.castView(view, R.id.btn_xiazhu, "field 'mBtnXiazhu'", TextView.class);
    btnXiazhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", LinearLayout.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here on the lookups are plain field bindings with no listeners, so unbind only nulls
    // them.
    target.mGameTpTv = Utils.findRequiredViewAsType(source, R.id.game_tp_tv, "field 'mGameTpTv'", TextView.class);
    target.mMycard1 = Utils.findRequiredViewAsType(source, R.id.mycard_1, "field 'mMycard1'", ImageView.class);
    target.mMycard2 = Utils.findRequiredViewAsType(source, R.id.mycard_2, "field 'mMycard2'", ImageView.class);
    target.mMycard3 = Utils.findRequiredViewAsType(source, R.id.mycard_3, "field 'mMycard3'", ImageView.class);
    target.mMycard4 = Utils.findRequiredViewAsType(source, R.id.mycard_4, "field 'mMycard4'", ImageView.class);
    target.mMycard5 = Utils.findRequiredViewAsType(source, R.id.mycard_5, "field 'mMycard5'", ImageView.class);
    target.mCoinLayout = Utils.findRequiredViewAsType(source, R.id.coin_layout, "field 'mCoinLayout'", LinearLayout.class);
    target.mGold1 = Utils.findRequiredViewAsType(source, R.id.gold_1, "field 'mGold1'", ImageView.class);
    target.mGold2 = Utils.findRequiredViewAsType(source, R.id.gold_2, "field 'mGold2'", ImageView.class);
    target.mGold3 = Utils.findRequiredViewAsType(source, R.id.gold_3, "field 'mGold3'", ImageView.class);
    target.mGold4 = Utils.findRequiredViewAsType(source, R.id.gold_4, "field 'mGold4'", ImageView.class);
    target.mGold5 = Utils.findRequiredViewAsType(source, R.id.gold_5, "field 'mGold5'", ImageView.class);
    target.mStartLeft = Utils.findRequiredViewAsType(source, R.id.start_left, "field 'mStartLeft'", ImageView.class);
    target.mStartRight = Utils.findRequiredViewAsType(source, R.id.start_right, "field 'mStartRight'", ImageView.class);
    target.mStartIcon = Utils.findRequiredViewAsType(source, R.id.start_icon, "field 'mStartIcon'", ImageView.class);
    target.mStartView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'mStartView'", RelativeLayout.class);
    target.mIvBpLeftX = Utils.findRequiredViewAsType(source, R.id.iv_bp_left_x, "field 'mIvBpLeftX'", ImageView.class);
    target.mTvBpLeft = Utils.findRequiredViewAsType(source, R.id.tv_bp_left, "field 'mTvBpLeft'", TextView.class);
    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
    target.mIvBpRight = Utils.findRequiredViewAsType(source, R.id.iv_bp_right, "field 'mIvBpRight'", ImageView.class);
    target.mIvBpRightX = Utils.findRequiredViewAsType(source, R.id.iv_bp_right_x, "field 'mIvBpRightX'", ImageView.class);
    target.mTvBpRight = Utils.findRequiredViewAsType(source, R.id.tv_bp_right, "field 'mTvBpRight'", TextView.class);
    target.mIvVs = Utils.findRequiredViewAsType(source, R.id.iv_vs, "field 'mIvVs'", ImageView.class);
    target.mVsView = Utils.findRequiredViewAsType(source, R.id.vs_view, "field 'mVsView'", RelativeLayout.class);
    target.mTvCardme = Utils.findRequiredViewAsType(source, R.id.tv_cardme, "field 'mTvCardme'", TextView.class);
    target.mIvBpLeft = Utils.findRequiredViewAsType(source, R.id.iv_bp_left, "field 'mIvBpLeft'", ImageView.class);
    target.mMycardLayout = Utils.findRequiredViewAsType(source, R.id.mycard_layout, "field 'mMycardLayout'", LinearLayout.class);
    target.mLayoutMyopt = Utils.findRequiredViewAsType(source, R.id.layout_myopt, "field 'mLayoutMyopt'", LinearLayout.class);
    target.mDnMain = Utils.findRequiredViewAsType(source, R.id.dn_main, "field 'mDnMain'", FrameLayout.class);
    target.mTvRound = Utils.findRequiredViewAsType(source, R.id.tv_game_round, "field 'mTvRound'", TextView.class);
    target.mMainZuo = Utils.findRequiredViewAsType(source, R.id.main_zuo, "field 'mMainZuo'", RelativeLayout.class);
    target.mBpLeftHead = Utils.findRequiredViewAsType(source, R.id.bp_left_head, "field 'mBpLeftHead'", CircleImageView.class);
    target.mBpRightHead = Utils.findRequiredViewAsType(source, R.id.bp_right_head, "field 'mBpRightHead'", CircleImageView.class);
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", LinearLayout.class);
  }

  /**
   * Order matters: view fields are cleared first, then the five listeners are removed through the
   * saved views, then target is dropped, which makes a second call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double call, which would otherwise reach the already-nulled button views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPanelGold = null;
    target.mTotleGoldTv = null;
    target.mTvTzUser1 = null;
    target.mTvTzUser2 = null;
    target.mTvTzUser3 = null;
    target.mTvTzUser4 = null;
    target.mHeadLeftTop = null;
    target.mCardLeftTop = null;
    target.mLayoutUser1 = null;
    target.mCardLeftBottom = null;
    target.mHeadLeftBottom = null;
    target.mHeadRightTop = null;
    target.mCardRightTop = null;
    target.mLayoutUser2 = null;
    target.mCardRightBottom = null;
    target.mHeadRightBottom = null;
    target.mTvTzUserMe = null;
    target.mHeadMe = null;
    // Nulling these fields does not detach their listeners; that happens below through the saved
    // button views.
    target.mBtnGiveup = null;
    target.mBtnBipai = null;
    target.mBtnKanpai = null;
    target.mBtnXiazhu = null;
    target.mBtnMore = null;
    target.mGameTpTv = null;
    target.mMycard1 = null;
    target.mMycard2 = null;
    target.mMycard3 = null;
    target.mMycard4 = null;
    target.mMycard5 = null;
    target.mCoinLayout = null;
    target.mGold1 = null;
    target.mGold2 = null;
    target.mGold3 = null;
    target.mGold4 = null;
    target.mGold5 = null;
    target.mStartLeft = null;
    target.mStartRight = null;
    target.mStartIcon = null;
    target.mStartView = null;
    target.mIvBpLeftX = null;
    target.mTvBpLeft = null;
    target.mIvSplash = null;
    target.mIvBpRight = null;
    target.mIvBpRightX = null;
    target.mTvBpRight = null;
    target.mIvVs = null;
    target.mVsView = null;
    target.mTvCardme = null;
    target.mIvBpLeft = null;
    target.mMycardLayout = null;
    target.mLayoutMyopt = null;
    target.mDnMain = null;
    target.mTvRound = null;
    target.mMainZuo = null;
    target.mBpLeftHead = null;
    target.mBpRightHead = null;
    target.mLayoutBg = null;

    // Removing each listener releases the anonymous listener and, through it, the captured
    // fragment, which the button views would otherwise still reference after the fields are
    // nulled.
    btnGiveupView.setOnClickListener(null);
    btnGiveupView = null;
    btnBipaiView.setOnClickListener(null);
    btnBipaiView = null;
    btnKanpaiView.setOnClickListener(null);
    btnKanpaiView = null;
    btnXiazhuView.setOnClickListener(null);
    btnXiazhuView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;

    // Cleared last so the guard above rejects any further unbind.
    this.target = null;
  }
}
