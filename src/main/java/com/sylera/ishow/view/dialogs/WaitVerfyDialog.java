/*
 * A notice dialog whose only action is the sure view; tapping it dismisses the dialog.
 */
package com.sylera.ishow.view.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;

public class WaitVerfyDialog extends BaseDialog {
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wait_verfy_solnotor;
    }

    @OnClick(R.id.tv_sure)
    void onClick(View view) {
        // The clicked view is not inspected, since sure is the only click target bound here.
        WaitVerfyDialog.this.dismiss();
    }
    protected WaitVerfyDialog() {
        super(null);
    }

}
