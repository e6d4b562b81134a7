/*
 * Shows game types as a row of buttons with one selected at a time, tracked by position in
 * selectedPosition. A tap moves the selection and redraws every row, and getSelected returns the
 * item at that position. The button background depends on game_code and, for other codes, on how
 * many items there are.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;

public class GameTypeAdapter extends CommonListAdapter {

    public GameTypeAdapter(Context context) {
        super(context, R.layout.item_gametype);
    }

    /**
     * Starts at 0, so the first item is selected. getSelected needs a non-empty list with this
     * index in range.
     */
    private int selectedPosition = 0;


    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object o, int i) {
        renderType(holder, (GameInfo) o, i);
    }

    /**
     * Back to the first type, for a new list of types.
     */
    public void clearSelection() {
        selectedPosition = 0;
    }

    public GameInfo getSelected() {
        return (GameInfo) getDatas().get(selectedPosition);
    }

    protected void renderType(com.zhy.adapter.recyclerview.base.ViewHolder holder, final GameInfo type, final int position) {
        holder.setText(R.id.btn_text, type.game_name);
        TextView btnText = ((TextView) holder.getView(R.id.btn_text));


        btnText.setSelected(position == selectedPosition);
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    selectedPosition = position;
                    // Every row is redrawn so that the previously selected button loses its
                    // selected state.
                    notifyDataSetChanged();
                }

            }
        });

        // A switch on a String throws on null, so game_code must be set. Codes other than these
        // four fall to the default branch.
        switch (type.game_code) {
            case "dz":
            case "zjn":
                btnText.setBackgroundResource(R.drawable.btn_bj_wz_selector);
                break;
            case "dz2":
            case "zjn2":
                btnText.setBackgroundResource(R.drawable.btn_bj_zs_selector);
                break;
            default:
                if (getItemCount() >= 3) {
                    btnText.setBackgroundResource(R.drawable.btn_short_selector);
                } else {
                    btnText.setBackgroundResource(R.drawable.btn_bj_default_selector);
                }
                break;
        }
    }


}
