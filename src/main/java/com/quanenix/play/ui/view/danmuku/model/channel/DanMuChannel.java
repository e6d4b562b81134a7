package com.quanenix.play.ui.view.danmuku.model.channel;

/**
 * One horizontal lane of a danmu view: its width, height and top.
 */
public class DanMuChannel {
    public int width;
    public int height;
    public int topY;
}
