/*
 * Plays one solo draw-guess session on DrawGuessActivity, moving the main looper's clock forward
 * by hand. After begin, the test reads the shown word, waits out a short lead-in, draws one
 * stroke, and then expects the app's guess to end with that word and the counter to move to
 * question 2. More idling lets the session time out into the result panel, whose right count, save
 * toast and my-pictures button are then checked.
 */
package com.quanenix.play.games;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechUtility;
import com.quanenix.play.R;
import com.quanenix.play.ui.activity.DrawGuessActivity;
import com.quanenix.play.ui.activity.DrawGuessMeActiviity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Solo draw-it (chxwz, opened from the lobby tile): a word, drawing while the app guesses, the result saved. */
public class SoloDrawTest extends GameTest {
    /**
     * Moves the paused main looper's clock forward and runs every task due within that span; every
     * timing below depends on this.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void guessedWordThenTimeOutSaveAndMyDrawings() {
        SpeechUtility.createUtility(RuntimeEnvironment.getApplication(), "appid=");
        DrawGuessActivity a = Robolectric.buildActivity(DrawGuessActivity.class).setup().get();
        click(a.findViewById(R.id.btn_draw_begin));
        TextView word = a.findViewById(R.id.tv_draw_word);
        until(() -> word.getText().length() > 0);
        String first = word.getText().toString();
        idle(3);
        View board = a.findViewById(R.id.view_draw);
        // The board must be shown before touches are sent, or the stroke below would prove
        // nothing.
        assertTrue(board.isShown());
        long t = SystemClock.uptimeMillis();
        // Down, move and up at rising times, 10 ms apart, form a single stroke on the board.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 90, 0));
        // After six more seconds the guess line must end with the word read at the start.
        idle(6);
        assertTrue(((TextView) a.findViewById(R.id.tv_sys_guess)).getText().toString().endsWith(first));
        TextView num = a.findViewById(R.id.tv_draw_num);
        until(() -> "第2题".contentEquals(num.getText()));

        // The two idles add 27 seconds after the second question began, which must end the
        // session; only the first word was guessed, so the right count shows 1.
        idle(3);
        idle(24);
        assertTrue(a.findViewById(R.id.layout_result).isShown());
        assertEquals("1张", ((TextView) a.findViewById(R.id.tv_draw_right)).getText().toString());
        click(a.findViewById(R.id.btn_draw_save));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存在"));

        // Tapping my pictures must start DrawGuessMeActiviity, read from the activity's next
        // started Intent.
        click(a.findViewById(R.id.btn_mine_pic));
        Intent mine = shadowOf(a).getNextStartedActivity();
        assertEquals(DrawGuessMeActiviity.class.getName(), mine.getComponent().getClassName());
    }
}
