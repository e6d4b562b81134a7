/*
 * Shows the winner of a round: avatar, five cards, a hand-type icon, and a line with the nickname
 * and the gold won, all filled in by setData from a DNGameResult. Showing the dialog starts a
 * three-second countdown that dismisses it. Any dismissal, whether by the timer, an outside tap or
 * the back key, cancels the countdown through the dismiss listener, so the next show starts a
 * fresh three seconds.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNGameResult;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.anim.GoldAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class DNResultDialog extends Dialog implements DialogInterface.OnDismissListener {

    //牛型图标，下标为 card_name_ui
    public static final int[] mNiuIcons = {R.drawable.niu00,
            R.drawable.niu01, R.drawable.niu02, R.drawable.niu03, R.drawable.niu04, R.drawable.niu05,
            R.drawable.niu06, R.drawable.niu07, R.drawable.niu08, R.drawable.niu09, R.drawable.niu10,
            R.drawable.niu11, R.drawable.niu12, R.drawable.niu13, R.drawable.niu14, R.drawable.niu15,
            R.drawable.niu16,
            R.drawable.niu17, R.drawable.niu18};

    @BindView(R.id.mycard_1)
    ImageView mMycard1;
    @BindView(R.id.mycard_2)
    ImageView mMycard2;
    @BindView(R.id.mycard_3)
    ImageView mMycard3;
    @BindView(R.id.mycard_4)
    ImageView mMycard4;
    @BindView(R.id.mycard_5)
    ImageView mMycard5;
    @BindView(R.id.icon_niu)
    ImageView mIconNiu;
    @BindView(R.id.iv_win_head)
    CircleImageView mIvWinHead;
    @BindView(R.id.tv_result_content)
    TextView mTvResultContent;

    private Context mContext;
    /**
     * The timer counts 3000 ms in 1000 ms steps; the ticks do nothing and only the finish matters.
     */
    private CountDownTimer mDownTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // It dismisses only while the dialog is still on screen.
            if (isShowing())
                dismiss();
        }
    };

    public DNResultDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setContentView(R.layout.dialog_douniu_result);
        ButterKnife.bind(this);
        // Registering itself as the dismiss listener ties the countdown to the dialog's lifetime.
        setOnDismissListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setData(DNGameResult result, boolean isDerect) {
        // A null result or context returns without touching any view.
        if (result == null || mContext == null) return;
        Glide.with(mContext).load(result.head).into(mIvWinHead);
        int[] cards = result.card_arr;
        // card_arr must hold at least five entries. Each value is passed minus one, so a card
        // value of 1 is passed as 0.
        GoldAnimator.flipImageFrame(mMycard1, cards[0] - 1);
        GoldAnimator.flipImageFrame(mMycard2, cards[1] - 1);
        GoldAnimator.flipImageFrame(mMycard3, cards[2] - 1);
        GoldAnimator.flipImageFrame(mMycard4, cards[3] - 1);
        GoldAnimator.flipImageFrame(mMycard5, cards[4] - 1);

        // card_name_ui indexes mNiuIcons directly, so it must lie between 0 and 18; a value of 5
        // shows niu05.
        mIconNiu.setBackgroundResource(mNiuIcons[result.card_name_ui]);

        SpanTextBuilder textBuilder = SpanTextBuilder.create()
                .appendColorHex(result.nickname, "")
                .append("获得胜利" + "\n" + "得所有" + (isDerect ? "" : "")
                )
                .appendColorHex("+" + result.gold, "#ffea00");
        mTvResultContent.setText(textBuilder.getBuilder());
    }


    @Override
    public void show() {
        super.show();
        // start restarts the countdown from three seconds on every show.
        mDownTimer.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mDownTimer.cancel();
    }
}
