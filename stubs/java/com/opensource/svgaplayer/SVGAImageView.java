// Stand-in for SVGAPlayer's SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that "plays" its SVGADrawable once (one second, no frames drawn), reporting onStep and
 * onFinished; stopping early reports onPause.
 */
public class SVGAImageView extends ImageView {
    /**
     * Every play lasts this fixed second in this stub, unlike SVGAPlayer, where the length comes
     * from the loaded entity's frame count and frame rate.
     */
    private static final long PLAY_MILLIS = 1000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private boolean animating;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (callback != null) {
                callback.onStep(1, 1.0);
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        main.removeCallbacks(finish);
        animating = true;
        if (callback != null) callback.onStep(0, 0.0);
        main.postDelayed(finish, PLAY_MILLIS);
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        main.removeCallbacks(finish);
        if (animating && callback != null) callback.onPause();
        animating = false;
        if (clear) setImageDrawable(null);
    }
}
