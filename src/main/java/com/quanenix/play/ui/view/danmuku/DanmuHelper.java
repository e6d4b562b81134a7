/*
 * Keeps a static registry of danmu containers, held through weak references, and sends each
 * operation to every container still alive. add registers a container. The addDanmu overloads
 * build a separate DanMuModel for each container and add it. addDanmuDelay repeats that after a
 * delay. The release methods release containers and drop them from the registry. The two
 * createDanmu builders set up two styles, a text-only one and one with a round avatar.
 */
package com.quanenix.play.ui.view.danmuku;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.ui.view.danmuku.model.DanMuModel;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.ui.view.danmuku.view.IDanMuParent;
import com.quanenix.play.utils.CircleCropTransformation;
import com.quanenix.play.utils.MainThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DanmuHelper {
    /**
     * A null container is ignored. Duplicates are not checked, so a container registered twice
     * gets every danmu twice.
     */
    public static void add(IDanMuParent dsqDanMuView) {
        if (dsqDanMuView == null) {
            return;
        }
        mDanMuParents.add(new WeakReference<IDanMuParent>(dsqDanMuView));
    }

    /**
     * The list is cleared after the loop, which also drops entries whose containers were already
     * collected.
     */
    public static void release() {
        for (final WeakReference<IDanMuParent> danMuViewWeakReference : mDanMuParents) {
            IDanMuParent danMuView = danMuViewWeakReference.get();
            if (null != danMuView) {
                danMuView.release();
            }
        }
        mDanMuParents.clear();
    }

    /**
     * Matches by identity and handles only the first matching entry. The break right after the
     * removal ends the for-each loop, so it never steps over the changed list.
     */
    public static void release(IDanMuParent dsqDanMuView) {
        for (final WeakReference<IDanMuParent> danMuViewWeakReference : mDanMuParents) {
            IDanMuParent danMuView = danMuViewWeakReference.get();
            if (null != danMuView && danMuView == dsqDanMuView) {
                danMuView.release();
                danMuView.clear(); // 清理已经显示的danmu
                mDanMuParents.remove(danMuViewWeakReference);
                break;
            }
        }
    }

    /**
     * A new model is built for each container, so no two containers share an instance. Collected
     * entries are skipped but stay in the list.
     */
    public static void addDanmu(final Context context, final String text, final String userImg) {
        for (final WeakReference<IDanMuParent> danMuViewWeakReference : mDanMuParents) {
            IDanMuParent danMuView = danMuViewWeakReference.get();
            if (null != danMuView) {
                danMuView.add(createDanmu(context, text, userImg));
            }
        }
    }

    public static void addDanmu(final Context context, final String text) {
        for (final WeakReference<IDanMuParent> danMuViewWeakReference : mDanMuParents) {
            IDanMuParent danMuView = danMuViewWeakReference.get();
            if (null != danMuView) {
                danMuView.add(createDanmu(context, text));
            }
        }
    }

    /**
     * The registry is read when the runnable runs, not when it is posted, so containers added or
     * released during the delay count then.
     */
    public static void addDanmuDelay(final Context context, final String text,
                                     final String userImg, long delayMillis) {
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                addDanmu(context, text, userImg);
            }
        }, delayMillis);
    }

    /**
     * The text is parsed as HTML here. Right padding and background margin are half the 31dp
     * margin by integer division: if the margin comes out as 93 px, both become 46.
     */
    private static DanMuModel createDanmu(Context context, String text) {
        DanMuModel danMuView = new DanMuModel();
        danMuView.setDisplayType(1);
        danMuView.setPriority(50);
        int marginLeft = DimensionUtil.dpToPx(context, 31);
        danMuView.marginLeft = marginLeft;
        danMuView.textSize = DimensionUtil.spToPx(context, 15);
        danMuView.textBackgroundPaddingTop = danMuView.textBackgroundPaddingBottom =
                DimensionUtil.spToPx(context, 3);
        danMuView.textBackgroundPaddingRight = danMuView.textBackgroundMarginLeft = marginLeft / 2;
        danMuView.setSpeed(25);
        danMuView.textColor = ContextCompat.getColor(context, R.color.color_white);
        danMuView.text = Html.fromHtml(text);
        danMuView.avatarStrokes = false;
        danMuView.textBackground = ContextCompat.getDrawable(context, R.drawable.dsq_danmu_bg);
        return danMuView;
    }

    /**
     * The model is returned before the avatar arrives. The avatar stays null until Glide's
     * callback sets it, and it is only set if the load succeeds.
     */
    private static DanMuModel createDanmu(Context context, String text, final String userImg) {
        final DanMuModel danMuView = new DanMuModel();
        danMuView.setDisplayType(1);
        danMuView.setPriority(50);
        danMuView.marginLeft = DimensionUtil.dpToPx(context, 30);
        danMuView.textSize = DimensionUtil.spToPx(context, 16);
        danMuView.textColor = ContextCompat.getColor(context, R.color.color_white);
        danMuView.textMarginLeft = DimensionUtil.dpToPx(context, 5);
        danMuView.text = text;
        int avatarSize = DimensionUtil.dpToPx(context, 31);
        danMuView.avatarHeight = avatarSize;
        danMuView.avatarWidth = avatarSize;
        danMuView.avatarStrokes = false;
        danMuView.textBackground = ContextCompat.getDrawable(context, R.drawable.shape_danmu_bg);
        danMuView.textBackgroundMarginLeft = avatarSize / 2;
        danMuView.textBackgroundPaddingTop = danMuView.textBackgroundPaddingBottom =
                DimensionUtil.spToPx(context, 5);
        danMuView.textBackgroundPaddingRight = avatarSize / 2;
        // Loading through the application instance ties the request to the app's lifecycle rather
        // than to the passed context. The bitmap is resized to avatarSize square and
        // circle-cropped.
        Glide.with(QuaneNixApplication.getInstance())
                .load(userImg).asBitmap().override(avatarSize, avatarSize).transform(new BitmapTransformation[]{new CircleCropTransformation(QuaneNixApplication.getInstance())})
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<?
                            super Bitmap> glideAnimation) {
                        if (null != danMuView) {
                            danMuView.avatar = resource;
                        }
                    }
                });
        return danMuView;
    }

    /**
     * Package-private and shared by every method here. Weak references let containers be collected
     * without release. Cleared entries stay until a release method removes them.
     */
    static final List<WeakReference<IDanMuParent>> mDanMuParents = new ArrayList<WeakReference<IDanMuParent>>();
}
