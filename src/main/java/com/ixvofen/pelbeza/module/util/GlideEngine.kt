/*
 * Adapts Glide to the picture selector's ImageEngine interface, so the selector loads album
 * covers, grid thumbnails and full images through Glide. Callers get one shared instance from
 * createGlideEngine. Every load and the pause and resume calls first check the context with
 * assertValidRequest and return without doing anything when it fails.
 */
package com.ixvofen.pelbeza.module.util

import android.content.Context
import android.widget.ImageView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

//加载图片使用的框架实现类
class GlideEngine : ImageEngine {
    companion object {
        /**
         * Returns the same GlideEngine every time, held by InstanceHolder.
         */
        fun createGlideEngine(): GlideEngine {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            return InstanceHolder.instance
        }
    }

    /**
     * Decodes as a bitmap so that CenterCrop runs before RoundedCorners, and the 8 pixel corners
     * are cut on the already cropped shape.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(295, 413)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(295, 413)
            .centerCrop()
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .resumeRequests()
    }

    /**
     * Same as the plain loadImage, except the decoded size is fixed at maxWidth by maxHeight.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }

    /**
     * 内部类,单例持有的类
     */
    object InstanceHolder {
        /**
         * Created when InstanceHolder is first touched; JVM class initialisation makes this a
         * single instance even across threads.
         */
        val instance = GlideEngine()
    }
}
