/*
 * Binds a plain list of GameInfo objects to game cards. It uses the same view ids and click
 * behaviour as the home list's game delegate, but keeps its own icon map. CommonListAdapter calls
 * convert for each position; convert casts the item and hands it to bindGame, which subclasses may
 * override. Clicking a card plays a short scale animation and then reports the GameInfo to
 * GameItemClickListener.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.sylera.ishow.uitls.CommonUtil;

import java.util.HashMap;

/**
 * 游戏列表
 */

public class GameListAdapter2 extends CommonListAdapter{

    //游戏代码 -> 列表背景图
    public static HashMap<String,Integer> gameIcons = new HashMap<>();
    static{
        gameIcons.put("",R.drawable.banner_pair);
        gameIcons.put("",R.drawable.banner_nihuawocai);
        gameIcons.put("",R.drawable.banner_wodi_2);
        gameIcons.put("",R.drawable.banner_chengyu_2);
        gameIcons.put("",R.drawable.banner_cow_2);
        gameIcons.put("",R.drawable.banner_cow_2);
        gameIcons.put("",R.drawable.banner_poker_2);
        gameIcons.put("",R.drawable.banner_chengyu_2);
        gameIcons.put("",R.drawable.banner_langrensha_2);
        gameIcons.put("",R.drawable.banner_poker_2);

        gameIcons.put("",R.drawable.banner_chengyu_2);
        gameIcons.put("dz_more",R.drawable.banner_poker_2);
        gameIcons.put("",R.drawable.banner_langrensha_2);
        gameIcons.put("", R.drawable.banner_cow_2);

        gameIcons.put("",R.drawable.banner_langrensha_2);
        gameIcons.put("",R.drawable.banner_langrensha_2);
        gameIcons.put("mission_more",R.drawable.banner_zzdel_2);

        gameIcons.put("",R.drawable.banner_jpxz_2);
        gameIcons.put("unknow", R.drawable.banner_qidai_2);
        gameIcons.put("", R.drawable.banner_chxwz);
        gameIcons.put("", R.drawable.banner_mini_zhuwawa);
        gameIcons.put("guess", R.drawable.banner_mini_langlaile);
    }

    /**
     * Optional; when null a click only animates.
     */
    private GameItemClickListener listener;
    public GameListAdapter2(Context context, int layoutId,GameItemClickListener listener){
        // CommonListAdapter inflates layoutId for every row, so that layout must contain name_tv,
        // persons_tv, gamelist_bg, ingame_tv and item_gamelist_layout for bindGame to find its
        // views.
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object item, int position) {
        // Every item given to this adapter must be a GameInfo, or this cast throws.
        GameInfo gameInfo = (GameInfo) item;
        bindGame(holder, gameInfo, position);
    }

    /**
     * 绑定游戏
     */
    protected void bindGame(com.zhy.adapter.recyclerview.base.ViewHolder holder, final GameInfo gameInfo, int position) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView persons = holder.getView(R.id.persons_tv);
        ImageView gameBG = holder.getView(R.id.gamelist_bg);

        name_tv.setText(gameInfo.game_name);
        name_tv.getPaint().setFakeBoldText(true);

        // The online count is shown only when positive, e.g. 37 reads "37", while 0 collapses the
        // view with GONE.
        if (gameInfo.online_num > 0) {
            persons.setText(String.valueOf(gameInfo.online_num).concat(""));
            persons.setVisibility(View.VISIBLE);
        } else {
            persons.setVisibility(View.GONE);
        }

        // Empty or null tips leave the previous text in place.
        if (!TextUtils.isEmpty(gameInfo.tips)) {
            holder.setText(R.id.ingame_tv,gameInfo.tips);
        }

        String gameCode = gameInfo.game_code;

        // A code without an entry keeps the current background; the null check also avoids
        // unboxing a missing Integer.
        if (gameIcons.get(gameCode) != null){
            gameBG.setBackgroundResource(gameIcons.get(gameCode));
        }

        holder.setOnClickListener(R.id.item_gamelist_layout,new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // Scales 1 → 0.8 → 1 over 400 ms; the listener runs from onStop, so the
                         // callback waits for the animation to finish.
                         com.github.florent37.viewanimator.ViewAnimator.animate(v).scale(1f,0.8f,1f).accelerate().duration(400L).onStop(new com.github.florent37.viewanimator.AnimationListener.Stop(){
                             @Override
                             public void onStop()
                             {
                                 // Also skipped when CommonUtil.isFastClick() returns true.
                                 if (listener!=null && !CommonUtil.isFastClick()) listener.onGameClick(gameInfo);
                             }
                         }).start();
                     }
                 }
        );
    }

    /**
     * Called with the GameInfo of the tapped card.
     */
    public interface GameItemClickListener{
        void onGameClick(GameInfo gameInfo);
    }
}
