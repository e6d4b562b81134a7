/*
 * Reaches further into the backpack, the profile hub and withdrawal, reusing select and tab from
 * BackpackTest. A bought board is used, renewed through a confirm dialog and opened full size, and
 * its image is fetched. Eleven exchange codes load as a page of 10, then a short last page that
 * ends loading. The hub shows invite, candy and credit counts and routes the QQ-group and review
 * rows. A withdrawal with an empty account id must produce no toast. Each backpack test sets the
 * user through me before the screen is built.
 */
package com.quanenix.play.money;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.BackPackActivity;
import com.quanenix.play.ui.activity.BigPicActivity;
import com.quanenix.play.ui.activity.MineActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.activity.WithDrawActivity;
import com.quanenix.play.ui.fragment.BackpackDetialFragment;
import com.quanenix.play.ui.fragment.ExchangeListFragment;
import com.quanenix.play.ui.view.dialog.PropsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static com.quanenix.play.money.BackpackTest.select;
import static com.quanenix.play.money.BackpackTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The no-account check; use, renew, view a board; the code list page by page; counts, QQ group, review. */
@RunWith(RobolectricTestRunner.class)
public class MoneyMoreTest extends StandInTest {

    /**
     * Sets a user with id 10001 and 88 credit points; the 88 is the value
     * mineCountsQqGroupAndReview reads back on the credit row.
     */
    private static void me() {
        QuaneNixApplication.getInstance().setUser(new Gson().fromJson(
                "{\"id\":10001,\"nickname\":\"玩家一\",\"credit\":{\"fen\":88,\"star\":2}}", UserModel.class));
    }

    /**
     * The user is set first so the activity finds it when it is built.
     */
    private static BackPackActivity bag() {
        me();
        return Robolectric.buildActivity(BackPackActivity.class).setup().get();
    }

    private static View first(RecyclerView list) { // laid out again, as a reply may have refilled the list since
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(0);
    }

    /**
     * Lays the list out again, then reads a text view inside row 0.
     */
    private static String row(RecyclerView list, int id) {
        return ((TextView) first(list).findViewById(id)).getText().toString();
    }

    @Test
    public void boardUsedRenewedAndViewed() throws Exception {
        // Buys tool 5 with the login account's uhex before logging in, so the board tab holds it
        // when the backpack loads.
        call("app/shop/buyTool", "tool_id", "5", "uhex", StandIns.loginUhex()); // the store's board 星空画板, as its confirm buys it
        loggedIn();
        BackPackActivity bag = bag();
        select(bag, R.id.rb_drawboard);
        // The board tab's fragment is the one whose type argument is 2.
        RecyclerView boards = tab(bag, BackpackDetialFragment.class, 2).getView().findViewById(R.id.rlv_detail);
        // Waits for a single board whose button shows the not-yet-used label.
        until(() -> boards.getAdapter().getItemCount() == 1 && "立即使用".equals(row(boards, R.id.btn_to_use)));
        click(first(boards).findViewById(R.id.btn_to_use));
        // After the tap, the same button must show the in-use label.
        until(() -> "使用中".equals(row(boards, R.id.btn_to_use)));

        click(first(boards).findViewById(R.id.btn_renew));
        assertTrue(dialog() instanceof PropsDialog);
        // The confirm text names the price of 150, the board's name and a seven-day extension.
        assertTrue(((TextView) dialog().findViewById(R.id.tv_content)).getText().toString()
                .startsWith("确定使用150丸子续费你画我猜画板\"星空画板\"吗？续费后,有效期延长7天"));
        ShadowToast.reset(); // the use's toast
        click(dialog(), R.id.btn_makesure); // bought again on the stand-in
        // With the earlier toast cleared, only the renewal's reply can match ok.
        until(() -> "ok".equals(toast()));

        click(first(boards).findViewById(R.id.iv_drawbg));
        // started returns the Intent that opened BigPicActivity; its image extra is a URL that is
        // opened and read below.
        String image = started(bag, BigPicActivity.class).getStringExtra("image");
        assertTrue(image, URI.create(image).toURL().openStream().readAllBytes().length > 0); // the board's picture, served
    }

    @Test
    public void codesLoadPageByPage() throws Exception {
        String uhex = StandIns.loginUhex();
        for (int i = 0; i < 11; i++) call("app/ExchangeShop/exchange", "uniqid", "ex_3", "uhex", uhex); // 11 codes, as the store's exchange tab gets them
        loggedIn();
        BackPackActivity bag = bag();
        select(bag, R.id.rb_exchange);
        ListView codes = tab(bag, ExchangeListFragment.class, -1).getView().findViewById(R.id.swipe_target);
        // The first page stops at 10 of the 11 codes.
        until(() -> codes.getAdapter() != null && codes.getAdapter().getCount() == 10);
        // AbsListView keeps its scroll listener in a private field with no getter, so reflection
        // reads it and the test can report the scroll stopping itself.
        Field scroll = AbsListView.class.getDeclaredField("mOnScrollListener");
        scroll.setAccessible(true);
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) scroll.get(codes);
        // Laid out tall enough that the last row is on screen, so the idle report asks for the
        // next page.
        codes.measure(0, 0);
        codes.layout(0, 0, 1000, 10000);
        listener.onScrollStateChanged(codes, AbsListView.OnScrollListener.SCROLL_STATE_IDLE); // stopped at the last row
        until(() -> codes.getAdapter().getCount() == 11);
        // After the 11th code arrives, the list is laid out again and another idle report is sent.
        codes.layout(0, 0, 1000, 10000);
        listener.onScrollStateChanged(codes, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The one-second wait gives any further page request time to come back before the count is
        // checked.
        Screens.wait(1000);
        assertEquals(11, codes.getAdapter().getCount()); // a short page was the last one
    }

    /**
     * Reads a hub row's right-hand text, found inside that row by mine_right_text.
     */
    private static String right(MineActivity mine, int row) {
        return ((TextView) mine.findViewById(row).findViewById(R.id.mine_right_text)).getText().toString();
    }

    @Test
    public void mineCountsQqGroupAndReview() {
        loggedIn();
        me();
        QuaneNixApplication.getInstance().setFriendRuleCandy(5);
        QuaneNixApplication.getInstance().setInviteCount(2);
        // A Config with QQ-group key k1 and a local review URL drives the two rows tapped below.
        QuaneNixApplication.getInstance().setConfig(new Gson().fromJson(
                "{\"qq_group_key\":\"k1\",\"feedback_url\":\"http://127.0.0.1/review\"}", Config.class));
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("已邀请:2", right(mine, R.id.mine_invite_item));
        assertEquals("5 个糖果", right(mine, R.id.mine_friend_add_item));
        assertEquals("88分", right(mine, R.id.mine_credit_item));

        click(mine, R.id.mine_qqgroup_item);
        // The first tap must start an Intent whose data begins with the mqqopensdkapi scheme and
        // ends with the key k1.
        Intent qq = shadowOf(mine).getNextStartedActivity();
        assertTrue(qq.getDataString().startsWith("mqqopensdkapi://") && qq.getDataString().endsWith("k1"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no QQ installed
        click(mine, R.id.mine_qqgroup_item);
        assertEquals("未安装手Q或安装的版本不支持", toast());
        click(mine, R.id.mine_appComment_item); // no market app: the review web page
        started(mine, WebViewActivity.class);
    }

    @Test
    public void withdrawWithoutAccountSendsNothing() throws InterruptedException {
        loggedIn();
        // A balance of 2000 with an empty account id and name.
        answer("app/userMoney/index", "{\"money\":2000,\"money2account\":0,\"account_id\":\"\",\"account_name\":\"\"}");
        answer("app/userMoney/m2aRequest", "null");
        WithDrawActivity w = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("extra_type", false)).setup().get();
        // Waits until the balance is shown, so the apply tap meets a loaded screen.
        until(() -> ((TextView) w.findViewById(R.id.tv_money)).getText().length() > 0);
        click(w, R.id.btn_apply);
        long end = System.currentTimeMillis() + 2000; // time for a request and its answer, had one gone out
        // Waits out the full two seconds instead of a condition, because the expected outcome is
        // that nothing happens.
        until(20, () -> System.currentTimeMillis() >= end);
        assertEquals(null, toast()); // its toast text is blanked; no "提现申请已提交" either
    }
}
