// Stand-in for SVGAPlayer's SVGAParser.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads .svga files from a stream or a URL (through the file downloader the caller sets; the default one
 * does nothing); a non-empty file completes with its SVGAVideoEntity, an empty or unreadable one calls
 * onError. Callbacks come on the main thread.
 */
public class SVGAParser {
    private final Handler main = new Handler(Looper.getMainLooper());
    private FileDownloader fileDownloader = new FileDownloader();

    public SVGAParser(Context context) {
    }

    public void setFileDownloader(FileDownloader fileDownloader) {
        this.fileDownloader = fileDownloader;
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, final ParseCompletion callback) {
        boolean loaded;
        try {
            // The stream is only checked for being non-empty in this stub, unlike SVGAPlayer,
            // which decodes the file's contents and reports onError when they cannot be parsed.
            loaded = inputStream.readAllBytes().length > 0;
            inputStream.close();
        } catch (IOException e) {
            loaded = false;
        }
        final SVGAVideoEntity entity = loaded ? new SVGAVideoEntity() : null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (entity != null) callback.onComplete(entity);
                else callback.onError();
            }
        });
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        fileDownloader.resume(url, new Function1<InputStream, Unit>() {
            @Override
            public Unit invoke(InputStream inputStream) {
                decodeFromInputStream(inputStream, url.toString(), callback);
                return Unit.INSTANCE;
            }
        }, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /**
     * The default resume does nothing in this stub, so decodeFromURL never calls back unless a
     * downloader is set, unlike SVGAPlayer, whose default downloader fetches the URL and then
     * completes or fails.
     */
    public static class FileDownloader {
        public void resume(URL url, Function1<? super InputStream, Unit> complete,
                           Function1<? super Exception, Unit> failure) {
        }
    }
}
