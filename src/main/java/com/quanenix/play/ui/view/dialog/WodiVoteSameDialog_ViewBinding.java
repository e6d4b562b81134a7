/*
 * Assigns WodiVoteSameDialog's two avatar fields from the views with matching ids, and nulls them
 * on unbind.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WodiVoteSameDialog_ViewBinding<T extends WodiVoteSameDialog> implements Unbinder {
    protected T target;

    @UiThread
    public WodiVoteSameDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing or its view is not a CircleImageView.
        target.headerVotesame1 = Utils.findRequiredViewAsType(source, R.id.header_votesame1, "field 'headerVotesame1'", CircleImageView.class);
        target.headerVotesame2 = Utils.findRequiredViewAsType(source, R.id.header_votesame2, "field 'headerVotesame2'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerVotesame1 = null;
        target.headerVotesame2 = null;

        this.target = null;
    }
}
