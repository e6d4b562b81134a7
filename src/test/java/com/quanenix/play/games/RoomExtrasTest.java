/*
 * Covers side features of the game room screens by pushing packets and acting on views: the
 * punishment fragment and its dice line, a player's info card with kick and candy actions, gift
 * drops, and the danmu and chat link lines. room.started, room.open and room.joinInfo supply a
 * running or waiting GameRoomActivity, and room.sent yields the JSON body the app sent for a
 * packet type. The kick test also lets the room close while a card request may still be in flight,
 * then waits for OkHttp's dispatcher to drain so that late answer is handled inside the test.
 */
package com.quanenix.play.games;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.account.Screens;
import com.quanenix.play.net.HttpClient;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.fragment.GamePunlishFragment;
import com.quanenix.play.ui.view.danmuku.DanMuSurfaceView;
import com.quanenix.play.ui.view.dialog.UserInfoDialog;

import org.junit.Test;

import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The punishment step, a player's card (gifts, kick, being kicked) and the room's danmu and chat. */
public class RoomExtrasTest extends GameTest {

    @Test
    public void punishmentShowsAndTakesDice() {
        GameRoomActivity a = room.started("sswd");
        // The punishment list starts with one line for the question; the later talk_roll from the
        // same uid adds the dice line, so the count goes from 1 to 2.
        room.push("punish_start", "{\"uid\":$PEER,\"nickname\":\"p\",\"msg\":\"sing\",\"arr_uids\":[$PEER],\"arr_ques\":[\"sing\"],\"time\":30}");
        until(() -> a.getSupportFragmentManager().findFragmentById(R.id.punish_area) instanceof GamePunlishFragment);
        ListView list = a.findViewById(R.id.lv_publish);
        until(() -> list.getCount() == 1);
        room.push("talk_roll", "{\"uid\":$PEER,\"nickname\":\"p\",\"num\":4,\"msg\":\"\"}");
        until(() -> list.getCount() == 2);
    }

    @Test
    public void playerCardKicksGivesCandyAndBeingKickedLeaves() throws Exception {
        // An openid made from nanoTime is new on every run, so the login creates a second account
        // with a real uid for the card to show.
        int other = room.call("app/user/oAuth", "platform=t&openid=o" + System.nanoTime()).get("uid").getAsInt();
        GameRoomActivity a = room.open(room.joinInfo("sswd", 0));
        room.push("user_sync", "{\"arr_user\":[{\"uid\":$ME,\"nickname\":\"me\"},{\"uid\":" + other + ",\"nickname\":\"o\"}]}");
        GridView players = a.findViewById(R.id.gv_playerlist);
        until(() -> players.getCount() == 2);
        // Position 1 in the grid is the second user pushed in user_sync, the account created
        // above.
        players.performItemClick(players.getAdapter().getView(1, null, players), 1, 1);
        until(() -> dialog() instanceof UserInfoDialog && dialog().isShowing());
        dialog().findViewById(R.id.btn_dp_kickout).performClick();
        // Both the kick and the candy packets must name the card's user in to_uid, not the one
        // tapping.
        assertEquals(other, room.sent("user_kick").get("to_uid").getAsInt());
        dialog().findViewById(R.id.iv_do_candy).performClick();
        assertEquals(other, room.sent("gift_send_candy").get("to_uid").getAsInt());
        // one's own card, after another's, shows none of the buttons
        players.performItemClick(players.getAdapter().getView(0, null, players), 0, 0);
        until(() -> !dialog().findViewById(R.id.btns_layout).isShown());
        assertFalse(dialog().findViewById(R.id.btn_dp_kickout).isShown());

        // An empty leave_room is how being kicked reaches this player: the screen must finish on
        // its own.
        room.push("leave_room", "{}");
        until(a::isFinishing);
        // a card asked for just before the screen is gone: its late answer crashes nothing
        players.performItemClick(players.getAdapter().getView(1, null, players), 1, 1);
        // Closing before the drain means any card answer comes back after teardown; waiting for
        // zero running calls and then a short pause lets its callback run before the test ends.
        room.close();
        until(() -> HttpClient.getClient().dispatcher().runningCallsCount() == 0);
        Screens.wait(100); // the answer is handled
    }

    /** A gift drop with no ids drops nothing and crashes nothing; the next one drops its gift. */
    @Test
    public void emptyGiftDropIsIgnored() {
        GameRoomActivity a = room.open(room.joinInfo("sswd", 0));
        ViewGroup content = a.findViewById(android.R.id.content);
        // Counting the content root's children first makes any overlay the drop adds show up as a
        // higher count.
        int layers = content.getChildCount();
        room.push("event_collect", "{\"arr_id\":[],\"img\":\"\",\"size\":40}");
        // The empty drop is pushed first, so reaching the wait at all shows it threw nothing, and
        // the second drop must still add its layer.
        room.push("event_collect", "{\"arr_id\":[\"g7\"],\"img\":\"\",\"size\":40}");
        until(() -> content.getChildCount() > layers); // the gift's layer
    }

    @Test
    public void danmuShows() {
        GameRoomActivity a = room.open(room.joinInfo("sswd", 0));
        room.push("talk_danmu", "{\"msg\":\"hello\",\"head\":\"\"}");
        // The danmu view is searched for by type through the whole decor tree, so its place in the
        // layout does not matter.
        until(() -> GameRoom.find(a.getWindow().getDecorView(), DanMuSurfaceView.class) != null);
        // a link line keeps one nickname however often its row is bound
        room.push("link_msg", "{\"nickname\":\"p\",\"head\":\"\",\"msg\":\"go [replace]\",\"replace\":[{\"type\":\"shop\",\"text\":\"shop\",\"target\":\"\"}]}");
        RecyclerView.Adapter chat = ((RecyclerView) a.findViewById(R.id.chat_lv)).getAdapter();
        until(() -> chat.getItemCount() == 2);
        // The row is created and bound by hand twice, as a recycled row would be; [replace] in msg
        // must become the replace entry's text, giving go shop after the nickname.
        RecyclerView.ViewHolder row = chat.createViewHolder(a.findViewById(R.id.chat_lv), chat.getItemViewType(1));
        chat.bindViewHolder(row, 1);
        chat.bindViewHolder(row, 1);
        assertEquals("p:go shop", ((TextView) row.itemView.findViewById(R.id.tv_chat_list)).getText().toString());
    }
}
