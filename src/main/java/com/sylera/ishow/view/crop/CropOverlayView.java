/*
 * Draws a dimmed overlay over everything except a rounded crop square and reports that square as
 * the image bounds. The crop geometry lives in the shared Edge coordinates. initCropRect sets
 * them, and each onDraw and getImageBounds reads them, so anything that moves Edge changes both
 * what is drawn and what is returned. The square's side is the screen width minus two side
 * margins, and it is centred vertically in the screen height less the px_100 dimension.
 */
package com.sylera.ishow.view.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.sylera.ishow.R;

/**
 * 裁剪蒙层视图
 *
 */
public class CropOverlayView extends View implements CropBoundsProvider {

    // region: Fields and Consts

    /**
     * 默认蒙层颜色
     */
    private static final int DEFAULT_OVERLAY_COLOR = Color.argb(204, 0x29, 0x30, 0x3F);

    /**
     * Paint instance used to draw the transparent overlay.
     */
    private Paint overlayPaint;

    /**
     * Paint instance used to draw the border of cropping area.
     */
    private Paint borderPaint;

    /**
     * Paint instance used to draw the guidelines within the cropping area.
     */
    private Paint guidePaint;

    /**
     * Stores the four edges of the cropping window in screen coordinate space.
     */
    private RectF cropRect;

    /**
     * 是否显示网格线
     */
    private boolean guideLines;

    /**
     * 缺省网格线配置
     */
    private boolean defaultGuideLines = true;

    /**
     * 裁剪逻辑设置
     */

    //裁剪框顶部margin
    private int marginTop;
    //裁剪框两边margin
    private int marginSide;
    //裁剪框最小宽度
    private int minWidth;
    //裁剪框最大宽度
    private int maxWidth;
    //裁剪框圆角
    private int cornerRadius;
    //蒙层颜色
    private int overlayColor;

    //缺省顶部margin
    private int defaultMarginTop = 400;
    //缺省两边margin
    private int defaultMarginSide = 50;
    //缺省裁剪框最小宽度
    private int defaultMinWidth = 500;
    //缺省裁剪框最大宽度
    private int defaultMaxWidth = 700;
    //裁剪框高度
    private int cropHeight;
    //裁剪框宽度
    private int cropWidth;
    //缺省裁剪框高度
    private int defaultHeight = 600;


    private Context context;

    private Path clipPath;

    // endregion

    public CropOverlayView(Context context) {
        super(context);
        // Both sizes are overwritten by initCropRect two lines later. This constructor reads no
        // attributes, so marginSide is still 0 there and the square spans the full screen width.
        this.cropWidth=cropHeight=defaultHeight;
        overlayColor = DEFAULT_OVERLAY_COLOR;
        // 6dp converted to pixels, for example 18 px at a density of 3.
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6,context.getResources().getDisplayMetrics());
        initCropRect(context);
        this.context = context;
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropOverlayView, 0, 0);
        try {
            guideLines = ta.getBoolean(R.styleable.CropOverlayView_guideLines, defaultGuideLines);
            // The attributes are read before initCropRect runs, so a marginSide set in the layout
            // narrows the square. Unset values fall back to the defaults as raw pixels.
            marginTop = ta.getDimensionPixelSize(R.styleable.CropOverlayView_marginTop, defaultMarginTop);
            marginSide = ta.getDimensionPixelSize(R.styleable.CropOverlayView_marginSide, defaultMarginSide);
            minWidth = ta.getDimensionPixelSize(R.styleable.CropOverlayView_minWidth, defaultMinWidth);
            maxWidth = ta.getDimensionPixelSize(R.styleable.CropOverlayView_maxWidth, defaultMaxWidth);
            float defaultCornerRadius= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,6,this.context.getResources().getDisplayMetrics());
            cornerRadius = ta.getDimensionPixelSize(R.styleable.CropOverlayView_cornerRadius, (int) defaultCornerRadius);
            overlayColor = ta.getColor(R.styleable.CropOverlayView_overlayColor, DEFAULT_OVERLAY_COLOR);
        } finally {
            ta.recycle();
        }
        initCropRect(context);
    }

    /**
     * 渲染
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        canvas.save();
        // cropRect is refreshed from Edge on every draw, so the drawn square follows any change to
        // the shared coordinates.
        cropRect.left = Edge.LEFT.getCoordinate();
        cropRect.top = Edge.TOP.getCoordinate();
        cropRect.right = Edge.RIGHT.getCoordinate();
        cropRect.bottom = Edge.BOTTOM.getCoordinate();
        clipPath.addRoundRect(cropRect,cornerRadius,cornerRadius, Path.Direction.CW);
        // DIFFERENCE removes the rounded square from the clip, so drawColor dims only the area
        // outside it.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(overlayColor);
        // The path is reset after use; otherwise every draw would add another rounded rect to it.
        clipPath.reset();
        canvas.restore();
        // The clip is restored first so that the border, drawn with borderPaint, sits on the edge
        // of the clear square instead of being clipped away.
        canvas.drawRoundRect(cropRect,cornerRadius,cornerRadius,borderPaint);
    }

    @Override
    public Rect getImageBounds() {
     // Float coordinates are truncated to int, for example 420.7 becomes 420.
     return  new Rect((int)Edge.LEFT.getCoordinate(),(int)Edge.TOP.getCoordinate(),(int)Edge.RIGHT.getCoordinate(),(int)Edge.BOTTOM.getCoordinate());
    }

    /**
     * 初始化裁剪框
     *
     * @param ctx The Android context.
     */
    private void initCropRect(Context ctx) {

        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        int demension= metrics.widthPixels;
        // For example, with a width of 1080, marginSide 50, a height of 1920 and px_100 resolving
        // to 100 px, fullHeight is 1820 and cropWidth is 980. top is then 910 - 490 = 420, right
        // is 1030 and bottom is 1400.
        float fullHeight= metrics.heightPixels-ctx.getResources().getDimension(R.dimen.px_100);
        cropWidth=demension-marginSide*2;
        cropHeight=cropWidth;
        int top= (int) (fullHeight/2 - cropHeight/2);
        int left= marginSide;

        int right = left + cropWidth;
        int bottom = top + cropHeight;

        this.overlayPaint = PaintUtil.newOverlayPaint(ctx);

        this.borderPaint = PaintUtil.newBorderPaint(ctx);

        this.guidePaint = PaintUtil.newGuidelinePaint();

        Edge.TOP.setCoordinate(top);
        Edge.BOTTOM.setCoordinate(bottom);
        Edge.LEFT.setCoordinate(left);
        Edge.RIGHT.setCoordinate(right);
        cropRect = new RectF((float) left, (float) top, (float) right, (float) bottom);
        clipPath = new Path();
    }
}
