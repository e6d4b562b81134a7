/*
 * ButterKnife view binding for HomeDialog. The constructor looks up each required id in the source
 * view, casts it and stores it on the target's fields. For the six clickable ids it also installs
 * a DebouncingOnClickListener that forwards the click to onViewClicked, where the view's id picks
 * the action. unbind reverses all of this by nulling the fields and detaching the listeners, and
 * it can succeed only once per binding.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class HomeDialog_ViewBinding<T extends HomeDialog> implements Unbinder {
    protected T target;

    /**
     * The six clickable views are kept here so unbind can still detach their listeners after the
     * target's fields have been nulled.
     */
    private View view2131297002;
    private View view2131296428;
    private View view2131296353;
    private View view2131296451;
    private View view2131296375;
    private View view2131296355;

    @UiThread
    public HomeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_bottom_icon, "field 'mIvBottomIcon' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        target.mIvBottomIcon = Utils.castView(view, R.id.iv_bottom_icon, "field 'mIvBottomIcon'", ImageView.class);
        view2131297002 = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has
        // finished, so a double tap cannot run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step and are not kept for unbind.
        target.mCreateRv = Utils.findRequiredViewAsType(source, R.id.create_rv, "field 'mCreateRv'", RecyclerView.class);
        target.mEtJoin = Utils.findRequiredViewAsType(source, R.id.et_join, "field 'mEtJoin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin' and method 'onViewClicked'");
        target.mBtnJoin = Utils.castView(view, R.id.btn_join, "field 'mBtnJoin'", Button.class);
        view2131296428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mBuildRoomPanel = Utils.findRequiredViewAsType(source, R.id.build_room_panel, "field 'mBuildRoomPanel'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_buid_back, "field 'mBtnBuidBack' and method 'onViewClicked'");
        target.mBtnBuidBack = Utils.castView(view, R.id.btn_buid_back, "field 'mBtnBuidBack'", Button.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPrivateRoomPanel = Utils.findRequiredViewAsType(source, R.id.private_room_panel, "field 'mPrivateRoomPanel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_private_room, "field 'mBtnPrivateRoom' and method 'onViewClicked'");
        target.mBtnPrivateRoom = Utils.castView(view, R.id.btn_private_room, "field 'mBtnPrivateRoom'", Button.class);
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRoomTypeRv = Utils.findRequiredViewAsType(source, R.id.roomType_rv, "field 'mRoomTypeRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onViewClicked'");
        target.mBtnCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnCreate'", TextView.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'mRvSub'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
        target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", TextView.class);
        view2131296355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.mIvBottomIcon = null;
        target.mCreateRv = null;
        target.mEtJoin = null;
        target.mBtnJoin = null;
        target.mBuildRoomPanel = null;
        target.mBtnBuidBack = null;
        target.mPrivateRoomPanel = null;
        target.mBtnPrivateRoom = null;
        target.mRoomTypeRv = null;
        target.mBtnCreate = null;
        target.mRvSub = null;
        target.mBtnCancle = null;
        target.mTvType = null;

        // Clearing each listener drops the anonymous class's reference to target, then the saved
        // view itself is released.
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131296428.setOnClickListener(null);
        view2131296428 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131296355.setOnClickListener(null);
        view2131296355 = null;

        // Clearing target last is what makes a repeat unbind fail the check above.
        this.target = null;
    }
}
