/*
 * Plays the mission2 quiz screen by pushing server packets into a ZBWaitActivity and watching its
 * views, toasts and dialogs. The first test takes a joined player through a last round (round 12
 * of 12): the answer packet sent, the locked options, the result toast, the mark drawn on the
 * progress view, and then the end dialog. The second test starts with status 1 and tool_num 0, and
 * a tap on an option must raise a toast instead.
 */
package com.quanenix.play.games;

import android.graphics.Canvas;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.ZBWaitActivity;
import com.quanenix.play.ui.view.dialog.AqMoneyResultDialog;
import com.quanenix.play.ui.view.dialog.AqMoneyStartDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 12-round prize quiz (mission2): a question, one option picked, the result, the prize split. */
public class QuizTest extends GameTest {
    @Test
    public void pickAnOptionSeeTheResultAndThePrizeSplit() {
        ZBWaitActivity a = room.open(room.joinInfo("mission2", 0));
        // Server time is in seconds, so time_start is set 60 seconds after time_now.
        long now = System.currentTimeMillis() / 1000;
        room.push("mission2_init_data", "{\"status\":0,\"tool_num\":2,\"total_money\":100,\"time_start\":" + (now + 60) + ",\"time_now\":" + now + "}");
        room.push("mission2_ques", "{\"answer_time\":10,\"ques\":\"q\",\"round\":12,\"round_total\":12,\"online_num\":3,\"option\":[\"a\",\"b\",\"c\",\"d\"]}");
        until(() -> a.findViewById(R.id.opv_two) != null && a.findViewById(R.id.opv_two).isShown());
        click(a.findViewById(R.id.opv_two));
        // The second option is sent as letter B; once one answer is sent, the other options stop
        // being clickable.
        assertEquals("B", room.sent("mission2_answer").get("answer").getAsString());
        assertFalse(a.findViewById(R.id.opv_one).isClickable());
        room.push("mission2_user_choose", "{\"choose\":\"B\"}");
        // The result's status 1 with answer B, after the player's own choice of B, is the case
        // that must raise the toast waited on below.
        room.push("mission2_answer_rs", "{\"status\":1,\"answer\":\"B\",\"numA\":1}");
        until(() -> "答错了，正确卡-1，本题判为正确".equals(ShadowToast.getTextOfLatestToast()));
        Canvas redrawn = new Canvas();
        // The first draw goes into a throwaway canvas, so the canvas checked below records only
        // the second frame.
        a.findViewById(R.id.cpb).draw(new Canvas());
        a.findViewById(R.id.cpb).draw(redrawn); // the result stays on a later frame
        // The shadow canvas keeps a text log of its draw calls, so finding zb_wrong there means
        // that drawable was drawn on the second frame.
        assertTrue(shadowOf(redrawn).getDescription().contains("zb_wrong"));
        room.push("mission2_end", "{\"money\":50,\"score\":12,\"total_money\":100,\"total_user\":2,\"listA_money\":50,"
                + "\"listA\":[{\"head\":\"\",\"nickname\":\"me\",\"money\":50}],\"listB\":[],\"listC\":[]}");
        // Any shown AqMoneyResultDialog counts, whatever other dialogs were opened before or after
        // it.
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AqMoneyResultDialog && d.isShowing()));
    }

    @Test
    public void aLatePlayerOnlyWatches() {
        ZBWaitActivity a = room.open(room.joinInfo("mission2", 0));
        room.push("mission2_init_data", "{\"status\":1,\"tool_num\":0}");
        // Status 1 alone, with no question yet, must bring up the start dialog.
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AqMoneyStartDialog && d.isShowing()));
        room.push("mission2_ques", "{\"answer_time\":10,\"ques\":\"q\",\"round\":3,\"round_total\":12,\"option\":[\"a\",\"b\",\"c\"]}");
        until(() -> a.findViewById(R.id.opv_one) != null && a.findViewById(R.id.opv_one).isShown());
        // The option is shown and can be tapped, but the tap must only raise the toast asserted
        // next.
        click(a.findViewById(R.id.opv_one));
        assertEquals("当前为围观状态，不可作答", ShadowToast.getTextOfLatestToast());
    }
}
