/*
 * Shows a modal text-input dialog that passes non-blank, trimmed input to an OptListener. The
 * constructor inflates the layout, binds the views through ButterKnife and sets the window width.
 * Callers then set the title, hint, default text and length limit before calling show, which
 * animates the root layout in and raises the soft keyboard. Confirm checks the text and calls the
 * listener without closing the dialog, while cancel goes through dismiss, which hides the keyboard
 * first.
 */
package com.quanenix.play.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.TextWatcherModel;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class EditTextDialog extends Dialog{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_text)
    EditText mEtText;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    private OptListener mListener;
    private Context mContext;
    private int maxLength;

    public EditTextDialog(Context context, OptListener opt) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_eidt_text);
        // Binding must come after setContentView, because it looks up views in the inflated
        // content; every bound field is null until then.
        ButterKnife.bind(this);
        mListener = opt;
        mContext=context;
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 85% of the screen width, truncated by the cast; for example, a 1080 px screen
        // gives 918 px.
        lp.width = (int) ((double)ScreenUtils.screenWidth * 0.85);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm never dismisses the dialog here, so the listener must close it if that is
            // wanted.
            case R.id.tv_confirm:
                if (!chackEdit()){
                    return;
                }
                if (mListener!=null){
                    // chackEdit tests the trimmed text, so input of only spaces does not reach
                    // the listener.
                    mListener.confirm(mEtText.getText().toString().trim());
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss runs.
        KeyboardUtils.hideSoftInput(mContext, mEtText);
        super.dismiss();
    }

    @Override
    public void show() {
        // The root slides in from 300 px to the right over 400 ms while it fades in over 600 ms.
        // Both animations start together, so the fade ends 200 ms after the slide.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(mLlRoot, "translationX", 300, 0).setDuration(400),
                ObjectAnimator.ofFloat(mLlRoot, "alpha", 0, 1).setDuration(600)
        );
        set.start();
        KeyboardUtils.showSoftInput(mContext, mEtText);
        super.show();
    }

    /**
     * Fails on empty or all-whitespace text and shows a toast; for example, "   " trims to "" and
     * returns false, while " a " passes.
     */
    private boolean chackEdit() {
        if (TextUtils.isEmpty(mEtText.getText().toString().trim())) {
            ToastUtils.showToast("您未做任何修改");
            return false;
        }
        return true;
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    public void setEtHint(String hint) {
        mEtText.setHint(hint);
    }

    /**
     * defText must be non-null, since its length is read. The cursor is placed after the last
     * character, so typing appends to it.
     */
    public void setDefText(String defText){
        mEtText.setText(defText);
        mEtText.setSelection(defText.length());
    }

    /**
     * A limit above 50 gives the field at least five lines. Each call adds one more TextWatcher to
     * mEtText and leaves earlier ones in place.
     */
    public void setLimitLength(int length){
        if (length>50){
            mEtText.setMinLines(5);
        }
        TextWatcherModel model = new TextWatcherModel(mEtText, length);
        mEtText.addTextChangedListener(model.getTextWatcher());
    }
    /**
     * Receives the trimmed, non-blank text when confirm is tapped.
     */
    public interface OptListener{
        void confirm(String text);
    }


    private int editStart;
    private int editEnd;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = mEtText.getSelectionStart();
            editEnd = mEtText.getSelectionEnd();

            // 先去掉监听器，否则会出现栈溢出
            mEtText.removeTextChangedListener(textWatcher);
            if (!TextUtils.isEmpty(mEtText.getText())) {
                String temp = mEtText.getText().toString().trim();
                while (calculateLength(s.toString()) > maxLength) {
                        s.delete(editStart - 1, editEnd);
                        editStart--;
                        editEnd--;
                }
            }
            mEtText.setText(s);
            mEtText.setSelection(editStart);
            // 恢复监听器
            mEtText.addTextChangedListener(textWatcher);
        }
    };
    /** * 计算内容的长度 * * */
    private  int calculateLength(String content) {
        char[] arr = content.toCharArray();
        int length = 0;
        for (int i = 0; i < arr.length; i++) {
            if(arr[i]>=0x2e80&&arr[i]<=0xFE4F||
                    arr[i]>=0xA13F&&arr[i]<=0xAA40||arr[i]>=0x0080){ // 中文和全角符号 1个中文=2个英文
                length+=2;
            }
            else {
                length+=1;
            }
        }
        return length; }
}
