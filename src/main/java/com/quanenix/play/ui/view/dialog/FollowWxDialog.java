/*
 * Shows a follow prompt whose single button only calls the caller's OnFollowClickListener; the
 * dialog does not dismiss itself on that click.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class FollowWxDialog extends BaseDialog {

    private Activity mActivity;
    private OnFollowClickListener mListener;

    public FollowWxDialog(Activity activity, OnFollowClickListener listener) {
        super(activity);
        mActivity = activity;
        mListener = listener;
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_focus_wchat, null);
    }


    @OnClick(R.id.btn_focus_mp)
    public void onClick(View view) {
        // With a null listener the button does nothing.
        if (mListener != null) {
            mListener.follow();
        }
    }

    /**
     * Implemented by the caller to carry out the follow action, and to close the dialog if it
     * wants.
     */
    public interface OnFollowClickListener {
        void follow();
    }
}
