/*
 * Full-screen, non-cancelable end-of-round dialog showing the player's avatar, name, experience
 * and gold; it closes itself five seconds after being shown. refresh() fills the views from a
 * DrawEnd, picking background and text by its result code, then decides whether to offer the ad
 * button. The CountDownTimer started in show() is cancelled in onDismiss, so every dismissal path
 * stops it: close button, closed ad or timeout. The ad path casts the constructor's Context to
 * Activity and to BaseFragmentActivity, so the dialog must be built with such an activity.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawEnd;
import com.quanenix.play.ui.activity.BaseFragmentActivity;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawResultDialog extends Dialog implements DialogInterface.OnDismissListener {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name_content)
    TextView tvNameContent;
    @BindView(R.id.tv_boll_off)
    TextView tvBollOff;
    @BindView(R.id.tv_exp)
    TextView mTvExp;
    @BindView(R.id.dialog_draw_bg)
    LinearLayout dialogDrawBg;
    @BindView(R.id.btn_double_award)
    Button mBtnDoubleAward;

    private Context mContext;

    /**
     * Ticks every 100 ms, but only onFinish acts. Checking isShowing skips dismiss when the dialog
     * has already closed by another route.
     */
    private CountDownTimer cdt = new CountDownTimer(5000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (isShowing())
                dismiss();
        }
    };


    public DrawResultDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        mContext = context;
        setContentView(R.layout.dialog_draw_result);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The dialog is its own dismiss listener, so the timer is cancelled whatever closes it.
        setOnDismissListener(this);
    }

    @OnClick({R.id.btn_close, R.id.btn_double_award})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_double_award:
                //点击看广告
                ProviderRegistry.getPrimary().showInterstitial((Activity) mContext, new AdReporter((BaseFragmentActivity) mContext, "") {
                    @Override
                    public void onClosed() {
                        DrawResultDialog.this.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    public void refresh(DrawEnd end) {
        // exp is joined with an empty string to pass text. setText with a bare int would treat the
        // value as a resource id.
        mTvExp.setText(end.exp + "");
        Glide.with(mContext).load(end.head).dontAnimate().into(ivHeader);
        // Code 0 uses the lose background and loss text, 2 the winer background, and 1 and 3 share
        // winie_plan with different text. Any other code leaves the previous background and texts
        // unchanged. Gold is shown with a leading space in each known case.
        switch (end.result) {
            case 0:
                dialogDrawBg.setBackgroundResource(R.drawable.lose_plan);
                tvNameContent.setText(end.nickname.concat("\n").concat("很遗憾你输了！损失"));
                tvBollOff.setText(" " + end.gold + "");
                break;
            case 1:
                dialogDrawBg.setBackgroundResource(R.drawable.winie_plan);
                tvNameContent.setText(end.nickname.concat("\n").concat(""));
                tvBollOff.setText(" " + end.gold + "");
                break;
            case 2:
                dialogDrawBg.setBackgroundResource(R.drawable.winer_plan);
                tvNameContent.setText(end.nickname.concat("\n").concat("你赢了!恭喜你获得"));
                tvBollOff.setText(" " + end.gold + "");

                break;
            case 3:
                dialogDrawBg.setBackgroundResource(R.drawable.winie_plan);
                tvNameContent.setText(end.nickname.concat("\n").concat("很遗憾,你什么收获也没有!"));
                tvBollOff.setText(" " + end.gold + "");
                break;
            default:
                break;
        }
        // Any non-zero result counts as success for the ad button, unknown codes included.
        adsView(end.result!=0);
    }

    private void adsView(boolean success) {
        // Only config value 1 can show the button. It then depends on a per-user preference keyed
        // by user id plus "ads_time_over", for example "42ads_time_over" for user 42. That
        // preference defaults to true, so a user with no stored value sees the button. It uses
        // double_long for success and double_20 otherwise, and any other config value hides it.
        switch (QuaneNixApplication.getInstance().getConfig().getIs_show_thirdAds()) {
            case 1:
                boolean hasOpen = PrefsUtils.getBoolean("" + LoginManager.getUserId() + "ads_time_over", true);
                mBtnDoubleAward.setClickable(hasOpen);
                mBtnDoubleAward.setVisibility(hasOpen ? View.VISIBLE : View.GONE);
                mBtnDoubleAward.setBackgroundResource(success ? R.drawable.double_long : R.drawable.double_20);
                break;
            default:
                mBtnDoubleAward.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 开始自动倒计时，5秒后自动关闭对话框
     */
    @Override
    public void show() {
        super.show();
        cdt.start();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling here covers every dismissal route, so the timer cannot fire after the dialog
        // has closed.
        cdt.cancel();
    }
}
