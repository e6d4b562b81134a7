/*
 * Shows a confirmation dialog with a title and a seconds count that callers update. Start reports
 * confirm and close or give-up report giveUp, and each of them then dismisses the dialog; with no
 * listener set, the buttons only dismiss.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class ConformBoardDialog extends BaseDialog {

    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.tv_catch_title)
    TextView mTvCatchTitle;
    @BindView(R.id.tv_timer)
    TextView mTvTimer;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.btn_giveup)
    Button mBtnGiveup;
    private IConfirmListener mIConfirmListener;

    public void setIConfirmListener(IConfirmListener listener) {
        this.mIConfirmListener = listener;
    }

    public ConformBoardDialog(Context context) {
        super(context);
        // Binds against the dialog's own content, so the layout must already be in place when the
        // super constructor returns.
        ButterKnife.bind(this);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTimer(long time) {
        // Turns milliseconds into whole seconds by truncating: 15999 becomes "15".
        long i = time / 1000;
        mTvTimer.setText(i + "");
    }

    public void setTitleTxt(String title) {
        mTvCatchTitle.setText(title);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_conform_board, null);
    }

    @OnClick({R.id.btn_close, R.id.btn_start, R.id.btn_giveup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
            // Close falls through to give-up, so both report giveUp before the dialog is
            // dismissed.
            case R.id.btn_giveup:
                if (mIConfirmListener != null)
                    mIConfirmListener.giveUp();
                dismiss();
                break;
            case R.id.btn_start:
                if (mIConfirmListener != null)
                    mIConfirmListener.confirm();
                dismiss();
                break;
        }
    }

    public interface IConfirmListener {
        void confirm();

        void giveUp();
    }
}
