/*
 * Notice dialog whose confirm button closes it. getView only inflates the layout, and the
 * constructor binds with ButterKnife.bind(this), which finds the views in the dialog's window. The
 * inflated content must therefore already be in that window when the constructor reaches that
 * call.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class AqBackDialog extends BaseDialog {


    @BindView(R.id.tv_title_tip)
    TextView mTvTitleTip;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    public AqBackDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_aq_back, null);
    }

    public void setMsg(){
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
