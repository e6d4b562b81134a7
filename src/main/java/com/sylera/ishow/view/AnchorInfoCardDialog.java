/*
 * Dialog card for a live anchor: avatar, name, room number, current and next level icons with star
 * text, progress toward the next level and the beans still needed. It also has a follow/followed
 * label pair. The constructor stores its inputs and then calls initView, which inflates the
 * layout, binds fields with ButterKnife, sets the follow labels and width, and fills data.
 * setGradeBean and setFocused refresh parts of it later. Close dismisses the dialog, while the
 * follow and homepage views pass 15 and 16 to the listener as the "which" argument.
 */
package com.sylera.ishow.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.bean.GradeBean;
import com.sylera.ishow.uitls.LevelResources;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnchorInfoCardDialog extends Dialog {

    private final LayoutInflater mInflater;
    private GradeBean mGradeBean;
    private HomeAnchor mAnchor;
    /**
     * This is DialogInterface.OnClickListener, inherited through Dialog. onClick receives this
     * dialog and a code: 15 for follow, 16 for homepage.
     */
    private OnClickListener mClickListener;

    @BindView(R.id.civ_head_anchor)
    CircleImageView mCircleImageView;//主播头像
    @BindView(R.id.tv_avator_name)
    TextView tvAvatorName;//主播名字
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;//主播房间号
    @BindView(R.id.iv_author_level)
    ImageView ivLevel;//等级
    @BindView(R.id.tv_author_level)
    TextView tvLevel;//星级
    @BindView(R.id.iv_author_level_next)
    ImageView ivLevelNext;//下一等级
    @BindView(R.id.tv_author_level_next)
    TextView tvLevelNext;//下一星级
    @BindView(R.id.progress_author)
    ProgressBar mProgressView;
    @BindView(R.id.tv_dou)
    TextView tvDou;//差多少豆
    @BindView(R.id.tv_focus)
    TextView tvFocus;//关注
    @BindView(R.id.tv_focused)
    TextView tvFocused;//已关注
    private boolean mFocused;
    private Context mContext;


    public AnchorInfoCardDialog(Context context, GradeBean gradeBean, HomeAnchor anchor, boolean isAttention, OnClickListener listener) {
        super(context, R.style.dialog_transparent);
        mContext = context;
        mClickListener = listener;
        mFocused = isAttention;
        mInflater = LayoutInflater.from(context);
        mGradeBean = gradeBean;
        mAnchor = anchor;
        // initView reads every field assigned above, so it must be called last.
        initView();
    }

    public void setGradeBean(GradeBean gradeBean) {
        mGradeBean = gradeBean;
        bindData();
    }

    private void initView() {
        View content = mInflater.inflate(R.layout.dialog_anchor_solnotor, null);
        setContentView(content);
        // Binding must come before updateFocusState and bindData, because both touch the bound
        // view fields.
        ButterKnife.bind(this, content);
        Window window = getWindow();
        updateFocusState(mFocused);
        int width =mContext.getResources().getDimensionPixelOffset(R.dimen.dp_243);
        // Only the width is changed, by editing the window attributes in place, using the dp_243
        // pixel size.
        window.getAttributes().width = width;
        bindData();
    }

    private void updateFocusState(boolean isAttention) {
        // The labels swap with INVISIBLE rather than GONE, so the layout space stays the same.
        if (!isAttention) {
            tvFocus.setVisibility(View.VISIBLE);
            tvFocused.setVisibility(View.INVISIBLE);
        } else {
            tvFocused.setVisibility(View.VISIBLE);
            tvFocus.setVisibility(View.INVISIBLE);
        }
    }

    public void setFocused(boolean focused) {
        updateFocusState(focused);
    }

    private void bindData() {
        if (null != mGradeBean) {
            // Both ranks arrive as strings and are parsed to pick the icon and star text.
            int lv = Integer.parseInt(mGradeBean.getRank_now());
            int lvNext = Integer.parseInt(mGradeBean.getRank_next());
            tvDou.setText("需" + mGradeBean.getStep() + "豆");
            ivLevel.setImageResource(LevelResources.getAnchorLevelIcon(lv));
            ivLevelNext.setImageResource(LevelResources.getAnchorLevelIcon(lvNext));
            tvLevel.setText(LevelResources.getLevelInStar(lv) + "" + "");
            tvLevelNext.setText(LevelResources.getLevelInStar(lvNext) + "" + "");
            // The percent string is parsed as a float and truncated, so "45.8" shows as 45.
            mProgressView.setProgress((int) Float.parseFloat(mGradeBean.getPercent()));
        }
        if (null != mAnchor) {
            Glide.with(mContext).load(mAnchor.photo).into(mCircleImageView);
            tvAvatorName.setText(mAnchor.nickname);
            // The room number is wrapped in full-width parentheses.
            tvRoomNum.setText("（房间号：" + mAnchor.room_id + "）");
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_go_concern, R.id.tv_go_homepage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                dismiss();
                break;
            case R.id.ll_go_concern://去关注
                if (null != mClickListener) {
                    mClickListener.onClick(this, 15);
                }
                break;
            case R.id.tv_go_homepage://去主页
                if (null != mClickListener) {
                    mClickListener.onClick(this, 16);
                }
                break;
        }
    }
}
