package com.quanenix.play.controller.zego;

import android.text.TextUtils;

import com.quanenix.play.controller.request.WawajiSessionConfigRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.entity.ZegoUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Talks to the claw machine (the anchor user of its live room) through custom commands: JSON
 * {cmd, seq, session_id, data}. Each request takes a new seq, which the machine's reply carries
 * back; replies to the machine's own commands echo its seq. Keeps where the player stands
 * (BoardState), the session id of the queue place and the play time.
 */
public class CMDCenter {
    public static final int CMD_APPLY = 513;
    public static final int CMD_CONFIRM_BOARD = 514;
    public static final int CMD_CANCEL_APPLY = 515;
    public static final int CMD_QUERY_GAME_INFO = 516;
    public static final int CMD_REPLY_GAME_READY = 517;
    public static final int CMD_CONFIRM_GAME_RESULT = 518;
    public static final int CMD_OPERATION = 528;
    public static final int CMD_GRUB = 529;

    private static CMDCenter instance;

    private ZegoUser wawaji;
    private BoardState currentBoardSate = BoardState.Ended;
    private String sessionID;
    private int currentSeq;
    private int userBoardingTime = 30;
    private int switchTimes;
    private boolean confirmBoard;
    private final SendOperationCmdHandler sendOperationCmdHandler = new SendOperationCmdHandler();

    public interface OnCommandSendCallback {
        void onSendFail();
    }

    /**
     * Sends a move of the claw while playing: 1..4 a direction, 5 stop.
     */
    public class SendOperationCmdHandler {
        public void send(int operation) {
            if (currentBoardSate != BoardState.Boarding) return;
            JSONObject data = new JSONObject();
            try {
                data.put("operation", operation);
            } catch (JSONException e) {
                return;
            }
            sendCommand(CMD_OPERATION, ++currentSeq, data, null);
        }
    }

    public static synchronized CMDCenter getInstance() {
        if (instance == null) instance = new CMDCenter();
        return instance;
    }

    public void setUserInfoOfWaWaJi(ZegoUser user) {
        this.wawaji = user;
    }

    public boolean isCommandFromAnchor(String userID) {
        return wawaji != null && !TextUtils.isEmpty(userID) && userID.equals(wawaji.userID);
    }

    public SendOperationCmdHandler getSendOperationCmdHandler() {
        return sendOperationCmdHandler;
    }

    public BoardState getCurrentBoardSate() {
        return currentBoardSate;
    }

    public void setCurrentBoardSate(BoardState state) {
        this.currentBoardSate = state;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getCurrentSeq() {
        return currentSeq;
    }

    public int getUserBoardingTime() {
        return userBoardingTime;
    }

    public void setUserBoardingTime(int userBoardingTime) {
        this.userBoardingTime = userBoardingTime;
    }

    public int getSwitchTimes() {
        return switchTimes;
    }

    public void setSwitchTimes(int switchTimes) {
        this.switchTimes = switchTimes;
    }

    public boolean isConfirmBoard() {
        return confirmBoard;
    }

    public void queryGameInfo() {
        sendCommand(CMD_QUERY_GAME_INFO, ++currentSeq, new JSONObject(), null);
    }

    /**
     * Queues the player; continued is set when the player queues again right after a game.
     */
    public void apply(boolean continued, OnCommandSendCallback callback) {
        currentBoardSate = BoardState.Applying;
        JSONObject data = new JSONObject();
        try {
            data.put("continue", continued ? 1 : 0);
        } catch (JSONException e) {
            return;
        }
        sendCommand(CMD_APPLY, ++currentSeq, data, callback);
    }

    public void cancelApply(OnCommandSendCallback callback) {
        sendCommand(CMD_CANCEL_APPLY, ++currentSeq, new JSONObject(), callback);
    }

    /**
     * Takes (confirm) or gives up the place on the machine; a confirm carries the session config
     * the server signed for it.
     */
    public void confirmBoard(boolean confirm, String config, long timeStamp, OnCommandSendCallback callback) {
        confirmBoard = confirm;
        currentBoardSate = BoardState.ConfirmBoard;
        JSONObject data = new JSONObject();
        try {
            data.put("confirm", confirm ? 1 : 0);
            data.put("config", config == null ? "" : config);
            data.put("time_stamp", timeStamp);
        } catch (JSONException e) {
            return;
        }
        sendCommand(CMD_CONFIRM_BOARD, ++currentSeq, data, callback);
    }

    /**
     * Asks the server for the signed session config of this room, then confirms the place with
     * it; a failure gives the place up.
     */
    public void getEntrptedConfig(String roomId) {
        final long timeStamp = System.currentTimeMillis() / 1000;
        currentBoardSate = BoardState.ConfirmBoard;
        final OnCommandSendCallback onFail = new OnCommandSendCallback() {
            @Override
            public void onSendFail() {
                reinitGame();
            }
        };
        new WawajiSessionConfigRequest(new ResultListener<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                confirmBoard(true, response.getData(), timeStamp, onFail);
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                confirmBoard(false, null, timeStamp, onFail);
                reinitGame();
            }
        }).post(sessionID == null ? "" : sessionID, String.valueOf(timeStamp), roomId);
    }

    public void replyRecvGameReady(int seq) {
        sendCommand(CMD_REPLY_GAME_READY, seq, new JSONObject(), null);
    }

    public void confirmGameResult(int seq, boolean received) {
        JSONObject data = new JSONObject();
        try {
            data.put("confirm", received ? 1 : 0);
        } catch (JSONException e) {
            return;
        }
        sendCommand(CMD_CONFIRM_GAME_RESULT, seq, data, null);
    }

    /**
     * Drops the claw; only while playing.
     */
    public void grub() {
        if (currentBoardSate != BoardState.Boarding) return;
        currentBoardSate = BoardState.WaitingGameResult;
        sendCommand(CMD_GRUB, ++currentSeq, new JSONObject(), null);
    }

    public void reinitGame() {
        reinitGameNoSessionId();
        sessionID = null;
    }

    /**
     * Back to Ended, keeping the session id (the result of the last game still refers to it).
     */
    public void reinitGameNoSessionId() {
        currentBoardSate = BoardState.Ended;
        confirmBoard = false;
    }

    public void reset() {
        reinitGame();
        switchTimes = 0;
    }

    /**
     * Leaving the room: forget the machine and the state.
     */
    public void cancel() {
        reset();
        wawaji = null;
    }

    private void sendCommand(int cmd, int seq, JSONObject data, final OnCommandSendCallback callback) {
        if (wawaji == null) {
            if (callback != null) callback.onSendFail();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.put("seq", seq);
            json.put("session_id", sessionID == null ? "" : sessionID);
            json.put("data", data);
        } catch (JSONException e) {
            return;
        }
        boolean sent = ZegoApiManager.getInstance().getZegoLiveRoom().sendCustomCommand(new ZegoUser[]{wawaji}, json.toString(), new IZegoCustomCommandCallback() {
            @Override
            public void onSendCustomCommand(int errorCode, String roomID) {
                if (errorCode != 0 && callback != null) callback.onSendFail();
            }
        });
        if (!sent && callback != null) callback.onSendFail();
    }
}
