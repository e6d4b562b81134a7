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
import com.zhy.a.a.a.a;
import com.zhy.a.a.a.c;

public class HomeGameDelegate implements a<HomeListItem> {
    private Context context;
    private GameClickListener listener;

    public HomeGameDelegate(Context context, GameClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int a() {
        return R.layout.item_home_dsq;
    }

    @Override
    public boolean a(HomeListItem item, int position) {
        return item.type.equals("");
    }

    @Override
    public void a(c holder, HomeListItem aHomeListItem, int position) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginPix = (int) ScreenUtils.dpToFloatPx(context,5);
        lp.setMargins(marginPix,0,marginPix,ScreenUtils.dpToPx(context,8));
        holder.a().setLayoutParams(lp);
        final GameInfo game = (GameInfo) aHomeListItem.data;
        int moneyTotal = aHomeListItem.dsqMoneyTotal;
        int exchangeMoney = aHomeListItem.dsqMoneyExchange;
        SpannableStringBuilder moneyBuilder = SpanTextBuilder
                .create()
                .appendSize(moneyTotal + "",ScreenUtils.dpToPx(context,15))
                .appendSize("",ScreenUtils.dpToPx(context,11))
                .getBuilder();
        ((TextView)holder.a(R.id.tv_price_pool)).setText(moneyBuilder);

        TextView nameTv = (TextView) holder.a(R.id.name_tv);
        nameTv.setText(game.game_name);
        nameTv.getPaint().setFakeBoldText(true);

        if (!TextUtils.isEmpty(game.tips)) {
            holder.a(R.id.ingame_tv, game.tips);
        }

        holder.a(R.id.item_gamelist_layout, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                com.github.florent37.viewanimator.c.a(new View[]{})
                        .g(1.0f, 0.8f, 1.0f).c().a(400L)
                        .a(new com.github.florent37.viewanimator.b.b_2() {
                            @Override
                            public void onStop() {
                                if (listener != null && !CommonUtil.isFastClick()) {
                                    listener.onGameClicked(game);
                                }
                            }
                        }).b();
            }
        });
    }

    public interface GameClickListener {
        void onGameClicked(GameInfo game);
    }
}
