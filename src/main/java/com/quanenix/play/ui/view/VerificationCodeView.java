/*
 * Restricts an EditText to four masked numeric characters and reports changes through one
 * listener. afterTextChanged passes every new content on, and adds a completion call whenever the
 * text is exactly four characters long.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A field for a 4-digit code (the youth-mode password): tells its listener of every change and,
 * once all digits are in, that the code is complete.
 */
public class VerificationCodeView extends EditText {

    /**
     * Used by both the length filter and the completion check, so changing it changes both.
     */
    public static final int CODE_LENGTH = 4;

    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter cuts input at four characters, so the completion check never sees more than
        // four.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set nothing is reported, so changes made before
                // setOnCodeFinishListener are not passed on.
                if (onCodeFinishListener == null) return;
                String content = s.toString();
                onCodeFinishListener.onTextChange(VerificationCodeView.this, content);
                // Fires again on any later edit that leaves four digits, such as replacing one;
                // deleting down to three fires only onTextChange.
                if (content.length() == CODE_LENGTH) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    public void setEmpty() {
        // This also runs the watcher, so the listener gets onTextChange with an empty string.
        setText("");
    }
}
