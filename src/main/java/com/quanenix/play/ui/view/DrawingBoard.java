/*
 * A finger-painting canvas that records each local stroke for sending and can replay strokes
 * received from elsewhere. Strokes are drawn into an offscreen ARGB_4444 bitmap that is created
 * once the view has a size, and the view's background image sits underneath it. Each finished
 * stroke keeps its own Path and Paint in an undo list, and an empty record marks a clear. While
 * isPlaying is true, touches are ignored and a single worker drains the queue of DrawLine strokes,
 * scaling their points to this view's width. The worker hands each point, clear or undo to a
 * handler, which calls the same touch methods that local input uses.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawLine;
import com.quanenix.play.controller.chat.packet.send.PSDrawing;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.interfs.VarargsCallback;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.WeakHandler;
import com.quanenix.play.utils.EventBusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawingBoard extends View {

    /**
     * Pixel distance a move must cover on either axis before it extends the path. Smaller jitter
     * is ignored.
     */
    private final int TOUCH_TOLERANCE = 4;
    private final String DEFAULT_PAINT_COLOR = "#000000";
    private float mX, mY;
    private Paint mPaint = new Paint(), mEraserPaint = new Paint();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath = new Path();
    private String mPaintColor = DEFAULT_PAINT_COLOR;
    private JSONObject mDrawData;

    private VarargsCallback mOnCallBack;

    public int getW() {
        return w;
    }

    /**
     * Starts at the screen width and becomes the view's width in onSizeChanged. Replay divides by
     * it to scale incoming points.
     */
    private int w = ScreenUtils.screenWidth;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        // This is the first moment the view has a non-zero size, so this is where the stroke
        // bitmap and canvas are created.
        setBackgroundBitmap();
    }

    public void setOnCallBack(VarargsCallback onCallBack) {
        this.mOnCallBack = onCallBack;
    }

    /**
     * Loads the image into the view background asynchronously. An empty URL loads the bundled
     * default board image instead. getPaintedBitmap later reads the background as a
     * BitmapDrawable.
     */
    public void setBackgroundImg(String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(Integer.valueOf(R.drawable.default_drawbg))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            DrawingBoard.this.setBackgroundDrawable(new BitmapDrawable(resource));
                        }
                    });
        } else {
            Glide.with(getContext())
                    .load(url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            DrawingBoard.this.setBackgroundDrawable(new BitmapDrawable(resource));
                        }
                    });
        }

    }


    /**
     * Builds a new Paint object on every call so that a finished stroke's record keeps its own
     * Paint. It reapplies the stored color and width code.
     */
    public void initPaint() {
        this.mPaint = new Paint();
        this.mPaint.setDither(true);
        this.mPaint.setAntiAlias(true);
        this.mPaint.setFilterBitmap(true);
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeJoin(Paint.Join.ROUND);
        this.mPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mPaint.setPathEffect(new CornerPathEffect(25));
        setPaintColor(mPaintColor);
        setPaintWidth(mPaintCode);
    }

    private void initEraser() {
        mEraserPaint = new Paint();
        mEraserPaint.setAntiAlias(true);
        mEraserPaint.setFilterBitmap(true);
        mEraserPaint.setDither(true);
        // With DST_IN and a fully transparent color, the existing pixels are multiplied by an
        // alpha of 0, so the stroke erases to transparency.
        mEraserPaint.setColor(Color.TRANSPARENT);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setEraserWidth(mEraserCode);
    }

    public void setPaintWidth(int code) {
        mPaintCode = code;
        // The width code is halved with integer division and then read as dp. For example, the
        // default 12 gives 6dp and a code of 5 gives 2dp.
        int width = DimensionUtil.dpToPx(getContext(), code / 2);
        this.mPaint.setStrokeWidth(width);
    }

    public void setPaintColor(String color) {
        try {
            mPaintColor = color;
            // A string that Color.parseColor rejects is ignored here, and the Paint keeps its
            // previous color.
            this.mPaint.setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
        }
    }

    public void setEraserWidth(int eraserCode) {
        mEraserCode = eraserCode;
        // The eraser width is the code times 6, read as sp. The default code 1 gives 6sp.
        int width = DimensionUtil.spToPx(getContext(), eraserCode * 6);
        this.mEraserPaint.setStrokeWidth(width);
    }

    public void setPainting(boolean painting) {
        isPainting = painting;
    }

    public boolean isPainting() {
        return isPainting;
    }

    public String getPaintColor() {
        return mPaintColor;
    }

    private boolean isPainting = true;

    /**
     * Starts true, so touches are ignored and nothing is recorded until setPlaying(false) is
     * called.
     */
    private boolean isPlaying = true;

    /**
     * Set by clear and consumed by the next onDraw, which swaps in an empty bitmap.
     */
    private boolean isClear = false;

    private int mPaintCode = 12;
    private int mEraserCode = 1;
    /**
     * Handler message codes for clear and undo. They are chosen apart from the MotionEvent action
     * codes 0, 1 and 2, which the handler also receives as msg.what.
     */
    private static final int DRAW_CLEAR = 8214;
    private static final int DRAW_UNDO = 8215;

    public DrawingBoard(Context context) {
        super(context);
        initPaint();
        initEraser();
    }

    public DrawingBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initEraser();
    }

    /**
     * Returns without a canvas while the view has zero size. The touch, undo and replay methods
     * draw through mCanvas, so they depend on this having run with a real size. An existing canvas
     * is kept and rebound to the new bitmap.
     */
    private void setBackgroundBitmap() {
        if (this.mBitmap == null || this.mBitmap.isRecycled()) {
            int width = this.getWidth();
            int height = this.getHeight();
            if (width != 0 && height != 0) {
                this.mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            } else {
                return;
            }
        }
        if (this.mCanvas == null) {
            this.mCanvas = new Canvas();
            mCanvas.drawColor(Color.TRANSPARENT);
            mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        this.mCanvas.setBitmap(this.mBitmap);
    }

    private void recycleBitmap() {
        if (this.mBitmap != null && !this.mBitmap.isRecycled()) {
            this.mBitmap.recycle();
            // The field is set to null so that setBackgroundBitmap then allocates a fresh, empty
            // bitmap.
            this.mBitmap = null;
        }
    }

    /**
     * Composes the background image and the strokes into one new bitmap. The background is copied
     * as mutable. If the background is not a bitmap, any exception falls back to the default board
     * image. That image is then scaled to the view's size and the stroke bitmap is drawn over it.
     */
    public Bitmap getPaintedBitmap() {
        Bitmap drawingBoardBitmap;
        try {
            drawingBoardBitmap = ((BitmapDrawable) this.getBackground()).getBitmap();
            drawingBoardBitmap = drawingBoardBitmap.copy(drawingBoardBitmap.getConfig(), true);
        } catch (Exception e) {
            drawingBoardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_drawbg);
        }

        Bitmap saveBitmap = Bitmap.createScaledBitmap(drawingBoardBitmap, getWidth(), getHeight(), true);
        if (saveBitmap != null) {
            Canvas c = new Canvas();
            c.setBitmap(saveBitmap);
            c.drawBitmap(this.mBitmap, 0.0F, 0.0F, (Paint) null);
            return saveBitmap;
        }
        return this.mBitmap;
    }

    public void setDrawEnd(boolean drawEnd) {
        isDrawEnd = drawEnd;
        // Clears the pending replay queue. The worker also checks this flag before each point and
        // abandons the line it is currently drawing.
        if (drawEnd) playQueen.clear();
    }

    private boolean isDrawEnd = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.mBitmap != null && !this.mBitmap.isRecycled()) {
            // A clear is applied here by recycling and recreating the bitmap, so nothing drawn
            // before it survives.
            if (isClear) {
                isClear = false;
                recycleBitmap();
                setBackgroundBitmap();
            }
            canvas.drawBitmap(this.mBitmap, 0f, 0f, (Paint) null);
        }
    }

    public void reset() {
        isPainting = true;
        // Restores the pen and eraser defaults and drops the undo history, but does not touch the
        // pixels already drawn.
        mRecords.clear();
        mPaintCode = 12;
        mEraserCode = 1;
        mPaintColor = DEFAULT_PAINT_COLOR;
        setPaintWidth(mPaintCode);
        setEraserWidth(mEraserCode);
        setPaintColor(mPaintColor);
    }

    public void clear() {
        // Works only when the current stroke's path has content, so a clear before any stroke has
        // been drawn does nothing.
        if (!mPath.isEmpty()) {
            isClear = true;
            mPath.reset();
            invalidate();
        }
    }

    private void touchDown(float x, float y) {
        // A new Path object is made for each stroke because touchUp stores the old one in
        // mRecords, and undo redraws it later.
        mPath = new Path();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
        recordNode(x, y, 0);
    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The previous point is the control point and the midpoint is the end point. For
            // example, moving from (0,0) to (10,4) gives quadTo(0,0,5,2). The whole path is
            // redrawn onto the bitmap on every accepted move.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
            mCanvas.drawPath(mPath, isPainting() ? mPaint : mEraserPaint);
            recordNode(x, y, 2);
        }
    }

    private void touchUp(float x, float y) {
        // A tap with no movement is nudged by 2px, so that the final lineTo has a non-zero length.
        if (x == mX && y == mY) {
            x = mX + 2;
            y = mY + 2;
            mX = x;
            mY = y;
        }
        mPath.lineTo(x, y);
        mCanvas.drawPath(mPath, isPainting() ? mPaint : mEraserPaint);
        recordNode(x, y, 1);

        DrawInfo drawInfo = new DrawInfo();
        if (isPainting()) {
            drawInfo.mPaint = mPaint;
            // The Paint just used goes into the record, and a new one replaces it, so later width
            // or color changes do not alter that stroke.
            initPaint();
        } else {
            drawInfo.mPaint = mEraserPaint;
            initEraser();
        }
        drawInfo.mPath = mPath;
        mRecords.add(drawInfo);
    }

    /**
     * The undo history in drawing order. A record whose Path and Paint are both null marks a
     * clear.
     */
    private final List<DrawInfo> mRecords = new ArrayList<>();

    public boolean isCanUndo() {
        return mRecords.size() != 0;
    }

    /**
     * Undo rebuilds the picture from scratch. It replays every remaining record in order, and a
     * clear marker wipes whatever came before it. If the last remaining record is a clear marker,
     * the bitmap is left blank. For example, with [A, clear, B], undo leaves the board blank. With
     * [A, clear, B, C], undo draws A, wipes it, then draws B.
     */
    public boolean undo() {
        if (mRecords.size() == 0) {
            return false;
        }

        mRecords.remove(mRecords.size() - 1);

        recycleBitmap();
        setBackgroundBitmap();
        if (mRecords.size() == 0) {
            invalidate();
            return true;
        }

        DrawInfo lastDrawInfo = mRecords.get(mRecords.size() - 1);
        if (lastDrawInfo.mPath == null || lastDrawInfo.mPaint == null) {
            invalidate();
            return true;
        }

        for (int i = 0; i <= mRecords.size() - 1; i++) {
            DrawInfo tmpDrawInfo = mRecords.get(i);

            if (tmpDrawInfo.mPath == null && tmpDrawInfo.mPaint == null) {
                mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            } else {
                mCanvas.drawPath(tmpDrawInfo.mPath, tmpDrawInfo.mPaint);
            }
        }
        invalidate();
        return true;
    }

    public void addClearDrawInfo() {
        mRecords.add(new DrawInfo());
    }

    class DrawInfo {
        public Path mPath;
        public Paint mPaint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During replay, touches are consumed without drawing, so local input cannot mix with
        // remote strokes.
        if (isPlaying) return true;
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x, y);
                invalidate();
                // The callback receives only the initial down event of each gesture.
                if (mOnCallBack != null) mOnCallBack.onCallback(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp(x, y);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is freed here, and the next size change or undo creates a new one.
        recycleBitmap();
    }

    private JSONArray mPoints;

    /**
     * The worker thread posts to this handler, so paths and the bitmap change on the handler's
     * thread and never on the worker.
     */
    private DrawHandler mHandler = new DrawHandler(this);

    /**
     * msg.what is either a clear code, an undo code or a node action, with the node passed in obj.
     * Strokes replayed here are not sent out again, because recordNode returns while isPlaying is
     * true.
     */
    public static class DrawHandler extends WeakHandler<DrawingBoard> {
        public DrawHandler(DrawingBoard drawingBoard) {
            super(drawingBoard);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawingBoard owner = getOwner();
            if (owner == null) return;

            if (msg.what == DRAW_CLEAR) {
                owner.clear();
                // The clear marker is added so that a later undo replays only the strokes that
                // came after it.
                owner.addClearDrawInfo();
                return;
            }

            if (msg.what == DRAW_UNDO) {
                owner.undo();
                return;
            }

            DrawLine.Node node = (DrawLine.Node) msg.obj;
            switch (msg.what) {
                case MotionEvent.ACTION_DOWN:
                    owner.touchDown(node.x, node.y);
                    owner.invalidate();
                    // Reports true when a replayed stroke starts and false when it ends.
                    EventBusHelper.post("drawing.action", true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    owner.touchMove(node.x, node.y);
                    owner.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    owner.touchUp(node.x, node.y);
                    owner.invalidate();
                    EventBusHelper.post("drawing.action", false);
                    break;
            }
        }
    }

    /**
     * Builds one packet per stroke. On down it starts a new header with type t, width code m,
     * sender screen width w, and color c for the pen only. Each point's coordinates are cut to
     * int. On up the point list is attached and the packet is sent.
     */
    private synchronized void recordNode(float x, float y, int action) {
        if (isPlaying) return;
        JSONObject point;
        try {
            point = new JSONObject();
            point.put("x", (int) x);
            point.put("y", (int) y);
            point.put("a", action); // 0按下  1抬起   2移动
            if (action == 0) {
                mDrawData = new JSONObject(); // mDrawData 必须在每次按下的时候都是新的
                mPoints = new JSONArray(); // 从按下到抬起的点都存在新的数组中
                if (isPainting()) {
                    mDrawData.put("c", getPaintColor());
                    mDrawData.put("m", mPaintCode);
                } else {
                    mDrawData.put("m", mEraserCode);
                }
                // The screen width is sent rather than the view width, and receivers divide their
                // own width by this value to scale points.
                mDrawData.put("w", ScreenUtils.screenWidth); // 当前屏幕的宽度
                mDrawData.put("t", isPainting ? "1" : "2"); // 画板类型  1是画画  2是橡皮擦
            }

            if (action == 2) {
                if (mPoints != null) {
                    mPoints.put(point); // 笔迹移动 做数据保存
                }
            } else {
                if (mPoints != null) {
                    mPoints.put(point);
                }
                if (action == 1) { // 抬起
                    if (mPoints != null && mDrawData != null) {
                        mDrawData.put("list", mPoints);
                        PublicChatConnection.getInstance().sendPackets(new PSDrawing(mDrawData));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A queue of remote strokes, filled by play and drained by PlayerRunnable. Its monitor also
     * guards isPlaying and mWorkerRunning.
     */
    private LinkedBlockingQueue<DrawLine> playQueen = new LinkedBlockingQueue<>();

    public void play(DrawLine drawLine) {
        // Strokes are dropped until the bitmap exists, that is, until the view has been sized.
        if (mBitmap == null) return;
        if (drawLine == null) return;
        playQueen.offer(drawLine);
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Guarded by the playQueen monitor so that at most one PlayerRunnable runs at a time.
     */
    private boolean mWorkerRunning = false;

    public void setPlaying(boolean playing) {
        // A true call starts a runnable only when none is running. It ends once isPlaying turns
        // false.
        synchronized (playQueen) {
            isPlaying = playing;
            if (!isPlaying || mWorkerRunning) return;
            mWorkerRunning = true;
        }
        TaskExecutor.execute(new PlayerRunnable());
    }

    private boolean keepPlaying() {
        synchronized (playQueen) {
            // The stop flag is checked and the worker flag cleared under the same lock, so a
            // setPlaying(true) call right after a stop always starts a new worker.
            if (!isPlaying) mWorkerRunning = false;
            return isPlaying;
        }
    }

    /**
     * When the queue is empty, it polls every 100ms. Each stroke's points are handed to the
     * handler 20ms apart, so remote strokes appear gradually.
     */
    public class PlayerRunnable implements Runnable {
        @Override
        public void run() {
            while (keepPlaying()) {
                DrawLine drawLine = playQueen.poll();
                if (drawLine == null) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                if (drawLine.t == 3) { // 清除
                    mHandler.obtainMessage(DRAW_CLEAR).sendToTarget();
                    continue;
                }

                if (drawLine.t == 4) { // 撤销
                    mHandler.obtainMessage(DRAW_UNDO).sendToTarget();
                    continue;
                }

                isDrawEnd = false;
                List<DrawLine.Node> nodes = drawLine.list;
                int len = nodes.size();
                for (int i = 0; i < len; i++) {
                    if (isDrawEnd) {
                        playQueen.clear();
                        isDrawEnd = false;
                        break;
                    }
                    DrawLine.Node node = nodes.get(i);
                    // Scales the sender's coordinates to this view's width. For example, with w of
                    // 540 and a sender width of 1080, the point (200,300) becomes (100,150). The
                    // scaled values are written back into the node.
                    float sf = w * 1.0f / drawLine.w * 1.0f;
                    node.x = node.x * sf;
                    node.y = node.y * sf;
                    if (node.a == 0) {
                        final DrawLine line = drawLine;
                        // This is posted before the node's own message, so the handler applies the
                        // pen or eraser settings before touchDown runs for this stroke.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                setPainting(line.t == 1);
                                if (line.t == 1) {
                                    setPaintColor(line.c);
                                    setPaintWidth(line.m);
                                } else {
                                    setEraserWidth(line.m);
                                }
                            }
                        });
                    }

                    // The node's action code becomes msg.what. Its values 0, 1 and 2 match
                    // MotionEvent's down, up and move codes, which the handler switches on.
                    mHandler.obtainMessage(node.a, node).sendToTarget();

                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
