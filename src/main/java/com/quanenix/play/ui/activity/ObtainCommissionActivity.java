/*
 * Shows the commission page. It has a summary of collected commission and sleeping partners, a
 * horizontal snapping carousel of partners, share and remind buttons, and a main button whose
 * action depends on the centred partner. onCreate binds views, builds the carousel and fetches
 * page data, and pageCallback refreshes the summary and refills the partner list. The field
 * currentPosition ties the parts together: a settled scroll sets it from the snapped view's tag,
 * items draw a cover on every other position, and the main button either claims that partner's
 * commission or moves to the next one.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.CommissionRequest;
import com.quanenix.play.controller.request.ReceiveCommission;
import com.quanenix.play.controller.request.SendMoneyMessage;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.CommissionPageInfo;
import com.quanenix.play.model.CommissionPartner;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.view.CoverImageView;
import com.quanenix.play.ui.view.dialog.ObtainCommissionDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 领取佣金页
 */

public class ObtainCommissionActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_invite_wchat)
    TextView mTvInviteWchat;
    @BindView(R.id.tv_invite_moment)
    TextView mTvInviteMoment;
    @BindView(R.id.tv_invite_qq)
    TextView mTvInviteQq;
    @BindView(R.id.tv_invite_weibo)
    TextView mTvInviteWeibo;
    @BindView(R.id.tv_invite_friend)
    TextView mTvInviteFriend;
    @BindView(R.id.iv_wanzi)
    ImageView mIvWanzi;
    @BindView(R.id.tv_received)
    TextView mTvReceived;
    @BindView(R.id.tv_wait_receiver)
    TextView mTvWaitReceiver;
    @BindView(R.id.ll_data)
    LinearLayout mLlData;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_center_money)
    TextView mTvCenterMoney;
    @BindView(R.id.btn_get_cash)
    Button mBtnGetCash;
    @BindView(R.id.rlv_users)
    RecyclerView mRlvUsers;
    @BindView(R.id.item_partner)
    RelativeLayout mItemPartner;
    private int screenWidth;
    /**
     * Derived in initViews from the display width: at 1080 px, itemWidth is (int) 302.4 = 302 and
     * middleWidth is 1080 - 604 = 476.
     */
    private int itemWidth;
    private int middleWidth;
    private LinearLayoutManager layoutManager;
    /**
     * Shared with partnerAdapter by reference; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing it.
     */
    private List<CommissionPartner> partners = new ArrayList<>();
    private CommonAdapter<CommissionPartner> partnerAdapter;
    private LinearSnapHelper snapHelper;
    /**
     * Index in partners of the centred partner; bindPartnerItem, the main button and
     * receiveCommission all read it.
     */
    private int currentPosition;
    private Random random = new Random();
    private int edgeMargin;
    /**
     * A single params object is handed to every item view; bindPartnerItem resets and reapplies
     * its margins on each bind.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;
    /**
     * Created on the first share() call and reused after that.
     */
    private ShareHelper2 shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_commission);
        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("领取佣金");
        // This activity is passed as the listener, so taps on the action text reach onClick with
        // the action_tv id.
        setActionText("规则说明", this);
        // Must come before loadCommissionPage, because the callback uses partnerAdapter and
        // layoutManager, which initViews creates.
        initViews();
        loadCommissionPage();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ObtainCommissionActivity.class);
        context.startActivity(starter);
    }

    private void loadCommissionPage() {
        new CommissionRequest(pageCallback).post();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A response with data redraws the summary first and then replaces the list. A null body
     * changes nothing, and failures are ignored, so the page keeps its previous content.
     */
    private ResultListener<CommissionPageInfo> pageCallback = new ResultListener<CommissionPageInfo>() {
        @Override
        public void onSuccess(Response<CommissionPageInfo> response) {
            CommissionPageInfo pageInfo = response.getData();
            if (pageInfo != null) {
                showPageInfo(response.getData());
                // Cleared even when the new list is null, which leaves the carousel empty.
                partners.clear();
                if (pageInfo.getArr_list() != null) {
                    partners.addAll(pageInfo.getArr_list());
                }
                partnerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int code, String msg) {

        }
    };

    private void showPageInfo(CommissionPageInfo pageInfo) {
        // An absent or empty list shows the no-data panel in place of the data section.
        if (pageInfo.getArr_list() != null && pageInfo.getArr_list().size() > 0) {
            mLlData.setVisibility(View.VISIBLE);
            mRlNoData.setVisibility(View.GONE);
        } else {
            mLlData.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder builder = SpanTextBuilder.create().append("已领取佣金：")
                .appendColorHex("￥" + pageInfo.getTotal_commission(), "#fb7e22")
                .getBuilder();
        mTvMoney.setText(builder);
        SpannableStringBuilder stringBuilder = SpanTextBuilder.create().append("等待被唤醒伙伴：")
                .appendColorHex(pageInfo.getSleep_partner() + "", "#f2485c")
                .append("人")
                .getBuilder();
        mTvNum.setText(stringBuilder);
        mTvReceived.setText(String.valueOf(pageInfo.getReceive()));
        DialogUtils.setLeftDrawable(mTvReceived, R.drawable.icon_haveyongjin);
        mTvWaitReceiver.setText(String.valueOf(pageInfo.getUnreceive()));
        DialogUtils.setLeftDrawable(mTvWaitReceiver, R.drawable.icon_getyongjin);
        // With partners present, currentPosition goes back to 0 and the carousel jumps to the
        // start, so the centre panel shows the first partner.
        if (pageInfo != null && pageInfo.getArr_list() != null && pageInfo.getArr_list().size() > 0) {
            CommissionPartner partner = pageInfo.getArr_list().get(0);
            currentPosition = 0;
            layoutManager.scrollToPosition(0);
            showPartnerInfo(partner);
        }
    }

    private void initViews() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        itemWidth = (int) (screenWidth * 0.28F);
        middleWidth = screenWidth - itemWidth * 2;

        // These locals shadow the fields above. edgeMargin uses ScreenUtils.screenWidth and a
        // fixed 68 dp item rather than the 0.28 ratio: for example, if 68 dp is 204 px on a 1080
        // px screen, the margin is (1080 - 204) / 2 = 438.
        int screenWidth = ScreenUtils.screenWidth;
        int itemWidth = ScreenUtils.dpToPx(this, 68.0F);

        // margin that lets the first and last item sit in the middle of the screen
        edgeMargin = (screenWidth - itemWidth) / 2;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRlvUsers.setLayoutManager(layoutManager);
        GridSpacingDecoration decoration = new GridSpacingDecoration.Builder(this)
                .setColor(R.color.transparent)
                .setSpacing(ScreenUtils.dpToPx(this, 9.0F))
                .build();
        mRlvUsers.addItemDecoration(decoration);
        itemLayoutParams = new ViewGroup.MarginLayoutParams(itemWidth, itemWidth);
        partnerAdapter = new CommonAdapter<CommissionPartner>(this, R.layout.item_commission_users, partners) {
            @Override
            protected void convert(ViewHolder holder, CommissionPartner o, int position) {
                bindPartnerItem(holder, o, position);
            }
        };
        mRlvUsers.setAdapter(partnerAdapter);
        // The snap helper settles each fling with the item nearest the centre in the middle;
        // scrollListener reads that item as the current partner.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRlvUsers);
        mRlvUsers.addOnScrollListener(scrollListener);
    }

    /**
     * Margins are reset first because the params object is shared and item views are recycled. The
     * first item gets edgeMargin on the left and the last item on the right; a one-item list gets
     * only the left margin. The position tag is what scrollListener reads back after a snap.
     */
    private void bindPartnerItem(ViewHolder holder, CommissionPartner commissionPartner, final int position) {
        holder.setText(R.id.tv_name, commissionPartner.getNickname());
        CoverImageView imageView = holder.getView(R.id.iv);
        Glide.with(this).load(commissionPartner.getHead()).into(imageView);
        // Every item except the current one is covered. This is why each change of currentPosition
        // is followed by a full notifyDataSetChanged.
        imageView.setConverImgShow(position != currentPosition);
        itemLayoutParams.setMargins(0, 0, 0, 0);
        if (position == 0) {
            itemLayoutParams.setMargins(edgeMargin, 0, 0, 0);
        }
        if (position == partners.size() - 1 && position != 0) {
            itemLayoutParams.setMargins(0, 0, edgeMargin, 0);
        }
        holder.getConvertView().setLayoutParams(itemLayoutParams);
        holder.getConvertView().setTag(position);
        // Tapping an item scrolls it to the centre; the snap that follows updates currentPosition
        // through scrollListener.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToPosition(position);
            }
        });
    }

    public void showPartnerInfo(CommissionPartner commissionPartner) {
        // When is_receive is 1, this shows the partner's total and the "next" button. Otherwise it
        // shows a random configured tip, and the centre text is left as it was when the config or
        // its tip list is missing or empty.
        if (commissionPartner.getIs_receive() == 1) {
            SpannableStringBuilder builder = SpanTextBuilder.create().append("领取TA的佣金\n")
                    .appendColorSize("￥" + commissionPartner.getTotal_money(), "#22ac38", ScreenUtils.dpToPx(this, 13.0F))
                    .getBuilder();
            mTvCenterMoney.setText(builder);
            mBtnGetCash.setBackgroundResource(R.drawable.btn_getnext);
            mBtnGetCash.setText("领取下一个");
        } else {
            //获取默认提示
            Config config = QuaneNixApplication.getInstance().getConfig();
            if (config != null && config.getDsq_award_tips() != null && !config.getDsq_award_tips().isEmpty()) {
                List<String> tips = config.getDsq_award_tips();
                mTvCenterMoney.setText(tips.get(random.nextInt(tips.size())));
            }
            mBtnGetCash.setBackgroundResource(R.drawable.btn_yongjin_normal);
            mBtnGetCash.setText("领取佣金");
        }
    }

    /**
     * Acts only when scrolling stops: the snapped view's tag gives the new index, the centre panel
     * is redrawn for that partner, and the whole list rebinds so the cover moves.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                View view = snapHelper.findSnapView(layoutManager);
                currentPosition = (int) view.getTag();
                CommissionPartner commissionPartner = partners.get(currentPosition);
                showPartnerInfo(commissionPartner);
                partnerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    @OnClick({R.id.action_tv, R.id.tv_invite_wchat, R.id.tv_invite_moment, R.id.tv_invite_qq, R.id.tv_invite_weibo, R.id.tv_invite_friend, R.id.btn_get_cash, R.id.item_partner})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_tv: {
                String url = "http://www.notice-site.example/index.php?action=App/View&do=Notice&id=119";
                WebViewActivity.startWebViewActivity(this, url);
            }
            break;
            case R.id.tv_invite_wchat: {
                // share() builds the helper only on first use. The flag picks the target: true on
                // the moments and Weibo buttons, false on the chat and QQ buttons.
                share();
                shareHelper.shareWebpageToWeChat(false);
            }
            break;
            case R.id.tv_invite_moment: {
                share();
                shareHelper.shareWebpageToWeChat(true);
            }
            break;
            case R.id.tv_invite_qq: {
                share();
                shareHelper.shareInfoToPlatform(false);
            }
            break;
            case R.id.tv_invite_weibo: {
                share();
                shareHelper.shareInfoToPlatform(true);
            }
            break;
            case R.id.tv_invite_friend: {
                remindFriends();
            }
            break;
            // With is_receive 1, the button moves on to the next partner, or shows a toast when
            // this is the last one; for example, with 3 partners and currentPosition 2, the size
            // equals 2 + 1, so the toast is shown. With is_receive 0 it claims the commission, and
            // any other value does nothing.
            case R.id.btn_get_cash:
                CommissionPartner commissionPartner = partners.get(currentPosition);
                if (commissionPartner != null && commissionPartner.getIs_receive() == 1) {
                    if (partners.size() > currentPosition + 1) {
                        scrollToPosition(currentPosition + 1);
                    } else if (partners.size() == (currentPosition + 1)) {
                        ToastUtils.showToast("没有可领取的佣金了~");
                    }
                } else if(commissionPartner !=null && commissionPartner.getIs_receive() == 0){
                    receiveCommission();
                }
                break;
            case R.id.item_partner:
                startActivity(CashPartnerActivity.class);
                break;
        }
    }

    /**
     * Allows one reminder a day. The stored day of month is compared with today's and saved only
     * after the request succeeds, so a failed send can be retried the same day. Only the day of
     * month is kept: a stored 5 matches the 5th of any month.
     */
    private void remindFriends() {
        final int old_day = PrefsUtils.getInt("old_day", 0);
        final int today = TimeFormatUtils.getDayOfMonth();
        if (old_day == today) {
            ToastUtils.showToast("今日已提醒所有夺金伙伴，明天再来吧");
        } else {
            new SendMoneyMessage(new ResultListener() {
                @Override
                public void onSuccess(Response response) {
                    PrefsUtils.putInt("old_day", today);
                    ToastUtils.showToast("已成功发送提醒至所有夺金");
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast(msg);
                }
            }).post();
        }
    }

    /**
     * The content is built once, from the user's head image, a fixed title and text, and a link
     * carrying the logged-in user id.
     */
    public void share() {
        if (shareHelper == null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.headUrl = LoginManager.getHeadUrl();
            shareInfo.title = "快来一起玩把游戏，陪我赚点零花钱！";
            shareInfo.text = "玩游戏，赚零花钱，能提现，还能翻倍呢！";
            shareInfo.shareUrl = "http://www.share-site.example/app/index/awakeShare?uid=" + LoginManager.getUserId();
            shareHelper = new ShareHelper2(this, shareInfo);
        }
    }

    /**
     * Claims the current partner's commission by partner_id. On success the returned string is
     * shown in the dialog and the page is reloaded, and showPageInfo then resets the carousel to
     * the first partner.
     */
    private void receiveCommission() {
        CommissionPartner commissionPartner = partners.get(currentPosition);
        if (commissionPartner == null) return;
        new ReceiveCommission(new ResultListener<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                showMoneyDialog(response.getData());
                loadCommissionPage();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        }).post(String.valueOf(commissionPartner.getPartner_id()));

    }

    /**
     * Turns the adapter position into a child index by subtracting the first visible position: for
     * example, position 5 with item 3 first on screen gives child 2. It then asks the snap helper
     * how far that child is from the centre and smooth-scrolls by that amount, and scrollListener
     * takes over once the scroll stops.
     */
    public void scrollToPosition(int position) {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View snapView = mRlvUsers.getChildAt(position - firstVisibleItemPosition);
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        mRlvUsers.smoothScrollBy(distance[0], distance[1]);
    }

    private ObtainCommissionDialog moneyDialog;

    /**
     * The dialog is created on first use and reused, with the amount replaced on each call.
     */
    private void showMoneyDialog(String data) {
        if (moneyDialog == null) {
            moneyDialog = new ObtainCommissionDialog(this);
        }
        moneyDialog.setMoney(data);
        DialogUtils.showDialog(moneyDialog);
    }
}
