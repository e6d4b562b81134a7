package com.quanenix.play.ui.view.danmuku.model.painter;

import android.graphics.Canvas;

import com.quanenix.play.ui.view.danmuku.model.DanMuModel;
import com.quanenix.play.ui.view.danmuku.model.channel.DanMuChannel;

/**
 * 弹幕绘制
 */
abstract class IDanMuPainter {
    /**
     * 执行绘制
     */
    public abstract void execute(Canvas c, final DanMuModel model, final DanMuChannel danMuWall);

    /**
     * 请求弹幕重新布局
     */
    public abstract void requestLayout();

    /**
     * 隐藏所有弹幕
     */
    public abstract void hideAll(boolean isHide);

    /**
     * 隐藏普通弹幕
     */
    public abstract void hideNormal(boolean isHide);

    /**
     * 设置弹幕显示透明度
     *
     * @param alpha 透明度
     */
    public abstract void setAlpha(int alpha);
}
