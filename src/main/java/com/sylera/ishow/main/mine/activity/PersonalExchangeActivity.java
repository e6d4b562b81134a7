/*
 * Lets the user exchange gift income from a chosen month for beans. onCreate sets up the labels
 * and popups, then loads that month's exchangeable income and account balance with a loading
 * dialog. Choosing an amount in ExchangeAmountPopup sets the cost per exchange and shows 70% of it
 * as the amount received. Pressing exchange checks the income against that cost, submits the month
 * and amount, then reloads the balance. Picking a date reloads the balance for the new month.
 */
package com.sylera.ishow.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseActivity;
import com.sylera.ishow.main.mine.bean.ExchangeBean;
import com.sylera.ishow.main.mine.request.ExchangePageRequest;
import com.sylera.ishow.main.mine.request.ExchangeSubmitRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.DatePopup;
import com.sylera.ishow.view.ExchangeAmountPopup;

/**
 * 个人兑换
 */
public class PersonalExchangeActivity extends BaseActivity implements DatePopup.DateSelectListener, ExchangeAmountPopup.OnAmountSelectedListener {
    @BindView(R.id.id_title_back)
    ImageView ivBack;
    @BindView(R.id.id_title_fun_txt)
    TextView tvRight;
    @BindView(R.id.id_title_text)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_choose_time)
    ImageView ivChooseTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_income_dou)
    TextView tvIncomeDou;
    @BindView(R.id.tv_select_dou)
    TextView tvSelectDou;
    @BindView(R.id.tv_get_amount)
    TextView tvGetAmount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    //当前选择的日期
    private String selectedTime;
    //时间选择器弹窗
    private DatePopup timePopup;
    /**
     * Tells the activity the picked amount through onAmountSelected.
     */
    private ExchangeAmountPopup typePopup;
    //账户余额
    private ExchangePageRequest balanceModel;
    //兑换提交
    private ExchangeSubmitRequest exchangeModel;
    //本月可兑换礼物收入
    private double incomeDou;
    //账户余额
    private double accountDou;
    //每次兑换花费的豆
    private int douPerExchange = 50;
    //可获得的豆数量
    private int getAmount = 35;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_exchange_solnotor);
        ButterKnife.bind(this);
        initViews();
        // Passing true shows the "加载中" dialog for the first load; later reloads after an exchange
        // pass false.
        loadBalance(true);
    }

    private void initViews() {
        tvTitle.setText("个人兑换");
        tvRight.setText("兑换记录");
        tvRight.setTextColor(getResources().getColor(R.color.c_f32376));
        tvRight.setVisibility(View.VISIBLE);
        timePopup = new DatePopup(this, true);
        typePopup = new ExchangeAmountPopup(this);
        //设置刷新的时间
        selectedTime = timePopup.getDefaultDate();
        tvTime.setText(selectedTime);
        // The fixed 35 matches the default douPerExchange of 50 at the 0.7 rate applied in
        // onAmountSelected.
        tvGetAmount.setText(Html.fromHtml("可获得豆数量：<font color='#f32376'>35</font>个"));
    }

    /**
     * 加载本月礼物收益
     */
    private void loadBalance(boolean hasDialog) {
        // The dialog is dismissed in both callbacks, including a dialog left open by
        // submitExchange.
        if (hasDialog) {
            showLoadingDialog("加载中");
        }
        balanceModel = new ExchangePageRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                dismissLoadingDialog();
                // With null data nothing changes, and incomeDou and accountDou keep their earlier
                // values.
                ExchangeBean eb = (ExchangeBean) response.getData();
                if(eb!=null){
                    try {
                        tvIncomeDou.setText("本月可兑换礼物收入：" + eb.getIncome() + "豆");
                        // Only non-empty strings are parsed; an unparsable value is caught, so the
                        // field keeps its earlier value while the label still shows the raw text.
                        if(!TextUtils.isEmpty(eb.getIncome()))
                            incomeDou = Double.parseDouble(eb.getIncome());
                        tvBalance.setText("账户余额：" + eb.getAccount_dou() + "豆");
                        if(!TextUtils.isEmpty(eb.getAccount_dou()))
                            accountDou = Double.parseDouble(eb.getAccount_dou());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorStatusCode, String error) {
                dismissLoadingDialog();
                ToastUtil.showToast(PersonalExchangeActivity.this, error);
            }
        });
        // The balance request sends only the selected month.
        balanceModel.executeWithParams(selectedTime);
    }

    /**
     * 提交兑换
     */
    private void submitExchange() {
        showLoadingDialog("加载中");
        exchangeModel = new ExchangeSubmitRequest(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The dialog opened in submitExchange is not dismissed here; it stays up until the
                // loadBalance(false) callback closes it.
                ToastUtil.showToast(PersonalExchangeActivity.this, response.getInfo());
                loadBalance(false);
            }

            @Override
            public void onError(int errorStatusCode, String error) {
                dismissLoadingDialog();
                ToastUtil.showToast(PersonalExchangeActivity.this, error);
            }
        });
        // Sends the month and the chosen cost as a string, for example the default sends "50".
        exchangeModel.executeWithParams(selectedTime, "" + douPerExchange);
    }

    @Override
    public void onDateSelected(String time) {
        selectedTime = time;
        loadBalance(true);
        tvTime.setText(time);
    }

    /**
     * 页面点击事件
     */
    @Nullable
    @OnClick({
            R.id.id_title_back,
            R.id.id_title_fun_txt,
            R.id.iv_choose_time,
            R.id.tv_exchange,
            R.id.tv_select_dou
    })
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_title_back) {
            finish();
        } else if (id == R.id.id_title_fun_txt) {
            startActivity(new Intent(this, ExchangeRecordActivity.class));
        } else if (id == R.id.iv_choose_time) {
            timePopup.showAsDropDown(ivChooseTime);
        } else if (id == R.id.tv_exchange) {
            // Compares the income parsed by the last balance load with the chosen cost: an income
            // of 40 with a cost of 50 is blocked, while 50 against 50 passes.
            if (incomeDou < douPerExchange) {
                ToastUtil.showToast(this, "您可兑换的豆不足");
                return;
            }
            submitExchange();
        } else if (id == R.id.tv_select_dou) {
            int[] location = new int[2];
            tvSelectDou.getLocationOnScreen(location);
            // The x offset of 52 and the y offset of popup height plus 8 are taken from the amount
            // label's screen position.
            typePopup.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 52, location[1] - typePopup.getHeight() - 8);
            typePopup.showAsDropDown(tvSelectDou);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 类型选择监听
     */
    @Override
    public void onAmountSelected(String number) {
        // Integer.parseInt throws NumberFormatException if the popup passes non-numeric text.
        douPerExchange = Integer.parseInt(number);
        // The cast truncates toward zero: 50 gives 35, and 15 gives 10 instead of 10.5.
        getAmount = (int) (Integer.parseInt(number) * 0.7);
        String amount = "可获得豆数量：<font color='#f32376'>" + getAmount + "</font>个";
        tvGetAmount.setText(Html.fromHtml(amount));
        tvSelectDou.setText(number);
    }
}
