/*
 * Shows one user's game record. It reads a uid from the launch intent, posts a request for that
 * user and, on success, fills in the avatar, nickname and one summary line per game. Two of the
 * lines show a win rate, computed as wins divided by games played and formatted to two decimals. A
 * failed request only shows a toast, and the screen stays open.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.GameTimesRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.HonorRecodeInfo;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class HonorRecodeActivity extends BaseActivity {

    /**
     * Puts the uid under "UID", the key loadInfo reads back.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, HonorRecodeActivity.class);
        intent.putExtra("UID", uid);
        context.startActivity(intent);
    }
    @BindView(R.id.btn_rank_back)
    ImageView mBtnRankBack;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_lrs_recode)
    TextView mTvLrsRecode;
    @BindView(R.id.tv_nhwc_recode)
    TextView mTvNhwcRecode;
    @BindView(R.id.tv_cyjl_recode)
    TextView mTvCyjlRecode;
    @BindView(R.id.tv_sswd_recode)
    TextView mTvSswdRecode;
    @BindView(R.id.tv_zzdel_recode)
    TextView mTvZzdelRecode;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.iv_cyjl)
    ImageView mIvCyjl;
    @BindView(R.id.iv_sswd)
    ImageView mIvSswd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_recode);
        ButterKnife.bind(this);

        loadInfo();
    }

    private void loadInfo() {
        String uid = getIntent().getStringExtra("UID");
        GameTimesRequest request = new GameTimesRequest(infoCallback);
        request.post(uid);
    }

    ResultListener<HonorRecodeInfo> infoCallback = new ResultListener<HonorRecodeInfo>() {
        @Override
        public void onSuccess(Response<HonorRecodeInfo> response) {
            bindInfo(response.getData());
        }

        @Override
        public void onFailure(int result, String message) {
            ToastUtils.showToast(message);
        }
    };

    private void bindInfo(HonorRecodeInfo data) {
        // The response can arrive after the screen has started closing. In that case nothing is
        // bound.
        if (isFinishing()) return;
        Glide.with(this).load(data.getHead()).into(mCivHead);
        mTvNickname.setText(data.getNickname());
        mTvLrsRecode.setText("狼人胜" + data.getLrs_win_bad() + "/好人胜" + data.getLrs_win_good());
        mTvNhwcRecode.setText("胜利"+data.getDraw_win()+"/猜中"+data.getDraw_answer());

        // No games played gives NaN, shown as a 0% win rate
        double win = data.getCyjl_win();
        double play = data.getCyjl_play();
        // Both values are doubles, so the division is floating point. For example, 3 wins in 4
        // games gives 0.75, shown as "75.00%".
        double wdel = win / play;
        if (Double.isNaN(wdel)) {
            mTvCyjlRecode.setText("局数" + data.getCyjl_play() + "/胜率0%");
        } else {
            mTvCyjlRecode.setText("局数" + data.getCyjl_play() + "/胜率" + String.format("%.2f", wdel*100) + "%");
        }
        mTvSswdRecode.setText("卧底胜" + data.getSswd_win_bad() + "/平民胜" + data.getSswd_win_good());
        double mwin = data.getMission_win();
        double mplay = data.getMission_play();

        // Same calculation for the mission counts: 1 win in 3 games gives "33.33%".
        double mwdel = mwin / mplay;
        if (Double.isNaN(mwdel)) {
            mTvZzdelRecode.setText("局数" + data.getMission_play() + "/胜率0%");
        } else {
            mTvZzdelRecode.setText("局数" + data.getMission_play() + "/胜率" + String.format("%.2f", mwdel*100) + "%");
        }
    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.btn_rank_back)
    public void onClick() {
        finish();
    }
}
