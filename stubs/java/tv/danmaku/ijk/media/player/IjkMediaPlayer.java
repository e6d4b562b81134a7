// Stand-in for ijkplayer's IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * There is no decoder, so a prepared source plays nothing. prepareAsync connects to the source's address
 * and answers onPrepared on the main thread once it does; only an address of this machine (a loopback
 * IP, its port or 80) is tried, so a source elsewhere or with nothing listening never prepares. start
 * marks it playing and reports rendering start (onInfo 3); stop/reset/release end it. Invalid state
 * changes throw IllegalStateException as the player does. The other listeners are never called.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private OnPreparedListener onPrepared;
    private OnInfoListener onInfo;

    /**
     * Options are dropped here; the library hands them to its native player before preparing.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    /**
     * The holder is ignored, so nothing is drawn on it, where the library renders decoded video
     * into it.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (released || dataSource != null) throw new IllegalStateException("not idle");
        if (path == null || path.isEmpty()) throw new IOException("no data source");
        dataSource = path;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (released || dataSource == null) throw new IllegalStateException("no data source");
        final String source = dataSource;
        Thread open = new Thread(new Runnable() {
            @Override
            public void run() {
                if (!opens(source)) return;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released || !source.equals(dataSource)) return;
                        prepared = true;
                        if (onPrepared != null) onPrepared.onPrepared(IjkMediaPlayer.this);
                    }
                });
            }
        }, "ijk-open");
        open.setDaemon(true);
        open.start();
    }

    private static boolean opens(String source) {
        try {
            java.net.URI uri = new java.net.URI(source);
            if (uri.getHost() == null || !uri.getHost().matches("127(\\.\\d{1,3}){3}")) return false;
            try (java.net.Socket s = new java.net.Socket()) {
                s.connect(new java.net.InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 2000);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (!prepared) throw new IllegalStateException("not prepared");
        playing = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (playing && onInfo != null) onInfo.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public void stop() throws IllegalStateException {
        playing = false;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
    }

    @Override
    public void release() {
        reset();
        released = true;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }
}
