/*
 * Binds a LuckyMoneyPpw's views and its send-money click handler through ButterKnife, and later
 * releases them. The constructor fills the target's view fields from the source hierarchy and
 * attaches a debounced click listener. unbind clears those fields and detaches the listener, so it
 * must run exactly once after construction.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class LuckyMoneyPpw_ViewBinding<T extends LuckyMoneyPpw> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the click listener this binding installed.
     */
    private View sendMoneyView;

    @UiThread
    public LuckyMoneyPpw_ViewBinding(final T target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.etLuckyAccount = Utils.findRequiredViewAsType(source, R.id.et_lucky_account, "field 'etLuckyAccount'", EditText.class);
        target.etLuckyValue = Utils.findRequiredViewAsType(source, R.id.et_lucky_value, "field 'etLuckyValue'", EditText.class);
        // A required lookup, so a missing id fails here with a message that names both the field
        // and the onClick method that depend on it.
        View sendMoneyView = Utils.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney' and method 'onClick'");
        target.tvSendMoney = Utils.castView(sendMoneyView, R.id.tv_send_money, "field 'tvSendMoney'", TextView.class);
        this.sendMoneyView = sendMoneyView;
        // Forwards the clicked view to the target's onClick and drops rapid repeat taps.
        sendMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already nulled and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.llRoot = null;
        target.etLuckyAccount = null;
        target.etLuckyValue = null;
        target.tvSendMoney = null;

        this.sendMoneyView.setOnClickListener(null);
        this.sendMoneyView = null;

        this.target = null;
    }
}
