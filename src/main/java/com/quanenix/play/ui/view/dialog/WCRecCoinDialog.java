/*
 * A bottom-anchored dialog with two panels. In the exchange panel, four buttons trade jewels for
 * coins; in the open-box panel, the same action button posts a lottery request. Call reset before
 * showing, because rechargeCoin and the lottery callback later parse the jewel and coin labels it
 * fills back into integers. Clicks arrive through onViewClicked and network results come back
 * through the two ResultListener fields. Each success rewrites the labels and reports the new
 * totals to the OnCoinsChangeListener when one is set.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.GuessLottery;
import com.quanenix.play.controller.request.GuessRecharge;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.WolfComeLotteryInfo;
import com.quanenix.play.model.WolfWardInfo;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.view.StrokeTextView;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.MainThreadUtils;

public class WCRecCoinDialog extends Dialog {
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.tv_zs_num)
    StrokeTextView mTvZsNum;
    @BindView(R.id.tv_lb_num)
    StrokeTextView mTvLbNum;
    @BindView(R.id.btn_exchange01)
    LinearLayout mBtnExchange01;
    @BindView(R.id.btn_exchange02)
    LinearLayout mBtnExchange02;
    @BindView(R.id.btn_exchange03)
    LinearLayout mBtnExchange03;
    @BindView(R.id.btn_exchange04)
    LinearLayout mBtnExchange04;
    @BindView(R.id.layout_exchange)
    LinearLayout mLayoutExchange;
    @BindView(R.id.iv_box)
    ImageView mIvBox;
    @BindView(R.id.tv_boxopen_tip)
    StrokeTextView mTvBoxopenTip;
    @BindView(R.id.layout_openbox)
    RelativeLayout mLayoutOpenbox;
    @BindView(R.id.btn_wz_open)
    ImageButton mBtnWzOpen;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    /**
     * True while the exchange panel is showing. The first tap on btn_wz_open sets it to false and
     * swaps panels, later taps open the box, and only reset sets it back to true.
     */
    private boolean isExcharge = true;
    /**
     * Both requests are created on first use and then reused, each tied once to its listener field
     * below.
     */
    private GuessLottery mWcLotteryRequest;
    private GuessRecharge mWcRechargeRequest;
    private OnCoinsChangeListener mOnCoinsChangeListener;

    public WCRecCoinDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_receive_coin);
        // Binding must come after setContentView so that the ids looked up already exist in the
        // dialog's window.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window takes ScreenUtils.width, sits at the bottom, and uses the input-method slide
        // animation.
        getWindow().getAttributes().width = ScreenUtils.width;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
    }

    @OnClick({R.id.btn_close, R.id.btn_exchange01, R.id.btn_exchange02, R.id.btn_exchange03, R.id.btn_exchange04, R.id.btn_wz_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_exchange01://100
                rechargeCoin(100);
                break;
            case R.id.btn_exchange02://1000
                rechargeCoin(1000);
                break;
            case R.id.btn_exchange03://1w
                rechargeCoin(10000);
                break;
            case R.id.btn_exchange04://10w
                rechargeCoin(100000);
                break;
            case R.id.btn_wz_open:
                // The first tap only swaps panels and reveals the cost label; no request is sent
                // until the next tap.
                if (isExcharge) {
                    isExcharge = !isExcharge;
                    mLayoutExchange.setVisibility(View.INVISIBLE);
                    mLayoutOpenbox.setVisibility(View.VISIBLE);
                    mTvCost.setVisibility(View.VISIBLE);
                    mBtnWzOpen.setBackgroundResource(R.drawable.btn_wanzi_daji);
                } else {//开箱子
                    if (mWcLotteryRequest == null) {
                        mWcLotteryRequest = new GuessLottery(mLotteryListener);
                    }
                    mWcLotteryRequest.post();
                    // The button stays disabled until the lottery callback answers, so this button
                    // starts one open-box request at a time. Failure or an empty payload
                    // re-enables it at once; success re-enables it only after the delayed task.
                    mBtnWzOpen.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Restores the exchange panel, the closed-box image and an enabled action button, whatever
     * state the previous session left. For example, a cost of 50 is written as "50丸子/次", but the
     * label stays hidden until the open-box panel is chosen.
     */
    public void reset(int jewel, int coin, int cost) {
        mTvLbNum.setText(String.valueOf(coin));
        mTvZsNum.setText(String.valueOf(jewel));
        mLayoutExchange.setVisibility(View.VISIBLE);
        mLayoutOpenbox.setVisibility(View.INVISIBLE);
        mBtnWzOpen.setBackgroundResource(R.drawable.btn_wanzi_kaixiang);
        mBtnWzOpen.setEnabled(true);
        mIvBox.setImageResource(R.drawable.pic_baoxiang01);
        isExcharge = true;
        mTvCost.setText(cost + "丸子/次");
        mTvCost.setVisibility(View.INVISIBLE);
    }

    public void setOnCoinsChangeListener(OnCoinsChangeListener l) {
        this.mOnCoinsChangeListener = l;
    }

    /**
     * On success, the server's coin and jewel totals replace both labels, so the next rechargeCoin
     * check compares against the updated jewel count. A null payload changes nothing and shows no
     * toast.
     */
    private ResultListener<WolfWardInfo> mRechargeListener = new ResultListener<WolfWardInfo>() {
        @Override
        public void onSuccess(Response<WolfWardInfo> response) {
            WolfWardInfo data = response.getData();
            if (data == null) return;
            if (mOnCoinsChangeListener != null) {
                mOnCoinsChangeListener.onAfterChange(data.coin, data.jewel);
            }
            mTvLbNum.setText(String.valueOf(data.coin));
            mTvZsNum.setText(String.valueOf(data.jewel));
            ToastUtils.showToast(response.getInfo());
        }

        @Override
        public void onFailure(int code, String error) {
            ToastUtils.showToast(error);
        }
    };
    /**
     * The lottery payload supplies only coin and add here, so the jewel total passed to the
     * listener is parsed back from its label, and only the coin label is rewritten.
     */
    private ResultListener<WolfComeLotteryInfo> mLotteryListener = new ResultListener<WolfComeLotteryInfo>() {
        @Override
        public void onSuccess(Response<WolfComeLotteryInfo> response) {
            if (response.getData() == null) {
                mBtnWzOpen.setEnabled(true);
                return;
            }
            if (mOnCoinsChangeListener != null) {
                mOnCoinsChangeListener.onAfterChange(response.getData().coin, Integer.parseInt(mTvZsNum.getText().toString()));
            }
            mTvLbNum.setText(String.valueOf(response.getData().coin));
            // Shows the opened-box image and a tip with the won amount (add) highlighted. The
            // delayed task with the 1500 delay then hides the tip, restores the closed box and
            // re-enables the button.
            mIvBox.setImageResource(R.drawable.pic_baoxiang02);
            mTvBoxopenTip.setVisibility(View.VISIBLE);
            SpannableStringBuilder html = SpanTextBuilder.create()
                    .append("恭喜获得")
                    .appendColorHex(response.getData().add + "", "#fafa38")
                    .append("狼币")
                    .getBuilder();
            mTvBoxopenTip.setText(html);
            MainThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    mBtnWzOpen.setEnabled(true);
                    mTvBoxopenTip.setVisibility(View.GONE);
                    mIvBox.setImageResource(R.drawable.pic_baoxiang01);
                }
            }, 1500);
        }

        @Override
        public void onFailure(int code, String error) {
            mBtnWzOpen.setEnabled(true);
            ToastUtils.showToast(error);
        }
    };

    /**
     * Receives the totals after a change, coin first and then jewel.
     */
    public interface OnCoinsChangeListener {
        void onAfterChange(int coin, int jewel);
    }

    /**
     * jewel is both the jewel cost and the coin amount requested. Example: with the jewel label at
     * 500, the 1000 button fails the check and offers to open the store on tab 0, while the 100
     * button passes and asks for confirmation.
     */
    private void rechargeCoin(final int jewel) {
        // This relies on the label holding the plain integer written by reset or by the recharge
        // callback.
        int jewelNum = Integer.parseInt(mTvZsNum.getText().toString());
        if (jewelNum < jewel) {
            DialogUtils.showAlert(getContext(), "很抱歉，钻石不足了哦，是否前往充值？", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View view, Dialog dialog) {
                    dialog.dismiss();
                    WZStoreActivity.startWithTab(getContext(), 0);
                }
            });
            return;
        }
        DialogUtils.showAlert(getContext(), "确定要用" + jewel + "钻石兑换" + jewel + "狼币?", new CustomAlert.OnAlertDialogClick() {
            @Override
            public void onClick(View view, Dialog dialog) {
                if (mWcRechargeRequest == null) {
                    mWcRechargeRequest = new GuessRecharge(mRechargeListener);
                }
                // The request is posted only inside the alert's click callback, with the amount
                // sent as text, e.g. "100".
                mWcRechargeRequest.post(String.valueOf(jewel));
                dialog.dismiss();
            }
        });
    }
}
