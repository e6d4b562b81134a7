/*
 * A chat input bar with a text field, an emoji button, a "more" button that turns into a send
 * button once text is typed, and an optional danmu toggle. A bottom container holds either the
 * emoji panel or the more panel, and each is shown by sliding it up while the soft keyboard is
 * hidden. Typed text goes out through OnSendMsgListener together with the danmu flag. Normal emoji
 * are inserted into the text, but VIP emoji are sent at once as their own message. Two style
 * attributes read in the constructor can hide the more panel and the danmu button, and this
 * changes how the send button behaves.
 */
package com.quanenix.play.ui.view.animal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.emoji.KeyboardUtil;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.MainThreadUtils;
import com.sunhapper.spedittool.view.SpEditText;

public class ChatInputView extends RelativeLayout{
    @BindView(R.id.btn_chat_more)
    ImageView mBtnChatMore;
    @BindView(R.id.btn_chat_send)
    Button mBtnChatSend;
    @BindView(R.id.btn_chat_emoji)
    ImageView mBtnChatEmoji;
    @BindView(R.id.et_input_chat)
    SpEditText mEtInputChat;
    @BindView(R.id.input_floating_tv)
    TextView mInputFloatingTv;
    @BindView(R.id.rl_input_root)
    RelativeLayout mRlInputRoot;
    @BindView(R.id.emoji_panel)
    EmojiPanelView mEmojiPanelView;
    @BindView(R.id.tv_bubble)
    TextView mTvBubble;
    @BindView(R.id.tv_roll)
    TextView mTvRoll;
    @BindView(R.id.const_chat_more)
    ConstraintLayout mMorePanleView;
    @BindView(R.id.fl_bottom)
    FrameLayout mRootBottomView;
    @BindView(R.id.btn_danmu)
    ImageView mBtnDanmu;
    /**
     * Receives outgoing messages. While it is null, VIP emoji and typed text are dropped, and the
     * typed text stays in the field.
     */
    private OnSendMsgListener mListener;
    /**
     * When false, the send button is shown after inflation and hidenSendBtn never hides it, so the
     * more button stays replaced.
     */
    private boolean mExitMorePanel;
    /**
     * When false, the danmu button is gone and every typed message is sent with isDanmu false.
     */
    private boolean mExitBtnDanmu;

    public ChatInputView(Context context) {
        this(context,null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
       this(context,attrs,0);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatInputView);
        // styleable indices: 1 = show "more" panel, 0 = show danmu button
        mExitMorePanel = typedArray.getBoolean(1, true);
        mExitBtnDanmu = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // The layout is inflated into this view and bound before initEmoji and initListener run,
        // because both use the bound fields.
        super.onFinishInflate();
        View view = inflate(getContext(), R.layout.layout_chat_input, this);
        ButterKnife.bind(this,view);
        initEmoji();
        initListener();

        if (!mExitMorePanel){
            showSendBtn();
        }

        if (mExitBtnDanmu){
            mBtnDanmu.setVisibility(View.VISIBLE);
            // Danmu state is kept in preferences under "set.danmu", defaulting to off, and the
            // hint is cleared while it is on.
            boolean isSelected = PrefsUtils.getBoolean("set.danmu", false);
            mBtnDanmu.setSelected(isSelected);
            mEtInputChat.setHint(isSelected?"":"请输入聊天信息");
        }else{
            mBtnDanmu.setVisibility(View.GONE);
        }
    }

    private void initEmoji() {
        mEmojiPanelView.initAllEmoji(new EmojiClickListener() {
            @Override
            public void clickNormalEmoji(SpannableString spannableString, ImageSpan imageSpan) {
                // Normal emoji become an ImageSpan inside the edit text, so they are sent later as
                // part of the typed message.
                mEtInputChat.insertSpecialStr(spannableString, false, spannableString, imageSpan);
            }

            @Override
            public void clickVipEmoji(SpannableString spannableString, ImageSpan imageSpan) {
                if (mListener != null) {
                    // VIP emoji skip the input field and are sent as a standalone message, never
                    // as danmu.
                    mListener.sendMsg(spannableString.toString(),false);
                }
            }
        });
    }

    private void initListener() {
        // Returning false leaves the touch to the EditText, so cursor placement and focus still
        // work after the bottom panel is closed.
        mEtInputChat.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showKeyboard();
                hidenSendBtn();
                return false;
            }
        });

        mEtInputChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field asks to hide the send button, and hidenSendBtn keeps it if
                // the more panel is disabled.
                if (s.length() == 0) {
                    hidenSendBtn();
                } else {
                    showSendBtn();
                }
            }
        });
    }


    public void showKeyboard() {
        // Any open emoji or more panel is closed before the keyboard opens. The emoji icon is
        // reset to the face image so the next tap opens the panel again.
        hidenBottomPanel();
        KeyboardUtil.showKeyboard(mEtInputChat);
        mEtInputChat.requestFocus();
        mBtnChatEmoji.setImageResource(R.drawable.talk_face);
        hidenSendBtn();
    }

    public void hidenKeyboard() {
        KeyboardUtil.hideKeyboard(mEtInputChat);
        mEtInputChat.clearFocus();
    }

    @OnClick({R.id.btn_chat_more, R.id.btn_chat_send, R.id.btn_chat_emoji,R.id.btn_danmu})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_danmu:
                // The new state is applied to the hint and saved, so the next inflation restores
                // it.
                mBtnDanmu.setSelected(!mBtnDanmu.isSelected());
                ToastUtils.showToast(mBtnDanmu.isSelected()?"已开启弹幕功能":"已关闭弹幕功能");
                mEtInputChat.setHint(mBtnDanmu.isSelected()?"":"请输入聊天信息");
                PrefsUtils.putBoolean("set.danmu", mBtnDanmu.isSelected());
                break;
            case R.id.btn_chat_more:
                // The more button only opens the panel and does nothing while the panel is already
                // showing.
                if (mMorePanleView.getVisibility()==GONE) {
                    hidenKeyboard();
                    // The keyboard is hidden first, and the panel is shown 100 ms later from the
                    // main thread. The keyboard is hidden once more in case it reopened meanwhile.
                    MainThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showMorePanel();
                            hidenKeyboard();
                        }
                    }, 100);
                }
                break;
            case R.id.btn_chat_send://发送
                // Sending needs the "save_bind_phone" preference to be true; otherwise a web page
                // is opened instead and the text stays in the field.
                if (PrefsUtils.getBoolean("save_bind_phone")) {
                    sendMsg();
                } else {
                    WebViewActivity.startWebViewActivity(getContext(), "http://www.app.example/app/event/userPhone");
                }

                break;

            case R.id.btn_chat_emoji:
                // The emoji button toggles: if the emoji panel is open it switches back to the
                // keyboard, otherwise it hides the keyboard and opens the panel after 100 ms.
                if (mEmojiPanelView.getVisibility()==VISIBLE) {
                    showKeyboard();
                    hidenSendBtn();
                } else {
                    hidenKeyboard();
                    MainThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showEmojiPanel();
                            showSendBtn();
                        }
                    }, 100);
                }
                break;
        }
    }

    private void sendMsg() {
        // A message counts as danmu only when the danmu button is enabled and selected.
        boolean isDanmu=mExitBtnDanmu&&mBtnDanmu.isSelected();

        String msg = mEtInputChat.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast("请输入要发送的数据");
            return;
        }
        if (mListener != null) {
            mListener.sendMsg(msg,isDanmu);
            // The field is cleared only after a listener has taken the message, and the send
            // button is then hidden again.
            mEtInputChat.setText("");
            hidenSendBtn();
        }
    }


    private void hidenBottomPanel() {
        // Slides the container from 0 up by its own height over 100 ms, then marks it and both
        // panels GONE.
        ViewAnimator.animate(mRootBottomView).translationY(new float[]{0, -mRootBottomView.getHeight()}).duration(100).start();
        mRootBottomView.setVisibility(GONE);
        mEmojiPanelView.setVisibility(GONE);
        mMorePanleView.setVisibility(GONE);

    }

    private void showMorePanel() {
        // If the container is already open, for example showing the emoji panel, only the more
        // panel slides up from its own height. Otherwise the whole container does; with a height
        // of 300 px it moves from 300 to 0.
        if (mRootBottomView.getVisibility()== VISIBLE) {
            ViewAnimator.animate(mMorePanleView).translationY(new float[]{mMorePanleView.getHeight(), 0}).duration(100).start();
        } else {
            ViewAnimator.animate(mRootBottomView).translationY(new float[]{mRootBottomView.getHeight(), 0}).duration(100).start();
        }
        mRootBottomView.setVisibility(VISIBLE);
        mEmojiPanelView.setVisibility(GONE);
        mMorePanleView.setVisibility(VISIBLE);
    }

    private void showEmojiPanel() {
        if (mRootBottomView.getVisibility()== VISIBLE) {
            ViewAnimator.animate(mEmojiPanelView).translationY(new float[]{mEmojiPanelView.getHeight(), 0}).duration(100).start();
        } else {
            ViewAnimator.animate(mRootBottomView).translationY(new float[]{mRootBottomView.getHeight(), 0}).duration(100).start();
        }
        mRootBottomView.setVisibility(VISIBLE);
        // While the emoji panel is open the button shows a keyboard icon, which tells the user a
        // tap returns to the keyboard.
        mBtnChatEmoji.setImageResource(R.drawable.talk_keyboard);
        mEmojiPanelView.setVisibility(VISIBLE);
        mMorePanleView.setVisibility(GONE);
    }

    private void showSendBtn() {
        mBtnChatSend.setVisibility(VISIBLE);
        // INVISIBLE keeps the more button's space in the layout, and setting it unclickable stops
        // it catching taps under the send button.
        mBtnChatMore.setVisibility(INVISIBLE);
        mBtnChatMore.setClickable(false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnChatEmoji.getLayoutParams();
        // The emoji button moves 50 dp in from the right so it sits beside the send button;
        // hidenSendBtn sets it back to 10 dp.
        layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 50.0F);
        mBtnChatEmoji.setLayoutParams(layoutParams);
    }


    public void hidenSendBtn() {
        // The send button stays when the more panel is disabled or text remains, so it never
        // disappears while there is something to send.
        if (!mExitMorePanel || mEtInputChat.length() > 0)
            return;
        mBtnChatSend.setVisibility(GONE);
        mBtnChatMore.setVisibility(VISIBLE);
        mBtnChatMore.setClickable(true);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnChatEmoji.getLayoutParams();
        layoutParams.rightMargin = ScreenUtils.dp2px(getContext(), 10.0F);
        mBtnChatEmoji.setLayoutParams(layoutParams);
    }

    public void setOnSendMsgListener(OnSendMsgListener onSendMsgListener) {
        this.mListener = onSendMsgListener;
    }

    public interface OnSendMsgListener {
        /**
         * msg is the plain text of the input or the VIP emoji; isDanmu says whether it should be
         * shown as danmu.
         */
        void sendMsg(String msg,boolean isDanmu);
    }
}
