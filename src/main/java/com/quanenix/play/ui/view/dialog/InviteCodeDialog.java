/*
 * A dialog for entering an invite code. Submit rejects empty input; otherwise it posts the code
 * through a request object created once and reused. A success shows a toast and closes the dialog,
 * while a failure shows the server's message and keeps the dialog open for another try. Cancel
 * hides the keyboard and closes it. The keyboard is raised on every show.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.AddInviteRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ToastUtils;

public class InviteCodeDialog extends BaseDialog {

    private Context context;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;

    private AddInviteRequest mAddInviteReq;
    @BindView(R.id.tv_invite_submit)
    TextView tvInviteSubmit;

    /**
     * A single listener, held for the dialog's lifetime, is handed to the request object when that
     * object is first created.
     */
    private ResultListener onLoadResultListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(InviteCodeDialog.this.getContext(), "提交成功");
            InviteCodeDialog.this.dismiss();
        }

        @Override
        public void onFailure(int status_code, String info) {
            // The dialog stays open on failure, so the user can correct the code and submit again.
            ToastUtils.showToast(InviteCodeDialog.this.getContext(), info);
        }
    };
    @BindView(R.id.tv_invite_cancle)
    TextView tvInviteCancle;

    public InviteCodeDialog(Context context) {
        super(context);
        this.context = context;
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key can close the dialog, but touching outside it cannot.
        setCanceledOnTouchOutside(false);
        etInviteCode.requestFocus();
    }

    @OnClick({R.id.tv_invite_cancle, R.id.tv_invite_submit})
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than cancel is handled only when it is the submit view.
        if (id != R.id.tv_invite_cancle) {
            if (id == R.id.tv_invite_submit) {
                String code = etInviteCode.getText().toString();
                // Only empty input is rejected; the code is posted as typed, with no trimming.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getContext(), "请输入邀请码");
                    return;
                }
                // The request is made on the first submit and reused for all later ones, all
                // sharing onLoadResultListener.
                if (mAddInviteReq == null) {
                    mAddInviteReq = new AddInviteRequest(onLoadResultListener);
                }
                mAddInviteReq.post(code);
            }
        } else {
            KeyboardUtils.hideSoftInput(getContext(), etInviteCode);
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show so that the window it attaches to exists.
        KeyboardUtils.showSoftInput(getContext(), etInviteCode);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_invite_code, null);
    }
}
