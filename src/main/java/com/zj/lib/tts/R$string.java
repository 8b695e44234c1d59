/*
 * Holds one int constant per named string entry, so other code can refer to each string by a fixed
 * numeric identifier rather than by its text. The class has no state or behaviour beyond these
 * constants, and every field is public static final. Values rise in step with the alphabetical
 * order of the names but skip numbers, so an identifier can be stored or compared but never
 * derived from a neighbour by arithmetic.
 */
package com.zj.lib.tts;

/**
 * Final with a private constructor, so it serves only as a namespace for the constants below and
 * can be neither subclassed nor instantiated from outside.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, so javac copies the literal into every class that
     * reads it. Changing a number here has no effect on callers that are already compiled until
     * they are rebuilt too. The entries from here through the toolbar description run
     * consecutively, from 2131951622 up to 2131951648.
     */
    public static final int abc_action_bar_home_description = 2131951622;
    public static final int abc_action_bar_up_description = 2131951623;
    public static final int abc_action_menu_overflow_description = 2131951624;
    public static final int abc_action_mode_done = 2131951625;
    public static final int abc_activity_chooser_view_see_all = 2131951626;
    public static final int abc_activitychooserview_choose_application = 2131951627;
    public static final int abc_capital_off = 2131951628;
    public static final int abc_capital_on = 2131951629;
    public static final int abc_menu_alt_shortcut_label = 2131951630;
    public static final int abc_menu_ctrl_shortcut_label = 2131951631;
    public static final int abc_menu_delete_shortcut_label = 2131951632;
    public static final int abc_menu_enter_shortcut_label = 2131951633;
    public static final int abc_menu_function_shortcut_label = 2131951634;
    public static final int abc_menu_meta_shortcut_label = 2131951635;
    public static final int abc_menu_shift_shortcut_label = 2131951636;
    public static final int abc_menu_space_shortcut_label = 2131951637;
    public static final int abc_menu_sym_shortcut_label = 2131951638;
    public static final int abc_prepend_shortcut_label = 2131951639;
    public static final int abc_search_hint = 2131951640;
    public static final int abc_searchview_description_clear = 2131951641;
    public static final int abc_searchview_description_query = 2131951642;
    public static final int abc_searchview_description_search = 2131951643;
    public static final int abc_searchview_description_submit = 2131951644;
    public static final int abc_searchview_description_voice = 2131951645;
    public static final int abc_shareactionprovider_share_with = 2131951646;
    public static final int abc_shareactionprovider_share_with_application = 2131951647;
    public static final int abc_toolbar_collapse_description = 2131951648;
    /**
     * The sequence breaks here: after 2131951648 the next value is 2131951661, a step of 13 rather
     * than 1. Code must therefore never assume that two adjacent names hold adjacent numbers.
     */
    public static final int ad_later = 2131951661;
    public static final int ad_privacy_policy = 2131951662;
    public static final int ad_showing_ads = 2131951663;
    public static final int ad_tip = 2131951664;
    /**
     * There is another gap here: ad_tip is 2131951664 and this entry is 2131951675, eleven apart,
     * even though no name in this class lies between them.
     */
    public static final int ad_update = 2131951675;
    public static final int alpha_lan_country = 2131951681;
    public static final int app_name = 2131951689;
    public static final int appbar_scrolling_view_behavior = 2131951694;
    public static final int bottom_sheet_behavior = 2131951740;
    public static final int character_counter_content_description = 2131951782;
    public static final int character_counter_pattern = 2131951784;
    /**
     * These entries, through common_signin_button_text_long, form an unbroken run of eighteen
     * values, 2131951803 to 2131951820. Each holds an identifier for a string, not the string's
     * text.
     */
    public static final int common_google_play_services_enable_button = 2131951803;
    public static final int common_google_play_services_enable_text = 2131951804;
    public static final int common_google_play_services_enable_title = 2131951805;
    public static final int common_google_play_services_install_button = 2131951806;
    public static final int common_google_play_services_install_text = 2131951807;
    public static final int common_google_play_services_install_title = 2131951808;
    public static final int common_google_play_services_notification_channel_name = 2131951809;
    public static final int common_google_play_services_notification_ticker = 2131951810;
    public static final int common_google_play_services_unknown_issue = 2131951811;
    public static final int common_google_play_services_unsupported_text = 2131951812;
    public static final int common_google_play_services_update_button = 2131951813;
    public static final int common_google_play_services_update_text = 2131951814;
    public static final int common_google_play_services_update_title = 2131951815;
    public static final int common_google_play_services_updating_text = 2131951816;
    public static final int common_google_play_services_wear_update_text = 2131951817;
    public static final int common_open_on_phone = 2131951818;
    public static final int common_signin_button_text = 2131951819;
    public static final int common_signin_button_text_long = 2131951820;
    /**
     * The run ends here: this value is 2131951828, eight above the previous entry's 2131951820.
     */
    public static final int continue_installation_manually = 2131951828;
    public static final int detect_when_ready = 2131951865;
    public static final int dont_need_it = 2131951902;
    public static final int download_google_tts = 2131951908;
    public static final int download_language_data = 2131951909;
    public static final int download_voice_data = 2131951912;
    public static final int download_voice_data_x = 2131951913;
    public static final int engine_successfully_installed = 2131951923;
    public static final int everything_is_done = 2131951929;
    public static final int fab_transformation_scrim_behavior = 2131951955;
    public static final int fab_transformation_sheet_behavior = 2131951956;
    public static final int files_path_core_ad = 2131951996;
    public static final int finish_button = 2131951998;
    public static final int good_job = 2131952043;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952076;
    public static final int install = 2131952100;
    public static final int install_google_tts = 2131952101;
    /**
     * These two constants are identifiers of string entries like every other field, at 2131952122
     * and 2131952123. They are not numeric settings themselves.
     */
    public static final int key_sound_effect_volume = 2131952122;
    public static final int key_tts_voice_volume = 2131952123;
    public static final int mtrl_chip_close_icon_content_description = 2131952251;
    public static final int multi_language_default_text = 2131952301;
    public static final int not_found_engine = 2131952325;
    public static final int oops = 2131952354;
    public static final int password_toggle_content_description = 2131952360;
    public static final int path_password_eye = 2131952361;
    public static final int path_password_eye_mask_strike_through = 2131952362;
    public static final int path_password_eye_mask_visible = 2131952363;
    public static final int path_password_strike_through = 2131952364;
    public static final int recommend_google_tts = 2131952440;
    /**
     * The five roboto entries are consecutive, 2131952474 through 2131952478.
     */
    public static final int roboto_black = 2131952474;
    public static final int roboto_condensed = 2131952475;
    public static final int roboto_light = 2131952476;
    public static final int roboto_medium = 2131952477;
    public static final int roboto_regular = 2131952478;
    public static final int rp_next = 2131952513;
    public static final int search_menu_title = 2131952544;
    public static final int status_bar_notification_info_overflow = 2131952595;
    public static final int step_x = 2131952596;
    public static final int still_have_problems = 2131952597;
    public static final int success = 2131952605;
    public static final int tap_button_to_try = 2131952622;
    public static final int tts_test = 2131952722;
    /**
     * The sixteen ttslib entries form one unbroken run, 2131952725 through 2131952740. Inserting a
     * name into this block would shift later numbers, so callers compiled against the old values
     * would need rebuilding.
     */
    public static final int ttslib_OK = 2131952725;
    public static final int ttslib_cancel = 2131952726;
    public static final int ttslib_download = 2131952727;
    public static final int ttslib_download_audio_file = 2131952728;
    public static final int ttslib_download_tts = 2131952729;
    public static final int ttslib_initialize_tts = 2131952730;
    public static final int ttslib_loading = 2131952731;
    public static final int ttslib_no = 2131952732;
    public static final int ttslib_no_tts_engine = 2131952733;
    public static final int ttslib_select_tts = 2131952734;
    public static final int ttslib_setting = 2131952735;
    public static final int ttslib_test_result_tip = 2131952736;
    public static final int ttslib_tip = 2131952737;
    public static final int ttslib_tts_engine_list_title = 2131952738;
    public static final int ttslib_tts_not_hear_tip = 2131952739;
    public static final int ttslib_yes = 2131952740;
    /**
     * Values increase strictly from the first field to the last, so no two names share an
     * identifier.
     */
    public static final int waiting_for_completion = 2131952757;
    /**
     * This is the largest identifier in the class, at 2131952832.
     */
    public static final int your_current_language = 2131952832;

    /**
     * No code in this class calls the constructor, so its fields are reached only statically, as
     * R$string followed by a member name.
     */
    private R$string() {
    }
}
