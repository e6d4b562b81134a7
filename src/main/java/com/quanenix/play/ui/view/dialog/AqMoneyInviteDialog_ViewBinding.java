/*
 * Connects the invite dialog's close image, invite code text and four share text views to the
 * target's fields, and sends each click to the target's onViewClicked(View). The constructor runs
 * on the UI thread and resolves every view by id under the source view, failing fast when one is
 * missing or has the wrong type. unbind() clears the target's fields, removes the listeners it
 * added and drops the target, and it may be called only once. The clickable views are held
 * privately so their listeners can still be removed after the target's fields are nulled.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class AqMoneyInviteDialog_ViewBinding<T extends AqMoneyInviteDialog> implements Unbinder {
    /**
     * The bound dialog. A null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * A private copy of the close view, so unbind() can remove its listener without relying on the
     * target's field.
     */
    private View viewIvClose;

    private View viewTvInviteQq;

    private View viewTvInviteWechat;

    private View viewTvInviteWechatline;

    private View viewTvInviteQzone;

    @UiThread
    public AqMoneyInviteDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Shared across the clickable lookups. findRequiredView and castView throw with the quoted
        // field and method names when the id is missing or the view has another type.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener ignores rapid repeat clicks and forwards the clicked view,
        // which onViewClicked switches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The invite code view is display-only, so it is bound by type with no listener and no
        // private field.
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        // Each share view repeats the close image's steps: find, cast into the target field, keep
        // privately, then attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_invite_qq, "field 'mTvInviteQq' and method 'onViewClicked'");
        target.mTvInviteQq = Utils.castView(view, R.id.tv_invite_qq, "field 'mTvInviteQq'", TextView.class);
        viewTvInviteQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_wechat, "field 'mTvInviteWechat' and method 'onViewClicked'");
        target.mTvInviteWechat = Utils.castView(view, R.id.tv_invite_wechat, "field 'mTvInviteWechat'", TextView.class);
        viewTvInviteWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_wechatline, "field 'mTvInviteWechatline' and method 'onViewClicked'");
        target.mTvInviteWechatline = Utils.castView(view, R.id.tv_invite_wechatline, "field 'mTvInviteWechatline'", TextView.class);
        viewTvInviteWechatline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_qzone, "field 'mTvInviteQzone' and method 'onViewClicked'");
        target.mTvInviteQzone = Utils.castView(view, R.id.tv_invite_qzone, "field 'mTvInviteQzone'", TextView.class);
        viewTvInviteQzone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first one nulls target at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the dialog no longer holds views after unbinding.
        target.mIvClose = null;
        target.mTvInviteCode = null;
        target.mTvInviteQq = null;
        target.mTvInviteWechat = null;
        target.mTvInviteWechatline = null;
        target.mTvInviteQzone = null;

        // Detaching the listeners means the views stop referencing listeners that capture the
        // target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvInviteQq.setOnClickListener(null);
        viewTvInviteQq = null;
        viewTvInviteWechat.setOnClickListener(null);
        viewTvInviteWechat = null;
        viewTvInviteWechatline.setOnClickListener(null);
        viewTvInviteWechatline = null;
        viewTvInviteQzone.setOnClickListener(null);
        viewTvInviteQzone = null;

        // Set last, so that every step above still works with the target before a repeat call is
        // blocked.
        this.target = null;
    }
}
