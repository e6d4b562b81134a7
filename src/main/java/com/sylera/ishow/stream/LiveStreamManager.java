/*
 * Static facade over the native live interface and skin filter. init must run first, because every
 * other call does nothing or returns false while those objects are null. configureCamera sets up
 * the filter and the 360x640 output. pushVideoFrame filters each camera frame and writes it, and
 * writeAudio forwards captured audio. The started flag gates video frames: start sets it and stop
 * clears it.
 */
package com.sylera.ishow.stream;

import com.sylera.ishow.model.CameraParams;
import com.sylera.ishow.model.PublishParams;
import com.solnotor.live.interfaces.ISkinFilter;
import com.solnotor.live.interfaces.IjkLiveInterface;

import java.nio.ByteBuffer;

public class LiveStreamManager {

	/**
	 * Set by init and start and cleared by stop; pushVideoFrame rejects frames while it is false.
	 */
	public static boolean started = false;

	private static IjkLiveInterface liveInterface;

	private static ISkinFilter skinFilter;

	public static void init() {
		// The lock makes the null checks and creation atomic, so concurrent init calls create each
		// object only once.
		synchronized (LiveStreamManager.class) {
			started = true;
			if (liveInterface == null) {
				liveInterface = new IjkLiveInterface();
			}
			if (skinFilter == null) {
				skinFilter = new ISkinFilter();
			}
		}
	}

	public static void setLiveErrorListener(IjkLiveInterface.OnLiveErrorListener liveErrorListener) {
		if (liveInterface != null) {
			liveInterface.setLiveErrorListener(liveErrorListener);
		}
	}

	public static void setLiveInfoListener(IjkLiveInterface.OnLiveInfoListener liveInfoListener) {
		if (liveInterface != null) {
			liveInterface.setLiveInfoListener(liveInfoListener);
		}
	}

	public static boolean isReady(PublishParams mPublishParams) {
		return (liveInterface != null);
	}

	public static boolean isSupported() {

		return true;
	}

	public static boolean configureCamera(CameraParams mCameraParams) {

		if (null != liveInterface && null != skinFilter) {
			// The front flag is passed as 1 or 0, and the filter output is fixed at 360 wide by
			// 640 high whatever the preview size.
			skinFilter.initialize(mCameraParams.previewWidth, mCameraParams.previewHeight, mCameraParams.degree,
					(mCameraParams.isfront ? 1 : 0), 360, 640);
			skinFilter.setSmoothLevel(8);
			skinFilter.setWhiteLevel(5);

			// Must match the filter's 360x640 output so the encoder receives frames of the size it
			// expects.
			liveInterface.setVideoOption(360, 640);
			return true;
		}
		return false;
	}

	public static void setUri(String uri) {
		if (null != liveInterface) {
			liveInterface.setURI(uri);
		}
	}

	/**
	 * outBuf receives the filtered frame; it is always filtered, but it is written to the stream
	 * only when drop is true.
	 */
	public static boolean pushVideoFrame(byte[] buf, ByteBuffer outBuf, boolean frontCamera, boolean drop) {
		if (!started) {
			return false;
		}

		if (null != liveInterface && null != skinFilter) {
			skinFilter.filter(buf, outBuf, frontCamera);
			if (drop) {
				liveInterface.writeVideo(outBuf);
			}
			return true;
		}
		return false;
	}

	public static void writeAudio(ByteBuffer audioBuffer) {
		if (null != liveInterface)
			liveInterface.writeAudio(audioBuffer);
	}

	public static void setVolume(double volumeIn) {
		if (null != liveInterface) {
			// Any value of 1 or more enables audio and anything lower disables it, so 0.5 turns
			// audio off.
			liveInterface.enableAudio(volumeIn >= 1);
		}
	}

	public static boolean start() {

		if (null != liveInterface) {
			// The flag is set before the native start, so it stays true even when start returns a
			// negative result and this method returns false.
			started = true;
			return liveInterface.start() >= 0;
		}

		return false;
	}

	public static void stop() {
		// Clearing the flag first makes pushVideoFrame reject frames even if liveInterface is
		// null.
		started = false;
		if (null != liveInterface)
			liveInterface.stop();
	}
}
