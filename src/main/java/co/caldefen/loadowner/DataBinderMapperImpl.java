/*
 * Turns a layout resource id and its inflated root view into the generated binding object paired
 * with that layout, for Android data binding. A static table gives each owned R.layout id a local
 * number from 1 to 90. getDataBinder switches on that number, checks that the root view's tag
 * reads "layout/<name>_0", and then constructs the binding class written in that case. getLayoutId
 * works the other way, from a tag string back to an R.layout id, by reflection over R.layout's
 * fields, and answers only for ids that are in the same table. collectDependencies lists the
 * androidx base adapters mapper as a further mapper next to this one.
 */
package co.caldefen.loadowner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import util.MessageFormatter;

import app.binding.ActivityBindingImpl;
import app.binding.ActivityPaymentDetailBinding;
import app.binding.AddNewLoadBinding;
import app.binding.AlphabetItemBinding;
import app.binding.AuthBarnameBinding2;
import app.binding.BuySmsBindingImpl;
import app.binding.CallSupportBindingImpl;
/* Left out of the build: its screen is not built yet (see README)
import app.binding.ChipListBinding;
*/
import app.binding.CommentItemBinding;
import app.binding.CompaniesBindingImpl;
import app.binding.CompanyBinding;
import app.binding.CompleteUserInfoBindingImpl;
import app.binding.ConfirmDialogBinding2;
import app.binding.ConfirmDialogBinding3;
import app.binding.ConfirmDialogBinding4;
import app.binding.ConfirmDialogBinding6;
import app.binding.ConfirmDialogBinding7;
import app.binding.ConfirmDialogBindingImpl;
import app.binding.ConfirmDialogBindingImpl2;
import app.binding.ConfirmDialogBindingImpl3;
import app.binding.DeleteAllRatesBindingImpl;
import app.binding.DialogBinding;
import app.binding.DraftItemBinding;
import app.binding.DriverCommentBinding;
import app.binding.DriverRatingBinding;
import app.binding.DriverRequestBinding2;
import app.binding.DriversCommentActivityBinding;
import app.binding.DriversRequestBinding2;
/* Left out of the build: its screen is not built yet (see README)
import app.binding.EditLoadBinding2;
*/
import app.binding.EditProfileBinding;
import app.binding.ErrorLayoutBindingImpl;
import app.binding.ExitDialogBinding;
import app.binding.ExitDialogBindingImpl;
import app.binding.FragmentBindingImpl;
import app.binding.FragmentDriverCoworkerBinding;
import app.binding.FragmentLoadBinding;
import app.binding.FragmentSpecificationCompanyBinding;
import app.binding.HamkarLoadsBinding;
import app.binding.ImagePickerBinding;
/* Left out of the build: its screen is not built yet (see README)
import app.binding.InfoBinding;
*/
import app.binding.IntroBinding;
import app.binding.LinearLayoutBinding;
import app.binding.ListItemBinding3;
import app.binding.LoadDetailBinding2;
import app.binding.LoadDetailBinding4;
import app.binding.LoadItemBinding2;
import app.binding.LoadListBinding;
import app.binding.LoadStatusBinding;
import app.binding.LoadingWebBinding;
import app.binding.PhoneNumberBinding;
import app.binding.LogoutDialogBinding;
import app.binding.LottieActionBinding;
/* Left out of the build: its screen is not built yet (see README)
import app.binding.MapBinding2;
*/
import app.binding.MessageDialogBinding;
import app.binding.MessageDialogBinding2;
import app.binding.NewLoadBinding;
import app.binding.NewLoadListBindingImpl;
import app.binding.NotificationBinding;
import app.binding.PhoneBookActivityBinding;
import app.binding.PhoneBookItemBinding;
import app.binding.PlaceItemBindingImpl;
import app.binding.ProfileFragmentBinding2;
import app.binding.ProfileItemBinding;
import app.binding.ProvinceSelectBinding;
import app.binding.RatingDialogBindingImpl;
import app.binding.RatingDriverBinding2;
import app.binding.RatingOwnerBinding;
import app.binding.RegulationBinding2;
import app.binding.RejectedPublishedFilterBinding;
import app.binding.ReloadBinding;
import app.binding.RetryBindingImpl;
/* Left out of the build: its screen is not built yet (see README)
import app.binding.SearchFieldBinding;
*/
/* Left out of the build: its screen is not built yet (see README)
import app.binding.SmsSenderBinding2;
*/
import app.binding.SpecificationFragmentBinding;
import app.binding.SpecificationFragmentBinding2;
/* Left out of the build: its screen is not built yet (see README)
import app.binding.SpecificationTextBinding;
*/
import app.binding.SplashBinding;
import app.binding.SupportActivityBinding2;
import app.binding.SupportBinding;
import app.binding.TrackingItemBinding2;
import app.binding.TrackingMapBinding;
import app.binding.TripDetailsBinding;
import app.binding.UpdateDialogBinding;
import app.binding.UserInfoToolbarBinding;
import app.binding.UserTypeFragmentBinding;
import app.binding.VehicleSelectBinding2;
import app.binding.VerifyCodeBinding2;
import app.binding.WebViewBinding;
import app.binding.WebViewLoadingBinding;
import app.binding.WebViewLoadingContentBinding;

/**
 * Every lookup goes through INTERNAL_LAYOUT_ID_LOOKUP, so the table, the case labels and the tag
 * strings must all name the same layouts. A null from getDataBinder or a 0 from getLayoutId marks
 * a layout this mapper does not own, which is different from an owned layout with a bad tag,
 * because that case throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local numbers 1 to 90 used as case labels in
   * getDataBinder. SparseIntArray.get returns 0 for a missing key, and numbering starts at 1, so a
   * 0 result always means "not owned". The initial capacity of 90 equals the number of put calls
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Local numbers follow the alphabetical order of the layout names, and each must match one
    // case label in getDataBinder. For example, R.layout.activity_buy_sms maps to 4, and case 4
    // builds BuySmsBindingImpl after it checks the tag "layout/activity_buy_sms_0". To add a
    // layout, add a put here with an unused number and a matching case there. If two layouts
    // shared one number, both would reach the same case, and the one whose tag differs would
    // always throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_load, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auth_barname, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_sms, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_user_info, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_comment, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drivers_request, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_load, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_caldefen, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_detail, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_search, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_detail, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_web_view, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_book, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_owner_to_driver, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_sender, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_map, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tracking_request, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_browser, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_toolbar, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_update_dialog, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_delete_dialog, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_send_sms_dialog, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication_dialog, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barname, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_support_dialog, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_picker_dialog, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_companies, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_all_rate_dialog, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_draft_dialog, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_load, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_reject_load_dialog, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_coworker, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_vehicle_type_picker_dialog, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_app_dialog, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_history_load_dialog, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_load_dialog, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hamkar_load, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_load, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_dialog, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_view_pager, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout_dialog, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_rating_driver, 50);
        // 51 is the first number handled by the second switch in getDataBinder, which runs only
        // when localizedLayoutId > 50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_offline, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_published_load, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_dialog, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_image_dialog, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_published_load, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rating_driver, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regulation, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_payment_dialog, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_sms_payment_dialog, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specification_barbari, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specification_company, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specification_private, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_rate_dialog, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_load_dialog, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alphabet_contacts, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_dialog_picker, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_companies, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_current_loads, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver_coworker, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_comment, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drivers_request, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_vehicle_dialog, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_city_dialog_picker, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_rating_driver_to_owner, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_book, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_draft_load, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_driver_to_owner, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_request_driver, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retry, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_detail_map_toolbar, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_toolbar, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_content, 89);
        // 90 is the highest local number. The first switch covers 1 to 50 and the second covers 51
        // to 90, so a number above 90 would match no case and getDataBinder would fall through to
        // return null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_browser, 90);
  }

  /**
   * Builds the binding for a layout with one root view. It returns null when layoutId is not in
   * the table. It throws when the view has no tag, or has a tag other than the one expected for
   * that layout. Otherwise it returns a new binding constructed from bindingComponent and view.
   * Each call creates a fresh object; nothing is cached here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from the table yields 0, which skips the whole block and leads to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for owned layouts, so views from other layouts are never required to
      // carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the switch, so every exception message below has a non-null tag
        // to report. A view without a tag fails here even when its layout is owned.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in two groups of 50.
      switch(localizedLayoutId) {
        // Each case compares the tag with one fixed string. Calling equals on the literal means a
        // tag of any type is compared without a cast. A non-matching tag, including one that
        // belongs to another layout, leads to the throw. Each case either returns or throws, so no
        // case falls through to the next.
        case 1: {
          if ("layout/activity_add_new_load_0".equals(tag)) {
            // Example: a view inflated from activity_add_new_load has local number 1 and tag
            // "layout/activity_add_new_load_0", so this line returns an AddNewLoadBinding over
            // that view.
            return new AddNewLoadBinding(bindingComponent, view);
          }
          // The received tag is passed to MessageFormatter together with the fixed text, so the
          // exception shows which tag arrived in place of the expected one.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_add_new_load is invalid. Received: ", tag));
        }
        case 2: {
          if ("layout/activity_auth_barname_0".equals(tag)) {
            // Binding class names need not match layout names: activity_auth_barname is bound by
            // AuthBarnameBinding2. The pairing written in these cases is the only link between a
            // layout and its class.
            return new AuthBarnameBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_auth_barname is invalid. Received: ", tag));
        }
        case 3: {
          if ("layout/activity_authentication_0".equals(tag)) {
            // activity_authentication pairs with LinearLayoutBinding. If either side is renamed,
            // this case and the import must change together.
            return new LinearLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_authentication is invalid. Received: ", tag));
        }
        case 4: {
          if ("layout/activity_buy_sms_0".equals(tag)) {
            // The tag string and the layout name in the message name the same layout. Both must
            // change if the layout file is renamed, otherwise valid views start to throw.
            return new BuySmsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_buy_sms is invalid. Received: ", tag));
        }
        case 5: {
          if ("layout/activity_complete_user_info_0".equals(tag)) {
            return new CompleteUserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_complete_user_info is invalid. Received: ", tag));
        }
        case 6: {
          if ("layout/activity_drivers_comment_0".equals(tag)) {
            // activity_drivers_comment builds DriversCommentActivityBinding, comment_toolbar (24)
            // builds DriverCommentBinding, and item_drivers_comment (75) builds
            // CommentItemBinding: three layouts, three classes, told apart only by tag.
            return new DriversCommentActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_drivers_comment is invalid. Received: ", tag));
        }
        case 7: {
          if ("layout/activity_drivers_request_0".equals(tag)) {
            // activity_drivers_request builds DriversRequestBinding2, while item_drivers_request
            // (76) builds DriverRequestBinding2. The names differ by one letter and both are
            // imported, so putting one in place of the other would still compile.
            return new DriversRequestBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_drivers_request is invalid. Received: ", tag));
        }
        case 8: {
          if ("layout/activity_edit_load_0".equals(tag)) {
            /* Left out of the build: its screen is not built yet (see README)
            return new EditLoadBinding2(bindingComponent, view);
            */
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_edit_load is invalid. Received: ", tag));
        }
        case 9: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new EditProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_edit_profile is invalid. Received: ", tag));
        }
        case 10: {
          if ("layout/activity_info_caldefen_0".equals(tag)) {
            /* Left out of the build: its screen is not built yet (see README)
            return new InfoBinding(bindingComponent, view);
            */
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_info_caldefen is invalid. Received: ", tag));
        }
        case 11: {
          if ("layout/activity_load_detail_0".equals(tag)) {
            // activity_load_detail builds LoadDetailBinding4, while load_detail_map_toolbar (86)
            // builds LoadDetailBinding2. These are separate layouts with separate classes.
            return new LoadDetailBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_load_detail is invalid. Received: ", tag));
        }
        case 12: {
          if ("layout/activity_map_0".equals(tag)) {
            /* Left out of the build: its screen is not built yet (see README)
            return new MapBinding2(bindingComponent, view);
            */
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_map is invalid. Received: ", tag));
        }
        case 13: {
          if ("layout/activity_map_search_0".equals(tag)) {
            /* Left out of the build: its screen is not built yet (see README)
            return new SearchFieldBinding(bindingComponent, view);
            */
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_map_search is invalid. Received: ", tag));
        }
        case 14: {
          if ("layout/activity_payment_detail_0".equals(tag)) {
            return new ActivityPaymentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_payment_detail is invalid. Received: ", tag));
        }
        case 15: {
          if ("layout/activity_payment_web_view_0".equals(tag)) {
            // activity_payment_web_view builds WebViewLoadingBinding, activity_web_view_browser
            // (23) builds WebViewBinding, and web_view_browser (90) builds LoadingWebBinding. The
            // three similar names rely on their exact tags to stay apart.
            return new WebViewLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_payment_web_view is invalid. Received: ", tag));
        }
        case 16: {
          if ("layout/activity_phone_book_0".equals(tag)) {
            return new PhoneBookActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_phone_book is invalid. Received: ", tag));
        }
        case 17: {
          if ("layout/activity_rating_owner_to_driver_0".equals(tag)) {
            // activity_rating_owner_to_driver builds RatingOwnerBinding. The driver-to-owner item
            // layouts at 79 and 82 use DriverRatingBinding and RatingDriverBinding2.
            return new RatingOwnerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_rating_owner_to_driver is invalid. Received: ", tag));
        }
        case 18: {
          if ("layout/activity_sms_sender_0".equals(tag)) {
            /* Left out of the build: its screen is not built yet (see README)
            return new SmsSenderBinding2(bindingComponent, view);
            */
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_sms_sender is invalid. Received: ", tag));
        }
        case 19: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            // The splash layout follows the same pattern as the rest: a tag match returns the
            // binding, and any other tag throws.
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_splash_screen is invalid. Received: ", tag));
        }
        case 20: {
          if ("layout/activity_support_0".equals(tag)) {
            return new SupportActivityBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_support is invalid. Received: ", tag));
        }
        case 21: {
          if ("layout/activity_tracking_map_0".equals(tag)) {
            return new TrackingMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_tracking_map is invalid. Received: ", tag));
        }
        case 22: {
          if ("layout/activity_tracking_request_0".equals(tag)) {
            // ActivityBindingImpl belongs to activity_tracking_request only, despite its general
            // name.
            return new ActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_tracking_request is invalid. Received: ", tag));
        }
        case 23: {
          if ("layout/activity_web_view_browser_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_web_view_browser is invalid. Received: ", tag));
        }
        case 24: {
          if ("layout/comment_toolbar_0".equals(tag)) {
            return new DriverCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for comment_toolbar is invalid. Received: ", tag));
        }
        case 25: {
          if ("layout/fragment_app_update_dialog_0".equals(tag)) {
            return new UpdateDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_app_update_dialog is invalid. Received: ", tag));
        }
        case 26: {
          if ("layout/fragment_ask_delete_dialog_0".equals(tag)) {
            // Eight dialog layouts here get ConfirmDialog-named classes, in cases 26, 27, 28, 34,
            // 45, 46, 53 and 61, and each is a different class. Only the tag decides which one is
            // built, so swapping the bodies of two of these cases would give a view the wrong
            // binding class.
            return new ConfirmDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ask_delete_dialog is invalid. Received: ", tag));
        }
        case 27: {
          if ("layout/fragment_ask_send_sms_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_ask_send_sms_dialog is invalid. Received: ", tag));
        }
        case 28: {
          if ("layout/fragment_authentication_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_authentication_dialog is invalid. Received: ", tag));
        }
        case 29: {
          if ("layout/fragment_barname_0".equals(tag)) {
            // fragment_barname is bound by WebViewLoadingContentBinding. This is another case
            // where the class name gives no hint of the layout.
            return new WebViewLoadingContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_barname is invalid. Received: ", tag));
        }
        case 30: {
          if ("layout/fragment_call_support_dialog_0".equals(tag)) {
            return new CallSupportBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_call_support_dialog is invalid. Received: ", tag));
        }
        case 31: {
          if ("layout/fragment_city_picker_dialog_0".equals(tag)) {
            // fragment_city_picker_dialog builds ProvinceSelectBinding. Its list rows use
            // item_city_dialog_picker (71) and item_header_city_dialog_picker (78), which have
            // their own cases.
            return new ProvinceSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_city_picker_dialog is invalid. Received: ", tag));
        }
        case 32: {
          if ("layout/fragment_companies_0".equals(tag)) {
            return new CompaniesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_companies is invalid. Received: ", tag));
        }
        case 33: {
          if ("layout/fragment_delete_all_rate_dialog_0".equals(tag)) {
            // fragment_delete_all_rate_dialog builds ExitDialogBindingImpl, while
            // fragment_exit_app_dialog (40) builds ExitDialogBinding and fragment_rating_driver
            // (58) builds DeleteAllRatesBindingImpl. Class names are not a guide here; go by the
            // tag.
            return new ExitDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_delete_all_rate_dialog is invalid. Received: ", tag));
        }
        case 34: {
          if ("layout/fragment_delete_draft_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding6(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_delete_draft_dialog is invalid. Received: ", tag));
        }
        case 35: {
          if ("layout/fragment_delete_load_0".equals(tag)) {
            return new LoadStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_delete_load is invalid. Received: ", tag));
        }
        case 36: {
          if ("layout/fragment_delete_reject_load_dialog_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_delete_reject_load_dialog is invalid. Received: ", tag));
        }
        case 37: {
          if ("layout/fragment_driver_coworker_0".equals(tag)) {
            // fragment_driver_coworker builds FragmentDriverCoworkerBinding, while its item layout
            // item_driver_coworker (74) builds ProfileItemBinding.
            return new FragmentDriverCoworkerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_driver_coworker is invalid. Received: ", tag));
        }
        case 38: {
          if ("layout/fragment_edit_vehicle_type_picker_dialog_0".equals(tag)) {
            /* Left out of the build: its screen is not built yet (see README)
            return new ChipListBinding(bindingComponent, view);
            */
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_edit_vehicle_type_picker_dialog is invalid. Received: ", tag));
        }
        case 39: {
          if ("layout/fragment_error_0".equals(tag)) {
            // fragment_error builds RetryBindingImpl, while item_retry (84) builds
            // ErrorLayoutBindingImpl. The pairing is crosswise to the names.
            return new RetryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_error is invalid. Received: ", tag));
        }
        case 40: {
          if ("layout/fragment_exit_app_dialog_0".equals(tag)) {
            return new ExitDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_exit_app_dialog is invalid. Received: ", tag));
        }
        case 41: {
          if ("layout/fragment_filter_history_load_dialog_0".equals(tag)) {
            // fragment_filter_history_load_dialog builds TripDetailsBinding, and
            // fragment_filter_load_dialog (42) builds RejectedPublishedFilterBinding.
            return new TripDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_filter_history_load_dialog is invalid. Received: ", tag));
        }
        case 42: {
          if ("layout/fragment_filter_load_dialog_0".equals(tag)) {
            return new RejectedPublishedFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_filter_load_dialog is invalid. Received: ", tag));
        }
        case 43: {
          if ("layout/fragment_hamkar_load_0".equals(tag)) {
            return new HamkarLoadsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_hamkar_load is invalid. Received: ", tag));
        }
        case 44: {
          if ("layout/fragment_history_load_0".equals(tag)) {
            return new LoadListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history_load is invalid. Received: ", tag));
        }
        case 45: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new ConfirmDialogBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_info is invalid. Received: ", tag));
        }
        case 46: {
          if ("layout/fragment_info_dialog_0".equals(tag)) {
            return new ConfirmDialogBindingImpl3(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_info_dialog is invalid. Received: ", tag));
        }
        case 47: {
          if ("layout/fragment_intro_view_pager_0".equals(tag)) {
            return new IntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_intro_view_pager is invalid. Received: ", tag));
        }
        case 48: {
          if ("layout/fragment_login_0".equals(tag)) {
            // fragment_login is bound by PhoneNumberBinding. The verify screen that shares its
            // flow uses VerifyCodeBinding2 at 69.
            return new PhoneNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_login is invalid. Received: ", tag));
        }
        case 49: {
          if ("layout/fragment_logout_dialog_0".equals(tag)) {
            return new LogoutDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_logout_dialog is invalid. Received: ", tag));
        }
        // 50 is the last label in the first switch. Numbers 51 and up match none of its cases,
        // leave the switch without returning, and reach the check below.
        case 50: {
          if ("layout/fragment_my_rating_driver_0".equals(tag)) {
            return new FragmentLoadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_my_rating_driver is invalid. Received: ", tag));
        }
      }
      // Reached only for 51 and above, because every case from 1 to 50 returns or throws. Example:
      // item_current_loads has local number 73. The first switch has no case 73, 73 > 50 passes,
      // and case 73 below returns LoadItemBinding2 when the tag is "layout/item_current_loads_0".
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          case 51: {
            if ("layout/fragment_network_offline_0".equals(tag)) {
              // The cases in this second group follow the same return-or-throw rule as the first
              // group, so none falls through to the final return null.
              return new ReloadBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_network_offline is invalid. Received: ", tag));
          }
          case 52: {
            if ("layout/fragment_not_published_load_0".equals(tag)) {
              // fragment_not_published_load builds NewLoadListBindingImpl, while
              // fragment_published_load (57) builds NewLoadBinding.
              return new NewLoadListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_not_published_load is invalid. Received: ", tag));
          }
          case 53: {
            if ("layout/fragment_payment_dialog_0".equals(tag)) {
              return new ConfirmDialogBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_payment_dialog is invalid. Received: ", tag));
          }
          case 54: {
            if ("layout/fragment_pick_image_dialog_0".equals(tag)) {
              return new ImagePickerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_pick_image_dialog is invalid. Received: ", tag));
          }
          case 55: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new ProfileFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_profile is invalid. Received: ", tag));
          }
          case 56: {
            if ("layout/fragment_progress_0".equals(tag)) {
              // fragment_progress is bound by NotificationBinding. The tag, not the class name,
              // selects it.
              return new NotificationBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_progress is invalid. Received: ", tag));
          }
          case 57: {
            if ("layout/fragment_published_load_0".equals(tag)) {
              return new NewLoadBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_published_load is invalid. Received: ", tag));
          }
          case 58: {
            if ("layout/fragment_rating_driver_0".equals(tag)) {
              return new DeleteAllRatesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_rating_driver is invalid. Received: ", tag));
          }
          case 59: {
            if ("layout/fragment_regulation_0".equals(tag)) {
              return new RegulationBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_regulation is invalid. Received: ", tag));
          }
          case 60: {
            if ("layout/fragment_result_payment_dialog_0".equals(tag)) {
              return new MessageDialogBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_result_payment_dialog is invalid. Received: ", tag));
          }
          case 61: {
            if ("layout/fragment_result_sms_payment_dialog_0".equals(tag)) {
              return new ConfirmDialogBinding7(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_result_sms_payment_dialog is invalid. Received: ", tag));
          }
          case 62: {
            if ("layout/fragment_specification_barbari_0".equals(tag)) {
              // Three specification fragments (barbari, company and private, at 62 to 64) each
              // have their own binding class. At runtime only their tags tell them apart.
              return new SpecificationFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_specification_barbari is invalid. Received: ", tag));
          }
          case 63: {
            if ("layout/fragment_specification_company_0".equals(tag)) {
              return new FragmentSpecificationCompanyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_specification_company is invalid. Received: ", tag));
          }
          case 64: {
            if ("layout/fragment_specification_private_0".equals(tag)) {
              return new SpecificationFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_specification_private is invalid. Received: ", tag));
          }
          case 65: {
            if ("layout/fragment_submit_rate_dialog_0".equals(tag)) {
              return new RatingDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_submit_rate_dialog is invalid. Received: ", tag));
          }
          case 66: {
            if ("layout/fragment_tracking_load_dialog_0".equals(tag)) {
              return new MessageDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_tracking_load_dialog is invalid. Received: ", tag));
          }
          case 67: {
            if ("layout/fragment_user_type_0".equals(tag)) {
              return new UserTypeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_user_type is invalid. Received: ", tag));
          }
          case 68: {
            if ("layout/fragment_vehicle_0".equals(tag)) {
              // fragment_vehicle builds FragmentBindingImpl, while its item layout item_vehicle
              // (85) builds VehicleSelectBinding2.
              return new FragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_vehicle is invalid. Received: ", tag));
          }
          case 69: {
            if ("layout/fragment_verify_0".equals(tag)) {
              return new VerifyCodeBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_verify is invalid. Received: ", tag));
          }
          case 70: {
            if ("layout/item_alphabet_contacts_0".equals(tag)) {
              return new AlphabetItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_alphabet_contacts is invalid. Received: ", tag));
          }
          case 71: {
            if ("layout/item_city_dialog_picker_0".equals(tag)) {
              return new PlaceItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_city_dialog_picker is invalid. Received: ", tag));
          }
          case 72: {
            if ("layout/item_companies_0".equals(tag)) {
              return new CompanyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_companies is invalid. Received: ", tag));
          }
          case 73: {
            if ("layout/item_current_loads_0".equals(tag)) {
              return new LoadItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_current_loads is invalid. Received: ", tag));
          }
          case 74: {
            if ("layout/item_driver_coworker_0".equals(tag)) {
              // item_driver_coworker builds ProfileItemBinding. This is unrelated to
              // fragment_profile (55), which builds ProfileFragmentBinding2.
              return new ProfileItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_driver_coworker is invalid. Received: ", tag));
          }
          case 75: {
            if ("layout/item_drivers_comment_0".equals(tag)) {
              return new CommentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_drivers_comment is invalid. Received: ", tag));
          }
          case 76: {
            if ("layout/item_drivers_request_0".equals(tag)) {
              return new DriverRequestBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_drivers_request is invalid. Received: ", tag));
          }
          case 77: {
            if ("layout/item_edit_vehicle_dialog_0".equals(tag)) {
              /* Left out of the build: its screen is not built yet (see README)
              return new SpecificationTextBinding(bindingComponent, view);
              */
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_edit_vehicle_dialog is invalid. Received: ", tag));
          }
          case 78: {
            if ("layout/item_header_city_dialog_picker_0".equals(tag)) {
              // item_header_city_dialog_picker builds LottieActionBinding, while
              // item_city_dialog_picker (71) builds PlaceItemBindingImpl.
              return new LottieActionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_header_city_dialog_picker is invalid. Received: ", tag));
          }
          case 79: {
            if ("layout/item_my_rating_driver_to_owner_0".equals(tag)) {
              // item_my_rating_driver_to_owner builds DriverRatingBinding, and
              // item_rating_driver_to_owner (82) builds RatingDriverBinding2. The two tags differ
              // only by "my_".
              return new DriverRatingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_my_rating_driver_to_owner is invalid. Received: ", tag));
          }
          case 80: {
            if ("layout/item_phone_book_0".equals(tag)) {
              return new PhoneBookItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_phone_book is invalid. Received: ", tag));
          }
          case 81: {
            if ("layout/item_quick_draft_load_0".equals(tag)) {
              return new DraftItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_quick_draft_load is invalid. Received: ", tag));
          }
          case 82: {
            if ("layout/item_rating_driver_to_owner_0".equals(tag)) {
              return new RatingDriverBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_rating_driver_to_owner is invalid. Received: ", tag));
          }
          case 83: {
            if ("layout/item_request_driver_0".equals(tag)) {
              return new TrackingItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_request_driver is invalid. Received: ", tag));
          }
          case 84: {
            if ("layout/item_retry_0".equals(tag)) {
              return new ErrorLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_retry is invalid. Received: ", tag));
          }
          case 85: {
            if ("layout/item_vehicle_0".equals(tag)) {
              return new VehicleSelectBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for item_vehicle is invalid. Received: ", tag));
          }
          case 86: {
            if ("layout/load_detail_map_toolbar_0".equals(tag)) {
              return new LoadDetailBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for load_detail_map_toolbar is invalid. Received: ", tag));
          }
          case 87: {
            if ("layout/support_toolbar_0".equals(tag)) {
              return new SupportBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for support_toolbar is invalid. Received: ", tag));
          }
          case 88: {
            // The match must be exact. "layout/comment_toolbar_0" and "layout/support_toolbar_0"
            // belong to cases 24 and 87, and would throw here.
            if ("layout/toolbar_0".equals(tag)) {
              return new UserInfoToolbarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for toolbar is invalid. Received: ", tag));
          }
          case 89: {
            if ("layout/view_pager_content_0".equals(tag)) {
              return new ListItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for view_pager_content is invalid. Received: ", tag));
          }
          case 90: {
            if ("layout/web_view_browser_0".equals(tag)) {
              // web_view_browser is the highest local number, 90. Any value above it would match
              // no case in either switch.
              return new LoadingWebBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(MessageFormatter.format("The tag for web_view_browser is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached when layoutId is not owned, that is, its local number is 0. The caller gets null
    // rather than an exception for such a layout.
    return null;
  }

  /** The layout id of a root tag "layout/<name>_0", or 0 for a layout this mapper does not own. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the scan and gives 0. The loop builds "layout/" + field name + "_0" for
    // each field of R.layout and stops at the first match. Example: "layout/fragment_verify_0"
    // matches the field fragment_verify, whose id maps to 69 in the table, so that id is returned.
    // Each call scans all the fields again, so the cost grows with the size of R.layout, not only
    // with the 90 owned layouts.
    if (tag != null) {
      // getFields returns the public fields of the class, and the layout ids in R.layout are
      // public static int fields.
      for (java.lang.reflect.Field field : R.layout.class.getFields()) {
        if (tag.equals("layout/" + field.getName() + "_0")) {
          try {
            // Passing null as the receiver works because the field is static.
            int layoutId = field.getInt(null);
            // The table check keeps getLayoutId in step with getDataBinder. A layout present in
            // R.layout but absent from the table gives 0, just as getDataBinder treats it as not
            // owned.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
          } catch (IllegalAccessException e) {
            // An access failure is reported as 0, the same value as "not owned", and is not
            // rethrown.
            return 0;
          }
        }
      }
    }
    // Reached when no field name forms the tag. An example is a tag with a prefix other than
    // "layout/" or a suffix other than "_0".
    return 0;
  }

  /** The bindings use numeric variable ids; only BR._all has a name. */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other localId gives null.
    return localId == BR._all ? "_all" : null;
  }

  /**
   * Returns a new list on each call, holding a fresh instance of the androidx base adapters mapper
   * as the single dependency of this mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for layouts that inflate into several root views, as a layout with a merge root does.
   * An empty array gives null, and so does an unowned layoutId. For an owned layoutId, the first
   * view must carry a tag, and the method then returns null as well.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check runs first so that views[0] below is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
