/*
 * Beautifies a bitmap with the HVEAIBeauty engine, using a hidden GLSurfaceView as the GPU
 * context. init must come first: it stores the output size and result callback, starts the engine
 * and attaches the view off screen. beauty and updateOption then only request a render. On the GL
 * render thread onDrawFrame uploads the bitmap as a texture, prepares the engine once, runs
 * process on the texture, and reads the texture back through a framebuffer into a new bitmap. The
 * callback gets that bitmap, or null when any step fails, and it is called on the render thread.
 */
package com.ixvofen.pelbeza.module.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ahzy.plugin.utils.ObfuscateHelper
import com.huawei.hms.videoeditor.ai.HVEAIBeauty
import com.huawei.hms.videoeditor.ai.HVEAIBeautyOptions
import com.huawei.hms.videoeditor.ai.HVEAIInitialCallback
import java.io.File
import java.nio.ByteBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/*
 * 功能：使用华为AI图像美化功能的工具类
 */
class HveAiImageBeauty {
    /**
     * Created eagerly; initEngine runs in init, and prepare runs lazily on the first drawn frame.
     */
    private var mHVEAIBeauty: HVEAIBeauty = HVEAIBeauty()
    private lateinit var mGLView: HveAiBeautyGLSurfaceView  // 图片美化使用的OpenGLES控件
    private var mOriginImageBitmap: Bitmap? = null  // 原始图片的bitmap
    /**
     * Zero means no texture; each frame replaces it, and createTexture deletes the previous one.
     */
    private var mImageTextureId = 0 // 图片在GPU纹理id
    private var mIsPrepared = false // 美化能力是否准备好
    /**
     * Used both as the engine's resize target and as the readback size; for example 1080 by 1920
     * gives a buffer of 8294400 bytes.
     */
    private var mOutputWidth = 0  // 美化后图片的宽
    private var mOutputHeight = 0 // 美化后图片的高
    /**
     * lateinit, so a render before init throws; the callback is invoked on the GL thread.
     */
    private lateinit var mBeautyImageCallback: (bitmap: Bitmap?) -> Unit    // 获取美化后的图片bitmap的回调

    /**
     * 创建图片的OpenGLES纹理id
     *
     * @param bitmap 图片数据
     * @return 生成的纹理id
     */
    private fun createTexture(bitmap: Bitmap): Int {
        // Returns 0 for a recycled bitmap, and onDrawFrame treats 0 as a failure.
        val textures = IntArray(1)
        if (!bitmap.isRecycled) {
            // 清理旧纹理
            if (mImageTextureId != 0) {
                // Must run on the GL thread with the context current; freeing the old texture
                // keeps repeated renders from piling up textures.
                GLES20.glDeleteTextures(1, intArrayOf(mImageTextureId), 0)
            }
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0])
            // Minification uses nearest sampling, magnification uses linear, and both axes clamp
            // at the edges.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE.toFloat())
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE.toFloat())
            // Uploads at mip level 0 with the bitmap's own dimensions, not the output size.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
            return textures[0]
        }
        return 0
    }

    /**
     * 从纹理中获取rgb数据并转换为bitmap图片
     */
    private fun obtainBitmapFromTexture() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // 生成FBO
        val fbo = IntArray(1)
        GLES20.glGenFramebuffers(1, fbo, 0)
        // A framebuffer with the processed texture as its colour attachment lets glReadPixels read
        // that texture's contents.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0])
        // 生成RBO
        val rbo = IntArray(1)
        GLES20.glGenRenderbuffers(1, rbo, 0)
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, rbo[0])
        // 分配RBO存储空间
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, mOutputWidth,
            mOutputHeight)
        // 将纹理连接到FBO
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
            mImageTextureId, 0)
        // 将RBO连接到FBO
        GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_RENDERBUFFER,
            rbo[0])
        // 检测FBO状态
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        // On an incomplete framebuffer the callback gets null and both buffers are freed; the
        // texture stays in mImageTextureId.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            // FBO错误，无法获取纹理数据
            mBeautyImageCallback.invoke(null)
            GLES20.glDeleteFramebuffers(1, fbo, 0)
            GLES20.glDeleteRenderbuffers(1, rbo, 0)
            return
        }
        // 分配内存，用于存储从纹理读取的数据
        val buffer = ByteBuffer.allocateDirect(mOutputWidth * mOutputHeight * 4)
        // 从纹理中读取图片rgb数据
        GLES20.glReadPixels(0, 0, mOutputWidth, mOutputHeight, GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE, buffer)
        // Puts the position back to 0 so copyPixelsFromBuffer starts at the first byte.
        buffer.rewind()
        // 将rgb数据转换为bitmap
        val beautyBitmap = Bitmap.createBitmap(
            mOutputWidth,
            mOutputHeight,
            Bitmap.Config.ARGB_8888
        )
        // ARGB_8888 stores pixels as R, G, B, A bytes in memory, which matches the GL_RGBA byte
        // order that was read.
        beautyBitmap.copyPixelsFromBuffer(buffer)
        buffer.clear()
        // The result goes out before the framebuffer and renderbuffer are deleted.
        mBeautyImageCallback.invoke(beautyBitmap)
        // 删除FBO和RBO
        GLES20.glDeleteFramebuffers(1, fbo, 0)
        GLES20.glDeleteRenderbuffers(1, rbo, 0)
    }

    /**
     * 准备美化能力
     */
    private fun prepareBeauty(): Boolean {
        // After one success, later frames skip both prepare and resize.
        if (mIsPrepared) {
            return true
        }
        // 初始化之前，需要先初始化引擎
        val isEngineInit = mHVEAIBeauty.prepare() == 0
        if (isEngineInit) {
            mIsPrepared = true
            // mIsPrepared is set before resize runs, so a failed resize fails only this frame;
            // later frames return true without calling resize again.
            return resize(mOutputWidth, mOutputHeight)
        }
        return false
    }

    /**
     * 变更美化处理输出的尺寸
     *
     * @param width 尺寸的宽
     * @param height 尺寸的高
     * @return true:变更成功，false:变更失败
     */
    private fun resize(width: Int, height: Int): Boolean {
        return mHVEAIBeauty.resize(width, height) == 0
    }

    /**
     * 美化一张图片
     *
     * @param bitmap 美化的原图片
     */
    fun beauty(bitmap: Bitmap) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // The bitmap is kept, so later renders, for example from updateOption, beautify it again.
        mOriginImageBitmap = bitmap
        // 请求渲染，在渲染线程中对图片进行美化
        mGLView.requestRender()
    }

    /**
     * 初始化图片美化功能
     *
     * @param activity 页面
     * @param outputWidth 生成图片的宽
     * @param outputHeight 生成图片的高
     * @param beautyImageCallback 美化后生成的图片bitmap的回调
     * @param callback 引擎初始化回调
     */
    fun init(
        activity: Activity,
        outputWidth: Int,
        outputHeight: Int,
        beautyImageCallback: (bitmap: Bitmap?) -> Unit,
        callback: HVEAIInitialCallback
    ) {
        // These are stored before the view exists, because its draw callback reads them.
        mOutputWidth = outputWidth
        mOutputHeight = outputHeight
        mBeautyImageCallback = beautyImageCallback
        // 引擎初始化
        mHVEAIBeauty.initEngine(callback)
        // 使用OpenGLES来作为图片美化输入和输出的媒介
        mGLView = HveAiBeautyGLSurfaceView(
            activity,
            object : HveAiBeautyGLSurfaceViewRendererCallback {
                override fun onSurfaceChanged(width: Int, height: Int) {
                }

                // Runs on the GL thread once for each requested render, and does nothing until
                // beauty has supplied a bitmap.
                override fun onDrawFrame() {
                    if (mOriginImageBitmap == null) {
                        return
                    }
                    // 开始美化逻辑
                    // 创建图片的纹理
                    mImageTextureId = createTexture(mOriginImageBitmap!!)
                    if (mImageTextureId == 0) {
                        // 没有获取到得纹理id，美化失败
                        mBeautyImageCallback.invoke(null)
                        return
                    }
                    // 准备好美化功能
                    if (!prepareBeauty()) {
                        // 美化准备过程中，出现错误，美化失败
                        mBeautyImageCallback.invoke(null)
                        return
                    }
                    // 执行美化处理
                    mHVEAIBeauty.process(mImageTextureId)
                    // 从纹理中获取数据并组装为图片
                    obtainBitmapFromTexture()
                }
            })
        // 把mGLView放到屏幕外（使用户无法看到mGLView），并将mGLView add到activity的根布局中
        val rootContentLayout: ViewGroup =
            activity.window.decorView.findViewById<View>(android.R.id.content)
                    as FrameLayout
        val offScreenLayout = FrameLayout(activity)
        //将整体的宽设置为屏幕宽，并向右移动屏幕宽的距离，
        val metrics = offScreenLayout.getResources().getDisplayMetrics()
        val width = metrics.widthPixels
        val layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        // A left margin equal to the screen width, for example 1080 pixels on a 1080 pixel wide
        // screen, pushes the whole layout just past the right edge.
        layoutParams.leftMargin = width
        offScreenLayout.setLayoutParams(layoutParams)
        offScreenLayout.addView(mGLView)
        // The GLSurfaceView has to be attached to a window before it gets a surface and starts
        // rendering. The off-screen layout gives it one without it being visible.
        rootContentLayout.addView(offScreenLayout)
    }

    /**
     * 释放美化能力
     */
    fun release() {
        // 释放引擎
        mHVEAIBeauty.releaseEngine()
    }

    /**
     * 更新美化参数
     *
     * @param beautyOptions 美化参数
     * @param process 是否立刻重新美化图片
     */
    fun updateOption(beautyOptions: HVEAIBeautyOptions, process: Boolean = false) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // 更新美化参数
        mHVEAIBeauty.updateOptions(beautyOptions)
        // 重新美化
        if (process && mOriginImageBitmap != null) {
            mGLView.requestRender()
        }
    }

    /**
     * 使用OpenGLES来作为图片美化输入和输出的媒介
     */
    class HveAiBeautyGLSurfaceView(
        context: Context,
        hveAiBeautyGLSurfaceViewRendererCallback: HveAiBeautyGLSurfaceViewRendererCallback
    ) : GLSurfaceView(context) {

        /**
         * GLSurfaceView needs the client version set before setRenderer and the render mode set
         * after it, so these steps must stay in this order.
         */
        init {
            // 使用OpenGLES 2.0
            setEGLContextClientVersion(2)
            // 设置渲染器
            val renderer = HveAiBeautyGLSurfaceViewRenderer()
            setRenderer(renderer)
            // 渲染模式为仅当请求渲染时才渲染图像
            renderMode = RENDERMODE_WHEN_DIRTY
            // The callback is attached after setRenderer; the renderer checks for null, so frames
            // that come earlier are only cleared.
            renderer.setHveAiBeautyGLSurfaceViewRendererCallback(hveAiBeautyGLSurfaceViewRendererCallback)
        }
    }

    /**
     * OpenGLES渲染回调的子类
     * */
    class HveAiBeautyGLSurfaceViewRenderer : GLSurfaceView.Renderer {
        private var mHveAiBeautyGLSurfaceViewRendererCallback: HveAiBeautyGLSurfaceViewRendererCallback? = null
        override fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?) {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            // Clears to fully transparent black.
            GLES20.glClearColor(0f, 0f, 0f, 0f)
        }

        override fun onSurfaceChanged(gl10: GL10?, width: Int, height: Int) {
            // The viewport follows the view's surface size, while the readback uses the output
            // size through its own framebuffer.
            GLES20.glViewport(0, 0, width, height)
            if (mHveAiBeautyGLSurfaceViewRendererCallback != null) {
                mHveAiBeautyGLSurfaceViewRendererCallback!!.onSurfaceChanged(width, height)
            }
        }

        override fun onDrawFrame(gl10: GL10?) {
            // 清除屏幕
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            if (mHveAiBeautyGLSurfaceViewRendererCallback != null) {
                mHveAiBeautyGLSurfaceViewRendererCallback!!.onDrawFrame()
            }
        }

        fun setHveAiBeautyGLSurfaceViewRendererCallback(hveAiBeautyGLSurfaceViewRendererCallback: HveAiBeautyGLSurfaceViewRendererCallback) {
            mHveAiBeautyGLSurfaceViewRendererCallback = hveAiBeautyGLSurfaceViewRendererCallback
        }
    }

    /**
     * OpenGLES渲染回调的接口
     * */
    interface HveAiBeautyGLSurfaceViewRendererCallback {
        fun onSurfaceChanged(width: Int, height: Int)
        fun onDrawFrame()
    }
}
