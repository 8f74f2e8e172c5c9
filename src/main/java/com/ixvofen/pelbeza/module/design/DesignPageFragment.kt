/*
 * Builds every screen of the main design area from one fragment class, choosing a layout and a
 * setup routine from the page number stored in its arguments. Navigation goes through
 * MainActivity: selectPage opens another page, while switchPage(…, false) rebuilds the current one
 * after data changes. Pet cards and photo albums are read and written through AlbumCardStore.
 * Values that must survive a page change go through SharedPreferences: the card being filed, the
 * album being opened and the album form drafts. Photo picking and capture hand their results back
 * through callbacks, the activity-result launcher or onActivityResult, using pending fields set
 * just before launch.
 */
package com.ixvofen.pelbeza.module.design

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.common.module.mine.contactus.ContactUsFragment
import com.ahzy.common.module.mine.privacylist.PrivacyListFragment
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.common.bean.MediaData
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.file_list.FileListFragment
import com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.pintu.PinTuFragment
import com.ixvofen.pelbeza.module.pose.PoseFragment
import com.pelbeza.module.refine.RefineStickerCenterFragment
import com.pelbeza.module.repair.LegacyRepairFragment
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import com.ixvofen.pelbeza.module.take3.Take3Fragment
import com.ixvofen.pelbeza.module.template.TemplateCatalog
import com.ixvofen.pelbeza.module.template.TemplateCollectionFragment
import com.ixvofen.pelbeza.module.template.TemplateInfo
import com.ixvofen.pelbeza.module.template.TemplateUseFragment
import com.ixvofen.pelbeza.module.waterclean.WaterCleanFragment
import com.pelbeza.module.xiutu.XiutuFragment
import java.io.File
import util.ToastUtil
import com.ixvofen.pelbeza.module.main.MainDataVm

/**
 * Each instance shows one page; the page number is fixed at creation by newInstance and read back
 * through pageType() whenever it is needed.
 */
class DesignPageFragment : Fragment() {

    /**
     * Ties one bottom-bar entry together: the ids of its label and icon views and the drawables
     * shown when it is selected or not.
     */
    private data class NavItem(
        val labelId: Int,
        val iconId: Int,
        val selectedIcon: Int,
        val normalIcon: Int
    )

    /**
     * Holder for the album detail grid; the cast needs the item view to be an ImageView, which the
     * detail adapter creates directly.
     */
    private class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view as ImageView
    }

    /**
     * Same cast rule as ImageHolder: the item view passed in must be an ImageView.
     */
    class PetPhotoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoView: ImageView = view as ImageView
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires. The callback stores
     * the photo only when the capture succeeded, a path was recorded and the fragment is still
     * attached. It then reloads the pet page so the card shows the new picture.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val path = pendingImagePath
            if (success && path != null && isAdded) {
                AlbumCardStore.loadCards(requireContext()).firstOrNull { it.id == pendingCardId }?.let { card ->
                    card.photoPath = path
                    AlbumCardStore.updateCard(requireContext(), card)
                }
                mainActivity().switchPage(PAGE_PET, false)
            }
            // Cleared on every result, including a cancelled or failed capture, so a later result
            // cannot be attached to an old card.
            pendingCardId = 0L
            pendingImagePath = null
        }
    /**
     * Card id and file path of the capture in progress; set by launchCameraForCard and read back
     * in the launcher callback.
     */
    private var pendingCardId = 0L
    private var pendingImagePath: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every page number maps to a layout; the add and edit album pages share one form layout,
        // and any unknown number falls back to the home layout.
        return inflater.inflate(
            when (pageType()) {
                PAGE_ONE_KEY -> R.layout.fragment_design_one_key
                PAGE_PET -> R.layout.fragment_design_pet
                PAGE_MINE -> R.layout.fragment_design_mine
                PAGE_FILTERS -> R.layout.fragment_design_filters
                PAGE_PET_ALBUM -> R.layout.fragment_design_pet_album
                PAGE_CCD -> R.layout.fragment_design_ccd
                PAGE_ALBUM_ADD, PAGE_ALBUM_EDIT -> R.layout.fragment_design_pet_album_edit
                PAGE_ALBUM_DETAIL -> R.layout.fragment_design_pet_album_detail
                PAGE_ALBUM_SELECT -> R.layout.fragment_design_pet_album_select
                else -> R.layout.fragment_design_home
            },
            container,
            false
        )
    }

    /**
     * Options of the last pickImages call, kept until onActivityResult reads them; -1 for a count
     * means none was given.
     */
    private var pendingImagesOnly = false
    private var pendingMaxCount = -1
    private var pendingMinCount = -1
    /**
     * Filing a card into an album needs at least one album, so with none the user only gets a
     * toast. Otherwise the card id is stored under the key ending in 15, which setupAlbumSelect
     * reads once the album select page is built.
     */
    private fun selectPetCard(card: PetPhotoRecord) {
        if (AlbumCardStore.loadAlbums(requireContext()).isEmpty()) {
            Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
            return
        }
        requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
            .putLong(ObfuscateHelper.decode("", "") + 15, card.id)
            .apply()
        mainActivity().selectPage(PAGE_ALBUM_SELECT)
    }

    /**
     * Reads the album id that navigateToAlbum stores under the key ending in 16; returns 0L when
     * nothing was stored.
     */
    private fun getPendingAlbumId(): Long {
        return requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
            .getLong(ObfuscateHelper.decode("", "") + 16, 0L)
    }

    /**
     * Shows a dialog docked to the bottom of the screen, full width with content height and a 0.8
     * dim behind it, offering gallery, camera or close; each button dismisses the dialog before
     * acting.
     */
    private fun showPhotoSourceDialog(card: PetPhotoRecord) {
        val dialog = android.app.Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_pet_photo_source)
        dialog.setCanceledOnTouchOutside(true)

        dialog.findViewById<View>(R.id.action_pet_upload_local).setOnClickListener {
            dialog.dismiss()
            pickPetPhotoFromGallery(card)
        }
        dialog.findViewById<View>(R.id.action_pet_upload_camera).setOnClickListener {
            dialog.dismiss()
            launchCameraForCard(card)
        }
        dialog.findViewById<View>(R.id.action_pet_upload_close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.apply {
            // The transparent window background lets the layout's own background and shape show.
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(android.view.Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = attributes.apply { dimAmount = 0.8f }
        }
    }

    /**
     * Picks one image (both counts passed are 1), saves the path returned by
     * FileUtil.instance.copyToCache on the card, stores the card and reloads the pet page.
     */
    private fun pickPetPhotoFromGallery(card: PetPhotoRecord) {
        ImageSelector.selectImages(
            requireActivity(),
            null,
            1,
            1,
            { paths ->
                val localPath = FileUtil.instance.copyToCache(requireActivity(), paths.first())
                card.photoPath = localPath
                AlbumCardStore.updateCard(requireContext(), card)
                mainActivity().switchPage(PAGE_PET, false)
            },
            { },
            { }
        )
    }

    /**
     * The temp file name includes the card id. The file is created in the cache directory before
     * the camera runs, so the camera app writes into it through the content URI from FileProvider.
     * The authority is built from the package name and must match a provider declared for this
     * app, or getUriForFile throws.
     */
    private fun launchCameraForCard(card: PetPhotoRecord) {
        val photo = File.createTempFile(
            ObfuscateHelper.decode("", "") + card.id + "",
            ObfuscateHelper.decode("", ""),
            requireContext().cacheDir
        )
        // Recorded before launch because the launcher callback only receives a success flag, not
        // the file or the card.
        pendingCardId = card.id
        pendingImagePath = photo.absolutePath
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ObfuscateHelper.decode("", ""),
            photo
        )
        // ACTION_IMAGE_CAPTURE is refused to an app that declares CAMERA without holding it
        PermissionHelper.requestPermissions(this, listOf(Manifest.permission.CAMERA), "", "", { }, { }) {
            takePictureLauncher.launch(uri)
        }
    }

    /**
     * Handles the result of the MediaPickActivity started by pickImages with request code 1001.
     * Other request codes, a null intent or a result code other than MediaPickActivity.RESULT_CODE
     * are ignored.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && data != null) {
            if (resultCode != MediaPickActivity.RESULT_CODE) {
                return
            }
            val mediaDataList = SafeIntent(data).getParcelableArrayListExtra<MediaData>(
                ObfuscateHelper.decode("", "")
            ) ?: return
            // In images-only mode an empty selection or any video aborts with a toast, and the
            // mode flag is reset so the next pick starts fresh.
            if (pendingImagesOnly) {
                if (mediaDataList.isEmpty()) {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                    pendingImagesOnly = false
                    return
                }
                if (mediaDataList.any { it.isVideo }) {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                    pendingImagesOnly = false
                    return
                }
            }
            // The chosen media go to VideoClipsActivity. Depending on the mode saved by
            // pickImages, either the images-only flag or the two count limits are added, never
            // both.
            val intent = Intent(requireContext(), VideoClipsActivity::class.java).apply {
                putParcelableArrayListExtra(ObfuscateHelper.decode("", ""), mediaDataList)
                putExtra(ObfuscateHelper.decode("", "") + 1, 1)
                putExtra(ObfuscateHelper.decode("", "") + 2, true)
                if (pendingImagesOnly) {
                    putExtra(ObfuscateHelper.decode("", "") + 3, true)
                }
                if (!pendingImagesOnly) {
                    putExtra(ObfuscateHelper.decode("", "") + 4, pendingMaxCount)
                    putExtra(ObfuscateHelper.decode("", "") + 5, pendingMinCount)
                }
            }
            startActivity(intent)
            // Pending options return to their defaults only after the editor is started.
            pendingMaxCount = -1
            pendingMinCount = -1
            pendingImagesOnly = false
        }
    }

    /**
     * Uses startActivityForResult, so the result arrives in onActivityResult above; the options
     * are saved in fields first because that callback has no other way to get them. The picker is
     * started from the last callback of PermissionHelper.requestPermissions, after the
     * ImageSelector permissions are requested.
     */
    @Suppress("DEPRECATION")
    private fun pickImages(
        maxCount: Int = -1,
        minCount: Int = -1,
        maxDuration: Int = 2,
        imagesOnly: Boolean = false
    ) {
        pendingImagesOnly = imagesOnly
        pendingMaxCount = maxCount
        pendingMinCount = minCount
        PermissionHelper.requestPermissions(
            this,
            ImageSelector.permissions.toList(),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            { },
            { },
            {
                startActivityForResult(
                    Intent(requireContext(), MediaPickActivity::class.java).apply {
                        putParcelableArrayListExtra(
                            ObfuscateHelper.decode("", ""),
                            ArrayList<MediaData>()
                        )
                        putExtra(ObfuscateHelper.decode("", ""), 1002)
                        putExtra(ObfuscateHelper.decode("", ""), maxDuration)
                        if (imagesOnly) {
                            putExtra(ObfuscateHelper.decode("", ""), 1)
                        }
                    },
                    1001
                )
            }
        )
    }

    /**
     * Saves the typed name and description under this page's draft prefix with suffixes 20 and 21,
     * so they survive the photo picker and the form refresh that follows. The prefix includes the
     * page number, keeping add and edit drafts apart. A field missing from the layout is stored as
     * an empty string.
     */
    private fun saveAlbumFormDraft(view: View) {
        val prefix = ObfuscateHelper.decode(if (pageType() == PAGE_ALBUM_ADD) "" else "", "") + pageType()
        requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
            .putString(prefix + ObfuscateHelper.decode("", "") + 20, view.findViewById<EditText>(R.id.album_name_input)?.text?.toString().orEmpty())
            .putString(prefix + ObfuscateHelper.decode("", "") + 21, view.findViewById<EditText>(R.id.album_description_input)?.text?.toString().orEmpty())
            .apply()
    }

    /**
     * With a targetIndex only that photo slot is replaced; without one, only slots whose draft is
     * missing or empty are filled, and extra paths beyond that count are dropped. Example: slot 0
     * holds a path and slots 1 and 2 are empty, so two images are requested and the first path
     * goes to slot 1, the second to slot 2. When every slot is filled nothing happens.
     */
    private fun pickAlbumPhotos(targetIndex: Int? = null) {
        val drafts = requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
        val prefix = ObfuscateHelper.decode(if (pageType() == PAGE_ALBUM_ADD) "" else "", "") + pageType()
        val names = listOf(
            ObfuscateHelper.decode("", "") + 22,
            ObfuscateHelper.decode("", "") + 23,
            ObfuscateHelper.decode("", "") + 24
        )
        val missingNames = if (targetIndex != null) listOf(names[targetIndex]) else names.filter { key -> drafts.getString(prefix + key, null).isNullOrEmpty() }
        if (missingNames.isEmpty()) {
            return
        }
        ImageSelector.selectImages(
            requireActivity(),
            null,
            missingNames.size,
            1,
            { paths ->
                paths.take(missingNames.size).forEachIndexed { index, path ->
                    drafts.edit().putString(prefix + missingNames[index], FileUtil.instance.copyToCache(requireActivity(), path)).apply()
                }
                // Uses the fragment's current view, which is null once the view is destroyed, so
                // the form is refreshed only while it still exists; the drafts are saved either
                // way.
                view?.let(::populateAlbumForm)
            },
            {},
            {}
        )
    }

    /**
     * Named filters pass through the first-use check of AdDisplayHelper before a photo is picked.
     */
    private fun applyFilter(name: String) {
        AdDisplayHelper.launchFirstUseChecked(requireActivity()) {
            pickPhotoForFilter(filterName = name)
        }
    }

    /**
     * With a filterName the picked photo opens the atmosphere filter result. Otherwise it opens
     * XiutuFragment with the given CameraFilter, which may be null, as it is for the retouch
     * action.
     */
    private fun pickPhotoForFilter(
        filter: CameraFilter? = null,
        filterName: String? = null
    ) {
        ImageSelector.selectImages(
            requireActivity(),
            null,
            1,
            1,
            { paths ->
                val localPath = FileUtil.instance.copyToCache(requireActivity(), paths.first())
                if (filterName != null) {
                    AtmosphereFilterResultFragment.open(requireActivity(), localPath, filterName)
                } else {
                    XiutuFragment.start(requireActivity(), localPath, filter)
                }
            },
            { },
            { }
        )
    }

    /**
     * Passes the action to the interstitial ad call; whether and when it runs is decided by
     * AdDisplayHelper.
     */
    private fun runAfterAd(action: () -> Unit) {
        AdDisplayHelper.showInterstitialAd(requireActivity(), ObfuscateHelper.decode("", ""), action)
    }

    /**
     * Album add and edit pages fill their form from drafts before setupAlbumForm attaches
     * listeners. Every page gets the bottom bar wiring, but only pages whose layout contains those
     * views react, since each lookup is null-safe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pageType() == PAGE_PET_ALBUM) {
            setupAlbumPage(view)
        }
        if (pageType() == PAGE_ALBUM_ADD || pageType() == PAGE_ALBUM_EDIT) {
            populateAlbumForm(view)
        }
        setupNavBar(view)
        when (pageType()) {
            PAGE_HOME -> setupHomeActions(view)
            PAGE_ONE_KEY -> setupTemplateSection(view)
            PAGE_PET -> setupPetSection(view)
            PAGE_MINE -> setupMineActions(view)
            PAGE_FILTERS -> setupFilterList(view)
            PAGE_PET_ALBUM -> setupAlbumList(view)
            PAGE_CCD -> setupCcd(view)
            PAGE_ALBUM_ADD, PAGE_ALBUM_EDIT -> setupAlbumForm(view)
            PAGE_ALBUM_DETAIL -> bindPetAlbumDetail(view)
            PAGE_ALBUM_SELECT -> setupAlbumSelect(view)
        }
    }

    /**
     * Most entries open other screens directly. Video filter and live both go to the one-key page,
     * the first through the first-use check and the second after an interstitial. Retouch picks a
     * photo after an ad and opens it in XiutuFragment with no filter.
     */
    private fun setupHomeActions(view: View) {
        view.findViewById<View>(R.id.action_home_camera)?.setOnClickListener {
            Take1Fragment.launch(requireActivity(), MainDataVm.TYPE_IMAGE)
        }
        view.findViewById<View>(R.id.action_photo_filter)?.setOnClickListener {
            mainActivity().selectPage(PAGE_FILTERS)
        }
        view.findViewById<View>(R.id.action_video_filter)?.setOnClickListener {
            AdDisplayHelper.launchFirstUseChecked(requireActivity()) {
                mainActivity().selectPage(PAGE_ONE_KEY)
            }
        }
        view.findViewById<View>(R.id.action_live)?.setOnClickListener {
            runAfterAd {
                mainActivity().selectPage(PAGE_ONE_KEY)
            }
        }
        view.findViewById<View>(R.id.action_retouch)?.setOnClickListener {
            runAfterAd {
                pickPhotoForFilter()
            }
        }
        view.findViewById<View>(R.id.action_watermark)?.setOnClickListener {
            WaterCleanFragment.start(mainActivity())
        }
        view.findViewById<View>(R.id.action_id_photo)?.setOnClickListener {
            Take3Fragment.start(requireActivity())
        }
        view.findViewById<View>(R.id.action_pose)?.setOnClickListener {
            // These two screens take MainActivity, so like mainActivity() they require the
            // fragment to be hosted there.
            PoseFragment.showIn(requireActivity() as MainActivity)
        }
        view.findViewById<View>(R.id.action_old_repair)?.setOnClickListener {
            LegacyRepairFragment.showRepairPage(requireActivity() as MainActivity)
        }
        view.findViewById<View>(R.id.action_ccd_more)?.setOnClickListener {
            mainActivity().selectPage(PAGE_CCD)
        }
        view.findViewById<View>(R.id.action_hot_more)?.setOnClickListener {
            mainActivity().selectPage(PAGE_FILTERS)
        }

        // All four CCD preview items open the same CCD camera.
        listOf(
            R.id.action_ccd_item_0,
            R.id.action_ccd_item_1,
            R.id.action_ccd_item_2,
            R.id.action_ccd_item_3
        ).forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener { openCcdCamera() }
        }

        // Each hot item passes a filter name built the same way as the first four names in
        // setupFilterList, so both places open the same filters.
        listOf(
            R.id.action_hot_item_0 to "" + 1,
            R.id.action_hot_item_1 to "" + 2,
            R.id.action_hot_item_2 to "" + 3,
            R.id.action_hot_item_3 to "" + 4
        ).forEach { (id, filter) ->
            view.findViewById<View>(id)?.setOnClickListener { applyFilter(filter) }
        }
    }

    /**
     * The three tab views are paired with TemplateCatalog.tags by index, and four cards show the
     * first templates of the selected tag. The selected tag is held in currentTag, which the card
     * click listeners read at click time.
     */
    private fun setupTemplateSection(view: View) {
        view.findViewById<View>(R.id.action_collage)?.setOnClickListener {
            PinTuFragment.start(requireActivity())
        }
        view.findViewById<View>(R.id.action_sticker)?.setOnClickListener {
            RefineStickerCenterFragment.open(mainActivity(), true)
        }
        view.findViewById<View>(R.id.action_video_edit)?.setOnClickListener {
            AdDisplayHelper.showInterstitialAd(requireActivity(), ObfuscateHelper.decode("", "")) {
                pickImages()
            }
        }

        val tags = TemplateCatalog.tags
        val tabViews = listOf(
            view.findViewById<TextView>(R.id.action_template_hot),
            view.findViewById<TextView>(R.id.action_template_selfie),
            view.findViewById<TextView>(R.id.action_template_more)
        )
        val imageViews = listOf(
            view.findViewById<ImageView>(R.id.template_card_image_1),
            view.findViewById<ImageView>(R.id.template_card_image_2),
            view.findViewById<ImageView>(R.id.template_card_image_3),
            view.findViewById<ImageView>(R.id.template_card_image_4)
        )
        val titleViews = listOf(
            view.findViewById<TextView>(R.id.template_card_title_1),
            view.findViewById<TextView>(R.id.template_card_title_2),
            view.findViewById<TextView>(R.id.template_card_title_3),
            view.findViewById<TextView>(R.id.template_card_title_4)
        )
        // Templates are grouped once per tag here; later tab switches only look them up.
        val templates = tags.associateWith { tag ->
            TemplateCatalog.templates.filter { template -> template.categoryName == tag }
        }
        val indicator = view.findViewById<View>(R.id.template_tab_indicator)
        var currentTag = tags.first()

        // Posted so the parent has been laid out and has a width. The indicator moves by one tab
        // width per index: with a 900 px parent and three tags, index 2 gives 2 * 900 / 3 = 600
        // px.
        fun moveIndicator(tabIndex: Int) {
            indicator.post {
                val parentWidth = (indicator.parent as View).width
                indicator.translationX = (tabIndex * parentWidth).toFloat() / tags.size
            }
        }

        fun updateTemplateCards(tag: String) {
            currentTag = tag
            // A tag not found in the list gives -1, which is raised to 0 so the first tab is
            // highlighted.
            val activeIndex = tags.indexOf(tag).coerceAtLeast(0)
            tabViews.forEachIndexed { index, tabView ->
                val selected = index == activeIndex
                tabView.setTextColor(if (selected) Color.rgb(255, 93, 172) else Color.rgb(153, 148, 153))
                tabView.setTypeface(Typeface.DEFAULT, if (selected) Typeface.BOLD else Typeface.NORMAL)
            }
            // Card views are filled by position; with fewer templates than cards, the remaining
            // cards keep what they showed before.
            templates.getValue(tag).forEachIndexed { index, template ->
                imageViews[index].setImageResource(template.coverResId)
                imageViews[index].contentDescription = template.title
                titleViews[index].text = template.title
            }
            moveIndicator(activeIndex)
        }

        tabViews.forEachIndexed { index, tabView ->
            tabView.setOnClickListener {
                // Clicking the active tab does nothing, so no ad is shown for it.
                if (currentTag == tags[index]) {
                    return@setOnClickListener
                }
                updateTemplateCards(tags[index])
                AdDisplayHelper.showAd(requireActivity(), ObfuscateHelper.decode("", ""))
            }
        }

        listOf(
            R.id.action_template_hot_card,
            R.id.action_template_selfie_card,
            R.id.action_template_couple_card,
            R.id.action_template_design_card
        ).forEachIndexed { index, id ->
            view.findViewById<View>(id)?.setOnClickListener {
                // getOrNull makes a click on a card with no template for the current tag do
                // nothing.
                templates.getValue(currentTag).getOrNull(index)?.let(::openTemplate)
            }
        }

        // Draws the first tag once the listeners are in place.
        updateTemplateCards(currentTag)
    }

    /**
     * Bar positions 0 to 3 equal PAGE_HOME, PAGE_ONE_KEY, PAGE_PET and PAGE_MINE; the camera entry
     * launches the camera instead of changing page.
     */
    private fun setupNavBar(view: View) {
        view.findViewById<View>(R.id.nav_home)?.setOnClickListener {
            mainActivity().selectPage(0)
        }
        view.findViewById<View>(R.id.nav_one_key)?.setOnClickListener {
            mainActivity().selectPage(1)
        }
        view.findViewById<View>(R.id.nav_camera)?.setOnClickListener {
            Take1Fragment.launch(requireActivity(), MainDataVm.TYPE_IMAGE)
        }
        view.findViewById<View>(R.id.nav_pet)?.setOnClickListener {
            mainActivity().selectPage(2)
        }
        view.findViewById<View>(R.id.nav_mine)?.setOnClickListener {
            mainActivity().selectPage(3)
        }

        // Pages outside the four bar pages, such as the album or filter pages, highlight the home
        // entry.
        val selectedId = when (pageType()) {
            PAGE_ONE_KEY -> R.id.nav_one_key_label
            PAGE_PET -> R.id.nav_pet_label
            PAGE_MINE -> R.id.nav_mine_label
            else -> R.id.nav_home_label
        }
        val navItems = listOf(
            NavItem(R.id.nav_home_label, R.id.nav_home_icon, R.drawable.design_nav_home_selected, R.drawable.design_nav_home_normal),
            NavItem(R.id.nav_one_key_label, R.id.nav_one_key_icon, R.drawable.design_nav_one_key_selected, R.drawable.design_nav_one_key_normal),
            NavItem(R.id.nav_pet_label, R.id.nav_pet_icon, R.drawable.design_nav_pet_selected, R.drawable.design_nav_pet_normal),
            NavItem(R.id.nav_mine_label, R.id.nav_mine_icon, R.drawable.design_nav_mine_selected, R.drawable.design_nav_mine_normal)
        )

        navItems.forEach { item ->
            val isSelected = item.labelId == selectedId
            val color = if (isSelected) Color.rgb(255, 91, 174) else Color.rgb(184, 184, 184)
            view.findViewById<TextView>(item.labelId)?.setTextColor(color)
            view.findViewById<ImageView>(item.iconId)?.apply {
                // Clearing the tint lets the selected and normal drawables show their own colors.
                imageTintList = null
                setImageResource(if (isSelected) item.selectedIcon else item.normalIcon)
            }
        }
    }

    /**
     * The adapter's four callbacks, in order, open the photo source dialog, save an edited card,
     * start filing the card into an album and add a new card. Cards are shown two per row.
     */
    private fun setupPetSection(view: View) {
        view.findViewById<View>(R.id.action_pet_album)?.setOnClickListener {
            mainActivity().selectPage(PAGE_PET_ALBUM)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.pet_card_list)
        val adapter = PetCardAdapter(
            { card -> showPhotoSourceDialog(card) },
            { card -> AlbumCardStore.updateCard(requireContext(), card) },
            { card -> selectPetCard(card) },
            {
                addPetCard()
            }
        )
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter
        adapter.setItems(AlbumCardStore.loadCards(requireContext()))
    }

    /**
     * Only the newest card is checked. A new card is refused while that card lacks a photo, name,
     * breed or age, tested in that order, so the first missing field picks the toast. With no
     * cards at all a card is added straight away. After adding, switchPage rebuilds the current
     * pet page so the new card appears.
     */
    private fun addPetCard() {
        val cards = AlbumCardStore.loadCards(requireContext())
        val lastCard = cards.lastOrNull()
        val warning = lastCard?.let { card ->
            when {
                card.photoPath.isBlank() -> ObfuscateHelper.decode("", "")
                card.petName.isBlank() -> ObfuscateHelper.decode("", "")
                card.breed.isBlank() -> ObfuscateHelper.decode("", "")
                card.ageText.isBlank() -> ObfuscateHelper.decode("", "")
                else -> null
            }
        }
        if (warning != null) {
            Toast.makeText(requireContext(), warning, Toast.LENGTH_SHORT).show()
            return
        }

        AlbumCardStore.addCard(requireContext())
        mainActivity().switchPage(PAGE_PET, false)
    }

    // Intentionally empty.
    private fun setupAlbumPage(view: View) {
    }

    /**
     * The add button clears every add draft key (suffixes 20 to 24) before opening the form, so a
     * new album never starts with leftovers of an unsaved one. Either the empty state or the list
     * is shown, depending on whether any album exists.
     */
    private fun setupAlbumList(view: View) {
        view.findViewById<View>(R.id.action_album_back)?.setOnClickListener {
            mainActivity().selectPage(PAGE_PET)
        }
        view.findViewById<View>(R.id.action_album_add)?.setOnClickListener {
            requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 20)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 21)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 22)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 23)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 24)
                .apply()
            mainActivity().selectPage(PAGE_ALBUM_ADD)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.pet_album_list)
        val emptyState = view.findViewById<View>(R.id.album_empty_state)
        val albums = AlbumCardStore.loadAlbums(requireContext())
        emptyState.visibility = if (albums.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (albums.isEmpty()) View.GONE else View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The three callbacks open an album, edit it and ask to delete it; deletion runs only from
        // the dialog's positive button.
        recyclerView.adapter = PetAlbumAdapter(
            { album -> navigateToAlbum(PAGE_ALBUM_DETAIL, album.albumId) },
            { album -> navigateToAlbum(PAGE_ALBUM_EDIT, album.albumId) },
            { album ->
                AlertDialog.Builder(requireContext())
                    .setTitle(ObfuscateHelper.decode("", ""))
                    .setMessage(ObfuscateHelper.decode("", ""))
                    .setNegativeButton("", null)
                    .setPositiveButton("") { _, _ -> deleteAlbum(album) }
                    .show()
            }
        ).apply { setItems(albums) }
    }

    /**
     * Reloads the album list page in place so the removed album disappears.
     */
    private fun deleteAlbum(album: PhotoAlbum) {
        AlbumCardStore.removeAlbum(requireContext(), album.albumId)
        mainActivity().switchPage(PAGE_PET_ALBUM, false)
    }

    /**
     * Stores the album id under the key ending in 16 for the detail and edit pages. The first
     * apply block is Kotlin's scope function on the editor, used to add the edit-form fields. The
     * final apply() is the SharedPreferences call that writes everything in one batch.
     */
    private fun navigateToAlbum(page: Int, albumId: Long) {
        requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
            .putLong(ObfuscateHelper.decode("", "") + 16, albumId)
            .apply {
                // For editing, the stored album seeds the edit drafts so populateAlbumForm finds
                // them; slots the album lacks become empty strings. Example: an album with two
                // photos fills suffixes 22 and 23 and writes an empty 24.
                if (page == PAGE_ALBUM_EDIT) {
                    AlbumCardStore.getAlbum(requireContext(), albumId)?.let { album ->
                        putString(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 20, album.title)
                        putString(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 21, album.details)
                        putString(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 22, album.photoPaths.getOrElse(0) { "" })
                        putString(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 23, album.photoPaths.getOrElse(1) { "" })
                        putString(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 24, album.photoPaths.getOrElse(2) { "" })
                    }
                }
            }
            .apply()
        mainActivity().selectPage(page)
    }

    /**
     * Without a matching album the page returns to the album list and nothing else is bound. The
     * return leaves bindPetAlbumDetail, not just run.
     */
    private fun bindPetAlbumDetail(view: View) {
        val album = AlbumCardStore.getAlbum(requireContext(), getPendingAlbumId())
            ?: run {
                mainActivity().selectPage(PAGE_PET_ALBUM)
                return
            }
        view.findViewById<View>(R.id.action_album_detail_back).setOnClickListener {
            mainActivity().selectPage(PAGE_PET_ALBUM)
        }
        view.findViewById<TextView>(R.id.album_detail_title).text = album.title
        view.findViewById<TextView>(R.id.album_detail_description).text = album.details
        val recyclerView = view.findViewById<RecyclerView>(R.id.album_detail_photos)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // An inline adapter that captures the album: three columns of center-cropped images loaded
        // by Glide from the stored paths.
        recyclerView.adapter = object : RecyclerView.Adapter<ImageHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
                val imageView = ImageView(parent.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                return ImageHolder(imageView)
            }

            override fun onBindViewHolder(holder: ImageHolder, position: Int) {
                Glide.with(holder.imageView).load(album.photoPaths[position]).into(holder.imageView)
            }

            override fun getItemCount(): Int = album.photoPaths.size
        }
    }

    /**
     * The add-photo button fills the empty slots, while tapping a slot replaces that photo. Both
     * save the typed text first, because populateAlbumForm, run after picking, sets the text
     * fields from the drafts.
     */
    private fun setupAlbumForm(view: View) {
        view.findViewById<View>(R.id.action_album_form_back)?.setOnClickListener {
            mainActivity().selectPage(PAGE_PET_ALBUM)
        }
        view.findViewById<View>(R.id.action_album_form_add_photo)?.setOnClickListener {
            saveAlbumFormDraft(view)
            pickAlbumPhotos()
        }
        listOf(R.id.album_form_photo_1, R.id.album_form_photo_2, R.id.album_form_photo_3)
            .forEachIndexed { index, id ->
                view.findViewById<View>(id)?.setOnClickListener {
                    saveAlbumFormDraft(view)
                    pickAlbumPhotos(index)
                }
            }
        view.findViewById<View>(R.id.action_album_form_save)?.setOnClickListener {
            val store = requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
            // A new album gets the current time in milliseconds as its id; an edited one keeps the
            // id stored by navigateToAlbum.
            val id = if (pageType() == PAGE_ALBUM_ADD) System.currentTimeMillis() else getPendingAlbumId()
            val draftPrefix = ObfuscateHelper.decode(if (pageType() == PAGE_ALBUM_ADD) "" else "", "") + pageType()
            val title = view.findViewById<EditText>(R.id.album_name_input)?.text?.toString()?.trim().orEmpty()
            val description = view.findViewById<EditText>(R.id.album_description_input)?.text?.toString()?.trim().orEmpty()
            // Empty photo slots are dropped, so a draft with only the first and third slot set
            // gives a two-photo list.
            val photos = listOf(
                ObfuscateHelper.decode("", "") + 22,
                ObfuscateHelper.decode("", "") + 23,
                ObfuscateHelper.decode("", "") + 24
            )
                .map { key -> store.getString(draftPrefix + key, "").orEmpty() }
                .filter { it.isNotEmpty() }
                .toMutableList()
            // Checks run in the order title, description, photos and stop at the first failure,
            // leaving the drafts untouched. Text is trimmed, so spaces alone count as empty.
            if (title.isEmpty()) {
                Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (description.isEmpty()) {
                Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (photos.isEmpty()) {
                Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Both add and edit save through addAlbum with the chosen id; both drafts are then
            // cleared so neither form reopens with old values.
            AlbumCardStore.addAlbum(requireContext(), PhotoAlbum(id, title, description, photos))
            store.edit()
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 20)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 21)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 22)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 23)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_ADD + 24)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 20)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 21)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 22)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 23)
                .remove(ObfuscateHelper.decode("", "") + PAGE_ALBUM_EDIT + 24)
                .apply()
            mainActivity().selectPage(PAGE_PET_ALBUM)
        }
    }

    /**
     * A saved draft takes priority over the stored album even when it holds an empty string,
     * because the test is contains() rather than a non-empty check. Photos come only from the
     * drafts; for editing they were seeded by navigateToAlbum.
     */
    private fun populateAlbumForm(view: View) {
        val store = requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
        val draftPrefix = ObfuscateHelper.decode(if (pageType() == PAGE_ALBUM_ADD) "" else "", "") + pageType()
        val album = if (pageType() == PAGE_ALBUM_EDIT) {
            AlbumCardStore.getAlbum(requireContext(), getPendingAlbumId())
        } else {
            null
        }
        view.findViewById<EditText>(R.id.album_name_input)?.let {
            it.setText(
                if (store.contains(draftPrefix + ObfuscateHelper.decode("", "") + 20)) {
                    store.getString(draftPrefix + ObfuscateHelper.decode("", "") + 20, "")
                } else {
                    album?.title.orEmpty()
                }
            )
        }
        view.findViewById<EditText>(R.id.album_description_input)?.let {
            it.setText(
                if (store.contains(draftPrefix + ObfuscateHelper.decode("", "") + 21)) {
                    store.getString(draftPrefix + ObfuscateHelper.decode("", "") + 21, "")
                } else {
                    album?.details.orEmpty()
                }
            )
        }
        val photos = listOf(
            ObfuscateHelper.decode("", "") + 22,
            ObfuscateHelper.decode("", "") + 23,
            ObfuscateHelper.decode("", "") + 24
        ).map { key ->
            store.getString(draftPrefix + key, null).orEmpty()
        }
        // Empty slots are hidden, and filled ones are loaded with Glide bound to this fragment.
        listOf(R.id.album_form_photo_1, R.id.album_form_photo_2, R.id.album_form_photo_3)
            .forEachIndexed { index, id ->
                view.findViewById<ImageView>(id)?.apply {
                    val path = photos[index]
                    visibility = if (path.isEmpty()) View.GONE else View.VISIBLE
                    if (path.isNotEmpty()) Glide.with(this@DesignPageFragment).load(path).into(this)
                }
            }
        // The photos list always has three entries, so the add button shows exactly when at least
        // one slot is empty.
        view.findViewById<View>(R.id.action_album_form_add_photo)?.visibility =
            if (photos.isNotEmpty() && photos.any { it.isEmpty() }) View.VISIBLE else View.GONE
    }

    /**
     * Used after selectPetCard, whose id stored under the key ending in 15 picks the card to file.
     */
    private fun setupAlbumSelect(view: View) {
        view.findViewById<View>(R.id.action_album_select_back).setOnClickListener {
            mainActivity().selectPage(PAGE_PET)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.album_select_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Picking an album sets the card's album id and name and saves the card. If no card
        // matches, nothing is saved, yet the page still returns to the pet list. The edit and
        // delete callbacks do nothing on this page.
        recyclerView.adapter = PetAlbumAdapter(
            { album ->
                val cardId = requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE)
                    .getLong(ObfuscateHelper.decode("", "") + 15, 0L)
                AlbumCardStore.loadCards(requireContext())
                    .firstOrNull { it.id == cardId }
                    ?.let { card ->
                        card.albumId = album.albumId
                        card.albumName = album.title
                        AlbumCardStore.updateCard(requireContext(), card)
                    }
                mainActivity().selectPage(PAGE_PET)
            },
            {},
            {}
        ).apply { setItems(AlbumCardStore.loadAlbums(requireContext())) }
    }

    /**
     * The six sample groups open CcdSampleFragment with their position, 0 to 5, and all twelve
     * items open the same CCD camera.
     */
    private fun setupCcd(view: View) {
        view.findViewById<View>(R.id.action_ccd_back)?.setOnClickListener {
            mainActivity().selectPage(PAGE_HOME)
        }
        listOf(
            R.id.action_ccd_sample_group_0,
            R.id.action_ccd_sample_group_1,
            R.id.action_ccd_sample_group_2,
            R.id.action_ccd_sample_group_3,
            R.id.action_ccd_sample_group_4,
            R.id.action_ccd_sample_group_5
        ).forEachIndexed { index, id ->
            view.findViewById<View>(id)?.setOnClickListener { openCcdSample(index) }
        }
        listOf(
            R.id.action_ccd_item_0, R.id.action_ccd_item_1, R.id.action_ccd_item_2,
            R.id.action_ccd_item_3, R.id.action_ccd_item_4, R.id.action_ccd_item_5,
            R.id.action_ccd_item_6, R.id.action_ccd_item_7, R.id.action_ccd_item_8,
            R.id.action_ccd_item_9, R.id.action_ccd_item_10, R.id.action_ccd_item_11
        ).forEach { id ->
            view.findViewById<View>(id)?.setOnClickListener { openCcdCamera() }
        }
    }

    /**
     * Each of the six items passes the filter name at its own position to applyFilter.
     */
    private fun setupFilterList(view: View) {
        view.findViewById<View>(R.id.action_filter_back)?.setOnClickListener {
            mainActivity().selectPage(PAGE_HOME)
        }
        val names = listOf("" + 1, "" + 2, "" + 3, "" + 4, "" + 5, "" + 6)
        listOf(
            R.id.action_filter_item_0, R.id.action_filter_item_1, R.id.action_filter_item_2,
            R.id.action_filter_item_3, R.id.action_filter_item_4, R.id.action_filter_item_5
        ).forEachIndexed { index, id ->
            view.findViewById<View>(id)?.setOnClickListener { applyFilter(names[index]) }
        }
    }

    private fun setupMineActions(view: View) {
        view.findViewById<View>(R.id.action_mine_collection)?.setOnClickListener {
            TemplateCollectionFragment.show(requireActivity())
        }
        view.findViewById<View>(R.id.action_mine_album)?.setOnClickListener {
            FileListFragment.start(requireActivity())
        }
        view.findViewById<View>(R.id.action_mine_contact)?.setOnClickListener {
            ContactUsFragment.start(this)
        }
        view.findViewById<View>(R.id.action_mine_privacy)?.setOnClickListener {
            PrivacyListFragment.start(this)
        }
        view.findViewById<View>(R.id.action_mine_update)?.setOnClickListener {
            // The update entry only shows a toast.
            Toast.makeText(requireContext(), ObfuscateHelper.decode("", ""), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Falls back to PAGE_HOME when the argument is absent. requireArguments throws if the fragment
     * has no arguments at all, which newInstance avoids by always setting them.
     */
    private fun pageType(): Int = requireArguments().getInt(ObfuscateHelper.decode("", ""), PAGE_HOME)

    /**
     * Throws ClassCastException when the host is not MainActivity.
     */
    private fun mainActivity(): MainActivity = requireActivity() as MainActivity

    // Older names of these members, still used by the small *Action/*Callback/*Ref classes of this package.
    // The older tab pages' photo index and clear flag have no counterpart on today's pages.
    internal val mainActivity: MainActivity get() = mainActivity()
    /**
     * Same page number as pageType().
     */
    internal val currentTab: Int get() = pageType()
    internal fun showTab(tab: Int = PAGE_HOME, selectedPhotoIndex: Int = 0, clearPhotoRequested: Boolean = false) =
        mainActivity().switchPage(tab, false)
    /**
     * Forwards to the current pet card methods.
     */
    internal fun selectPetAlbum(card: PetCard) = selectPetCard(card)
    internal fun selectPetPhoto(card: PetCard) = showPhotoSourceDialog(card)

    /**
     * Templates go through AdDisplayHelper.launchFirstUse, not the checked variant used for
     * filters, before the template screen opens.
     */
    private fun openTemplate(template: TemplateInfo) {
        AdDisplayHelper.launchFirstUse(requireActivity()) {
            TemplateUseFragment.open(mainActivity(), template, false)
        }
    }

    private fun openCcdCamera() {
        CcdCameraActivity.launch(requireContext())
    }

    /**
     * Replaces the main content with the sample page for the given group.
     */
    private fun openCcdSample(index: Int) {
        mainActivity().replaceContent(CcdSampleFragment.newInstance(index))
    }

    companion object {
        const val ARG_PAGE = ""
        const val PREFS_NAME = ""
        /**
         * Page numbers; 0 to 3 are also the bottom bar positions passed to selectPage.
         */
        const val PAGE_HOME = 0
        const val PAGE_ONE_KEY = 1
        const val PAGE_PET = 2
        const val PAGE_MINE = 3
        const val PAGE_FILTERS = 4
        const val PAGE_PET_ALBUM = 5
        const val PAGE_CCD = 6
        const val PAGE_ALBUM_ADD = 7
        const val PAGE_ALBUM_EDIT = 8
        const val PAGE_ALBUM_DETAIL = 9
        const val PAGE_ALBUM_SELECT = 10

        /**
         * The only place the page argument is set; pageType() reads it back.
         */
        fun newInstance(pageType: Int): DesignPageFragment = DesignPageFragment().apply {
            arguments = Bundle().apply { putInt(ObfuscateHelper.decode("", ""), pageType) }
        }
    }
}

// Reloads a page even when it is the one shown (selectPage skips the current page).
internal fun MainActivity.navigateTo(index: Int) = switchPage(index, false)
