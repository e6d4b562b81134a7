/*
 * A picker dialog for the candy amount tied to the friend rule, offering 0, 1, 5, 20 or 100, that
 * sends the tapped amount to the server. The constructor reads the stored amount from the
 * application object and highlights the matching option. A tap moves the highlight at once and
 * calls commit, which posts an EditFriendStatusRequest only when the amount differs from the
 * stored one. On success the new amount is saved both in the application and in mFriendRuleCandy,
 * and the listener is told. On failure the highlight goes back to the saved amount.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.EditFriendStatusRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

public class CandyFriendDialog extends BaseDialog {
    @BindView(R.id.tv_free)
    TextView mTvFree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_five)
    TextView mTvFive;
    @BindView(R.id.tv_twenty)
    TextView mTvTwenty;
    @BindView(R.id.tv_hundred)
    TextView mTvHundred;

    /**
     * The five option views in display order, so that selectNum can loop over them and clear every
     * option except the chosen one.
     */
    private TextView[] tvs;

    /**
     * The amount the server last accepted; commit compares against it and the failure path
     * restores the highlight from it.
     */
    private int mFriendRuleCandy;
    /**
     * The amount of the most recent tap; it starts at 0 until a tap sets it.
     */
    private int mNum;
    private OnChooseRuleListener mListener;

    public CandyFriendDialog(Context context, OnChooseRuleListener listener) {
        super(context);
        mListener = listener;
        getWindow().getAttributes().width = ScreenUtils.dp2px(context, 237.0F);

        // The array is built from the bound fields, so those fields must already hold the inflated
        // views at this point.
        tvs = new TextView[]{mTvFree, mTvOne, mTvFive, mTvTwenty, mTvHundred};

        mFriendRuleCandy = QuaneNixApplication.getInstance().getFriendRuleCandy();
        formatData2View(mFriendRuleCandy);
    }

    /**
     * Only the five offered amounts match a case; any other stored value leaves every option
     * unselected.
     */
    private void formatData2View(int score) {
        switch (score) {
            case 0:
                selectNum(mTvFree);
                break;
            case 1:
                selectNum(mTvOne);
                break;
            case 5:
                selectNum(mTvFive);
                break;
            case 20:
                selectNum(mTvTwenty);
                break;
            case 100:
                selectNum(mTvHundred);
                break;
        }
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(
                R.layout.dialog_candy_friend, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.tv_free, R.id.tv_one, R.id.tv_five, R.id.tv_twenty, R.id.tv_hundred})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_five:
                selectNum(mTvFive);
                mNum = 5;
                commit();
                break;
            case R.id.tv_free:
                selectNum(mTvFree);
                mNum = 0;
                commit();
                break;
            case R.id.tv_hundred:
                selectNum(mTvHundred);
                mNum = 100;
                commit();
                break;
            case R.id.tv_one:
                selectNum(mTvOne);
                mNum = 1;
                commit();
                break;
            case R.id.tv_twenty:
                selectNum(mTvTwenty);
                mNum = 20;
                commit();
                break;
        }
    }

    /**
     * Exactly one view ends up selected with the check drawable on its right; the rest lose their
     * selected state and every compound drawable.
     */
    public void selectNum(TextView tv) {
        for (TextView t : tvs) {
            if (t == tv) {
                t.setSelected(true);
                DialogUtils.setDrawableRight(t, R.drawable.addfriend_check);
            } else {
                t.setSelected(false);
                t.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void commit() {
        // A tap on the option already stored sends nothing; for example, with 5 stored, tapping
        // five sets mNum to 5 and returns here.
        if(mFriendRuleCandy == mNum){
            return;
        }

        // The amount is copied into a final local so each callback knows which amount its own
        // request carried, even after later taps change mNum.
        final int num = mNum;
        new EditFriendStatusRequest(new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                ToastUtils.showToast(response.getInfo());
                QuaneNixApplication.getInstance().setFriendRuleCandy(num);
                mFriendRuleCandy = num;

                if(mListener != null){
                    mListener.choose(num);
                }
            }

            @Override
            public void onFailure(int state, String msg) {
                ToastUtils.showToast(msg);
                // The highlight is reverted only if no newer tap has happened; for example, after
                // tapping 5 and then 20, a failed request for 5 finds mNum at 20 and leaves the 20
                // highlight alone.
                if (mNum == num) {
                    formatData2View(mFriendRuleCandy);
                }
            }
        }).post(String.valueOf(num));
    }



    /**
     * Receives an amount only after the server has accepted it.
     */
    public interface OnChooseRuleListener{
        void choose(int num);
    }
}
