/*
 * Shows a transparent dialog with three progress bars and count labels for a Garden's sun,
 * sun-card and live-time totals. The constructor inflates and binds the layout, sets the width,
 * then fills the bars; setGarden replaces the data and refills them. The close icon dismisses it
 * and touching outside cancels it.
 */
package com.sylera.ishow.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.Garden;

/**
 * 花园进度条dialog
 */

public class FlowerDialog extends Dialog {

    private Context context;
    @BindView(R.id.sun_prgbar)
    ProgressBar mSunPrgbar;
    @BindView(R.id.sun_card_prgbar)
    ProgressBar mSunCardPrgbar;
    @BindView(R.id.live_time_prgbar)
    ProgressBar mLiveTimePrgbar;
    @BindView(R.id.sun_progress)
    TextView mSunPrgTv;
    @BindView(R.id.card_progress)
    TextView mCardPrgTv;
    @BindView(R.id.live_progress)
    TextView mLivePrgTv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Garden garden;

    public FlowerDialog(Context context, Garden garden) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        this.garden = garden;
        initView();
        updateProgress();
    }

    private void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_flower,null);
        ButterKnife.bind(this,view);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        // Width is set in pixels from a dimension resource; height is left as the window has it.
        int dialogWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_243);
        getWindow().getAttributes().width = dialogWidth;
    }

    /**
     * 更新进度条
     */
    private void updateProgress() {
        // A null garden leaves bars and labels as the layout defines them.
        if (garden != null) {
            // The second targets become the maxima only when all three counts exceed their first
            // targets. Example: sun 12 over a first target of 10 but cards equal to their first
            // target of 5 keeps all three bars on the first targets.
            if (garden.getSunNum() > garden.getFirstSunNum() && garden.getSunCardNum() > garden.getFirstCardNum()
                    && garden.getLiveTimeNum() > garden.getFirstTimeNum()) {
                mSunPrgbar.setMax(garden.getSecondSunNum());
                mSunCardPrgbar.setMax(garden.getSecondCardNum());
                mLiveTimePrgbar.setMax(garden.getSecondTimeNum());
            }else {
                mSunPrgbar.setMax(garden.getFirstSunNum());
                mSunCardPrgbar.setMax(garden.getFirstCardNum());
                mLiveTimePrgbar.setMax(garden.getFirstTimeNum());
            }

            // ProgressBar clamps progress to its max, but the labels use the raw counts, so a
            // label such as 15/10 can appear beside a full bar.
            mSunPrgbar.setProgress(garden.getSunNum());
            mSunCardPrgbar.setProgress(garden.getSunCardNum());
            mLiveTimePrgbar.setProgress(garden.getLiveTimeNum());

            mSunPrgTv.setText(garden.getSunNum() + "/" + mSunPrgbar.getMax());
            mCardPrgTv.setText(garden.getSunCardNum() + "/" + mSunCardPrgbar.getMax());
            mLivePrgTv.setText(garden.getLiveTimeNum() + "/" + mLiveTimePrgbar.getMax());
        }
    }

    public void setGarden(Garden garden) {
        this.garden = garden;
        updateProgress();
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
