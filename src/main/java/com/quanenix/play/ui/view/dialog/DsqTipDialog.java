/*
 * A non-cancelable, content-width prompt with a line of text and two buttons whose labels and
 * click handlers the caller supplies. The views are bound inside getView, so the setters work only
 * after getView has inflated and bound the layout.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class DsqTipDialog extends BaseDialog {


    @BindView(R.id.tv_tip_txt)
    TextView mTvTipTxt;
    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right)
    Button mBtnRight;


    public DsqTipDialog(Context context) {
        super(context);
        // Cancelling by back press and by outside touch are both turned off, which leaves closing
        // to the handlers passed to setLeftBtn and setRightBtn.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTvTipTxt(String txt) {
        mTvTipTxt.setText(txt);
    }

    public void setLeftBtn(String btnTxt, View.OnClickListener onClickListener) {
        mBtnLeft.setText(btnTxt);
        mBtnLeft.setOnClickListener(onClickListener);
    }

    public void setRightBtn(String btnTxt, View.OnClickListener onClickListener) {
        mBtnRight.setText(btnTxt);
        mBtnRight.setOnClickListener(onClickListener);
    }


    @Override
    public View getView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_dsq_tip, null);
        // Binding to the inflated view here is what fills the three fields the setters use.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Changes only the label and keeps whatever listener setRightBtn installed.
     */
    public void setRightBtnTxt(String txt) {
        mBtnRight.setText(txt);
    }
}
