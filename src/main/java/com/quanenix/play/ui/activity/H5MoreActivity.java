/*
 * Lists H5 games in two RecyclerViews: a horizontal "recent" row and a vertical list loaded page
 * by page. onCreate attaches adapters to recentList and gameList, posts page 1, and adds a scroll
 * listener that posts the next page. Each successful response replaces the recent row, appends its
 * games to gameList and advances page. A list item opens the detail screen, while a recent item
 * opens its game directly. A failure, or a response with no data, closes the screen.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.H5ListRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.H5GameInfo;
import com.quanenix.play.model.H5GameInfoAll;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;
import com.sylera.ishow.AppSession;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class H5MoreActivity extends BaseActivity {

    @BindView(R.id.rv_game_more)
    RecyclerView mRvGameMore;
    @BindView(R.id.rv_game_recently)
    RecyclerView mRvGameRecently;
    @BindView(R.id.tvGameRecently)
    TextView tvGameRecently;

    private CommonAdapter<H5GameInfo> moreAdapter;
    private CommonAdapter<H5GameInfo> recentAdapter;
    private H5ListRequest listPresenter;
    /**
     * Backing list for moreAdapter. It only grows: each page's games are appended and the list is
     * never cleared.
     */
    private List<H5GameInfo> gameList = new ArrayList<>();
    /**
     * Backing list for recentAdapter. Each successful response replaces its contents.
     */
    private List<H5GameInfo> recentList = new ArrayList<>();
    /**
     * Set to true only by the scroll listener and cleared on success, so it blocks further scroll
     * requests while one is pending.
     */
    private boolean loading = false;
    /**
     * Number of the next page to request. The first request posts "1" and success raises page to
     * 2, so the first scroll to the end posts "2".
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_more);
        ButterKnife.bind(this);
        setTitleText("丸子网游中心");
        setDefaultReturnListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGameMore.setLayoutManager(layoutManager);
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(this);
        recentLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGameRecently.setLayoutManager(recentLayoutManager);
        // The adapter holds recentList itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged updates the row.
        recentAdapter = new CommonAdapter<H5GameInfo>(this, R.layout.item_h5_recently_list, recentList) {
            @Override
            protected void convert(ViewHolder holder, H5GameInfo game, int position) {
                bindRecentItem(holder, game, position);
            }

            // Recent items open their game directly, following the same "solnotor" rule as the detail
            // screen's start button.
            protected void bindRecentItem(ViewHolder holder, final H5GameInfo game, int position) {
                ImageView iv = holder.getView(R.id.iv_game_recently);
                Glide.with(H5MoreActivity.this).load(game.icon).into(iv);
                holder.setText(R.id.tv_game_name_recently, game.name);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(game.url) && !"solnotor".equals(game.game_code)) {
                            WebViewActivity.startH5WebViewActivity(mContext, game.url, game.game_code);
                        }
                        if ("solnotor".equals(game.game_code)) {
                            AppSession.getInstance().openMainActivity(mContext);
                        }
                    }
                });
            }
        };
        moreAdapter = new CommonAdapter<H5GameInfo>(this, R.layout.item_h5_more_list, gameList) {
            @Override
            protected void convert(ViewHolder holder, H5GameInfo game, int position) {
                bindMoreItem(holder, game, position);
            }

            protected void bindMoreItem(ViewHolder holder, final H5GameInfo game, int position) {
                ImageView iv = holder.getView(R.id.iv_game);
                Glide.with(H5MoreActivity.this).load(game.icon).into(iv);
                holder.setText(R.id.tv_game_name, game.name);
                holder.setText(R.id.tv_game_brief, game.summary);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with this item's game code.
                        H5GameDetailActivity.start(H5MoreActivity.this, game.game_code);
                    }
                });
            }
        };
        mRvGameRecently.setAdapter(recentAdapter);
        mRvGameMore.setAdapter(moreAdapter);
        listPresenter = new H5ListRequest(listCallback);
        // The first page is posted as the literal "1"; page stays 1 until this request succeeds.
        listPresenter.post(LoginManager.getUserId() + "", "1");
        showLoading("加载中");
        // Requests the next page once the list comes to rest on its last item
        mRvGameMore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (loading) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // True when the last adapter item is on screen. With 20 items, a last visible
                    // position of 19 triggers the next request.
                    if (llm.findLastVisibleItemPosition() == itemCount - 1) {
                        loading = true;
                        listPresenter.post(LoginManager.getUserId() + "", String.valueOf(page));
                    }
                }
            }
        });
    }

    private ResultListener<H5GameInfoAll> listCallback = new ResultListener<H5GameInfoAll>() {
        @Override
        public void onSuccess(Response<H5GameInfoAll> response) {
            dismissLoading();
            if (null == response.getData()) {
                finish();
                return;
            }
            // Both the header and the row are hidden when the recent list is null or empty. When
            // it has entries, it replaces the previous ones rather than adding to them.
            if (null != response.getData().getRecent() && !response.getData().getRecent().isEmpty()) {
                tvGameRecently.setVisibility(View.VISIBLE);
                mRvGameRecently.setVisibility(View.VISIBLE);
                recentList.clear();
                recentList.addAll(response.getData().getRecent());
                recentAdapter.notifyDataSetChanged();
            } else {
                tvGameRecently.setVisibility(View.GONE);
                mRvGameRecently.setVisibility(View.GONE);
            }
            gameList.addAll(response.getData().getList());
            moreAdapter.notifyDataSetChanged();
            // page is advanced only on success. onFailure closes the screen instead.
            page++;
            loading = false;
        }

        @Override
        public void onFailure(int result, String message) {
            dismissLoading();
            ToastUtils.showToast(message);
            finish();
        }
    };

}
