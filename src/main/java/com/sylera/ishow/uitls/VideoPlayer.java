/*
 * Plays a media URL with IjkMediaPlayer onto a TextureView and keeps the view sized to the video.
 * Setting the texture view registers this class for surface events, and each available texture is
 * wrapped in a Surface, after which the listener is told. play builds a fresh player, attaches any
 * existing surface, takes a screen-bright wake lock and prepares asynchronously. The player
 * callbacks then start playback, resize the view and forward events to the single listener, and
 * release tears the player down.
 */
package com.sylera.ishow.uitls;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.sylera.ishow.R;
import com.sylera.ishow.AppSession;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer implements TextureView.SurfaceTextureListener {

	private Activity activity; 
	private TextureView textureView;
	private IjkMediaPlayer player;
	/**
	 * Created once in the constructor and reused; play acquires it, and release or a failed play
	 * releases it.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Wraps the latest SurfaceTexture and outlives individual players, so each new player from
	 * play is handed the same surface.
	 */
	private Surface surface; 
	private VideoPlayerListener listener;
	
	/**
	 * Set by the size-changed callback; both are zero before it arrives, so getAspectRatio then
	 * returns NaN (0 / 0.0).
	 */
	private int videoWidth;
	private int videoHeight;
	private int videoSarNum;
	private int videoSarDen;

	private int targetWidth;
	private int targetHeight;

	private String dataSource;
	private int topMargin = 0;
	
	// 1: centred, 5: full width below the top bar, 6: fit inside the target area
	private int scaleMode = 1;

	public VideoPlayer(Activity activity) {
		this.activity = activity;
		PowerManager pManager = (PowerManager) AppSession.getInstance().getApplication().getSystemService(Context.POWER_SERVICE);
		wakeLock = pManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "cn");
	}

	public void setTextureView(TextureView textureView) {
		this.textureView = textureView;
		this.textureView.setSurfaceTextureListener(this);
	}

	private void createPlayer(){
		player = new IjkMediaPlayer();
		// Options are set on each new player before play calls setDataSource and prepareAsync, and
		// bindListeners wires the callbacks before any can fire.
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 80L);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
		player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 2000000L);
		bindListeners(player);
	}

	public void replay() {
		if (TextUtils.isEmpty(dataSource)) {
			return;
		}
		Log.d("=mmc=", "----replay--"+dataSource);
		// play releases the current player and builds a new one, so replay restarts from scratch
		// rather than resuming.
		play(dataSource);
	}

	public void applySurface() {
		if (surface != null && player != null) {
			player.setSurface(surface);
		}
	}

	public void play(String url){
		if (TextUtils.isEmpty(url)) {
			return;
		}
		dataSource = url;
		if (null != player) {
			release();
		}
		if (null == player) {
			createPlayer();
		}
		
		// Without a surface the player still prepares but has no output until applySurface is
		// called.
		if (null != surface) {
			player.setSurface(surface);
		}

		try {
			if (!wakeLock.isHeld()) {
				wakeLock.acquire();
			}
			// Playback starts in onPrepared once the async prepare finishes. Exceptions here are
			// reported to the listener as an unknown error.
			player.setDataSource(url);
			player.prepareAsync();
		} catch (Exception e) {
			// On failure the wake lock is dropped and the listener gets MEDIA_ERROR_UNKNOWN; the
			// new player is kept until the next play or release.
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
			if (null != listener) {
				listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN);
			}
		}
	}

	public void release(){
		if(null != player){
			player.setDisplay(null);
			if(player.isPlaying()){
				player.stop();
			}
			player.reset();
			player.release();
			player=null;
		}
		// Runs even when no player exists. The Surface is not released here and stays for the next
		// play.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	public boolean isPlaying() {
		return null != player && player.isPlaying();
	}

	public void setListener(VideoPlayerListener listener) {
		this.listener = listener;
	}

	public void setDisplayMode(int mode, int displayWidth, int displayHeight) {
		// Only stores the values; the view is resized at the next video size change, not now.
		this.targetWidth = displayWidth;
		this.targetHeight = displayHeight;
		this.scaleMode = mode;
	}

	private void updateLayout() {
		int layoutWidth = 0;
		int layoutHeight = 0;
		// Example: a 1280x720 video in a 1080x1920 target gives ratios 1.778 and 0.5625.
		double videoAspectRatio = videoWidth / (double) videoHeight;
		double viewAspectRatio = targetWidth / (double) targetHeight;
		topMargin = 0;
		switch (scaleMode) {
			case 1:
				// In that example the video is wider, so the view is 1080 wide and (int)(1080 /
				// 1.778) = 607 high. A narrower video stretches to fill the whole target.
				if (videoAspectRatio > viewAspectRatio) {
					layoutWidth = targetWidth;
					layoutHeight = (int) (targetWidth / videoAspectRatio);
				} else {
					layoutWidth = targetWidth;
					layoutHeight = targetHeight;
				}
				break;
			case 6:
				if (videoAspectRatio > viewAspectRatio) { 
					layoutWidth = targetWidth;
					layoutHeight = (int) (targetWidth / videoAspectRatio);
				} else if (videoAspectRatio < viewAspectRatio) { 
					layoutHeight = targetHeight;
					layoutWidth = (int) (targetHeight * videoAspectRatio);
				} else { 
					layoutWidth = targetWidth;
					layoutHeight = targetHeight;
				}
				break;
			case 5:
				// Any ratio mismatch keeps the full width and derives the height, which can exceed
				// the target: a 4:3 video in a 1080x600 target gives a height of 810.
				if(videoAspectRatio != viewAspectRatio){
					layoutWidth = targetWidth;
					layoutHeight = (int) (targetWidth / videoAspectRatio);
				}else{
					layoutWidth = targetWidth;
					layoutHeight = targetHeight;
				}
				// The top margin applies only when AppSession holds no overlay view; every other
				// mode leaves it at zero.
				if(AppSession.getInstance().getOverlayView() == null)
					topMargin = activity.getResources().getDimensionPixelOffset(R.dimen.dp_92);
				break;
			default:
				layoutWidth = 0;
				layoutHeight = 0;
				break;
		}

		// This cast requires the TextureView's parent to be a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
		params.width = layoutWidth;
		params.height = layoutHeight;
		params.topMargin = topMargin;
		// The rule is added to the view's own params and is not removed, so it stays in effect
		// after a later switch to another mode.
		if(scaleMode == 1)
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
		textureView.setLayoutParams(params);
		textureView.invalidate();
	}

	public double getAspectRatio() {
		return videoWidth / (double) videoHeight;
	}

	private void bindListeners(IMediaPlayer mediaPlayer) {
		mediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
				videoWidth = width;
				videoHeight = height;
				videoSarNum = sarNum;
				videoSarDen = sarDen;
				updateLayout();
			}
		});
		
		mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				try {
					// Playback starts here because play only prepares. Exceptions from start or
					// from the listener are printed and not passed on.
					if(null != mp && !mp.isPlaying()){
						mp.start();
					}
					if (null != listener) {
						listener.onPrepared();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer mp) {
				if (null != listener) {
					listener.onCompletion();
				}
			}
		});
		mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				if (null != listener) {
					listener.onError(what);
				}
				// Returning false marks the error as unhandled, after which the player also
				// reports completion. Listeners may therefore see onError followed by
				// onCompletion.
				return false;
			}
		});
		mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				if (null != listener) {
					listener.onInfo(what);
				}
				return false;
			}
		});
		mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(IMediaPlayer mp) {
				if (null != listener) {
					listener.onSeekComplete();
				}
			}
		});
		mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(IMediaPlayer mp, int percent) {
				if (null != listener) {
					listener.onBufferingUpdate(percent);
				}
			}
		});

	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// Frees the Surface from any earlier texture before wrapping the new one. Attaching it to
		// the player is left to the listener, for example through applySurface.
		if (null != this.surface) {
			this.surface.release();
		}
		this.surface = new Surface(surface);
		if (null != listener) {
			listener.onSurfaceReady();
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		
	}
	
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning false tells TextureView not to release the SurfaceTexture itself.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		
	}
	
	public interface VideoPlayerListener {
		void onSurfaceReady();
		void onPrepared();
		void onCompletion();
		void onError(int errorCode);
		void onInfo(int infoCode);
		void onSeekComplete();
		void onBufferingUpdate(int percent);
	}

}
