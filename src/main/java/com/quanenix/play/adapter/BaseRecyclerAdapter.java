package com.quanenix.play.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

/**
 * A one-layout list adapter that starts empty; callers fill getDatas() and notify.
 */
public abstract class BaseRecyclerAdapter<T> extends CommonAdapter<T> {

    public BaseRecyclerAdapter(Context context, int layoutId) {
        super(context, layoutId, new ArrayList<T>());
    }
}
