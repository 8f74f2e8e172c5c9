/*
 * View binding for fragment_refine_edit. bind looks up 28 child views by id under the root and
 * keeps them in final fields, with no variables, observers or rebinding. inflate always inflates
 * detached, adds the root to the parent itself when asked, and then delegates to bind. Every id is
 * required: the lookups run in field order, and the first missing one throws NullPointerException
 * naming that id. A layout edit that removes or renames any of these ids therefore fails when the
 * binding is created, not later when the view is used.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

import com.flyco.tablayout.CommonTabLayout;
import com.xiaopo.flying.sticker.StickerView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Holds the views of fragment_refine_edit, the photo editor with its template, sticker, filter and
 * beauty panels. Views that are only clicked or shown and hidden are typed View.
 */
public final class FragmentRefineEditBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot; it is received by bind, not looked up
     * by id.
     */
    @NonNull
    private final View rootView;

    /**
     * Like every field below, this is final and set once by the private constructor. Nothing in
     * the class reassigns or clears them, so they keep pointing at the views of this one root.
     */
    @NonNull
    public final View refineBack;

    @NonNull
    public final View refineNext;

    @NonNull
    public final CommonTabLayout refineMainTabs;

    @NonNull
    public final CommonTabLayout refineTemplateTabs;

    @NonNull
    public final View refineTemplatePanel;

    @NonNull
    public final View refineStickerPanel;

    @NonNull
    public final View refineBeautyPanel;

    /**
     * Four RecyclerViews follow, each with its own id. A RecyclerView shows nothing until it has
     * both an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView refineTemplateList;

    @NonNull
    public final RecyclerView refineFilterList;

    @NonNull
    public final RecyclerView refineStickerTypes;

    @NonNull
    public final RecyclerView refineStickers;

    @NonNull
    public final View refineStickerCollapse;

    @NonNull
    public final View refineStickerShopAction;

    /**
     * Typed LinearLayout, unlike the View-typed panels, so its children can be reached through
     * ViewGroup methods such as getChildAt.
     */
    @NonNull
    public final LinearLayout refineBeautyOptions;

    @NonNull
    public final SeekBar refineBeautySeek;

    /**
     * StickerView and GPUImageView are library classes. Their ids must resolve to views of exactly
     * these classes or subclasses, or the typed assignment in bind fails.
     */
    @NonNull
    public final StickerView refineStickerView;

    @NonNull
    public final GPUImageView refineImage;

    @NonNull
    public final ImageView refineExportImage;

    @NonNull
    public final View refineStickerMenu;

    @NonNull
    public final View refineStickerLayerPanel;

    @NonNull
    public final View refineStickerLayer;

    @NonNull
    public final View refineStickerMirror;

    @NonNull
    public final View refineStickerCopy;

    @NonNull
    public final View refineStickerDelete;

    @NonNull
    public final View refineLayerTop;

    @NonNull
    public final View refineLayerBottom;

    @NonNull
    public final View refineLayerUp;

    @NonNull
    public final View refineLayerDown;

    /**
     * Private, so an instance exists only after bind has found every view; no field of a returned
     * binding is ever null.
     */
    private FragmentRefineEditBinding(@NonNull View rootView,
            @NonNull View refineBack,
            @NonNull View refineNext,
            @NonNull CommonTabLayout refineMainTabs,
            @NonNull CommonTabLayout refineTemplateTabs,
            @NonNull View refineTemplatePanel,
            @NonNull View refineStickerPanel,
            @NonNull View refineBeautyPanel,
            @NonNull RecyclerView refineTemplateList,
            @NonNull RecyclerView refineFilterList,
            @NonNull RecyclerView refineStickerTypes,
            @NonNull RecyclerView refineStickers,
            @NonNull View refineStickerCollapse,
            @NonNull View refineStickerShopAction,
            @NonNull LinearLayout refineBeautyOptions,
            @NonNull SeekBar refineBeautySeek,
            @NonNull StickerView refineStickerView,
            @NonNull GPUImageView refineImage,
            @NonNull ImageView refineExportImage,
            @NonNull View refineStickerMenu,
            @NonNull View refineStickerLayerPanel,
            @NonNull View refineStickerLayer,
            @NonNull View refineStickerMirror,
            @NonNull View refineStickerCopy,
            @NonNull View refineStickerDelete,
            @NonNull View refineLayerTop,
            @NonNull View refineLayerBottom,
            @NonNull View refineLayerUp,
            @NonNull View refineLayerDown) {
        this.rootView = rootView;
        this.refineBack = refineBack;
        this.refineNext = refineNext;
        this.refineMainTabs = refineMainTabs;
        this.refineTemplateTabs = refineTemplateTabs;
        this.refineTemplatePanel = refineTemplatePanel;
        this.refineStickerPanel = refineStickerPanel;
        this.refineBeautyPanel = refineBeautyPanel;
        this.refineTemplateList = refineTemplateList;
        this.refineFilterList = refineFilterList;
        this.refineStickerTypes = refineStickerTypes;
        this.refineStickers = refineStickers;
        this.refineStickerCollapse = refineStickerCollapse;
        this.refineStickerShopAction = refineStickerShopAction;
        this.refineBeautyOptions = refineBeautyOptions;
        this.refineBeautySeek = refineBeautySeek;
        this.refineStickerView = refineStickerView;
        this.refineImage = refineImage;
        this.refineExportImage = refineExportImage;
        this.refineStickerMenu = refineStickerMenu;
        this.refineStickerLayerPanel = refineStickerLayerPanel;
        this.refineStickerLayer = refineStickerLayer;
        this.refineStickerMirror = refineStickerMirror;
        this.refineStickerCopy = refineStickerCopy;
        this.refineStickerDelete = refineStickerDelete;
        this.refineLayerTop = refineLayerTop;
        this.refineLayerBottom = refineLayerBottom;
        this.refineLayerUp = refineLayerUp;
        this.refineLayerDown = refineLayerDown;
    }

    /**
     * Returns the view that bind received, not any of the looked-up children.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's own layout parameters are not applied from any parent.
     */
    @NonNull
    public static FragmentRefineEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefineEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets the inflater build the root's layout params from
        // parent. Adding the view by hand afterwards keeps root as the layout's own root; inflate
        // with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_refine_edit, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        // bind always runs on the layout root itself, whether or not it was just attached.
        return bind(root);
    }

    /**
     * Accepts any root inflated from this layout. The lookups search only the root's descendants,
     * so a root that is not a ViewGroup fails at once on refine_back.
     */
    @NonNull
    public static FragmentRefineEditBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: a failed lookup breaks out to the error path below and skips the
        // remaining lookups, while full success returns from inside it. id always holds the id
        // just tried, so after a break it names the missing view. A root lacking both refine_back
        // and refine_next is reported for refine_back only.
        missingId: {
            id = R.id.refine_back;
            View refineBack = ViewBindings.findChildViewById(rootView, id);
            if (refineBack == null) {
                break missingId;
            }

            id = R.id.refine_next;
            View refineNext = ViewBindings.findChildViewById(rootView, id);
            if (refineNext == null) {
                break missingId;
            }

            id = R.id.refine_main_tabs;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view carrying this id but of another class throws ClassCastException
            // here instead of the missing-id error.
            CommonTabLayout refineMainTabs = ViewBindings.findChildViewById(rootView, id);
            if (refineMainTabs == null) {
                break missingId;
            }

            id = R.id.refine_template_tabs;
            CommonTabLayout refineTemplateTabs = ViewBindings.findChildViewById(rootView, id);
            if (refineTemplateTabs == null) {
                break missingId;
            }

            id = R.id.refine_template_panel;
            View refineTemplatePanel = ViewBindings.findChildViewById(rootView, id);
            if (refineTemplatePanel == null) {
                break missingId;
            }

            id = R.id.refine_sticker_panel;
            View refineStickerPanel = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerPanel == null) {
                break missingId;
            }

            id = R.id.refine_beauty_panel;
            View refineBeautyPanel = ViewBindings.findChildViewById(rootView, id);
            if (refineBeautyPanel == null) {
                break missingId;
            }

            id = R.id.refine_template_list;
            RecyclerView refineTemplateList = ViewBindings.findChildViewById(rootView, id);
            if (refineTemplateList == null) {
                break missingId;
            }

            id = R.id.refine_filter_list;
            RecyclerView refineFilterList = ViewBindings.findChildViewById(rootView, id);
            if (refineFilterList == null) {
                break missingId;
            }

            id = R.id.refine_sticker_types;
            RecyclerView refineStickerTypes = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerTypes == null) {
                break missingId;
            }

            id = R.id.refine_stickers;
            RecyclerView refineStickers = ViewBindings.findChildViewById(rootView, id);
            if (refineStickers == null) {
                break missingId;
            }

            id = R.id.refine_sticker_collapse;
            View refineStickerCollapse = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerCollapse == null) {
                break missingId;
            }

            id = R.id.refine_sticker_shop_action;
            View refineStickerShopAction = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerShopAction == null) {
                break missingId;
            }

            id = R.id.refine_beauty_options;
            // From here on, several lookups are typed to specific classes (LinearLayout, SeekBar,
            // StickerView, GPUImageView, ImageView), and each can fail with a ClassCastException
            // as described above.
            LinearLayout refineBeautyOptions = ViewBindings.findChildViewById(rootView, id);
            if (refineBeautyOptions == null) {
                break missingId;
            }

            id = R.id.refine_beauty_seek;
            SeekBar refineBeautySeek = ViewBindings.findChildViewById(rootView, id);
            if (refineBeautySeek == null) {
                break missingId;
            }

            id = R.id.refine_sticker_view;
            StickerView refineStickerView = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerView == null) {
                break missingId;
            }

            id = R.id.refine_image;
            GPUImageView refineImage = ViewBindings.findChildViewById(rootView, id);
            if (refineImage == null) {
                break missingId;
            }

            id = R.id.refine_export_image;
            ImageView refineExportImage = ViewBindings.findChildViewById(rootView, id);
            if (refineExportImage == null) {
                break missingId;
            }

            id = R.id.refine_sticker_menu;
            View refineStickerMenu = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerMenu == null) {
                break missingId;
            }

            id = R.id.refine_sticker_layer_panel;
            View refineStickerLayerPanel = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerLayerPanel == null) {
                break missingId;
            }

            id = R.id.refine_sticker_layer;
            View refineStickerLayer = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerLayer == null) {
                break missingId;
            }

            id = R.id.refine_sticker_mirror;
            View refineStickerMirror = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerMirror == null) {
                break missingId;
            }

            id = R.id.refine_sticker_copy;
            View refineStickerCopy = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerCopy == null) {
                break missingId;
            }

            id = R.id.refine_sticker_delete;
            View refineStickerDelete = ViewBindings.findChildViewById(rootView, id);
            if (refineStickerDelete == null) {
                break missingId;
            }

            id = R.id.refine_layer_top;
            View refineLayerTop = ViewBindings.findChildViewById(rootView, id);
            if (refineLayerTop == null) {
                break missingId;
            }

            id = R.id.refine_layer_bottom;
            View refineLayerBottom = ViewBindings.findChildViewById(rootView, id);
            if (refineLayerBottom == null) {
                break missingId;
            }

            id = R.id.refine_layer_up;
            View refineLayerUp = ViewBindings.findChildViewById(rootView, id);
            if (refineLayerUp == null) {
                break missingId;
            }

            id = R.id.refine_layer_down;
            View refineLayerDown = ViewBindings.findChildViewById(rootView, id);
            if (refineLayerDown == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeeded. The arguments must follow the
            // constructor's parameter order, and many neighbours share the type View, so swapping
            // two of them would still compile but would swap the fields.
            return new FragmentRefineEditBinding(rootView, refineBack, refineNext, refineMainTabs, refineTemplateTabs, refineTemplatePanel, refineStickerPanel, refineBeautyPanel, refineTemplateList, refineFilterList, refineStickerTypes, refineStickers, refineStickerCollapse, refineStickerShopAction, refineBeautyOptions, refineBeautySeek, refineStickerView, refineImage, refineExportImage, refineStickerMenu, refineStickerLayerPanel, refineStickerLayer, refineStickerMirror, refineStickerCopy, refineStickerDelete, refineLayerTop, refineLayerBottom, refineLayerUp, refineLayerDown);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full resource
        // name, which ends in id/ and the id's name, such as refine_layer_down.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means a caller never receives a binding with
        // missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
