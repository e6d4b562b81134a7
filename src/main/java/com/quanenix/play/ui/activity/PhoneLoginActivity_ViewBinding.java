/*
 * Wires a PhoneLoginActivity to its layout. The constructor looks up twelve views, casts and
 * assigns them to the target's fields, and attaches a debouncing listener to each of the five
 * clickable ones (login, password toggle, register, forget and privacy checkbox). Every listener
 * forwards to the target's single onClick, which switches on the view id. unbind nulls every
 * target field, detaches and drops the five listeners, then clears the target, so calling it twice
 * throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
    protected T target;
    /**
     * Each clickable view is held separately from the target field so that unbind can still remove
     * its listener after the target fields are nulled.
     */
    private View viewLoginBtn;
    private View viewPwdOpen;
    private View viewRegist;
    private View viewForget;
    private View viewPrivate;

    @UiThread
    public PhoneLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        // Clickable views are found once and then cast. The description names both the field and
        // the method, so a missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        // castView fails when the view is not a Button rather than leaving a wrong type in the
        // field.
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        this.viewLoginBtn = view;
        // The debouncing listener ignores rapid repeat taps before they reach onClick, which
        // limits duplicate login requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_pwd_open, "field 'mIvPwdOpen' and method 'onClick'");
        target.mIvPwdOpen = Utils.castView(view2, R.id.iv_pwd_open, "field 'mIvPwdOpen'", ImageView.class);
        this.viewPwdOpen = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The password field and the remaining layout containers are bound without listeners,
        // because the activity attaches its own key, touch and keyboard handling to them.
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_regist, "field 'mTvRegist' and method 'onClick'");
        target.mTvRegist = Utils.castView(view3, R.id.tv_regist, "field 'mTvRegist'", TextView.class);
        this.viewRegist = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvAggreement = Utils.findRequiredViewAsType(source, R.id.tv_aggreement, "field 'mTvAggreement'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onClick'");
        target.mTvForget = Utils.castView(view4, R.id.tv_forget, "field 'mTvForget'", TextView.class);
        this.viewForget = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        // The privacy checkbox is bound last, but the activity relies on its selected state only
        // when the login button is clicked.
        View view5 = Utils.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'onClick'");
        target.mIvPrivate = Utils.castView(view5, R.id.iv_private, "field 'mIvPrivate'", ImageView.class);
        this.viewPrivate = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target shows the bindings were already cleared.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target fields are cleared before the listeners are removed. The listeners are reached
        // through the separate view fields, so this order does not lose them.
        t.phoneEt = null;
        t.loginBtn = null;
        t.mIvPwdOpen = null;
        t.mEtPwd = null;
        t.mTvRegist = null;
        t.mTvAggreement = null;
        t.mTvForget = null;
        t.mTvTop = null;
        t.mLlBottom = null;
        t.mLlContent = null;
        t.mRoot = null;
        t.mIvPrivate = null;
        this.viewLoginBtn.setOnClickListener(null);
        this.viewLoginBtn = null;
        this.viewPwdOpen.setOnClickListener(null);
        this.viewPwdOpen = null;
        this.viewRegist.setOnClickListener(null);
        this.viewRegist = null;
        this.viewForget.setOnClickListener(null);
        this.viewForget = null;
        this.viewPrivate.setOnClickListener(null);
        this.viewPrivate = null;
        // Clearing the target last makes any later unbind call throw.
        this.target = null;
    }
}
