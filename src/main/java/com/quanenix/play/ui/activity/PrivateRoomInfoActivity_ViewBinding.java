/*
 * Wires a PrivateRoomInfoActivity to its layout. The constructor assigns twelve views to the
 * target's fields and attaches a debouncing listener to the back button, which forwards to
 * onViewClicked. Only that one button is clickable, so it is the only view this binding keeps for
 * itself. unbind nulls all the target fields, removes the back listener and clears the target,
 * after which a further unbind throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivateRoomInfoActivity_ViewBinding<T extends PrivateRoomInfoActivity> implements Unbinder {
    protected T target;
    /**
     * Held only so that unbind can detach the back button's listener after the target's field is
     * cleared.
     */
    private View viewBack;

    @UiThread
    public PrivateRoomInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", ImageView.class);
        // The back view is looked up once and then cast, and it serves as both the mBtnBack field
        // and the click source.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        this.viewBack = view;
        // The debouncing listener stops rapid repeat taps from reaching onViewClicked more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The rest are plain lookups that fail if an id is missing or the view has a different
        // type, so the layout must contain all of them.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'mLayoutHead'", FrameLayout.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", TextView.class);
        target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
        target.mTvRoomname = Utils.findRequiredViewAsType(source, R.id.tv_roomname, "field 'mTvRoomname'", TextView.class);
        target.mSetInSwitch = Utils.findRequiredViewAsType(source, R.id.set_in_switch, "field 'mSetInSwitch'", SwitchButton.class);
        target.mSetPunishSwitch = Utils.findRequiredViewAsType(source, R.id.set_punish_switch, "field 'mSetPunishSwitch'", SwitchButton.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvRoomtime = Utils.findRequiredViewAsType(source, R.id.tv_roomtime, "field 'mTvRoomtime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T t = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mIvHeadBg = null;
        t.mBtnBack = null;
        t.mIvHead = null;
        t.mLayoutHead = null;
        t.mTvNickname = null;
        t.mTvRoom = null;
        t.mTvGame = null;
        t.mTvRoomname = null;
        t.mSetInSwitch = null;
        t.mSetPunishSwitch = null;
        t.mTvLevel = null;
        t.mTvRoomtime = null;
        // The listener is removed through the stored view, because the target's mBtnBack field has
        // already been nulled above.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.target = null;
    }
}
