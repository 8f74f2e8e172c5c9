package androidx.databinding;

import android.view.View;

import com.ixvofen.pelbeza.R;

/**
 * Maps the app's data-binding layouts to their binding classes. Each layout's root carries the tag
 * layout/<name>_0, which is checked before the binding is made. The binding classes join the build
 * one module at a time, so each is reached by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String BINDING_PACKAGE = "com.ixvofen.pelbeza.databinding.";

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

  private static final String[] BINDING_CLASSES = {
    "ActivityMainBindingImpl",
    "ActivityResultBindingImpl",
    "DialogImageBindingImpl",
    "FragmentAddBgBindingImpl",
    "FragmentAtmosphereFilterResultBindingImpl",
    "FragmentDesignMineBindingImpl",
    "FragmentFileListBindingImpl",
    "FragmentGuideBindingImpl",
    "FragmentHomeBindingImpl",
    "FragmentImageResultBindingImpl",
    "FragmentMineBindingImpl",
    "FragmentPintuBindingImpl",
    "FragmentShowBindingImpl",
    "FragmentTake1BindingImpl",
    "FragmentTake2BindingImpl",
    "FragmentTake3BindingImpl",
    "FragmentTakeResultBindingImpl",
    "FragmentXiutuBindingImpl",
    "ItemAddViewBindingImpl",
    "ItemFileListBindingImpl",
    "ItemFilterBindingImpl",
    "ItemImageBindingImpl",
    "ItemMenuBindingImpl",
    "ItemPintuBindingImpl",
    "ItemTakeFilterBindingImpl",
    "ItemTakeTemplateBindingImpl",
    "ItemXiutuBindingImpl"
  };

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
    if (!tagOf(index).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
    }
    try {
      return (ViewDataBinding) Class.forName(BINDING_PACKAGE + BINDING_CLASSES[index])
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance(component, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding class for " + LAYOUT_NAMES[index], e);
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag != null) {
      for (int i = 0; i < LAYOUT_NAMES.length; i++) {
        if (tagOf(i).equals(tag)) {
          return LAYOUT_IDS[i];
        }
      }
    }
    return 0;
  }

  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (LAYOUT_IDS[i] == layoutId) {
        return i;
      }
    }
    return -1;
  }

  private static String tagOf(int index) {
    return "layout/" + LAYOUT_NAMES[index] + "_0";
  }
}
