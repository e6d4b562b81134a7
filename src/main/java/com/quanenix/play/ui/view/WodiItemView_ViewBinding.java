/*
 * Connects WodiItemView's fields and its opt_wodi_iv click handler to the views under a source
 * view, and undoes that in unbind. The constructor looks up every field by id. The action image
 * also gets a debouncing listener that calls target.onClick, and it is kept in view2131297554 so
 * unbind can remove that listener. unbind nulls each field and may be called only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WodiItemView_ViewBinding<T extends WodiItemView> implements Unbinder {
    protected T target;

    private View view2131297554;

    @UiThread
    public WodiItemView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has the wrong type.
        target.headWodiIv = Utils.findRequiredViewAsType(source, R.id.head_wodi_iv, "field 'headWodiIv'", CircleImageView.class);
        target.iconDisconIv = Utils.findRequiredViewAsType(source, R.id.icon_discon_iv, "field 'iconDisconIv'", ImageView.class);
        target.nicknameWodiTv = Utils.findRequiredViewAsType(source, R.id.nickname_wodi_tv, "field 'nicknameWodiTv'", TextView.class);
        target.descWodiTv = Utils.findRequiredViewAsType(source, R.id.desc_wodi_tv, "field 'descWodiTv'", TextView.class);
        target.inputWodiIv = Utils.findRequiredViewAsType(source, R.id.input_wodi_iv, "field 'inputWodiIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.opt_wodi_iv, "field 'optWodiIv' and method 'onClick'");
        target.optWodiIv = Utils.castView(view, R.id.opt_wodi_iv, "field 'optWodiIv'", ImageView.class);
        view2131297554 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.layoutSelected = Utils.findRequiredViewAsType(source, R.id.layout_selected, "field 'layoutSelected'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.headWodiIv = null;
        target.iconDisconIv = null;
        target.nicknameWodiTv = null;
        target.descWodiTv = null;
        target.inputWodiIv = null;
        target.optWodiIv = null;
        target.layoutSelected = null;

        // The listener is cleared through the saved view, since the target field has already been
        // nulled.
        view2131297554.setOnClickListener(null);
        view2131297554 = null;

        this.target = null;
    }
}
