package com.zalrimex.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.ViewHomePortraitAdsBindingImpl;
import com.zalrimex.app.binding.ViewHomePortraitMultiAdsBindingImpl;
import com.zalrimex.app.binding.ViewHomeProductBindingImpl;
import com.zalrimex.app.binding.ViewHomeRecommendTitleBindingImpl;
import com.zalrimex.app.binding.ViewHomeSmallSlideAdsBindingImpl;
import com.zalrimex.app.binding.ViewHomeTitleBindingImpl;
import com.zalrimex.app.binding.ViewHomeTopAdsBindingImpl;
import com.zalrimex.app.binding.ViewHomeVideoBindingImpl;
import com.zalrimex.app.binding.ViewHomepageBindingImpl;
import com.zalrimex.app.binding.ViewHomepageHeaderBindingImpl;
import com.zalrimex.app.binding.ViewIdentityCardFooterBindingImpl;
import com.zalrimex.app.binding.ViewLevelPriceBindingImpl;
import com.zalrimex.app.binding.ViewLoadingStateBindingImpl;
import com.zalrimex.app.binding.ViewMineRecommendBindingImpl;
import com.zalrimex.app.binding.ViewMineTabBindingImpl;
import com.zalrimex.app.binding.ViewMineTableHeaderLevelTransverseBindingImpl;
import com.zalrimex.app.binding.ViewMineTableHeaderLevelVerticalBindingImpl;
import com.zalrimex.app.binding.ViewMineTableHeaderNotLevelBindingImpl;
import com.zalrimex.app.binding.ViewMultiRecyclerBindingImpl;
import com.zalrimex.app.binding.ViewMyPrizeTopBindingImpl;
import com.zalrimex.app.binding.ViewNewUserCouponBindingImpl;
import com.zalrimex.app.binding.ViewNewUserProductBindingImpl;
import com.zalrimex.app.binding.ViewNewUserTitleBindingImpl;
import com.zalrimex.app.binding.ViewNewUserZoneBindingImpl;
import com.zalrimex.app.binding.ViewNoMoreBindingImpl;
import com.zalrimex.app.binding.ViewPageSwipeRecyclerBindingImpl;
import com.zalrimex.app.binding.ViewPhoneMultiBindingImpl;
import com.zalrimex.app.binding.ViewPointProductDetailFooterBindingImpl;
import com.zalrimex.app.binding.ViewPoints2priceTextBindingImpl;
import com.zalrimex.app.binding.ViewPointsProductDetailHeaderBindingImpl;
import com.zalrimex.app.binding.ViewPointsProductDetailInfoBindingImpl;
import com.zalrimex.app.binding.ViewPointsRecordTabBindingImpl;
import com.zalrimex.app.binding.ViewPostSaleTitleBarBindingImpl;
import com.zalrimex.app.binding.ViewProductAllCommentHeaderBindingImpl;
import com.zalrimex.app.binding.ViewProductDesBindingImpl;
import com.zalrimex.app.binding.ViewProductDesAdBindingImpl;
import com.zalrimex.app.binding.ViewProductDesAttrBaseplateBindingImpl;
import com.zalrimex.app.binding.ViewProductDesBlankSpaceBindingImpl;
import com.zalrimex.app.binding.ViewProductDesGalleryBindingImpl;
import com.zalrimex.app.binding.ViewProductDesTitleBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailAttrBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailCommentBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailFooterBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailHeaderBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailInfoBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailNumBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailRecommnedBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailTabBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailsContentBindingImpl;
import com.zalrimex.app.binding.ViewProductTagBindingImpl;

/**
 * Maps a layout id together with the tag on that layout's root view to the matching binding class.
 * A binding is created only when the id and the tag agree; a known id with a wrong tag throws, and
 * an unknown id gives null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  

    // Creates the binding for layout ids 301 to 350 after checking the root view's tag.
    private final ViewDataBinding createBinding5(DataBindingComponent bindingComponent, View view,
        int localizedLayoutId, Object tag) {
        // Every case either returns a new binding or throws, so no case can fall through into the
        // next one. The case number, the tag literal, the layout name in the message and the
        // binding class in each case must all name the same layout. Renaming a layout means
        // changing all four together; changing one alone makes that layout throw every time.
        switch(localizedLayoutId) {
                // Example: id 301 accepts only "layout/view_home_portrait_ads_0". A view tagged
                // "layout/view_home_product_0" that arrives with id 301 throws, even though that
                // tag is valid under id 303. The id decides which tag is expected; the tag is
                // never used to look up the id.
                case 301: {
                    // Calling equals on the literal rather than on tag means a null tag, or a tag
                    // that is not a String, is just a mismatch and goes to the throw below, never
                    // to a NullPointerException. The comparison is exact and case-sensitive,
                    // including the "layout/" prefix and the "_0" suffix. A root view carrying any
                    // other tag string for this layout is rejected.
                    if ("layout/view_home_portrait_ads_0".equals(tag)) {
                        // A binding is built around the given view as is, and nothing is inflated
                        // here. The view must already be the root of the matching layout, and the
                        // tag check above is the only thing that confirms it.
                        return new ViewHomePortraitAdsBindingImpl(bindingComponent, view);
                    }
                    // The message gives the expected layout name and the tag actually received,
                    // with a null tag printed as "null". This makes an id paired with the wrong
                    // view show up as a clear mismatch, not as a binding of the wrong class.
                    throw new IllegalArgumentException("The tag for view_home_portrait_ads is invalid. Received: " + tag);
                }
                case 302: {
                    if ("layout/view_home_portrait_multi_ads_0".equals(tag)) {
                        return new ViewHomePortraitMultiAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_portrait_multi_ads is invalid. Received: " + tag);
                }
                case 303: {
                    if ("layout/view_home_product_0".equals(tag)) {
                        return new ViewHomeProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_product is invalid. Received: " + tag);
                }
                case 304: {
                    if ("layout/view_home_recommend_title_0".equals(tag)) {
                        return new ViewHomeRecommendTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_recommend_title is invalid. Received: " + tag);
                }
                case 305: {
                    if ("layout/view_home_small_slide_ads_0".equals(tag)) {
                        return new ViewHomeSmallSlideAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_small_slide_ads is invalid. Received: " + tag);
                }
                case 306: {
                    if ("layout/view_home_title_0".equals(tag)) {
                        return new ViewHomeTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_title is invalid. Received: " + tag);
                }
                case 307: {
                    if ("layout/view_home_top_ads_0".equals(tag)) {
                        return new ViewHomeTopAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_top_ads is invalid. Received: " + tag);
                }
                case 308: {
                    if ("layout/view_home_video_0".equals(tag)) {
                        return new ViewHomeVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_video is invalid. Received: " + tag);
                }
                case 309: {
                    if ("layout/view_homepage_0".equals(tag)) {
                        return new ViewHomepageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_homepage is invalid. Received: " + tag);
                }
                // Because the match uses the whole string, the shared start of "view_homepage" and
                // "view_homepage_header" does not matter. Each tag reaches only its own case, so
                // the order of these two cases has no effect.
                case 310: {
                    if ("layout/view_homepage_header_0".equals(tag)) {
                        return new ViewHomepageHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_homepage_header is invalid. Received: " + tag);
                }
                case 311: {
                    if ("layout/view_identity_card_footer_0".equals(tag)) {
                        return new ViewIdentityCardFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_identity_card_footer is invalid. Received: " + tag);
                }
                case 312: {
                    if ("layout/view_level_price_0".equals(tag)) {
                        return new ViewLevelPriceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_level_price is invalid. Received: " + tag);
                }
                case 313: {
                    if ("layout/view_loading_state_0".equals(tag)) {
                        return new ViewLoadingStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loading_state is invalid. Received: " + tag);
                }
                case 314: {
                    if ("layout/view_mine_recommend_0".equals(tag)) {
                        return new ViewMineRecommendBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_recommend is invalid. Received: " + tag);
                }
                case 315: {
                    if ("layout/view_mine_tab_0".equals(tag)) {
                        return new ViewMineTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_tab is invalid. Received: " + tag);
                }
                // The three table header layouts at 316, 317 and 318 each have their own id and
                // binding class. The id passed in alone chooses among them, and a view from one of
                // them never satisfies another's check.
                case 316: {
                    if ("layout/view_mine_table_header_level_transverse_0".equals(tag)) {
                        return new ViewMineTableHeaderLevelTransverseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_table_header_level_transverse is invalid. Received: " + tag);
                }
                case 317: {
                    if ("layout/view_mine_table_header_level_vertical_0".equals(tag)) {
                        return new ViewMineTableHeaderLevelVerticalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_table_header_level_vertical is invalid. Received: " + tag);
                }
                case 318: {
                    if ("layout/view_mine_table_header_not_level_0".equals(tag)) {
                        return new ViewMineTableHeaderNotLevelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_table_header_not_level is invalid. Received: " + tag);
                }
                case 319: {
                    if ("layout/view_multi_recycler_0".equals(tag)) {
                        return new ViewMultiRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_multi_recycler is invalid. Received: " + tag);
                }
                case 320: {
                    if ("layout/view_my_prize_top_0".equals(tag)) {
                        return new ViewMyPrizeTopBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_prize_top is invalid. Received: " + tag);
                }
                case 321: {
                    if ("layout/view_new_user_coupon_0".equals(tag)) {
                        return new ViewNewUserCouponBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_coupon is invalid. Received: " + tag);
                }
                case 322: {
                    if ("layout/view_new_user_product_0".equals(tag)) {
                        return new ViewNewUserProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_product is invalid. Received: " + tag);
                }
                case 323: {
                    if ("layout/view_new_user_title_0".equals(tag)) {
                        return new ViewNewUserTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_title is invalid. Received: " + tag);
                }
                case 324: {
                    if ("layout/view_new_user_zone_0".equals(tag)) {
                        return new ViewNewUserZoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_zone is invalid. Received: " + tag);
                }
                case 325: {
                    if ("layout/view_no_more_0".equals(tag)) {
                        return new ViewNoMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_no_more is invalid. Received: " + tag);
                }
                case 326: {
                    if ("layout/view_page_swipe_recycler_0".equals(tag)) {
                        return new ViewPageSwipeRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_page_swipe_recycler is invalid. Received: " + tag);
                }
                case 327: {
                    if ("layout/view_phone_multi_0".equals(tag)) {
                        return new ViewPhoneMultiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_phone_multi is invalid. Received: " + tag);
                }
                case 328: {
                    if ("layout/view_point_product_detail_footer_0".equals(tag)) {
                        return new ViewPointProductDetailFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_point_product_detail_footer is invalid. Received: " + tag);
                }
                case 329: {
                    if ("layout/view_points2price_text_0".equals(tag)) {
                        return new ViewPoints2priceTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points2price_text is invalid. Received: " + tag);
                }
                case 330: {
                    if ("layout/view_points_product_detail_header_0".equals(tag)) {
                        return new ViewPointsProductDetailHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points_product_detail_header is invalid. Received: " + tag);
                }
                case 331: {
                    if ("layout/view_points_product_detail_info_0".equals(tag)) {
                        return new ViewPointsProductDetailInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points_product_detail_info is invalid. Received: " + tag);
                }
                case 332: {
                    if ("layout/view_points_record_tab_0".equals(tag)) {
                        return new ViewPointsRecordTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points_record_tab is invalid. Received: " + tag);
                }
                case 333: {
                    if ("layout/view_post_sale_title_bar_0".equals(tag)) {
                        return new ViewPostSaleTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_post_sale_title_bar is invalid. Received: " + tag);
                }
                case 334: {
                    if ("layout/view_product_all_comment_header_0".equals(tag)) {
                        return new ViewProductAllCommentHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_all_comment_header is invalid. Received: " + tag);
                }
                case 335: {
                    if ("layout/view_product_des_0".equals(tag)) {
                        return new ViewProductDesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des is invalid. Received: " + tag);
                }
                case 336: {
                    if ("layout/view_product_des_ad_0".equals(tag)) {
                        return new ViewProductDesAdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_ad is invalid. Received: " + tag);
                }
                case 337: {
                    if ("layout/view_product_des_attr_baseplate_0".equals(tag)) {
                        return new ViewProductDesAttrBaseplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_attr_baseplate is invalid. Received: " + tag);
                }
                case 338: {
                    if ("layout/view_product_des_blank_space_0".equals(tag)) {
                        return new ViewProductDesBlankSpaceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_blank_space is invalid. Received: " + tag);
                }
                case 339: {
                    if ("layout/view_product_des_gallery_0".equals(tag)) {
                        return new ViewProductDesGalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_gallery is invalid. Received: " + tag);
                }
                case 340: {
                    if ("layout/view_product_des_title_0".equals(tag)) {
                        return new ViewProductDesTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_title is invalid. Received: " + tag);
                }
                case 341: {
                    if ("layout/view_product_detail_attr_0".equals(tag)) {
                        return new ViewProductDetailAttrBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_attr is invalid. Received: " + tag);
                }
                case 342: {
                    if ("layout/view_product_detail_comment_0".equals(tag)) {
                        return new ViewProductDetailCommentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_comment is invalid. Received: " + tag);
                }
                case 343: {
                    if ("layout/view_product_detail_footer_0".equals(tag)) {
                        return new ViewProductDetailFooterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_footer is invalid. Received: " + tag);
                }
                case 344: {
                    if ("layout/view_product_detail_header_0".equals(tag)) {
                        return new ViewProductDetailHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_header is invalid. Received: " + tag);
                }
                case 345: {
                    if ("layout/view_product_detail_info_0".equals(tag)) {
                        return new ViewProductDetailInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_info is invalid. Received: " + tag);
                }
                case 346: {
                    if ("layout/view_product_detail_num_0".equals(tag)) {
                        return new ViewProductDetailNumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_num is invalid. Received: " + tag);
                }
                case 347: {
                    // view_product_detail_footer here and view_point_product_detail_footer at 328
                    // are separate layouts with separate ids and binding classes. Their tags
                    // differ in the prefix, and each is accepted only under its own id.
                    if ("layout/view_product_detail_recommned_0".equals(tag)) {
                        return new ViewProductDetailRecommnedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_recommned is invalid. Received: " + tag);
                }
                case 348: {
                    if ("layout/view_product_detail_tab_0".equals(tag)) {
                        return new ViewProductDetailTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_tab is invalid. Received: " + tag);
                }
                case 349: {
                    if ("layout/view_product_details_content_0".equals(tag)) {
                        return new ViewProductDetailsContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_details_content is invalid. Received: " + tag);
                }
                // 350 is the last id this switch covers. An id added after it without a case here
                // falls through to the null return below, not to an exception.
                case 350: {
                    if ("layout/view_product_tag_0".equals(tag)) {
                        return new ViewProductTagBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_tag is invalid. Received: " + tag);
                }
        }
        // Ids outside 301 to 350 leave the switch without a match and return null instead of
        // throwing. Callers must read null as "this id is not handled here", which is different
        // from a known id with a wrong tag, which always throws.
        return null;
    }

}
