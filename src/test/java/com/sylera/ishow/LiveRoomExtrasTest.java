package com.sylera.ishow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.sylera.ishow.main.find.activity.NewWebActivity;
import com.sylera.ishow.main.live.activity.ActActivity;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.bean.ActivityBean;
import com.sylera.ishow.main.live.bean.RankTypeBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.fragment.FanRankFragment;
import com.sylera.ishow.main.live.fragment.GuardFragment;
import com.sylera.ishow.main.live.fragment.LiveOperateFragment;
import com.sylera.ishow.main.live.fragment.VideoRecordFragment;
import com.sylera.ishow.main.live.request.SendGiftRequest;
import com.sylera.ishow.main.mine.activity.MineBillActivity;
import com.sylera.ishow.main.mine.activity.PersonalExchangeActivity;
import com.sylera.ishow.main.mine.adapter.FragmentListAdapter;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.view.AnchorInfoCardDialog;
import com.sylera.ishow.view.DragVideoView;
import com.sylera.ishow.view.SharePopup;
import com.sylera.ishow.view.camera.CameraPreview;
import com.quanenix.play.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More of the live module (ranks, guards, sunshine, room pages, leaving, going live, bill, web calls) through its screens. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomExtrasTest {
    private LiveStandins servers;
    private ActivityController<LiveRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        servers = new LiveStandins();
        LiveStandins.boot("extras-user");
    }

    @After
    public void tearDown() throws Exception {
        if (room != null) room.pause().stop().destroy();
        servers.stop();
    }

    private View openRoom(String mode) throws Exception {
        room = servers.openRoom(mode);
        View root = room.get().getWindow().getDecorView();
        // The room info reaches the controls only once their page is laid out (a join answered
        // before then is dropped, as in the app): join once more, as the room does on 1061.
        EventUtil.postEvent(Event.obtainEvent(1061));
        until(() -> "主播01".contentEquals(((TextView) root.findViewById(R.id.tv_nickname_live)).getText()));
        return root;
    }

    private static RecyclerView laidOut(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return (RecyclerView) list;
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The fans ranking lists the gift given (from the bag); the viewers list me; a guard bought shows in the guard list and takes its beans. */
    /** Two of gift 1001 sent to the user 10001 in the room of this user, with this send flag; its answer waited for. */
    private static void give(String roomUserId, String sendFlag) {
        final boolean[] given = {false};
        new SendGiftRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                given[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, roomUserId, "10001", "1001", "2", "0", sendFlag).send();
        until(() -> given[0]);
    }

    @Test
    public void fansViewersAndGuards() throws Exception {
        View root = openRoom("view");
        give("801", "1");
        LiveStandins.click(root.findViewById(R.id.iv_fans_rank_live));
        until(() -> root.findViewById(R.id.item_fans_rank) != null
                && ((RecyclerView) root.findViewById(R.id.item_fans_rank)).getAdapter().getItemCount() == 1);

        LiveStandins.click(root.findViewById(R.id.iv_viewer_list));
        until(() -> root.findViewById(R.id.refresh_load_recycler) != null
                && ((RecyclerView) root.findViewById(R.id.refresh_load_recycler)).getAdapter().getItemCount() >= 1);

        // The viewer panel has one page (viewers); no screen opens the guard page, so it is put where the panels go.
        GuardFragment guards = new GuardFragment();
        Bundle args = new Bundle();
        args.putString("roomId", "801");
        guards.setArguments(args);
        controls().getChildFragmentManager().beginTransaction().add(R.id.root, guards).commitNow();
        LiveStandins.click(guards.getView().findViewById(R.id.buy_guard));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.buy_god_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_buy_ok).performClick();
        servers.await(1007, "\"id\":\"188\"");
        until(() -> "700".equals(AppSession.getInstance().getUserInfo().getDou()));
        guards.reload();
        until(() -> ((RecyclerView) guards.getView().findViewById(R.id.refresh_load_recycler)).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, guards.getView().findViewById(R.id.guard_empty).getVisibility());
    }

    private LiveOperateFragment controls() {
        for (Fragment f : room.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveOperateFragment) return (LiveOperateFragment) f;
        }
        throw new AssertionError("no room controls");
    }

    /** With no sunshine a send is refused; one sent leaves the count the server gives; a full ring accrues one more. */
    @Test
    public void sunshineSendAndAccrue() throws Exception {
        View root = openRoom("view");
        LiveStandins.click(root.findViewById(R.id.iv_sunshine));
        until(() -> "小阳光数量不足".equals(toast()));
        servers.live.addSunflowers(AppSession.getInstance().getUserInfo().getUser_id(), 3);
        LiveStandins.click(root.findViewById(R.id.iv_sunshine));
        until(() -> "2".contentEquals(((TextView) root.findViewById(R.id.tv_sun_num)).getText()));
        // The ring ticks once a second (interval 120 from the join); tick 121 asks for the accrued sunshine.
        for (int i = 0; i <= 120; i++) controls().getHandler().sendEmptyMessage(101);
        until(() -> "满2分钟，小阳光数量增加了".equals(toast()));
    }

    /** The anchor card; the virtual store page with the room; the room's activity page; the share choices. */
    @Test
    public void storeActivityShareAndCard() throws Exception {
        View root = openRoom("view");
        LiveStandins.click(root.findViewById(R.id.civ_head_live));
        assertEquals(AnchorInfoCardDialog.class, ShadowDialog.getLatestDialog().getClass());

        LiveStandins.click(root.findViewById(R.id.iv_operate_setting));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LiveStandins.click(menu.findViewById(R.id.tv_shop));
        Intent store = shadowOf(room.get()).getNextStartedActivity();
        assertEquals("room_user_id=801", store.getStringExtra("query"));
        Robolectric.buildActivity(NewWebActivity.class, store).setup().get();

        ActivityBean act = new ActivityBean();
        act.setIcon("http://127.0.0.1/icon.png");
        act.setWebview("http://127.0.0.1/act");
        act.setX("0.1");
        act.setY("0.1");
        act.setWidth("0.8");
        act.setHeight("0.8");
        EventUtil.postEvent(Event.obtainEvent(1040, act));
        LiveStandins.click(root.findViewById(R.id.iv_act));
        Intent page = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(ActActivity.class.getName(), page.getComponent().getClassName());
        ActActivity actPage = Robolectric.buildActivity(ActActivity.class, page).setup().get();
        // the close button sits at the page's top right corner, on the screen
        ViewGroup.MarginLayoutParams close = (ViewGroup.MarginLayoutParams) actPage.findViewById(R.id.iv_close).getLayoutParams();
        int screenWidth = actPage.getResources().getDisplayMetrics().widthPixels;
        assertTrue(close.leftMargin > screenWidth / 2 && close.leftMargin < screenWidth && close.topMargin >= 0);

        LiveStandins.click(root.findViewById(R.id.iv_operate_setting));
        LiveStandins.click(menu.findViewById(R.id.tv_share));
        assertEquals(SharePopup.class, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getClass());
    }

    /** The room shared to each target the sheet shows (WeChat moments, friends) reaches WeChat with its title and link; the answer is shown. */
    @Test
    public void shareRoomToWeChat() throws Exception {
        View root = openRoom("view");
        int[][] targets = {{R.id.wechat_timeline, SendMessageToWX.Req.WXSceneTimeline}, {R.id.share_friends, SendMessageToWX.Req.WXSceneSession}};
        for (int[] target : targets) {
            LiveStandins.click(root.findViewById(R.id.iv_operate_setting));
            LiveStandins.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share));
            View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            WXAPIFactory.lastReq = null;
            LiveStandins.click(sheet.findViewById(target[0]));
            SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
            assertEquals(target[1], req.scene);
            assertEquals("主播01的直播", req.message.title);
            assertEquals("http://127.0.0.1/share?room=801", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            Intent[] answer = new Intent[1];
            until(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && WXEntryActivity.class.getName().equals(answer[0].getComponent().getClassName()));
            ShadowToast.reset();
            Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup();
            assertEquals("微信分享成功", toast());
        }
        // With no share config in the session nor cached, the room is shared all the same, with no link.
        AppSession.getInstance().setShareConfig(null);
        PreferenceUtils.putString("wx_share_config", "");
        LiveStandins.click(root.findViewById(R.id.iv_operate_setting));
        LiveStandins.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share));
        LiveStandins.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_friends));
        assertEquals("", ((WXWebpageObject) ((SendMessageToWX.Req) WXAPIFactory.lastReq).message.mediaObject).webpageUrl);
    }

    /** A viewer leaves at once. */
    @Test
    public void viewerLeaves() throws Exception {
        View root = openRoom("view");
        LiveStandins.click(root.findViewById(R.id.iv_quit_live));
        until(() -> room.get().isFinishing());
    }

    /** The small video window that stays on leaving, dragged and let go, goes to the nearer edge and keeps its place; only a tap opens the room. */
    @Test
    public void smallVideoWindowDragged() {
        DragVideoView window = new DragVideoView(RuntimeEnvironment.getApplication());
        boolean[] tapped = {false};
        window.setOnFloatViewClickListener(new DragVideoView.FloatViewListener() {
            @Override public void onViewTap() { tapped[0] = true; }
            @Override public void onCloseClick() { }
        });
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        windows.addView(window, AppSession.getInstance().getLayoutParams());
        // The finger goes from (60, 200) to (120, 200); it holds the window at (20, 20), again at the release once the window has followed.
        for (float[] at : new float[][]{{MotionEvent.ACTION_DOWN, 60, 20}, {MotionEvent.ACTION_MOVE, 120, 80}, {MotionEvent.ACTION_UP, 120, 20}}) {
            MotionEvent touch = MotionEvent.obtain(0, 0, (int) at[0], at[1], 200, 0);
            touch.offsetLocation(at[2] - at[1], 20 - 200);
            window.onTouch(window, touch);
        }
        assertTrue(!tapped[0]);
        assertEquals(180, PreferenceUtils.getInt("wx_pos_y"));
        windows.removeView(window);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Go live (init, publish address, start after the countdown); as the broadcaster, confirm and stop. */
    @Test
    public void goLiveAndStop() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        LiveRoomActivity.start(RuntimeEnvironment.getApplication(), null, "live");
        room = Robolectric.buildActivity(LiveRoomActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        View root = room.get().getWindow().getDecorView();
        until(() -> root.findViewById(R.id.bg_begin_live) != null);
        // The device's camera surface appears (the preview then configures the publisher).
        SurfaceView preview = find(root, CameraPreview.class);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) {
            cb.surfaceCreated(holder);
            cb.surfaceChanged(holder, 0, 360, 640);
        }
        LiveStandins.click(root.findViewById(R.id.bg_begin_live));
        VideoRecordFragment record = null;
        for (Fragment f : room.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoRecordFragment) record = (VideoRecordFragment) f;
        }
        final VideoRecordFragment publisher = record;
        until(200, publisher::isLive);
        servers.await(1007, "\"type\":\"join\"");

        LiveStandins.click(root.findViewById(R.id.iv_quit_live));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_makesure).performClick();
        until(() -> root.findViewById(R.id.fl_over_video) != null && ((ViewGroup) root.findViewById(R.id.fl_over_video)).getChildCount() > 0);
    }

    private View userMenu(String id) {
        UserOptInfo viewer = new UserOptInfo();
        viewer.setId(id);
        viewer.setNickname("观众");
        EventUtil.postEvent(Event.obtainEvent(1030, viewer));
        return laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** Set and remove admin (kick: LiveJobsTest); mute after confirming, told by the socket, and unmute. */
    @Test
    public void adminAndMute() throws Exception {
        openRoom("view");
        RecyclerView options = (RecyclerView) userMenu("20009");
        LiveStandins.click(options.getChildAt(4).findViewById(R.id.ll_root));
        until(() -> "设置管理成功".equals(toast()));
        LiveStandins.click(options.getChildAt(5).findViewById(R.id.ll_root));
        until(() -> "取消管理成功".equals(toast()));
        LiveStandins.click(options.getChildAt(6).findViewById(R.id.ll_root));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_makesure).performClick();
        servers.await(1007, "\"id\":\"45\"");
        LiveStandins.click(options.getChildAt(7).findViewById(R.id.ll_root));
        until(() -> "解除禁言成功".equals(toast()));
    }

    /** The guess-word choice goes to the room's draw game; its notices from the socket show in the chat. */
    @Test
    public void guessWordGame() throws Exception {
        View root = openRoom("view");
        LiveStandins.click(root.findViewById(R.id.iv_operate_setting));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LiveStandins.click(menu.findViewById(R.id.tv_guess));
        Dialog guess = ShadowDialog.getLatestDialog();
        LiveStandins.click(guess.findViewById(R.id.tv_guess_select));
        LiveStandins.click(guess.findViewById(R.id.tv_guess_support));
        until(() -> !guess.isShowing() && "成功".equals(toast()));

        JsonObject notice = new JsonObject();
        notice.addProperty("id", "131");
        notice.addProperty("message", java.net.URLEncoder.encode("<%nick%>猜中了", "UTF-8"));
        notice.addProperty("nick", "观众");
        JsonObject packet = new JsonObject();
        packet.add("chatdo", notice);
        servers.push("10001", "action", packet);
        servers.await(1009, "观众猜中了");
        // A name that the text holds twice shows twice, in a notice and in a marquee.
        notice.addProperty("message", java.net.URLEncoder.encode("<%nick%>赢了<%nick%>", "UTF-8"));
        servers.push("10001", "action", packet);
        servers.await(1009, "观众赢了观众");
        notice.addProperty("id", "1815");
        notice.addProperty("msg", notice.get("message").getAsString());
        servers.push("10001", "sysnotice", packet);
        servers.await(1009, "观众赢了观众");
    }

    /** My bill lists the sent gift and its beans spent (recharge and consume pages at 2 and 3). */
    @Test
    public void myBill() throws Exception {
        give("10001", "-1");

        MineBillActivity bill = Robolectric.buildActivity(MineBillActivity.class,
                MineBillActivity.createIntent(RuntimeEnvironment.getApplication(), "0")).setup().get();
        
        ViewPager pages = bill.findViewById(R.id.mine_bill_view_pager);
        assertEquals(4, pages.getAdapter().getCount());
        // Sent gifts (page 1: a title row and the gift), beans spent (page 3).
        for (int[] pageRows : new int[][]{{1, 2}, {3, 1}}) {
            int page = pageRows[0];
            pages.setCurrentItem(page);
            until(() -> {
                View list = ((FragmentListAdapter) pages.getAdapter()).getItem(page).getView();
                return list != null && ((RecyclerView) list.findViewById(R.id.refresh_load_recycler)).getAdapter().getItemCount() == pageRows[1];
            });
        }
        LiveStandins.click(bill.findViewById(R.id.id_title_fun_txt));
        assertEquals(PersonalExchangeActivity.class.getName(),
                shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
    }

    /** The download icon opens the market and reports the tap; a page's cmd/<method> calls reach the page's methods. */
    @Test
    public void downloadIconAndWebCalls() throws Exception {
        View root = openRoom("view");
        LiveStandins.click(root.findViewById(R.id.ivSolnotorDownload));
        assertEquals("com.sylera.ishow",
                shadowOf(room.get()).getNextStartedActivity().getData().getQueryParameter("pkgname"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebActivity.class);
        intent.putExtra("url", "http://127.0.0.1/page");
        NewWebActivity web = Robolectric.buildActivity(NewWebActivity.class, intent).setup().get();
        
        WebView inner = find(web.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(inner).getWebViewClient();
        client.shouldOverrideUrlLoading(inner, "http://127.0.0.1/cmd/alert?x=" + android.net.Uri.encode("{\"msg\":\"你好\"}"));
        assertEquals("你好", toast());
        client.shouldOverrideUrlLoading(inner, "http://127.0.0.1/cmd/gotoRoom?x=" + android.net.Uri.encode("{\"room_user_id\":\"10002\"}"));
        assertEquals(LiveRoomActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // A box ticked and then unticked is not among those chosen.
        client.shouldOverrideUrlLoading(inner, "http://127.0.0.1/cmd/checkbox?x=" + android.net.Uri.encode(
                "{\"jsFunc\":\"f('result')\",\"items\":[{\"id\":\"1\",\"text\":\"一\"},{\"id\":\"2\",\"text\":\"二\"}]}"));
        AlertDialog boxes = ShadowAlertDialog.getLatestAlertDialog();
        for (int item : new int[]{0, 1, 0}) shadowOf(boxes).clickOnItem(item);
        LiveStandins.click(boxes.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("javascript:f('2')", shadowOf(inner).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(inner, "http://127.0.0.1/cmd/close?x=1");
        assertEquals(true, web.isFinishing());
    }

    /** Rules of the fans ranking and the sunshine: an offline room's fans ranking leaves out this show's tab; the sunshine count shows 99+ above 99. */
    @Test
    public void offlineRankTabsAndSunshineCount() throws Exception {
        ArrayList<RankTypeBean> types = new ArrayList<>();
        for (String name : new String[]{"本场粉丝", "本周"}) {
            RankTypeBean t = new RankTypeBean();
            t.setName(name);
            t.setType(name.length() == 4 ? "1" : "2");
            types.add(t);
        }
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        
        for (boolean online : new boolean[]{false, true}) {
            Fragment ranks = FanRankFragment.newInstance("801", types, online);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ranks).commitNow();
            assertEquals(online ? 2 : 1, ((ViewPager) ranks.getView().findViewById(R.id.fan_view_pager)).getAdapter().getCount());
            host.getSupportFragmentManager().beginTransaction().remove(ranks).commitNow();
        }

        View root = openRoom("view");
        controls().showTimeAndCount(100, 0);
        assertEquals("99+", ((TextView) root.findViewById(R.id.tv_sun_num)).getText().toString());
    }
}
