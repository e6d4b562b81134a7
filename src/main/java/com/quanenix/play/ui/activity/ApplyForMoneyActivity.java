/*
 * Shows the user's cash balance and withdrawal screen. On each resume it posts a cash-info
 * request, and the shared callback fills the balance texts, a flipping list of withdrawal records
 * and a task list from the response, keeping the response in cashInfo. All clicks go through one
 * handler. The withdraw click needs cashInfo loaded with a positive cash amount; it then fetches
 * the user's money account and opens one reused dialog in bind or withdraw mode. A successful
 * withdrawal in that dialog reloads the cash info, so the screen refreshes in place.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.adapter.CashTaskAdapter;
import com.quanenix.play.controller.request.MyCashShowRequest;
import com.quanenix.play.controller.request.UserMoney;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.CashTaskInfo;
import com.quanenix.play.model.MyCashInfo;
import com.quanenix.play.model.UserMoneyInfo;
import com.quanenix.play.ui.view.dialog.BindAlipayDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ShareHelper2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 申请提现
 */
public class ApplyForMoneyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.tv_enable_cash)
    TextView mTvEnableCash;
    @BindView(R.id.tv_task_cash)
    TextView mTvTaskCash;
    @BindView(R.id.tv_withdraw_now)
    TextView mTvWithdrawNow;
    @BindView(R.id.tv_award_rec)
    TextView mTvAwardRec;
    @BindView(R.id.tv_task_today)
    TextView mTvTaskToday;
    @BindView(R.id.rlv_games)
    RecyclerView mRlvGames;
    @BindView(R.id.tv_task_invite)
    TextView mTvTaskInvite;
    @BindView(R.id.iv_game_icon)
    ImageView mIvGameIcon;
    @BindView(R.id.tv_game)
    TextView mTvGame;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.card_task_today)
    CardView mCardTaskToday;
    @BindView(R.id.cv_invite)
    CardView mCvInvite;
    @BindView(R.id.vf_rec)
    ViewFlipper mVfRec;
    @BindView(R.id.tv_how_getmoney)
    TextView mTvHowGetmoney;
    @BindView(R.id.layout_today_task)
    LinearLayout mLayoutTodayTask;
    @BindView(R.id.layout_no_cash)
    LinearLayout mLayoutNoCash;
    /**
     * Created on the first load and reposted on every resume and after each withdrawal, always
     * reporting to cashCallback.
     */
    private MyCashShowRequest cashInfoRequest;
    /**
     * Built on first use and kept, so later opens only change its mode and data.
     */
    private BindAlipayDialog alipayDialog;
    /**
     * Last payload from cashCallback, null until a load succeeds; the withdraw click checks it
     * before doing anything.
     */
    private MyCashInfo cashInfo;
    /**
     * Its backing list is cleared and refilled on each load rather than replaced.
     */
    private CashTaskAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfor_cash);
        // Binding has to happen before setupRecyclerView, which uses mRlvGames.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ApplyForMoneyActivity.class);
        context.startActivity(starter);
    }

    /**
     * 设置任务列表
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure plus disabled nested scrolling make the list measure its whole content and
        // not take scroll gestures itself.
        layoutManager.setAutoMeasureEnabled(true);
        mRlvGames.setLayoutManager(layoutManager);
        mRlvGames.setHasFixedSize(true);
        mRlvGames.setNestedScrollingEnabled(false);

        adapter = new CashTaskAdapter(this);
        mRlvGames.setAdapter(adapter);
    }

    @OnClick({R.id.tv_rule, R.id.iv_back, R.id.tv_withdraw_now, R.id.tv_award_rec, R.id.btn_complete, R.id.tv_how_getmoney})
    public void onViewClicked(View view) {
        // Each case matches a view id registered in the @OnClick list above; an id not listed
        // there never reaches this switch.
        switch (view.getId()) {
            case R.id.tv_rule:
                WebViewActivity.startWebViewActivity(ApplyForMoneyActivity.this, "http://www.appsite.example/index.php?action=App/View&do=Notice&id=117");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw_now:
                // Taps are ignored until the first load has stored cashInfo.
                if (cashInfo == null) return;

                // A cash of 0 or less shows a toast and never contacts the server; for example
                // cash 0 stops here, while cash 5 goes on to the account check.
                if (cashInfo.getCash() <= 0) {
                    ToastUtils.showToast("很抱歉，当前可提现额度为0元");
                    return;
                }

                checkAccountBinding();

                break;
            case R.id.tv_award_rec:
                startActivity(BudgetDetailActivity.class);
                break;
            case R.id.btn_complete:
                ShareHelper2 shareHelper2 = new ShareHelper2(ApplyForMoneyActivity.this);
                shareHelper2.showDialog("邀请好友注册丸子", false);
                break;
            case R.id.tv_how_getmoney:
                WebViewActivity.startWebViewActivity(ApplyForMoneyActivity.this, "http://www.appsite.example/index.php?action=App/View&do=Notice&id=134");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the figures every time the user returns
        // to this screen.
        loadCashInfo();
    }

    private void loadCashInfo() {
        // One request object is reused for every load.
        if (cashInfoRequest == null) {
            cashInfoRequest = new MyCashShowRequest(cashCallback);
        }
        cashInfoRequest.post();
    }

    private void checkAccountBinding() {
        UserMoney request = new UserMoney(new ResultListener<UserMoneyInfo>() {
            @Override
            public void onSuccess(Response<UserMoneyInfo> response) {
                UserMoneyInfo data = response.getData();
                if (data == null) return;
                // An empty account id selects bind mode and any other value selects withdraw mode;
                // a null payload does nothing.
                if (TextUtils.isEmpty(data.getAccount_id())) {
                    //没有绑定支付宝，先去绑定支付宝
                    showBindAlipayDialog(BindAlipayDialog.BIND_TYPE, data);
                } else {
                    //绑定了支付宝，直接提现
                    showBindAlipayDialog(BindAlipayDialog.WITHDRAW_TYPE, data);
                }
            }

            @Override
            public void onFailure(int errcode, String errmsg) {
                ToastUtils.showToast(errmsg);
            }
        });
        request.post();
    }

    /**
     * Handles every cash-info response, from resume and from a successful withdrawal alike.
     */
    private ResultListener<MyCashInfo> cashCallback = new ResultListener<MyCashInfo>() {
        @Override
        public void onSuccess(Response<MyCashInfo> response) {
            // cashInfo is assigned before the check, so a null payload also clears the earlier
            // value and makes later withdraw taps return early.
            cashInfo = response.getData();
            if (cashInfo == null || ApplyForMoneyActivity.this.isFinishing())
                return;

            SpannableStringBuilder cashBuilder = SpanTextBuilder.create().append(String.valueOf(cashInfo.getMoney())).
                    appendSize(" 元", ScreenUtils.sp2px(ApplyForMoneyActivity.this, 14f)).getBuilder();
            mTvCash.setText(cashBuilder);

            mTvTaskToday.setText(SpanTextBuilder.createWithText("完成今日任务后可解锁提现金额: ").
                    appendColorHex("¥ " + cashInfo.getMissoin_cash(), "#f2485c").getBuilder());

            mTvEnableCash.setText(SpanTextBuilder.createWithText("当前可提现金额: ").
                    appendColorHex(String.valueOf(cashInfo.getCash()), "#f2485c").append("元").getBuilder());

            showCashRecords(cashInfo.getRequest_list());

            //改变提现按钮颜色
            mTvWithdrawNow.setBackgroundResource(cashInfo.getCash() <= 0 ? R.drawable.btn_grey : R.drawable.btn_yellow);

            //余额不足1元时，只显示最上面的部分
            if (cashInfo.getMoney() < 1) {
                // For money below 1, for example 0.5, only the no-cash layout stays visible, and
                // the return skips the task list and invite card, so the adapter keeps whatever
                // items it held before.
                mLayoutNoCash.setVisibility(View.VISIBLE);
                mLayoutTodayTask.setVisibility(View.GONE);
                mCvInvite.setVisibility(View.GONE);
                mTvTaskCash.setVisibility(View.GONE);
                return;
            }

            mLayoutTodayTask.setVisibility(View.VISIBLE);
            mLayoutNoCash.setVisibility(View.GONE);

            mTvTaskCash.setVisibility(View.VISIBLE);

            mTvTaskCash.setText(SpanTextBuilder.createWithText("完成任务后可解锁提现额度: ").
                    appendColorHex(String.valueOf(cashInfo.getTotal_cash()), "#f2485c").append("元").getBuilder());


            // Only the first item with game code invite is taken out so it can show in its own
            // card; the break right after remove stops the for-each iterator before it touches the
            // changed list, which would throw ConcurrentModificationException.
            CashTaskInfo invite = null;
            for (CashTaskInfo item : cashInfo.getArr_list()) {
                if (item.getGame_code().equals("invite")) {
                    cashInfo.getArr_list().remove(item);
                    invite = item;
                    break;
                }
            }
            // The adapter gets the list after the invite item was removed, so that task never
            // appears in both places.
            adapter.getDatas().clear();
            adapter.getDatas().addAll(cashInfo.getArr_list());
            adapter.notifyDataSetChanged();

            // Without an invite item the invite card is hidden, so a card from an earlier load
            // doesn't linger.
            if (invite != null) {
                mCvInvite.setVisibility(View.VISIBLE);
                mTvGame.setText(invite.getGame_name());
                mTvDesc.setText(invite.getGame_condition());
                mIvGameIcon.setImageResource(R.drawable.icon_cash_invite);

                mTvTaskInvite.setText(SpanTextBuilder.createWithText("邀请好友注册可解锁提现额度:").
                        appendColorHex("¥" + cashInfo.getInvite_cash(), "#f2485c").getBuilder());
            } else {
                mCvInvite.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int errcode, String errmsg) {
            ToastUtils.showToast(errmsg);
        }
    };


    /**
     * The dialog and its withdraw listener are created only once. Reading cashInfo here relies on
     * the withdraw click having checked it for null.
     */
    public void showBindAlipayDialog(int type, UserMoneyInfo info) {
        if (alipayDialog == null) {
            alipayDialog = new BindAlipayDialog(this, new BindAlipayDialog.OnWithdrawListener() {
                @Override
                public void withdrawSuccess() {
                    //刷新提现信息
                    loadCashInfo();
                }
            });
        }
        // Every call passes fresh mode, account data and mission cash, so the reused dialog never
        // shows stale values.
        alipayDialog.setData(type, info, cashInfo.getMissoin_cash());
        DialogUtils.showDialog(alipayDialog);
    }

    /**
     * 显示提现记录
     */
    private void showCashRecords(List<MyCashInfo.CashInfo> list) {
        // A null list leaves the old records and the flipping state as they were.
        if (list == null) return;
        // Old children are removed first so records don't stack up across reloads; each load
        // rebuilds the whole set.
        mVfRec.clearDisappearingChildren();
        mVfRec.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            MyCashInfo.CashInfo info = list.get(i);
            View view = View.inflate(this, R.layout.layout_cash_rec, null);
            CircleImageView imageView = view.findViewById(R.id.iv_head);
            TextView recView = view.findViewById(R.id.tv_award_des);
            // The avatar loads asynchronously into each inflated row.
            Glide.with(this).load(info.head).into(imageView);

            recView.setText(SpanTextBuilder.createWithText(info.nickname + " 成功提现").
                    appendColorHex(String.valueOf(info.num), "#f2485c").append("元").getBuilder());

            mVfRec.addView(view);
        }

        // The isFlipping check avoids restarting the cycle on every reload.
        if (!mVfRec.isFlipping())
            mVfRec.startFlipping();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Flipping stops while the screen is hidden; the reload in onResume restarts it through
        // showCashRecords when records arrive.
        mVfRec.stopFlipping();
    }
}
