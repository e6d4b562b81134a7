/*
 * Single-choice list of game types. Each row shows its icon from iconMap, and only the selected
 * row also shows its name and the floating marker. Tapping a row moves selectedPosition and
 * redraws the list. getSelectedGameCode reads the code at that position from the adapter data.
 * Selection starts at 0, so the first item is selected before any tap.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 游戏类型选择adapter
 */
public class GameTypeSelectAdapter extends SingleDelegateAdapter<GameInfo> {

    /**
     * Every bound game_code should be a key here, since the null returned for a missing key is
     * passed where a drawable resource id is expected.
     */
    public static ArrayMap<String, Integer> iconMap = new ArrayMap<>();

    static {
        iconMap.put("nhwc", R.drawable.chat_nihuawocai);
        iconMap.put("sswd", R.drawable.chat_wodi);
        iconMap.put("lrs", R.drawable.chat_lieren);
        iconMap.put("lrs2", R.drawable.chat_nvwu);
        iconMap.put("lrs3", R.drawable.chat_lieren);
        iconMap.put("cyjl", R.drawable.chat_jielong);
        iconMap.put("cyjl2", R.drawable.chat_jielong_answer);
    }

    private int selectedPosition = 0;

    public GameTypeSelectAdapter(Context context) {
        super(context);
    }


    /**
     * With an empty list, or with fewer than selectedPosition + 1 items, get throws
     * IndexOutOfBoundsException.
     */
    public String getSelectedGameCode() {
        List<GameInfo> games = getDatas();
        return games.get(selectedPosition).game_code;
    }


    @Override
    protected void convertItem(ViewHolder holder, GameInfo gameInfo, final int position) {
        holder.setText(R.id.tv_select_name, gameInfo.game_name);
        // Name and marker visibility are set on every bind, since a reused holder may come from
        // the previously selected row.
        holder.setVisible(R.id.tv_select_name, selectedPosition == position);
        holder.setVisible(R.id.iv_floating, selectedPosition == position);
        holder.setBackgroundRes(R.id.iv_game, iconMap.get(gameInfo.game_code));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected row returns early and skips a full redraw.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                // The whole list is redrawn because the old selected row must also hide its name
                // and marker.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_createroom_type;
    }
}
