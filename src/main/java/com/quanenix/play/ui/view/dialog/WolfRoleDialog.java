/*
 * Shows a full-width, non-cancellable card picturing the player's assigned role, with a countdown
 * label and an action button. getView inflates the layout and binds its views, setRole picks the
 * picture from mRoleDrawables, and startCountDown drives the label and closes the dialog at zero.
 * The button and the timer both end in dismiss, which also stops the timer.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class WolfRoleDialog extends BaseDialog {

    @BindView(R.id.iv_role)
    ImageView mIvRole;
    @BindView(R.id.tv_count_time)
    TextView mTvCountTime;
    @BindView(R.id.btn_action)
    Button mBtnAction;
    private CountDownTimer mTimer;
    private Context mContext;
    /**
     * Indexed by role id minus one, so the order of these entries must match the ids passed to
     * setRole.
     */
    public static final int[] mRoleDrawables = {
            R.drawable.img_sf_langren,
            R.drawable.img_sf_cunmin,
            R.drawable.img_sf_lieren,
            R.drawable.img_sf_yuyanjia,
            R.drawable.card_nvwu_pic};

    public WolfRoleDialog(Context context) {
        super(context);
        mContext = context;
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void startCountDown(int duration) {
        // Same seconds-to-milliseconds countdown as elsewhere: 15 gives 15000 ms with one tick per
        // second, each showing whole seconds left.
        mTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvCountTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        mTimer.start();
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_wolf_role, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * @param role 1为狼人，2村民，3猎人，4预言家，5女巫
     */
    public void setRole(int role) {
        // role must be 1 to 5; role 3, for example, reads index 2, and any other value throws
        // ArrayIndexOutOfBoundsException.
        mIvRole.setImageResource(mRoleDrawables[role-1]);
    }

    @OnClick(R.id.btn_action)
    public void onClick() {
        dismiss();
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
