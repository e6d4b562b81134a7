/*
 * One answer option: a short option label and the answer text over a background, restyled to show
 * its state. setAnswer fills in both texts. setUI picks the background and one shared text colour
 * from the AnswerStatus value. ignoreOption applies the same look as WRONG. Children are inflated
 * and bound in onFinishInflate.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnswerView extends FrameLayout {

    @BindView(R.id.tv_answer_option)
    TextView mTvAnswerOption;
    @BindView(R.id.tv_answer_content)
    TextView mTvAnswerContent;
    @BindView(R.id.ll_answer_bg)
    LinearLayout mLlAnswerBg;

    /**
     * With SOURCE retention the annotation is dropped after compilation; it only marks which int
     * values setUI is meant to accept.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnswerStatus {


        /**
         * These three values are the only cases setUI handles.
         */
        int NORMAL = 0;
        int RIGHT = 1;
        int WRONG = 2;
    }

    public AnswerView(@NonNull Context context) {
        super(context);

    }

    public AnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnswerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.view_answer, this);
        ButterKnife.bind(this);
    }

    public void setAnswer(String option, String answer) {
        mTvAnswerOption.setText(option);
        mTvAnswerContent.setText(answer);
    }

    /**
     * A value outside the three constants matches no case and leaves the look unchanged. Both
     * texts always get the same colour.
     */
    public void setUI(@AnswerStatus int status) {
        switch (status) {
            case AnswerStatus.NORMAL:
                mLlAnswerBg.setBackgroundResource(R.drawable.img_answer_selector);
                mTvAnswerContent.setTextColor(getResources().getColor(R.color.color_7a3c2f));
                mTvAnswerOption.setTextColor(getResources().getColor(R.color.color_7a3c2f));
                break;
            case AnswerStatus.RIGHT:
                mLlAnswerBg.setBackgroundResource(R.drawable.choose_right_btn);
                mTvAnswerContent.setTextColor(getResources().getColor(R.color.color_144d00));
                mTvAnswerOption.setTextColor(getResources().getColor(R.color.color_144d00));
                break;
            case AnswerStatus.WRONG:
                mLlAnswerBg.setBackgroundResource(R.drawable.btn_choose_disabled);
                mTvAnswerContent.setTextColor(getResources().getColor(R.color.color_333333));
                mTvAnswerOption.setTextColor(getResources().getColor(R.color.color_333333));
                break;

        }
    }

    //忽略该选项
    public void ignoreOption() {
        // Identical to the WRONG branch of setUI; if one changes, keep the other in step.
        mLlAnswerBg.setBackgroundResource(R.drawable.btn_choose_disabled);
        mTvAnswerContent.setTextColor(getResources().getColor(R.color.color_333333));
        mTvAnswerOption.setTextColor(getResources().getColor(R.color.color_333333));
    }
}
