/*
 * Provides a comment bar for a post. One button toggles a like when the text box is empty and
 * sends the text when it is not; the bar also has an emoji panel and infers keyboard state from
 * size changes. onFinishInflate inflates the child layout, binds the views and wires the
 * listeners, which report likes and sends through OnInputListener. onSizeChanged sets
 * keyboardShown, and onMeasure keeps the tallest height seen in maxHeight, so the emoji button can
 * tell whether the keyboard takes space. emojiShowing is shared by the emoji button, the text
 * box's touch handler and onMeasure, which applies it to the panel.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.InputMethodUtils;
import com.sylera.ishow.uitls.SpannableUtils;
import com.sylera.ishow.uitls.ToastUtil;

import java.util.Calendar;

public class DynamicInputView extends RelativeLayout {

    /**
     * Largest height ever offered to onMeasure; it only grows, and the emoji button treats a
     * measured height below it as the keyboard being open.
     */
    protected int maxHeight;
    protected boolean emojiShowing;
    /**
     * Set by onSizeChanged: true after a shrink, false after a growth, unchanged when the change
     * is within keyboardThreshold.
     */
    protected boolean keyboardShown = false;
    /**
     * Height change in pixels at or below which resizes are ignored; at 0 only an unchanged height
     * is ignored.
     */
    protected int keyboardThreshold = 0;

    @BindView(R.id.et_content)
    EmojiNewEditText etContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_like_send)
    LinearLayout llLikeSend;
    @BindView(R.id.llt_review)
    LinearLayout lltReview;
    @BindView(R.id.iv_emoj)
    ImageView ivEmoj;
    @BindView(R.id.tv_limit)
    TextView tvLimit;

    @BindView(R.id.emoji_view)
    EmojiView emojiView;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * True while the text box is empty; afterTextChanged flips it, and the like-send click uses it
     * to choose between liking and sending.
     */
    protected boolean canLike=true;

    /**
     * 用来区分点赞和取消点赞
     */
    protected boolean liked;

    /**
     * Checked when an emoji is picked; a VIP emoji is refused while this is false.
     */
    protected boolean isVip;

    public DynamicInputView(Context context) {
        super(context);
    }

    public DynamicInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // MeasureSpec.getSize reads the offered height whatever the mode, so maxHeight follows the
        // parent's offer rather than the measured result.
        final int currentHeight = MeasureSpec.getSize(heightMeasureSpec);
        maxHeight = Math.max(maxHeight, currentHeight);
        // Visibility follows emojiShowing only here, so changing the flag takes effect on the next
        // measure pass.
        updateEmojiVisibility();
        handleKeyboardHeight(currentHeight);
    }

    /*
     * 更新 emojiView 的可见性
     */
    private void updateEmojiVisibility() {
        // The early returns matter because EmojiView.setVisibility reloads the normal tab when
        // shown and drops its emoji data when hidden, so calling it on every measure would rebuild
        // the pager each time.
        if (emojiShowing) {
            if (emojiView.getVisibility() == View.VISIBLE) {
                return;
            }
            emojiView.setVisibility(View.VISIBLE);
        } else {
            if (emojiView.getVisibility() == View.GONE) {
                return;
            }
            emojiView.setVisibility(View.GONE);
        }
    }

    protected void handleKeyboardHeight(int currentHeight) {
        // True when the keyboard was last seen open but the height is back within
        // keyboardThreshold of maxHeight, meaning the keyboard has closed.
        if (keyboardShown && (maxHeight - currentHeight <= keyboardThreshold)) {
            boolean t = emojiShowing;
            // TODO: 键盘收起时需要更新的 UI 写这里面

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example with threshold 0: a shrink from 1800 to 1100 sets keyboardShown, growth back to
        // 1800 clears it, and an equal height leaves it alone.
        if (Math.abs(oldh - h) <= keyboardThreshold)
            return;
        if (h < oldh) {
            keyboardShown = true;
        } else {
            keyboardShown = false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are added only here, after XML inflation; bind then looks the field ids up in
        // this freshly inflated layout.
        inflate(getContext(), R.layout.view_input_dynamic_solnotor, this);
        ButterKnife.bind(this);

        initListeners();
    }

    /**
     * Time of the last accepted like click, used by the 300 ms guard.
     */
    private long lastClickTime=0;


    protected void initListeners() {
        llLikeSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canLike) {
                    long clickTime = Calendar.getInstance().getTimeInMillis();
                    // Clicks within 300 ms of the last accepted one only show a toast;
                    // lastClickTime moves only on acceptance, so the next click 300 ms after the
                    // accepted one goes through however often the user tapped in between.
                    if (clickTime - lastClickTime > 300) {
                        lastClickTime = clickTime;
                        // Type "2" unlikes when already liked and "1" likes otherwise; liked
                        // changes only through setIvLikeImage, so without that call each click
                        // sends the same type.
                        if (liked) {
                            if (inputListener != null) {
                                inputListener.onLike("2");
                            }
                        } else {
                            if (inputListener != null) {
                                inputListener.onLike("1");
                            }
                        }
                    } else {
                        ToastUtil.showToast(getContext(), "操作频繁，请稍等会操作");
                    }
                } else {
                    Editable editable = etContent.getEditableText();
                    // Spans are removed over the whole text before sending, which also changes the
                    // text box itself since editable is its live buffer.
                    SpannableUtils.removeEmojiSpans(editable, 0, editable.length());
                    if (inputListener != null) {
                        inputListener.onSend(editable.toString());
                    }

                }

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is counted down from 140: 10 characters show 130.
                tvLimit.setText("可输入" + (140 - editable.length()) + "字");
                if (editable.toString().length() > 0) {
                    ivLike.setVisibility(GONE);
                    tvSend.setVisibility(VISIBLE);
                    canLike =false;
                } else {
                    ivLike.setVisibility(VISIBLE);
                    tvSend.setVisibility(GONE);
                    canLike =true;
                }
            }
        });

        ivEmoj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only opens the panel; a tap while it shows does nothing, and it closes when the
                // text box is touched.
                if (emojiView.getVisibility() == View.GONE) {
                    // A height below maxHeight means the keyboard takes space, so it is hidden
                    // first; the panel is shown after 100 ms, while emojiShowing is set at once,
                    // so a measure pass within that delay may show it sooner.
                    if (getMeasuredHeight() < maxHeight) {
                        InputMethodUtils.hideKeyboard(etContent);
                    }

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            emojiView.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                    emojiShowing = true;
                }
            }
        });

        etContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the box clears emojiShowing so the next measure hides the panel;
                // returning false lets the EditText still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    emojiShowing = false;
                }
                return false;
            }
        });

        emojiView.setIaddEmojiListener(new EmojiView.OnEmojiSelectedListener() {

            @Override
            public void onEmojiSelected(String key, Object resObj, boolean isVip) {
                // Here isVip is the emoji's flag from the VIP tab and the outer field is the
                // user's; only a VIP emoji for a non-VIP user is refused.
                if (isVip && !DynamicInputView.this.isVip) {
                    ToastUtil.showToast(getContext(), "您不是vip用户");
                } else {
                    // getSelectionStart is the cursor; with a selection, the key is inserted
                    // before it and the selected text stays.
                    int start = etContent.getSelectionStart();
                    etContent.getText().insert(start, key);
                }
            }
        });
    }

    /**
     * Single receiver for likes and sends; each call is skipped while it is null.
     */
    private OnInputListener inputListener;

    public void setOnInputViewListener(OnInputListener inputViewListener) {
        this.inputListener = inputViewListener;
    }

    public interface OnInputListener {
        /**
         * 点赞接口
         *
         * @param type 点赞类型。1为点赞；2为取消赞。
         */
        void onLike(String type);

        /**
         * 发送接口
         */
        void onSend(String content);
    }

    /**
     * 设置点赞的图标
     */
    public void setIvLikeImage(boolean liked) {
        // Stored so the next like click sends the opposite type.
        this.liked=liked;
        if (liked) {
            ivLike.setImageResource(R.drawable.solnotor_like_on);
        } else {
            ivLike.setImageResource(R.drawable.solnotor_like_off);
        }
    }

    /**
     * 设置输入框的内容
     */
    public void setEtContentText(String content) {
        etContent.setText(content);
    }

    /**
     * 设置输入框默认内容
     */
    public void setEtContentHint(String content) {
        etContent.setHint(content);
    }

    public String getEtContentHint() {
        return etContent.getHint().toString();
    }

    public EmojiNewEditText getEtContent() {
        return etContent;
    }

    public EmojiView getEmojiView() {
        return emojiView;
    }

    public void setEmojiViewVisibility(int visibility) {
        emojiView.setVisibility(visibility);
    }

    /**
     * Only sets the flag; the panel changes on the next measure pass.
     */
    public void setmIsShowEmojiView(boolean isShowEmojiView) {
        this.emojiShowing = isShowEmojiView;
    }
}
