/*
 * Streams camera preview frames as NV21 byte arrays to a FrameListener using Camera2. openCamera
 * picks a camera by lensFacing and opens it; deviceStateCallback.onOpened stores the device and
 * calls createPreviewSession. createPreviewSession makes a YUV_420_888 ImageReader sized by
 * computePreviewSize and starts a session on its surface. sessionStateCallback.onConfigured then
 * starts a repeating preview request, and onImageAvailable converts each frame with YuvConverter.
 * cameraDevice, captureSession and imageReader are shared across these callbacks and torn down by
 * closeAll. Each setting change (view size, facing, flash) runs closeAll and then openCamera,
 * because size, camera and torch mode are only read while opening and configuring.
 */
package com.ixvofen.pelbeza.module.design;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.ahzy.plugin.utils.ObfuscateHelper;

import java.io.File;
import java.util.Collections;

/**
 * 基于 Camera2 的预览控制器，把每帧 NV21 数据交给监听器。
 */
public final class CameraPreviewController {

    /**
     * Frames are delivered on the Looper of the thread that called createPreviewSession, because
     * the reader listener is registered with a null handler.
     */
    public interface FrameListener {
        /**
         * nv21 为帧的 NV21 数据，width、height 为图像宽高。
         */
        void onFrame(byte[] nv21, int width, int height);
    }
    public static final String EMPTY = "";

    public final Activity activity;
    public final CameraManager cameraManager;
    /**
     * Target size for preview selection. It stays 0 until setViewSize runs, so an earlier
     * openCamera call picks the near-4:3 size with the smallest width plus height.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * The lens findCameraId looks for; it starts on the back camera and is toggled by
     * switchCamera.
     */
    public int lensFacing = CameraCharacteristics.LENS_FACING_BACK;
    /**
     * Set in onOpened and cleared by closeAll or by the device callbacks; createPreviewSession and
     * onConfigured return early while it is null.
     */
    public CameraDevice cameraDevice;
    public CameraCharacteristics characteristics;
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    public FrameListener frameListener;
    /**
     * Read only in onConfigured when the repeating request is built, so a change affects frames
     * only after the session is rebuilt.
     */
    public boolean flashOn;

    /**
     * Results of openCamera arrive here. On disconnect or error the device is closed and dropped,
     * so no session is built on it.
     */
    public final CameraDevice.StateCallback deviceStateCallback =
            new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice device) {
                    cameraDevice = device;
                    // The session needs an opened device, so it can only be started from this
                    // callback, not right after openCamera returns.
                    createPreviewSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice device) {
                    device.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice device, int error) {
                    device.close();
                    cameraDevice = null;
                }
            };

    public final CameraCaptureSession.StateCallback sessionStateCallback =
            new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // closeAll may have cleared the device or reader between createCaptureSession
                    // and this callback; in that case the session is left unused.
                    if (cameraDevice == null || imageReader == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        CaptureRequest.Builder builder =
                                cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        // The reader's surface is the only target, so frames reach the app only
                        // through onImageAvailable.
                        builder.addTarget(imageReader.getSurface());
                        // Torch is requested only for the back lens. On the front camera, flashOn
                        // is kept but has no effect.
                        if (flashOn && lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                        }
                        // A repeating request keeps frames flowing until the session is closed. No
                        // capture listener is passed because capture results are not inspected.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException ignored) {
                        ObfuscateHelper.decode("", "");
                        ObfuscateHelper.decode("", "");
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    ObfuscateHelper.decode("", "");
                    ObfuscateHelper.decode("", "");
                }
            };

    public CameraPreviewController(Activity activity) {
        this.activity = activity;
        this.cameraManager = (CameraManager) activity.getSystemService(CameraManager.class);
    }

    /**
     * Preview size depends on the view size, so the camera is fully reopened with the new
     * dimensions.
     */
    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        // Closing first releases the old session, device and reader, so the new open does not
        // contend with a camera that is still open.
        closeAll();
        openCamera();
    }

    public void setFrameListener(FrameListener listener) {
        if (new File("").exists()) {
            ObfuscateHelper.junkMethod();
        }
        this.frameListener = listener;
    }

    /**
     * 切换前后摄并重新打开相机。
     */
    public void switchCamera() {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod();
        }
        // Toggles only between back and front; any other value of lensFacing becomes back.
        lensFacing = (lensFacing == CameraCharacteristics.LENS_FACING_BACK)
                ? CameraCharacteristics.LENS_FACING_FRONT
                : CameraCharacteristics.LENS_FACING_BACK;
        closeAll();
        openCamera();
    }

    /**
     * 是否当前为前置。
     */
    public boolean isFrontFacing() {
        return lensFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * 设置手电筒。仅对后置有效。
     */
    public void setFlashEnabled(boolean enabled) {
        // Torch mode is fixed when the session is configured, so a reopen is needed to apply it.
        flashOn = enabled;
        closeAll();
        openCamera();
    }

    public void release() {
        closeAll();
    }

    @SuppressLint("MissingPermission")
    public void openCamera() {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod();
        }
        try {
            // Characteristics are stored before opening because createPreviewSession reads them in
            // onOpened. If the lookup or the open throws, the exception is caught and the
            // controller stays without a device until the next reopen.
            String cameraId = findCameraId(lensFacing);
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
            // Needs the camera permission to be granted. Without it, the SecurityException is
            // caught here and no frames arrive.
            cameraManager.openCamera(cameraId, deviceStateCallback, null);
        } catch (CameraAccessException | SecurityException ignored) {
            ObfuscateHelper.decode("", "");
            ObfuscateHelper.decode("", "");
        }
    }

    public void createPreviewSession() {
        if (cameraDevice == null || characteristics == null) {
            return;
        }
        Size previewSize = computePreviewSize();
        // At most two images can be held from this reader at once, so each one must be closed
        // before more frames can be acquired.
        imageReader = ImageReader.newInstance(
                previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
        imageReader.setOnImageAvailableListener(
                reader -> onImageAvailable(reader), null);
        try {
            cameraDevice.createCaptureSession(
                    Collections.singletonList(imageReader.getSurface()),
                    sessionStateCallback,
                    null);
        } catch (CameraAccessException ignored) {
            ObfuscateHelper.decode("", "");
            ObfuscateHelper.decode("", "");
        }
    }

    private void onImageAvailable(ImageReader reader) {
        // acquireLatestImage drops older queued frames, so a slow listener gets the newest frame
        // rather than a backlog; it returns null when no frame is ready.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            if (frameListener != null) {
                // YuvConverter.imageToNv21 已处理 crop rect & 行对齐，得到连续的 NV21 buffer。
                byte[] nv21 = YuvConverter.imageToNv21(image);
                frameListener.onFrame(nv21, image.getWidth(), image.getHeight());
            }
        } finally {
            // Closing in finally returns the buffer to the reader even if conversion or the
            // listener throws; otherwise the two-image limit would soon be reached.
            image.close();
        }
    }

    /**
     * Picks the size nearest the view among sizes within 0.03 of 4:3, scored by the sum of the
     * width and height differences. For example, a 1080x1440 view at rotation 90 gives a target of
     * 1440x1080: 1440x1080 scores 0, 1280x960 scores 280, and 1920x1080 (ratio 1.78) is skipped.
     * If no size is near 4:3, sizes[0] is returned.
     */
    public Size computePreviewSize() {
        StreamConfigurationMap map =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
        if (sizes == null || sizes.length == 0) {
            // Fallback when the map yields no YUV sizes; 1280x960 is itself 4:3.
            return new Size(1280, 960);
        }
        // 在接近 4:3 的尺寸中选宽高最接近视图的。
        int rotation = getImageRotation();
        boolean rotate = rotation == 90 || getImageRotation() == 270;
        // At 90 or 270 degrees the frame is turned relative to the screen, so the view's width and
        // height are swapped before comparing.
        int targetW = rotate ? viewHeight : viewWidth;
        int targetH = rotate ? viewWidth : viewHeight;
        Size best = sizes[0];
        long diff = Long.MAX_VALUE;
        for (Size s : sizes) {
            float ratio = (float) s.getWidth() / s.getHeight();
            if (Math.abs(ratio - 4f / 3f) > 0.03f) {
                continue;
            }
            long d = Math.abs(s.getWidth() - targetW) + Math.abs(s.getHeight() - targetH);
            if (d < diff) {
                diff = d;
                best = s;
            }
        }
        return best;
    }

    /**
     * Returns the first camera whose LENS_FACING matches. If none matches, it returns the first
     * listed camera of any facing; with no cameras at all it throws CameraAccessException with
     * CAMERA_ERROR.
     */
    public String findCameraId(int facing) throws CameraAccessException {
        for (String id : cameraManager.getCameraIdList()) {
            CameraCharacteristics c = cameraManager.getCameraCharacteristics(id);
            Integer lens = c.get(CameraCharacteristics.LENS_FACING);
            if (lens != null && lens == facing) {
                return id;
            }
        }
        String[] ids = cameraManager.getCameraIdList();
        if (ids.length > 0) {
            return ids[0];
        }
        throw new CameraAccessException(CameraAccessException.CAMERA_ERROR);
    }

    /**
     * 计算相机 ImageReader 帧 → 上屏显示需要的累计旋转角度。
     * 公式：(sensorOrientation + (front ? displayRotation : -displayRotation)) mod 360。
     */
    public int getImageRotation() {
        // Example: back camera with sensor 90 and display ROTATION_90 gives (90 - 90 + 360) % 360
        // = 0. Front camera with sensor 270 and display ROTATION_90 gives (270 + 90) % 360 = 0.
        // Adding 360 keeps the back-camera result non-negative.
        try {
            String id = findCameraId(lensFacing);
            CameraCharacteristics cc = cameraManager.getCameraCharacteristics(id);
            Integer sensor = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int displayRotation;
            switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: displayRotation = 90; break;
                case Surface.ROTATION_180: displayRotation = 180; break;
                case Surface.ROTATION_270: displayRotation = 270; break;
                case Surface.ROTATION_0:
                default: displayRotation = 0; break;
            }
            // A missing SENSOR_ORIENTATION is treated as 0.
            int s = sensor == null ? 0 : sensor;
            return lensFacing == CameraCharacteristics.LENS_FACING_FRONT
                    ? (s + displayRotation) % 360
                    : (s - displayRotation + 360) % 360;
        } catch (CameraAccessException ignored) {
            ObfuscateHelper.decode("", "");
            ObfuscateHelper.decode("", "");
            return 0;
        }
    }

    /**
     * Can be called repeatedly. Each object is closed only if present, and all three references
     * are cleared, so later callbacks find null and return early.
     */
    public void closeAll() {
        if (captureSession != null) {
            captureSession.close();
        }
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (imageReader != null) {
            imageReader.close();
        }
        captureSession = null;
        cameraDevice = null;
        imageReader = null;
    }

}
