/*
 * Binds a WolfCatheticView to the child views of the layout it was inflated from, and later undoes
 * that binding. The constructor looks up each required child by id under source, casts it and
 * stores it in the matching target field. Twenty of those children also get a debounced click
 * listener that forwards to target.onClick(v), and the binding keeps its own reference to each of
 * them. unbind clears the target fields, then detaches those listeners and drops the references,
 * and finally forgets the target, so it can succeed only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * The type bound T lets subclasses of WolfCatheticView reuse this binding. Because this class
 * writes target.mIvAuto and the other fields directly from another class, those fields cannot be
 * private in the target.
 */
public class WolfCatheticView_ViewBinding<T extends WolfCatheticView> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. A null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from this view even after target.mIvAuto has
   * been cleared.
   */
  private View ivAutoView;

  /**
   * Must run on the UI thread. If any id is absent from source, or the view found is not of the
   * expected class, Utils throws IllegalStateException with a message naming the field from the
   * string argument, and the fields set before that point stay set.
   */
  @UiThread
  public WolfCatheticView_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable child: it holds the found view just long enough to cast it, keep
    // it in this binding and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_auto, "field 'mIvAuto' and method 'onClick'");
    // castView checks the view against ImageView. The id is passed again only so that a mismatch
    // message can name it.
    target.mIvAuto = Utils.castView(view, R.id.iv_auto, "field 'mIvAuto'", ImageView.class);
    ivAutoView = view;
    // Every clickable child forwards to the same target.onClick with the tapped view, so onClick
    // must tell them apart by v.getId(). For example, tapping tv_add_two passes that TextView,
    // whose id is R.id.tv_add_two. The debouncing listener drops repeated clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same find, cast, keep and listen sequence as for iv_auto repeats for the five wolf
    // images, five wolf texts, five wolf buttons and four add texts. Each block also fills the
    // matching private View field that unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_wolf_one, "field 'mIvWolfOne' and method 'onClick'");
    target.mIvWolfOne = Utils.castView(view, R.id.iv_wolf_one, "field 'mIvWolfOne'", ImageView.class);
    ivWolfOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wolf_two, "field 'mIvWolfTwo' and method 'onClick'");
    target.mIvWolfTwo = Utils.castView(view, R.id.iv_wolf_two, "field 'mIvWolfTwo'", ImageView.class);
    ivWolfTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wolf_three, "field 'mIvWolfThree' and method 'onClick'");
    target.mIvWolfThree = Utils.castView(view, R.id.iv_wolf_three, "field 'mIvWolfThree'", ImageView.class);
    ivWolfThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wolf_four, "field 'mIvWolfFour' and method 'onClick'");
    target.mIvWolfFour = Utils.castView(view, R.id.iv_wolf_four, "field 'mIvWolfFour'", ImageView.class);
    ivWolfFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wolf_five, "field 'mIvWolfFive' and method 'onClick'");
    target.mIvWolfFive = Utils.castView(view, R.id.iv_wolf_five, "field 'mIvWolfFive'", ImageView.class);
    ivWolfFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wolf_one, "field 'mTvWolfOne' and method 'onClick'");
    target.mTvWolfOne = Utils.castView(view, R.id.tv_wolf_one, "field 'mTvWolfOne'", TextView.class);
    tvWolfOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wolf_two, "field 'mTvWolfTwo' and method 'onClick'");
    target.mTvWolfTwo = Utils.castView(view, R.id.tv_wolf_two, "field 'mTvWolfTwo'", TextView.class);
    tvWolfTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wolf_three, "field 'mTvWolfThree' and method 'onClick'");
    target.mTvWolfThree = Utils.castView(view, R.id.tv_wolf_three, "field 'mTvWolfThree'", TextView.class);
    tvWolfThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wolf_four, "field 'mTvWolfFour' and method 'onClick'");
    target.mTvWolfFour = Utils.castView(view, R.id.tv_wolf_four, "field 'mTvWolfFour'", TextView.class);
    tvWolfFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wolf_five, "field 'mTvWolfFive' and method 'onClick'");
    target.mTvWolfFive = Utils.castView(view, R.id.tv_wolf_five, "field 'mTvWolfFive'", TextView.class);
    tvWolfFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five are cast to ImageButton, unlike the ImageView and TextView children above, so the
    // layout must declare them as ImageButton or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_wolf_one, "field 'mBtnWolfOne' and method 'onClick'");
    target.mBtnWolfOne = Utils.castView(view, R.id.btn_wolf_one, "field 'mBtnWolfOne'", ImageButton.class);
    btnWolfOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wolf_two, "field 'mBtnWolfTwo' and method 'onClick'");
    target.mBtnWolfTwo = Utils.castView(view, R.id.btn_wolf_two, "field 'mBtnWolfTwo'", ImageButton.class);
    btnWolfTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wolf_three, "field 'mBtnWolfThree' and method 'onClick'");
    target.mBtnWolfThree = Utils.castView(view, R.id.btn_wolf_three, "field 'mBtnWolfThree'", ImageButton.class);
    btnWolfThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wolf_four, "field 'mBtnWolfFour' and method 'onClick'");
    target.mBtnWolfFour = Utils.castView(view, R.id.btn_wolf_four, "field 'mBtnWolfFour'", ImageButton.class);
    btnWolfFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wolf_five, "field 'mBtnWolfFive' and method 'onClick'");
    target.mBtnWolfFive = Utils.castView(view, R.id.btn_wolf_five, "field 'mBtnWolfFive'", ImageButton.class);
    btnWolfFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_one, "field 'mTvAddOne' and method 'onClick'");
    target.mTvAddOne = Utils.castView(view, R.id.tv_add_one, "field 'mTvAddOne'", TextView.class);
    tvAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_two, "field 'mTvAddTwo' and method 'onClick'");
    target.mTvAddTwo = Utils.castView(view, R.id.tv_add_two, "field 'mTvAddTwo'", TextView.class);
    tvAddTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_three, "field 'mTvAddThree' and method 'onClick'");
    target.mTvAddThree = Utils.castView(view, R.id.tv_add_three, "field 'mTvAddThree'", TextView.class);
    tvAddThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_four, "field 'mTvAddFour' and method 'onClick'");
    target.mTvAddFour = Utils.castView(view, R.id.tv_add_four, "field 'mTvAddFour'", TextView.class);
    tvAddFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These six views get no click listener, so one findRequiredViewAsType call both finds and
    // casts each of them, and no private View reference is kept for unbind.
    target.mIvLockBg = Utils.findRequiredViewAsType(source, R.id.iv_lock_bg, "field 'mIvLockBg'", ImageView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    target.mTvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'mTvLock'", TextView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mLlAddCoins = Utils.findRequiredViewAsType(source, R.id.ll_add_coins, "field 'mLlAddCoins'", LinearLayout.class);
  }

  /**
   * One field per clickable child, each written once by the constructor and read by unbind to
   * detach that child's listener.
   */
  private View ivWolfOneView;

  private View ivWolfTwoView;

  private View ivWolfThreeView;

  private View ivWolfFourView;

  private View ivWolfFiveView;

  private View tvWolfOneView;

  private View tvWolfTwoView;

  private View tvWolfThreeView;

  private View tvWolfFourView;

  private View tvWolfFiveView;

  private View btnWolfOneView;

  private View btnWolfTwoView;

  private View btnWolfThreeView;

  private View btnWolfFourView;

  private View btnWolfFiveView;

  private View tvAddOneView;

  private View tvAddTwoView;

  private View tvAddThreeView;

  private View tvAddFourView;

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clears below use the same reference.
    T target = this.target;
    // A second call finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, including the six views without listeners, so the
    // target holds no view references after unbinding.
    target.mIvAuto = null;
    target.mIvWolfOne = null;
    target.mIvWolfTwo = null;
    target.mIvWolfThree = null;
    target.mIvWolfFour = null;
    target.mIvWolfFive = null;
    target.mTvWolfOne = null;
    target.mTvWolfTwo = null;
    target.mTvWolfThree = null;
    target.mTvWolfFour = null;
    target.mTvWolfFive = null;
    target.mBtnWolfOne = null;
    target.mBtnWolfTwo = null;
    target.mBtnWolfThree = null;
    target.mBtnWolfFour = null;
    target.mBtnWolfFive = null;
    target.mTvAddOne = null;
    target.mTvAddTwo = null;
    target.mTvAddThree = null;
    target.mTvAddFour = null;
    target.mIvLockBg = null;
    target.mIvLock = null;
    target.mTvLock = null;
    target.mIvResult = null;
    target.mTvResult = null;
    target.mLlAddCoins = null;

    // Removing each listener drops the anonymous class's reference to target, which the view would
    // otherwise keep alive.
    ivAutoView.setOnClickListener(null);
    ivAutoView = null;
    ivWolfOneView.setOnClickListener(null);
    ivWolfOneView = null;
    ivWolfTwoView.setOnClickListener(null);
    ivWolfTwoView = null;
    ivWolfThreeView.setOnClickListener(null);
    ivWolfThreeView = null;
    ivWolfFourView.setOnClickListener(null);
    ivWolfFourView = null;
    ivWolfFiveView.setOnClickListener(null);
    ivWolfFiveView = null;
    tvWolfOneView.setOnClickListener(null);
    tvWolfOneView = null;
    tvWolfTwoView.setOnClickListener(null);
    tvWolfTwoView = null;
    tvWolfThreeView.setOnClickListener(null);
    tvWolfThreeView = null;
    tvWolfFourView.setOnClickListener(null);
    tvWolfFourView = null;
    tvWolfFiveView.setOnClickListener(null);
    tvWolfFiveView = null;
    btnWolfOneView.setOnClickListener(null);
    btnWolfOneView = null;
    btnWolfTwoView.setOnClickListener(null);
    btnWolfTwoView = null;
    btnWolfThreeView.setOnClickListener(null);
    btnWolfThreeView = null;
    btnWolfFourView.setOnClickListener(null);
    btnWolfFourView = null;
    btnWolfFiveView.setOnClickListener(null);
    btnWolfFiveView = null;
    tvAddOneView.setOnClickListener(null);
    tvAddOneView = null;
    tvAddTwoView.setOnClickListener(null);
    tvAddTwoView = null;
    tvAddThreeView.setOnClickListener(null);
    tvAddThreeView = null;
    tvAddFourView.setOnClickListener(null);
    tvAddFourView = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
