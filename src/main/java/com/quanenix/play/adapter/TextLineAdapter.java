/*
 * Shows a list of strings, one per row, and reports taps by position. In selectable mode it keeps
 * one selected position, highlights only that row and redraws the list when the selection moves.
 * In non-selectable mode rows are centered with no padding.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TextLineAdapter extends CommonListAdapter {
    private boolean selectable = false;
    /**
     * Starts at 0, so the first row is highlighted before any tap; clearSelection returns to this
     * state.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        bindText(holder, (String) o, position);
    }

    private OnItemClickListener listener;

    public TextLineAdapter(Context ctx, boolean selectable) {
        super(ctx, R.layout.item_txt_line);
        this.selectable = selectable;
    }

    public void clearSelection() {
        // Redraws only when the selection actually changes, avoiding a needless full refresh.
        if (selectedPosition != 0) {
            selectedPosition = 0;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    protected void bindText(ViewHolder holder, String txt, final int position) {
        TextView textView = holder.getView(R.id.tv_txt);
        textView.setText(txt);
        // The listener runs before any selection change, so it fires on every tap, including a tap
        // on the row already selected.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
                if (selectable && selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
        if (!selectable) {
            textView.setPadding(0, 0, 0, 0);
            textView.setGravity(Gravity.CENTER);
        } else {
            if (selectedPosition == position) {
                holder.setBackgroundRes(R.id.tv_txt, R.drawable.baojian_selected);
            } else {
                // A resource id of 0 removes the background, so recycled rows drop an old
                // highlight.
                holder.setBackgroundRes(R.id.tv_txt, 0);
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
