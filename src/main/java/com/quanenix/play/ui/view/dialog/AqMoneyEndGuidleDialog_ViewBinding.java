/*
 * Connects a dialog's close image, message text and four invite text views to fields on the target
 * dialog, and sends every click to the target's single onViewClicked(View) handler. The
 * constructor must run on the UI thread and looks each view up by id under the given source view.
 * unbind() undoes this: it nulls the target's fields, removes the click listeners and drops the
 * target. Views that have listeners are also kept in private fields, so unbind() can still reach
 * them after the target's fields are cleared.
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

public class AqMoneyEndGuidleDialog_ViewBinding<T extends AqMoneyEndGuidleDialog> implements Unbinder {
    /**
     * unbind() sets this to null, and a null target is how a second unbind() call is detected.
     */
    protected T target;

    /**
     * Kept apart from target.mIvClose so that unbind() can still remove this view's listener after
     * the target field is nulled.
     */
    private View viewIvClose;

    private View viewTvInviteQq;

    private View viewTvInviteWechat;

    private View viewTvInviteWechatline;

    private View viewTvInviteQzone;

    @UiThread
    public AqMoneyEndGuidleDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view. findRequiredView throws IllegalStateException, naming
        // the field and method, when the id is absent from source. castView throws when the view
        // is not the declared type.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener drops rapid repeat clicks. The clicked view is passed on so
        // onViewClicked can choose its action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The message view has no click handler, so it is found and cast in one call and gets no
        // private field of its own.
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        // The QQ, WeChat, WeChat-line and Qzone views follow the same find, cast, remember, listen
        // sequence as the close image.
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
        // A second unbind() fails here, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvClose = null;
        target.mTvMsg = null;
        target.mTvInviteQq = null;
        target.mTvInviteWechat = null;
        target.mTvInviteWechatline = null;
        target.mTvInviteQzone = null;

        // Removing each listener stops the view from holding the anonymous listener, which
        // captures the target dialog.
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

        // Cleared last, after every use of the target above, so that a repeat call trips the check
        // at the top.
        this.target = null;
    }
}
