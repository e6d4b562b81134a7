/*
 * Advances each comment rightward every layout pass and marks it not alive once it clears the
 * channel; e.g. width 1000 and model width 200 end it at x 1200.
 */
package com.quanenix.play.ui.view.danmuku.model.painter;

import com.quanenix.play.ui.view.danmuku.model.DanMuModel;
import com.quanenix.play.ui.view.danmuku.model.channel.DanMuChannel;

/**
 * 控制弹幕由左向右
 */
public class L2RPainter extends DanMuPainter {
    @Override
    protected void layout(DanMuModel danMu, DanMuChannel danMuWall) {
        if (danMu.getX() >= danMuWall.width + danMu.getWidth()) {
            // 如果弹幕已经离场 应该要置为失效状态
            danMu.setAlive(false);
            return;
        } else {
            // Each pass adds 1.5 times the speed, so speed 2 moves it 3 units.
            danMu.setStartPositionX(danMu.getX() + 1.5f * danMu.getSpeed());
        }
    }
}
