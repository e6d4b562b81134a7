/*
 * Shows a prompt card for one game phase, chosen by a type code, with a picture, title,
 * description, action button and countdown. Six shared ContentInfo presets are built once in a
 * static block and registered in infos under their type. setAllData copies one preset into the
 * bound views. startCountDown runs a per-second timer that updates the count text. Either the
 * timer finishing or a tap on the button hides the view and calls the registered OnCancleListener.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class WolfTipView extends RelativeLayout {

    /**
     * Presets built in the static block below and shared by every WolfTipView instance, so
     * changing a field on one preset changes the text that all instances show.
     */
    static final ContentInfo wolfKillInfo = new ContentInfo();
    static final ContentInfo seerInfo = new ContentInfo();
    static final ContentInfo hunterInfo = new ContentInfo();
    static final ContentInfo noKillInfo = new ContentInfo();
    static final ContentInfo voteInfo = new ContentInfo();
    public static final ContentInfo witchOptInfo = new ContentInfo();

    /**
     * Maps each ContentInfo.TYPE_ value to its preset. Keys come from each preset's own type
     * field, so the six types must stay distinct or a later put replaces an earlier one.
     */
    public static SparseArray<ContentInfo> infos = new SparseArray<>();

    static {
        wolfKillInfo.type = ContentInfo.TYPE_WOLFKILL;
        wolfKillInfo.picResID = R.drawable.img_langren_skill;
        wolfKillInfo.title = "狼人杀人";
        wolfKillInfo.desc = "点击头像杀掉一名玩家";
        wolfKillInfo.actionStr = "放弃杀人";
        wolfKillInfo.isVisible = true;

        seerInfo.type = ContentInfo.TYPE_YANTIP;
        seerInfo.picResID = R.drawable.img_yuyanjia_skill;
        seerInfo.title = "预言家发动技能";
        seerInfo.desc = "点击头像查验玩家身份";
        // An empty action text goes with isVisible false, so the seer and quiet-night prompts show
        // no button.
        seerInfo.actionStr = "";
        seerInfo.isVisible = false;

        hunterInfo.type = ContentInfo.TYPE_HUNTER;
        hunterInfo.picResID = R.drawable.img_lieren_skill;
        hunterInfo.title = "猎人带人";
        hunterInfo.desc = "点击头像带走一名玩家";
        hunterInfo.actionStr = "放弃带人";
        hunterInfo.isVisible = true;

        noKillInfo.type = ContentInfo.TYPE_NOKILL;
        noKillInfo.picResID = R.drawable.img_pinganye;
        noKillInfo.title = "昨晚平安夜";
        noKillInfo.desc = "没有人死亡";
        noKillInfo.actionStr = "";
        noKillInfo.isVisible = false;

        voteInfo.type = ContentInfo.TYPE_VOTE;
        voteInfo.picResID = R.drawable.img_toupiao;
        voteInfo.title = "投票处决";
        voteInfo.desc = "点击头像进行投票";
        voteInfo.actionStr = "弃票";
        voteInfo.isVisible = true;

        witchOptInfo.type = ContentInfo.TYPE_WITCH_OPT;
        witchOptInfo.picResID = R.drawable.skill_nvwu_pic;
        witchOptInfo.title = "女巫发动技能";
        witchOptInfo.desc = "点击头像进行投票";
        witchOptInfo.actionStr = "放弃";
        witchOptInfo.isVisible = true;

        infos.put(wolfKillInfo.type,wolfKillInfo);
        infos.put(seerInfo.type,seerInfo);
        infos.put(hunterInfo.type,hunterInfo);
        infos.put(noKillInfo.type,noKillInfo);
        infos.put(voteInfo.type,voteInfo);
        infos.put(witchOptInfo.type,witchOptInfo);
    }

    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_count_time)
    TextView mTvCountTime;
    @BindView(R.id.btn_action)
    Button mBtnAction;
    /**
     * Holds the running timer so that a new countdown or a button tap can cancel it. It is null
     * when no timer is running.
     */
    private CountDownTimer mTimer;

    public WolfTipView(Context context) {
        super(context);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the child ids inside it.
        inflate(getContext(), R.layout.layout_wolf, this);
        ButterKnife.bind(this);
    }

    private OnCancleListener mOnCancleListener;


    public void setAllData(int type){
        // An empty desc makes the preset's own description show.
        setAllData(type,"");
    }

    public void setAllData(int type,String desc) {
        ContentInfo ct = infos.get(type);

        if(ct == null){
            // An unregistered type leaves every view unchanged.
            return;
        }

        // A custom desc is shown for this call only; the shared ContentInfo keeps its original text.
        String text = ct.desc;
        if (!TextUtils.isEmpty(desc)) {
            text = desc;
        }

        mIvPic.setImageResource(ct.picResID);
        mTvTitle.setText(ct.title);
        mTvDesc.setText(text);
        mBtnAction.setText(ct.actionStr);
        mTvCountTime.setText(ct.time);
        mBtnAction.setVisibility(ct.isVisible ? VISIBLE : GONE);
    }

    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.mOnCancleListener = onCancleListener;
    }

    @OnClick(R.id.btn_action)
    public void onViewClicked() {
        // Cancelling first keeps the old timer's onFinish from calling the listener a second time
        // after this tap.
        stopTimer();
        mTvCountTime.setText("0");
        setVisibility(GONE);
        if (mOnCancleListener != null) {
            mOnCancleListener.onCancle();
        }


    }



    public void startCountDown(int timeTotal) {
        stopTimer();
        // timeTotal is in seconds. timeTotal * 1000 is int arithmetic, so timeTotal must stay
        // below 2,147,484 to give a positive duration.
        mTimer = new CountDownTimer(timeTotal * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4,500 ms remaining shows as "4".
                mTvCountTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if(getVisibility() == VISIBLE){
                    setVisibility(GONE);
                }
                // The listener is called whether or not the view was still visible when the timer
                // ended.
                if (mOnCancleListener != null) {
                    mOnCancleListener.onCancle();
                }
            }
        };
        mTimer.start();
    }

    public void stopTimer() {
        // Calling this again when no timer is running does nothing.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }


    public interface OnCancleListener {
        void onCancle();
    }

    /**
     * A single prompt preset. Its fields are package-private, so only code in this package can
     * fill them.
     */
    public static class ContentInfo {
        public static final int TYPE_WOLFKILL = 1;
        public static final int TYPE_YANTIP = 2;
        public static final int TYPE_HUNTER = 3;
        public static final int TYPE_NOKILL = 4;
        public static final int TYPE_VOTE = 5;
        public static final int TYPE_WITCH_OPT = 6;


        int type; //1 狼人杀人 2预言家发动技能 3猎人带人 4昨晚是平安夜 5投票处决 6女巫发动技能

        int picResID;//资源文件ID

        String title;

        String desc;

        String actionStr;//按钮文字

        /**
         * Copied into the countdown text by setAllData. None of the presets above set it.
         */
        String time;

        boolean isVisible;//是否显示按钮

    }


}
