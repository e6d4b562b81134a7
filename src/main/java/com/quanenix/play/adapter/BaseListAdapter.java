/*
 * Base ListView adapter that keeps its rows in a LinkedList and refreshes the view after each
 * change. Subclasses build row views in getItemView and get the onLastItemShown hook when the
 * final row is requested.
 */
package com.quanenix.play.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("ALL")
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final LinkedList<T> items = new LinkedList<T>();

    public void addAll(List<T> data) {
        // Null or empty input returns at once without notifying.
        if (data == null || data.isEmpty()) {
            return;
        }
        items.addAll(data);

        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.addLast(item);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> data) {
        items.clear();
        addAll(data);
        // Needed because addAll skips notifying on empty input; without it, replacing with an
        // empty list would leave the old rows on screen.
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end give null: with 3 items, position 3 returns null.
        if (position > items.size() - 1) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == getCount() - 1) {
            // Gets the convertView passed in, which may be null, not the view returned below.
            onLastItemShown(convertView);
        }
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
    protected abstract void onLastItemShown(View view);
}
