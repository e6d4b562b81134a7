/*
 * Fills the three view fields of an ExchangeRecordAdapter.FootHolder from the footer row view, and
 * clears them again on unbind.
 */
package com.sylera.ishow.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ExchangeRecordAdapter$FootHolder_ViewBinding<T extends ExchangeRecordAdapter.FootHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
     * source or the view found has another type.
     */
    @UiThread
    public ExchangeRecordAdapter$FootHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
        target.tvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tvGetCount'", TextView.class);
        target.rlItemContent = Utils.findRequiredViewAsType(source, R.id.rl_item_content, "field 'rlItemContent'", RelativeLayout.class);
    }

    /**
     * Can run once only, because a second call finds target null and throws. Overriding subclasses
     * must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvExchangeCount = null;
        target.tvGetCount = null;
        target.rlItemContent = null;

        this.target = null;
    }
}
