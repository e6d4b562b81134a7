/*
 * Wraps another RecyclerView adapter and puts fixed header views before its items and footer views
 * after them. Positions run headers first, then inner items, then footers. getItemView returns a
 * header or footer map key as the view type, and onCreateViewHolder recognises those keys and
 * wraps the stored View in a ViewHolder. Every other view type, and every bind call, goes to the
 * inner adapter, with the position moved back by the header count.
 */
package com.quanenix.play.adapter;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HeaderFooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Footer view types start at this value, so the inner adapter's own view types must stay
     * outside this range.
     */
    private static final int BASE_FOOTER_VIEW_TYPE_KEY = 200000;
    private SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footers = new SparseArrayCompat<>();
    private RecyclerView.Adapter innerAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headers.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(),headers.get(viewType));
        } else if (footers.get(viewType) != null) {
            return ViewHolder.createViewHolder(parent.getContext(),footers.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headers.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Example: 0 headers, 3 inner items and 1 footer give 4 positions. Position 3 maps to
            // footer index 3 − 0 − 3 = 0, whose key is 200000.
            position = position - getHeaderCount() - getInnerItemCount();
            return footers.keyAt(position);
        }
        position = position - getHeaderCount();
        return innerAdapter.getItemViewType(position);
    }

    private int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are supplied ready-made, so they need no binding.
        if (isHeaderPosition(position)) {
            return;
        } else if (isFooterPosition(position)) {
            return;
        }

        position = position - getHeaderCount();
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }


    private boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerItemCount();
    }

    public void addFooterView(View footerView) {
        // The key is the base plus the current footer count: the first footer gets 200000 and the
        // second 200001. keyAt therefore returns footers in the order they were added.
        footers.put(footers.size() + BASE_FOOTER_VIEW_TYPE_KEY, footerView);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

}
