/*
 * Full-screen result panel for the undercover word game. refreshUI paints the winning side's
 * artwork and colour, shows both words and both camps' avatars and amounts, and works out whether
 * the current user won by looking for them in arr_wodi. show starts a 4-second countdown that
 * dismisses the dialog. The dismiss listener cancels that countdown whenever the dialog closes.
 * Back and outside touches can't cancel the dialog, so the timer or the caller must close it.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiResult;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * desc   : 私说卧底游戏结束的时候的弹出框ui
 *
 */

public class WodiResultDialog extends Dialog implements DialogInterface.OnDismissListener{

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.tv_result_show)
    TextView tvResultShow;

    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;

    @BindView(R.id.panel_bg)
    LinearLayout panelBg;

    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    @BindView(R.id.tv_word_pm)
    TextView tvWordPm;

    @BindView(R.id.layout_pm)
    LinearLayout layoutPm;

    @BindView(R.id.tv_wanzi_pm)
    TextView tvWanziPm;

    @BindView(R.id.tv_word_wd)
    TextView tvWordWd;

    @BindView(R.id.layout_wd)
    LinearLayout layoutWd;

    @BindView(R.id.tv_wanzi_wd)
    TextView tvWanziWd;


    /**
     * Used for the Activity check in the timer and for building avatars and Glide requests.
     */
    private Context mContext;

    public WodiResultDialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        mContext = context;
        setContentView(R.layout.dialog_sswd_result);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Registering itself as dismiss listener lets onDismiss cancel mDownTimer however the
        // dialog is closed.
        setOnDismissListener(this);
    }

        /**
         * Field initializers run before the constructor body, so this timer exists before show. It
         * finishes 4000 ms after each start, and its 1000 ms ticks do nothing.
         */
        private CountDownTimer mDownTimer = new CountDownTimer(4000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // mContext is cast to Activity here, so the dialog must be built with an Activity
            // context. The dismiss is skipped once that Activity is finishing.
            if(null != mContext && !((Activity)mContext).isFinishing()){
                WodiResultDialog.this.dismiss();
            }
        }
    };

    @Override
    public void show() {
        super.show();
        mDownTimer.start();
    }

    public void refreshUI(WodiResult wodiResult){
        boolean isWin;
        int gold;
        // result 1 means the civilian side won, and any other value is treated as an undercover
        // win. The winner's amount line gets a "+" prefix, and the loser's amount is shown as
        // received.
        if(wodiResult.result == 1){
            //平民获胜
            ivTop.setBackgroundResource(R.drawable.pm_win_pannel_1);
            ivBottom.setBackgroundResource(R.drawable.pm_win_pannel_2);
            panelBg.setBackgroundColor(Color.parseColor("#61b8ea"));
            tvResultShow.setText("平民获胜");
            tvWanziPm.setText("丸子+"+wodiResult.user_gold);
            tvWanziWd.setText("丸子"+wodiResult.wodi_gold);
            //平民赢,卧底输
            isWin = !isWodi(wodiResult.arr_wodi);
            gold = isWin ?wodiResult.user_gold:wodiResult.wodi_gold;
        } else {
            //卧底获胜
            ivTop.setBackgroundResource(R.drawable.wd_win_panel_1);
            ivBottom.setBackgroundResource(R.drawable.wd_win_panel_2);
            panelBg.setBackgroundColor(Color.parseColor("#ff4241"));
            tvResultShow.setText("卧底获胜");
            tvWanziPm.setText("丸子"+wodiResult.user_gold);
            tvWanziWd.setText("丸子+"+wodiResult.wodi_gold);
            //卧底赢,平民输
            isWin = isWodi(wodiResult.arr_wodi);
            gold = isWin ?wodiResult.wodi_gold:wodiResult.user_gold;
        }

        tvWordPm.setText(wodiResult.user_word);
        tvWordWd.setText(wodiResult.wodi_word);

        tvResultDesc.setText(isWin?"你赢了,恭喜你获得丸子+"+gold:"你输了,损失丸子"+gold);


        // Avatars are rebuilt on each call, because addCirView clears its layout first.
        addCirView(layoutPm, wodiResult.arr_user);
        addCirView(layoutWd, wodiResult.arr_wodi);
    }

    /**
     * Fills the layout with round avatars of the given users.
     */
    private void addCirView(LinearLayout view,List<GameUser> gameUserList){
        // A null layout or list leaves the layout untouched.
        if(null == view || null == gameUserList){
            return;
        }
        // Clearing first keeps repeated refreshUI calls from stacking avatars.
        view.removeAllViews();
        for(GameUser gameUser:gameUserList){
            CircleImageView circleImageView = new CircleImageView(mContext);
            // Each avatar is a 29dp square, converted to pixels for the current screen.
            int size = ScreenUtils.dp2px(mContext,29);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);
            circleImageView.setLayoutParams(params);
            Glide.with(mContext).load(gameUser.head)
                    .into(circleImageView);
            view.addView(circleImageView);
        }
    }

    /**
     * Returns true only when the logged-in user's id equals the uid of some entry; a null or empty
     * list gives false.
     */
    private boolean isWodi(List<GameUser> gameUserList){
        if(gameUserList == null || gameUserList.isEmpty()){
            return false;
        }
        for(GameUser gameUser:gameUserList){
            if(gameUser.uid == QuaneNixApplication.getInstance().getUserModel().getId()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the pending countdown so it can't call dismiss again after a manual close.
        mDownTimer.cancel();
    }
}
