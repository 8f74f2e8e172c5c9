/*
 * Binds a back-camera preview and a caller-supplied image capture use case to an activity's
 * lifecycle, and asks for the camera permission beforehand. startPreview obtains the camera
 * provider future and, once it completes on the main thread, passes it to bindCamera, which builds
 * the preview, attaches the caller's surface and rebinds. requestCameraPermission routes the
 * result to PermissionCallback, which runs the success lambda only when every requested permission
 * is granted.
 */
package com.ixvofen.pelbeza.commd

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.google.common.util.concurrent.ListenableFuture
import logging.Logger
import permission.PermissionListener
import permission.StorageChecker
import util.ToastUtil

object CameraPreviewHelper {

    private fun bindCamera(
        future: ListenableFuture<ProcessCameraProvider>,
        activity: FragmentActivity,
        capture: ImageCapture,
        provider: Preview.SurfaceProvider
    ) {
        // This runs from the future's listener, so the future has already completed and get()
        // returns without waiting.
        val cameraProvider: ProcessCameraProvider = future.get()
        val preview = Preview.Builder()
            .setTargetAspectRatio(1)
            .build()

        preview.setSurfaceProvider(provider)

        try {
            // Unbinding everything first lets repeated startPreview calls replace earlier bindings
            // instead of adding to them.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                activity,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                capture
            )
        } catch (exc: Exception) {
            // Binding failures are only logged; the caller receives no signal that the preview did
            // not start.
            Logger.instance.error(exc, ObfuscateHelper.decode("", ""))
        }
    }

    fun startPreview(
        context: FragmentActivity,
        surfaceProvider: Preview.SurfaceProvider,
        imageCapture: ImageCapture,
    ) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The main executor is used because CameraX expects bindToLifecycle to be called on the
        // main thread.
        cameraProviderFuture.addListener(
            {
                bindCamera(cameraProviderFuture, context, imageCapture, surfaceProvider)
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    fun requestCameraPermission(fragment: Fragment, success: () -> Unit) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        StorageChecker.from(fragment)
            .permission(Manifest.permission.CAMERA)
            .request(PermissionCallback(fragment, success))
    }

    internal class PermissionCallback(
        val fragment: Fragment, val success: () -> Unit
    ) : PermissionListener {

        override fun onPermissionResult(permissions: MutableList<String>, allGranted: Boolean) {
            // A partial grant counts as failure: a message is shown and success is skipped.
            if (!allGranted) {
                ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
                return
            }
            success()
        }

        override fun onPermissionDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            // Once the user has chosen not to be asked again, the system dialog no longer appears,
            // so the app settings screen is opened for the denied permissions.
            if (doNotAskAgain) {
                ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
                StorageChecker.openPermissionSettings(fragment, permissions)
            } else {
                ToastUtil.showToast(fragment, ObfuscateHelper.decode("", ""))
            }
        }
    }
}
