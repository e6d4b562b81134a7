/*
 * Shows a cash amount and a live countdown to its expiry, with two invite buttons that pass the
 * current model to a listener. The constructor sets the window height to 380dp. setData writes to
 * the TextViews bound in getView, so those views must be bound before it runs. setData stores the
 * model that the clicks forward and starts a one-second countdown, and dismiss cancels that
 * countdown. A click that comes before setData passes a null model.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.DoublePacketAdapter;
import com.quanenix.play.model.DoublePacketModel;
import com.quanenix.play.ui.view.dialog.BaseDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.TimeFormatUtils;

public class CashInviteFriendsDialog extends BaseDialog {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    private DoublePacketModel mDoublePacketModel;
    private Context mContext;

    private CountDownTimer mCountDownTimer;
    private DoublePacketAdapter.DoublePacketListener mListenr;
    public CashInviteFriendsDialog(Context context, DoublePacketAdapter.DoublePacketListener listener){
        super(context);
        getWindow().getAttributes().height = ScreenUtils.dpToPx(context,380);
        mContext = context;
        mListenr = listener;
    }
    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_cash_invite, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_invite_wchat, R.id.tv_invite_moment})
    public void onClick(View view){
        switch (view.getId()){
            // The two invite entries differ only in the flag: this one passes false and the moment
            // entry below passes true.
            case R.id.tv_invite_wchat:
                if (mListenr != null)
                    mListenr.onInvite(false, mDoublePacketModel);
                break;
            case R.id.tv_invite_moment:
                if(mListenr !=null)
                    mListenr.onInvite(true,mDoublePacketModel);
                break;
        }
    }

    public void setData(DoublePacketModel model,long expTime){
        mDoublePacketModel = model;
        // The amount is the currency sign at 16dp followed by the model's number, for example the
        // sign then 5 when getNum returns 5.
        SpannableStringBuilder style = SpanTextBuilder.create()
                .appendSize("\uffe5", ScreenUtils.dpToPxInt(mContext, 16))
                .append(String.valueOf(model.getNum()))
                .getBuilder();
        mTvMoney.setText(style);

        // The duration is measured from now rather than given directly: with expTime 90,000 ms
        // ahead, onTick runs about once a second, starting near 90 seconds left.
        mCountDownTimer = new CountDownTimer(expTime-System.currentTimeMillis(),1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 89,600 ms left is shown as 89 seconds.
                String s = TimeFormatUtils.formatSeconds(millisUntilFinished / 1000);
                mTvTime.setText(s+"后过期");
            }

            @Override
            public void onFinish() {

            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timer is null when setData was never called, so this check keeps dismiss working for
        // a dialog that was only shown.
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }
}
