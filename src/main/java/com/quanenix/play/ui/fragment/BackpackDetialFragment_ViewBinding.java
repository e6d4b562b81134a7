/*
 * Binds BackpackDetialFragment to its layout. The constructor finds each view by id in the
 * inflated source, casts it and assigns it to the fragment's field. It also attaches debounced
 * click listeners to iv_drawbg and btn_to_use that forward to the fragment's onClick. unbind
 * reverses this and may run only once.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.WidgetHeadView;

/**
 * The type parameter lets the same binding serve subclasses of the fragment.
 */
public class BackpackDetialFragment_ViewBinding<T extends BackpackDetialFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as cleared.
     */
    protected T target;
    /**
     * The views that carry listeners are kept here so that unbind can detach the listeners after
     * the fragment's fields are nulled.
     */
    private View ivDrawbgView;
    private View btnToUseView;

    @UiThread
    public BackpackDetialFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view has a different type, and the exception
        // names the field given in the description string.
        target.mRlvDetail = Utils.findRequiredViewAsType(source, R.id.rlv_detail, "field 'mRlvDetail'", RecyclerView.class);
        target.mWidgetHead = Utils.findRequiredViewAsType(source, R.id.widget_head, "field 'mWidgetHead'", WidgetHeadView.class);
        // The view is fetched once and then cast, because it serves both as a field and as a click
        // source.
        View view = Utils.findRequiredView(source, R.id.iv_drawbg, "field 'mIvDrawbg' and method 'onClick'");
        target.mIvDrawbg = Utils.castView(view, R.id.iv_drawbg, "field 'mIvDrawbg'", ImageView.class);
        ivDrawbgView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding them to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_tool_name, "field 'mTvName'", TextView.class);
        target.mTvOutdate = Utils.findRequiredViewAsType(source, R.id.tv_outdate, "field 'mTvOutdate'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.btn_to_use, "field 'mBtnToUse' and method 'onClick'");
        target.mBtnToUse = Utils.castView(view1, R.id.btn_to_use, "field 'mBtnToUse'", Button.class);
        btnToUseView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBtnRenew = Utils.findRequiredViewAsType(source, R.id.btn_renew, "field 'mBtnRenew'", Button.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mRlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'mRlDefault'", RelativeLayout.class);
        target.mTvDescNodata = Utils.findRequiredViewAsType(source, R.id.tv_desc_nodata, "field 'mTvDescNodata'", TextView.class);
        target.mFlNodata = Utils.findRequiredViewAsType(source, R.id.fl_nodata, "field 'mFlNodata'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRlvDetail = null;
        target.mWidgetHead = null;
        target.mIvDrawbg = null;
        target.mTvName = null;
        target.mTvOutdate = null;
        target.mBtnToUse = null;
        target.mBtnRenew = null;
        target.mTvTip = null;
        target.mRlDefault = null;
        target.mTvDescNodata = null;
        target.mFlNodata = null;
        // Removing the listeners stops the views from referencing the fragment after it is
        // unbound.
        ivDrawbgView.setOnClickListener(null);
        ivDrawbgView = null;
        btnToUseView.setOnClickListener(null);
        btnToUseView = null;
        this.target = null;
    }
}
