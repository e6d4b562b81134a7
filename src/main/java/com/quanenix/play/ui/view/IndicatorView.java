/*
 * Draws a horizontal row of count filled dots and paints the one at curIndex in selectColor. The
 * colours and the gap come from styled attributes in the constructor. x and y are computed in
 * onMeasure, x is recomputed in setCount, and onDraw places each dot from x, y and space.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quanenix.play.R;

public class IndicatorView extends View {
    private Paint mPaint;

    /**
     * This default is always replaced in the constructor, which falls back to 12dp.
     */
    private int space = 30;
    private int count;

    private int selectColor = 0xFF00FFFF;
    private int unselectColor = 0xFF000000;

    private int curIndex;

    private int x;
    private int y;

    public IndicatorView(Context context) {
        this(context,null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are read by position: 0 is the selected colour, 1 the gap and 2 the
        // unselected colour.
        TypedArray a =context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        selectColor = a.getColor(0, 0xFF00FFFF);
        unselectColor = a.getColor(2, 0xFF000000);
        space = (int) a.getDimension(1,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 12,
                context.getResources().getDisplayMetrics()));
        a.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are used as they are, so the view always takes the full size it is
        // offered.
        int w =MeasureSpec.getSize(widthMeasureSpec);
        int h =MeasureSpec.getSize(heightMeasureSpec);

        // Centre the row of dots horizontally and vertically
        x = (w - (count + 1) * space)/2;
        y = h / 2;

        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < count; i ++) {
            mPaint.setColor(i == curIndex ? selectColor : unselectColor);
            // The radius is a fixed 8 pixels. With w=300, count=3 and space=30, x is 90 and the
            // centres fall at 120, 150 and 180, centred on 150.
            canvas.drawCircle(x + (i + 1) * space, y, 8, mPaint);
        }
    }

    /**
     * There is no range check; an index outside 0..count-1 simply highlights no dot.
     */
    public void setCurIndicatorIndex(int index){
        this.curIndex = index;
        invalidate();
    }

    public void setCount(int count){
        this.count = count;
        // Before the first measure, getMeasuredWidth is 0, so x can be negative until onMeasure
        // recomputes it.
        x = (getMeasuredWidth() - (count + 1) * space)/2;
        invalidate();
    }
}
