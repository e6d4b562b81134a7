/*
 * Single-choice list of room description strings, each row showing its text and a selected or
 * normal check image. Tapping a row records its position and redraws the list. getSelectedPosition
 * returns that position, and clearSelection resets it to the first row.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quanenix.play.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 房间描述选择adapter
 */
public class RoomDescSelectAdapter extends SingleDelegateAdapter<String> {


    /**
     * Defaults to 0, so the first row is selected before any tap, the same as after
     * clearSelection.
     */
    private int selectedPosition;


    public RoomDescSelectAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    public void clearSelection() {
        // Resetting selects row 0 rather than no row.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    protected void convertItem(ViewHolder holder, String typeDesc, final int position) {
        holder.setText(R.id.tv_room_desc, typeDesc);
        ((ImageView) holder.getView(R.id.iv_select)).setImageResource(selectedPosition == position ?
                R.drawable.btn_chose_selected : R.drawable.btn_chose_normal);

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row returns early without a redraw.
                if (selectedPosition == position) {
                    return;
                }
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_createroom_select;
    }

}
