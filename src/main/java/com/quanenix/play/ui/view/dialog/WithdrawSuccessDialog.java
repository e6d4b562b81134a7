/*
 * Shows a fixed notice with a single button that closes it, in a window sized to 300 dp wide.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class WithdrawSuccessDialog extends BaseDialog {
    @BindView(R.id.btn_know)
    Button mBtnKnow;

    public WithdrawSuccessDialog(Context context) {
        super(context);
        // dpToPx converts 300 dp to pixels for the current screen, and the result is written into
        // the window's layout attributes.
        int width = ScreenUtils.dpToPx(context, 300.0F);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_withdraw_success, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.btn_know)
    public void onClick() {
        dismiss();
    }
}
