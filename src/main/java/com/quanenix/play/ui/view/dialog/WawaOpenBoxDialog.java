/*
 * Drives a box-opening screen. setBoxData stores the cost of one opening and draws the start
 * state, and updateUI redraws the gold and coin balances and locks the button while gold is below
 * that cost. A button press replays the box animation. When the button is unlocked, the press also
 * disables it and asks the listener to open a box. The caller then hands the outcome to setResult,
 * which waits one full animation pass before showing the prize and the new balances.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.WawaBox;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

public class WawaOpenBoxDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_wanzi_wawabi)
    TextView mTvWanziWawabi;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.btn_again)
    Button mBtnAgain;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_get_num)
    TextView mTvGetNum;

    private OnClickBoxListener mListener;
    private final AnimationDrawable mAnimationDrawable;
    private int mLeast;
    /**
     * Mirrors the comparison made in updateUI; when it is set, onClick shows a toast instead of
     * asking the listener to open a box.
     */
    private boolean mIsLock;
    private WawaBox mResultBox;

    public void setBoxData(WawaBox model) {
        mLeast = model.getExpense_gold();
        mTvGetNum.setVisibility(View.INVISIBLE);
        mBtnAgain.setText("开箱大吉");
        mTvPrice.setText(model.getExpense_gold() + "丸子/次");
        updateUI(model.getUesr_gold(), model.getCoin());
    }

    public void updateUI(int uesrGold, int coin) {

        SpannableStringBuilder spanText = SpanTextBuilder.create().appendColorHex("丸子: ", "#333333")
                .appendColorHex(String.valueOf(uesrGold), "#00b4ff")
                .appendColorHex("      娃娃币: ", "#333333")
                .appendColorHex(String.valueOf(coin), "#ff7638").getBuilder();
        mTvWanziWawabi.setText(spanText);
        // Example: with mLeast 50, gold 30 gives the gray background, sets mIsLock and makes the
        // button unclickable, while gold 50 gives the yellow one. endListener calls this after
        // each result, so it also re-enables the button that onClick disabled.
        mBtnAgain.setBackgroundResource(uesrGold < mLeast ? R.drawable.btn_gray_shape : R.drawable.btn_yello_shape);
        mIsLock = uesrGold < mLeast;
        mBtnAgain.setClickable(uesrGold >= mLeast);


    }

    public WawaOpenBoxDialog(Context context, OnClickBoxListener listener) {
        super(context);
        this.mListener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The views are read right after super(context), so they must already be bound by then.
        // The layout's image must also be an AnimationDrawable for this cast to succeed.
        mTvGetNum.setVisibility(View.INVISIBLE);
        mAnimationDrawable = (AnimationDrawable) mIvPic.getDrawable();
    }


    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_open_box, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.iv_close, R.id.btn_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_again:
                startAnim();
                mTvGetNum.setVisibility(View.INVISIBLE);
                if(mIsLock){
                    ToastUtils.showToast("很抱歉，丸子数量不足");
                    return;
                }
                // Stays disabled until the result's updateUI call, so a second press can't request
                // another box in the meantime.
                mBtnAgain.setClickable(false);
                mBtnAgain.setText("正在开奖");
                if (mListener != null) {
                    mListener.openBox();
                }

                break;
        }
    }

    private void startAnim() {
        // start() does nothing on a running AnimationDrawable, so stopping first makes every press
        // restart the animation from its first frame.
        if (mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
        mAnimationDrawable.start();
    }

    public interface OnClickBoxListener {
        void openBox();
    }

    /**
     * 设置动画完毕之后的监听
     */
    public void endListener() {
        // Sums all frame durations to get one pass of the animation; for example, eight 100 ms
        // frames give an 800 ms delay.
        int animateTime = 0;
        for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
            animateTime = animateTime + mAnimationDrawable.getDuration(i);
        }
        // The no-argument Handler uses the calling thread's looper, so this must be called on the
        // UI thread. mResultBox must already be set before this runs, as setResult does.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvGetNum.setVisibility(View.VISIBLE);
                updateUI(mResultBox.getUesr_gold(), mResultBox.getCoin());
            }
        }, animateTime);
    }

    public void setResult(WawaBox model) {
        mResultBox = model;
        String getNumber = "恭喜！获得" + model.getLottery_coin() + "娃娃币！";
        mTvGetNum.setText(getNumber);
        mBtnAgain.setText("再来一次");
        endListener();
    }


}
