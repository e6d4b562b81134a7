/*
 * Shows a notice dialog with two clickable views. The button only closes it, while the text closes
 * it and opens YounthModeActivity from the dialog's context.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.YounthModeActivity;

public class YounthNoticeDialog extends BaseDialog {


    @BindView(R.id.tv_teens)
    TextView mTvTeens;
    @BindView(R.id.btn_know)
    Button mBtnKnow;

    public YounthNoticeDialog(Context context) {
        super(context);
        // ButterKnife binds against the dialog's window, so this must run after super(context),
        // and every required view must already be present there or the binding throws.
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_younth_notice, null);
    }

    @OnClick({R.id.btn_know, R.id.tv_teens})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_know:
                dismiss();
                break;
            case R.id.tv_teens:
                dismiss();
                mContext.startActivity(new Intent(mContext, YounthModeActivity.class));
                break;
        }
    }
}
