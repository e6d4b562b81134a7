/*
 * Base for danmu painters. execute first lets the subclass layout move the model, then draws its
 * background, avatar and text centred in the lane at the shared alpha. Drawing is skipped when
 * hideAll or hideNormal applies, or when the model is dead.
 */
package com.quanenix.play.ui.view.danmuku.model.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.quanenix.play.ui.view.danmuku.model.DanMuModel;
import com.quanenix.play.ui.view.danmuku.model.channel.DanMuChannel;

/**
 * Draws a danmu on its lane (background, avatar, text) after the subclass has moved it.
 */
public abstract class DanMuPainter extends IDanMuPainter {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hideAll;
    private boolean hideNormal;
    private int alpha = 255;

    protected abstract void layout(DanMuModel danMu, DanMuChannel danMuWall);

    @Override
    public void execute(Canvas c, DanMuModel model, DanMuChannel danMuWall) {
        // Runs even for hidden danmus, so they keep moving and reappear at their current place
        // when shown again.
        layout(model, danMuWall);
        // hideNormal hides every display type except 0.
        if (hideAll || (hideNormal && model.getDisplayType() != 0) || !model.isAlive()) return;
        int left = (int) model.getX();
        // Centres the danmu in the lane: lane top 100, lane height 100 and danmu height 60 give a
        // top of 120.
        int top = danMuWall.topY + (danMuWall.height - model.getHeight()) / 2;
        int textLeft = left + model.avatarWidth + model.textMarginLeft;
        if (model.textBackground != null) {
            model.textBackground.setBounds(left + model.textBackgroundMarginLeft, top,
                    left + model.getWidth(), top + model.getHeight());
            model.textBackground.setAlpha(alpha);
            model.textBackground.draw(c);
        }
        paint.setAlpha(alpha);
        if (model.avatar != null) {
            c.drawBitmap(model.avatar, left, top + (model.getHeight() - model.avatarHeight) / 2f, paint);
        }
        if (model.text != null) {
            paint.setTextSize(model.textSize);
            paint.setColor(model.textColor);
            // setColor also sets the alpha, so the alpha has to be applied again after it.
            paint.setAlpha(alpha);
            // Centres the glyphs vertically; because ascent is negative, height 60, ascent -28 and
            // descent 7 give a baseline at top + 40.5.
            float baseline = top + (model.getHeight() - paint.descent() - paint.ascent()) / 2f;
            c.drawText(model.text, 0, model.text.length(), textLeft, baseline, paint);
        }
    }

    @Override
    public void requestLayout() {
    }

    @Override
    public void hideAll(boolean isHide) {
        hideAll = isHide;
    }

    @Override
    public void hideNormal(boolean isHide) {
        hideNormal = isHide;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
