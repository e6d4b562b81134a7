/*
 * Drives GameMakeActivity through its private-room flows: each test builds the activity, acts
 * through its views and dialogs, then reads the Intent it started to learn which room would open.
 * started is the shared last step of every flow: it takes the next started activity from GameRoom,
 * requires it to be GameRoomActivity and returns the JoinInfo carried under game.joininfo. The
 * first test joins a room before the screen opens, so the my-rooms list has exactly one entry to
 * search for; the second drives HomeDialog directly with GameInfo values parsed from JSON.
 */
package com.quanenix.play.games;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.activity.GameMakeActivity;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.view.dialog.HomeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;

/** Private and temporary rooms (GameMakeActivity, the lobby's add-game button): list, search, create. */
public class PrivateRoomsTest extends GameTest {
    /**
     * The class name is checked before the cast, so a flow that opened another screen fails here
     * rather than on a missing or wrongly typed extra.
     */
    private static JoinInfo started(GameMakeActivity a) {
        Intent next = GameRoom.next(a);
        assertEquals(GameRoomActivity.class.getName(), next.getComponent().getClassName());
        return (JoinInfo) next.getSerializableExtra("game.joininfo");
    }

    @Test
    public void listSearchAndCreate() {
        // Joining first gives the player one room of their own, which is why the my-rooms list is
        // expected to hold exactly one item.
        int mine = room.joinInfo("sswd", 0).getVo_room().id;
        GameMakeActivity a = Robolectric.buildActivity(GameMakeActivity.class).setup().get();
        RecyclerView myRooms = a.findViewById(R.id.rv_myroom), recommended = a.findViewById(R.id.rv_recc_room);
        // Both lists fill asynchronously; waiting on both keeps the search and create clicks from
        // acting on empty adapters.
        until(() -> myRooms.getAdapter().getItemCount() == 1 && recommended.getAdapter().getItemCount() > 0);

        click(a.findViewById(R.id.tv_search_room));
        ((EditText) dialog().findViewById(R.id.et_room_id)).setText(String.valueOf(mine));
        // Joining by the typed id must start the very room whose id was entered.
        click(dialog().findViewById(R.id.btn_join));
        assertEquals(mine, started(a).getVo_room().id);

        click(a.findViewById(R.id.tv_create_room));
        // Picking the cyjl tile in the create dialog must start a room whose game_code is cyjl.
        click(dialog().findViewById(R.id.tv_cyjl));
        assertEquals("cyjl", started(a).getVo_room().game_code);
    }

    /** The home dialog's create after the third type of a game with three, then a game with two: the new game's first type. */
    @Test
    public void homeDialogCreatesWithTheNextGamesType() {
        GameMakeActivity a = Robolectric.buildActivity(GameMakeActivity.class).setup().get();
        HomeDialog d = new HomeDialog(a);
        d.show();
        // Index 2 exists only in this three-type game; after the switch to the two-type cyjl game,
        // create must fall back to its first type, cyjl, as asserted below.
        d.onCreateRoom(new Gson().fromJson("{\"game_code\":\"lrs\",\"option\":[{\"game_code\":\"lrs\"},{\"game_code\":\"lrs2\"},{\"game_code\":\"lrs3\"}]}", GameInfo.class));
        RecyclerView types = d.findViewById(R.id.rv_sub);
        types.scrollToPosition(2); // a row fills the list's width
        // The scroll takes effect only in a later layout pass, so the holder for position 2 is
        // null until then and the click waits for it.
        until(() -> types.findViewHolderForAdapterPosition(2) != null);
        click(types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_text));
        d.onCreateRoom(new Gson().fromJson("{\"game_code\":\"cyjl\",\"option\":[{\"game_code\":\"cyjl\"},{\"game_code\":\"cyjl2\"}]}", GameInfo.class));
        click(d.findViewById(R.id.btn_create));
        assertEquals("cyjl", started(a).getVo_room().game_code);
    }
}
