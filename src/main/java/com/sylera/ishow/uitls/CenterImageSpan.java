/*
 * Draws an image span vertically centred on its line of text. getSize stretches the line's font
 * metrics around the text centre so the drawable fits, and draw then places the drawable in the
 * middle of the line's top-to-bottom band.
 */
package com.sylera.ishow.uitls;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        // The caller must set the drawable's bounds; the reported width is bounds.right, so unset
        // bounds give a width of 0.
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = fontHeight / 2;  //文字一半的高度（即基线的位置）
            int halfDrHeight = drHeight / 2; //图片一半的高度
            int offset = centerY / 2;  //文字基线位置距离文字距离中心位置
            int bottom = halfDrHeight - offset;  //图片的底部到文字中心之间的距离
            // Example: font top -30, bottom 10 and an image 60 high give ascent -40 and descent
            // 20, a band exactly 60 high.
            fm.ascent = fm.top = -(offset + halfDrHeight);  //需要上移的位置
            fm.descent = fm.bottom = bottom; //需要下移的位置
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // Example: top 0, bottom 60 and bounds bottom 40 shift the image down 10; save and restore
        // keep the shift from reaching later drawing.
        canvas.translate(x, top + (bottom - top - b.getBounds().bottom) / 2);  //计算y方向的位移
        b.draw(canvas);
        canvas.restore();
    }
}
