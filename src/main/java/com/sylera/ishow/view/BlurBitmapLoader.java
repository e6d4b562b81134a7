package com.sylera.ishow.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture and returns a blurred copy: shrunk by the given factor and scaled back with
 * filtering. Runs the download on the calling thread; null when the picture can't be had.
 */
public class BlurBitmapLoader {

    public static Bitmap loadBlurredBitmap(String url, int factor) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = conn.getInputStream();
            Bitmap source = BitmapFactory.decodeStream(in);
            in.close();
            if (source == null) return null;
            int f = Math.max(1, factor);
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / f), Math.max(1, source.getHeight() / f), true);
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
