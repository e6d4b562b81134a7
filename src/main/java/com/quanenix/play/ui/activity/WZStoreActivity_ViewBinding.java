/*
 * Connects WZStoreActivity's annotated fields to views found under the given root. Three of them,
 * the arrow, the text beside the wanzi count and the return icon, also get click listeners that
 * forward to the activity's onClick. Each lookup is by id and expected class, and a missing or
 * mistyped view fails with a message naming the field. unbind nulls every field, detaches the
 * three listeners and clears the target, and may be called only once per binding.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.VerticalViewPager;

public class WZStoreActivity_ViewBinding<T extends WZStoreActivity> implements Unbinder {

    /**
     * Set to null by unbind and checked there so a second call throws.
     */
    protected T target;
    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View ivArrowView;
    private View tvChangeLwView;
    private View ivReturnView;

    @UiThread
    public WZStoreActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.tvWanziNm = Utils.findRequiredViewAsType(view, R.id.tv_wanzi_nm, "field 'tvWanziNm'",
                TextView.class);
        View view1;
        // The lookup is split into find then cast so the same view can be both stored in the field
        // and given a listener.
        view1 = Utils.findRequiredView(view, R.id.iv_arrow, "field 'ivArrow' and method 'onClick'");
        target.ivArrow = Utils.castView(view1, R.id.iv_arrow, "field 'ivArrow'",
                ImageView.class);
        ivArrowView = view1;
        // The debouncing wrapper drops a second click arriving before the first one's frame ends,
        // so a quick double tap does not open BackPackActivity twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(view, R.id.tv_change_lw, "field 'tvChangeLw' and method 'onClick'");
        target.tvChangeLw = Utils.castView(view2, R.id.tv_change_lw, "field 'tvChangeLw'",
                TextView.class);
        tvChangeLwView = view2;
        // Shares the activity's onClick with the arrow, which dispatches on the view id, so both
        // open the same screen.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(view, R.id.iv_return, "field 'mIvReturn' and method 'onClick'");
        target.mIvReturn = Utils.castView(view3, R.id.iv_return, "field 'mIvReturn'",
                ImageView.class);
        ivReturnView = view3;
        // The return icon's click reaches the same onClick, whose iv_return case finishes the
        // activity.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are fields only, with no click handling; the radio group and pager
        // get their listeners in the activity itself.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'",
                TextView.class);
        target.mTvZsNum = Utils.findRequiredViewAsType(view, R.id.tv_zs_num, "field 'mTvZsNum'",
                TextView.class);
        target.mRbEquitment = Utils.findRequiredViewAsType(view, R.id.rb_equitment, "field 'mRbEquitment'",
                RadioButton.class);
        target.mRbExchange = Utils.findRequiredViewAsType(view, R.id.rb_exchange, "field 'mRbExchange'",
                RadioButton.class);
        target.mRbGroup = Utils.findRequiredViewAsType(view, R.id.rb_group, "field 'mRbGroup'",
                RadioGroup.class);
        target.mActionTv = Utils.findRequiredViewAsType(view, R.id.action_tv, "field 'mActionTv'",
                TextView.class);
        target.mVerticalViewpager = Utils.findRequiredViewAsType(view, R.id.vertical_viewpager, "field 'mVerticalViewpager'",
                VerticalViewPager.class);
        target.mRbWidget = Utils.findRequiredViewAsType(view, R.id.rb_widget, "field 'mRbWidget'",
                RadioButton.class);
        target.mRbDrawboard = Utils.findRequiredViewAsType(view, R.id.rb_drawboard, "field 'mRbDrawboard'",
                RadioButton.class);
        target.mRbRecharge = Utils.findRequiredViewAsType(view, R.id.rb_recharge, "field 'mRbRecharge'",
                RadioButton.class);
        target.mRbProp = Utils.findRequiredViewAsType(view, R.id.rb_prop, "field 'mRbProp'",
                RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings " +
                "already cleared.");

        target.tvWanziNm = null;
        target.ivArrow = null;
        target.tvChangeLw = null;
        target.mIvReturn = null;
        target.mTitleTv = null;
        target.mTvZsNum = null;
        target.mRbEquitment = null;
        target.mRbExchange = null;
        target.mRbGroup = null;
        target.mActionTv = null;
        target.mVerticalViewpager = null;
        target.mRbWidget = null;
        target.mRbDrawboard = null;
        target.mRbRecharge = null;
        target.mRbProp = null;

        // Removing the listeners stops these views from keeping the activity reachable after
        // unbinding.
        ivArrowView.setOnClickListener(null);
        ivArrowView = null;
        tvChangeLwView.setOnClickListener(null);
        tvChangeLwView = null;
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;

        this.target = null;
    }
}
