package com.zalrimex.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.ConfirmDialogBinding;
import com.zalrimex.app.binding.ItemAdvanceFilterAttrBinding2;
import com.zalrimex.app.binding.ItemCategoriesSecondLevelBinding;
import com.zalrimex.app.binding.ItemConsultRecordTagBinding;
import com.zalrimex.app.binding.DialogButtonsBinding2;
import com.zalrimex.app.binding.BrandItemBinding;
import com.zalrimex.app.binding.CategoryItemBinding;
import com.zalrimex.app.binding.CouponItemBinding;
import com.zalrimex.app.binding.VerificationDialogBinding;
import com.zalrimex.app.binding.CardItemBinding;
import com.zalrimex.app.binding.CategoryFilterItemBinding;
import com.zalrimex.app.binding.BlackItemBinding;
import com.zalrimex.app.binding.HomeTabMoreBinding;
import com.zalrimex.app.binding.PostSaleItemBinding2;
import com.zalrimex.app.binding.CollectItemBinding;
import com.zalrimex.app.binding.ShopLineItemBinding;
import com.zalrimex.app.binding.ViewCountdownBinding;
import com.zalrimex.app.binding.ItemLuckDrawBinding;
import com.zalrimex.app.binding.ProductItemBinding3;
import com.zalrimex.app.binding.ExchangeRecordItemBinding;
import com.zalrimex.app.binding.HomeTabBinding2;
import com.zalrimex.app.binding.BrandItemBinding2;
import com.zalrimex.app.binding.ProductCommentBinding;
import com.zalrimex.app.binding.GrowthRecordItemBinding2;
import com.zalrimex.app.binding.PhotoPreviewBinding;
import com.zalrimex.app.binding.BrandItemBinding3;
import com.zalrimex.app.binding.ProductItemBinding5;
import com.zalrimex.app.binding.HelpItemBinding;
import com.zalrimex.app.binding.FragmentProductDescriptionBinding;
import com.zalrimex.app.binding.ItemBrandsCardBinding;
import com.zalrimex.app.binding.ItemCommonTabBinding;
import com.zalrimex.app.binding.ShareDialogBinding;
import com.zalrimex.app.binding.WebViewBinding3;
import com.zalrimex.app.binding.SelectableTextBinding2;
import com.zalrimex.app.binding.ShopCartItemBinding;
import com.zalrimex.app.binding.FragmentProductDetailSpecificationBinding;
import com.zalrimex.app.binding.ItemBrandsRecommendationBinding;
import com.zalrimex.app.binding.ItemConfirmOrderProductPackBinding;
import com.zalrimex.app.binding.ProductShareDialogBinding;
import com.zalrimex.app.binding.ProductItemBindingImpl2;
import com.zalrimex.app.binding.OrderItemBinding3;
import com.zalrimex.app.binding.OrderStoreBinding;
import com.zalrimex.app.binding.CouponDialogBinding2;
import com.zalrimex.app.binding.GoodsItemBinding;
import com.zalrimex.app.binding.ShopCartGiftItemBinding;
import com.zalrimex.app.binding.ConsultRecordItemBinding;
import com.zalrimex.app.binding.ShareDialogBinding2;
import com.zalrimex.app.binding.RecyclerContainerBinding3;
import com.zalrimex.app.binding.CategoryItemBinding3;
import com.zalrimex.app.binding.ImageCardBinding;

/**
 * DataBinder 执行类。
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for an inflated view from the numeric layoutId and the tag the view
   * carries. The id selects the case, and the tag must then equal that case's string exactly. On a
   * mismatch the call throws rather than returning a binding of the wrong class for that view.
   * Returns null only when layoutId matches no case.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The case values run without gaps from 101 to 150, one per layout, and each must stay unique.
    // The binding class is chosen by the case alone and is not derived from the layout name. A
    // class such as ConfirmDialogBinding for dialog_terms must therefore stay in the case it sits
    // in. Adding a layout means adding a case with its own tag string and binding class.
    switch(layoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag fails the comparison and falls
        // through to the throw below instead of raising a NullPointerException. The match is exact
        // and case-sensitive. It covers both the "layout/" prefix and the "_0" suffix, so a tag
        // differing in either part is rejected.
        if ("layout/dialog_share_activity_0".equals(tag)) {
          // Every case passes the same component and view it received straight to the constructor;
          // nothing else is read to build the binding.
          return new ShareDialogBinding(component, view);
        }
        // The message gives the layout name without its prefix and suffix and appends the received
        // tag. A log line then shows both what was expected and what arrived, and a null tag
        // prints as "null".
        throw new IllegalArgumentException("The tag for dialog_share_activity is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_share_cashback_0".equals(tag)) {
          return new ProductShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_cashback is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_share_coupon_claim_success_0".equals(tag)) {
          return new CouponDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_coupon_claim_success is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/dialog_share_luckdraw_0".equals(tag)) {
          return new ShareDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_luckdraw is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/dialog_terms_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/dialog_upload_photo_0".equals(tag)) {
          return new DialogButtonsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_photo is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_verify_identity_0".equals(tag)) {
          return new VerificationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_identity is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_full_reduction_discount_0".equals(tag)) {
          return new HomeTabMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_reduction_discount is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_home_flash_sale_0".equals(tag)) {
          return new ViewCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_flash_sale is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_home_product_0".equals(tag)) {
          return new HomeTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_product is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_image_preview_0".equals(tag)) {
          return new PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_preview is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_product_detail_desc_0".equals(tag)) {
          return new WebViewBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_desc is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_product_detail_specification_0".equals(tag)) {
          return new FragmentProductDetailSpecificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_specification is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/item_addon_search_result_0".equals(tag)) {
          return new ProductItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addon_search_result is invalid. Received: " + tag);
      }
      // This tag shares its leading part with the tag of case 115. Because matching is exact,
      // neither case accepts the other's tag, and each builds only its own class.
      case 116: {
        if ("layout/item_addon_search_result_horizontal_0".equals(tag)) {
          return new GoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addon_search_result_horizontal is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/item_advance_filter_all_brand_0".equals(tag)) {
          return new RecyclerContainerBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advance_filter_all_brand is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/item_advance_filter_attr_0".equals(tag)) {
          return new ItemAdvanceFilterAttrBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advance_filter_attr is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/item_all_brand_0".equals(tag)) {
          return new BrandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_brand is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/item_amount_detail_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount_detail is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_apply_post_sale_0".equals(tag)) {
          return new PostSaleItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_post_sale is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/item_award_0".equals(tag)) {
          return new ItemLuckDrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/item_brand_filter_0".equals(tag)) {
          return new BrandItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_filter is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_brand_name_0".equals(tag)) {
          return new BrandItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_name is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/item_brands_card_0".equals(tag)) {
          return new ItemBrandsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_card is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_brands_index_0".equals(tag)) {
          return new SelectableTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_index is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_brands_recommendation_0".equals(tag)) {
          return new ItemBrandsRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_recommendation is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_capital_flow_0".equals(tag)) {
          return new OrderItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_capital_flow is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_cart_gift_0".equals(tag)) {
          return new ShopCartGiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_gift is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_categories_first_level_0".equals(tag)) {
          return new CategoryItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categories_first_level is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_categories_second_level_0".equals(tag)) {
          return new ItemCategoriesSecondLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categories_second_level is invalid. Received: " + tag);
      }
      // The three category levels in cases 130–132 each build a different class. The numeric
      // suffix on a class name does not follow the level: the first level uses
      // CategoryItemBinding3 and the third uses CategoryItemBinding.
      case 132: {
        if ("layout/item_categories_third_level_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categories_third_level is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_category_filter_0".equals(tag)) {
          return new CategoryFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_filter is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_collect_list_content_0".equals(tag)) {
          return new CollectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_list_content is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_comment_share_content_0".equals(tag)) {
          return new ProductItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_share_content is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_comment_submit_0".equals(tag)) {
          return new ProductCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_submit is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_common_image_tab_0".equals(tag)) {
          return new ProductItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_image_tab is invalid. Received: " + tag);
      }
      // The item_common_image_tab tag in case 137 is close to this one but not equal. The two
      // build different classes, ProductItemBinding5 and ItemCommonTabBinding, so a view must
      // carry the tag of the case its id selects.
      case 138: {
        if ("layout/item_common_tab_0".equals(tag)) {
          return new ItemCommonTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_tab is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_confirm_order_product_0".equals(tag)) {
          return new ShopCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_product is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_confirm_order_product_pack_0".equals(tag)) {
          return new ItemConfirmOrderProductPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_product_pack is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_confirm_order_store_0".equals(tag)) {
          return new OrderStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_store is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_consult_record_0".equals(tag)) {
          return new ConsultRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_record is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_consult_record_image_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_record_image is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_consult_record_tag_0".equals(tag)) {
          return new ItemConsultRecordTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_record_tag is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      // The item_coupon tag in case 145 is a prefix of this one. With exact matching, a view
      // tagged for either layout reaches only its own binding: CouponItemBinding there,
      // BlackItemBinding here.
      case 146: {
        if ("layout/item_coupon_not_available_0".equals(tag)) {
          return new BlackItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_not_available is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_distribution_line_0".equals(tag)) {
          return new ShopLineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distribution_line is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_exchange_record_0".equals(tag)) {
          return new ExchangeRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_record is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_growth_record_0".equals(tag)) {
          return new GrowthRecordItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_growth_record is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_help_service_0".equals(tag)) {
          return new HelpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_service is invalid. Received: " + tag);
      }
    }
    // Reached only for a layoutId outside 101–150, because every matched case either returns or
    // throws. An unknown id yields null here rather than an exception, so the caller has to handle
    // a null result.
    return null;
  }

}
