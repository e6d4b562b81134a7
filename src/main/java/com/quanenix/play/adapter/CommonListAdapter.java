package com.quanenix.play.adapter;

import android.content.Context;

import com.zhy.a.a.a_2;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public abstract class CommonListAdapter<T> extends a_2<T> {
    public CommonListAdapter(Context context, int layoutId) {
        super(context, layoutId, new ArrayList<T>());
    }
}
