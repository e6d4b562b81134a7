package com.quanenix.play.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanenix.play.R;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 7 jobs 5 and 6: income and expense history page by page; double red packets. */
@RunWith(RobolectricTestRunner.class)
public class MoneyListsTest extends StandInTest {

    private static String rows(int n, String row) {
        StringBuilder b = new StringBuilder("{\"arr_list\":[");
        for (int i = 0; i < n; i++) b.append(i == 0 ? "" : ",").append(row.replace("#", String.valueOf(i + 1)));
        return b.append("]}").toString();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void budgetHistoryLoadsPageByPage() {
        loggedIn();
        answer("app/userMoney/detail", rows(10, "{\"title\":\"奖励\",\"num\":1.5,\"num_new\":\"#\",\"date\":\"今天\"}"));
        BudgetDetailActivity budget = Robolectric.buildActivity(BudgetDetailActivity.class).setup().get();
        RefreshLoadmoreRLV view = budget.findViewById(R.id.refresh_loadmore_view);
        RecyclerView list = view.findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(view.canLoadmore());
        answer("app/userMoney/detail", rows(3, "{\"title\":\"提现\",\"num\":-2,\"num_new\":\"#\",\"date\":\"今天\"}"));
        view.loadMore();
        until(() -> list.getAdapter().getItemCount() == 13);
        assertFalse(view.canLoadmore());
    }

    @Test
    public void doublePacketsReceiveWithConfirmationAndDoubleBySharing() {
        loggedIn();
        answer("app/userMoney/packect", "{\"arr_list\":[{\"packet_id\":11,\"num\":2,\"status\":3,\"exp_time\":60},"
                + "{\"packet_id\":12,\"num\":3,\"status\":2,\"exp_time\":60}]}");
        answer("app/userMoney/receivePacket", "{\"money\":2.0}");
        DoubleMoneyActivity packets = Robolectric.buildActivity(DoubleMoneyActivity.class).setup().get();
        ScreenUtils.init(packets); // as the app's start does (the receive dialog is screen-sized)
        RecyclerView list = ((View) packets.findViewById(R.id.refresh_loadmore_view)).findViewById(R.id.swipe_target);
        until(() -> list.getAdapter().getItemCount() == 2);
        click(laidOut(list).getChildAt(0).findViewById(R.id.btn_receive));
        until(() -> dialog() instanceof ObtainCommissionDialog);
        click(laidOut(list).getChildAt(1).findViewById(R.id.btn_receive));
        assertTrue(dialog() instanceof CustomAlert);
        dialog().dismiss();
        click(laidOut(list).getChildAt(1).findViewById(R.id.btn_double));
        assertTrue(dialog() instanceof CashInviteFriendsDialog);
        click(dialog(), R.id.tv_invite_wchat);
        started(packets, WXEntryActivity.class);
    }
}
