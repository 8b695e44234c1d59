/*
 * Holds integer ids for named strings as public static final int fields of a final class with a
 * private constructor, so callers reach them only as R$string.name. Most fields are given inline
 * literal values, which makes them constant variables that the Java compiler copies into every
 * class that refers to them. The thirteen recipe fields near the end are blank finals filled in by
 * the static initializer, so references to them read the field at run time instead. Across both
 * groups the ids rise in the same ASCII order as the field names, and no two fields share a value.
 */
package com.zj.lib.recipes;

/**
 * Nothing here has instance state: every member is static. The class is final and has a private
 * constructor, so it cannot be subclassed or instantiated from outside, and it is used only
 * through its name.
 */
public final class R$string {
    /**
     * EXIT comes first because uppercase letters sort before lowercase ones in ASCII, and its
     * value, 2131951616, is the smallest in the class. It is a different field from exit further
     * down (2131951933) because Java names are case-sensitive, and since both are plain ints the
     * compiler will not catch a mix-up between them.
     */
    public static final int EXIT = 2131951616;
    /**
     * The ids are not contiguous. EXIT is 2131951616 and this field is 2131951622, a gap of six,
     * so code must name each field rather than derive one id by adding an offset to another.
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
     * Changing one of these inline literals updates only this class. Classes compiled earlier
     * against it keep the old copied value until they are recompiled themselves, because uses of
     * constant variables are inlined.
     */
    public static final int action_cancel = 2131951653;
    public static final int action_ok = 2131951655;
    public static final int ad_later = 2131951661;
    public static final int ad_privacy_policy = 2131951662;
    public static final int ad_showing_ads = 2131951663;
    public static final int ad_tip = 2131951664;
    public static final int ad_update = 2131951675;
    public static final int alpha_lan_country = 2131951681;
    public static final int androidx_startup = 2131951684;
    /**
     * Every field is an int, whatever it names. The compiler accepts an id from this class
     * wherever an id from R$xml or any other int is expected, so only the field name shows which
     * kind of value a caller holds.
     */
    public static final int app_name = 2131951689;
    public static final int appbar_scrolling_view_behavior = 2131951694;
    public static final int bottom_sheet_behavior = 2131951740;
    public static final int bottomsheet_action_collapse = 2131951741;
    public static final int bottomsheet_action_expand = 2131951742;
    public static final int bottomsheet_action_expand_halfway = 2131951743;
    public static final int bottomsheet_drag_handle_clicked = 2131951744;
    public static final int bottomsheet_drag_handle_content_description = 2131951745;
    public static final int brvah_app_name = 2131951748;
    public static final int brvah_load_end = 2131951749;
    public static final int brvah_load_failed = 2131951750;
    public static final int brvah_loading = 2131951751;
    public static final int call_notification_answer_action = 2131951760;
    public static final int call_notification_answer_video_action = 2131951761;
    public static final int call_notification_decline_action = 2131951762;
    public static final int call_notification_hang_up_action = 2131951763;
    public static final int call_notification_incoming_text = 2131951764;
    public static final int call_notification_ongoing_text = 2131951765;
    public static final int call_notification_screening_text = 2131951766;
    public static final int character_counter_content_description = 2131951782;
    public static final int character_counter_overflowed_content_description = 2131951783;
    public static final int character_counter_pattern = 2131951784;
    public static final int clear_text_end_icon_content_description = 2131951797;
    /**
     * The fifteen ids from here through common_google_play_services_wear_update_text run without a
     * gap, from 2131951803 to 2131951817, in the same order as their names.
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
    public static final int continue_installation_manually = 2131951828;
    public static final int copy_toast_msg = 2131951830;
    public static final int detect_when_ready = 2131951865;
    public static final int dont_need_it = 2131951902;
    public static final int download = 2131951905;
    public static final int download_google_tts = 2131951908;
    public static final int download_language_data = 2131951909;
    public static final int download_voice_data = 2131951912;
    public static final int download_voice_data_x = 2131951913;
    public static final int each_side = 2131951917;
    public static final int enable_status_bar_light_mode = 2131951922;
    public static final int engine_successfully_installed = 2131951923;
    public static final int error_a11y_label = 2131951927;
    public static final int error_icon_content_description = 2131951928;
    public static final int everything_is_done = 2131951929;
    public static final int exercise = 2131951931;
    /**
     * exit is 2131951933 and sits between exercise (2131951931) and exo_download_completed
     * (2131951934). This is where ASCII order places it among the lowercase names, far from EXIT
     * at the top.
     */
    public static final int exit = 2131951933;
    public static final int exo_download_completed = 2131951934;
    public static final int exo_download_description = 2131951935;
    public static final int exo_download_downloading = 2131951936;
    public static final int exo_download_failed = 2131951937;
    public static final int exo_download_notification_channel_name = 2131951938;
    public static final int exo_download_paused = 2131951939;
    public static final int exo_download_paused_for_network = 2131951940;
    public static final int exo_download_paused_for_wifi = 2131951941;
    public static final int exo_download_removing = 2131951942;
    /**
     * The ten explore_ ids run consecutively from 2131951943 to 2131951952. The next field,
     * exposed_dropdown_menu_content_description, follows at 2131951953 because "expl" sorts before
     * "expo".
     */
    public static final int explore_addnew = 2131951943;
    public static final int explore_cancel = 2131951944;
    public static final int explore_exercise = 2131951945;
    public static final int explore_more = 2131951946;
    public static final int explore_mytraining = 2131951947;
    public static final int explore_no_search_result = 2131951948;
    public static final int explore_search_workouts = 2131951949;
    public static final int explore_tag_hot = 2131951950;
    public static final int explore_tag_new = 2131951951;
    public static final int explore_tipstoday = 2131951952;
    public static final int exposed_dropdown_menu_content_description = 2131951953;
    public static final int fab_transformation_scrim_behavior = 2131951955;
    public static final int fab_transformation_sheet_behavior = 2131951956;
    public static final int fallback_menu_item_copy_link = 2131951962;
    public static final int fallback_menu_item_open_in_browser = 2131951963;
    public static final int fallback_menu_item_share_link = 2131951964;
    public static final int faq_common_questions = 2131951966;
    public static final int faq_send_feedback = 2131951967;
    public static final int files_path_core_ad = 2131951996;
    public static final int finish_button = 2131951998;
    public static final int get_app = 2131952035;
    public static final int good_job = 2131952043;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952076;
    public static final int icon_content_description = 2131952096;
    public static final int install = 2131952100;
    public static final int install_google_tts = 2131952101;
    public static final int item_view_role_description = 2131952112;
    /**
     * The key_ ids skip a value: key_ad_id is 2131952117 and key_ga_id is 2131952119. So
     * 2131952118 belongs to no field in this class, and a lookup of that number here would find
     * nothing.
     */
    public static final int key_ad_id = 2131952117;
    public static final int key_ga_id = 2131952119;
    public static final int key_purchase_data = 2131952120;
    public static final int key_sku_data = 2131952121;
    public static final int key_sound_effect_volume = 2131952122;
    public static final int key_tts_voice_volume = 2131952123;
    /**
     * Names that share a prefix are not guaranteed a shared block of numbers. The m3_ ids start at
     * 2131952161, while the last key_ id before them is 2131952123.
     */
    public static final int m3_exceed_max_badge_text_suffix = 2131952161;
    public static final int m3_ref_typeface_brand_medium = 2131952162;
    public static final int m3_ref_typeface_brand_regular = 2131952163;
    public static final int m3_ref_typeface_plain_medium = 2131952164;
    public static final int m3_ref_typeface_plain_regular = 2131952165;
    public static final int m3_sys_motion_easing_emphasized = 2131952166;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952167;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952168;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952169;
    public static final int m3_sys_motion_easing_legacy = 2131952170;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952171;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952172;
    public static final int m3_sys_motion_easing_linear = 2131952173;
    public static final int m3_sys_motion_easing_standard = 2131952174;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952175;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952176;
    public static final int material_clock_display_divider = 2131952182;
    public static final int material_clock_toggle_content_description = 2131952183;
    public static final int material_hour_24h_suffix = 2131952184;
    public static final int material_hour_selection = 2131952185;
    public static final int material_hour_suffix = 2131952186;
    public static final int material_minute_selection = 2131952187;
    public static final int material_minute_suffix = 2131952188;
    public static final int material_motion_easing_accelerated = 2131952189;
    public static final int material_motion_easing_decelerated = 2131952190;
    public static final int material_motion_easing_emphasized = 2131952191;
    public static final int material_motion_easing_linear = 2131952192;
    public static final int material_motion_easing_standard = 2131952193;
    public static final int material_slider_range_end = 2131952194;
    public static final int material_slider_range_start = 2131952195;
    public static final int material_slider_value = 2131952196;
    public static final int material_timepicker_am = 2131952197;
    public static final int material_timepicker_clock_mode_description = 2131952198;
    public static final int material_timepicker_hour = 2131952199;
    public static final int material_timepicker_minute = 2131952200;
    public static final int material_timepicker_pm = 2131952201;
    public static final int material_timepicker_select_time = 2131952202;
    public static final int material_timepicker_text_input_mode_description = 2131952203;
    /**
     * mtrl_badge_numberless_content_description (2131952239) follows
     * material_timepicker_text_input_mode_description (2131952203) with a gap of thirty-six.
     * Nothing in this class ties any field's value to its position in the list.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952239;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131952240;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952241;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952242;
    public static final int mtrl_checkbox_button_icon_path_name = 2131952243;
    public static final int mtrl_checkbox_button_path_checked = 2131952244;
    public static final int mtrl_checkbox_button_path_group_name = 2131952245;
    public static final int mtrl_checkbox_button_path_name = 2131952246;
    public static final int mtrl_checkbox_button_path_unchecked = 2131952247;
    public static final int mtrl_checkbox_state_description_checked = 2131952248;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131952249;
    public static final int mtrl_checkbox_state_description_unchecked = 2131952250;
    public static final int mtrl_chip_close_icon_content_description = 2131952251;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952252;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952253;
    public static final int mtrl_picker_a11y_next_month = 2131952254;
    public static final int mtrl_picker_a11y_prev_month = 2131952255;
    public static final int mtrl_picker_announce_current_range_selection = 2131952256;
    public static final int mtrl_picker_announce_current_selection = 2131952257;
    public static final int mtrl_picker_announce_current_selection_none = 2131952258;
    public static final int mtrl_picker_cancel = 2131952259;
    public static final int mtrl_picker_confirm = 2131952260;
    public static final int mtrl_picker_date_header_selected = 2131952261;
    public static final int mtrl_picker_date_header_title = 2131952262;
    public static final int mtrl_picker_date_header_unselected = 2131952263;
    public static final int mtrl_picker_day_of_week_column_header = 2131952264;
    public static final int mtrl_picker_end_date_description = 2131952265;
    public static final int mtrl_picker_invalid_format = 2131952266;
    public static final int mtrl_picker_invalid_format_example = 2131952267;
    public static final int mtrl_picker_invalid_format_use = 2131952268;
    public static final int mtrl_picker_invalid_range = 2131952269;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131952270;
    public static final int mtrl_picker_navigate_to_year_description = 2131952271;
    public static final int mtrl_picker_out_of_range = 2131952272;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952273;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952274;
    public static final int mtrl_picker_range_header_selected = 2131952275;
    public static final int mtrl_picker_range_header_title = 2131952276;
    public static final int mtrl_picker_range_header_unselected = 2131952277;
    public static final int mtrl_picker_save = 2131952278;
    public static final int mtrl_picker_start_date_description = 2131952279;
    public static final int mtrl_picker_text_input_date_hint = 2131952280;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952281;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952282;
    public static final int mtrl_picker_text_input_day_abbr = 2131952283;
    public static final int mtrl_picker_text_input_month_abbr = 2131952284;
    public static final int mtrl_picker_text_input_year_abbr = 2131952285;
    public static final int mtrl_picker_today_description = 2131952286;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952287;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952288;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952289;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952290;
    /**
     * In ASCII the underscore (95) sorts before every lowercase letter. That is why mtrl_switch_
     * names follow mtrl_picker_ ones and why, for example, search_menu_title (2131952544) comes
     * before searchbar_scrolling_view_behavior (2131952546).
     */
    public static final int mtrl_switch_thumb_group_name = 2131952291;
    public static final int mtrl_switch_thumb_path_checked = 2131952292;
    public static final int mtrl_switch_thumb_path_morphing = 2131952293;
    public static final int mtrl_switch_thumb_path_name = 2131952294;
    public static final int mtrl_switch_thumb_path_pressed = 2131952295;
    public static final int mtrl_switch_thumb_path_unchecked = 2131952296;
    public static final int mtrl_switch_track_decoration_path = 2131952297;
    public static final int mtrl_switch_track_path = 2131952298;
    public static final int mtrl_timepicker_cancel = 2131952299;
    public static final int mtrl_timepicker_confirm = 2131952300;
    public static final int multi_language_default_text = 2131952301;
    public static final int native_body = 2131952306;
    public static final int native_headline = 2131952307;
    public static final int native_media_view = 2131952308;
    public static final int not_found_engine = 2131952325;
    public static final int notifications_permission_confirm = 2131952336;
    public static final int notifications_permission_decline = 2131952337;
    public static final int notifications_permission_title = 2131952338;
    public static final int offline_dialog_image_description = 2131952342;
    public static final int offline_dialog_text = 2131952343;
    public static final int offline_notification_title = 2131952344;
    public static final int offline_notification_title_with_advertiser = 2131952345;
    public static final int offline_opt_in_confirm = 2131952346;
    public static final int offline_opt_in_decline = 2131952347;
    public static final int offline_opt_in_message = 2131952348;
    public static final int offline_opt_in_title = 2131952349;
    public static final int oops = 2131952354;
    public static final int package_name = 2131952359;
    public static final int password_toggle_content_description = 2131952360;
    public static final int path_password_eye = 2131952361;
    public static final int path_password_eye_mask_strike_through = 2131952362;
    public static final int path_password_eye_mask_visible = 2131952363;
    public static final int path_password_strike_through = 2131952364;
    public static final int player_gender = 2131952379;
    /**
     * recipes_cancel keeps an inline literal, 2131952419, and falls between recipes_breakfast
     * (2131952418) and recipes_dayx (2131952420), both of which the static block assigns. Reading
     * the two groups together gives the full name-ordered run of recipe ids.
     */
    public static final int recipes_cancel = 2131952419;
    public static final int recipes_diet_type = 2131952424;
    public static final int recipes_done = 2131952426;
    public static final int recipes_finished = 2131952427;
    public static final int recipes_for_reference = 2131952428;
    /**
     * Between recipes_for_reference (2131952428) and this field (2131952430) the value 2131952429
     * is used by no field in this class.
     */
    public static final int recipes_head_title = 2131952430;
    public static final int recipes_standard_diet = 2131952436;
    public static final int recipes_vegetarian_diet = 2131952439;
    public static final int recommend_google_tts = 2131952440;
    public static final int recommended_for_you = 2131952441;
    public static final int reinstall_tip = 2131952444;
    public static final int replace = 2131952455;
    public static final int reset = 2131952461;
    public static final int roboto_black = 2131952474;
    public static final int roboto_condensed = 2131952475;
    public static final int roboto_light = 2131952476;
    public static final int roboto_medium = 2131952477;
    public static final int roboto_regular = 2131952478;
    public static final int rp_next = 2131952513;
    /**
     * The seven s ids run consecutively from 2131952529 to 2131952535, so s1 + 6 equals s7 as
     * written. That holds only as long as these literals stay exactly as they are.
     */
    public static final int s1 = 2131952529;
    public static final int s2 = 2131952530;
    public static final int s3 = 2131952531;
    public static final int s4 = 2131952532;
    public static final int s5 = 2131952533;
    public static final int s6 = 2131952534;
    public static final int s7 = 2131952535;
    public static final int save = 2131952537;
    public static final int search_menu_title = 2131952544;
    public static final int searchbar_scrolling_view_behavior = 2131952546;
    public static final int searchview_clear_text_content_description = 2131952547;
    public static final int searchview_navigation_content_description = 2131952548;
    public static final int side_sheet_accessibility_pane_title = 2131952575;
    public static final int side_sheet_behavior = 2131952576;
    public static final int status_bar_notification_info_overflow = 2131952595;
    public static final int step_x = 2131952596;
    public static final int still_have_problems = 2131952597;
    public static final int success = 2131952605;
    public static final int tap_again_to_exit = 2131952621;
    public static final int tap_button_to_try = 2131952622;
    public static final int tracer_mapping_uuid = 2131952713;
    public static final int tts_test = 2131952722;
    /**
     * ttslib_OK comes before ttslib_cancel because uppercase O (79) sorts before lowercase c (99).
     * Its value, 2131952725, is lower to match.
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
    public static final int waiting_for_completion = 2131952757;
    public static final int watermark_label_prefix = 2131952761;
    public static final int wp_animation = 2131952802;
    public static final int wp_video = 2131952803;
    /**
     * This is the largest inline value, 2131952832. Every int in the class is positive and well
     * below Integer.MAX_VALUE (2147483647), so no value overflows.
     */
    public static final int your_current_language = 2131952832;
    /**
     * Declared without a value. Java's definite-assignment rules require the static block below to
     * assign each of these exactly once, and the class fails to compile if one is missed or
     * assigned twice. Because they are not constant variables, none of them can serve as a case
     * label in a switch statement.
     */
    public static final int recipes_dayx2;
    public static final int recipes_lunch;
    public static final int recipes_shopping_list;
    public static final int recipes_snack;
    public static final int recipes_standard;
    public static final int recipes_standard_desc;
    public static final int recipes_vegetarian;
    public static final int recipes_vegetarian_desc;
    public static final int recipes_breakfast;
    public static final int recipes_dayx;
    public static final int recipes_dayx1;
    public static final int recipes_diet_plan;
    public static final int recipes_dinner;

    // Assigned here so these ids are not compile-time constants.
    static {
        // The block runs once, during class initialisation, which Java completes before any of
        // these fields can be read from outside. The assignments are not in alphabetical order
        // (recipes_dayx2 comes first), which is harmless because nothing in the block reads a
        // field it assigns.
        recipes_dayx2 = 2131952422;
        recipes_lunch = 2131952431;
        recipes_shopping_list = 2131952432;
        recipes_snack = 2131952433;
        recipes_standard = 2131952434;
        recipes_standard_desc = 2131952435;
        recipes_vegetarian = 2131952437;
        recipes_vegetarian_desc = 2131952438;
        // recipes_breakfast, at 2131952418, is the lowest of the recipe ids. With recipes_dayx,
        // recipes_dayx1 and recipes_dayx2 at 2131952420, 2131952421 and 2131952422, the values
        // still follow the ascending name order.
        recipes_breakfast = 2131952418;
        recipes_dayx = 2131952420;
        recipes_dayx1 = 2131952421;
        recipes_diet_plan = 2131952423;
        recipes_dinner = 2131952425;
    }

    /**
     * Empty and private. The only code that can call it is inside this class, and there is no
     * instance state to set up.
     */
    private R$string() {
    }
}
