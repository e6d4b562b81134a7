/*
 * Shows one participant's card: the name, a round head image, the remaining life count, a floating
 * life-change label and an answer or tool tip. The head is either loaded with Glide from the
 * user's head field or set to a dead image. setUserInfo stores the user that later calls read.
 * setLiftCount is the main update path and remembers the previous life value in initHp, so it can
 * show the difference. Children are inflated and bound only in onFinishInflate.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerUserView extends LinearLayout {

    @BindView(R.id.tv_answer_tip)
    TextView mTvAnswerTip;
    @BindView(R.id.civ_answer_head)
    CircleImageView mCivAnswerHead;
    @BindView(R.id.tv_lift_count)
    TextView mTvLiftCount;
    @BindView(R.id.tv_answer_name)
    TextView mTvAnswerName;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_lift_change)
    TextView mTvLiftChange;
    /**
     * Null until setUserInfo. Both updateLifeStatus and the non-zero branch of setLiftCount
     * dereference it, so setUserInfo must come first.
     */
    private AQGameUser mGameUser;
    /**
     * Changed only by setLiftCount; setUserInfo and updateLifeStatus never touch it.
     */
    private boolean isDead = false;
    /**
     * The life value from the last setLiftCount call. It starts at 0, so a first
     * setLiftCount(false, 3) shows "+3".
     */
    private int initHp;

    public AnswerUserView(Context context) {
        super(context);
    }

    public AnswerUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.view_answer_user, this);
        ButterKnife.bind(this);
    }

    public void setUserInfo(AQGameUser gameUser) {
        mGameUser = gameUser;
        mTvAnswerName.setText(gameUser.nickname);
        // Sets only the head image; it does not touch mTvLiftCount, isDead or initHp.
        updateLifeStatus(mGameUser.hp);
    }

    public void updateLifeStatus(int lifeCount) {
        // Only exactly 0 shows the dead image; any other count reloads the head.
        if (lifeCount == 0) {
            mCivAnswerHead.setImageResource(R.drawable.dead_img);
        } else {
            Glide.with(getContext()).load(mGameUser.head).into(mCivAnswerHead);
        }
    }

    public boolean isDead() {
        return isDead;
    }

    public AQGameUser getUserInfo() {
        return mGameUser;
    }

    public void resetUI() {
        mTvLiftChange.setVisibility(INVISIBLE);
        mTvAnswerTip.setVisibility(INVISIBLE);
    }

    /**
     * Trace with initHp 3 and a call of setLiftCount(false, 2): the count shows "2", useLife(-1)
     * shows "-1", and initHp becomes 2. When fromSkill is true, no change label appears, but
     * initHp is still updated, so the next non-skill call diffs against this value.
     */
    public void setLiftCount(boolean fromSkill, int life) {
        if (life == 0) {
            isDead = true;
            mTvLiftCount.setVisibility(INVISIBLE);
            mCivAnswerHead.setImageResource(R.drawable.dead_img);
        } else {
            isDead = false;
            mTvLiftCount.setVisibility(VISIBLE);
            mTvLiftCount.setText(String.valueOf(life));
            Glide.with(getContext()).load(mGameUser.head).into(mCivAnswerHead);
        }
        if (!fromSkill) {
            useLife(life - initHp);
        }
        initHp = life;
    }

    public void useLife(int lifeCount) {
        // A zero change shows nothing and leaves the label's previous visibility in place.
        if(lifeCount==0){
            return;
        }
        mTvLiftChange.setVisibility(VISIBLE);
        // Positive changes get an explicit "+"; negative ones already carry "-".
        mTvLiftChange.setText((lifeCount > 0) ? ("+" + lifeCount) : String.valueOf(lifeCount));
        // The label rises by its own height while fading out over 1200 ms, then moves back to 0 in
        // 100 ms while transparent, ready for the next run. It stays VISIBLE at alpha 0 until
        // resetUI.
        ViewAnimator.animate(mTvLiftChange)
                .translationY(0, -mTvLiftChange.getHeight())
                .alpha(1, 0)
                .duration(1200)
                .thenAnimate(mTvLiftChange)
                .translationY(-mTvLiftChange.getHeight(), 0)
                .duration(100)
                .start();
    }

    /**
     * The tip slides down from one label-height above and fades in over 300 ms. It stays until
     * resetUI. Status 1 gets the right background; any other value gets the wrong background.
     */
    public void setAnswerTip(String tip, int status) {
        mTvAnswerTip.setVisibility(VISIBLE);
        mTvAnswerTip.setAlpha(0);
        ViewAnimator.animate(mTvAnswerTip)
                .translationY(-mTvAnswerTip.getHeight(), 0)
                .alpha(0, 1)
                .duration(300)
                .start();
        int dp2 = ScreenUtils.dp2px(getContext(), 2);
        int dp10 = ScreenUtils.dp2px(getContext(), 10);

        // Left padding of 10 and bottom padding of 2, both converted with ScreenUtils.dp2px.
        mTvAnswerTip.setPadding(dp10, 0, 0, dp2);
        mTvAnswerTip.setText(tip);
        mTvAnswerTip.setBackgroundResource((status == 1) ? R.drawable.right_mini : R.drawable.wrong_mini);

    }

    /**
     * Enters like setAnswerTip but with the tool background and no left padding. A second
     * animation, delayed by 2700 ms, slides the tip back up and fades it out over 300 ms, so it
     * shows for about 3000 ms in total.
     */
    public void useTool(String s) {
        mTvAnswerTip.setVisibility(VISIBLE);
        mTvAnswerTip.setAlpha(0);
        ViewAnimator.animate(mTvAnswerTip)
                .translationY(-mTvAnswerTip.getHeight(), 0)
                .alpha(0, 1)
                .duration(300)
                .start();
        int dp2 = ScreenUtils.dp2px(getContext(), 2);
        mTvAnswerTip.setPadding(0, 0, 0, dp2);
        mTvAnswerTip.setText(s);
        mTvAnswerTip.setBackgroundResource(R.drawable.use_item_mini);
        //stay 3000ms
        ViewAnimator.animate(mTvAnswerTip)
                .translationY(0, -mTvAnswerTip.getHeight())
                .alpha(1, 0)
                .startDelay(2700)
                .duration(300)
                .start();
    }
}
