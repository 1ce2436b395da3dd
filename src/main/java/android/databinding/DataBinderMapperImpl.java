/*
 * Connects Android layout resource ids and view tags to the binding classes of the data binding
 * library. The View overload of getDataBinder switches on a layout id, reads the root view's tag
 * through requireTag, checks it against the expected "layout/<name>_0" string and builds the
 * matching ViewDataBinding subclass. getLayoutId runs the reverse lookup, from a tag string back
 * to a layout id. convertBrIdToString turns a binding-resource id into its name using the static
 * table in InnerBrLookup. Apart from that table, the class holds no state, so the methods can be
 * called in any order and from any instance.
 */
package android.databinding;

import android.view.View;

import com.garsara.mybasket.R;
import com.garsara.mybasket.databinding.ActivityCLoginBinding;
import com.garsara.mybasket.databinding.ActivityCmainBinding;
import com.garsara.mybasket.databinding.ActivityConfirmOrderBinding;
import com.garsara.mybasket.databinding.ActivityCregisterBinding;
import com.garsara.mybasket.databinding.ActivityDeliveryProcessMapBinding;
import com.garsara.mybasket.databinding.ActivityFeedbackBinding;
import com.garsara.mybasket.databinding.ActivityFinalizeMapBinding;
import com.garsara.mybasket.databinding.ActivityFinalizeOrderBinding;
import com.garsara.mybasket.databinding.ActivityGloginBinding;
import com.garsara.mybasket.databinding.ActivityGmainBinding;
import com.garsara.mybasket.databinding.ActivityGregisterBinding;
import com.garsara.mybasket.databinding.ActivityMyOrderBinding;
import com.garsara.mybasket.databinding.ActivityMyOrderDetailsBinding;
import com.garsara.mybasket.databinding.ActivityMyOrderHistoryBinding;
import com.garsara.mybasket.databinding.ActivityOrderDetailsBinding;
import com.garsara.mybasket.databinding.ActivityOrderStatusBinding;
import com.garsara.mybasket.databinding.ActivityOtpBinding;
import com.garsara.mybasket.databinding.ActivityPlaceOrderBinding;
import com.garsara.mybasket.databinding.ActivitySplashActivtyBinding;
import com.garsara.mybasket.databinding.DialogConfirmActionBinding;
import com.garsara.mybasket.databinding.DialogCropBinding;
import com.garsara.mybasket.databinding.DialogDoubleActionBinding;
import com.garsara.mybasket.databinding.DialogSelectLanguageBinding;
import com.garsara.mybasket.databinding.DialogSingleActionBinding;
import com.garsara.mybasket.databinding.DialogTwoButtonsBinding;
import com.garsara.mybasket.databinding.FragCurrentOrderBinding;
import com.garsara.mybasket.databinding.FragOrderHistoryBinding;
import com.garsara.mybasket.databinding.ItemConfirmOrderItemLayoutBinding;
import com.garsara.mybasket.databinding.ItemCurrentOrderLayoutBinding;
import com.garsara.mybasket.databinding.ItemDrawerGroceryLayoutBinding;
import com.garsara.mybasket.databinding.ItemDrawerLayoutBinding;
import com.garsara.mybasket.databinding.ItemFinalizeOrderItemLayoutBinding;
import com.garsara.mybasket.databinding.ItemMyOrderHistoryLayoutBinding;
import com.garsara.mybasket.databinding.ItemMyOrderItemLayoutBinding;
import com.garsara.mybasket.databinding.ItemMyOrderItemPriceLayoutBinding;
import com.garsara.mybasket.databinding.ItemOrderHistoryLayoutBinding;
import com.garsara.mybasket.databinding.ItemOrderItemLayoutBinding;
import com.garsara.mybasket.databinding.ItemOrderItemListLayoutBinding;
import com.garsara.mybasket.databinding.ItemSelectLanguageLayoutBinding;
import com.garsara.mybasket.databinding.ToolbarLayoutBinding;

/**
 * Implements the DataBinderMapper callbacks with fixed switch statements, so every answer depends
 * only on the arguments and on the layout and binding-resource constants it was built with.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise, because every lookup reads either switch constants or the static key
   * table.
   */
  public DataBinderMapperImpl() {
  }

  // Only known layouts read the tag, so unknown layouts return null without requiring one.
  private static Object requireTag(View view) {
    final Object tag = view.getTag();
    // A null tag on a known layout throws a RuntimeException right away, before any tag
    // comparison, so a view missing its tag fails at lookup instead of producing a binding over
    // the wrong hierarchy.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The returned tag is known to be non-null but may be of any type; the callers' string
    // comparisons reject anything that is not the exact expected String.
    return tag;
  }

  /**
   * Builds a binding for a single-root layout; the multi-root overload below handles the View[]
   * case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case uses the same three steps: read the tag, compare it with the one accepted string,
    // and either construct the binding or throw. Adding a layout means adding a case here and the
    // matching tag entry in getLayoutId; otherwise the two lookups no longer agree.
    switch(layoutId) {
      case  R.layout.activity_cmain: {
        final Object tag = requireTag(view);
        // The literal is the receiver of equals, so a non-String tag simply fails the comparison
        // instead of throwing. Example: for layoutId R.layout.activity_cmain with tag
        // "layout/activity_cmain_0" an ActivityCmainBinding is returned, while tag
        // "layout/activity_cmain_1" goes to the throw below.
        if("layout/activity_cmain_0".equals(tag)) {
          return new ActivityCmainBinding(bindingComponent, view);
        }
        // The message includes the received tag, so a mismatch such as a wrong suffix or another
        // layout's tag shows up directly in the stack trace.
        throw new IllegalArgumentException("The tag for activity_cmain is invalid. Received: " + tag);
      }
      case  R.layout.activity_c_login: {
        final Object tag = requireTag(view);
        if("layout/activity_c_login_0".equals(tag)) {
          return new ActivityCLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_c_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_confirm_order: {
        final Object tag = requireTag(view);
        if("layout/activity_confirm_order_0".equals(tag)) {
          return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
      }
      case  R.layout.activity_cregister: {
        final Object tag = requireTag(view);
        if("layout/activity_cregister_0".equals(tag)) {
          return new ActivityCregisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cregister is invalid. Received: " + tag);
      }
      case  R.layout.activity_delivery_process_map: {
        final Object tag = requireTag(view);
        if("layout/activity_delivery_process_map_0".equals(tag)) {
          return new ActivityDeliveryProcessMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_process_map is invalid. Received: " + tag);
      }
      case  R.layout.activity_feedback: {
        final Object tag = requireTag(view);
        if("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  R.layout.activity_finalize_map: {
        final Object tag = requireTag(view);
        if("layout/activity_finalize_map_0".equals(tag)) {
          return new ActivityFinalizeMapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_finalize_map is invalid. Received: " + tag);
      }
      case  R.layout.activity_finalize_order: {
        final Object tag = requireTag(view);
        if("layout/activity_finalize_order_0".equals(tag)) {
          return new ActivityFinalizeOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_finalize_order is invalid. Received: " + tag);
      }
      case  R.layout.activity_glogin: {
        final Object tag = requireTag(view);
        if("layout/activity_glogin_0".equals(tag)) {
          return new ActivityGloginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_glogin is invalid. Received: " + tag);
      }
      // Example trace: layoutId R.layout.activity_gmain with view tag "layout/activity_gmain_0"
      // passes requireTag, matches the literal and returns a new ActivityGmainBinding that wraps
      // the given view and bindingComponent.
      case  R.layout.activity_gmain: {
        final Object tag = requireTag(view);
        if("layout/activity_gmain_0".equals(tag)) {
          return new ActivityGmainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gmain is invalid. Received: " + tag);
      }
      case  R.layout.activity_gregister: {
        final Object tag = requireTag(view);
        if("layout/activity_gregister_0".equals(tag)) {
          return new ActivityGregisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gregister is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_order: {
        final Object tag = requireTag(view);
        if("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_order_details: {
        final Object tag = requireTag(view);
        if("layout/activity_my_order_details_0".equals(tag)) {
          return new ActivityMyOrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_details is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_order_history: {
        final Object tag = requireTag(view);
        if("layout/activity_my_order_history_0".equals(tag)) {
          return new ActivityMyOrderHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_history is invalid. Received: " + tag);
      }
      case  R.layout.activity_order_details: {
        final Object tag = requireTag(view);
        if("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  R.layout.activity_order_status: {
        final Object tag = requireTag(view);
        if("layout/activity_order_status_0".equals(tag)) {
          return new ActivityOrderStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_status is invalid. Received: " + tag);
      }
      case  R.layout.activity_otp: {
        final Object tag = requireTag(view);
        if("layout/activity_otp_0".equals(tag)) {
          return new ActivityOtpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
      }
      case  R.layout.activity_place_order: {
        final Object tag = requireTag(view);
        if("layout/activity_place_order_0".equals(tag)) {
          return new ActivityPlaceOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_order is invalid. Received: " + tag);
      }
      // The layout constant, the tag literal and the binding class name must agree character for
      // character with the resource name as written, including its spelling. A tag written any
      // other way reaches the throw below.
      case  R.layout.activity_splash_activty: {
        final Object tag = requireTag(view);
        if("layout/activity_splash_activty_0".equals(tag)) {
          return new ActivitySplashActivtyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_activty is invalid. Received: " + tag);
      }
      // The cases after this point follow the same pattern for the dialog layouts; only the
      // constant, literal and binding class change from case to case.
      case  R.layout.dialog_confirm_action: {
        final Object tag = requireTag(view);
        if("layout/dialog_confirm_action_0".equals(tag)) {
          return new DialogConfirmActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_action is invalid. Received: " + tag);
      }
      case  R.layout.dialog_crop: {
        final Object tag = requireTag(view);
        if("layout/dialog_crop_0".equals(tag)) {
          return new DialogCropBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_crop is invalid. Received: " + tag);
      }
      case  R.layout.dialog_double_action: {
        final Object tag = requireTag(view);
        if("layout/dialog_double_action_0".equals(tag)) {
          return new DialogDoubleActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_double_action is invalid. Received: " + tag);
      }
      case  R.layout.dialog_select_language: {
        final Object tag = requireTag(view);
        if("layout/dialog_select_language_0".equals(tag)) {
          return new DialogSelectLanguageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_language is invalid. Received: " + tag);
      }
      case  R.layout.dialog_single_action: {
        final Object tag = requireTag(view);
        if("layout/dialog_single_action_0".equals(tag)) {
          return new DialogSingleActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_action is invalid. Received: " + tag);
      }
      case  R.layout.dialog_two_buttons: {
        final Object tag = requireTag(view);
        if("layout/dialog_two_buttons_0".equals(tag)) {
          return new DialogTwoButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_buttons is invalid. Received: " + tag);
      }
      // The fragment layouts are handled exactly like the activity ones. The binding is built from
      // the inflated root view, so the tag check applies to that root and not to any child view.
      case  R.layout.frag_current_order: {
        final Object tag = requireTag(view);
        if("layout/frag_current_order_0".equals(tag)) {
          return new FragCurrentOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_current_order is invalid. Received: " + tag);
      }
      case  R.layout.frag_order_history: {
        final Object tag = requireTag(view);
        if("layout/frag_order_history_0".equals(tag)) {
          return new FragOrderHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for frag_order_history is invalid. Received: " + tag);
      }
      // The item layouts start here. They use the same one-tag rule, so each accepted tag ends in
      // "_0" and no alternate layout variant for these ids is recognised.
      case  R.layout.item_confirm_order_item_layout: {
        final Object tag = requireTag(view);
        if("layout/item_confirm_order_item_layout_0".equals(tag)) {
          return new ItemConfirmOrderItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_item_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_current_order_layout: {
        final Object tag = requireTag(view);
        if("layout/item_current_order_layout_0".equals(tag)) {
          return new ItemCurrentOrderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_current_order_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_drawer_grocery_layout: {
        final Object tag = requireTag(view);
        if("layout/item_drawer_grocery_layout_0".equals(tag)) {
          return new ItemDrawerGroceryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_grocery_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_drawer_layout: {
        final Object tag = requireTag(view);
        if("layout/item_drawer_layout_0".equals(tag)) {
          return new ItemDrawerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_finalize_order_item_layout: {
        final Object tag = requireTag(view);
        if("layout/item_finalize_order_item_layout_0".equals(tag)) {
          return new ItemFinalizeOrderItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_finalize_order_item_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_my_order_history_layout: {
        final Object tag = requireTag(view);
        if("layout/item_my_order_history_layout_0".equals(tag)) {
          return new ItemMyOrderHistoryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_order_history_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_my_order_item_layout: {
        final Object tag = requireTag(view);
        if("layout/item_my_order_item_layout_0".equals(tag)) {
          return new ItemMyOrderItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_order_item_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_my_order_item_price_layout: {
        final Object tag = requireTag(view);
        if("layout/item_my_order_item_price_layout_0".equals(tag)) {
          return new ItemMyOrderItemPriceLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_order_item_price_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_order_history_layout: {
        final Object tag = requireTag(view);
        if("layout/item_order_history_layout_0".equals(tag)) {
          return new ItemOrderHistoryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_order_item_layout: {
        final Object tag = requireTag(view);
        if("layout/item_order_item_layout_0".equals(tag)) {
          return new ItemOrderItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_item_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_order_item_list_layout: {
        final Object tag = requireTag(view);
        if("layout/item_order_item_list_layout_0".equals(tag)) {
          return new ItemOrderItemListLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_item_list_layout is invalid. Received: " + tag);
      }
      case  R.layout.item_select_language_layout: {
        final Object tag = requireTag(view);
        if("layout/item_select_language_layout_0".equals(tag)) {
          return new ItemSelectLanguageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_language_layout is invalid. Received: " + tag);
      }
      // This is the last recognised layout. Any id that is not among the cases above leaves the
      // switch without calling requireTag.
      case  R.layout.toolbar_layout: {
        final Object tag = requireTag(view);
        if("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
    }
    // Unknown layout ids return null instead of throwing, which lets the caller treat the layout
    // as one this mapper does not handle.
    return null;
  }

  /**
   * This overload is for layouts whose binding spans several root views. No layout id is handled
   * here, so every call returns null whatever views or id are passed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Maps a tag string back to its layout id, the reverse of the View overload of getDataBinder.
   * Unknown or null tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException in Java, so the null check must stay
    // in front of the switch statement.
    if (tag == null) {
      return 0;
    }
    // The string switch matches whole strings exactly, and case order does not affect the result.
    // Example: "layout/dialog_crop_0" returns R.layout.dialog_crop, while "layout/dialog_crop" or
    // "LAYOUT/dialog_crop_0" match nothing and fall through to return 0.
    switch(tag) {
      case "layout/item_my_order_item_layout_0":
        return R.layout.item_my_order_item_layout;
      case "layout/item_order_item_layout_0":
        return R.layout.item_order_item_layout;
      case "layout/item_finalize_order_item_layout_0":
        return R.layout.item_finalize_order_item_layout;
      case "layout/activity_delivery_process_map_0":
        return R.layout.activity_delivery_process_map;
      case "layout/item_my_order_item_price_layout_0":
        return R.layout.item_my_order_item_price_layout;
      case "layout/activity_otp_0":
        return R.layout.activity_otp;
      case "layout/item_select_language_layout_0":
        return R.layout.item_select_language_layout;
      case "layout/activity_glogin_0":
        return R.layout.activity_glogin;
      case "layout/dialog_select_language_0":
        return R.layout.dialog_select_language;
      case "layout/dialog_two_buttons_0":
        return R.layout.dialog_two_buttons;
      case "layout/activity_finalize_order_0":
        return R.layout.activity_finalize_order;
      case "layout/dialog_single_action_0":
        return R.layout.dialog_single_action;
      case "layout/activity_finalize_map_0":
        return R.layout.activity_finalize_map;
      case "layout/dialog_confirm_action_0":
        return R.layout.dialog_confirm_action;
      case "layout/activity_order_details_0":
        return R.layout.activity_order_details;
      case "layout/activity_gmain_0":
        return R.layout.activity_gmain;
      case "layout/dialog_crop_0":
        return R.layout.dialog_crop;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      // The tag literals here must match those checked in getDataBinder. If an entry were renamed
      // in only one place, getLayoutId would resolve a layout whose binding construction then
      // throws, or the reverse.
      case "layout/activity_cmain_0":
        return R.layout.activity_cmain;
      case "layout/frag_current_order_0":
        return R.layout.frag_current_order;
      case "layout/activity_splash_activty_0":
        return R.layout.activity_splash_activty;
      case "layout/toolbar_layout_0":
        return R.layout.toolbar_layout;
      case "layout/activity_confirm_order_0":
        return R.layout.activity_confirm_order;
      case "layout/item_current_order_layout_0":
        return R.layout.item_current_order_layout;
      case "layout/activity_cregister_0":
        return R.layout.activity_cregister;
      case "layout/item_drawer_grocery_layout_0":
        return R.layout.item_drawer_grocery_layout;
      case "layout/dialog_double_action_0":
        return R.layout.dialog_double_action;
      case "layout/activity_my_order_0":
        return R.layout.activity_my_order;
      case "layout/activity_c_login_0":
        return R.layout.activity_c_login;
      case "layout/activity_my_order_history_0":
        return R.layout.activity_my_order_history;
      case "layout/item_order_history_layout_0":
        return R.layout.item_order_history_layout;
      case "layout/activity_place_order_0":
        return R.layout.activity_place_order;
      case "layout/item_confirm_order_item_layout_0":
        return R.layout.item_confirm_order_item_layout;
      case "layout/activity_order_status_0":
        return R.layout.activity_order_status;
      case "layout/item_my_order_history_layout_0":
        return R.layout.item_my_order_history_layout;
      case "layout/frag_order_history_0":
        return R.layout.frag_order_history;
      case "layout/item_order_item_list_layout_0":
        return R.layout.item_order_item_list_layout;
      case "layout/item_drawer_layout_0":
        return R.layout.item_drawer_layout;
      case "layout/activity_gregister_0":
        return R.layout.activity_gregister;
      case "layout/activity_my_order_details_0":
        return R.layout.activity_my_order_details;
    }
    // Android never issues 0 as a valid resource id, so callers can read 0 as "no layout for this
    // tag".
    return 0;
  }

  /**
   * Looks up the name of a binding-resource id by using the id directly as an index into
   * InnerBrLookup.sKeys.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Out-of-range ids return null instead of throwing ArrayIndexOutOfBoundsException. With the
    // one-entry table, id 0 returns "_all" and ids 1 and -1 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holding the table in a nested class means it is created on first access, when the class is
   * initialised, and not when DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the binding-resource id. Entry 0 holds "_all", so the valid id range is 0
     * to sKeys.length - 1, which is exactly what the bounds check above enforces.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
