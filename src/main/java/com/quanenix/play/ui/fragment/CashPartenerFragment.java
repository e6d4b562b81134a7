/*
 * Shows one type of commission partner as a paged, pull-to-refresh list and lets the user invite a
 * partner back through a share popup. The type comes from the arguments set by newInstance.
 * onActivityCreated reads it, builds the adapter over the shared partners list and asks for page
 * 1. Refresh resets page to 1 and load-more advances it, and both go through requestPartnerList,
 * whose listener hands each result, with page and pageSize, to RefreshLoadmoreRLV.formatData. Rows
 * of type 1 offer an awaken action that opens AwakenFriendsPpw, which calls back invite to share a
 * link for that partner; rows of other types show the amount received.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.GamePartnerList;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.CommissionPartner;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.AwakenFriendsPpw;
import com.quanenix.play.ui.view.EmptyView;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CashPartenerFragment extends BaseFragment implements OnRefreshListener, AwakenFriendsPpw.OnInviteClickListener, RefreshLoadmoreRLV.OnRefreshLoadmoreListener {

    /**
     * Read once from the arguments and fixed for the fragment's life. It is sent as the request's
     * first parameter and decides which row controls bindItem shows, with 1 meaning the awaken
     * button.
     */
    public int partnerType;
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    Unbinder unbinder;

    private AwakenFriendsPpw awakenPopup;
    /**
     * Backing list owned here and handed to both the adapter and formatData, so the rows show
     * whatever formatData leaves in it.
     */
    private List<CommissionPartner> partners = new ArrayList<>();
    private com.zhy.adapter.recyclerview.CommonAdapter<CommissionPartner> adapter;
    /**
     * 1-based page number sent with each request. formatData also receives it, together with
     * pageSize, when it merges a result.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Both callbacks return early once onDestroyView has unbound the views and
     * mRefreshLoadmoreView is null, so a response that arrives after the view is gone touches
     * nothing.
     */
    private ResultListener<List<CommissionPartner>> listener = new ResultListener<List<CommissionPartner>>() {
        @Override
        public void onSuccess(Response<List<CommissionPartner>> result) {
            if (mRefreshLoadmoreView == null)
                return;
            showPartnerList(result.getData());
        }

        @Override
        public void onFailure(int code, String msg) {
            if (mRefreshLoadmoreView == null)
                return;
            // Only stops the refresh indicator; the partners list and page are left as they were.
            mRefreshLoadmoreView.setRefresh(false);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_partener, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Relies on the fragment being built by newInstance, which stores the type under this same
        // key. Without arguments, getArguments returns null and this line throws.
        partnerType = args.getInt("parnter_type");
        // The adapter is attached before the first request so that the listener has a list view to
        // fill.
        initAdapter();
        requestPartnerList();
    }

    private void requestPartnerList() {
        // All three values go as strings. For example, a load-more after the first page of type 2
        // posts "2", "2", "20".
        new GamePartnerList(listener).post(String.valueOf(partnerType), String.valueOf(page), String.valueOf(pageSize));
    }

    private void showPartnerList(List<CommissionPartner> data) {
        mRefreshLoadmoreView.formatData(data, partners, page, pageSize, mEmptyView, null);
    }

    public static CashPartenerFragment newInstance(int partnerType) {
        CashPartenerFragment fragment = new CashPartenerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("parnter_type", partnerType);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void initAdapter() {
        // The adapter renders the partners field directly, so that list must stay the same
        // instance for rows to follow updates.
        adapter = new com.zhy.adapter.recyclerview.CommonAdapter<CommissionPartner>(getAttachedActivity(), R.layout.item_cash_partener, partners) {
            @Override
            protected void convert(ViewHolder holder, CommissionPartner item, int position) {
                bindItem(holder, item, position);
            }
        };
        mRefreshLoadmoreView.setAdapter(adapter);
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
    }

    private void bindItem(ViewHolder holder, final CommissionPartner partner, final int position) {
        Glide.with(getAttachedActivity()).load(partner.getHead()).into((ImageView) holder.getView(R.id.civ_head));
        holder.setText(R.id.tv_name, partner.getNickname());
        holder.setText(R.id.tv_create_time, partner.getCreated_at() + "成为夺金伙伴");
        // Rows are rebound when recycled, so both visibilities are set on every bind. Because
        // partnerType does not change, every row takes the same branch.
        holder.setVisible(R.id.tv_awaken, partnerType == 1);
        holder.setVisible(R.id.tv_get, partnerType != 1);
        //已领取
        if (partnerType != 1) {
            // Builds the received text in two parts: a 12sp label, then the partner's total money
            // after a currency sign at 14sp in a second colour.
            SpannableStringBuilder stringBuilder = SpanTextBuilder.create()
                    .appendColorSize("已领取", "#333333", ScreenUtils.spToPx(getAttachedActivity(), 12.0F))
                    .appendColorSize("￥" + partner.getTotal_money(), "#fb7e22", ScreenUtils.spToPx(getAttachedActivity(), 14.0F))
                    .getBuilder();
            ((TextView) holder.getView(R.id.tv_get)).setText(stringBuilder);
        }
        // Listeners are set on every bind so that each one captures the partner of the row now
        // shown, not one left over from a recycled holder.
        holder.setOnClickListener(R.id.tv_awaken, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAwakenPopup(partner);
            }
        });
        holder.setOnClickListener(R.id.civ_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile screen for this row, passing the partner id as a string.
                UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(partner.getPartner_id()));
            }
        });
    }

    private void showAwakenPopup(CommissionPartner partner) {
        // The popup is created once and reused; setPartner points it at the tapped partner before
        // each show.
        if (awakenPopup == null) {
            awakenPopup = new AwakenFriendsPpw(getAttachedActivity(), this);
        }
        awakenPopup.setPartner(partner);
        DialogUtils.setBackgroundAlpha(getAttachedActivity(), .7f);
        // Anchored to the list view at the bottom of the window with no offset.
        awakenPopup.showAtLocation(mRefreshLoadmoreView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is what the listener's null checks
        // detect.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        page = 1;
        requestPartnerList();
    }

    @Override
    public void onLoadMore() {
        ++page;
        requestPartnerList();
    }

    @Override
    public void invite(boolean isTimeline, CommissionPartner partner) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = "快来一起玩把游戏，陪我赚点零花钱！";
        shareInfo.text = "玩游戏，赚零花钱，能提现，还能翻倍呢！";
        shareInfo.headUrl = LoginManager.getHeadUrl();
        shareInfo.shareUrl = "http://www.appsite.example/app/index/awakeShare?uid=" + partner.getPartner_id();
        new ShareHelper2(getAttachedActivity(), shareInfo).shareWebpageToWeChat(isTimeline);
    }
}
