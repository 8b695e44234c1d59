/*
 * Maps drawable names to fixed int ids, one public static final int per name, in the same form as
 * an Android generated R.drawable class. Code elsewhere reads a field to get the id for a name and
 * passes that id on. There are no methods, no mutable state and no required order of calls. Read
 * down the list, the values rise but skip numbers in places, and numbered names are not always
 * evenly spaced. So an id should be reached through its field, not by adding an offset to a
 * neighbour.
 */
package com.cylalor.thirtydaylib;

/**
 * A final class whose constructor is private, so it can be neither subclassed nor instantiated; it
 * is used only through its static fields. Every field is a constant variable, since it is static,
 * final, of type int and set from a literal. javac copies such values into each class that reads
 * them, so a class compiled against one value keeps that number until it is recompiled, even if
 * the value here changes.
 */
public final class R$drawable {
	/**
	 * The first and lowest value in the list. From 2131230769 here to 2131232017 in the last field
	 * is a span of 1,249 numbers, which is more than the number of fields, so the values are not
	 * dense. All of them stay below Integer.MAX_VALUE (2147483647), so none is negative when read
	 * as a Java int.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha=2131230769;
	public static final int abc_action_bar_item_background_material=2131230770;
	public static final int abc_btn_borderless_material=2131230771;
	public static final int abc_btn_check_material=2131230772;
	public static final int abc_btn_check_material_anim=2131230773;
	/**
	 * The numeric suffixes 000 and 015 are not offsets: the two ids are 2131230774 and 2131230775,
	 * one apart, not fifteen apart.
	 */
	public static final int abc_btn_check_to_on_mtrl_000=2131230774;
	public static final int abc_btn_check_to_on_mtrl_015=2131230775;
	public static final int abc_btn_colored_material=2131230776;
	public static final int abc_btn_default_mtrl_shape=2131230777;
	public static final int abc_btn_radio_material=2131230778;
	public static final int abc_btn_radio_material_anim=2131230779;
	/**
	 * Same pattern as the check pair above: _000 is 2131230780 and _015 is 2131230781, one apart
	 * whatever the suffixes suggest.
	 */
	public static final int abc_btn_radio_to_on_mtrl_000=2131230780;
	public static final int abc_btn_radio_to_on_mtrl_015=2131230781;
	/**
	 * The suffixes 00001 and 00012 differ by eleven, but the ids 2131230782 and 2131230783 differ
	 * by one, so the suffix cannot be used to compute the id.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001=2131230782;
	public static final int abc_btn_switch_to_on_mtrl_00012=2131230783;
	public static final int abc_cab_background_internal_bg=2131230784;
	public static final int abc_cab_background_top_material=2131230785;
	public static final int abc_cab_background_top_mtrl_alpha=2131230786;
	public static final int abc_control_background_material=2131230787;
	public static final int abc_dialog_material_background=2131230788;
	public static final int abc_edit_text_material=2131230789;
	public static final int abc_ic_ab_back_material=2131230790;
	public static final int abc_ic_arrow_drop_right_black_24dp=2131230791;
	public static final int abc_ic_clear_material=2131230792;
	public static final int abc_ic_commit_search_api_mtrl_alpha=2131230793;
	public static final int abc_ic_go_search_api_material=2131230794;
	public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230795;
	public static final int abc_ic_menu_cut_mtrl_alpha=2131230796;
	public static final int abc_ic_menu_overflow_material=2131230797;
	public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230798;
	public static final int abc_ic_menu_selectall_mtrl_alpha=2131230799;
	public static final int abc_ic_menu_share_mtrl_alpha=2131230800;
	public static final int abc_ic_search_api_material=2131230801;
	public static final int abc_ic_voice_search_api_material=2131230802;
	public static final int abc_item_background_holo_dark=2131230803;
	public static final int abc_item_background_holo_light=2131230804;
	public static final int abc_list_divider_material=2131230805;
	public static final int abc_list_divider_mtrl_alpha=2131230806;
	public static final int abc_list_focused_holo=2131230807;
	public static final int abc_list_longpressed_holo=2131230808;
	public static final int abc_list_pressed_holo_dark=2131230809;
	public static final int abc_list_pressed_holo_light=2131230810;
	public static final int abc_list_selector_background_transition_holo_dark=2131230811;
	public static final int abc_list_selector_background_transition_holo_light=2131230812;
	public static final int abc_list_selector_disabled_holo_dark=2131230813;
	public static final int abc_list_selector_disabled_holo_light=2131230814;
	public static final int abc_list_selector_holo_dark=2131230815;
	public static final int abc_list_selector_holo_light=2131230816;
	public static final int abc_menu_hardkey_panel_mtrl_mult=2131230817;
	public static final int abc_popup_background_mtrl_mult=2131230818;
	public static final int abc_ratingbar_indicator_material=2131230819;
	public static final int abc_ratingbar_material=2131230820;
	public static final int abc_ratingbar_small_material=2131230821;
	public static final int abc_scrubber_control_off_mtrl_alpha=2131230822;
	/**
	 * The _000 and _005 ids are 2131230823 and 2131230824, adjacent, so the suffix gap of five
	 * does not carry over to the ids.
	 */
	public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230823;
	public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230824;
	public static final int abc_scrubber_primary_mtrl_alpha=2131230825;
	public static final int abc_scrubber_track_mtrl_alpha=2131230826;
	public static final int abc_seekbar_thumb_material=2131230827;
	public static final int abc_seekbar_tick_mark_material=2131230828;
	public static final int abc_seekbar_track_material=2131230829;
	public static final int abc_spinner_mtrl_am_alpha=2131230830;
	public static final int abc_spinner_textfield_background_material=2131230831;
	public static final int abc_star_black_48dp=2131230832;
	public static final int abc_star_half_black_48dp=2131230833;
	public static final int abc_switch_thumb_material=2131230834;
	public static final int abc_switch_track_mtrl_alpha=2131230835;
	public static final int abc_tab_indicator_material=2131230836;
	public static final int abc_tab_indicator_mtrl_alpha=2131230837;
	public static final int abc_text_cursor_material=2131230838;
	public static final int abc_text_select_handle_left_mtrl=2131230839;
	public static final int abc_text_select_handle_middle_mtrl=2131230840;
	public static final int abc_text_select_handle_right_mtrl=2131230841;
	public static final int abc_textfield_activated_mtrl_alpha=2131230842;
	public static final int abc_textfield_default_mtrl_alpha=2131230843;
	public static final int abc_textfield_search_activated_mtrl_alpha=2131230844;
	public static final int abc_textfield_search_default_mtrl_alpha=2131230845;
	public static final int abc_textfield_search_material=2131230846;
	public static final int abc_vector_test=2131230847;
	public static final int action_intro_list_bg=2131230848;
	/**
	 * The next field does not continue by one: this id is 2131230849 and ad_bg_full_loading_dialog
	 * is 2131230851. Adding 1 to this id gives 2131230850, which no field in this class holds.
	 */
	public static final int action_intro_list_bg_ripper=2131230849;
	public static final int ad_bg_full_loading_dialog=2131230851;
	public static final int ad_browser_progressbar=2131230852;
	public static final int ad_exit_card_dialog_bg=2131230853;
	/**
	 * ad_mark, ad_mark_en and ad_mark_ru sit at 2131230854, 2131230855 and 2131230856. The plain
	 * name comes first and the suffixed ones follow in order.
	 */
	public static final int ad_mark=2131230854;
	public static final int ad_mark_en=2131230855;
	public static final int ad_mark_ru=2131230856;
	public static final int ad_native_banner_background=2131230857;
	public static final int ad_native_bunner_btn_background=2131230858;
	public static final int ad_native_card_btn_background=2131230859;
	/**
	 * The three admob_close_button ids run 2131230860 to 2131230862 with no gaps, in the order
	 * shown.
	 */
	public static final int admob_close_button_black_circle_white_cross=2131230860;
	public static final int admob_close_button_white_circle_black_cross=2131230861;
	public static final int admob_close_button_white_cross=2131230862;
	public static final int avd_hide_password=2131230863;
	public static final int avd_show_password=2131230864;
	/**
	 * bg_ad_btn_banner is 2131230865 and bg_ad_btn_banner_thirty_item is 2131230866. The following
	 * field, bg_btn_add_rest_time, is 2131230869, so there is a step of three here, not one.
	 */
	public static final int bg_ad_btn_banner=2131230865;
	public static final int bg_ad_btn_banner_thirty_item=2131230866;
	public static final int bg_btn_add_rest_time=2131230869;
	public static final int bg_btn_add_rest_time_new=2131230870;
	public static final int bg_btn_add_rest_time_ripple_new=2131230871;
	public static final int bg_btn_common=2131230872;
	public static final int bg_btn_default=2131230873;
	public static final int bg_btn_pay=2131230875;
	public static final int bg_btn_pay_ripple=2131230876;
	public static final int bg_btn_resume=2131230877;
	/**
	 * In each bg_btn_round pair listed here, the _ripple id is the plain id plus one. For example
	 * bg_btn_round_empty_colored is 2131230878 and its ripple is 2131230879, and
	 * bg_btn_round_green is 2131230884 with ripple 2131230885. Other base/ripple pairs in this
	 * class do not all follow that rule.
	 */
	public static final int bg_btn_round_empty_colored=2131230878;
	public static final int bg_btn_round_empty_colored_ripple=2131230879;
	public static final int bg_btn_round_empty_gray=2131230880;
	public static final int bg_btn_round_empty_gray_ripple=2131230881;
	public static final int bg_btn_round_gray=2131230882;
	public static final int bg_btn_round_gray_ripple=2131230883;
	public static final int bg_btn_round_green=2131230884;
	public static final int bg_btn_round_green_ripple=2131230885;
	public static final int bg_btn_start_workout=2131230886;
	public static final int bg_btn_tran_12=2131230887;
	/**
	 * bg_c100_black (2131230889) sorts before bg_c12_black (2131230890). The digits are compared
	 * as text, not as numbers, and the ids follow that order.
	 */
	public static final int bg_c100_black=2131230889;
	public static final int bg_c12_black=2131230890;
	public static final int bg_calendar_head=2131230891;
	public static final int bg_chart_layout=2131230892;
	public static final int bg_circle_gray_2dp=2131230893;
	public static final int bg_class_icon=2131230894;
	public static final int bg_class_item_default=2131230895;
	/**
	 * The three bg_complete_dialog_checked ids are bottom 2131230897, center 2131230898 and top
	 * 2131230899. The order is by name, not by position on screen, and bg_complete_dialog_info
	 * follows at 2131230900.
	 */
	public static final int bg_complete_dialog_checked_bottom=2131230897;
	public static final int bg_complete_dialog_checked_center=2131230898;
	public static final int bg_complete_dialog_checked_top=2131230899;
	public static final int bg_complete_dialog_info=2131230900;
	public static final int bg_create_plan_success_green_stroke=2131230901;
	public static final int bg_dislike_feedback=2131230907;
	public static final int bg_dislike_item=2131230908;
	public static final int bg_dotted_line_black=2131230912;
	public static final int bg_dotted_line_green=2131230913;
	public static final int bg_exercise_bottom=2131230916;
	public static final int bg_exercise_class_header=2131230917;
	public static final int bg_exercise_finish_btn=2131230918;
	public static final int bg_exercise_info=2131230919;
	/**
	 * bg_exercise_info_bottom and its _pressed, _ripple and _white variants run 2131230920 to
	 * 2131230923. Each variant is one step further from the base in the order shown.
	 */
	public static final int bg_exercise_info_bottom=2131230920;
	public static final int bg_exercise_info_bottom_pressed=2131230921;
	public static final int bg_exercise_info_bottom_ripple=2131230922;
	public static final int bg_exercise_info_bottom_white=2131230923;
	/**
	 * The left and right button groups each take three ids, in the order btn, btn_pressed, ripple.
	 * Left runs 2131230924 to 2131230926 and right runs 2131230927 to 2131230929, so each right id
	 * is its left counterpart plus three.
	 */
	public static final int bg_exercise_info_left_btn=2131230924;
	public static final int bg_exercise_info_left_btn_pressed=2131230925;
	public static final int bg_exercise_info_left_ripple=2131230926;
	public static final int bg_exercise_info_right_btn=2131230927;
	public static final int bg_exercise_info_right_btn_pressed=2131230928;
	public static final int bg_exercise_info_right_ripple=2131230929;
	public static final int bg_exercise_rest=2131230930;
	public static final int bg_exit_dialog_blue_btn=2131230931;
	public static final int bg_exit_dialog_img=2131230932;
	public static final int bg_exit_dialog_white_btn=2131230933;
	public static final int bg_exit_dialog_white_btn_ripple=2131230934;
	public static final int bg_go_pro_top=2131230936;
	public static final int bg_gradient_green_rect=2131230937;
	public static final int bg_gradient_green_round=2131230938;
	public static final int bg_gray_round_stroke=2131230940;
	public static final int bg_gray_round_stroke_3dp=2131230941;
	public static final int bg_gray_round_stroke_3dp_ripple=2131230942;
	public static final int bg_green_round=2131230943;
	public static final int bg_green_round_ripple=2131230944;
	/**
	 * A large step: bg_green_round_ripple is 2131230944 and this field is 2131230970, a difference
	 * of 26. Neighbours in this list can be far apart in value.
	 */
	public static final int bg_item_level_list_new_normal=2131230970;
	public static final int bg_label_circle=2131230976;
	public static final int bg_mine_countdown_time=2131230977;
	public static final int bg_mine_iap_dis_card=2131230978;
	public static final int bg_mine_iap_discount_num_en=2131230979;
	public static final int bg_mine_iap_discount_num_other=2131230980;
	public static final int bg_mine_iap_discount_num_right=2131230981;
	public static final int bg_my_message=2131230982;
	public static final int bg_orange_start_btn=2131230983;
	public static final int bg_orange_start_btn_ripple=2131230984;
	/**
	 * Unlike the bg_btn_round pairs, this base and its ripple are not adjacent. bg_pay_btn is
	 * 2131230985 and bg_pay_btn_ripple is 2131230990, five apart, with the _empty and _fill
	 * variants between them. A ripple id therefore cannot be derived as the base plus one in
	 * general.
	 */
	public static final int bg_pay_btn=2131230985;
	public static final int bg_pay_btn_empty=2131230986;
	public static final int bg_pay_btn_empty_ripple=2131230987;
	public static final int bg_pay_btn_fill=2131230988;
	public static final int bg_pay_btn_fill_ripple=2131230989;
	public static final int bg_pay_btn_ripple=2131230990;
	public static final int bg_permission_dialog_header=2131230991;
	public static final int bg_pro_btn_blue_fill=2131230995;
	public static final int bg_pro_btn_fill=2131230996;
	public static final int bg_pro_btn_fill_black=2131230997;
	public static final int bg_pro_btn_fill_black_ripple=2131230998;
	public static final int bg_pro_btn_fill_blue_ripple=2131230999;
	public static final int bg_pro_btn_fill_disable=2131231000;
	public static final int bg_pro_btn_fill_ripple=2131231001;
	public static final int bg_pro_btn_stroke=2131231003;
	public static final int bg_pro_btn_stroke_ripple=2131231004;
	public static final int bg_pro_buy=2131231005;
	public static final int bg_pro_complete=2131231006;
	/**
	 * bg_pro_demo1 to bg_pro_demo4 run 2131231007 to 2131231010 without gaps, so bg_pro_demo_n
	 * equals 2131231007 + (n - 1) for n from 1 to 4. For example n = 3 gives 2131231009. For n = 5
	 * the same formula gives 2131231011, which is bg_pro_flag, not another demo.
	 */
	public static final int bg_pro_demo1=2131231007;
	public static final int bg_pro_demo2=2131231008;
	public static final int bg_pro_demo3=2131231009;
	public static final int bg_pro_demo4=2131231010;
	public static final int bg_pro_flag=2131231011;
	/**
	 * The instruction buy button ids come in base/ripple pairs one apart: bottom
	 * 2131231012/2131231013, orange bottom 2131231014/2131231015 and top 2131231016/2131231017.
	 * The pairs are ordered by name, so top comes last.
	 */
	public static final int bg_pro_instruction_buy_btn_bottom=2131231012;
	public static final int bg_pro_instruction_buy_btn_bottom_ripple=2131231013;
	public static final int bg_pro_instruction_buy_btn_orange_bottom=2131231014;
	public static final int bg_pro_instruction_buy_btn_orange_bottom_ripple=2131231015;
	public static final int bg_pro_instruction_buy_btn_top=2131231016;
	public static final int bg_pro_instruction_buy_btn_top_ripple=2131231017;
	public static final int bg_pro_plan=2131231018;
	public static final int bg_pro_plan_start=2131231019;
	public static final int bg_promote_tip=2131231023;
	public static final int bg_rest_bottom=2131231026;
	public static final int bg_result_mask=2131231030;
	public static final int bg_result_rate_btn_ripple=2131231033;
	public static final int bg_right_angle_line_uncheck=2131231035;
	public static final int bg_right_angle_line_uncheck_bitmap=2131231036;
	public static final int bg_round_rect_btn_orange=2131231037;
	public static final int bg_round_rect_btn_orange_fill=2131231038;
	public static final int bg_round_white_rect_10dp=2131231039;
	public static final int bg_set_workout_day_tip=2131231042;
	public static final int bg_set_workout_day_tip_ripple=2131231043;
	public static final int bg_share_number=2131231047;
	/**
	 * bg_sound_counting_select is 2131231051 and its _on variant is 2131231052. bg_sound_options
	 * follows at 2131231053 and bg_start_bottom_text skips to 2131231055.
	 */
	public static final int bg_sound_counting_select=2131231051;
	public static final int bg_sound_counting_select_on=2131231052;
	public static final int bg_sound_options=2131231053;
	public static final int bg_start_bottom_text=2131231055;
	public static final int bg_start_btn=2131231056;
	public static final int bg_text_edge=2131231058;
	public static final int bg_tran=2131231061;
	public static final int bg_transparent_btn_r_10=2131231062;
	public static final int bg_transparent_btn_r_6=2131231063;
	public static final int bg_transparent_btn_ripple_white=2131231064;
	public static final int bg_video_btn=2131231068;
	public static final int bg_video_btn_2=2131231069;
	public static final int bg_welcome_bottom=2131231073;
	public static final int bg_welcome_plan_routines=2131231087;
	public static final int bg_welcome_selected=2131231089;
	public static final int bg_welcome_unselected=2131231097;
	public static final int bg_wlecome_unselected_2=2131231101;
	public static final int bgdialog_dark_normal=2131231102;
	public static final int bgdialog_light_normal=2131231103;
	public static final int brvah_sample_footer_loading=2131231105;
	public static final int brvah_sample_footer_loading_progress=2131231106;
	public static final int btn_bg_round_corner_green_gradual_100=2131231110;
	/**
	 * The four btn_checkbox ids run 2131231111 to 2131231114 in the order checked,
	 * checked_to_unchecked animation, unchecked, unchecked_to_checked animation. The two states
	 * and the two animations alternate, not one pair then the other.
	 */
	public static final int btn_checkbox_checked_mtrl=2131231111;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131231112;
	public static final int btn_checkbox_unchecked_mtrl=2131231113;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131231114;
	public static final int btn_download_nativead=2131231115;
	public static final int btn_nextdate=2131231116;
	/**
	 * The btn_radio group follows the same alternating order as the checkbox group above, at
	 * 2131231118 to 2131231121. It starts two past btn_nextdate (2131231116), not one.
	 */
	public static final int btn_radio_off_mtrl=2131231118;
	public static final int btn_radio_off_to_on_mtrl_animation=2131231119;
	public static final int btn_radio_on_mtrl=2131231120;
	public static final int btn_radio_on_to_off_mtrl_animation=2131231121;
	public static final int button_dark=2131231123;
	public static final int button_light=2131231124;
	public static final int button_progressbar=2131231125;
	public static final int button_progressbar_bg=2131231126;
	public static final int common_full_open_on_phone=2131231127;
	/**
	 * The nine common_google_signin_btn_icon ids run 2131231128 to 2131231136, and the nine _text
	 * ids use the same suffixes in the same order from 2131231137. So each text id is its icon
	 * counterpart plus nine, e.g. icon_dark 2131231128 to text_dark 2131231137, or
	 * icon_light_normal 2131231135 to text_light_normal 2131231144.
	 */
	public static final int common_google_signin_btn_icon_dark=2131231128;
	public static final int common_google_signin_btn_icon_dark_focused=2131231129;
	public static final int common_google_signin_btn_icon_dark_normal=2131231130;
	public static final int common_google_signin_btn_icon_dark_normal_background=2131231131;
	public static final int common_google_signin_btn_icon_disabled=2131231132;
	public static final int common_google_signin_btn_icon_light=2131231133;
	public static final int common_google_signin_btn_icon_light_focused=2131231134;
	public static final int common_google_signin_btn_icon_light_normal=2131231135;
	public static final int common_google_signin_btn_icon_light_normal_background=2131231136;
	/**
	 * First of the text group; the suffix order matches the icon group, so the same suffix is nine
	 * ids further on here.
	 */
	public static final int common_google_signin_btn_text_dark=2131231137;
	public static final int common_google_signin_btn_text_dark_focused=2131231138;
	public static final int common_google_signin_btn_text_dark_normal=2131231139;
	public static final int common_google_signin_btn_text_dark_normal_background=2131231140;
	public static final int common_google_signin_btn_text_disabled=2131231141;
	public static final int common_google_signin_btn_text_light=2131231142;
	public static final int common_google_signin_btn_text_light_focused=2131231143;
	public static final int common_google_signin_btn_text_light_normal=2131231144;
	public static final int common_google_signin_btn_text_light_normal_background=2131231145;
	public static final int cover_morning=2131231146;
	public static final int cover_sleep=2131231147;
	public static final int cv_bg_material=2131231149;
	public static final int design_fab_background=2131231150;
	public static final int design_ic_visibility=2131231151;
	public static final int design_ic_visibility_off=2131231152;
	public static final int design_password_eye=2131231153;
	public static final int design_snackbar_background=2131231154;
	public static final int dialog_material_background_light=2131231155;
	/**
	 * The five dis_recent ids run 2131231156 to 2131231160. dis_recent_iap_fullbody (2131231159)
	 * sits between fullbody and leg because of name order.
	 */
	public static final int dis_recent_abs=2131231156;
	public static final int dis_recent_butt=2131231157;
	public static final int dis_recent_fullbody=2131231158;
	public static final int dis_recent_iap_fullbody=2131231159;
	public static final int dis_recent_leg=2131231160;
	public static final int explore_ic_chevron_left_blue=2131231163;
	public static final int explore_ic_chevron_right_blue=2131231164;
	public static final int explore_ic_detail_web_close=2131231165;
	public static final int explore_ic_mytraining_addnew=2131231166;
	public static final int explore_ic_mytraining_item=2131231167;
	public static final int explore_ic_search_delete=2131231168;
	public static final int explore_ic_selected=2131231169;
	public static final int explore_module_mytraining_itembg=2131231170;
	public static final int explore_module_mytraining_newitembg=2131231171;
	public static final int explore_module_selecthlist_progressbar=2131231172;
	public static final int explore_search_cursor=2131231173;
	public static final int explore_search_flow_item_bg=2131231174;
	public static final int explore_search_flow_item_bg_ripple=2131231175;
	public static final int explore_search_view_bg=2131231176;
	public static final int explore_sharch_cancel_bg_ripple=2131231177;
	public static final int explore_tips_default_image=2131231178;
	public static final int explore_tips_ic_youtube=2131231179;
	public static final int explore_tips_sublist_item_placehoder=2131231180;
	public static final int explore_widget_general_row_selector=2131231181;
	public static final int fadedge_end=2131231182;
	public static final int fadedge_top=2131231183;
	public static final int faq_bg_default_white=2131231184;
	/**
	 * Each faq_bg light/dark pair listed here is one apart, with _dark second, e.g.
	 * faq_bg_feedback_view 2131231185 and faq_bg_feedback_view_dark 2131231186.
	 * faq_bg_tab_item_select follows the same pattern at 2131231192/2131231193.
	 */
	public static final int faq_bg_feedback_view=2131231185;
	public static final int faq_bg_feedback_view_dark=2131231186;
	public static final int faq_bg_item=2131231187;
	public static final int faq_bg_item_dark=2131231188;
	public static final int faq_bg_page_white=2131231189;
	public static final int faq_bg_tab_item=2131231190;
	public static final int faq_bg_tab_item_dark=2131231191;
	public static final int faq_bg_tab_item_select=2131231192;
	public static final int faq_bg_tab_item_select_dark=2131231193;
	public static final int faq_btn_back_dark=2131231194;
	public static final int faq_ic_arrowdown=2131231195;
	public static final int faq_no_counting=2131231196;
	public static final int faq_sound_item_bg=2131231197;
	public static final int fb_bg_button=2131231198;
	public static final int fb_bg_dailog_button=2131231199;
	public static final int fb_bg_dialog_feedback_success=2131231200;
	public static final int fb_bg_light_grey=2131231201;
	public static final int fb_bg_noclick_button=2131231202;
	public static final int fb_bg_reason_selected=2131231203;
	public static final int fb_bg_reason_unselected=2131231204;
	public static final int fb_bg_select_dialog=2131231205;
	/**
	 * The fb_ic_feedback light/dark pair is not adjacent: fb_ic_feedback is 2131231206 and
	 * fb_ic_feedback_dark is 2131231210. The adderror, addpic and addpic_dark ids sit between
	 * them, so the plus-one rule of the faq pairs does not hold here.
	 */
	public static final int fb_ic_feedback=2131231206;
	public static final int fb_ic_feedback_adderror=2131231207;
	public static final int fb_ic_feedback_addpic=2131231208;
	public static final int fb_ic_feedback_addpic_dark=2131231209;
	public static final int fb_ic_feedback_dark=2131231210;
	public static final int fb_ic_feedback_del=2131231211;
	public static final int fb_ic_feedbackok=2131231212;
	public static final int fb_ic_feedbackok_dark=2131231213;
	public static final int fb_ic_icon_nav_back_gray=2131231214;
	public static final int fb_textcursor=2131231215;
	public static final int googleg_disabled_color_18=2131231230;
	public static final int googleg_standard_color_18=2131231231;
	public static final int gray_circle=2131231234;
	public static final int iap_card_check_box=2131231246;
	public static final int iap_card_completed=2131231247;
	/**
	 * The six iap_cover ids run 2131231253 to 2131231258 in name order: abs, arm, butt, cardio,
	 * fullbody, leg. The step down from iap_card_completed (2131231247) is six, not one.
	 */
	public static final int iap_cover_abs_women=2131231253;
	public static final int iap_cover_arm_women=2131231254;
	public static final int iap_cover_butt_women=2131231255;
	public static final int iap_cover_cardio_women=2131231256;
	public static final int iap_cover_fullbody_women=2131231257;
	public static final int iap_cover_leg_women=2131231258;
	public static final int ic_action_back_gray=2131231271;
	public static final int ic_action_check_btn=2131231272;
	public static final int ic_add_round=2131231275;
	public static final int ic_add_time=2131231276;
	public static final int ic_arrow_back_black_24=2131231277;
	public static final int ic_arrow_back_black_24dp=2131231278;
	public static final int ic_arrow_calendar=2131231279;
	public static final int ic_back_action=2131231281;
	public static final int ic_back_black=2131231282;
	public static final int ic_back_gray=2131231283;
	public static final int ic_birthday=2131231284;
	public static final int ic_cal_white_18dp=2131231285;
	/**
	 * The six ic_call ids run 2131231286 to 2131231291. Each _low variant directly follows its
	 * plain id, e.g. ic_call_answer 2131231286 and ic_call_answer_low 2131231287.
	 */
	public static final int ic_call_answer=2131231286;
	public static final int ic_call_answer_low=2131231287;
	public static final int ic_call_answer_video=2131231288;
	public static final int ic_call_answer_video_low=2131231289;
	public static final int ic_call_decline=2131231290;
	public static final int ic_call_decline_low=2131231291;
	public static final int ic_check_download_success=2131231294;
	public static final int ic_clear_black_24=2131231295;
	public static final int ic_clock_black_24dp=2131231296;
	public static final int ic_close_white=2131231297;
	public static final int ic_close_white_2=2131231298;
	public static final int ic_coach=2131231300;
	public static final int ic_counting_new=2131231302;
	public static final int ic_dislike_feedback=2131231315;
	public static final int ic_download=2131231316;
	/**
	 * The dislike group (g, selected, selected_green) is 2131231319 to 2131231321 and the like
	 * group uses the same suffixes at 2131231322 to 2131231324. So each like id is its dislike
	 * counterpart plus three, e.g. ic_exe_dislike_selected 2131231320 to ic_exe_like_selected
	 * 2131231323.
	 */
	public static final int ic_exe_dislike_g=2131231319;
	public static final int ic_exe_dislike_selected=2131231320;
	public static final int ic_exe_dislike_selected_green=2131231321;
	public static final int ic_exe_like_g=2131231322;
	public static final int ic_exe_like_selected=2131231323;
	public static final int ic_exe_like_selected_green=2131231324;
	public static final int ic_exercise_info_close=2131231325;
	public static final int ic_exercise_right=2131231326;
	public static final int ic_faq_app=2131231327;
	public static final int ic_faq_green=2131231328;
	public static final int ic_faq_payment=2131231329;
	public static final int ic_faq_workout=2131231330;
	/**
	 * The ic_telrovan fields are ordered by string, not by number, so _10 falls between _1 and _2.
	 * The values are ic_telrovan_0 = …339, _1 = …340, _10 = …341, _2 = …342. So ic_telrovan_0 + 2 is
	 * the id of ic_telrovan_10, not ic_telrovan_2. Index these through a table of fields or a name
	 * lookup.
	 */
	public static final int ic_telrovan_0=2131231339;
	public static final int ic_telrovan_1=2131231340;
	public static final int ic_telrovan_10=2131231341;
	public static final int ic_telrovan_2=2131231342;
	public static final int ic_telrovan_3=2131231343;
	public static final int ic_telrovan_4=2131231344;
	public static final int ic_telrovan_5=2131231345;
	public static final int ic_telrovan_6=2131231346;
	public static final int ic_telrovan_7=2131231347;
	public static final int ic_telrovan_8=2131231348;
	public static final int ic_telrovan_9=2131231349;
	/**
	 * The ic_telrovan series ends at 2131231349 above, and this id is 2131231351, so the step out
	 * of that series is two.
	 */
	public static final int ic_genger=2131231351;
	public static final int ic_go_flower_border=2131231352;
	/**
	 * The three ic_go_flower ids run 2131231352 to 2131231354. The two ic_go_radio_btn ids follow
	 * at 2131231355 and 2131231356, selected before unselected in both groups.
	 */
	public static final int ic_go_flower_selected=2131231353;
	public static final int ic_go_flower_unselected=2131231354;
	public static final int ic_go_radio_btn_selected=2131231355;
	public static final int ic_go_radio_btn_unselected=2131231356;
	public static final int ic_green_circle=2131231357;
	public static final int ic_help=2131231358;
	public static final int ic_icon_tts_play=2131231362;
	public static final int ic_info=2131231363;
	public static final int ic_info_close=2131231364;
	public static final int ic_instruction_gray=2131231365;
	public static final int ic_keyboard_black_24dp=2131231366;
	public static final int ic_light_white_18dp=2131231368;
	public static final int ic_loading_failed=2131231369;
	public static final int ic_m3_chip_check=2131231371;
	public static final int ic_m3_chip_checked_circle=2131231372;
	public static final int ic_m3_chip_close=2131231373;
	public static final int ic_minus_time=2131231374;
	public static final int ic_more_vert_black_24dp=2131231375;
	public static final int ic_more_vert_white_24dp=2131231376;
	public static final int ic_mtrl_checked_circle=2131231378;
	public static final int ic_mtrl_chip_checked_black=2131231379;
	public static final int ic_mtrl_chip_checked_circle=2131231380;
	public static final int ic_mtrl_chip_close_circle=2131231381;
	public static final int ic_mute_gray=2131231382;
	/**
	 * The five ic_next ids run 2131231383 to 2131231387. The five ic_pre ids use the same suffixes
	 * in the same order from 2131231394, so each ic_pre id is its ic_next counterpart plus eleven,
	 * e.g. ic_next_disable 2131231384 to ic_pre_disable 2131231395.
	 */
	public static final int ic_next=2131231383;
	public static final int ic_next_disable=2131231384;
	public static final int ic_next_disable_exercies_info=2131231385;
	public static final int ic_next_exercise_info=2131231386;
	public static final int ic_next_exercise_transparent=2131231387;
	/**
	 * After ic_next_exercise_transparent (2131231387) the next id is 2131231390, a step of three;
	 * the two ic_plan_complete ids follow at 2131231391 and 2131231392.
	 */
	public static final int ic_pause_exercise=2131231390;
	public static final int ic_plan_complete_check=2131231391;
	public static final int ic_plan_complete_uncheck=2131231392;
	public static final int ic_play_video_white=2131231393;
	/**
	 * Start of the ic_pre group that mirrors ic_next at an offset of eleven.
	 * ic_pre_exercise_transparent (2131231398) is the last of it, and ic_pro_1 starts two later at
	 * 2131231400.
	 */
	public static final int ic_pre=2131231394;
	public static final int ic_pre_disable=2131231395;
	public static final int ic_pre_disable_exercies_info=2131231396;
	public static final int ic_pre_exercise_info=2131231397;
	public static final int ic_pre_exercise_transparent=2131231398;
	/**
	 * The ic_pro ids are not evenly spaced by their number, because some numbers have a _male
	 * variant and others do not. ic_pro_1 is 2131231400, ic_pro_2 is 2131231402, ic_pro_3 is
	 * 2131231403 and ic_pro_4 is 2131231405. So no single formula gives ic_pro_n from n.
	 */
	public static final int ic_pro_1=2131231400;
	public static final int ic_pro_1_male=2131231401;
	public static final int ic_pro_2=2131231402;
	public static final int ic_pro_3=2131231403;
	public static final int ic_pro_3_male=2131231404;
	public static final int ic_pro_4=2131231405;
	public static final int ic_pro_4_male=2131231406;
	/**
	 * ic_pro_demo ids sort by name as text, so demo10 to demo36 come first and demo5 to demo9
	 * last. demo10 to demo22 are 2131231407 to 2131231419, i.e. 2131231407 + (n - 10). There is no
	 * demo23 field, so from demo24 the offset shifts by one.
	 */
	public static final int ic_pro_demo10=2131231407;
	public static final int ic_pro_demo11=2131231408;
	public static final int ic_pro_demo12=2131231409;
	public static final int ic_pro_demo13=2131231410;
	public static final int ic_pro_demo14=2131231411;
	public static final int ic_pro_demo15=2131231412;
	public static final int ic_pro_demo16=2131231413;
	public static final int ic_pro_demo17=2131231414;
	public static final int ic_pro_demo18=2131231415;
	public static final int ic_pro_demo19=2131231416;
	public static final int ic_pro_demo20=2131231417;
	public static final int ic_pro_demo21=2131231418;
	public static final int ic_pro_demo22=2131231419;
	/**
	 * With no demo23, demo24 is 2131231420, the id right after demo22 (2131231419). For n from 24
	 * to 36 the id is 2131231420 + (n - 24), e.g. demo30 is 2131231426.
	 */
	public static final int ic_pro_demo24=2131231420;
	public static final int ic_pro_demo25=2131231421;
	public static final int ic_pro_demo26=2131231422;
	public static final int ic_pro_demo27=2131231423;
	public static final int ic_pro_demo28=2131231424;
	public static final int ic_pro_demo29=2131231425;
	public static final int ic_pro_demo30=2131231426;
	public static final int ic_pro_demo31=2131231427;
	public static final int ic_pro_demo32=2131231428;
	public static final int ic_pro_demo33=2131231429;
	public static final int ic_pro_demo34=2131231430;
	public static final int ic_pro_demo35=2131231431;
	public static final int ic_pro_demo36=2131231432;
	/**
	 * demo5 to demo9 are 2131231433 to 2131231437, after demo36, so ic_pro_demo_n for n from 5 to
	 * 9 is 2131231433 + (n - 5). For example n = 9 gives 2131231437. The ids for demo9 and demo10
	 * are not neighbours.
	 */
	public static final int ic_pro_demo5=2131231433;
	public static final int ic_pro_demo6=2131231434;
	public static final int ic_pro_demo7=2131231435;
	public static final int ic_pro_demo8=2131231436;
	public static final int ic_pro_demo9=2131231437;
	public static final int ic_pro_demo_coach=2131231438;
	public static final int ic_pro_demo_man=2131231439;
	public static final int ic_pro_demo_phone=2131231440;
	public static final int ic_pro_demo_week=2131231441;
	public static final int ic_pro_stars=2131231442;
	/**
	 * A step of eight down from ic_pro_stars (2131231442) to ic_rest (2131231446)? No: the step is
	 * four, and from ic_rest to ic_rountines_circle (2131231454) it is eight, so these neighbours
	 * are far apart.
	 */
	public static final int ic_rest=2131231446;
	public static final int ic_rountines_circle=2131231454;
	public static final int ic_routine_day_4=2131231455;
	public static final int ic_ruler=2131231456;
	public static final int ic_search_black_24=2131231457;
	public static final int ic_share_reult_arrow=2131231464;
	public static final int ic_sound_option_gray=2131231468;
	/**
	 * The five ic_tab pairs run 2131231470 to 2131231479. In each pair the _selected id is the
	 * plain id plus one, and the plain ids step by two: discover 2131231470, mine 2131231472, plan
	 * 2131231474, reciepes 2131231476, report 2131231478.
	 */
	public static final int ic_tab_discover=2131231470;
	public static final int ic_tab_discover_selected=2131231471;
	public static final int ic_tab_mine=2131231472;
	public static final int ic_tab_mine_selected=2131231473;
	public static final int ic_tab_plan=2131231474;
	public static final int ic_tab_plan_selected=2131231475;
	public static final int ic_tab_reciepes=2131231476;
	public static final int ic_tab_reciepes_selected=2131231477;
	public static final int ic_tab_report=2131231478;
	public static final int ic_tab_report_selected=2131231479;
	public static final int ic_target=2131231480;
	public static final int ic_target_green=2131231481;
	public static final int ic_time_white_18dp=2131231482;
	public static final int ic_toolbar_back=2131231483;
	public static final int ic_toolbar_back_rtl=2131231484;
	public static final int ic_toolbar_nav=2131231485;
	public static final int ic_training_days_calendar=2131231486;
	public static final int ic_video_exercise_info=2131231487;
	public static final int ic_video_gray=2131231488;
	public static final int ic_weight=2131231493;
	public static final int ic_welcome_female=2131231523;
	public static final int ic_welcome_gender=2131231524;
	public static final int ic_welcome_help=2131231532;
	public static final int ic_welcome_male=2131231533;
	/**
	 * Each ic_welcome_part pair has the _male id one above the _female id: abs
	 * 2131231540/2131231541, arm 2131231542/2131231543, leg 2131231545/2131231546, other
	 * 2131231548/2131231549. The pairs themselves are not evenly spaced (steps of two, three,
	 * three), so the pair for one part cannot be computed from another.
	 */
	public static final int ic_welcome_part_abs_female=2131231540;
	public static final int ic_welcome_part_abs_male=2131231541;
	public static final int ic_welcome_part_arm_female=2131231542;
	public static final int ic_welcome_part_arm_male=2131231543;
	public static final int ic_welcome_part_leg_female=2131231545;
	public static final int ic_welcome_part_leg_male=2131231546;
	public static final int ic_welcome_part_other_female=2131231548;
	public static final int ic_welcome_part_other_male=2131231549;
	/**
	 * After ic_welcome_part_other_male (2131231549) there is a step of sixteen to this id,
	 * 2131231565. The four ic_workout ids then run on to 2131231568.
	 */
	public static final int ic_workout_list_setting=2131231565;
	public static final int ic_workout_list_sound=2131231566;
	public static final int ic_workout_next=2131231567;
	public static final int ic_workout_pause=2131231568;
	public static final int ic_yes_green=2131231569;
	public static final int icon_exe_skip=2131231578;
	public static final int icon_exercise_chevron_white=2131231579;
	public static final int icon_exercise_chevron_white_rtl=2131231580;
	public static final int icon_general_chevron=2131231581;
	public static final int icon_general_close=2131231582;
	public static final int icon_go_present_selected=2131231584;
	public static final int icon_go_present_unselected=2131231585;
	public static final int icon_googleplay=2131231588;
	public static final int icon_halfstar=2131231589;
	public static final int icon_mine_dis_time=2131231591;
	public static final int icon_star=2131231593;
	public static final int icon_toast_success=2131231594;
	public static final int icon_tts_check=2131231596;
	/**
	 * The three icon_tts_googletts ids run 2131231597 to 2131231599, so googletts_n is 2131231597
	 * + n for n from 0 to 2. With n = 3 the same sum gives 2131231600, which is icon_tts_lang_0,
	 * not a googletts id.
	 */
	public static final int icon_tts_googletts_0=2131231597;
	public static final int icon_tts_googletts_1=2131231598;
	public static final int icon_tts_googletts_2=2131231599;
	/**
	 * icon_tts_lang_0 and _1 are 2131231600 and 2131231601, directly after the googletts group.
	 * The next field, img_2d_player_watermark, skips to 2131231608.
	 */
	public static final int icon_tts_lang_0=2131231600;
	public static final int icon_tts_lang_1=2131231601;
	public static final int img_2d_player_watermark=2131231608;
	public static final int indeterminate_static=2131231613;
	public static final int info_pager_pointer_selected=2131231614;
	public static final int info_pager_pointer_unselected=2131231615;
	public static final int lib_rate_bg_emoji=2131231622;
	public static final int lib_rate_bg_emoji_dark=2131231623;
	public static final int lib_rate_button_bg=2131231624;
	public static final int lib_rate_dialog_bg=2131231625;
	public static final int lib_rate_dialog_bg_dark=2131231626;
	/**
	 * The six lib_rate_emoji_star ids run 2131231627 to 2131231632, so star_n is 2131231627 + n
	 * for n from 0 to 5. For example, star_3 is 2131231630. For n = 6 the sum is 2131231633, which
	 * is lib_rate_five_star_arrow.
	 */
	public static final int lib_rate_emoji_star_0=2131231627;
	public static final int lib_rate_emoji_star_1=2131231628;
	public static final int lib_rate_emoji_star_2=2131231629;
	public static final int lib_rate_emoji_star_3=2131231630;
	public static final int lib_rate_emoji_star_4=2131231631;
	public static final int lib_rate_emoji_star_5=2131231632;
	/**
	 * This id, 2131231633, is one past lib_rate_emoji_star_5. Stepping past the end of the star
	 * series lands here rather than failing.
	 */
	public static final int lib_rate_five_star_arrow=2131231633;
	public static final int lib_rate_shining_right=2131231634;
	public static final int lib_rate_star=2131231635;
	public static final int lib_rate_star_on=2131231636;
	public static final int likebutton_ic_not_yet_prise=2131231637;
	public static final int likebutton_ic_prised=2131231638;
	public static final int lw_bg_item_level_list_normal_ripple=2131231648;
	public static final int m3_avd_hide_password=2131231666;
	public static final int m3_avd_show_password=2131231667;
	public static final int m3_bottom_sheet_drag_handle=2131231668;
	public static final int m3_password_eye=2131231669;
	public static final int m3_popupmenu_background_overlay=2131231670;
	public static final int m3_radiobutton_ripple=2131231671;
	public static final int m3_selection_control_ripple=2131231672;
	public static final int m3_tabs_background=2131231673;
	public static final int m3_tabs_line_indicator=2131231674;
	public static final int m3_tabs_rounded_line_indicator=2131231675;
	public static final int m3_tabs_transparent_background=2131231676;
	/**
	 * The four main ids run 2131231677 to 2131231680 in name order abs, body, butt, leg;
	 * main_tab_bg_ripple follows directly at 2131231681.
	 */
	public static final int main_abs=2131231677;
	public static final int main_body=2131231678;
	public static final int main_butt=2131231679;
	public static final int main_leg=2131231680;
	public static final int main_tab_bg_ripple=2131231681;
	public static final int material_cursor_drawable=2131231682;
	public static final int material_ic_calendar_black_24dp=2131231683;
	public static final int material_ic_clear_black_24dp=2131231684;
	public static final int material_ic_edit_black_24dp=2131231685;
	public static final int material_ic_keyboard_arrow_left_black_24dp=2131231686;
	public static final int material_ic_keyboard_arrow_next_black_24dp=2131231687;
	public static final int material_ic_keyboard_arrow_previous_black_24dp=2131231688;
	public static final int material_ic_keyboard_arrow_right_black_24dp=2131231689;
	public static final int material_ic_menu_arrow_down_black_24dp=2131231690;
	public static final int material_ic_menu_arrow_up_black_24dp=2131231691;
	/**
	 * Each md_btn light/dark pair listed here is one apart with _dark second, e.g. md_btn_selected
	 * 2131231692/2131231693 and md_btn_selector_ripple 2131231696/2131231697. md_btn_shape
	 * (2131231698) has no dark partner.
	 */
	public static final int md_btn_selected=2131231692;
	public static final int md_btn_selected_dark=2131231693;
	public static final int md_btn_selector=2131231694;
	public static final int md_btn_selector_dark=2131231695;
	public static final int md_btn_selector_ripple=2131231696;
	public static final int md_btn_selector_ripple_dark=2131231697;
	public static final int md_btn_shape=2131231698;
	public static final int md_item_selected=2131231699;
	public static final int md_item_selected_dark=2131231700;
	public static final int md_nav_back=2131231701;
	public static final int md_selector=2131231702;
	public static final int md_selector_dark=2131231703;
	public static final int md_transparent=2131231704;
	public static final int mtrl_bottomsheet_drag_handle=2131231706;
	public static final int mtrl_checkbox_button=2131231707;
	public static final int mtrl_checkbox_button_checked_unchecked=2131231708;
	/**
	 * The mtrl_checkbox_button_icon ids run 2131231709 to 2131231715 in name order. The six
	 * transition names sort by their first state, so checked_* comes before indeterminate_* and
	 * unchecked_*.
	 */
	public static final int mtrl_checkbox_button_icon=2131231709;
	public static final int mtrl_checkbox_button_icon_checked_indeterminate=2131231710;
	public static final int mtrl_checkbox_button_icon_checked_unchecked=2131231711;
	public static final int mtrl_checkbox_button_icon_indeterminate_checked=2131231712;
	public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=2131231713;
	public static final int mtrl_checkbox_button_icon_unchecked_checked=2131231714;
	public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=2131231715;
	public static final int mtrl_checkbox_button_unchecked_checked=2131231716;
	public static final int mtrl_dialog_background=2131231717;
	public static final int mtrl_dropdown_arrow=2131231718;
	public static final int mtrl_ic_arrow_drop_down=2131231719;
	public static final int mtrl_ic_arrow_drop_up=2131231720;
	public static final int mtrl_ic_cancel=2131231721;
	public static final int mtrl_ic_check_mark=2131231722;
	public static final int mtrl_ic_checkbox_checked=2131231723;
	public static final int mtrl_ic_checkbox_unchecked=2131231724;
	public static final int mtrl_ic_error=2131231725;
	public static final int mtrl_ic_indeterminate=2131231726;
	public static final int mtrl_navigation_bar_item_background=2131231727;
	public static final int mtrl_popupmenu_background=2131231728;
	public static final int mtrl_popupmenu_background_overlay=2131231729;
	/**
	 * The ten mtrl_switch_thumb ids run 2131231730 to 2131231739 without gaps. The two-state names
	 * follow name order: checked_pressed and checked_unchecked sit between thumb_checked and
	 * thumb_pressed.
	 */
	public static final int mtrl_switch_thumb=2131231730;
	public static final int mtrl_switch_thumb_checked=2131231731;
	public static final int mtrl_switch_thumb_checked_pressed=2131231732;
	public static final int mtrl_switch_thumb_checked_unchecked=2131231733;
	public static final int mtrl_switch_thumb_pressed=2131231734;
	public static final int mtrl_switch_thumb_pressed_checked=2131231735;
	public static final int mtrl_switch_thumb_pressed_unchecked=2131231736;
	public static final int mtrl_switch_thumb_unchecked=2131231737;
	public static final int mtrl_switch_thumb_unchecked_checked=2131231738;
	public static final int mtrl_switch_thumb_unchecked_pressed=2131231739;
	public static final int mtrl_switch_track=2131231740;
	public static final int mtrl_switch_track_decoration=2131231741;
	public static final int mtrl_tabs_default_indicator=2131231742;
	public static final int navigation_empty_icon=2131231744;
	/**
	 * The notification ids run 2131231745 to 2131231757 without gaps. This series starts one after
	 * navigation_empty_icon (2131231744).
	 */
	public static final int notification_action_background=2131231745;
	public static final int notification_bg=2131231746;
	public static final int notification_bg_low=2131231747;
	public static final int notification_bg_low_normal=2131231748;
	public static final int notification_bg_low_pressed=2131231749;
	public static final int notification_bg_normal=2131231750;
	public static final int notification_bg_normal_pressed=2131231751;
	public static final int notification_icon_background=2131231752;
	public static final int notification_oversize_large_icon_bg=2131231753;
	public static final int notification_template_icon_bg=2131231754;
	public static final int notification_template_icon_low_bg=2131231755;
	public static final int notification_tile_bg=2131231756;
	public static final int notify_panel_notification_icon_bg=2131231757;
	public static final int offline_dialog_background=2131231758;
	public static final int offline_dialog_default_icon_42dp=2131231759;
	/**
	 * The pay_btn ids run 2131231760 to 2131231763. Each _ripple id is its base plus one, and
	 * unselected comes two after selected.
	 */
	public static final int pay_btn_selected=2131231760;
	public static final int pay_btn_selected_ripple=2131231761;
	public static final int pay_btn_unselected=2131231762;
	public static final int pay_btn_unselected_ripple=2131231763;
	/**
	 * pic_pay_1_bg and the pic_pro ids run 2131231764 to 2131231768, and pic_result follows at
	 * 2131231769. The three pic_pro_setup_success ids are 2131231766 to 2131231768 in name order
	 * board, check, pencilx.
	 */
	public static final int pic_pay_1_bg=2131231764;
	public static final int pic_pro_plan_gen_success=2131231765;
	public static final int pic_pro_setup_success_board=2131231766;
	public static final int pic_pro_setup_success_check=2131231767;
	public static final int pic_pro_setup_success_pencilx=2131231768;
	public static final int pic_result=2131231769;
	public static final int progressbar_blue_wide=2131231776;
	public static final int progressbar_blue_wide_new=2131231777;
	public static final int recipes_bg_ad_button=2131231780;
	public static final int recipes_bg_chip_green=2131231781;
	public static final int recipes_bg_chip_white=2131231782;
	public static final int recipes_bg_dialog_choose_diet_type=2131231783;
	public static final int recipes_bg_dialog_day_finished=2131231784;
	public static final int recipes_bg_white_round_rect=2131231785;
	public static final int recipes_gray_circle=2131231786;
	public static final int recipes_head_cover_img=2131231787;
	/**
	 * The recipes_ic ids run 2131231788 to 2131231804 without gaps in name order, so meal ids such
	 * as breakfast, dinner and lunch are not next to each other. breakfast is 2131231788, dinner
	 * 2131231793 and lunch 2131231797.
	 */
	public static final int recipes_ic_breakfast=2131231788;
	public static final int recipes_ic_check_disable=2131231789;
	public static final int recipes_ic_check_enable=2131231790;
	public static final int recipes_ic_cheese_and_eggs=2131231791;
	public static final int recipes_ic_cookies=2131231792;
	public static final int recipes_ic_dinner=2131231793;
	public static final int recipes_ic_faq=2131231794;
	public static final int recipes_ic_finished=2131231795;
	public static final int recipes_ic_fruits=2131231796;
	public static final int recipes_ic_lunch=2131231797;
	public static final int recipes_ic_meal_completed=2131231798;
	public static final int recipes_ic_meal_shoppinglist=2131231799;
	public static final int recipes_ic_meat=2131231800;
	public static final int recipes_ic_rice=2131231801;
	public static final int recipes_ic_signal_wifi=2131231802;
	public static final int recipes_ic_snack=2131231803;
	public static final int recipes_ic_vegetables=2131231804;
	public static final int recipes_shopping_list_bg=2131231805;
	/**
	 * Large step: recipes_shopping_list_bg is 2131231805 and this id is 2131231819, fourteen
	 * apart. The rp ids then run without gaps to 2131231831.
	 */
	public static final int rp_bg_blue_btn=2131231819;
	public static final int rp_bg_result_item=2131231820;
	public static final int rp_bg_set_goal_btn=2131231821;
	/**
	 * The four rp_bg_unit ids run 2131231822 to 2131231825: plain, _on, _selected, _un_selected.
	 */
	public static final int rp_bg_unit=2131231822;
	public static final int rp_bg_unit_on=2131231823;
	public static final int rp_bg_unit_selected=2131231824;
	public static final int rp_bg_unit_un_selected=2131231825;
	public static final int rp_btn_next_bg=2131231826;
	public static final int rp_dialog_material_background_light=2131231827;
	public static final int rp_ic_arrow_down_orange=2131231828;
	public static final int rp_icon_google_fit=2131231829;
	public static final int rp_pic_exercise_complete=2131231830;
	public static final int rp_time_picker_divider=2131231831;
	/**
	 * The nine self_ads_cardbg ids run 2131231835 to 2131231843 without gaps, so cardbg_n is
	 * 2131231835 + (n - 1) for n from 1 to 9. For example, cardbg_7 is 2131231841.
	 */
	public static final int self_ads_cardbg_1=2131231835;
	public static final int self_ads_cardbg_2=2131231836;
	public static final int self_ads_cardbg_3=2131231837;
	public static final int self_ads_cardbg_4=2131231838;
	public static final int self_ads_cardbg_5=2131231839;
	public static final int self_ads_cardbg_6=2131231840;
	public static final int self_ads_cardbg_7=2131231841;
	public static final int self_ads_cardbg_8=2131231842;
	public static final int self_ads_cardbg_9=2131231843;
	public static final int shape_bg_intro_list=2131231850;
	/**
	 * The seven shape_bg_pro ids run 2131231851 to 2131231857 in name order off, select,
	 * select_top, set_enable, unselect, unselect_top, unselect_top_2.
	 */
	public static final int shape_bg_pro_off=2131231851;
	public static final int shape_bg_pro_select=2131231852;
	public static final int shape_bg_pro_select_top=2131231853;
	public static final int shape_bg_pro_set_enable=2131231854;
	public static final int shape_bg_pro_unselect=2131231855;
	public static final int shape_bg_pro_unselect_top=2131231856;
	public static final int shape_bg_pro_unselect_top_2=2131231857;
	public static final int shape_bg_remove_ad_continue=2131231860;
	public static final int shape_bg_result_judge=2131231863;
	public static final int shape_bg_result_rate_btn=2131231865;
	public static final int shape_bg_result_rate_feedback=2131231866;
	public static final int shape_bg_result_rate_tag=2131231867;
	public static final int shape_bg_unit_select=2131231873;
	public static final int shape_bg_unit_unselect=2131231874;
	public static final int shape_bg_week_disable=2131231875;
	public static final int shape_bg_week_enable=2131231876;
	public static final int shape_bg_welcome_bmi=2131231877;
	public static final int shape_cover=2131231885;
	public static final int shape_number_picker_overlay_down=2131231889;
	public static final int shape_number_picker_overlay_up=2131231890;
	public static final int shape_pause_bg=2131231891;
	public static final int shape_round_red=2131231896;
	public static final int shape_round_welcome_part=2131231903;
	/**
	 * The three summary_graph ids run 2131231909 to 2131231911 in name order down, flat, rise.
	 */
	public static final int summary_graph_down=2131231909;
	public static final int summary_graph_flat=2131231910;
	public static final int summary_graph_rise=2131231911;
	/**
	 * td_bg_ad_button is 2131231914 and the next field, td_bg_btn_empty, is 2131231916. From there
	 * the td ids run without gaps to td_time_picker_divider at 2131231942.
	 */
	public static final int td_bg_ad_button=2131231914;
	public static final int td_bg_btn_empty=2131231916;
	public static final int td_bg_item_grid=2131231917;
	public static final int td_bg_native_action=2131231918;
	public static final int td_btn_back=2131231919;
	public static final int td_ic_cross_black=2131231920;
	public static final int td_ic_fab_finish=2131231921;
	public static final int td_ic_fab_next2=2131231922;
	public static final int td_ic_info_outline_white_36dp=2131231923;
	public static final int td_ic_pause_2=2131231924;
	public static final int td_ic_sd_card=2131231925;
	public static final int td_ic_share=2131231926;
	public static final int td_ic_sound=2131231927;
	/**
	 * The three td_ic_video ids run 2131231928 to 2131231930: plain, _2, _white.
	 */
	public static final int td_ic_video=2131231928;
	public static final int td_ic_video_2=2131231929;
	public static final int td_ic_video_white=2131231930;
	public static final int td_mask_category=2131231931;
	public static final int td_no_color=2131231932;
	public static final int td_oval_bg=2131231933;
	public static final int td_pic_exercise_complete=2131231934;
	public static final int td_progressbar=2131231935;
	public static final int td_progressbar_orange=2131231936;
	public static final int td_setting_selector=2131231937;
	public static final int td_shadow_bottom=2131231938;
	public static final int td_shadow_top=2131231939;
	public static final int td_shape_oval_gray=2131231940;
	public static final int td_sign_ad_green=2131231941;
	public static final int td_time_picker_divider=2131231942;
	public static final int test_level_drawable=2131231943;
	public static final int tooltip_frame_dark=2131231944;
	public static final int tooltip_frame_light=2131231945;
	public static final int top_progressbar=2131231946;
	public static final int top_progressbar_new=2131231947;
	public static final int tts_bg_btn=2131231948;
	public static final int tts_bg_btn_ripple=2131231949;
	public static final int tts_bg_btn_stroke=2131231950;
	public static final int tts_bg_btn_stroke_ripple=2131231951;
	public static final int tts_bg_solid_grayfa_r12=2131231952;
	public static final int tts_bg_top_round=2131231953;
	public static final int ttslib_dialog_material_background_light=2131231954;
	public static final int unit_selected=2131231955;
	public static final int unit_un_selected=2131231956;
	public static final int vector_dotted_arrow=2131231962;
	public static final int vector_pro_get_bottom=2131231966;
	public static final int vector_pro_get_top=2131231967;
	public static final int vector_remove_ad_close=2131231968;
	/**
	 * vector_routines_day_1 to _3 are 2131231969 to 2131231971. There is no vector_routines_day_4
	 * field, so _5 follows at 2131231972. Adding n - 1 to the day_1 id is therefore right only for
	 * n up to 3.
	 */
	public static final int vector_routines_day_1=2131231969;
	public static final int vector_routines_day_2=2131231970;
	public static final int vector_routines_day_3=2131231971;
	/**
	 * vector_routines_day_5 is 2131231972, i.e. day_1 plus three, not plus four. From day_5 to
	 * day_7 the ids are 2131231972 + (n - 5).
	 */
	public static final int vector_routines_day_5=2131231972;
	public static final int vector_routines_day_6=2131231973;
	public static final int vector_routines_day_7=2131231974;
	/**
	 * A step of seventeen from vector_routines_day_7 (2131231974) to vector_syncing (2131231991).
	 */
	public static final int vector_syncing=2131231991;
	public static final int vector_union_green=2131231993;
	public static final int vector_union_red=2131231994;
	public static final int vector_welcome_part_check=2131231997;
	/**
	 * welcome_gender_female and _male are 2131232002 and 2131232003. The key_exercises pair starts
	 * two later at 2131232005, and its _women id comes after _male because of name order.
	 */
	public static final int welcome_gender_female=2131232002;
	public static final int welcome_gender_male=2131232003;
	public static final int welcome_key_exercises_male=2131232005;
	public static final int welcome_key_exercises_women=2131232006;
	public static final int white_round_rectangle=2131232009;
	/**
	 * The five wp ids run 2131232013 to 2131232017 without gaps. They are the last fields of the
	 * class.
	 */
	public static final int wp_bg_watch_video_btn=2131232013;
	public static final int wp_ic_animation=2131232014;
	public static final int wp_ic_info_close=2131232015;
	public static final int wp_ic_watch_animation=2131232016;
	/**
	 * The highest value in the class. It is 16,251,630 below Integer.MAX_VALUE, so int arithmetic
	 * that stays within these ids cannot overflow.
	 */
	public static final int wp_ic_watch_video=2131232017;

	/**
	 * Private and empty: it stops any instance from being created outside this class, and nothing
	 * inside the class calls it.
	 */
	private R$drawable() {}
}
