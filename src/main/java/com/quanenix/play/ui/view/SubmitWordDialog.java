/*
 * Dialog that collects a word and a tip in two text fields and passes both to a
 * SubmitWordListener. The constructor binds the views, sets the window height, attaches a
 * TextWatcherModel to each field and opens the keyboard on the tip field. The submit button checks
 * both fields before calling the listener and closing. Because dismiss is overridden, closing the
 * dialog in either way also hides the keyboard.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.TextWatcherModel;
import com.quanenix.play.ui.view.dialog.BaseDialog;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ToastUtils;

public class SubmitWordDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.et_word)
    EditText  mEtWord;
    @BindView(R.id.et_tips)
    EditText  mEtTips;
    @BindView(R.id.tv_submit)
    TextView  mTvSubmit;

    private Context mContext;
    private SubmitWordListener mListener;

    public SubmitWordDialog(Context context, SubmitWordListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
        // Binding runs after super(context), so the fields are filled from the dialog's window
        // before the next lines use them.
        ButterKnife.bind(this);
        // Only the height is changed, and it is written into the window's existing layout
        // attributes.
        getWindow().getAttributes().height = context.getResources().getDimensionPixelSize(R.dimen.dp_398);
        mEtWord.addTextChangedListener(new TextWatcherModel(mEtWord,12).getTextWatcher());
        mEtTips.addTextChangedListener(new TextWatcherModel(mEtTips,12).getTextWatcher());
        KeyboardUtils.showKeyboard(mContext,mEtTips);
    }

    @OnClick({R.id.iv_close, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_submit:
                String word = mEtWord.getText().toString();
                String tip = mEtTips.getText().toString();
                // TextUtils.isEmpty counts only null or zero-length text, so a lone space passes;
                // for example word "a" with an empty tip shows the toast and returns, leaving the
                // dialog open.
                if (TextUtils.isEmpty(word) || TextUtils.isEmpty(tip)) {
                    ToastUtils.showToast("亲，输入框不能为空哦");
                    return;
                }
                // With no listener set, the input is dropped and the dialog stays open.
                if (mListener != null) {
                    mListener.submit(word, tip);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the base dismiss runs, both for the close button and for a
        // successful submit.
        KeyboardUtils.hideKeyboard(mContext,mEtTips);
        super.dismiss();
    }

    @Override
    public View getView() {
        // Passing a null root means the inflater does not apply the layout root's params.
        return this.getLayoutInflater().inflate(R.layout.dialog_submit_word, null);
    }

    public interface SubmitWordListener {
        void submit(String word, String tip);
    }
}
