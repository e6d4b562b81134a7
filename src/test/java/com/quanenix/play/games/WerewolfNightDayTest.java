/*
 * Plays a two-seat werewolf game on WerewolfKillActivity by pushing the server's lrs packets and
 * checking the packets the app sends back. playAs grants the mic permission, starts the activity
 * with a joined lrs room, seats this player at pos 1 and the second player at pos 2, deals the
 * given role, and waits until the second seat is bound and a dialog shows. choosePeer is the
 * shared step for any skill or vote aimed at that seat: it pushes the opening packet, waits for
 * the seat's state icon to become the expected mark, then taps the seat's action button. seat
 * finds a seat by uid by walking the view tree.
 */
package com.quanenix.play.games;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.ui.activity.WerewolfKillActivity;
import com.quanenix.play.ui.view.dialog.WolfFinallyDialog;
import com.quanenix.play.ui.view.dialog.WolfResultDialog;
import com.quanenix.play.ui.view.werewolf.WWUserLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.games.GameRoom.PEER;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.shown;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A werewolf game past the role (as in WerewolfTest), the night's skills and the
 * day's talk, vote, hunter shot and end, each pushed as the server's packets; the app's answers are
 * what the second player gets relayed.
 */
public class WerewolfNightDayTest extends GameTest {
    /**
     * The decor view of the activity started by the latest playAs; every seat and button lookup
     * starts here.
     */
    private View root;

    private void playAs(int role) {
        // Granted before the activity starts, since the tests below press the hold-to-talk button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WerewolfKillActivity.class)
                .putExtra("game.joininfo", room.joinInfo("lrs", 0));
        root = room.start(WerewolfKillActivity.class, intent).getWindow().getDecorView();
        room.push("killer_user_sync", "{\"is_running\":0,\"players\":[{\"uid\":$ME,\"nickname\":\"me\",\"pos\":1},{\"uid\":$PEER,\"nickname\":\"p\",\"pos\":2}]}");
        room.push("game_start", "{\"game_id\":9,\"game_code\":\"lrs\",\"arr_user\":[" + room.users() + "]}");
        room.push("killer_init", "{\"role\":" + role + ",\"show_time\":1,\"all_wolf\":[]}");
        // seat(root, PEER) is non-null only once a seat has been bound to the second player, so
        // later lookups in the test cannot miss it.
        until(() -> seat(root, PEER) != null && dialog() != null && dialog().isShowing());
    }

    /**
     * Depth first: a view matches if it is a WWUserLayout whose user has this uid; otherwise its
     * children are tried in order and the first match wins. Returns null when no seat is bound to
     * the uid, including seats whose user is still null.
     */
    private static WWUserLayout seat(View v, int uid) {
        if (v instanceof WWUserLayout && ((WWUserLayout) v).getUser() != null && ((WWUserLayout) v).getUser().uid == uid) return (WWUserLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WWUserLayout s = seat(((ViewGroup) v).getChildAt(i), uid);
            if (s != null) return s;
        }
        return null;
    }

    /** Pushes a packet that opens a choice on the second player's seat, then taps that seat. */
    private void choosePeer(String type, String json, int mark) {
        // $SEL becomes a one-item array holding the $PEER token, so the only seat that can be
        // chosen is the second player's.
        room.push(type, json.replace("$SEL", "[$PEER]"));
        until(() -> {
            Drawable d = ((ImageView) seat(root, PEER).findViewById(R.id.iv_state)).getDrawable();
            // The drawable's source resource id tells which choice the seat is showing, for
            // example ico_sha for the kill or ico_yan for the check.
            return d != null && shadowOf(d).getCreatedFromResId() == mark;
        });
        seat(root, PEER).findViewById(R.id.iv_top_opt).performClick();
    }

    @Test
    public void nightWolfKillsSeerChecksWitchActsWolfSelfDestructs() {
        playAs(1);
        // A night change (is_day 0) comes first, so the kill choice opens at night.
        room.push("killer_time_change", "{\"num\":1,\"is_day\":0,\"good_num\":1,\"bad_num\":1}");
        choosePeer("killer_start_kill", "{\"kill_key\":\"k\",\"kill_time\":30,\"can_sel\":$SEL}", R.drawable.ico_sha);
        assertEquals(PEER, room.sent("lrs_wolf_kill").get("kill_uid").getAsInt());
        room.push("killer_witch_doing", "{}");
        choosePeer("killer_witch_skill", "{\"skill_key\":\"w\",\"skill_time\":30,\"tips\":\"\",\"help_arr\":$SEL,\"kill_arr\":[]}", R.drawable.ico_ncwuskill_jiu);
        assertEquals(PEER, room.sent("lrs_witch_skill").get("to_uid").getAsInt());
        choosePeer("killer_start_check", "{\"check_key\":\"c\",\"check_time\":30,\"can_sel\":$SEL}", R.drawable.ico_yan);
        assertEquals("c", room.sent("lrs_seer_check").get("check_key").getAsString());
        // The second player is reported killed; its result dialog must show before the day change.
        room.push("killer_wolf_kill", "{\"kill_uid\":$PEER,\"pos\":2,\"role\":2,\"role_name\":\"\",\"show_time\":3}");
        until(() -> dialog() instanceof WolfResultDialog && dialog().isShowing());
        room.push("killer_time_change", "{\"num\":1,\"is_day\":1,\"good_num\":0,\"bad_num\":1}");
        // The self-destruct button may be pressed only once it shows in the day phase.
        until(() -> shown(GameRoom.visible(root, R.id.btn_killself)));
        root.findViewById(R.id.btn_killself).performClick();
        // The suicide packet must carry game_id 9, the id given in game_start.
        assertEquals(9, room.sent("lrs_wolf_suicide").get("game_id").getAsInt());
        room.push("killer_wolf_suicide", "{\"kill_uid\":$ME,\"pos\":1,\"role\":1,\"role_name\":\"\",\"show_time\":3}");
        // Once the suicide is echoed for this player, the button must be hidden.
        until(() -> !shown(root.findViewById(R.id.btn_killself)));
    }

    @Test
    public void seatsShowTheirNumbers() {
        playAs(3);
        // Seat numbers come from pos in killer_user_sync: pos 1 for this player, pos 2 for the
        // second.
        assertEquals("1", ((TextView) seat(root, room.me).findViewById(R.id.ww_user_num)).getText().toString());
        assertEquals("2", ((TextView) seat(root, PEER).findViewById(R.id.ww_user_num)).getText().toString());
    }

    @Test
    public void muteAndEndSpeechShowOnlyInOwnTurn() {
        playAs(3);
        // Before any talk turn, neither the mute button nor the end-speech button may be visible.
        assertFalse(root.findViewById(R.id.btn_bin_qvoice).isShown() || root.findViewById(R.id.btn_finish_voice).isShown());
        room.push("killer_start_talk", "{\"talk_uid\":$ME,\"pos\":1,\"talk_time\":30,\"talk_key\":\"t\",\"is_dead\":0}");
        StandIns.until(() -> root.findViewById(R.id.btn_bin_qvoice).isShown());
    }

    @Test
    public void voiceHoldCancelledClosesTheMic() {
        playAs(3);
        room.push("killer_time_change", "{\"num\":1,\"is_day\":1,\"good_num\":1,\"bad_num\":1}");
        room.push("killer_start_talk", "{\"talk_uid\":$ME,\"pos\":1,\"talk_time\":30,\"talk_key\":\"t\",\"is_dead\":0}");
        View voice = root.findViewById(R.id.btn_chat_voice);
        // The talk turn is pushed first; the touch is sent only once the voice button is enabled.
        until(voice::isEnabled);
        long now = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Pressing down opens the mic at once with status 1, before any up or cancel.
        assertEquals(1, room.sent("lrs_mic_status").get("status").getAsInt());
        // the hold ends in a cancel (the finger slides off the button), not an up
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals(0, room.sent("lrs_mic_status").get("status").getAsInt());
    }

    @Test
    public void dayTalkMuteEndVoteHunterShootsGameEnds() {
        playAs(3);
        // A day change and then this player's talk turn, so the talk controls become active.
        room.push("killer_time_change", "{\"num\":1,\"is_day\":1,\"good_num\":1,\"bad_num\":1}");
        room.push("killer_start_talk", "{\"talk_uid\":$ME,\"pos\":1,\"talk_time\":30,\"talk_key\":\"t\",\"is_dead\":0}");
        until(() -> root.findViewById(R.id.btn_chat_voice).isEnabled());
        long now = SystemClock.uptimeMillis();
        root.findViewById(R.id.btn_chat_voice).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(1, room.sent("lrs_mic_status").get("status").getAsInt());
        // Mute must send lrs_talk_status 0, and end speech must send the turn's talk_key t.
        root.findViewById(R.id.btn_bin_qvoice).performClick();
        assertEquals(0, room.sent("lrs_talk_status").get("status").getAsInt());
        root.findViewById(R.id.btn_finish_voice).performClick();
        assertEquals("t", room.sent("lrs_end_talk").get("talk_key").getAsString());
        // The vote lists this player as a voter and the second seat as the only target, marked
        // ico_tou.
        choosePeer("killer_start_vote", "{\"vote_key\":\"v\",\"vote_time\":30,\"is_pk\":0,\"can_vote\":[$ME],\"can_sel\":$SEL}", R.drawable.ico_tou);
        assertEquals(PEER, room.sent("").get("vote_uid").getAsInt());
        // This player, pos 1, is voted out; the hunter skill then opens on the second seat, and
        // the shot must send skill_key h.
        room.push("killer_vote_kill", "{\"kill_uid\":$ME,\"pos\":1,\"role\":3,\"role_name\":\"\",\"show_time\":3}");
        choosePeer("killer_hunter_skill", "{\"uid\":$ME,\"skill_key\":\"h\",\"skill_time\":30,\"can_sel\":$SEL}", R.drawable.ico_dai);
        assertEquals("h", room.sent("lrs_gun_kill").get("skill_key").getAsString());
        // killer_end must bring up the final dialog.
        room.push("killer_end", "{\"is_good_win\":0,\"end_code\":1,\"show_time\":5,\"good_user\":[{\"uid\":$ME,\"gold\":5}],\"bad_user\":[]}");
        until(() -> dialog() instanceof WolfFinallyDialog && dialog().isShowing());
    }
}
