/*
 * Picks and opens a hardware camera by facing direction. The find methods scan every camera's
 * CameraInfo and return the index of the first camera whose facing matches, or -1 if none does.
 * openCamera falls back to the default camera when no camera has the requested facing.
 */
package com.sylera.ishow.view.camera;

import android.hardware.Camera;

public class CameraHelper {
	private static Camera instance;

	/**
	 * Returns the stored instance when one is set; otherwise it opens a camera for this call while
	 * holding the class lock, so concurrent callers cannot open at the same moment.
	 */
	public static Camera getCamera(boolean isFontCamera) {
		synchronized (CameraHelper.class) {
			if (instance == null) {
				return openCamera(isFontCamera);
			}
			return instance;
		}
	}

	private static Camera openCamera(boolean isFontCamera) {
		int cameraId;
		if (isFontCamera) {
			cameraId = findFrontCameraId();
		} else {
			cameraId = findBackCameraId();
		}
		if (cameraId != -1) {
			return Camera.open(cameraId);
		} else {
			return Camera.open();
		}
	}

	private static int findCameraId(int facing) {
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 获取前置摄像头ID
	 */
	public static int findFrontCameraId() {
		return findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	/**
	 * 有前置摄像头返回true
	 */
	public static boolean hasFrontCamera() {
		return findFrontCameraId() != -1;
	}

	/**
	 * 获取后置摄像头ID
	 */
	public static int findBackCameraId() {
		return findCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

}
