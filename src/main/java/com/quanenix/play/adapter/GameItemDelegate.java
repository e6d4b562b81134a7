/*
 * Renders one "game" entry of the home list. isForViewType claims HomeListItem rows whose type is
 * "game", and convert unpacks the GameInfo from item.data. It then fills in the name, online count
 * and tips, picks a background drawable from the static gameIcons map by game_code, and wires a
 * press animation that calls GameClickListener once the animation ends. The multi-type
 * RecyclerView adapter that hosts this delegate asks isForViewType before calling convert, and
 * inflates getItemViewLayoutId for its rows.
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
import com.quanenix.play.model.HomeListItem;
import com.quanenix.play.utils.ScreenUtils;
import com.sylera.ishow.uitls.CommonUtil;

import java.util.HashMap;

public class GameItemDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<HomeListItem> {

    //游戏代码 -> 列表背景图
    public static HashMap<String,Integer> gameIcons = new HashMap<>();
    static{
        gameIcons.put("",R.drawable.banner_zhuawawa);
        gameIcons.put("",R.drawable.banner_pair);
        gameIcons.put("",R.drawable.banner_jpxz);
        gameIcons.put("",R.drawable.banner_nihuawocai);
        gameIcons.put("",R.drawable.banner_wodi_2);

        gameIcons.put("",R.drawable.tab_cyjl_qd_pic);
        gameIcons.put("",R.drawable.tab_zjn_wz_pic);
        gameIcons.put("",R.drawable.tab_zjn_zs_pic);
        gameIcons.put("", R.drawable.tab_dzpk_wz_pic);
        gameIcons.put("",R.drawable.tab_cyjl_jd_pic);
        gameIcons.put("", R.drawable.tab2_lrs_xsc);
        gameIcons.put("",R.drawable.tab_dzpk_zs_pic);


        gameIcons.put("", R.drawable.banner_chengyu_2);
        gameIcons.put("dz_more", R.drawable.banner_poker_2);
        gameIcons.put("",R.drawable.banner_langrensha);
        gameIcons.put("",R.drawable.banner_cow_2);
        gameIcons.put("", R.drawable.tab2_lrs_bzc);
        gameIcons.put("", R.drawable.tab2_lrs_jjc);
        gameIcons.put("mission_more",R.drawable.banner_zzdel);
    }

    /**
     * Used in convert only to turn dp margins into pixels.
     */
    private Context context;

    /**
     * May be null, in which case a click only plays the animation.
     */
    private GameClickListener listener;

    public GameItemDelegate(Context context,GameClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // item.type must not be null here since equals is called on it; "game" rows are expected
        // to carry a GameInfo in item.data, which convert casts.
        return item.type.equals("game");
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HomeListItem info, int position) {

        //------------------------Begin 设置边距
        ViewGroup.MarginLayoutParams params=
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are rebuilt on every bind and replace the row's layout params: 5 dp on left and
        // right and 8 dp below, which spaces consecutive game cards apart.
        int leftPx = ScreenUtils.dpToPx(context,5);
        params.setMargins(leftPx, 0, leftPx, ScreenUtils.dpToPxInt(context,8));
        holder.getConvertView().setLayoutParams(params);
        //------------------------End
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView persons = holder.getView(R.id.persons_tv);
        ImageView gameBG = holder.getView(R.id.gamelist_bg);

        // The cast relies on isForViewType having admitted this item; any other payload type
        // throws ClassCastException here.
        final GameInfo gameInfo = (GameInfo) info.data;
        name_tv.setText(gameInfo.game_name);
        // Bold is faked through the paint, so the text looks bold without a bold typeface.
        name_tv.getPaint().setFakeBoldText(true);

        // Only a positive count is shown, e.g. 12 reads "12", while 0 hides the counter with GONE
        // so it takes no space.
        if (gameInfo.online_num > 0) {
            persons.setText(String.valueOf(gameInfo.online_num).concat(""));
            persons.setVisibility(View.VISIBLE);
        } else {
            persons.setVisibility(View.GONE);
        }

        // Tips are written only when non-empty; otherwise the text view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(gameInfo.tips)) {
            holder.setText(R.id.ingame_tv,gameInfo.tips);
        }

        String gameCode = gameInfo.game_code;

        // Checked before use because setBackgroundResource takes an int, and a missing code would
        // otherwise unbox null.
        if (gameIcons.get(gameCode) != null){
            gameBG.setBackgroundResource(gameIcons.get(gameCode));
        }

        // gameInfo is final so this anonymous listener can capture it; each bind installs a fresh
        // listener tied to this row's game.
        holder.setOnClickListener(R.id.item_gamelist_layout, new View.OnClickListener()
                 {
                     @Override
                     public void onClick(View v) {
                         // The press scales the view 1 → 0.8 → 1 over 400 ms, and the game
                         // callback waits for onStop, so it fires after the animation, not on
                         // touch.
                         com.github.florent37.viewanimator.ViewAnimator.animate(v).scale(1f,0.8f,1f).accelerate().duration(400L).onStop(new com.github.florent37.viewanimator.AnimationListener.Stop(){
                             @Override
                             public void onStop()
                             {
                                 // Forwarded only when a listener exists and
                                 // CommonUtil.isFastClick() returns false.
                                 if (listener!=null && !CommonUtil.isFastClick()) listener.onGameClick(gameInfo);
                             }
                         }).start();
                     }
                 }
        );
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_game_list;
    }

    /**
     * Receives the tapped row's GameInfo after its press animation ends.
     */
    public interface GameClickListener{
        void onGameClick(GameInfo gameInfo);
    }
}
