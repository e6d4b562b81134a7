/*
 * Binds six required views into a DrawGuessOthersActivity and routes clicks on the back, share and
 * save buttons through debouncing listeners to onViewClicked(View). unbind clears the fields,
 * detaches the three listeners and drops the target, and it throws if called a second time.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class DrawGuessOthersActivity_ViewBinding<T extends DrawGuessOthersActivity> implements Unbinder {
    protected T target;
    /**
     * The three clickable views are kept so that unbind can detach their listeners after nulling
     * the target fields.
     */
    private View btnBackView;
    private View btnDrawShareView;
    private View btnDrawSaveView;

    @UiThread
    public DrawGuessOthersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each button is fetched as a plain View, then cast; the raw reference is both stored for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same handler, which tells them apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_draw_share, "field 'mBtnDrawShare' and method 'onViewClicked'");
        target.mBtnDrawShare = Utils.castView(view, R.id.btn_draw_share, "field 'mBtnDrawShare'", Button.class);
        btnDrawShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_draw_save, "field 'mBtnDrawSave' and method 'onViewClicked'");
        target.mBtnDrawSave = Utils.castView(view, R.id.btn_draw_save, "field 'mBtnDrawSave'", Button.class);
        btnDrawSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found and cast in one step; a missing id or wrong class throws here.
        target.mTvTipDraw = Utils.findRequiredViewAsType(source, R.id.tv_tip_draw, "field 'mTvTipDraw'", TextView.class);
        target.mRvOtherDraw = Utils.findRequiredViewAsType(source, R.id.rv_other_draw, "field 'mRvOtherDraw'", RecyclerView.class);
        // mIvMyPic must be present, because the activity later reads its drawing cache to build
        // the share card.
        target.mIvMyPic = Utils.findRequiredViewAsType(source, R.id.iv_my_pic, "field 'mIvMyPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target is cleared at the end of the first.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mBtnBack = null;
            target.mBtnDrawShare = null;
            target.mBtnDrawSave = null;
            target.mTvTipDraw = null;
            target.mRvOtherDraw = null;
            target.mIvMyPic = null;
            // Detaching the listeners removes each button's reference to a listener that holds the
            // target.
            btnBackView.setOnClickListener(null);
            btnBackView = null;
            btnDrawShareView.setOnClickListener(null);
            btnDrawShareView = null;
            btnDrawSaveView.setOnClickListener(null);
            btnDrawSaveView = null;
            // Cleared last so that a later call hits the guard above.
            this.target = null;
        }
    }
}
