/*
 * Lets the user pick a partner sex filter and a distance range, then reports both through
 * OptListener when confirm is tapped. The three sex buttons set sex to 1, 2 or 3 and mark only the
 * tapped one selected. The seek bar keeps mRange and the range labels in step. setOldRule preloads
 * a saved choice, and cancel dismisses without reporting.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

/**
 * 约友规则设置
 */
public class PairsFriendsDialog extends BaseDialog {
    private View mBaseView;
    @BindView(R.id.pairs_male_male)
    TextView mPairsMaleMale;
    @BindView(R.id.pairs_male_female)
    TextView mPairsMaleFemale;
    @BindView(R.id.pairs_male_all)
    TextView mPairsMaleAll;
    @BindView(R.id.sb_range)
    SeekBar mSbRange;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_distence)
    TextView mTvDistence;
    /**
     * Holds 1, 2 or 3 as set by the three buttons, and starts at 3.
     */
    private int sex=3;
    private int mRange;
    private OptListener mOptListener;

    public PairsFriendsDialog(@NonNull Context context,OptListener listener) {
        super(context);
        ButterKnife.bind(this);
        mOptListener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initListener();
    }

    private void initListener() {
        mSbRange.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRange = seekBar.getProgress();
                // At 100 the distance label is emptied while the range label still shows 100;
                // below that both labels show the number, so 35 shows 35 in each.
                if (mRange == 100) {
                    mTvRange.setText(mRange + "");
                    mTvDistence.setText("");
                } else {
                    mTvRange.setText(mRange + "");
                    mTvDistence.setText(mRange + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onProgressChanged has already updated mRange, so this re-read leaves it the
                // same.
                mRange = seekBar.getProgress();
            }
        });
    }

    @Override
    public View getView() {
        mBaseView = getLayoutInflater().inflate(R.layout.dialog_pairs_friend, null, false);
        return mBaseView;
    }

    @OnClick({R.id.pairs_male_male, R.id.pairs_male_female, R.id.pairs_male_all,R.id.tv_cancle,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pairs_male_male:
                sex=1;
                reset(mPairsMaleMale, mPairsMaleFemale, mPairsMaleAll);
                break;
            case R.id.pairs_male_female:
                sex=2;
                reset(mPairsMaleFemale, mPairsMaleMale, mPairsMaleAll);
                break;
            case R.id.pairs_male_all:
                sex = 3;
                reset(mPairsMaleAll, mPairsMaleMale, mPairsMaleFemale);
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm reports without dismissing, so closing the dialog after a confirm is up
                // to the listener.
                if (mOptListener!=null){
                    mOptListener.confirm(sex,mRange);
                }
                break;
        }
    }

    /**
     * Marks the first view selected and every other passed view unselected, which gives a single
     * choice among the three sex buttons.
     */
    private void reset(TextView select, TextView... unSelects) {
        select.setSelected(true);
        for (TextView unSelect : unSelects) {
            unSelect.setSelected(false);
        }
    }

    public void setOldRule(int sex, int range) {
        this.sex=sex;
        // mRange and the distance label change only through onProgressChanged; SeekBar skips that
        // callback when range equals the current progress, and it clamps values outside the bar's
        // limits.
        mSbRange.setProgress(range);
        mTvRange.setText(range+"");
        // Each button is matched separately, so a sex outside 1 to 3 leaves all three unselected,
        // yet that value is still stored and sent on confirm.
        mPairsMaleMale.setSelected(sex==1);
        mPairsMaleFemale.setSelected(sex==2);
        mPairsMaleAll.setSelected(sex==3);
    }

    public interface OptListener {
        void confirm(int sex, int range);
    }
}
