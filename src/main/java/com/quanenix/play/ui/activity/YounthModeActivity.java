/*
 * Shows whether youth mode is on for the signed-in user and offers one button that hands off to
 * the password screen to switch it. The state is read once in onCreate from a preference keyed by
 * the user id plus "_younth_mode", the same key the password screen writes. The texts, button
 * background and tip block therefore reflect the state at creation time only.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;

/**
 * 青少年模式
 */

public class YounthModeActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.iv_close_right)
    ImageView mIvCloseRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tip1)
    TextView mTvTip1;
    @BindView(R.id.btn_open)
    Button mBtnOpen;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;
    @BindView(R.id.tv_tip3)
    TextView mTvTip3;
    @BindView(R.id.tv_tip4)
    TextView mTvTip4;
    @BindView(R.id.tip_four)
    LinearLayout mTipFour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_younth_mode);
        // Binding has to follow setContentView, because the lookups search the layout that was
        // just set.
        ButterKnife.bind(this);
        setTitleText("青少年模式");
        setDefaultReturnListener();
        // Example: for user id 42 the key is "42_younth_mode", so each user keeps a separate
        // setting.
        boolean youthMode = PrefsUtils.getBoolean(LoginManager.getUserId() + "_younth_mode");
        mTvTitle.setText(youthMode ? "青少年模式已开启" : "青少年模式未开启");
        mBtnOpen.setText(youthMode ? "关闭青少年模式" : "开启青少年模式");
        mBtnOpen.setBackgroundResource(youthMode ? R.drawable.btn_qsn_close : R.drawable.btn_qsn_start);
        // The extra tip block is shown only while the mode is on.
        mTipFour.setVisibility(youthMode ? View.VISIBLE : View.GONE);
        mTvTip1.setText(getResources().getString(youthMode ? R.string.qsn_close_tip1 : R.string.qsn_tip1));
        mTvTip2.setText(getResources().getString(youthMode ? R.string.qsn_close_tip2 : R.string.qsn_tip2));
        mTvTip3.setText(getResources().getString(youthMode ? R.string.qsn_close_tip3 : R.string.qsn_tip3));
        mTvTip4.setText(getResources().getString(youthMode ? R.string.qsn_close_tip4 : R.string.qsn_tip3));
    }


    @OnClick({R.id.btn_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                startActivity(YounthPwdActivity.class);
                // Finishing removes this page from the stack, so the new state is only seen when
                // the page is opened again.
                finish();
                break;
        }
    }
}
