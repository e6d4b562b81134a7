/*
 * Covers the paged budget history and the double red packet list. The budget test adds 13 rewards,
 * expects a first page of 10, then a shorter second load after which loading more is off. The
 * packet tests read the account's three packets. They receive one directly, receive another after
 * a confirm alert, and start doubling through a WeChat share. They also check that a pull to
 * refresh replaces the helper avatar pile instead of adding to it.
 */
package com.quanenix.play.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.ui.activity.BudgetDetailActivity;
import com.quanenix.play.ui.activity.DoubleMoneyActivity;
import com.quanenix.play.ui.view.CashInviteFriendsDialog;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.ObtainCommissionDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Income and expense history page by page; double red packets. */
@RunWith(RobolectricTestRunner.class)
public class MoneyListsTest extends StandInTest {

    /**
     * Measures the list and lays it out in a 1000x5000 box so its rows exist as children, then
     * returns the same list so calls can chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void budgetHistoryLoadsPageByPage() {
        loggedIn();
        for (int i = 0; i < 13; i++) StandIns.http.addMoney(KNOWN_PHONE, 100 + i); // 13 rewards (and what other tests left), the last first
        BudgetDetailActivity budget = Robolectric.buildActivity(BudgetDetailActivity.class).setup().get();
        RefreshLoadmoreRLV view = budget.findViewById(R.id.refresh_loadmore_view);
        RecyclerView list = view.findViewById(R.id.swipe_target);
        // The first page holds 10 rows, and canLoadmore must still be true after it.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(view.canLoadmore());
        view.loadMore();
        // The second load brings more than 10 rows but fewer than 20, and canLoadmore is then
        // false. The upper bound leaves room for rewards that other tests added to the same
        // account.
        until(() -> list.getAdapter().getItemCount() > 10);
        assertTrue(list.getAdapter().getItemCount() < 20);
        assertFalse(view.canLoadmore());
    }

    @Test
    public void doublePacketsReceiveWithConfirmationAndDoubleBySharing() {
        loggedIn(); // the account holds packets of 2 (to receive), 3 (can double) and 1 yuan (to activate)
        DoubleMoneyActivity packets = Robolectric.buildActivity(DoubleMoneyActivity.class).setup().get();
        ScreenUtils.init(packets); // as the app's start does (the receive dialog is screen-sized)
        RecyclerView list = ((View) packets.findViewById(R.id.refresh_loadmore_view)).findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 is the packet of 2; it is received straight into the money dialog showing 2.0.
        click(laidOut(list).getChildAt(0).findViewById(R.id.btn_receive));
        until(() -> dialog() instanceof ObtainCommissionDialog);
        assertEquals("2.0", ((TextView) dialog().findViewById(R.id.tv_money)).getText().toString());
        // Row 1 can still be doubled, so receiving it first shows a CustomAlert.
        click(laidOut(list).getChildAt(1).findViewById(R.id.btn_receive));
        assertTrue(dialog() instanceof CustomAlert);
        click(dialog(), R.id.btn_makesure); // give up doubling
        // Confirming the alert shows the money dialog again, now with 3.0.
        until(() -> dialog() instanceof ObtainCommissionDialog && "3.0".equals(((TextView) dialog().findViewById(R.id.tv_money)).getText().toString()));
        // The double button on the same row opens the invite dialog instead, and its WeChat entry
        // starts the share screen.
        click(laidOut(list).getChildAt(1).findViewById(R.id.btn_double));
        assertTrue(dialog() instanceof CashInviteFriendsDialog);
        click(dialog(), R.id.tv_invite_wchat);
        started(packets, WXEntryActivity.class);
    }

    @Test
    public void doublePacketShowsItsHelpersHeads() {
        loggedIn();
        // One packet with help_num 2 and two avatar entries, so the pile below must hold two
        // views.
        answer("app/userMoney/packect", "{\"arr_list\":[{\"packet_id\":13,\"num\":2,\"status\":2,\"exp_time\":60,"
                + "\"help_num\":2,\"head_list\":[\"\",\"\"]}]}");
        DoubleMoneyActivity packets = Robolectric.buildActivity(DoubleMoneyActivity.class).setup().get();
        RecyclerView list = ((View) packets.findViewById(R.id.refresh_loadmore_view)).findViewById(R.id.swipe_target);
        com.quanenix.play.StandIns.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, ((ViewGroup) laidOut(list).getChildAt(0).findViewById(R.id.pile)).getChildCount());
        // a third friend helps; a pull to refresh shows the three heads, not five
        answer("app/userMoney/packect", "{\"arr_list\":[{\"packet_id\":13,\"num\":2,\"status\":2,\"exp_time\":60,"
                + "\"help_num\":3,\"head_list\":[\"\",\"\",\"\"]}]}");
        mark();
        ((RefreshLoadmoreRLV) packets.findViewById(R.id.refresh_loadmore_view)).onRefresh();
        // The label is read only after the refresh's packect request has been made.
        request("app/userMoney/packect");
        // The row is laid out again on each check; the helper label starting with the count 3
        // shows the new reply has been drawn.
        until(() -> ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_num_friends)).getText().toString().startsWith("等3"));
        // The pile holds exactly the three heads of the latest reply, not the two earlier ones
        // added to them.
        assertEquals(3, ((ViewGroup) list.getChildAt(0).findViewById(R.id.pile)).getChildCount());
    }
}
