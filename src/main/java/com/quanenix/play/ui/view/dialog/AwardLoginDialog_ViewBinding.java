/*
 * Connects an AwardLoginDialog to its inflated layout with ButterKnife. The constructor finds ten
 * views under source, checks each against its expected class and assigns it to the target's field.
 * Clicks on the get-award, close and double-award buttons are routed to the target's onClick.
 * Those three buttons are kept so that unbind can clear every field and remove their listeners,
 * and unbind may be called only once.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AwardLoginDialog_ViewBinding<T extends AwardLoginDialog> implements Unbinder {
  protected T target;

  private View view2131296415;

  private View view2131296366;

  private View view2131296383;

  @UiThread
  public AwardLoginDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes these lookups throw, so the layout and the
    // field types must stay in step.
    target.mTvAwardTitle = Utils.findRequiredViewAsType(source, R.id.tv_award_title, "field 'mTvAwardTitle'", TextView.class);
    target.mTvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'mTvLoginTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_award, "field 'mBtnGetAward' and method 'onClick'");
    target.mBtnGetAward = Utils.castView(view, R.id.btn_get_award, "field 'mBtnGetAward'", Button.class);
    view2131296415 = view;
    // All three click handlers call the same onClick, which chooses the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'mRvReward'", RecyclerView.class);
    target.mTvTologinAward = Utils.findRequiredViewAsType(source, R.id.tv_tologin_award, "field 'mTvTologinAward'", TextView.class);
    // The field is typed LinearLayout, so the view with id iv_award must be a LinearLayout or
    // binding fails.
    target.mLayoutAward = Utils.findRequiredViewAsType(source, R.id.iv_award, "field 'mLayoutAward'", LinearLayout.class);
    target.mLayoutAwardMain = Utils.findRequiredViewAsType(source, R.id.layout_award_main, "field 'mLayoutAwardMain'", RelativeLayout.class);
    target.mTvAwardGold = Utils.findRequiredViewAsType(source, R.id.tv_award_gold, "field 'mTvAwardGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_double_award, "field 'mBtnDoubleAward' and method 'onClick'");
    target.mBtnDoubleAward = Utils.castView(view, R.id.btn_double_award, "field 'mBtnDoubleAward'", Button.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is read, checked and cleared first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAwardTitle = null;
    target.mTvLoginTip = null;
    target.mBtnGetAward = null;
    target.mRvReward = null;
    target.mTvTologinAward = null;
    target.mLayoutAward = null;
    target.mLayoutAwardMain = null;
    target.mTvAwardGold = null;
    target.mBtnClose = null;
    target.mBtnDoubleAward = null;

    // Removing the listeners drops the handlers' references to target, which were captured during
    // binding.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
