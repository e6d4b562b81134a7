/*
 * Hosts the in-game chat input and message list, styled and enabled per game code taken from the
 * fragment arguments. User input goes through sendMessage, which picks a draw-answer, danmu or
 * public packet and sends it over the shared PublicChatConnection. Incoming messages and input
 * state arrive from GameChatPresenter through the GameChatView callbacks. KPSwitchConflictUtil and
 * KeyboardUtil switch between the keyboard, the emoji panel and the "more" panel, while the send
 * and more buttons swap places as the input fills or empties. Views must be bound before
 * setupViews, and the presenter is detached in onDestroyView.
 */
package com.quanenix.play.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.ChatListAdapter;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.common.ChatLink;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.send.PSDanmu;
import com.quanenix.play.controller.chat.packet.send.PSDrawAnswer;
import com.quanenix.play.controller.chat.packet.send.PSPublic;
import com.quanenix.play.controller.chat.packet.send.PSRoll;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.view.GameChatView;
import com.quanenix.play.presenter.GameChatPresenter;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.ChatPanel;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.emoji.KPSwitchConflictUtil;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.quanenix.play.ui.view.emoji.KeyboardUtil;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ValueFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.sunhapper.spedittool.view.SpEditText;

/**
 * Registers itself as a TextWatcher on the input so onTextChanged can guard an @-mention prefix
 * inserted by onChatOpt.
 */
public class GameChatFragment extends BaseFragment implements TextWatcher, GameChatView {

    @BindView(R.id.chat_panel) ChatPanel mChatPanel;
    @BindView(R.id.btn_chat_more) Button mBtnChatMore;
    @BindView(R.id.btn_chat_emoji) Button mBtnChatEmoji;
    @BindView(R.id.et_input_chat) SpEditText mEtInputChat;
    @BindView(R.id.btn_danmu) Button mBtnDanmu;
    @BindView(R.id.tv_input_tip) TextView mTvInputTip;
    @BindView(R.id.input_opt_layout) RelativeLayout mInputOptLayout;
    @BindView(R.id.btn_chat_send) Button mBtnChatSend;
    @BindView(R.id.const_chat_more) ConstraintLayout mInputOptArea;
    @BindView(R.id.emoji_view) EmojiPanelView mEmojiView;
    @BindView(R.id.bottom_panel) KPSwitchPanelFrameLayout mBottomPanel;
    @BindView(R.id.tv_bubble) TextView mTvBubble;
    @BindView(R.id.tv_roll) TextView mTvRoll;
    @BindView(R.id.tv_draw_tip) TextView mTvDrawTip;

    private ChatListAdapter adapter;
    private Activity activity;

    private int mCursorLimit;
    /**
     * True only between onChatOpt and the next send or the next cut into the mention prefix.
     */
    private boolean mentioning = false;
    /**
     * Expected answer length from the presenter; zero means no answer is being collected, so
     * sendMessage never takes the answer path.
     */
    private int answerLength;
    private String gameCode;
    private PopupWindow guidePopup;
    /**
     * Makes the answer guide pop up at most once per fragment instance, even if setInputEnabled is
     * called again.
     */
    private boolean guideShown;
    private GameChatPresenter presenter;


    @Nullable @Override public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        gameCode = getArguments().getString("game.code");
        View v = inflater.inflate(R.layout.fragment_game_chat, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * Callers should use this factory, because onCreateView and onViewCreated both read
     * "game.code" from the arguments and getArguments() would be null otherwise.
     */
    public static GameChatFragment newInstance(String gameCode) {
        GameChatFragment fragment = new GameChatFragment();
        Bundle args = new Bundle();
        args.putString("game.code", gameCode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gameCode = getArguments().getString("game.code");

        setupViews();
        initEmojiPanel();
        bindInputListeners();

        Log.d("=mmc=", "----game----" + gameCode);
    }

    /**
     * Needs the bound views and gameCode, so it can only run from onViewCreated after the bind in
     * onCreateView.
     */
    private void setupViews() {
        // The mission, mission_random and guess games share a dark theme; guess also gets a
        // fixed-height panel with no drag, while the other two get a non-expandable panel.
        if (ValueFormatUtils.equalsAny(gameCode, "mission", "mission_random", "guess")) {
            mInputOptLayout.setBackgroundColor(getResources().getColor(R.color.color_5f4823));
            mEtInputChat.setBackgroundResource(R.drawable.input_box);
            if (!gameCode.equals("guess")){
                mChatPanel.setBackGround(R.drawable.msgbox);
                mChatPanel.setExanpable(false);
            }else {
                mChatPanel.setBackGroundColor(R.color.color_181400);
                mChatPanel.setHeightAndhidenDrag();
            }
            mEtInputChat.setHintTextColor(Color.GRAY);
            mEtInputChat.setTextColor(Color.WHITE);
        }

        // All other games get an expandable chat panel that is toggled open with 1200 as its
        // argument.
        if (!ValueFormatUtils.equalsAny(gameCode, "mission", "mission_random", "guess")) {
            mChatPanel.setExanpable(true);
            mChatPanel.toggle(1200, true);
        }

        // The presenter is attached before showConnecting so its callbacks can already reach this
        // view.
        presenter = new GameChatPresenter();
        presenter.attach(this);
        adapter = new ChatListAdapter(getContext(), gameCode);

        mChatPanel.setAdapter(adapter);
        presenter.showConnecting(gameCode);
        mEtInputChat.addTextChangedListener(this);

        // danmu.
        boolean isDanmu = PrefsUtils.getBoolean("set.danmu", false);
        // The danmu choice is a stored preference, so the toggle and hint keep the last choice
        // across screens and restarts.
        mBtnDanmu.setSelected(isDanmu);
        mEtInputChat.setHint(isDanmu ? "请输入弹幕信息" : "请输入聊天信息");

        initHandler();
        mChatPanel.setBottomPanle(mBottomPanel);

        mTvBubble.setVisibility(View.GONE);
        // Returning true consumes every touch on the tip overlay so it never reaches the input
        // underneath.
        mTvInputTip.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                //在这里不响应键盘的事件
                return true;
            }
        });
    }

    @Override public void onResume() {
        super.onResume();
        // The guess game has no "more" panel, so its send button is forced visible on each resume.
        if ("guess".equals(gameCode)) {
            showSendButton();
        }
    }

    //显示发送按钮
    private void showSendButton() {
        //不用担心重复设置
        if (mBtnChatSend.getVisibility() == View.VISIBLE) {
            return;
        }
        // The emoji button's right margin grows to 50dp here so it sits clear of the send button,
        // and showMoreButton puts it back to 10dp.
        mBtnChatSend.setVisibility(View.VISIBLE);
        mBtnChatMore.setVisibility(View.INVISIBLE);
        mBtnChatMore.setClickable(false);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBtnChatEmoji.getLayoutParams();
        lp.rightMargin = ScreenUtils.dpToPx(getAttachedActivity(), 50.0F);
        mBtnChatEmoji.setLayoutParams(lp);
    }

    /**
     * Does nothing in the guess game, so the send button stays up there even when the input is
     * empty.
     */
    public void showMoreButton() {
        if ("guess".equals(gameCode)) {
            return;
        }
        mBtnChatSend.setVisibility(View.GONE);
        mBtnChatMore.setVisibility(View.VISIBLE);
        mBtnChatMore.setClickable(true);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBtnChatEmoji.getLayoutParams();
        lp.rightMargin = ScreenUtils.dpToPx(getAttachedActivity(), 10.0F);
        mBtnChatEmoji.setLayoutParams(lp);
    }

    private void bindInputListeners() {
        mEtInputChat.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Touching the input re-syncs the send/more button with the current text and
                // resets the emoji button icon.
                if (mEtInputChat.getText().length() == 0) {
                    showMoreButton();
                } else {
                    showSendButton();
                }
                mBtnChatEmoji.setBackgroundResource(R.drawable.talk_face);
                // Returning false lets the input still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        mEtInputChat.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any edit that empties the input brings back the more button; any non-empty text
            // shows send.
            @Override public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    showMoreButton();
                } else {
                    showSendButton();
                }
            }
        });
    }

    /**
     * Must be called before onViewCreated; otherwise initEmojiPanel skips the keyboard listener,
     * and the phone-binding page in onClick opens with a null activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both side panels start invisible and only appear through the KPSwitchConflictUtil switch
     * listeners wired below.
     */
    public void initEmojiPanel() {
        mBottomPanel.setIgnoreRecommendHeight(true);
        mEmojiView.initAllEmoji(new EmojiClickListener() {
            // A normal emoji is inserted into the input as a span and waits for the user to press
            // send.
            @Override public void clickNormalEmoji(SpannableString spannableString, ImageSpan span) {
                mEtInputChat.insertSpecialStr(spannableString, false, spannableString, span);
            }

            // A VIP emoji is sent at once as its plain text, without the phone-binding check that
            // the send button applies.
            @Override public void clickVipEmoji(SpannableString spannableString, ImageSpan span) {
                sendMessage(spannableString.toString());
            }
        });

        mBtnChatEmoji.setTag("emoji");
        mBtnChatMore.setTag("more");
        mEmojiView.setVisibility(View.INVISIBLE);
        mInputOptArea.setVisibility(View.INVISIBLE);
        mBottomPanel.setIgnoreRecommendHeight(true);
        //展开键盘的时候让他归位
        if (activity != null) {
            // When the soft keyboard opens, both panels are hidden and the buttons are re-synced
            // to the text, so no stale panel state remains.
            KeyboardUtil.attach(activity, mBottomPanel, new KeyboardUtil.OnKeyboardShowingListener() {
                @Override public void onKeyboardShowing(boolean isShowing) {
                    if (isShowing) {
                        mBtnChatEmoji.setBackgroundResource(R.drawable.talk_face);
                        mEmojiView.setVisibility(View.INVISIBLE);
                        mInputOptArea.setVisibility(View.INVISIBLE);
                        if (mEtInputChat.getText().toString().length() == 0) {
                            showMoreButton();
                        } else {
                            showSendButton();
                        }
                    }
                }
            });
        }

        // The emoji button always toggles the panels; the more button is wired only when the game
        // is not guess.
        KPSwitchConflictUtil.attach(mBottomPanel, mBtnChatEmoji, mEmojiView, mInputOptArea,
            mEtInputChat, new KPSwitchConflictUtil.SwitchClickListener() {
                @Override public void onClickSwitch(View v, int viewType) {
                    onSwitchPanel(viewType);
                }
            });
        //猜词游戏没有更多功能
        if (!"guess".equals(gameCode)) {
            KPSwitchConflictUtil.attach(mBottomPanel, mBtnChatMore, mEmojiView, mInputOptArea,
                mEtInputChat, new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override public void onClickSwitch(View v, int state) {
                        onSwitchPanel(state);
                    }
                });
        }
    }

    /**
     * For type 2 the emoji button shows the keyboard icon and send appears; for type 3 it shows
     * the face icon; for type 1 it shows the face icon and the more button comes back; any other
     * value does nothing.
     */
    public void onSwitchPanel(int viewType) {
        if (viewType == 2) {
            mEtInputChat.requestFocus();
            //键盘按钮
            mBtnChatEmoji.setBackgroundResource(R.drawable.talk_keyboard);
            showSendButton();
        } else if (viewType == 3) {
            mEtInputChat.requestFocus();
            //表情包
            mBtnChatEmoji.setBackgroundResource(R.drawable.talk_face);
        } else if (viewType == 1) {
            mEtInputChat.requestFocus();
            mBtnChatEmoji.setBackgroundResource(R.drawable.talk_face);
            showMoreButton();
        }
    }

    public KPSwitchPanelFrameLayout getBottomPanel() {
        return mBottomPanel;
    }

    @OnClick({ R.id.btn_chat_send, R.id.btn_danmu, R.id.chat_panel, R.id.tv_roll, R.id.btn_chat_emoji })
    public void onClick(View view) {
        // Clicks on the emoji button land here but match no case, because its panel switching is
        // handled by KPSwitchConflictUtil.
        switch (view.getId()) {
            case R.id.btn_chat_send:
                // Sending needs the stored phone-binding flag; without it a web page is opened
                // instead, and the typed text is kept.
                if (isPhoneBound()){
                    sendMessage(mEtInputChat.getText().toString().trim());
                }else {
                    WebViewActivity.startWebViewActivity(activity, "http://www.chatgame.example/app/event/userPhone");
                }
                break;
            case R.id.btn_danmu:
                // The danmu state is toggled, shown in a toast and the hint, then saved so
                // setupViews restores it next time.
                mBtnDanmu.setSelected(!mBtnDanmu.isSelected());
                ToastUtils.showToast(mBtnDanmu.isSelected() ? "已开启弹幕功能" : "已关闭弹幕功能");
                mEtInputChat.setHint(mBtnDanmu.isSelected() ? "请输入弹幕信息" : "请输入聊天信息");
                PrefsUtils.putBoolean("set.danmu", mBtnDanmu.isSelected());
                break;
            // Tapping the message list closes both the bottom panel and the keyboard.
            case R.id.chat_panel:
                hideKeyboard();
                break;
            // A roll request is a single PSRoll packet with no text from the input.
            case R.id.tv_roll:
                Packet[] packets = { new PSRoll() };
                PublicChatConnection.getInstance().sendPackets(packets);
                break;
        }
    }

    /**
     * Reads the binding flag with the one-argument PrefsUtils.getBoolean, unlike the danmu lookup,
     * which passes its own false default.
     */
    private boolean isPhoneBound() {
       return  PrefsUtils.getBoolean("save_bind_phone");
    }


    /**
     * Every outgoing message goes through here; after a send the input is cleared and the keyboard
     * hidden.
     */
    public void sendMessage(String message) {
        // An empty message is not sent; the current hint is shown as a toast instead.
        if (TextUtils.isEmpty(message)){
            ToastUtils.showToast(getAttachedActivity(), mEtInputChat.getHint());
            return;
        }
        // answer. 如果不是绘画者，并且输入答案长度和题目一致，直接作为答案发射。
        if (!presenter.isDrawing() && answerLength != 0
            && message.length() == answerLength) {
            // Example: with answerLength 4 and no drawing in progress, "abcd" goes out as a
            // PSDrawAnswer, while "abc" falls through and is sent as chat.
            PublicChatConnection.getInstance().sendPackets(new Packet[] { new PSDrawAnswer(message) });
            mEtInputChat.setText("");
            KeyboardUtils.hideKeyboard(getAttachedActivity(), mEtInputChat);
            return;
        }
        // normal message.
        if (mBtnDanmu.isSelected()) {
            // Danmu mode wraps the text in PSDanmu, otherwise in PSPublic; each send is a
            // one-element packet array.
            Packet[] packets = { new PSDanmu(message) };
            PublicChatConnection.getInstance().sendPackets(packets);
        } else {
            Packet[] packets = { new PSPublic(message) };
            PublicChatConnection.getInstance().sendPackets(packets);
        }
        // Resets the mention guard along with the text so the next edit is not measured against
        // the old prefix.
        mEtInputChat.setText("");
        mentioning = false;
        mCursorLimit = 0;
        KeyboardUtils.hideKeyboard(getAttachedActivity(), mEtInputChat);
    }

    @Override
    public void addChatInfo(ChatInfo chatInfo) {
        // For "link_msg" entries, msg arrives as a ChatLink and is swapped for its built span
        // before the adapter sees it.
        if (TextUtils.equals(chatInfo.type, "link_msg")) {
            chatInfo.msg = SpanTextBuilder.buildChatLink(getAttachedActivity(), (ChatLink) chatInfo.msg);
        }
        if (adapter != null) {
            adapter.addMessage(mChatPanel, chatInfo);
        }
    }

    /**
     * Builds a ChatInfo from the link's nickname and head, so links show in the list like ordinary
     * messages.
     */
    @Override
    public void addChatLink(ChatLink chatLink) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.nickname = chatLink.getNickname();
        chatInfo.head = chatLink.getHead();
        chatInfo.msg = SpanTextBuilder.buildChatLink(getAttachedActivity(), chatLink);
        if (adapter != null) {
            adapter.addMessage(mChatPanel, chatInfo);
        }
    }

    /**
     * Changes visibility only when it differs from the request, and is ignored while the panel is
     * unbound.
     */
    public void setChatPanelShown(boolean shown) {
        if (mChatPanel != null && (mChatPanel.getVisibility() == View.VISIBLE) != shown) {
            mChatPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Closes the panel first, then the soft keyboard, so neither is left showing.
     */
    public void hideKeyboard() {
        KPSwitchConflictUtil.hidePanelAndKeyboard(mBottomPanel);
        KeyboardUtils.hideKeyboard(getAttachedActivity(), mEtInputChat);
    }

    /**
     * Prefills the input with an @-mention and arms the guard used in onTextChanged.
     */
    @Override
    public void onChatOpt(String name) {
        String text = "@" + name + " ";
        mEtInputChat.setText(text);
        mEtInputChat.setSelection(text.length());
        mentioning = true;
        // Example: name "Li" gives "@Li " of length 4, so the limit is 3 and the mention is
        // dropped once the text is shorter than 3.
        mCursorLimit = text.length() - 1;
        KeyboardUtils.showKeyboard(getAttachedActivity(), mEtInputChat);
        mEtInputChat.requestFocus();
    }

    /**
     * A true hideTips hides both tip overlays; answerLength is stored for the answer check in
     * sendMessage.
     */
    @Override
    public void setInputEnabled(boolean hideTips, int answerLength) {
        mTvInputTip.setVisibility(hideTips ? View.GONE : View.VISIBLE);
        mTvDrawTip.setVisibility(hideTips ? View.GONE : View.VISIBLE);
        // The guide shows only the first time an answer is expected while not drawing; every other
        // call dismisses it if it is showing.
        this.answerLength = answerLength;
        //显示答案指南
        if (!presenter.isDrawing() && answerLength != 0 && !guideShown) {
            guideShown = true;
            showAnswerGuide();
        } else {
            dismissAnswerGuide();
        }
    }

    @Override
    public void setInputHint(String hint) {
        mEtInputChat.setHint(hint);
    }

    /**
     * Builds the popup once and reuses it; the dismiss listener moves focus back to the input and
     * reopens the keyboard.
     */
    private void showAnswerGuide() {
        if (guidePopup == null) {
            guidePopup = new PopupWindow(getAttachedActivity());
            guidePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            guidePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            guidePopup.setBackgroundDrawable(new ColorDrawable());
            guidePopup.setOutsideTouchable(true);
            guidePopup.setFocusable(true);
            guidePopup.setTouchable(true);
            ImageView guideView = new ImageView(getAttachedActivity());
            guideView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            guideView.setImageResource(R.drawable.answerguide);
            guidePopup.setContentView(guideView);
            guidePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    mEtInputChat.requestFocus();
                    KeyboardUtils.showKeyboard(getAttachedActivity(), mEtInputChat);
                }
            });
        }
        // Anchored at the bottom-left of the window, offset by 60% of the screen width and half
        // the input height; on a 1080px-wide screen x is 648.
        int textHeight = mEtInputChat.getHeight();
        guidePopup.showAtLocation(getAttachedActivity().getWindow().getDecorView(),
            Gravity.BOTTOM | Gravity.LEFT, (int) (ScreenUtils.screenWidth * 0.6),
            textHeight / 2);
    }

    /**
     * Safe to call before the popup exists or while it is hidden.
     */
    private void dismissAnswerGuide() {
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        }
    }

    /**
     * The dismiss listener is removed before dismissing, so teardown does not reopen the keyboard
     * on a dying view.
     */
    @Override public void onDestroyView() {
        if (guidePopup != null) {
            guidePopup.setOnDismissListener(null);
            guidePopup.dismiss();
            guidePopup = null;
        }
        super.onDestroyView();

        // Detached last, so presenter callbacks stop once the view is gone.
        presenter.detach();
    }

    @Override public void afterTextChanged(Editable s) {

    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Clears the whole input when a backspace cuts into the mention prefix.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        int cpos = s.length();
        // The zero-length check stops the nested call caused by setText("") from acting again
        // while mentioning is still true.
        if (mentioning && cpos != 0 && cpos < mCursorLimit) {
            mEtInputChat.setText("");
            mentioning = false;
            mCursorLimit = 0;
        }
    }
}
