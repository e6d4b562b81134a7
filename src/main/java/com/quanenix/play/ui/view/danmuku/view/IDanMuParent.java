/*
 * Declares what a container of danmaku comments must offer: adding them, with or without an
 * offset, moving a list to the front of the queue, removing or clearing them, hiding all or only
 * normal ones, registering touch listeners in bulk, waking or sleeping the drawing thread, and
 * reporting touchable comments.
 */
package com.quanenix.play.ui.view.danmuku.view;

import com.quanenix.play.ui.view.danmuku.model.DanMuModel;

import java.util.List;

/**
 * 可放置弹幕控制器的容器Ui 的接口
 */
public interface IDanMuParent {
    /**
     * 增加弹幕
     */
    void add(DanMuModel danMuModel);

    /**
     * 增加对应弹幕
     */
    void add(int offSet, DanMuModel danMuModel);

    /**
     * 置顶弹幕
     */
    void jumpQueue(List<DanMuModel> danMuList);

    /**
     * 释放容器
     */
    void release();

    /**
     * 移除容器中弹幕
     */
    void remove(DanMuModel danMu);

    /**
     * 隐藏所有弹幕
     */
    void hideAllDanMuView(boolean isHide);

    /**
     * 隐藏普通弹幕
     */

    void hideNormalDanMuView(boolean isHide);

    /**
     * 清空弹幕
     */
    void clear();

    /**
     * 批量注册点击监听
     */
    void addAllTouchListener(List<DanMuModel> danMuModelList);

    void lockDraw();

    /***需要弹幕绘制的时候 唤醒弹幕绘制线程*/
    void forceWake();

    void forceSleep();

    /**
     * 判断容器是否存在可点击的弹幕
     */
    boolean hasCanTouchDanMus();
}
