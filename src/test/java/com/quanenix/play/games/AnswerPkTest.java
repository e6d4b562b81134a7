package com.quanenix.play.games;

import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.AQuestionActivity;

import org.junit.Test;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;

/** Job 16: answer-PK (mission): the room, ready, quit. */
public class AnswerPkTest extends GameTest {

    @Test
    public void readyAndQuit() {
        AQuestionActivity a = room.open(room.joinInfo("mission", 0));
        String me = "{\"uid\":" + room.me + ",\"nickname\":\"me\",\"hp\":3,\"hp_max\":3,\"is_create\":1}";
        room.push("mission_init_data", "{\"npc_name\":\"m\",\"level\":1,\"hp\":3,\"hp_max\":3}");
        room.push("mission_sync_all_user", "{\"arr_user\":[" + me + ",{\"uid\":1,\"nickname\":\"p\",\"hp\":3,\"hp_max\":3}]}");
        until(() -> "m".contentEquals(((TextView) a.findViewById(R.id.tv_monster_name)).getText()));
        click(a.findViewById(R.id.iv_start_game));
        assertEquals(1, room.sent("user_ready").get("is_ready").getAsInt());

        room.push("user_ready", "{\"uid\":1,\"is_ready\":1}");
        room.push("mission_user_hp", "{\"uid\":1,\"hp\":0}");
        // A question (mission_ques) stops at AnswerProcessFragment.initViews' blanked colour (see the report).
        click(a.findViewById(R.id.btn_back));
        until(() -> dialog() != null && dialog().isShowing());
    }
}
