/*
 * Scrolls queued HTML messages right to left, one at a time, across a transparent surface drawn
 * above the window, each on a background drawable. setText adds strings to a queue. surfaceCreated
 * starts a background thread that polls the queue, draws the current message with a StaticLayout,
 * moves it sepX pixels left about every 10 ms, and drops it once its background has left the left
 * edge. The thread and surfaceDestroyed share the holder under a lock on the class object. The
 * listener is called on the main thread with true when a message starts, and with false when a
 * message ends while the queue is empty.
 */
package com.quanenix.play.ui.view.animal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;

import java.util.concurrent.LinkedBlockingQueue;

public class DanmuView extends SurfaceView implements SurfaceHolder.Callback{
    public Context mContext;
    private TextPaint mTextPaint;
    private float mTextSize = 100;
    private CharSequence margueeString;
    private int mTextColor = Color.WHITE;
    private int textWidth = 0, textHeight = 0;
    private int width, height, margin;
    public int currentX = 0;
    public int sepX = 2;
    private MarqueeViewThread mThread;
    private Drawable mBackBg;
    /**
     * A blocking queue lets setText add from any thread while the render thread polls, with no
     * extra lock.
     */
    private LinkedBlockingQueue<String> msgLists = new LinkedBlockingQueue<>();
    private OnMessageListener mOnMessageListener;

    public void setOnMessageListener(OnMessageListener listener){
        this.mOnMessageListener = listener;
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    public DanmuView(Context context) {
        this(context, null);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView, defStyle, 0);
        // Color and size are read by index from the MarqueeView styleable; they fall back to white
        // and 48 px.
        mTextColor = a.getColor(5, Color.WHITE);
        mTextSize =a.getDimension(4, 48);
        a.recycle();

        mBackBg = ContextCompat.getDrawable(getContext(),R.drawable.dsq_danmu_bg);
        // Horizontal padding in pixels, 8 dp, added on each side of the text for the background.
        margin = DimensionUtil.dpToPx(getContext(),8);
        // Update TextPaint from attributes
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        getHolder().addCallback(this);
        // Draws above the window in a transparent format, so only the text and its background are
        // visible.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public void setText(String msg) {
        msgLists.add(msg);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored before the thread starts, so the thread has a surface to lock.
        mSurfaceHolder = holder;
        startScroll();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The width becomes the start x of each new message, so the message enters at the right
        // edge.
        this.width = width;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop checks the holder under this same lock, so once this block exits, no frame is
        // locked on the destroyed surface.
        synchronized (DanmuView.class){
            mSurfaceHolder = null;
        }
        stopScroll();
    }

    class MarqueeViewThread extends Thread {
        public volatile boolean  isRun;
        @Override
        public void run() {
            while (isRun){
                // A message is already scrolling, so no new one is taken and the loop goes
                // straight to drawing.
                if (!TextUtils.isEmpty(margueeString)){

                }else {
                    String msgtmp = msgLists.poll();
                    if (!TextUtils.isEmpty(msgtmp)){
                        // Sends what=1, which the handler passes to the listener as true.
                        mHandler.sendEmptyMessage(1);
                        margueeString = Html.fromHtml(msgtmp);
                        // Starts at the right edge; with width 1080 and sepX 2, it takes 540
                        // frames to reach x 0.
                        currentX = width;
                        measurementsText(margueeString);
                    }else {
                        continue;
                    }
                }
                synchronized (DanmuView.class){
                    if (mSurfaceHolder != null){
                        Canvas canvas = mSurfaceHolder.lockCanvas();
                        // The step is applied even when no canvas could be locked.
                        currentX -= sepX;
                        if (canvas!=null) {
                            // Clears the previous frame, because the surface is transparent and is
                            // not redrawn otherwise.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            SpannableString spannableString = new SpannableString(margueeString);
                           // The layout width is the text's full desired width rounded up, so
                           // words are not wrapped to fit a narrower box.
                           StaticLayout layout = new StaticLayout(spannableString, mTextPaint ,
                                        (int)Math.ceil(Layout.getDesiredWidth(margueeString, mTextPaint)),
                                        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                            // The background spans margin pixels past the text on both sides, in
                            // coordinates before the translate.
                            Rect rect = new Rect(-margin,0,layout.getWidth()+margin,layout.getHeight());
                            canvas.save();
                            canvas.translate(currentX, 0);
                            mBackBg.setBounds(rect);
                            mBackBg.draw(canvas);
                            layout.draw(canvas);
                            canvas.restore();
                            mSurfaceHolder.unlockCanvasAndPost(canvas);

                            // The message is done when its background's right edge passes x 0; for
                            // a layout 300 wide with margin 24, that happens at currentX <= -324.
                            if (currentX <= -rect.right) {
                                //下一条信息
                                margueeString = null;
                                // false is sent only if nothing is waiting at that moment.
                                if (msgLists.isEmpty()){
                                    mHandler.sendEmptyMessage(0);
                                }
                            }
                        }
                    }
                }
                try {
                    // With sepX 2 and about 10 ms per frame, the text moves about 200 px per
                    // second, plus drawing time.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * The handler is bound to the main looper, so the listener runs on the UI thread, not on the
     * render thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mOnMessageListener!=null){
                mOnMessageListener.onStatus(msg.what==1);
            }
        }
    };

    public interface OnMessageListener{
        void onStatus(boolean isInAnim);
    }

    protected void measurementsText(CharSequence text) {
        // Measures the one-line width and the font's bottom metric of the text.
        textWidth = (int) mTextPaint.measureText(text, 0, text.length());
        textHeight = (int) mTextPaint.getFontMetrics().bottom;
    }

    public void startScroll() {
        // At most one running thread: calling this while one runs does nothing.
        if (mThread != null && mThread.isRun){
             // do nothing
        }else {
            mThread = new MarqueeViewThread();
            mThread.isRun = true;
            mThread.start();
        }
    }

    public void stopScroll(){
        if (mThread!=null){
            // Clearing the flag ends the loop after its current pass; interrupt wakes it from
            // sleep so it sees the flag sooner.
            mThread.isRun = false;
            mThread.interrupt();
        }
        mThread = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Messages not yet shown are dropped when the view leaves the window.
        msgLists.clear();
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Guarded by the lock on DanmuView.class; it is null when no surface exists.
     */
    SurfaceHolder mSurfaceHolder;
}
