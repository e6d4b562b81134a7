/*
 * Builds an invite share image: a screen-sized background with an invite-code badge centred on it,
 * saved through FileUtils.saveBitmap. The constructor decodes and scales both bitmaps and binds a
 * canvas to each. createShareImage draws the label and user id onto the badge, then loads the
 * circle-cropped avatar with Glide. Whether that load succeeds or fails, message 1 reaches the
 * handler, which stamps the badge onto the background and saves it. A static key built from user
 * id and head URL skips rebuilding while the saved file exists for the same user.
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
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;

import java.io.File;

public class InviteShareImage {
    /**
     * Static, so it is shared across instances. It is overwritten with saveBitmap's result on each
     * composition and can therefore become empty after a failed save.
     */
    public static String shareImagePath = FileUtils.ROOT_PATH + "/wanzi/_head/aq_share_image.png";
    /**
     * Set only after a successful save, so a failed save leaves the old key and forces a rebuild
     * next time.
     */
    private static String shareImageUserKey;

    private String            userKey;

    private Activity          activity;
    private Bitmap            baseBitmap;
    private Paint             labelPaint;
    private Paint             idPaint;
    private Canvas            baseCanvas;
    private Canvas            overlayCanvas;
    private Bitmap            overlayBitmap;
    /**
     * Created without a Looper, so the handler runs on the thread that constructed this object.
     */
    private Handler           handler    = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what == 1){
                // This centres the badge on the background. For example, a 1080 px wide background
                // and a 504 px wide badge place its left edge at (1080 - 504) / 2 = 288.
                baseCanvas.drawBitmap(overlayBitmap, (baseCanvas.getWidth() - overlayCanvas.getWidth()) / 2, (baseCanvas.getHeight() - overlayCanvas.getHeight()) / 2, null);
                shareImagePath = FileUtils.saveBitmap("aq_share_image", baseBitmap);
                if(TextUtils.isEmpty(shareImagePath)){
                    ToastUtils.showToast("图片保存失败，请检查SD卡");
                    return;
                }
                shareImageUserKey = userKey;
            }
        }
    };

    public InviteShareImage(Activity activity){
        this.labelPaint = new Paint();
        this.idPaint    = new Paint();
        this.activity   = activity;

        baseBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.fenxiangye);
        // Scaled to the screen size, so the saved image matches the screen in pixels.
        baseBitmap = Bitmap.createScaledBitmap(baseBitmap, ScreenUtils.screenWidth, ScreenUtils.screenHeight, false);
        int height = DimensionUtil.dpToPx(this.activity, 70);
        int width  = DimensionUtil.dpToPx(this.activity, 168);
        overlayBitmap = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.yaoqingma);
        overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, width, height, false);
        baseCanvas = new Canvas();
        baseCanvas.setBitmap(baseBitmap);
        overlayCanvas = new Canvas();
        overlayCanvas.setBitmap(overlayBitmap);
    }

    public void createShareImage(){
        UserModel currentUser = QuaneNixApplication.getInstance().getUserModel();
        // The key changes when either the id or the head URL changes, for example "1234|" followed
        // by the head URL.
        userKey = currentUser.getId() + "|" + currentUser.getHead();
        // Rebuilding is skipped only when the path is non-empty, the file exists and the key
        // matches.
        if(!TextUtils.isEmpty(shareImagePath) && new File(shareImagePath).exists() && userKey.equals(shareImageUserKey))
            return;

        final int margin      = DimensionUtil.dpToPx(activity, 3);
        // The avatar fills the badge height minus six margins: 70 dp - 18 dp = 52 dp, or about 156
        // px at density 3.
        final int roundSize   = overlayBitmap.getHeight() - margin * 6;
        int textSize    = DimensionUtil.spToPx(activity, 12);
        Paint.FontMetrics fontMetrics;
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setAntiAlias(true);
        labelPaint.setDither(true);
        textSize = DimensionUtil.spToPx(activity, 23);
        idPaint.setTextSize(textSize);
        idPaint.setColor(Color.WHITE);
        idPaint.setAntiAlias(true);
        idPaint.setDither(true);
        labelPaint.setFakeBoldText(true);
        final UserModel userModel = QuaneNixApplication.getInstance().getUserModel();
        // Text starts right of the avatar area (four margins plus roundSize), with the label
        // baseline eight margins from the top.
        overlayCanvas.drawText("我的邀请码", margin * 4 + roundSize, margin * 8, labelPaint);

        fontMetrics = labelPaint.getFontMetrics();
        // The id baseline sits fourteen margins down plus the label paint's line height (descent
        // minus ascent).
        overlayCanvas.drawText(String.valueOf(userModel.getId()), margin * 4 + roundSize, margin * 14 + fontMetrics.descent - fontMetrics.ascent, idPaint);

        Glide.with(activity).load(userModel.getHead()).asBitmap().override(roundSize, roundSize)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(QuaneNixApplication.getInstance())})
                .into(new com.bumptech.glide.request.target.SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.animation.GlideAnimation glideAnimation) {
                        onBitmapReady((Bitmap) resource, glideAnimation);
                    }

                    public void onBitmapReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        // Forces an exact roundSize square before drawing it one margin in from
                        // the badge's top-left corner.
                        resource = Bitmap.createScaledBitmap(resource, roundSize, roundSize, false);
                        overlayCanvas.drawBitmap(resource, margin, margin, null);
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A failed avatar load still sends message 1, so the image is saved
                        // without the avatar.
                        handler.sendEmptyMessage(1);
                    }
                });
    }
}
