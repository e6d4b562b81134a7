/*
 * Holds a danmu's look in public fields and its run state in private ones. The view sets x,
 * attached and channelIndex when it gives the danmu a lane, and the painter reads x and alive.
 * getWidth and getHeight derive the danmu's box from the fields.
 */
package com.quanenix.play.ui.view.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * One danmu: its text, avatar, background, colours and sizes, and where it stands on its lane.
 */
public class DanMuModel {
    /**
     * One Paint shared by all models, set to each model's text size before every measure.
     */
    private static final Paint TEXT_PAINT = new Paint();

    public CharSequence text;
    public int textSize;
    public int textColor;
    public int textMarginLeft;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;
    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    public boolean avatarStrokes;
    public int marginLeft;
    /** Index of the lane it runs on, set when it first shows. */
    public int channelIndex;

    private int displayType;
    private int priority;
    private int speed;
    private float x;
    /**
     * Alive from the start; the view removes the danmu after this turns false.
     */
    private boolean alive = true;
    /**
     * Stays false until the view picks a lane for it in onDraw.
     */
    private boolean attached;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeed() {
        return speed;
    }

    public float getX() {
        return x;
    }

    public void setStartPositionX(float x) {
        this.x = x;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    /** Text width measured with its text size. */
    public int getTextWidth() {
        if (text == null) return 0;
        TEXT_PAINT.setTextSize(textSize);
        // The float width is truncated to whole pixels.
        return (int) TEXT_PAINT.measureText(text, 0, text.length());
    }

    /** Whole width: avatar, margins, text and background padding. */
    public int getWidth() {
        // For example, avatar 60, text margin 10, text 100 and right padding 20 give 190;
        // marginLeft and textBackgroundMarginLeft are not counted.
        return avatarWidth + textMarginLeft + getTextWidth() + textBackgroundPaddingRight;
    }

    public int getHeight() {
        // For example, an avatar of 60 against text of 30 with paddings of 8 and 8 gives 60.
        return Math.max(avatarHeight, textSize + textBackgroundPaddingTop + textBackgroundPaddingBottom);
    }
}
