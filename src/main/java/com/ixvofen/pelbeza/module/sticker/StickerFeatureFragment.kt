/*
 * Screen that lets the user pick one image and opens it in XiutuFragment for editing.
 * StickerFeatureFragment is shown by replacing MainActivity's content through open. Its back
 * button forwards to the activity's back dispatcher. The pick button runs ImageSelector, whose
 * callback copies the chosen file into the cache before passing the copy's path on.
 */
package com.ixvofen.pelbeza.module.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity
import com.pelbeza.module.xiutu.XiutuFragment

class StickerFeatureFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sticker_feature, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 返回按钮
        view.findViewById<View>(R.id.sticker_back).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // 选择图片后跳转到修图页面
        view.findViewById<View>(R.id.sticker_select).setOnClickListener {
            val act = requireActivity()
            // With minNum and maxNum both 1, the callback takes only the first path, and errors
            // and cancels leave the screen unchanged.
            ImageSelector.selectImages(
                activity = act,
                selectList = null,
                maxNum = 1,
                minNum = 1,
                callback = { paths ->
                    val src = paths.first()
                    val dst = FileUtil.copyToCache(requireActivity(), src)
                    XiutuFragment.start(requireActivity(), dst)
                },
                callError = { /* no-op */ },
                callCancel = { /* no-op */ }
            )
        }
    }

    companion object {
        fun open(ctx: MainActivity) {
            ctx.replaceContent(StickerFeatureFragment())
        }
    }
}
