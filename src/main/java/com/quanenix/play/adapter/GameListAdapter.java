/*
 * Binds game entries into a list of cards. Each card has a background image sized to a fixed
 * aspect, a name, an online count, an optional tip and a lock overlay. The background comes from
 * GameItemDelegate.gameIcons, keyed by game_code. Tapping a card hands its GameInfo to the
 * listener set through setOnItemClickListener.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;

public class GameListAdapter extends CommonListAdapter {



    private GameItemDelegate.GameClickListener listener;

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        renderGame(holder,(GameInfo) o,i);
    }

    public void setOnItemClickListener(GameItemDelegate.GameClickListener listener){
        this.listener = listener;
    }

    public GameListAdapter(Context context) {
        super(context, R.layout.item_gameitem_list);
    }
    protected void renderGame(com.zhy.adapter.recyclerview.base.ViewHolder holder, final GameInfo game, int position) {
        TextView nametv = (TextView) holder.getView(R.id.name_tv);
        TextView personstv = (TextView) holder.getView(R.id.persons_tv);
        ImageView gbgiv = (ImageView) holder.getView(R.id.gamelist_bg);
        // Measuring with UNSPECIFIED specs gives the view's unconstrained width. The height is
        // then set to 0.354 of it, so a 1000 px width yields 354 px.
        gbgiv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = gbgiv.getMeasuredWidth();
        ViewGroup.LayoutParams lp = gbgiv.getLayoutParams();
        lp.height =  (int) (0.354 * width);// 1:0.354
        nametv.setText(game.game_name);
        nametv.getPaint().setFakeBoldText(true);
        // A count of zero or less hides the text instead of showing 0.
        if (game.online_num > 0) {
            personstv.setText(String.valueOf(game.online_num)
                    .concat("人在玩"));
            personstv.setVisibility(View.VISIBLE);
        }else{
            personstv.setVisibility(View.GONE);
        }
        // An empty or null tip leaves the text view as it was.
        if(!TextUtils.isEmpty(game.tips))
        {
            holder.setText(R.id.ingame_tv, game.tips);
        }
        String gameCode = game.game_code;
        // Codes missing from gameIcons leave the background untouched.
        if(GameItemDelegate.gameIcons.get(gameCode) != null){
            gbgiv.setBackgroundResource(GameItemDelegate.gameIcons.get(gameCode).intValue());
        }

        holder.setOnClickListener(R.id.item_gamelist_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null)
                    listener.onGameClick(game);
            }
        });

        TextView tvLock = (TextView) holder.getView(R.id.tv_lock);
        // is_lock 1 shows both the dark overlay and lock_msg; any other value hides them.
        holder.setVisible(R.id.black_bg,game.is_lock == 1);
        if (game.is_lock == 1)
        {
            tvLock.setVisibility(View.VISIBLE);
            tvLock.setText(game.lock_msg);
        }else {
            tvLock.setVisibility(View.GONE);
        }

    }

}
