package com.quanenix.play.games;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.controller.zego.BoardState;
import com.quanenix.play.controller.zego.CMDCenter;
import com.quanenix.play.controller.zego.Room;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.ui.activity.CatchDollActivity;
import com.quanenix.play.utils.PrefsUtils;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.until;

/**
 * Job 19: the claw machine room (CatchDollActivity, opened as the room list opens it): the app joins the
 * machine's live room (the Zego stand-in; the machine is a second client there) and its chat room, chats,
 * asks the game state,
 * books a turn, and is called to play.
 */
public class ClawMachineTest extends GameTest {
    private static boolean got(List<String> commands, int cmd) {
        for (String c : commands) {
            try {
                if (new JSONObject(c).getInt("cmd") == cmd) return true;
            } catch (org.json.JSONException ignored) {
            }
        }
        return false;
    }

    /** The claw machine: a second client of the Zego stand-in, in room claw1 as its anchor, keeping the commands it receives. */
    public static ZegoLiveRoom machine(List<String> commands) {
        ZegoLiveRoom.setUser("machine", "WWJ");
        ZegoLiveRoom machine = new ZegoLiveRoom();
        machine.initSDK(1, new byte[0]);
        machine.setZegoRoomCallback(new IZegoRoomCallback() {
            public void onKickOut(int reason, String roomID) { }
            public void onDisconnect(int errorCode, String roomID) { }
            public void onReconnect(int errorCode, String roomID) { }
            public void onTempBroken(int errorCode, String roomID) { }
            public void onStreamUpdated(int type, ZegoStreamInfo[] streams, String roomID) { }
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streams, String roomID) { }
            public void onRecvCustomCommand(String fromUserID, String fromUserName, String content, String roomID) {
                commands.add(content);
            }
        });
        machine.loginRoom("claw1", 1, null);
        return machine;
    }

    @Test
    public void joinsTheMachineAndBooksATurn() {
        List<String> commands = new CopyOnWriteArrayList<>();
        ZegoLiveRoom machine = machine(commands);
        machine.startPublishing("claw1_1", "", 0);
        // as the room list's answer does (WawajiRoomList.parseRoomList)
        ZegoApiManager.getInstance().initSDK("1", "0x01,0x02");

        Room r = new Gson().fromJson("{\"room_id\":\"claw1\",\"name\":\"c\",\"coin\":0,\"wawa_id\":\"1\",\"wawaji_id\":\"1\",\"video1\":\"claw1_1\","
                + "\"video2\":\"claw1_2\",\"sok\":{\"h\":\"127.0.0.1\",\"p\":" + StandIns.socket.port() + ",\"hb_time\":60000,\"hb_slow\":60000,"
                + "\"sok_uhex\":\"claw1:" + room.me + "\",\"sok_method\":\"init\"}}", Room.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CatchDollActivity.class).putExtra("catchRoom.room", r);
        CatchDollActivity a = room.start(CatchDollActivity.class, i);
        until(() -> got(commands, CMDCenter.CMD_QUERY_GAME_INFO));
        PrefsUtils.putBoolean("save_bind_phone", true);
        ((EditText) a.findViewById(R.id.et_input_chat)).setText("hi");
        click(a.findViewById(R.id.btn_chat_send));
        RecyclerView chat = a.findViewById(R.id.rv_chat);
        until(() -> chat.getAdapter().getItemCount() > 0);
        click(a.findViewById(R.id.btn_catch_apply));
        until(() -> got(commands, CMDCenter.CMD_APPLY));
        // the machine books the turn and calls the player (the player key of its data is the code's blanked one)
        ZegoUser app = new ZegoUser();
        app.userID = String.valueOf(room.me);
        int seq = CMDCenter.getInstance().getCurrentSeq();
        String player = "\"player\":{\"\":\"" + room.me + "\"}";
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":272,\"seq\":" + seq + ",\"data\":{" + player + ",\"result\":0,\"session_id\":\"s1\",\"index\":1}}", null);
        until(() -> CMDCenter.getInstance().getCurrentBoardSate() == BoardState.WaitingBoard);
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":258,\"seq\":" + (seq + 1) + ",\"session_id\":\"s1\",\"data\":{" + player + "}}", null);
        until(() -> got(commands, CMDCenter.CMD_REPLY_GAME_READY));
        machine.logoutRoom();
        ZegoApiManager.getInstance().releaseSDK();
        CMDCenter.getInstance().cancel();
    }
}
