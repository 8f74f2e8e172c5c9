/*
 * Mine page: it binds the layout to itself and MineVm, then wires click handlers for collection,
 * album, contact, privacy, update and the bottom navigation bar. onActivityCreated sets the
 * lifecycle owner, page and vm on the binding before calling bindActions, so the views already
 * exist when the listeners are attached. The overridden click callbacks open the same contact and
 * privacy screens, and show the same update toast, as the listeners set here.
 */
package com.ixvofen.pelbeza.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.ahzy.base.util.Router
import com.ahzy.common.module.mine.AhzyMineFragment
import com.ahzy.common.module.mine.contactus.ContactUsFragment
import com.ahzy.common.module.mine.privacylist.PrivacyListFragment
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.databinding.FragmentDesignMineBinding
import com.ixvofen.pelbeza.module.file_list.FileListFragment
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.main.MainDataVm
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import com.ixvofen.pelbeza.module.template.TemplateCollectionFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment<FragmentDesignMineBinding, MineVm>() {

    companion object {
        fun start(any: Any) {
            Router.with(any).startFragment(MineFragment::class.java)
        }
    }

    fun bindActions() {
        // The cast throws a ClassCastException if this fragment is hosted by any activity other
        // than MainActivity.
        val actionActivity = requireActivity() as MainActivity
        binding.root.apply {
            findViewById<View>(R.id.action_mine_collection).setOnClickListener {
                TemplateCollectionFragment.show(actionActivity)
            }
            findViewById<View>(R.id.action_mine_album).setOnClickListener {
                FileListFragment.start(actionActivity)
            }
            findViewById<View>(R.id.action_mine_contact).setOnClickListener {
                ContactUsFragment.start(this@MineFragment)
            }
            findViewById<View>(R.id.action_mine_privacy).setOnClickListener {
                PrivacyListFragment.start(this@MineFragment)
            }
            findViewById<View>(R.id.action_mine_update).setOnClickListener {
                Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
            }
            // The nav ids map to page indexes 0 to 3 in MainActivity.selectPage. nav_camera does
            // not switch pages; it opens Take1Fragment in image mode.
            findViewById<View>(R.id.nav_home).setOnClickListener {
                actionActivity.selectPage(0)
            }
            findViewById<View>(R.id.nav_one_key).setOnClickListener {
                actionActivity.selectPage(1)
            }
            findViewById<View>(R.id.nav_pet).setOnClickListener {
                actionActivity.selectPage(2)
            }
            findViewById<View>(R.id.nav_mine).setOnClickListener {
                actionActivity.selectPage(3)
            }
            findViewById<View>(R.id.nav_camera).setOnClickListener {
                Take1Fragment.launch(actionActivity, MainDataVm.TYPE_IMAGE)
            }
        }
    }

    /**
     * Koin supplies this view model lazily, on first access through getVm.
     */
    private val mineVm: MineVm by viewModel()

    override fun getVm(): MineVm {
        return mineVm
    }

    override fun getVersionText(): TextView {
        return binding.root.findViewById(R.id.tv_app_version)
    }

    // 点击联系我们
    override fun onContactUsClick(view: View) {
        ContactUsFragment.start(this)
    }

    override fun initView() {

    }

    // 点击隐私列表
    override fun onPrivacyClick(view: View) {
        PrivacyListFragment.start(this)
    }

    // 点击检查更新
    override fun onUpdateClick(view: View) {
        Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the view lifecycle, not the fragment lifecycle, so LiveData bindings in the layout
        // stop updating when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.page = this
        binding.vm = getVm()
        bindActions()
    }

    /**
     * Opens the file list from the host activity rather than from this fragment.
     */
    fun openAlbum(view: View) {
        FileListFragment.start(requireActivity())
    }
}
