package com.zalrimex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.HeaderIndexFragmentBinding;
import com.zalrimex.app.binding.IdCardVerifyBinding;
import com.zalrimex.app.binding.FullReductionDiscountBinding;
import com.zalrimex.app.binding.HomeParaellelCouponBinding;
import com.zalrimex.app.binding.CartNumberBinding;
import com.zalrimex.app.binding.ShadowSubmitBinding;
import com.zalrimex.app.binding.GiftZoneBinding2;
import com.zalrimex.app.binding.TaskItemBinding;
import com.zalrimex.app.binding.DetailLayoutBinding;
import com.zalrimex.app.binding.HomeContentBinding;
import com.zalrimex.app.binding.CouponFooterBinding;
import com.zalrimex.app.binding.CategoriesBinding;
import com.zalrimex.app.binding.CategoryItemBinding2;
import com.zalrimex.app.binding.TabBinding;
import com.zalrimex.app.binding.RangeInputBinding;
import com.zalrimex.app.binding.FlexLayoutBinding;
import com.zalrimex.app.binding.ShadowSubmitBinding2;
import com.zalrimex.app.binding.ConstraintCardBinding3;
import com.zalrimex.app.binding.AdvanceFilterWeightBinding;
import com.zalrimex.app.binding.CategoriesThirdLevelBinding;
import com.zalrimex.app.binding.ConfirmPointsOrderPriceDetailBinding;
import com.zalrimex.app.binding.HelpServiceListBinding;
import com.zalrimex.app.binding.BadgeBinding2;
import com.zalrimex.app.binding.CategoryCardBinding;
import com.zalrimex.app.binding.CouponCodeBinding;
import com.zalrimex.app.binding.BannerItemBinding;
import com.zalrimex.app.binding.InputItemBinding;
import com.zalrimex.app.binding.InputItemWithSwitchBinding;
import com.zalrimex.app.binding.SearchInputBinding;
import com.zalrimex.app.binding.BannerCardBinding;
import com.zalrimex.app.binding.BottomButtonBinding;
import com.zalrimex.app.binding.ChildTileFilterBinding;
import com.zalrimex.app.binding.StatsPanelBinding;
import com.zalrimex.app.binding.HomeFloatViewBinding;
import com.zalrimex.app.binding.GoodsFilterDrawerBinding;
import com.zalrimex.app.binding.ProductImageBinding2;
import com.zalrimex.app.binding.ShadowTextBinding;
import com.zalrimex.app.binding.ImageMapBinding2;
import com.zalrimex.app.binding.BrandDetailHeaderBinding;
import com.zalrimex.app.binding.CommentUploadPhotoBinding;
import com.zalrimex.app.binding.EmptyScanResultBinding;
import com.zalrimex.app.binding.HomeMessageBinding;
import com.zalrimex.app.binding.BrandInfoItemBindingImpl;
import com.zalrimex.app.binding.DetailPanelBinding2;
import com.zalrimex.app.binding.SortableListBinding;
import com.zalrimex.app.binding.HomeBannerBinding2;
import com.zalrimex.app.binding.BrandShopBinding;
import com.zalrimex.app.binding.CommonErrorBinding;
import com.zalrimex.app.binding.FlashSaleBinding2;
import com.zalrimex.app.binding.HomeParaellelAdsBinding;

/**
 * Maps layout ids to their generated binding classes. This part handles the ids 251 to 300, each
 * paired with one layout resource and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids below run without gaps from 251 to 300 and follow the alphabetical order of their
   * layout names. They must stay distinct, because Java does not compile a switch with two equal
   * case labels. A new layout needs a new unused value here and a matching case in createBinding4.
   */
  private static final int LAYOUT_VIEWADVANCEFILTERFOOTER = 251;

  private static final int LAYOUT_VIEWADVANCEFILTERPRICE = 252;

  private static final int LAYOUT_VIEWADVANCEFILTERWEIGHT = 253;

  private static final int LAYOUT_VIEWBADGE = 254;

  private static final int LAYOUT_VIEWBINDEMAILCODE = 255;

  private static final int LAYOUT_VIEWBOTTOMBUTTON = 256;

  private static final int LAYOUT_VIEWBRANDDETAILCONTENT = 257;

  private static final int LAYOUT_VIEWBRANDDETAILHEADER = 258;

  private static final int LAYOUT_VIEWBRANDINFO = 259;

  private static final int LAYOUT_VIEWBRANDSHOP = 260;

  private static final int LAYOUT_VIEWBRANDS = 261;

  private static final int LAYOUT_VIEWCARTNUMBER = 262;

  private static final int LAYOUT_VIEWCARTTIP = 263;

  private static final int LAYOUT_VIEWCATEGORIES = 264;

  private static final int LAYOUT_VIEWCATEGORIESSECONDLEVEL = 265;

  private static final int LAYOUT_VIEWCATEGORIESTHIRDLEVEL = 266;

  private static final int LAYOUT_VIEWCATEGORYINFO = 267;

  private static final int LAYOUT_VIEWCHANGEPHONECODE = 268;

  private static final int LAYOUT_VIEWCHILDTILEFILTER = 269;

  private static final int LAYOUT_VIEWCOMMENTSELECTPIC = 270;

  private static final int LAYOUT_VIEWCOMMENTUPLOADPHOTO = 271;

  private static final int LAYOUT_VIEWCOMMONEMPTY = 272;

  private static final int LAYOUT_VIEWCOMMONERROR = 273;

  private static final int LAYOUT_VIEWCONFIRMORDERADDRESS = 274;

  private static final int LAYOUT_VIEWCONFIRMORDERFOOTER = 275;

  private static final int LAYOUT_VIEWCONFIRMORDERPRICEDETAIL = 276;

  private static final int LAYOUT_VIEWCONFIRMORDERUPLOADTIP = 277;

  private static final int LAYOUT_VIEWCONFIRMPOINTSORDERFOOTER = 278;

  private static final int LAYOUT_VIEWCONFIRMPOINTSORDERPRICEDETAIL = 279;

  private static final int LAYOUT_VIEWCOUPONLISTHEADER = 280;

  private static final int LAYOUT_VIEWDIALOGBINDPHONECODE = 281;

  private static final int LAYOUT_VIEWDIVIDER = 282;

  private static final int LAYOUT_VIEWEMPTYCARTBUTTON = 283;

  private static final int LAYOUT_VIEWEMPTYSCANRESULT = 284;

  private static final int LAYOUT_VIEWEXCHANGEGOODSTAB = 285;

  private static final int LAYOUT_VIEWFLASHSALE = 286;

  private static final int LAYOUT_VIEWFULLREDUCTIONDISCOUNT = 287;

  private static final int LAYOUT_VIEWGIFTZONE = 288;

  private static final int LAYOUT_VIEWGIFTZONESINGLE = 289;

  private static final int LAYOUT_VIEWHELPCUSTOMERSERVICE = 290;

  private static final int LAYOUT_VIEWHELPSERVICEFOOTER = 291;

  private static final int LAYOUT_VIEWHELPSERVICELIST = 292;

  private static final int LAYOUT_VIEWHELPSERVICETOPINFO = 293;

  private static final int LAYOUT_VIEWHOMEBANNER = 294;

  private static final int LAYOUT_VIEWHOMEFLOAT = 295;

  private static final int LAYOUT_VIEWHOMEIMGHOTSPOTS = 296;

  private static final int LAYOUT_VIEWHOMEMESSAGE = 297;

  private static final int LAYOUT_VIEWHOMENOTICE = 298;

  private static final int LAYOUT_VIEWHOMEPARAELLELADS = 299;

  private static final int LAYOUT_VIEWHOMEPARAELLELCOUPON = 300;

  /**
   * Builds the binding for a layout id in the range 251 to 300, after checking that the view's tag
   * names the expected layout. For an id in range it either returns a new binding or throws. It
   * never returns null for those ids. Any other id falls through the switch and yields null, so a
   * null result means the id is not one of these fifty layouts.
   */
  private final ViewDataBinding createBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case compares the tag with one fixed string and creates one binding class. The class is
    // chosen by this switch, not derived from the layout name. For example,
    // view_advance_filter_footer yields CouponFooterBinding, and view_divider yields
    // StatsPanelBinding.
    switch (internalId) {
      case  LAYOUT_VIEWADVANCEFILTERFOOTER: {
        // equals is called on the literal rather than on the tag. A null tag, or a tag that is not
        // a String, compares false and reaches the throw below instead of raising a
        // NullPointerException. Only the "_0" form of each layout tag is accepted. A tag with any
        // other suffix is rejected, even when the layout name matches.
        if ("layout/view_advance_filter_footer_0".equals(tag)) {
          // The component and view go to the constructor unchanged. No other argument is checked
          // here, so the tag is the only guard before construction.
          return new CouponFooterBinding(component, view);
        }
        // A known id with the wrong tag is an error and does not fall back to null. The message
        // names the layout and the received tag. With a null tag it reads "... is invalid.
        // Received: null", because string concatenation turns null into "null".
        throw new IllegalArgumentException("The tag for view_advance_filter_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADVANCEFILTERPRICE: {
        if ("layout/view_advance_filter_price_0".equals(tag)) {
          return new RangeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advance_filter_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADVANCEFILTERWEIGHT: {
        if ("layout/view_advance_filter_weight_0".equals(tag)) {
          return new AdvanceFilterWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advance_filter_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBADGE: {
        if ("layout/view_badge_0".equals(tag)) {
          return new BadgeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBINDEMAILCODE: {
        if ("layout/view_bind_email_code_0".equals(tag)) {
          return new InputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_email_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMBUTTON: {
        if ("layout/view_bottom_button_0".equals(tag)) {
          return new BottomButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDDETAILCONTENT: {
        if ("layout/view_brand_detail_content_0".equals(tag)) {
          return new GoodsFilterDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDDETAILHEADER: {
        if ("layout/view_brand_detail_header_0".equals(tag)) {
          return new BrandDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDINFO: {
        if ("layout/view_brand_info_0".equals(tag)) {
          // The class for view_brand_info carries the Impl suffix, unlike the other classes in
          // this switch. A rename of either class would have to be made in this case as well.
          return new BrandInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDSHOP: {
        if ("layout/view_brand_shop_0".equals(tag)) {
          return new BrandShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDS: {
        if ("layout/view_brands_0".equals(tag)) {
          return new HeaderIndexFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTNUMBER: {
        if ("layout/view_cart_number_0".equals(tag)) {
          return new CartNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTTIP: {
        if ("layout/view_cart_tip_0".equals(tag)) {
          return new TaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORIES: {
        if ("layout/view_categories_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORIESSECONDLEVEL: {
        if ("layout/view_categories_second_level_0".equals(tag)) {
          return new FlexLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories_second_level is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORIESTHIRDLEVEL: {
        if ("layout/view_categories_third_level_0".equals(tag)) {
          return new CategoriesThirdLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories_third_level is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYINFO: {
        if ("layout/view_category_info_0".equals(tag)) {
          return new CategoryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHANGEPHONECODE: {
        if ("layout/view_change_phone_code_0".equals(tag)) {
          return new InputItemWithSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHILDTILEFILTER: {
        if ("layout/view_child_tile_filter_0".equals(tag)) {
          return new ChildTileFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_child_tile_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMENTSELECTPIC: {
        if ("layout/view_comment_select_pic_0".equals(tag)) {
          return new ProductImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_comment_select_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMENTUPLOADPHOTO: {
        if ("layout/view_comment_upload_photo_0".equals(tag)) {
          return new CommentUploadPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_comment_upload_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONEMPTY: {
        if ("layout/view_common_empty_0".equals(tag)) {
          // view_common_empty maps to DetailPanelBinding2. When this layout changes, the class
          // here has to change with it, since nothing ties the two names together.
          return new DetailPanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONERROR: {
        if ("layout/view_common_error_0".equals(tag)) {
          return new CommonErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMORDERADDRESS: {
        if ("layout/view_confirm_order_address_0".equals(tag)) {
          return new IdCardVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_address is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMORDERFOOTER: {
        if ("layout/view_confirm_order_footer_0".equals(tag)) {
          // The two footer layouts get separate classes: view_confirm_order_footer yields
          // ShadowSubmitBinding, and view_confirm_points_order_footer yields ShadowSubmitBinding2.
          // Swapping them would pass each footer's view to the other's binding.
          return new ShadowSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMORDERPRICEDETAIL: {
        if ("layout/view_confirm_order_price_detail_0".equals(tag)) {
          return new DetailLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMORDERUPLOADTIP: {
        if ("layout/view_confirm_order_upload_tip_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_upload_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMPOINTSORDERFOOTER: {
        if ("layout/view_confirm_points_order_footer_0".equals(tag)) {
          return new ShadowSubmitBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_points_order_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMPOINTSORDERPRICEDETAIL: {
        if ("layout/view_confirm_points_order_price_detail_0".equals(tag)) {
          return new ConfirmPointsOrderPriceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_points_order_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUPONLISTHEADER: {
        if ("layout/view_coupon_list_header_0".equals(tag)) {
          return new CouponCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coupon_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIALOGBINDPHONECODE: {
        if ("layout/view_dialog_bind_phone_code_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_bind_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIVIDER: {
        if ("layout/view_divider_0".equals(tag)) {
          return new StatsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYCARTBUTTON: {
        if ("layout/view_empty_cart_button_0".equals(tag)) {
          return new ShadowTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_cart_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYSCANRESULT: {
        if ("layout/view_empty_scan_result_0".equals(tag)) {
          return new EmptyScanResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXCHANGEGOODSTAB: {
        if ("layout/view_exchange_goods_tab_0".equals(tag)) {
          return new SortableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exchange_goods_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLASHSALE: {
        if ("layout/view_flash_sale_0".equals(tag)) {
          return new FlashSaleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flash_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFULLREDUCTIONDISCOUNT: {
        if ("layout/view_full_reduction_discount_0".equals(tag)) {
          return new FullReductionDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_reduction_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGIFTZONE: {
        if ("layout/view_gift_zone_0".equals(tag)) {
          return new GiftZoneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGIFTZONESINGLE: {
        if ("layout/view_gift_zone_single_0".equals(tag)) {
          return new HomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_zone_single is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPCUSTOMERSERVICE: {
        if ("layout/view_help_customer_service_0".equals(tag)) {
          return new TabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPSERVICEFOOTER: {
        if ("layout/view_help_service_footer_0".equals(tag)) {
          return new ConstraintCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_service_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPSERVICELIST: {
        if ("layout/view_help_service_list_0".equals(tag)) {
          return new HelpServiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPSERVICETOPINFO: {
        if ("layout/view_help_service_top_info_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_service_top_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEBANNER: {
        if ("layout/view_home_banner_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEFLOAT: {
        if ("layout/view_home_float_0".equals(tag)) {
          return new HomeFloatViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_float is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEIMGHOTSPOTS: {
        if ("layout/view_home_img_hot_spots_0".equals(tag)) {
          return new ImageMapBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_img_hot_spots is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMESSAGE: {
        if ("layout/view_home_message_0".equals(tag)) {
          return new HomeMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMENOTICE: {
        if ("layout/view_home_notice_0".equals(tag)) {
          return new HomeBannerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPARAELLELADS: {
        if ("layout/view_home_paraellel_ads_0".equals(tag)) {
          return new HomeParaellelAdsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_paraellel_ads is invalid. Received: " + tag);
      }
      // 300 is the highest id handled in this method. Anything above it, or below 251, falls
      // through to the final return.
      case  LAYOUT_VIEWHOMEPARAELLELCOUPON: {
        if ("layout/view_home_paraellel_coupon_0".equals(tag)) {
          return new HomeParaellelCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_paraellel_coupon is invalid. Received: " + tag);
      }
    }
    // This point is reached only when no case matched, that is, when the id lies outside 251 to
    // 300. Every matched case either returns or throws first.
    return null;
  }

}
