package com.zalrimex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.ProductItemBinding2;
import com.zalrimex.app.binding.AddressItemBinding;
import com.zalrimex.app.binding.StoreCartGroupItemBinding;
import com.zalrimex.app.binding.FilterFragmentBinding;
import com.zalrimex.app.binding.VoteItemBinding;
import com.zalrimex.app.binding.BucketItemBinding;
import com.zalrimex.app.binding.ProductImageBinding;
import com.zalrimex.app.binding.RecyclerPanelBinding2;
import com.zalrimex.app.binding.RoundTableCommentBinding;
import com.zalrimex.app.binding.PostSaleItemBinding;
import com.zalrimex.app.binding.BadgeBinding;
import com.zalrimex.app.binding.TitleRecyclerBinding;
import com.zalrimex.app.binding.RoundTableItemBinding;
import com.zalrimex.app.binding.RoundTableUserBinding;
import com.zalrimex.app.binding.CouponItemBinding2;
import com.zalrimex.app.binding.ItemCardBinding;
import com.zalrimex.app.binding.ShopRowBinding;
import com.zalrimex.app.binding.PointsInfoBinding;
import com.zalrimex.app.binding.TextItemBinding;
import com.zalrimex.app.binding.ProductItemBindingImpl;
import com.zalrimex.app.binding.ShopCartItemBindingImpl;
import com.zalrimex.app.binding.ItemWaybillNumberInfoBinding;
import com.zalrimex.app.binding.TagItemBinding;
import com.zalrimex.app.binding.ItemSearchKeywordBinding;
import com.zalrimex.app.binding.ItemShopCartFreeSampleBinding;
import com.zalrimex.app.binding.ItemWinnersBinding;
import com.zalrimex.app.binding.CouponItemBinding3;
import com.zalrimex.app.binding.AvatarTitleBinding;
import com.zalrimex.app.binding.PromotionBinding2;
import com.zalrimex.app.binding.WithdrawOrderItemBinding;
import com.zalrimex.app.binding.ItemRoundTableAllReplyTipBinding;
import com.zalrimex.app.binding.ItemSearchRecordBinding;
import com.zalrimex.app.binding.ShopCartItemBinding2;
import com.zalrimex.app.binding.LayoutPasswordLoginBinding;
import com.zalrimex.app.binding.ItemRoundTableCollectBinding;
import com.zalrimex.app.binding.ProductCardBindingImpl;
import com.zalrimex.app.binding.ItemShopCartPackBinding;
import com.zalrimex.app.binding.LoginPrivacyBinding;
import com.zalrimex.app.binding.RoundTableCommentBinding2;
import com.zalrimex.app.binding.ProductItemBinding9;
import com.zalrimex.app.binding.ShopCartItemBinding3;
import com.zalrimex.app.binding.LayoutSearchHeaderBinding;
import com.zalrimex.app.binding.RoundTableCommentBinding3;
import com.zalrimex.app.binding.ItemToggleBinding;
import com.zalrimex.app.binding.ShopCartPromotionItemBindingImpl;
import com.zalrimex.app.binding.CodeInputBindingImpl;
import com.zalrimex.app.binding.RoundTableCommentBinding4;
import com.zalrimex.app.binding.CouponCodeItemBinding;
import com.zalrimex.app.binding.ShopLineItemBinding2;
import com.zalrimex.app.binding.ViewAddonSearchResultTopBinding;

// Maps layout tags to binding objects; this section creates bindings for layout IDs 201 through 250.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding object for one layout id from 201 to 250. The id picks the case, and the
   * root view's tag must equal that layout's expected tag string exactly. A wrong tag throws
   * instead of trying another case, and an id outside the range returns null.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. A new case
    // without a return or throw would let control run on into the following case's check.
    switch(layoutId) {
        case  201: {
          // The string literal calls equals, so a null or non-String tag simply compares false and
          // reaches the throw below, never a NullPointerException. For example, id 201 with tag
          // "layout/item_product_tag_0" returns a TextItemBinding, while id 201 with a null tag
          // throws with "Received: null".
          if ("layout/item_product_tag_0".equals(tag)) {
            // The binding class does not follow from the layout name, so the id, tag and class on
            // each case must stay matched. Every constructor takes the same two arguments and
            // every result is returned as a ViewDataBinding, so swapping two classes still
            // compiles but attaches the wrong binding to the view.
            return new TextItemBinding(component, view);
          }
          // The message names the layout without the "layout/" prefix and "_0" suffix, then
          // appends the received tag as it is, which prints "null" for a null tag.
          throw new IllegalArgumentException("The tag for item_product_tag is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/item_promotion_tag_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_tag is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/item_receive_coupon_detail_0".equals(tag)) {
            return new CouponItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receive_coupon_detail is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/item_round_table_all_reply_tip_0".equals(tag)) {
            return new ItemRoundTableAllReplyTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_all_reply_tip is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/item_round_table_collect_0".equals(tag)) {
            return new ItemRoundTableCollectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_collect is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/item_round_table_detail_comment_0".equals(tag)) {
            return new RoundTableCommentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_comment is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/item_round_table_detail_comment_content_0".equals(tag)) {
            return new RoundTableCommentBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_comment_content is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/item_round_table_detail_comment_ref_0".equals(tag)) {
            return new RoundTableCommentBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_comment_ref is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/item_round_table_detail_product_0".equals(tag)) {
            return new ProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_product is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/item_round_table_detail_vote_0".equals(tag)) {
            return new VoteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_vote is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/item_round_table_list_comment_0".equals(tag)) {
            return new RoundTableCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_list_comment is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/item_round_table_list_content_0".equals(tag)) {
            return new RoundTableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_list_content is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/item_round_table_pic_preview_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_pic_preview is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/item_scan_search_result_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_search_result is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/item_search_keyword_0".equals(tag)) {
            return new ItemSearchKeywordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_keyword is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            return new AvatarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/item_search_record_0".equals(tag)) {
            return new ItemSearchRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/item_search_result_horizontal_0".equals(tag)) {
            return new ProductItemBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_horizontal is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/item_search_sort_0".equals(tag)) {
            return new ItemToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sort is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/item_select_coupon_0".equals(tag)) {
            return new CouponCodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/item_select_delivery_address_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_delivery_address is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/item_select_photo_0".equals(tag)) {
            return new BucketItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_photo is invalid. Received: " + tag);
        }
        // Coupon layouts use three different classes: CouponItemBinding3 here,
        // CouponCodeItemBinding at 221 and CouponItemBinding2 at 238.
        case  224: {
          if ("layout/item_select_post_sale_0".equals(tag)) {
            return new PostSaleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_post_sale is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/item_share_coupon_head_portrait_0".equals(tag)) {
            return new RoundTableUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_coupon_head_portrait is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ShopRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/item_shop_cart_expire_0".equals(tag)) {
            return new ShopCartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_expire is invalid. Received: " + tag);
        }
        // The expired, gift and product cart rows at 227, 230 and 232 use three distinct classes:
        // ShopCartItemBindingImpl, ShopCartItemBinding2 and ShopCartItemBinding3.
        case  228: {
          if ("layout/item_shop_cart_free_sample_0".equals(tag)) {
            return new ItemShopCartFreeSampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_free_sample is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/item_shop_cart_freight_promotion_0".equals(tag)) {
            return new PromotionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_freight_promotion is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/item_shop_cart_gift_0".equals(tag)) {
            return new ShopCartItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_gift is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/item_shop_cart_pack_0".equals(tag)) {
            return new ItemShopCartPackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_pack is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/item_shop_cart_product_0".equals(tag)) {
            return new ShopCartItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_product is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/item_shop_cart_promotion_0".equals(tag)) {
            return new ShopCartPromotionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_promotion is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/item_shop_cart_store_footer_0".equals(tag)) {
            return new ShopLineItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_store_footer is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/item_shop_cart_store_title_0".equals(tag)) {
            return new StoreCartGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_store_title is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/item_shop_img_0".equals(tag)) {
            return new ProductImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_img is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/item_tab_main_0".equals(tag)) {
            return new BadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_main is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/item_use_coupon_0".equals(tag)) {
            return new CouponItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_use_coupon is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/item_use_point_0".equals(tag)) {
            return new PointsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_use_point is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/item_waybill_number_info_0".equals(tag)) {
            return new ItemWaybillNumberInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waybill_number_info is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/item_winners_0".equals(tag)) {
            return new ItemWinnersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_winners is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new WithdrawOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/layout_password_login_0".equals(tag)) {
            return new LayoutPasswordLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_login is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/layout_phone_login_0".equals(tag)) {
            return new LoginPrivacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_login is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/layout_search_header_0".equals(tag)) {
            return new LayoutSearchHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_header is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/view_account_auth_code_0".equals(tag)) {
            return new CodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account_auth_code is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/view_addon_search_result_top_0".equals(tag)) {
            return new ViewAddonSearchResultTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_addon_search_result_top is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/view_advance_filter_all_brand_0".equals(tag)) {
            return new FilterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advance_filter_all_brand is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/view_advance_filter_attr_0".equals(tag)) {
            return new RecyclerPanelBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advance_filter_attr is invalid. Received: " + tag);
        }
        case  250: {
          if ("layout/view_advance_filter_brand_0".equals(tag)) {
            return new TitleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advance_filter_brand is invalid. Received: " + tag);
        }
    }
    // Reached only when the id matches none of 201 to 250, because every case returns or throws. A
    // wrong tag for an id inside the range never gets here; it always ends in an exception.
    return null;
  }

}
