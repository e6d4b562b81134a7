/*
 * Shows up to four answer options for a quiz question and sends the label of a tapped option to
 * the public chat connection as an answering packet. Later it marks the answered option right or
 * wrong and floats an AQResultLogo beside it. setOptionsList resets the options and fills them for
 * each new question, answerResult marks an option and places the logo level with it, and
 * ignoreOption disables one option. All child views are bound in onFinishInflate, so these calls
 * need the view to have been inflated from XML first.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSAnswering;

import java.util.HashMap;
import java.util.List;

public class AnswerOptionsView extends LinearLayout {

    @BindView(R.id.av_option_one)
    AnswerView mAvOptionOne;
    @BindView(R.id.av_option_two)
    AnswerView mAvOptionTwo;
    @BindView(R.id.av_option_three)
    AnswerView mAvOptionThree;
    @BindView(R.id.av_option_four)
    AnswerView mAvOptionFour;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    /**
     * Maps each option position, 0 to 3, to the label shown with that option and sent when it is
     * tapped.
     */
    private HashMap<Integer, String> mOptionMap = new HashMap<>();

    private AnswerView[] mAnswerViews;
    /**
     * Finds the option view for an answer label reported back by answerResult or ignoreOption.
     */
    private HashMap<String, AnswerView> mAnserViewMap = new HashMap<>();

    /**
     * One params object and one logo per result kind are created once and reused for every
     * question.
     */
    private RelativeLayout.LayoutParams mWrongParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private RelativeLayout.LayoutParams mRightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private AQResultLogo mWrongResultLogo = new AQResultLogo(getContext());
    private AQResultLogo mRightResultLogo = new AQResultLogo(getContext());

    /**
     * Screen position of the answered option, x then y. answerResult fills it and showResultLogo
     * reads it.
     */
    private int[] mLoc = new int[2];

    public AnswerOptionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AnswerOptionsView(Context context) {
        this(context, null);
    }

    public AnswerOptionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.view_aq_options, this);
        ButterKnife.bind(this);

        // This fixed order ties array index i to the i-th option, which setOptionsList and the
        // position map rely on.
        mAnswerViews = new AnswerView[]{mAvOptionOne, mAvOptionTwo, mAvOptionThree, mAvOptionFour};

        mOptionMap.put(0, "");
        mOptionMap.put(1, "");
        mOptionMap.put(2, "");
        mOptionMap.put(3, "");

        mAnserViewMap.put("", mAvOptionOne);
        mAnserViewMap.put("", mAvOptionTwo);
        mAnserViewMap.put("", mAvOptionThree);
        mAnserViewMap.put("", mAvOptionFour);
    }

    /**
     * Hides and disables all four options and takes off a shown result logo, so options left over
     * from a longer previous question do not stay on screen.
     */
    private void resetUI() {
        AnswerView view;
        for (int i = 0; i < mAnswerViews.length; i++) {
            view = mAnswerViews[i];
            view.setVisibility(INVISIBLE);
            view.setClickable(false);
        }

        if (mWrongResultLogo.getVisibility() == VISIBLE) {
            mRoot.removeView(mWrongResultLogo);
        }
        if (mRightResultLogo.getVisibility() == VISIBLE) {
            mRoot.removeView(mRightResultLogo);
        }
    }


    /**
     * The list must hold at most four entries, one per option view. For example, a list of two
     * shows options one and two and leaves three and four hidden.
     */
    public void setOptionsList(List<String> questionOpts) {
        resetUI();
        for (int i = 0; i < questionOpts.size(); i++) {
            AnswerView view = mAnswerViews[i];
            view.setVisibility(VISIBLE);
            view.setClickable(true);
            // setUI(0) returns the option to its neutral look before the new text is set.
            view.setUI(0);
            view.setAnswer(mOptionMap.get(i), questionOpts.get(i));
        }
    }

    /**
     * An isRight of 1 sets UI state 1 and adds the right logo; any other value sets state 2 and
     * adds the wrong logo. top is subtracted from the option's screen y, so it should be the
     * screen y of mRoot. answer must be a key in the view map, or the lookup returns null.
     */
    public void answerResult(String answer, int isRight, int top) {
        AnswerView view = mAnserViewMap.get(answer);
        view.setUI(isRight == 1 ? 1 : 2);
        view.getLocationOnScreen(mLoc);
        if (isRight == 1) {
            showResultLogo(mRightParams, mRightResultLogo, isRight, top);
        } else {
            showResultLogo(mWrongParams, mWrongResultLogo, isRight, top);
        }
    }

    public void showResultLogo(RelativeLayout.LayoutParams params, AQResultLogo logo, int isRight, int top) {
        // For example, an option at screen y 900 with top 300 gives a top margin of 620, its 600
        // pixel offset plus 20, and the logo sits 30 pixels from the left.
        top = mLoc[1] - top;
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.topMargin = top + 20;
        params.leftMargin = 30;
        mRoot.addView(logo, params);
        // Brought to the front so it draws above the option views it overlaps.
        logo.bringToFront();
        logo.startAnim(isRight);
    }

    /**
     * 忽略
     */
    public void ignoreOption(String answer) {
        // An unknown label is skipped here because of the null check, unlike in answerResult.
        AnswerView view = mAnserViewMap.get(answer);
        if (view != null) {
            view.ignoreOption();
            view.setClickable(false);
        }
    }

    @OnClick({
            R.id.av_option_one,
            R.id.av_option_two,
            R.id.av_option_three,
            R.id.av_option_four,
    })
    public void onClick(View view) {
        // Each option sends the label stored for its position, not its displayed text.
        switch (view.getId()) {
            case R.id.av_option_one:
                sendAnswer(mOptionMap.get(0));
                break;
            case R.id.av_option_two:
                sendAnswer(mOptionMap.get(1));
                break;
            case R.id.av_option_three:
                sendAnswer(mOptionMap.get(2));
                break;
            case R.id.av_option_four:
                sendAnswer(mOptionMap.get(3));
                break;
            default:
        }
    }

    /**
     * 发送选定的的答案
     */
    private void sendAnswer(String answer) {
        PublicChatConnection.getInstance().sendPackets(new PSAnswering(answer));
    }
}
