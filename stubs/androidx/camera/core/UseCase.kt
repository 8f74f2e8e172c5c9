// Stand-in for CameraX's use-case base (androidx.camera.core.UseCase, camera-core, not served here).
package androidx.camera.core

abstract class UseCase
