/*
 * Maps each named drawable resource to a fixed int identifier, in public static final fields that
 * callers read without an instance and that nothing here modifies. Values ascend in declaration
 * order through the whole class, but in runs separated by gaps of up to 247, so an id must be read
 * from its field and not computed from a neighbour. Each initializer is a compile-time constant,
 * so a reading class embeds the number and keeps it until that class is rebuilt. The private
 * constructor keeps the class from being instantiated.
 */
package com.zaldadex.alpha.feedbacklib;

public final class R$drawable {
  /**
   * From here to abc_vector_test, 79 values run without a gap: 2131230847 - 2131230769 + 1 = 79.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;

  public static final int abc_action_bar_item_background_material = 2131230770;

  public static final int abc_btn_borderless_material = 2131230771;

  public static final int abc_btn_check_material = 2131230772;

  public static final int abc_btn_check_material_anim = 2131230773;

  /**
   * The digits at the end of names such as _000 and _015 belong to the name only; these two fields
   * hold the consecutive values 2131230774 and 2131230775, not values derived from the digits.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230774;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230775;

  public static final int abc_btn_colored_material = 2131230776;

  public static final int abc_btn_default_mtrl_shape = 2131230777;

  public static final int abc_btn_radio_material = 2131230778;

  public static final int abc_btn_radio_material_anim = 2131230779;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230780;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230781;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230782;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230783;

  public static final int abc_cab_background_internal_bg = 2131230784;

  public static final int abc_cab_background_top_material = 2131230785;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230786;

  public static final int abc_control_background_material = 2131230787;

  public static final int abc_dialog_material_background = 2131230788;

  public static final int abc_edit_text_material = 2131230789;

  public static final int abc_ic_ab_back_material = 2131230790;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230791;

  public static final int abc_ic_clear_material = 2131230792;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230793;

  public static final int abc_ic_go_search_api_material = 2131230794;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230795;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230796;

  public static final int abc_ic_menu_overflow_material = 2131230797;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230798;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230799;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230800;

  public static final int abc_ic_search_api_material = 2131230801;

  public static final int abc_ic_voice_search_api_material = 2131230802;

  public static final int abc_item_background_holo_dark = 2131230803;

  public static final int abc_item_background_holo_light = 2131230804;

  public static final int abc_list_divider_material = 2131230805;

  public static final int abc_list_divider_mtrl_alpha = 2131230806;

  public static final int abc_list_focused_holo = 2131230807;

  public static final int abc_list_longpressed_holo = 2131230808;

  public static final int abc_list_pressed_holo_dark = 2131230809;

  public static final int abc_list_pressed_holo_light = 2131230810;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230811;

  public static final int abc_list_selector_background_transition_holo_light = 2131230812;

  public static final int abc_list_selector_disabled_holo_dark = 2131230813;

  public static final int abc_list_selector_disabled_holo_light = 2131230814;

  public static final int abc_list_selector_holo_dark = 2131230815;

  public static final int abc_list_selector_holo_light = 2131230816;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230817;

  public static final int abc_popup_background_mtrl_mult = 2131230818;

  public static final int abc_ratingbar_indicator_material = 2131230819;

  public static final int abc_ratingbar_material = 2131230820;

  public static final int abc_ratingbar_small_material = 2131230821;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230822;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230823;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230824;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230825;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230826;

  public static final int abc_seekbar_thumb_material = 2131230827;

  public static final int abc_seekbar_tick_mark_material = 2131230828;

  public static final int abc_seekbar_track_material = 2131230829;

  public static final int abc_spinner_mtrl_am_alpha = 2131230830;

  public static final int abc_spinner_textfield_background_material = 2131230831;

  public static final int abc_star_black_48dp = 2131230832;

  public static final int abc_star_half_black_48dp = 2131230833;

  public static final int abc_switch_thumb_material = 2131230834;

  public static final int abc_switch_track_mtrl_alpha = 2131230835;

  public static final int abc_tab_indicator_material = 2131230836;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230837;

  public static final int abc_text_cursor_material = 2131230838;

  public static final int abc_text_select_handle_left_mtrl = 2131230839;

  public static final int abc_text_select_handle_middle_mtrl = 2131230840;

  public static final int abc_text_select_handle_right_mtrl = 2131230841;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230842;

  public static final int abc_textfield_default_mtrl_alpha = 2131230843;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;

  public static final int abc_textfield_search_material = 2131230846;

  public static final int abc_vector_test = 2131230847;

  /**
   * After 2131230847 the next value is 2131230863, so the 15 values between them have no field in
   * this class.
   */
  public static final int avd_hide_password = 2131230863;

  public static final int avd_show_password = 2131230864;

  /**
   * The gap before this field is 2131231111 - 2131230864 = 247, the largest in the class; a dense
   * array indexed by these ids would leave most slots empty.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231111;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231112;

  public static final int btn_checkbox_unchecked_mtrl = 2131231113;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231114;

  /**
   * Radio entries start at 2131231118, four above the last checkbox value 2131231114, leaving
   * three values with no field here.
   */
  public static final int btn_radio_off_mtrl = 2131231118;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231119;

  public static final int btn_radio_on_mtrl = 2131231120;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231121;

  /**
   * These five entries run from 2131231150 to 2131231154 without a gap, 29 above the last radio
   * value 2131231121.
   */
  public static final int design_fab_background = 2131231150;

  public static final int design_ic_visibility = 2131231151;

  public static final int design_ic_visibility_off = 2131231152;

  public static final int design_password_eye = 2131231153;

  public static final int design_snackbar_background = 2131231154;

  /**
   * The fb_ entries form one unbroken run of 18 values, 2131231198 through 2131231215: 2131231215
   * - 2131231198 + 1 = 18.
   */
  public static final int fb_bg_button = 2131231198;

  public static final int fb_bg_dailog_button = 2131231199;

  public static final int fb_bg_dialog_feedback_success = 2131231200;

  public static final int fb_bg_light_grey = 2131231201;

  public static final int fb_bg_noclick_button = 2131231202;

  public static final int fb_bg_reason_selected = 2131231203;

  public static final int fb_bg_reason_unselected = 2131231204;

  public static final int fb_bg_select_dialog = 2131231205;

  public static final int fb_ic_feedback = 2131231206;

  public static final int fb_ic_feedback_adderror = 2131231207;

  public static final int fb_ic_feedback_addpic = 2131231208;

  /**
   * A _dark field does not always sit one above its plain counterpart: fb_ic_feedback_addpic_dark
   * is 2131231208 + 1, but fb_ic_feedback_dark is 2131231210 while fb_ic_feedback is 2131231206.
   */
  public static final int fb_ic_feedback_addpic_dark = 2131231209;

  public static final int fb_ic_feedback_dark = 2131231210;

  public static final int fb_ic_feedback_del = 2131231211;

  public static final int fb_ic_feedbackok = 2131231212;

  public static final int fb_ic_feedbackok_dark = 2131231213;

  public static final int fb_ic_icon_nav_back_gray = 2131231214;

  public static final int fb_textcursor = 2131231215;

  /**
   * This value, 2131231277, is 62 above the last fb_ entry 2131231215.
   */
  public static final int ic_arrow_back_black_24 = 2131231277;

  /**
   * Six call icons follow with consecutive values, 2131231286 through 2131231291.
   */
  public static final int ic_call_answer = 2131231286;

  public static final int ic_call_answer_low = 2131231287;

  public static final int ic_call_answer_video = 2131231288;

  public static final int ic_call_answer_video_low = 2131231289;

  public static final int ic_call_decline = 2131231290;

  public static final int ic_call_decline_low = 2131231291;

  /**
   * 2131231295 skips three values after 2131231291, and the next field, 2131231296, follows it
   * directly.
   */
  public static final int ic_clear_black_24 = 2131231295;

  public static final int ic_clock_black_24dp = 2131231296;

  /**
   * The jump from 2131231296 to 2131231366 leaves 69 values without a field here.
   */
  public static final int ic_keyboard_black_24dp = 2131231366;

  public static final int ic_m3_chip_check = 2131231371;

  public static final int ic_m3_chip_checked_circle = 2131231372;

  public static final int ic_m3_chip_close = 2131231373;

  /**
   * These four entries run from 2131231378 to 2131231381, skipping four values after 2131231373.
   */
  public static final int ic_mtrl_checked_circle = 2131231378;

  public static final int ic_mtrl_chip_checked_black = 2131231379;

  public static final int ic_mtrl_chip_checked_circle = 2131231380;

  public static final int ic_mtrl_chip_close_circle = 2131231381;

  /**
   * 2131231457 is 76 above 2131231381, and the next field, 2131231613, is 156 above this one.
   */
  public static final int ic_search_black_24 = 2131231457;

  public static final int indeterminate_static = 2131231613;

  /**
   * Eleven m3_ entries run without a gap from 2131231666 to 2131231676.
   */
  public static final int m3_avd_hide_password = 2131231666;

  public static final int m3_avd_show_password = 2131231667;

  public static final int m3_bottom_sheet_drag_handle = 2131231668;

  public static final int m3_password_eye = 2131231669;

  public static final int m3_popupmenu_background_overlay = 2131231670;

  public static final int m3_radiobutton_ripple = 2131231671;

  public static final int m3_selection_control_ripple = 2131231672;

  public static final int m3_tabs_background = 2131231673;

  public static final int m3_tabs_line_indicator = 2131231674;

  public static final int m3_tabs_rounded_line_indicator = 2131231675;

  public static final int m3_tabs_transparent_background = 2131231676;

  /**
   * Ten material_ entries follow without a gap, 2131231682 through 2131231691, six above the last
   * m3_ value.
   */
  public static final int material_cursor_drawable = 2131231682;

  public static final int material_ic_calendar_black_24dp = 2131231683;

  public static final int material_ic_clear_black_24dp = 2131231684;

  public static final int material_ic_edit_black_24dp = 2131231685;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231686;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231687;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231688;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231689;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231690;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231691;

  /**
   * The mtrl_ entries form an unbroken run of 37 values, 2131231706 through 2131231742: 2131231742
   * - 2131231706 + 1 = 37.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231706;

  public static final int mtrl_checkbox_button = 2131231707;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131231708;

  public static final int mtrl_checkbox_button_icon = 2131231709;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231710;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231711;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231712;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231713;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231714;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231715;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131231716;

  public static final int mtrl_dialog_background = 2131231717;

  public static final int mtrl_dropdown_arrow = 2131231718;

  public static final int mtrl_ic_arrow_drop_down = 2131231719;

  public static final int mtrl_ic_arrow_drop_up = 2131231720;

  public static final int mtrl_ic_cancel = 2131231721;

  public static final int mtrl_ic_check_mark = 2131231722;

  public static final int mtrl_ic_checkbox_checked = 2131231723;

  public static final int mtrl_ic_checkbox_unchecked = 2131231724;

  public static final int mtrl_ic_error = 2131231725;

  public static final int mtrl_ic_indeterminate = 2131231726;

  public static final int mtrl_navigation_bar_item_background = 2131231727;

  public static final int mtrl_popupmenu_background = 2131231728;

  public static final int mtrl_popupmenu_background_overlay = 2131231729;

  public static final int mtrl_switch_thumb = 2131231730;

  public static final int mtrl_switch_thumb_checked = 2131231731;

  public static final int mtrl_switch_thumb_checked_pressed = 2131231732;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131231733;

  public static final int mtrl_switch_thumb_pressed = 2131231734;

  public static final int mtrl_switch_thumb_pressed_checked = 2131231735;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231736;

  public static final int mtrl_switch_thumb_unchecked = 2131231737;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131231738;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231739;

  public static final int mtrl_switch_track = 2131231740;

  public static final int mtrl_switch_track_decoration = 2131231741;

  public static final int mtrl_tabs_default_indicator = 2131231742;

  /**
   * 2131231743 is skipped before this field, which starts a run through the notification entries.
   */
  public static final int navigation_empty_icon = 2131231744;

  /**
   * Thirteen notification entries run without a gap from 2131231745 to 2131231757.
   */
  public static final int notification_action_background = 2131231745;

  public static final int notification_bg = 2131231746;

  public static final int notification_bg_low = 2131231747;

  public static final int notification_bg_low_normal = 2131231748;

  public static final int notification_bg_low_pressed = 2131231749;

  public static final int notification_bg_normal = 2131231750;

  public static final int notification_bg_normal_pressed = 2131231751;

  public static final int notification_icon_background = 2131231752;

  public static final int notification_oversize_large_icon_bg = 2131231753;

  public static final int notification_template_icon_bg = 2131231754;

  public static final int notification_template_icon_low_bg = 2131231755;

  public static final int notification_tile_bg = 2131231756;

  public static final int notify_panel_notification_icon_bg = 2131231757;

  /**
   * 2131231943 is 186 above 2131231757; the last three fields run on from it to 2131231945.
   */
  public static final int test_level_drawable = 2131231943;

  public static final int tooltip_frame_dark = 2131231944;

  public static final int tooltip_frame_light = 2131231945;

  /**
   * Private, so other classes cannot create an instance; fields are read statically.
   */
  private R$drawable() {
  }
}
