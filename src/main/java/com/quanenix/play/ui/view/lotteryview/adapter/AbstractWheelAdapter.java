package com.quanenix.play.ui.view.lotteryview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView: how many, and the view of one (reusing convertView when given).
 */
public abstract class AbstractWheelAdapter {

    public abstract int getItemsCount();

    public abstract View getItem(int position, View convertView, ViewGroup parent);
}
