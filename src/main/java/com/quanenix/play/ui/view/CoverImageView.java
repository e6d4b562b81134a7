/*
 * An ImageView that can paint a translucent rectangle from a color resource over its full measured
 * area, on top of the image, controlled by setConverImgShow.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quanenix.play.R;

public class CoverImageView extends ImageView{
    private Paint mPaint;
    private boolean isCoverImgShow;

    public CoverImageView(Context context) {
        this(context, null);
    }

    public CoverImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing after super.onDraw places the rectangle above the image.
        if (isCoverImgShow){
            mPaint.setColor(getContext().getResources().getColor(R.color.color_77ffffff));
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), mPaint);
        }
    }

    /**
     * Only turning the overlay on requests a redraw; turning it off just clears the flag, so the
     * rectangle stays until something else repaints the view.
     */
    public void setConverImgShow(boolean isCoverImgShow){
        this.isCoverImgShow = isCoverImgShow;
        if (this.isCoverImgShow)
            invalidate();
    }
}
