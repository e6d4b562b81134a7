/*
 * Shows the signed-in user's double-packet items in a two-column grid that pages through a server
 * list. Pull-to-refresh and load-more change the shared page counter and then call loadData.
 * loadData sends that page and pageSize through one lazily created PacketListRequest. Its callback
 * hands each result to RefreshLoadmoreRLV.formatData, together with the list the adapter shows and
 * the current page numbers. The adapter calls back into onReceive, which claims a packet and shows
 * the amount in a dialog, and into onInvite, which builds a share for that packet.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.quanenix.play.R;
import com.quanenix.play.adapter.DoublePacketAdapter;
import com.quanenix.play.controller.request.PacketListRequest;
import com.quanenix.play.controller.request.ReceivePacket;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.DoublePacketModel;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.ui.view.dialog.ObtainCommissionDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoubleMoneyActivity extends BaseActivity implements OnRefreshListener, DoublePacketAdapter.DoublePacketListener, RefreshLoadmoreRLV.OnRefreshLoadmoreListener {

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.tv_rule_desc)
    TextView mTvRuleDesc;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;

    /**
     * Built once in initView over the list field, with this activity as its DoublePacketListener,
     * so the receive and invite taps from each item come back to onReceive and onInvite.
     */
    private CommonAdapter<DoublePacketModel> adapter;
    private PacketListRequest controller;
    /**
     * The adapter is built over this list instance, and formatData is given the same instance
     * along with page and pageSize.
     */
    private List<DoublePacketModel> list = new ArrayList<>();

    /**
     * Only needs a Context. No extras are put on the Intent, because the screen loads all its data
     * itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DoubleMoneyActivity.class);
        context.startActivity(intent);
    }

    /**
     * One-based page index. onRefresh sets it to 1 and onLoadMore increments it, always before
     * loadData runs, so each request sends the page the user asked for.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chess_double_money);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    /**
     * The request object is created on first use and reused after that, so every page response
     * goes to the same listCallback.
     */
    private void loadData() {
        if (controller == null) {
            controller = new PacketListRequest(listCallback);
        }
        // Both numbers are sent as strings. After one load-more from the start, the request
        // carries "2" and "10".
        controller.post(String.valueOf(page), String.valueOf(pageSize));
    }


    ResultListener<List<DoublePacketModel>> listCallback = new ResultListener<List<DoublePacketModel>>() {
        @Override
        public void onSuccess(Response<List<DoublePacketModel>> response) {
            showData(response.getData());
        }

        @Override
        public void onFailure(int error, String msg) {
            // Only the failure path stops the refresh indicator here; otherwise it would keep
            // spinning after an error. The server's message is then shown as a toast.
            mRefreshLoadmoreView.setRefresh(false);
            ToastUtils.showToast(msg);
        }
    };

    /**
     * All paging logic, including the empty view, is left to formatData; it receives page and
     * pageSize so it can handle the first page and later pages differently.
     */
    public void showData(List<DoublePacketModel> data) {
        mRefreshLoadmoreView.formatData(data, list, page, pageSize, mEmptyView, null);
    }

    private void initView() {
        mRefreshLoadmoreView.setLayoutManager(new GridLayoutManager(this, 2));
        // Items get a 20-unit transparent gap on the outer edges and between cells; the header is
        // left out of the spacing.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration.Builder(this)
                .setColor(R.color.transparent)
                .setSpacing(20)
                .setEdgeAndInnerSpacing(20, 20)
                .setIncludeHeader(false)
                .setIncludeEdge(true)
                .build();
        mRefreshLoadmoreView.addItemDecoration(gridSpacingDecoration);
        adapter = new DoublePacketAdapter(this, R.layout.item_double_money, list, this);
        mRefreshLoadmoreView.setAdapter(adapter);
        // Routes the view's refresh and load-more gestures to onRefresh and onLoadMore below.
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
    }

    @OnClick({R.id.iv_return, R.id.tv_rule_desc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_rule_desc:
                // The rule text opens a fixed notice page in the in-app WebViewActivity.
                WebViewActivity.startWebViewActivity(this, "http://www.notice-site.example/index.php?action=App/View&do=Notice&id=118");
                break;
        }
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 before loadData lets formatData treat the response as a fresh first
        // page.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // For example, page 1 becomes 2, and the request then asks for items 11 to 20 at pageSize
        // 10.
        page++;
        loadData();
    }


    @Override
    public void onReceive(int packet_id) {
        // The packet id is sent as the request argument; on success the returned amount is shown in
        // a dialog.
        new ReceivePacket(new ResultListener<Double>() {
            @Override
            public void onSuccess(Response<Double> response) {
                ObtainCommissionDialog dialog = new ObtainCommissionDialog(DoubleMoneyActivity.this);
                // The Double amount is shown as its String.valueOf text; for example, 1.5 is shown
                // as "1.5".
                dialog.setMoney(String.valueOf(response.getData()), "继续领取", "成功领取翻倍红包");
                DialogUtils.showDialog(dialog);
            }

            @Override
            public void onFailure(int error, String msg) {
                ToastUtils.showToast(msg);
            }
        }).post(String.valueOf(packet_id));
    }

    @Override
    public void onInvite(boolean isTimeline, DoublePacketModel model) {
        ShareInfo shareInfo = new ShareInfo();
        // The title includes the item's amount, and the share link carries its packet_id.
        // isTimeline is passed through to choose the share target.
        shareInfo.title = "我玩游戏赚了" + model.getNum() + "元，快帮我助力翻倍！";
        shareInfo.text = "为我助力，奖金翻倍，同时你也可以拿现金呢！";
        shareInfo.shareUrl = "http://www.share-site.example/app/index/sharePacket?packet_id=" + model.getPacket_id();
        shareInfo.headUrl = LoginManager.getHeadUrl();
        new ShareHelper2(this, shareInfo).shareWebpageToWeChat(isTimeline);
    }
}
