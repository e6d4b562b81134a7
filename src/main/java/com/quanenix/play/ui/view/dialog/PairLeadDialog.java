/*
 * Shows a full-screen guide that back presses and outside touches cannot close; its one wired
 * button dismisses it.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

/**
 * 配对引导弹出窗口
 */

public class PairLeadDialog extends BaseDialog {

    public PairLeadDialog(Context context) {
        super(context);
        // Binding looks up ind_gui_know in the dialog's window, so the guide layout must be in
        // place by this point.
        ButterKnife.bind(this);
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().height = ScreenUtils.screenHeight;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.layout_indicate_guide, null);
    }

    @OnClick(R.id.ind_gui_know)
    public void onClick(View v) {
        dismiss();
    }
}
