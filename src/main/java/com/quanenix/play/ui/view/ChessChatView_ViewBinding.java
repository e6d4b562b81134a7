/*
 * Binds ChessChatView's ten views through ButterKnife's internal helpers. It writes into the
 * view's package-private fields and wires the again, refuse and accept views so that each one
 * calls the view's onClick(View). The binding keeps its own references to those three clickable
 * views, so unbind can detach their listeners after the fields on the target have been cleared.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChessChatView_ViewBinding<T extends ChessChatView> implements Unbinder {
  protected T target;

  private View mTvDsqAgainView;

  private View mTvDsqRefuseView;

  private View mTvDsqAcceptView;

  /**
   * The lookups use helpers named findRequiredView and findRequiredViewAsType. Each one carries a
   * description of the field, or the field and method, it serves.
   */
  @UiThread
  public ChessChatView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are fetched and cast in one step. The three clickable views
    // are first fetched as plain Views so the same reference can take a listener and also be cast
    // into the field.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_dsq_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_dsq_result, "field 'mTvStatus'", TextView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_dsp_result, "field 'mIvResult'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_dsq_again, "field 'mTvDsqAgain' and method 'onClick'");
    target.mTvDsqAgain = Utils.castView(view, R.id.tv_dsq_again, "field 'mTvDsqAgain'", TextView.class);
    mTvDsqAgainView = view;
    // DebouncingOnClickListener wraps the call, and all three listeners forward to the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlDoAction = Utils.findRequiredViewAsType(source, R.id.ll_do_action, "field 'mLlDoAction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dsq_refuse, "field 'mTvDsqRefuse' and method 'onClick'");
    target.mTvDsqRefuse = Utils.castView(view, R.id.tv_dsq_refuse, "field 'mTvDsqRefuse'", TextView.class);
    mTvDsqRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dsq_accept, "field 'mTvDsqAccept' and method 'onClick'");
    target.mTvDsqAccept = Utils.castView(view, R.id.tv_dsq_accept, "field 'mTvDsqAccept'", TextView.class);
    mTvDsqAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutDsp = Utils.findRequiredViewAsType(source, R.id.layout_dsp, "field 'mLayoutDsp'", LinearLayout.class);
    target.mCdTimeView = Utils.findRequiredViewAsType(source, R.id.cd_time_view, "field 'mCdTimeView'", CountdownView.class);
    target.mFlStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'mFlStatus'", FrameLayout.class);
  }

  /**
   * Nulls every bound field on the target, then removes the three listeners, then drops the
   * target. A second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivHead = null;
    target.mTvStatus = null;
    target.mIvResult = null;
    target.mTvDsqAgain = null;
    target.mLlDoAction = null;
    target.mTvDsqRefuse = null;
    target.mTvDsqAccept = null;
    target.mLayoutDsp = null;
    target.mCdTimeView = null;
    target.mFlStatus = null;

    mTvDsqAgainView.setOnClickListener(null);
    mTvDsqAgainView = null;
    mTvDsqRefuseView.setOnClickListener(null);
    mTvDsqRefuseView = null;
    mTvDsqAcceptView.setOnClickListener(null);
    mTvDsqAcceptView = null;

    this.target = null;
  }
}
