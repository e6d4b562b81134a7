package com.quanenix.play.games;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.zego.CMDCenter;
import com.quanenix.play.controller.zego.ZegoApiManager;
import com.quanenix.play.ui.activity.CatchDollActivity;
import com.quanenix.play.ui.activity.CatchWawaActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.MyWawaInfoActivity;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.quanenix.play.ui.fragment.GameListFragment;
import com.quanenix.play.utils.PrefsUtils;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The claw machine from the lobby's tile: the room list of the stand-in, the machine's live room
 * (the Zego stand-in; the machine is a second client there, its anchor) with its two cameras and
 * the room's chat, booking, boarding, moving, the grab and its result, and the doll won.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the whole way from the tile first, as when it stood alone
public class ClawMachineTest extends GameTest {
    /** The claw machine: a second client of the Zego stand-in, in this room as its anchor, keeping the commands it receives. */
    public static ZegoLiveRoom machine(List<String> commands, String roomId) {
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
        machine.loginRoom(roomId, 1, null);
        return machine;
    }

    /** The next command of this code that the machine received, in order (waiting for it); those before it are passed over. */
    private static JSONObject got(List<String> commands, int cmd) {
        JSONObject[] found = new JSONObject[1];
        until(() -> {
            while (found[0] == null && !commands.isEmpty()) {
                try {
                    JSONObject c = new JSONObject(commands.remove(0));
                    if (c.getInt("cmd") == cmd) found[0] = c;
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the app opens of this class, opened as the system would. */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent[] i = new Intent[1];
        until(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && i[0].getComponent() != null && cls.getName().equals(i[0].getComponent().getClassName()));
        return Robolectric.buildActivity(cls, i[0]).setup().get();
    }

    private static void press(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private CatchWawaActivity lobby;
    private final List<String> commands = new CopyOnWriteArrayList<>();
    private ZegoLiveRoom machine;
    private final ZegoUser app = new ZegoUser();
    /** The machine's answers name the player under the code's blanked key. */
    private String player;

    /** The app's start to the machine's room through the lobby's tile, the machine (in room 901) answering the game state. */
    private CatchDollActivity toRoom() throws Exception {
        machine = machine(commands, "901");
        machine.startPublishing("901_1", "", 0);
        app.userID = String.valueOf(room.me);
        player = "\"player\":{\"\":\"" + room.me + "\"}";
        // the app's start with the login saved, the lobby's claw tile, the room list
        PrefsUtils.putBoolean("private_policy_first", false);
        PrefsUtils.putBoolean("agree_use_installed_package_permission", true);
        PrefsUtils.putBoolean("first.use.app", false);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        MainActivity main = next(MainActivity.class);
        GameListFragment home = (GameListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameListFragment).findFirst().get();
        until(() -> home.getGameList() != null);
        home.onGameClick(home.getGameList().stream().filter(g -> "wawaji".equals(g.game_code)).findFirst().get());
        lobby = next(CatchWawaActivity.class);
        RecyclerView rooms = lobby.findViewById(R.id.swipe_target);
        until(() -> rooms.getAdapter().getItemCount() == 1 && rooms.getChildCount() == 1);
        assertEquals("抓娃娃1号机", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(rooms.getChildAt(0).findViewById(R.id.card));
        Intent toRoom = shadowOf(lobby).getNextStartedActivity();
        CatchDollActivity a = room.start(CatchDollActivity.class, toRoom);

        // in the machine's room: it is asked the game state
        JSONObject query = got(commands, CMDCenter.CMD_QUERY_GAME_INFO);
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":275,\"seq\":" + query.getInt("seq")
                + ",\"data\":{\"game_time\":30,\"total\":2,\"queue\":[],\"player\":{\"id\":\"\"}}}", null);
        until(() -> "2人\n在房间".contentEquals(((TextView) a.findViewById(R.id.tv_player_num)).getText()));
        return a;
    }

    /** Books with the apply button; the machine takes the booking and calls the player: the boarding confirm the app sends. */
    private JSONObject booked(CatchDollActivity a) throws Exception {
        until(() -> "100".contentEquals(((TextView) a.findViewById(R.id.tv_coin_leave)).getText()));
        click(a.findViewById(R.id.btn_catch_apply));
        JSONObject apply = got(commands, CMDCenter.CMD_APPLY);
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":272,\"seq\":" + apply.getInt("seq")
                + ",\"data\":{" + player + ",\"result\":0,\"session_id\":\"s1\",\"index\":1}}", null);
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":258,\"seq\":77,\"session_id\":\"s1\",\"data\":{" + player + "}}", null);
        assertEquals(77, got(commands, CMDCenter.CMD_REPLY_GAME_READY).getInt("seq"));
        return got(commands, CMDCenter.CMD_CONFIRM_BOARD);
    }

    @Test
    public void fromTheTileToTheResult() throws Exception {
        CatchDollActivity a = toRoom();
        // the room's chat
        PrefsUtils.putBoolean("save_bind_phone", true);
        click(a.findViewById(R.id.btn_chat_opt));
        ((EditText) a.findViewById(R.id.et_input_chat)).setText("hi");
        a.findViewById(R.id.et_input_chat).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(a.findViewById(R.id.btn_chat_send).isShown());
        click(a.findViewById(R.id.btn_chat_send));
        until(() -> ((RecyclerView) a.findViewById(R.id.rv_chat)).getAdapter().getItemCount() > 0);

        // booking, called to play, boarding with the config the server signed
        JSONObject board = booked(a);
        assertEquals("cfg_901_s1", board.getJSONObject("data").getString("config"));
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":273,\"seq\":" + board.getInt("seq")
                + ",\"session_id\":\"s1\",\"data\":{\"result\":0}}", null);
        until(() -> a.findViewById(R.id.btn_opt_left).isShown());

        // moving on the first camera, then on the second (the directions turn with it)
        press(a.findViewById(R.id.btn_opt_left));
        assertEquals(1, got(commands, CMDCenter.CMD_OPERATION).getJSONObject("data").getInt("operation"));
        assertEquals(5, got(commands, CMDCenter.CMD_OPERATION).getJSONObject("data").getInt("operation"));
        click(a.findViewById(R.id.btn_exchange_camera));
        assertTrue(a.findViewById(R.id.tv_surface2).getVisibility() == View.VISIBLE && a.findViewById(R.id.tv_surface1).getVisibility() != View.VISIBLE);
        press(a.findViewById(R.id.btn_opt_left));
        assertEquals(2, got(commands, CMDCenter.CMD_OPERATION).getJSONObject("data").getInt("operation"));

        // the grab, and the machine's result: a doll won, shown and kept
        click(a.findViewById(R.id.tv_catchdoll_time));
        got(commands, CMDCenter.CMD_GRUB);
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":260,\"seq\":78,\"session_id\":\"s1\",\"data\":{" + player + ",\"result\":1}}", null);
        until(() -> GameRoom.dialog() != null && GameRoom.dialog().isShowing() && GameRoom.dialog().findViewById(R.id.tv_title) != null);
        assertEquals("哇~恭喜恭喜！\n抓中了", ((TextView) GameRoom.dialog().findViewById(R.id.tv_title)).getText().toString());
        click(lobby.findViewById(R.id.iv_my_wawa));
        MyWawaInfoActivity dolls = next(MyWawaInfoActivity.class);
        until(() -> GameRoom.visible(dolls.getWindow().getDecorView(), R.id.ckb_choose) != null);

        machine.logoutRoom();
        ZegoApiManager.getInstance().releaseSDK();
        CMDCenter.getInstance().cancel();
    }

    @Test
    public void refusedBoardingCheckLetsTheUserBookAgain() throws Exception {
        CatchDollActivity a = toRoom();

        // booked, called to play, and the machine refuses the boarding check
        JSONObject board = booked(a);
        machine.sendCustomCommand(new ZegoUser[]{app}, "{\"cmd\":273,\"seq\":" + board.getInt("seq")
                + ",\"session_id\":\"s1\",\"data\":{\"result\":1}}", null);

        // the apply button is usable again and books anew
        until(() -> a.findViewById(R.id.btn_catch_apply).isEnabled());
        click(a.findViewById(R.id.btn_catch_apply));
        got(commands, CMDCenter.CMD_APPLY);

        machine.logoutRoom();
        ZegoApiManager.getInstance().releaseSDK();
        CMDCenter.getInstance().cancel();
    }
}
