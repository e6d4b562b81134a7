/*
 * Drives draw-and-guess games through GameRoom. Each test starts an nhwc room, pushes server
 * packets into it, and reads back the packets the app sends, as the second player's socket
 * receives them. The drawer test goes from the word-choice dialog to the board, where a touch
 * stroke is sent as points and the board's buttons send undo, clear and extra-time requests. The
 * guesser test feeds in a peer's stroke and tip, sends an answer and a gift, rates the drawing at
 * the round's end, and watches the level-up dialog animate. Because GameRoom.sent passes over
 * packets of other types, each assertion only waits for its own packet.
 */
package com.quanenix.play.games;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanenix.play.R;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.view.dialog.DrawChWordDdialog;
import com.quanenix.play.ui.view.dialog.DrawPicDialog;
import com.quanenix.play.ui.view.dialog.LevelUpDialog;
import com.quanenix.play.utils.PrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Draw and guess (nhwc), as the drawer and as a guesser. */
public class DrawGuessTest extends GameTest {
    private static final String WORDS = "\"arr_vo_word\":[{\"id\":1,\"word\":\"cat\"},{\"id\":2,\"word\":\"dog\"},{\"id\":3,\"word\":\"sun\"},{\"id\":4,\"word\":\"car\"}]";
    /**
     * Makes one stroke from three touch events (down, move, up) on one time base; the drawer test
     * expects the next draw_writing packet to list exactly these three points.
     */
    private static void stroke(View board) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 60, 0));
    }

    @Test
    public void drawerChoosesChangesDrawsClearsUndoesAndAsksTime() {
        GameRoomActivity a = room.started("nhwc");
        // WORDS offers four words, and the change and select packets must echo this packet's
        // game_id 9 and key k.
        room.push("draw_choose", "{\"key\":\"k\",\"game_id\":9,\"choose_time\":10,\"draw_lv\":5,\"delay_lv\":1," + WORDS + "}");
        until(() -> dialog() instanceof DrawChWordDdialog && dialog().isShowing());
        Dialog choose = dialog();
        choose.findViewById(R.id.tv_change_word).performClick();
        assertEquals(9, room.sent("draw_changeword").get("game_id").getAsInt());
        // The second word slot stands for word id 2, the second entry of WORDS.
        choose.findViewById(R.id.word_chose2_tv).performClick();
        JsonObject select = room.sent("draw_select");
        assertEquals(2, select.get("select_word_id").getAsInt());
        assertEquals("k", select.get("key").getAsString());

        // draw_uid is the app's own uid here, so this player is the drawer and the board's strokes
        // and tools send packets.
        room.push("draw_write_start", "{\"game_id\":9,\"draw_uid\":$ME,\"answer\":\"dog\",\"answer_len\":3,\"write_time\":60}");
        View board = a.findViewById(R.id.draw_board);
        stroke(board);
        assertEquals(3, room.sent("draw_writing").getAsJsonArray("list").size());
        a.findViewById(R.id.iv_return).performClick();
        room.sent("draw_undo");
        stroke(board);
        a.findViewById(R.id.iv_eraser_clear).performClick();
        room.sent("draw_rewrite");
        a.findViewById(R.id.iv_card).performClick();
        room.sent("draw_delay");
    }

    @Test
    public void guesserSeesStrokesAnswersRatesThrowsCandyAndSeesLevelUpBounce() {
        GameRoomActivity a = room.started("nhwc");
        // Here the peer draws; tip1 is expected to reach the chat input's hint, which the wait
        // below checks for "animal".
        room.push("draw_write_start", "{\"game_id\":9,\"draw_uid\":$PEER,\"answer_len\":3,\"tip1\":\"animal\",\"tip1_show_time\":1,\"write_time\":60}");
        room.push("draw_writing", "{\"c\":\"#ff0000\",\"w\":720,\"m\":1,\"t\":1,\"list\":[{\"x\":1,\"y\":1,\"a\":0},{\"x\":50,\"y\":50,\"a\":1}]}");
        EditText input = a.findViewById(R.id.et_input_chat);
        until(() -> input.getHint() != null && input.getHint().toString().contains("animal"));

        PrefsUtils.putBoolean("save_bind_phone", true);
        input.setText("dog");
        a.findViewById(R.id.btn_chat_send).performClick();
        assertEquals("dog", room.sent("draw_answer").get("answer").getAsString());

        a.findViewById(R.id.iv_sugar).performClick();
        // The gift's packet type is read from the button's content description instead of being
        // written out, and the gift must go to the drawing peer.
        assertEquals(GameRoom.PEER, room.sent(a.findViewById(R.id.iv_sugar).getContentDescription().toString()).get("to_uid").getAsInt());

        // The word_id given here, 2, is the value the good-word rating must send back.
        room.push("draw_write_end", "{\"uid\":$PEER,\"answer\":\"dog\",\"game_id\":9,\"word_id\":2}");
        until(() -> dialog() instanceof DrawPicDialog && dialog().isShowing());
        dialog().findViewById(R.id.btn_goodword).performClick();
        assertEquals(2, room.sent("draw_ques_good").get("word_id").getAsInt());
        // performClick returns true only when a click listener ran, so this assertion also checks
        // that the send-candy button is wired.
        assertTrue(dialog().findViewById(R.id.btn_send_suggar).performClick());
        room.sent("draw_ding");

        ShadowChoreographer.setPaused(true); // frames then keep to the looper's clock, so the bounce is seen midway
        room.push("draw_level_up", "{\"draw_lv\":6}");
        until(() -> dialog() instanceof LevelUpDialog && dialog().isShowing());
        View lvUp = dialog().findViewById(R.id.iv_lv_up);
        // The condition holds only while the icon is scaled below 1, which catches the bounce
        // between frames instead of after it settles.
        until(() -> lvUp.getScaleX() < 1);
    }
}
