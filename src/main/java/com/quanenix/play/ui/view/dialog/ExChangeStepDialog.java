/*
 * Shows exchange instructions with a title, HTML-formatted content and a code the user can copy.
 * The caller stores the code with setCode and fills the texts with the two setters. A tap on the
 * copy button puts that code on the clipboard and shows a toast, while the close icon only
 * dismisses.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ToastUtils;

public class ExChangeStepDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_exchange_title)
    TextView mTvExchangeTitle;
    @BindView(R.id.tv_exchange_content)
    TextView mTvExchangeContent;
    private Context mContext;
    private String mCode;

    public ExChangeStepDialog(Context context) {
        super(context);
        mContext = context;
        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_exchange_steps, null);
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setTvExchangeTitle(String title) {
        // A null view or empty text leaves the current text untouched, so a blank title never
        // overwrites the layout's default.
        if (mTvExchangeTitle != null && !TextUtils.isEmpty(title)) {
            mTvExchangeTitle.setText(title);
        }
    }

    public void setTvExchangeContent(String content) {
        if (mTvExchangeContent != null && !TextUtils.isEmpty(content)) {
            // Content is parsed as HTML, so markup such as <br> or <b> is rendered instead of
            // shown as text.
            mTvExchangeContent.setText(Html.fromHtml(content));
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_copy_code})
    public void onClick(View view) {
        // Either button dismisses the dialog first; only the copy button does more.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_copy_code:
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", mCode);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast("兑换码复制成功");
                break;


        }
    }
}
