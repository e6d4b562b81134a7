/*
 * Builds and shares a poster on a screen-sized background, drawn in stages. prepareShare draws the
 * nickname and the circle-cropped avatar at the top-left; the avatar load, whether it succeeds or
 * fails, posts message 1. Message 1 loads the share image into a square near the middle and draws
 * the share text; that load in turn posts message 2. Message 2 saves the bitmap under a timestamp
 * name and opens ShareHelper2's share dialog with the file path. The canvas is bound to the bitmap
 * in prepareShare, which must run before the handler stages.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;

public class WawaSharePoster {
    private Activity      activity;
    private Bitmap        backgroundBitmap;
    private Canvas        canvas;
    private Paint         boldPaint;
    private Paint         titlePaint;
    private String        shareImageUrl;
    private String        shareText;
    /**
     * Bound to the main looper, so the handler stages run on the UI thread whichever thread built
     * the poster.
     */
    private Handler       handler          = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case 1:
                    // For a 1080x1920 screen this gives a 475 px square at x 378, y 614.
                    final int roundSize = (int) (ScreenUtils.screenWidth * 0.44);
                    final int dx        = (int) (ScreenUtils.screenWidth * 0.35);
                    final int dy        = (int) (ScreenUtils.screenHeight * 0.32);
                    final float textHeight = measureTextHeight(boldPaint);
                    Glide.with(activity).load(shareImageUrl).asBitmap().override(roundSize, roundSize).into(new com.bumptech.glide.request.target.SimpleTarget() {
                        @Override
                        public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                            onBitmapReady((Bitmap) resource, glideAnimation);
                        }

                        public void onBitmapReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                            resource = Bitmap.createScaledBitmap(resource, roundSize, roundSize, false);
                            canvas.drawBitmap(resource, dx, dy, null);
                            handler.sendEmptyMessage(2);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            handler.sendEmptyMessage(2);
                        }
                    });
                    // The text starts at 45% of the width, with its baseline at 58% of the height
                    // plus one bold-text line height.
                    canvas.drawText(shareText, ScreenUtils.screenWidth * 0.45f, ScreenUtils.screenHeight * 0.58f + textHeight, boldPaint);
                    break;
                case 2:
                    // Naming the file by the current millisecond time saves each share as a new
                    // file.
                    String shareImagePath = FileUtils.saveBitmap(String.valueOf(System.currentTimeMillis()), backgroundBitmap);
                    if(TextUtils.isEmpty(shareImagePath)){
                        ToastUtils.showToast("图片保存失败，请检查SD卡");
                        return;
                    }
                    ShareInfo shareInfo = new ShareInfo();
                    // shareUrl carries the local file path of the saved poster.
                    shareInfo.shareUrl = shareImagePath;
                    new ShareHelper2(activity, shareInfo, 2).showDialog("分享至", false);
                    break;
            }
        }
    };

    public WawaSharePoster(Activity activity){
        canvas            = new Canvas();
        titlePaint        = new Paint();
        boldPaint         = new Paint();
        this.activity     = activity;

        backgroundBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.wawa_share);
        backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, ScreenUtils.screenWidth, ScreenUtils.screenHeight, false);

        titlePaint.setTextSize(DimensionUtil.spToPx(this.activity, 14));
        // The same colour is used for both the nickname and the bold share text.
        int nicknameColor = Color.parseColor("#773d12");
        titlePaint.setColor(nicknameColor);
        titlePaint.setAntiAlias(true);
        titlePaint.setDither(true);
        boldPaint.setTextSize(DimensionUtil.spToPx(this.activity, 15));
        boldPaint.setColor(nicknameColor);
        boldPaint.setFakeBoldText(true);
        boldPaint.setAntiAlias(true);
        boldPaint.setDither(true);
    }

    public void prepareShare(String gameIcon, String text){
        shareText     = text;
        shareImageUrl = gameIcon;

        final int margin    = DimensionUtil.dpToPx(activity, 10);
        final int roundSize = DimensionUtil.dpToPx(activity, 45);
        // The canvas is bound to the background only here, so the handler stages depend on
        // prepareShare having run first.
        canvas.setBitmap(backgroundBitmap);
        String nickname = LoginManager.getNickname();
        float titleHeight = measureTextHeight(titlePaint);
        // The nickname starts two margins to the right of the avatar. At density 3 that is 135 +
        // 60 = 195 px, with the baseline one margin plus one line height down.
        canvas.drawText(nickname, roundSize + margin * 2, margin + titleHeight, titlePaint);
        Glide.with(activity).load(LoginManager.getHeadUrl()).asBitmap().override(roundSize, roundSize)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(QuaneNixApplication.getInstance())})
                .into(new com.bumptech.glide.request.target.SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        onBitmapReady((Bitmap) resource, glideAnimation);
                    }

                    public void onBitmapReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        resource = Bitmap.createScaledBitmap(resource, roundSize, roundSize, false);
                        canvas.drawBitmap(resource, margin, margin, null);
                        // Message 1 is sent on both success and failure, so the poster continues
                        // even without an avatar.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        handler.sendEmptyMessage(1);
                    }
                });
    }

    /**
     * The line height is descent minus ascent; ascent is negative, so for example ascent -40 and
     * descent 10 give 50.
     */
    public float measureTextHeight(Paint paint){
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }

}
