/*
 * Input view for publishing that hides the review row once inflated and adds emoji handling on top
 * of the parent's listeners. Tapping the emoji icon while the panel is hidden may notify an
 * OnEmojiClickListener and then shows the panel after a short delay. Choosing an emoji passes its
 * name to the same listener, unless it is a VIP emoji and the user is not VIP.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.sylera.ishow.uitls.ToastUtil;

public class PublishDynamicInputView extends DynamicInputView {
    private OnEmojiClickListener emojiClickListener;

    public PublishDynamicInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PublishDynamicInputView(Context context) {
        super(context);
    }

    public PublishDynamicInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Done after the superclass finishes inflating, so the row already exists when it is
        // hidden.
        lltReview.setVisibility(GONE);
    }

    @Override
    protected void handleKeyboardHeight(int keyboardHeight) {
        super.handleKeyboardHeight(keyboardHeight);
    }

    public void setLimitText(String string) {
        tvLimit.setText(string);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ivEmoj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while the panel is already visible do nothing.
                if (emojiView.getVisibility() == GONE) {
                    int h = getMeasuredHeight();
                    // onEmojiOpened is sent only while the view is measured shorter than
                    // maxHeight.
                    if (h < maxHeight && emojiClickListener != null) {
                        emojiClickListener.onEmojiOpened();
                    }
                    // The panel appears 100 ms later on the main thread, while emojiShowing is set
                    // to true at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiView.setVisibility(VISIBLE);
                        }
                    }, 100);
                    emojiShowing = true;
                }
            }
        });
        emojiView.setIaddEmojiListener(new EmojiView.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(String name, Object data, boolean is_vip) {
                // A VIP emoji chosen by a non-VIP user only shows a toast and is not passed on.
                if (is_vip && !isVip) {
                    ToastUtil.showToast(getContext(), "您不是vip用户");
                } else {
                    if (emojiClickListener != null) {
                        emojiClickListener.onEmojiSelected(name);
                    }
                }
            }
        });
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        emojiClickListener = listener;
    }

    /**
     * Sets only the flag and leaves the panel's visibility as it is.
     */
    public void setShowEmojiView(boolean show) {
        emojiShowing = show;
    }

    public interface OnEmojiClickListener {
        void onEmojiOpened();

        void onEmojiSelected(String emoji);
    }

}
