/*
 * Tests WithDrawActivity, opened with extra_type choosing the event bonus path and extra_param
 * naming the event ev1. The first test answers the money query with canned JSON to reach the
 * pending-payout and under-10 refusals, then uses the StandIns account to bind through
 * BindingAccountDialog and submit exactly one exchange request. The second binds on an empty event
 * bonus and is refused, then withdraws a 1500 event bonus whole and sees zero afterwards.
 */
package com.quanenix.play.money;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.StandIns;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.ui.activity.WithDrawActivity;
import com.quanenix.play.ui.view.dialog.BindingAccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The event/bonus withdraw screen: pending and under-10 checks, binding an account, the exchange request. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawTest extends StandInTest {

    /**
     * extra_type true opens the event bonus, false the normal money; ev1 names the event.
     */
    private static WithDrawActivity open(boolean event) {
        return Robolectric.buildActivity(WithDrawActivity.class,
                new Intent().putExtra("extra_type", event).putExtra("extra_param", "ev1")).setup().get();
    }

    @Test
    public void checksThenBindThenApply() {
        loggedIn();
        // money2account 100 marks a payout still pending, so the apply tap is refused before the
        // amount is checked.
        answer("app/userMoney/index", "{\"money\":500,\"money2account\":100,\"account_id\":\"\",\"account_name\":\"\"}");
        WithDrawActivity pending = open(false);
        until(() -> ((TextView) pending.findViewById(R.id.tv_money)).getText().length() > 0);
        click(pending, R.id.btn_apply);
        assertEquals("请等待上笔奖金到账后，再申请", toast());
        // Nothing pending now, but money 500 is 5.00 in cents, under the 10 minimum.
        answer("app/userMoney/index", "{\"money\":500,\"money2account\":0,\"account_id\":\"a@b.c\",\"account_name\":\"张三\"}");
        WithDrawActivity little = open(false);
        until(() -> ((TextView) little.findViewById(R.id.tv_money)).getText().length() > 0);
        click(little, R.id.btn_apply);
        assertEquals("满10元才可提现哦", toast());
        // Clearing the canned answers lets later money queries reach the StandIns server.
        answers.clear();

        StandIns.http.addMoney(KNOWN_PHONE, 1234); // on its 10.00
        WithDrawActivity w = open(false);
        until(() -> ((TextView) w.findViewById(R.id.tv_money)).getText().length() > 0);
        click(w, R.id.tv_add_account);
        Dialog bind = dialog();
        assertTrue(bind instanceof BindingAccountDialog);
        // Validation order: the account id is refused first, then the account name.
        click(bind, R.id.btn_confirm);
        assertEquals("请填写支付宝账号", toast());
        ((EditText) bind.findViewById(R.id.et_account_id)).setText("pay@example.test");
        click(bind, R.id.btn_confirm);
        assertEquals("请填写账号姓名", toast());
        ((EditText) bind.findViewById(R.id.et_account_name)).setText("张三");
        click(bind, R.id.btn_confirm);
        until(() -> !bind.isShowing());
        // The account's 10.00 plus the 1234 added, 12.34, shows as 22.34.
        assertEquals("22.34", money(w));
        click(w, R.id.btn_apply);
        until(() -> "提现申请已提交，请耐心等待处理".equals(toast()));
        assertEquals(1, requests.stream().filter(r -> r[0].equals("app/userMoney/m2aRequest")).count()); // 5.00 sent none
    }

    /**
     * Waits for the amount to load, then returns it as text.
     */
    private static String money(WithDrawActivity w) {
        until(() -> ((TextView) w.findViewById(R.id.tv_money)).getText().length() > 0);
        return ((TextView) w.findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void eventBonusWithdrawnWholeAndNothingAtZero() {
        loggedIn();
        WithDrawActivity none = open(true);
        // With no event bonus the screen shows 0.0, with one decimal place, unlike the two places
        // of the normal balance.
        assertEquals("0.0", money(none));
        click(none, R.id.tv_add_account);
        Dialog bind = dialog();
        ((EditText) bind.findViewById(R.id.et_account_id)).setText("pay@example.test");
        ((EditText) bind.findViewById(R.id.et_account_name)).setText("张三");
        click(bind, R.id.btn_confirm);
        until(() -> !bind.isShowing());
        click(none, R.id.btn_apply);
        until(() -> "余额不足".equals(toast()));

        StandIns.http.addEventMoney(KNOWN_PHONE, "ev1", 1500); // the event's bonus
        WithDrawActivity w = open(true);
        // The 1500 bonus shows as 15.0, the amount in cents divided by 100.
        assertEquals("15.0", money(w));
        click(w, R.id.btn_apply);
        until(() -> "提现申请已提交，请耐心等待处理".equals(toast()));
        // A newly opened screen reads zero, so the whole bonus was withdrawn.
        assertEquals("0.0", money(open(true)));
    }
}
