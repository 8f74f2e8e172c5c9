// Stand-in for CameraX's still-capture use case (androidx.camera.core.ImageCapture, camera-core, not served here).
// A device use case: it is only bound here, no camera takes pictures.
package androidx.camera.core

class ImageCapture : UseCase()
