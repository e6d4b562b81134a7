/*
 * Single callback that reports a chosen seat as an id plus its position.
 */
package com.quanenix.play.interfs;

/**
 * 座位选择按钮监听器
 */

public interface OnSeatSelectListener {
    void onSelect(int id, int position);
}
