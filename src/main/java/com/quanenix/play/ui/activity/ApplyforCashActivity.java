/*
 * Shows the user's balance, the amount that can be withdrawn and a horizontal carousel of today's
 * cash tasks, and starts a withdrawal. Each onResume posts the cash request, and its callback
 * feeds showCashInfo. That method sets the texts, the withdraw button's look and the two flags
 * alreadyApplied and canWithdraw, then refills taskList, which the carousel adapter shares. The
 * carousel snaps one item to the center; the scroll listener reads that item's tag into
 * currentIndex and rebinds, so only the centered item shows without its cover. A tap on the
 * withdraw button needs both flags, fetches the account state and opens a dialog whose success
 * requests the cash data again.
 */
package com.quanenix.play.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.MyCashShowRequest;
import com.quanenix.play.controller.request.UserMoney;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.CashTaskInfo;
import com.quanenix.play.model.MyCashInfo;
import com.quanenix.play.model.UserMoneyInfo;
import com.quanenix.play.ui.view.CoverImageView;
import com.quanenix.play.ui.view.IndicatorView;
import com.quanenix.play.ui.view.dialog.BindAlipayDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ApplyforCashActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.tv_enable_cash)
    TextView mTvEnableCash;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.rlv_games)
    RecyclerView mRlvGames;
    @BindView(R.id.dots)
    IndicatorView mDots;
    @BindView(R.id.tv_withdraw_now)
    TextView mTvWithdrawNow;
    @BindView(R.id.tv_task_cash)
    TextView mTvTaskCash;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_award_des)
    TextView mTvAwardDes;
    @BindView(R.id.tv_award_rec)
    TextView mTvAwardRec;
    @BindView(R.id.tv_task_today)
    TextView mTvTaskToday;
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

    /**
     * Backing list handed to gameAdapter in initViews; showCashInfo clears and refills this same
     * object, which is how the adapter sees new tasks.
     */
    private List<CashTaskInfo> taskList = new ArrayList<>();
    /**
     * Created on first use in showBindDialog and reused for every later withdrawal.
     */
    private BindAlipayDialog bindAlipayDialog;

    private CommonAdapter<CashTaskInfo> gameAdapter;
    private LinearLayoutManager layoutManager;
    private LinearSnapHelper snapHelper;

    /**
     * Set in initViews from the display width: cardWidth is 28% of it and centerWidth is what
     * remains after two cards, e.g. 1080 px gives 302 and 476.
     */
    private int screenWidth, centerWidth, cardWidth;
    /**
     * Adapter position of the carousel item snapped to the center; starts at 0 and changes only
     * when a scroll comes to rest on a view.
     */
    private int currentIndex;
    private boolean needRefresh = true;
    /**
     * Unlock amount from the last cash response, passed on to the dialog in showBindDialog.
     */
    private float missionCash;
    private boolean alreadyApplied;//今日是否还可申请提现（is_cashrequest == 1）
    private boolean canWithdraw;//判断今日任务是否完成，可以提现
    /**
     * Built once by requestMyCash and posted again on each refresh with the same callback.
     */
    private MyCashShowRequest myCashRequest;

    /**
     * Left margin of the first item and right margin of the last, so either end can be scrolled to
     * the middle.
     */
    private int edgeMargin;
    private int itemSize;
    private ViewGroup.MarginLayoutParams itemParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfor_cash);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * One request object is reused, so every refresh, from onResume or after a withdrawal, goes
     * through cashCallback.
     */
    private void requestMyCash() {
        if (myCashRequest == null) {
            myCashRequest = new MyCashShowRequest(cashCallback);
        }
        myCashRequest.post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so the balance and the task state are current
        // after the withdraw dialog or other screens.
        requestMyCash();
    }

    private void showCashInfo(MyCashInfo cashInfo) {
        // A response without data leaves the previous display and both flags as they were.
        if (cashInfo == null) {
            return;
        }
        missionCash = cashInfo.getMissoin_cash();
        SpannableStringBuilder spanBuilder = SpanTextBuilder.create()
                .append(String.valueOf(cashInfo.getMoney()))
                .appendSize(" 元", ScreenUtils.toPx(this, 14)).getBuilder();
        mTvCash.setText(spanBuilder);

        SpannableStringBuilder enableCashBuilder = SpanTextBuilder.create().append("当前可提现金额：")
                .appendColorHex(String.valueOf(cashInfo.getCash()), "#fb7e22").append("元").getBuilder();
        mTvEnableCash.setText(enableCashBuilder);

        SpannableStringBuilder missionProgressBuilder = SpanTextBuilder.create()
                .appendColorHex(String.valueOf(cashInfo.getFinish_mission()), "#fb7e22")
                .appendColorHex("/"+String.valueOf(cashInfo.getTotal_mission()), "#333333").getBuilder();
        // True only for is_cashrequest == 1; the click handler treats false as already requested
        // today.
        alreadyApplied = cashInfo.getIs_cashrequest() == 1?true:false;
        //今日可申请提现，按任务完成情况显示按钮
        if (cashInfo.getIs_cashrequest() == 1) {
            // Withdrawal unlocks only when every task is finished, e.g. 3 of 3 gives true and a
            // yellow button, while 2 of 3 gives false and a gray one. This flag is recomputed only
            // in this branch.
            canWithdraw = (cashInfo.getFinish_mission() == cashInfo.getTotal_mission()) ? true : false;
            mTvWithdrawNow.setBackgroundResource(canWithdraw? R.drawable.btn_yello_shape:R.drawable.btn_gray_shape);
            mTvWithdrawNow.setText(canWithdraw?"立即提现":"完成任务提现");

            mTvWithdrawNow.setTextColor(canWithdraw? getResources().getColor(R.color.color_71480e):getResources().getColor(R.color.color_white));
            SpannableStringBuilder taskCashBuilder = SpanTextBuilder.create()
                    .append("完成今日任务解锁提现金额：")
                    .appendColorHex(String.valueOf(cashInfo.getMissoin_cash()), "#fb7e22").append("元").getBuilder();
            mTvTaskCash.setText(taskCashBuilder);
        } else if (cashInfo.getIs_cashrequest() == 0) {//今日已申请过提现
            // Gray look regardless of task progress; the click handler rejects the tap because
            // alreadyApplied is false here.
            mTvWithdrawNow.setBackgroundResource(R.drawable.btn_gray_shape);
            mTvWithdrawNow.setText("立即提现");
            mTvWithdrawNow.setTextColor(getResources().getColor(R.color.color_white));
            mTvTaskCash.setText("今日已申请提现，明天再来吧");
        }
        // Contents are replaced in place because the adapter holds this list object.
        taskList.clear();
        taskList.addAll(cashInfo.getArr_list());

        // The dot count follows the new task count before the carousel rebinds.
        mDots.setCount(taskList.size());
        gameAdapter.notifyDataSetChanged();
        checkCurrentTask();
    }

    /**
     * Success passes the payload to showCashInfo; failure only shows the server message and leaves
     * the screen unchanged.
     */
    private ResultListener<MyCashInfo> cashCallback = new ResultListener<MyCashInfo>() {
        @Override
        public void onSuccess(Response<MyCashInfo> response) {
            showCashInfo(response.getData());
        }

        @Override
        public void onFailure(int failureType, String errorMsg) {
            ToastUtils.showToast(errorMsg);
        }
    };

    private void initViews() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        cardWidth = (int) (0.28f * screenWidth);
        centerWidth = screenWidth - cardWidth * 2;

        // This local shadows the field and takes ScreenUtils' width for the edge margin. With a
        // width of 1080 and an item of 200 px, edgeMargin is 440, so the first item's center lands
        // at 540, the middle of the screen.
        int screenWidth = ScreenUtils.screenWidth;
        itemSize = ScreenUtils.toPx(this, 68);
        edgeMargin = (screenWidth - itemSize) / 2;
        itemParams = new ViewGroup.MarginLayoutParams(itemSize, itemSize);

        // Horizontal, non-reversed list; scrollToPosition and the snap helper both read positions
        // from this manager.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRlvGames.setLayoutManager(layoutManager);
        // Transparent decoration that only adds spacing between items.
        GridSpacingDecoration.Builder builder = new GridSpacingDecoration.Builder(this);
        GridSpacingDecoration spacingDecoration = builder
                .setColor(R.color.transparent)
                .setSpacing(ScreenUtils.dpToPx(this, 9))
                .build();
        mRlvGames.addItemDecoration(spacingDecoration);
        // Every item bind goes through bindItem, which relies on currentIndex being updated before
        // notifyDataSetChanged.
        gameAdapter = new CommonAdapter<CashTaskInfo>(this, R.layout.item_commission_users, taskList) {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, CashTaskInfo cashTaskInfo, int position) {
                bindItem(holder, cashTaskInfo, position);
            }
        };

        mRlvGames.setAdapter(gameAdapter);
        // Snaps the nearest item to the center after a drag or fling; the scroll listener then
        // reads which item that is.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRlvGames);
        mRlvGames.addOnScrollListener(scrollListener);
    }

    private com.zhy.adapter.recyclerview.base.ViewHolder lastHolder;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void bindItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, CashTaskInfo cTaskInfo, int position) {
        lastHolder = holder;
        // Glide loads each item's image into its cover view; the cover is hidden only on the item
        // at currentIndex.
        CoverImageView imageView = (CoverImageView) holder.getView(R.id.iv);
        Glide.with(ApplyforCashActivity.this)
        .load(cTaskInfo.getImg())
        .into(imageView);

        holder.setText(R.id.tv_game, cTaskInfo.getGame_name());

        if (position == currentIndex) {
            imageView.setConverImgShow(false);
        } else {
            imageView.setConverImgShow(true);
        }

        // The edge margins let the first and last item scroll to the center. Each view gets its
        // own params, so middle items start with no margins.
        itemParams = new ViewGroup.MarginLayoutParams(itemSize, itemSize);
        holder.getConvertView().setLayoutParams(itemParams);
        if (position == 0) {
            itemParams.setMargins(edgeMargin, 0, 0, 0);
            holder.getConvertView().setLayoutParams(itemParams);
        }

        // A one-item list gets only the left margin, since this case requires position != 0.
        if (position == taskList.size() - 1 && position != 0) {
            itemParams.setMargins(0, 0, edgeMargin, 0);
            holder.getConvertView().setLayoutParams(itemParams);
        }

        // The tag is how the scroll listener maps the snapped view back to its adapter position.
        holder.getConvertView().setTag(position);
        holder.setOnClickListener(R.id.iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the tapped item to the center; currentIndex updates once the scroll
                // settles.
                scrollToPosition(position);
            }
        });

        checkCurrentTask();
    }

    //检查当前任务是否完成
    public void checkCurrentTask() {
        if (taskList != null && taskList.size() > currentIndex) {
            int fshTask = taskList.get(currentIndex).getIs_finish();
        }
    }

    /**
     * Converts the adapter position to a child index by subtracting the first visible position,
     * e.g. position 5 with 3 visible first is child 2, then scrolls by the snap helper's x and y
     * distance for that view. The view has to be attached, which holds for an item that was just
     * tapped.
     */
    public void scrollToPosition(int newIndex) {
        int first = layoutManager.findFirstVisibleItemPosition();
        View view = mRlvGames.getChildAt(newIndex - first);

        int[] ints = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        mRlvGames.smoothScrollBy(ints[0], ints[1]);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止
                // Null when nothing can snap, e.g. an empty list; currentIndex then keeps its old
                // value.
                View currentView = snapHelper.findSnapView(layoutManager);
                if (currentView != null) {
                    currentIndex = (int) currentView.getTag();
                }

                mDots.setCurIndicatorIndex(currentIndex);
                // Rebinding every item moves the uncovered image to the new center item.
                gameAdapter.notifyDataSetChanged();
                checkCurrentTask();
            }
        }
    };


    @OnClick({R.id.iv_back, R.id.tv_rule,
            R.id.tv_withdraw_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                WebViewActivity.startWebViewActivity(this, "http://www.cashrules.example/index.php?action=App/View&do=Notice&id=117");
                break;
            case R.id.tv_withdraw_now:
                // Proceeds only when today's request is still open and all tasks are done;
                // otherwise, when alreadyApplied is false, the already-requested toast wins over
                // the task toast.
                if(canWithdraw && alreadyApplied){
                    requestWithdraw();
                }else if(!alreadyApplied){
                    ToastUtils.showToast("今日已申请过提现，明天再来吧");
                }else if(!canWithdraw){
                    ToastUtils.showToast("完成今日任务后可提现");
                }
                break;
        }
    }

    private void requestWithdraw() {
        // A fresh request on each tap fetches the account state: an empty account id selects the
        // bind mode, any other value the withdraw mode.
        UserMoney userMoneyRequest = new UserMoney(new ResultListener<UserMoneyInfo>() {
            @Override
            public void onSuccess(Response<UserMoneyInfo> response) {
                UserMoneyInfo moneyInfo = response.getData();
                //未绑定支付宝账号
                if (TextUtils.isEmpty(moneyInfo.getAccount_id())) {
                    showBindDialog(BindAlipayDialog.BIND_TYPE, moneyInfo);
                } else {//已绑定账号
                    showBindDialog(BindAlipayDialog.WITHDRAW_TYPE, moneyInfo);
                }
            }
            @Override
            public void onFailure(int failureType, String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });

        userMoneyRequest.post();
    }

    /**
     * The dialog and its success listener are created once; each call only resets the mode, the
     * account data and the latest missionCash before showing it.
     */
    public void showBindDialog(int type, UserMoneyInfo moneyInfo) {
        if (bindAlipayDialog == null) {
            bindAlipayDialog = new BindAlipayDialog(this, new BindAlipayDialog.OnWithdrawListener() {
                @Override
                public void withdrawSuccess() {
                    //提现申请成功之后，再请求一次数据
                    requestMyCash();
                }
            });
        }

        bindAlipayDialog.setData(type, moneyInfo, missionCash);
        DialogUtils.showDialog(bindAlipayDialog);
    }

    @OnClick({R.id.tv_award_rec, R.id.btn_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_award_rec:
                break;
            case R.id.btn_complete:
                break;
        }
    }
}
