/*
 * Maps drawable names to fixed int identifiers, so other code can refer to each drawable by a
 * named constant instead of a raw number. Every member is a public static final int with a literal
 * initializer, and the only constructor is private, so the type holds no instance state and needs
 * no calls in any order. Callers read a constant and pass the int to whatever API takes drawable
 * identifiers; the class itself looks nothing up. All values share the upper half 0x7f07 and rise
 * strictly from the first field to the last, so no two names share a value.
 */
package io.pritatec.vmodel;

/**
 * Being final, and having only a private constructor, the class cannot be subclassed or
 * instantiated from outside; it serves purely as a namespace for the constants below.
 */
public final class R$drawable {
  /**
   * Each field is a compile-time constant, a static final primitive with a literal initializer, so
   * the Java compiler copies its value into every class that reads it. Changing a number here
   * therefore only reaches callers after they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  /**
   * Neighbouring fields here differ by exactly one (0x7f070006, 0x7f070007, 0x7f070008), but that
   * spacing does not hold across the class, as the jumps further down show.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  public static final int abc_btn_check_material_anim = 0x7f07000a;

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

  /**
   * The sequence jumps here from 0x7f070044 to 0x7f070047, so identifiers are not contiguous. Code
   * must use each named field directly and never derive one identifier by adding an offset to
   * another, because 0x7f070044 + 1 matches no field in this class.
   */
  public static final int abc_switch_thumb_material = 0x7f070047;

  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;

  public static final int abc_tab_indicator_material = 0x7f070049;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

  public static final int abc_text_cursor_material = 0x7f07004b;

  /**
   * Another jump, from 0x7f07004b to 0x7f07004f, skipping three values; loops that step through a
   * numeric range of these ids would hit numbers that no field here names.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_material = 0x7f070053;

  public static final int abc_vector_test = 0x7f070054;

  /**
   * Fields appear in alphabetical order of name, and their values increase in that same order, so
   * a new field placed between its alphabetical neighbours keeps both orders aligned only if its
   * value also lies between theirs.
   */
  public static final int avd_hide_password = 0x7f070058;

  public static final int avd_show_password = 0x7f070059;

  /**
   * bg_splash is 0x7f070062, nine above avd_show_password at 0x7f070059, which shows the gaps vary
   * in size rather than following a fixed stride.
   */
  public static final int bg_splash = 0x7f070062;

  public static final int bg_wheel = 0x7f070063;

  public static final int btn_checkbox_checked_mtrl = 0x7f070064;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070065;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070066;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070067;

  public static final int btn_radio_off_mtrl = 0x7f070068;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070069;

  public static final int btn_radio_on_mtrl = 0x7f07006a;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006b;

  public static final int cursor = 0x7f07006e;

  public static final int design_bottom_navigation_item_background = 0x7f070070;

  public static final int design_fab_background = 0x7f070071;

  public static final int design_ic_visibility = 0x7f070072;

  public static final int design_ic_visibility_off = 0x7f070073;

  public static final int design_password_eye = 0x7f070074;

  public static final int design_snackbar_background = 0x7f070075;

  /**
   * ic_back at 0x7f070099 follows design_snackbar_background at 0x7f070075, a gap of 0x24, that is
   * 36 values with no field here.
   */
  public static final int ic_back = 0x7f070099;

  public static final int ic_clock_black_24dp = 0x7f0700ab;

  public static final int ic_keyboard_black_24dp = 0x7f0700ca;

  public static final int ic_launcher = 0x7f0700cb;

  public static final int ic_more = 0x7f0700df;

  public static final int ic_mtrl_checked_circle = 0x7f0700e0;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700e1;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700e2;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700e3;

  /**
   * The largest jump in the class happens here: from ic_mtrl_chip_close_circle at 0x7f0700e3 to
   * material_cursor_drawable at 0x7f070183, a difference of 0xa0, or 160.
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
   * From navigation_empty_icon at 0x7f070196 through notify_panel_notification_icon_bg at
   * 0x7f0701a2, the values run without gaps, thirteen consecutive numbers.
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

  /**
   * The four ripple_default fields take 0x7f0701b2 to 0x7f0701b5 in a row, following a gap of 0x10
   * after 0x7f0701a2.
   */
  public static final int ripple_default = 0x7f0701b2;

  public static final int ripple_default_boundaries = 0x7f0701b3;

  public static final int ripple_default_light = 0x7f0701b4;

  public static final int ripple_default_light_boundaries = 0x7f0701b5;

  public static final int shape_toast = 0x7f0701ea;

  public static final int test_custom_background = 0x7f0701f7;

  public static final int tooltip_frame_dark = 0x7f0701f8;

  public static final int tooltip_frame_light = 0x7f0701f9;

  /**
   * wheel_val holds the largest value, 0x7f070229. Every value in the class has 0x7f as its top
   * byte, which is below 0x80, so as a signed Java int each one is positive; sorting or comparing
   * these ids numerically needs no unsigned handling.
   */
  public static final int wheel_val = 0x7f070229;

  /**
   * The constructor is private and empty because every member is static; a call such as new
   * R$drawable() from another class fails to compile, so the constants are only read through the
   * class name.
   */
  private R$drawable() {}
}
