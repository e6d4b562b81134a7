/*
 * Binds the guess dialog's three TextViews and routes clicks on the select and support views to
 * its onClick through debouncing listeners. The select view is also stored as tvGuessSelect, while
 * the support view exists only here, kept so unbind can remove its listener. unbind clears the
 * fields, then the listeners, then the target, and a second call throws IllegalStateException.
 */
package com.sylera.ishow.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class GuessWordDialog_ViewBinding<T extends GuessWordDialog> implements Unbinder {
    protected T target;

    private View selectView;

    private View supportView;

    @UiThread
    public GuessWordDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupport'", TextView.class);
        target.tvSupportText = Utils.findRequiredViewAsType(source, R.id.tv_support_text, "field 'tvSupportText'", TextView.class);
        // The select view is found once and serves as both the field and the click source, so the
        // icon swap in onClick acts on the same view that was tapped.
        View view = Utils.findRequiredView(source, R.id.tv_guess_select, "field 'tvGuessSelect' and method 'onClick'");
        target.tvGuessSelect = Utils.castView(view, R.id.tv_guess_select, "field 'tvGuessSelect'", TextView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guess_support, "method 'onClick'");
        supportView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSupport = null;
        target.tvSupportText = null;
        target.tvGuessSelect = null;

        selectView.setOnClickListener(null);
        selectView = null;

        supportView.setOnClickListener(null);
        supportView = null;

        this.target = null;
    }
}
