// Stand-in for SpEditTool's GifTextUtil.
package com.sunhapper.spedittool.util;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets a TextView's text and keeps the animated drawables of its image spans (GIF emoticons) running by
 * redrawing the view on each frame.
 */
public final class GifTextUtil {
    /** Drawables hold their callback weakly; each TextView's callback is kept here while the view lives. */
    private static final Map<TextView, Drawable.Callback> CALLBACKS = new WeakHashMap<>();

    private GifTextUtil() {
    }

    public static void setText(final TextView textView, CharSequence text) {
        textView.setText(text);
        if (!(text instanceof Spanned)) return;
        Drawable.Callback callback = CALLBACKS.get(textView);
        if (callback == null) {
            callback = new Drawable.Callback() {
                @Override
                public void invalidateDrawable(Drawable who) {
                    textView.invalidate();
                }

                @Override
                public void scheduleDrawable(Drawable who, Runnable what, long when) {
                    textView.postDelayed(what, when - SystemClock.uptimeMillis());
                }

                @Override
                public void unscheduleDrawable(Drawable who, Runnable what) {
                    textView.removeCallbacks(what);
                }
            };
            CALLBACKS.put(textView, callback);
        }
        Spanned spanned = (Spanned) text;
        for (ImageSpan span : spanned.getSpans(0, spanned.length(), ImageSpan.class)) {
            Drawable drawable = span.getDrawable();
            if (drawable instanceof Animatable) {
                drawable.setCallback(callback);
                ((Animatable) drawable).start();
            }
        }
    }
}
