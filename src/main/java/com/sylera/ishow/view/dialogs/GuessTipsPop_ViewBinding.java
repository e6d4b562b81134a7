/*
 * Binds the popup's tips text and sends clicks on the reject and agree views to its onClick
 * through debouncing listeners. Neither button is a field on the popup, so this binding keeps the
 * only references to them, which unbind uses to detach the listeners before clearing the target.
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

public class GuessTipsPop_ViewBinding<T extends GuessTipsPop> implements Unbinder {
    protected T target;

    private View rejectView;

    private View agreeView;

    @UiThread
    public GuessTipsPop_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'tvTipsText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rejuect, "method 'onClick'");
        rejectView = view;
        // Both listeners pass the clicked view along, so onClick tells reject from agree by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        agreeView = view;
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
        // A cleared target means unbind already ran; a second call throws instead of touching the
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTipsText = null;

        rejectView.setOnClickListener(null);
        rejectView = null;

        agreeView.setOnClickListener(null);
        agreeView = null;

        this.target = null;
    }
}
