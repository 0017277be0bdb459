package com.zalrimex.app;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.azoya.cecsfn.R;

/**
 * Binding mapper whose only state here is a static table from layout resource ids to dense indices
 * 1 through 386. The layout ids come from com.azoya.cecsfn.R, not from an R class in this package,
 * so every key below must be a field of that R.layout class or the file will not compile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each bound layout resource id to its internal layout index.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(386);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // anything can read it, and this class never writes to it afterwards. The capacity of 386
    // passed to the constructor equals the number of put calls, so the backing arrays are sized
    // once and never regrown here. Indices start at 1, not 0: SparseIntArray.get(key) returns 0
    // for a key that is absent, so a result of 0 can only mean the layout is not in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_authentication, 1);
    // Entries are listed in alphabetical order of layout name and numbered in that same order,
    // with no gaps or repeats. The ranges are activity_ 1 to 71, dialog_ 72 to 107, fragment_ 108
    // to 114, item_ 115 to 242, layout_ 243 to 245, view_ 246 to 380 and window_ 381 to 386.
    // Adding a layout in the middle while keeping this order shifts every later index up by one,
    // and the constructor capacity has to grow with the count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_modify_identity_card, 2);
    // Keys are the R.layout values, which are assigned at build time and can change when layouts
    // are added or removed. Only the 1 to 386 indices are fixed by this listing. Neither a key nor
    // its position inside the SparseIntArray should be relied on across builds.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addons_search, 3);
    // put on a key that is already present replaces its value. Listing a layout twice would keep
    // only the later index and leave the table one entry short of 386. Two layouts given the same
    // index could not be told apart by anything that reads the index back.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addons_search_result, 4);
    // SparseIntArray keeps its keys sorted and finds them by binary search, not by hashing. A
    // lookup among 386 entries therefore takes at most about 9 comparisons, since 2^9 = 512 is the
    // first power of two above 386. The order of the put calls does not affect lookup results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_post_sale, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_post_sale_logistic, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_post_sale_type, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capital_flow, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_pre, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_success, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_list, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_share_list, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_record, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counpon_list, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_delivery_address, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_goods, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_pre, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms_code, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_authentication, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_pre, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_reason, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_success, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luck_draw, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_growth, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_points, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_multi, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_multi_preview, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_center, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_sale, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_sale_detail, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_right_interest, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_round_table_comment_submit, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_round_table_detail_content, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_round_table_detail_header, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_bind_phone, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_center, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_post_sale, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_cash_back, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_coupon, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_collect_list, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sy_login, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_card_photo, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_coupon, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, 71);
    // First dialog_ entry. It follows activity_withdraw at 71, so the dialog_ block spans 72 to
    // 107, which is 36 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_cart, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_picker, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bc_amount, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_phone, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_gift, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_not_available, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_share, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_direct_function, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_freight_detail, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_global, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_check, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_scroll, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_luck_draw_result, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_sample_gift, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_out_of_stock_product, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_point_add_exchange, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_sale_logistic, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_sale_reason, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_coupon, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_gift, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receiving_details, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reduce_price_notice, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_round_table_detail_product, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_distribution_line, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_birthday, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_activity, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_cashback, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_coupon_claim_success, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_luckdraw, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_photo, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_identity, 107);
    // First fragment_ entry. The fragment_ block is 108 to 114, which is 7 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_reduction_discount, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_flash_sale, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_product, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_preview, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_desc, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_specification, 114);
    // First item_ entry. The item_ block is the second largest, 115 to 242, which is 128 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_search_result, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_search_result_horizontal, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advance_filter_all_brand, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advance_filter_attr, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_brand, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount_detail, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_post_sale, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_filter, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_name, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands_card, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands_index, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands_recommendation, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_capital_flow, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_gift, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_first_level, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_second_level, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_third_level, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_list_content, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_share_content, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_submit, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_image_tab, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_tab, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_product, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_product_pack, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_store, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_record, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_record_image, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_record_tag, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_not_available, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distribution_line, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_record, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growth_record, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_service, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_beauty_fashion_goods, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_flash_sale_large, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_flash_sale_small, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_gift_zone, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_parallel_advs, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_product_large, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_product_small, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity_card, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_with_delete, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logout_account_reason, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_interests, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_level, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_activity, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_asset, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_round_table, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_system, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_rights_interest, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_term, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_sample_gift, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_sample_gift_title, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_growth, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_prize, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_pack, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_store, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_out_of_stock_product, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_mehod, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_preview, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_amount_detail, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_center_goods, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_center_goods_grid, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_record, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_detail_image, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_logistic, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_product, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_reason, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_all_comment, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_attr, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_des_ad, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_des_attr, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_des_gallery, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_activity, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_comment, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_recommend, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_specification, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_pack, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_promotion, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_tag, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_tag, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receive_coupon_detail, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_all_reply_tip, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_collect, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_comment, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_comment_content, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_comment_ref, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_product, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_vote, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_list_comment, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_list_content, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_pic_preview, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_search_result, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_keyword, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_horizontal, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sort, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_coupon, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_delivery_address, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_photo, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_post_sale, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_coupon_head_portrait, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_expire, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_free_sample, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_freight_promotion, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_gift, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_pack, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_product, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_promotion, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_store_footer, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_store_title, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_img, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_main, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_use_coupon, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_use_point, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waybill_number_info, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_winners, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, 242);
    // First layout_ entry. The layout_ block is 243 to 245, which is 3 layouts. These names sort
    // after item_ and before view_, so they sit between those two blocks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_login, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_login, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_header, 245);
    // First view_ entry. The view_ block is the largest, 246 to 380, which is 135 layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_auth_code, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_addon_search_result_top, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_all_brand, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_attr, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_brand, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_footer, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_price, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_weight, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_email_code, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_button, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_detail_content, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_detail_header, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_info, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_shop, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brands, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_number, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_tip, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_categories, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_categories_second_level, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_categories_third_level, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_info, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_change_phone_code, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_child_tile_filter, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_select_pic, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_upload_photo, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_empty, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_error, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_address, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_footer, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_price_detail, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_upload_tip, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_points_order_footer, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_points_order_price_detail, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coupon_list_header, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_bind_phone_code, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divider, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_cart_button, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_scan_result, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exchange_goods_tab, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flash_sale, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_reduction_discount, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_zone, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_zone_single, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_customer_service, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_service_footer, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_service_list, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_service_top_info, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_banner, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_float, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_img_hot_spots, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_message, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_notice, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_paraellel_ads, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_paraellel_coupon, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_portrait_ads, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_portrait_multi_ads, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_recommend_title, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_small_slide_ads, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_title, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_top_ads, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_video, 308);
    // view_homepage comes after view_home_video because, comparing character by character, '_'
    // sorts before 'p'. New view_home_ names belong above this line and new view_homepage names
    // below it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_header, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_identity_card_footer, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_level_price, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_state, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_recommend, 314);
    // view_mine_tab comes before view_mine_table_header_level_transverse because a name that is a
    // prefix of another sorts first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_tab, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_table_header_level_transverse, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_table_header_level_vertical, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_table_header_not_level, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_recycler, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_prize_top, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_coupon, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_product, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_title, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_zone, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_more, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_swipe_recycler, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_multi, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_point_product_detail_footer, 328);
    // view_points2price_text comes before view_points_product_detail_header because the digit '2'
    // sorts before '_'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points2price_text, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_product_detail_header, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_product_detail_info, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_record_tab, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_post_sale_title_bar, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_all_comment_header, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_ad, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_attr_baseplate, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_blank_space, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_gallery, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_title, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_attr, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_comment, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_footer, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_header, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_info, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_num, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_recommned, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_tab, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_details_content, 349);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_tag, 350);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_right_interest_footer, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_comment_select_pic, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_comment_upload_photo, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_footer, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_pk, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_product, 356);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_vote, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_list_pk, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_list_vote, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_header, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_security_sms_code, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_delivery_address_footer, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_coupon_activity_end, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_coupon_assist, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_coupon_invite, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart_amount_detail, 367);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart_expire, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart_footer, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_details_info, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_img_list, 371);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_info, 372);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_code, 373);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sort_tile_filter, 374);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_submit_footer, 375);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_waybill_number_info, 376);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wechat_login, 377);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_welcome_tab, 378);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdraw_footer, 379);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdraw_top, 380);
    // First window_ entry. The window_ block is 381 to 386, which is 6 layouts, and it closes the
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_amount_detail, 381);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_brand_filter, 382);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_category_filter, 383);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_price_range, 384);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_search_sort, 385);
    // This is the last entry. Its index of 386 equals both the number of put calls and the
    // capacity given to the SparseIntArray. After any edit to this block, the highest index, the
    // entry count and the constructor argument should all agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_select_phone, 386);
  }

}
