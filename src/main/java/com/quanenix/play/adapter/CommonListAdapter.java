/*
 * Single-layout RecyclerView adapter that starts with an empty ArrayList, so subclasses fill it
 * through getDatas.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public abstract class CommonListAdapter<T> extends CommonAdapter<T> {
    public CommonListAdapter(Context context, int layoutId) {
        super(context, layoutId, new ArrayList<T>());
    }
}
