package com.quanenix.play.ui.view.gif;

import android.content.res.Resources;

import pl.droidsonroids.gif.GifDrawable;

import java.io.IOException;

/**
 * An animated GIF emoticon read from a raw or drawable resource, to be placed in a span.
 */
public class RefreshGifDrawable extends GifDrawable {

    public RefreshGifDrawable(Resources res, int id) throws IOException {
        super(res, id);
    }
}
