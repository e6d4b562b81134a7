/*
 * Turns MultiItemTypeAdapter into a one-layout adapter. It starts with an empty list and registers
 * one delegate that accepts every item, null included. That delegate takes its layout id from
 * getItemLayout and does its binding in convertItem.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public abstract class SingleDelegateAdapter<T> extends com.zhy.adapter.recyclerview.MultiItemTypeAdapter<T> {
    /**
     * Exposes the library's protected mContext to subclasses and their listeners.
     */
    public Context getContext() {
        return mContext;
    }

    public SingleDelegateAdapter(Context context) {
        super(context, new ArrayList<T>());
        addItemViewDelegate(new com.zhy.adapter.recyclerview.base.ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return getItemLayout();
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, T t, int position) {
                convertItem(holder, t, position);
            }
        });
    }

    protected abstract int getItemLayout();
    protected abstract void convertItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, T t, int position);
}
