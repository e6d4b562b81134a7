/*
 * Binds the five view fields of a SearchAndHistoryAdapter.Holder to their views by id, and clears
 * them again. The constructor fills each field with findRequiredViewAsType, which throws if the id
 * is missing or the view has the wrong type. unbind nulls the fields and the target, so calling it
 * a second time throws IllegalStateException.
 */
package com.sylera.ishow.main.home.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sylera.ishow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchAndHistoryAdapter$Holder_ViewBinding<T extends SearchAndHistoryAdapter.Holder> implements Unbinder {
    /**
     * The holder being bound. It becomes null after unbind, which is how a repeated call is
     * detected.
     */
    protected T target;

    @android.support.annotation.UiThread
    public SearchAndHistoryAdapter$Holder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when the lookup fails.
        target.civHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRoomNum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
        target.rlRoot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.civHead = null;
        target.tvStatus = null;
        target.tvName = null;
        target.tvRoomNum = null;
        target.rlRoot = null;

        this.target = null;
    }
}
