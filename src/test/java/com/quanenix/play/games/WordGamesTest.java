/*
 * Drives two word games in a room that has already started, by pushing server events through the
 * room fixture and then checking what the screen shows and which messages it sends back. The spy
 * game runs from the word shown, through the description dialog and the vote, to the result, and
 * then checks that the same input dialog comes back empty for the next round. A second spy test
 * checks that vote buttons appear only once voting begins. The idiom tests walk one answer turn to
 * the end dialog, and check how the current answerer's head is dimmed. Each push is followed by an
 * until wait rather than an immediate assertion.
 */
package com.quanenix.play.games;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.view.dialog.IdiomInputDialog;
import com.quanenix.play.ui.view.dialog.IdiomResultDialog;
import com.quanenix.play.ui.view.dialog.WodiInputDialog;
import com.quanenix.play.ui.view.dialog.WodiResultDialog;

import org.junit.Test;

import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static com.quanenix.play.games.GameRoom.visible;
import static org.junit.Assert.assertEquals;

/** Who is the spy and the idiom chain, in a started room. */
public class WordGamesTest extends GameTest {
    @Test
    public void spyWordDescribeVoteAndResult() {
        GameRoomActivity a = room.started("sswd");
        room.push("wodi_start", "{\"word\":\"apple\",\"word_show_time\":3}");
        // During the spy game the word is written into the room-number view, so the test reads it
        // from there.
        TextView word = a.findViewById(R.id.tv_room_num);
        until(() -> "apple".contentEquals(word.getText()));

        room.push("wodi_desc_start", "{\"desc_time\":10,\"game_id\":9,\"desc_key\":\"dk\"}");
        until(() -> dialog() instanceof WodiInputDialog && dialog().isShowing());
        // Held so that the next round can show this same dialog instance is reused.
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.input_desc_et)).setText("red fruit");
        input.findViewById(R.id.btn_desc_sure).performClick();
        // The desc_key from wodi_desc_start must come back unchanged in the description that is
        // sent, together with the typed text.
        JsonObject desc = room.sent("wodi_desc");
        assertEquals("dk", desc.get("desc_key").getAsString());
        assertEquals("red fruit", desc.get("info").getAsString());

        room.push("wodi_vote_start", "{\"game_id\":9,\"vote_time\":5,\"vote_key\":\"vk\",\"arr_uids\":[$ME,$PEER]}");
        TextView countdown = a.findViewById(R.id.tv_room_countdown);
        until(() -> "5".contentEquals(countdown.getText()));
        // Every vote button found is clicked, yet the one vote sent must name the peer. This works
        // because, as the next test shows, the only button is on the peer's row.
        for (View vote : GameRoom.all(a.getWindow().getDecorView(), R.id.opt_wodi_iv)) vote.performClick();
        assertEquals(GameRoom.PEER, room.sent("wodi_vote").get("vote_uid").getAsInt());

        room.push("wodi_end", "{\"result\":1,\"user_word\":\"apple\",\"wodi_word\":\"pear\",\"arr_user\":[{\"uid\":$ME}],\"arr_wodi\":[{\"uid\":$PEER}]}");
        until(() -> dialog() instanceof WodiResultDialog && dialog().isShowing());
        // The second description start checks that the field no longer holds "red fruit" from the
        // round before.
        room.push("wodi_desc_start", "{\"desc_time\":10,\"game_id\":9,\"desc_key\":\"dk2\"}"); // the next description starts empty
        // Waits on the dialog object kept from the first round, not on whatever dialog() returns
        // now.
        until(input::isShowing);
        assertEquals("", ((EditText) input.findViewById(R.id.input_desc_et)).getText().toString());
    }

    @Test
    public void spyVoteButtonShowsOnOthersRowsWhenVotingBegins() {
        GameRoomActivity a = room.started("sswd");
        View root = a.getWindow().getDecorView();
        // No vote button exists on any row before voting starts.
        assertEquals(0, GameRoom.all(root, R.id.opt_wodi_iv).size());
        room.push("wodi_vote_start", "{\"game_id\":9,\"vote_time\":5,\"vote_key\":\"vk\",\"arr_uids\":[$ME,$PEER]}");
        StandIns.until(() -> "5".contentEquals(((TextView) a.findViewById(R.id.tv_room_countdown)).getText()));
        // Two uids take part in the vote but only one button appears, so this user's own row gets
        // none.
        assertEquals(1, GameRoom.all(root, R.id.opt_wodi_iv).size());
    }

    @Test
    public void idiomTurnAnswerAutoGiveUpAndEnd() {
        GameRoomActivity a = room.started("cyjl");
        room.push("idiom_system_word", "{\"uid\":0,\"word\":\"一心一意\",\"pinyin\":\"yi xin yi yi\"}");
        room.push("idiom_answer_start", "{\"answer_key\":\"ak\",\"auto_answer_num\":1,\"word\":\"一心一意\",\"pinyin\":\"yi\"}");
        until(() -> dialog() instanceof IdiomInputDialog && dialog().isShowing());
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et_idiom)).setText("意气风发");
        input.findViewById(R.id.btn_sure).performClick();
        JsonObject answer = room.sent("idiom_answer");
        assertEquals("ak", answer.get("answer_key").getAsString());
        // The auto-answer and give-up taps only need their messages sent; the returned objects are
        // not inspected.
        input.findViewById(R.id.tv_num_jn).performClick();
        room.sent("idiom_autoAnswer");
        input.findViewById(R.id.btn_giveup).performClick();
        room.sent("idiom_giveup");

        room.push("idiom_answer_right", "{\"uid\":$ME,\"word\":\"意气风发\"}");
        // A right answer from this user closes the input dialog.
        until(() -> !input.isShowing());
        room.push("idiom_end", "{\"award_list\":[{\"uid\":$ME,\"nickname\":\"me\"}]}");
        until(() -> dialog() instanceof IdiomResultDialog && dialog().isShowing());
    }

    /** An answerer not among the players: the last answerer is no longer shown answering. */
    @Test
    public void idiomAnswererNotListedClearsTheLastOne() {
        GameRoomActivity a = room.started("cyjl");
        // Finds the name view that reads "me", steps to its row and returns the row's head image.
        // It is looked up again on every poll, so a row that has been rebuilt is still found.
        java.util.function.Supplier<View> myHead = () -> ((View) GameRoom.all(a.getWindow().getDecorView(), R.id.name_user_tv).stream()
                .filter(v -> "me".contentEquals(((TextView) v).getText())).findFirst().orElseThrow().getParent()).findViewById(R.id.head_gameuser_iv);
        room.push("idiom_answering", "{\"uid\":$ME}");
        // Alpha 1 marks the current answerer. When an answering uid such as 4242 matches no
        // player, the last answerer falls back to 0.5.
        until(() -> myHead.get().getAlpha() == 1f);
        room.push("idiom_answering", "{\"uid\":4242}");
        until(() -> myHead.get().getAlpha() == 0.5f);
    }
}
