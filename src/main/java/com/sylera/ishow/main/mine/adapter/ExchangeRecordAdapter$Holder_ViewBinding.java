/*
 * Fills the four view fields of an ExchangeRecordAdapter.Holder from a record row view. On unbind
 * it nulls those fields and drops its reference to the holder.
 */
package com.sylera.ishow.main.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ExchangeRecordAdapter$Holder_ViewBinding<T extends ExchangeRecordAdapter.Holder> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread. Each lookup throws IllegalStateException, naming the quoted field,
     * when the id is missing from source or the view found is not of the expected class.
     */
    @UiThread
    public ExchangeRecordAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
        target.tvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_get_count, "field 'tvGetCount'", TextView.class);
        target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
    }

    /**
     * Can run once only, since target is set to null at the end and another call then throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTime = null;
        target.tvExchangeCount = null;
        target.tvGetCount = null;
        target.llItemContent = null;

        this.target = null;
    }
}
