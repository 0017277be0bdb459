package com.zalrimex.app;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import com.azoya.cecsfn.R;
import java.util.HashMap;

/**
 * Holds two fixed lookup tables: layout tag keys to layout resource ids, and binding variable ids
 * to variable names. Both are filled in static initializers and never changed after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A nested holder class is initialized only on its first active use. So the 386 puts below run
   * once, the first time layoutIds is read, and not when the outer class loads. The JVM runs class
   * initialization once, even when several threads touch it.
   */
  private static class LayoutIdHolder {
    /**
     * 386 is the number of puts in the static block below. It is an initial capacity only, so a
     * different count still works; HashMap rounds the table size up to the next power of two, 512.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(386);
    static {
      // Each key is "layout/" plus the layout resource name plus "_0", mapped to that resource's
      // id. For example, "layout/activity_login_0" gives R.layout.activity_login. The text must
      // match the resource name character for character, spelling included; otherwise lookups for
      // that layout return null.
      layoutIds.put("layout/activity_account_authentication_0", R.layout.activity_account_authentication);
      layoutIds.put("layout/activity_add_modify_identity_card_0", R.layout.activity_add_modify_identity_card);
      layoutIds.put("layout/activity_addons_search_0", R.layout.activity_addons_search);
      layoutIds.put("layout/activity_addons_search_result_0", R.layout.activity_addons_search_result);
      layoutIds.put("layout/activity_apply_post_sale_0", R.layout.activity_apply_post_sale);
      layoutIds.put("layout/activity_apply_post_sale_logistic_0", R.layout.activity_apply_post_sale_logistic);
      layoutIds.put("layout/activity_apply_post_sale_type_0", R.layout.activity_apply_post_sale_type);
      layoutIds.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      layoutIds.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      layoutIds.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      layoutIds.put("layout/activity_capital_flow_0", R.layout.activity_capital_flow);
      layoutIds.put("layout/activity_capture_0", R.layout.activity_capture);
      layoutIds.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      layoutIds.put("layout/activity_change_phone_pre_0", R.layout.activity_change_phone_pre);
      layoutIds.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      layoutIds.put("layout/activity_checkout_0", R.layout.activity_checkout);
      layoutIds.put("layout/activity_checkout_success_0", R.layout.activity_checkout_success);
      layoutIds.put("layout/activity_collect_list_0", R.layout.activity_collect_list);
      layoutIds.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      layoutIds.put("layout/activity_comment_share_list_0", R.layout.activity_comment_share_list);
      layoutIds.put("layout/activity_consult_record_0", R.layout.activity_consult_record);
      layoutIds.put("layout/activity_counpon_list_0", R.layout.activity_counpon_list);
      layoutIds.put("layout/activity_edit_delivery_address_0", R.layout.activity_edit_delivery_address);
      layoutIds.put("layout/activity_exchange_goods_0", R.layout.activity_exchange_goods);
      layoutIds.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
      layoutIds.put("layout/activity_find_pwd_pre_0", R.layout.activity_find_pwd_pre);
      layoutIds.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutIds.put("layout/activity_login_sms_code_0", R.layout.activity_login_sms_code);
      layoutIds.put("layout/activity_logistics_0", R.layout.activity_logistics);
      layoutIds.put("layout/activity_logout_account_authentication_0", R.layout.activity_logout_account_authentication);
      layoutIds.put("layout/activity_logout_account_pre_0", R.layout.activity_logout_account_pre);
      layoutIds.put("layout/activity_logout_account_reason_0", R.layout.activity_logout_account_reason);
      layoutIds.put("layout/activity_logout_account_success_0", R.layout.activity_logout_account_success);
      layoutIds.put("layout/activity_luck_draw_0", R.layout.activity_luck_draw);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_member_center_0", R.layout.activity_member_center);
      layoutIds.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutIds.put("layout/activity_my_growth_0", R.layout.activity_my_growth);
      layoutIds.put("layout/activity_my_points_0", R.layout.activity_my_points);
      layoutIds.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      layoutIds.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      layoutIds.put("layout/activity_order_list_0", R.layout.activity_order_list);
      layoutIds.put("layout/activity_order_search_0", R.layout.activity_order_search);
      layoutIds.put("layout/activity_photo_multi_0", R.layout.activity_photo_multi);
      layoutIds.put("layout/activity_photo_multi_preview_0", R.layout.activity_photo_multi_preview);
      layoutIds.put("layout/activity_points_center_0", R.layout.activity_points_center);
      layoutIds.put("layout/activity_post_sale_0", R.layout.activity_post_sale);
      layoutIds.put("layout/activity_post_sale_detail_0", R.layout.activity_post_sale_detail);
      layoutIds.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      layoutIds.put("layout/activity_right_interest_0", R.layout.activity_right_interest);
      layoutIds.put("layout/activity_round_table_comment_submit_0", R.layout.activity_round_table_comment_submit);
      layoutIds.put("layout/activity_round_table_detail_content_0", R.layout.activity_round_table_detail_content);
      layoutIds.put("layout/activity_round_table_detail_header_0", R.layout.activity_round_table_detail_header);
      layoutIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutIds.put("layout/activity_search_result_0", R.layout.activity_search_result);
      layoutIds.put("layout/activity_security_bind_phone_0", R.layout.activity_security_bind_phone);
      layoutIds.put("layout/activity_security_center_0", R.layout.activity_security_center);
      layoutIds.put("layout/activity_select_post_sale_0", R.layout.activity_select_post_sale);
      layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIds.put("layout/activity_share_cash_back_0", R.layout.activity_share_cash_back);
      layoutIds.put("layout/activity_share_coupon_0", R.layout.activity_share_coupon);
      layoutIds.put("layout/activity_shop_collect_list_0", R.layout.activity_shop_collect_list);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/activity_sy_login_0", R.layout.activity_sy_login);
      layoutIds.put("layout/activity_upload_card_photo_0", R.layout.activity_upload_card_photo);
      layoutIds.put("layout/activity_use_coupon_0", R.layout.activity_use_coupon);
      layoutIds.put("layout/activity_user_info_0", R.layout.activity_user_info);
      layoutIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      // Dialog layouts start here; they follow the same key rule as the activity layouts above.
      layoutIds.put("layout/dialog_add_cart_0", R.layout.dialog_add_cart);
      layoutIds.put("layout/dialog_address_picker_0", R.layout.dialog_address_picker);
      layoutIds.put("layout/dialog_bc_amount_0", R.layout.dialog_bc_amount);
      layoutIds.put("layout/dialog_bind_phone_0", R.layout.dialog_bind_phone);
      layoutIds.put("layout/dialog_cart_gift_0", R.layout.dialog_cart_gift);
      layoutIds.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      layoutIds.put("layout/dialog_coupon_not_available_0", R.layout.dialog_coupon_not_available);
      layoutIds.put("layout/dialog_coupon_share_0", R.layout.dialog_coupon_share);
      layoutIds.put("layout/dialog_direct_function_0", R.layout.dialog_direct_function);
      layoutIds.put("layout/dialog_freight_detail_0", R.layout.dialog_freight_detail);
      layoutIds.put("layout/dialog_global_0", R.layout.dialog_global);
      layoutIds.put("layout/dialog_go_check_0", R.layout.dialog_go_check);
      layoutIds.put("layout/dialog_home_scroll_0", R.layout.dialog_home_scroll);
      layoutIds.put("layout/dialog_luck_draw_result_0", R.layout.dialog_luck_draw_result);
      layoutIds.put("layout/dialog_multi_sample_gift_0", R.layout.dialog_multi_sample_gift);
      layoutIds.put("layout/dialog_out_of_stock_product_0", R.layout.dialog_out_of_stock_product);
      layoutIds.put("layout/dialog_point_add_exchange_0", R.layout.dialog_point_add_exchange);
      layoutIds.put("layout/dialog_post_sale_logistic_0", R.layout.dialog_post_sale_logistic);
      layoutIds.put("layout/dialog_post_sale_reason_0", R.layout.dialog_post_sale_reason);
      layoutIds.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      layoutIds.put("layout/dialog_real_name_auth_0", R.layout.dialog_real_name_auth);
      layoutIds.put("layout/dialog_receive_coupon_0", R.layout.dialog_receive_coupon);
      layoutIds.put("layout/dialog_receive_gift_0", R.layout.dialog_receive_gift);
      layoutIds.put("layout/dialog_receiving_details_0", R.layout.dialog_receiving_details);
      layoutIds.put("layout/dialog_reduce_price_notice_0", R.layout.dialog_reduce_price_notice);
      layoutIds.put("layout/dialog_round_table_detail_product_0", R.layout.dialog_round_table_detail_product);
      layoutIds.put("layout/dialog_select_distribution_line_0", R.layout.dialog_select_distribution_line);
      layoutIds.put("layout/dialog_setting_birthday_0", R.layout.dialog_setting_birthday);
      layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIds.put("layout/dialog_share_activity_0", R.layout.dialog_share_activity);
      layoutIds.put("layout/dialog_share_cashback_0", R.layout.dialog_share_cashback);
      layoutIds.put("layout/dialog_share_coupon_claim_success_0", R.layout.dialog_share_coupon_claim_success);
      layoutIds.put("layout/dialog_share_luckdraw_0", R.layout.dialog_share_luckdraw);
      layoutIds.put("layout/dialog_terms_0", R.layout.dialog_terms);
      layoutIds.put("layout/dialog_upload_photo_0", R.layout.dialog_upload_photo);
      layoutIds.put("layout/dialog_verify_identity_0", R.layout.dialog_verify_identity);
      // Fragment layouts follow the same key rule.
      layoutIds.put("layout/fragment_full_reduction_discount_0", R.layout.fragment_full_reduction_discount);
      layoutIds.put("layout/fragment_home_flash_sale_0", R.layout.fragment_home_flash_sale);
      layoutIds.put("layout/fragment_home_product_0", R.layout.fragment_home_product);
      layoutIds.put("layout/fragment_image_preview_0", R.layout.fragment_image_preview);
      layoutIds.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      layoutIds.put("layout/fragment_product_detail_desc_0", R.layout.fragment_product_detail_desc);
      layoutIds.put("layout/fragment_product_detail_specification_0", R.layout.fragment_product_detail_specification);
      // List item layouts follow the same key rule.
      layoutIds.put("layout/item_addon_search_result_0", R.layout.item_addon_search_result);
      layoutIds.put("layout/item_addon_search_result_horizontal_0", R.layout.item_addon_search_result_horizontal);
      layoutIds.put("layout/item_advance_filter_all_brand_0", R.layout.item_advance_filter_all_brand);
      layoutIds.put("layout/item_advance_filter_attr_0", R.layout.item_advance_filter_attr);
      layoutIds.put("layout/item_all_brand_0", R.layout.item_all_brand);
      layoutIds.put("layout/item_amount_detail_0", R.layout.item_amount_detail);
      layoutIds.put("layout/item_apply_post_sale_0", R.layout.item_apply_post_sale);
      layoutIds.put("layout/item_award_0", R.layout.item_award);
      layoutIds.put("layout/item_brand_filter_0", R.layout.item_brand_filter);
      layoutIds.put("layout/item_brand_name_0", R.layout.item_brand_name);
      layoutIds.put("layout/item_brands_card_0", R.layout.item_brands_card);
      layoutIds.put("layout/item_brands_index_0", R.layout.item_brands_index);
      layoutIds.put("layout/item_brands_recommendation_0", R.layout.item_brands_recommendation);
      layoutIds.put("layout/item_capital_flow_0", R.layout.item_capital_flow);
      layoutIds.put("layout/item_cart_gift_0", R.layout.item_cart_gift);
      layoutIds.put("layout/item_categories_first_level_0", R.layout.item_categories_first_level);
      layoutIds.put("layout/item_categories_second_level_0", R.layout.item_categories_second_level);
      layoutIds.put("layout/item_categories_third_level_0", R.layout.item_categories_third_level);
      layoutIds.put("layout/item_category_filter_0", R.layout.item_category_filter);
      layoutIds.put("layout/item_collect_list_content_0", R.layout.item_collect_list_content);
      layoutIds.put("layout/item_comment_share_content_0", R.layout.item_comment_share_content);
      layoutIds.put("layout/item_comment_submit_0", R.layout.item_comment_submit);
      layoutIds.put("layout/item_common_image_tab_0", R.layout.item_common_image_tab);
      layoutIds.put("layout/item_common_tab_0", R.layout.item_common_tab);
      layoutIds.put("layout/item_confirm_order_product_0", R.layout.item_confirm_order_product);
      layoutIds.put("layout/item_confirm_order_product_pack_0", R.layout.item_confirm_order_product_pack);
      layoutIds.put("layout/item_confirm_order_store_0", R.layout.item_confirm_order_store);
      layoutIds.put("layout/item_consult_record_0", R.layout.item_consult_record);
      layoutIds.put("layout/item_consult_record_image_0", R.layout.item_consult_record_image);
      layoutIds.put("layout/item_consult_record_tag_0", R.layout.item_consult_record_tag);
      layoutIds.put("layout/item_coupon_0", R.layout.item_coupon);
      layoutIds.put("layout/item_coupon_not_available_0", R.layout.item_coupon_not_available);
      layoutIds.put("layout/item_distribution_line_0", R.layout.item_distribution_line);
      layoutIds.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
      layoutIds.put("layout/item_growth_record_0", R.layout.item_growth_record);
      layoutIds.put("layout/item_help_service_0", R.layout.item_help_service);
      layoutIds.put("layout/item_home_beauty_fashion_goods_0", R.layout.item_home_beauty_fashion_goods);
      layoutIds.put("layout/item_home_flash_sale_large_0", R.layout.item_home_flash_sale_large);
      layoutIds.put("layout/item_home_flash_sale_small_0", R.layout.item_home_flash_sale_small);
      layoutIds.put("layout/item_home_gift_zone_0", R.layout.item_home_gift_zone);
      layoutIds.put("layout/item_home_parallel_advs_0", R.layout.item_home_parallel_advs);
      layoutIds.put("layout/item_home_product_large_0", R.layout.item_home_product_large);
      layoutIds.put("layout/item_home_product_small_0", R.layout.item_home_product_small);
      layoutIds.put("layout/item_identity_card_0", R.layout.item_identity_card);
      layoutIds.put("layout/item_image_with_delete_0", R.layout.item_image_with_delete);
      layoutIds.put("layout/item_logistics_0", R.layout.item_logistics);
      layoutIds.put("layout/item_logout_account_reason_0", R.layout.item_logout_account_reason);
      layoutIds.put("layout/item_member_interests_0", R.layout.item_member_interests);
      layoutIds.put("layout/item_member_level_0", R.layout.item_member_level);
      layoutIds.put("layout/item_message_activity_0", R.layout.item_message_activity);
      layoutIds.put("layout/item_message_asset_0", R.layout.item_message_asset);
      layoutIds.put("layout/item_message_round_table_0", R.layout.item_message_round_table);
      layoutIds.put("layout/item_message_system_0", R.layout.item_message_system);
      layoutIds.put("layout/item_mine_rights_interest_0", R.layout.item_mine_rights_interest);
      layoutIds.put("layout/item_mine_term_0", R.layout.item_mine_term);
      layoutIds.put("layout/item_multi_sample_gift_0", R.layout.item_multi_sample_gift);
      layoutIds.put("layout/item_multi_sample_gift_title_0", R.layout.item_multi_sample_gift_title);
      layoutIds.put("layout/item_my_growth_0", R.layout.item_my_growth);
      layoutIds.put("layout/item_my_prize_0", R.layout.item_my_prize);
      layoutIds.put("layout/item_order_0", R.layout.item_order);
      layoutIds.put("layout/item_order_product_0", R.layout.item_order_product);
      layoutIds.put("layout/item_order_product_pack_0", R.layout.item_order_product_pack);
      layoutIds.put("layout/item_order_store_0", R.layout.item_order_store);
      layoutIds.put("layout/item_out_of_stock_product_0", R.layout.item_out_of_stock_product);
      layoutIds.put("layout/item_payment_mehod_0", R.layout.item_payment_mehod);
      layoutIds.put("layout/item_pic_preview_0", R.layout.item_pic_preview);
      layoutIds.put("layout/item_points_amount_detail_0", R.layout.item_points_amount_detail);
      layoutIds.put("layout/item_points_center_goods_0", R.layout.item_points_center_goods);
      layoutIds.put("layout/item_points_center_goods_grid_0", R.layout.item_points_center_goods_grid);
      layoutIds.put("layout/item_points_record_0", R.layout.item_points_record);
      layoutIds.put("layout/item_post_sale_0", R.layout.item_post_sale);
      layoutIds.put("layout/item_post_sale_detail_image_0", R.layout.item_post_sale_detail_image);
      layoutIds.put("layout/item_post_sale_logistic_0", R.layout.item_post_sale_logistic);
      layoutIds.put("layout/item_post_sale_product_0", R.layout.item_post_sale_product);
      layoutIds.put("layout/item_post_sale_reason_0", R.layout.item_post_sale_reason);
      layoutIds.put("layout/item_product_all_comment_0", R.layout.item_product_all_comment);
      layoutIds.put("layout/item_product_attr_0", R.layout.item_product_attr);
      layoutIds.put("layout/item_product_des_ad_0", R.layout.item_product_des_ad);
      layoutIds.put("layout/item_product_des_attr_0", R.layout.item_product_des_attr);
      layoutIds.put("layout/item_product_des_gallery_0", R.layout.item_product_des_gallery);
      layoutIds.put("layout/item_product_detail_activity_0", R.layout.item_product_detail_activity);
      layoutIds.put("layout/item_product_detail_comment_0", R.layout.item_product_detail_comment);
      layoutIds.put("layout/item_product_detail_recommend_0", R.layout.item_product_detail_recommend);
      layoutIds.put("layout/item_product_detail_specification_0", R.layout.item_product_detail_specification);
      layoutIds.put("layout/item_product_pack_0", R.layout.item_product_pack);
      layoutIds.put("layout/item_product_promotion_0", R.layout.item_product_promotion);
      layoutIds.put("layout/item_product_tag_0", R.layout.item_product_tag);
      layoutIds.put("layout/item_promotion_tag_0", R.layout.item_promotion_tag);
      layoutIds.put("layout/item_receive_coupon_detail_0", R.layout.item_receive_coupon_detail);
      layoutIds.put("layout/item_round_table_all_reply_tip_0", R.layout.item_round_table_all_reply_tip);
      layoutIds.put("layout/item_round_table_collect_0", R.layout.item_round_table_collect);
      layoutIds.put("layout/item_round_table_detail_comment_0", R.layout.item_round_table_detail_comment);
      layoutIds.put("layout/item_round_table_detail_comment_content_0", R.layout.item_round_table_detail_comment_content);
      layoutIds.put("layout/item_round_table_detail_comment_ref_0", R.layout.item_round_table_detail_comment_ref);
      layoutIds.put("layout/item_round_table_detail_product_0", R.layout.item_round_table_detail_product);
      layoutIds.put("layout/item_round_table_detail_vote_0", R.layout.item_round_table_detail_vote);
      layoutIds.put("layout/item_round_table_list_comment_0", R.layout.item_round_table_list_comment);
      layoutIds.put("layout/item_round_table_list_content_0", R.layout.item_round_table_list_content);
      layoutIds.put("layout/item_round_table_pic_preview_0", R.layout.item_round_table_pic_preview);
      layoutIds.put("layout/item_scan_search_result_0", R.layout.item_scan_search_result);
      layoutIds.put("layout/item_search_keyword_0", R.layout.item_search_keyword);
      layoutIds.put("layout/item_search_recommend_0", R.layout.item_search_recommend);
      layoutIds.put("layout/item_search_record_0", R.layout.item_search_record);
      layoutIds.put("layout/item_search_result_0", R.layout.item_search_result);
      layoutIds.put("layout/item_search_result_horizontal_0", R.layout.item_search_result_horizontal);
      layoutIds.put("layout/item_search_sort_0", R.layout.item_search_sort);
      layoutIds.put("layout/item_select_coupon_0", R.layout.item_select_coupon);
      layoutIds.put("layout/item_select_delivery_address_0", R.layout.item_select_delivery_address);
      layoutIds.put("layout/item_select_photo_0", R.layout.item_select_photo);
      layoutIds.put("layout/item_select_post_sale_0", R.layout.item_select_post_sale);
      layoutIds.put("layout/item_share_coupon_head_portrait_0", R.layout.item_share_coupon_head_portrait);
      layoutIds.put("layout/item_shop_0", R.layout.item_shop);
      layoutIds.put("layout/item_shop_cart_expire_0", R.layout.item_shop_cart_expire);
      layoutIds.put("layout/item_shop_cart_free_sample_0", R.layout.item_shop_cart_free_sample);
      layoutIds.put("layout/item_shop_cart_freight_promotion_0", R.layout.item_shop_cart_freight_promotion);
      layoutIds.put("layout/item_shop_cart_gift_0", R.layout.item_shop_cart_gift);
      layoutIds.put("layout/item_shop_cart_pack_0", R.layout.item_shop_cart_pack);
      layoutIds.put("layout/item_shop_cart_product_0", R.layout.item_shop_cart_product);
      layoutIds.put("layout/item_shop_cart_promotion_0", R.layout.item_shop_cart_promotion);
      layoutIds.put("layout/item_shop_cart_store_footer_0", R.layout.item_shop_cart_store_footer);
      layoutIds.put("layout/item_shop_cart_store_title_0", R.layout.item_shop_cart_store_title);
      layoutIds.put("layout/item_shop_img_0", R.layout.item_shop_img);
      layoutIds.put("layout/item_tab_main_0", R.layout.item_tab_main);
      layoutIds.put("layout/item_use_coupon_0", R.layout.item_use_coupon);
      layoutIds.put("layout/item_use_point_0", R.layout.item_use_point);
      layoutIds.put("layout/item_waybill_number_info_0", R.layout.item_waybill_number_info);
      layoutIds.put("layout/item_winners_0", R.layout.item_winners);
      layoutIds.put("layout/item_withdraw_0", R.layout.item_withdraw);
      // Layouts named with the layout_ prefix still get the "layout/" key prefix as well, so the
      // key reads "layout/layout_password_login_0".
      layoutIds.put("layout/layout_password_login_0", R.layout.layout_password_login);
      layoutIds.put("layout/layout_phone_login_0", R.layout.layout_phone_login);
      layoutIds.put("layout/layout_search_header_0", R.layout.layout_search_header);
      // View layouts follow the same key rule.
      layoutIds.put("layout/view_account_auth_code_0", R.layout.view_account_auth_code);
      layoutIds.put("layout/view_addon_search_result_top_0", R.layout.view_addon_search_result_top);
      layoutIds.put("layout/view_advance_filter_all_brand_0", R.layout.view_advance_filter_all_brand);
      layoutIds.put("layout/view_advance_filter_attr_0", R.layout.view_advance_filter_attr);
      layoutIds.put("layout/view_advance_filter_brand_0", R.layout.view_advance_filter_brand);
      layoutIds.put("layout/view_advance_filter_footer_0", R.layout.view_advance_filter_footer);
      layoutIds.put("layout/view_advance_filter_price_0", R.layout.view_advance_filter_price);
      layoutIds.put("layout/view_advance_filter_weight_0", R.layout.view_advance_filter_weight);
      layoutIds.put("layout/view_badge_0", R.layout.view_badge);
      layoutIds.put("layout/view_bind_email_code_0", R.layout.view_bind_email_code);
      layoutIds.put("layout/view_bottom_button_0", R.layout.view_bottom_button);
      layoutIds.put("layout/view_brand_detail_content_0", R.layout.view_brand_detail_content);
      layoutIds.put("layout/view_brand_detail_header_0", R.layout.view_brand_detail_header);
      layoutIds.put("layout/view_brand_info_0", R.layout.view_brand_info);
      layoutIds.put("layout/view_brand_shop_0", R.layout.view_brand_shop);
      layoutIds.put("layout/view_brands_0", R.layout.view_brands);
      layoutIds.put("layout/view_cart_number_0", R.layout.view_cart_number);
      layoutIds.put("layout/view_cart_tip_0", R.layout.view_cart_tip);
      layoutIds.put("layout/view_categories_0", R.layout.view_categories);
      layoutIds.put("layout/view_categories_second_level_0", R.layout.view_categories_second_level);
      layoutIds.put("layout/view_categories_third_level_0", R.layout.view_categories_third_level);
      layoutIds.put("layout/view_category_info_0", R.layout.view_category_info);
      layoutIds.put("layout/view_change_phone_code_0", R.layout.view_change_phone_code);
      layoutIds.put("layout/view_child_tile_filter_0", R.layout.view_child_tile_filter);
      layoutIds.put("layout/view_comment_select_pic_0", R.layout.view_comment_select_pic);
      layoutIds.put("layout/view_comment_upload_photo_0", R.layout.view_comment_upload_photo);
      layoutIds.put("layout/view_common_empty_0", R.layout.view_common_empty);
      layoutIds.put("layout/view_common_error_0", R.layout.view_common_error);
      layoutIds.put("layout/view_confirm_order_address_0", R.layout.view_confirm_order_address);
      layoutIds.put("layout/view_confirm_order_footer_0", R.layout.view_confirm_order_footer);
      layoutIds.put("layout/view_confirm_order_price_detail_0", R.layout.view_confirm_order_price_detail);
      layoutIds.put("layout/view_confirm_order_upload_tip_0", R.layout.view_confirm_order_upload_tip);
      layoutIds.put("layout/view_confirm_points_order_footer_0", R.layout.view_confirm_points_order_footer);
      layoutIds.put("layout/view_confirm_points_order_price_detail_0", R.layout.view_confirm_points_order_price_detail);
      layoutIds.put("layout/view_coupon_list_header_0", R.layout.view_coupon_list_header);
      layoutIds.put("layout/view_dialog_bind_phone_code_0", R.layout.view_dialog_bind_phone_code);
      layoutIds.put("layout/view_divider_0", R.layout.view_divider);
      layoutIds.put("layout/view_empty_cart_button_0", R.layout.view_empty_cart_button);
      layoutIds.put("layout/view_empty_scan_result_0", R.layout.view_empty_scan_result);
      layoutIds.put("layout/view_exchange_goods_tab_0", R.layout.view_exchange_goods_tab);
      layoutIds.put("layout/view_flash_sale_0", R.layout.view_flash_sale);
      layoutIds.put("layout/view_full_reduction_discount_0", R.layout.view_full_reduction_discount);
      layoutIds.put("layout/view_gift_zone_0", R.layout.view_gift_zone);
      layoutIds.put("layout/view_gift_zone_single_0", R.layout.view_gift_zone_single);
      layoutIds.put("layout/view_help_customer_service_0", R.layout.view_help_customer_service);
      layoutIds.put("layout/view_help_service_footer_0", R.layout.view_help_service_footer);
      layoutIds.put("layout/view_help_service_list_0", R.layout.view_help_service_list);
      layoutIds.put("layout/view_help_service_top_info_0", R.layout.view_help_service_top_info);
      layoutIds.put("layout/view_home_banner_0", R.layout.view_home_banner);
      layoutIds.put("layout/view_home_float_0", R.layout.view_home_float);
      layoutIds.put("layout/view_home_img_hot_spots_0", R.layout.view_home_img_hot_spots);
      layoutIds.put("layout/view_home_message_0", R.layout.view_home_message);
      layoutIds.put("layout/view_home_notice_0", R.layout.view_home_notice);
      layoutIds.put("layout/view_home_paraellel_ads_0", R.layout.view_home_paraellel_ads);
      layoutIds.put("layout/view_home_paraellel_coupon_0", R.layout.view_home_paraellel_coupon);
      layoutIds.put("layout/view_home_portrait_ads_0", R.layout.view_home_portrait_ads);
      layoutIds.put("layout/view_home_portrait_multi_ads_0", R.layout.view_home_portrait_multi_ads);
      layoutIds.put("layout/view_home_product_0", R.layout.view_home_product);
      layoutIds.put("layout/view_home_recommend_title_0", R.layout.view_home_recommend_title);
      layoutIds.put("layout/view_home_small_slide_ads_0", R.layout.view_home_small_slide_ads);
      layoutIds.put("layout/view_home_title_0", R.layout.view_home_title);
      layoutIds.put("layout/view_home_top_ads_0", R.layout.view_home_top_ads);
      layoutIds.put("layout/view_home_video_0", R.layout.view_home_video);
      layoutIds.put("layout/view_homepage_0", R.layout.view_homepage);
      layoutIds.put("layout/view_homepage_header_0", R.layout.view_homepage_header);
      layoutIds.put("layout/view_identity_card_footer_0", R.layout.view_identity_card_footer);
      layoutIds.put("layout/view_level_price_0", R.layout.view_level_price);
      layoutIds.put("layout/view_loading_state_0", R.layout.view_loading_state);
      layoutIds.put("layout/view_mine_recommend_0", R.layout.view_mine_recommend);
      layoutIds.put("layout/view_mine_tab_0", R.layout.view_mine_tab);
      layoutIds.put("layout/view_mine_table_header_level_transverse_0", R.layout.view_mine_table_header_level_transverse);
      layoutIds.put("layout/view_mine_table_header_level_vertical_0", R.layout.view_mine_table_header_level_vertical);
      layoutIds.put("layout/view_mine_table_header_not_level_0", R.layout.view_mine_table_header_not_level);
      layoutIds.put("layout/view_multi_recycler_0", R.layout.view_multi_recycler);
      layoutIds.put("layout/view_my_prize_top_0", R.layout.view_my_prize_top);
      layoutIds.put("layout/view_new_user_coupon_0", R.layout.view_new_user_coupon);
      layoutIds.put("layout/view_new_user_product_0", R.layout.view_new_user_product);
      layoutIds.put("layout/view_new_user_title_0", R.layout.view_new_user_title);
      layoutIds.put("layout/view_new_user_zone_0", R.layout.view_new_user_zone);
      layoutIds.put("layout/view_no_more_0", R.layout.view_no_more);
      layoutIds.put("layout/view_page_swipe_recycler_0", R.layout.view_page_swipe_recycler);
      layoutIds.put("layout/view_phone_multi_0", R.layout.view_phone_multi);
      layoutIds.put("layout/view_point_product_detail_footer_0", R.layout.view_point_product_detail_footer);
      layoutIds.put("layout/view_points2price_text_0", R.layout.view_points2price_text);
      layoutIds.put("layout/view_points_product_detail_header_0", R.layout.view_points_product_detail_header);
      layoutIds.put("layout/view_points_product_detail_info_0", R.layout.view_points_product_detail_info);
      layoutIds.put("layout/view_points_record_tab_0", R.layout.view_points_record_tab);
      layoutIds.put("layout/view_post_sale_title_bar_0", R.layout.view_post_sale_title_bar);
      layoutIds.put("layout/view_product_all_comment_header_0", R.layout.view_product_all_comment_header);
      layoutIds.put("layout/view_product_des_0", R.layout.view_product_des);
      layoutIds.put("layout/view_product_des_ad_0", R.layout.view_product_des_ad);
      layoutIds.put("layout/view_product_des_attr_baseplate_0", R.layout.view_product_des_attr_baseplate);
      layoutIds.put("layout/view_product_des_blank_space_0", R.layout.view_product_des_blank_space);
      layoutIds.put("layout/view_product_des_gallery_0", R.layout.view_product_des_gallery);
      layoutIds.put("layout/view_product_des_title_0", R.layout.view_product_des_title);
      layoutIds.put("layout/view_product_detail_attr_0", R.layout.view_product_detail_attr);
      layoutIds.put("layout/view_product_detail_comment_0", R.layout.view_product_detail_comment);
      layoutIds.put("layout/view_product_detail_footer_0", R.layout.view_product_detail_footer);
      layoutIds.put("layout/view_product_detail_header_0", R.layout.view_product_detail_header);
      layoutIds.put("layout/view_product_detail_info_0", R.layout.view_product_detail_info);
      layoutIds.put("layout/view_product_detail_num_0", R.layout.view_product_detail_num);
      layoutIds.put("layout/view_product_detail_recommned_0", R.layout.view_product_detail_recommned);
      layoutIds.put("layout/view_product_detail_tab_0", R.layout.view_product_detail_tab);
      layoutIds.put("layout/view_product_details_content_0", R.layout.view_product_details_content);
      layoutIds.put("layout/view_product_tag_0", R.layout.view_product_tag);
      layoutIds.put("layout/view_right_interest_footer_0", R.layout.view_right_interest_footer);
      layoutIds.put("layout/view_round_table_comment_select_pic_0", R.layout.view_round_table_comment_select_pic);
      layoutIds.put("layout/view_round_table_comment_upload_photo_0", R.layout.view_round_table_comment_upload_photo);
      layoutIds.put("layout/view_round_table_detail_footer_0", R.layout.view_round_table_detail_footer);
      layoutIds.put("layout/view_round_table_detail_pk_0", R.layout.view_round_table_detail_pk);
      layoutIds.put("layout/view_round_table_detail_product_0", R.layout.view_round_table_detail_product);
      layoutIds.put("layout/view_round_table_detail_vote_0", R.layout.view_round_table_detail_vote);
      layoutIds.put("layout/view_round_table_list_pk_0", R.layout.view_round_table_list_pk);
      layoutIds.put("layout/view_round_table_list_vote_0", R.layout.view_round_table_list_vote);
      layoutIds.put("layout/view_search_result_header_0", R.layout.view_search_result_header);
      layoutIds.put("layout/view_security_sms_code_0", R.layout.view_security_sms_code);
      layoutIds.put("layout/view_select_delivery_address_footer_0", R.layout.view_select_delivery_address_footer);
      layoutIds.put("layout/view_share_coupon_activity_end_0", R.layout.view_share_coupon_activity_end);
      layoutIds.put("layout/view_share_coupon_assist_0", R.layout.view_share_coupon_assist);
      layoutIds.put("layout/view_share_coupon_invite_0", R.layout.view_share_coupon_invite);
      layoutIds.put("layout/view_shop_0", R.layout.view_shop);
      layoutIds.put("layout/view_shop_cart_amount_detail_0", R.layout.view_shop_cart_amount_detail);
      layoutIds.put("layout/view_shop_cart_expire_0", R.layout.view_shop_cart_expire);
      layoutIds.put("layout/view_shop_cart_footer_0", R.layout.view_shop_cart_footer);
      layoutIds.put("layout/view_shop_details_info_0", R.layout.view_shop_details_info);
      layoutIds.put("layout/view_shop_img_list_0", R.layout.view_shop_img_list);
      layoutIds.put("layout/view_shop_info_0", R.layout.view_shop_info);
      layoutIds.put("layout/view_sms_code_0", R.layout.view_sms_code);
      layoutIds.put("layout/view_sort_tile_filter_0", R.layout.view_sort_tile_filter);
      layoutIds.put("layout/view_submit_footer_0", R.layout.view_submit_footer);
      layoutIds.put("layout/view_waybill_number_info_0", R.layout.view_waybill_number_info);
      layoutIds.put("layout/view_wechat_login_0", R.layout.view_wechat_login);
      layoutIds.put("layout/view_welcome_tab_0", R.layout.view_welcome_tab);
      layoutIds.put("layout/view_withdraw_footer_0", R.layout.view_withdraw_footer);
      layoutIds.put("layout/view_withdraw_top_0", R.layout.view_withdraw_top);
      // Window layouts are the last group; the rule stays the same.
      layoutIds.put("layout/window_amount_detail_0", R.layout.window_amount_detail);
      layoutIds.put("layout/window_brand_filter_0", R.layout.window_brand_filter);
      layoutIds.put("layout/window_category_filter_0", R.layout.window_category_filter);
      layoutIds.put("layout/window_price_range_0", R.layout.window_price_range);
      layoutIds.put("layout/window_search_sort_0", R.layout.window_search_sort);
      // This is the last of the 386 entries, matching the capacity given on the map above.
      layoutIds.put("layout/window_select_phone_0", R.layout.window_select_phone);
    }
  }
  /**
   * Maps each binding variable id, a small int, to that variable's name, the reverse of looking a
   * name up. Like LayoutIdHolder, it is filled only when first used.
   */
  private static class BrIdNames {
    /**
     * SparseArray keys on a primitive int, so no Integer boxing is needed per id. 24 is the number
     * of ids, 0 through 23, with none skipped.
     */
    static final SparseArray<String> variableNames = new SparseArray<>(24);
    static {
      // Id 0 is reserved for "_all"; the named variables start at 1.
      variableNames.put(0, "_all");
      // From 1 upward, the ids follow the names in sorted order: adapter, area, avatarUrl and so
      // on. Each number must be the id that the variable of that name carries wherever bindings
      // set it. This table only converts ids to names and checks nothing.
      variableNames.put(1, "adapter");
      variableNames.put(2, "area");
      variableNames.put(3, "avatarUrl");
      variableNames.put(4, "bottomBtnBarVisible");
      variableNames.put(5, "cancelBtnVisible");
      variableNames.put(6, "data");
      variableNames.put(7, "lastTrackDesc");
      variableNames.put(8, "loginBtnBg");
      variableNames.put(9, "nextBtnBg");
      variableNames.put(10, "onlyOne");
      variableNames.put(11, "paymentBtnVisible");
      variableNames.put(12, "receiveImmediatelyBg");
      // Sorting is by plain character order, which places sReferenceContent between
      // receiveImmediatelyBg and showWeight.
      variableNames.put(13, "sReferenceContent");
      variableNames.put(14, "showWeight");
      variableNames.put(15, "textColor");
      variableNames.put(16, "toCommentBtnVisible");
      variableNames.put(17, "uploadBtnVisible");
      variableNames.put(18, "vh");
      variableNames.put(19, "viewAnotherOrderBtnVisible");
      variableNames.put(20, "viewConfirmReceiptBtnVisible");
      variableNames.put(21, "viewLogisticsBtnVisible");
      variableNames.put(22, "viewLoopMoreCommentBtnVisible");
      // 23 is the highest id, one below the capacity of 24 given on the array above.
      variableNames.put(23, "viewNotCommentVisible");
    }
  }
}
