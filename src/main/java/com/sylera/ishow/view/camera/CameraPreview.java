/*
 * A SurfaceView that opens a camera when its surface exists, chooses a preview size close to
 * 360×640, rotates the preview to match the display and forwards every preview frame to a
 * PreviewListener. The SurfaceHolder callbacks drive the lifecycle: surfaceCreated opens the
 * camera and schedules a centre focus for the back camera, surfaceChanged restarts the preview
 * with the chosen size and focuses once, and surfaceDestroyed releases the camera. Focus requests
 * go through FocusManager's focusing flag, so a request that arrives while a focus run is in
 * progress is dropped, and the flag clears 1 s after each result. Movement reported by
 * FocusManager also triggers a centre focus. If the camera cannot be opened, a dialog that cannot
 * be cancelled finishes the activity.
 */
package com.sylera.ishow.view.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.sylera.ishow.view.CommonDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要是显示摄像头的预览画面
 */
public class CameraPreview extends SurfaceView implements Camera.PreviewCallback, SurfaceHolder.Callback {


    protected Activity activity;
    protected Camera camera;
    protected List<Size> supportedPreviewSizes;
    protected Size previewSize;
    protected boolean focusLocked;
    private SurfaceHolder surfaceHolder;
    private boolean frontCamera;
    private LayoutMode layoutMode;
    private static boolean autoFocusEnabled = true;
    private int surfaceChangeCount = 0;
    private int previewState = -1;
    PreviewListener previewListener = null;
    private int cameraId;
    /**
     * This is set in configureCamera from CameraInfo.orientation, so it holds the sensor's
     * mounting angle only after the preview has been configured at least once.
     */
    public int sensorOrientation;
    private SensorManager sensorManager;
    private FocusManager focusManager;

    /**
     * This delegates to FocusManager, whose movement callback the constructor wires to focusAt at
     * the centre point.
     */
    public void startFocusMonitor() {
        focusManager.start();
    }

    public void stopFocusMonitor() {
        focusManager.stop();
    }

    public interface PreviewListener {
        void onPreviewStarted(Camera camera);

        void onFrame(byte[] data, Camera camera);
    }

    public enum LayoutMode {
        FitToParent,
        NoBlank
    }

    /**
     * The target is given in portrait terms; getOptimalPreviewSize swaps the two values in
     * portrait because camera preview sizes are listed landscape.
     */
    private final int targetWidth = 360;
    private final int targetHeight = 640;

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        try {
            if (camera == null) {
                // The camera is opened only while the field is null, so after releaseCamera a new
                // surface reopens it. The supported sizes are read at that point and later shrink
                // as failing sizes are removed.
                camera = CameraHelper.getCamera(frontCamera);
                final Camera.Parameters cameraParameters = camera.getParameters();
                supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
            }
            // The holder must be bound before restartPreview calls startPreview; if this throws,
            // the catch shows the disabled-camera dialog.
            camera.setPreviewDisplay(holder);

            if (!frontCamera) {

                // Only the back camera gets this initial focus, which runs 800 ms later on the
                // handler's looper.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("=mmc=", "----surface created--");
                        // focus areas use -1000..1000 camera coordinates, whose centre is (0, 0)
                        Point pt = new Point(0, 0);
                        focusAt(pt);
                    }
                }, 800);

            }
        } catch (final Exception e) {
            // the camera could not be opened, e.g. it is disabled in the system settings
            showCameraDisabledDialog();
        }

    }

    /**
     * A handler on the looper of the thread that creates the view; it is used only to post delayed
     * runnables.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void focusAt(Point param) {
        focusAt(param, false);
    }

    /**
     * When delay is true the request waits 300 ms. The runnable checks FocusManager when it runs,
     * so a request that lands during a focus run is discarded, not queued. The flag is set only if
     * a focus actually started.
     */
    public void focusAt(final Point pt, boolean delay) {
        final long delayMills = delay ? 300 : 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (focusManager.isFocusing()) {
                    // a focus run is already in progress
                } else if (focusWithCallback(pt, autoFocusCallback)) {
                    focusManager.markFocusing();
                }

            }
        }, delayMills);

    }

    /**
     * This returns true only when autoFocus has started. On API 14 and later, if the device
     * supports focus areas, it focuses on a 600×600 square around the point, clamped to the
     * -1000..1000 camera range. For example, (0, 0) gives (-300, -300, 300, 300), and (900, -900)
     * gives (600, -1000, 1000, -600). Without focus-area support it falls back to plain autoFocus.
     */
    protected boolean focusWithCallback(final Point point, final AutoFocusCallback autoFocusCallback) {
        if (camera == null) return false;

        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return autoFocus(autoFocusCallback);
            }

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            int left = point.x - 300;
            int top = point.y - 300;
            int right = point.x + 300;
            int bottom = point.y + 300;
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            parameters.setFocusAreas(areas);

            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                // If the focus area is rejected, false is returned without trying plain autoFocus,
                // so focusAt leaves the focusing flag clear.
                return false;
            }

        }
        return autoFocus(autoFocusCallback);
    }

    /**
     * Exceptions from autoFocus, for example when no preview is running, become false, so the
     * caller does not mark a focus as in progress.
     */
    private boolean autoFocus(AutoFocusCallback autoFocusCallback) {
        try {
            camera.autoFocus(autoFocusCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On success the focus is cancelled to release the lock. Success or not, FocusManager's flag
     * clears 1 s later, and only then can focusAt start another run.
     */
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                CameraPreview.this.camera.cancelAutoFocus();
            }
            // delay for getting next focus
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusManager.resetFocusing();
                }
            }, 1000);

        }
    };
    private Thread autoFocusLoop = new Thread(new Runnable() {
        @Override
        public void run() {
            while (camera != null) {
                refreshFocus();
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * Each instance runs refreshFocus once; because refreshFocus is synchronized, threads started
     * close together focus one after another.
     */
    private class RefocusThread extends Thread {
        @Override
        public void run() {
            refreshFocus();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike autoFocusCallback, this one does not touch FocusManager, so refocus runs started from
     * here never block or clear focusAt requests.
     */
    private AutoFocusCallback continuousFocusCallback = new AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success && CameraPreview.this.camera != null) {
                CameraPreview.this.camera.cancelAutoFocus();
            }
        }
    };

    /**
     * This acts only when the current focus mode string contains "auto". It then cancels any run,
     * sets auto mode and starts a new focus. Every camera error is swallowed, so a failed refresh
     * leaves no trace.
     */
    private synchronized void refreshFocus() {
        if (camera != null) {
            try {
                camera.cancelAutoFocus();
            } catch (Exception e) {
            }

            Camera.Parameters params = null;

            try {
                params = camera.getParameters();
            } catch (Exception e) {
            }

            if (params != null && params.getFocusMode().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                try {
                    camera.setParameters(params);
                    camera.autoFocus(continuousFocusCallback);

                } catch (Exception e) {
                }
            }

        }
    }


    /**
     * The previous sensor reading on each axis; they start at 0, so the first event almost always
     * counts as movement.
     */
    float lastX = 0;
    float lastY = 0;
    float lastZ = 0;
    private SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {

            // A change above 0.2 on any axis between two consecutive events starts a refocus
            // thread; for example, x moving from 0.10 to 0.35 (a difference of 0.25) triggers one.
            if (Math.abs(event.values[0] - lastX) > 0.2 || Math.abs(event.values[1] - lastY) > 0.2 || Math.abs(event.values[2] - lastZ) > 0.2) {
                Log.d("Camera System", "Refocus");
                try {
                    RefocusThread tmp = new RefocusThread();
                    tmp.start();
                } catch (RuntimeException e) {
                }
            }
            // The stored values are updated on every event, so a slow drift of under 0.2 per event
            // never triggers a refocus.
            lastX = event.values[0];
            lastY = event.values[1];
            lastZ = event.values[2];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void showCameraDisabledDialog() {

        // The dialog cannot be cancelled, and its only button closes it and finishes the activity,
        // so the user cannot stay on a screen without a camera.
        Dialog dialog = new CommonDialog2.Builder(activity).setCancelable(false).setTitle("您已在设置中禁用摄像头，请设为启用状态，并重新打开APP重试").setShowCancel(false).setConfirm("确定", new CommonDialog2.ButtonClickListener() {

            @Override
            public void onClick(View v, Dialog dialog) {
                dialog.dismiss();
                activity.finish();
            }
        }).create();
        dialog.show();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, int width, int height) {
        // restartPreview may call surfaceChanged again with a null holder to retry with another
        // size; every retry ends with its own autoFocusOnce.
        ++surfaceChangeCount;
        restartPreview(width, height);
        --surfaceChangeCount;
        autoFocusOnce();
    }

    /**
     * A single focus pass after each preview restart. It is cancelled on success only if the
     * device lists FOCUS_MODE_AUTO; inside the callback, camera is the callback's parameter, not
     * the field.
     */
    private void autoFocusOnce() {
        if (camera == null) return;
        try {
        camera.autoFocus(new AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    try {
                        Camera.Parameters parameters = CameraPreview.this.camera.getParameters();
                        List<String> modes = parameters.getSupportedFocusModes();
                        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            camera.cancelAutoFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * called when the size of preview changed
     */
    private void restartPreview(int width, int height) {
        if (camera == null) return;
        // The preview must be stopped before the size and orientation change; setting parameters
        // on a running preview can fail.
        camera.stopPreview();

        Camera.Parameters cameraParameters = camera.getParameters();

        boolean portrait = isPortrait();

        previewSize = getOptimalPreviewSize(portrait, targetWidth, targetHeight);

        configureCamera(cameraParameters, portrait);
        // Registering this view as the callback sends every frame to onPreviewFrame and from there
        // to the listener.
        camera.setPreviewCallback(this);
        try {
            camera.startPreview();
            if (previewListener != null) {
                previewListener.onPreviewStarted(camera);
            }
            camera.cancelAutoFocus();
        } catch (final Exception e) {
            Log.w("CameraPreviewSample", "Failed to start preview: " + e.getMessage());

            // remove failed size
            supportedPreviewSizes.remove(previewSize);
            previewSize = null;

            if (supportedPreviewSizes.size() > 0) {
                surfaceChanged(null, 0, width, height); // restart with different size
            } else {
                Toast.makeText(activity, "Can't start preview", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * In portrait the target becomes 640×360, a ratio of about 1.778. A size whose ratio matches
     * exactly and is wider than the target is kept as closestWidthSize when it overshoots the
     * width by less than any earlier one. An exact width and height match ends the search.
     * Otherwise the last size whose ratio difference is at most the best so far wins. For example,
     * with 1280×720, 960×540 and 800×600, the width overshoots are 640 and then 320 and 800×600 is
     * rejected, so the result is 960×540. An empty list returns null.
     */
    protected Size getOptimalPreviewSize(boolean portrait, int mtargetWidth, int mtargetHeight) {
        if (portrait) { // swap the size if display in portrait mode (portrait is landscape rotated 90 degree)
            int swap = mtargetWidth;
            mtargetWidth = mtargetHeight;
            mtargetHeight = swap;
        }
        float targetRatio = 1.0f * mtargetWidth / mtargetHeight;

        Size optimalSize = null;
        float minRatioDiff = Float.MAX_VALUE;
        int minWidthDiff = Integer.MAX_VALUE;

        Size closestWidthSize = null;
        boolean isExactResultionFind = false;

        for (final Size size : supportedPreviewSizes) {
            final float ratio = (float) size.width / size.height;
            final float diffRatio = Math.abs(targetRatio - ratio);
            int wDiff = size.width - mtargetWidth;

                if (diffRatio <= minRatioDiff) {
                    if (size.width == mtargetWidth && size.height == mtargetHeight) {
                        optimalSize = size;
                        isExactResultionFind = true;
                        break;
                    }

                    if (diffRatio == 0f && wDiff > 0/* larger*/ && wDiff < minWidthDiff) {
                        closestWidthSize = size;
                        optimalSize = closestWidthSize;
                        minRatioDiff = diffRatio;
                        minWidthDiff = wDiff;
                        continue;
                    }

                    optimalSize = size;
                    minRatioDiff = diffRatio;
                }

        }

        // A narrower exact-ratio size beats whatever size won on ratio alone.
        if (!isExactResultionFind && closestWidthSize != null && closestWidthSize.width < optimalSize.width)
            optimalSize = closestWidthSize;

        return optimalSize;
    }

    /**
     * The display rotation is turned into degrees and combined with the sensor orientation. For a
     * back camera at 90 with the display at ROTATION_0, the result is (90 − 0 + 360) % 360 = 90.
     * For a front camera at 270, (270 + 0) % 360 = 270, and mirroring gives (360 − 270) % 360 =
     * 90. The chosen previewSize must be set before this runs.
     */
    protected void configureCamera(Camera.Parameters cameraParameters, boolean portrait) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int result;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        sensorOrientation = info.orientation;
        camera.setDisplayOrientation(result);
        cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
        List<String> focusModes = cameraParameters.getSupportedFocusModes();
        // Auto focus mode is used only where supported, and the focus helpers depend on it;
        // refreshFocus checks for "auto" in the current mode.
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        camera.setParameters(cameraParameters);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here means the next surfaceCreated opens the camera again from scratch.
        releaseCamera();
        stopSensor();
    }

    public boolean isPortrait() {
        return (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public void setPreviewListener(PreviewListener pl) {
        previewListener = pl;
    }

    /**
     * If the device has no front camera, the back camera is used whatever was requested, and
     * cameraId follows the same choice.
     */
    public CameraPreview(Activity activity, boolean userFrontCamera, LayoutMode mode, PreviewListener listener) {
        super(activity);
        if (!CameraHelper.hasFrontCamera()) {
            frontCamera = false;
            cameraId = CameraHelper.findBackCameraId();
        } else {
            frontCamera = userFrontCamera;
            cameraId = userFrontCamera ? CameraHelper.findFrontCameraId() : CameraHelper.findBackCameraId();
        }

        previewListener = listener;
        this.activity = activity;
        layoutMode = mode;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Push-buffer surfaces are required for camera preview before Android 3.0; later versions
        // ignore this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        focusManager = FocusManager.getInstance();
        // This points FocusManager's movement callback at this preview, replacing whatever
        // listener it held before.
        focusManager.setFocusListener(new FocusManager.FocusListener() {
            @Override
            public void onMovementDetected() {
                Log.d("=mmc=", "--移动会自动对焦--");
                // focus areas use -1000..1000 camera coordinates, whose centre is (0, 0)
                Point pt = new Point(0, 0);
                focusAt(pt);
            }
        });
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The raw frame buffer goes to the listener unchanged, on the thread the camera delivers
        // callbacks on.
        if (previewListener != null)
            previewListener.onFrame(data, camera);
    }

    public void releaseCamera() {
        if (camera == null) return;
        // The callback is cleared and the preview stopped before release, so no frame reaches
        // onPreviewFrame for a released camera. Nulling the field lets surfaceCreated reopen the
        // camera and makes the focus helpers return early.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }


    public void stopSensor() {
        if (sensorManager != null && sensorListener != null)
            sensorManager.unregisterListener(sensorListener);
    }


}
