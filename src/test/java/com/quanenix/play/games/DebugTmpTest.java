package com.quanenix.play.games;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.GameRoomActivity;
import org.junit.Test;

public class DebugTmpTest extends GameTest {
    @Test
    public void dbg() {
        GameRoomActivity a = room.started("sswd");
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.game_area);
        System.out.println("DBG frag=" + f + " reg=" + org.greenrobot.eventbus.EventBus.getDefault().isRegistered(f));
        for (android.support.v4.app.Fragment x : a.getSupportFragmentManager().getFragments()) System.out.println("DBG all=" + x + " " + x.isAdded() + " " + x.getId());
        room.push("wodi_start", "{\"word\":\"apple\",\"word_show_time\":3}");
        try { GameRoom.until(() -> false); } catch (Throwable t) {}
        System.out.println("DBG tv=" + ((android.widget.TextView) a.findViewById(R.id.tv_room_num)).getText() + " dlg=" + GameRoom.dialog());
    }
}
