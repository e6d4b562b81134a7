// Stand-in for Blurry.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Puts a blurred copy of a bitmap into an ImageView (box blur of radius 25 on a copy scaled down by 8, as
 * Blurry's defaults).
 */
public final class Blurry {
    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static final class Composer {
        private final Context context;

        private Composer(Context context) {
            this.context = context;
        }

        public ImageComposer from(Bitmap bitmap) {
            return new ImageComposer(context, bitmap);
        }
    }

    public static final class ImageComposer {
        private static final int RADIUS = 25;
        private static final int SAMPLING = 8;
        private final Context context;
        private final Bitmap bitmap;

        private ImageComposer(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        public void into(ImageView target) {
            if (bitmap == null) return;
            int w = Math.max(1, bitmap.getWidth() / SAMPLING);
            int h = Math.max(1, bitmap.getHeight() / SAMPLING);
            Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] px = new int[w * h];
            small.getPixels(px, 0, w, 0, 0, w, h);
            // The radius is divided by the sampling (25 / 8 = 3 pixels on the reduced copy),
            // whereas the library blurs the reduced bitmap with the full radius of 25 by
            // RenderScript or a stack blur, so this blur is lighter.
            int r = Math.max(1, RADIUS / SAMPLING);
            px = boxBlur(boxBlur(px, w, h, r, true), w, h, r, false);
            small.setPixels(px, 0, w, 0, 0, w, h);
            target.setImageDrawable(new BitmapDrawable(context.getResources(), small));
        }

        private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
            int[] out = new int[in.length];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, red = 0, g = 0, b = 0, n = 0;
                    for (int k = -r; k <= r; k++) {
                        int xx = horizontal ? x + k : x;
                        int yy = horizontal ? y : y + k;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = in[yy * w + xx];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            return out;
        }
    }
}
