package com.zalrimex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.TabPagerBinding5;
import com.zalrimex.app.binding.CommentTabBinding;
import com.zalrimex.app.binding.RoundTableBinding;
import com.zalrimex.app.binding.SearchBinding;
import com.zalrimex.app.binding.ActivitySearchResultBinding;
import com.zalrimex.app.binding.LoginBinding3;
import com.zalrimex.app.binding.SecurityCenterBinding;
import com.zalrimex.app.binding.PostSaleBinding;
import com.zalrimex.app.binding.GoodsDetailBinding;
import com.zalrimex.app.binding.ShareCashBackFragmentBinding;
import com.zalrimex.app.binding.InviteRuleBinding;
import com.zalrimex.app.binding.TabPagerBinding4;
import com.zalrimex.app.binding.PosterDialogBinding;
import com.zalrimex.app.binding.EditCardBinding;
import com.zalrimex.app.binding.SingleLayoutBinding;
import com.zalrimex.app.binding.ConfirmDialogBinding4;
import com.zalrimex.app.binding.ListDialogBinding;
import com.zalrimex.app.binding.CouponNotAvailableDialogBinding2;
import com.zalrimex.app.binding.PriceTextDialogBinding;
import com.zalrimex.app.binding.IdCardUploadBinding;
import com.zalrimex.app.binding.ShareCouponDialogBinding;
import com.zalrimex.app.binding.InputDialogBinding;
import com.zalrimex.app.binding.FlyTabsBinding;
import com.zalrimex.app.binding.ShortcutBarBinding;
import com.zalrimex.app.binding.SectionHeaderBinding;
import com.zalrimex.app.binding.ProfileHeaderBinding;
import com.zalrimex.app.binding.HtmlDialogBinding;
import com.zalrimex.app.binding.CardMenuBinding;
import com.zalrimex.app.binding.ActivityWebViewBinding;
import com.zalrimex.app.binding.TabCardsBinding;
import com.zalrimex.app.binding.PopupWindowBinding;
import com.zalrimex.app.binding.LogisticsDialogBinding;
import com.zalrimex.app.binding.DialogBinding3;
import com.zalrimex.app.binding.DialogReducePriceBinding;
import com.zalrimex.app.binding.RoundTableBinding2;
import com.zalrimex.app.binding.DialogBinding5;
import com.zalrimex.app.binding.LuckDrawDialogBinding;
import com.zalrimex.app.binding.RecyclerDialogBinding;
import com.zalrimex.app.binding.AddressPickerBinding;
import com.zalrimex.app.binding.RecyclerDialogBinding2;
import com.zalrimex.app.binding.ConfirmDialogBinding2;
import com.zalrimex.app.binding.SaveTipDialogBinding;
import com.zalrimex.app.binding.OutOfStockDialogBinding2;
import com.zalrimex.app.binding.BindPhoneBinding;
import com.zalrimex.app.binding.CouponDialogBinding;
import com.zalrimex.app.binding.DialogShareBinding;
import com.zalrimex.app.binding.RecyclerDialogBinding3;
import com.zalrimex.app.binding.RecyclerPanelBinding3;
import com.zalrimex.app.binding.DialogCardBinding;
import com.zalrimex.app.binding.WithdrawalBinding;

/**
 * Maps a numeric layout id, plus the tag found on the inflated root view, to the generated binding
 * class for that layout. The id alone is not trusted. The tag must name the same layout, so a view
 * inflated from one layout is never bound with another layout's binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Every case either returns a new binding or throws, and none falls through to the next case.
    // A new case needs its own return and throw. An id with no case here matches nothing and
    // reaches the final return of null.
    switch (layoutId) {
        // The expected tag is "layout/" followed by the layout name and "_0". Only that exact
        // string matches. A different suffix, a different layout name, or a tag that is not a
        // String makes equals return false. The literal is the receiver, so a null tag does not
        // raise NullPointerException. It falls to the IllegalArgumentException below, and the
        // message shows "null".
        case 51: {
          if ("layout/activity_right_interest_0".equals(tag)) {
            // The binding is built over the view that was passed in, and nothing is inflated in
            // this method. The view must already be the root of this layout, and the same
            // bindingComponent is handed through unchanged.
            return new TabPagerBinding5(bindingComponent, view);
          }
          // Throwing here, rather than returning null, keeps a wrong tag for a known id apart from
          // an unknown id, which returns null at the end. The message names the layout without the
          // "layout/" prefix or the "_0" suffix.
          throw new IllegalArgumentException("The tag for activity_right_interest is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/activity_round_table_comment_submit_0".equals(tag)) {
            return new EditCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_round_table_comment_submit is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/activity_round_table_detail_content_0".equals(tag)) {
            return new CommentTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_round_table_detail_content is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_round_table_detail_header_0".equals(tag)) {
            return new RoundTableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_round_table_detail_header is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/activity_security_bind_phone_0".equals(tag)) {
            return new LoginBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_bind_phone is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new SecurityCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_center is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/activity_select_post_sale_0".equals(tag)) {
            return new PostSaleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_post_sale is invalid. Received: " + tag);
        }
        // The binding class is chosen by id and tag only, and its name need not echo the layout
        // name, as with activity_setting here. Moving a layout to another binding class means
        // changing only the constructor call in the matching case. The tag string and the message
        // must still name that same layout.
        case 60: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new GoodsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/activity_share_cash_back_0".equals(tag)) {
            return new ShareCashBackFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_cash_back is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/activity_share_coupon_0".equals(tag)) {
            return new InviteRuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_coupon is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/activity_shop_collect_list_0".equals(tag)) {
            return new TabPagerBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_collect_list is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new PosterDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/activity_sy_login_0".equals(tag)) {
            return new SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sy_login is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/activity_upload_card_photo_0".equals(tag)) {
            return new IdCardUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_card_photo is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/activity_use_coupon_0".equals(tag)) {
            return new FlyTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_coupon is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ProfileHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new TabCardsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // Within this range the ids follow the alphabetical order of the layout names. Activity
        // layouts end at 71 and dialog layouts begin at 72. The name prefix plays no part in the
        // lookup, and dialog layouts pass the same tag check as activity layouts.
        case 72: {
          if ("layout/dialog_add_cart_0".equals(tag)) {
            return new DialogBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_cart is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/dialog_address_picker_0".equals(tag)) {
            return new AddressPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_picker is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/dialog_bc_amount_0".equals(tag)) {
            return new SaveTipDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bc_amount is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/dialog_bind_phone_0".equals(tag)) {
            return new BindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/dialog_cart_gift_0".equals(tag)) {
            return new RecyclerDialogBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart_gift is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new ConfirmDialogBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/dialog_coupon_not_available_0".equals(tag)) {
            return new CouponNotAvailableDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_not_available is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/dialog_coupon_share_0".equals(tag)) {
            return new ShareCouponDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_share is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/dialog_direct_function_0".equals(tag)) {
            return new ShortcutBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_direct_function is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/dialog_freight_detail_0".equals(tag)) {
            return new HtmlDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_freight_detail is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/dialog_global_0".equals(tag)) {
            return new PopupWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_global is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/dialog_go_check_0".equals(tag)) {
            return new DialogBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_check is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/dialog_home_scroll_0".equals(tag)) {
            return new DialogCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_scroll is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/dialog_luck_draw_result_0".equals(tag)) {
            return new LuckDrawDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_luck_draw_result is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/dialog_multi_sample_gift_0".equals(tag)) {
            return new RecyclerDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_sample_gift is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/dialog_out_of_stock_product_0".equals(tag)) {
            return new OutOfStockDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_out_of_stock_product is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/dialog_point_add_exchange_0".equals(tag)) {
            return new CouponDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_point_add_exchange is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/dialog_post_sale_logistic_0".equals(tag)) {
            return new RecyclerPanelBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_sale_logistic is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/dialog_post_sale_reason_0".equals(tag)) {
            return new ListDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_sale_reason is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new PriceTextDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/dialog_real_name_auth_0".equals(tag)) {
            return new InputDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/dialog_receive_coupon_0".equals(tag)) {
            return new SectionHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_coupon is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/dialog_receive_gift_0".equals(tag)) {
            return new CardMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_gift is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/dialog_receiving_details_0".equals(tag)) {
            return new LogisticsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receiving_details is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/dialog_reduce_price_notice_0".equals(tag)) {
            return new DialogReducePriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reduce_price_notice is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/dialog_round_table_detail_product_0".equals(tag)) {
            return new RoundTableBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_round_table_detail_product is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/dialog_select_distribution_line_0".equals(tag)) {
            return new RecyclerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_distribution_line is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/dialog_setting_birthday_0".equals(tag)) {
            return new ConfirmDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_birthday is invalid. Received: " + tag);
        }
        // 100 is the highest id handled in this method. Layout ids above it get no case here and
        // end at the null return.
        case 100: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
    }
    // Null comes back only for an id with no case in the switch. Any id from 51 to 100 either
    // yields a binding or throws. A caller that gets null has no binding for the view and must not
    // use the result as one.
    return null;
  }

}
