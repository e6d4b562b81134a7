/*
 * Shows a shipment's courier and tracking number and lets the user copy the number. setTrackNum
 * keeps the number in a field and displays it with the company. The copy action puts that stored
 * number, not the displayed text, on the clipboard, shows a toast and closes; close only
 * dismisses.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

/**
 * 已发货的物流展示页
 */

public class ShippedDialog extends BaseDialog {
    @BindView(R.id.tv_track_number)
    TextView mTvTrackNumber;
    private Context mContext;
    /**
     * Holds only the number, so copying leaves out the company and the surrounding text.
     */
    private String number;

    public ShippedDialog(Context context) {
        super(context);
        mContext = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 0.75 of the screen width, so 720 px gives 540 px.
        params.width = (int) (ScreenUtils.screenWidth * 0.75f);
    }

    public void setTrackNum(String company, String num){
        number = num;
        // For company A and number 123 the label reads 快递：A(123).
        mTvTrackNumber.setText("快递："+company+"("+num+")");

    }

    @OnClick({R.id.tv_copy_number, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_number:
                ClipboardManager c = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建粘贴命令，并设置传进来内容
                ClipData data = ClipData.newPlainText("label", number);
                // 复制设置数据
                c.setPrimaryClip(data);
                ToastUtils.showToast("复制成功");
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public View getView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_shipped, null);
        ButterKnife.bind(this, root);
        return root;
    }
}
