/*
 * Shows the "live" row of the home list as a nested three-column grid of anchors. On the first
 * bind of a holder, the inner RecyclerView gets a LiveAnchorAdapter, a grid layout and a spacing
 * decoration. Later binds find that adapter on the view and only swap its data, so decorations are
 * not stacked.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quanenix.play.R;
import com.quanenix.play.model.HomeListItem;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.quanenix.play.utils.ScreenUtils;
import com.sylera.ishow.main.home.bean.HomeAnchor;

import java.util.List;

public class HomeLiveDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<HomeListItem> {
    private Context context;
    /**
     * Refers to the adapter of the most recently bound holder, not one per row.
     */
    private LiveAnchorAdapter adapter;
    private GridLayoutManager layoutManager;

    public HomeLiveDelegate(Context context){
        this.context = context;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        return "live".equals(item.type);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HomeListItem item, int position) {

        RecyclerView rlvLive = holder.getView(R.id.rlv_live);
        // The adapter attached to the view marks setup: null means this inflated row has not been
        // configured yet.
        adapter = (LiveAnchorAdapter) rlvLive.getAdapter();
        if (adapter == null) {
            adapter = new LiveAnchorAdapter(context, R.layout.item_hot_live);
            // Three columns, matching LiveAnchorAdapter's position % 3 styling, so each column
            // keeps one icon and border colour (positions 0, 3, 6 all land in the first column).
            layoutManager = new GridLayoutManager(context, 3);
            GridSpacingDecoration itemDecoration = new GridSpacingDecoration.Builder(context)
                    .setVerticalColor(R.color.transparent)
                    .setVerticalSpacing(ScreenUtils.dpToPx(context,6)).build();
            rlvLive.setLayoutManager(layoutManager);
            rlvLive.setAdapter(adapter);
            rlvLive.addItemDecoration(itemDecoration);
        }

        // item.data must be a non-null List<HomeAnchor>; addAll rejects null.
        List<HomeAnchor> anchors = (List<HomeAnchor>) item.data;
        // Clearing and refilling the same list keeps the adapter instance, and
        // notifyDataSetChanged then redraws every cell.
        adapter.getDatas().clear();
        adapter.getDatas().addAll(anchors);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_live;
    }
}
