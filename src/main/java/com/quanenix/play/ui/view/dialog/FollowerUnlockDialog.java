/*
 * Asks the user to confirm removing the follower relation with the user whose id was given through
 * setUid. Unlock posts a remove request and keeps the dialog open until the server answers.
 * Success shows a toast, posts event 6004 and dismisses. Failure only shows the message. Cancel
 * just dismisses.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.RemoveFollowRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;

public class FollowerUnlockDialog extends BaseDialog {

    @BindView(R.id.btn_unlock)
    TextView mBtnUnlock;
    @BindView(R.id.btn_cancle)
    TextView mBtnCancle;
    /**
     * Sent as a decimal string; it stays 0 until setUid is called.
     */
    private int uid;
    private RemoveFollowRequest mFollowRemoveRequest;

    public FollowerUnlockDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_unlock_follower, null);
    }

    @OnClick({R.id.btn_unlock, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_unlock:
                // The request is built once and reused, so each tap on unlock posts again with the
                // current uid.
                if (mFollowRemoveRequest == null) {
                    mFollowRemoveRequest = new RemoveFollowRequest(mOnLoadResultListener);
                }
                mFollowRemoveRequest.post(String.valueOf(uid));
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }
    /**
     * Success closes the dialog, while a failure keeps it open so the user can retry or cancel.
     */
    private ResultListener mOnLoadResultListener = new ResultListener() {

        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("解除跟班成功");
            EventBusHelper.post(6004);
            dismiss();
        }

        @Override
        public void onFailure(int err_code, String msg) {
            ToastUtils.showToast(msg);

        }
    };
}
