package com.sylera.ishow;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylera.ishow.main.boot.bean.LoginInfo;
import com.sylera.ishow.main.boot.request.LoginRequest;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.request.SearchRequest;
import com.sylera.ishow.main.live.bean.LuckyMoneyBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.main.live.bean.SocketBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.request.DouRequest;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.model.Gift;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.ChatMessageDispatcher;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.view.GiftPopupWindow;
import com.sylera.ishow.view.LuckyMoneyPpw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live module's rules: the signed request and its envelope, the room socket, the gift and red-packet checks. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {
    /**
     * A new instance per test, so each test gets its own ports, event list and mark.
     */
    private LiveStandins servers;

    @Before
    public void setUp() throws Exception {
        servers = new LiveStandins();
    }

    @After
    public void tearDown() throws Exception {
        // Besides stopping the servers, this disconnects the room socket, drops screens still
        // registered on EventBus and clears the server property, so nothing carries into the next
        // test.
        servers.stop();
    }

    /**
     * Records whichever callback arrives; done() is the condition that until polls.
     */
    static class Answer<T> implements ResponseListener<T> {
        ApiResponse<T> ok;
        int code;
        String info;

        @Override
        public void onSuccess(ApiResponse<T> response) {
            ok = response;
        }

        @Override
        public void onError(int code, String info) {
            this.code = code;
            this.info = info;
        }

        boolean done() {
            // Done once a success response is stored or an error carries non-null info; an onError
            // with null info leaves it waiting.
            return ok != null || info != null;
        }
    }

    static void login(String token) throws Exception {
        Answer<LoginInfo> login = new Answer<>();
        new LoginRequest(login).executeWithParams(token);
        until(login::done);
        // If the login failed, ok is null and this throws, failing the calling test.
        LoginInfo info = login.ok.getData();
        LoginUtil.saveLoginInfo(info.getUser_hex(), info.getUser_id(), info.getAccount());
    }

    /** The signed form is accepted (code 1 reaches onSuccess with the parsed data); any other code reaches onError with the server's info. */
    @Test
    public void signedRequestAndEnvelope() throws Exception {
        Answer<List<HomeAnchor>> search = new Answer<>();
        new SearchRequest(search).executeWithParams("主播02");
        until(search::done);
        assertEquals("主播02", search.ok.getData().get(0).nickname);

        Answer<String> dou = new Answer<>();
        // No login is done in this test; the expected result is error code -1003 delivered to
        // onError together with the server's info text.
        new DouRequest(dou).send();
        until(dou::done);
        assertEquals(-1003, dou.code);
        assertEquals("请先登录", dou.info);
    }

    /** Length-prefixed frames in, JSON lines out; each frame is dispatched by its type, chatno codes become a toast text. */
    @Test
    public void roomSocketFramingAndDispatch() throws Exception {
        SocketBean sok = new SocketBean();
        sok.h = "example.invalid";
        sok.p = String.valueOf(servers.live.chatPort());
        ChatSocketManager.getInstance().connect("10001", "20001", Collections.singletonList(sok), "k",
                RuntimeEnvironment.getApplication());
        // The join line the client writes shows up as an event coded 1007 whose payload contains
        // the join JSON.
        servers.await(1007, "\"type\":\"join\"");

        ChatSocketManager.getInstance().sendChatMessage(RuntimeEnvironment.getApplication(), "hello", "", true, "0");
        servers.await(1007, "\"chatmsg\":\"hello\"");

        // push marks first, so the await that follows only matches the frame received after it.
        servers.push("10001", "action", "{\"chatdo\":{\"id\":\"21\"}}");
        // The received payload is handed to the dispatcher by hand, and the event coded 1033 it
        // posts is awaited with no text filter.
        ChatMessageDispatcher.dispatchMessage(servers.await(1007, "\"id\":\"21\""), RuntimeEnvironment.getApplication(), "10001");
        servers.await(1033, null);

        // The message is a URL-encoded template with two <%n%> placeholders; both take n, so "甲"
        // twice gives the awaited "甲送给甲".
        servers.push("10001", "notice", "{\"chatdo\":{\"id\":\"1814\",\"n\":\"甲\",\"msg\":\""
                + java.net.URLEncoder.encode("<%n%>送给<%n%>", "UTF-8") + "\"}}");
        ChatMessageDispatcher.dispatchMessage(servers.await(1007, "1814"), RuntimeEnvironment.getApplication(), "10001");
        servers.await(1009, "甲送给甲");

        // A chatno of -1001 must turn into an event coded 1024 carrying the mute text.
        servers.push("10001", "send", "{\"chatno\":-1001}");
        ChatMessageDispatcher.dispatchMessage(servers.await(1007, "-1001"), RuntimeEnvironment.getApplication(), "10001");
        servers.await(1024, "您已经被禁言");
    }

    /** Nothing selected, a single-only gift sent ten at a time and a VIP gift are refused; a gift sent updates the balance. */
    @Test
    public void giftChecksAndSend() throws Exception {
        login("gift-user");
        GiftPopupWindow popup = giftPopup("10");
        View send = popup.getContentView().findViewById(R.id.gift_mine_send);

        // selectedGift is static, so each case sets it before its click and the value outlives the
        // test.
        GiftPopupWindow.selectedGift = null;
        LiveStandins.click(send);
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());

        // With number "10" chosen, a gift whose mult is "0" is refused with the one-at-a-time
        // toast.
        GiftPopupWindow.selectedGift = gift("1003", "0", false);
        LiveStandins.click(send);
        assertEquals("该礼物一次只能赠送一个", ShadowToast.getTextOfLatestToast());

        // A locked gift is refused with the VIP toast even though its mult allows the number.
        GiftPopupWindow.selectedGift = gift("955", "1", true);
        LiveStandins.click(send);
        assertEquals("限VIP使用", ShadowToast.getTextOfLatestToast());

        GiftPopupWindow.selectedGift = gift("1001", "1", false);
        LiveStandins.click(send);
        TextView balance = popup.getContentView().findViewById(R.id.gift_mine_dou);
        // The send is asynchronous, so the balance text is polled until it reads 豆990.
        until(() -> balance.getText().toString().equals("豆990"));
    }

    /** The bag shows the gifts held with their counts; one sent from it leaves one fewer there and the beans as they were. */
    @Test
    public void bagShowsItsGiftsAndSendsFromThem() throws Exception {
        login("bag-user");
        GiftPopupWindow popup = giftPopup("1");
        LiveStandins.click(popup.getContentView().findViewById(R.id.gift_mine_bag));
        TextView[] count = new TextView[1];
        // The one-element array lets the lambda keep the view it found; polling continues until
        // the bag's pager has an adapter and a page with items.
        until(() -> (count[0] = bagCount(popup.getContentView())) != null);
        assertEquals("5个", count[0].getText().toString());
        // Clicking the cell that holds the count selects that bag gift before the send.
        LiveStandins.click((View) count[0].getParent());
        LiveStandins.click(popup.getContentView().findViewById(R.id.gift_mine_send));
        until(() -> "4个".equals(bagCount(popup.getContentView()).getText().toString()));
        // Sending from the bag only lowers the count from 5 to 4, and the balance text stays
        // 豆1000.
        assertEquals("豆1000", ((TextView) popup.getContentView().findViewById(R.id.gift_mine_dou)).getText().toString());
    }

    /** The gift window of anchor 主播01's room 801, given to the anchor, with this number chosen. */
    private static GiftPopupWindow giftPopup(String number) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        HomeAnchor anchor = new HomeAnchor();
        anchor.user_id = "10001";
        anchor.room_id = "801";
        anchor.nickname = "主播01";
        // Built with an empty gift list and null as the last argument; the tests set the static
        // selection instead.
        GiftPopupWindow popup = new GiftPopupWindow(new FrameLayout(activity), activity, new ArrayList<>(), null);
        popup.setNumberAndAnchor(number, anchor);
        UserOptInfo target = new UserOptInfo();
        target.setId("10001");
        target.setNickname("主播01");
        popup.setTargetUser(target);
        return popup;
    }

    /** The count shown for the bag's first gift, its page laid out; null before the bag has pages. */
    private static TextView bagCount(View v) {
        // Depth-first search: a BagPagerView is handled directly, and any other group is searched
        // child by child.
        if (v instanceof com.sylera.ishow.view.BagPagerView) {
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) v).getChildAt(0);
            if (pager.getAdapter() == null) return null;
            // the popup is not shown (no window), so the pager makes no pages itself: its first one is made here
            if (pager.getChildCount() == 0) pager.getAdapter().instantiateItem(pager, 0);
            android.view.ViewGroup page = (android.view.ViewGroup) pager.getChildAt(0);
            // The page's items are only created once the page is measured and laid out; any exact
            // size works.
            page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 480, 800);
            // The first item's gift_price view holds the count text, such as 5个.
            return page.getChildCount() == 0 ? null : (TextView) page.getChildAt(0).findViewById(R.id.gift_price);
        }
        // The instanceof check in the loop condition ends a leaf view's search at once with null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView found = bagCount(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The type id is always "1"; only the id, the mult and the lock differ between the cases.
     */
    private static Gift gift(String gid, String mult, boolean locked) {
        Gift g = new Gift();
        g.setGid(gid);
        g.setTid("1");
        g.setMult(mult);
        g.setLocked(locked);
        return g;
    }

    /** The red packet needs a count and an amount; both are clamped into the configured range before they are sent. */
    @Test
    public void redPacketChecksAndClamping() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LuckyMoneyConfig cfg = new LuckyMoneyConfig();
        cfg.setNum_min(1);
        cfg.setNum_max(50);
        cfg.setDou_min(100);
        // Count is bounded to 1..50 and amount to 100..10000.
        cfg.setDou_max(10000);
        LuckyMoneyPpw ppw = new LuckyMoneyPpw(activity, cfg);
        EditText count = ppw.getContentView().findViewById(R.id.et_lucky_account);
        EditText amount = ppw.getContentView().findViewById(R.id.et_lucky_value);
        View send = ppw.getContentView().findViewById(R.id.tv_send_money);
        // The window is shown before the first click and shown again before each later send.
        ppw.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);

        LiveStandins.click(send);
        assertEquals("请填写红包数", ShadowToast.getTextOfLatestToast());
        count.setText("3");
        LiveStandins.click(send);
        assertEquals("请填写总金额", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        LiveStandins.click(send);
        // Count 3 is inside its range and kept, while amount 50 is below the minimum and is sent
        // as 100.
        LuckyMoneyBean low = (LuckyMoneyBean) servers.await(1052, null);
        assertEquals(3, low.getLuckyNum());
        assertEquals(100, low.getLuckyValue());

        // Events recorded before this point are skipped by the next await.
        servers.mark();
        ppw.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        amount.setText("20000");
        LiveStandins.click(send);
        // 20000 is above the maximum and is sent as 10000.
        assertTrue(((LuckyMoneyBean) servers.await(1052, null)).getLuckyValue() == 10000);

        servers.mark();
        ppw.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        count.setText("80");
        // 30000000000 does not fit in an int, yet it is still sent as 10000, and count 80 is sent
        // as 50.
        amount.setText("30000000000");
        LiveStandins.click(send);
        LuckyMoneyBean high = (LuckyMoneyBean) servers.await(1052, null);
        assertEquals(50, high.getLuckyNum());
        assertEquals(10000, high.getLuckyValue());
    }
}
