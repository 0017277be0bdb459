/*
 * Maps each drawable name to a fixed int id, one public static final field per name, so that code
 * can pass the id to Android resource calls instead of naming a file. The values run from
 * 0x7f070006 to 0x7f070229 and rise by exactly one per field, with no gaps and no repeats, which
 * gives 548 distinct ids. There is no mutable state and no method to call, so there is no call
 * order to respect; callers only read fields. Each initializer is a constant expression, so javac
 * copies the number into every class that reads it, and those compiled copies must stay in step
 * with the values here.
 */
package com.zalrimex.app;

/**
 * Holds only constants. It is final, and its only constructor is private, so it cannot be
 * subclassed or instantiated from outside, and every use is a static field read. Each value
 * follows Android's packed resource id layout: the top byte holds the package, the next byte holds
 * the resource type, and the low 16 bits hold the entry index. Every field here shares the upper
 * half 0x7f07, so only the low half tells them apart. For example, 0x7f07000e has entry index
 * 0x000e, which is 14.
 */
public final class R$drawable {
  /**
   * The first entry has index 0x0006, not zero. Each later field adds one, so a field's index is 6
   * plus its position after this one. For example, the tenth field below is 0x7f070010, since 6 +
   * 10 = 16 = 0x10. The run of abc_-prefixed names starts here and ends at abc_vector_test: 79
   * fields covering 0x7f070006 to 0x7f070054, which is 0x54 - 0x06 + 1 = 79.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  /**
   * A caller compiled against this value keeps 0x7f070007 in its own bytecode even if this line
   * later changes. Callers must therefore be rebuilt together with this class. If they are not,
   * Android resolves the stale number against the packaged resource table and either gets a
   * different drawable or throws Resources.NotFoundException.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * The numeric suffix is only part of the identifier. The ids follow field order, not the suffix
   * value, so _015 gets 0x7f07000c, just one above _000 at 0x7f07000b. The _00001 and _00012
   * entries further down work the same way.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  /**
   * The type is plain int, so the compiler does not stop this id from being passed where a string,
   * layout or colour id is expected. Such a mix-up compiles and only shows up at run time, when
   * the lookup finds a resource of the wrong type or none at all.
   */
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  public static final int abc_star_black_48dp = 0x7f070045;
  public static final int abc_star_half_black_48dp = 0x7f070046;
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  /**
   * This is the last abc_ entry, with index 0x54 = 84. The next field continues at 0x55 with no
   * gap, so the end of a prefix group shows only in the names, never in the numbers.
   */
  public static final int abc_vector_test = 0x7f070054;
  public static final int author_icon_transparent = 0x7f070055;
  public static final int author_loading = 0x7f070056;
  public static final int author_loading_bg = 0x7f070057;
  /**
   * The hide and show pair gets adjacent ids, 0x58 and 0x59. Nothing in this class links the two,
   * so code that switches between them must name each field explicitly rather than derive one from
   * the other.
   */
  public static final int avd_hide_password = 0x7f070058;
  public static final int avd_show_password = 0x7f070059;
  /**
   * Ten bg_-prefixed fields run from 0x7f07005a to 0x7f070063. Two of them differ only by a
   * trailing _2, and they are separate resources with separate ids.
   */
  public static final int bg_earn_points = 0x7f07005a;
  public static final int bg_earn_points_2 = 0x7f07005b;
  public static final int bg_multi_points = 0x7f07005c;
  public static final int bg_round_table_pk_blue = 0x7f07005d;
  public static final int bg_round_table_pk_red = 0x7f07005e;
  public static final int bg_share_coupon_discount = 0x7f07005f;
  public static final int bg_share_coupon_top = 0x7f070060;
  public static final int bg_side_hint = 0x7f070061;
  public static final int bg_splash = 0x7f070062;
  public static final int bg_wheel = 0x7f070063;
  /**
   * Eight btn_-prefixed fields run from 0x7f070064 to 0x7f07006b. Each checkbox and radio state,
   * and each transition between states, has its own id, so code that sets one state's drawable
   * must pick the matching field by name.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070064;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070065;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070066;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070067;
  public static final int btn_radio_off_mtrl = 0x7f070068;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;
  public static final int btn_radio_on_mtrl = 0x7f07006a;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006b;
  public static final int coupon_separator_dark = 0x7f07006c;
  public static final int coupon_separator_light = 0x7f07006d;
  public static final int cursor = 0x7f07006e;
  public static final int defult_notice = 0x7f07006f;
  public static final int design_bottom_navigation_item_background = 0x7f070070;
  public static final int design_fab_background = 0x7f070071;
  public static final int design_ic_visibility = 0x7f070072;
  public static final int design_ic_visibility_off = 0x7f070073;
  public static final int design_password_eye = 0x7f070074;
  public static final int design_snackbar_background = 0x7f070075;
  public static final int dialog_loading_img = 0x7f070076;
  /**
   * Every id in this class is non-zero. That leaves 0 free to mean "no drawable" in code that
   * stores one of these ids in a variable. Android's View.setBackgroundResource, for instance,
   * treats 0 as clearing the background, which is not the same as passing this field.
   */
  public static final int empty_drawable = 0x7f070077;
  /**
   * Five fields share one prefix here, from 0x7f070078 to 0x7f07007c. Their ids continue the
   * single ascending run without a gap, just like the groups around them.
   */
  public static final int caltavex_frame_white_soild_transparent_circle = 0x7f070078;
  public static final int caltavex_solid_blue_conner_5 = 0x7f070079;
  public static final int caltavex_solid_green_circle = 0x7f07007a;
  public static final int caltavex_solid_red_circle = 0x7f07007b;
  public static final int caltavex_solid_white_conner_5 = 0x7f07007c;
  /**
   * The ic_-prefixed group starts here and ends at ic_white_comment. It is the largest group, with
   * 191 fields covering 0x7f07007d to 0x7f07013b, since 0x13b - 0x7d + 1 = 0xbf = 191.
   */
  public static final int ic_account = 0x7f07007d;
  public static final int ic_activity = 0x7f07007e;
  public static final int ic_add_address = 0x7f07007f;
  public static final int ic_adsorp = 0x7f070080;
  public static final int ic_all_categories = 0x7f070081;
  public static final int ic_arrow_down_30x30 = 0x7f070082;
  public static final int ic_arrow_down_black = 0x7f070083;
  /**
   * Names that differ only in a colour word are distinct fields with distinct ids.
   * ic_arrow_down_gray is 0x84 and ic_arrow_down_grey is 0x85, so choosing the wrong spelling
   * compiles and silently shows the other resource.
   */
  public static final int ic_arrow_down_gray = 0x7f070084;
  public static final int ic_arrow_down_grey = 0x7f070085;
  public static final int ic_arrow_down_photo = 0x7f070086;
  public static final int ic_arrow_down_red = 0x7f070087;
  public static final int ic_arrow_right = 0x7f070088;
  public static final int ic_arrow_right_30x30 = 0x7f070089;
  public static final int ic_arrow_right_black = 0x7f07008a;
  public static final int ic_arrow_right_black_15x30 = 0x7f07008b;
  public static final int ic_arrow_right_grey = 0x7f07008c;
  public static final int ic_arrow_right_thin = 0x7f07008d;
  public static final int ic_arrow_right_white = 0x7f07008e;
  public static final int ic_arrow_right_white_small = 0x7f07008f;
  public static final int ic_arrow_top_photo = 0x7f070090;
  public static final int ic_arrow_top_white = 0x7f070091;
  public static final int ic_arrow_up_30x30 = 0x7f070092;
  public static final int ic_arrow_up_gray = 0x7f070093;
  public static final int ic_arrow_up_grey = 0x7f070094;
  public static final int ic_arrow_up_red = 0x7f070095;
  public static final int ic_asset = 0x7f070096;
  public static final int ic_auth = 0x7f070097;
  public static final int ic_avatar = 0x7f070098;
  public static final int ic_back = 0x7f070099;
  public static final int ic_back_white = 0x7f07009a;
  public static final int ic_bind_phone = 0x7f07009b;
  public static final int ic_bind_phone_gift = 0x7f07009c;
  public static final int ic_black_close = 0x7f07009d;
  public static final int ic_blue_progress = 0x7f07009e;
  public static final int ic_blue_progress_round = 0x7f07009f;
  public static final int ic_brand_arrow_down = 0x7f0700a0;
  public static final int ic_brand_arrow_up = 0x7f0700a1;
  public static final int ic_camera = 0x7f0700a2;
  public static final int ic_cart_add = 0x7f0700a3;
  public static final int ic_cart_educe = 0x7f0700a4;
  public static final int ic_check = 0x7f0700a5;
  /**
   * A plain field and its coloured variant sit next to each other, at 0xa5 and 0xa6. Code that
   * toggles between them must store or compare the full id, because the low byte alone says
   * nothing about colour.
   */
  public static final int ic_check_red = 0x7f0700a6;
  public static final int ic_china_customs = 0x7f0700a7;
  public static final int ic_circle_close = 0x7f0700a8;
  public static final int ic_cirle_close_3 = 0x7f0700a9;
  public static final int ic_clear_input = 0x7f0700aa;
  public static final int ic_clock_black_24dp = 0x7f0700ab;
  public static final int ic_close = 0x7f0700ac;
  public static final int ic_collect_delete = 0x7f0700ad;
  public static final int ic_collect_had = 0x7f0700ae;
  public static final int ic_collect_not = 0x7f0700af;
  public static final int ic_common_my_service = 0x7f0700b0;
  public static final int ic_commonly_email = 0x7f0700b1;
  public static final int ic_copy_link = 0x7f0700b2;
  public static final int ic_coupon_fold = 0x7f0700b3;
  public static final int ic_coupon_unfold = 0x7f0700b4;
  public static final int ic_custom_service = 0x7f0700b5;
  public static final int ic_default_float_view = 0x7f0700b6;
  public static final int ic_delivery_address = 0x7f0700b7;
  public static final int ic_dialog_receive_coupon = 0x7f0700b8;
  public static final int ic_distribution_mode = 0x7f0700b9;
  public static final int ic_edit = 0x7f0700ba;
  public static final int ic_empty_points = 0x7f0700bb;
  public static final int ic_error_tip = 0x7f0700bc;
  public static final int ic_exclamation_tip = 0x7f0700bd;
  public static final int ic_eye_close = 0x7f0700be;
  public static final int ic_eye_open = 0x7f0700bf;
  public static final int ic_filter = 0x7f0700c0;
  public static final int ic_filter_tile = 0x7f0700c1;
  public static final int ic_fold = 0x7f0700c2;
  public static final int ic_had_upload_id_card = 0x7f0700c3;
  public static final int ic_home = 0x7f0700c4;
  public static final int ic_home_cart = 0x7f0700c5;
  public static final int ic_home_white = 0x7f0700c6;
  public static final int ic_image_code = 0x7f0700c7;
  public static final int ic_image_save = 0x7f0700c8;
  public static final int ic_image_share = 0x7f0700c9;
  public static final int ic_keyboard_black_24dp = 0x7f0700ca;
  public static final int ic_launcher = 0x7f0700cb;
  public static final int ic_location = 0x7f0700cc;
  public static final int ic_logistics = 0x7f0700cd;
  public static final int ic_logout_account_tip = 0x7f0700ce;
  public static final int ic_message = 0x7f0700cf;
  public static final int ic_message_asset_background = 0x7f0700d0;
  public static final int ic_message_black = 0x7f0700d1;
  public static final int ic_message_code = 0x7f0700d2;
  public static final int ic_message_empty = 0x7f0700d3;
  public static final int ic_mine_address = 0x7f0700d4;
  public static final int ic_mine_collect = 0x7f0700d5;
  public static final int ic_mine_comment_share = 0x7f0700d6;
  public static final int ic_mine_coupon = 0x7f0700d7;
  public static final int ic_mine_customer_service = 0x7f0700d8;
  public static final int ic_mine_member_center = 0x7f0700d9;
  public static final int ic_mine_recommend = 0x7f0700da;
  public static final int ic_mine_security_center = 0x7f0700db;
  public static final int ic_mine_setting = 0x7f0700dc;
  public static final int ic_mine_share_commission = 0x7f0700dd;
  public static final int ic_mine_user_info = 0x7f0700de;
  public static final int ic_more = 0x7f0700df;
  public static final int ic_mtrl_checked_circle = 0x7f0700e0;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700e1;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700e2;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700e3;
  public static final int ic_network_error = 0x7f0700e4;
  public static final int ic_notice = 0x7f0700e5;
  /**
   * Six order-state entries occupy consecutive ids, 0xe6 to 0xeb. The ids follow the order of the
   * names, not any order of states. Code that maps a state to an icon has to choose fields by
   * name; an offset added to the first id is not guaranteed by anything in this class.
   */
  public static final int ic_order_canceled = 0x7f0700e6;
  public static final int ic_order_empty = 0x7f0700e7;
  public static final int ic_order_finished = 0x7f0700e8;
  public static final int ic_order_paid = 0x7f0700e9;
  public static final int ic_order_pending = 0x7f0700ea;
  public static final int ic_order_shipped = 0x7f0700eb;
  public static final int ic_out_robbed = 0x7f0700ec;
  public static final int ic_password = 0x7f0700ed;
  public static final int ic_password_2 = 0x7f0700ee;
  public static final int ic_pay_successfully = 0x7f0700ef;
  public static final int ic_pay_successfully_yellow = 0x7f0700f0;
  public static final int ic_payment_alipay = 0x7f0700f1;
  public static final int ic_payment_jd = 0x7f0700f2;
  public static final int ic_payment_unionpay = 0x7f0700f3;
  public static final int ic_payment_wechat = 0x7f0700f4;
  public static final int ic_phone = 0x7f0700f5;
  public static final int ic_photo_had_checked = 0x7f0700f6;
  public static final int ic_photo_not_checked = 0x7f0700f7;
  public static final int ic_placeholder_loading = 0x7f0700f8;
  public static final int ic_post_sale = 0x7f0700f9;
  public static final int ic_private_checked = 0x7f0700fa;
  public static final int ic_privite_unchecked = 0x7f0700fb;
  public static final int ic_product_down = 0x7f0700fc;
  public static final int ic_question = 0x7f0700fd;
  public static final int ic_red_progress = 0x7f0700fe;
  public static final int ic_red_progress_round = 0x7f0700ff;
  public static final int ic_round_table_add_photo = 0x7f070100;
  public static final int ic_round_table_collect_had = 0x7f070101;
  public static final int ic_round_table_collect_not = 0x7f070102;
  public static final int ic_round_table_comment = 0x7f070103;
  public static final int ic_round_table_content_limit = 0x7f070104;
  public static final int ic_round_table_content_open = 0x7f070105;
  public static final int ic_round_table_default_share = 0x7f070106;
  public static final int ic_round_table_had_product = 0x7f070107;
  public static final int ic_round_table_like_had = 0x7f070108;
  public static final int ic_round_table_like_not = 0x7f070109;
  public static final int ic_round_table_not_product = 0x7f07010a;
  public static final int ic_round_table_pk = 0x7f07010b;
  public static final int ic_round_table_reply = 0x7f07010c;
  public static final int ic_round_table_share = 0x7f07010d;
  public static final int ic_round_table_tab_pk = 0x7f07010e;
  public static final int ic_round_table_vote = 0x7f07010f;
  public static final int ic_round_table_vote_select = 0x7f070110;
  public static final int ic_round_table_vote_user = 0x7f070111;
  public static final int ic_search = 0x7f070112;
  public static final int ic_search_result_default = 0x7f070113;
  public static final int ic_search_result_empty = 0x7f070114;
  public static final int ic_select_photo_checked = 0x7f070115;
  public static final int ic_settle_fold = 0x7f070116;
  public static final int ic_settle_unfold = 0x7f070117;
  public static final int ic_share = 0x7f070118;
  public static final int ic_share_coupon_activity_end = 0x7f070119;
  public static final int ic_share_coupon_claim_success = 0x7f07011a;
  public static final int ic_share_coupon_default_head_portrait = 0x7f07011b;
  public static final int ic_share_logo = 0x7f07011c;
  public static final int ic_share_white = 0x7f07011d;
  public static final int ic_shopping_cart = 0x7f07011e;
  public static final int ic_store = 0x7f07011f;
  public static final int ic_success = 0x7f070120;
  public static final int ic_sy_site_logo = 0x7f070121;
  public static final int ic_system_msg = 0x7f070122;
  /**
   * Each tab has a plain field and an _active field with adjacent ids. For example, ic_tab_home is
   * 0x129 and ic_tab_home_active is 0x12a. Any code that swaps between the idle and active look
   * needs both fields for every tab, which makes five pairs from 0x123 to 0x12c.
   */
  public static final int ic_tab_brands = 0x7f070123;
  public static final int ic_tab_brands_active = 0x7f070124;
  public static final int ic_tab_cart = 0x7f070125;
  public static final int ic_tab_cart_active = 0x7f070126;
  public static final int ic_tab_categories = 0x7f070127;
  public static final int ic_tab_categories_active = 0x7f070128;
  public static final int ic_tab_home = 0x7f070129;
  public static final int ic_tab_home_active = 0x7f07012a;
  public static final int ic_tab_mine = 0x7f07012b;
  public static final int ic_tab_mine_active = 0x7f07012c;
  public static final int ic_take_picture = 0x7f07012d;
  public static final int ic_tick_white = 0x7f07012e;
  public static final int ic_tips = 0x7f07012f;
  public static final int ic_triangle_top = 0x7f070130;
  public static final int ic_unfold = 0x7f070131;
  public static final int ic_upload_close = 0x7f070132;
  public static final int ic_upload_id_card_1 = 0x7f070133;
  public static final int ic_upload_id_card_2 = 0x7f070134;
  public static final int ic_upload_id_card_camera = 0x7f070135;
  public static final int ic_upload_id_had = 0x7f070136;
  public static final int ic_upload_photo = 0x7f070137;
  public static final int ic_vip_price = 0x7f070138;
  public static final int ic_wechat = 0x7f070139;
  public static final int ic_wechat_moment = 0x7f07013a;
  public static final int ic_white_comment = 0x7f07013b;
  /**
   * The icon_-prefixed group starts here: 59 fields from 0x7f07013c to 0x7f070176. It sits
   * directly after the ic_ group, and the one-character difference between the two prefixes is
   * easy to confuse when searching for a field.
   */
  public static final int icon_alipay_payment = 0x7f07013c;
  public static final int icon_arrow_right_30x33 = 0x7f07013d;
  public static final int icon_capital_flow_no_data = 0x7f07013e;
  public static final int icon_close_44x44 = 0x7f07013f;
  public static final int icon_empty_id_card = 0x7f070140;
  public static final int icon_exit_full_screen = 0x7f070141;
  public static final int icon_expand_down = 0x7f070142;
  public static final int icon_explanation = 0x7f070143;
  public static final int icon_flow_frozen = 0x7f070144;
  public static final int icon_flow_withdrawable = 0x7f070145;
  public static final int icon_flow_withdrawing = 0x7f070146;
  public static final int icon_full_screen = 0x7f070147;
  /**
   * The id card images come in four ids, 0x148 to 0x14b, for two sides each in a normal and a
   * selected state. A selector using them needs the right pair for each side.
   */
  public static final int icon_id_card_front_normal = 0x7f070148;
  public static final int icon_id_card_front_selected = 0x7f070149;
  public static final int icon_id_card_reverse_normal = 0x7f07014a;
  public static final int icon_id_card_reverse_selected = 0x7f07014b;
  public static final int icon_list_of_winners = 0x7f07014c;
  public static final int icon_logistics_empty = 0x7f07014d;
  public static final int icon_luck_dialog_bg = 0x7f07014e;
  public static final int icon_luck_dialog_top1 = 0x7f07014f;
  public static final int icon_luck_dialog_top2 = 0x7f070150;
  public static final int icon_luck_dialog_top3 = 0x7f070151;
  public static final int icon_luck_draw_bg = 0x7f070152;
  public static final int icon_more = 0x7f070153;
  public static final int icon_mute = 0x7f070154;
  public static final int icon_my_points = 0x7f070155;
  public static final int icon_my_prize_top = 0x7f070156;
  public static final int icon_new_user_coupon_bg = 0x7f070157;
  public static final int icon_no_mute = 0x7f070158;
  public static final int icon_online_service = 0x7f070159;
  public static final int icon_play = 0x7f07015a;
  public static final int icon_play_pause = 0x7f07015b;
  public static final int icon_pro_comm = 0x7f07015c;
  public static final int icon_pro_des = 0x7f07015d;
  public static final int icon_pro_nur = 0x7f07015e;
  public static final int icon_pro_spe = 0x7f07015f;
  public static final int icon_red_tick = 0x7f070160;
  public static final int icon_reduce_price_notice = 0x7f070161;
  public static final int icon_scan = 0x7f070162;
  public static final int icon_scan_back = 0x7f070163;
  public static final int icon_scan_line = 0x7f070164;
  public static final int icon_select_picture = 0x7f070165;
  public static final int icon_share_both_you_frends_cash = 0x7f070166;
  public static final int icon_share_cash_back = 0x7f070167;
  public static final int icon_share_friends_order = 0x7f070168;
  public static final int icon_share_grey = 0x7f070169;
  public static final int icon_share_products_to_friends = 0x7f07016a;
  public static final int icon_share_save_img = 0x7f07016b;
  public static final int icon_share_step1 = 0x7f07016c;
  public static final int icon_share_step2 = 0x7f07016d;
  public static final int icon_share_step3 = 0x7f07016e;
  public static final int icon_toggle_horizontal = 0x7f07016f;
  public static final int icon_toggle_vertical = 0x7f070170;
  public static final int icon_unionpay_payment = 0x7f070171;
  public static final int icon_upward = 0x7f070172;
  public static final int icon_waybill_number = 0x7f070173;
  public static final int icon_wechat_payment = 0x7f070174;
  public static final int icon_white_down_arrow_15x39 = 0x7f070175;
  public static final int icon_white_down_arrow_21x36 = 0x7f070176;
  /**
   * Two fields with one shared prefix take 0x177 and 0x178. Nine more with another prefix follow,
   * from 0x179 to 0x181. Both groups live in the same id run as the app's own names, so a clash in
   * field names between groups would fail to compile.
   */
  public static final int jdpay_icon_back = 0x7f070177;
  public static final int jdpay_webview_progress_bg = 0x7f070178;
  public static final int jpush_btn_bg_green_playable = 0x7f070179;
  public static final int jpush_ic_action_cancle = 0x7f07017a;
  public static final int jpush_ic_action_close = 0x7f07017b;
  public static final int jpush_ic_action_close2 = 0x7f07017c;
  public static final int jpush_ic_richpush_actionbar_back = 0x7f07017d;
  public static final int jpush_ic_richpush_actionbar_divider = 0x7f07017e;
  public static final int jpush_notification_icon = 0x7f07017f;
  public static final int jpush_richpush_btn_selector = 0x7f070180;
  public static final int jpush_richpush_progressbar = 0x7f070181;
  /**
   * lock is 0x182, while unlock sits far later at 0x206. Names that read as a pair need not have
   * neighbouring ids, because the ids follow name order.
   */
  public static final int lock = 0x7f070182;
  /**
   * Ten material_-prefixed fields run from 0x183 to 0x18c, followed by nine mtrl_-prefixed fields
   * from 0x18d to 0x195. The two prefixes are different names and do not share any ids.
   */
  public static final int material_cursor_drawable = 0x7f070183;
  public static final int material_ic_calendar_black_24dp = 0x7f070184;
  public static final int material_ic_clear_black_24dp = 0x7f070185;
  public static final int material_ic_edit_black_24dp = 0x7f070186;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070187;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070188;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070189;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07018a;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f07018b;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f07018c;
  public static final int mtrl_dialog_background = 0x7f07018d;
  public static final int mtrl_dropdown_arrow = 0x7f07018e;
  public static final int mtrl_ic_arrow_drop_down = 0x7f07018f;
  public static final int mtrl_ic_arrow_drop_up = 0x7f070190;
  public static final int mtrl_ic_cancel = 0x7f070191;
  public static final int mtrl_ic_error = 0x7f070192;
  public static final int mtrl_popupmenu_background = 0x7f070193;
  public static final int mtrl_popupmenu_background_dark = 0x7f070194;
  public static final int mtrl_tabs_default_indicator = 0x7f070195;
  public static final int navigation_empty_icon = 0x7f070196;
  /**
   * Eleven notification_-prefixed fields run from 0x197 to 0x1a1, and one more with a similar
   * prefix follows at 0x1a2. Their normal, low and pressed variants are all separate ids.
   */
  public static final int notification_action_background = 0x7f070197;
  public static final int notification_bg = 0x7f070198;
  public static final int notification_bg_low = 0x7f070199;
  public static final int notification_bg_low_normal = 0x7f07019a;
  public static final int notification_bg_low_pressed = 0x7f07019b;
  public static final int notification_bg_normal = 0x7f07019c;
  public static final int notification_bg_normal_pressed = 0x7f07019d;
  public static final int notification_icon_background = 0x7f07019e;
  public static final int notification_template_icon_bg = 0x7f07019f;
  public static final int notification_template_icon_low_bg = 0x7f0701a0;
  public static final int notification_tile_bg = 0x7f0701a1;
  public static final int notify_panel_notification_icon_bg = 0x7f0701a2;
  public static final int paragraph_space = 0x7f0701a3;
  public static final int pay_bg_actionbar_normal = 0x7f0701a4;
  public static final int pay_bg_actionbar_pressed = 0x7f0701a5;
  public static final int placeholder_categories_item = 0x7f0701a6;
  public static final int progressbar_growth_value_horizontal = 0x7f0701a7;
  public static final int progressbar_growth_value_horizontal_v3 = 0x7f0701a8;
  /**
   * Four rating fields, 0x1a9 to 0x1ac, are followed by two layer fields, 0x1ad and 0x1ae, in
   * plain and _small forms. Each size has its own id, so switching a rating bar's size means
   * switching every id it uses.
   */
  public static final int rating_off = 0x7f0701a9;
  public static final int rating_off_small = 0x7f0701aa;
  public static final int rating_on = 0x7f0701ab;
  public static final int rating_on_small = 0x7f0701ac;
  public static final int ratingbar_layer = 0x7f0701ad;
  public static final int ratingbar_layer_small = 0x7f0701ae;
  public static final int receive_coupon_bg_gray = 0x7f0701af;
  public static final int receive_coupon_bg_had = 0x7f0701b0;
  public static final int receive_coupon_bg_normal = 0x7f0701b1;
  public static final int ripple_default = 0x7f0701b2;
  public static final int ripple_default_boundaries = 0x7f0701b3;
  public static final int ripple_default_light = 0x7f0701b4;
  public static final int ripple_default_light_boundaries = 0x7f0701b5;
  public static final int scrollbar_thumb = 0x7f0701b6;
  public static final int scrollbar_vertical_thumb = 0x7f0701b7;
  public static final int search_corners_shape = 0x7f0701b8;
  /**
   * Thirteen selector_-prefixed fields run from 0x7f0701b9 to 0x7f0701c5. From the caller's side
   * they are ordinary drawable ids, passed and stored exactly like the fixed images.
   */
  public static final int selector_arrow = 0x7f0701b9;
  public static final int selector_check_private = 0x7f0701ba;
  public static final int selector_coupon_fold = 0x7f0701bb;
  public static final int selector_dot_indicator = 0x7f0701bc;
  public static final int selector_fold = 0x7f0701bd;
  public static final int selector_id_card_front = 0x7f0701be;
  public static final int selector_id_card_reverse = 0x7f0701bf;
  public static final int selector_indicator = 0x7f0701c0;
  public static final int selector_pack_arrow = 0x7f0701c1;
  public static final int selector_pickerview_btn = 0x7f0701c2;
  public static final int selector_rb_check_white = 0x7f0701c3;
  public static final int selector_settle_fold = 0x7f0701c4;
  public static final int selector_strip_indicator = 0x7f0701c5;
  public static final int sensors_focus_close = 0x7f0701c6;
  public static final int sensors_focus_loading_image = 0x7f0701c7;
  /**
   * Forty-five shape_-prefixed fields run from 0x7f0701c8 to 0x7f0701f4. Many of these names embed
   * a colour code or a size such as 12dp. Those numbers are only text in the name and bear no
   * relation to the id values, so editing what a name claims does not change which resource the id
   * points at.
   */
  public static final int shape_5f000000_corner_12dp = 0x7f0701c8;
  public static final int shape_666666_corner_10dp = 0x7f0701c9;
  public static final int shape_aaaaaa_left_corner_14dp = 0x7f0701ca;
  public static final int shape_black_alpha20 = 0x7f0701cb;
  public static final int shape_black_alpha4 = 0x7f0701cc;
  public static final int shape_black_alpha60 = 0x7f0701cd;
  public static final int shape_black_round_alpha25 = 0x7f0701ce;
  public static final int shape_c99000000_right_bottom_corner_10dp = 0x7f0701cf;
  public static final int shape_c999999_dotted_line = 0x7f0701d0;
  public static final int shape_cursor = 0x7f0701d1;
  public static final int shape_dddddd_corner_3dp = 0x7f0701d2;
  public static final int shape_dialog_loading = 0x7f0701d3;
  public static final int shape_dot_666 = 0x7f0701d4;
  public static final int shape_dot_red = 0x7f0701d5;
  public static final int shape_dotted_line_999 = 0x7f0701d6;
  public static final int shape_dotted_line_aaa = 0x7f0701d7;
  public static final int shape_dotted_line_f0f0f0 = 0x7f0701d8;
  public static final int shape_edit_bg = 0x7f0701d9;
  public static final int shape_et_cursor = 0x7f0701da;
  public static final int shape_f000000_corner_12dp = 0x7f0701db;
  public static final int shape_f4f4f4_corner_4dp = 0x7f0701dc;
  public static final int shape_fa3c3c_stroke_979797_22dp = 0x7f0701dd;
  public static final int shape_gradient_faf7f7_fd5837_faf7f7 = 0x7f0701de;
  public static final int shape_gradient_ff4a5b_to_ff8b5a = 0x7f0701df;
  public static final int shape_gradient_ffffff_4578c7_ffffff = 0x7f0701e0;
  public static final int shape_hint_view_bg = 0x7f0701e1;
  public static final int shape_inverted_triangle = 0x7f0701e2;
  public static final int shape_inverted_triangle_white = 0x7f0701e3;
  public static final int shape_loading_bg = 0x7f0701e4;
  public static final int shape_num_edit_bg = 0x7f0701e5;
  public static final int shape_progress_bar_hight_light_point = 0x7f0701e6;
  public static final int shape_radius4_f4f4f4 = 0x7f0701e7;
  public static final int shape_radius6_ffefbe = 0x7f0701e8;
  public static final int shape_select_post_reason = 0x7f0701e9;
  public static final int shape_toast = 0x7f0701ea;
  public static final int shape_white_corner_12dp = 0x7f0701eb;
  public static final int shape_white_corner_20_black_border_2 = 0x7f0701ec;
  public static final int shape_white_corner_22dp = 0x7f0701ed;
  public static final int shape_white_corner_stroke_22dp = 0x7f0701ee;
  public static final int shape_white_f0f0f0_4dp = 0x7f0701ef;
  public static final int shape_white_radius10 = 0x7f0701f0;
  public static final int shape_white_radius20 = 0x7f0701f1;
  public static final int shape_white_stroke_979797_15dp = 0x7f0701f2;
  public static final int shape_white_stroke_979797_22dp = 0x7f0701f3;
  public static final int shape_white_stroke_cccccc_16dp = 0x7f0701f4;
  /**
   * splash is 0x1f5 and splash_footer is 0x1f6. A longer name that starts with a shorter one
   * simply takes the next id; there is no nesting.
   */
  public static final int splash = 0x7f0701f5;
  public static final int splash_footer = 0x7f0701f6;
  public static final int test_custom_background = 0x7f0701f7;
  public static final int tooltip_frame_dark = 0x7f0701f8;
  public static final int tooltip_frame_light = 0x7f0701f9;
  /**
   * Twelve fields sharing one prefix run from 0x7f0701fa to 0x7f070205. Their check and uncheck
   * images sit at opposite ends of the block, 0x1fa and 0x205, so those two are not neighbours
   * either.
   */
  public static final int umcsdk_check_image = 0x7f0701fa;
  public static final int umcsdk_load_dot_white = 0x7f0701fb;
  public static final int umcsdk_login_btn_bg = 0x7f0701fc;
  public static final int umcsdk_mobile_logo = 0x7f0701fd;
  public static final int umcsdk_return_bg = 0x7f0701fe;
  public static final int umcsdk_shanyan_authbackground = 0x7f0701ff;
  public static final int umcsdk_shanyan_btn_normal = 0x7f070200;
  public static final int umcsdk_shanyan_btn_press = 0x7f070201;
  public static final int umcsdk_shanyan_loading_bg = 0x7f070202;
  public static final int umcsdk_shanyan_progress_anim = 0x7f070203;
  public static final int umcsdk_shanyan_progress_bar_states = 0x7f070204;
  public static final int umcsdk_uncheck_image = 0x7f070205;
  public static final int unlock = 0x7f070206;
  public static final int utils_toast_bg = 0x7f070207;
  /**
   * Twenty-nine video_-prefixed fields run from 0x7f070208 to 0x7f070224. Several come in _normal
   * and _pressed pairs with adjacent ids, for example 0x211 and 0x212 for the error pair.
   */
  public static final int video_back = 0x7f070208;
  public static final int video_backward_icon = 0x7f070209;
  public static final int video_brightness_6_white_36dp = 0x7f07020a;
  public static final int video_click_error_selector = 0x7f07020b;
  public static final int video_click_pause_selector = 0x7f07020c;
  public static final int video_click_play_selector = 0x7f07020d;
  public static final int video_dialog_progress = 0x7f07020e;
  public static final int video_dialog_progress_bg = 0x7f07020f;
  public static final int video_enlarge = 0x7f070210;
  public static final int video_error_normal = 0x7f070211;
  public static final int video_error_pressed = 0x7f070212;
  public static final int video_forward_icon = 0x7f070213;
  public static final int video_jump_btn_bg = 0x7f070214;
  public static final int video_loading = 0x7f070215;
  public static final int video_loading_bg = 0x7f070216;
  public static final int video_pause_normal = 0x7f070217;
  public static final int video_pause_pressed = 0x7f070218;
  public static final int video_play_normal = 0x7f070219;
  public static final int video_play_pressed = 0x7f07021a;
  public static final int video_progress = 0x7f07021b;
  public static final int video_seek_progress = 0x7f07021c;
  public static final int video_seek_thumb = 0x7f07021d;
  public static final int video_seek_thumb_normal = 0x7f07021e;
  public static final int video_seek_thumb_pressed = 0x7f07021f;
  public static final int video_shrink = 0x7f070220;
  public static final int video_small_close = 0x7f070221;
  public static final int video_title_bg = 0x7f070222;
  public static final int video_volume_icon = 0x7f070223;
  public static final int video_volume_progress_bg = 0x7f070224;
  public static final int webview_progressbar_drawable = 0x7f070225;
  /**
   * The numbered entries welcome_1 to welcome_3 are 0x226 to 0x228. Code that walks them as a
   * sequence should list the three fields explicitly. Adding 1 or 2 to the first id only works
   * while these values stay adjacent, and nothing here promises that.
   */
  public static final int welcome_1 = 0x7f070226;
  public static final int welcome_2 = 0x7f070227;
  public static final int welcome_3 = 0x7f070228;
  /**
   * This is the highest id, 0x7f070229, with entry index 0x229 = 553. The lowest index is 6, so
   * there are 553 - 6 + 1 = 548 fields, all distinct. Any set of them can serve as case labels in
   * one switch without a duplicate-label error, since each one is also a compile-time constant.
   */
  public static final int wheel_val = 0x7f070229;

  /**
   * The constructor is private and empty, so other classes cannot create an instance. Nothing in
   * this class calls it either, so no instance ever exists, and the fields are reached only
   * through the class name.
   */
  private R$drawable() {}
}
