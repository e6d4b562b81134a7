/*
 * Runs the group chat screen: the presenter pushes messages, history, notices, ads and gift drops
 * into it, and it sends history requests and user input back. addMessage puts messages in a queue.
 * A background thread takes at most ten of them every 150 ms and passes them to the main thread as
 * handler message 111. There they are added to the list, which either scrolls to the bottom or
 * raises an unread badge. Scrolling to the top asks for older history using the oldest message id.
 * A layout listener measures the keyboard to place a tip popup. Screen and network receivers ask
 * the presenter to reconnect.
 */
package com.quanenix.play.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.florent37.viewanimator.AnimationListener;
import com.quanenix.play.R;
import com.quanenix.play.adapter.BannerImageHolderView;
import com.quanenix.play.adapter.ChatGroupAdapter;
import com.quanenix.play.contract.ChatGroupView;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRTalk;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.controller.chat.packet.send.PSCrHistory;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.interfs.ChatUserListener;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.model.BannerInfo;
import com.quanenix.play.model.ChatGroupItem;
import com.quanenix.play.model.ChatUser;
import com.quanenix.play.presenter.ChatRoomPresenter;
import com.quanenix.play.recerver.NetChReceiver;
import com.quanenix.play.recerver.ScreenReceiver;
import com.quanenix.play.ui.view.ChatSettingPpw;
import com.quanenix.play.ui.view.ChatTipPpw;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.GifView;
import com.quanenix.play.ui.view.GiftCountDownDialog;
import com.quanenix.play.ui.view.animal.MarqueeView;
import com.quanenix.play.ui.view.dialog.ChatUserPanel;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.GameListDialog;
import com.quanenix.play.ui.view.dialog.OnlineUserDialog;
import com.quanenix.play.utils.BoxCountDownTimer;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ValueFormatUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.sunhapper.spedittool.view.SpEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Serves as the presenter's view and passes itself as the listener to the adapter, emoji panel and
 * user panel, so their callbacks all land in this activity.
 */
public class ChatGroupActivity extends BaseActivity implements ChatGroupView, ChatUserListener,
        EmojiClickListener, NetChReceiver.OnNetChangeListener, EmojiPanelView.onSendMsgListener, ChatUserPanel.onOptionUserListener {

    @BindView(R.id.rlv_chat_msg)
    RecyclerView mRlvChatMsg;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.rl_view)
    ConstraintLayout mRlView;
    @BindView(R.id.et_input)
    SpEditText mEtInput;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_online_user)
    TextView mTvOnlineUser;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.mqv_notice)
    MarqueeView mMqvNotice;
    @BindView(R.id.ibtn_game)
    ImageButton mIbtnGame;
    @BindView(R.id.emoji_panel)
    EmojiPanelView mEmojiPanelView;
    @BindView(R.id.ibtn_chat)
    ImageButton mIbtnChat;

    @BindView(R.id.rl_gift_root)
    RelativeLayout mRlGiftRoot;

    private ChatGroupAdapter chatAdapter;
    /**
     * Backing data for the adapter. Every change here is followed by a notify call whose positions
     * are computed from this list's size.
     */
    private List<ChatGroupItem> chatItems = new ArrayList<>();
    private ChatRoomPresenter chatPresenter;
    private Activity activity;
    private boolean keyboardVisible = false;
    /**
     * Height of the emoji panel in dp. It is converted with dp2px and used as the tip popup's
     * bottom offset while the panel is open.
     */
    public int emojiPanelHeightDp = 240;
    private ChatGroupActivity.MessageDispatchThread dispatchThread;
    /**
     * Loop flag of the dispatch thread. addMessage and onStop set it from the main thread while
     * the thread reads it.
     */
    private volatile boolean dispatching;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private LinearLayoutManager layoutManager;
    /**
     * Messages added while the list was not at the bottom. clearUnreadBadge resets it to zero.
     */
    private int unreadCount;
    /**
     * Message id of the oldest talk item loaded, sent as the cursor in PSCrHistory.
     */
    private int lastMsgId;
    /**
     * Starts false, so no history request is made until addHistory has received a page of ten or
     * more items.
     */
    private boolean hasMoreHistory;
    /**
     * Cursor of the last history request, which stops repeat requests for the same page. It starts
     * at 0 like lastMsgId, so nothing is requested before any history has arrived.
     */
    private int lastHistoryRequestId;
    private ScreenReceiver connectionMonitor;
    private BoxCountDownTimer giftCountDown;
    private GiftCountDownDialog giftDialog;
    private ChatTipPpw tipPopup;
    private NetChReceiver netReceiver;

    private ChatUserPanel userPanel;
    private OnlineUserDialog onlineUserDialog;
    private ChatSettingPpw settingPopup;
    /**
     * Root view height minus the bottom of the visible frame, updated on every global layout.
     */
    private int keyboardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_group);
        // Views are bound first because every step below uses them.
        ButterKnife.bind(this);
        activity = this;
        // The handler is prepared before the presenter starts and can feed addMessage, whose
        // dispatch thread posts through it.
        initHandler();
        setupChatList();
        initPresenter();
        // The listeners set up here call chatPresenter, so it must already exist.
        setupListeners();
        registerNetworkReceiver();
        mEmojiPanelView.initAllEmoji(this, this);
    }

    private void setupChatList() {
        // Draws the input field in software instead of a hardware layer.
        mEtInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRlvChatMsg.setLayoutManager(layoutManager);
        // The adapter gets chatItems and this activity. Later code changes chatItems in place and
        // notifies the adapter by position.
        chatAdapter = new ChatGroupAdapter(this, chatItems, this);
        mRlvChatMsg.setAdapter(chatAdapter);
    }

    private void initPresenter() {
        chatPresenter = new ChatRoomPresenter();
        // Attaches the view before entering the room, so presenter callbacks have a target.
        chatPresenter.attach(this);
        chatPresenter.enterRoom();
        chatPresenter.loadOnlineUsers();
    }

    /**
     * Marks the keyboard as shown, moves the tip above the last measured keyboard height and
     * closes the emoji panel so the two do not stack. Touching the input and mentioning a user
     * both call it.
     */
    public void onInputFocused() {
        keyboardVisible = true;
        // keyboardHeight is 0 until the first layout pass measures it; in that case the tip is
        // left alone.
        if (keyboardHeight > 0) {
            showTipPopup(keyboardHeight);
        }
        if (mEmojiPanelView.getVisibility() == View.VISIBLE) {
            hideEmojiPanel();
        }
    }

    public void registerNetworkReceiver() {
        // 监听网络连接变化
        IntentFilter netIntent = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Unregistered in onDestroy.
        netReceiver = new NetChReceiver(this);
        registerReceiver(netReceiver, netIntent);
    }

    private void setupListeners() {
        // Reconnects when the screen turns on and when the user unlocks; turning the screen off
        // does nothing.
        connectionMonitor = new ScreenReceiver(this);
        connectionMonitor.register(new ScreenReceiver.ScreenListener() {
            @Override
            public void onScreenOn() {
                chatPresenter.reconnect();
            }

            @Override
            public void onScreenOff() {
            }

            @Override
            public void onUserPresent() {
                chatPresenter.reconnect();
            }
        });

        mRlvChatMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling stops. If the first visible item is index 0, older
                // history is requested. For example, with lastMsgId 500, reaching the top sends
                // PSCrHistory(500) and records 500. Later scrolls to the top send nothing until
                // addHistory moves the cursor.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position == 0 && hasMoreHistory && lastHistoryRequestId != lastMsgId) {
                        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSCrHistory(lastMsgId)});
                        lastHistoryRequestId = lastMsgId;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the EditText still handles the touch for focus and cursor
                // placement.
                onInputFocused();
                return false;
            }
        });
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The IME send key sends the message. Returning false leaves the default editor
                // handling in place.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    sendMsg();
                }
                return false;
            }
        });
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Decides whether the keyboard is open by how much of the window it covers. For
                // example, a root height of 1920 and a visible bottom of 1100 gives 820, which is
                // more than 640 (one third), so the keyboard counts as open. A gap of 120 from a
                // navigation bar counts as closed.
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int countPanelHeight = activity.getWindow().getDecorView().getRootView().getHeight();
                keyboardHeight = countPanelHeight - r.bottom;
                boolean isOpen = keyboardHeight > countPanelHeight / 3;
                if (isOpen) {// ######### 键盘弹出时布局变化后执行代码 #########
                    showTipPopup(keyboardHeight);
                } else {// ######### 键盘收起时布局变化后执行代码 #########
                    // The keyboard is closed but the emoji panel is open, so the tip stays above
                    // the panel instead of dropping to the bottom.
                    if (mEmojiPanelView.getVisibility() == View.VISIBLE) {// ######### emoji面板已打开时执行代码 #########
                        showTipPopup(ScreenUtils.dp2px(activity, emojiPanelHeightDp));
                    } else {// ######### emoji面板未打开时执行代码 #########
                        showTipPopup(0);
                        // This is the only place where layout changes clear keyboardVisible.
                        keyboardVisible = false;
                    }
                }
            }
        };

        // Removed again in onDestroy.
        mEtInput.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        mRlvChatMsg.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list got shorter, for example because the keyboard or a panel pushed it up.
            // After the layout pass it scrolls to the newest item and clears the badge, since the
            // latest message is now in view.
            if (bottom < oldBottom) {
                mRlvChatMsg.post(new Runnable() {
                    @Override
                    public void run() {
                        if (chatItems.size() > 0) {
                            layoutManager.scrollToPositionWithOffset(chatItems.size() - 1, 0);
                            clearUnreadBadge();
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_setting, R.id.tv_online_user, R.id.tv_msg_num, R.id.ibtn_game, R.id.iv_setting, R.id.ibtn_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_setting:
                showSettingPopup();
                break;
            case R.id.tv_online_user:
                showOnlineUsers();
                break;
            case R.id.tv_msg_num:
                // The unread badge jumps to the newest item and clears itself.
                mRlvChatMsg.smoothScrollToPosition(chatItems.size() - 1);
                clearUnreadBadge();
                break;
            case R.id.ibtn_chat:
                // If the keyboard is open, it is hidden first and the emoji panel is delayed 200
                // ms so both are not shown at once. Otherwise the panel opens at once.
                int timer = 0;
                if (keyboardVisible) {
                    KeyboardUtils.hideSoftInput(this, mRlView);
                    keyboardVisible = false;
                    timer = 200;
                }
                mEmojiPanelView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showEmojiPanel();
                    }
                }, timer);
                break;
            case R.id.ibtn_game:
                hideEmojiPanel();
                // Setting this preference makes showTipPopup return early from now on, so the game
                // tip is not shown again.
                PrefsUtils.putBoolean("chat_game_tip", true);
                if (tipPopup != null && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
                showGameList();
                break;
            default:
                break;
        }
    }

    @Override
    public void sendMsg() {
        // Messages are sent only when the phone-bound preference is true; otherwise a web page
        // opens instead. targetUid is the uid from the last mention, 0 if there was none.
        if (PrefsUtils.getBoolean("save_bind_phone")) {// 已绑定手机
            chatPresenter.sendMessage(mEtInput.getText().toString(), targetUid);
            mEtInput.setText("");
        } else {
            WebViewActivity.startWebViewActivity(this, "http://www.app.example/app/event/userPhone");
        }
    }

    @Override
    public void clickNormalEmoji(SpannableString spannableString, ImageSpan imageSpan) {
        // Normal and VIP emoji are inserted the same way, as special spans in the input.
        mEtInput.insertSpecialStr(spannableString, false, spannableString, imageSpan);
    }

    @Override
    public void clickVipEmoji(SpannableString spannableString, ImageSpan imageSpan) {
        mEtInput.insertSpecialStr(spannableString, false, spannableString, imageSpan);
    }

    public void showEmojiPanel() {
        // Slides the panel up from one panel height below its place to zero offset over 200 ms,
        // then lifts the tip above the panel.
        com.github.florent37.viewanimator.ViewAnimator.animate(mEmojiPanelView).translationY(new float[]{mEmojiPanelView.getHeight(), 0.0F}).duration(200L).start();
        mEmojiPanelView.setVisibility(View.VISIBLE);
        showTipPopup(ScreenUtils.dp2px(this, emojiPanelHeightDp));
    }

    public void hideEmojiPanel() {
        // Only hides the panel; callers that need it reset the tip offset themselves.
        mEmojiPanelView.setVisibility(View.GONE);
    }

    private void showGameList() {
        new GameListDialog(this).show();
    }


    private void showOnlineUsers() {
        // Dialogs and popups here are created on first use and reused afterwards.
        if (onlineUserDialog == null) {
            onlineUserDialog = new OnlineUserDialog(this);
        }
        DialogUtils.showDialog(onlineUserDialog);
    }

    private void showUserPanel(ChatUser user) {
        if (userPanel == null) {
            userPanel = new ChatUserPanel(this, this);
        }
        // The panel is reused, so the user data is set again before each show.
        userPanel.setData(user);
        DialogUtils.showDialog(userPanel);
    }

    private void showSettingPopup() {
        if (settingPopup == null) {
            settingPopup = new ChatSettingPpw(this);
        }
        // Places the popup at the top right, 12 dp from the right edge and 44 dp plus the status
        // bar height from the top.
        settingPopup.showAtLocation(mRlView, Gravity.TOP | Gravity.RIGHT, ScreenUtils.dp2px(this, 12.0F),
                ScreenUtils.dp2px(this, 44.0F) + ScreenUtils.getStatusBarHeight(this));
    }

    /**
     * Starts at -1, so the first call always goes on past the repeat check.
     */
    private int lastTipOffset = -1;

    private void showTipPopup(int bottomOffset) {
        // Skips calls whose offset matches the last one. The offset is recorded before the
        // preference check, so it is kept even when the tip is suppressed.
        if (bottomOffset == lastTipOffset) {
            return;
        } else {
            lastTipOffset = bottomOffset;
        }
        if (PrefsUtils.getBoolean("chat_game_tip")) {
            return;
        }
        // A popup that is already showing is dismissed so it can be shown again at the new offset.
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
        if (tipPopup == null) {
            tipPopup = new ChatTipPpw(this);
        }
        tipPopup.getContentView().bringToFront();
        tipPopup.showAtLocation(mRlView, Gravity.BOTTOM | Gravity.RIGHT, 0, bottomOffset);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != mMqvNotice) {
            mMqvNotice.stopScroll();
        }
        // Clearing the flag ends the loop and the interrupt breaks the 150 ms sleep. The field is
        // set to null so the next addMessage starts a new thread, which picks up whatever is still
        // queued.
        if (dispatchThread != null) {
            dispatching = false;
            dispatchThread.interrupt();
            dispatchThread = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in setupListeners and registerNetworkReceiver, stops the
        // gift timer and detaches the presenter.
        mEtInput.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        connectionMonitor.unregister();
        if (giftCountDown != null) {
            giftCountDown.cancel();
        }
        if (chatPresenter != null) {
            chatPresenter.detach();
        }
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    @Override
    public void showOnlineNum(int count) {
        DialogUtils.setLeftDrawable(mTvOnlineUser, R.drawable.chat_number);
        mTvOnlineUser.setText(String.valueOf(count));
    }

    /**
     * Queue between the presenter thread that calls addMessage and the dispatch thread that
     * empties it.
     */
    private LinkedBlockingQueue<ChatGroupItem> pendingQueue = new LinkedBlockingQueue<>();
    /**
     * One list object reused for every batch and handed to the main thread inside the handler
     * message.
     */
    private List<ChatGroupItem> batch = new ArrayList<>();
    private int batchSize;
    private int pendingCount;
    /**
     * Handoff flag: the dispatch thread sets it false after sending a batch and does not touch
     * batch again until onHandleMessage sets it back to true.
     */
    private boolean batchReady = true;

    @Override
    public void addMessage(ChatGroupItem groupItem) {
        // Queues the item and starts the dispatch thread the first time, or after onStop has
        // cleared it.
        pendingQueue.add(groupItem);
        if (dispatchThread == null) {
            dispatching = true;
            dispatchThread = new ChatGroupActivity.MessageDispatchThread();
            dispatchThread.start();
        }
    }

    // 按批次（最多10条）把队列中的消息交给主线程
    class MessageDispatchThread extends Thread {

        /**
         * Polls every 150 ms and sends at most one batch while the previous one is still
         * unconsumed.
         */
        @Override
        public void run() {
            super.run();
            while (dispatching) {
                if (batchReady) {
                    pendingCount = pendingQueue.size();
                    // Takes at most ten items. For example, 23 queued messages go out as 10, 10
                    // and 3 in three handoffs, each at least 150 ms apart.
                    batchSize = pendingCount >= 10 ? 10 : pendingCount;
                    batch.clear();
                    for (int i = 0; i < batchSize; i++) {
                        ChatGroupItem item = pendingQueue.poll();
                        batch.add(item);
                    }
                    // When the batch is empty nothing is sent, batchReady stays true and the next
                    // pass polls again.
                    if (batch.size() > 0) {
                        batchReady = false;
                        handler.sendMessage(handler.obtainMessage(111, batch));
                    }
                }
                try {
                    Thread.sleep(150L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Message 111 carries the shared batch list. It is copied into chatItems before batchReady
        // is set, so the dispatch thread does not clear it mid-copy.
        if (msg.what == 111) {
            appendNewMessages((List<ChatGroupItem>) msg.obj);
            batchReady = true;
        }
    }

    // 接收新消息
    private void appendNewMessages(List<ChatGroupItem> newItems) {
        chatItems.addAll(newItems);
        // The new items take the positions after the old end.
        chatAdapter.notifyItemRangeInserted(chatItems.size() - newItems.size(), newItems.size());
        // Auto-scrolls only if the user was on the old last item. For example, with 50 items and 3
        // new ones the size becomes 53; if item 49 was visible the list scrolls to 52, otherwise
        // unreadCount grows by 3.
        if (layoutManager.findLastVisibleItemPosition() == chatItems.size() - 1 - newItems.size()) {
            layoutManager.scrollToPositionWithOffset(chatItems.size() - 1, 0);
        } else {
            unreadCount += newItems.size();
            showUnreadBadge();
        }
    }

    public void showUnreadBadge() {
        mTvMsgNum.setVisibility(View.VISIBLE);
        // Counts above 99 are shown as "99+".
        String text = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
        mTvMsgNum.setText("" + text + "");
        DialogUtils.setRightDrawable(mTvMsgNum, R.drawable.icon_up);
    }

    public void clearUnreadBadge() {
        unreadCount = 0;
        mTvMsgNum.setVisibility(View.GONE);
    }

    // 历史消息获取
    @Override
    public void addHistory(List<ChatGroupItem> datas) {
        // An empty or null page changes nothing, including hasMoreHistory.
        if (datas == null || datas.size() == 0) {
            return;
        }
        // Reverses the caller's list in place so it runs oldest first before being prepended. Its
        // first element then becomes the new history cursor.
        Collections.reverse(datas);
        chatItems.addAll(0, datas);
        chatAdapter.notifyItemRangeInserted(0, datas.size());
        updateLastMsgId(datas.get(0));
        // A page of ten or more means more may exist. For example, a page of 7 sets this false and
        // stops further top-scroll requests.
        hasMoreHistory = !(datas.size() < 10);

        // With fewer than 20 items, such as right after the first load, the list moves to the
        // newest message.
        if (chatItems.size() < 20) {
            mRlvChatMsg.smoothScrollToPosition(chatItems.size() - 1);
        }
    }

    private void updateLastMsgId(ChatGroupItem item) {
        // Only talk items carry a msg_id; other item types leave the cursor as it was. parseInt
        // throws if msg_id is not numeric.
        if (ValueFormatUtils.equalsAny(item.type, "left_msg", "right_msg")) {
            lastMsgId = Integer.parseInt(((CRTalk) item.data).msg_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMqvNotice && mMqvNotice.getVisibility() == View.VISIBLE) {
            // Restarts the marquee that onStop stopped, and sets up the socket again each time the
            // screen resumes.
            mMqvNotice.startScroll();
        }
        if (chatPresenter != null) {
            chatPresenter.initSocket();
        }
    }

    @Override
    public void showRetry() {
        if (chatItems != null) {
            // Empties the list and redraws it in full.
            chatItems.clear();
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDisconnected() {
        finish();
    }

    @Override
    public void showNotice(String msg) {
        // Notices can be closed with back and have no click handler.
        showCustomAlert(msg, true, null);
    }

    @Override
    public void showError(String msg) {
        // Errors cannot be closed with back; confirming closes this screen.
        showCustomAlert(msg, false, new CustomAlert.OnAlertDialogClick() {
            @Override
            public void onClick(View view, Dialog dialog) {
                dialog.dismiss();
                onDisconnected();
            }
        });
    }

    @Override
    public void showNotice(List<String> notices) {
        // Both notice views are shown only for a non-empty list, and each notice is passed to the
        // marquee in order.
        if (null != notices && notices.size() > 0) {
            mMqvNotice.setVisibility(View.VISIBLE);
            mTvNotice.setVisibility(View.VISIBLE);
            for (String notice : notices) {
                mMqvNotice.setText(notice);
            }
        } else {
            mMqvNotice.setVisibility(View.GONE);
            mTvNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAds(List<BannerInfo> banners) {
        if (null != banners && banners.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner
                    .setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                        @Override
                        public Object createHolder() {
                            return new BannerImageHolderView();
                        }
                    }, banners)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            // Auto-turning starts only for more than one page and only if it is not already
            // running, every 5000 ms.
            if (!mBanner.isTurning() && banners.size() > 1) {
                mBanner.startTurning(5000L);
            }
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }


    public void showCustomAlert(String alertMsg, boolean canBack, CustomAlert.OnAlertDialogClick alertDialogClick) {
        // Nothing is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        CustomAlert.AlertBuilder alertBuilder = CustomAlert.AlertBuilder.build(this);
        alertBuilder
                .setCanBack(canBack)
                .setHasCancleBtn(false)
                .setMsg(alertMsg)
                .sure("", alertDialogClick);
        alertBuilder.create().show();
    }

    @Override
    public void showGiftDrop(GiftDrop giftDrop) {
        // The countdown starts before the dialog is filled in; the dialog is reused and refreshed
        // with this drop's text and image.
        startGiftCountdown(giftDrop);
        if (giftDialog == null) {
            giftDialog = new GiftCountDownDialog(this);
        }
        giftDialog.initDg(giftDrop.getDesc(), giftDrop.getImg());
        DialogUtils.showDialog(giftDialog);
    }

    public void startGiftCountdown(GiftDrop giftDrop) {
        // 每次掉落都按当前的礼物重新计时
        if (giftCountDown != null) {
            giftCountDown.cancel();
        }
        // The delay is in seconds; ticks come every 1000 ms and show the remaining seconds by
        // integer division, so 4999 ms shows "4".
        giftCountDown = new BoxCountDownTimer(giftDrop.getDelay() * 1000, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (giftDialog != null && giftDialog.isShowing()) {
                    giftDialog.setTime(millisUntilFinished / 1000L + "");
                }
            }

            @Override
            public void onFinish() {
                // When time runs out the dialog closes if it is showing, and the icon drops even
                // if the user already closed the dialog.
                if (giftDialog != null && giftDialog.isShowing()) {
                    DialogUtils.dismissDialog(giftDialog);
                }
                dropGift(giftDrop);
            }
        };
        giftCountDown.start();
    }

    public void dropGift(GiftDrop giftDrop) {
        // Puts the animated gift icon into mRlGiftRoot with giftClickListener attached.
        new GifView().dropGifIcon(ChatGroupActivity.this, mRlGiftRoot, giftDrop, giftClickListener);
    }

    @Override
    public void onUserClick(ChatUser user) {
        // Closes the emoji panel before opening the user panel.
        hideEmojiPanel();
        showUserPanel(user);
    }

    @Override
    public void onUserLongClick(ChatUser user) {
        // Remembers the mentioned user for the next send and inserts "@nickname " as a red span.
        // Then it opens the keyboard and runs the same steps as tapping the input.
        targetUid = user.getUid();
        mEtInput.insertSpecialStr("@" + user.getNickname() + " ", false, Integer.valueOf(0), new ForegroundColorSpan(Color.RED));
        KeyboardUtils.showSoftInput(this, mEtInput);
        onInputFocused();
    }

    @Override
    public void atUser(ChatUser user) {
        // Comes from the user panel; the input takes focus before the mention is inserted.
        mEtInput.requestFocus();
        onUserLongClick(user);
    }

    @Override
    public void addFriendSuc() {
        // Reloads the online users after a friend is added.
        if (chatPresenter != null) {
            chatPresenter.loadOnlineUsers();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN outside the input, or outside the emoji panel while it is open, any open
        // input panel is closed. The event is passed on normally in every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isTouchOutsideInput(v, event)) {// 禁止点击输入框隐藏输入框
                if (keyboardVisible || mEmojiPanelView.getVisibility() == View.VISIBLE) {
                    hideInputPanels();
                    return super.dispatchTouchEvent(event);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void hideInputPanels() {
        // Each open panel is hidden and the tip goes back to the bottom edge.
        if (keyboardVisible) {
            KeyboardUtils.hideSoftInput(this, mRlView);
            keyboardVisible = false;
            showTipPopup(0);
        }
        if (mEmojiPanelView.getVisibility() == View.VISIBLE) {
            hideEmojiPanel();
            showTipPopup(0);
        }
    }

    /**
     * 判断点击是否在输入框（或已打开的表情面板）的区域之外
     */
    private boolean isTouchOutsideInput(View view, MotionEvent event) {
        // Returns false when nothing has focus. While the emoji panel is open its bounds are
        // tested instead of the input's; otherwise only a focused EditText is tested. The
        // comparisons are strict, so a touch exactly on an edge counts as outside.
        boolean ret = false;
        if (view != null) {
            if(mEmojiPanelView.getVisibility() == View.VISIBLE) {
                int[] leftTop = {0, 0};
                mEmojiPanelView.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + mEmojiPanelView.getHeight();
                int right = left + mEmojiPanelView.getWidth();
                ret = !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
            } else if (view instanceof EditText) {
                int[] leftTop = {0, 0};
                view.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + view.getHeight();
                int right = left + view.getWidth();
                ret = !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
            }
        }
        return ret;
    }

    public View.OnClickListener giftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Collects the gift by the id stored on the view, plays a 400 ms bounce-out, then
            // cancels the AnimatorSet stored on the same view.
            chatPresenter.collect((String) view.getTag(R.id.tag_gift_id));
            AnimatorSet animatorSet = (AnimatorSet) view.getTag(R.id.tag_animtor_id);
            com.github.florent37.viewanimator.ViewAnimator.animate(view)
                    .bounceOut().duration(400L)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            animatorSet.cancel();
                        }
                    })
                    .start();
        }
    };
    /**
     * Uid of the user mentioned last; 0 until a long click sets it.
     */
    private int targetUid;

    /**
     * 网络状态发生改变
     */
    @Override
    public void onNetChanged(int status) {
        // Losing the network marks the presenter as muted; a later mobile or Wi-Fi connection
        // reconnects only if it is still muted.
        switch (status) {
            case NetChReceiver.NET_MOBILE:
            case NetChReceiver.NET_WIFI:
                if (chatPresenter.isMuted()) {
                    chatPresenter.reconnect();
                }
                break;
            case NetChReceiver.NET_NONE:
                chatPresenter.setMuted(true);
                break;
        }
    }
}
