/*
 * Runs the word-choice step of a draw-and-guess round in a fullscreen dialog that cannot be
 * cancelled. setChooseWord stores the server's DrawChooseWord, fills the four word slots, the
 * change-batch price and the level-10 unlock hint, and starts a countdown. The countdown updates
 * the seconds label and closes the dialog when it runs out. onStart then starts the progress ring
 * one second later. Tapping a word sends PSDrawWord and dismisses; tapping the change label sends
 * PSDrawChWord. setChooseWord should run before show, or onStart finds no data and skips the ring.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawChooseWord;
import com.quanenix.play.controller.chat.packet.send.PSDrawChWord;
import com.quanenix.play.controller.chat.packet.send.PSDrawWord;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.ui.view.RoundProgressLayout;
import com.quanenix.play.utils.CountDownHelper;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.MainThreadUtils;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 你画我猜
 */
public class DrawChWordDdialog extends Dialog {

    @BindView(R.id.word_chose1_tv)
    AutofitTextView
            wordChose1Tv;

    @BindView(R.id.word_chose2_tv)
    AutofitTextView
            wordChose2Tv;

    @BindView(R.id.word_chose3_tv)
    AutofitTextView
            wordChose3Tv;

    @BindView(R.id.word_chose4_tv)
    AutofitTextView
            wordChose4Tv;

    @BindView(R.id.tv_change_word)
    TextView tvChangeWord;
    @BindView(R.id.rp_choosing)
    RoundProgressLayout mRpChoosing;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_lock_word)
    TextView mTvLockWord;
    private DrawChooseWord dcw;

    public DrawChWordDdialog(Context context) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_draw_selectword);
        ButterKnife.bind(this);
        // Back presses and outside touches cannot close the dialog. It only closes through a word
        // pick or the countdown.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.word_chose1_tv, R.id.word_chose2_tv, R.id.word_chose3_tv, R.id.word_chose4_tv})
    public void onClick(View view) {
        // Taps before any valid DrawChooseWord has been stored are ignored.
        if (dcw == null || dcw.arr_vo_word == null)
            return;
        List<DrawChooseWord.Word> words = dcw.arr_vo_word;
        int input = 0;
        switch (view.getId()) {
            case R.id.word_chose1_tv:
                input = 0;
                break;
            case R.id.word_chose2_tv:
                input = 1;
                break;
            case R.id.word_chose3_tv:
                input = 2;
                break;
            case R.id.word_chose4_tv:
                input = 3;
                break;
        }
        // Guards against a list shorter than the slot tapped. For example, with three words a tap
        // on slot four gives input 3, which is not below 3, so nothing is sent.
        if (input >= words.size())
            return;
        // The packet carries the chosen word's id along with the round's game_id and key from the
        // stored data.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawWord(words.get(input).id, dcw.game_id, dcw.key)});
        dismiss();
    }

    public void setChooseWord(DrawChooseWord drawChooseWord) {
        if (drawChooseWord == null)
            return;
        // The data is stored before the size check, so a list without exactly four words still
        // reaches onClick and onStart even though no texts are set.
        this.dcw = drawChooseWord;

        List<DrawChooseWord.Word> arr_vo_word = drawChooseWord.arr_vo_word;
        if (arr_vo_word == null || arr_vo_word.size() != 4)
            return;

        wordChose1Tv.setText(arr_vo_word.get(0).word);
        wordChose2Tv.setText(arr_vo_word.get(1).word);
        wordChose3Tv.setText(arr_vo_word.get(2).word);
        wordChose4Tv.setText(arr_vo_word.get(3).word);
        // A choose_gold of 5 reads "换一批(5丸子)"; zero or below shows the free label.
        tvChangeWord.setText(drawChooseWord.choose_gold > 0 ? "换一批(" + drawChooseWord.choose_gold + "丸子)" : "换一批(免费)");

        // Players below level 10 see the lock icon and hint; level 10 and above see the unlocked
        // ones.
        DialogUtils.setDrawable(mTvLockWord, drawChooseWord.draw_lv < 10 ? R.drawable.xuanci_lock : R.drawable.xuanci_unlock);
        mTvLockWord.setText(drawChooseWord.draw_lv < 10 ? "10级解锁无限免费换词" : "你已解锁无限免费换词");

        // A time of zero or less leaves the countdown unstarted and the label unchanged.
        if (drawChooseWord.choose_time <= 0)
            return;
        // The helper is used through static calls, so reset comes before starting this round's
        // timer.
        CountDownHelper.reset();
        // choose_time is in seconds and is converted to milliseconds, with one tick per second.
        // For example, 15 becomes 15000 ms.
        CountDownHelper.start(drawChooseWord.choose_time * 1000, 1000L, new CountDownHelper.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds remaining, truncated. For example, 14500 ms shows 14.
                int count = (int) millisUntilFinished / 1000;
                mTvCount.setText(count + "");
            }

            @Override
            public void onFinish() {
                // A word pick may already have dismissed the dialog, so dismiss only runs while it
                // is still showing.
                if (isShowing())
                    dismiss();
            }
        });
        // Shows the full count at once, before the first tick arrives.
        mTvCount.setText(drawChooseWord.choose_time + "");
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (dcw == null)
            return;

        // With choose_time 15 the ring waits 1000 ms and then runs 14000 ms, so it ends together
        // with the 15-second countdown.
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                mRpChoosing.start((dcw.choose_time - 1) * 1000);
            }
        }, 1000L);
    }

    /**
     * Only sends the change request with the game id. The dialog stays open and its words remain
     * as they are until setChooseWord is called again.
     */
    @OnClick(R.id.tv_change_word)
    public void onClick(){
        //换一批
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSDrawChWord(dcw.game_id)});
    }
}
