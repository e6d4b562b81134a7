/*
 * Binds WodiRollDialog's icon and button and routes button clicks to its onClick. unbind clears
 * the fields and removes the click listener.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class WodiRollDialog_ViewBinding<T extends WodiRollDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View btnRollActionView;

    @UiThread
    public WodiRollDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.rollIcon = Utils.findRequiredViewAsType(source, R.id.roll_icon, "field 'rollIcon'", ImageView.class);
        View view;
        // The button is looked up once as a plain view so it can serve as both the field and the
        // click source. castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_roll_action, "field 'btnRollAction' and method 'onClick'");
        target.btnRollAction = Utils.castView(view, R.id.btn_roll_action, "field 'btnRollAction'", Button.class);
        btnRollActionView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rollIcon = null;
        target.btnRollAction = null;

        // Detaching the listener stops the button from calling back into a dialog whose fields are
        // now null.
        btnRollActionView.setOnClickListener(null);
        btnRollActionView = null;

        this.target = null;
    }
}
