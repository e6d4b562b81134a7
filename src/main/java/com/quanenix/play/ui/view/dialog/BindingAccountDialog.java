/*
 * Collects an Alipay account id and the account holder's name. When both are non-blank after
 * trimming, it passes them to the caller's confirm callback. It sends no request and does not
 * dismiss itself, so the caller decides what happens next.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ToastUtils;

public class BindingAccountDialog extends BaseDialog {


    @BindView(R.id.et_account_id)
    EditText mEtAccountId;
    @BindView(R.id.et_account_name)
    EditText mEtAccountName;
    /**
     * May be null, in which case input is validated and then discarded.
     */
    private OnComfirmListener mListener;

    public BindingAccountDialog(Context context, OnComfirmListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_binding_account, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // Only btn_confirm is wired to this method, so this check passes for every tap it
        // receives.
        if (view.getId() == R.id.btn_confirm) {
            String accountId = mEtAccountId.getText().toString().trim();
            String accountName = mEtAccountName.getText().toString().trim();
            // The id is checked first, so when both fields are empty only the account prompt
            // appears.
            if (TextUtils.isEmpty(accountId)) {
                ToastUtils.showToast("请填写支付宝账号");
                return;
            }
            if (TextUtils.isEmpty(accountName)) {
                ToastUtils.showToast("请填写账号姓名");
                return;
            }
            if (mListener != null) {
                mListener.confirm(accountId, accountName);
            }
        }
    }

    public interface OnComfirmListener {

        void confirm(String accountId, String accountName);
    }
}
