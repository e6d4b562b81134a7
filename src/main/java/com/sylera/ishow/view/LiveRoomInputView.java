/*
 * Chat input panel for a live room. onFinishInflate builds the child views and listeners. While
 * the view is attached, EventBus events switch the chat mode and target, collect chat targets, add
 * messages to publicMessages and play entry animations, while addChatMessage feeds allMessages.
 * The adapter shows allMessages when publicChat is true and publicMessages otherwise. Keyboard
 * state is inferred from height: onSizeChanged flags a keyboard on large shrinks, and onMeasure
 * tracks the tallest height, syncs the emoji panel and closes the function area once the keyboard
 * has gone.
 */
package com.sylera.ishow.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.adapter.ChatMessageAdapter;
import com.sylera.ishow.main.live.bean.EnteryCar;
import com.sylera.ishow.main.live.bean.SocketChatBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.InputMethodUtils;
import com.sylera.ishow.uitls.SpannableUtils;
import com.sylera.ishow.uitls.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间聊天输入框
 * 
 */
public class LiveRoomInputView extends RelativeLayout {

    /**
     * Only grows, because onMeasure keeps the maximum, so it settles at the keyboard-free height
     * that current heights are compared against.
     */
    private int maxHeight = 0;// 布局的最大高度

    /**
     * Set only by onSizeChanged and read by onKeyboardHeightChanged during the next measure.
     */
    private boolean keyboardShown = false; // 输入法是否弹出

    private boolean emojiShown = false; // 表情布局是否显示

    /**
     * Updated by the scroll listener; addChatMessage uses it to choose between auto-scrolling and
     * showing the unread indicator.
     */
    private boolean atBottom = true; // 聊天消息列表是否到底部

    /**
     * Height changes up to this size are ignored, so a navigation bar showing or hiding is not
     * taken for the keyboard; it stays 0 until onFinishInflate reads it.
     */
    private int navigationBarHeight = 0; // 底部导航按钮高度

    private View blankView; // 空白占位布局

    private ImageView expressionButton; // 表情按钮

    private EmojiView emojiView; // 表情视图

    private RecyclerView chatList; // 聊天数据列表

    private EmojiNewEditText chatEditText; // 文本输入框

    private LinearLayout funcContainer; // 功能区域容器

    private Button sendButton; // 发送按钮

    private ImageView unreadMsgNum; // 未读消息数量

    private ChatMessageAdapter chatAdapter;

    private ImageView privateFlag; // 选择聊天对象按钮

    private OnEmojiViewListener emojiViewListener; // 表情显示状态监听

    private boolean vip = false; // 是否是vip用户

    /**
     * True: the adapter shows allMessages and sends go out as public; false: publicMessages is
     * shown.
     */
    private boolean publicChat = true; // 是否公屏聊天

    /**
     * An empty string means no target; it is passed unchanged to sendChatMessage.
     */
    private String targetUserId = ""; // 如果是私聊对象id

    /**
     * Filled only by event 1047 and shown only while publicChat is false.
     */
    private List<SocketChatBean> publicMessages = new ArrayList<SocketChatBean>();

    /**
     * Filled only by addChatMessage; it is the adapter's initial list and is shown while
     * publicChat is true.
     */
    private List<SocketChatBean> allMessages = new ArrayList<SocketChatBean>();

    /**
     * Null until the first 1045 event creates it; entries are unique by id.
     */
    private List<UserOptInfo> userOptInfos; // 聊天对象

    /**
     * Built on the first tap of privateFlag and reused afterwards.
     */
    private SelectChatPersonPopup userPopup; // 聊天对象选择列表

    /**
     * Replaced on every entry event after the previous player is released.
     */
    private MediaPlayer entryPlayer; // 入场音效播放器

    private CarEnterView carEnterView; // 入场动画

    /**
     * Kept so that a new entry can cancel the animation still running on the shared carEnterView.
     */
    private AnimatorSet enterAnimatorSet;

    /**
     * Frees the player made by the last entry event, if any; the field keeps pointing at it until
     * the next entry event replaces it.
     */
    public void releaseEntryPlayer() {
        if (entryPlayer != null) {
            entryPlayer.release();
        }
    }

    /**
     * The listener is told each time the emoji panel's visibility actually flips.
     */
    public void setmIEmojiViewListener(OnEmojiViewListener listener) {
        emojiViewListener = listener;
    }

    /**
     * Child views exist only after onFinishInflate, so this view must be inflated from XML before
     * any other method is called.
     */
    public LiveRoomInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LiveRoomInputView(Context context) {
        this(context, null);
    }

    public LiveRoomInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Opens the input area. Focus stays on the text field while the keyboard is hidden; the
     * function area and backdrop are shown, and the adapter is pointed at the list for the current
     * mode.
     */
    public void showChatInput() {
        // 保持focus
        chatEditText.requestFocus();
        InputMethodUtils.hideKeyboard(getContext());
        // 显示功能按钮
        funcContainer.setVisibility(View.VISIBLE);
        // 显示背景
        blankView.setVisibility(View.VISIBLE);
        // 切换消息列表
        if (publicChat) {
            chatAdapter.setChatList(allMessages);
        } else {
            chatAdapter.setChatList(publicMessages);
        }
        chatAdapter.notifyDataSetChanged();
        scrollChatToBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height comes from the incoming spec. For example, with a screen height of 1800 px and a
        // keyboard reducing it to 1100 px, maxHeight stays 1800 px and the 1100 px pass reads as
        // keyboard open.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 监听虚拟按键
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        maxHeight = Math.max(maxHeight, measuredHeight);
        // The emoji panel is synced first, so that onKeyboardHeightChanged sees the emojiShown
        // state already applied to the view.
        updateEmojiVisibility();
        // 监听输入法弹起
        onKeyboardHeightChanged(measuredHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so onEvent runs only while the view is
        // attached.
        com.sylera.ishow.uitls.EventUtil.register(this);
    }

    /**
     * Delivered on the main thread because every branch touches views; the payload type in
     * event.subscribe depends on event.code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

        switch (event.code) {
        case 1043:// 选择房间的人聊天
            // Targets a user while staying public; a null payload clears the target and the hint,
            // and the adapter list is left as it is.
            publicChat = true;
            UserOptInfo user = (UserOptInfo) event.subscribe;
            if (user != null) {
                targetUserId = user.getId();
                chatEditText.setHint("@" + user.getNickname());
            } else {
                targetUserId = "";
                chatEditText.setHint("");
            }
            privateFlag.setVisibility(View.GONE);
            break;
        case 1044:
            // Switches to the other mode and shows publicMessages; with a null payload, the
            // earlier targetUserId is kept.
            publicChat = false;
            chatAdapter.setChatList(publicMessages);
            chatAdapter.notifyDataSetChanged();
            UserOptInfo opInfo = (UserOptInfo) event.subscribe;
            if (opInfo != null) {
                targetUserId = opInfo.getId();
                chatEditText.setHint("悄悄@" + opInfo.getNickname());
            }
            privateFlag.setVisibility(View.VISIBLE);
            break;
        case 1045: // 添加聊天对象
            // Duplicates and null payloads are dropped inside addUserOptInfo.
            UserOptInfo userOptInfo = (UserOptInfo) event.subscribe;
            addUserOptInfo(userOptInfo);
            break;
        case 1047:// 聊天消息
            SpannableStringBuilder msg = (SpannableStringBuilder) event.subscribe;
            SocketChatBean socketChat = new SocketChatBean();
            // The payload text is wrapped with flag false and always stored, but the list is
            // refreshed only while publicMessages is on screen.
            socketChat.setmText(msg);
            socketChat.setmFlag(false);
            publicMessages.add(socketChat);
            // 更新到view
            if (!publicChat) {
                chatAdapter.notifyDataSetChanged();
                scrollChatToBottom();
            }
            break;
        case 1049:// 进场
            // Null payloads end the handler before any animation or sound starts.
            EnteryCar book = (EnteryCar) event.subscribe;
            if (book == null) {
                return;
            }

            if (enterAnimatorSet != null) {
                // Cancelling first stops the old set from fading or sliding the view that is about
                // to be refilled.
                enterAnimatorSet.cancel();
            }

            carEnterView.setEnterContent(book.getmCar(), book.getName());// 进场图片
                                                                         // 进场用户

            enterAnimatorSet = new AnimatorSet();
            // 整个动画
            enterAnimatorSet.play(createFadeOutAnimator())// 淡出动画
                    .after(3000)
                    // 移动进屏幕后3秒后
                    .after(createSlideAnimator()); // 移动动画
            enterAnimatorSet.start();

            // 进场提示音效
            if (entryPlayer != null) {
                entryPlayer.release();
            }
            // A fresh player is created for each entry, so sounds never overlap.
            entryPlayer = MediaPlayer.create(getContext(), R.raw.entry_sound);
            entryPlayer.start();

            break;
        default:
            break;
        }

    }

    private Animator createFadeOutAnimator() {
        // Fades from 1 to 0 over 500 ms, leaving the view invisible until the next entry resets
        // its alpha.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(carEnterView,
                View.ALPHA, 1.0f, 0f);
        alphaAnimator.setDuration(500);
        return alphaAnimator;
    }

    /* 入场动画 */
    private Animator createSlideAnimator() {
        // Runs when the animator is built, before the set starts, so the view becomes visible
        // again after the previous fade.
        carEnterView.setAlpha(1);
        // Slides left by the gap between the container's and the car view's half-widths, less the
        // px_20 dimension. For example, widths of 1080 and 400 give -(540 - 200) = -340 before
        // px_20 is added; integer division drops odd halves.
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(carEnterView,
                View.TRANSLATION_X, 0,
                -(funcContainer.getWidth() / 2 - carEnterView.getWidth() / 2)
                        + getResources().getDimensionPixelSize(R.dimen.px_20));
        slideAnimator.setDuration(1000);
        return slideAnimator;
    }

    /**
     * Null input is ignored and the list is created on first use. Duplicates are detected by a
     * linear scan comparing ids with equals, so stored ids must be non-null.
     */
    private void addUserOptInfo(UserOptInfo userOptInfo) {
        if (userOptInfo == null) {
            return;
        }

        if (userOptInfos != null) {
            boolean exists = false;
            for (int i = 0; i < userOptInfos.size(); i++) {
                if (userOptInfos.get(i).getId().equals(userOptInfo.getId())) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                userOptInfos.add(userOptInfo);
            }
        } else {
            userOptInfos = new ArrayList<UserOptInfo>();
            userOptInfos.add(userOptInfo);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        com.sylera.ishow.uitls.EventUtil.unregister(this);
    }

    /**
     * 隐藏聊天功能布局
     * 
     * @return 是否关闭了表情布局
     */
    public boolean hideInputPanel() {
        // 隐藏气泡
        if (userPopup != null) {
            userPopup.dismiss();
        }
        // 隐藏背景
        blankView.setVisibility(View.INVISIBLE);
        // The function area is hidden here only when the emoji panel was open; when the keyboard
        // was open, onKeyboardHeightChanged hides it once the keyboard closes. Returns true only
        // in the emoji case.
        if (emojiShown) {
            emojiShown = false;
            emojiView.setVisibility(View.GONE);
            if (emojiViewListener != null) {
                emojiViewListener.onEmojiToggled(false);
            }
            funcContainer.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    public void setWordListWidth(int width) {
        // Requires chatList's layout params to be FrameLayout params; any other parent type fails
        // the cast.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chatList
                .getLayoutParams();
        layoutParams.width = width;
        chatList.setLayoutParams(layoutParams);
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听输入法弹起
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, with a 126 px navigation bar, a change from 1800 to 1674 px is ignored,
        // while a change from 1800 to 1100 px sets keyboardShown.
        if (Math.abs(oldh - h) <= navigationBarHeight) {
            return;
        }
        if (h < oldh) {
            // 输入法弹起
            keyboardShown = true;
        } else {
            keyboardShown = false;
        }
    }

    /**
     * Runs during measure, before onSizeChanged in the same layout pass clears keyboardShown. The
     * pass where the height returns to within the navigation bar height of maxHeight therefore
     * still sees the keyboard as shown, and closes the panel exactly once.
     */
    private void onKeyboardHeightChanged(int measuredHeight) {

        // 输入法隐藏且表情布局未打开
        if (keyboardShown) {
            if (maxHeight - measuredHeight <= navigationBarHeight) {
                // When the emoji panel has replaced the keyboard, the function area must stay
                // open.
                if (!emojiShown) {
                    // 隐藏弹出框
                    if (userPopup != null) {
                        userPopup.dismiss();
                    }
                    // 隐藏功能按钮布局
                    funcContainer.setVisibility(View.INVISIBLE);
                    // 显示公共消息
                    if (chatAdapter != null) {
                        // Closing always returns to public mode with the full message list.
                        publicChat = true;
                        chatAdapter.setChatList(allMessages);
                        chatAdapter.notifyDataSetChanged();
                        scrollChatToBottom();
                    }
                }
            }
        }
    }

    /**
     * 显示或隐藏表情容器
     */
    private void updateEmojiVisibility() {
        // The early returns keep the listener from firing on every measure when the visibility
        // already matches emojiShown.
        if (emojiShown) {
            if (emojiView.getVisibility() == View.VISIBLE) {
                return;
            }
            emojiView.setVisibility(View.VISIBLE);
            if (emojiViewListener != null) {
                emojiViewListener.onEmojiToggled(true);
            }
        } else {
            if (emojiView.getVisibility() == View.GONE) {
                return;
            }
            emojiView.setVisibility(View.GONE);
            if (emojiViewListener != null) {
                emojiViewListener.onEmojiToggled(false);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates into this view, so the lookups below search this layout's children.
        inflate(getContext(), R.layout.view_live_room_input_solnotor, this);
        blankView = findViewById(R.id.blank_view);
        emojiView = (EmojiView) findViewById(R.id.emoji_view);
        expressionButton = (ImageView) findViewById(R.id.iv_expression);
        chatEditText = (EmojiNewEditText) findViewById(R.id.et_chat_info);
        funcContainer = (LinearLayout) findViewById(R.id.input_funtion_container);
        sendButton = (Button) findViewById(R.id.input_send_btn);
        unreadMsgNum = (ImageView) findViewById(R.id.tv_unread_msg_num);
        unreadMsgNum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The scroll is delayed 100 ms after the tap; the indicator itself is hidden by
                // the scroll listener once the bottom is reached.
                unreadMsgNum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollChatToBottom();
                    }
                }, 100L);
            }
        });
        privateFlag = (ImageView) findViewById(R.id.iv_private_flag);
        carEnterView = (CarEnterView) findViewById(R.id.chat_enter_view);
        // Starts transparent, so nothing shows until the first entry event.
        carEnterView.setAlpha(0f);

        initChatList();
        initListeners();

        blankView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideKeyboard(LiveRoomInputView.this);
                hideInputPanel();
            }
        });
        // Read after the children exist; onSizeChanged and onKeyboardHeightChanged depend on it.
        navigationBarHeight = getNavigateBar();
        // An empty listener makes the container clickable, so taps on its blank area are consumed
        // instead of reaching views beneath it.
        funcContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 初始化聊天列表
     */
    private void initChatList() {
        chatList = (RecyclerView) findViewById(R.id.chat_list);
        chatList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext());
        chatList.setLayoutManager(layoutManager);
        chatList.setItemAnimator(new DefaultItemAnimator());
        chatAdapter = new ChatMessageAdapter(getContext(),
                new ChatMessageAdapter.OnChatClickListener() {
                    @Override
                    public void onChatClick() {
                        InputMethodUtils.hideKeyboard(LiveRoomInputView.this);
                        hideInputPanel();
                    }
                });
        // Matches the initial publicChat value of true.
        chatAdapter.setChatList(allMessages);
        chatList.setAdapter(chatAdapter);

        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                    int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputed only when the scroll state changes; reaching the bottom also hides
                // the unread indicator.
                if (isChatAtBottom()) {
                    atBottom = true;
                    unreadMsgNum.setVisibility(View.GONE);
                } else {
                    atBottom = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void addChatMessage(SocketChatBean bean) {
        // Every message is stored, but the view is updated only in public mode.
        allMessages.add(bean);
        if (!publicChat) {
            return;
        }
        if (atBottom) {
            chatAdapter.notifyDataSetChanged();
            // The 400 ms delay lets the scroll run after the refreshed list has laid out the new
            // item.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollChatToBottom();
                }
            }, 400L);

        } else {
            chatAdapter.notifyDataSetChanged();
            // When the user has scrolled up, the position is kept and the unread indicator is
            // shown instead.
            unreadMsgNum.setVisibility(View.VISIBLE);
        }
    }

    private boolean isChatAtBottom() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) chatList
                .getLayoutManager();
        int lastVisibleItemPosition = layoutManager
                .findLastVisibleItemPosition();
        int visibleItem = layoutManager.getChildCount();
        int totalItem = layoutManager.getItemCount();
        // For example, with 20 items and the last visible position at 19, this returns true; an
        // empty list has no children and returns false.
        if (visibleItem > 0 && lastVisibleItemPosition == totalItem - 1) {
            return true;
        } else {
            return false;
        }
    }

    private void scrollChatToBottom() {
        // Does nothing on an empty list; it scrolls whichever list the adapter currently holds.
        if (chatAdapter.getChatList().size() > 0) {
            chatList.smoothScrollToPosition(chatAdapter.getChatList().size() - 1);
        }
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {

        expressionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the panel is hidden. With no keyboard (height at maxHeight), the
                // panel shows at once; otherwise the keyboard is hidden and updateEmojiVisibility
                // shows the panel on the next measure. emojiShown is set in both cases.
                if (emojiView.getVisibility() == View.GONE) {
                    if (getMeasuredHeight() >= maxHeight) {
                        emojiView.setVisibility(View.VISIBLE);
                        if (emojiViewListener != null) {
                            emojiViewListener.onEmojiToggled(true);
                        }
                    } else {
                        InputMethodUtils.hideKeyboard(chatEditText);
                    }
                    emojiShown = true;
                }
            }
        });

        chatEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Clearing the flag lets the next measure hide the panel as the keyboard
                    // opens; returning false leaves normal text-field touch handling intact.
                    emojiShown = false;
                }
                return false;
            }
        });

        // 子项点击事件
        emojiView
                .setIaddEmojiListener(new EmojiView.OnEmojiSelectedListener() {
                    @Override
                    public void onEmojiSelected(String emoji, Object entity,
                            boolean isVip) {
                        // VIP emoji are refused for non-VIP users, based on the flag set through
                        // setVip.
                        if (isVip && !vip) {
                            ToastUtil.showToast(getContext(), "您不是vip用户");
                            return;
                        }
                        // Inserts at the cursor position rather than appending.
                        int index = chatEditText.getSelectionStart();
                        chatEditText.getText().insert(index, emoji);
                    }
                });
        // 发送消息
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw editable text is checked first; sendMessage checks again after the spans
                // are removed.
                if (TextUtils.isEmpty(chatEditText.getEditableText().toString())) {
                    ToastUtil.showToast(getContext(), "聊天内容不能为空");
                    return;
                }
                Spannable spannable = chatEditText.getEditableText();
                SpannableUtils.removeEmojiSpans(spannable, 0, spannable.length());
                sendMessage(spannable.toString());
            }
        });

        // 切换聊天对象
        privateFlag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup and its two listeners are set up once and reused on later taps.
                if (userPopup == null) {
                    userPopup = new SelectChatPersonPopup(getContext());
                    userPopup
                            .setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // privateFlag is disabled while the popup is open; it is
                                    // re-enabled 300 ms after dismissal.
                                    privateFlag.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            privateFlag.setClickable(true);
                                        }
                                    }, 300);
                                }
                            });
                    userPopup
                            .setOnPersonSelectedListener(new SelectChatPersonPopup.OnPersonSelectedListener() {
                                @Override
                                public void onPersonSelected(UserOptInfo info) {
                                    // Picking a person only changes the target and hint;
                                    // publicChat keeps its current value.
                                    targetUserId = info.getId();
                                    chatEditText
                                            .setHint("悄悄@" + info.getNickname());
                                    userPopup.dismiss();
                                }
                            });
                }
                privateFlag.setClickable(false);
                userPopup
                        .updateUsers(LiveRoomInputView.this.userOptInfos);
                // The y offset is the negative function-area height, which places the popup
                // relative to that bar.
                userPopup.showAtLocation(privateFlag, Gravity.LEFT, 0,
                        -funcContainer.getHeight());
            }
        });

    }

    private void sendMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(getContext(), "聊天内容不能为空");
            return;
        }
        // 发送消息
        ChatSocketManager.getInstance().sendChatMessage(getContext(), msg,
                targetUserId, publicChat, LiveRoomActivity.mOnlINE);
        chatEditText.setText("");
    }

    /**
     * 获取虚拟按键的高度
     */
    private int getNavigateBar() {
        Resources resources = getContext().getResources();
        // Looks up the platform's navigation bar dimension; getIdentifier returns 0 when the
        // resource is absent, which yields 0.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");

        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * 表情更新监听
     */
    public interface OnEmojiViewListener {
        /**
         * Called with the new state each time the emoji panel is shown or hidden.
         */
        void onEmojiToggled(boolean emojiShown);
    }

}
