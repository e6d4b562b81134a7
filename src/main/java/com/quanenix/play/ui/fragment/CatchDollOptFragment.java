/*
 * Runs the player's side of a remote claw-machine round: joining the queue, confirming the turn,
 * steering the claw with held buttons and showing the result. Commands arrive as JSON strings
 * through the Zego room callback. Only those from the anchor for this room are passed on, and
 * dispatchCommand sends each to a handler by its cmd code. The handlers share the board state,
 * current sequence number and session ID kept by the CMDCenter singleton, and check them before
 * acting, so stale or foreign replies are dropped. Phase countdowns run on CountDownHelper's
 * shared timer, which is cancelled before each new phase starts; the result dialog and the grab
 * timeout use their own timers.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.WawajiRoomUpdate;
import com.quanenix.play.controller.request.WawaCoin;
import com.quanenix.play.controller.request.WawaUserResult;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSDanmu;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.zego.BoardState;
import com.quanenix.play.controller.zego.CMDCenter;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.controller.zego.ZegoStream;
import com.quanenix.play.controller.zego.ZegoUserInfo;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.activity.CatchDollActivity;
import com.quanenix.play.ui.view.CatchDollProgressLayout;
import com.quanenix.play.ui.view.dialog.CacthDollResultDialog;
import com.quanenix.play.ui.view.dialog.ConformBoardDialog;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.WawaController;
import com.quanenix.play.utils.CountDownHelper;
import com.quanenix.play.utils.FileLogger;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ShareHelper2;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be created through newInstance, because onViewCreated reads the Room from the arguments
 * bundle and the command handlers depend on it.
 */
public class CatchDollOptFragment extends Game2Fragment {
    @BindView(R.id.btn_catch_apply)
    TextView mBtnCatchApply;
    @BindView(R.id.btn_chat_opt)
    ImageButton mBtnChatOpt;
    @BindView(R.id.layout_catch_opt)
    RelativeLayout mLayoutCatchOpt;
    @BindView(R.id.tv_catchdoll_time)
    TextView mTvCatchdollTime;
    @BindView(R.id.layout_catchdoll_progress)
    CatchDollProgressLayout mLayoutCatchdollProgress;
    @BindView(R.id.btn_opt_up)
    ImageButton mBtnOptUp;
    @BindView(R.id.btn_opt_left)
    ImageButton mBtnOptLeft;
    @BindView(R.id.btn_opt_right)
    ImageButton mBtnOptRight;
    @BindView(R.id.btn_opt_down)
    ImageButton mBtnOptDown;
    @BindView(R.id.tv_coin_use)
    TextView mTvCoinUse;
    @BindView(R.id.tv_coin_leave)
    TextView mTvCoinLeave;
    @BindView(R.id.btn_coin_get)
    TextView mBtnCoinGet;
    @BindView(R.id.layout_catch_order)
    RelativeLayout mLayoutCatchOrder;
    /**
     * Started after a manual grab on the time label. If no game result cancels it within 25 s, its
     * onFinish resets the game and shows a timeout toast; onGameResult and onDestroy cancel it.
     */
    private CountDownTimer gameTimeoutTimer;

    /**
     * Read from the arguments in onViewCreated. Supplies the coin cost per play, the room_id used
     * to filter commands and request config, and the ids posted with apply and result data.
     */
    private Room room;
    /**
     * Holds the queue size from the latest game info update and keeps its old value when an update
     * has no queue. Zero, together with a player entry that has no id, switches the apply button
     * to its start-catch look.
     */
    private int queueCount;
    /**
     * Set from the index of a successful apply reply and reset to 0 on every new apply click. A
     * value above 1 makes onGameReady ask for confirmation in a dialog; 0 or 1 boards at once.
     */
    private int applyIndex;
    private List<ZegoStream> zegoStreams = new ArrayList<>();
    /**
     * One shared room instance; registerRoomCallback replaces whatever room callback it had
     * before.
     */
    private ZegoLiveRoom zegoLiveRoom = ZegoApiManager.getInstance().getZegoLiveRoom();
    /**
     * Set when a result arrives while waiting for a game result and the fragment re-applies by
     * itself. The next onGameReady that passes its checks then shows no dialog and sends no config
     * request, and clears the flag.
     */
    private boolean skipConfirm = false;
    /**
     * Created on the first apply reply and reused; it posts the raw reply JSON together with the
     * machine id.
     */
    private WawajiRoomUpdate applyPoster;
    private WawaUserResult resultPoster;
    private WawaCoin coinRefresher;
    /**
     * Balance from the last successful coin refresh. It stays 0 until the first reply arrives, so
     * until then any positive room.coin counts as unaffordable.
     */
    private int userCoin;
    /**
     * Created by inviteFriend. Once it exists, every successful coin refresh pushes the new
     * balance to it.
     */
    private WawaController inviteHelper;

    /**
     * Created once and reused. If it is already showing, onGameResult still acknowledges the
     * result but returns before showing it a second time.
     */
    private CacthDollResultDialog resultDialog;
    private ConformBoardDialog confirmDialog;
    private boolean isWin = false;
    /**
     * Host activity cast in onViewCreated. Used to expand the sheet when the order layout is shown
     * and collapse it when the control layout is shown.
     */
    private CatchDollActivity catchActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchdoll_opt, container, false);
        // Binding has to happen here so the @BindView fields and the @OnClick/@OnTouch handlers
        // are wired before onViewCreated uses mTvCoinUse.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The coin request is asynchronous; mTvCoinLeave is filled only when coinCallback receives
        // the reply.
        refreshCoin();
        catchActivity = (CatchDollActivity) getActivity();
        // Arguments come only from newInstance. Without them getArguments returns null and this
        // line throws.
        room = (Room) getArguments().getSerializable("catchRoom.room");
        mTvCoinUse.setText(String.valueOf(room.coin));
        // Registering after the views are bound means command handlers can always reach the bound
        // widgets.
        registerRoomCallback();
    }

    public static CatchDollOptFragment newInstance(Room room) {
        CatchDollOptFragment fragment = new CatchDollOptFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated.
        args.putSerializable("catchRoom.room", room);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @MethodType("coin.refresh.action")
    public void refreshCoin() {
        // A single WawaCoin bound to coinCallback is reused; each post sends one balance request.
        if (coinRefresher == null) {
            coinRefresher = new WawaCoin(coinCallback);
        }
        coinRefresher.post();
    }

    /**
     * On success stores the balance, shows it and forwards it to the invite helper if that has
     * been opened. On failure the previous balance and label stay as they were.
     */
    private ResultListener<Integer> coinCallback = new ResultListener<Integer>() {
        @Override
        public void onSuccess(Response<Integer> t) {
            userCoin = t.getData();
            mTvCoinLeave.setText(String.valueOf(userCoin));
            if (inviteHelper != null) {
                inviteHelper.updateCoin(String.valueOf(userCoin));
            }
        }

        @Override
        public void onFailure(int resultCode, String message) {

        }
    };

    private void registerRoomCallback() {

        // Disconnects and temporary breaks disable both the direction controls and the apply
        // button. A reconnect re-enables them whatever the board state is. Kick-outs and stream
        // events are ignored.
        zegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int reason, String roomID) {
            }

            @Override
            public void onDisconnect(int errorCode, String s) {
                setOptEnabled(false);
                mBtnCatchApply.setEnabled(false);
            }

            @Override
            public void onReconnect(int errorCode, String roomID) {
                setOptEnabled(true);
                mBtnCatchApply.setEnabled(true);
            }

            @Override
            public void onTempBroken(int reason, String s) {
                setOptEnabled(false);
                mBtnCatchApply.setEnabled(false);
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streams, String s) {

            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }


            @Override
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String command, String roomID) {
                if (TextUtils.isEmpty(command)) return;
                // A command is handled only if CMDCenter recognises the sender as the anchor and
                // the room id matches this fragment's room; anything else is dropped silently.
                if (CMDCenter.getInstance().isCommandFromAnchor(fromUserID) && room.room_id.equals(roomID)) {
                    dispatchCommand(command);
                }
            }
        });
    }

    private void setOptEnabled(boolean enabled) {
        mBtnOptDown.setEnabled(enabled);
        mBtnOptLeft.setEnabled(enabled);
        mBtnOptRight.setEnabled(enabled);
        mBtnOptUp.setEnabled(enabled);
        // The time label is included because tapping it triggers the grab, so disabling it also
        // blocks early grabs.
        mTvCatchdollTime.setEnabled(enabled);
    }

    /**
     * Returns null for empty input or for JSON that fails to parse, after printing the exception.
     * Gson maps into a raw HashMap here, so nested objects come back as LinkedTreeMap and every
     * number as Double. That is why the handlers cast fields to Double before calling intValue.
     */
    private Map<String, Object> parseJsonMap(String buf) {
        if (TextUtils.isEmpty(buf))
            return null;
        Map<String, Object> map = null;
        Gson gson = new Gson();
        try {
            map = gson.fromJson(buf, new HashMap().getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Accepts a reply only when its seq equals the one CMDCenter last recorded, so replies to
     * older requests are ignored.
     */
    private boolean isCurrentSeq(int seq) {
        return CMDCenter.getInstance().getCurrentSeq() == seq;
    }

    private boolean isSessionMatch(String sessionID) {
        // A null or empty sessionID never matches, whatever CMDCenter currently holds.
        return !TextUtils.isEmpty(sessionID) && sessionID.equals(CMDCenter.getInstance().getSessionID());
    }

    /**
     * Compares the logged-in user id, as a string, with one entry of the player map. A null map
     * counts as another player.
     */
    private boolean isPlayerSelf(LinkedTreeMap<String, String> map) {
        if (map == null) return false;
        String userID = String.valueOf(LoginManager.getUserId());
        String playerId = map.get("");
        if (!userID.equals(playerId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles the reply to this client's apply request. It acts only for the current seq, for this
     * player and while the state is Applying. Result 0 stores the session and moves to
     * WaitingBoard with the returned queue index; any other result resets the game. Except for a
     * success without a session ID, which returns early, the raw reply is then posted with the
     * machine id.
     */
    private void onApplyResult(int seq, Map<String, Object> dataMap, String data) {
        if (!isCurrentSeq(seq)) return;//非当前执行状态
        LinkedTreeMap<String, String> playerMap = (LinkedTreeMap<String, String>) dataMap.get("player");
        if (!isPlayerSelf(playerMap)) return;
        if (CMDCenter.getInstance().getCurrentBoardSate() != BoardState.Applying) return;//非等待服务器回应状态。
        int result = ((Double) dataMap.get("result")).intValue();
        if (result == 0) {//预约成功
            String sessionID = (String) dataMap.get("session_id");
            if (TextUtils.isEmpty(sessionID)) return;//预约成功，服务器没返回sessionID
            // Stops any shared countdown still running from an earlier phase before the state
            // moves to WaitingBoard, so its callbacks cannot fire into the new phase.
            CountDownHelper.cancelShared();
            CMDCenter.getInstance().setSessionID(sessionID);
            CMDCenter.getInstance().setCurrentBoardSate(BoardState.WaitingBoard);
            // For example, index 3 gives applyIndex 3 and the label is formatted with 2. Later,
            // onGameReady shows the confirm dialog because 3 is greater than 1.
            applyIndex = ((Double) dataMap.get("index")).intValue();//预约序号
            mBtnCatchApply.setEnabled(true);
            mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_canclebook);
            mBtnCatchApply.setText(String.format("", applyIndex - 1));
        } else {//预约失败
            CMDCenter.getInstance().reinitGame();
        }
        if (applyPoster == null) {
            applyPoster = new WawajiRoomUpdate();
        }
        applyPoster.post(data, room.wawaji_id);
    }

    /**
     * Applies the cancel only when seq, session and the WaitingBoard state all match. It then
     * restores the booking button and resets CMDCenter to idle.
     */
    private void onCancelApplyReply(int seq, String sessionID, Map<String, Object> dataMap) {
        if (!isCurrentSeq(seq)) return;
        if (!isSessionMatch(sessionID)) return;
        if (CMDCenter.getInstance().getCurrentBoardSate() != BoardState.WaitingBoard) return;
        CountDownHelper.cancelShared();
        mBtnCatchApply.setEnabled(true);
        mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_book);
        ToastUtils.showToast("取消预约成功");
        CMDCenter.getInstance().reinitGame();
    }

    /**
     * Sends the refusal and resets local state straight away without waiting for the send. If the
     * send fails, the game is reset a second time.
     */
    private void giveUpBoard() {
        CountDownHelper.cancelShared();
        CMDCenter.getInstance().confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
            @Override
            public void onSendFail() {
                CMDCenter.getInstance().reinitGame();
            }
        });
        mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_book);
        CMDCenter.getInstance().reinitGame();
    }

    private void onGameReady(int seq, String sessionID, Map<String, Object> dataMap) {
        // The button is disabled before any check, so a ready notice meant for another player also
        // leaves it disabled until a later info update enables it again.
        mBtnCatchApply.setEnabled(false);
        if (!isSessionMatch(sessionID)) return;
        LinkedTreeMap<String, String> playerMap = (LinkedTreeMap<String, String>) dataMap.get("player");
        if (!isPlayerSelf(playerMap)) return;
        if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Applying) {//预约回应未到时按已预约处理
            CMDCenter.getInstance().setCurrentBoardSate(BoardState.WaitingBoard);
        }
        if (CMDCenter.getInstance().getCurrentBoardSate() != BoardState.WaitingBoard) return;
        // The ready notice is acknowledged with its seq before the client decides whether to
        // confirm or give up.
        CMDCenter.getInstance().replyRecvGameReady(seq);
        CountDownHelper.cancelShared();
        // For example, applyIndex 3 with no skip shows the 10 s dialog. applyIndex 0 or 1 goes
        // straight to getEntrptedConfig, unless skipConfirm is set, in which case nothing is sent
        // and the flag is cleared.
        if (!skipConfirm && applyIndex > 1) {
            // The dialog and its listener are built only once. Give up goes through giveUpBoard;
            // confirm stops the countdown and requests getEntrptedConfig for this room.
            if (confirmDialog == null) {
                confirmDialog = new ConformBoardDialog(getAttachedActivity());
                confirmDialog.setIConfirmListener(new ConformBoardDialog.IConfirmListener() {
                    @Override
                    public void giveUp() {
                        giveUpBoard();
                    }

                    @Override
                    public void confirm() {
                        CountDownHelper.cancelShared();
                        CMDCenter.getInstance().getEntrptedConfig(room.room_id);
                    }
                });
            }
            DialogUtils.show(confirmDialog);
            confirmDialog.setTimer(10000);
            // Ticks update the dialog only while the state is still WaitingBoard. When the timer
            // ends, a state still at WaitingBoard means the user did nothing, so the turn is
            // refused and the dialog closed the same way giveUpBoard does it.
            CountDownHelper.startShared(10100, 1000, new CountDownHelper.CountDownCallback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.WaitingBoard && confirmDialog != null) {
                        confirmDialog.setTimer(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    confirmDialog.setTimer(0);
                    if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.WaitingBoard) {//如果进行了其它操作，就跳过
                        CMDCenter.getInstance().confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
                            @Override
                            public void onSendFail() {
                                CMDCenter.getInstance().reinitGame();
                            }
                        });
                        DialogUtils.dismiss(confirmDialog);
                        mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_book);
                        CMDCenter.getInstance().reinitGame();
                    }
                }
            });


        } else {
            if (skipConfirm) {
                skipConfirm = false;
            } else {
                CountDownHelper.cancelShared();
                CMDCenter.getInstance().getEntrptedConfig(room.room_id);
            }
        }
    }

    /**
     * Converts the map back to JSON and parses it into ZegoUserInfo, posts that on the event bus,
     * and updates the apply button. In WaitingBoard or ConfirmBoard it shows this user's queue
     * position, disabled during ConfirmBoard. In Ended or Applying it shows start or booking with
     * the queue size, disabled during Applying. Any other state leaves the button as it is.
     */
    private void onGameInfoUpdate(Map<String, Object> dataMap) {

        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(dataMap);
        ZegoUserInfo userInfo = JsonUtils.parseObject(json, ZegoUserInfo.class);
        EventBusHelper.post(4007, userInfo);
        if (userInfo.queue != null)
            queueCount = userInfo.queue.size();
        if (CMDCenter.getInstance().getCurrentBoardSate() != BoardState.Ended &&
                CMDCenter.getInstance().getCurrentBoardSate() != BoardState.Applying) {
            if (CMDCenter.getInstance().getCurrentBoardSate() != BoardState.WaitingBoard &&
                    CMDCenter.getInstance().getCurrentBoardSate() != BoardState.ConfirmBoard) {
                return;//不在预约和确认阶段
            } else {
                boolean enabled = CMDCenter.getInstance().getCurrentBoardSate() != BoardState.ConfirmBoard;//在确认阶段，禁用
                // For example, if this user's id sits at queue index 2, waitIndex becomes 2 and
                // the label is formatted with 3. If the id is absent, waitIndex stays 0 and the
                // label gets 1.
                int waitIndex = 0;
                if (userInfo.queue != null) {
                    for (int i = 0, len = userInfo.queue.size(); i < len; i++) {
                        String id = userInfo.queue.get(i).id;
                        if (String.valueOf(LoginManager.getUserId()).equals(id)) {
                            waitIndex = i;
                            break;
                        }
                    }
                }
                mBtnCatchApply.setEnabled(enabled);
                mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_canclebook);
                mBtnCatchApply.setText(String.format("", waitIndex + 1));
            }
        } else {
            boolean enabled = CMDCenter.getInstance().getCurrentBoardSate() != BoardState.Applying;
            mBtnCatchApply.setEnabled(enabled);
            // The start-catch look needs an empty queue and a player entry whose id is empty. A
            // null player entry falls through to the booking look.
            if (queueCount == 0 && userInfo.player != null && TextUtils.isEmpty(userInfo.player.id)) {
                mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_startcatch);
                mBtnCatchApply.setText("");
            } else {
                mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_book);
                mBtnCatchApply.setText(String.format("", queueCount));
            }
        }
    }

    /**
     * Works only for the current seq. game_time is stored as the boarding time in seconds, because
     * onConfirmBoardReply multiplies it by 1000 for its countdown. The rest of the map then takes
     * the same path as a broadcast info update.
     */
    private void onResponseGameInfo(int seq, Map<String, Object> dataMap) {
        if (!isCurrentSeq(seq)) return;
        int game_time = ((Double) dataMap.get("game_time")).intValue();
        CMDCenter.getInstance().setUserBoardingTime(game_time);
        onGameInfoUpdate(dataMap);
    }

    /**
     * Checks session and player but not seq. While waiting for a result it acknowledges the result
     * and re-applies at once, with skipConfirm set so the next ready notice boards without a
     * dialog. In any other state it only acknowledges. A dialog that is already showing stops
     * processing here. Otherwise coins are refreshed, the timers cancelled and the result dialog
     * shown with a 9 s countdown.
     */
    private void onGameResult(int seq, String sessionID, Map<String, Object> dataMap, String data) {
        if (!isSessionMatch(sessionID)) return;
        LinkedTreeMap<String, String> playerMap = (LinkedTreeMap<String, String>) dataMap.get("player");
        if (!isPlayerSelf(playerMap)) return;
        if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.WaitingGameResult) {
            CMDCenter.getInstance().reinitGameNoSessionId();
            skipConfirm = true;
            CMDCenter.getInstance().confirmGameResult(seq, true);
            CMDCenter.getInstance().apply(true, new CMDCenter.OnCommandSendCallback() {
                @Override
                public void onSendFail() {
                    CMDCenter.getInstance().reinitGame();
                }
            });//重新预约
        } else {
            CMDCenter.getInstance().confirmGameResult(seq, true);
        }
        if (resultDialog != null && resultDialog.isShowing()) return;

        refreshCoin();
        CountDownHelper.cancelShared();
        CountDownHelper.cancel(gameTimeoutTimer);
        int result = ((Double) dataMap.get("result")).intValue();
        isWin = (result == 1);
        if (resultDialog == null)
            resultDialog = new CacthDollResultDialog(getAttachedActivity());
        // Ticks show whole seconds left; for example 8600 ms shows 8. If the countdown ends
        // without a choice, the turn is refused, game info is queried, state is reset and the
        // order layout returns.
        final CountDownTimer countdownTimer = CountDownHelper.startTimer(9000, 1000, new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (resultDialog != null) {
                    resultDialog.setBtnRightTxt(millisUntilFinished / 1000);
                }
            }
            @Override
            public void onFinish() {
                CMDCenter.getInstance().confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
                    @Override
                    public void onSendFail() {
                    }
                });
                CMDCenter.getInstance().queryGameInfo();
                CMDCenter.getInstance().reinitGame();
                DialogUtils.dismiss(resultDialog);
                mLayoutCatchOrder.setVisibility(View.VISIBLE);
                mLayoutCatchOpt.setVisibility(View.INVISIBLE);
                if (catchActivity != null)
                    catchActivity.setSheetExpanded(true);
            }

        });
        resultDialog.setOnGiveupListener(new ConformBoardDialog.IConfirmListener() {
            @Override
            public void giveUp() {
                // Giving up stops the dialog countdown first, so its onFinish cannot send a second
                // refusal.
                CountDownHelper.cancel(countdownTimer);
                CMDCenter.getInstance().setCurrentBoardSate(BoardState.WaitingBoard);
                CMDCenter.getInstance().confirmBoard(false, null, System.currentTimeMillis(), new CMDCenter.OnCommandSendCallback() {
                    @Override
                    public void onSendFail() {
                    }
                });
                CMDCenter.getInstance().reinitGame();
                mLayoutCatchOrder.setVisibility(View.VISIBLE);
                mLayoutCatchOpt.setVisibility(View.INVISIBLE);
                if (catchActivity != null)
                    catchActivity.setSheetExpanded(true);
            }

            @Override
            public void confirm() {
                // When coins fall short, the dialog stays open and its countdown keeps running.
                // The alert's invite path refreshes the balance through inviteHelper.
                if (room.coin > userCoin) {
                    showNotEnoughCoinAlert();
                } else {
                    setOptEnabled(true);
                    CountDownHelper.cancel(countdownTimer);
                    CMDCenter.getInstance().getEntrptedConfig(room.room_id);
                    DialogUtils.dismiss(resultDialog);
                }
            }
        });

        String danmu;
        if (isWin) {
            // The outcome is broadcast to the public chat as a bullet comment; a win message
            // includes the player's nickname.
            danmu = String.format("恭喜%s抓到了娃娃", LoginManager.getNickname());
        } else {
            danmu = "就差一点点，换个姿势再来一次吧";
        }
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDanmu(danmu)});
        resultDialog.refreshUi(isWin, room);
        resultDialog.setBtnRightTxt(9);
        DialogUtils.show(resultDialog);
        // Plays a different sound track id for a win and a loss.
        sendTrack(isWin ? 6003 : 6004);
        if (resultPoster == null) {
            resultPoster = new WawaUserResult();
        }
        // Posts the raw result JSON with the doll id and machine id.
        resultPoster.post(data, room.wawa_id, room.wawaji_id);
        // Pairs with the true posted on event id 5000 when boarding starts in onConfirmBoardReply.
        EventBusHelper.post(5000, false);
    }

    private void showNotEnoughCoinAlert() {
        // The message adds the invite award from the app config, or nothing when no config is
        // loaded.
        Config mConfig = QuaneNixApplication.getInstance().getConfig();
        CustomAlert.AlertBuilder.build(getAttachedActivity())
                .setTitle("哎呀！娃娃币不够了哦！").setTitleSize(16)
                .cancle("", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        // This button opens a share dialog with an invitation title built from the
                        // user's nickname. The other button opens the invite controller.
                        ShareHelper2 helper = new ShareHelper2(getAttachedActivity(), "");
                        ShareInfo info = helper.getShareInfo();
                        info.title = LoginManager.getNickname().concat("@你:想送你一个娃娃");
                        info.text = "不知道你喜欢什么样的？自己挑吧";
                        helper.showDialog("独乐乐不如众乐乐，邀请朋友一起玩", false);
                        dialog.dismiss();
                    }
                })
                .sure("", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        inviteFriend();
                        dialog.dismiss();
                    }
                })
                .setMsg("悄悄告诉你：每邀请一名好友加入丸子，可以获得" + (mConfig == null ? "" : mConfig.getInvite_award_wawa() + ""))
                .create()
                .show();
    }

    /**
     * Reuses one controller and opens it with the current balance. Later coin refreshes reach it
     * through coinCallback.
     */
    public void inviteFriend() {
        if (inviteHelper == null) {
            inviteHelper = new WawaController();
        }
        inviteHelper.open(getAttachedActivity(), String.valueOf(userCoin));
    }

    /**
     * Acts only when seq, session and the ConfirmBoard state match. A non-zero result resets the
     * game and restores the booking button. Result 0, with CMDCenter reporting a confirmed board,
     * starts play: Boarding state, the shared countdown, the control layout and enabled buttons.
     * Otherwise the order layout comes back.
     */
    private void onConfirmBoardReply(int seq, String sessionID, Map<String, Object> dataMap) {
        if (!isCurrentSeq(seq)) return;
        if (!isSessionMatch(sessionID)) return;
        if (CMDCenter.getInstance().getCurrentBoardSate() != BoardState.ConfirmBoard) return;
        int result = ((Double) dataMap.get("result")).intValue();
        if (result != 0) {
            ToastUtils.showToast("上机校验失败");
            CMDCenter.getInstance().reinitGame();
            mBtnCatchApply.setEnabled(true);
            mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_book);
            return;
        }
        CountDownHelper.cancelShared();
        if (CMDCenter.getInstance().isConfirmBoard()) {
            CMDCenter.getInstance().setCurrentBoardSate(BoardState.Boarding);
            // For example, a game_time of 30 gives 30200 ms. The extra 200 ms lets the first tick
            // still show 30 after the integer division, even though it arrives a little after the
            // start.
            CountDownHelper.startShared(CMDCenter.getInstance().getUserBoardingTime() * 1000 + 200, 1000, new CountDownHelper.CountDownCallback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Boarding) {
                        long sec = millisUntilFinished / 1000;
                        mTvCatchdollTime.setText(sec + "");
                    }
                }

                @Override
                public void onFinish() {
                    // The grab fires only if the state is still Boarding, so an earlier manual
                    // grab, or any other state change, stops a second grab.
                    if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Boarding) {
                        CMDCenter.getInstance().grub();
                        sendTrack(6005);
                        sendTrack(6006);
                        setOptEnabled(false);
                        mTvCatchdollTime.setText("");
                        mLayoutCatchdollProgress.stop();
                    }
                }
            });
            mLayoutCatchOpt.setVisibility(View.VISIBLE);
            mLayoutCatchOrder.setVisibility(View.INVISIBLE);
            if (catchActivity != null)
                catchActivity.setSheetExpanded(false);
            ((CatchDollActivity) getAttachedActivity()).startCountdown();
            sendTrack(6001);
            setOptEnabled(true);
            EventBusHelper.post(5000, true);
            mLayoutCatchdollProgress.start(CMDCenter.getInstance().getUserBoardingTime());
        } else {
            mLayoutCatchOpt.setVisibility(View.INVISIBLE);
            mLayoutCatchOrder.setVisibility(View.VISIBLE);
            if (catchActivity != null)
                catchActivity.setSheetExpanded(true);
            mBtnCatchApply.setBackgroundResource(R.drawable.btn_catchdoll_book);
        }
    }

    /**
     * 给命令分发从服务器收到的各种命令
     */
    private void dispatchCommand(String data) {
        // cmd and seq are read as Gson Doubles and truncated. session_id may be absent and is then
        // null, which isSessionMatch rejects. A command without a data object is dropped.
        Map<String, Object> jsonMap = parseJsonMap(data);
        if (jsonMap == null) return;
        int cmd = ((Double) jsonMap.get("cmd")).intValue();
        int seq = ((Double) jsonMap.get("seq")).intValue();
        String sessionID = (String) jsonMap.get("session_id");
        Map<String, Object> dataMap = (Map<String, Object>) jsonMap.get("data");
        if (dataMap == null) return;
        // Each known code logs the raw JSON under its label and calls one handler; unknown codes
        // are ignored.
        switch (cmd) {
            case 257:
                FileLogger.log("", "CMD_GAME_INFO_UPDATE==" + data, true);
                onGameInfoUpdate(dataMap);
                break;
            case 258:
                FileLogger.log("", "CMD_GAME_READY==" + data, true);
                onGameReady(seq, sessionID, dataMap);
                break;
            case 272:
                FileLogger.log("", "CMD_APPLY_RESULT==" + data, true);
                onApplyResult(seq, dataMap, data);
                break;
            case 273:
                FileLogger.log("", "CMD_CONFIRM_BOARD_REPLY==" + data, true);
                onConfirmBoardReply(seq, sessionID, dataMap);
                break;
            case 274:
                FileLogger.log("", "CMD_REPLY_CANCEL_APPLY==" + data, true);
                onCancelApplyReply(seq, sessionID, dataMap);
                break;
            case 275:
                FileLogger.log("", "CMD_RESPONSE_GAME_INFO==" + data, true);
                onResponseGameInfo(seq, dataMap);
                break;
            case 260:
                FileLogger.log("", "CMD_GAME_RESULT==" + data, true);
                onGameResult(seq, sessionID, dataMap, data);
                break;

        }
    }

    /**
     * Fetched once from the CMDCenter singleton when the fragment is constructed.
     */
    private CMDCenter.SendOperationCmdHandler operationCmdHandler = CMDCenter.getInstance().getSendOperationCmdHandler();

    /**
     * Every touch event plays track 6002, moves included. A press sends a code chosen by the
     * parity of getSwitchTimes, and a release sends 5. With an even count up, left, right and down
     * send 4, 1, 3 and 2; with an odd count they send 1, 2, 4 and 3. Cancel and move events send
     * nothing. Returning false leaves the event to the button's own handling.
     */
    @OnTouch({R.id.btn_opt_up, R.id.btn_opt_left, R.id.btn_opt_right, R.id.btn_opt_down})
    public boolean onTouchEvent(View v, MotionEvent event) {

        sendTrack(6002);
        switch (v.getId()) {
            case R.id.btn_opt_up:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (CMDCenter.getInstance().getSwitchTimes() % 2 == 0) {
                        operationCmdHandler.send(4);
                    } else {
                        operationCmdHandler.send(1);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    operationCmdHandler.send(5);
                }
                break;
            case R.id.btn_opt_left:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (CMDCenter.getInstance().getSwitchTimes() % 2 == 0) {
                        operationCmdHandler.send(1);
                    } else {
                        operationCmdHandler.send(2);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    operationCmdHandler.send(5);
                }
                break;
            case R.id.btn_opt_right:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (CMDCenter.getInstance().getSwitchTimes() % 2 == 0) {
                        operationCmdHandler.send(3);
                    } else {
                        operationCmdHandler.send(4);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    operationCmdHandler.send(5);
                }
                break;
            case R.id.btn_opt_down:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (CMDCenter.getInstance().getSwitchTimes() % 2 == 0) {
                        operationCmdHandler.send(2);
                    } else {
                        operationCmdHandler.send(3);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    operationCmdHandler.send(5);
                }
                break;
        }
        return false;
    }

    @OnClick({R.id.btn_chat_opt, R.id.tv_catchdoll_time, R.id.btn_catch_apply, R.id.btn_coin_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chat_opt:
                ((CatchDollActivity) getAttachedActivity()).setChatVisible(true);
                break;
            case R.id.tv_catchdoll_time:
                // A manual grab works only while Boarding. Cancelling the shared countdown keeps
                // its onFinish from grabbing again. The 25 s timer resets the game if no result
                // arrives in time.
                if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Boarding) {
                    CountDownHelper.cancelShared();
                    setOptEnabled(false);
                    CMDCenter.getInstance().grub();
                    sendTrack(6005);
                    sendTrack(6006);
                    mLayoutCatchdollProgress.stop();
                    mTvCatchdollTime.setText("");
                    CountDownHelper.cancel(gameTimeoutTimer);
                    gameTimeoutTimer = CountDownHelper.startTimer(25 * 1000, 1000,
                            new CountDownHelper.CountDownCallback() {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    CMDCenter.getInstance().reinitGame();
                                    ToastUtils.showToast("游戏结果超时");
                                }
                            });

                }
                break;
            case R.id.btn_coin_get:
                inviteFriend();
                break;
            case R.id.btn_catch_apply:
                sendTrack(6000);
                // From Ended, after the coin check, the apply button stays disabled until a send
                // failure, an apply reply or an info update enables it. From WaitingBoard it sends
                // a cancel, and a send failure re-enables the button and re-queries game info. In
                // any other state the click only plays the sound.
                if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.Ended) {
                    if (room.coin > userCoin) {
                        showNotEnoughCoinAlert();
                        return;
                    }
                    applyIndex = 0;
                    mBtnCatchApply.setEnabled(false);
                    CMDCenter.getInstance().apply(false, new CMDCenter.OnCommandSendCallback() {
                        @Override
                        public void onSendFail() {
                            ToastUtils.showToast("");
                            mBtnCatchApply.setEnabled(true);
                        }
                    });
                } else if (CMDCenter.getInstance().getCurrentBoardSate() == BoardState.WaitingBoard) {
                    mBtnCatchApply.setEnabled(false);
                    CMDCenter.getInstance().cancelApply(new CMDCenter.OnCommandSendCallback() {
                        @Override
                        public void onSendFail() {
                            ToastUtils.showToast("");
                            mBtnCatchApply.setEnabled(true);
                            CMDCenter.getInstance().queryGameInfo();
                        }
                    });
                }

                break;

        }
    }



    @Override
    public boolean isSocketEnabled() {
        return true;
    }

    public void sendTrack(int track) {
        // The track id is turned into a path by SoundPathManager and played only if sound is
        // enabled.
        MusicPlayer.playSoundIfEnabled("", SoundPathManager.getSoundPath(track));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On destruction a grab is sent and the shared CMDCenter is reset. The timers are
        // cancelled so their callbacks do not run against the destroyed fragment's views.
        CMDCenter.getInstance().grub();
        CMDCenter.getInstance().reset();
        CountDownHelper.cancelShared();
        CountDownHelper.cancel(gameTimeoutTimer);
    }
}
