/*
 * Whiteboard view that draws strokes into an off-screen bitmap, which onDraw copies over a
 * background image. When playing is false, touch builds paths drawn with the brush or eraser
 * paint. Each stroke's points are collected into JSON and sent as one PSDrawing packet through
 * ChatSocketManager on finger up. When playing is true, touch is ignored, and a PlaybackThread
 * polls DrawLine records from lineQueue and scales their points to this view's width. It posts
 * them to DrawHandler as DOWN, MOVE and UP messages, so the same stroke methods run on the
 * handler's thread. Detaching from the window clears playing, ending playback loops, and recycles
 * the bitmap.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.sylera.ishow.R;
import com.sylera.ishow.base.WeakHandler;
import com.sylera.ishow.main.live.bean.DrawLine;
import com.sylera.ishow.main.live.bean.PSDrawing;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.network.AsyncExecutor;
import com.sylera.ishow.uitls.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画板
 */
public class DrawingBoard extends View {

    /**
     * A MOVE closer than this in both axes is dropped from the path and from the sent point list.
     */
    private final int minMoveDistance = 4;
    private final String defaultColor = "#000000";
    private Paint paint = new Paint();
    private Paint eraserPaint = new Paint();
    private Path path = new Path();
    /**
     * Kept as text because it is sent as the "c" field of the stroke JSON.
     */
    private String paintColor = "#000000";
    /**
     * true selects the brush, false the eraser; it picks the paint for drawing and the "t" value
     * sent.
     */
    private boolean painting = true;
    /**
     * Wraps paintBitmap; every stroke segment is drawn here, and onDraw copies the bitmap to the
     * screen.
     */
    private Canvas canvas;
    private Bitmap paintBitmap;
    /**
     * Screen width until onSizeChanged gives the real width; brush and eraser widths are fractions
     * of it.
     */
    private int canvasWidth = ScreenUtils.screenWidth;
    /**
     * Set by clear; the next onDraw discards the bitmap and makes a blank one, wiping all strokes.
     */
    private boolean needRebuild = false;
    private float lastX, lastY;
    private int strokeWidth;
    private int eraserWidth;
    /**
     * Shared by brush and eraser: 1 is thickest, 3 thinnest; it is also sent as "m".
     */
    private int brushLevel = 2;
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * volatile because the UI thread and PlaybackThread both read it; starting true means touch
     * drawing stays off until setPlaying(false).
     */
    private volatile boolean playing = true;
    private DrawHandler drawHandler = new DrawHandler(this);
    /**
     * When set while a line is replaying, the rest of that line is skipped and the whole queue is
     * cleared.
     */
    private boolean drawEnd = false;
    /**
     * Blocking queue so another thread can add lines while PlaybackThread polls without a lock.
     */
    private final LinkedBlockingQueue<DrawLine> lineQueue = new LinkedBlockingQueue<>();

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


    public int getW() {
        return canvasWidth;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Widths already set stay based on the old width until setPaintWidth or initPaint runs
        // again, which happens after every stroke.
        canvasWidth = w;
        prepareBitmap();
    }

    /**
     * Empty or null loads the bundled default image, otherwise the given source; either way the
     * bitmap becomes a BitmapDrawable background, which getPaintedBitmap reads back.
     */
    public void setBackgroundImg(String s) {
        if (TextUtils.isEmpty(s)) {
            Glide.with(getContext()).load(R.drawable.solnotor_default_pic_bg)
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    setBackgroundBitmap(resource, glideAnimation);
                }

                public void setBackgroundBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            });
        } else {
            Glide.with(getContext()).load(s)
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    setBackgroundBitmap(resource, glideAnimation);
                }

                public void setBackgroundBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    setBackgroundDrawable(new BitmapDrawable(bitmap));
                }
            });
        }
    }

    /**
     * Builds a new Paint instead of changing the old one, so a finished Stroke keeps its own
     * settings; colour and width are reapplied from paintColor and brushLevel.
     */
    public void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(25));
        setPaintColor(paintColor);
        setPaintWidth(brushLevel);
    }

    private void initEraser() {
        eraserPaint = new Paint();
        eraserPaint.setAntiAlias(true);
        eraserPaint.setFilterBitmap(true);
        eraserPaint.setDither(true);
        eraserPaint.setColor(Color.TRANSPARENT);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeCap(Paint.Cap.ROUND);
        // DST_IN with a transparent colour keeps the destination scaled by the source alpha, which
        // is zero along the stroke, so erased pixels turn transparent and the background shows
        // through.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        eraserPaint.setXfermode(xfermode);
        setEraserWidth(brushLevel);
    }

    public void setPaintWidth(int width) {
        // Zero or below falls back to 3; levels above 3 match no case and leave strokeWidth
        // unchanged. For a width of 1080, level 1 gives 33 px, level 2 gives 22 and level 3 gives
        // 12.
        brushLevel = width <= 0 ? 3 : width;
        switch (brushLevel) {
            case 1:
                strokeWidth = (int) (canvasWidth * 0.031);
                break;
            case 2:
                strokeWidth = (int) (canvasWidth * 0.021);
                break;
            case 3:
                strokeWidth = (int) (canvasWidth * 0.012);
                break;
        }
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * paintColor is stored before parsing, so it holds the given string even when parseColor
     * rejects it and the paint keeps its old colour.
     */
    public void setPaintColor(String color) {
        try {
            paintColor = color;
            paint.setColor(Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }

    public void setEraserWidth(int width) {
        // Same mapping as setPaintWidth, and it also overwrites the shared brushLevel.
        brushLevel = width <= 0 ? 3 : width;
        switch (brushLevel) {
            case 1:
                eraserWidth = (int) (canvasWidth * 0.031);
                break;
            case 2:
                eraserWidth = (int) (canvasWidth * 0.021);
                break;
            case 3:
                eraserWidth = (int) (canvasWidth * 0.012);
                break;
        }
        eraserPaint.setStrokeWidth(eraserWidth);
    }

    public void setPainting(boolean painting) {
        this.painting = painting;
    }

    public boolean isPainting() {
        return painting;
    }

    public String getPaintColor() {
        return paintColor;
    }

    private void prepareBitmap() {
        // A new bitmap is made only when missing, recycled or a different size from the view.
        if (paintBitmap == null || paintBitmap.isRecycled()
                || paintBitmap.getWidth() != getWidth() || paintBitmap.getHeight() != getHeight()) {
            int width = getWidth();
            int height = getHeight();
            // Before layout the size is zero, so no bitmap or canvas target exists yet.
            if (width == 0 || height == 0) return;
            Bitmap oldBitmap = paintBitmap;
            // ARGB_4444 keeps an alpha channel, which the eraser needs for its transparent pixels.
            paintBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                // The old strokes are copied to the top-left of the new bitmap.
                new Canvas(paintBitmap).drawBitmap(oldBitmap, 0, 0, null);
            }
        }
        // The canvas is created once and only pointed at each new bitmap.
        if (canvas == null) {
            canvas = new Canvas();
            canvas.drawColor(Color.TRANSPARENT);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        canvas.setBitmap(paintBitmap);
    }

    private void recycleBitmap() {
        if (paintBitmap != null && !paintBitmap.isRecycled()) {
            paintBitmap.recycle();
            paintBitmap = null;
        }
    }

    /**
     * Returns the background scaled to the view with the strokes drawn on top. If the background
     * is not a BitmapDrawable or copying fails, the exception is swallowed and the stroke bitmap
     * itself is returned.
     */
    public Bitmap getPaintedBitmap() {
        Bitmap bgBitmap = null;
        try {
            Bitmap bitmap = ((BitmapDrawable) getBackground()).getBitmap();
            bgBitmap = bitmap.copy(bitmap.getConfig(), true);
        } catch (Exception ignore) {
        }
        Bitmap resolutionBitmap = bgBitmap == null ? null : Bitmap.createScaledBitmap(bgBitmap, getWidth(), getHeight(), true);
        if (resolutionBitmap != null) {
            Canvas resolutionCanvas = new Canvas();
            resolutionCanvas.setBitmap(resolutionBitmap);
            resolutionCanvas.drawBitmap(paintBitmap, 0.0f, 0.0f, null);
            return resolutionBitmap;
        } else {
            return paintBitmap;
        }
    }

    public void setDrawEnd(boolean drawEnd) {
        this.drawEnd = drawEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no bitmap yet, nothing is drawn over the background.
        if (paintBitmap == null || paintBitmap.isRecycled()) {
            return;
        } else if (needRebuild) {
            // Recycling first nulls the bitmap, so prepareBitmap builds a blank one rather than
            // copying the old strokes.
            needRebuild = false;
            recycleBitmap();
            prepareBitmap();
        }
        canvas.drawBitmap(paintBitmap, 0, 0, null);
    }

    public void clear() {
        // Only acts when the current path has content; the bitmap itself is wiped in the next
        // onDraw.
        if (!path.isEmpty()) {
            needRebuild = true;
            path.reset();
            invalidate();
        }
    }

    private void startStroke(float x, float y) {
        // A fresh Path per stroke, so the one stored in a finished Stroke is never changed.
        path = new Path();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        // Needs the canvas, so it fails if called before prepareBitmap has run with a non-zero
        // size.
        canvas.drawPath(path, painting ? paint : eraserPaint);
        recordPoint(x, y, 0);
    }

    private void continueStroke(float x, float y) {
        float distanceX = Math.abs(x - lastX);
        float distanceY = Math.abs(y - lastY);
        if (distanceX >= minMoveDistance || distanceY >= minMoveDistance) {
            // The last point is the control and the midpoint the end, which smooths the line
            // between samples.
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
            canvas.drawPath(path, painting ? paint : eraserPaint);
            recordPoint(x, y, 2);
        }
    }

    private void endStroke(float x, float y) {
        // a tap without movement is nudged so the dot becomes visible
        if (x == lastX && y == lastY) {
            lastX += 2;
            lastY += 2;
            x = lastX;
            y = lastY;
        }
        path.lineTo(x, y);
        canvas.drawPath(path, painting ? paint : eraserPaint);
        recordPoint(x, y, 1);
        // The finished stroke keeps the paint it was drawn with, and that paint is then replaced
        // so later setting changes do not affect it.
        Stroke stroke = new Stroke();
        if (painting) {
            stroke.paint = paint;
            initPaint();
        } else {
            stroke.paint = eraserPaint;
            initEraser();
        }
        stroke.path = path;
        strokes.add(stroke);
    }

    /**
     * An empty Stroke marks where a clear happened during playback.
     */
    public void addSeparator() {
        strokes.add(new Stroke());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During playback, user touches are consumed without drawing.
        if (playing) return true;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                endStroke(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing playing ends any PlaybackThread loop.
        playing = false;
        recycleBitmap();
    }

    class Stroke {
        public Path path;
        public Paint paint;
    }

    private JSONArray pointArray;
    private JSONObject drawJson;

    /*
     * 画笔动作
     */
    private synchronized void recordPoint(float pointX, float pointY, int action) {
        // Replayed strokes run while playing is true, so they are never recorded or sent again.
        // Action 0, 2 and 1 match MotionEvent DOWN, MOVE and UP.
        if (playing) return;
        try {
            JSONObject pointJson = new JSONObject();
            pointJson.put("x", (int) pointX);
            pointJson.put("y", (int) pointY);
            pointJson.put("a", action);
            // DOWN starts a new packet holding colour (brush only), brush level, this device's
            // screen width for receivers to scale by, and type "1" for brush or "2" for eraser.
            if (action == MotionEvent.ACTION_DOWN) {
                drawJson = new JSONObject();
                pointArray = new JSONArray();
                if (isPainting()) {
                    drawJson.put("c", getPaintColor());
                    drawJson.put("m", brushLevel);
                } else {
                    drawJson.put("m", brushLevel);
                }
                drawJson.put("w", ScreenUtils.screenWidth);
                drawJson.put("t", painting ? "1" : "2");
            }
            if (action == MotionEvent.ACTION_MOVE) {
                if (pointArray != null) pointArray.put(pointJson);
            } else {
                if (pointArray != null) pointArray.put(pointJson);
                // UP attaches the full point list and sends it, so each stroke is one packet.
                if (action == MotionEvent.ACTION_UP && pointArray != null && drawJson != null) {
                    drawJson.put("list", pointArray);
                    ChatSocketManager.getInstance().sendPackets(new PSDrawing(drawJson));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays queued lines point by point until playing becomes false.
     */
    public class PlaybackThread implements Runnable {
        @Override
        public void run() {
            while (playing) {
                DrawLine drawLine = lineQueue.poll();
                if (drawLine == null) {
                    try {
                        // With nothing queued, it waits 100 ms and polls again.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                // Type 3 carries no points; message 8214 makes the handler clear the board and add
                // a separator.
                if (drawLine.t == 3) {
                    drawHandler.obtainMessage(8214).sendToTarget();
                    continue;
                }

                drawEnd = false;
                List<DrawLine.Node> paintList = drawLine.list;

                for (int i = 0, size = paintList.size(); i < size; i++) {
                    // Checked before each point, so a stop request takes effect mid-line.
                    if (drawEnd) {
                        lineQueue.clear();
                        drawEnd = false;
                        break;
                    }

                    DrawLine.Node node = paintList.get(i);
                    // Scales by the width ratio on both axes. A sender width of 720 on a 1080-wide
                    // view gives 1.5, turning (100, 200) into (150, 300); the node is changed in
                    // place.
                    float rate = canvasWidth * 1f / drawLine.w * 1f;
                    node.x *= rate;
                    node.y *= rate;
                    // Paint settings are posted to the UI thread at the stroke's first point,
                    // ahead of its DOWN message.
                    if (node.a == 0) {
                        final DrawLine line = drawLine;
                        // Posted before the DOWN message, and the handler runs them in order, so
                        // the line's paint settings apply before its first point is drawn.
                        drawHandler.post(new Runnable() {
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
                    // what is the action code 0, 1 or 2, which DrawHandler maps to the matching
                    // stroke method.
                    drawHandler.obtainMessage(node.a, node).sendToTarget();
                    try {
                        // 20 ms between points paces the replay.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // Each call with true starts another PlaybackThread.
        if (this.playing) AsyncExecutor.execute(new PlaybackThread());
    }

    /**
     * Holds the board through WeakHandler and ignores messages once getRef returns null.
     */
    public static class DrawHandler extends WeakHandler<DrawingBoard> {

        public DrawHandler(DrawingBoard h) {
            super(h);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DrawingBoard drawingBoard = getRef();
            if (drawingBoard == null) return;
            // Handled before the cast below, because this message carries no node.
            if (msg.what == 8214) {
                drawingBoard.clear();
                drawingBoard.addSeparator();
                return;
            }
            DrawLine.Node node = (DrawLine.Node) msg.obj;
            switch (msg.what) {
                case MotionEvent.ACTION_DOWN:
                    drawingBoard.startStroke(node.x, node.y);
                    drawingBoard.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    drawingBoard.endStroke(node.x, node.y);
                    drawingBoard.invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    drawingBoard.continueStroke(node.x, node.y);
                    drawingBoard.invalidate();
                    break;
            }
        }
    }
}
