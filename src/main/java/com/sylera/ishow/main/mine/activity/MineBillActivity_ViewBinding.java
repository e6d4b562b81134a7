/*
 * Assigns MineBillActivity's seven annotated view fields from the given source view. It registers
 * no listeners, because the activity attaches its own in initViews and initTabs. unbind nulls
 * those fields and can be called only once.
 */
package com.sylera.ishow.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;
import com.sylera.ishow.view.ViewPagerIndicator;

/**
 * 我的账单
 */
public class MineBillActivity_ViewBinding<T extends MineBillActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineBillActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // string names the field in that error.
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.mine_bill_tab, "field 'mTabView'", ViewPagerIndicator.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'mTitle'", TextView.class);
        target.mChooseTime = Utils.findRequiredViewAsType(source, R.id.mine_bill_choose_time, "field 'mChooseTime'", ImageView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mine_bill_time, "field 'mTime'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_bill_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.id_title_back, "field 'mBack'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.id_title_fun_txt, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabView = null;
        target.mTitle = null;
        target.mChooseTime = null;
        target.mTime = null;
        target.mViewPager = null;
        target.mBack = null;
        target.tvRight = null;

        // Clearing target is what makes any later unbind call fail the null check above.
        this.target = null;
    }
}
