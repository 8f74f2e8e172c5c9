/*
 * Registers the app's screen view models with Koin so that screens can obtain them by type. Each
 * entry is a factory that Koin runs when a view model of that class is first requested for a
 * ViewModelStore owner. The argument-free entries pull one dependency from the container, while
 * the later ones also need a Bundle handed in at request time. Nothing here holds state, and the
 * definitions only take effect once appModule is passed to Koin's module loading.
 */
package app.di

import android.os.Bundle
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.module.file_list.FileListVm
import com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultVm
import com.ixvofen.pelbeza.module.guide.GuideVm
import com.ixvofen.pelbeza.module.home.HomeVm
import com.ixvofen.pelbeza.module.image_result.ImageResultVm
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.main.MainVm
import com.ixvofen.pelbeza.module.mine.MineVm
import com.ixvofen.pelbeza.module.pintu.PinTuVm
import com.ixvofen.pelbeza.module.show.ShowVm
import com.ixvofen.pelbeza.module.take1.Take1Vm
import com.ixvofen.pelbeza.module.take2.Take2Vm
import com.ixvofen.pelbeza.module.take2.result.ResultViewModel
import com.ixvofen.pelbeza.module.take3.Take3Vm
import com.ixvofen.pelbeza.module.take3.result.AddBgViewModel
import com.ixvofen.pelbeza.module.take_result.TakeResultVm
import com.pelbeza.module.xiutu.XiuTuVm
import java.io.File
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 应用依赖注入模块
 */

// 供外部使用的Module类
object AppModule {

    /**
     * The whole set lives in one module value, so a single load call registers every view model
     * below.
     */
    val appModule = module {

        // Koin runs this lambda only when the owning screen has no MainVm stored yet, so the
        // instance survives configuration changes. get() resolves the constructor argument by its
        // declared type and throws at creation if no loaded definition supplies it.
        viewModel {
            MainVm(
                get()
            )
        }

        viewModel {
            MineVm(
                get()
            )
        }

        viewModel {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            HomeVm(
                get()
            )
        }

        viewModel {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            GuideVm(
                get()
            )
        }

        viewModel {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            MainDataVm(
                get()
            )
        }

        viewModel {
            PinTuVm(
                get()
            )
        }

        // resultVm
        viewModel { (bundle: Bundle) ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            // The Bundle is the first value in the parameters the caller passes, for example
            // parametersOf(bundle). Requesting this view model with no parameters, or with a first
            // value that is not a Bundle, makes the destructuring in the lambda header fail.
            ResultViewModel(
                get(),
                bundle
            )
        }

        // AddBgViewModel
        viewModel { (bundle: Bundle) ->
            AddBgViewModel(
                get(),
                bundle
            )
        }

        // ImageResultVm
        viewModel { (bundle: Bundle) ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            if (File("").exists()) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            // Like every Bundle-taking factory here, this one passes the Bundle on unchanged
            // without reading it.
            ImageResultVm(
                get(),
                bundle
            )
        }

        // imageFilter
        viewModel { (bundle: Bundle) ->
            AtmosphereFilterResultVm(
                get(),
                bundle
            )
        }

        // xiutuVm
        viewModel { (bundle: Bundle) ->
            if (Math.random() <= 2.0) {
                // Both branches build the view model from the same two arguments, so a screen
                // receives an equivalent instance whichever branch runs.
                XiuTuVm(
                    get(),
                    bundle
                )
            } else { // 永远不会进来
                ObfuscateHelper.junkMethod()
                XiuTuVm(
                    get(),
                    bundle
                )
            }

        }

        // take1
        viewModel { (bundle: Bundle) ->
            Take1Vm(
                get(),
                bundle
            )
        }

        // take3
        viewModel { (bundle: Bundle) ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            Take3Vm(
                get(),
                bundle
            )
        }

        // take2
        viewModel { (bundle: Bundle) ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            Take2Vm(
                get(),
                bundle
            )
        }

        // take result
        viewModel { (bundle: Bundle) ->
            if (File("").exists()) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            if (Math.random() <= 2.0) {
                // The same two-branch shape as XiuTuVm applies, and the constructor call is
                // identical in each branch.
                TakeResultVm(
                    get(),
                    bundle
                )
            } else { // 永远不会进来
                ObfuscateHelper.junkMethod()
                TakeResultVm(
                    get(),
                    bundle
                )
            }

        }

        // filelist
        viewModel { (bundle: Bundle) ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod() // 插入垃圾方法
            }
            // Because the view model is kept per owner, a second request from the same screen
            // returns the stored instance, and the Bundle passed with that later request is not
            // used.
            FileListVm(
                get(),
                bundle
            )
        }

        // show
        viewModel { (bundle: Bundle) ->
            if (Math.random() <= 2.0) {
                // ShowVm repeats the two-branch construction, with the same get() and Bundle
                // arguments in each branch.
                ShowVm(
                    get(),
                    bundle
                )
            } else { // 永远不会进来
                ObfuscateHelper.junkMethod()
                ShowVm(
                    get(),
                    bundle
                )
            }

        }
    }
}
