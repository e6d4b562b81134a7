/*
 * Plays a gift's full-screen SVGA animation. It decodes a cached file when one exists; otherwise
 * it builds a URL from a preference template, and the parser downloads through a custom OkHttp
 * fetcher on its own thread. That fetcher then requests the same URL again and writes the body to
 * the cache file for the next play. The loadingLocal and loadingFromUrl flags drop new requests
 * while a load of that kind is pending. playing is set at the start of playGift and cleared when
 * the animation finishes or parsing reports an error. Before starting, both paths tell the
 * position listener; the local path also hides a running GiftAnimalMiddleView.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sylera.ishow.R;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays a gift's SVGA animation. It prefers the cached file <external
 * storage>/solnotor/svga/<giftId>.svga and otherwise downloads the file and caches it.
 */
public class GiftSVGAView extends RelativeLayout {
    private Context context;
    private SVGAImageView svgaView;
    private boolean playing;
    /**
     * True from downloadAndPlay until the URL parse completes, fails or throws; while it is set,
     * gifts without a cached file are ignored.
     */
    private boolean loadingFromUrl;
    /**
     * True while a cached file is being decoded; playGift returns at once during that time.
     */
    private boolean loadingLocal;
    /**
     * Told, just before each animation starts, whether the gift plays at the self position.
     */
    private GiftPositionListener positionListener;

    public GiftSVGAView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GiftSVGAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        inflate(context, R.layout.view_gift_svga_solnotor, this);
        svgaView = (SVGAImageView) findViewById(R.id.svga_gift);
        // A minimum height of the screen height lets the animation area span the whole screen.
        int height = ScreenUtils.getScreenHeight(context);
        svgaView.setMinimumHeight(height);
    }


    /**
     * 播放礼物动画
     *
     * @param giftId 礼物ID
     * @param isSelfPosition 回调给位置监听
     */
    public void playGift(String giftId, final GiftAnimalMiddleView myGiftAnimalView, final boolean isSelfPosition) {
        //等本地svg加载完成再去使用网络的加载，如果没有本地资源再去下载网络上的svg资源
        if (loadingLocal) {
            // A request that arrives while a local decode is pending is dropped, not queued.
            return;
        }
        // This is set before loading and reset by the callback installed at the end of this
        // method or when parsing fails.
        playing = true;
        // For example, giftId "25" gives <external storage>/solnotor/svga/25.svga, the same path
        // saveSvgaFile writes.
        String fileName = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/solnotor/svga/" + giftId + ".svga";
        final File giftFile = new File(fileName);

        //判断是否存在动画svg资源
        if (giftFile.exists()&&giftFile.length()>0) {
            //如果本地有资源,由本地加载
            SVGAParser parser = new SVGAParser(context);
            try {
                loadingLocal = true;
                parser.decodeFromInputStream(new FileInputStream(fileName), "", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (svgaView.isAnimating()) {
                            svgaView.clearAnimation();
                        }
                        // Hides the middle gift animation so it does not overlap this one.
                        if (myGiftAnimalView.isPlaying()) {
                            myGiftAnimalView.hide();
                        }
                        if (positionListener != null) {
                            positionListener.onPositionChanged(isSelfPosition);
                        }
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaView.setImageDrawable(drawable);
                        svgaView.startAnimation();
                        loadingLocal = false;
                    }

                    @Override
                    public void onError() {
                        loadingLocal = false;
                        playing = false;
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
                // Clears the flag so later playGift calls are not blocked.
                loadingLocal = false;
            }
        } else {
            //sd卡中没用，由网络加载处理
            if (loadingFromUrl) {
                // While a download is pending, other uncached gifts are ignored.
                return;
            }
            downloadAndPlay(giftId, isSelfPosition);
        }
        //添加动画回调，重置播放状态
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                playing = false;
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }
        });
    }

    /**
     * 下载并播放动画
     *
     * @param giftId 礼物ID
     * @param isSelfPosition 回调给位置监听
     */
    private void downloadAndPlay(final String giftId, final boolean isSelfPosition) {
        loadingFromUrl = true;
        String url = buildGiftUrl(giftId);

        SVGAParser parser = new SVGAParser(context);
        // The custom downloader must be set before decodeFromURL, because the parser fetches
        // through it.
        setDataFetcher(parser, giftId);
        try {
            // An empty template makes new URL("") throw MalformedURLException; the catch below
            // then clears loadingFromUrl.
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (positionListener != null) {
                        positionListener.onPositionChanged(isSelfPosition);
                    }
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaView.setImageDrawable(drawable);
                    svgaView.startAnimation();
                    loadingFromUrl = false;
                }

                @Override
                public void onError() {
                    loadingFromUrl = false;
                    playing = false;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            loadingFromUrl = false;
        }
    }

    private String buildGiftUrl(String giftId) {
        String jsonData = PreferenceUtils.getStringWithDefault("wx_SVGA_URL", "");
        String svga = JsonUtils.getJsonField(jsonData, "svga");
        if (svga == null) {
            return "";
        }
        // Replaces the "[id]" placeholder in the "svga" template. For example, "anim/[id].svga"
        // with "25" becomes "anim/25.svga".
        return svga.replace("[id]", giftId);
    }

    /**
     * 获取网络请求数据,并保存到本地
     *
     * @param parser 动画解析器
     * @param giftId 礼物ID
     */
    private void setDataFetcher(SVGAParser parser, final String giftId) {
        parser.setFileDownloader(new SVGAParser.FileDownloader() {
            @Override
            public void resume(final URL url, final Function1<? super InputStream, Unit> success, final Function1<? super Exception, Unit> failure) {
                // Each download runs on its own new thread, and the parser's callbacks are invoked
                // from there.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OkHttpClient client = new OkHttpClient();
                        Request request = new Request.Builder()
                                .url(url)
                                .get()
                                .build();
                        try {
                            Response response = client.newCall(request).execute();
                            // A non-success status closes the body, reports failure to the parser
                            // and writes nothing to the cache.
                            if (!response.isSuccessful()) {
                                response.body().close();
                                failure.invoke(new IOException("Unexpected HTTP status " + response.code()));
                                return;
                            }
                            // The first response body goes to the parser for decoding.
                            success.invoke(response.body().byteStream());
                            //网络请求回来再保存
                            Response response1 = client.newCall(request).execute();
                            if (!response1.isSuccessful()) {
                                response1.body().close();
                                return;
                            }
                            InputStream inputStream = response1.body().byteStream();
                            saveSvgaFile(inputStream, giftId);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // failure is reported for an IOException from either request or an
                            // error status on the first.
                            // Other exceptions are not caught here.
                            failure.invoke(e);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * 保存下载的动画到本地文件
     *
     * @param stream 下载的数据流
     * @param giftId 礼物ID
     */
    private void saveSvgaFile(InputStream stream, String giftId) {
        String cache = Environment.getExternalStorageDirectory().getAbsolutePath() + "/solnotor/svga/";
        File cacheDir = new File(cache);//没有文件夹就创建
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/solnotor/svga/" + giftId + ".svga";
        File file = new File(filePath);

        FileOutputStream fos = null;
        // Copies through an 8 KB buffer.
        byte[] buf = new byte[1024 * 8];
        int len;
        if (file.exists()) {
            // The old file is deleted first, so the copy always writes a fresh file.
            file.delete();
        }
        try {
            fos = new FileOutputStream(file);
            while ((len = stream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the partial file, so the next play downloads it again instead of decoding a
            // truncated copy.
            file.delete();
        } finally {
            if (stream != null) {
                try {
                    // The downloaded stream is closed here in every case, after the copy.
                    stream.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stopAnimation() {
        // Called by GiftAnimalMiddleView.showGift before it starts its own animation.
        svgaView.stopAnimation(true);
    }

    // 接口回调给父布局监听礼物view位置
    public interface GiftPositionListener {
        void onPositionChanged(boolean isSelfPosition);
    }

    /**
     * Stores a single listener; a later call replaces it.
     */
    public void setGiftPositionListener(GiftPositionListener listener) {
        this.positionListener = listener;
    }

}
