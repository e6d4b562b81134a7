/*
 * A live-streaming view that stacks a camera preview under a GL surface and sends every frame
 * through LiveStreamManager. When the preview starts, the callback builds CameraParams and
 * configures the stream manager. On each frame, the callback pushes the raw data through the
 * manager into the shared frameBuffer and hands that buffer to the renderer for display.
 * startPublish configures the camera if that has not happened, starts the stream and only then
 * starts audio capture. stopPublish reverses these steps and clears the flags. Stream errors and
 * info messages are posted to the UI thread as a blocking dialog or a toast.
 */
package com.sylera.ishow.view.camera;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.sylera.ishow.stream.AudioCaptureThread;
import com.sylera.ishow.stream.LiveStreamManager;
import com.sylera.ishow.model.CameraParams;
import com.sylera.ishow.model.PublishParams;
import com.sylera.ishow.view.CommonDialog2.ButtonClickListener;
import com.sylera.ishow.view.CommonDialog2;
import com.sylera.ishow.view.gles.GlRenderer;
import com.solnotor.live.interfaces.IjkLiveInterface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LiveCameraView extends FrameLayout {
	private CameraPreview cameraPreview;
	private GLSurfaceView glSurfaceView;
	private GlRenderer renderer;
	private AudioCaptureThread audioThread;
	/**
	 * The initial camera is the front one when the device has one, otherwise the back one;
	 * switchCamera flips this flag.
	 */
	private boolean useFrontCamera = CameraHelper.hasFrontCamera();
	private CameraParams cameraParams;
	private PublishParams publishParams;
	private Activity activity;
	private boolean initialized = false;
	private boolean cameraReady = false;
	private boolean liveStarted = false;
	private boolean filterEnabled = true;
	private boolean audioEnabled = true;

	/**
	 * Sized for one 360x640 YUV 4:2:0 frame: 360*640 luma bytes plus half that again for chroma,
	 * 345600 bytes. This matches the 360x640 size given to the renderer.
	 */
	private ByteBuffer frameBuffer = ByteBuffer.allocateDirect(360 * 640 * 3 / 2).order(ByteOrder.nativeOrder());

	public LiveCameraView(Activity activity) {
		super(activity);
		this.activity = activity;
		// Listeners are registered first. The preview is then inserted at child index 0 and the GL
		// view is appended after it, so the GL view is drawn above the preview.
		setupLiveListeners();
		setupCameraPreview(activity);
		setupGlView(activity);
	}

	private void setupLiveListeners() {
		LiveStreamManager.init();
		LiveStreamManager.setLiveErrorListener(new IjkLiveInterface.OnLiveErrorListener() {

			@Override
			public void onLiveError(final String message) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// No dialog is shown once the activity is finishing. Confirming the
						// non-cancelable dialog finishes the activity, so any stream error ends
						// the screen.
						if (activity.isFinishing()) {
							return;
						}

						new CommonDialog2.Builder(activity).setCancelable(false).setTitle(message)
								.setShowCancel(false).setConfirm("确定", new ButtonClickListener() {

									@Override
									public void onClick(View view, Dialog dialog) {
										activity.finish();
									}
								}).create().show();
						}
					});
				}
			});
		
		LiveStreamManager.setLiveInfoListener(new IjkLiveInterface.OnLiveInfoListener() {

			@Override
			public void onLiveInfo(final String message) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
					}
				});
			}
		});
	}

	/**
	 * Only starts and stops the preview's focus monitor; the camera preview itself runs as long as
	 * the CameraPreview child exists.
	 */
	public void startPreview() {
		if (cameraPreview != null) {
			cameraPreview.startFocusMonitor();
		}
	}

	public void stopPreview() {
		if (cameraPreview != null) {
			cameraPreview.stopFocusMonitor();
		}
	}

	private void setupCameraPreview(Activity activity) {
		// The old preview is removed so that a camera switch replaces the preview rather than
		// stacking a second one. The new preview goes back to index 0, under the GL view.
		if (cameraPreview != null) {
			removeView(cameraPreview);
			cameraPreview = null;
		}
		cameraPreview = new CameraPreview(activity, useFrontCamera, CameraPreview.LayoutMode.NoBlank, previewCallback);
		addView(cameraPreview, 0);
	}

	private void setupGlView(Activity activity) {
		glSurfaceView = new GLSurfaceView(activity);
		renderer = new GlRenderer(activity, glSurfaceView);
		addView(glSurfaceView);
	}

	/**
	 * Returns false when params is null or the manager reports it is not ready. cameraParams stays
	 * null until onPreviewStarted has run, so publishing before the preview starts fails at
	 * initCamera. The audio thread is created only after the stream has started.
	 */
	public boolean startPublish(PublishParams params) {
		if (params == null) {
			return false;
		}
		this.publishParams = params;
		boolean bReady = LiveStreamManager.isReady(publishParams);
		if (!bReady) {
			return false;
		}
		LiveStreamManager.isSupported();
		LiveStreamManager.setUri(publishParams.url);
		if (!cameraReady) {
			cameraReady = this.initCamera(cameraParams);
		}
		if (cameraReady) {
			// liveStarted also gates whether onFrame's push is treated as live, because it is
			// passed to every pushVideoFrame call.
			liveStarted = LiveStreamManager.start();
		}
		if (liveStarted) {
			audioThread = new AudioCaptureThread(MediaRecorder.AudioSource.MIC);
			audioThread.setAudioEnabled(audioEnabled);
			audioThread.start();
		}
		return liveStarted;
	}

	public void switchCamera() {
		useFrontCamera = !useFrontCamera;
		// The flag flips at once, and the rebuild is posted to the view's queue, so the new
		// preview runs on the UI thread and opens the other facing.
		LiveCameraView.this.post(new Runnable() {
			@Override
			public void run() {
				setupCameraPreview(activity);
			}
		});
	}

	public void setFliter(boolean isEnabled) {
		this.filterEnabled = isEnabled;
	}

	public void setAudioEnable(boolean enabled) {
		// The value is stored for audio threads created later and is also applied to the thread
		// that is currently running, if any.
		this.audioEnabled = enabled;
		if (audioThread != null) {
			audioThread.setAudioEnabled(enabled);
		}
	}

	private CameraPreview.PreviewListener previewCallback = new CameraPreview.PreviewListener() {
		// 推流逻辑
		@Override
		public void onPreviewStarted(Camera camera) {
			// 读取预览参数，设置camera参数
			Camera.Parameters parameters = camera.getParameters();
			int ppreviewHeight = parameters.getPreviewSize().height;
			int previewWidth = parameters.getPreviewSize().width;
			int[] fpsRange = new int[2];
			parameters.getPreviewFpsRange(fpsRange);
			cameraParams = new CameraParams();
			cameraParams.previewHeight = ppreviewHeight;
			cameraParams.previewWidth = previewWidth;
			// The Camera API reports the fps range scaled by 1000, so a maximum of 30000 becomes
			// 30.
			cameraParams.fps = fpsRange[1] / 1000;
			cameraParams.degree = cameraPreview.sensorOrientation;
			cameraParams.isfront = useFrontCamera;

			// The renderer gets 1 for the front camera and 0 for the back camera, plus the fixed
			// 360x640 size that frameBuffer was allocated for.
			renderer.setCameraConfig(useFrontCamera ? 1 : 0, 360, 640);

			// Runs on every preview start, including after switchCamera, so the stream is
			// reconfigured for the new camera's size and orientation.
			cameraReady = LiveCameraView.this.initCamera(cameraParams);
		}

		// 对数据加工，然后推流
		@Override
		public void onFrame(byte[] data, Camera camera) {
			// Runs for every preview frame, whether or not publishing. The processed result
			// written into frameBuffer is then drawn by the renderer.
			LiveStreamManager.pushVideoFrame(data, frameBuffer, filterEnabled, liveStarted);
			renderer.updateFrame(frameBuffer);
		}
	};

	private boolean initCamera(CameraParams params) {
		if (params == null) {
			return false;
		}
		// The outcome of configureCamera becomes cameraReady in both callers.
		return LiveStreamManager.configureCamera(params);
	}

	public void resume() {
		if (glSurfaceView != null) {
			glSurfaceView.onResume();
		}
	}

	public void pause() {
		if (glSurfaceView != null) {
			glSurfaceView.onPause();
		}
	}

	public void stopPublish() {
		// setRecording(false) asks the audio thread to end, and join then blocks the calling
		// thread until it does. Clearing cameraReady makes the next startPublish configure the
		// camera again.
		LiveStreamManager.stop();
		if (audioThread != null) {
			audioThread.setRecording(false);
			try {
				audioThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		cameraReady = false;
		liveStarted = false;
	}
}
