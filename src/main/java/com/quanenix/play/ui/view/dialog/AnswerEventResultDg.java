/*
 * Shows the outcome of an answered quiz event: a description plus one line for each non-zero
 * reward or penalty, in a fixed order. setResult builds the lines into mData, creates the adapter
 * over them and starts a three-second timer that closes the dialog; the close icon and the confirm
 * button also close it. Closing cancels the timer and, when the level change was negative, shows a
 * toast with how many levels were lost. setResult must run after the views are bound.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEventRs;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AnswerEventResultDg extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.rlv_reward)
    RecyclerView mRlvReward;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private CommonAdapter<String> mAdapter;
    private List<String> mData = new ArrayList<>();
    private CountDownTimer mCountTimer;
    /**
     * Level change from the last result, kept after setResult because dismiss reads it to decide
     * whether to show the toast.
     */
    private int mLevel;
    private Context mContext;


    public AnswerEventResultDg(Context context) {
        super(context);
        mContext = context;
        // Unlike the question dialog, this one closes on a back press or an outside tap.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setResult(AQEventRs rs) {
        mTvDesc.setText(rs.desc);
        mData.clear();
        int gold = rs.gold;
        int jewel = rs.jewel;//钻石
        int hp = rs.hp;//生命值
        mLevel = rs.level;//层数
        int tool_a = rs.tool_a;
        int tool_b = rs.tool_b;
        int tool_c = rs.tool_c;
        int tool_d = rs.tool_d;
        int tool_e = rs.tool_e;
        int tool_f = rs.tool_f;
        int tool_g = rs.tool_g; //复活卡

        // Each non-zero amount becomes one line: positive values get an explicit plus, while
        // negative values already carry their minus sign, so gold 50 gives "丸子+50" and gold -20
        // gives "丸子-20". Zero amounts are skipped, so an all-zero result shows only the
        // description.
        if (gold != 0) {
            mData.add(gold > 0 ? "丸子+" + gold : "丸子" + gold);
        }
        if (hp != 0) {
            mData.add(hp > 0 ? "生命值+" + hp : "生命值" + hp);
        }
        if (jewel != 0) {
            mData.add(jewel > 0 ? "钻石+" + jewel : "钻石" + jewel);
        }
        if (mLevel != 0) {
            mData.add(mLevel > 0 ? "层数+" + mLevel : "层数" + mLevel);
        }
        if (tool_a != 0) {
            mData.add(tool_a > 0 ? "延时卡+" + tool_a : "延时卡" + tool_a);
        }
        if (tool_b != 0) {
            mData.add(tool_b > 0 ? "换题卡+" + tool_b : "换题卡" + tool_b);
        }
        if (tool_c != 0) {
            mData.add(tool_c > 0 ? "选题卡+" + tool_c : "选题卡" + tool_c);
        }
        if (tool_d != 0) {
            mData.add(tool_d > 0 ? "免题卡+" + tool_d : "免题卡" + tool_d);
        }
        if (tool_e != 0) {
            mData.add(tool_e > 0 ? "生命卡+" + tool_e : "生命卡" + tool_e);
        }
        if (tool_f != 0) {
            mData.add(tool_f > 0 ? "去错卡+" + tool_f : "去错卡" + tool_f);
        }
        if (tool_g != 0) {
            mData.add(tool_g > 0 ? "复活卡+" + tool_g : "复活卡" + tool_g);
        }

        // The adapter is built here, after mData is filled, and is bound to that same list.
        initView();
        countTime(3);
    }

    private void countTime(int time) {
        // Auto-close timer; onTick does nothing because no countdown is shown, and countTime(3)
        // runs for 3000 ms.
        mCountTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        mCountTimer.start();
    }

    private void initView() {
        mRlvReward.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new CommonAdapter<String>(mContext, R.layout.item_reward, mData) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int pos) {
                viewHolder.setText(R.id.tv_reward, item);
            }
        };
        mRlvReward.setAdapter(mAdapter);


    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_event_result, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        // A negative level change such as -2 gives a toast saying the player went back 2 levels,
        // using Math.abs.
        if (mLevel < 0) {
            ToastUtils.showToast("你已后退了" + Math.abs(mLevel) + "层，继续冒险吧!");
        }
    }
}
