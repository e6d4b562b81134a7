/*
 * Drives AnimalChessActivity through the shared game room. Each test opens the screen with dsq
 * join info and matches an opponent by pushing the found and start packets. It then pushes server
 * packets and taps views, checking the packets the screen sends back. The board is a four-by-four
 * grid numbered row by row from 0, and tap turns a row and column into touch coordinates. Helpers
 * run in the order open, start (or match plus matched), then board packets. Each step waits on a
 * visible change rather than on time.
 */
package com.quanenix.play.games;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.AnimalChessActivity;
import com.quanenix.play.ui.view.dialog.ChessEndDialog;
import com.quanenix.play.ui.view.dialog.DsqTipDialog;
import com.quanenix.play.utils.ScreenUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Animal chess (dsq). openGameRoom's game codes are blanked (the blank one opens
 * werewolf), so the screen is started with the lobby's intent and extra, as that method builds it.
 */
public class AnimalChessTest extends GameTest {
    private AnimalChessActivity open() {
        // Granted before the activity starts, so the screen already holds record-audio permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JoinInfo info = room.joinInfo("dsq", 0);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AnimalChessActivity.class).putExtra("game.joininfo", info);
        return room.start(AnimalChessActivity.class, i);
    }

    private String player(int uid) {
        // Builds one player object; player(7), for example, gives
        // {"uid":7,"nickname":"n7","head":"","dsq_lv":1}.
        return "{\"uid\":" + uid + ",\"nickname\":\"n" + uid + "\",\"head\":\"\",\"dsq_lv\":1}";
    }

    private void start(AnimalChessActivity a) {
        click(a.findViewById(R.id.btn_match));
        // The result is unused. The call looks up the dsq_join the match click sent before an
        // opponent is pushed.
        room.sent("dsq_join");
        matched(a, GameRoom.PEER);
    }

    /** An opponent found and the game with them started. */
    private void matched(AnimalChessActivity a, int other) {
        room.push("dsq_found_player", "{\"player\":" + player(other) + "}");
        TextView tip = a.findViewById(R.id.tv_match_tip);
        // Waits for the found packet to show in the tip before pushing dsq_start, so the screen
        // gets the two packets in that order.
        until(() -> "匹配成功".contentEquals(tip.getText()));
        // player_a is always the user, room.me, and player_b is the opponent passed in.
        room.push("dsq_start", "{\"room_id\":5,\"player_a\":" + player(room.me) + ",\"player_b\":" + player(other) + "}");
        // A shown board view is the sign the game has started. Later pushes such as dsq_map_data
        // rely on it.
        until(() -> a.findViewById(R.id.game_view).isShown());
    }

    private static void tap(View board, int row, int col) {
        long t = SystemClock.uptimeMillis();
        // Aims at the centre of a cell. On a 400-pixel-wide board, col 2 gives x = 2.5 * 400 / 4 =
        // 250.
        float x = (col + 0.5f) * board.getWidth() / 4, y = (row + 0.5f) * board.getHeight() / 4;
        // A down and an up at the same point, 5 ms apart, make one complete tap.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void matchFlipMoveEmojiAndMic() {
        AnimalChessActivity a = open();
        start(a);
        // Cell 0 has code 0, cell 1 code 5 owned by the user, cell 2 code 9 with no owner, and
        // cells 3 to 15 code 0, sixteen cells in all.
        StringBuilder map = new StringBuilder("{\"map\":[{\"code\":0},{\"code\":5,\"player\":" + room.me + "},{\"code\":9}");
        for (int i = 3; i < 16; i++) map.append(",{\"code\":0}");
        room.push("dsq_map_data", map.append("]}").toString());
        View board = a.findViewById(R.id.game_view);
        // Taps are sent only once the loading layer has gone.
        until(() -> !a.findViewById(R.id.layout_loading).isShown());
        // This tap comes before any dsq_action gives the user the turn, so the screen must answer
        // with a toast instead of a packet.
        tap(board, 0, 0);
        assertEquals("未轮到您操作", ShadowToast.getTextOfLatestToast());
        // A dsq_action whose next is the user's uid hands over the turn with time 30. Text in the
        // blue timer shows that it has been applied.
        room.push("dsq_action", "{\"next\":" + room.me + ",\"time\":30}");
        TextView time = a.findViewById(R.id.tv_blue_time);
        until(() -> time.getText().length() > 0);
        tap(board, 0, 0);
        // Row 0, col 0 is cell 0, so dsq_open must carry key 0.
        assertEquals(0, room.sent("dsq_open").get("key").getAsInt());
        // The user's card at cell 1 is tapped, then cell 2. The move's to field must be 2, the
        // index of row 0, col 2.
        tap(board, 0, 1);
        tap(board, 0, 2);
        assertEquals(2, room.sent("dsq_move").get("to").getAsInt());
        // The second emoji button must send face_id 2, and the mic button must then send
        // mic_status with status 0.
        click(a.findViewById(R.id.btn_em2));
        assertEquals(2, room.sent("face_talk").get("face_id").getAsInt());
        click(a.findViewById(R.id.btn_animal_mic));
        assertEquals(0, room.sent("mic_status").get("status").getAsInt());
    }

    @Test
    public void tapNearACardsRightEdgeOpensThatCard() {
        AnimalChessActivity a = open();
        start(a);
        StringBuilder map = new StringBuilder("{\"map\":[{\"code\":0},{\"code\":5,\"player\":" + room.me + "}");
        for (int i = 2; i < 16; i++) map.append(",{\"code\":0}");
        room.push("dsq_map_data", map.append("]}").toString());
        View board = a.findViewById(R.id.game_view);
        until(() -> !a.findViewById(R.id.layout_loading).isShown());
        room.push("dsq_action", "{\"next\":" + room.me + ",\"time\":30}");
        TextView time = a.findViewById(R.id.tv_blue_time);
        until(() -> time.getText().length() > 0);
        // the first card spans half a gap to half a gap short of a quarter; tap a quarter gap inside its right edge
        int gap = ScreenUtils.dpToPx(a, 15);
        // On a 400-by-400 board with a 30-pixel gap, the first card spans x 15 to 85. x = 100 -
        // 22.5 = 77.5 lies inside it, and y = 50 is the middle of row 0.
        float x = board.getWidth() / 4f - gap * 0.75f, y = board.getHeight() / 8f;
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(0, room.sent("dsq_open").get("key").getAsInt());
    }

    @Test
    public void drawGiveUpRematchAndChangeOpponent() {
        AnimalChessActivity a = open();
        start(a);
        // The user's draw request goes out first. The opponent's request is then pushed, which
        // opens a DsqTipDialog whose left button must answer agree 1.
        click(a.findViewById(R.id.btn_qiuhe));
        room.sent("dsq_peace_request");
        room.push("dsq_peace_request", "{}");
        until(() -> dialog() instanceof DsqTipDialog && dialog().isShowing());
        click(dialog().findViewById(R.id.btn_left));
        assertEquals(1, room.sent("dsq_peace_respond").get("agree").getAsInt());
        // Giving up opens a confirmation. Its right button must lead to dsq_giveup.
        click(a.findViewById(R.id.btn_renshu));
        click(dialog().findViewById(R.id.btn_right));
        room.sent("dsq_giveup");

        // An end packet with status 1 and add_exp 3 opens the ChessEndDialog, whose buttons are
        // then tried: rematch first, then change of opponent.
        room.push("dsq_end", "{\"player_a\":" + player(room.me) + ",\"player_b\":" + player(GameRoom.PEER) + ",\"status\":1,\"add_exp\":3}");
        until(() -> dialog() instanceof ChessEndDialog && dialog().isShowing());
        Dialog end = dialog();
        click(end.findViewById(R.id.btn_response));
        room.sent("dsq_invite");
        click(end.findViewById(R.id.tv_change_enemy));
        // Changing opponent must send dsq_change_user and bring back the match tip.
        room.sent("dsq_change_user");
        until(() -> a.findViewById(R.id.tv_match_tip).isShown());
    }

    /** Play again, then the opponent's own invite: the reply countdown restarts and runs out once, opening one chat. */
    @Test
    public void rematchCountdownRestartedRunsOutOnce() {
        AnimalChessActivity a = open();
        start(a);
        room.push("dsq_end", "{\"player_a\":" + player(room.me) + ",\"player_b\":" + player(GameRoom.PEER) + ",\"status\":1,\"add_exp\":3}");
        until(() -> dialog() instanceof ChessEndDialog && dialog().isShowing());
        Dialog end = dialog();
        click(end.findViewById(R.id.btn_response));
        room.sent("dsq_invite");
        // The opponent's own invite is pushed while the user's invite is still pending. The
        // response button's text changes once it is applied.
        room.push("dsq_invite", "{\"send_uid\":$PEER,\"rec_uid\":$ME,\"invite_key\":\"k\"}");
        until(() -> ((TextView) end.findViewById(R.id.btn_response)).getText().toString().startsWith("对方邀请再战"));
        while (shadowOf(a).getNextStartedActivity() != null) ;
        // The loop above drains every activity started so far. The count below therefore covers
        // only what starts while the clock moves 31 seconds past the reply countdown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        int chats = 0;
        // Counting every ChatRoomActivity start, instead of checking for one, also catches a
        // countdown that runs out twice.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (ChatRoomActivity.class.getName().equals(i.getComponent().getClassName())) chats++;
        assertEquals(1, chats);
    }

    /** A friend added after one game, then after a game with another opponent: each time that game's opponent. */
    @Test
    public void addFriendAddsEachGamesOpponent() throws Exception {
        // Two accounts are created through the room's oAuth call, with nanoTime keeping each
        // openid new on every run. This gives two distinct uids to match against and befriend.
        int first = room.call("app/user/oAuth", "platform=t&openid=a" + System.nanoTime()).get("uid").getAsInt();
        int second = room.call("app/user/oAuth", "platform=t&openid=b" + System.nanoTime()).get("uid").getAsInt();
        AnimalChessActivity a = open();
        // Match is clicked once. Each loop pass then matches the next opponent, ends the game,
        // adds that opponent and asks for another.
        click(a.findViewById(R.id.btn_match));
        room.sent("dsq_join");
        for (int other : new int[]{first, second}) {
            matched(a, other);
            room.push("dsq_end", "{\"player_a\":" + player(room.me) + ",\"player_b\":" + player(other) + ",\"status\":1,\"add_exp\":3}");
            until(() -> dialog() instanceof ChessEndDialog && dialog().isShowing());
            Dialog end = dialog();
            click(end.findViewById(R.id.btn_right_add_friend));
            // Polls the server's friend list until this opponent's id appears. The trailing comma
            // stops id 12 from matching 123.
            until(() -> friends().contains("\"id\":" + other + ","));
            click(end.findViewById(R.id.tv_change_enemy));
            room.sent("dsq_change_user");
        }
    }

    private String friends() {
        try {
            // The until lambda cannot throw a checked exception, so IOException is rethrown as an
            // AssertionError, which fails the test.
            return room.call("app/friend/friendList", "uhex=" + room.uhex).toString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
