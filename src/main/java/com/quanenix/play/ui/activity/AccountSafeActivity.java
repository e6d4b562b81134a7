/*
 * Shows the account-and-security screen with a fixed title and the default back handling. Clicks
 * on three text rows are routed by view id: privacy opens WebViewActivity on Constants.privacyUrl,
 * youth mode starts YounthModeActivity, and account cancellation opens WebActivity on a fixed
 * notice page.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.sylera.ishow.main.WebActivity;

public class AccountSafeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        setTitleText("账户与安全");
        setDefaultReturnListener();
    }

    /**
     * These ids must match the switch cases below; a click from any id without a case does
     * nothing.
     */
    @OnClick({R.id.tv_prolicy, R.id.tv_cancle_account, R.id.tv_younth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_prolicy :
                WebViewActivity.startWebViewActivity(this, "隐私协议", Constants.privacyUrl);
                break;
            case R.id.tv_younth :
                startActivity(YounthModeActivity.class);
                break;
            case R.id.tv_cancle_account :
                WebActivity.start(this,"注销账号","http://www.account.example/index.php?action=App/View&do=Notice&id=148");
                break;
        }
    }

}
