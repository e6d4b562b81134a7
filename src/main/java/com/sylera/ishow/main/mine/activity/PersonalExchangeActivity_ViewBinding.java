/*
 * Looks up the header and exchange-form views of a PersonalExchangeActivity inside a source view,
 * stores them in the activity's fields, and routes taps on five of them to the activity's single
 * onClick. The constructor does all of the binding at once. unbind later clears the same fields
 * and detaches the listeners, and it can run only once per binding. The five clickable views are
 * also kept in private fields here, so their listeners can still be removed after the activity's
 * fields have been nulled.
 */
package com.sylera.ishow.main.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class PersonalExchangeActivity_ViewBinding<T extends PersonalExchangeActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind, and null afterwards marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener, and the four view fields below serve the
     * same purpose for their views.
     */
    private View viewTitleBack;

    private View viewTitleFunTxt;

    private View viewChooseTime;

    private View viewSelectDou;

    private View viewExchange;

    /**
     * Must run on the UI thread. findRequiredView and castView throw IllegalStateException, with
     * the quoted description in the message, when an id is missing from source or the view found
     * has a different type.
     */
    @UiThread
    public PersonalExchangeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_title_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.id_title_back, "field 'ivBack'", ImageView.class);
        viewTitleBack = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession and forwards the
        // view to onClick, which must tell the buttons apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title and other non-clickable text views are found and cast in one step, since no
        // listener is attached to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.id_title_text, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_title_fun_txt, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.id_title_fun_txt, "field 'tvRight'", TextView.class);
        viewTitleFunTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_choose_time, "field 'ivChooseTime' and method 'onClick'");
        target.ivChooseTime = Utils.castView(view, R.id.iv_choose_time, "field 'ivChooseTime'", ImageView.class);
        viewChooseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIncomeDou = Utils.findRequiredViewAsType(source, R.id.tv_income_dou, "field 'tvIncomeDou'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_dou, "field 'tvSelectDou' and method 'onClick'");
        target.tvSelectDou = Utils.castView(view, R.id.tv_select_dou, "field 'tvSelectDou'", TextView.class);
        viewSelectDou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGetAmount = Utils.findRequiredViewAsType(source, R.id.tv_get_amount, "field 'tvGetAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onClick'");
        target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
        viewExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A subclass that overrides this must call super. A second call throws IllegalStateException,
     * because the first one set target to null.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvTime = null;
        target.ivChooseTime = null;
        target.tvIncomeDou = null;
        target.tvBalance = null;
        target.tvSelectDou = null;
        target.tvGetAmount = null;
        target.tvExchange = null;

        // Listeners are removed through the retained views, which releases the anonymous listeners
        // that capture target.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleFunTxt.setOnClickListener(null);
        viewTitleFunTxt = null;
        viewChooseTime.setOnClickListener(null);
        viewChooseTime = null;
        viewSelectDou.setOnClickListener(null);
        viewSelectDou = null;
        viewExchange.setOnClickListener(null);
        viewExchange = null;

        this.target = null;
    }
}
