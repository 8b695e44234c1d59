/*
 * Holds int constants that identify drawable resources, one public static final field per drawable
 * name, for code that loads or assigns images and backgrounds by ID. Callers read a field such as
 * faq_bg_item and pass its value to an Android API that accepts a drawable resource ID. Nothing
 * here is computed at runtime, and the class carries no state beyond these constants. Each field
 * is a compile-time constant, so javac copies its value into every class that reads it, and a
 * changed value only reaches those callers after they are recompiled.
 */
package com.cylalor.faqlib;

/**
 * Declared final, with a private constructor, so it serves only as a holder of constants: it
 * cannot be subclassed or instantiated. Every value is distinct, and the values rise strictly in
 * the order the fields are declared, which is also the alphabetical order of the names.
 */
public final class R$drawable {
   /**
    * Each value is an opaque ID meant to be compared or passed on, not calculated with. This first
    * field has the lowest value in the class, 2131230769.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;
   public static final int abc_action_bar_item_background_material = 2131230770;
   public static final int abc_btn_borderless_material = 2131230771;
   public static final int abc_btn_check_material = 2131230772;
   public static final int abc_btn_check_material_anim = 2131230773;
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
   /**
    * The value jumps from 2131230831 on the field above to 2131230834 here, so neighbouring
    * constants are not always one apart. Look a drawable up by its field, never by adding an
    * offset to a nearby ID.
    */
   public static final int abc_switch_thumb_material = 2131230834;
   public static final int abc_switch_track_mtrl_alpha = 2131230835;
   public static final int abc_tab_indicator_material = 2131230836;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230837;
   public static final int abc_text_cursor_material = 2131230838;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230842;
   public static final int abc_textfield_default_mtrl_alpha = 2131230843;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230844;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230845;
   public static final int abc_textfield_search_material = 2131230846;
   public static final int abc_vector_test = 2131230847;
   /**
    * A larger gap follows abc_vector_test (2131230847 to 2131230851), and the ad_ fields
    * themselves are not contiguous: ad_browser_progressbar is 2131230852 but ad_mark is
    * 2131230854.
    */
   public static final int ad_bg_full_loading_dialog = 2131230851;
   public static final int ad_browser_progressbar = 2131230852;
   public static final int ad_mark = 2131230854;
   public static final int ad_native_banner_background = 2131230857;
   public static final int ad_native_bunner_btn_background = 2131230858;
   public static final int ad_native_card_btn_background = 2131230859;
   /**
    * The two avd_ fields differ only in hide versus show, and their IDs are consecutive,
    * 2131230863 and 2131230864.
    */
   public static final int avd_hide_password = 2131230863;
   public static final int avd_show_password = 2131230864;
   /**
    * Values jump here from 2131230864 to 2131231111. Ordering still holds across the jump, but the
    * range between the two is not filled by fields of this class.
    */
   public static final int btn_checkbox_checked_mtrl = 2131231111;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231112;
   public static final int btn_checkbox_unchecked_mtrl = 2131231113;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231114;
   public static final int btn_radio_off_mtrl = 2131231118;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131231119;
   public static final int btn_radio_on_mtrl = 2131231120;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131231121;
   public static final int common_full_open_on_phone = 2131231127;
   /**
    * The common_google_signin_btn_ names form two parallel sets, icon and text. Each set has dark
    * and light forms with focused, normal and normal_background siblings, plus one disabled entry,
    * for nine fields per set. Every variant has its own ID, so picking a state or shade means
    * choosing the matching field.
    */
   public static final int common_google_signin_btn_icon_dark = 2131231128;
   public static final int common_google_signin_btn_icon_dark_focused = 2131231129;
   public static final int common_google_signin_btn_icon_dark_normal = 2131231130;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131231131;
   public static final int common_google_signin_btn_icon_disabled = 2131231132;
   public static final int common_google_signin_btn_icon_light = 2131231133;
   public static final int common_google_signin_btn_icon_light_focused = 2131231134;
   public static final int common_google_signin_btn_icon_light_normal = 2131231135;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131231136;
   public static final int common_google_signin_btn_text_dark = 2131231137;
   public static final int common_google_signin_btn_text_dark_focused = 2131231138;
   public static final int common_google_signin_btn_text_dark_normal = 2131231139;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131231140;
   public static final int common_google_signin_btn_text_disabled = 2131231141;
   public static final int common_google_signin_btn_text_light = 2131231142;
   public static final int common_google_signin_btn_text_light_focused = 2131231143;
   public static final int common_google_signin_btn_text_light_normal = 2131231144;
   public static final int common_google_signin_btn_text_light_normal_background = 2131231145;
   public static final int design_fab_background = 2131231150;
   public static final int design_ic_visibility = 2131231151;
   public static final int design_ic_visibility_off = 2131231152;
   public static final int design_password_eye = 2131231153;
   public static final int design_snackbar_background = 2131231154;
   /**
    * Several faq_ names come as a base and _dark pair, such as faq_bg_item and faq_bg_item_dark,
    * or faq_bg_tab_item_select and faq_bg_tab_item_select_dark. The two members of a pair are
    * consecutive here (2131231187 and 2131231188) but remain distinct IDs, so code that switches
    * between them must reference both fields.
    */
   public static final int faq_bg_default_white = 2131231184;
   public static final int faq_bg_feedback_view = 2131231185;
   public static final int faq_bg_feedback_view_dark = 2131231186;
   public static final int faq_bg_item = 2131231187;
   public static final int faq_bg_item_dark = 2131231188;
   public static final int faq_bg_page_white = 2131231189;
   public static final int faq_bg_tab_item = 2131231190;
   public static final int faq_bg_tab_item_dark = 2131231191;
   public static final int faq_bg_tab_item_select = 2131231192;
   public static final int faq_bg_tab_item_select_dark = 2131231193;
   /**
    * faq_btn_back_dark has no unsuffixed partner among these fields, unlike the paired faq_bg_
    * entries above it.
    */
   public static final int faq_btn_back_dark = 2131231194;
   public static final int faq_ic_arrowdown = 2131231195;
   public static final int googleg_disabled_color_18 = 2131231230;
   public static final int googleg_standard_color_18 = 2131231231;
   /**
    * The ic_call_ names pair each base drawable with a _low variant (answer, answer_video,
    * decline), and each pair's IDs sit next to each other, for example 2131231286 and 2131231287.
    */
   public static final int ic_call_answer = 2131231286;
   public static final int ic_call_answer_low = 2131231287;
   public static final int ic_call_answer_video = 2131231288;
   public static final int ic_call_answer_video_low = 2131231289;
   public static final int ic_call_decline = 2131231290;
   public static final int ic_call_decline_low = 2131231291;
   /**
    * The three ic_mtrl_chip_ fields run consecutively, from 2131231379 to 2131231381, after a gap
    * of 88 from ic_call_decline_low.
    */
   public static final int ic_mtrl_chip_checked_black = 2131231379;
   public static final int ic_mtrl_chip_checked_circle = 2131231380;
   public static final int ic_mtrl_chip_close_circle = 2131231381;
   public static final int mtrl_tabs_default_indicator = 2131231742;
   public static final int navigation_empty_icon = 2131231744;
   /**
    * The notification_ fields run without gaps from 2131231745 to 2131231756, and
    * notify_panel_notification_icon_bg continues the run at 2131231757. Alphabetical order still
    * matches numeric order, because "notification" sorts before "notify".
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
    * tooltip_frame_dark and tooltip_frame_light carry the two highest values in the class,
    * 2131231944 and 2131231945.
    */
   public static final int tooltip_frame_dark = 2131231944;
   public static final int tooltip_frame_light = 2131231945;

   /**
    * The constructor is private and empty, so no instance can be created and all access goes
    * through the static fields. For example, R$drawable.faq_ic_arrowdown yields 2131231195.
    */
   private R$drawable() {
   }
}
