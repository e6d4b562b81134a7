/*
 * Draws a horizontal tab bar of equal-width title tabs with an underline under the current
 * position. setTitles builds one child LinearLayout per title and highlights the first.
 * onSizeChanged sizes the underline to one tab's width, and dispatchDraw paints it after the
 * children at the offset set by setPageOffset. A tab tap recolors the titles and notifies the
 * listener, but it does not move the underline and setPageOffset does not recolor, so the caller
 * keeps the two in sync. setTitles must run before layout and before setPageOffset, because both
 * divide by the title count.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.ishow.R;

/**
 * 自定义导航栏
 */
public class ViewPagerIndicator extends LinearLayout {
    /** 画笔 */
    private Paint paint = new Paint();
    /** 下划线宽度 */
    private int indicatorWidth;
    /**
     * Set by setTitles; it must be non-zero before setPageOffset, which divides the width by it.
     */
    private int titleCount;

    /**
     * Left x of the underline in pixels, measured from this view's left edge.
     */
    private float indicatorOffset;
    /** 下划线颜色 */
    private int indicatorColor;
    /** 宽度 */
    private int underlineWidth;
    /** 标题集合 */
    private String[] titles;
    /** 标题选中颜色 */
    private int selectTextColor;
    /** 标题非选中颜色 */
    private int unselectTextColor;

    /***
     * 标题点击监听
     */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    private OnTabClickListener onTabClickListener;

    /**
     * The stored listener is called after the titles are recolored on a tab tap.
     */
    public void setmIItemClick(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        underlineWidth = getResources().getDimensionPixelSize(
                R.dimen.px_2);
        indicatorColor = getResources().getColor(R.color.c_e7408e);
        paint.setColor(indicatorColor);
        // Line thickness in pixels for the underline drawn in dispatchDraw.
        paint.setStrokeWidth(9.0f);

        // Both title colors come from XML attributes, falling back to the resource colors when an
        // attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ViewPagerIndicator);
        selectTextColor = typedArray.getColor(
                R.styleable.ViewPagerIndicator_select_text_color,
                getResources().getColor(R.color.c_e7408e));
        unselectTextColor = typedArray.getColor(
                R.styleable.ViewPagerIndicator_unselect_text_color,
                getResources().getColor(R.color.c_ffffffff));
        typedArray.recycle();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The underline spans one tab. For example, 1080 px and 3 titles give 360 px. titles must
        // already be set, or this line throws.
        indicatorWidth = w / titles.length;

    }

    /**
     * 设置标题视图显示的文本
     *
     * @param titles
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
        titleCount = titles.length;
        refreshTabs();
        // After the tabs are rebuilt, the first tab is highlighted; the underline offset is left
        // unchanged.
        setSelectItemColor(0);
    }

    /**
     * 设置导航栏下划线颜色
     *
     * @param color
     */
    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the underline paints over them, 2 px above the bottom edge.
        super.dispatchDraw(canvas);
        canvas.save();
        canvas.translate(indicatorOffset, getHeight() - 2);
        canvas.drawLine(0, 0, indicatorWidth, 0, paint);
        canvas.restore();
    }

    /**
     * 设置滑动偏移值
     *
     * @param position
     * @param offset
     */
    public void setPageOffset(int position, float offset) {
        // The tab width is int-divided, then scaled by the fractional position, plus a centering
        // term. For example, a width of 1080, 3 titles and indicatorWidth 360 at position 1 with
        // offset 0.5 give 360 * 1.5 + (360 - 360) / 2 = 540.
        indicatorOffset = getWidth() / titleCount
                * (position + offset)
                + (getWidth() / titleCount - indicatorWidth)
                / 2;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 添加标签按钮
     */
    private void refreshTabs() {
        // Clearing first lets setTitles be called again without stacking old tabs.
        if (getChildCount() > 0) {
            removeAllViews();
        }

        int tabCount = titles.length;
        // With the weight sum equal to the tab count and each tab weighted 1, the tabs share the
        // width equally.
        setWeightSum(tabCount);
        for (int i = 0; i < tabCount; i++) {
            addTab(i);
        }
    }

    /**
     * 设置选中文字颜色
     */
    public void setSelectItemColor(int position) {
        // Assumes every child is a LinearLayout built by addTab, with the title TextView at index
        // 0 and the companion TextView at index 1.
        int childCount = titles.length;
        for (int i = 0; i < childCount; i++) {
            LinearLayout tableLine = (LinearLayout) getChildAt(i);
            if (i == position) {
                TextView tv = (TextView) tableLine.getChildAt(0);
                TextView tvg = (TextView) tableLine.getChildAt(1);
                tv.setTextColor(selectTextColor);
                tvg.setTextColor(selectTextColor);
            } else {
                TextView tv = (TextView) tableLine.getChildAt(0);
                TextView tvg = (TextView) tableLine.getChildAt(1);
                tv.setTextColor(unselectTextColor);
                tvg.setTextColor(unselectTextColor);
            }
        }

    }

    /**
     * 初始化标签项目
     *
     * @param position
     */
    private void addTab(final int position) {

        // A second, empty TextView beside the title; it is recolored together with the title and
        // sits after a px_16 left margin.
        TextView textViewg = new TextView(getContext());

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(getResources().getDimensionPixelSize(
                R.dimen.px_16), 0, 0, 0);

        // Despite its name, this value is used as the text size in pixels for both TextViews.
        int padding = getResources().getDimensionPixelSize(
                R.dimen.px_32_sp);
        textViewg.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
        textViewg.setText("");
        textViewg.setTextColor(getResources().getColor(R.color.c_ffffffff));

        LayoutParams layoutParams1 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        final TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding);
        textView.setTextColor(getResources().getColor(R.color.c_ffffffff));
        textView.setText(titles[position]);

        LinearLayout tableLine = new LinearLayout(getContext());
        tableLine.setGravity(Gravity.CENTER);
        tableLine.setOrientation(LinearLayout.HORIZONTAL);

        // A width of 0 with weight 1 makes each tab take an equal share of the bar.
        LinearLayout.LayoutParams params2 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params2.weight = 1;

        tableLine.addView(textView, layoutParams1);
        tableLine.addView(textViewg, layoutParams2);

        addView(tableLine, params2);
        // The tap captures this tab's position, recolors the titles, then notifies the listener.
        tableLine.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelectItemColor(position);
                if (null != onTabClickListener) {
                    onTabClickListener.onTabClick(position);
                }
            }
        });
    }
}
