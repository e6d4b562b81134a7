/*
 * Shows one user's follower list in a two-column grid, above which sit that user's head, an
 * optional owner section and an action button whose role comes from mine.button_status. onCreate
 * binds the views, builds the grid and a multi-type adapter over the shared followers list, and
 * reads the target uid from the intent. onResume, and EventBus events with code 6004, reload the
 * list through loadFollowList. Its callback refreshes the header views and replaces the list
 * contents in place. Tapping the action button asks for confirmation, then posts either a
 * RobRequest or a RansomRequest for mine.uid. Per-follower countdown timers are cancelled before
 * each list replacement and again in onDestroy.
 */
package com.quanenix.play.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.FollowerMoreDelegate;
import com.quanenix.play.adapter.FollowerUnworkingAdapter;
import com.quanenix.play.adapter.FollowerWorkingAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.FollowListRequest;
import com.quanenix.play.controller.request.RansomRequest;
import com.quanenix.play.controller.request.RobRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.BoxCountDownTimer;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 活动名称：跟班列表页
 */
public class FollowerListActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_follower_book)
    TextView mBtnFollowerBook;
    @BindView(R.id.iv_head_mine)
    CircleImageView mIvHeadMine;
    @BindView(R.id.btn_follower_opt)
    Button mBtnFollowerOpt;
    @BindView(R.id.tv_worth)
    TextView mTvWorth;
    @BindView(R.id.iv_head_owner)
    CircleImageView mIvHeadOwner;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;
    @BindView(R.id.rv_followers)
    RecyclerView mRvFollowers;
    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;

    /**
     * Uid of the user whose list is shown, read from the "follow.uid" extra. It is 0 when the
     * extra is absent, and loadFollowList then posts an empty argument instead of a number.
     */
    private int followUid;

    /**
     * Used only to scatter the start and end points of the fly animation.
     */
    private Random random = new Random();
    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged, never reassigned. For the current user's own list it may end with one
     * null entry.
     */
    private List<FollowListInfo.Follower> followers = new ArrayList<>();

    //跟班列表适配器
    private com.zhy.adapter.recyclerview.MultiItemTypeAdapter adapter;

    //跟班信息数据模型
    private FollowListInfo followListInfo;

    //跟班列表请求
    private FollowListRequest followListRequest;
    //成为跟班请求
    private RobRequest becomeFollowerRequest;
    //释放跟班请求
    private RansomRequest releaseFollowerRequest;

    /**
     * Given only to the FollowerUnworkingAdapter delegate. Each tap spawns eight images over the
     * tapped item and flies each one in a straight line to the top edge of the user's own head.
     * Start delays are 50*m for m = 0..7, that is 0, 50, ..., 350 ms, so with a 1200 ms duration
     * the last image finishes about 1550 ms after the tap.
     */
    private View.OnClickListener flyAnimationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View targetView) {

            // Screen coordinates of the tapped item and of the own head are taken fresh on every
            // tap, so scrolling between taps is accounted for.
            int[] targetLocation = new int[2];
            targetView.getLocationOnScreen(targetLocation);

            int[] homeLocation = new int[2];
            mIvHeadMine.getLocationOnScreen(homeLocation);

            for(int m = 0 ; m < 8 ; m++){
                final ImageView view = new ImageView(FollowerListActivity.this);
                view.setImageResource(R.drawable.genban_wanzi_move);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                // x falls randomly within the left half of the tapped view, and y anywhere in its
                // height, with the status bar height subtracted from the screen y. Example: a
                // 200x300 view at screen (40, 500) with a 60 px status bar gives x in 40..139 and
                // y in 440..739.
                int x = targetLocation[0] + random.nextInt(targetView.getWidth()/2);
                int y = targetLocation[1] - ScreenUtils.getStatusBarHeight((Context) FollowerListActivity.this) + random.nextInt(targetView.getHeight());

                // The end x is random across the head's width, and the end y is always the head's
                // top edge.
                int atX = homeLocation[0] + random.nextInt(mIvHeadMine.getWidth());
                int atY = homeLocation[1];

                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;

                // Each image is added to the root RelativeLayout so it can travel across the
                // header and the list.
                mMainLayout.addView(view, layoutParams);

                Path path = new Path();
                path.moveTo(x, y);
                path.lineTo(atX, atY);
                // Each image grows from half to full size and fades 0.5 to 1 to 0.5 over 1200 ms,
                // with easing at both ends of the path.
                ViewAnimator.animate(view)
                                .scale(0.5f, 1f)
                                .alpha(0.5f, 1f, 0.5f)
                                .path(path)
                                .duration(1200L)
                                .interpolator(new AccelerateDecelerateInterpolator())
                                .onStop(new AnimationListener.Stop() {
                                    @Override
                                    public void onStop() {
                                        // Removing the view when its animation stops keeps
                                        // repeated taps from piling images into mMainLayout.
                                        mMainLayout.removeView(view);
                                    }
                                })
                                .startDelay((long) (50*m)).start();
            }

        }
    };

    private ResultListener<FollowListInfo> followListCallback = new ResultListener<FollowListInfo>() {
        @Override
        public void onSuccess(Response<FollowListInfo> response) {
            followListInfo = response.getData();
            // The data is stored before this check, so a null body also sets followListInfo to
            // null, and the action-button click then returns early.
            if (followListInfo == null || isFinishing()){
                return;
            }
            // Loaded with the application context rather than the activity.
            Glide.with(QuaneNixApplication.getInstance())
                    .load(followListInfo.mine.head)
                    .into(mIvHeadMine);

            //跟班列表中我的头像按钮的状态
            if (followListInfo.mine.button_status == 1){
                mBtnFollowerOpt.setVisibility(View.GONE);
                mTvWorth.setVisibility(View.GONE);
            }else{
                mBtnFollowerOpt.setVisibility(View.VISIBLE);
                mTvWorth.setVisibility(View.VISIBLE);
                mBtnFollowerOpt.setText(followListInfo.mine.button_status == 2 ? "" : "");
                mTvWorth.setText(followListInfo.mine.button_status == 2 ? "" + followListInfo.mine.follow_value + "" : "" );
            }

            // The owner section appears only when master exists with a positive uid. Otherwise
            // both owner views are hidden, which also removes the owner-head click target.
            if (followListInfo.master != null && followListInfo.master.uid > 0){
                Glide.with(FollowerListActivity.this)
                        .load(followListInfo.master.head)
                        .into(mIvHeadOwner);

                SpannableStringBuilder builder = SpanTextBuilder.createWithText("")
                        .appendColor(followListInfo.master.nickname, Color.BLACK)
                        .getBuilder();
                mTvOwner.setText(builder);

                mIvHeadOwner.setVisibility(View.VISIBLE);
                mTvOwner.setVisibility(View.VISIBLE);

            }else{
                mIvHeadOwner.setVisibility(View.GONE);
                mTvOwner.setVisibility(View.GONE);
            }

            if (LoginManager.isCurrentUser(followListInfo.mine.uid)){
                mTvTitle.setText("");
            }else{
                mTvTitle.setText(followListInfo.mine.nickname+"");
            }

            // A null list leaves the previous rows and their timers as they were.
            if (followListInfo.list != null){

                //取消定时器
                cancelCountTimers(followers);

                followers.clear();
                followers.addAll(followListInfo.list);
                if (LoginManager.isCurrentUser(followListInfo.mine.uid)){
                    // On the current user's own list, a null entry is appended as an extra final
                    // row. cancelCountTimers skips it.
                    followers.add(null);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * On success the button and worth text are hidden directly. The list is not reloaded until the
     * next onResume or a 6004 event.
     */
    private ResultListener becomeFollowerCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("该用户已成为你的跟班");
            mBtnFollowerOpt.setVisibility(View.GONE);
            mTvWorth.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    /**
     * Same handling as becomeFollowerCallback: on success the button and worth text are hidden
     * without reloading the list.
     */
    private ResultListener releaseFollowerCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("你已恢复自由身");
            mBtnFollowerOpt.setVisibility(View.GONE);
            mTvWorth.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wz_follower);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent is delivered only while the
        // activity exists.
        EventBusHelper.register(this);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this , 2);
        GridSpacingDecoration decoration = new GridSpacingDecoration.Builder(this)
                .setColor(R.color.transparent)
                .setSpacing(20)
                .setEdgeAndInnerSpacing(10, 10)
                .setIncludeHeader(false)
                .setIncludeEdge(true)
                .build();
        mRvFollowers.addItemDecoration(decoration);
        mRvFollowers.setLayoutManager(mGridLayoutManager);

        //设置Adapter
        adapter = new com.zhy.adapter.recyclerview.MultiItemTypeAdapter(this, followers);
        // All three delegates read the same followers list, and the adapter picks one per item.
        // Only the unworking delegate receives the fly animation listener.
        adapter.addItemViewDelegate(new FollowerUnworkingAdapter(this).setClickListener(flyAnimationClickListener));
        adapter.addItemViewDelegate(new FollowerWorkingAdapter(this));
        adapter.addItemViewDelegate(new FollowerMoreDelegate(this));
        mRvFollowers.setAdapter(adapter);

        //获取跟班列表所属用户uid
        followUid = getIntent().getIntExtra("follow.uid", 0);
    }

    @Override
    protected void onResume() {
        // The list reloads every time the screen returns to the foreground, not only on first
        // start.
        super.onResume();

        //加载跟班列表
        loadFollowList(followUid);
    }

    @OnClick({R.id.btn_back, R.id.btn_follower_book, R.id.iv_head_mine, R.id.btn_follower_opt, R.id.btn_rank,
    R.id.iv_head_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_follower_book:
                startActivity(FollowerBooksActivity.class);
                break;
            case R.id.btn_follower_opt:
                // Nothing happens until a list response has arrived.
                if(followListInfo == null){
                    return;
                }
                showAlert((followListInfo.mine.button_status != 2 ? "" : "") + "" + followListInfo.mine.expense + "", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog mAlertDialog) {
                        // Status is read again when the user confirms, from the current
                        // followListInfo. A reload between showing the alert and confirming can
                        // therefore change which request is sent.
                        if (followListInfo.mine.button_status == 2){
                            //成为跟班
                            if (becomeFollowerRequest == null) {
                                becomeFollowerRequest = new RobRequest(becomeFollowerCallback);
                            }
                            becomeFollowerRequest.post(String.valueOf(followListInfo.mine.uid));
                        }else{
                            //赎身
                            if (releaseFollowerRequest == null) {
                                releaseFollowerRequest = new RansomRequest(releaseFollowerCallback);
                            }
                            releaseFollowerRequest.post(String.valueOf(followListInfo.mine.uid));
                        }
                        mAlertDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_rank:
                startActivity(FollowRankActivity.class);
                break;
            case R.id.iv_head_owner:
                // Opens another instance of this screen for the owner's uid, stacked on top of
                // this one.
                launch(this, followListInfo.master.uid);
                break;
        }
    }

    /**
     * Stores the uid under "follow.uid", the key onCreate reads back. Passing 0 means the list is
     * requested with an empty argument.
     */
    public static void launch(Context context, int followUid){
        Intent intent = new Intent(context, FollowerListActivity.class);
        intent.putExtra("follow.uid", followUid);
        context.startActivity(intent);
    }

    /**
     * 加载跟班列表
     */
    private void loadFollowList(int uid){
        if (followListRequest == null){
            followListRequest = new FollowListRequest(followListCallback);
        }
        followListRequest.post(uid == 0 ? "" : String.valueOf(uid));
    }

    /**
     * Runs on the main thread because it touches views through the load callback. Only code 6004
     * triggers a reload, with the same followUid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if(event.code == 6004){
            loadFollowList(followUid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);

        if (followListInfo != null){
            //取消定时器
            cancelCountTimers(followListInfo.list);
        }
    }

    /**
     * Returns at once for a null or empty list, and skips null rows and rows without a timer. Each
     * countTimer is cast to BoxCountDownTimer, cancelled and set to null, so calling this twice on
     * the same rows is harmless. A countTimer of any other type would throw ClassCastException
     * here.
     */
    private void cancelCountTimers(List<FollowListInfo.Follower> followers){
        if (followers == null || followers.size() == 0){
            return;
        }
        for (FollowListInfo.Follower follower: followers) {
            if (follower == null || follower.countTimer == null){
                continue;
            }
            ((BoxCountDownTimer) follower.countTimer).cancel();
            follower.countTimer = null;
        }
    }
}
