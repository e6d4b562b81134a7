/*
 * Renders home-list rows of type "samll_top_game" as a nested two-column game grid, with the same
 * layout, inner adapter and spacing as the small_game row. Each bind sets up the inner
 * RecyclerView once and reads its adapter back. It then pads an odd-length list to even with a
 * placeholder and swaps in the new data.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.HomeListItem;
import com.quanenix.play.utils.GridSpacingDecoration;
import com.quanenix.play.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SmallTopGamesAdapter implements ItemViewDelegate<HomeListItem> {
    /**
     * The adapter, layoutManager and itemDecoration fields are overwritten during binds and refer
     * to the most recently bound row.
     */
    private GameListAdapter2.GameItemClickListener listener;
    private Context context;
    private GameListAdapter2 adapter;
    private GridLayoutManager layoutManager;
    private GridSpacingDecoration itemDecoration;

    public SmallTopGamesAdapter(Context context, GameListAdapter2.GameItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // Matching is exact against the literal "samll_top_game" as written, so items must carry
        // that exact string.
        return item.type.equals("samll_top_game");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem mColorAndTimeEntity, int position) {
        RecyclerView list = holder.getView(R.id.rlv);
        // The nested adapter, layout manager and decoration are built once for each RecyclerView
        // and attached to it, and repeat binds do not stack the decoration again.
        if (list.getAdapter() == null) {
            adapter = new GameListAdapter2(context, R.layout.item_game_list, listener);
            layoutManager = new GridLayoutManager(context, 2);
            // 8 dp is converted for the screen density, e.g. 24 px at density 3.0, and used as the
            // gutter, edges included.
            int spacing = ScreenUtils.dp2px(context, 8);
            itemDecoration = new GridSpacingDecoration.Builder(context)
                    .setColor(R.color.transparent)
                    .setSpacing(spacing)
                    .setIncludeEdge(true)
                    .build();
            list.setLayoutManager(layoutManager);
            list.setAdapter(adapter);
            list.addItemDecoration(itemDecoration);
        }
        // Reading the adapter back after the setup block means the field points at this row's
        // adapter, whether it was just created or reused from an earlier bind.
        adapter = (GameListAdapter2) list.getAdapter();
        List<GameInfo> gameList = (List<GameInfo>) mColorAndTimeEntity.data;
        //如果是奇数个，强制添加一个敬请期待
        if (gameList.size() % 2 != 0) {
            GameInfo unknow = new GameInfo();
            unknow.game_code = "unknow";
            unknow.game_name = "敬请期待";
            unknow.tips = "会是神马游戏捏？";
            gameList.add(unknow);
        }
        // Clear then addAll replaces the inner content completely before the full refresh.
        adapter.getDatas().clear();
        adapter.getDatas().addAll(gameList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_other_games;
    }
}
