/*
 * Fills CRSetDialog's fourteen bound fields with views from the dialog layout and routes clicks on
 * five of them to CRSetDialog.onClick, then reverses all of it in unbind. The constructor looks
 * each view up by id in source and fails if a required view is missing or has the wrong type. It
 * keeps the five clickable views so unbind can detach their listeners. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks before they reach onClick.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.suke.widget.SwitchButton;

public class CRSetDialog_ViewBinding<T extends CRSetDialog> implements Unbinder {
    /**
     * Set to null by unbind, which makes it the guard against a second unbind.
     */
    protected T target;

    /**
     * These view fields exist only so unbind can remove the click listeners set on them.
     */
    private View viewBtnClose;

    private View viewCloseRoomBtn;

    private View viewLayoutPrSet;

    private View viewLayoutDraw;

    private View viewSubmitWord;

    @UiThread
    public CRSetDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is what the failure message names if the id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        // castView checks that the found view is an ImageView before assigning it.
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Switches and plain rows get only a field; their behaviour comes from listeners the
        // dialog attaches itself.
        target.setCaninSwitch = Utils.findRequiredViewAsType(source, R.id.set_canin_switch, "field 'setCaninSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.close_room_btn, "field 'closeRoomBtn' and method 'onClick'");
        target.closeRoomBtn = Utils.castView(view, R.id.close_room_btn, "field 'closeRoomBtn'", Button.class);
        viewCloseRoomBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutCanin = Utils.findRequiredViewAsType(source, R.id.layout_canin, "field 'layoutCanin'", RelativeLayout.class);
        target.mSetSoundSwitch = Utils.findRequiredViewAsType(source, R.id.set_sound_switch, "field 'mSetSoundSwitch'", SwitchButton.class);
        target.mSetMusicSwitch = Utils.findRequiredViewAsType(source, R.id.set_music_switch, "field 'mSetMusicSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.layout_summit_word, "field 'mSubmitWord' and method 'onClick'");
        target.mSubmitWord = Utils.castView(view, R.id.layout_summit_word, "field 'mSubmitWord'", RelativeLayout.class);
        viewSubmitWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pr_set, "field 'mLayoutPrSet' and method 'onClick'");
        target.mLayoutPrSet = Utils.castView(view, R.id.layout_pr_set, "field 'mLayoutPrSet'", RelativeLayout.class);
        viewLayoutPrSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvProom = Utils.findRequiredViewAsType(source, R.id.tv_proom, "field 'mTvProom'", TextView.class);
        target.mLayoutMusic = Utils.findRequiredViewAsType(source, R.id.layout_music, "field 'mLayoutMusic'", RelativeLayout.class);
        target.mSetIdiomSwitch = Utils.findRequiredViewAsType(source, R.id.set_idiom_switch, "field 'mSetIdiomSwitch'", SwitchButton.class);
        target.mLayoutIdiom = Utils.findRequiredViewAsType(source, R.id.layout_idiom, "field 'mLayoutIdiom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_draw, "field 'mLayoutDraw' and method 'onClick'");
        target.mLayoutDraw = Utils.castView(view, R.id.layout_draw, "field 'mLayoutDraw'", RelativeLayout.class);
        viewLayoutDraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'mTvOffer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, dialog methods that use these fields would hit null, except setLayoutCanin,
        // which checks for it.
        target.btnClose = null;
        target.setCaninSwitch = null;
        target.closeRoomBtn = null;
        target.layoutCanin = null;
        target.mSetSoundSwitch = null;
        target.mSetMusicSwitch = null;
        target.mSubmitWord = null;
        target.mLayoutPrSet = null;
        target.mTvProom = null;
        target.mLayoutMusic = null;
        target.mSetIdiomSwitch = null;
        target.mLayoutIdiom = null;
        target.mLayoutDraw = null;
        target.mTvOffer = null;

        // Detaching listeners stops the views from keeping a reference to the dialog through the
        // anonymous click handlers.
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewCloseRoomBtn.setOnClickListener(null);
        viewCloseRoomBtn = null;
        viewSubmitWord.setOnClickListener(null);
        viewSubmitWord = null;
        viewLayoutPrSet.setOnClickListener(null);
        viewLayoutPrSet = null;
        viewLayoutDraw.setOnClickListener(null);
        viewLayoutDraw = null;

        this.target = null;
    }
}
