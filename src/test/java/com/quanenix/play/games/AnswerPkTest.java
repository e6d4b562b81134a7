/*
 * Exercises the answer-PK screen, AQuestionActivity, opened through the shared game room with
 * mission join info. Tests push mission packets and check the resulting views, and two tests build
 * dialogs directly on a plain Activity. Pushed user lists fill the player views in order. Each
 * test waits on a visible change before its next push or click, so every step sees the previous
 * packet applied: a name, an alpha, a translation or a dead player.
 */
package com.quanenix.play.games;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.ui.activity.AQuestionActivity;
import com.quanenix.play.ui.view.AnswerPlayerView;
import com.quanenix.play.ui.view.dialog.AQUserDialog;
import com.quanenix.play.ui.view.dialog.AQuestionEntryDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quanenix.play.StandIns.click;
import static com.quanenix.play.games.GameRoom.dialog;
import static com.quanenix.play.games.GameRoom.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Answer-PK (mission): the room, ready, quit. */
public class AnswerPkTest extends GameTest {

    @Test
    public void readyAndQuit() {
        AQuestionActivity a = room.open(room.joinInfo("mission", 0));
        // The user's entry has is_create 1. The other player, uid 1, has no such field.
        String me = "{\"uid\":" + room.me + ",\"nickname\":\"me\",\"hp\":3,\"hp_max\":3,\"is_create\":1}";
        room.push("mission_init_data", "{\"npc_name\":\"m\",\"level\":1,\"hp\":3,\"hp_max\":3}");
        room.push("mission_sync_all_user", "{\"arr_user\":[" + me + ",{\"uid\":1,\"nickname\":\"p\",\"hp\":3,\"hp_max\":3}]}");
        until(() -> "m".contentEquals(((TextView) a.findViewById(R.id.tv_monster_name)).getText()));
        room.push("draw_user_cai", "{\"send\":$ME,\"to\":1}");
        ViewGroup level = a.findViewById(R.id.rl_level_bg);
        until(() -> level.getChildCount() > 0 && level.getChildAt(0).getTranslationY() != 0); // the egg flies to the receiver
        click(a.findViewById(R.id.iv_start_game));
        assertEquals(1, room.sent("user_ready").get("is_ready").getAsInt());

        room.push("user_ready", "{\"uid\":1,\"is_ready\":1}");
        // Player 1 sits in player_two. Its status view must be shown and fully opaque before the
        // game is started.
        until(() -> a.findViewById(R.id.player_two).findViewById(R.id.tv_status).isShown() && a.findViewById(R.id.player_two).findViewById(R.id.tv_status).getAlpha() == 1f);
        room.push("mission_start", "{\"npc_name\":\"m\",\"level\":1,\"hp\":3,\"hp_max\":3}");
        until(() -> a.findViewById(R.id.player_one).getScaleX() < 1f); // the players slide towards the monster
        // Player 1 is put at hp 0 just before the back press, with no wait in between.
        room.push("mission_user_hp", "{\"uid\":1,\"hp\":0}");
        // A question (mission_ques) stops at AnswerProcessFragment.initViews' blanked colour (see the report).
        click(a.findViewById(R.id.btn_back));
        // Back must first show a dialog instead of leaving the screen.
        until(() -> dialog() != null && dialog().isShowing());
    }

    /** One of six, left without a seat: the readies and the countdown crash nothing. */
    @Test
    public void unseatedPlayerWatches() {
        AQuestionActivity a = room.open(room.joinInfo("mission", 0));
        // Four others plus the user make five entries, which puts the user in player_five.
        String users = "{\"uid\":1,\"hp\":3,\"is_create\":1},{\"uid\":2,\"hp\":3},{\"uid\":3,\"hp\":3},{\"uid\":4,\"hp\":3}";
        room.push("mission_sync_all_user", "{\"arr_user\":[" + users + ",{\"uid\":$ME,\"hp\":3}]}");
        until(() -> ((TextView) a.findViewById(R.id.tv_prep_timer)).length() > 0); // seated: the countdown runs
        room.push("mission_user_hp", "{\"uid\":$ME,\"hp\":0}");
        until(() -> ((AnswerPlayerView) a.findViewById(R.id.player_five)).dead());
        click(a.findViewById(R.id.iv_start_game)); // out of life: the revive prompt
        Dialog revive = dialog();
        assertTrue(revive.isShowing());
        // A sixth user, uid 5, is listed ahead of the user. uid 2 then revives the user with
        // tool_g, and the revive prompt must close.
        room.push("mission_sync_all_user", "{\"arr_user\":[" + users + ",{\"uid\":5,\"hp\":3},{\"uid\":$ME,\"hp\":3}]}");
        room.push("mission_use_tool", "{\"tool\":\"tool_g\",\"to_uid\":$ME,\"uid\":2}"); // revived without a seat
        until(() -> !revive.isShowing());
        room.push("user_ready", "{\"uid\":$ME,\"is_ready\":1}");
        room.push("user_ready", "{\"uid\":2,\"is_ready\":1}");
        until(() -> a.findViewById(R.id.player_two).findViewById(R.id.tv_status).isShown() && a.findViewById(R.id.player_two).findViewById(R.id.tv_status).getAlpha() == 1f);
        // Moves the clock 11 seconds while the user is ready without a seat. Reaching the
        // assertion shows that the countdown crashed nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_start_game)).getColorFilter()); // one's own ready greys the start
    }

    /** The revive prompt, shown for one player and then another, revives the one shown last. */
    @Test
    public void revivePromptRevivesThePlayerShown() {
        AQuestionActivity a = room.open(room.joinInfo("mission", 0));
        // Players 2 and 3 both start at hp 0, so both show as dead. The wait is on player_three,
        // the later of the two.
        room.push("mission_sync_all_user", "{\"arr_user\":[{\"uid\":$ME,\"hp\":3,\"is_create\":1},{\"uid\":2,\"hp\":0},{\"uid\":3,\"hp\":0}]}");
        until(() -> ((AnswerPlayerView) a.findViewById(R.id.player_three)).dead());
        click(a.findViewById(R.id.player_two).findViewById(R.id.iv_head));
        // The prompt for player 2 is cancelled and the one for player 3 is confirmed. to_uid must
        // then be 3, not 2.
        click(dialog().findViewById(R.id.btn_cancle));
        click(a.findViewById(R.id.player_three).findViewById(R.id.iv_head));
        click(dialog().findViewById(R.id.btn_confirm));
        assertEquals(3, room.sent("mission_use_tool").get("to_uid").getAsInt());
    }

    /** A player's card after one's own, the same card reused, shows the gifts again. */
    @Test
    public void playerCardAfterOnesOwnShowsTheGifts() {
        // The card is built on a bare Activity with null as its second argument, outside any room.
        AQUserDialog card = new AQUserDialog(Robolectric.setupActivity(android.app.Activity.class), null);
        AQGameUser user = new AQGameUser();
        user.uid = room.me;
        card.setUserInfo(user, "mission");
        // The same AQGameUser object is reused: its uid is changed from the user's to 1 and it is
        // set on the same card again.
        user.uid = 1;
        card.setUserInfo(user, "mission");
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_mid).getVisibility());
    }

    /** A won mission: the result's message fades in. */
    @Test
    public void wonMissionShowsItsResult() {
        AQuestionActivity a = room.open(room.joinInfo("mission", 0));
        // A win with hp 1 and level 2. The result views fade in over the next 3 seconds of looper
        // time.
        room.push("mission_end", "{\"is_win\":1,\"hp\":1,\"level\":2}");
        until(() -> a.findViewById(R.id.tv_result_desc) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A delta of 0 requires the alpha to be exactly 1, meaning the fade has finished.
        assertEquals(1f, a.findViewById(R.id.tv_result_desc).getAlpha(), 0f);
        assertEquals(1f, a.findViewById(R.id.fl_bottom).getAlpha(), 0f);
    }

    /** The answer game's entry (mission_more's tile): on the first entry its story shows line by line. */
    @Test
    public void entryTellsTheStoryOnTheFirstEntry() {
        AQuestionEntryDialog entry = new AQuestionEntryDialog(Robolectric.setupActivity(android.app.Activity.class));
        GameInfo game = new GameInfo();
        // The game info carries only its option list here, with two empty entries.
        game.option = java.util.Arrays.asList(new GameInfo(), new GameInfo());
        entry.setGameInfo(game);
        entry.show();
        click(entry.findViewById(R.id.btn_aq_mine));
        // Ten seconds of looper time let the story add its lines. More than one child in ts_story
        // shows it went past the first line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(entry.findViewById(R.id.layout_story).isShown());
        assertTrue(((ViewGroup) entry.findViewById(R.id.ts_story)).getChildCount() > 1);
    }
}
