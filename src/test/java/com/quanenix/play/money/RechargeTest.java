package com.quanenix.play.money;

import com.alipay.sdk.app.PayTask;
import com.quanenix.play.R;
import com.quanenix.play.account.Screens;
import com.quanenix.play.account.StandInTest;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.Payh5Result;
import com.quanenix.play.ui.activity.PaySucActivity;
import com.quanenix.play.ui.view.dialog.RechargeDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static com.quanenix.play.account.Screens.click;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 7 job 9: the recharge dialog as the store's recharge tab opens it (StoreRechargeFragment.showRechargeDialog),
 * over a bare screen: the store itself is blocked (its grid's blanked colour literals, see the report). Youth mode refuses; the payment stand-ins answer unpaid; paid only here.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends StandInTest {

    public static class PayEvents {
        final AtomicReference<Payh5Result> result = new AtomicReference<>();

        @Subscribe
        public void on(Event e) {
            if (e.code == 4005) result.set((Payh5Result) e.subscribe);
        }
    }

    private static RechargeDialog recharge(android.app.Activity store) {
        RechargeDialog d = new RechargeDialog(store);
        d.setGoodId("jewel_60");
        d.show();
        return d;
    }

    @Test
    public void youthModeRefusesThenAlipayUnpaidThenPaid() {
        loggedIn();
        android.app.Activity store = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", true);
        click(recharge(store), R.id.alipay);
        assertEquals("在青少年保护模式下暂不支持充值，如需充值，请移步至设置内关闭该模式", toast());
        PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", false);

        PayEvents events = new PayEvents();
        EventBusHelper.register(events);
        try {
            click(recharge(store), R.id.alipay);
            until(() -> events.result.get() != null);
            assertEquals(-1, events.result.get().code);
            assertTrue(Screens.nothingStarted(store));

            events.result.set(null);
            PayTask.payAnswersPaid = true;
            click(recharge(store), R.id.alipay);
            started(store, PaySucActivity.class);
            assertEquals(1, events.result.get().code);
        } finally {
            PayTask.payAnswersPaid = false;
            EventBusHelper.unregister(events);
        }
    }

    @Test
    public void weChatPayOrderGoesToTheWeChatStandIn() {
        loggedIn();
        android.app.Activity store = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        click(recharge(store), R.id.wpay);
        WXPayEntryActivity pay = Screens.next(store, WXPayEntryActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("取消支付", toast());
    }
}
