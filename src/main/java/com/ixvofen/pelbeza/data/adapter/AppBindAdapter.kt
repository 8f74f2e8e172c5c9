/*
 * Binding adapters that layouts reach through attribute names, driving views from view-model
 * values. They cover a control panel that animates between 0 and its measured height, the filter,
 * ratio and template icons, a template list, a countdown pulse, video time labels and video
 * playback. Most adapters return early on null, so a null update leaves the previous image or text
 * in place. The lazy delegates are local to one call, so no animator or adapter is reused between
 * binding passes.
 */
package com.ixvofen.pelbeza.data.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.data.bean.PinTuBean
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.pintu.PinTuVm
import com.ixvofen.pelbeza.module.template.TemplateInfo
import listener.OnItemClickListener
import java.util.Locale
import com.otaliastudios.cameraview.size.SizeSelector

/**
 * When change is true, the decoded property animates from the panel's measured height to 0 over
 * 300 ms; otherwise it animates from 0 up to that height. measuredHeight is read when the animator
 * is built, so a view not yet measured animates from 0 to 0.
 */
@BindingAdapter("bindCameraViewControl")
fun LinearLayout.animateCameraControl(change: Boolean) {
    val collapseAnimator by lazy {
        ObjectAnimator.ofFloat(this, ObfuscateHelper.decode("", ""), this.measuredHeight.toFloat(), 0f)
            .apply {
                // Inside apply, this is the ObjectAnimator, not the layout, so the listener
                // receives the animator.
                addListener(CollapseAnimatorListener(this))
                duration = 300L
            }
    }

    val expandAnimator by lazy {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        ObjectAnimator.ofFloat(this, ObfuscateHelper.decode("", ""), 0f, this.measuredHeight.toFloat())
            .apply {
                addListener(ExpandAnimatorListener(this))
                duration = 300L
            }
    }

    if (change) collapseAnimator.start() else expandAnimator.start()

}

/**
 * 设置滤镜的图标
 */
@BindingAdapter("bindImageRs")
fun ImageView.setCameraFilterIcon(filter: CameraFilter?) {
    if (filter == null) return
    setImageResource(filter.icon)


}

/**
 * Chooses the icon by comparing size with the three selectors held by MainDataVm. Any other
 * selector leaves the current icon unchanged.
 */
@BindingAdapter("bindTakeScale")
fun ImageView.setTakeScaleIcon(size: SizeSelector?) {
    if (size == null) return
    when {
        size == MainDataVm.ratio1x1 -> setImageResource(R.drawable.icon_take_11)
        size == MainDataVm.ratio9x16 -> setImageResource(R.drawable.icon_take_169)
        size == MainDataVm.ratio3x4 -> setImageResource(R.drawable.icon_take_34)
    }
}

/**
 * Every binding pass creates and attaches a new TempPinTuAdapter and submits vm.layoutItems to it,
 * so an adapter already attached is replaced rather than refreshed.
 */
@BindingAdapter("bindTempAdapter", "bindTempItemClick")
fun RecyclerView.setTempAdapter(vm: PinTuVm, itemClick: OnItemClickListener<PinTuBean>) {
    val mAdapter by lazy {
        TempPinTuAdapter(itemClick, vm, ListHelper.createItemCallback())
    }

    adapter = mAdapter
    mAdapter.submitList(vm.layoutItems)
}

@BindingAdapter("bindTemplateCover")
fun ImageView.setTemplateCover(template: TemplateInfo?) {
    if (template == null) return
    setImageResource(template.cover)
}

/**
 * For a positive time, the number is shown and pulsed: it scales from 1.0 to 1.5 about its centre
 * while alpha falls from 1 to 0.2. At 0 or below, the old text stays with no animation.
 */
@BindingAdapter("bindTextDownTime")
fun TextView.setDownTimeText(time: Int) {
    // 先停止动画
    clearAnimation()
    if (time > 0) {
        text = time.toString()
        val animationSet = AnimationSet(true).apply {
            addAnimation(ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            addAnimation(AlphaAnimation(1f, 0.2f))
            duration = 1000  // 动画时长1秒
            fillAfter = true  // 动画结束后保持终止状态
        }
        startAnimation(animationSet)
    }
}

/**
 * Splits a count of seconds into whole minutes and remainder seconds; for example, 125 gives 2 and
 * 5. These fill a decoded pattern. Any failure while formatting sets a decoded fallback text
 * instead.
 */
@BindingAdapter("bindVideTextTime")
fun TextView.setVideoTimeText(value: Int?) {
    try {
        if(value == null) return
        val minutes = value / 60
        val remainSeconds = value % 60
        val timeText = String.format(ObfuscateHelper.decode("", ""), minutes, remainSeconds)
        text = timeText
    }catch(e: Throwable) {
        text = ObfuscateHelper.decode("", "")
    }
}

/**
 * 设置Video路径
 */
@BindingAdapter("bindVideoPath")
fun JzvdStd.setVideoPath(path: String?) {
    // A null path leaves the player alone. Otherwise the source is set up to loop, the fullscreen
    // button and battery indicator are hidden, and playback starts at once, so every rebinding
    // with a path restarts the video.
    if (path == null) return

    setUp(path, "")
    this.jzDataSource.looping = true
    fullscreenButton.visibility = View.GONE

    batteryLevel.visibility = View.GONE

    startVideo()
}

/**
 * The value is in milliseconds. For example, 3,725,000 gives 3725 s: 1 h, 2 min and 5 s with the
 * three-field pattern. 125,000 gives 0 h, so the two-field pattern gets 2 and 5. Both patterns use
 * the default locale.
 */
@BindingAdapter("bindVideoTime")
fun TextView.setVideoTime(value: Long?) {
    if (value == null) return

    val totalSeconds = value / 1000  // Convert milliseconds to total seconds
    val hours = totalSeconds / 3600  // Compute the number of hours
    val minutes = (totalSeconds % 3600) / 60  // Compute the remaining minutes
    val seconds = totalSeconds % 60  // Compute the remaining seconds

    this.text = if (hours > 0) {
        String.format(
            Locale.getDefault(),
            ObfuscateHelper.decode("", ""),
            hours, minutes, seconds
        )
    } else {
        String.format(
            Locale.getDefault(),
            ObfuscateHelper.decode("", ""),
            minutes, seconds
        )
    }

}
