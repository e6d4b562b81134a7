/*
 * Shows one quiz round: a countdown ring, the question text with an optional picture, viewer and
 * life counts, and the answer rows in ZBAllOptionsView. setQues starts a round, and setChoose
 * records the letter the user picked. setResult passes that letter to the rows, plays a sound,
 * shows a verdict icon and toast, and clears the letter. mToolNum holds the life count that
 * setLifeCount and setResult share. Unlike the row views, this panel is built in code and inflates
 * its layout in the constructor.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBChoose;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBQues;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBResult;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.ToastUtils;

public class ZBQuesPanel extends LinearLayout {
    @BindView(R.id.cpb)
    CircleProgressBar mCpb;
    @BindView(R.id.tv_viewer_num)
    TextView mTvViewerNum;
    @BindView(R.id.tv_life_num)
    TextView mTvLifeNum;
    @BindView(R.id.tv_ques_desc)
    TextView mTvQuesDesc;
    @BindView(R.id.iv_ques_pic)
    ImageView mIvQuesPic;
    @BindView(R.id.opvs)
    ZBAllOptionsView mOpvs;
    @BindView(R.id.ll_question_panel)
    LinearLayout mLlQuestionPanel;

    private ZBQues mZbQues;
    /**
     * Last count given to setLifeCount; setResult subtracts one from it when the result status is
     * 1.
     */
    private int mToolNum;
    /**
     * Letter from the latest setChoose, or null. It is cleared after each result so it cannot
     * colour the next round.
     */
    private String choose;

    public ZBQuesPanel(Context context) {
        super(context);
        inflate(getContext(), R.layout.layout_zb_ques_panel, this);
        ButterKnife.bind(this);
    }

    public void setQues(ZBQues zbQues, int status) {
        // answer_time times 1000 is the countdown length, e.g. 10 becomes 10000. The flag is true
        // only for status 1.
        mCpb.startCountDownTime((zbQues.answer_time) * 1000,status == 1);
        mZbQues = zbQues;
        // Prefixes the round number, e.g. round 3 shows as "3." followed by the question.
        mTvQuesDesc.setText(zbQues.round + "." + zbQues.ques);
        // An empty or null image hides the picture, so the previous round's image does not stay on
        // screen.
        if (!TextUtils.isEmpty(zbQues.img)) {
            mIvQuesPic.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(zbQues.img)
                    .dontAnimate()
                    .into(mIvQuesPic);
        } else {
            mIvQuesPic.setVisibility(GONE);
        }
        mTvViewerNum.setText(String.valueOf(zbQues.online_num));
        // The status is passed on so the rows can refuse clicks from a watch-only user.
        mOpvs.setOptionsData(zbQues.option,status);
    }

    /**
     * Traced: with no user, right gives 4003 and wrong gives 4004. With a user whose sex is 2, the
     * same two values hold. Any other user gets 4006 for right and 4005 for wrong.
     */
    public void play(boolean isRight) {
        UserModel user = QuaneNixApplication.getInstance().getUserModel();

        // sound type depends on the result and on whether the user's sex is 2
        int type = isRight ? 4003 : 4004;

        if (user != null && !isRight){
            type = user.getSex() == 2 ? 4004 : 4005;
        }

        if (user != null && isRight){
            type = user.getSex() == 2 ? 4003 : 4006;
        }

        MusicPlayer.playSoundIfEnabled("mission2", SoundPathManager.getSoundPath(type));
    }

    public void setResult(ZBResult zbResult) {
        // The rows are coloured before choose is cleared, because answerResult reads the picked
        // letter.
        mOpvs.answerResult(zbResult,choose);
        choose = null;
        // Status 0 shows the onlooker text with no sound. 1 plays the wrong sound and icon and
        // takes one life. 2 is the only outcome with the right sound. 3 and 4 are wrong and leave
        // the lives unchanged. Any other value changes only the row colours.
        switch (zbResult.status){
            case 0:
                mCpb.setOnlookerText();
                break;
            case 1:
                play(false);
                mCpb.setResultDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.zb_wrong));
                // Goes through setLifeCount so the label and mToolNum stay in step, e.g. 2 becomes
                // 1.
                setLifeCount(mToolNum - 1);
                ToastUtils.showToast("答错了，正确卡-1，本题判为正确");
                break;
            case 2:
                play(true);
                mCpb.setResultDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.zb_correct));
                ToastUtils.showToast("恭喜，答对了！");
                break;
            case 3:
                play(false);
                mCpb.setResultDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.zb_wrong));
                ToastUtils.showToast("哎呀！答错了哦");
                break;
            case 4:
                play(false);
                mCpb.setResultDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.zb_wrong));
                ToastUtils.showToast("作答超时，本题判为错误");
                break;
        }
    }

    /**
     * Only stores the letter; nothing is drawn until setResult.
     */
    public void setChoose(ZBChoose zbChoose) {
        choose = zbChoose.choose;
    }

    public void setLifeCount(int toolNum) {
        mToolNum = toolNum;
        mTvLifeNum.setText(String.valueOf(toolNum));
    }

    /**
     * Only the answer rows are reset. The countdown, text, picture and counts stay until the next
     * setQues.
     */
    public void resetUiOrData() {
        mOpvs.resetUI();
    }
}
