/*
 * Shows a user's withdrawable balance and payout account, and submits withdrawal or
 * account-binding requests. The boolean passed to start selects either the event balance, loaded
 * with the passed parameter, or the normal balance; the server's answer fills in the amount, the
 * rule text and the account row. A click on apply runs the checks for the chosen mode and posts a
 * request, and confirming the binding dialog posts the account. All three posts share
 * applyCallback, which tells them apart only by requestType, set just before each post.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.UserEventMoney;
import com.quanenix.play.controller.request.UserMoney;
import com.quanenix.play.controller.request.EventMoneyExchangeRequest;
import com.quanenix.play.controller.request.UserMoneyExchangeRequest;
import com.quanenix.play.controller.request.SetAccountRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.UserEventMoneyInfo;
import com.quanenix.play.model.UserMoneyInfo;
import com.quanenix.play.ui.view.dialog.BindingAccountDialog;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;

import java.text.DecimalFormat;

public class WithDrawActivity extends BaseActivity implements BindingAccountDialog
        .OnComfirmListener {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_add_account)
    TextView mTvAddAccount;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_account_id)
    TextView mTvAccountId;
    @BindView(R.id.rl_account_detail)
    RelativeLayout mRlAccountDetail;
    @BindView(R.id.btn_apply)
    Button mBtnApply;
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.line)
    View mLine;



    /**
     * Intent extra keys written by start and read back in initData.
     */
    private static String extraType = "extra_type";

    private static String extraParam = "extra_param";


    /**
     * Values for requestType; applyCallback reads that field when a response arrives, so it
     * reflects whichever request was posted last.
     */
    private static int TYPE_NORMAL = 1;
    private static int TYPE_BIND_ACCOUNT = 2;
    private static int TYPE_EVENT = 3;

    // tells applyCallback which request it is answering
    private int requestType;

    /**
     * Fixed in initData from the launch intent and checked again when apply is clicked.
     */
    private boolean isEvent;
    /**
     * Account entered in the binding dialog. confirm sets it before its request is sent, so a
     * later success can show it, and the withdraw checks accept it even when the loaded info has
     * no account.
     */
    private String accountId;
    private String accountName;
    private String eventParam;

    /**
     * Null until the matching load succeeds; the submit methods return silently while it is null.
     */
    private UserMoneyInfo moneyInfo;
    private UserEventMoneyInfo eventMoneyInfo;

    private BindingAccountDialog bindingDialog;

    /**
     * isEvent picks which balance is loaded, and param is forwarded to the event requests; only
     * the event path reads param.
     */
    public static void start(Context context, boolean isEvent, String param) {
        Intent intent = new Intent(context, WithDrawActivity.class);
        intent.putExtra(extraType, isEvent);
        intent.putExtra(extraParam, param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    private void initViews() {

    }

    private void initData() {
        isEvent = getIntent().getBooleanExtra(extraType, false);
        eventParam = getIntent().getStringExtra(extraParam);

        if (isEvent) {
            loadEventMoney(eventParam);
        } else {
            loadMoneyInfo();
        }
    }

    private void loadEventMoney(String param) {
        new UserEventMoney(new ResultListener<UserEventMoneyInfo>() {
            @Override
            public void onSuccess(Response<UserEventMoneyInfo> model) {
                showEventMoney(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }).post(param);
    }

    private void showEventMoney(UserEventMoneyInfo data) {
        this.eventMoneyInfo = data;
        // The event amount is shown as the raw number, without the /100 conversion used for the
        // normal balance.
        mTvMoney.setText("" + data.getMoney());
        mTvRule.setText(data.getContent());

        // The account row appears only when both id and name are present; otherwise the
        // add-account prompt is shown instead.
        if (TextUtils.isEmpty(data.getAccount_id()) || TextUtils.isEmpty(data.getAccount_name())) {
            hideAccount();
        } else {
            showAccount(data.getAccount_id(), data.getAccount_name());
        }
    }

    private void loadMoneyInfo() {
        new UserMoney(moneyCallback).post();
    }

    private void showMoneyInfo(UserMoneyInfo money) {
        moneyInfo = money;
        // The balance arrives in hundredths, so 1234 becomes 12.34 on screen.
        mTvMoney.setText(formatMoney(money.getMoney() / 100F, "#0.00"));

        // A pending payout greys the apply button and puts the pending amount in its label;
        // submitWithdraw refuses while this value is positive.
        if(money.getMoney2account() > 0) {
            mBtnApply.setBackgroundResource(R.drawable.btn_gray_shape);
            mBtnApply.setText("\u4e0a\u7b14\u5956\u91d1\u7b49\u5f85\u5230\u8d26\u4e2d(\u00a5"+formatMoney(money.getMoney2account() / 100F, "#0.00")+")");
        }

        if (TextUtils.isEmpty(money.getAccount_id()) || TextUtils.isEmpty(money.getAccount_name())) {
            hideAccount();
        } else {
            showAccount(money.getAccount_id(), money.getAccount_name());
        }
    }

    /**
     * Values up to 10000 are formatted as given; larger ones are divided by 10000 first and use
     * the same pattern, so 12345.6 with "#0.00" becomes "1.23". No unit is appended.
     */
    public String formatMoney(float money, String fmt) {
        if(money <= 10000) {
            return new DecimalFormat(fmt).format(money);
        }else {
            double m = money;
            DecimalFormat df = new DecimalFormat(fmt);
            m = m / 10000;
            return df.format(m) + "";
        }
    }

    /**
     * Failures of the balance load are ignored, which leaves the view without an amount.
     */
    ResultListener<UserMoneyInfo> moneyCallback = new ResultListener<UserMoneyInfo>() {
        @Override
        public void onSuccess(Response<UserMoneyInfo> model) {
            showMoneyInfo(model.getData());
        }

        @Override
        public void onFailure(int code, String msg) {

        }
    };


    public void showAccount(String accountId, String accountName) {
        mRlAccountDetail.setVisibility(View.VISIBLE);
        // INVISIBLE keeps each view's space reserved in the layout, unlike GONE.
        mTvAddAccount.setVisibility(View.INVISIBLE);
        mTvAccountId.setText(accountId);
        mTvAccountName.setText(accountName);
    }

    public void hideAccount() {
        mRlAccountDetail.setVisibility(View.INVISIBLE);
        mTvAddAccount.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_return, R.id.tv_add_account, R.id.btn_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_add_account:
                showBindAccountDialog();
                break;
            case R.id.btn_apply:
                if(isEvent){
                    submitEventWithdraw();
                }else{
                    submitWithdraw();
                }
                break;

        }
    }

    /**
     * Returns silently until the event info has loaded; the account must come either from the
     * server info or from this screen's binding dialog.
     */
    private void submitEventWithdraw() {
        if(eventMoneyInfo == null) {
            return;
        }

        if(TextUtils.isEmpty(eventMoneyInfo.getAccount_id()) && TextUtils.isEmpty(accountId)) {
            ToastUtils.showToast("");
            return;
        }

        requestType = TYPE_EVENT;
        new EventMoneyExchangeRequest(applyCallback).post(eventParam,
                String.valueOf(eventMoneyInfo.getMoney()));
    }

    ResultListener applyCallback = new ResultListener() {
        @Override
        public void onSuccess(Response model) {
            // After success, both withdraw kinds clear the amount shown; a binding success closes
            // the dialog and shows the account saved in confirm.
            if(requestType == TYPE_NORMAL || requestType == TYPE_EVENT) {
                ToastUtils.showToast("\u63d0\u73b0\u7533\u8bf7\u5df2\u63d0\u4ea4\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85\u5904\u7406");
                mTvMoney.setText("");
            }else if(requestType == TYPE_BIND_ACCOUNT){
                DialogUtils.dismissDialog(bindingDialog);
                ToastUtils.showToast("");
                showAccount(accountId, accountName);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    private void showBindAccountDialog() {
        bindingDialog = new BindingAccountDialog(this, this);
        DialogUtils.showDialog(bindingDialog);
    }

    /**
     * Checks run in this order: info loaded, no pending payout, an account present, and at least
     * 1000 hundredths, which displays as 10.00. The request is posted, with no arguments, only
     * when all of them pass.
     */
    private void submitWithdraw() {
        if(moneyInfo == null) {
            return;
        }

        if(moneyInfo.getMoney2account() > 0){
            ToastUtils.showToast("\u8bf7\u7b49\u5f85\u4e0a\u7b14\u5956\u91d1\u5230\u8d26\u540e\uff0c\u518d\u7533\u8bf7");
            return;
        }

        if(TextUtils.isEmpty(moneyInfo.getAccount_id()) && TextUtils.isEmpty(accountId)) {
            ToastUtils.showToast("");
            return;
        }

        if(moneyInfo.getMoney() < 1000) {
            ToastUtils.showToast("\u6ee110\u5143\u624d\u53ef\u63d0\u73b0\u54e6");
            return;
        }

        requestType = TYPE_NORMAL;
        new UserMoneyExchangeRequest(applyCallback).post();
    }

    /**
     * Called by the binding dialog. On failure the dialog stays open with a toast; on success
     * applyCallback dismisses it.
     */
    @Override
    public void confirm(String accountId, String accountName) {
        requestType = TYPE_BIND_ACCOUNT;
        this.accountId = accountId;
        this.accountName = accountName;
        new SetAccountRequest(applyCallback).post(accountId, accountName);
    }
}
