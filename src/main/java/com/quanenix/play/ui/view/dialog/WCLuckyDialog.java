/*
 * Bottom-anchored dialog offering a paid lucky draw over eight image slots. loadConfig requests
 * the prize images, price, coin balance and remaining draws, then fills the slots and labels.
 * Tapping the draw button checks those values locally, disables the button and posts a draw
 * request. On success the result key picks the winning slot, and roll animates a highlight once
 * round all eight slots and then on to that slot before showing the server's message and new
 * balances. currentIndex is shared by the animation, the draw button and reset, and show() always
 * calls reset to clear any leftover highlight.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.GuessCoinAwardConfig;
import com.quanenix.play.controller.request.GuessCoinAward;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.WolfWardCofing;
import com.quanenix.play.model.WolfWardInfo;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.StrokeTextView;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.MainThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class WCLuckyDialog extends Dialog {

    /**
     * Rules page address, opened both by tapping the whole lottery-count text and by the clickable
     * span inside it.
     */
    private static final String WOLFCARD_SENTINEL_RULE =
            "http://www.app-notice.example/index.php?action=App/View&do=Notice&id=133";
    @BindView(R.id.tv_zs_num)
    StrokeTextView mTvZsNum;
    @BindView(R.id.tv_lb_num)
    StrokeTextView mTvLbNum;
    @BindView(R.id.iv_choose01)
    ImageView mIvChoose01;
    @BindView(R.id.iv_choose02)
    ImageView mIvChoose02;
    @BindView(R.id.iv_choose03)
    ImageView mIvChoose03;
    @BindView(R.id.iv_choose04)
    ImageView mIvChoose04;
    @BindView(R.id.btn_luck)
    Button mBtnLuck;
    @BindView(R.id.iv_choose05)
    ImageView mIvChoose05;
    @BindView(R.id.iv_choose06)
    ImageView mIvChoose06;
    @BindView(R.id.iv_choose07)
    ImageView mIvChoose07;
    @BindView(R.id.iv_choose08)
    ImageView mIvChoose08;
    @BindView(R.id.tv_lottery_num)
    TextView mTvLotteryNum;
    /**
     * Slot order for both the animation and image loading: index 0 is mIvChoose01 through index 7,
     * mIvChoose08. The constructor fills this list.
     */
    private List<ImageView> mImageViews = new ArrayList<>();

    private Context mContext;

    /**
     * Told the new coin and jewel totals after each successful draw; may be left null.
     */
    private WCRecCoinDialog.OnCoinsChangeListener mOnCoinsChangeListener;

    public void setOnCoinsChangeListener(
            WCRecCoinDialog.OnCoinsChangeListener onCoinsChangeListener) {
        this.mOnCoinsChangeListener = onCoinsChangeListener;
    }

    public WCLuckyDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_wc_lucky);
        this.mContext = context;
        // Fills the annotated view fields and the click handler from the content view, so it must
        // come after setContentView.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;// 设置出场动画
        mImageViews.add(mIvChoose01);
        mImageViews.add(mIvChoose02);
        mImageViews.add(mIvChoose03);
        mImageViews.add(mIvChoose04);
        mImageViews.add(mIvChoose05);
        mImageViews.add(mIvChoose06);
        mImageViews.add(mIvChoose07);
        mImageViews.add(mIvChoose08);
    }

    private GuessCoinAwardConfig mWcAwardConfigRequest;
    private GuessCoinAward mWcAwardRequest;

    /**
     * Price per draw, coin balance and remaining draws. All three stay 0 until a config response
     * sets them, and each draw response updates the last two.
     */
    private int mCost;
    private int mWolfCoin;
    private int mLotteryNum;

    @OnClick({R.id.btn_luck, R.id.btn_close, R.id.tv_lottery_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_luck:
                // mCost is still 0 until a config response arrives, so taps before then are
                // ignored without a message.
                if (mCost == 0) {
                    return;
                }
                if (mWolfCoin < mCost) {
                    ToastUtils.showToast("很抱歉，狼币不够哦");
                    return;
                }
                // Reached only when coins cover the price, so this branch rejects the tap because
                // no draws are left.
                if (mWolfCoin>= mCost && mLotteryNum < 1) {
                    ToastUtils.showToast("很抱歉，当前抽奖机会已用完");
                    return;
                }

                // 更换按钮样式
                mBtnLuck.setEnabled(false);
                // The button stays disabled until the request fails, returns no data, or the
                // animation ends, so only one draw runs at a time.
                mBtnLuck.setBackgroundResource(R.drawable.btn_lingbi_choujiang_selected);

                //重置下图片
                if (currentIndex > 0) {
                    // Clears the highlight left by the previous draw. A finished roll leaves
                    // currentIndex at 9 plus the winning slot, so 9 is subtracted; for example, a
                    // win on slot 3 leaves 12, and slot 3 is cleared. A smaller value means the
                    // roll stopped early with that slot lit.
                    int index = currentIndex >= 9 ? currentIndex - 9 : currentIndex;
                    mImageViews.get(index).setSelected(false);
                    currentIndex = 0;
                }

                luckWard();
                break;
            case R.id.btn_close:

                dismiss();
                break;
            case R.id.tv_lottery_num:
                WebViewActivity.startWebViewActivity(mContext, WOLFCARD_SENTINEL_RULE);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        reset();
    }

    /**
     * Animation step counter. Steps 1 to 7 are the first lap, steps from 8 upward walk slots 0, 1,
     * ... toward the winner, and 0 means no roll has moved the highlight.
     */
    private int currentIndex;
    private ResultListener<WolfWardInfo> mInfoOnLoadResultListener = new ResultListener<WolfWardInfo>() {
        @Override
        public void onSuccess(Response<WolfWardInfo> response) {
            final WolfWardInfo data = response.getData();

            if (data == null) {
                mBtnLuck.setEnabled(true);
                mBtnLuck.setBackgroundResource(R.drawable.btn_lingbi_choujiang_normal);
                return;
            }
            // Shows the balance minus the price at once by parsing the label's current text. The
            // server's coin figure replaces it when the animation finishes.
            mTvLbNum.setText(String.valueOf(Integer.parseInt(mTvLbNum.getText().toString()) - mCost));
            mWolfCoin = data.coin;
            mLotteryNum = data.times;
            setLotteryNum(mLotteryNum);
            final String info = response.getInfo();

            // roll only schedules its steps, so the coins listener below runs before any highlight
            // moves.
            roll(data.key, data, info);

            // 更新界面
            if (mOnCoinsChangeListener != null) {
                mOnCoinsChangeListener.onAfterChange(data.coin, data.jewel);
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
            mBtnLuck.setEnabled(true);
            mBtnLuck.setBackgroundResource(R.drawable.btn_lingbi_choujiang_normal);
        }
    };

    /**
     * Moves the selected state one slot per step on the main thread, starting from currentIndex 0
     * as the draw handler leaves it. For index 3: after 200 ms, steps 1 to 7 light slots 1 to 7,
     * 250 ms apart. Steps 8 to 11 light slots 0 to 3, each followed by a 500 ms wait. Step 12
     * stops with slot 3 lit and applies the final balances, message and button state.
     */
    private void roll(final int index, final WolfWardInfo data, final String info) {
        mIvChoose01.setSelected(true);//初始化第一个
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // If the dialog was dismissed mid-roll, the chain stops and leaves currentIndex
                // and the highlight as they are; the next show() clears them through reset.
                if (!isShowing()) {
                    return;
                }
                currentIndex++;
                // 滚动时
                if (currentIndex <= 7) {
                    mImageViews.get(currentIndex - 1).setSelected(false);
                    mImageViews.get(currentIndex).setSelected(true);//选中当前
                    MainThreadUtils.postDelayed2(this, 250);
                } else if (currentIndex <= 8 + index) {
                    if (currentIndex == 8) {
                        mImageViews.get(7).setSelected(false);
                    } else {
                        // From step 9 on, the slot lit by the previous step is currentIndex - 9.
                        mImageViews.get(currentIndex - 9).setSelected(false);
                    }
                    mImageViews.get(currentIndex - 8).setSelected(true);
                    MainThreadUtils.postDelayed2(this, 500);
                } else {
                    mTvLbNum.setText(String.valueOf(data.coin));
                    mTvZsNum.setText(String.valueOf(data.jewel));
                    ToastUtils.showToast(info);
                    mBtnLuck.setEnabled(true);
                    mBtnLuck.setBackgroundResource(R.drawable.btn_lingbi_choujiang_normal);
                }
            }
        }, 200);

    }

    /**
     * Touches the images only when a roll has moved the highlight, but always re-enables the draw
     * button.
     */
    public void reset(){
        if (currentIndex > 0) {
            for (ImageView imageView : mImageViews) {
                imageView.setSelected(false);
            }
            currentIndex = 0;
        }
        mBtnLuck.setEnabled(true);
        mBtnLuck.setBackgroundResource(R.drawable.btn_lingbi_choujiang_normal);
    }

    /**
     * Creates the config request once and reuses it, posting it again on each call. The response
     * either fills the dialog or dismisses it on failure or empty data.
     */
    public void loadConfig() {

        if (mWcAwardConfigRequest == null) {
            mWcAwardConfigRequest = new GuessCoinAwardConfig(mCofingOnLoadResultListener);
        }
        mWcAwardConfigRequest.post();

    }

    private ResultListener<WolfWardCofing> mCofingOnLoadResultListener = new ResultListener<WolfWardCofing>() {
        @Override
        public void onSuccess(Response<WolfWardCofing> response) {
            WolfWardCofing config = response.getData();
            if (config == null) {
                dismiss();
                return;
            }
            // The i-th image address goes into the i-th entry of mImageViews, so the server's list
            // order matches the roll order.
            for (int i = 0; i < config.imgs.size(); i++) {
                Glide.with(getContext())
                        .load(config.imgs.get(i))
                        .into(mImageViews.get(i));
            }
            mCost = config.cost;
            mWolfCoin = config.coin;
            mLotteryNum = config.times;
            mBtnLuck.setText(config.cost + "币/次");
            mTvLbNum.setText(String.valueOf(config.coin));
            mTvZsNum.setText(String.valueOf(config.jewel));
            setLotteryNum(config.times);
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
            dismiss();
        }
    };

    /**
     * Same lazy, reused request as loadConfig; the result goes to mInfoOnLoadResultListener.
     */
    private void luckWard() {
        if (mWcAwardRequest == null) {
            mWcAwardRequest = new GuessCoinAward(mInfoOnLoadResultListener);

        }

        mWcAwardRequest.post();
    }

    /**
     * Rebuilds the whole label on each call: the fixed text and count in their colors, followed by
     * a clickable span that opens the rules page.
     */
    public void setLotteryNum(int times) {
        SpannableStringBuilder spannableStringBuilder = SpanTextBuilder.create()
                .appendColorHex("当日抽奖次数剩余：", "#b3702b")
                .appendColorHex(String.valueOf(times), "#ff0000")
                .appendColorHex("次    ", "#b3702b")
                .appendClickable("如何获得?", 0xff0000ff, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.startWebViewActivity(mContext, WOLFCARD_SENTINEL_RULE);
                    }
                })
                .getBuilder();
        mTvLotteryNum.setText(spannableStringBuilder);
    }
}
