/*
 * Scrolls a list of HTML messages right to left across a transparent TextureView, one at a time,
 * and can start over from the first. setText appends to the list under the list's lock. When the
 * surface texture is available, a thread walks the list by index, draws the current message about
 * every 10 ms shifted sepX pixels left, and moves to the next index once the text has gone past
 * its measured width. Messages stay in the list after they are shown, so repeat mode can replay
 * them. Destroying the texture stops the thread; detaching clears the list.
 */
package com.quanenix.play.ui.view.animal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;

import com.quanenix.play.R;

import java.util.ArrayList;

public class MarqueeView extends TextureView implements TextureView.SurfaceTextureListener{
    public Context mContext;
    private TextPaint mTextPaint;
    private float mTextSize = 100;
    private CharSequence margueeString;
    private int mTextColor = Color.WHITE;
    private int textWidth = 0, textHeight = 0;
    private int width, height;
    public int currentX = 0;
    public int sepX = 2;
    private MarqueeViewThread mThread;
    /**
     * ArrayList is not thread-safe, so setText, the render thread and detach all work on it inside
     * synchronized blocks on the list.
     */
    private ArrayList<String> msgLists = new ArrayList<>();
    private boolean mIsRepeat;
    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeView, defStyle, 0);
        // Index 1 is read as the repeat flag, false by default.
        mIsRepeat = a.getBoolean(1, false);
        mTextColor = a.getColor(5, Color.WHITE);
        mTextSize =a.getDimension(4, 48);
        a.recycle();

        // Update TextPaint from attributes
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        // Non-opaque, so views behind show through wherever no text is drawn.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /**
     * 设置消息内容，内容为html标签字符串
     * @param msg
     */
    public void setText(String msg) {
        synchronized (msgLists){
            msgLists.add(msg);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Keeps the width as the start x for each message, then starts the render thread.
        this.width = width;
        startScroll();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stopScroll();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    class MarqueeViewThread extends Thread {
        public volatile boolean  isRun;
        @Override
        public void run() {
            // The index of the message to show next; it survives across loop passes and grows as
            // messages finish.
            int size = 0;
            while (isRun){
                synchronized (msgLists){
                    if (msgLists.size() == 0){
                        continue;
                    }
                    if (TextUtils.isEmpty(margueeString)){
                        // Past the end of the list: without repeat, the loop waits for more
                        // messages; with repeat, it starts again at index 0. With three messages
                        // and size 3, message 0 is shown next.
                        if (size >= msgLists.size()){
                            if (!mIsRepeat){
                                continue;
                            }
                            size = 0;
                        }
                        String msgtmp = msgLists.get(size);
                        // Empty entries are skipped by advancing the index.
                        if (TextUtils.isEmpty(msgtmp)){
                            size ++;
                            continue;
                        }
                        margueeString = Html.fromHtml(msgtmp);
                        // Each message starts at the right edge of the texture.
                        currentX = width;
                        measurementsText(margueeString);
                    }
                }
                synchronized (MarqueeView.class){
                    Canvas canvas = lockCanvas();
                    currentX -= sepX;
                    StaticLayout layout = null;
                    // isRun is checked so a stopped thread does not draw a new frame.
                    if (canvas!=null && isRun) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        SpannableString spannableString = new SpannableString(margueeString);
                       // The layout width is the desired width rounded up, so words are not
                       // wrapped.
                       layout = new StaticLayout(spannableString, mTextPaint ,
                                    (int)Math.ceil(Layout.getDesiredWidth(margueeString, mTextPaint)),
                                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                        canvas.save();
                        canvas.translate(currentX, 0);
                        if (!isRun){
                            return;
                        }
                        layout.draw(canvas);
                        canvas.restore();
                        unlockCanvasAndPost(canvas);
                    }
                    // Uses the measured text width: for textWidth 250, the next message starts
                    // once currentX <= -250. The index advances even when no canvas was locked.
                    if (currentX <= -textWidth) {
                        //下一条信息
                        size ++;
                        margueeString = null;
                    }
                }
                try {
                    // About 10 ms per frame, so 2 px per frame is roughly 200 px per second, plus
                    // drawing time.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    protected void measurementsText(CharSequence text) {
        textWidth = (int) mTextPaint.measureText(text, 0, text.length());
        textHeight = (int) mTextPaint.getFontMetrics().bottom;
    }

    public void startScroll() {
        // A thread that is already running is kept; only a missing or stopped one is replaced.
        if (mThread != null&& mThread.isRun){
        }else {
            mThread = new MarqueeViewThread();
            mThread.isRun = true;
            mThread.start();
        }
    }

    public void stopScroll(){
        if (mThread!=null){
            mThread.isRun = false;
            // The loop ends on its next check of isRun; interrupt cuts short any sleep.
            mThread.interrupt();
        }
        mThread = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared under the list's lock, because the render thread may be reading by index.
        synchronized (msgLists){
            msgLists.clear();
        }
    }

    public static int dip2px(Context context, float dipValue) {
        // Converts dp to pixels, rounded: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

}
