package com.quanenix.play.games;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the native half of android-gif-drawable (libpl_droidsonroids_gif.so ships only
 * for Android ABIs): the library load is skipped and every GIF opens as a 1x1 picture of one frame
 * (the other native calls answer Robolectric's defaults).
 */
public class ShadowGif {

    @Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
    public static class Loader {
        @Implementation
        protected static void loadLibrary(Context context) {
        }
    }

    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    public static class Handle {
        @Implementation
        protected void __constructor__(AssetFileDescriptor afd) {
        }

        @Implementation
        protected static int getWidth(long ptr) {
            return 1;
        }

        @Implementation
        protected static int getHeight(long ptr) {
            return 1;
        }

        @Implementation
        protected static int getNumberOfFrames(long ptr) {
            return 1;
        }
    }
}
