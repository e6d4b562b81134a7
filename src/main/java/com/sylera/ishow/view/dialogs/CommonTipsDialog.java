/*
 * A one-message tips dialog whose sure button notifies an optional SureListener; unlike the other
 * dialogs here, it does not dismiss itself on that tap.
 */
package com.sylera.ishow.view.dialogs;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;

public class CommonTipsDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView tvContent;
    private SureListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comon_tips_solnotor;
    }

    @OnClick(R.id.tv_sure)
    void onClick() {
        if (listener != null)
            listener.onSure();
    }
    protected CommonTipsDialog() {
        super(null);
    }
    public interface SureListener {
        void onSure();
    }
}
