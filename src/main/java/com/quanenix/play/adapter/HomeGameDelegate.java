/*
 * Binds one kind of home list row for a multi-type RecyclerView adapter: a game card with a prize
 * pool, a name and a tip. isForViewType picks its rows by the item's type field. convert casts the
 * item's data to GameInfo, so items of that type must carry a GameInfo. A tap plays a
 * shrink-and-restore animation, and only when that finishes is the game passed to
 * GameClickListener, subject to a fast-click check.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.HomeListItem;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.sylera.ishow.uitls.CommonUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeGameDelegate implements ItemViewDelegate<HomeListItem> {
    private Context context;
    private GameClickListener listener;

    public HomeGameDelegate(Context context, GameClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_dsq;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        return item.type.equals("");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem aHomeListItem, int position) {
        // The layout params are replaced on every bind: 5 dp at the sides, none on top and 8 dp
        // below. The side margin is converted to float pixels and then truncated to int.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginPix = (int) ScreenUtils.dpToFloatPx(context,5);
        lp.setMargins(marginPix,0,marginPix,ScreenUtils.dpToPx(context,8));
        holder.getConvertView().setLayoutParams(lp);
        final GameInfo game = (GameInfo) aHomeListItem.data;
        int moneyTotal = aHomeListItem.dsqMoneyTotal;
        int exchangeMoney = aHomeListItem.dsqMoneyExchange;
        // The pool total is drawn at 15 dp, followed by an 11 dp span.
        SpannableStringBuilder moneyBuilder = SpanTextBuilder
                .create()
                .appendSize(moneyTotal + "",ScreenUtils.dpToPx(context,15))
                .appendSize("",ScreenUtils.dpToPx(context,11))
                .getBuilder();
        ((TextView)holder.getView(R.id.tv_price_pool)).setText(moneyBuilder);

        TextView nameTv = (TextView) holder.getView(R.id.name_tv);
        nameTv.setText(game.game_name);
        nameTv.getPaint().setFakeBoldText(true);

        // A tip is written only when it is non-empty. An empty tip leaves the view's current text.
        if (!TextUtils.isEmpty(game.tips)) {
            holder.setText(R.id.ingame_tv, game.tips);
        }

        holder.setOnClickListener(R.id.item_gamelist_layout, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The card scales from 1.0 to 0.8 and back over 400 ms. The listener runs in
                // onStop, so the game opens only after the animation ends, and only if
                // CommonUtil.isFastClick reports no quick repeat.
                com.github.florent37.viewanimator.ViewAnimator.animate(v)
                        .scale(1.0f, 0.8f, 1.0f).accelerate().duration(400L)
                        .onStop(new com.github.florent37.viewanimator.AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                if (listener != null && !CommonUtil.isFastClick()) {
                                    listener.onGameClick(game);
                                }
                            }
                        }).start();
            }
        });
    }

    public interface GameClickListener {
        void onGameClick(GameInfo game);
    }
}
