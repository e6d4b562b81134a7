/*
 * Shows a room's live video, chat, danmu overlay and presence info, and keeps them in step with
 * the shared ZegoLiveRoom. The Room comes in through the arguments set by newInstance.
 * onViewCreated turns its video1/video2 ids into up to two ZegoStream objects tied to the two
 * TextureViews and installs the IM and player callbacks. onResume starts playback of every stream,
 * onStop stops it, and onDestroyView removes the callbacks and drops the streams. Player info and
 * chat visibility arrive as EventBus events; chat and danmu arrive through the @MethodType-tagged
 * methods.
 */
package com.quanenix.play.ui.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.CatchDollChatAdapter;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.zego.CMDCenter;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.controller.zego.ZegoStream;
import com.quanenix.play.controller.zego.ZegoUserInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.CatchDollSurfaceLayout;
import com.quanenix.play.ui.view.UnInterpRecylerView;
import com.quanenix.play.ui.view.danmuku.DanMuSurfaceView;
import com.quanenix.play.ui.view.danmuku.DanmuHelper;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.WobbleAnimator;
import com.quanenix.play.utils.LoginManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;
import com.zego.zegoliveroom.entity.ZegoUserState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatchDollSurfaceFragment extends Game2Fragment {
    @BindView(R.id.btn_exchange_camera)
    ImageButton mBtnExchangeCamera;
    @BindView(R.id.tv_playing_nickname)
    TextView mTvPlayingNickname;
    @BindView(R.id.iv_playing_head)
    ImageView mIvPlayingHead;
    @BindView(R.id.iv_head_one)
    CircleImageView mIvHeadOne;
    @BindView(R.id.iv_head_two)
    CircleImageView mIvHeadTwo;
    @BindView(R.id.iv_head_three)
    CircleImageView mIvHeadThree;
    @BindView(R.id.tv_more_tip)
    TextView mTvMoreTip;
    @BindView(R.id.rv_chat)
    UnInterpRecylerView mRvChat;
    @BindView(R.id.tv_surface1)
    TextureView mTvSurface1;
    @BindView(R.id.tv_surface2)
    TextureView mTvSurface2;
    @BindView(R.id.layout_playing)
    LinearLayout mLayoutPlaying;
    @BindView(R.id.tv_player_num)
    TextView mTvPlayerNum;
    @BindView(R.id.surface_main)
    CatchDollSurfaceLayout mSurfaceMain;
    @BindView(R.id.fl_getcoin)
    FrameLayout mFlGetcoin;
    @BindView(R.id.iv_getcoin)
    ImageView mIvGetcoin;
    @BindView(R.id.iv_getcoin_close)
    ImageView mIvGetcoinClose;
    /**
     * Position matters: index 0 is bound to mTvSurface1 and index 1 to mTvSurface2, and
     * cameraIndex % 2 picks which one is shown.
     */
    private List<ZegoStream> streams = new ArrayList<>();
    /**
     * Counts camera-switch presses and is never reset, so only its parity selects a stream; the
     * raw count is also handed to CMDCenter.
     */
    private int cameraIndex;
    /**
     * Taken from the ZegoApiManager singleton when the fragment is constructed; this fragment
     * installs its IM and player callbacks on it and clears them in onDestroyView.
     */
    private ZegoLiveRoom zegoLiveRoom;
    private Room room;
    /**
     * Kept up to date by onUserUpdate; only its first three entries are drawn as avatars.
     */
    private List<ZegoUserState> onlineUsers = new ArrayList<>();
    private CatchDollChatAdapter chatAdapter;
    /**
     * Built on the first danmu message and cleared in onDestroyView, so a recreated view gets a
     * new overlay.
     */
    protected DanMuSurfaceView danmuView;//弹幕


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchdoll_meida, container, false);
        // Fills the @BindView fields, which initPlayers needs because it disables
        // mBtnExchangeCamera and binds streams to the TextureViews.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The Room is stored under "catchRoom.room", the key onViewCreated reads back; building the
     * fragment any other way leaves getArguments() null there.
     */
    public static CatchDollSurfaceFragment newInstance(Room room) {
        CatchDollSurfaceFragment fragment = new CatchDollSurfaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("catchRoom.room", room);
        fragment.setArguments(args);
        return fragment;
    }

    public CatchDollSurfaceFragment() {
        zegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before initPlayers, which takes the video ids from room.
        room = (Room) getArguments().getSerializable("catchRoom.room");
        initPlayers();
    }


    @Override
    public boolean isSocketEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter needs the attached activity, so it is built here; chatReceive skips messages
        // that arrive while chatAdapter is still null.
        chatAdapter = new CatchDollChatAdapter(getAttachedActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getAttachedActivity());
        // Stacking from the end keeps the newest chat lines anchored at the bottom of the list.
        manager.setStackFromEnd(true);
        mRvChat.setLayoutManager(manager);
        mRvChat.setAdapter(chatAdapter);
        showDailyAnimation();
    }


    private String todayDate;
    private AnimatorSet coinAnimator;

    // Shows the coin animation once per day and user
    private void showDailyAnimation() {
        // The key joins a fixed prefix with the user id, so each user gets one stored date;
        // comparing the formatted date string means a change of calendar day allows one more run.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        todayDate = df.format(c.getTime());
        String prevDate = PrefsUtils.getString("date_icon_wawaji_share_" + LoginManager.getUserId());
        // On a later call the same day coinAnimator stays null, and the cancel in onViewClicked is
        // then skipped.
        if (todayDate.equals(prevDate)) {
            return;
        }
        // Today's date is saved before the animator is built, so any later call on the same day
        // returns early.
        PrefsUtils.putString("date_icon_wawaji_share_" + LoginManager.getUserId(), todayDate);
        coinAnimator = new WobbleAnimator().createWobbleAnimator(mFlGetcoin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 4007:
                // Events with this code carry a ZegoUserInfo in event.subscribe.
                ZegoUserInfo zegoUserInfo = (ZegoUserInfo) event.subscribe;
                // The player panel shows only when a player with a non-empty id exists and is not
                // the logged-in user; the id must be a decimal integer string for parseInt.
                if (zegoUserInfo.player != null && !TextUtils.isEmpty(zegoUserInfo.player.id) && !LoginManager.isCurrentUser(Integer.parseInt(zegoUserInfo.player.id))) {
                    mLayoutPlaying.setVisibility(View.VISIBLE);
                    // The player's name field holds JSON that parses to a User with a name and a
                    // head image URL.
                    ZegoUserInfo.User playUser = JsonUtils.parseObject(zegoUserInfo.player.name, ZegoUserInfo.User.class);
                    mTvPlayingNickname.setText(playUser.name + "\n游戏中");
                    Glide.with(getAttachedActivity()).load(playUser.head).into(mIvPlayingHead);
                } else {
                    mLayoutPlaying.setVisibility(View.INVISIBLE);
                }
                // The room total is updated in both branches, even when the player panel is
                // hidden.
                mTvPlayerNum.setText(zegoUserInfo.total + "人\n在房间");
                break;
            case 5000:
                // Events with this code carry a Boolean: true hides the chat list with GONE, false
                // shows it.
                boolean hideChat = (boolean) event.subscribe;
                mRvChat.setVisibility(hideChat ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * Index 0 maps to the first surface and any other index to the second.
     */
    private ZegoStream createStream(int index, String streamID) {
        TextureView textureView = index == 0 ? mTvSurface1 : mTvSurface2;
        return new ZegoStream(streamID, textureView);
    }

    public void initPlayers() {
        // Set before any stream is created or played.
        zegoLiveRoom.setConfig("prefer_play_ultra_source=1");

        // Passing the current list size as the index fills the surfaces in order: with both ids,
        // video1 goes to surface 1 and video2 to surface 2; with only video2, it takes index 0 and
        // surface 1.
        if (!TextUtils.isEmpty(room.video1)) {
            ZegoStream stream = createStream(streams.size(), room.video1);
            streams.add(stream);
        }
        if (!TextUtils.isEmpty(room.video2)) {
            ZegoStream stream = createStream(streams.size(), room.video2);
            streams.add(stream);
        }


        // Switching reads streams.get(cameraIndex % 2), which needs two entries, so with fewer
        // streams the button is disabled.
        if (streams.size() < 2) {
            mBtnExchangeCamera.setEnabled(false);
        }
        /***************************Zego回调处理*************************/
        zegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int count) {
                // Callbacks that arrive after the fragment detaches are dropped before any list or
                // view work.
                if (CatchDollSurfaceFragment.this.getAttachedActivity() == null)
                    return;
                // 1: the full user list, otherwise only changes
                if (count == 1) {
                    onlineUsers.clear();
                    // A full list replaces the previous contents.
                    onlineUsers.addAll(Arrays.asList(zegoUserStates));
                } else {
                    for (ZegoUserState userState : zegoUserStates) {
                        // update flag 1 means the user joined
                        if (userState.updateFlag != 1) {
                            for (ZegoUserState zu : onlineUsers) {
                                if (zu.userID.equals(userState.userID)) {
                                    onlineUsers.remove(zu);
                                    break;
                                }
                            }
                        } else {
                            // Joins are appended without a duplicate check, so a repeated join for
                            // the same userID adds a second entry.
                            onlineUsers.add(userState);
                        }
                    }
                }
                // All avatar views are hidden first, so when users leave, the slots they filled
                // before do not stay on screen.
                mIvHeadOne.setVisibility(View.GONE);
                mIvHeadTwo.setVisibility(View.GONE);
                mIvHeadThree.setVisibility(View.GONE);
                mTvMoreTip.setVisibility(View.GONE);
                if (onlineUsers == null || onlineUsers.size() == 0) return;
                int size = onlineUsers.size();
                // The extra tip appears only past three users: with 5 users, three avatars plus
                // the tip are shown.
                mTvMoreTip.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
                ZegoUserState user1 = onlineUsers.get(0);
                if (user1 != null) {
                    mIvHeadOne.setVisibility(View.VISIBLE);
                    // For roomRole 1 the head comes from LoginManager; for any other role it comes
                    // from the JSON stored in userName.
                    if (user1.roomRole == 1) {
                        Glide.with(getAttachedActivity()).load(LoginManager.getHeadUrl()).into(mIvHeadOne);
                    } else {
                        ZegoUserInfo.User currentUser = JsonUtils.parseObject(user1.userName, ZegoUserInfo.User.class);
                        Glide.with(getAttachedActivity()).load(currentUser.head).into(mIvHeadOne);
                    }
                } else {
                    mIvHeadOne.setVisibility(View.GONE);
                    return;
                }
                // Each later slot is filled only when the list has that many users, so a size of 1
                // or 2 stops before reading a missing index.
                if (size < 2) return;

                ZegoUserState user2 = onlineUsers.get(1);
                if (user2 != null) {
                    mIvHeadTwo.setVisibility(View.VISIBLE);
                    if (user2.roomRole == 1) {
                        Glide.with(getAttachedActivity()).load(LoginManager.getHeadUrl()).into(mIvHeadTwo);
                    } else {
                        ZegoUserInfo.User currentUser = JsonUtils.parseObject(user2.userName, ZegoUserInfo.User.class);
                        Glide.with(getAttachedActivity()).load(currentUser.head).into(mIvHeadTwo);
                    }
                } else {
                    mIvHeadTwo.setVisibility(View.GONE);
                    return;
                }

                if (size < 3) return;

                ZegoUserState user3 = onlineUsers.get(2);
                if (user3 != null) {
                    mIvHeadThree.setVisibility(View.VISIBLE);
                    if (user3.roomRole == 1) {
                        Glide.with(getAttachedActivity()).load(LoginManager.getHeadUrl()).into(mIvHeadThree);
                    } else {
                        ZegoUserInfo.User currentUser = JsonUtils.parseObject(user3.userName, ZegoUserInfo.User.class);
                        Glide.with(getAttachedActivity()).load(currentUser.head).into(mIvHeadThree);
                    }
                } else {
                    mIvHeadThree.setVisibility(View.GONE);
                    return;
                }
            }

            @Override
            public void onRecvConversationMessage(String fromConversationID, String fromUserID, ZegoConversationMessage message) {
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] zegoRoomMessages) {
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
            }

            @Override
            public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] zegoShortMessages) {
            }
        });

        zegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamID) {
                // The stream currently on screen, chosen the same way onViewClicked chooses it.
                int index = cameraIndex % 2;
                if (errorCode != 0) {
                    // A non-zero error marks the first stream with a matching id as PlayFail.
                    for (ZegoStream stream : streams) {
                        if (stream.getStreamID().equals(streamID)) {
                            stream.setStreamSate(ZegoStream.StreamState.PlayFail);
                            break;
                        }
                    }
                    ZegoStream nowStream = streams.get(index);
                    if (nowStream.getStreamID().equals(streamID)) {
                    }
                }
            }

            @Override
            public void onPlayQualityUpdate(String streamID, ZegoStreamQuality zegoStreamQuality) {
            }

            @Override
            public void onVideoSizeChangedTo(String streamID, int width, int height) {
            }

            @Override
            public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {
            }

            @Override
            public void onRecvEndJoinLiveCommand(String roomID, String fromUserID, String fromUserName) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Playback starts each time the fragment resumes, so streams stopped in onStop begin again
        // when the user comes back.
        startPlaying();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here means the streams do not keep playing while the fragment is not visible.
        stopPlaying();
    }

    public void startPlaying() {
        for (ZegoStream stream : streams) stream.playStream();
    }

    public void stopPlaying() {
        for (ZegoStream stream : streams) stream.stopPlayStream();
    }

    @OnClick({R.id.btn_exchange_camera, R.id.iv_getcoin, R.id.iv_getcoin_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange_camera:
                // Example: with cameraIndex 0, stream 0 is hidden, the count becomes 1 and stream
                // 1 is shown; the next press hides stream 1 and, at count 2, shows stream 0 again.
                ZegoStream currentStream = streams.get(cameraIndex % 2);
                currentStream.hide();
                cameraIndex++;
                currentStream = streams.get(cameraIndex % 2);
                currentStream.show();
                CMDCenter.getInstance().setSwitchTimes(cameraIndex);
                break;
            case R.id.iv_getcoin:
                // Opening the page also cancels the wobble animator if one was built today.
                WebViewActivity.startWebViewActivity(getAttachedActivity(), "http://www.company.example/app/event/invite_2018",false);
                if (coinAnimator != null) coinAnimator.cancel();
                break;
            case R.id.iv_getcoin_close:
                // INVISIBLE keeps the frame's layout space, and both images stop taking clicks
                // once it is closed.
                mFlGetcoin.setVisibility(View.INVISIBLE);
                mIvGetcoin.setClickable(false);
                mIvGetcoinClose.setClickable(false);
                break;
        }
    }

    @MethodType("msg_public")
    public void chatReceive(ChatInfo chatInfo) {
        if (chatAdapter != null) {
            chatAdapter.addChat(mRvChat, chatInfo);
        }
    }

    //弹幕
    @MethodType("talk_danmu")
    public void danmu(DanmuInfo danmuInfo) {
        // The first danmu builds an 80dp-high overlay placed below layout_playing inside
        // mSurfaceMain, registers it with DanmuHelper and queues the message with a delay of 500;
        // later messages go straight to DanmuHelper.addDanmu.
        if (danmuView == null) {
            danmuView = new DanMuSurfaceView(getAttachedActivity());
            int h = DimensionUtil.dpToPx(getAttachedActivity(), 80);
            // RelativeLayout rules are used, so mSurfaceMain must accept
            // RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
            params2.addRule(RelativeLayout.BELOW, R.id.layout_playing);
            mSurfaceMain.addView(danmuView, params2);
            DanmuHelper.add(danmuView);
            DanmuHelper.addDanmuDelay(getAttachedActivity(), danmuInfo.getMsg(), danmuInfo.getHead(), 500);
        } else {
            DanmuHelper.addDanmu(getAttachedActivity(), danmuInfo.getMsg(), danmuInfo .getHead());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the callbacks removed, the SDK no longer calls into this fragment's views after
        // they are gone.
        zegoLiveRoom.setZegoIMCallback(null);
        zegoLiveRoom.setZegoLivePlayerCallback(null);
        // streams lives on the fragment, not the view, so clearing it lets the next onViewCreated
        // rebuild the list against the new TextureViews instead of adding to old entries.
        streams.clear();
        danmuView = null;
    }
}
