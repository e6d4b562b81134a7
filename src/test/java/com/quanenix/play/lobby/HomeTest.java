/*
 * Home screen tests: home() opens MainActivity, finds its GameListFragment and waits until the
 * game list and the header nickname are there. Each test then drives the screen through
 * onGameClick or onMoreClick, or by tapping views, and checks the server request that was sent and
 * the screen that was started. answer sets a server reply before the screen asks for it. homeRow
 * reaches a tile inside the home feed's nested lists by scrolling and laying out both levels.
 */
package com.quanenix.play.lobby;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.ui.activity.ApplyForMoneyActivity;
import com.quanenix.play.ui.activity.ChatGroupActivity;
import com.quanenix.play.ui.activity.FlWebActivity;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.ui.activity.H5GameDetailActivity;
import com.quanenix.play.ui.activity.H5MoreActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.MineActivity;
import com.quanenix.play.ui.activity.RankActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.fragment.GameListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.next;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home list, playing a game, the live section entry. */
public class HomeTest extends LobbyTest {
    /**
     * Set by home(), which every test here calls first.
     */
    MainActivity main;
    GameListFragment home;

    void home() throws Exception {
        main = lobby();
        home = (GameListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GameListFragment).findFirst().get();
        // The header's nick_tv is waited for as well, since the first test reads it at once.
        until(() -> home.getGameList() != null && main.findViewById(R.id.nick_tv) != null);
    }

    /**
     * Returns the first loaded game with that code. get() throws NoSuchElementException when no
     * such game exists.
     */
    GameInfo game(String code) {
        return home.getGameList().stream().filter(g -> code.equals(g.game_code)).findFirst().get();
    }

    @Test
    public void homeLoadsAndHeaderShortcutsOpen() throws Exception {
        home();
        assertEquals(me.getNickname(), ((TextView) main.findViewById(R.id.nick_tv)).getText().toString());
        // ids and screens are parallel arrays: tapping ids[i] must start screens[i].
        int[] ids = {R.id.m_userinfo_layout, R.id.tv_cash_num, R.id.tv_store, R.id.fl_welfare, R.id.tv_rank, R.id.tv_chat, R.id.tv_follower};
        Class<?>[] screens = {MineActivity.class, ApplyForMoneyActivity.class, WZStoreActivity.class, FlWebActivity.class,
                RankActivity.class, ChatGroupActivity.class, FollowerListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            started(main, screens[i].asSubclass(Activity.class));
        }
        click(main, R.id.ll_exchange);
        // The exchange entry opens the store on tab 1. The default of -1 makes a missing extra
        // fail.
        assertEquals(1, started(main, WZStoreActivity.class).getIntExtra("tab_type", -1));
    }

    @Test
    public void freeGameJoinsItsRoom() throws Exception {
        home();
        home.onGameClick(game("nhwc"));
        assertTrue(request("app/room/in").contains("game_code=nhwc"));
        started(main, GameRoomActivity.class);
    }

    /** Offline and "unknow" are dropped; a play_url opens the web view before any other check. */
    @Test
    public void gameClickChecks() throws Exception {
        home();
        GameInfo game = game("nhwc");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline check.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        home.onGameClick(game);
        assertEquals("请检查当前网络", toast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // A non-empty play_url opens WebViewActivity with that url. With the url emptied and the
        // code set to "unknow", no screen starts.
        game.play_url = "http://h5.example/play";
        home.onGameClick(game);
        assertEquals(game.play_url, started(main, WebViewActivity.class).getStringExtra("url"));
        game.play_url = "";
        game.game_code = "unknow";
        home.onGameClick(game);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void lockedGameBoughtThenReloaded() throws Exception {
        home();
        GameInfo game = game("lrs");
        // Locking the game on the client makes the click show the buy dialog rather than join.
        game.is_lock = 1;
        mark();
        home.onGameClick(game);
        click(dialog(), R.id.btn_makesure);
        assertTrue(request("app/index/buyLrs").contains("game_code=lrs"));
        request("app/index/index");
        until(() -> "解锁成功".equals(toast()));
    }

    /** Join errors -1008 and -1007 lead to the store's recharge and exchange tabs. */
    @Test
    public void joinErrorsLeadToStoreTabs() throws Exception {
        home();
        // Each pair is a join error code and the store tab it must lead to: -1008 to tab 0, -1007
        // to tab 1.
        int[][] cases = {{-1008, 0}, {-1007, 1}};
        for (int[] c : cases) {
            answer("app/room/in", c[0], "不足", "{}");
            mark();
            // Kept so the wait can tell the error's new dialog from one already showing.
            android.app.Dialog before = dialog();
            home.onGameClick(game("sswd"));
            request("app/room/in");
            // the answer's own dialog, not one shown before it
            until(() -> dialog() != before && dialog().isShowing() && dialog().findViewById(R.id.btn_makesure) != null);
            click(dialog(), R.id.btn_makesure);
            assertEquals(c[1], started(main, WZStoreActivity.class).getIntExtra("tab_type", -1));
        }
    }

    @Test
    public void h5GamesListDetailAndStart() throws Exception {
        // Both replies are set before home(), so they are in place whenever the H5 screens ask.
        answer("app/index/h5", 0, "ok", "{\"list\":[{\"game_code\":\"g1\",\"name\":\"一\",\"summary\":\"s\"}],\"recent\":[]}");
        answer("app/index/h5Detail", 0, "ok", "{\"game_code\":\"g1\",\"name\":\"一\",\"url\":\"http://h5.example/g1\",\"arr_img\":[]}");
        home();
        home.onMoreClick("精品网游");
        H5MoreActivity more = next(main, H5MoreActivity.class);
        assertTrue(request("app/index/h5").contains("page=1"));
        RecyclerView games = more.findViewById(R.id.rv_game_more);
        RoomsFollowersPairTest.in(games, 0, R.id.rv_game_more);
        mark();
        long t = android.os.SystemClock.uptimeMillis();
        // A drag on the list: down at y 900 at time t, a move to y 700 at t+500, and up at t+1000.
        // This upward pull of 200 px must make the list ask for page 2.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0, 900}, {MotionEvent.ACTION_MOVE, 500, 700}, {MotionEvent.ACTION_UP, 1000, 700}}) {
            games.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 100, e[2], 0));
        }
        later(2000);
        assertTrue(request("app/index/h5").contains("page=2"));
        until(() -> games.getAdapter().getItemCount() == 2);
        SocialTest.row(games, 0, false);
        H5GameDetailActivity detail = next(more, H5GameDetailActivity.class);
        assertTrue(request("app/index/h5Detail").contains("game_code=g1"));
        until(() -> "一".contentEquals(((TextView) detail.findViewById(R.id.tv_game_name)).getText()));
        click(detail, R.id.tv_game_begin);
        assertEquals("http://h5.example/g1", started(detail, WebViewActivity.class).getStringExtra("url"));
    }

    /** The view of a row of the home list, by its type; inside it, the view of a nested list's item. */
    View homeRow(String type, int item, int nested) {
        RecyclerView rows = main.findViewById(R.id.rv_home);
        java.util.List<com.quanenix.play.model.HomeListItem> items =
                ((com.zhy.adapter.recyclerview.MultiItemTypeAdapter<com.quanenix.play.model.HomeListItem>) rows.getAdapter()).getDatas();
        int at = 0;
        while (!type.equals(items.get(at).type)) at++;
        rows.scrollToPosition(at);
        layOut(rows);
        RecyclerView inner = rows.findViewHolderForAdapterPosition(at).itemView.findViewById(nested);
        inner.scrollToPosition(item);
        layOut(inner);
        return inner.findViewHolderForAdapterPosition(item).itemView;
    }

    /** Each game that a room screen plays has its tile, which joins that game's room. */
    @Test
    public void eachRoomGameHasATileThatJoinsIt() throws Exception {
        home();
        java.util.List<String> codes = new java.util.ArrayList<>();
        for (GameInfo g : home.getGameList()) codes.add(g.game_code);
        // Each of these codes must appear in the loaded home game list.
        for (String code : new String[]{"sswd", "cyjl", "cyjl2", "nhwc", "zjn", "zjn2", "dz", "dz2", "mission", "mission2", "guess", "dsq"}) {
            assertTrue(code, codes.contains(code));
        }
        // zjn2's index in the full game list is used as its position in the small_game row's
        // nested list, so the test relies on that row keeping the list's order.
        int at = codes.indexOf("zjn2");
        View tile = homeRow("small_game", at, R.id.rlv);
        assertEquals("炸金牛钻石场", ((TextView) tile.findViewById(R.id.name_tv)).getText().toString());
        click(tile.findViewById(R.id.item_gamelist_layout));
        later(500); // the tile's press animation, then the join
        assertTrue(request("app/room/in").contains("game_code=zjn2"));
        started(main, GameRoomActivity.class);
    }

    /** The lobby's live section shows the live servers' anchors; one opens as this user's live account. */
    @Test
    public void liveSectionShowsAnchorsAndLogsInAsTheUser() throws Exception {
        home();
        View anchor = homeRow("live", 0, R.id.rlv_live);
        assertEquals("主播01", ((TextView) anchor.findViewById(R.id.tv_name)).getText().toString());
        click(anchor.findViewById(R.id.view));
        // The anchor tap must start the live room for user 10001. The account saved for the live
        // side must be the wx_tok from this user's index reply.
        Intent room = StandIns.awaitStarted();
        assertEquals("10001", ((com.sylera.ishow.main.home.bean.HomeAnchor) room.getParcelableExtra("homeanchor")).user_id);
        String account = com.sylera.ishow.uitls.PreferenceUtils.getString("wx_exit_save_account");
        assertEquals(call("app/index/index", "uhex", me.getUhex()).get("wx_tok").getAsString(), account);
    }

    /** After the app's start, Settings' about page opens the config's address; the question form shows its first category. */
    @Test
    public void aboutPageAndQuestionCategoryFromTheConfig() throws Exception {
        home();
        com.google.gson.JsonObject config = call("app/index/config");
        // SettingActivity is built directly; its about item must open the about_url from the
        // config reply.
        com.quanenix.play.ui.activity.SettingActivity set = org.robolectric.Robolectric.buildActivity(com.quanenix.play.ui.activity.SettingActivity.class).setup().get();
        click(set, R.id.mine_about_item);
        WebViewActivity about = next(set, WebViewActivity.class);
        assertEquals(config.get("about_url").getAsString(), about.getIntent().getStringExtra("url"));
        com.quanenix.play.ui.activity.SubmitQuestionActivity question =
                org.robolectric.Robolectric.buildActivity(com.quanenix.play.ui.activity.SubmitQuestionActivity.class).setup().get();
        // The question form's category view must show the first entry of mission_config.
        assertEquals(config.getAsJsonArray("mission_config").get(0).getAsString(), ((TextView) question.findViewById(R.id.tv_category)).getText().toString());
    }

    /** The lobby's update check, its client info as the app sends it, is answered. */
    @Test
    public void updateCheckAnswered() throws Exception {
        home();
        // The version info must arrive, and in this setup its show_update value is 0.
        until(() -> com.quanenix.play.app.QuaneNixApplication.getInstance().getVersion() != null);
        assertEquals(0, com.quanenix.play.app.QuaneNixApplication.getInstance().getVersion().show_update);
    }

    @Test
    public void liveSectionEntry() throws Exception {
        home();
        // The 娱乐连线 more-link starts the live module's main screen.
        home.onMoreClick("娱乐连线");
        started(main, com.sylera.ishow.main.home.activity.MainActivity.class);
    }
}
