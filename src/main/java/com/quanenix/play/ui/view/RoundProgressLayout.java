/*
 * Draws a ring along the layout's edge that empties clockwise from the top over a given time,
 * behind the layout's children. start paints the full ring into an offscreen bitmap and runs a 0
 * to 1 animator; each animation step adds the point at that fraction of the ring to dPath. onDraw
 * strokes dPath into the bitmap with a mode that erases what it covers, then copies the bitmap to
 * the screen. When the animator ends, stop hides the ring; the ring, path and bitmap are sized
 * from the width alone in onSizeChanged.
 */
package com.quanenix.play.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.quanenix.play.R;

public class RoundProgressLayout extends RelativeLayout implements ValueAnimator.AnimatorListener,ValueAnimator.AnimatorUpdateListener {


    private Path tPath = new Path(); //轨迹路径
    private Path dPath = new Path(); //动态轨迹路径（动态绘制）

    private Paint mPaint = new Paint();//保存动态轨迹的画笔

    private Paint tPaint = new Paint();//显示轨迹的画笔

    private PathMeasure mPathMeasure = new PathMeasure();

    /**
     * The animated fraction, from 0 to 1, is the share of the ring already erased.
     */
    private ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1); //动画对象
    private int paintWidth;//设置画笔宽度
    private Canvas mCanvas = new Canvas();
    private Bitmap mBitmap;
    private boolean isStop = false;//是否停止绘制
    private int paintColor = Color.YELLOW;//设置画笔颜色
    private static final int ACTION_DRAW=1;
    /**
     * Update callbacks only add to dPath; the redraw is requested through this handler's queue, on
     * the thread that built the view.
     */
    Handler mHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==ACTION_DRAW){
                //主线程更新
                invalidate();
            }
        }
    };

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public RoundProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWillNotDraw(false);
        // Attributes are read by raw index, 1 for the width and 0 for the colour, so these indices
        // must match the attribute order in progressLayout.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.progressLayout, 0, 0);
        try {
            //进度条的宽度
            paintWidth = a.getDimensionPixelSize(1,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

            //进度条的颜色
            paintColor = a.getColor(0, Color.YELLOW);
        } finally {
            a.recycle();
        }
    }

    public RoundProgressLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paintWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no width there is nothing to size, so the paints, path and bitmap stay unset until
        // a real size arrives.
        if (w == 0)
            return;
        //初始化动态轨迹画笔
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(0);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setStrokeWidth(paintWidth);

        //初始化轨迹
        RectF oval = new RectF(paintWidth / 2, paintWidth / 2, w - paintWidth / 2, w - paintWidth / 2);
        tPath.reset();
        tPath.addArc(oval, -90, 360);
        mPathMeasure.setPath(tPath, true);

        //初始化动画
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.removeUpdateListener(this);
        mValueAnimator.addUpdateListener(this);
        mValueAnimator.removeListener(this);
        mValueAnimator.addListener(this);

        //初始化轨迹画笔
        tPaint.setColor(paintColor);
        tPaint.setAntiAlias(true);
        tPaint.setDither(true);
        tPaint.setStyle(Paint.Style.STROKE);
        tPaint.setAlpha(200);
        tPaint.setStrokeWidth(paintWidth);

        //初始化Bitmap
        mBitmap = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_4444);
        mCanvas.setBitmap(mBitmap);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制
        if(!isStop&mBitmap!=null){
            mCanvas.drawPath(dPath, mPaint);

            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores a bitmap recycled by an earlier detach, but only once a width is known; it
        // stays blank until start paints the ring.
        if (mBitmap == null && getWidth() > 0) {
            mBitmap = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_4444);
            mCanvas.setBitmap(mBitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mValueAnimator.cancel();
        if (mBitmap!=null&&!mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap=null;
        }
    }


    public void start(int time){
        if (time<=0){
            return;
        }
        // rewind empties the progress path, and drawing the track again refills what the previous
        // run erased.
        dPath.rewind();
        isStop = false;
        mCanvas.drawPath(tPath, tPaint);
        mValueAnimator.setDuration(time);
        mValueAnimator.start();
    }

    public void stop(){
        mValueAnimator.cancel();
        isStop = true;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        float[] pos = new float[2];//当前点的实际位置
        float length = mPathMeasure.getLength();//得到轨迹长度
        // pos is the point at that fraction of the ring, so 0.25 is the rightmost point;
        // consecutive points are joined by straight segments.
        mPathMeasure.getPosTan(value * length, pos, null);//第三个参数用于获取当前点的tan值，这里不需要
        if (dPath.isEmpty()) {
            dPath.moveTo(pos[0], pos[1]);
        } else {
            dPath.lineTo(pos[0], pos[1]);
        }
        mHandler.sendMessage(mHandler.obtainMessage(ACTION_DRAW));
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An end, including one caused by cancel, hides the ring until start is called again.
        stop();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
