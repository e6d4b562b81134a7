/*
 * Drives the wallet and daily-withdraw screens under Robolectric against the StandIns server, with
 * a logged-in account given 1000 added money before each screen is built. The first test waits for
 * the wallet's two exchange rows, buys the first through its confirm dialog and sees its stock
 * drop by one, is refused the second for the balance, then checks that each wallet label starts
 * its own screen. The second binds an account through BindAlipayDialog, withdraws the whole
 * balance, and then expects the zero-amount refusal and the once-a-day refusal. The click, dialog,
 * toast, started and until helpers come from Screens and StandIns.
 */
package com.quanenix.play.money;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.activity.ApplyForMoneyActivity;
import com.quanenix.play.ui.activity.ApplyforCashActivity;
import com.quanenix.play.ui.activity.BudgetDetailActivity;
import com.quanenix.play.ui.activity.DoubleMoneyActivity;
import com.quanenix.play.ui.activity.MyWalletActivity;
import com.quanenix.play.ui.activity.ObtainCommissionActivity;
import com.quanenix.play.ui.activity.PaySucActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.view.dialog.BindAlipayDialog;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.RechargeDialog;
import com.quanenix.play.ui.view.dialog.WithdrawSuccessDialog;
import com.quanenix.play.utils.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import android.support.v7.widget.RecyclerView;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wallet, withdraw to Alipay (once a day). */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends StandInTest {

    /**
     * Reads the stock label of the first row of the goods list. A RecyclerView creates no child
     * views until it is measured and laid out, so the 1000 by 2000 pass must run before
     * getChildAt(0) returns a row; it runs on each call so a rebound row is read fresh.
     */
    private static String stock(RecyclerView goods) {
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 2000);
        return ((TextView) goods.getChildAt(0).findViewById(R.id.tv_store_num)).getText().toString();
    }

    @Test
    public void walletLoadsExchangesAfterConfirmAndLinks() {
        loggedIn();
        StandIns.http.addMoney(KNOWN_PHONE, 1000);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView goods = wallet.findViewById(R.id.rlv);
        // Waits for both exchange rows to load; they are then used by index, with index 0
        // affordable and index 1 not.
        until(() -> goods.getAdapter().getItemCount() == 2);
        // The label joins a caption and a count with a newline, so startsWith checks that the
        // count begins with 3.
        assertTrue(((TextView) wallet.findViewById(R.id.tv_double_money_num)).getText().toString().startsWith("翻倍红包\n3")); // the packets held
        // Saved before buying so the later check can compare against it.
        String stock = stock(goods);
        click(goods.getChildAt(0));
        Dialog confirm = dialog();
        assertTrue(confirm instanceof CustomAlert);
        click(confirm, R.id.btn_makesure);
        // The purchase is asynchronous, so until keeps running the looper until the "ok" toast
        // appears.
        until(() -> "ok".equals(toast()));
        // Strips every non-digit from the saved label and expects one less, all rebuilt into the
        // label format; a label 库存5件 gives 5, so the row must then read 库存4件.
        until(() -> ("库存" + (Integer.parseInt(stock.replaceAll("\\D", "")) - 1) + "件").equals(stock(goods)));
        click(goods.getChildAt(1)); // ¥30: more than the balance
        click(dialog(), R.id.btn_makesure);
        // The refusal is shown as the insufficient-balance toast, not as a dialog.
        until(() -> "余额不足".equals(toast()));
        // Each wallet label opens its own screen; started checks which activity the tap launched.
        click(wallet, R.id.tv_budget);
        started(wallet, BudgetDetailActivity.class);
        click(wallet, R.id.tv_withdraw);
        started(wallet, ApplyForMoneyActivity.class);
        click(wallet, R.id.tv_commission_num);
        started(wallet, ObtainCommissionActivity.class);
        click(wallet, R.id.tv_double_money_num);
        started(wallet, DoubleMoneyActivity.class);
    }

    @Test
    public void withdrawBindAccountAndWithdrawOncePerDayThenRefusedAtZero() {
        loggedIn();
        StandIns.http.addMoney(KNOWN_PHONE, 1000);
        // The daily screen fills tv_cash only once the account data arrives, so the wait comes
        // before any tap.
        ApplyforCashActivity daily = Robolectric.buildActivity(ApplyforCashActivity.class).setup().get();
        until(() -> ((TextView) daily.findViewById(R.id.tv_cash)).getText().length() > 0);
        click(daily, R.id.tv_withdraw_now); // not yet applied today: on to the account
        // With no account bound yet, the withdraw tap opens the bind dialog rather than
        // withdrawing.
        until(() -> dialog() instanceof BindAlipayDialog && dialog().isShowing());
        // Dismissed so that the dialog read below is the one opened by the second screen.
        dialog().dismiss();
        // A second route to the same bind dialog, from the withdraw-amount screen.
        ApplyForMoneyActivity paid = Robolectric.buildActivity(ApplyForMoneyActivity.class).setup().get();
        until(() -> ((TextView) paid.findViewById(R.id.tv_enable_cash)).getText().length() > 0);
        click(paid, R.id.tv_withdraw_now);
        until(() -> dialog() instanceof BindAlipayDialog && dialog().isShowing());
        Dialog bind = dialog();
        // Validation runs in order: an empty account is refused first, then an empty name, and
        // only with both filled does binding close the dialog.
        click(bind, R.id.btn_bind);
        assertEquals("请输入支付宝账号", toast());
        ((EditText) bind.findViewById(R.id.et_account)).setText(" pay@example.test ");
        click(bind, R.id.btn_bind);
        assertEquals("请输入姓名", toast());
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        click(bind, R.id.btn_bind);
        until(() -> !bind.isShowing());

        // With an account bound, the same dialog reopens in withdraw mode, with its button text
        // changed to 提现 and the bound account shown.
        click(paid, R.id.tv_withdraw_now);
        until(() -> bind.isShowing());
        assertEquals("提现", ((TextView) bind.findViewById(R.id.btn_bind)).getText().toString());
        // The account was typed with spaces around it; the label is expected to show it trimmed.
        assertEquals("账号：pay@example.test", ((TextView) bind.findViewById(R.id.tv_account)).getText().toString());
        click(bind, R.id.btn_bind); // the whole balance
        until(() -> dialog() instanceof WithdrawSuccessDialog);
        // The balance may update after the success dialog, so the tap is repeated on each poll
        // until the zero-amount refusal toast appears.
        until(() -> {
            click(paid, R.id.tv_withdraw_now);
            return "很抱歉，当前可提现额度为0元".equals(toast());
        });
        // A newly built daily screen is used so its state is loaded after the withdrawal; tapping
        // it must give the already-applied-today refusal.
        ApplyforCashActivity again = Robolectric.buildActivity(ApplyforCashActivity.class).setup().get();
        until(() -> {
            click(again, R.id.tv_withdraw_now);
            return "今日已申请过提现，明天再来吧".equals(toast());
        });
    }
}
