package com.quanenix.play.games;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanenix.play.R;
import com.quanenix.play.ui.activity.WolfComingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.quanenix.play.games.GameRoom.until;
import static com.quanenix.play.StandIns.click;
import static org.junit.Assert.assertEquals;

/** Job 13: wolf-coming betting (guess): init, the bet window, a bet, the wheels to the result. */
public class WolfComingTest extends GameTest {
    @Test
    public void betWindowBetAndResult() {
        WolfComingActivity a = room.open(room.joinInfo("guess", 0));
        assertEquals(room.roomId + ":" + room.me, room.sent("guess_init").get("").getAsString());
        room.push("guess_init_data", "{\"coin\":500,\"status\":0,\"bet_time\":0,\"bet_info\":{}}");
        TextView coin = a.findViewById(R.id.tv_wolf_coin);
        until(() -> "500".contentEquals(coin.getText()));
        click(a.findViewById(R.id.iv_wolf_one));
        click(a.findViewById(R.id.tv_add_one));
        click(a.findViewById(R.id.btn_wolf_one));
        assertEquals("游戏正在维护，稍等片刻，马上开局", ShadowToast.getTextOfLatestToast());
        room.push("guess_start_bet", "{\"bet_time\":20}");
        until(() -> a.findViewById(R.id.tv_wolf_timer).isShown());
        click(a.findViewById(R.id.iv_wolf_two));
        click(a.findViewById(R.id.tv_add_two));
        click(a.findViewById(R.id.btn_wolf_two));
        JsonObject bet = room.sent("guess_bet");
        assertEquals(3, bet.get("").getAsInt());
        room.push("guess_stop_bet", "{}");
        room.push("guess_result", "{\"ui\":[1,2,3],\"num\":2,\"winner\":[],\"show_time\":5}");
        room.push("guess_sync_coin", "{\"coin\":600}");
        until(() -> "600".contentEquals(coin.getText()));
        click(a.findViewById(R.id.iv_box));
        until(() -> a.findViewById(R.id.fl_award).isShown());
    }
}
