/*
 * Binds ExchangeRecordActivity's annotated fields to views found in the given source view and
 * routes clicks on the back arrow and the time icon to the activity's onClick. Both views are kept
 * so that unbind can remove their listeners. unbind nulls every bound field and can be called only
 * once.
 */
package com.sylera.ishow.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

/**
 * 兑换记录
 */
public class ExchangeRecordActivity_ViewBinding<T extends ExchangeRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; the bound field on the target is cleared
     * separately.
     */
    private View titleBackView;
    private View chooseTimeView;

    @UiThread
    public ExchangeRecordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.id_title_back, "field 'idTitleBack' and method 'onClick'");
        target.idTitleBack = Utils.castView(view, R.id.id_title_back, "field 'idTitleBack'", ImageView.class);
        titleBackView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_time, "field 'ivChooseTime' and method 'onClick'");
        target.ivChooseTime = Utils.castView(view, R.id.iv_choose_time, "field 'ivChooseTime'", ImageView.class);
        chooseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_exchange_record, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.idTitleBack = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.ivChooseTime = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvNoData = null;
        target.rlNoData = null;

        // Removing the listeners drops their references to the activity, which the anonymous click
        // classes hold.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        chooseTimeView.setOnClickListener(null);
        chooseTimeView = null;

        this.target = null;
    }
}
