/*
 * A one-to-one chat screen. It reads the peer's id, name, avatar, tip and bubble style from the
 * launching Intent, then builds the message list once the user's own id is known, either from
 * cache or after the presenter's fetch returns through showUserInfo. History arrives in pages
 * through showChatLogs, is reversed and prepended, while single new logs are appended through
 * addChatLog. The field messages is the list the adapter displays, so every change to it is
 * followed by a notify call. The bottom area switches among keyboard, emoji panel and more panel,
 * and invite status fields inside displayed logs are rewritten from event-bus events and network
 * replies.
 */
package com.quanenix.play.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.ChatRoomAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSDsqInvite;
import com.quanenix.play.controller.chat.packet.send.PSDsqResponseInvite;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.request.FriendAgree;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.listener.DsqGameListener;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.presenter.ChatSessionPresenter;
import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.model.ChatRoomItem;
import com.quanenix.play.model.DsqInviteResponse;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.service.ChatRoomServer;
import com.quanenix.play.ui.view.EmojiPanelView;
import com.quanenix.play.ui.view.emoji.KPSwitchConflictUtil;
import com.quanenix.play.ui.view.emoji.KPSwitchPanelFrameLayout;
import com.quanenix.play.ui.view.emoji.KeyboardUtil;
import com.quanenix.play.utils.DensityUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.sunhapper.spedittool.view.SpEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to ChatRoomAdapter as the ChatActionListener and DsqGameListener, so taps inside
 * message rows come back to the callbacks near the end of the class. The presenter attached in
 * onCreate reports results through the overridden view methods such as showChatLogs, showUserInfo
 * and showNotFriend.
 */
public class ChatRoomActivity extends BaseActivity
        implements View.OnClickListener, OnRefreshListener, DsqGameListener, ChatActionListener {
    @BindView(R.id.swipe_target)
    RecyclerView mListview;
    @BindView(R.id.et_input_chat)
    SpEditText mEtInputChat;
    @BindView(R.id.btn_chat_send)
    Button mBtnChatSend;
    @BindView(R.id.tv_roll)
    TextView mTvRoll;
    @BindView(R.id.btn_chat_more)
    ImageView mBtnChatMore;
    @BindView(R.id.btn_chat_emoji)
    ImageView mBtnEmoji;
    @BindView(R.id.emoji_view)
    EmojiPanelView mEmojiView;
    @BindView(R.id.bottom_panel)
    KPSwitchPanelFrameLayout mBottomPanel;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.civ_header)
    CircleImageView mCivHeader;
    @BindView(R.id.iv_add)
    TextView mIvAdd;
    @BindView(R.id.iv_chat_list)
    ImageView mIvChatList;
    @BindView(R.id.const_chat_more)
    ConstraintLayout mMoreView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_add_friend)
    RelativeLayout mRlAddFriend;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.layout_bottom)
    RelativeLayout mRlInputRoot;
    @BindView(R.id.ivRefresh)
    ImageView mIvRefresh;
    @BindView(R.id.input_floating_tv)
    TextView mInputFloatingTv;
    @BindView(R.id.tv_bubble)
    TextView mTvBubble;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Created on the first showPopupMenu call and reused afterwards. The menu-item branches of
     * onClick dismiss it, which is only reachable once the popup has been shown.
     */
    private PopupWindow popupWindow;
    private TextView forbidText;
    /**
     * Used only to timestamp the locally built ChatLog that sendMessage posts.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * A non-empty tip makes exitChat post "dsq.exit" unless an invite was accepted first. The
     * start overloads without a tip pass "", which counts as no tip.
     */
    private String tip;
    private UserModel user;
    /**
     * Set by showFriendState and showNotFriend. It picks the label of the first popup item and
     * whether that item removes the friend or opens the add flow.
     */
    private boolean isFriend;
    private int talkStyle;

    private String nickname;
    private ChatSessionPresenter presenter;
    private ChatRoomAdapter chatAdapter;
    private String iconUrl;
    private String targetId;

    private Handler handler = new Handler();
    /**
     * Ordered oldest first: older pages are inserted at index 0 and new logs are appended. The
     * adapter holds this same list, so each mutation must be paired with a matching notify call.
     */
    private List<ChatRoomItem> messages = new ArrayList<>();
    /**
     * Stays null until onServiceConnected runs.
     */
    private ChatRoomServer.ChatBinder chatBinder;
    private int userId;
    private String headUrl;
    private FriendGiftController friendGiftController;
    /**
     * pendingStatus and pendingInvite remember the last FriendAgree request so its success
     * callback can write the status into that log. A second request before the reply arrives
     * overwrites both.
     */
    private int pendingStatus;
    private ChatLog pendingInvite;
    private boolean inviteAccepted;
    private String fromId;

    /**
     * The order matters. Views are bound before anything touches them, and the presenter is
     * attached before initIntentData calls it. bindService can come first because
     * onServiceConnected is delivered on the main thread after onCreate returns, by which time
     * iconUrl and nickname are set.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        presenter = new ChatSessionPresenter();
        presenter.attach(this);

        bindService();
        initIntentData();
        initListeners();
        markSessionRead(); //清除未读信息显示
        initInputPanel();
    }

    /**
     * Pairs with showMoreButton. The more button is made INVISIBLE and unclickable, and the emoji
     * button is pushed 50dp from the right edge to leave room for the send button.
     */
    private void showSendButton() {
        mBtnChatSend.setVisibility(View.VISIBLE);
        mBtnChatMore.setVisibility(View.INVISIBLE);
        mBtnChatMore.setClickable(false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnEmoji.getLayoutParams();
        params.rightMargin = ScreenUtils.dp2px(this, 50.0F);
        mBtnEmoji.setLayoutParams(params);
    }

    /**
     * The send button is GONE here and the emoji button sits 10dp from the edge. afterTextChanged,
     * the keyboard listener and sendMessage call this whenever the input is empty.
     */
    public void showMoreButton() {
        mBtnChatSend.setVisibility(View.GONE);
        mBtnChatMore.setVisibility(View.VISIBLE);
        mBtnChatMore.setClickable(true);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBtnEmoji.getLayoutParams();
        params.rightMargin = ScreenUtils.dp2px(this, 10.0F);
        mBtnEmoji.setLayoutParams(params);
    }




    private void initInputPanel() {
        mTvRoll.setVisibility(View.GONE);

        // 关闭硬件加速
        mEtInputChat.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // A normal emoji is inserted into the input as a span and waits for send. A VIP emoji is
        // sent at once as its own message, using the SpannableString's plain text.
        mEmojiView.initAllEmoji(new EmojiClickListener() {
            @Override public void clickNormalEmoji(SpannableString ss, ImageSpan foregroundImageSpan) {
                mEtInputChat.insertSpecialStr(ss, false, ss, foregroundImageSpan);
            }

            @Override public void clickVipEmoji(SpannableString ss, ImageSpan foregroundImageSpan) {
                sendMessage(ss.toString());
            }
        });

        mBtnEmoji.setTag("emoji");
        mBtnChatMore.setTag("more");
        mEmojiView.setVisibility(View.INVISIBLE);
        mMoreView.setVisibility(View.INVISIBLE);
        mBottomPanel.setIgnoreRecommendHeight(true);
        //监听软键盘的展开与收起
        KeyboardUtil.attach(this, mBottomPanel, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                if (isShowing) {
                    mBtnEmoji.setBackgroundResource(R.drawable.talk_face);
                    mEmojiView.setVisibility(View.INVISIBLE);
                    mMoreView.setVisibility(View.INVISIBLE);
                    //判断是否有内容，切换发送/加号
                    if (mEtInputChat.getText().toString().length() == 0) {
                        showMoreButton();
                    } else {
                        showSendButton();
                    }
                }
            }
        });

        // Both switch buttons drive the same panel and views, so both report through
        // onPanelSwitched with the same which codes.
        KPSwitchConflictUtil.attach(mBottomPanel, mBtnEmoji, mEmojiView, mMoreView, mEtInputChat, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View view, int which) {
                onPanelSwitched(which);
            }
        });

        KPSwitchConflictUtil.attach(mBottomPanel, mBtnChatMore, mEmojiView, mMoreView, mEtInputChat, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View view, int which) {
                onPanelSwitched(which);
            }
        });

    }

    /**
     * Only codes 1, 2 and 3 are handled, and any other value changes nothing. Code 2 shows the
     * send button even when the input is empty; tapping send then only shows the empty-content
     * toast. Code 1 refocuses the input, and the keyboard listener then picks send or more.
     */
    public void onPanelSwitched(int which) {
        if (which == 2) {//键盘改emoji
            mEtInputChat.clearFocus();
            mBtnEmoji.setBackgroundResource(R.drawable.talk_keyboard);
            showSendButton();
        } else if (which == 3) {
            mEtInputChat.clearFocus();
            mBtnEmoji.setBackgroundResource(R.drawable.talk_face);
        } else if (which == 1) {
            mEtInputChat.requestFocus();
            mBtnEmoji.setBackgroundResource(R.drawable.talk_face);
        }
    }

    private void initListeners() {
        // A touch on the list closes the keyboard and the panel. Returning false leaves the event
        // to the RecyclerView, so scrolling still works.
        mListview.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(mEtInputChat);
                if (mBottomPanel != null) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mBottomPanel);
                }
                return false;
            }
        });

        mEtInputChat.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, including the setText("") in sendMessage, so clearing the input
            // after a send also restores the more button.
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
     * Runs from initIntentData when the user is cached, otherwise from showUserInfo. chatAdapter
     * is null until it runs, and prependMessages, addChatLog and the invite updaters call it
     * without a check.
     */
    private void initChatList() {
        int chatStyle = QuaneNixApplication.getInstance().getTalkStyle();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListview.setLayoutManager(mLayoutManager);

        // Both bubble arrays hold 5 entries, so talkStyle (from the intent, default 0) and the
        // application talk style must be 0 to 4, or indexing throws ArrayIndexOutOfBoundsException.
        // The peer's bubble follows talkStyle, and the user's own bubble follows the application
        // status.
        chatAdapter = new ChatRoomAdapter(this, messages, iconUrl, otherBubbles[talkStyle], selfBubbles[chatStyle], this);
        // The refresh listener is set only after the adapter exists, so a pull cannot reach
        // prependMessages before chatAdapter is created.
        mListview.setAdapter(chatAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // An empty cursor asks for the newest page; later pages pass lastTime from
        // showChatLogs().
        presenter.loadChatLogs(String.valueOf(userId), targetId, "");
        presenter.loadChatUserInfo(targetId);
    }

    /**
     * Entries pair by index: selfBubbles[k] and otherBubbles[k] are the right- and left-side
     * drawables of the same style.
     */
    private int[] selfBubbles = {R.drawable.talkme_small,
            R.drawable.bubble_space_right,      //太空聊天
            R.drawable.bubble_cat_right,        //猫咪聊天
            R.drawable.bubble_heart_right,      //爱心聊天
            R.drawable.bubble_wanzi_right       //宛兹
    };
    private int[] otherBubbles = {R.drawable.talkother_small,
            R.drawable.bubble_space_left,   //太空聊天
            R.drawable.bubble_cat_left,     //猫咪聊天
            R.drawable.bubble_heart_left,   //爱心聊天
            R.drawable.bubble_wanzi_left    //宛兹聊天
    };

    /**
     * BIND_AUTO_CREATE starts ChatRoomServer if it is not already running. The binding is released
     * in onDestroy.
     */
    public void bindService() {
        Intent i = new Intent(this, ChatRoomServer.class);
        bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Hands the peer's avatar and nickname to the service once it is bound. A disconnect leaves
     * chatBinder pointing at the old binder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            chatBinder = (ChatRoomServer.ChatBinder) binder;
            chatBinder.setSession(iconUrl, nickname);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Every start overload writes "tid" as the decimal form of a long. None of them writes "fid",
     * so fromId falls back to the logged-in user's id unless another caller supplies it.
     */
    private void initIntentData() {
        inviteAccepted = false;

        Intent intent = getIntent();
        iconUrl = intent.getStringExtra("icon");
        targetId = intent.getStringExtra("tid");
        fromId = intent.getStringExtra("fid");
        if (TextUtils.isEmpty(fromId)) {
            fromId = String.valueOf(LoginManager.getUserId());
        }
        nickname = intent.getStringExtra("nickname");
        tip = intent.getStringExtra("tip");

        talkStyle = intent.getIntExtra("talk_style", 0);

        if (!TextUtils.isEmpty(tip)) {
            mTvTip.setText(tip);
        }

        // The application records which conversation is open. onDestroy resets it to "".
        QuaneNixApplication.getInstance().setChatTargetId(targetId);

        user = QuaneNixApplication.getInstance().getUserModel();
        userId = PrefsUtils.getInt("login.uid", -1);
        headUrl = PrefsUtils.getString("login.head");
        // User info is fetched from the server only when there is no cached user and the stored
        // uid (-1 when absent) or head URL is missing. Otherwise the list is built right away;
        // showUserInfo() builds it in the fetch case.
        if (user == null && (userId == -1 || TextUtils.isEmpty(headUrl))) {
            presenter.loadMyUserInfo();
        } else {
            presenter.setChatUsers(String.valueOf(userId), targetId);
            updateHeader();
            initChatList();
        }
    }

    /**
     * targetId must parse as an int. A missing tid, or an id beyond int range written by start,
     * makes parseInt throw. Ids 2 and 3 hide the whole input bar and the menu button, so nothing
     * can be typed in those conversations.
     */
    private void updateHeader() {
        int i = Integer.parseInt(targetId);
        if (i == 2 || i == 3) {
            mRlInputRoot.setVisibility(View.GONE);
            mIvChatList.setVisibility(View.INVISIBLE);
            mIvChatList.setClickable(false);
        } else {
            mRlInputRoot.setVisibility(View.VISIBLE);
            mIvChatList.setVisibility(View.VISIBLE);
            mIvChatList.setClickable(true);
        }

        // The placeholder is shown while the avatar loads. dontAnimate makes Glide swap the image
        // in without a transition.
        Glide.with(this)
                .load(iconUrl)
                .placeholder(R.drawable.morenhead)
                .dontAnimate()
                .into(mCivHeader);
        mTvName.setText(nickname);
    }

    /**
     * The annotated ids reach this method through ButterKnife. The popup ids (tv_forbid,
     * tv_empty_chat, tv_delte, tv_report) reach it through setOnClickListener(this) in
     * showPopupMenu, so popupWindow is already set when they arrive.
     */
    @OnClick({
            R.id.iv_return, R.id.civ_header, R.id.tv_name, R.id.iv_add, R.id.iv_chat_list,
            R.id.iv_close, R.id.btn_chat_send, R.id.tv_bubble
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chat_send:
                sendMessage(mEtInputChat.getText().toString());
                break;
            case R.id.iv_return:
                exitChat();
                break;
            case R.id.iv_add:
                showAddFriendDialog();
                break;
            case R.id.iv_close:
                showFriendState(false);
                break;
            case R.id.civ_header:
            case R.id.tv_name:
                UserInfoActivity.startUserInfo(this, targetId);
                break;
            case R.id.iv_chat_list:
                showPopupMenu();
                break;
            //我的气泡
            case R.id.tv_bubble:
                WZStoreActivity.startWithTab(this, 2);
                break;
            case R.id.tv_forbid:
                presenter.toggleForbid(targetId);
                popupWindow.dismiss();
                break;
            case R.id.tv_empty_chat:
                presenter.clearHistoryAsync();
                popupWindow.dismiss();
                break;
            // For a non-friend the popup stays open while the add-friend flow starts. Every other
            // menu branch dismisses it.
            case R.id.tv_delte:
                if (isFriend) {
                    presenter.removeFriend(targetId);
                    popupWindow.dismiss();
                } else {
                    showAddFriendDialog();
                }
                break;
            case R.id.tv_report:
                presenter.reportFriend(targetId);
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The controller is built once and keeps the UserModel from that first call. The success
     * listener is replaced on every call and marks the peer as a friend through
     * showFriendState(true).
     */
    private void showAddFriendDialog() {
        UserModel friendUser = new UserModel();
        friendUser.setId(Integer.parseInt(targetId));
        friendUser.setNickname(nickname);
        friendUser.setHead(iconUrl);
        if (friendGiftController == null) {
            friendGiftController = new FriendGiftController(this, friendUser);
        }
        friendGiftController.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                showFriendState(true);
            }
        });
        friendGiftController.checkFriendStatus();
    }

    /**
     * Hides the add-friend bar whatever the flag is. iv_close passes false, so dismissing the bar
     * records not-friend while still hiding it. Subscribers to "dsq.chat.friend" receive the flag.
     */
    @Override
    public void showFriendState(boolean flag){
        isFriend = flag;
        mRlAddFriend.setVisibility(View.GONE);
        mIvAdd.setClickable(false);
        mIvClose.setClickable(false);
        EventBusHelper.post("dsq.chat.friend", flag);
    }

    /**
     * A fresh menu view is inflated on every call, while the window itself is reused. Listeners
     * are attached to the new views each time. The forbid label follows the "to_forbid"
     * preference, which defaults to true; this method only reads it.
     */
    private void showPopupMenu() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.ppw_chat_list, null);
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_123);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        } else {
            popupWindow.setContentView(popupView);
        }
        TextView deleteText = (TextView) popupView.findViewById(R.id.tv_delte);
        forbidText = (TextView) popupView.findViewById(R.id.tv_forbid);
        TextView deleteChat = (TextView) popupView.findViewById(R.id.tv_empty_chat);
        TextView report = (TextView) popupView.findViewById(R.id.tv_report);
        boolean isToForbid = PrefsUtils.getBoolean("to_forbid", true);
        if(isToForbid){
            forbidText.setText("屏蔽此人");
        }else{
            forbidText.setText("取消屏蔽");
        }
        if (isFriend) {
            deleteText.setText("删除好友");
        } else {
            deleteText.setText("加为好友");
        }
        // The offsets of 6dp and 65dp are measured from the window's top-right corner. mIvChatList
        // only supplies the window token.
        popupWindow.showAtLocation(mIvChatList, Gravity.RIGHT | Gravity.TOP, DensityUtils.dp2px(this, 6.0F), DensityUtils.dp2px(this, 65.0F));
        deleteText.setOnClickListener(this);
        deleteChat.setOnClickListener(this);
        forbidText.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    /**
     * Empty or null text stops here with a toast. Otherwise the presenter sends the text and the
     * input is cleared. This method never adds to messages itself.
     */
    private void sendMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast("聊天内容不能为空");
            return;
        }
        showMoreButton();
        presenter.sendMessage(message, targetId);

        mEtInputChat.setText("");
        String time = dateFormat.format(new Date());
        try {
            // Builds the JSON shape {"type":"text","text":...} that toChatRoomItem reads through
            // its "type" key. The ChatLog is posted as a "send" event. A JSONException only logs,
            // and nothing is posted.
            JSONObject json = new JSONObject();
            json.put("type", "text");
            json.put("text", message);
            String data = json.toString();
            EventBusHelper.post("send", new ChatLog(null, String.valueOf(userId), targetId, time, data, 0, true, null, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * targetId is stored as a string, so initIntentData and the parseInt calls see its decimal
     * text. The shorter overloads default tip to "" and talkStyle to 0.
     */
    public static void start(Context context, long targetId, String headUrl, String name, String tip, int talkStyle) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("tid", targetId + "");
        intent.putExtra("icon", headUrl);
        intent.putExtra("nickname", name);
        intent.putExtra("tip", tip);
        intent.putExtra("talk_style", talkStyle);
        context.startActivity(intent);
    }

    public static void start(Context context, long targetId, String headUrl, String name, int talkStyle){
        start(context, targetId, headUrl, name, "", talkStyle);
    }

    public static void start(Context context, long targetId, String headUrl, String name) {
        start(context, targetId, headUrl, name, "", 0);
    }

    public static void start(Context context, long targetId, String headUrl, String name, String tip) {
        start(context, targetId, headUrl, name, tip, 0);
    }

    /**
     * Expects logs oldest first, which showChatLogs produces by reversing. Logs that
     * toChatRoomItem cannot map are dropped; for example, 20 logs with 2 unknown types insert 18
     * items at positions 0 to 17. Only loads before the first pull scroll to the bottom, because
     * onRefresh sets refreshing to true and nothing sets it back.
     */
    public void prependMessages(List<ChatLog> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        List<ChatRoomItem> list = new ArrayList<>();
        for (ChatLog log : data) {
            ChatRoomItem item = toChatRoomItem(log);
            if (item != null) {
                list.add(item);
            }
        }
        messages.addAll(0, list);
        chatAdapter.notifyItemRangeInserted(0, list.size());
        if (!refreshing) {
            mListview.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Unmappable logs are ignored. A mapped log is appended to the end and the list scrolls
     * smoothly to it.
     */
    @Override
    public void addChatLog(ChatLog log) {
        ChatRoomItem item = toChatRoomItem(log);
        if (item == null) {
            return;
        }
        messages.add(item);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        mListview.smoothScrollToPosition(messages.size() - 1);
    }

    /**
     * 转化日志条目对象
     */
    public ChatRoomItem toChatRoomItem(ChatLog log) {
        // Log type 1 selects the received layouts. Any other value selects the sent ones, which
        // cover only text and dsq invites. An unknown or missing "type" leaves item null; for
        // example, type 0 with {"type":"ads"} returns null, while type 1 gives REC_ADS_TYPE.
        int msgType = log.getType();
        ChatRoomItem item = null;
        if (msgType == 1) {
            String type = JsonUtils.getStringOrDefault(log.getData(), "type", "");
            switch (type) {
                case "text"://聊天文本消息
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_TEXT_TYPE, log);
                    break;
                case "friend_add"://加好友请求消息
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_FRIEND_ADD_TYPE, log);
                    break;
                case "app_redirect":
                case "webview"://网页消息
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_WEBVIEW_TYPE, log);
                    break;
                case "game_invite"://游戏邀请消息
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_GAME_INVITE_TYPE, log);
                    break;
                case "ads"://广告图片
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_ADS_TYPE, log);
                    break;
                case "dsq_game_invite":
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_DSQ_INVITE_TYPE, log);
                    break;
                case "game_leave":  //玩家离开游戏结束
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.REC_GAME_LEAVE_TYPE, log);
                    break;
            }
        } else {
            String type = JsonUtils.getStringOrDefault(log.getData(), "type", "");
            switch (type) {
                case "text"://文本消息
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.SEND_TEXT_TYPE, log);
                    break;
                case "dsq_game_invite":
                    item = new ChatRoomItem(ChatRoomItem.ChatItemType.SEND_DSQ_INVITE_TYPE, log);
                    break;
            }
        }
        return item;
    }

    /**
     * Both the return button and the back key end here. "dsq.exit" is posted only for chats opened
     * with a tip whose invite was not accepted.
     */
    public void exitChat() {
        if (!TextUtils.isEmpty(tip) && !inviteAccepted) {
            EventBusHelper.post("dsq.exit");
        }
        finish();
    }

    /**
     * Called after presenter.clearHistoryAsync. The displayed list is emptied in one step.
     */
    @Override
    public void onChatLogsDeleted() {
        messages.clear();
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * The opposite of showFriendState. It shows the add-friend bar, makes its buttons clickable
     * and posts false on "dsq.chat.friend".
     */
    @Override
    public void showNotFriend() {
        isFriend = false;
        mRlAddFriend.setVisibility(View.VISIBLE);
        mIvAdd.setClickable(true);
        mIvClose.setClickable(true);
        EventBusHelper.post("dsq.chat.friend", isFriend);
    }

    /**
     * Mirrors the cached branch of initIntentData with the fetched user, running the same three
     * calls in the same order. The header and the list are first built here when the user was not
     * cached.
     */
    @Override
    public void showUserInfo(UserModel user) {
        this.user = user;
        userId = user.getId();
        headUrl = user.getHead();
        presenter.setChatUsers(String.valueOf(userId), targetId);
        updateHeader();
        initChatList();
    }

    /**
     * Delivered on the main thread. "dsq.response.invite" must carry a DsqInviteResponse. Status 1
     * sets inviteAccepted and finishes directly, so no "dsq.exit" is posted. Any other status is
     * written into the matching sent invites.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.type) {
            case "dsq.talk.out":
                markInvitesExpired();
                break;
            case "dsq.response.invite":
                DsqInviteResponse res = (DsqInviteResponse) event.subscribe;
                if (res.inviteStatus == 1) {
                    inviteAccepted = true;
                    finish();
                } else {
                    updateInviteResponse(res);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes the back key behave like the return button. dispatchKeyEvent consumes the key first
     * while the bottom panel is open.
     */
    @Override public void onBackPressed() {
        exitChat();
    }

    /**
     * Undoes what onCreate set up: the chat target, the service binding, the event-bus
     * registration and the presenter. This runs before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        QuaneNixApplication.getInstance().setChatTargetId("");
        unbindService(serviceConnection);
        EventBusHelper.unregister(this);
        presenter.detach();
        super.onDestroy();
    }

    /**
     * The session is looked up by targetId and fromId. Nothing is written or posted when no
     * session exists or its unread count is already 0. Events 3006 and 3001 are posted only after
     * the count is reset.
     */
    public void markSessionRead() {
        SessionLog session = ChatManager.querySessionLog(targetId, fromId);
        if (session == null) {
            return;
        }

        if (session.getUnreadCount() > 0) {
            session.setUnreadCount(0);
            ChatManager.updateSessionLog(session);
            EventBusHelper.post(Event.obtainEvent(3006));
            EventBusHelper.post(Event.obtainEvent(3001));
        }
    }

    /**
     * lastTime is the paging cursor: the time of the final log of the page as delivered, read
     * before reversal. hasMore starts false, so a pull before the first page arrives only shows
     * the no-more toast.
     */
    private String lastTime;
    private boolean hasMore, refreshing;

    /**
     * A pull loads the next page from lastTime when the previous page was full, and marks
     * refreshing so prependMessages keeps the scroll position. Otherwise the spinner is stopped
     * and a no-more toast appears.
     */
    @Override public void onRefresh() {
        if (hasMore) {
            mSwipeToLoadLayout.setRefreshing(true);
            presenter.loadChatLogs(String.valueOf(userId), targetId, lastTime);
            refreshing = true;
        } else {
            mSwipeToLoadLayout.setRefreshing(false);
            ToastUtils.showToast("没有更多数据啦~");
        }
    }

    //聊天记录列表
    @Override
    public void showChatLogs(List<ChatLog> messages) {
        mSwipeToLoadLayout.setRefreshing(false);
        hasMore = messages.size() >= 20 ? true : false;
        if (messages.size() > 0) {
            lastTime = messages.get(messages.size() - 1).getTime();
        }
        Collections.reverse(messages);
        prependMessages(messages);
    }

    /**
     * While the bottom panel is visible, the back key's ACTION_UP only closes the panel and
     * keyboard and is consumed. The activity is not left.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mBottomPanel.getVisibility() == View.VISIBLE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(mBottomPanel);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Scans from newest to oldest and does not stop at the first match. Every sent log (type 0)
     * with the same invite key gets game_send_status set to the response status.
     * response.invite_key must not be null, and each item's data must be a ChatLog.
     */
    public void updateInviteResponse(DsqInviteResponse response) {
        for (int i = messages.size()-1; i >= 0; i--) {
            ChatRoomItem item = messages.get(i);
            ChatLog log = (ChatLog) item.data;
            if (response.invite_key.equals(log.getInviteKey()) && log.getType() == 0) {
                try {
                    JSONObject json = new JSONObject(log.getData());
                    json.put("game_send_status", response.inviteStatus);
                    log.setData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Every log whose status is 0 gets status 1, whatever its message kind. Its JSON gets 3 in
     * game_send_status when its type is 0, otherwise in game_rec_status. A log whose data is not
     * valid JSON still has its status changed.
     */
    public void markInvitesExpired(){
        for (int i = 0; i < messages.size(); i++) {
            ChatRoomItem item = messages.get(i);
            ChatLog log = (ChatLog) item.data;
            if (log.getStatus() == 0) {
                log.setStatus(1);
                try {
                    JSONObject json = new JSONObject(log.getData());
                    if(log.getType() == 0) {
                        json.put("game_send_status", 3);
                    }else{
                        json.put("game_rec_status", 3);
                    }
                    log.setData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                chatAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On success the status remembered by onSendEmoji is written into that log. On failure only
     * the server message is shown, and the pending values stay as they were.
     */
    ResultListener resultListener = new ResultListener() {
        @Override public void onSuccess(Response response) {
            updateInviteStatus();
        }

        @Override public void onFailure(int errorCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }
    };

    @Override
    public void onSendText(String userId) {
        UserInfoActivity.startUserInfo(this, userId);
    }

    /**
     * Stores the target log and status before the request, because the asynchronous success
     * callback has only the response to go on. The status is sent as its decimal string.
     */
    @Override
    public void onSendEmoji(String userId, int status, ChatLog chatLog) {
        pendingStatus = status;
        pendingInvite = chatLog;
        new FriendAgree(resultListener).post(userId, String.valueOf(status));
    }

    /**
     * Puts the pending status under the "status" key and persists the log through ChatManager. The
     * adapter is not notified here. Does nothing when no log is pending.
     */
    private void updateInviteStatus() {
        if (pendingInvite == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(pendingInvite.getData());
            jsonObject.put("status", pendingStatus);
            pendingInvite.setData(jsonObject.toString());
            ChatManager.updateChatLog(pendingInvite);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes userId in the argument position where onClickLink's "task" case passes a URL, with an
     * empty title.
     */
    @Override
    public void onClickUser(String userId) {
        WebViewActivity.startWebViewActivity(this, "", userId);
    }

    @Override
    public void onClickLink(String url) {
        // Routes link keywords to screens. "pairpartner" and any unknown keyword do nothing.
        // "user_page" prefers the cached user model's id and falls back to the stored uid.
        // "friend" posts event 4001 and also closes this screen.
        switch (url) {
            case "user_page":
                UserModel me = QuaneNixApplication.getInstance().getUserModel();
                UserInfoActivity.startUserInfo(this, String.valueOf(me != null ? me.getId() : userId));
                break;
            case "shop":
                WZStoreActivity.start(this);
                break;
            case "rank":
                RankActivity.start(this, "排行榜", "total_rank");
                break;
            case "recharge":
                WZStoreActivity.startWithTab(this, 0);
                break;
            case "task":
                WebViewActivity.startWebViewActivity(this, "福利中心", Constants.dayTaskListUrl);
                break;
            case "setting":
                SettingActivity.start((Context) this);
                break;
            case "friend":
                EventBusHelper.post(Event.obtainEvent(4001));
                finish();
                break;
            case "gamepartner":
                EventBusHelper.post(4, "dsq");
                break;
            case "packet":
                DoubleMoneyActivity.start((Context) this);
                break;
            case "pairpartner":
                break;
            case "wallet":
                MyWalletActivity.start((Context) this);
                break;
            case "commission":
                ObtainCommissionActivity.start((Context) this);
                break;
            default:
                break;
        }
    }

    /**
     * Posts event 12 with the user id and closes the chat. enterDsqGame posts the same event code
     * with a game id instead.
     */
    @Override
    public void onClickTag(String userId) {
        EventBusHelper.post(Event.obtainEvent(12, userId));
        finish();
    }

    @Override
    public void playAgain(int gameType) {
        // Sends a new invite packet for the given game type over the shared public chat
        // connection. This list is not updated here.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDsqInvite(gameType)});
    }

    @Override
    public void responseInvite(int accepted, ChatLog log) {
        // The reply goes to the server first. It is then posted locally, and this activity's own
        // onEvent receives it: accepted == 1 finishes the screen, and any other value updates the
        // matching sent invites.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDsqResponseInvite(accepted, log.getInviteKey())});
        EventBusHelper.post("dsq.response.invite", new DsqInviteResponse(accepted, log.getInviteKey()));
    }

    @Override
    public void enterDsqGame(String gameId) {
        EventBusHelper.post(Event.obtainEvent(12, gameId));
        finish();
    }
}
