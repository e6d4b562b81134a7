/*
 * Shows a tips dialog that displays a start-time message, where the close icon and the acknowledge
 * button both dismiss it. Callers set the text with setMsg.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class AqMoneyTipsDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.btn_iknow)
    Button mBtnIknow;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;

    public AqMoneyTipsDialog(Context mContext) {
        super(mContext);
        // bind(this) searches the dialog window's decor view and throws if any required view is
        // missing.
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_aq_money_tip, null);
    }

    @OnClick({R.id.iv_close, R.id.btn_iknow})
    public void onViewClicked(View view) {
        // Both ids lead to the same outcome, dismissing the dialog.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_iknow:
                dismiss();
                break;
        }
    }

    public void setMsg(String msg) {
        mTvStartTime.setText(msg);
    }
}
