package com.sylera.ishow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylera.ishow.main.boot.activity.StartActivity;
import com.sylera.ishow.main.home.activity.HistoryActivity;
import com.sylera.ishow.main.home.activity.RecommendActivity;
import com.sylera.ishow.main.home.activity.SearchActivity;
import com.sylera.ishow.main.home.fragment.HotFragment;
import com.sylera.ishow.main.home.fragment.RecommendFragment;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.bean.LiveInitBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyBean;
import com.sylera.ishow.main.live.fragment.VideoRecordFragment;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.mine.activity.ExchangeRecordActivity;
import com.sylera.ishow.main.mine.activity.PersonalExchangeActivity;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live module's jobs through its own screens, from the session the app's start sets up. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private LiveStandins servers;

    @Before
    public void setUp() throws Exception {
        servers = new LiveStandins();
    }

    @After
    public void tearDown() throws Exception {
        servers.stop();
    }

    private void boot() {
        LiveStandins.boot("job-user");
    }

    /**
     * Boot (login, init, gift config) fills the session; more recommendations list
     * anchors page by page; a search finds one and opens its room. (The module's home, HomeFragment, stops at
     * its stripped tab colours, Color.parseColor(""), so the hot list is not reached from it.)
     */
    @Test
    public void bootRecommendAndSearch() throws Exception {
        boot();
        assertEquals("http://[HOST]/live/[TOKEN].flv", PreferenceUtils.getString("wx_rtmp"));
        assertEquals(4, AppSession.getInstance().getPayOptions().size());

        RecommendActivity.start(RuntimeEnvironment.getApplication());
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, more).setup().get();
        RecyclerView list = recommend.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() == 10);
        ((RecommendFragment) recommend.getSupportFragmentManager().getFragments().get(0)).onLoadMore();
        until(() -> list.getAdapter().getItemCount() == 20);
        // Hidden and shown again, the list reloads from its first page and the spinner stops.
        android.support.v4.app.Fragment shown = recommend.getSupportFragmentManager().getFragments().get(0);
        recommend.getSupportFragmentManager().beginTransaction().hide(shown).commitNow();
        recommend.getSupportFragmentManager().beginTransaction().show(shown).commitNow();
        android.support.v4.widget.SwipeRefreshLayout spinner = recommend.findViewById(R.id.refresh_layout);
        until(() -> !spinner.isRefreshing() && list.getAdapter().getItemCount() == 10);

        Intent room = search("主播02");
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
    }

    /** Searches the anchor by name and taps the one result; the screen that the tap starts. */
    private static Intent search(String name) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ((EditText) bar.getChildAt(0)).setText(name);
        bar.getChildAt(1).performClick();
        RecyclerView results = (RecyclerView) root.getChildAt(1);
        until(() -> results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        results.getChildAt(0).findViewById(R.id.rl_root).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    /** A room whose stream comes through the address list plays from the next address when the first is down. */
    @Test
    public void streamPlaysFromTheNextAddressWhenTheFirstIsDown() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, search("主播04")).setup();
        View loading = room.get().getWindow().getDecorView().findViewById(R.id.view_load);
        assertEquals(View.VISIBLE, loading.getVisibility());
        until(() -> loading.getVisibility() != View.VISIBLE); // the player retries every 3 s
        assertTrue(AppSession.getInstance().getPanel() != null); // the room keeps the player once it plays
        room.pause().stop().destroy();
    }

    /** The hot list (its home's tabs stop at stripped colours) shows its rows: the recommend row with its banner, the tag row, the anchors' rows. */
    @Test
    public void hotList() throws Exception {
        boot();
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HotFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.home_rv);
        until(() -> list.getAdapter().getItemCount() == 7);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals(7, list.getChildCount());
        assertTrue(((RecyclerView) list.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter() != null);
        // A second holder of the recommend row gets its own banner set up.
        RecyclerView.Adapter rows = list.getAdapter();
        RecyclerView.ViewHolder again = rows.createViewHolder(list, rows.getItemViewType(0));
        rows.bindViewHolder(again, 0);
        assertTrue(((RecyclerView) again.itemView.findViewById(R.id.recyclerView)).getAdapter() != null);
    }

    /** Follow the anchor; from a viewer's user menu, kick after confirming, and the kick comes back from the socket. */
    @Test
    public void followAndKickInRoom() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = servers.openRoom("view");
        View root = room.get().getWindow().getDecorView();
        LiveStandins.click(root.findViewById(R.id.ll_concern));
        until(() -> "关注成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        UserOptInfo viewer = new UserOptInfo();
        viewer.setId("20009");
        viewer.setNickname("观众");
        EventUtil.postEvent(Event.obtainEvent(1030, viewer));
        RecyclerView options = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.measure(0, 0);
        options.layout(0, 0, 480, 800);
        LiveStandins.click(options.getChildAt(3).findViewById(R.id.ll_root));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_makesure).performClick();
        assertEquals("20009", ((UserOptInfo) servers.await(1027, null)).getId());
        room.pause().stop().destroy();
    }

    /** An empty line is refused; a public line goes out on the socket and comes back into the room's chat. */
    @Test
    public void chatInRoom() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = servers.openRoom("view");
        View root = room.get().getWindow().getDecorView();
        LiveStandins.click(root.findViewById(R.id.iv_chat));
        root.findViewById(R.id.input_send_btn).performClick();
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) root.findViewById(R.id.et_chat_info)).setText("[`nosuch`]");
        ((EditText) root.findViewById(R.id.et_chat_info)).setText("hello");
        root.findViewById(R.id.input_send_btn).performClick();
        servers.await(1008, "：hello");
        room.pause().stop().destroy();
    }

    /** Whisper to a user chosen from the user menu; the line comes back as a private message. */
    @Test
    public void privateChatInRoom() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = servers.openRoom("view");
        View root = room.get().getWindow().getDecorView();
        UserOptInfo user = new UserOptInfo();
        user.setId("10002");
        user.setNickname("主播02");
        EventUtil.postEvent(Event.obtainEvent(1030, user));
        RecyclerView options = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        options.measure(0, 0);
        options.layout(0, 0, 480, 800);
        LiveStandins.click(options.getChildAt(2).findViewById(R.id.ll_root));
        ((EditText) root.findViewById(R.id.et_chat_info)).setText("psst");
        root.findViewById(R.id.input_send_btn).performClick();
        servers.await(1047, "你对主播02说:psst");
        room.pause().stop().destroy();
    }

    /** A red packet sent (its beans taken) is announced on the socket, grabbed from its card, and the grab announced. */
    @Test
    public void redPacketSendAndGrab() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = servers.openRoom("view");
        LuckyMoneyBean packet = new LuckyMoneyBean();
        packet.setLuckyNum(1);
        packet.setLuckyValue(200);
        servers.mark();
        EventUtil.postEvent(Event.obtainEvent(1052, packet));
        servers.await(1017, null);
        View decor = room.get().getWindow().getDecorView();
        until(() -> decor.findViewById(R.id.chk_rob) != null);
        LiveStandins.click(decor.findViewById(R.id.chk_rob));
        servers.await(1009, "抢到了200豆的红包");
        room.pause().stop().destroy();
    }

    /** The charge options make an order that goes to the app through the room launcher; once paid, the app's refresh updates the balance. */
    @Test
    public void rechargeThroughRoomLauncher() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = servers.openRoom("view");
        final String[] order = {null};
        AppSession.getInstance().setRoomLauncher((context, data) -> order[0] = data);
        LiveStandins.click(room.get().getWindow().getDecorView().findViewById(R.id.iv_gift_pop));
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LiveStandins.click(gifts.findViewById(R.id.gift_mine_charge));
        LiveStandins.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay1));
        until(() -> order[0] != null);
        org.json.JSONObject pay = new org.json.JSONObject(order[0]);
        assertEquals("600", pay.getString("wanzi"));

        servers.live.payOrder(pay.getString("order_id"), AppSession.getInstance().getUserInfo().getUser_id());
        AppSession.getInstance().notifyRoomRefresh();
        until(() -> "1600".equals(AppSession.getInstance().getUserInfo().getDou()));
        room.pause().stop().destroy();
    }

    /** Personal exchange refuses more than this month's income, exchanges an allowed amount and shows the new balance. */
    @Test
    public void personalExchange() throws Exception {
        boot();
        PersonalExchangeActivity exchange = Robolectric.buildActivity(PersonalExchangeActivity.class).setup().get();
        TextView balance = exchange.findViewById(R.id.tv_balance);
        until(() -> balance.getText().toString().contains("1000"));
        exchange.onAmountSelected("500");
        LiveStandins.click(exchange.findViewById(R.id.tv_exchange));
        assertEquals("您可兑换的豆不足", ShadowToast.getTextOfLatestToast());
        exchange.onAmountSelected("50");
        LiveStandins.click(exchange.findViewById(R.id.tv_exchange));
        until(() -> balance.getText().toString().contains("1050"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // The records list the exchange (and the totals row); a month with none lists nothing.
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_exchange_record);
        until(() -> list.getAdapter().getItemCount() == 2);
        records.onDateSelected("2000-01");
        until(() -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Going live gets the publish address from LiveInit and, from the settings' start button
     * after the countdown, tries to publish; with no camera preview under Robolectric the start fails and says so.
     */
    @Test
    public void goLive() throws Exception {
        boot();
        LiveRoomActivity.start(RuntimeEnvironment.getApplication(), null, "live");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LiveRoomActivity> room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        View root = room.get().getWindow().getDecorView();
        until(() -> root.findViewById(R.id.bg_begin_live) != null);
        LiveStandins.click(root.findViewById(R.id.bg_begin_live));
        VideoRecordFragment publisher = null;
        for (android.support.v4.app.Fragment f : room.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoRecordFragment) publisher = (VideoRecordFragment) f;
        }
        final VideoRecordFragment live = publisher;
        until(1000, () -> "开播失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("rtmp://127.0.0.1/live/t" + AppSession.getInstance().getUserInfo().getUser_id(), live.getStreamUrl());
        // An init whose publish address list cannot be fetched ends the start with a message.
        LiveInitBean dn = new LiveInitBean();
        dn.setIpm("dnpush");
        dn.setIpm_url("http://127.0.0.1:1/dn");
        room.get().setLiveInit(dn);
        until(() -> ShadowDialog.getLatestDialog() != null
                && "服务器无响应,请检查当前网络".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText()));
        room.pause().stop().destroy();
    }

    /** Back on the start screen before its splash: once it is gone, its delayed splash and countdown open nothing. */
    @Test
    public void startScreenLeftEarlyOpensNothing() throws Exception {
        boot();
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        start.get().onBackPressed();
        start.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A room joined, its chat socket opened, the room in the watch history; the live's end comes from the socket. */
    @Test
    public void watchRoomUntilLiveEnds() throws Exception {
        boot();
        ActivityController<LiveRoomActivity> room = servers.openRoom("view");

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView watched = (RecyclerView) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
        until(() -> watched.getAdapter().getItemCount() == 1);

        servers.push("10001", "action", "{\"chatdo\":{\"id\":\"28\",\"msg\":\"\"}}");
        servers.await(1025, null);
        assertTrue(!room.get().isFinishing());
        room.pause().stop().destroy();
    }
}
