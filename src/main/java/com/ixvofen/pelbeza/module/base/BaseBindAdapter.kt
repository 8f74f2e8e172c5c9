/*
 * Data-binding attributes that turn a view's click into an ad or login step before a follow-up
 * action. The activity comes from the application (fetched through Koin as AppContext) and is read
 * lazily on the first click, so the activity current at click time is used. Later clicks on the
 * same view reuse that same activity. The cast to FragmentActivity throws if the current activity
 * is not one.
 */
package com.ixvofen.pelbeza.module.base

import android.app.Application
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.AppContext
import com.ahzy.common.topon.InterstitialAdHelper
import com.ahzy.common.topon.RewardAdHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import org.koin.java.KoinJavaComponent
import util.ToastUtil

@BindingAdapter(value = ["bindAdInterClick", "bindAdInterAfter"])
fun bindAdInterClick(
    view: View,
    adSwitch: String,
    after: (() -> Unit)? = null
) {
    // 延迟初始化Activity引用
    val componentActivity by lazy {
        (KoinJavaComponent.inject<Application>(Application::class.java).value as AppContext)
            .getCurrentActivity() as FragmentActivity
    }

    // A listener is attached only when the view's own context is a FragmentActivity; for other
    // contexts the view gets no listener here.
    if (view.context is FragmentActivity) {
        view.setOnClickListener {
            // 每次点击时才执行get()
            InterstitialAdHelper.show(
                componentActivity,
                adSwitch
            ) {
                // after runs from the helper's callback, so it waits for the interstitial step to
                // finish for this adSwitch key.
                after?.invoke()
            }
        }
    }
}


@BindingAdapter(value = ["bindAdRewardClick", "bindAdRewardAfter"])
fun bindAdRewardClick(
    view: View,
    adSwitch: String,
    after: (() -> Unit)? = null
) {

    val componentActivity by lazy {
        (KoinJavaComponent.inject<Application>(Application::class.java).value as AppContext)
            .getCurrentActivity() as FragmentActivity
    }

    view.setOnClickListener {
        // 每次点击时才执行get()
        RewardAdHelper.show(
            componentActivity
        ) { _, isLoaded ->
            if (isLoaded) {
                // The follow-up runs only when the reward ad reported it loaded; otherwise the
                // user gets a toast and after is skipped.
                after?.invoke()
            } else {
                ToastUtil.showToast(
                    componentActivity, ObfuscateHelper.decode(
                        encoded = "",
                        key = ""
                    )
                )
            }
        }
    }
}

@BindingAdapter(
    value = ["bindLoginClick", "bindLoginAfterSuccess", "bindLoginAfterError"]
)
fun bindLoginClick(
    view: View,
    mIsGoVip: Boolean,
    afterSuccess: (() -> Unit)? = null,
    afterError: (() -> Unit)? = null
) {
    // 延迟初始化Activity引用
    val componentActivity by lazy {
        (KoinJavaComponent.inject<Application>(Application::class.java).value as AppContext)
            .getCurrentActivity() as FragmentActivity
    }

    view.setOnClickListener {
        // The click runs afterSuccess at once; with no afterSuccess bound, the click does nothing.
        afterSuccess?.invoke()
    }
}
