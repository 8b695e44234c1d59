/*
 * Holds the integer handles that Android's resource system assigns to drawable resources, so code
 * can hand a drawable to Android APIs that take a resource id instead of naming a file. Each field
 * is a public static final int set to a literal, which makes it a compile-time constant: javac
 * copies the number into every class that reads it, and those classes keep the copied number until
 * they are recompiled themselves. The class has no state or behaviour beyond these values, and its
 * constructor is private, so it works only as a namespace for the constants.
 */
package com.cylalor.workouthelper;

/**
 * Declared final so no subclass can add to or shadow these ids. Callers read the fields
 * statically, as R$drawable.name, and never need an instance.
 */
public final class R$drawable {
  /**
   * An Android resource id packs three parts: the top byte is the package, the next byte is the
   * resource type, and the low 16 bits are the entry. Traced for this field, 0x7f080031 splits
   * into package 0x7f, type 0x08 and entry 0x0031, which is 49. Every field in this class has the
   * same upper half, 0x7f08, so only the low half tells them apart. None of them is 0, the value
   * Android uses to mean no resource.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080031;

  public static final int abc_action_bar_item_background_material = 0x7f080032;

  public static final int abc_btn_borderless_material = 0x7f080033;

  public static final int abc_btn_check_material = 0x7f080034;

  public static final int abc_btn_check_material_anim = 0x7f080035;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080036;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080037;

  public static final int abc_btn_colored_material = 0x7f080038;

  public static final int abc_btn_default_mtrl_shape = 0x7f080039;

  public static final int abc_btn_radio_material = 0x7f08003a;

  public static final int abc_btn_radio_material_anim = 0x7f08003b;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003c;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003d;

  /**
   * Because these fields are compile-time constants, they can serve as case labels in a switch
   * statement. If one of these numbers changes, each class that compiled against the old number
   * keeps the old one until that class is rebuilt.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003e;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003f;

  public static final int abc_cab_background_internal_bg = 0x7f080040;

  public static final int abc_cab_background_top_material = 0x7f080041;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080042;

  public static final int abc_control_background_material = 0x7f080043;

  public static final int abc_dialog_material_background = 0x7f080044;

  public static final int abc_edit_text_material = 0x7f080045;

  public static final int abc_ic_ab_back_material = 0x7f080046;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080047;

  public static final int abc_ic_clear_material = 0x7f080048;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080049;

  public static final int abc_ic_go_search_api_material = 0x7f08004a;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004b;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004c;

  public static final int abc_ic_menu_overflow_material = 0x7f08004d;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004e;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004f;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080050;

  public static final int abc_ic_search_api_material = 0x7f080051;

  public static final int abc_ic_voice_search_api_material = 0x7f080052;

  public static final int abc_item_background_holo_dark = 0x7f080053;

  public static final int abc_item_background_holo_light = 0x7f080054;

  public static final int abc_list_divider_material = 0x7f080055;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080056;

  public static final int abc_list_focused_holo = 0x7f080057;

  public static final int abc_list_longpressed_holo = 0x7f080058;

  public static final int abc_list_pressed_holo_dark = 0x7f080059;

  public static final int abc_list_pressed_holo_light = 0x7f08005a;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005b;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005c;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005d;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08005e;

  public static final int abc_list_selector_holo_dark = 0x7f08005f;

  /**
   * Throughout the listing the values rise as the names rise in alphabetical order. They are still
   * only labels for lookup, so code should compare them only for equality and never derive one
   * from another.
   */
  public static final int abc_list_selector_holo_light = 0x7f080060;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080061;

  public static final int abc_popup_background_mtrl_mult = 0x7f080062;

  public static final int abc_ratingbar_indicator_material = 0x7f080063;

  public static final int abc_ratingbar_material = 0x7f080064;

  public static final int abc_ratingbar_small_material = 0x7f080065;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080066;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080067;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080068;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080069;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006a;

  public static final int abc_seekbar_thumb_material = 0x7f08006b;

  public static final int abc_seekbar_tick_mark_material = 0x7f08006c;

  public static final int abc_seekbar_track_material = 0x7f08006d;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08006e;

  public static final int abc_spinner_textfield_background_material = 0x7f08006f;

  public static final int abc_star_black_48dp = 0x7f080070;

  public static final int abc_star_half_black_48dp = 0x7f080071;

  public static final int abc_switch_thumb_material = 0x7f080072;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080073;

  public static final int abc_tab_indicator_material = 0x7f080074;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080075;

  public static final int abc_text_cursor_material = 0x7f080076;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080077;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080078;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080079;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007a;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007b;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007c;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007d;

  public static final int abc_textfield_search_material = 0x7f08007e;

  /**
   * After this field the entry number goes from 0x007f to 0x0083 on the next line, a step of four
   * instead of one. Arithmetic on ids, such as adding an offset to reach a neighbouring drawable,
   * gives numbers that match none of the fields here.
   */
  public static final int abc_vector_test = 0x7f08007f;

  public static final int ad_bg_full_loading_dialog = 0x7f080083;

  public static final int ad_browser_progressbar = 0x7f080084;

  public static final int ad_mark = 0x7f080086;

  public static final int ad_native_banner_background = 0x7f080089;

  public static final int ad_native_bunner_btn_background = 0x7f08008a;

  public static final int ad_native_card_btn_background = 0x7f08008b;

  public static final int avd_hide_password = 0x7f08008f;

  public static final int avd_show_password = 0x7f080090;

  /**
   * Another uneven step: the previous field ends at entry 0x0090 and this one is 0x00c7, so the
   * gaps between ids are irregular throughout the class and carry no meaning for callers.
   */
  public static final int bg_exercise_info = 0x7f0800c7;

  public static final int bg_exercise_info_bottom_white = 0x7f0800cb;

  /**
   * Each animated and static checkbox or radio drawable in this run has its own id. Switching
   * between the states means passing a different constant, because no id can be worked out from
   * another.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080187;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080188;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080189;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08018a;

  public static final int btn_radio_off_mtrl = 0x7f08018e;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08018f;

  public static final int btn_radio_on_mtrl = 0x7f080190;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080191;

  /**
   * From here the ids count up by one per field without gaps until entry 0x01a9, the last field in
   * this run of names. Even so, code should not step through the run with a loop counter, since
   * the regular spacing holds only across this one run.
   */
  public static final int common_full_open_on_phone = 0x7f080197;

  public static final int common_google_signin_btn_icon_dark = 0x7f080198;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080199;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08019a;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08019b;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08019c;

  public static final int common_google_signin_btn_icon_light = 0x7f08019d;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08019e;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08019f;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801a0;

  public static final int common_google_signin_btn_text_dark = 0x7f0801a1;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0801a2;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0801a3;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801a4;

  public static final int common_google_signin_btn_text_disabled = 0x7f0801a5;

  public static final int common_google_signin_btn_text_light = 0x7f0801a6;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0801a7;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0801a8;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801a9;

  /**
   * The entry numbers jump again, from 0x01a9 to 0x01ae, so the consecutive run above does not
   * continue into this group.
   */
  public static final int design_fab_background = 0x7f0801ae;

  public static final int design_ic_visibility = 0x7f0801af;

  public static final int design_ic_visibility_off = 0x7f0801b0;

  public static final int design_password_eye = 0x7f0801b1;

  public static final int design_snackbar_background = 0x7f0801b2;

  public static final int googleg_disabled_color_18 = 0x7f0801fe;

  public static final int googleg_standard_color_18 = 0x7f0801ff;

  /**
   * Names in this group are used exactly as they stand, including their spelling. A lookup by name
   * through the resource system has to match the field name character for character, while code
   * that reads the field directly depends only on its number.
   */
  public static final int ic_add_time = 0x7f08022c;

  public static final int ic_exercise_info_close = 0x7f08025d;

  public static final int ic_help = 0x7f08027e;

  public static final int ic_minus_time = 0x7f08028e;

  public static final int ic_mtrl_chip_checked_black = 0x7f080293;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080294;

  public static final int ic_mtrl_chip_close_circle = 0x7f080295;

  /**
   * This field and the one two lines below pair a disabled and an enabled drawable under related
   * names. They are still separate ids with unrelated numbers: 0x7f080299 here and 0x7f0802a4 for
   * the one two lines down.
   */
  public static final int ic_next_disable_exercies_info = 0x7f080299;

  public static final int ic_next_exercise_info = 0x7f08029a;

  public static final int ic_pre_disable_exercies_info = 0x7f0802a4;

  public static final int ic_pre_exercise_info = 0x7f0802a5;

  public static final int ic_video_exercise_info = 0x7f0802ff;

  /**
   * The upper half stays 0x7f08 even for the highest entries, up to 0x0511 at the end of the
   * class, so every id fits in the 16-bit entry field with room to spare.
   */
  public static final int mtrl_tabs_default_indicator = 0x7f0803fe;

  public static final int navigation_empty_icon = 0x7f080400;

  public static final int notification_action_background = 0x7f080401;

  public static final int notification_bg = 0x7f080402;

  public static final int notification_bg_low = 0x7f080403;

  public static final int notification_bg_low_normal = 0x7f080404;

  public static final int notification_bg_low_pressed = 0x7f080405;

  public static final int notification_bg_normal = 0x7f080406;

  public static final int notification_bg_normal_pressed = 0x7f080407;

  public static final int notification_icon_background = 0x7f080408;

  /**
   * After entry 0x0408 the next field is 0x040a, which skips one number. This is another reason
   * ids here must be treated as opaque values.
   */
  public static final int notification_template_icon_bg = 0x7f08040a;

  public static final int notification_template_icon_low_bg = 0x7f08040b;

  public static final int notification_tile_bg = 0x7f08040c;

  public static final int notify_panel_notification_icon_bg = 0x7f08040d;

  /**
   * The step from 0x040d to 0x04c8 is the widest in the listing, yet the package and type bytes
   * are unchanged.
   */
  public static final int tooltip_frame_dark = 0x7f0804c8;

  public static final int tooltip_frame_light = 0x7f0804c9;

  /**
   * The last five fields run from 0x050d to 0x0511 without gaps. Like every other field here, each
   * is a separate constant, resolved where it is read and not through this class at run time.
   */
  public static final int wp_bg_watch_video_btn = 0x7f08050d;

  public static final int wp_ic_animation = 0x7f08050e;

  public static final int wp_ic_info_close = 0x7f08050f;

  public static final int wp_ic_watch_animation = 0x7f080510;

  public static final int wp_ic_watch_video = 0x7f080511;

  /**
   * The private constructor stops any code outside this class from creating an instance. Because
   * there are no instance members, nothing would be gained by one.
   */
  private R$drawable() {}
}
