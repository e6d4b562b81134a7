/*
 * Covers the rank boards, the message and friend pages, adding friends, friend requests and the
 * friend policy. Each test makes extra accounts with user() and links them through call on the
 * local server before the app screens open, then checks the forms the app sent. row waits until a
 * list's adapter holds the position, lays the list out at phone size and taps the row. fragment
 * finds a fragment of a given class, so tests can reach lists held in nested fragments.
 */
package com.quanenix.play.lobby;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.ui.activity.AqMoneyRankActivity;
import com.quanenix.play.ui.activity.CandyActivity;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.FollowRankActivity;
import com.quanenix.play.ui.activity.FriendAddActivity;
import com.quanenix.play.ui.activity.FriendListActivity;
import com.quanenix.play.ui.activity.FriendSettingActivity;
import com.quanenix.play.ui.activity.HonorRecodeActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.MineActivity;
import com.quanenix.play.ui.activity.RankActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.activity.VerifyFriendActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.fragment.CandyPeriodFragment;
import com.quanenix.play.ui.fragment.FriendTabHeadFragment;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.ui.view.dialog.RankAboutDialog;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.open;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ranks, messages and friends, adding a friend, friend requests. */
public class SocialTest extends LobbyTest {

    /** Another account on the stand-in: {uid, uhex}. */
    static String[] user() throws Exception {
        // A fresh openid from nanoTime makes a new account on each call; uid is used where a
        // request names the user, uhex where a call is made as that user.
        JsonObject d = call("app/user/oAuth", "platform", "t", "openid", "u" + System.nanoTime());
        return new String[]{d.get("uid").getAsString(), d.get("uhex").getAsString()};
    }

    /** Taps (or long-presses) a row of a list, laid out at phone size. */
    static void row(RecyclerView list, int position, boolean longPress) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's rl_item child takes the tap when it has one, else the row itself; a long press
        // always goes to the row.
        View target = item.findViewById(R.id.rl_item) != null ? item.findViewById(R.id.rl_item) : item;
        mark();
        // performClick and performLongClick return true only when a listener ran, so the assertion
        // also checks that the row reacts.
        assertTrue(longPress ? item.performLongClick() : target.performClick());
    }

    @Test
    public void rankBoardsAndRules() throws Exception {
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.tv_rank) != null);
        click(main, R.id.tv_rank);
        RankActivity rank = next(main, RankActivity.class);
        request("app/rank/game");
        click(rank, R.id.iv_rule);
        request("app/rank/tip");
        until(() -> dialog() instanceof RankAboutDialog);
        open(FollowRankActivity.class, new Intent());
        // Each rank screen opened directly must ask the server with its own board name in the
        // form.
        assertTrue(request("app/follow/rankList").contains("followvaluerank"));
        open(AqMoneyRankActivity.class, new Intent());
        assertTrue(request("app/rank/list").contains("mission2rank"));
        HonorRecodeActivity.start(main, String.valueOf(me.getUid()));
        next(main, HonorRecodeActivity.class);
        assertTrue(request("app/user/gameTimes").contains("uid=" + me.getUid()));
        answer("app/event/CandyHous", 1, "busy", "{}"); // the boards' loads and pulls fail
        CandyActivity candy = open(CandyActivity.class, new Intent());
        request("app/event/CandyHous");
        request("app/event/CandyHous"); // both boards' first loads
        // The board used is the first CandyPeriodFragment among the activity's fragments, reached
        // through its view's refresh_loadmore_rlv.
        RefreshLoadmoreRLV last = candy.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CandyPeriodFragment).findFirst().get().getView().findViewById(R.id.refresh_loadmore_rlv);
        // Worked numbers: with 5 requests counted here, the loop passes at 7, one per pull; each
        // poll sets refresh again, so a second pull can start once the first has failed.
        int sent = requests.size();
        // a pull on the last period's board, and a second one once the first has failed
        until(() -> {
            last.setRefresh(true);
            return requests.size() > sent + 1;
        });
    }

    /** Mine's QQ-group row opens the configured group; the follower rank heads with the user of most followers. */
    @Test
    public void qqGroupRowAndFollowerRankTop() throws Exception {
        login();
        // Four robs give me four followers, which the test expects to put me first on the follower
        // rank.
        for (int i = 0; i < 4; i++) call("app/follow/rob", "uhex", me.getUhex(), "uid", user()[0]);
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.m_userinfo_layout) != null);
        click(main, R.id.m_userinfo_layout);
        MineActivity mine = next(main, MineActivity.class);
        click(mine, R.id.mine_qqgroup_item);
        // Robolectric records the intent the row started; its data is the group link.
        String group = org.robolectric.Shadows.shadowOf(mine).getNextStartedActivity().getDataString();
        // The link ends with k= (the = percent-encoded as %3D) and the key the server's config
        // gives as qq_group_key.
        assertTrue(group, group.endsWith("k%3D" + call("app/index/config").get("qq_group_key").getAsString()));
        FollowRankActivity rank = open(FollowRankActivity.class, new Intent());
        // whv_head1 in the rank's first row holds the top user.
        View top = RoomsFollowersPairTest.in(rank.findViewById(R.id.rv_rank), 0, R.id.whv_head1);
        assertEquals(me.getNickname(), ((TextView) top.findViewById(R.id.tv_name)).getText().toString());
    }

    /** Sessions from the server go to the database and the list; a row opens the chat; a long press deletes. */
    @Test
    public void sessionsFriendsAndDelete() throws Exception {
        String[] friend = user();
        login();
        // The friendship is made on the server before the lobby opens, so the session load that
        // comes with the lobby includes a session with this friend.
        call("app/friend/addFriend", "uhex", me.getUhex(), "fid", friend[0]);
        MainActivity main = lobby();
        request("app/chat/session"); // the lobby's message page loads with it
        click(main, R.id.m_msg_layout);
        String uid = String.valueOf(me.getUid());
        // The session is stored with the friend as sender and me as receiver before the list is
        // used.
        until(() -> ChatManager.querySessionLog(friend[0], uid) != null);
        RecyclerView sessions = main.findViewById(R.id.viewpager_msglist).findViewById(R.id.swipe_target);
        row(sessions, 0, false);
        // The first row opens ChatRoomActivity with the friend's uid as tid.
        assertEquals(friend[0], started(main, ChatRoomActivity.class).getStringExtra("tid"));
        row(sessions, 0, true);
        click(dialog(), R.id.ll_del);
        assertTrue(request("app/chat/delonesession").contains(friend[0]));
        // The database row is gone as soon as the delete request is seen, with no wait.
        assertEquals(null, ChatManager.querySessionLog(friend[0], uid));
        click(main, R.id.rl_friend);
        // the friends page loads with the lobby too: its list shows the friend after the search row
        until(() -> {
            FriendTabHeadFragment friends = fragment(main.getSupportFragmentManager().getFragments(), FriendTabHeadFragment.class);
            return friends != null && friends.getView() != null
                    && ((RecyclerView) friends.getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2;
        });
    }

    /** The fragment of this class among these and their own fragments. */
    static <F extends Fragment> F fragment(java.util.List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            // A fragment's child manager is searched only when the fragment is added, so detached
            // fragments are skipped; the search is depth-first, and a match at one level wins over
            // deeper ones.
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        // null when no fragment at any depth matches; the wait in sessionsFriendsAndDelete treats
        // that as not yet loaded.
        return null;
    }

    @Test
    public void inviteFriendIntoMyGame() throws Exception {
        String[] friend = user();
        login();
        call("app/friend/addFriend", "uhex", me.getUhex(), "fid", friend[0]);
        // The game code and room number in the intent are the invite's target; position 1 is the
        // friend's row, as the fid in the form shows.
        FriendListActivity list = open(FriendListActivity.class,
                new Intent().putExtra("game_code", "nhwc").putExtra("game_room", "77"));
        row(list.findViewById(R.id.swipe_target), 1, false);
        String form = request("app/friend/gameInvite");
        assertTrue(form.contains("fid=" + friend[0]) && form.contains("game_room=77"));
        // Sending the invite finishes the friend list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void addFriendById() throws Exception {
        String[] friend = user();
        login();
        FriendAddActivity add = open(FriendAddActivity.class, new Intent());
        // An empty id is refused with a toast.
        click(add, R.id.tv_search);
        assertEquals("请输入有效好友ID", toast());
        // An empty user array from the search gives the not-found toast; clearing the answers
        // afterwards lets the real search find the friend.
        answer("app/user/search", 0, "ok", "{\"arr_vo_user\":[]}");
        ((EditText) add.findViewById(R.id.et_user_id_search)).setText("999");
        click(add, R.id.tv_search);
        until(() -> "没有此人，请输入有效好友ID".equals(toast()));
        answers.clear();
        ((EditText) add.findViewById(R.id.et_user_id_search)).setText(friend[0]);
        click(add, R.id.tv_search);
        row(add.findViewById(R.id.rlv_friend_info), 0, false);
        UserInfoActivity info = next(add, UserInfoActivity.class);
        // The profile is opened for the searched uid, passed as user.id.
        assertEquals(friend[0], info.getIntent().getStringExtra("user.id"));
    }

    @Test
    public void friendRequestWithNote() throws Exception {
        String[] friend = user();
        login();
        VerifyFriendActivity verify = open(VerifyFriendActivity.class, new Intent().putExtra("tid", friend[0]));
        // An empty note is refused with a toast.
        click(verify, R.id.btn_comfirm);
        assertEquals("附言不能为空~", toast());
        ((EditText) verify.findViewById(R.id.et_comment)).setText("一起玩");
        click(verify, R.id.btn_comfirm);
        assertTrue(request("app/friend/sendapplyfriend").contains("fid=" + friend[0]));
        until(verify::isFinishing);
        // The friend accepts as themselves (their uhex, fid = my uid, status 1), after which my
        // friend list holds exactly that one user.
        call("app/friend/isagreefriend", "uhex", friend[1], "fid", String.valueOf(me.getUid()), "status", "1");
        assertEquals(1, call("app/friend/friendList", "uhex", me.getUhex()).getAsJsonArray("arr_vo_user").size());
    }

    /** The friend-request policy: the first load asks the server; a switch turned on is sent alone. */
    @Test
    public void friendRequestPolicy() throws Exception {
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.nick_tv) != null);
        FriendSettingActivity setting = open(FriendSettingActivity.class, new Intent());
        // The setting screen asks for my policy by uid on its first load; the server's answer
        // turns needagree on.
        assertTrue(request("app/friend/friendStatus").contains("uid=" + me.getUid()));
        until(() -> ((SwitchButton) setting.findViewById(R.id.tgb_setting_needagree)).isChecked());
        // a refused change puts the switches back on the policy the server keeps
        fail("app/friend/editFriendStatus", 1, "设置失败");
        ((SwitchButton) setting.findViewById(R.id.tgb_setting_allow)).setChecked(true);
        // Turning allow on sends status=1; refuse sends status=3 below.
        assertTrue(request("app/friend/editFriendStatus").contains("status=1"));
        until(() -> "设置失败".equals(toast()));
        assertTrue(((SwitchButton) setting.findViewById(R.id.tgb_setting_needagree)).isChecked());
        assertTrue(!((SwitchButton) setting.findViewById(R.id.tgb_setting_allow)).isChecked());
        answers.clear();
        mark();
        ((SwitchButton) setting.findViewById(R.id.tgb_setting_refuse)).setChecked(true);
        assertTrue(request("app/friend/editFriendStatus").contains("status=3"));
        // the loaded status is not posted back: the refusal is the only edit
        assertTrue(requests.stream().noneMatch(r -> "app/friend/editFriendStatus".equals(r[0])));
        assertTrue(((SwitchButton) setting.findViewById(R.id.tgb_setting_refuse)).isChecked());
        assertTrue(!((SwitchButton) setting.findViewById(R.id.tgb_setting_allow)).isChecked());
    }

    /** The candies a friend request must carry, set in the profile hub; adding a user who asks more than my gold leads to the exchange tab. */
    @Test
    public void friendRequestCandies() throws Exception {
        String[] other = user();
        // The other user asks for 100 candies, set as their status through the server; the add
        // dialog later names that count.
        call("app/friend/editFriendStatus", "uhex", other[1], "status", "100");
        MainActivity main = lobby();
        until(() -> main.findViewById(R.id.m_userinfo_layout) != null);
        click(main, R.id.m_userinfo_layout);
        MineActivity mine = next(main, MineActivity.class);
        click(mine, R.id.mine_friend_add_item);
        click(dialog(), R.id.tv_five);
        // Here the status sent is the candy count: the five option sends status=5, and the app's
        // stored rule becomes 5.
        assertTrue(request("app/friend/editFriendStatus").contains("status=5"));
        until(() -> QuaneNixApplication.getInstance().getFriendRuleCandy() == 5);

        UserInfoActivity.startUserInfo(mine, other[0]);
        UserInfoActivity info = next(mine, UserInfoActivity.class);
        // the button reads "+加好友" from onCreate on: the profile's own line tells it has arrived
        until(() -> ((TextView) info.findViewById(R.id.userinfo_lv_id_tv)).getText().toString().startsWith("ID: " + other[0] + " "));
        assertEquals("+加好友", ((TextView) info.findViewById(R.id.userinfo_addfriend_tv)).getText().toString());
        click(info, R.id.userinfo_addfriend_tv);
        until(() -> dialog().findViewById(R.id.alert_title) != null
                && ((TextView) dialog().findViewById(R.id.alert_title)).getText().toString().contains("100颗糖果"));
        // Two confirms in a row, first on the candy dialog and then on the one that follows, start
        // the store with tab_type 1.
        click(dialog(), R.id.btn_makesure);
        click(dialog(), R.id.btn_makesure);
        assertEquals(1, started(info, WZStoreActivity.class).getIntExtra("tab_type", 0));
    }
}
