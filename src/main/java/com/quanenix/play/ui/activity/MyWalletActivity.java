/*
 * Shows the user's wallet: balance figures in styled text, plus a list of goods that can be bought
 * with cash. onCreate attaches the list to the goods field and then requests wallet data.
 * walletCallback fills the header texts and refills goods from the same response. Tapping a list
 * item opens a confirm dialog, kept in alertDialog, whose confirm button posts an exchange
 * request. Both outcomes dismiss that dialog, and a success reloads the wallet so balances and
 * stock refresh.
 */
package com.quanenix.play.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.WalletRequest;
import com.quanenix.play.controller.request.ExchangeMoney;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.ExchangeGoodInfo;
import com.quanenix.play.model.WalletInfo;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_budget)
    TextView mTvBudget;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.tv_today_money)
    TextView mTvTodayMoney;
    @BindView(R.id.tv_wait_obtain)
    TextView mTvWaitObtain;
    @BindView(R.id.rlv)
    RecyclerView mRlv;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.red)
    ImageView mRed;
    @BindView(R.id.tv_commission_num)
    TextView mTvCommissionNum;
    @BindView(R.id.tv_double_money_num)
    TextView mTvDoubleMoneyNum;
    @BindView(R.id.cash)
    TextView mCash;
    /**
     * Created in setupList and used by walletCallback, so it is non-null only after setupList has
     * run.
     */
    private CommonAdapter<ExchangeGoodInfo> walletAdapter;
    /**
     * Passed to the adapter in setupList and refilled in place by walletCallback rather than
     * reassigned.
     */
    private List<ExchangeGoodInfo> goods = new ArrayList<>();
    /**
     * Holds the most recent confirm dialog; each item tap replaces it, and the exchange callbacks
     * dismiss whichever dialog is stored when they run.
     */
    private CustomAlert alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // setupList must come first, so that walletAdapter exists before walletCallback can call
        // notifyDataSetChanged on it.
        setupList();
        loadWalletInfo();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_budget, R.id.tv_withdraw, R.id.tv_commission_num, R.id.tv_double_money_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_budget:
                startActivity(BudgetDetailActivity.class);
                break;
            case R.id.tv_withdraw:
                startActivity(ApplyForMoneyActivity.class);
                break;
            case R.id.tv_commission_num:
                startActivity(ObtainCommissionActivity.class);
                break;
            case R.id.tv_double_money_num:
                startActivity(DoubleMoneyActivity.class);
                break;
        }
    }

    /*钱包信息回调*/
    private ResultListener<WalletInfo> walletCallback = new ResultListener<WalletInfo>() {
        @Override
        public void onSuccess(Response<WalletInfo> response) {
            // A response without data returns early and leaves the current header and list as they
            // were.
            if (response.getData() == null) return;
            showWalletInfo(response.getData());
            // Clearing before addAll replaces the contents rather than appending: a list of 3
            // reloaded with 3 goods still shows 3, not 6.
            goods.clear();
            goods.addAll(response.getData().getArr_list());
            // RecyclerView adapters learn of in-place list edits only through a notify call like
            // this one.
            walletAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            ToastUtils.showToast(errMsg);
        }
    };

    /*加载钱包信息*/
    private void loadWalletInfo() {
        new WalletRequest(walletCallback).post();
    }

    /*展示钱包信息*/
    private void showWalletInfo(WalletInfo info) {
        // The amount uses the text's default size, and the unit is appended at 14dp, converted to
        // pixels for this screen's density.
        SpannableStringBuilder cashBuilder = SpanTextBuilder.create()
                .append(String.valueOf(info.getMoney()))
                .appendSize(" 元", ScreenUtils.dpToPx(this, 14))
                .getBuilder();
        mTvCash.setText(cashBuilder);

        // INVISIBLE keeps the row's space so the layout does not shift; a value of 0 or less hides
        // it, while 3 shows "今日 +3". The text is set even while hidden.
        mTvTodayMoney.setVisibility(info.getToday_money() > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvTodayMoney.setText("今日 +" + info.getToday_money());

        SpannableStringBuilder waitObtainBuilder = SpanTextBuilder.create()
                .appendColorHex("翻倍红包待领取现金 " + info.getPacket_money() + "元", "#ffcbcb")
                .appendClickable(" 查看>", getResources().getColor(R.color.color_ffd200), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(DoubleMoneyActivity.class);
                    }
                })
                .getBuilder();
        // LinkMovementMethod is what lets a TextView pass taps to clickable spans; the transparent
        // highlight stops the tapped part from being tinted on press.
        mTvWaitObtain.setHighlightColor(Color.TRANSPARENT);
        mTvWaitObtain.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWaitObtain.setText(waitObtainBuilder);

        // Builds a two-line label: a 15dp title, a newline, then the count at 18dp followed by a
        // 13dp unit. The double-money label below uses the same layout.
        SpannableStringBuilder obtainBuilder = SpanTextBuilder.create()
                .appendColorSize("领取佣金", "#333333", ScreenUtils.dpToPx(this, 15))
                .append("\n")
                .appendColorSize(String.valueOf(info.getCommission_num()), "#f2485c", ScreenUtils.dpToPx(this, 18))
                .appendColorSize(" 位", "#999999", ScreenUtils.dpToPx(this, 13))
                .getBuilder();
        mTvCommissionNum.setText(obtainBuilder);

        SpannableStringBuilder doubleMoneyBuilder = SpanTextBuilder.create()
                .appendColorSize("翻倍红包", "#333333", ScreenUtils.dpToPx(this, 15))
                .append("\n")
                .appendColorSize(String.valueOf(info.getPacket_num()), "#f2485c", ScreenUtils.dpToPx(this, 18))
                .appendColorSize(" 个", "#999999", ScreenUtils.dpToPx(this, 13))
                .getBuilder();
        mTvDoubleMoneyNum.setText(doubleMoneyBuilder);
    }

    /*设置宝石列表*/
    private void setupList() {
        // The adapter is given the goods list itself, so later edits to goods reach it once
        // notifyDataSetChanged is called.
        mRlv.setLayoutManager(new LinearLayoutManager(this));
        walletAdapter = new CommonAdapter<ExchangeGoodInfo>(this, R.layout.item_wallet, goods) {
            @Override
            protected void convert(ViewHolder holder, ExchangeGoodInfo good, int position) {
                // Delegates each row to bindItem, which also needs the activity for Glide and the
                // dialog.
                bindItem(holder, good, position);
            }
        };
        mRlv.setAdapter(walletAdapter);
    }

    private void bindItem(ViewHolder holder, final ExchangeGoodInfo good, int position) {
        // For stock 12 this reads "库存12件"; the name line appends " X" and the count, for example "
        // X2".
        holder.setText(R.id.tv_store_num, "库存" + good.getStock() + "件");
        holder.setText(R.id.tv_jewel_value, "￥" + good.getMoney());
        holder.setText(R.id.tv_jewel_num, good.getName() + " X" + good.getNum());
        // Glide.with(this) ties the image load to this activity's lifecycle, so the load stops
        // when the activity is destroyed.
        Glide.with(this).load(good.getImg()).into((ImageView) holder.getView(R.id.iv_jewel));
        // good is final so the listener can capture this row's item; each bind sets a new
        // listener, replacing the one left from the row's previous item.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpannableStringBuilder builder = SpanTextBuilder.create()
                        .appendColorHex("确定使用现金", "#333333")
                        .appendColorHex("￥" + good.getMoney(), "#ffd200")
                        .appendColorHex("兑换", "#333333")
                        .appendColorHex(good.getName() + "X" + good.getNum(), "#ffd200")
                        .appendColorHex("吗?", "#333333")
                        .getBuilder();
                // The dialog is stored before it is shown, so exchangeGood's callbacks can dismiss
                // it; the confirm handler only starts the request.
                alertDialog = CustomAlert.AlertBuilder.build(MyWalletActivity.this).setMsg(builder).setHasCancleBtn(true).sure("确定", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        exchangeGood(good);
                    }
                }).create();
                alertDialog.show();
            }
        });
    }

    /*兑换宝石*/
    private void exchangeGood(ExchangeGoodInfo good) {
        // A raw ResultListener is used because nothing from the response is read beyond its info
        // message.
        new ExchangeMoney(new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                if (alertDialog != null) alertDialog.dismiss();
                ToastUtils.showToast(response.getInfo());
                // Reloading fetches balances and the goods list again, so stock counts reflect the
                // exchange.
                loadWalletInfo();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Failure also dismisses the dialog, so the user must tap the item again to retry.
                if (alertDialog != null) alertDialog.dismiss();
                ToastUtils.showToast(errMsg);
            }
        }).post(String.valueOf(good.getExchange_id()));
    }
}
