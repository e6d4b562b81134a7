package com.quanenix.play.games;

import android.widget.CheckBox;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.MyWawaInfoActivity;
import com.quanenix.play.ui.activity.WawaRecodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static com.quanenix.play.games.GameRoom.visible;
import static org.junit.Assert.assertEquals;

/** Job 20: won dolls (the claw machine's record and doll screens): play records, the deposit list, exchange. */
public class DollsTest extends GameTest {
    private int deposited() {
        try {
            return room.call("app/wawaji/deliverList", "uhex=" + room.uhex + "&page=1&page_num=10&type=1").getAsJsonArray("arr_deliver_list").size();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recordsDepositAndExchange() throws Exception {
        // two plays as the claw machine reports them (app/wawaji/userResult): one doll won, one miss
        room.call("app/wawaji/userResult", "uhex=" + room.uhex + "&wawa_id=7&wawaji_id=1&rs={\"result\":1}");
        room.call("app/wawaji/userResult", "uhex=" + room.uhex + "&wawa_id=8&wawaji_id=1&rs={\"result\":0}");

        WawaRecodeActivity records = Robolectric.buildActivity(WawaRecodeActivity.class).setup().get();
        until(() -> visible(records.getWindow().getDecorView(), R.id.tv_game_status) != null);
        assertEquals("娃娃8", ((TextView) visible(records.getWindow().getDecorView(), R.id.tv_wawa_name)).getText().toString());

        MyWawaInfoActivity dolls = Robolectric.buildActivity(MyWawaInfoActivity.class).setup().get();
        until(() -> visible(dolls.getWindow().getDecorView(), R.id.ckb_choose) != null);
        click(visible(dolls.getWindow().getDecorView(), R.id.ckb_choose));
        assertEquals(true, ((CheckBox) visible(dolls.getWindow().getDecorView(), R.id.ckb_choose)).isChecked());
        click(visible(dolls.getWindow().getDecorView(), R.id.tv_exchange));
        until(() -> dialog() != null && dialog().isShowing());
        click(dialog().findViewById(R.id.btn_makesure));
        until(() -> deposited() == 0);
    }
}
