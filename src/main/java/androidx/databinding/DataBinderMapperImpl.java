/*
 * Resolves a layout resource id, or a root view's tag, to one of 27 generated binding classes.
 * LAYOUT_IDS and LAYOUT_NAMES are parallel arrays. Position i in each matches case i of the switch
 * in getDataBinder, so all three must change together. getDataBinder goes from id to index through
 * indexOf, checks the view's tag against tagOf(index), and then constructs the binding for that
 * index. getLayoutId goes the other way, from tag to index to id. Both lookups are linear scans of
 * the 27 entries.
 */
package androidx.databinding;

import android.view.View;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.databinding.ActivityMainBindingImpl;
import com.ixvofen.pelbeza.databinding.ActivityResultBindingImpl;
import com.ixvofen.pelbeza.databinding.DialogImageBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentAddBgBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentAtmosphereFilterResultBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentDesignMineBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentFileListBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentGuideBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentHomeBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentImageResultBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentMineBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentPintuBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentShowBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentTake1BindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentTake2BindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentTake3BindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentTakeResultBindingImpl;
import com.ixvofen.pelbeza.databinding.FragmentXiutuBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemAddViewBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemFileListBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemFilterBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemImageBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemMenuBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemPintuBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemTakeFilterBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemTakeTemplateBindingImpl;
import com.ixvofen.pelbeza.databinding.ItemXiutuBindingImpl;

/**
 * Maps the app's data-binding layouts to their binding classes. Each layout's root carries the tag
 * layout/<name>_0, which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the resource ids in a fixed order; an id's position is the index that indexOf returns.
   * Reordering or inserting here without the same change in LAYOUT_NAMES and the switch pairs a
   * layout with the wrong binding class or the wrong expected tag.
   */
  private static final int[] LAYOUT_IDS = {
    R.layout.activity_main,
    R.layout.activity_result,
    R.layout.dialog_image,
    R.layout.fragment_add_bg,
    R.layout.fragment_atmosphere_filter_result,
    R.layout.fragment_design_mine,
    R.layout.fragment_file_list,
    R.layout.fragment_guide,
    R.layout.fragment_home,
    R.layout.fragment_image_result,
    R.layout.fragment_mine,
    R.layout.fragment_pintu,
    R.layout.fragment_show,
    R.layout.fragment_take1,
    R.layout.fragment_take2,
    R.layout.fragment_take3,
    R.layout.fragment_take_result,
    R.layout.fragment_xiutu,
    R.layout.item_add_view,
    R.layout.item_file_list,
    R.layout.item_filter,
    R.layout.item_image,
    R.layout.item_menu,
    R.layout.item_pintu,
    R.layout.item_take_filter,
    R.layout.item_take_template,
    R.layout.item_xiutu
  };

  /**
   * Holds the layout names in the same order as LAYOUT_IDS. tagOf builds each expected root tag
   * from them, and getDataBinder names the layout with them in its error message.
   */
  private static final String[] LAYOUT_NAMES = {
    "activity_main",
    "activity_result",
    "dialog_image",
    "fragment_add_bg",
    "fragment_atmosphere_filter_result",
    "fragment_design_mine",
    "fragment_file_list",
    "fragment_guide",
    "fragment_home",
    "fragment_image_result",
    "fragment_mine",
    "fragment_pintu",
    "fragment_show",
    "fragment_take1",
    "fragment_take2",
    "fragment_take3",
    "fragment_take_result",
    "fragment_xiutu",
    "item_add_view",
    "item_file_list",
    "item_filter",
    "item_image",
    "item_menu",
    "item_pintu",
    "item_take_filter",
    "item_take_template",
    "item_xiutu"
  };

  /**
   * Returns null when the id is not in LAYOUT_IDS, before the view is touched. For a known id, a
   * view with no tag throws RuntimeException, and a view whose tag belongs to another layout
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int index = indexOf(layoutId);
    if (index < 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Example: R.layout.item_menu gives index 22, so the root must carry "layout/item_menu_0". A
    // view inflated from fragment_home fails here, and its own tag appears in the message.
    if (!tagOf(index).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
    }
    // The case numbers follow the array positions, with case 0 for activity_main through case 26
    // for item_xiutu. After indexOf succeeds, index is always in 0..26.
    switch (index) {
      case 0:
        return new ActivityMainBindingImpl(component, view);
      case 1:
        return new ActivityResultBindingImpl(component, view);
      case 2:
        return new DialogImageBindingImpl(component, view);
      case 3:
        return new FragmentAddBgBindingImpl(component, view);
      case 4:
        return new FragmentAtmosphereFilterResultBindingImpl(component, view);
      case 5:
        return new FragmentDesignMineBindingImpl(component, view);
      case 6:
        return new FragmentFileListBindingImpl(component, view);
      case 7:
        return new FragmentGuideBindingImpl(component, view);
      case 8:
        return new FragmentHomeBindingImpl(component, view);
      case 9:
        return new FragmentImageResultBindingImpl(component, view);
      case 10:
        return new FragmentMineBindingImpl(component, view);
      case 11:
        return new FragmentPintuBindingImpl(component, view);
      case 12:
        return new FragmentShowBindingImpl(component, view);
      case 13:
        return new FragmentTake1BindingImpl(component, view);
      case 14:
        return new FragmentTake2BindingImpl(component, view);
      case 15:
        return new FragmentTake3BindingImpl(component, view);
      case 16:
        return new FragmentTakeResultBindingImpl(component, view);
      case 17:
        return new FragmentXiutuBindingImpl(component, view);
      case 18:
        return new ItemAddViewBindingImpl(component, view);
      case 19:
        return new ItemFileListBindingImpl(component, view);
      case 20:
        return new ItemFilterBindingImpl(component, view);
      case 21:
        return new ItemImageBindingImpl(component, view);
      case 22:
        return new ItemMenuBindingImpl(component, view);
      case 23:
        return new ItemPintuBindingImpl(component, view);
      case 24:
        return new ItemTakeFilterBindingImpl(component, view);
      case 25:
        return new ItemTakeTemplateBindingImpl(component, view);
      case 26:
        return new ItemXiutuBindingImpl(component, view);
      default:
        return null;
    }
  }

  /**
   * Looks up a layout id from a root tag. A null tag, or a tag matching no entry, returns 0
   * instead of throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag != null) {
      for (int i = 0; i < LAYOUT_NAMES.length; i++) {
        // Each candidate tag is rebuilt on every pass, so an unknown tag costs 27 string
        // concatenations before the method returns 0.
        if (tagOf(i).equals(tag)) {
          return LAYOUT_IDS[i];
        }
      }
    }
    return 0;
  }

  /**
   * Returns the first matching position, or -1. If two entries ever held the same id, the later
   * one could never be found.
   */
  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (LAYOUT_IDS[i] == layoutId) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Example: index 3 gives "layout/fragment_add_bg_0". Every layout here uses the same "_0"
   * suffix.
   */
  private static String tagOf(int index) {
    return "layout/" + LAYOUT_NAMES[index] + "_0";
  }
}
