/*
 * Boots the app under Robolectric from its launcher activity, or from the one named by a system
 * property, and follows the chain of activities it starts. Each activity is built through the full
 * create-to-visible lifecycle, and a numbered PNG of it is saved. Then the main looper gets
 * simulated time, and the next intent is read from the shadow activity; at most ten hops happen
 * per run. When more than one run is asked for, the guide of the previous run's last activity is
 * clicked through before the chain starts again from the same class. The last activity's view tree
 * is printed, and its picture goes to the unnumbered PNG path.
 */
package com.ixvofen.pelbeza

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app's start under Robolectric (README): `mvn -B test -Dtest=StartApp [-Dstart.activity=CLASS] [-Dstart.png=FILE]
 * [-Dstart.runs=N] [-Drobolectric.graphicsMode=NATIVE]`. Boots MyApplication and the launcher activity of the merged manifest
 * (or the named one), follows the activities it starts, saving a PNG of each as it appears (NATIVE graphics mode), and prints
 * the view tree of the last one and saves its PNG. With runs=2 it goes through the guide and starts again.
 * The local stand-in servers (repair with its upload storage, video link parser) are started first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        standin.server.StandInServers.start()
        val app = RuntimeEnvironment.getApplication()
        // A blank start.activity counts as absent, and the launcher component of the merged
        // manifest is used instead; the !! calls throw if the package declares no launcher
        // activity.
        val name = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        val png = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
        // A missing or non-numeric start.runs means a single run.
        val runs = System.getProperty("start.runs")?.toIntOrNull() ?: 1
        var step = 0
        var activity: Activity? = null
        for (run in 1..runs) {
            // From the second run on, the guide button of the activity left by the previous run is
            // clicked until it disappears, and only then does the chain restart.
            if (run > 1) finishGuide(activity!!)
            var intent: Intent? = Intent().setClassName(app, name)
            var hops = 0
            // hops is compared before it is incremented, so values 0 to 9 pass and the tenth hop
            // is the last; two activities that keep starting each other cannot loop forever.
            while (intent != null && hops++ < 10) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume().visible()
                activity = controller.get()
                // step is incremented before use and never reset, so the numbering runs from 1
                // across all runs, e.g. start-1-<simple class name>.png, next to the path given by
                // start.png.
                save(activity, File(png.parentFile, png.nameWithoutExtension + "-" + ++step + "-" + cls.simpleName + ".png"))
                // save has already idled, so the picture shows the first frame; settle then lets
                // delayed work run before the next started intent is read.
                settle()
                // An intent without a component, such as an implicit one, ends the chain, because
                // Class.forName needs a class name.
                intent = shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }
            }
        }
        val root = activity!!.window.decorView
        println("Started ${activity.javaClass.name}")
        print(root, 0)
        save(activity, png)
    }

    /** The user's way through the guide on the first start: its button until the guide is gone. */
    private fun finishGuide(activity: Activity) {
        repeat(5) {
            // The elvis return leaves finishGuide itself as soon as the guide button is missing or
            // not shown, so at most five clicks happen.
            activity.findViewById<View>(R.id.guide_action)?.takeIf { it.isShown }?.performClick() ?: return
            settle()
        }
    }

    private fun save(activity: Activity, png: File) {
        // Runs the pending main-looper tasks so that layout has happened before the size check.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // A decor view that has not been laid out has zero size and cannot back a bitmap, so no
        // file is written.
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.path}")
    }

    private fun settle() {
        // Each of the 20 rounds moves the looper clock on by 500 ms, ten simulated seconds in all;
        // the 50 ms real sleep gives background threads time to post their results before the next
        // round.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(50) }
    }

    private fun print(view: View, depth: Int) {
        // runCatching covers ids that have no resource entry, such as generated ones; those views
        // print without a name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        println("  ".repeat(depth) + view.javaClass.name + (id?.let { " #$it" } ?: "") + text +
            " [${view.left},${view.top}][${view.right},${view.bottom}]" + shown)
        // Depth-first recursion, indenting two spaces per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
