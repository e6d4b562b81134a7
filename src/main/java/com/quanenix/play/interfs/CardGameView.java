/*
 * Contract for a card-game view that flips cards, shows results and post-operation states, and
 * reports whether play is over.
 */
package com.quanenix.play.interfs;

import android.view.View;

public interface CardGameView {
    void openCard(int ... r);//翻牌
    void resultState(int result);
    void setClickListener(final View.OnClickListener listener);//设置点击翻牌时
    void setCardName(String name);//设置牌型
    void optState(int opt);//操作过后的状态
    boolean isOver();
}
