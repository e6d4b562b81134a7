/*
 * Binds the "reccomend" section of the home list. It shows three round avatars for the first
 * anchors, a link to RecommendActivity, and an auto-scrolling banner of the same anchors built
 * from BannerAdapter and AutoScroller. It does nothing while the session's tab index is 2, and it
 * needs at least three anchors, taken from the item or else from a JSON cache in preferences. The
 * banner view, its adapter and its scroller live in fields, so the delegate tracks one banner at a
 * time. A bind on a new view rebuilds them, while a bind on the same view refreshes the adapter
 * after a delay.
 */
package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.main.home.activity.RecommendActivity;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.view.BannerRecyclerView;
import com.sylera.ishow.view.wheels.AutoScroller;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 为你推荐
 */

public class RecommendDelegate implements ItemViewDelegate<HomeListItem> {
    /**
     * Used for Glide loads and for starting activities, and kept for as long as the delegate
     * lives.
     */
    private Context context;
    /**
     * Shared across binds: set on the first bind of a banner view and read later by the delayed
     * refresh.
     */
    private BannerAdapter bannerAdapter;
    private AutoScroller autoScroller;
    private BannerRecyclerView bannerView;

    public RecommendDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_anchor_recmend_solnotor;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        return item.type.equals("reccomend");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem item, int position) {

        // While the tab index is 2 nothing is bound, so the views keep whatever they showed
        // before.
        if (AppSession.getInstance().getTabIndex() == 2) {
            return;
        }

        // Unchecked cast: item.data has to be a list of HomeAnchor.
        final List<HomeAnchor> anchors = (List<HomeAnchor>) item.data;
        // An empty list falls back to the JSON cached under RECOMMAND_BANNER_DATA. The chosen list
        // is written back on every bind that has at least three anchors, so the cache always holds
        // the last list shown.
        final List<HomeAnchor> data = anchors.isEmpty() ? JsonUtils.fromJsonList(PreferenceUtils.getStringWithDefault("RECOMMAND_BANNER_DATA", ""),
                HomeAnchor.class) : anchors;
        // The three avatars below need three anchors; with fewer, nothing is bound and nothing is
        // cached.
        if (data == null || data.size() < 3) {
            return;
        }
        PreferenceUtils.putString("RECOMMAND_BANNER_DATA", JsonUtils.toJson(data));


        CircleImageView recomand1 = holder.getView(R.id.iv_recommand1);
        CircleImageView recomand2 = holder.getView(R.id.iv_recommand2);
        CircleImageView recomand3 = holder.getView(R.id.iv_recommand3);
        // The avatars show the first three anchors in list order, while the banner receives the
        // whole list.
        final HomeAnchor homeAnchor1 = data.get(0);
        final HomeAnchor homeAnchor2 = data.get(1);
        final HomeAnchor homeAnchor3 = data.get(2);
        // head_default is shown in place of the image if the load fails.
        Glide.with(context).load(homeAnchor1.room_img)
                .centerCrop().error(R.drawable.head_default).into(recomand1);
        Glide.with(context).load(homeAnchor2.room_img)
                .centerCrop().error(R.drawable.head_default).into(recomand2);
        Glide.with(context).load(homeAnchor3.room_img)
                .centerCrop().error(R.drawable.head_default).into(recomand3);

        holder.setOnClickListener(R.id.iv_recommand1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomActivity.start(context, homeAnchor1, "view");
            }
        });

        holder.setOnClickListener(R.id.iv_recommand2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomActivity.start(context, homeAnchor2, "view");
            }
        });

        holder.setOnClickListener(R.id.iv_recommand3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomActivity.start(context, homeAnchor3, "view");
            }
        });

        holder.setOnClickListener(R.id.ll_recomand, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendActivity.start(context);
            }
        });

        // The banner is set up on the first bind of each holder's view and is kept in this
        // delegate. Later binds of the same view reuse its adapter and scroller.
        if (bannerView != holder.getView(R.id.recyclerView)) {
            bannerView = holder.getView(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            bannerView.setLayoutManager(linearLayoutManager);
            bannerAdapter = new BannerAdapter(context, data);
            bannerView.setAdapter(bannerAdapter);

            autoScroller = new AutoScroller();
            autoScroller.setInterval(1000);
            autoScroller.attach(bannerView);
        } else {
            // A Handler created with no arguments posts to the current thread's looper, which
            // during binding is the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The tab is checked again at run time because it may change during the 500 ms
                    // wait; tab 2 or any tab above 6 skips the refresh.
                    if (AppSession.getInstance().getTabIndex() == 2 || AppSession.getInstance().getTabIndex() > 6) {
                        return;
                    }
                    autoScroller.scrollToPosition(autoScroller.getCurrentPosition(),true);
                    // Uses the list captured by this bind, so the refresh shows the same data that
                    // the avatars got.
                    bannerAdapter.setAnchors(data);
                    // A full refresh is needed here because setAnchors itself sends no change
                    // notice.
                    bannerAdapter.notifyDataSetChanged();
                }
            }, 500);
        }


    }
}
