/*
 * Draws a radar sweep: a disc shaded by a sweep gradient plus four concentric white rings, all
 * rotated about the view's centre. A Runnable on the view's Handler adds two degrees to the angle,
 * rebuilds the rotation matrix, requests a redraw and reposts itself every 10 ms; onDraw applies
 * whichever matrix is current. The chain starts in init, which every constructor calls; removeTask
 * stops it and startScan restarts it.
 */
package com.quanenix.play.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quanenix.play.R;

public class RadarScanView extends View {

    private static final int DEFAULT_WIDTH = 312;
    private static final int DEFAULT_HEIGHT = 312;
    private int centerX;
    private int centerY;
    private Bitmap mLoadbg;
    private Matrix matrix;
    private Paint mPaintCircle;
    private int radarRadius;
    private Paint mPaintRadar;
    private int defaultWidth;
    private int defaultHeight;
    private int circleColor = Color.parseColor("#ffffff");
    private int start;
    private Handler handler = new Handler();
    private Runnable run = new Runnable() {

        @Override
        public void run() {
            // Two degrees per 10 ms tick is about 200 degrees a second, or a full turn in roughly
            // 1.8 s, if ticks arrive on time.
            start += 2;
            // A fresh matrix each tick makes the rotation absolute, taken from start, instead of
            // adding up across ticks.
            matrix = new Matrix();
            matrix.postRotate(start, centerX, centerY);
            RadarScanView.this.postInvalidate();
            handler.postDelayed(run, 10);
        }
    };

    public RadarScanView(Context context) {
        super(context);
        init();
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rotation pivot and every circle use this centre; ticks posted before the first
        // layout rotate about 0,0.
        centerX = w / 2;
        centerY = h / 2;
        radarRadius = Math.min(w, h);
    }

    //初始化变量
    private void init() {

        // 加载图片
        mLoadbg = BitmapFactory.decodeResource(getResources(),
                R.drawable.pair_loadbg);
        // 加载画笔
        initPaint();

        // The 312 dp defaults, for example 624 px at density 2, are used by onMeasure when the
        // parent does not fix the size.
        defaultWidth = DP2PX(DEFAULT_WIDTH);
        defaultHeight = DP2PX(DEFAULT_HEIGHT);

        matrix = new Matrix();

        // Scanning starts at construction. startScan() restarts the single self-reposting chain
        // rather than adding another.
        handler.post(run);
    }

    public void removeTask() {
        // removeCallbacks drops the pending tick, and removeCallbacksAndMessages(null) clears
        // anything else queued on this handler; nothing reposts until startScan.
        handler.removeCallbacks(run);
        handler.removeCallbacksAndMessages(null);
    }

    public void startScan() {
        // Removing before posting keeps a single chain; two chains would each add two degrees per
        // tick and double the speed.
        handler.removeCallbacks(run);
        handler.post(run);
    }

    // 画笔
    private void initPaint() {
        // 初始化画圆的画笔
        mPaintCircle = new Paint();
        mPaintCircle.setColor(circleColor);
        mPaintCircle.setAntiAlias(true);
        mPaintCircle.setStyle(Paint.Style.STROKE);
        mPaintCircle.setStrokeWidth(2f);

        mPaintRadar = new Paint();
        mPaintRadar.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width and height are chosen separately: EXACTLY takes the parent's size, AT_MOST caps
        // the default at the offered size (624 default with 500 offered gives 500), and
        // UNSPECIFIED takes the default, so the result need not be square.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = 0;
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = Math.min(defaultWidth, widthSpecSize);
        } else {
            width = defaultWidth;
        }

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, heightSpecSize);
        } else {
            height = defaultHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 设置雷达扫描效果
        SweepGradient mSweepGradient = new SweepGradient(centerX, centerY,
                Color.parseColor("#40ffffff"), Color.parseColor("#00ffffff"));
        mPaintRadar.setShader(mSweepGradient);
        // The rotation applies to everything drawn after it; the rings look the same at any angle,
        // so only the gradient visibly turns.
        canvas.concat(matrix);

        canvas.drawCircle(centerX, centerY, DP2PX(157), mPaintRadar);

        mPaintCircle.setStrokeWidth(DP2PX(4));
        canvas.drawCircle(centerX, centerY, DP2PX(50), mPaintCircle);
        mPaintCircle.setStrokeWidth(2f);
        canvas.drawCircle(centerX, centerY, DP2PX(88), mPaintCircle);
        canvas.drawCircle(centerX, centerY, DP2PX(125), mPaintCircle);
        canvas.drawCircle(centerX, centerY, DP2PX(157), mPaintCircle);

    }

    public int DP2PX(int dp) {
        // The float result is truncated, so 157 dp at density 1.5 is 235.5 and is returned as 235.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
