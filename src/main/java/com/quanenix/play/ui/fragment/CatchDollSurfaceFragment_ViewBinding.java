/*
 * Links CatchDollSurfaceFragment's view fields to the views of an inflated layout, and undoes that
 * link. The constructor looks up each view by id, checks its type, stores it in the fragment, and
 * for clickable views keeps a private reference and attaches a debouncing listener that forwards
 * to the fragment's onViewClicked. unbind nulls the fragment's fields and detaches every listener;
 * it can run only once per binding.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.CatchDollSurfaceLayout;
import com.quanenix.play.ui.view.UnInterpRecylerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CatchDollSurfaceFragment_ViewBinding<T extends CatchDollSurfaceFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  protected T target;

  /**
   * These private references let unbind remove the listeners after the fragment's own fields have
   * been cleared.
   */
  private View viewExchangeCamera;

  private View viewPlayingHead;

  private View viewHeadOne;

  private View viewHeadTwo;

  private View viewHeadThree;

  private View viewGetcoin;

  private View viewGetcoinClose;

  @UiThread
  public CatchDollSurfaceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exchange_camera, "field 'mBtnExchangeCamera' and method 'onViewClicked'");
    target.mBtnExchangeCamera = Utils.castView(view, R.id.btn_exchange_camera, "field 'mBtnExchangeCamera'", ImageButton.class);
    viewExchangeCamera = view;
    // Repeated clicks are debounced before being forwarded to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that take no click are looked up and cast in one step, and no reference to them is
    // kept here.
    target.mTvPlayingNickname = Utils.findRequiredViewAsType(source, R.id.tv_playing_nickname, "field 'mTvPlayingNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_playing_head, "field 'mIvPlayingHead' and method 'onViewClicked'");
    target.mIvPlayingHead = Utils.castView(view, R.id.iv_playing_head, "field 'mIvPlayingHead'", ImageView.class);
    viewPlayingHead = view;
    // Clicks on this view and on the three head images also reach onViewClicked, whose switch acts
    // only on the ids it lists.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_one, "field 'mIvHeadOne' and method 'onViewClicked'");
    target.mIvHeadOne = Utils.castView(view, R.id.iv_head_one, "field 'mIvHeadOne'", CircleImageView.class);
    viewHeadOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_two, "field 'mIvHeadTwo' and method 'onViewClicked'");
    target.mIvHeadTwo = Utils.castView(view, R.id.iv_head_two, "field 'mIvHeadTwo'", CircleImageView.class);
    viewHeadTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_three, "field 'mIvHeadThree' and method 'onViewClicked'");
    target.mIvHeadThree = Utils.castView(view, R.id.iv_head_three, "field 'mIvHeadThree'", CircleImageView.class);
    viewHeadThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMoreTip = Utils.findRequiredViewAsType(source, R.id.tv_more_tip, "field 'mTvMoreTip'", TextView.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'mRvChat'", UnInterpRecylerView.class);
    target.mTvSurface1 = Utils.findRequiredViewAsType(source, R.id.tv_surface1, "field 'mTvSurface1'", TextureView.class);
    target.mTvSurface2 = Utils.findRequiredViewAsType(source, R.id.tv_surface2, "field 'mTvSurface2'", TextureView.class);
    target.mLayoutPlaying = Utils.findRequiredViewAsType(source, R.id.layout_playing, "field 'mLayoutPlaying'", LinearLayout.class);
    target.mTvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
    target.mSurfaceMain = Utils.findRequiredViewAsType(source, R.id.surface_main, "field 'mSurfaceMain'", CatchDollSurfaceLayout.class);
    target.mFlGetcoin = Utils.findRequiredViewAsType(source, R.id.fl_getcoin, "field 'mFlGetcoin'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_getcoin, "field 'mIvGetcoin' and method 'onViewClicked'");
    target.mIvGetcoin = Utils.castView(view, R.id.iv_getcoin, "field 'mIvGetcoin'", ImageView.class);
    viewGetcoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_getcoin_close, "field 'mIvGetcoinClose' and method 'onViewClicked'");
    target.mIvGetcoinClose = Utils.castView(view, R.id.iv_getcoin_close, "field 'mIvGetcoinClose'", ImageView.class);
    viewGetcoinClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views after they are destroyed.
    target.mBtnExchangeCamera = null;
    target.mTvPlayingNickname = null;
    target.mIvPlayingHead = null;
    target.mIvHeadOne = null;
    target.mIvHeadTwo = null;
    target.mIvHeadThree = null;
    target.mTvMoreTip = null;
    target.mRvChat = null;
    target.mTvSurface1 = null;
    target.mTvSurface2 = null;
    target.mLayoutPlaying = null;
    target.mTvPlayerNum = null;
    target.mSurfaceMain = null;
    target.mFlGetcoin = null;
    target.mIvGetcoin = null;
    target.mIvGetcoinClose = null;

    // Detaching the listeners breaks the link from each view back to the target through the
    // anonymous listener.
    viewExchangeCamera.setOnClickListener(null);
    viewExchangeCamera = null;
    viewPlayingHead.setOnClickListener(null);
    viewPlayingHead = null;
    viewHeadOne.setOnClickListener(null);
    viewHeadOne = null;
    viewHeadTwo.setOnClickListener(null);
    viewHeadTwo = null;
    viewHeadThree.setOnClickListener(null);
    viewHeadThree = null;
    viewGetcoin.setOnClickListener(null);
    viewGetcoin = null;
    viewGetcoinClose.setOnClickListener(null);
    viewGetcoinClose = null;

    // Clearing target marks this binding as used, so any later unbind throws.
    this.target = null;
  }
}
