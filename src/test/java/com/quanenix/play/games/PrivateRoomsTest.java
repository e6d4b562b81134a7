package com.quanenix.play.games;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.quanenix.play.R;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.activity.GameMakeActivity;
import com.quanenix.play.ui.activity.GameRoomActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;

/** Private and temporary rooms (GameMakeActivity, the lobby's add-game button): list, search, create. */
public class PrivateRoomsTest extends GameTest {
    private static JoinInfo started(GameMakeActivity a) {
        Intent next = GameRoom.next(a);
        assertEquals(GameRoomActivity.class.getName(), next.getComponent().getClassName());
        return (JoinInfo) next.getSerializableExtra("game.joininfo");
    }

    @Test
    public void listSearchAndCreate() {
        int mine = room.joinInfo("sswd", 0).getVo_room().id;
        GameMakeActivity a = Robolectric.buildActivity(GameMakeActivity.class).setup().get();
        RecyclerView myRooms = a.findViewById(R.id.rv_myroom), recommended = a.findViewById(R.id.rv_recc_room);
        until(() -> myRooms.getAdapter().getItemCount() == 1 && recommended.getAdapter().getItemCount() > 0);

        click(a.findViewById(R.id.tv_search_room));
        ((EditText) dialog().findViewById(R.id.et_room_id)).setText(String.valueOf(mine));
        click(dialog().findViewById(R.id.btn_join));
        assertEquals(mine, started(a).getVo_room().id);

        click(a.findViewById(R.id.tv_create_room));
        click(dialog().findViewById(R.id.tv_cyjl));
        assertEquals("cyjl", started(a).getVo_room().game_code);
    }
}
