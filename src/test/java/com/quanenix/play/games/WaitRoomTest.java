/*
 * Starts at WelcomeActivity with the first-run prefs already set, follows its Intent into
 * MainActivity, and taps sswd in the lobby's GameListFragment. The room Intent the lobby starts is
 * seated in GameRoom and launched, then the wait step is driven: ready, chat, roll, the start
 * countdown and game_start, which must swap in WhoIsWodiFragment. Each app action is checked
 * through room.sent, and each server reply is pushed as a packet.
 */
package com.quanenix.play.games;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.quanenix.play.ui.fragment.GameListFragment;
import com.quanenix.play.ui.fragment.WhoIsWodiFragment;
import com.quanenix.play.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;

/** From the app's start (logged in) a game tapped in the lobby, and its room's wait step. */
public class WaitRoomTest extends GameTest {
    @Test
    public void playersReadyChatRollCountdownAndStart() {
        // These are set before WelcomeActivity is built, so its next started Intent can be fed
        // straight into MainActivity.
        PrefsUtils.putBoolean("private_policy_first", false);
        PrefsUtils.putBoolean("agree_use_installed_package_permission", true);
        PrefsUtils.putBoolean("first.use.app", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, GameRoom.next(welcome)).setup().get();
        GameListFragment home = (GameListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameListFragment).findFirst().get();
        // The lobby list loads asynchronously; until it is non-null there is no sswd entry to tap.
        until(() -> home.getGameList() != null);
        home.onGameClick(home.getGameList().stream().filter(g -> "sswd".equals(g.game_code)).findFirst().get());
        Intent intent = GameRoom.next(main);
        // The room is seated from the JoinInfo the lobby chose, so the pushed packets belong to
        // the room the activity was told to open.
        room.seat((JoinInfo) intent.getSerializableExtra("game.joininfo"));
        GameRoomActivity a = room.start(GameRoomActivity.class, intent);
        room.push("user_sync", "{\"arr_user\":[{\"uid\":$ME,\"nickname\":\"me\"},{\"uid\":$PEER,\"nickname\":\"p\"}]}");
        GridView players = a.findViewById(R.id.gv_playerlist);
        until(() -> players.getCount() == 2);

        a.findViewById(R.id.btn_wait).performClick();
        // The click sends is_ready 1, but the button turns selected only after the server's echo
        // pushed next.
        assertEquals(1, room.sent("user_ready").get("is_ready").getAsInt());
        room.push("user_ready", "{\"uid\":$ME,\"is_ready\":1}");
        until(() -> a.findViewById(R.id.btn_wait).isSelected());

        PrefsUtils.putBoolean("save_bind_phone", true);
        ((EditText) a.findViewById(R.id.et_input_chat)).setText("hello");
        a.findViewById(R.id.btn_chat_send).performClick();
        assertEquals("hello", room.sent("talk_all").get("msg").getAsString());
        RecyclerView chat = a.findViewById(R.id.chat_lv);
        // The wait is for the chat list to show at least one item after the send.
        until(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() > 0);
        a.findViewById(R.id.tv_roll).performClick();
        // The result is ignored: the roll only has to have sent a talk_roll.
        room.sent("talk_roll");

        room.push("ready_start", "{\"time_to_start\":3}");
        TextView countdown = a.findViewById(R.id.tv_room_countdown);
        until(() -> countdown.getText().length() > 0);
        // room.users() fills arr_user with the seated players, so game_start names the users this
        // room already knows.
        room.push("game_start", "{\"game_id\":9,\"game_code\":\"sswd\",\"arr_user\":[" + room.users() + "]}");
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.game_area) instanceof WhoIsWodiFragment);
    }
}
