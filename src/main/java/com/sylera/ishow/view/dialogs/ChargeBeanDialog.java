/*
 * Shows four recharge options, each a price and a bean amount, and turns a tap on one into an
 * order request. showPrices must run before any tap, because onClick reads the price back from the
 * tapped option's price TextView, strips the leading currency sign and sends that text as the
 * order amount. On success the response data goes to the session's room launcher and the dialog
 * closes; on error the message is shown as a toast.
 */
package com.sylera.ishow.view.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.main.boot.bean.InitAppBean;
import com.sylera.ishow.main.boot.request.OrderRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.ToastUtil;

import java.util.List;

public class ChargeBeanDialog extends BaseDialog {

    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.tv_price4)
    TextView tvPrice4;
    @BindView(R.id.tv_bean1)
    TextView tvBean1;
    @BindView(R.id.tv_bean2)
    TextView tvBean2;
    @BindView(R.id.tv_bean3)
    TextView tvBean3;
    @BindView(R.id.tv_bean4)
    TextView tvBean4;
    @BindView(R.id.rl_pay1)
    RelativeLayout rlPay1;
    @BindView(R.id.rl_pay2)
    RelativeLayout rlPay2;
    @BindView(R.id.rl_pay3)
    RelativeLayout rlPay3;
    @BindView(R.id.rl_pay4)
    RelativeLayout rlPay4;
    private OrderRequest payRequest;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_charge_bean_solnotor;
    }

    /**
     * Expects at least four entries in list order; entry i fills the i-th price and bean views,
     * and each price gets the ￥ prefix that onClick later removes.
     */
    public void showPrices(List<InitAppBean.PayBean> payBeen) {
        tvPrice1.setText("￥" + payBeen.get(0).getPrice());
        tvPrice2.setText("￥" + payBeen.get(1).getPrice());
        tvPrice3.setText("￥" + payBeen.get(2).getPrice());
        tvPrice4.setText("￥" + payBeen.get(3).getPrice());

        tvBean1.setText(payBeen.get(0).getDou());
        tvBean2.setText(payBeen.get(1).getDou());
        tvBean3.setText(payBeen.get(2).getDou());
        tvBean4.setText(payBeen.get(3).getDou());
    }

    public ChargeBeanDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @OnClick({R.id.rl_pay1, R.id.rl_pay2, R.id.rl_pay3, R.id.rl_pay4})
    void onClick(View view) {
        int id = view.getId();
        // Strip the leading currency sign from the price shown for the clicked option
        String money = id == R.id.rl_pay1 ? tvPrice1.getText().toString().substring(1, tvPrice1.getText().toString().length())
                : (id == R.id.rl_pay2 ? tvPrice2.getText().toString().substring(1, tvPrice2.getText().toString().length())
                : (id == R.id.rl_pay3 ? tvPrice3.getText().toString().substring(1, tvPrice3.getText().toString().length())
                : tvPrice4.getText().toString().substring(1, tvPrice4.getText().toString().length())));
        // For a shown price of "￥30", the substring from index 1 gives "30", which becomes the
        // single request parameter.
        pay(money);
    }

    private void pay(String money) {
        // A new request is created on every tap and stored in payRequest, replacing any earlier
        // one.
        payRequest = new OrderRequest(new ResponseListener<String>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {

                // Launching needs both a registered room launcher and non-null order data; if
                // either is missing, the dialog stays open and nothing is shown.
                if (AppSession.getInstance().getRoomLauncher() != null && response.getData() != null) {
                AppSession.getInstance().getRoomLauncher().launch(context, response.getData());
                ChargeBeanDialog.this.dismiss();
                 }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.showToast(ChargeBeanDialog.this.getContext(), error);
            }
        });
        payRequest.executeWithParams(new String[]{money});
    }

}
