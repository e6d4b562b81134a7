package com.sylera.ishow.main.find.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.view.dialogs.ChargeBeanDialog;

/**
 * Recharging beans: the charge options of the init answer; the order goes to the app through the
 * room launcher. Closes with the options.
 */
public class RechargeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChargeBeanDialog dialog = new ChargeBeanDialog(this);
        dialog.showPrices(AppSession.getInstance().getPayOptions());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
