package com.zalrimex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.ActivityBindAccountBinding;
import com.zalrimex.app.binding.ActivityConsultRecordBinding;
import com.zalrimex.app.binding.ActivityLoginBinding;
import com.zalrimex.app.binding.ActivityLogoutAccountReasonBinding;
import com.zalrimex.app.binding.ActivityLogoutAccountSuccessBinding;
import com.zalrimex.app.binding.ActivityOrderListBinding;
import com.zalrimex.app.binding.ActivityPhotoMultiPreviewBinding;
import com.zalrimex.app.binding.ActivityResetPwdBinding;
import com.zalrimex.app.binding.AddressEditBinding;
import com.zalrimex.app.binding.BindEmailBinding;
import com.zalrimex.app.binding.CommentItemBinding2;
import com.zalrimex.app.binding.FloatingMenuBinding4;
import com.zalrimex.app.binding.FoldableSectionBinding;
import com.zalrimex.app.binding.HeaderTabBinding;
import com.zalrimex.app.binding.HomePageBinding;
import com.zalrimex.app.binding.HomeTabBinding3;
import com.zalrimex.app.binding.HomeTabsBinding;
import com.zalrimex.app.binding.IdCardUploadBinding2;
import com.zalrimex.app.binding.InputBarBinding;
import com.zalrimex.app.binding.InputFieldBinding;
import com.zalrimex.app.binding.ItemBinding;
import com.zalrimex.app.binding.LoginBinding;
import com.zalrimex.app.binding.LoginBinding2;
import com.zalrimex.app.binding.LoginPageBinding;
import com.zalrimex.app.binding.LuckDrawBinding;
import com.zalrimex.app.binding.MessageCenterBinding;
import com.zalrimex.app.binding.MyGrowthBinding;
import com.zalrimex.app.binding.OrderDetailBinding;
import com.zalrimex.app.binding.PageBinding;
import com.zalrimex.app.binding.PageSwipeRecyclerBinding;
import com.zalrimex.app.binding.PasswordFormBinding;
import com.zalrimex.app.binding.PaymentMethodsBinding;
import com.zalrimex.app.binding.PaymentSuccessBinding;
import com.zalrimex.app.binding.PostSaleBindingImpl;
import com.zalrimex.app.binding.PostSaleDetailBindingImpl;
import com.zalrimex.app.binding.PostSaleFirstStepBinding;
import com.zalrimex.app.binding.PostSaleListBinding;
import com.zalrimex.app.binding.PostSaleReasonBinding;
import com.zalrimex.app.binding.PrivateSettingBinding;
import com.zalrimex.app.binding.ProductListBinding;
import com.zalrimex.app.binding.ProfileHeaderBinding4;
import com.zalrimex.app.binding.QRScanBindingImpl;
import com.zalrimex.app.binding.ReusePagerTextBinding;
import com.zalrimex.app.binding.SearchHeaderBindingImpl;
import com.zalrimex.app.binding.SearchHistoryBinding;
import com.zalrimex.app.binding.TabPagerBinding;
import com.zalrimex.app.binding.TabPagerBinding2;
import com.zalrimex.app.binding.TabPagerBinding3;
import com.zalrimex.app.binding.TabPagerLayoutBinding;
import com.zalrimex.app.binding.WithdrawAmountBinding;

/**
 * Maps a numeric layout id plus the root view's tag to a generated ViewDataBinding subclass. The
 * class built for a layout is not always the one its name suggests, so the result has the class
 * listed in that layout's case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids run from 1 to 50 without gaps, in alphabetical order of layout file name. Each one
   * is a case label below, so they must stay distinct compile-time constants; a duplicate would
   * not compile. No id is 0, so 0 never selects a layout.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYADDMODIFYIDENTITYCARD = 2;

  private static final int LAYOUT_ACTIVITYADDONSSEARCH = 3;

  private static final int LAYOUT_ACTIVITYADDONSSEARCHRESULT = 4;

  private static final int LAYOUT_ACTIVITYAPPLYPOSTSALE = 5;

  private static final int LAYOUT_ACTIVITYAPPLYPOSTSALELOGISTIC = 6;

  private static final int LAYOUT_ACTIVITYAPPLYPOSTSALETYPE = 7;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 8;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 9;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 10;

  private static final int LAYOUT_ACTIVITYCAPITALFLOW = 11;

  private static final int LAYOUT_ACTIVITYCAPTURE = 12;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 13;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEPRE = 14;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 15;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 16;

  private static final int LAYOUT_ACTIVITYCHECKOUTSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYCOLLECTLIST = 18;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCOMMENTSHARELIST = 20;

  private static final int LAYOUT_ACTIVITYCONSULTRECORD = 21;

  private static final int LAYOUT_ACTIVITYCOUNPONLIST = 22;

  private static final int LAYOUT_ACTIVITYEDITDELIVERYADDRESS = 23;

  private static final int LAYOUT_ACTIVITYEXCHANGEGOODS = 24;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORD = 25;

  private static final int LAYOUT_ACTIVITYFINDPWDPRE = 26;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGINSMSCODE = 29;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 30;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTAUTHENTICATION = 31;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTPRE = 32;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTREASON = 33;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS = 34;

  private static final int LAYOUT_ACTIVITYLUCKDRAW = 35;

  private static final int LAYOUT_ACTIVITYMAIN = 36;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 37;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 38;

  private static final int LAYOUT_ACTIVITYMYGROWTH = 39;

  private static final int LAYOUT_ACTIVITYMYPOINTS = 40;

  private static final int LAYOUT_ACTIVITYMYWALLET = 41;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 42;

  private static final int LAYOUT_ACTIVITYORDERLIST = 43;

  private static final int LAYOUT_ACTIVITYORDERSEARCH = 44;

  private static final int LAYOUT_ACTIVITYPHOTOMULTI = 45;

  private static final int LAYOUT_ACTIVITYPHOTOMULTIPREVIEW = 46;

  private static final int LAYOUT_ACTIVITYPOINTSCENTER = 47;

  private static final int LAYOUT_ACTIVITYPOSTSALE = 48;

  private static final int LAYOUT_ACTIVITYPOSTSALEDETAIL = 49;

  /**
   * This is the highest id. Any larger value has no case and gets null from createBinding.
   */
  private static final int LAYOUT_ACTIVITYRESETPWD = 50;

  /**
   * Builds the binding for a root view inflated from one of the fifty layouts. layoutId picks the
   * case, and tag must then be that layout's own root tag. The two must agree, so a valid tag
   * passed with the wrong id still throws. A new binding object is constructed on every successful
   * call; nothing is cached here.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each case block either returns or throws, so no case falls through into the next one.
    switch(layoutId) {
      case LAYOUT_ACTIVITYACCOUNTAUTHENTICATION: {
        // The tag must equal this exact string. The literal is the receiver of equals, so a null
        // tag compares false instead of throwing NullPointerException. A tag for the same layout
        // from any other resource folder, or with a suffix other than _0, does not match and
        // reaches the throw below.
        if ("layout/activity_account_authentication_0".equals(tag)) {
          // activity_account_authentication builds LoginBinding, so a cast of the result has to
          // target that class.
          return new LoginBinding(bindingComponent, view);
        }
        // The message concatenates the tag as received, so a null tag reads "Received: null". The
        // layout name in the text is fixed for this case and is not read from the tag.
        throw new IllegalArgumentException("The tag for activity_account_authentication is invalid. Received: " + tag);
      }
      // Every case from here on repeats the check above, with its own layout tag and binding
      // class.
      case  LAYOUT_ACTIVITYADDMODIFYIDENTITYCARD: {
        if ("layout/activity_add_modify_identity_card_0".equals(tag)) {
          return new IdCardUploadBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_modify_identity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDONSSEARCH: {
        if ("layout/activity_addons_search_0".equals(tag)) {
          return new SearchHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_addons_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDONSSEARCHRESULT: {
        if ("layout/activity_addons_search_result_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_addons_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYPOSTSALE: {
        if ("layout/activity_apply_post_sale_0".equals(tag)) {
          // activity_apply_post_sale builds PostSaleBindingImpl, while activity_post_sale builds
          // PostSaleListBinding further down.
          return new PostSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_post_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYPOSTSALELOGISTIC: {
        if ("layout/activity_apply_post_sale_logistic_0".equals(tag)) {
          return new PostSaleReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_post_sale_logistic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYPOSTSALETYPE: {
        if ("layout/activity_apply_post_sale_type_0".equals(tag)) {
          return new PostSaleFirstStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_post_sale_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new ActivityBindAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDEMAIL: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new BindEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          // activity_bind_phone builds SearchHeaderBindingImpl; the class name does not follow the
          // layout name.
          return new SearchHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPITALFLOW: {
        if ("layout/activity_capital_flow_0".equals(tag)) {
          return new HomePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capital_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURE: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new QRScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          // ActivityLoginBinding is the class for activity_change_phone, not for activity_login.
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONEPRE: {
        if ("layout/activity_change_phone_pre_0".equals(tag)) {
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new PasswordFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new PaymentMethodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTSUCCESS: {
        if ("layout/activity_checkout_success_0".equals(tag)) {
          return new PaymentSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECTLIST: {
        if ("layout/activity_collect_list_0".equals(tag)) {
          return new TabPagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
        if ("layout/activity_comment_detail_0".equals(tag)) {
          return new CommentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTSHARELIST: {
        if ("layout/activity_comment_share_list_0".equals(tag)) {
          return new HomeTabBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_share_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONSULTRECORD: {
        if ("layout/activity_consult_record_0".equals(tag)) {
          return new ActivityConsultRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNPONLIST: {
        if ("layout/activity_counpon_list_0".equals(tag)) {
          return new TabPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_counpon_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITDELIVERYADDRESS: {
        if ("layout/activity_edit_delivery_address_0".equals(tag)) {
          return new AddressEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_delivery_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGEGOODS: {
        if ("layout/activity_exchange_goods_0".equals(tag)) {
          return new HomeTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGERECORD: {
        if ("layout/activity_exchange_record_0".equals(tag)) {
          return new PageSwipeRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDPWDPRE: {
        if ("layout/activity_find_pwd_pre_0".equals(tag)) {
          return new InputBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_pwd_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ReusePagerTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login builds TabPagerBinding. Casting its result to ActivityLoginBinding,
          // which belongs to activity_change_phone above, throws ClassCastException.
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSMSCODE: {
        if ("layout/activity_login_sms_code_0".equals(tag)) {
          // activity_login_sms_code builds LoginBinding2, which differs from both LoginBinding and
          // ActivityLoginBinding.
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_sms_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGISTICS: {
        if ("layout/activity_logistics_0".equals(tag)) {
          return new FloatingMenuBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTAUTHENTICATION: {
        if ("layout/activity_logout_account_authentication_0".equals(tag)) {
          return new LoginPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTPRE: {
        if ("layout/activity_logout_account_pre_0".equals(tag)) {
          return new PrivateSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTREASON: {
        if ("layout/activity_logout_account_reason_0".equals(tag)) {
          return new ActivityLogoutAccountReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS: {
        if ("layout/activity_logout_account_success_0".equals(tag)) {
          return new ActivityLogoutAccountSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUCKDRAW: {
        if ("layout/activity_luck_draw_0".equals(tag)) {
          return new LuckDrawBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_luck_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main builds TabPagerBinding3. TabPagerBinding, TabPagerBinding2 and
          // TabPagerLayoutBinding each belong to a different layout, so the numbered classes are
          // not interchangeable.
          return new TabPagerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBERCENTER: {
        if ("layout/activity_member_center_0".equals(tag)) {
          return new ProfileHeaderBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYGROWTH: {
        if ("layout/activity_my_growth_0".equals(tag)) {
          return new MyGrowthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_growth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPOINTS: {
        if ("layout/activity_my_points_0".equals(tag)) {
          return new HeaderTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_points is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new WithdrawAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERSEARCH: {
        if ("layout/activity_order_search_0".equals(tag)) {
          return new InputFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOMULTI: {
        if ("layout/activity_photo_multi_0".equals(tag)) {
          return new FoldableSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOMULTIPREVIEW: {
        if ("layout/activity_photo_multi_preview_0".equals(tag)) {
          return new ActivityPhotoMultiPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_multi_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSCENTER: {
        if ("layout/activity_points_center_0".equals(tag)) {
          return new PageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSALE: {
        if ("layout/activity_post_sale_0".equals(tag)) {
          return new PostSaleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSALEDETAIL: {
        if ("layout/activity_post_sale_detail_0".equals(tag)) {
          // activity_post_sale_detail builds PostSaleDetailBindingImpl directly, not a separate
          // base binding type.
          return new PostSaleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_sale_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
    }
    // A layoutId with no case, such as 0, a negative value or anything above 50, falls through to
    // here and yields null rather than an exception. So null means an unknown id, while a known id
    // with the wrong tag throws.
    return null;
  }
}
