/*
 * Shows a start tip dialog with a close icon, a message and a confirm button whose text callers
 * can change. Confirm calls the onClickBtnListener given to the constructor, and close dismisses
 * the dialog.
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

public class AqMoneyStartDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_start_tip)
    TextView mTvStartTip;
    @BindView(R.id.btn_sure)
    Button mBtnSure;
    /**
     * Can be null. The click handler checks it before calling.
     */
    private onClickBtnListener mListener;

    public AqMoneyStartDialog(Context mContext, onClickBtnListener mListener) {
        super(mContext);
        this.mListener = mListener;
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_aq_money_starttip, null);
        // Binding against the inflated view fills mBtnSure and mTvStartTip, so setBtnTxt and
        // setMsg must wait until getView has run.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.iv_close, R.id.tv_start_tip, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_sure:
                // With no listener supplied, the confirm button does nothing and the dialog stays
                // open.
                if (mListener != null)
                    mListener.clickBtn();
                break;
        }
    }

    public void setBtnTxt(String s) {
        mBtnSure.setText(s);
    }

    public void setMsg(String msg) {
        mTvStartTip.setText(msg);
    }

    /**
     * Called when the confirm button is tapped. The dialog does not dismiss itself on this path.
     */
    public interface onClickBtnListener {
        void clickBtn();
    }
}
