/*
 * Exercises the recharge dialog and the store's tabs under Robolectric against the StandIns
 * server. The first two tests show RechargeDialog for the good jewel_60 over a plain Activity and
 * tap a payment button: youth mode refuses Alipay with a toast, an unpaid answer posts a pay event
 * with code -1 and starts nothing, a paid answer posts code 1 and starts PaySucActivity, and
 * WeChat pay starts WXPayEntryActivity, which finishes with a cancel toast. The third attaches tab
 * fragments to WZStoreActivity by hand, buys until jewels or gold run short, and reads the jewel
 * spend back from the consume records.
 */
package com.quanenix.play.money;

import com.alipay.sdk.app.PayTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ConsumeRecordActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.fragment.StoreRechargeFragment;
import com.quanenix.play.ui.view.dialog.CustomAlert;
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
import static com.quanenix.play.account.Screens.dialog;
import static com.quanenix.play.account.Screens.started;
import static com.quanenix.play.account.Screens.toast;
import static com.quanenix.play.StandIns.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recharge dialog as the store's recharge tab opens it (StoreRechargeFragment.showRechargeDialog),
 * over a bare screen: the store itself is blocked (its grid's blanked colour literals, see the report). Youth mode refuses; the payment stand-ins answer unpaid; paid only here.
 * The store's tabs (not shown, for the same reason): their goods, short of jewels or gold, the jewels spent in the records.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends StandInTest {

    /**
     * Subscriber that keeps the payload of pay events: only code 4005 is kept, its subscribe field
     * cast to Payh5Result, and a later match overwrites an earlier one.
     */
    public static class PayEvents {
        final AtomicReference<Payh5Result> result = new AtomicReference<>();

        @Subscribe
        public void on(Event e) {
            if (e.code == 4005) result.set((Payh5Result) e.subscribe);
        }
    }

    /**
     * Opens a new dialog on each call; the good id is set before show, so every tap below pays for
     * jewel_60.
     */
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
        // Youth mode is a per-user preference keyed by the user id plus the _younth_mode suffix,
        // so it is set after loggedIn.
        PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", true);
        click(recharge(store), R.id.alipay);
        assertEquals("在青少年保护模式下暂不支持充值，如需充值，请移步至设置内关闭该模式", toast());
        // Switched off again so the later taps reach payment.
        PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", false);

        PayEvents events = new PayEvents();
        // Registered only around the payment steps and unregistered in finally, so the subscriber
        // does not stay on the bus after this test.
        EventBusHelper.register(events);
        try {
            click(recharge(store), R.id.alipay);
            // The unpaid answer arrives asynchronously; it carries code -1 and no activity is
            // started.
            until(() -> events.result.get() != null);
            assertEquals(-1, events.result.get().code);
            assertTrue(Screens.nothingStarted(store));

            // Cleared so the next assertion sees only the paid attempt's event.
            events.result.set(null);
            // A static switch on PayTask makes the pay call answer paid; it is reset in finally so
            // it does not carry into other tests.
            PayTask.payAnswersPaid = true;
            click(recharge(store), R.id.alipay);
            // The success screen is checked first, then the event code 1 for the paid result.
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
        // The WeChat button starts WXPayEntryActivity; Screens.next returns that started activity,
        // which is already finishing and leaves the cancel toast.
        click(recharge(store), R.id.wpay);
        WXPayEntryActivity pay = Screens.next(store, WXPayEntryActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("取消支付", toast());
    }

    /**
     * The store's tab of this type, added to the store as its pager adds it; the store is not shown (its rows would be
     * drawn, see above), so its pager adds none.
     */
    private static GridView tab(WZStoreActivity store, int type) {
        // The type numbers used below follow the tests: 0 lists jewel goods, 1 gold goods, 5
        // exchange items and 3 widgets.
        StoreRechargeFragment f = StoreRechargeFragment.newInstance(type);
        // commitNow attaches the fragment at once, so getView is set on the next line; it is added
        // by tag with no container.
        store.getSupportFragmentManager().beginTransaction().add(f, "tab" + type).commitNow();
        return f.getView().findViewById(R.id.grid_view);
    }

    private static String name(GridView grid, int position) {
        // Items are GoodsInfo read from the adapter, since no rows are drawn.
        return ((GoodsInfo) grid.getAdapter().getItem(position)).getName();
    }

    /** A row tapped and its confirm dialog accepted. */
    private static void buy(GridView grid, int position) {
        // No view is passed, as no rows exist; the click opens a confirm dialog that is then
        // accepted.
        grid.performItemClick(null, position, 0);
        click(dialog(), R.id.btn_makesure);
    }

    /**
     * True only while the current dialog is a showing CustomAlert whose title equals msg; it is
     * polled inside until.
     */
    private static boolean alert(String msg) {
        return dialog() instanceof CustomAlert && dialog().isShowing()
                && msg.equals(((TextView) dialog().findViewById(R.id.alert_title)).getText().toString());
    }

    @Test
    public void storeTabsListTheirGoodsAndShortOfJewelsOrGoldOpensTheirTab() {
        loggedIn();
        // Sets the application's user directly from JSON before the store is built.
        QuaneNixApplication.getInstance().setUser(new Gson().fromJson("{\"id\":10001,\"nickname\":\"玩家一\"}", UserModel.class));
        // Built with create, start and resume rather than setup, which leaves out making the
        // activity visible.
        WZStoreActivity store = Robolectric.buildActivity(WZStoreActivity.class).create().start().resume().get();
        GridView jewels = tab(store, 0), gold = tab(store, 1);
        // Two jewel goods and three gold goods are expected; the buys below rely on those
        // positions.
        until(() -> jewels.getAdapter().getCount() == 2 && gold.getAdapter().getCount() == 3);
        assertEquals("60钻石", name(jewels, 0));
        assertEquals("100丸子", name(gold, 0));
        buy(gold, 2); // 2000丸子 for 200 jewels: the account has 100
        // Accepting the short-of-jewels alert switches the store to its recharge tab, checked
        // through its radio button.
        until(() -> alert("很抱歉，钻石数量不足，请充值"));
        click(dialog(), R.id.btn_makesure);
        assertTrue(((RadioButton) store.findViewById(R.id.rb_recharge)).isChecked());
        buy(gold, 0); // 100丸子 for 10 jewels
        until(() -> "ok".equals(toast()));

        // Tab 5 holds the exchange items; position 1 must be 会员卡 before it is bought.
        GridView exchange = tab(store, 5);
        until(() -> exchange.getAdapter().getCount() > 1 && "会员卡".equals(name(exchange, 1)));
        until(() -> { // 800 gold each, until the gold runs short
            buy(exchange, 1);
            // Gives each purchase time to finish before checking for the alert, so each round buys
            // one card until gold runs short.
            Screens.wait(200);
            return alert("很抱歉，丸子数量不足，请先兑换");
        });
        // Accepting the short-of-gold alert switches the store to its equipment tab.
        click(dialog(), R.id.btn_makesure);
        assertTrue(((RadioButton) store.findViewById(R.id.rb_equitment)).isChecked());

        GridView widgets = tab(store, 3);
        until(() -> widgets.getAdapter().getCount() == 1);
        // A widget opens its detail dialog directly, with no confirm step.
        widgets.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.widget_head).getVisibility()); // an avatar widget, not a board

        ConsumeRecordActivity records = Robolectric.buildActivity(ConsumeRecordActivity.class).setup().get();
        click(records, R.id.tv_select);
        // Opens the type popup, then picks the jewel type as its row would.
        records.setSelectType(2); // the popup's jewel row
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // The list is laid out on each poll so its first row exists; that row must be the 10
        // jewels spent on the gold buy.
        until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            return list.getChildCount() > 0 && "-10钻石".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_fen)).getText().toString());
        });
    }
}
