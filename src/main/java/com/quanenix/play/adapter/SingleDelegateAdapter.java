package com.quanenix.play.adapter;

import android.content.Context;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public abstract class SingleDelegateAdapter<T> extends com.zhy.a.a.b<T> {
    public Context getContext() {
        return mContext;
    }

    public SingleDelegateAdapter(Context context) {
        super(context, new ArrayList<T>());
        addItemViewDelegate(new com.zhy.a.a.a.a<T>() {
            @Override
            public int a() {
                return getItemLayout();
            }

            @Override
            public boolean a(T item, int position) {
                return true;
            }

            @Override
            public void a(com.zhy.a.a.a.c holder, T t, int position) {
                convertItem(holder, t, position);
            }
        });
    }

    protected abstract int getItemLayout();
    protected abstract void convertItem(com.zhy.a.a.a.c holder, T t, int position);
}
