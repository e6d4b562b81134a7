/*
 * Lists the games offered when creating a room, each as a TextView with an icon drawn above its
 * name, and hands the tapped GameInfo to an OnCreateRoomListener. Icons come from the static
 * iconMap keyed by game_code. convert casts each list item to GameInfo and delegates to bindGame.
 * The listener field is read at click time, so setListener may be called before or after rows are
 * bound.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Description:创建房间-游戏列表
 */
public class CreateRoomGameAdapter extends CommonListAdapter {

    /**
     * Shared by all instances, and several codes share one drawable: for example, "zjn_more" and
     * "zjn" both map to built_zhajinniu, and "mission" and "mission_random" both map to
     * home_ico_zzdel.
     */
    public static ArrayMap<String, Integer> iconMap = new ArrayMap<>();

    private OnCreateRoomListener listener;
    /**
     * Kept for ContextCompat.getDrawable in bindGame.
     */
    private Context context;

    static {
        iconMap.put("zjn_more", R.drawable.built_zhajinniu);
        iconMap.put("dz_more", R.drawable.built_dezhou);
        iconMap.put("cyjl_more", R.drawable.home_ico_cyjl_wz);
        iconMap.put("lrs_more", R.drawable.home_ico_langrensha);
        iconMap.put("nhwc", R.drawable.built_huacai);
        iconMap.put("sswd", R.drawable.built_wodi);
        iconMap.put("dz", R.drawable.built_dezhou);
        iconMap.put("dz2", R.drawable.home_ico_dzpk_zs);
        iconMap.put("lrs", R.drawable.home_ico_langrensha);
        iconMap.put("lrs2", R.drawable.home_ico_lrs_biaozhun);
        iconMap.put("lrs3", R.drawable.home_ico_lrs_jinjie);
        iconMap.put("cyjl", R.drawable.built_jielong_classic);
        iconMap.put("cyjl2", R.drawable.built_jielong_answer);
        iconMap.put("zjn", R.drawable.built_zhajinniu);
        iconMap.put("zjn2", R.drawable.home_ico_zjn_zs);
        iconMap.put("mission", R.drawable.home_ico_zzdel);
        iconMap.put("mission_random", R.drawable.home_ico_zzdel);
        iconMap.put("mission2", R.drawable.zhizhe);

    }

    public interface OnCreateRoomListener {
        void onCreateRoom(GameInfo gameInfo);
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // Any list item that is not a GameInfo throws ClassCastException here.
        bindGame(holder, (GameInfo) o, position);
    }

    public CreateRoomGameAdapter(Context context) {
        super(context, R.layout.item_create_room);
        this.context = context;
    }

    public void setListener(OnCreateRoomListener listener) {
        this.listener = listener;
    }

    protected void bindGame(ViewHolder holder, final GameInfo gameInfo, int position) {
        String gameCode = gameInfo.game_code;

        TextView tvGame = holder.getView(R.id.tv_icon_game);
        Integer iconId = iconMap.get(gameCode);
        // A code missing from iconMap clears the TextView's compound drawables.
        if (iconId != null) {
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to the
            // intrinsic size first; without this the icon would have empty bounds and draw
            // nothing.
            Drawable drawable = ContextCompat.getDrawable(context, iconId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvGame.setCompoundDrawables(null, drawable, null, null);
        } else {
            // The clearing matters because a reused holder may still show the previous game's
            // icon.
            tvGame.setCompoundDrawables(null, null, null, null);
        }
        tvGame.setText(gameInfo.game_name);
        // gameInfo is final, so the click hands over the item bound at this moment, and a rebind
        // replaces the listener.
        tvGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCreateRoom(gameInfo);
                }
            }
        });
    }


}
