package com.zalrimex.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.ProductItemBinding;
import com.zalrimex.app.binding.CartGiftItemBinding;
import com.zalrimex.app.binding.ExchangeGoodsItemBinding;
import com.zalrimex.app.binding.CommentItemBinding;
import com.zalrimex.app.binding.IdCardUploadBinding3;
import com.zalrimex.app.binding.RuleTipBinding;
import com.zalrimex.app.binding.PointsRecordItemBinding;
import com.zalrimex.app.binding.RecyclerPanelBinding;
import com.zalrimex.app.binding.PhotoItemBinding;
import com.zalrimex.app.binding.GrowthBinding;
import com.zalrimex.app.binding.RecyclerPageBinding;
import com.zalrimex.app.binding.SpecificationItemBinding;
import com.zalrimex.app.binding.LogisticsNodeBinding;
import com.zalrimex.app.binding.AwardsItemBinding;
import com.zalrimex.app.binding.ActivityImageBinding;
import com.zalrimex.app.binding.BundleItemBinding;
import com.zalrimex.app.binding.ActionItemBinding;
import com.zalrimex.app.binding.OrderItemBinding;
import com.zalrimex.app.binding.SelectableItemBinding;
import com.zalrimex.app.binding.PromotionBinding;
import com.zalrimex.app.binding.LevelRightsItemBinding;
import com.zalrimex.app.binding.OrderItemBinding2;
import com.zalrimex.app.binding.PostSaleItemBinding3;
import com.zalrimex.app.binding.LevelItemBinding;
import com.zalrimex.app.binding.StatItemBinding;
import com.zalrimex.app.binding.SelectableItemBinding2;
import com.zalrimex.app.binding.ProductItemBinding6;
import com.zalrimex.app.binding.MessageItemBinding;
import com.zalrimex.app.binding.GoodsTitleBinding;
import com.zalrimex.app.binding.CommentItemBinding3;
import com.zalrimex.app.binding.ProductDetailBinding3;
import com.zalrimex.app.binding.MessageItemBinding2;
import com.zalrimex.app.binding.FailureItemBinding;
import com.zalrimex.app.binding.ItemProductAttrBinding;
import com.zalrimex.app.binding.ProductItemBinding7;
import com.zalrimex.app.binding.MessageItemBinding3;
import com.zalrimex.app.binding.ItemPaymentMethodBinding;
import com.zalrimex.app.binding.ItemProductDesAdBinding;
import com.zalrimex.app.binding.GiftItemBinding;
import com.zalrimex.app.binding.MessageItemBinding4;
import com.zalrimex.app.binding.PageBinding2;
import com.zalrimex.app.binding.PropertyBinding;
import com.zalrimex.app.binding.CardImageItemBinding;
import com.zalrimex.app.binding.RightsInterestsBinding;
import com.zalrimex.app.binding.SynthesizeItemBinding;
import com.zalrimex.app.binding.AdImageBinding;
import com.zalrimex.app.binding.ProductItemBinding10;
import com.zalrimex.app.binding.TermItemBinding;
import com.zalrimex.app.binding.ProductCardBinding2;
import com.zalrimex.app.binding.TextItemBinding2;

/**
 * Maps layout ids and root view tags to binding classes. Only createBinding2 is defined here. It
 * covers ids 151 to 200 and returns null for every other id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one inflated layout. The id picks the case, and the tag must then name
   * that same layout; if the two disagree, the call throws. The view goes to the binding
   * constructor as given, and nothing here checks its type. Returns null when no case matches the
   * id.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each id from 151 to 200 has exactly one case. No case falls through, because every branch
    // either returns or throws. Adding a layout in this range needs both a new id case and its tag
    // string, and reusing an id would not compile as a duplicate label.
    switch(layoutId) {
      case  151: {
        // Calling equals on the literal keeps a null tag from raising a NullPointerException. A
        // null tag fails the test and reaches the throw below, reported as "Received: null". The
        // match is exact and case sensitive, including the "layout/" prefix and the "_0" suffix,
        // so any other tag for this layout is rejected.
        if ("layout/item_home_beauty_fashion_goods_0".equals(tag)) {
          return new ProductItemBinding6(bindingComponent, view);
        }
        // Throwing here rather than returning null tells apart two failures. A view whose tag does
        // not fit its id throws, while an id this method does not know returns null. Callers only
        // ever see null for the second case.
        throw new IllegalArgumentException("The tag for item_home_beauty_fashion_goods is invalid. Received: " + tag);
      }
      // The large and small flash sale layouts are bound by unrelated classes,
      // ProductDetailBinding3 and ProductItemBinding7. A binding made for one size cannot be
      // handed the other size's view.
      case  152: {
        if ("layout/item_home_flash_sale_large_0".equals(tag)) {
          return new ProductDetailBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_flash_sale_large is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_home_flash_sale_small_0".equals(tag)) {
          return new ProductItemBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_flash_sale_small is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_home_gift_zone_0".equals(tag)) {
          return new GiftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_gift_zone is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_home_parallel_advs_0".equals(tag)) {
          return new CardImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_parallel_advs is invalid. Received: " + tag);
      }
      // Ids 156 and 157 follow the same pattern: the large product layout gets
      // ProductItemBinding10 and the small one gets ProductItemBinding. The numeric suffixes do
      // not line up with the layout sizes.
      case  156: {
        if ("layout/item_home_product_large_0".equals(tag)) {
          return new ProductItemBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_product_large is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_home_product_small_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_product_small is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_identity_card_0".equals(tag)) {
          return new IdCardUploadBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_identity_card is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_image_with_delete_0".equals(tag)) {
          return new PhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_with_delete is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/item_logistics_0".equals(tag)) {
          return new LogisticsNodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_logout_account_reason_0".equals(tag)) {
          return new ActionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_logout_account_reason is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_member_interests_0".equals(tag)) {
          return new LevelRightsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_member_interests is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_member_level_0".equals(tag)) {
          return new LevelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_member_level is invalid. Received: " + tag);
      }
      // The four message layouts, ids 164 to 167, each have their own class, MessageItemBinding to
      // MessageItemBinding4, in that order. Swapping two of them would hand a view to a class
      // built for another layout.
      case  164: {
        if ("layout/item_message_activity_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_activity is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_message_asset_0".equals(tag)) {
          return new MessageItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_asset is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_message_round_table_0".equals(tag)) {
          return new MessageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_round_table is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_message_system_0".equals(tag)) {
          return new MessageItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_mine_rights_interest_0".equals(tag)) {
          return new RightsInterestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_rights_interest is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_mine_term_0".equals(tag)) {
          return new TermItemBinding(bindingComponent, view);
        }
        // Binding class names here do not follow the layout names. item_order_product_pack is
        // bound by StatItemBinding, and item_post_sale by RecyclerPageBinding. Pair classes with
        // layouts by these cases, not by guessing from the names.
        throw new IllegalArgumentException("The tag for item_mine_term is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/item_multi_sample_gift_0".equals(tag)) {
          return new CartGiftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_sample_gift is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_multi_sample_gift_title_0".equals(tag)) {
          // SelectableItemBinding and SelectableItemBinding2 belong to two different layouts,
          // item_post_sale_logistic and item_post_sale_reason. They are distinct classes and not
          // interchangeable.
          return new RuleTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_sample_gift_title is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_my_growth_0".equals(tag)) {
          return new GrowthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_growth is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/item_my_prize_0".equals(tag)) {
          return new AwardsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_prize is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new OrderItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_order_product_pack_0".equals(tag)) {
          return new StatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_pack is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_order_store_0".equals(tag)) {
          return new GoodsTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_store is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_out_of_stock_product_0".equals(tag)) {
          return new FailureItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_stock_product is invalid. Received: " + tag);
      }
      case  179: {
        // The tag literal and the message spell the layout name exactly as it stands. Renaming the
        // layout means changing the id case, the tag literal and this message together; otherwise
        // every inflation of that layout will throw.
        if ("layout/item_payment_mehod_0".equals(tag)) {
          return new ItemPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_mehod is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_pic_preview_0".equals(tag)) {
          return new PageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_preview is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_points_amount_detail_0".equals(tag)) {
          return new SynthesizeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_amount_detail is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/item_points_center_goods_0".equals(tag)) {
          return new ProductCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_center_goods is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_points_center_goods_grid_0".equals(tag)) {
          return new ExchangeGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_center_goods_grid is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_points_record_0".equals(tag)) {
          return new PointsRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_record is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/item_post_sale_0".equals(tag)) {
          return new RecyclerPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_post_sale_detail_image_0".equals(tag)) {
          return new ActivityImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_detail_image is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_post_sale_logistic_0".equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_logistic is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_post_sale_product_0".equals(tag)) {
          return new PostSaleItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_product is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_post_sale_reason_0".equals(tag)) {
          return new SelectableItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_reason is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/item_product_all_comment_0".equals(tag)) {
          return new CommentItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_all_comment is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_product_attr_0".equals(tag)) {
          return new ItemProductAttrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_attr is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/item_product_des_ad_0".equals(tag)) {
          return new ItemProductDesAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_des_ad is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_product_des_attr_0".equals(tag)) {
          return new PropertyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_des_attr is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_product_des_gallery_0".equals(tag)) {
          return new AdImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_des_gallery is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_product_detail_activity_0".equals(tag)) {
          return new TextItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_activity is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/item_product_detail_comment_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_comment is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/item_product_detail_recommend_0".equals(tag)) {
          return new RecyclerPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_recommend is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_product_detail_specification_0".equals(tag)) {
          return new SpecificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_specification is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_product_pack_0".equals(tag)) {
          return new BundleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_pack is invalid. Received: " + tag);
      }
      case  200: {
        if ("layout/item_product_promotion_0".equals(tag)) {
          return new PromotionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_promotion is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches no case. The tag is never examined on this path, so an
    // unknown id yields null whatever the tag holds, including null.
    return null;
  }

}
