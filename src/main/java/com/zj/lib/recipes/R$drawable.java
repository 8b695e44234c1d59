/*
 * Holds only public static final int fields, one per name, so callers read IDs from fields and
 * never build an instance. Down the class, each value is larger than the one before, so no two
 * fields share a value, though the run skips some numbers. Most fields take their value from a
 * literal where they are declared. Thirteen are blank finals that the static initializer at the
 * end assigns. A read of one of those, unlike a read of a literal-valued field, makes the class
 * initialize.
 */
package com.zj.lib.recipes;

/**
 * The dollar sign is an ordinary identifier character here. This is a top-level class in package
 * com.zj.lib.recipes named R$drawable, not a nested class, and being final it cannot be
 * subclassed.
 */
public final class R$drawable {
    /**
     * Each literal-valued field is a constant variable, so the compiler copies its value into
     * every class that reads it. Changing a number here without recompiling those readers leaves
     * them holding the old value. The blank finals further down are not copied this way.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230769;
    public static final int abc_action_bar_item_background_material = 2131230770;
    public static final int abc_btn_borderless_material = 2131230771;
    public static final int abc_btn_check_material = 2131230772;
    public static final int abc_btn_check_material_anim = 2131230773;
    /**
     * The zero-padded suffixes 000 and 015 keep name order in step with number order: 000 sorts
     * first and takes 2131230774, and 015 follows at 2131230775. Without padding, a suffix 5 would
     * sort after 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230774;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230775;
    public static final int abc_btn_colored_material = 2131230776;
    public static final int abc_btn_default_mtrl_shape = 2131230777;
    public static final int abc_btn_radio_material = 2131230778;
    public static final int abc_btn_radio_material_anim = 2131230779;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230780;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230781;
    /**
     * Five-digit padding does the same here, so 00001 (2131230782) precedes 00012 (2131230783).
     */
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
    /**
     * This field holds 2131230847 and the next one holds 2131230851. The three numbers between
     * belong to no field of this class, so code that steps through IDs by adding one cannot expect
     * every result to name a field here.
     */
    public static final int abc_vector_test = 2131230847;
    public static final int ad_bg_full_loading_dialog = 2131230851;
    public static final int ad_browser_progressbar = 2131230852;
    public static final int ad_exit_card_dialog_bg = 2131230853;
    /**
     * ad_mark takes 2131230854. The two blank finals after it fill 2131230855 and 2131230856 from
     * the static initializer, so the run stays unbroken up to ad_native_banner_background at
     * 2131230857.
     */
    public static final int ad_mark = 2131230854;
    /**
     * With no initializer here, this field is not a constant variable. Readers load it from the
     * class at run time instead of copying a number, and the first such read runs the static
     * initializer. It must be assigned exactly once there, or the class does not compile.
     */
    public static final int ad_mark_en;
    public static final int ad_mark_ru;
    public static final int ad_native_banner_background = 2131230857;
    public static final int ad_native_bunner_btn_background = 2131230858;
    public static final int ad_native_card_btn_background = 2131230859;
    public static final int admob_close_button_black_circle_white_cross = 2131230860;
    public static final int admob_close_button_white_circle_black_cross = 2131230861;
    public static final int admob_close_button_white_cross = 2131230862;
    public static final int avd_hide_password = 2131230863;
    public static final int avd_show_password = 2131230864;
    /**
     * The sequence jumps here from 2131230864, the value of avd_show_password, to 2131230919, and
     * jumps again to 2131231063 two fields later. Only the ascending order holds across such
     * jumps, not a fixed step.
     */
    public static final int bg_exercise_info = 2131230919;
    public static final int bg_exercise_info_bottom_white = 2131230923;
    public static final int bg_transparent_btn_r_6 = 2131231063;
    public static final int bgdialog_dark_normal = 2131231102;
    public static final int bgdialog_light_normal = 2131231103;
    public static final int brvah_sample_footer_loading = 2131231105;
    public static final int brvah_sample_footer_loading_progress = 2131231106;
    /**
     * The four btn_checkbox fields take 2131231111 through 2131231114 with no gap between them.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231111;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231112;
    public static final int btn_checkbox_unchecked_mtrl = 2131231113;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231114;
    public static final int btn_download_nativead = 2131231115;
    public static final int btn_nextdate = 2131231116;
    /**
     * btn_nextdate ends at 2131231116 and this field starts at 2131231118, so 2131231117 falls
     * between two names and belongs to neither.
     */
    public static final int btn_radio_off_mtrl = 2131231118;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231119;
    public static final int btn_radio_on_mtrl = 2131231120;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231121;
    public static final int button_dark = 2131231123;
    public static final int button_light = 2131231124;
    public static final int common_full_open_on_phone = 2131231127;
    /**
     * The eighteen common_google_signin_btn fields form one unbroken run from 2131231128 to
     * 2131231145. The icon names come first, then the text names, and each set lists its dark,
     * disabled and light names in ASCII order.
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
     * The nineteen explore fields run without a gap from 2131231163 to 2131231181.
     */
    public static final int explore_ic_chevron_left_blue = 2131231163;
    public static final int explore_ic_chevron_right_blue = 2131231164;
    public static final int explore_ic_detail_web_close = 2131231165;
    public static final int explore_ic_mytraining_addnew = 2131231166;
    public static final int explore_ic_mytraining_item = 2131231167;
    public static final int explore_ic_search_delete = 2131231168;
    public static final int explore_ic_selected = 2131231169;
    public static final int explore_module_mytraining_itembg = 2131231170;
    public static final int explore_module_mytraining_newitembg = 2131231171;
    public static final int explore_module_selecthlist_progressbar = 2131231172;
    public static final int explore_search_cursor = 2131231173;
    public static final int explore_search_flow_item_bg = 2131231174;
    public static final int explore_search_flow_item_bg_ripple = 2131231175;
    public static final int explore_search_view_bg = 2131231176;
    public static final int explore_sharch_cancel_bg_ripple = 2131231177;
    public static final int explore_tips_default_image = 2131231178;
    public static final int explore_tips_ic_youtube = 2131231179;
    public static final int explore_tips_sublist_item_placehoder = 2131231180;
    public static final int explore_widget_general_row_selector = 2131231181;
    /**
     * The twelve faq fields take 2131231184 to 2131231195 in one run. Each _dark variant sits
     * right after its base name, because its name only adds a suffix.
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
    public static final int faq_btn_back_dark = 2131231194;
    public static final int faq_ic_arrowdown = 2131231195;
    public static final int googleg_disabled_color_18 = 2131231230;
    public static final int googleg_standard_color_18 = 2131231231;
    /**
     * From here the ic_ names are spread thinly. ic_add_time at 2131231276 and
     * ic_arrow_back_black_24 at 2131231277 are neighbours, but the next field, ic_call_answer, is
     * at 2131231286.
     */
    public static final int ic_add_time = 2131231276;


    public static final int ic_arrow_back_black_24 = 2131231277;
    public static final int ic_call_answer = 2131231286;
    public static final int ic_call_answer_low = 2131231287;
    public static final int ic_call_answer_video = 2131231288;
    public static final int ic_call_answer_video_low = 2131231289;
    public static final int ic_call_decline = 2131231290;
    public static final int ic_call_decline_low = 2131231291;
    public static final int ic_clear_black_24 = 2131231295;
    public static final int ic_clock_black_24dp = 2131231296;

    /**
     * ic_exercise_info_close, at 2131231325, is the last literal-valued ic_ field before the
     * ic_telrovan blank finals, whose values start at 2131231339.
     */
    public static final int ic_exercise_info_close = 2131231325;

    /**
     * The ic_telrovan_N fields are blank finals, like ad_mark_en and ad_mark_ru. The static block
     * assigns them, so they cannot serve as switch case labels. Their IDs follow name order, not
     * the number in the suffix, so do not compute an ID as ic_telrovan_0 plus N.
     */
    public static final int ic_telrovan_0;
    public static final int ic_telrovan_1;
    public static final int ic_telrovan_10;
    public static final int ic_telrovan_2;
    public static final int ic_telrovan_3;
    public static final int ic_telrovan_4;
    public static final int ic_telrovan_5;
    public static final int ic_telrovan_6;
    public static final int ic_telrovan_7;
    public static final int ic_telrovan_8;
    public static final int ic_telrovan_9;

    /**
     * ic_help, at 2131231358, resumes the literal-valued ic_ fields after ic_telrovan_9 at
     * 2131231349, so the ascending order holds across the blank finals.
     */
    public static final int ic_help = 2131231358;

    public static final int ic_icon_tts_play = 2131231362;

    public static final int ic_keyboard_black_24dp = 2131231366;

    /**
     * ic_m3_ sorts before ic_minus_ because the character 3 precedes i. That puts these two chip
     * fields (2131231371, 2131231372) and ic_m3_chip_close (2131231373) just before ic_minus_time
     * at 2131231374.
     */
    public static final int ic_m3_chip_check = 2131231371;
    public static final int ic_m3_chip_checked_circle = 2131231372;


    public static final int ic_m3_chip_close = 2131231373;


    public static final int ic_minus_time = 2131231374;


    /**
     * ic_mtrl_ follows ic_minus_ because t comes after i. Its four fields take 2131231378 through
     * 2131231381 without a gap.
     */
    public static final int ic_mtrl_checked_circle = 2131231378;
    public static final int ic_mtrl_chip_checked_black = 2131231379;

    public static final int ic_mtrl_chip_checked_circle = 2131231380;
    public static final int ic_mtrl_chip_close_circle = 2131231381;
    /**
     * Each next or pre pair is adjacent, with the disable form first because d precedes e. This
     * pair holds 2131231385 and 2131231386, and the pre pair below holds 2131231396 and
     * 2131231397.
     */
    public static final int ic_next_disable_exercies_info = 2131231385;
    public static final int ic_next_exercise_info = 2131231386;

    public static final int ic_pre_disable_exercies_info = 2131231396;
    public static final int ic_pre_exercise_info = 2131231397;

    public static final int ic_search_black_24 = 2131231457;


    public static final int ic_toolbar_back = 2131231483;

    public static final int ic_toolbar_nav = 2131231485;


    public static final int ic_video_exercise_info = 2131231487;
    /**
     * icon_ names sort after every ic_ name because the underscore precedes o. So this group
     * begins above ic_video_exercise_info's 2131231487, at 2131231581.
     */
    public static final int icon_general_chevron = 2131231581;
    public static final int icon_general_close = 2131231582;
    public static final int icon_googleplay = 2131231588;
    public static final int icon_halfstar = 2131231589;

    public static final int icon_star = 2131231593;

    /**
     * icon_tts_check, at 2131231596, sits just below icon_tts_googletts_0 at 2131231597.
     */
    public static final int icon_tts_check = 2131231596;
    /**
     * The three icon_tts_googletts_N IDs run from 2131231597 to 2131231599 in suffix order. That
     * holds only because N is a single digit here. A tenth entry, _10, would sort before _2, as
     * the ic_telrovan set shows.
     */
    public static final int icon_tts_googletts_0 = 2131231597;
    public static final int icon_tts_googletts_1 = 2131231598;
    public static final int icon_tts_googletts_2 = 2131231599;
    /**
     * The lang pair continues the run at 2131231600 and 2131231601, straight after
     * icon_tts_googletts_2 at 2131231599.
     */
    public static final int icon_tts_lang_0 = 2131231600;
    public static final int icon_tts_lang_1 = 2131231601;


    public static final int img_2d_player_watermark = 2131231608;

    public static final int indeterminate_static = 2131231613;

    public static final int likebutton_ic_not_yet_prise = 2131231637;
    public static final int likebutton_ic_prised = 2131231638;

    /**
     * m3_ comes before material_ because 3 precedes a. The eleven m3_ fields fill 2131231666 to
     * 2131231676 with no gap.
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
    public static final int material_cursor_drawable = 2131231682;

    /**
     * The nine material_ic fields step by one from 2131231683 to 2131231691, directly after
     * material_cursor_drawable at 2131231682.
     */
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
     * The thirty-seven mtrl_ fields run from 2131231706 to 2131231742 in one unbroken block.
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
    /**
     * The ten mtrl_switch_thumb names combine states in ASCII order. So checked_pressed, at
     * 2131231732, precedes plain pressed at 2131231734, with checked_unchecked between them.
     */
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
     * navigation_empty_icon at 2131231744 leaves 2131231743 unused after
     * mtrl_tabs_default_indicator. The notification fields below then run unbroken to 2131231757.
     */
    public static final int navigation_empty_icon = 2131231744;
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
    public static final int offline_dialog_background = 2131231758;
    public static final int offline_dialog_default_icon_42dp = 2131231759;

    /**
     * The twenty-six recipes_ fields take every value from 2131231780 to 2131231805, with none
     * skipped.
     */
    public static final int recipes_bg_ad_button = 2131231780;

    public static final int recipes_bg_chip_green = 2131231781;
    public static final int recipes_bg_chip_white = 2131231782;
    public static final int recipes_bg_dialog_choose_diet_type = 2131231783;
    public static final int recipes_bg_dialog_day_finished = 2131231784;
    public static final int recipes_bg_white_round_rect = 2131231785;
    public static final int recipes_gray_circle = 2131231786;
    public static final int recipes_head_cover_img = 2131231787;
    public static final int recipes_ic_breakfast = 2131231788;
    public static final int recipes_ic_check_disable = 2131231789;
    public static final int recipes_ic_check_enable = 2131231790;
    public static final int recipes_ic_cheese_and_eggs = 2131231791;
    public static final int recipes_ic_cookies = 2131231792;
    public static final int recipes_ic_dinner = 2131231793;

    public static final int recipes_ic_faq = 2131231794;
    public static final int recipes_ic_finished = 2131231795;

    public static final int recipes_ic_fruits = 2131231796;
    public static final int recipes_ic_lunch = 2131231797;
    public static final int recipes_ic_meal_completed = 2131231798;
    public static final int recipes_ic_meal_shoppinglist = 2131231799;
    public static final int recipes_ic_meat = 2131231800;
    public static final int recipes_ic_rice = 2131231801;
    public static final int recipes_ic_signal_wifi = 2131231802;
    public static final int recipes_ic_snack = 2131231803;
    public static final int recipes_ic_vegetables = 2131231804;
    public static final int recipes_shopping_list_bg = 2131231805;
    /**
     * td_sign_ad_green at 2131231941 and test_level_drawable at 2131231943 skip 2131231942.
     * tooltip_frame_dark and tooltip_frame_light follow at 2131231944 and 2131231945.
     */
    public static final int td_sign_ad_green = 2131231941;
    public static final int test_level_drawable = 2131231943;
    public static final int tooltip_frame_dark = 2131231944;
    public static final int tooltip_frame_light = 2131231945;

    /**
     * tts_ precedes ttslib_ because the underscore comes before l. So
     * ttslib_dialog_material_background_light, at 2131231954, closes the run that starts here at
     * 2131231948.
     */
    public static final int tts_bg_btn = 2131231948;
    public static final int tts_bg_btn_ripple = 2131231949;
    public static final int tts_bg_btn_stroke = 2131231950;
    public static final int tts_bg_btn_stroke_ripple = 2131231951;
    public static final int tts_bg_solid_grayfa_r12 = 2131231952;
    public static final int tts_bg_top_round = 2131231953;
    public static final int ttslib_dialog_material_background_light = 2131231954;
    /**
     * The wp_ fields hold the five largest values in the class, 2131232013 to 2131232017.
     */
    public static final int wp_bg_watch_video_btn = 2131232013;
    public static final int wp_ic_animation = 2131232014;
    public static final int wp_ic_info_close = 2131232015;
    public static final int wp_ic_watch_animation = 2131232016;
    public static final int wp_ic_watch_video = 2131232017;

    /**
     * With every member static, nothing here needs an instance, and the private constructor stops
     * code outside the class from creating one.
     */
    private R$drawable() {
    }

    static {
        // Each blank final is assigned once here, which the compiler checks. The order of these
        // assignments is free, since none reads another. Reading a literal-valued field alone does
        // not run this block, because that value is compiled into the reader. Only a read of a
        // blank final, or another use that initializes the class, does.
        ad_mark_en = 2131230855;
        ad_mark_ru = 2131230856;
        // ic_telrovan_0 takes 2131231339, fourteen above ic_exercise_info_close at 2131231325.
        ic_telrovan_0 = 2131231339;
        ic_telrovan_1 = 2131231340;
        // ic_telrovan_10 sorts between _1 and _2 by name and takes the ID between them. For
        // example, ic_telrovan_0 + 2 = 2131231339 + 2 = 2131231341, which is ic_telrovan_10, not
        // ic_telrovan_2 (2131231342). Code that picks one of these by index needs an explicit
        // lookup table.
        ic_telrovan_10 = 2131231341;
        // From _2 to _9, each value equals 2131231340 plus the suffix: _2 is 2131231342 and _9 is
        // 2131231349.
        ic_telrovan_2 = 2131231342;
        ic_telrovan_3 = 2131231343;
        ic_telrovan_4 = 2131231344;
        ic_telrovan_5 = 2131231345;
        ic_telrovan_6 = 2131231346;
        ic_telrovan_7 = 2131231347;
        ic_telrovan_8 = 2131231348;
        // ic_telrovan_9 is the largest of the eleven, at 2131231349. It is still below ic_help at
        // 2131231358, so the blank finals keep the class's ascending order.
        ic_telrovan_9 = 2131231349;
    }
}
