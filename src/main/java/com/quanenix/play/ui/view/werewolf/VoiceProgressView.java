/*
 * Draws a shrinking outline around the view's bounds as a voice countdown. onSizeChanged builds a
 * rounded-rectangle path, two paints and an offscreen bitmap. start() strokes the full outline in
 * green into that bitmap and runs a linear 0-to-1 animator for the given number of seconds. Each
 * animator tick appends the point at that fraction of the outline's length to dPath and posts a
 * redraw; onDraw strokes dPath into the bitmap with an erasing paint, so the green line disappears
 * along the way travelled. When the fraction reaches 1, the listener is told through the handler.
 */
package com.quanenix.play.ui.view.werewolf;

import android.animation.ValueAnimator;
import android.content.Context;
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
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.quanenix.play.utils.DensityUtils;

/**
 * Registers itself as the animator's update listener in onSizeChanged, so ticks only arrive after
 * a non-zero layout.
 */
public class VoiceProgressView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener {


    /**
     * Full outline, measured by mPathMeasure; rebuilt on every size change.
     */
    private Path tPath = new Path();
    /**
     * Points sampled so far along tPath; emptied by start() so the first tick of a run begins with
     * moveTo.
     */
    private Path dPath = new Path();
    /**
     * Erasing paint whose stroke clears bitmap pixels under dPath.
     */
    private Paint mPaint = new Paint();
    /**
     * Paint for the complete green outline drawn at start().
     */
    private Paint mPaintInit = new Paint();
    private PathMeasure mPathMeasure = new PathMeasure();

    /**
     * Animated value is the fraction of the outline length covered, from 0 to 1.
     */
    private ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1);

    /**
     * Created without a looper, so it is bound to the looper of the thread that builds the view;
     * invalidate() and the listener therefore run on that thread, not on the caller of
     * sendMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ACTION_END:
                    if (mOnProgressListener != null) {
                        mOnProgressListener.onReachEnd();
                    }
                    break;
                case ACTION_DRAW:
                    invalidate();
                    break;
            }
        }
    };

    private static final int ACTION_DRAW = 1;
    private static final int ACTION_END = 2;

    OnProgressListener mOnProgressListener;

    private Bitmap mBitmap;
    private Canvas mCanvas;
    private int height;
    private int width;
    /**
     * Set by stop() to hide the overlay until the next start().
     */
    private boolean isStop =false;

    private Paint bitPaint;


    public VoiceProgressView(Context context) {
        super(context);
        setWillNotDraw(false);//如果你的view继承自ViewGroup 在重写onDraw的时候，需要写这一句话
    }

    public VoiceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);//如果你的view继承自ViewGroup 在重写onDraw的时候，需要写这一句话
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    public interface OnProgressListener {
        void onReachEnd();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        height = h;
        width = w;

        // With a zero size no bitmap or canvas is made, so start() must wait until a layout with
        // non-zero size has happened.
        if (height == 0 || width == 0){
            return;
        }
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setAntiAlias(true); //去除毛边
        mPaint.setDither(true);  //抖动处理
        mPaint.setStyle(Paint.Style.STROKE);//设置画笔风格  Style.STROKE线条 Style.FILL填充 Style.FILL_AND_STROKE都是
        mPaint.setStrokeJoin(Paint.Join.ROUND);  //设置绘制时各图形拐角处的样式  ROUND 圆角
        mPaint.setStrokeCap(Paint.Cap.ROUND); //设置笔刷的样式。ROUND
        mPaint.setAlpha(0); //设置paint的透明度
        // With DST_IN the destination keeps only the source alpha where the stroke covers it; this
        // paint has alpha 0, so every pixel under dPath becomes transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        float roundWidth =  3.0f;
        int lineWidth = DensityUtils.dipToPx(getContext(), 2.5f);

        int roundWidth2 = DensityUtils.dipToPx(getContext(), roundWidth);
        mPaint.setStrokeWidth(lineWidth);


        // Inset by half the stroke so the line stays inside the view; with lineWidth 5 px in a
        // 100x100 view, 5 / 2 is 2 by integer division, giving the rectangle 2,2 to 98,98.
        RectF rectF = new RectF(lineWidth / 2, lineWidth / 2, width - lineWidth / 2, height - lineWidth / 2);

        tPath.reset();
        tPath.addRoundRect(rectF, roundWidth2, roundWidth2, Path.Direction.CW);

        // forceClosed true makes the measured length include the closing segment, so a fraction of
        // 1 lands back at the start point.
        mPathMeasure.setPath(tPath, true);

        mValueAnimator.setInterpolator(new LinearInterpolator());
        // Removing first keeps repeated size changes from adding this listener more than once.
        mValueAnimator.removeUpdateListener(this);
        mValueAnimator.addUpdateListener(this);

        mPaintInit.setColor(0xFF00FF00);
        mPaintInit.setAntiAlias(true); //去除毛边
        mPaintInit.setDither(true);  //抖动处理
        mPaintInit.setStyle(Paint.Style.STROKE);//设置画笔风格  Style.STROKE线条 Style.FILL填充 Style.FILL_AND_STROKE都是
        mPaintInit.setStrokeJoin(Paint.Join.ROUND);  //设置绘制时各图形拐角处的样式  ROUND 圆角
        mPaintInit.setStrokeCap(Paint.Cap.SQUARE); //设置笔刷的样式。SQUARE
        mPaintInit.setStrokeWidth(lineWidth);

        // A new bitmap replaces the old one on each size change, so any drawn outline is lost
        // until start() draws it again.
        mBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_4444);
        mCanvas = new Canvas(mBitmap);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!isStop & mBitmap != null) {
            // dPath is restroked on every frame; erasing the same pixels again has no effect, so
            // only the newly added segment changes the image.
            mCanvas.drawPath(dPath, mPaint);
            canvas.drawBitmap(mBitmap, 0, 0, null);

        }

    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the bitmap released in onDetachedFromWindow using the last known size; it stays
        // blank until start() draws the outline.
        if (mBitmap == null && width > 0 && height > 0) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas(mBitmap);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * 传入时长 单位秒
     */
    public void start(int time) {
        // Dropping the previous run's points means a restart begins a new line instead of joining
        // onto the old end point.
        dPath.rewind(); //清除dpath里面的所有信息
        isStop = false;
        // Painting the full outline again restores the pixels erased during a previous run.
        mCanvas.drawPath(tPath,mPaintInit);

        // Seconds to milliseconds, e.g. 15 gives 15000 ms.
        mValueAnimator.setDuration(time * 1000);

        mValueAnimator.start();
    }

    public void stop() {
        // cancel() stops the ticks without jumping to the end value, so this call posts no end
        // message.
        mValueAnimator.cancel();
        isStop = true;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();

        // E.g. an outline 400 px long at value 0.25 gives a point 100 px along it.
        float distance = mPathMeasure.getLength() * value;


        float[] po = new float[2];
        mPathMeasure.getPosTan(distance, po, null);

        // Later points are joined by straight lines, so the rounded corners are followed by short
        // chords between tick positions.
        if (dPath.isEmpty()) {
            dPath.moveTo(po[0], po[1]);
        } else {
                dPath.lineTo(po[0], po[1]);
        }

        mHandler.sendMessage(mHandler.obtainMessage(ACTION_DRAW));

        // The linear animator's last frame reports exactly 1; the end message is queued after that
        // frame's draw message, so the listener runs after the final redraw is requested.
        if (value == 1) {
            mHandler.sendMessage(mHandler.obtainMessage(ACTION_END));
        }
    }
}
