package com.quanenix.play.games;

import android.Manifest;
import android.content.Intent;

import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.activity.WerewolfKillActivity;
import com.quanenix.play.ui.view.dialog.WolfRoleDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.robolectric.Shadows.shadowOf;

/**
 * Werewolf with the microphone granted, players synced, the game started and the role shown.
 * Started with the intent the lobby builds: BaseGameActivity.openGameRoom sends the werewolf codes
 * by blanked literals, so no code from app/room/in reaches this screen through it.
 */
public class WerewolfTest extends GameTest {
    @Test
    public void micGrantedPlayersStartAndRoleShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JoinInfo info = room.joinInfo("lrs", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WerewolfKillActivity.class).putExtra("game.joininfo", info);
        WerewolfKillActivity a = room.start(WerewolfKillActivity.class, intent);
        room.push("killer_user_sync", "{\"is_running\":0,\"players\":[{\"uid\":$ME,\"nickname\":\"me\",\"pos\":1},{\"uid\":$PEER,\"nickname\":\"p\",\"pos\":2}]}");
        room.push("game_start", "{\"game_id\":9,\"game_code\":\"lrs\",\"arr_user\":[" + room.users() + "]}");
        room.push("killer_init", "{\"role\":1,\"role_name\":\"wolf\",\"show_time\":5,\"all_wolf\":[$ME]}");
        until(() -> dialog() instanceof WolfRoleDialog && dialog().isShowing());
    }
}
