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

/**
 * Tip panel for one game phase. Its text, picture and button come from a shared table keyed by
 * ContentInfo type.
 */
public class WolfTipView extends RelativeLayout {

    /**
     * Static, so every WolfTipView shares these objects. A change made through one view shows up
     * in all of them.
     */
    static final ContentInfo info1 = new ContentInfo();
    static final ContentInfo info2 = new ContentInfo();
    static final ContentInfo info3 = new ContentInfo();
    static final ContentInfo info4 = new ContentInfo();
    static final ContentInfo info5 = new ContentInfo();
    public static final ContentInfo info6 = new ContentInfo();

    /**
     * Keyed by type. Two entries with the same type would leave only the last one put.
     */
    public static SparseArray<ContentInfo> infos = new SparseArray<>();

    static {
        info1.type = ContentInfo.TYPE_WOLFKILL;
        info1.picResID = R.drawable.img_langren_skill;
        info1.title = "狼人杀人";
        info1.desc = "点击头像杀掉一名玩家";
        info1.actionStr = "放弃杀人";
        info1.isVisible = true;

        info2.type = ContentInfo.TYPE_YANTIP;
        info2.picResID = R.drawable.img_yuyanjia_skill;
        info2.title = "预言家发动技能";
        info2.desc = "点击头像查验玩家身份";
        // An empty button text goes with isVisible false, so the button is hidden rather than
        // shown blank.
        info2.actionStr = "";
        info2.isVisible = false;

        info3.type = ContentInfo.TYPE_HUNTER;
        info3.picResID = R.drawable.img_lieren_skill;
        info3.title = "猎人带人";
        info3.desc = "点击头像带走一名玩家";
        info3.actionStr = "放弃带人";
        info3.isVisible = true;

        info4.type = ContentInfo.TYPE_NOKILL;
        info4.picResID = R.drawable.img_pinganye;
        info4.title = "昨晚平安夜";
        info4.desc = "没有人死亡";
        info4.actionStr = "";
        info4.isVisible = false;

        info5.type = ContentInfo.TYPE_VOTE;
        info5.picResID = R.drawable.img_toupiao;
        info5.title = "投票处决";
        info5.desc = "点击头像进行投票";
        info5.actionStr = "弃票";
        info5.isVisible = true;

        info6.type = ContentInfo.TYPE_WITCH_OPT;
        info6.picResID = R.drawable.skill_nvwu_pic;
        info6.title = "女巫发动技能";
        info6.desc = "点击头像进行投票";
        info6.actionStr = "放弃";
        info6.isVisible = true;

        infos.put(info1.type,info1);
        infos.put(info2.type,info2);
        infos.put(info3.type,info3);
        infos.put(info4.type,info4);
        infos.put(info5.type,info5);
        infos.put(info6.type,info6);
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
    private CountDownTimer mTimer;

    public WolfTipView(Context context) {
        super(context);
        // Inflate before binding, because the bind lookups need the layout's views to exist.
        inflate(getContext(), R.layout.layout_wolf, this);
        ButterKnife.bind(this);
    }

    private OnCancleListener mOnCancleListener;


    public void setAllData(int type){
        setAllData(type,"");
    }

    public void setAllData(int type,String desc) {
        // An unknown type returns early and leaves whatever was shown before.
        ContentInfo ct = infos.get(type);

        if(ct == null){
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
        // time is not assigned in the static table, so this shows no count until startCountDown
        // ticks.
        mTvCountTime.setText(ct.time);
        mBtnAction.setVisibility(ct.isVisible ? VISIBLE : GONE);
    }

    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.mOnCancleListener = onCancleListener;
    }

    @OnClick(R.id.btn_action)
    public void onViewClicked() {
        // Cancelled first so onFinish cannot also call onCancle afterwards.
        stopTimer();
        mTvCountTime.setText("0");
        setVisibility(GONE);
        if (mOnCancleListener != null) {
            mOnCancleListener.onCancle();
        }


    }



    /**
     * timeTotal is in seconds: 30 gives 30000 ms with a tick every 1000 ms. The int product
     * overflows above about 2147483 seconds.
     */
    public void startCountDown(int timeTotal) {
        // Replacing a running timer keeps two countdowns from both firing onCancle.
        stopTimer();
        mTimer = new CountDownTimer(timeTotal * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms left shows "2".
                mTvCountTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // A timeout hides the panel and notifies the listener just as pressing the button
                // does.
                if(getVisibility() == VISIBLE){
                    setVisibility(GONE);
                }
                if (mOnCancleListener != null) {
                    mOnCancleListener.onCancle();
                }
            }
        };
        mTimer.start();
    }

    public void stopTimer() {
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }


    public interface OnCancleListener {
        void onCancle();
    }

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
         * Text for the countdown view when the content is applied.
         */
        String time;

        boolean isVisible;//是否显示按钮

    }


}
