/*
 * Binds ActivityDialog's title view and its two buttons from a source view, sending both button
 * clicks to the activity's onClick. unbind clears the title reference and detaches the listeners,
 * so the activity and views are not held after teardown. unbind may be called only once.
 */
package com.sylera.ishow.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class ActivityDialog_ViewBinding<T extends ActivityDialog> implements Unbinder {
    protected T target;
    private View cancelButton;
    private View makeSureButton;

    @UiThread
    public ActivityDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is missing or of the wrong type, so the layout must contain tv_title
        // as a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onClick'");
        cancelButton = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap cannot open the room twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_makesure, "method 'onClick'");
        makeSureButton = view;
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
        // A null target means unbind has already run, so a second call fails instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        // Listeners are removed before the view references are dropped, so the views stop pointing
        // back at the activity.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        makeSureButton.setOnClickListener(null);
        makeSureButton = null;

        this.target = null;
    }
}
