/*
 * Fills a DsqRankDialog's view fields from a source hierarchy and forwards clicks on the close
 * button to onViewClicked. Every lookup happens in the constructor, and each required view must
 * exist or construction fails. unbind clears the six fields, detaches the single click listener
 * and drops the target; it may run once, and a second call throws IllegalStateException.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DsqRankDialog_ViewBinding<T extends DsqRankDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the close button's listener.
   */
  private View view2131296367;

  @UiThread
  public DsqRankDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close_rank, "field 'mBtnCloseRank' and method 'onViewClicked'");
    target.mBtnCloseRank = Utils.castView(view, R.id.btn_close_rank, "field 'mBtnCloseRank'", Button.class);
    view2131296367 = view;
    // The click is debounced, and the clicked view is not passed on because onViewClicked takes no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'mTvLv'", TextView.class);
    target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnCloseRank = null;
    target.mTvRankNum = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mTvLv = null;
    target.mRvRank = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;

    this.target = null;
  }
}
