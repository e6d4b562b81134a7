/*
 * A general confirm and cancel dialog configured entirely by its Builder. build passes the Builder
 * to the constructor, which copies each non-empty value onto the bound views. The title, the
 * cancel button and the side hint are hidden when their text is empty, while the content and
 * confirm text keep the layout's defaults. Either button reports to the optional ButtonListener
 * and then dismisses the dialog.
 */
package com.sylera.ishow.view.dialogs;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.ScreenUtils;

public class CommonDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_content)
    AppCompatTextView mTvContent;
    @BindView(R.id.btn_cancel)
    AppCompatButton mBtnCancel;
    @BindView(R.id.btn_confirm)
    AppCompatButton mBtnConfirm;
    @BindView(R.id.tv_side_hint)
    AppCompatTextView mTvSideHint;
    private Builder builder;
    private ButtonListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    /**
     * applyBuilder touches the bound views, so it relies on them being set up by the time
     * super(context) returns.
     */
    public CommonDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        applyBuilder();
    }

    private void applyBuilder() {
        // The width is 85% of the screen width; for example, a 1080 px screen gives (int)(0.85 *
        // 1080) = 918.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) (0.85 * ScreenUtils.getScreenWidth(mContext));//定义宽度

        if (!TextUtils.isEmpty(builder.getContent()))
            setContent(builder.getContent());

        if (!TextUtils.isEmpty(builder.getConfirmText()))
            setConfirmText(builder.getConfirmText());

        // Unlike the confirm text, an empty cancel text removes the cancel button, which gives a
        // single-button dialog.
        if (!TextUtils.isEmpty(builder.getCancelText())) {
            setCancelText(builder.getCancelText());
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.getTitle()))
            setTitleText(builder.getTitle());
        else mTvTitle.setVisibility(View.GONE);

        if (builder.getListener() != null)
            setListener(builder.getListener());

        if (!TextUtils.isEmpty(builder.getSideHint()))
            setSideHint(builder.getSideHint());
        else mTvSideHint.setVisibility(View.GONE);

        // This runs last, so a non-empty charContent replaces any plain content set above, and
        // styled text wins over the plain string.
        if (!TextUtils.isEmpty(builder.getCharContent()))
            mTvContent.setText(builder.getCharContent());
    }

    private CommonDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    private CommonDialog setConfirmText(String confirmText) {
        mBtnConfirm.setText(confirmText);
        return this;
    }

    private CommonDialog setCancelText(String cancelText) {
        mBtnCancel.setText(cancelText);
        return this;
    }

    private CommonDialog setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    private CommonDialog setTitleText(String title) {
        mTvTitle.setText(title);
        return this;
    }

    private CommonDialog setSideHint(String sideHint) {
        mTvSideHint.setText(sideHint);
        return this;
    }

    /**
     * The listener runs before dismiss, so its callback executes while the dialog is still
     * showing; dismiss runs even when no listener was set.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null)
                    listener.onCancel();
                break;
            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirm();
                break;
        }
        dismiss();
    }

    public interface ButtonListener {

        void onConfirm();

        void onCancel();

    }

    /**
     * Holds the values that applyBuilder reads, where a null or empty string means keep the layout
     * default or hide the view, depending on the field. Only the public constructor supplies the
     * Context that build passes on.
     */
    public static class Builder {
        private String title;
        private String content;
        private String cancelText;
        private String confirmText;
        private String sideHint;
        private ButtonListener listener;
        private CharSequence charContent;
        private Context context;

        private Builder() {}

        public Builder(Context context) {
            this.context = context;
        }

        public CharSequence getCharContent() {
            return charContent;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getSideHint() {
            return sideHint;
        }

        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public ButtonListener getListener() {
            return listener;
        }


        /**
         * Each call creates a new dialog from the current values. Setter calls made afterwards do
         * not affect a dialog already built, since applyBuilder runs only once, in its
         * constructor.
         */
        public CommonDialog build() {
            return new CommonDialog(context, this);
        }
    }

}
