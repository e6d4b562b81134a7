/*
 * Exercises the private-room, follower and pairing screens against the local HTTP server; each
 * test opens screens with open or next and checks the form of each request the app sent. Canned
 * replies set with answer replace an endpoint's real answer for one case. They are dropped with
 * answers.clear() once the real endpoint must answer again. in reaches a view inside a list row,
 * swipe drags the pairing cards with a down, move and up, and row, shared from SocialTest, taps
 * rows.
 */
package com.quanenix.play.lobby;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.JoinInfo;
import com.suke.widget.SwitchButton;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.ui.activity.FollowRankActivity;
import com.quanenix.play.ui.activity.FollowerBooksActivity;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.GameMakeActivity;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.PairPartnerActivity;
import com.quanenix.play.ui.activity.PrivateRoomInfoActivity;
import com.quanenix.play.ui.activity.PrivateRoomListActivity;
import com.quanenix.play.ui.activity.PrivateRoomSetActivity;
import com.quanenix.play.ui.view.PairSuccessDialog;
import com.quanenix.play.ui.view.dialog.LoveEndlessDialog;
import com.quanenix.play.ui.view.dialog.PairsFriendsDialog;
import com.quanenix.play.ui.view.socialization.CardSlidePanel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.open;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static com.quanenix.play.lobby.SocialTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Private rooms, followers, pairing. */
public class RoomsFollowersPairTest extends LobbyTest {

    @Test
    public void privateRoomsListedJoinedSetAndViewed() throws Exception {
        MainActivity main = lobby();
        // Waits for the app's games list before the add-game button is tapped.
        until(() -> QuaneNixApplication.getInstance().getGames() != null);
        answer("app/room/recommendList", 0, "ok", "{}"); // success with no recommended rooms
        click(main, R.id.m_add_game_ib);
        GameMakeActivity make = next(main, GameMakeActivity.class);
        SwipeRefreshLayout pull = make.findViewById(R.id.swipeRefreshLayout);
        // Setting the spinner by hand and calling loadRecommRooms stand for a pull; the spinner
        // going off shows the empty answer was handled.
        pull.setRefreshing(true);
        make.loadRecommRooms(); // what a pull runs
        until(() -> !pull.isRefreshing());
        // From here on the server answers the purchase, the joins and the settings itself.
        answers.clear();
        click(make, R.id.tv_buy_room);
        click(dialog(), R.id.layout_nhwc);
        row(dialog().findViewById(R.id.rv_room_choose), 1, false); // the second length of the config: 7 days
        click(dialog(), R.id.btn_create);
        assertTrue(request("app/room/in").contains("create_type=1"));
        // The room id is taken from the JoinInfo passed to GameRoomActivity, so the later steps
        // act on the room the server created.
        PRoomInfo info = ((JoinInfo) started(make, GameRoomActivity.class).getSerializableExtra("game.joininfo")).getVo_room();
        String id = String.valueOf(info.getId());
        PrivateRoomListActivity list = open(PrivateRoomListActivity.class, new Intent());
        request("app/room/myRoomList");
        // The first row of my rooms is the room just bought; tapping it joins by that room's id.
        row(list.findViewById(R.id.rv_myroom), 0, false);
        assertTrue(request("app/room/in").contains("room_id=" + id));
        started(list, GameRoomActivity.class);

        PrivateRoomSetActivity set = open(PrivateRoomSetActivity.class, new Intent().putExtra("proom", info));
        request("app/room/roomInfo");
        TextView time = set.findViewById(R.id.pr_room_time).findViewById(R.id.mine_right_text);
        // the switches are set from the room's info: toggled after it has arrived
        until(() -> id.equals(((TextView) set.findViewById(R.id.pr_room).findViewById(R.id.mine_right_text)).getText().toString()));
        assertEquals("剩7天", time.getText().toString());
        ((SwitchButton) set.findViewById(R.id.set_in_switch)).toggle();
        request("app/room/setOpenStatus");
        // A second settings screen loads the room afresh from the server, so its checked entry
        // switch shows the toggle was stored, not only drawn.
        PrivateRoomSetActivity reloaded = open(PrivateRoomSetActivity.class, new Intent().putExtra("proom", info));
        until(() -> ((SwitchButton) reloaded.findViewById(R.id.set_in_switch)).isChecked()); // the entry stays open
        ((SwitchButton) set.findViewById(R.id.set_punish_switch)).toggle();
        request("app/room/setPunishStatus");
        click(set, R.id.pr_level_canin);
        // The third row (position 2) is sent as level=3, one above its position.
        row(dialog().findViewById(R.id.set_rv), 2, false);
        assertTrue(request("app/room/setJoinLevel").contains("level=3"));
        // My gold is read from the server before the upgrade so that the cost can be checked after
        // it.
        int gold = call("app/shop/wealth", "uhex", me.getUhex()).get("user_gold").getAsInt();
        click(set, R.id.pr_room_time);
        row(dialog().findViewById(R.id.set_rv), 1, false);
        // Worked numbers: the second time row upgrades with type=1, the remaining time goes from 7
        // to 14 days, and the gold drops by 500.
        String form = request("app/room/upgrade");
        assertTrue(form.contains("type=1") && form.contains("room_id=" + id));
        until(() -> "剩14天".equals(time.getText().toString()));
        assertEquals(gold - 500, call("app/shop/wealth", "uhex", me.getUhex()).get("user_gold").getAsInt());
        assertTrue(((SwitchButton) set.findViewById(R.id.set_in_switch)).isChecked()); // the entry still open
        open(PrivateRoomInfoActivity.class, new Intent().putExtra("proom", info));
    }

    /**
     * The %s is filled with the uid that the rob must carry (555 below); the follower list is
     * empty.
     */
    static final String FOLLOW = "{\"mine\":{\"uid\":%s,\"expense\":30,\"button_status\":2},\"list\":[]}";

    @Test
    public void followersRobAndEntries() throws Exception {
        login();
        // Set before the screen opens, so its first load gets this answer.
        answer("app/follow/followList", 0, "ok", String.format(FOLLOW, 555));
        FollowerListActivity followers = open(FollowerListActivity.class, new Intent());
        request("app/follow/followList");
        followListShown(followers);
        click(followers, R.id.btn_follower_opt);
        // Confirming the rob dialog sends the rob for the uid named in mine.
        click(dialog(), R.id.btn_makesure);
        assertTrue(request("app/follow/rob").contains("uid=555"));
        click(followers, R.id.btn_rank);
        started(followers, FollowRankActivity.class);
        click(followers, R.id.btn_follower_book);
        started(followers, FollowerBooksActivity.class);
    }

    /** Waits for the follow list's answer on the screen: it sets the button's text (blank here) over the layout's label. */
    static void followListShown(FollowerListActivity followers) {
        until(() -> ((TextView) followers.findViewById(R.id.btn_follower_opt)).length() == 0);
    }

    /** A view of a list row, the list laid out at phone size. */
    static View in(RecyclerView list, int position, int id) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, hence
        // the layOut call first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Ransom myself, then with my follower: a task (an empty one refused), its gold collected, the follower released. */
    @Test
    public void followersRansomTaskGoldRelease() throws Exception {
        String[] follower = SocialTest.user(), master = SocialTest.user();
        login();
        String uid = String.valueOf(me.getUid());
        call("app/follow/rob", "uhex", me.getUhex(), "uid", follower[0]);
        call("app/follow/rob", "uhex", master[1], "uid", uid);
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.tv_follower) != null);
        click(main, R.id.tv_follower);
        FollowerListActivity followers = next(main, FollowerListActivity.class);
        followListShown(followers);
        assertEquals(View.VISIBLE, followers.findViewById(R.id.btn_follower_opt).getVisibility());
        click(followers, R.id.btn_follower_opt);
        click(dialog(), R.id.btn_makesure);
        assertTrue(request("app/follow/ransom").contains("uid=" + uid));
        until(() -> "你已恢复自由身".equals(toast()));

        RecyclerView list = followers.findViewById(R.id.rv_followers);
        // An empty task is answered first, so the dialog opens with no task text.
        answer("app/follow/randomTask", 0, "ok", "{\"task\":\"\"}");
        assertTrue(in(list, 0, R.id.btn_send_task).performClick());
        request("app/follow/randomTask");
        Dialog task = dialog();
        click(task, R.id.btn_sure);
        answers.clear();
        click(task, R.id.btn_random);
        until(() -> ((TextView) task.findViewById(R.id.tv_task)).length() > 0);
        // The confirm pressed on the empty task sent no assignTask.
        assertTrue(!sent.containsKey("app/follow/assignTask"));
        click(task, R.id.btn_sure);
        assertTrue(request("app/follow/assignTask").contains("uid=" + follower[0]));
        until(() -> "派发成功".equals(toast()));
        // This until takes 1000 as its first argument while it waits for the gold icon on the
        // follower's row.
        until(1000, () -> in(list, 0, R.id.iv_gold) != null && in(list, 0, R.id.iv_gold).getVisibility() == View.VISIBLE);
        // A one-element array holds the child added to main_layout, since the anonymous listener
        // can only capture an effectively final local.
        View[] flown = new View[1];
        ((ViewGroup) followers.findViewById(R.id.main_layout)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { flown[0] = child; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        // Tapping the gold collects it from this follower with receiveAward; the icon then hides,
        // and a view added to main_layout moves.
        assertTrue(in(list, 0, R.id.iv_gold).performClick());
        assertTrue(request("app/follow/receiveAward").contains("uid=" + follower[0]));
        until(() -> in(list, 0, R.id.iv_gold).getVisibility() != View.VISIBLE);
        until(50, () -> flown[0] != null && flown[0].getTranslationY() != 0); // the gold flies to my head

        // Unlocking from the row and again in its dialog sends remove for the follower; the
        // adapter then holds one item.
        assertTrue(in(list, 0, R.id.btn_unlock).performClick());
        click(dialog(), R.id.btn_unlock);
        assertTrue(request("app/follow/remove").contains("uid=" + follower[0]));
        until(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Two candidates, uids 71 and 72, with enjoy_count given as a string; 71 is the first card, as
     * the first impress form shows.
     */
    static final String PAIRS = "{\"enjoy_count\":\"3\",\"user_list\":[{\"uid\":\"71\",\"nickname\":\"甲\",\"head\":\"\"},"
            + "{\"uid\":\"72\",\"nickname\":\"乙\",\"head\":\"\"}]}";

    @Test
    public void pairingLocatesSwipesFiltersAndMatches() throws Exception {
        login();
        // Permission and a fixed location are set before the lobby opens, so the pairing screen
        // sends latitude 31.2 in its location request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationClient.setLocation(31.2, 121.5);
        answer("app/pairing/userlist", 0, "ok", PAIRS);
        // Code 999 with this info is expected to bring the pair-success dialog after the like, as
        // the wait below checks.
        answer("app/pairing/impress", 999, "互相喜欢", "{}");
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.nick_tv) != null);
        click(main, R.id.m_msg_layout);
        click(main, R.id.rl_pair_friend);
        PairPartnerActivity pair = next(main, PairPartnerActivity.class);
        assertTrue(request("app/pairing/location").contains("latitude=31.2"));
        later(2000);
        request("app/pairing/userlist");
        CardSlidePanel cards = pair.findViewById(R.id.card_slide_panel);
        until(() -> cards.getChildAt(0).getVisibility() == View.VISIBLE);
        // A swipe to the right (direction 1) sends enjoy=1 for tid 71; after code 1001 is set, a
        // swipe to the left sends enjoy=0 and brings LoveEndlessDialog.
        swipe(cards, 1);
        String form = request("app/pairing/impress");
        assertTrue(form.contains("tid=71") && form.contains("enjoy=1"));
        until(() -> dialog() instanceof PairSuccessDialog);
        answer("app/pairing/impress", 1001, "没有喜欢次数", "{}");
        mark();
        swipe(cards, -1);
        assertTrue(request("app/pairing/impress").contains("enjoy=0"));
        until(() -> dialog() instanceof LoveEndlessDialog);

        // The action button loads my rule and shows the rule dialog, whose confirm saves it with
        // setmyrule.
        click(pair, R.id.action_tv);
        request("app/pairing/getmyrule");
        until(() -> dialog() instanceof PairsFriendsDialog);
        click(dialog(), R.id.tv_confirm);
        request("app/pairing/setmyrule");
    }

    /**
     * Worked numbers for a 1080-wide view: from = 540, and to = 540 + 0.4 * 1080 = 972 for
     * direction 1 or 108 for -1. The three events share down time t, are 50 apart in event time
     * and stay at y 10, so the drag is purely sideways.
     */
    static void swipe(View v, int direction) {
        long t = SystemClock.uptimeMillis();
        float from = v.getWidth() / 2f, to = from + direction * v.getWidth() * 0.4f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, 10, 0));
        later(10);
    }
}
