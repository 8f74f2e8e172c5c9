/*
 * Builds Android share intents that hand local files, or a path as plain text, to other apps
 * through the system chooser. Most public methods first confirm with isAppInstalled that a target
 * package is present, and show a Toast and stop if it is not. The file-sending methods then
 * delegate to shareFileToPackage or sendFiles. Those two turn paths into content URIs with
 * FileProvider, using an authority made of the app's own package name plus a decoded suffix. They
 * then set ACTION_SEND or ACTION_SEND_MULTIPLE and start a chooser. Validation failures are
 * reported through Toasts, not through return values.
 */
package com.ixvofen.pelbeza.commd

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.widget.Toast

import androidx.core.content.FileProvider

import com.ahzy.plugin.utils.ObfuscateHelper

import java.io.File
import java.util.ArrayList

/**
 * Stateless singleton, so every method works only through the Context passed in and can be called
 * from any component that holds one.
 */
object ShareHelper {

    /**
     * Replaces the process-wide StrictMode VM policy with one built from a fresh builder,
     * discarding whatever VM policy was set before; the share methods call it before building
     * their intents.
     */
    fun disableFileUriExposure() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    /**
     * Scans the installed package list and returns true at the first exact, case-sensitive match.
     * An empty list, or a name that matches nothing, gives false. On newer Android versions the
     * list only holds packages visible to this app.
     */
    fun isAppInstalled(context: Context, appPackageName: String?): Boolean {
        val packageManager = context.packageManager
        val packageInfos = packageManager.getInstalledPackages(0)
        for (i in packageInfos.indices) {
            if (appPackageName == packageInfos[i].packageName) {
                return true
            }
        }
        return false
    }

    /**
     * Launches another app by package name, but only after the install check passes; otherwise it
     * shows a Toast and launches nothing.
     */
    fun openApp(context: Context) {
        val targetPackage = ObfuscateHelper.decode("", "")
        if (!isAppInstalled(context, targetPackage)) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
            return
        }
        // Reached only when the package was found in the installed list.
        context.startActivity(context.packageManager.getLaunchIntentForPackage(targetPackage))
    }

    /**
     * Follows the same check-then-launch sequence as openApp.
     */
    fun launchApp(context: Context) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        val targetPackage = ObfuscateHelper.decode("", "")
        if (!isAppInstalled(context, targetPackage)) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        context.startActivity(context.packageManager.getLaunchIntentForPackage(targetPackage))
    }

    /**
     * Sends one file to one package. Checks run in a fixed order: empty arguments first, then the
     * file on disk, then URI creation, and each failed check ends the call with a Toast.
     */
    fun shareFileToPackage(context: Context, path: String, pkg: String?) {
        // A null or empty package is rejected here, so setPackage below always receives a real
        // value.
        if (path.isEmpty() || pkg.isNullOrEmpty()) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
            return
        }
        disableFileUriExposure()
        val file = File(path)
        // isFile is false both for a missing path and for a directory, so neither can reach
        // FileProvider.
        if (!file.isFile) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
            return
        }
        val file0 = File(path)
        // The authority must match a provider declared by the app, or getUriForFile throws
        // IllegalArgumentException. Nothing in this method catches that exception, so it reaches
        // the caller.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ObfuscateHelper.decode("", ""), file0
        )
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // NEW_TASK allows the start to come from a non-Activity Context such as an application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = ObfuscateHelper.decode("", "")
        // Limits intent resolution to the given package, so the chooser only lists that app's
        // share targets.
        intent.setPackage(pkg)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the receiving app read access to the content URI; without it, the receiver could
        // not open the stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, ObfuscateHelper.decode("", "")))
    }

    /**
     * Checks that a fixed package is installed and, if so, passes the path to shareFileToPackage
     * for that package.
     */
    fun shareFileToApp(context: Context, path: String) {
        val targetPackage = ObfuscateHelper.decode("", "")
        if (!isAppInstalled(context, targetPackage)) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
            return
        }
        shareFileToPackage(context, path, targetPackage)
    }

    /**
     * Runs the same install check and hand-off as shareFileToApp.
     */
    fun shareFileToTargetApp(context: Context, path: String) {
        val targetPackage = ObfuscateHelper.decode("", "")
        if (!isAppInstalled(context, targetPackage)) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
            return
        }
        shareFileToPackage(context, path, targetPackage)
    }

    /**
     * Passes null package and class, so sendFiles applies no target and the chooser lists every
     * matching app.
     */
    fun shareFile(context: Context, path: String?) {
        sendFiles(context, path, null, null, null)
    }

    /**
     * Multi-file version of shareFile, also with no target package or class.
     */
    fun shareFiles(context: Context, pathList: List<String>?) {
        sendFiles(context, null, pathList, null, null)
    }

    /**
     * Shares a single file or a list of files through the system chooser,
     * optionally aimed at the given package and component class.
     */
    fun sendFiles(context: Context, path: String?, pathList: List<String>?, pkg: String?, cls: String?) {
        // Fails only when both inputs are null. When both are given, the single path wins at the
        // branch below and pathList is ignored.
        if ((path == null) && (pathList == null)) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
            return
        }

        disableFileUriExposure()

        try {
            // Checks the single path before any intent is built, so a missing file never opens a
            // chooser.
            path?.also {
                val file = File(it)
                if (!file.isFile) {
                    Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG)
                        .show()
                    return
                }
            }

            if (path != null) {
                val intent = Intent()
                // A target is applied only when both pkg and cls are non-null. If pkg equals one
                // decoded value, only the package is set and cls is ignored; any other pkg becomes
                // an explicit component.
                if (pkg != null && cls != null) {
                    if (pkg == ObfuscateHelper.decode("", "")) {
                        intent.setPackage(pkg)
                    } else {
                        intent.component = ComponentName(pkg, cls)
                    }
                }
                val file = File(path)
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ObfuscateHelper.decode("", ""), file
                )
                intent.action = Intent.ACTION_SEND
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = ObfuscateHelper.decode("", "")
                context.startActivity(Intent.createChooser(intent, ""))
            } else {
                val uriList = ArrayList<Uri>()
                // mapIndexed is inline, so the return inside the lambda leaves sendFiles itself.
                // One bad entry cancels the whole share, and no intent is sent. The Toast prefix
                // is the 1-based position: if the third path is missing, index 2 shows as "3". An
                // empty list skips the loop and still opens a chooser with no URIs.
                pathList!!.mapIndexed { index, filePath ->
                    val file = File(filePath)
                    if (!file.isFile) {
                        Toast.makeText(context, "" + (index + 1) + ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG)
                            .show()
                        return
                    }
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ObfuscateHelper.decode("", ""), file
                    )
                    uriList.add(uri)
                }
                val intent = Intent()
                if (pkg != null && cls != null) {
                    if (pkg == ObfuscateHelper.decode("", "")) {
                        intent.setPackage(pkg)
                    } else {
                        intent.component = ComponentName(pkg, cls)
                    }
                }
                intent.action = Intent.ACTION_SEND_MULTIPLE
                // The URIs go out as one parcelable ArrayList under EXTRA_STREAM, which is the
                // form ACTION_SEND_MULTIPLE receivers read.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.type = ObfuscateHelper.decode("", "")
                context.startActivity(Intent.createChooser(intent, ""))
            }
        } catch (ex: Exception) {
            Toast.makeText(context, ObfuscateHelper.decode("", ""), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends one file to a fixed package and class through sendFiles, but only after the install
     * check for that package passes.
     */
    fun shareFileIfInstalled(context: Context, path: String?) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            path,
            null,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Sends a list of files to a fixed target through sendFiles, but only if the checked package
     * is installed.
     */
    fun shareFilesIfInstalled(context: Context, pathList: List<String>?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            null,
            pathList,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the same install check, then passes one path with a fixed package and class; a null
     * path then hits the null check in sendFiles.
     */
    fun sendFileToPackage(context: Context, path: String?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            path,
            null,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Multi-file version of sendFileToPackage; a null list hits the null check in sendFiles after
     * the install check passes.
     */
    fun sendFilesToPackage(context: Context, pathList: List<String>?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            null,
            pathList,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the install check and then a single-file sendFiles call aimed at a fixed package and
     * class.
     */
    fun sendFileToTarget(context: Context, path: String?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            path,
            null,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the install check and then a multi-file sendFiles call aimed at a fixed package and
     * class.
     */
    fun sendFilesToTarget(context: Context, pathList: List<String>?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            null,
            pathList,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the install check and then a single-file sendFiles call with a fixed package and class.
     */
    fun shareFileWithCheck(context: Context, path: String?) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            path,
            null,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the install check and then a multi-file sendFiles call with a fixed package and class.
     */
    fun shareFilesWithCheck(context: Context, pathList: List<String>?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            null,
            pathList,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the install check and then a single-file sendFiles call with a fixed package and class.
     */
    fun sendFileToApp(context: Context, path: String?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            path,
            null,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Runs the install check and then a multi-file sendFiles call with a fixed package and class.
     */
    fun sendFilesToApp(context: Context, pathList: List<String>?) {
        if (!isAppInstalled(
                context, ObfuscateHelper.decode(
                    "",
                    ""
                )
            )
        ) {
            Toast.makeText(
                context,
                ObfuscateHelper.decode("", ""),
                Toast.LENGTH_LONG
            )
                .show()
            return
        }
        sendFiles(
            context,
            null,
            pathList,
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", "")
        )
    }

    /**
     * Shares the path string itself as EXTRA_TEXT, not the file. There is no file check and no
     * content URI, so the receiver gets only the text.
     */
    fun shareFilePathAsText(context: Context, path: String) {
        disableFileUriExposure()
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, path)
        intent.type = ObfuscateHelper.decode("", "")
        context.startActivity(
            Intent.createChooser(
                intent,
                ObfuscateHelper.decode("", "")
            )
        )
    }
}
