/*
 * Holds one public static final int per named string entry, giving code a fixed integer handle for
 * each piece of text it shows, for lookups such as Resources.getString(int) or
 * Context.getString(int). No field is computed: every value is a literal, so there is no shared
 * mutable state, no initialization order and nothing to call before reading a field. Values mostly
 * rise by one from line to line in alphabetical name order, but the sequence has gaps and one
 * entry out of step, so a caller must name the field it wants rather than derive an identifier by
 * arithmetic.
 */
package com.cylalor.thirtydaylib;

/**
 * Declared final with only a private constructor, so the type cannot be subclassed or instantiated
 * and serves only as a namespace for its constants. Each field is a static final int initialized
 * with a literal, which makes it a compile-time constant under the Java Language Specification.
 * javac copies the number into every class that references it, and the field can appear as a case
 * label in a switch. So editing a value here changes nothing in classes compiled against the old
 * number until those classes are compiled again.
 */
public final class R$string {
    /**
     * EXIT holds the smallest value in the class, 2131951616. Names are case sensitive, so EXIT
     * and the lower-case exit further down are separate fields with separate numbers: 2131951616
     * versus 2131951933, a difference of 317. Code that passes one of them does not read the text
     * stored under the other, and swapping one for the other in a caller changes which entry is
     * read.
     */
    public static final int EXIT = 2131951616;
    /**
     * OK is one of several fields whose names suggest the same button label but which carry
     * different numbers: OK is 2131951617, action_ok 2131951655, fb_ok 2131951981, td_OK
     * 2131952627 and ttslib_OK 2131952725. Comparing an identifier against OK matches only this
     * field. Code that must recognise any of these labels has to list every field it cares about.
     */
    public static final int OK = 2131951617;
    public static final int X_completed = 2131951618;
    public static final int a_little_physical_activity = 2131951619;
    public static final int abbr_x_mo = 2131951620;
    public static final int abbr_x_mth_gpt = 2131951621;
    /**
     * The abc_ fields that follow run without a break from 2131951622 to 2131951648, which is 27
     * fields on 27 consecutive values. Because of that, a first and last identifier can bound this
     * run. The same does not hold across the class as a whole, where several prefix groups are
     * interrupted by unnamed values.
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
    public static final int about_me = 2131951649;
    public static final int about_you = 2131951650;
    public static final int abs = 2131951651;
    public static final int access_all = 2131951652;
    public static final int action_cancel = 2131951653;
    public static final int action_download = 2131951654;
    public static final int action_ok = 2131951655;
    public static final int activity_level = 2131951656;
    public static final int activity_level_summary = 2131951657;
    public static final int ad_altamob_app_key = 2131951658;
    public static final int ad_baidu_app_license = 2131951659;
    public static final int ad_baidu_authorities = 2131951660;
    public static final int ad_later = 2131951661;
    public static final int ad_privacy_policy = 2131951662;
    public static final int ad_showing_ads = 2131951663;
    public static final int ad_tip = 2131951664;
    /**
     * ad_update jumps from ad_tip's 2131951664 to 2131951675, a step of 11 where the lines above
     * step by one. No field in this class holds any of the ten values from 2131951665 to
     * 2131951674. Computing ad_tip + 1 therefore gives a number that no constant here names.
     */
    public static final int ad_update = 2131951675;
    public static final int add_your_activity_gpt = 2131951676;
    public static final int add_your_fitness_app_gpt = 2131951677;
    public static final int advanced = 2131951678;
    public static final int aerobic_training_gpt = 2131951679;
    public static final int all_records = 2131951680;
    public static final int alpha_lan_country = 2131951681;
    /**
     * analyze_profile is 2131951683, two above alpha_lan_country at 2131951681, so 2131951682 has
     * no field in this class. Single-value skips like this recur throughout the list. Counting the
     * lines between two names therefore does not tell how far apart their numbers are.
     */
    public static final int analyze_profile = 2131951683;
    public static final int androidx_startup = 2131951684;
    public static final int animation = 2131951685;
    public static final int annual_average = 2131951686;
    public static final int answer_a_few_questions = 2131951687;
    public static final int anything_else_gpt = 2131951688;
    /**
     * app_name (2131951689), brvah_app_name (2131951748) and cv_app_name (2131951844) are three
     * distinct identifiers despite the shared suffix. Each names its own entry, so a caller that
     * needs a particular one must reference that exact field.
     */
    public static final int app_name = 2131951689;
    public static final int app_not_installed_content = 2131951690;
    public static final int app_not_installed_download_app = 2131951691;
    public static final int app_not_installed_share_with_other_app = 2131951692;
    public static final int app_not_installed_title = 2131951693;
    public static final int appbar_scrolling_view_behavior = 2131951694;
    public static final int arm = 2131951695;
    public static final int arm_chest_workout = 2131951696;
    public static final int arm_injuries_gpt = 2131951697;
    public static final int ass = 2131951698;
    public static final int assessment_gpt = 2131951699;
    public static final int average = 2131951700;
    public static final int awesome = 2131951701;
    public static final int back_injuries_gpt = 2131951702;
    public static final int back_to_school_gpt = 2131951703;
    public static final int backup = 2131951704;
    public static final int ball_sports_gpt = 2131951705;
    /**
     * The seven bed_ fields hold 2131951706 through 2131951712 in alphabetical order of the day
     * name, not calendar order: friday, monday, saturday, sunday, thursday, tuesday, wednesday.
     * Adding one to bed_monday (2131951707) gives 2131951708, which is bed_saturday, not
     * bed_tuesday. Code that walks a week must map each day to its field explicitly, for example
     * with a switch or an array that lists the fields in the wanted order.
     */
    public static final int bed_friday = 2131951706;
    public static final int bed_monday = 2131951707;
    public static final int bed_saturday = 2131951708;
    public static final int bed_sunday = 2131951709;
    public static final int bed_thursday = 2131951710;
    public static final int bed_tuesday = 2131951711;
    public static final int bed_wednesday = 2131951712;
    /**
     * beginner (2131951713), intermediate (2131952106) and advanced (2131951678) lie far apart and
     * are not in difficulty order; advanced has the lowest number of the three. Sorting these
     * identifiers numerically would put advanced first. Any ordering of levels has to come from an
     * explicit list rather than from the values.
     */
    public static final int beginner = 2131951713;
    public static final int beginner_des = 2131951714;
    public static final int belly = 2131951715;
    public static final int belly_fat_burner_hiit = 2131951716;
    public static final int belly_fat_content = 2131951717;
    public static final int best_plan_for_you_gpt = 2131951718;
    public static final int better_athletic_ability_gpt = 2131951719;
    public static final int better_results_with_professional_guidance = 2131951720;
    public static final int better_skin = 2131951721;
    public static final int birth_year_des = 2131951722;
    /**
     * The sixteen bmi_ fields occupy 2131951723 to 2131951738 without gaps, but their order is
     * alphabetical by name, so range descriptions and category labels interleave. For instance,
     * bmi_healthy_weight is 2131951727, bmi_less_than_18_5_desc is 2131951728 and bmi_underweight
     * is 2131951736. Choosing text for a computed BMI needs its own mapping from each band to the
     * right field, because stepping through the numbers does not follow ascending BMI.
     */
    public static final int bmi_between_18_5_and_25_desc = 2131951723;
    public static final int bmi_between_25_and_30_desc = 2131951724;
    public static final int bmi_current = 2131951725;
    public static final int bmi_greater_than_30_desc = 2131951726;
    public static final int bmi_healthy_weight = 2131951727;
    public static final int bmi_less_than_18_5_desc = 2131951728;
    public static final int bmi_moderately_obese = 2131951729;
    public static final int bmi_overweight = 2131951730;
    public static final int bmi_range_obese_class1 = 2131951731;
    public static final int bmi_range_obese_class2 = 2131951732;
    public static final int bmi_range_obese_class3 = 2131951733;
    public static final int bmi_severely_obese = 2131951734;
    public static final int bmi_severely_underweight = 2131951735;
    public static final int bmi_underweight = 2131951736;
    public static final int bmi_very_severely_obese = 2131951737;
    public static final int bmi_very_severely_underweight = 2131951738;
    public static final int body_focus = 2131951739;
    public static final int bottom_sheet_behavior = 2131951740;
    public static final int bottomsheet_action_collapse = 2131951741;
    public static final int bottomsheet_action_expand = 2131951742;
    public static final int bottomsheet_action_expand_halfway = 2131951743;
    public static final int bottomsheet_drag_handle_clicked = 2131951744;
    public static final int bottomsheet_drag_handle_content_description = 2131951745;
    public static final int browse_from_gallery = 2131951746;
    public static final int brutal = 2131951747;
    public static final int brvah_app_name = 2131951748;
    public static final int brvah_load_end = 2131951749;
    public static final int brvah_load_failed = 2131951750;
    public static final int brvah_loading = 2131951751;
    /**
     * btnCancel is one of many cancel labels, each with its own number: action_cancel 2131951653,
     * btnCancel 2131951752, cancel 2131951772, explore_cancel 2131951944, fb_btn_cancel
     * 2131951974, md_cancel_label 2131952205, recipes_cancel 2131952419, rp_CANCEL 2131952481,
     * td_CANCEL 2131952626 and ttslib_cancel 2131952726. Replacing one with another in a caller
     * changes which stored text is read, even though the names look interchangeable.
     */
    public static final int btnCancel = 2131951752;
    public static final int btn_allow = 2131951753;
    public static final int btn_reminder_alert = 2131951754;
    public static final int build_muscle = 2131951755;
    public static final int build_upper_body_strength = 2131951756;
    public static final int buy_once_undisturbed_forever = 2131951757;
    public static final int buying_new_clothes_gpt = 2131951758;
    public static final int cal_hint = 2131951759;
    public static final int call_notification_answer_action = 2131951760;
    public static final int call_notification_answer_video_action = 2131951761;
    public static final int call_notification_decline_action = 2131951762;
    public static final int call_notification_hang_up_action = 2131951763;
    public static final int call_notification_incoming_text = 2131951764;
    public static final int call_notification_ongoing_text = 2131951765;
    public static final int call_notification_screening_text = 2131951766;
    public static final int calorie = 2131951767;
    public static final int calories = 2131951768;
    public static final int calories_burned = 2131951769;
    public static final int camera_friendly_gpt = 2131951770;
    public static final int can_touch_gpt = 2131951771;
    public static final int cancel = 2131951772;
    public static final int cancel_via_google_play = 2131951773;
    public static final int capture = 2131951774;
    public static final int cardio = 2131951775;
    public static final int cardio_des = 2131951776;
    public static final int cardiomyopathy = 2131951777;
    public static final int categories = 2131951778;
    public static final int challenge = 2131951779;
    public static final int change_coach_voice_after_download = 2131951780;
    public static final int change_start_today = 2131951781;
    public static final int character_counter_content_description = 2131951782;
    public static final int character_counter_overflowed_content_description = 2131951783;
    public static final int character_counter_pattern = 2131951784;
    public static final int check_entered_data_des = 2131951785;
    public static final int chest = 2131951786;
    public static final int choose_area = 2131951787;
    public static final int choose_fitness_level = 2131951788;
    public static final int choose_fitness_level_des = 2131951789;
    public static final int choose_target_area = 2131951790;
    public static final int choose_target_area_des = 2131951791;
    public static final int choose_trouble_zone = 2131951792;
    public static final int choose_trouble_zone_des = 2131951793;
    public static final int choose_workout_days = 2131951794;
    public static final int claim_now_1 = 2131951795;
    /**
     * clear_text_end_icon_content_description is 2131951797, two above claim_now_1 at 2131951795,
     * so 2131951796 has no field. The same single-value skip recurs at 2131951801, between
     * coach_tips_des and come_back_in_30_min.
     */
    public static final int clear_text_end_icon_content_description = 2131951797;
    public static final int close = 2131951798;
    public static final int cm = 2131951799;
    public static final int coach_tips_des = 2131951800;
    public static final int come_back_in_30_min = 2131951802;
    /**
     * The common_google_play_services_ fields run from 2131951803 to 2131951817, fifteen fields on
     * fifteen consecutive values ordered by full suffix. The distance between matching roles is
     * not constant. enable_button (2131951803) to install_button (2131951806) is 3, but
     * install_button to update_button (2131951813) is 7, because the notification, unknown and
     * unsupported names fall in between.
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
    public static final int complete = 2131951821;
    public static final int conflict_content = 2131951822;
    public static final int conflict_content_s = 2131951823;
    public static final int congratulations = 2131951824;
    public static final int connect_to_google_fit_failed = 2131951825;
    public static final int connect_to_google_fit_successfully = 2131951826;
    public static final int connecting = 2131951827;
    public static final int continue_installation_manually = 2131951828;
    public static final int continue_text = 2131951829;
    public static final int copy_toast_msg = 2131951830;
    public static final int countdown = 2131951831;
    public static final int countdown_des = 2131951832;
    public static final int counting = 2131951833;
    public static final int counting_des = 2131951834;
    public static final int courses_special = 2131951835;
    public static final int courses_special_female = 2131951836;
    public static final int creating_plan = 2131951837;
    public static final int creating_plan_success = 2131951838;
    public static final int current = 2131951839;
    public static final int current_action = 2131951840;
    public static final int current_body_shape = 2131951841;
    public static final int current_weight = 2131951842;
    public static final int cut = 2131951843;
    public static final int cv_app_name = 2131951844;
    public static final int data_backuping = 2131951845;
    public static final int date = 2131951846;
    public static final int date_of_birth = 2131951847;
    public static final int day_in_a_row = 2131951848;
    public static final int days_free_trial = 2131951849;
    public static final int days_in_a_row = 2131951850;
    /**
     * dayx, dayx1 and dayx2 are consecutive at 2131951851 to 2131951853, and recipes_dayx,
     * recipes_dayx1 and recipes_dayx2 repeat the pattern at 2131952420 to 2131952422. The offset
     * of 569 between the two triples holds only for these six fields. For example, cal_hint
     * (2131951759) and rp_cal_hint (2131952485) differ by 726, so no single offset turns a plain
     * name into its prefixed counterpart.
     */
    public static final int dayx = 2131951851;
    public static final int dayx1 = 2131951852;
    public static final int dayx2 = 2131951853;
    public static final int deal_frenzy_gpt = 2131951854;
    public static final int default_text = 2131951855;
    /**
     * delete is 2131951857, two above default_text at 2131951855, so 2131951856 has no field here.
     * A caller cannot step from default_text to delete by adding one.
     */
    public static final int delete = 2131951857;
    public static final int delete_tip = 2131951858;
    public static final int des_neck = 2131951859;
    public static final int des_run_post = 2131951860;
    public static final int des_run_pre = 2131951861;
    public static final int designed_by_professional = 2131951862;
    public static final int desired = 2131951863;
    public static final int desired_body_shape = 2131951864;
    public static final int detect_when_ready = 2131951865;
    /**
     * device_tts_setting at 2131951893 follows detect_when_ready at 2131951865, a jump of 28 and
     * the widest gap in the class: none of the 27 values from 2131951866 to 2131951892 is named
     * here. A range test such as id >= detect_when_ready && id <= device_tts_setting would accept
     * 27 numbers that match no field.
     */
    public static final int device_tts_setting = 2131951893;
    public static final int diet_control_gpt = 2131951894;
    public static final int diet_plan = 2131951895;
    public static final int diet_type = 2131951896;
    public static final int disconnect_to_google_fit_failed = 2131951897;
    public static final int disconnect_to_google_fit_successfully = 2131951898;
    public static final int discover_more_exercises = 2131951899;
    public static final int do_not_want_to_answer = 2131951900;
    public static final int done = 2131951901;
    public static final int dont_need_it = 2131951902;
    public static final int double_chin = 2131951903;
    public static final int double_chin_des = 2131951904;
    public static final int download = 2131951905;
    /**
     * download_failed (2131951907) is two above download (2131951905), so 2131951906 has no field,
     * while downloading follows at 2131951914. The download-related names are not one contiguous
     * run. failed_to_download at 2131951961 and the exo_download_ fields sit elsewhere under their
     * own numbers.
     */
    public static final int download_failed = 2131951907;
    public static final int download_google_tts = 2131951908;
    public static final int download_language_data = 2131951909;
    public static final int download_successfully = 2131951910;
    public static final int download_tts = 2131951911;
    public static final int download_voice_data = 2131951912;
    public static final int download_voice_data_x = 2131951913;
    public static final int downloading = 2131951914;
    public static final int drive_sync_success = 2131951915;
    public static final int duration = 2131951916;
    public static final int each_side = 2131951917;
    public static final int easy_to_follow_plan_gpt = 2131951918;
    public static final int eat_healthier = 2131951919;
    public static final int eat_same_time = 2131951920;
    public static final int edit_plan = 2131951921;
    public static final int enable_status_bar_light_mode = 2131951922;
    public static final int engine_successfully_installed = 2131951923;
    public static final int enjoy_treatment_gpt = 2131951924;
    public static final int enter_data = 2131951925;
    public static final int equipment_free_workouts_gpt = 2131951926;
    public static final int error_a11y_label = 2131951927;
    public static final int error_icon_content_description = 2131951928;
    public static final int everything_is_done = 2131951929;
    public static final int excellent = 2131951930;
    public static final int exercise = 2131951931;
    public static final int exercises_without_jumps_gpt = 2131951932;
    public static final int exit = 2131951933;
    /**
     * The nine exo_download_ fields sit on 2131951934 to 2131951942 in alphabetical order of
     * suffix: completed, description, downloading, failed, notification_channel_name, paused,
     * paused_for_network, paused_for_wifi, removing. Mapping a download state to text has to name
     * these fields one by one, because a caller's state order need not match this alphabetical
     * order.
     */
    public static final int exo_download_completed = 2131951934;
    public static final int exo_download_description = 2131951935;
    public static final int exo_download_downloading = 2131951936;
    public static final int exo_download_failed = 2131951937;
    public static final int exo_download_notification_channel_name = 2131951938;
    public static final int exo_download_paused = 2131951939;
    public static final int exo_download_paused_for_network = 2131951940;
    public static final int exo_download_paused_for_wifi = 2131951941;
    public static final int exo_download_removing = 2131951942;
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
    public static final int extra = 2131951954;
    public static final int fab_transformation_scrim_behavior = 2131951955;
    public static final int fab_transformation_sheet_behavior = 2131951956;
    public static final int face_yoga = 2131951957;
    /**
     * facial_care is 2131951960 and face_yoga above it is 2131951957, so 2131951958 and 2131951959
     * have no field here. This is one of three two-value gaps. The others lie between google_drive
     * and got_it and between is_achieve_your_goal_last_year_gpt and it_is_ok_gpt.
     */
    public static final int facial_care = 2131951960;
    public static final int failed_to_download = 2131951961;
    public static final int fallback_menu_item_copy_link = 2131951962;
    public static final int fallback_menu_item_open_in_browser = 2131951963;
    public static final int fallback_menu_item_share_link = 2131951964;
    public static final int faq = 2131951965;
    public static final int faq_common_questions = 2131951966;
    public static final int faq_send_feedback = 2131951967;
    public static final int far = 2131951968;
    public static final int far_from_myfeet_gpt = 2131951969;
    public static final int faster_easier_gpt = 2131951970;
    public static final int fasting_level_normal = 2131951971;
    public static final int fasting_promote = 2131951972;
    /**
     * The fb_ run, 2131951973 to 2131951986, repeats several labels that also exist without the
     * prefix, each under its own number. Examples are fb_browse_from_gallery against
     * browse_from_gallery (2131951746), fb_capture against capture (2131951774) and fb_delete
     * against delete (2131951857). A caller switching between the plain and prefixed field reads a
     * different entry, even when the text looks the same.
     */
    public static final int fb_browse_from_gallery = 2131951973;
    public static final int fb_btn_cancel = 2131951974;
    public static final int fb_capture = 2131951975;
    public static final int fb_delete = 2131951976;
    public static final int fb_exceed_x_limit = 2131951977;
    public static final int fb_feedback = 2131951978;
    public static final int fb_feedback_email_title = 2131951979;
    public static final int fb_mail_text = 2131951980;
    public static final int fb_ok = 2131951981;
    public static final int fb_please_tell_more = 2131951982;
    public static final int fb_submit = 2131951983;
    public static final int fb_tell_us_your_problem = 2131951984;
    public static final int fb_thanks_feedback = 2131951985;
    public static final int fb_thanks_feedback_des = 2131951986;
    public static final int feedback = 2131951987;
    public static final int feedback_sending_failed = 2131951988;
    /**
     * The five feel_about_training_ fields are consecutive from 2131951989 (easy) to 2131951993
     * (too_hard), but in name order: easy, hard, just_right, piece_of_cake, too_hard. Adding a
     * difficulty rank to the easy value would land hard one step above easy and piece_of_cake
     * between just_right and too_hard. A rating-to-text table therefore has to list the fields
     * explicitly.
     */
    public static final int feel_about_training_easy = 2131951989;
    public static final int feel_about_training_hard = 2131951990;
    public static final int feel_about_training_just_right = 2131951991;
    public static final int feel_about_training_piece_of_cake = 2131951992;
    public static final int feel_about_training_too_hard = 2131951993;
    public static final int feel_confident = 2131951994;
    public static final int female = 2131951995;
    public static final int files_path_core_ad = 2131951996;
    public static final int finess_home = 2131951997;
    public static final int finish_button = 2131951998;
    /**
     * fit_tone is 2131952000, two above finish_button at 2131951998, leaving 2131951999 without a
     * field. The jump sits exactly where the numbers cross from ...1999 to ...2000, which is a
     * coincidence of counting rather than a boundary this class defines.
     */
    public static final int fit_tone = 2131952000;
    public static final int fitness_app_gpt = 2131952001;
    public static final int fitness_level = 2131952002;
    public static final int flexibility_title_gpt = 2131952003;
    public static final int focus_area = 2131952004;
    public static final int focus_part = 2131952005;
    public static final int for_better_sleep = 2131952006;
    public static final int for_fat_burning = 2131952007;
    public static final int for_you = 2131952008;
    public static final int four_min_tabata_des = 2131952009;
    public static final int four_min_tabata_name = 2131952010;
    public static final int free = 2131952011;
    public static final int free_7_days_trial_1 = 2131952012;
    public static final int free_7_days_trial_then_xx_year = 2131952013;
    public static final int free_trial_cancel_anytime = 2131952014;
    public static final int free_trial_des = 2131952015;
    public static final int free_trial_des_year_line_2 = 2131952016;
    public static final int fri = 2131952017;
    public static final int full_body_workout = 2131952018;
    /**
     * gender at 2131952032 is 14 above full_body_workout at 2131952018, so the 13 values from
     * 2131952019 to 2131952031 have no field here. get_app then skips 2131952034 after
     * generating_personal_plan at 2131952033.
     */
    public static final int gender = 2131952032;
    public static final int generating_personal_plan = 2131952033;
    public static final int get_app = 2131952035;
    public static final int get_my_plan = 2131952036;
    public static final int get_shaped = 2131952037;
    public static final int give_up_feedback_1 = 2131952038;
    public static final int go_premium = 2131952039;
    public static final int go_premium_all_features = 2131952040;
    public static final int goal_focus = 2131952041;
    public static final int good = 2131952042;
    public static final int good_job = 2131952043;
    public static final int good_start = 2131952044;
    /**
     * google_drive at 2131952048 has gaps on both sides. Three unnamed values (2131952045 to
     * 2131952047) follow good_start at 2131952044, and two (2131952049 and 2131952050) precede
     * got_it at 2131952051.
     */
    public static final int google_drive = 2131952048;
    public static final int got_it = 2131952051;
    public static final int guide_celebrate_title_gpt = 2131952052;
    public static final int guide_diet1_content1_gpt = 2131952053;
    public static final int guide_diet1_content2_gpt = 2131952054;
    public static final int guide_diet1_content3_gpt = 2131952055;
    public static final int guide_diet1_content4_gpt = 2131952056;
    public static final int guide_diet1_title1_gpt = 2131952057;
    public static final int guide_diet1_title3_gpt = 2131952058;
    public static final int guide_discomfort_2_desc_gpt = 2131952059;
    public static final int guide_discomfort_3_desc_gpt = 2131952060;
    public static final int guide_discomfort_4_desc_gpt = 2131952061;
    public static final int guide_discomfort_5_desc_gpt = 2131952062;
    public static final int guide_generating_plan_gpt = 2131952063;
    public static final int guide_help_content_gpt = 2131952064;
    public static final int guide_no_special_gpt = 2131952065;
    public static final int guide_part_one_gpt = 2131952066;
    public static final int guide_part_three_gpt = 2131952067;
    public static final int guide_part_two_gpt = 2131952068;
    public static final int guide_target_title_1 = 2131952069;
    public static final int guide_tip_diet_1 = 2131952070;
    public static final int hands_to_toes_touch = 2131952071;
    /**
     * height_unit is 2131952073, two above hands_to_toes_touch at 2131952071. A few lines later,
     * how_do_you_feel_about_today at 2131952081 is two above history at 2131952079. Both skipped
     * values, 2131952072 and 2131952080, have no field in this class.
     */
    public static final int height_unit = 2131952073;
    public static final int help_who_lose_weight_before_gpt = 2131952074;
    public static final int here_are_a_few_personalized_plan_gpt = 2131952075;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952076;
    public static final int highly_active_desc_gpt = 2131952077;
    public static final int hiit = 2131952078;
    public static final int history = 2131952079;
    public static final int how_do_you_feel_about_today = 2131952081;
    public static final int how_fast_reach_goal = 2131952082;
    public static final int how_much_weight_did_you_lose_gpt = 2131952083;
    public static final int how_old = 2131952084;
    public static final int iap_claim_now = 2131952085;
    public static final int iap_detail = 2131952086;
    public static final int iap_detail_review = 2131952087;
    public static final int iap_discount_card_title_gpt = 2131952088;
    public static final int iap_discount_des_gpt = 2131952089;
    public static final int iap_only_x_per_mth_gpt = 2131952090;
    public static final int iap_only_x_per_week = 2131952091;
    public static final int iap_title_1_gpt = 2131952092;
    public static final int iap_title_2_gpt = 2131952093;
    public static final int iap_title_3_gpt = 2131952094;
    public static final int iap_title_4_gpt = 2131952095;
    public static final int icon_content_description = 2131952096;
    public static final int im_ready_1 = 2131952097;
    public static final int impressive_effort_gpt = 2131952098;
    /**
     * A field can be named in because in is not a reserved word in Java. Its value is 2131952099.
     * The similarly named rp_in is a different field at 2131952506.
     */
    public static final int in = 2131952099;
    public static final int install = 2131952100;
    public static final int install_google_tts = 2131952101;
    public static final int instructions = 2131952102;
    public static final int insufficient_space = 2131952103;
    public static final int intensity = 2131952104;
    public static final int interests_travel = 2131952105;
    public static final int intermediate = 2131952106;
    public static final int intro_stretch_before_sleep = 2131952107;
    public static final int is_achieve_your_goal_last_year_gpt = 2131952108;
    public static final int it_is_ok_gpt = 2131952111;
    public static final int item_view_role_description = 2131952112;
    public static final int its_ok_desc_gpt = 2131952113;
    public static final int kcal = 2131952114;
    public static final int keep = 2131952115;
    public static final int keep_it_up = 2131952116;
    public static final int key_ad_id = 2131952117;
    public static final int key_exercises = 2131952118;
    public static final int key_ga_id = 2131952119;
    public static final int key_purchase_data = 2131952120;
    public static final int key_sku_data = 2131952121;
    public static final int key_sound_effect_volume = 2131952122;
    public static final int key_tts_voice_volume = 2131952123;
    /**
     * kg (2131952124), kg_cm (2131952125), kg_small (2131952126) and rp_kg (2131952510) are
     * separate entries. Unit labels also appear under other prefixes, such as lbs at 2131952132
     * and rp_lb at 2131952511. A unit change in a caller must use the field that caller actually
     * reads, rather than assume one unit field serves every place.
     */
    public static final int kg = 2131952124;
    public static final int kg_cm = 2131952125;
    public static final int kg_small = 2131952126;
    public static final int knee_injuries_gpt = 2131952127;
    public static final int language_txt = 2131952128;
    public static final int last_30_days = 2131952129;
    public static final int last_sync_time = 2131952130;
    public static final int later = 2131952131;
    public static final int lbs = 2131952132;
    public static final int lbs_ft = 2131952133;
    public static final int leg = 2131952134;
    public static final int less_push_ups_gpt = 2131952135;
    public static final int let_us_start = 2131952136;
    public static final int lets_go = 2131952137;
    /**
     * The twelve lib_rate_ fields occupy 2131952138 through 2131952149 without gaps, in
     * alphabetical order from lib_rate_btn_go_market to lib_rate_thanks_feedback. Their first and
     * last values can therefore bound the group.
     */
    public static final int lib_rate_btn_go_market = 2131952138;
    public static final int lib_rate_btn_rate = 2131952139;
    public static final int lib_rate_dialog_tip = 2131952140;
    public static final int lib_rate_five_stars_confirm_tip = 2131952141;
    public static final int lib_rate_five_stars_tip = 2131952142;
    public static final int lib_rate_leave_feedback = 2131952143;
    public static final int lib_rate_like_you = 2131952144;
    public static final int lib_rate_love_it = 2131952145;
    public static final int lib_rate_oh_no = 2131952146;
    public static final int lib_rate_roboto_medium = 2131952147;
    public static final int lib_rate_roboto_regular = 2131952148;
    public static final int lib_rate_thanks_feedback = 2131952149;
    public static final int lifetime = 2131952150;
    public static final int light_active = 2131952151;
    public static final int limited_time_offer = 2131952152;
    public static final int loading = 2131952153;
    public static final int loading_failed = 2131952154;
    public static final int logout = 2131952155;
    public static final int lose_weight = 2131952156;
    public static final int lose_weight_and_keep_fit = 2131952157;
    public static final int lose_weight_better_result = 2131952158;
    public static final int lose_weight_keep_fit = 2131952159;
    public static final int lyrics_thanks_fb = 2131952160;
    /**
     * The m3_ fields (2131952161 to 2131952176) and the material_ fields (2131952182 to
     * 2131952203) are separate runs. main_calendar, the maintain_ names, male and man_leg_des fall
     * between them, because ordering is by full name: m3 sorts before main since the digit 3
     * precedes the letter a, and material sorts after man.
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
    public static final int main_calendar = 2131952177;
    public static final int maintain_weight_with_fasting_tracker = 2131952178;
    public static final int maintain_your_weight_gpt = 2131952179;
    public static final int male = 2131952180;
    public static final int man_leg_des = 2131952181;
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
     * The md_ fields hold 2131952204 to 2131952211, directly after
     * material_timepicker_text_input_mode_description at 2131952203. md_cancel_label and
     * md_done_label are distinct from cancel, done and the other prefixed variants, each under its
     * own number.
     */
    public static final int md_back_label = 2131952204;
    public static final int md_cancel_label = 2131952205;
    public static final int md_choose_label = 2131952206;
    public static final int md_custom_label = 2131952207;
    public static final int md_done_label = 2131952208;
    public static final int md_error_label = 2131952209;
    public static final int md_presets_label = 2131952210;
    public static final int md_storage_perm_error = 2131952211;
    public static final int million_choice = 2131952212;
    public static final int min = 2131952213;
    public static final int mine = 2131952214;
    public static final int mins = 2131952215;
    public static final int minutes = 2131952216;
    public static final int moderate_exercises_gpt = 2131952217;
    public static final int moderately_active = 2131952218;
    /**
     * The weekday abbreviations are spread across the class by name: fri 2131952017, mon
     * 2131952219, sat 2131952536, sun 2131952608, thu 2131952689, tue 2131952741, wed 2131952763.
     * Their values follow alphabetical order, not the week, and lie hundreds apart. mon + 1 is
     * 2131952220, which is money_per_month, so a day index has to be turned into a field through
     * an explicit table.
     */
    public static final int mon = 2131952219;
    /**
     * money_per_month, money_per_week and money_per_year are consecutive at 2131952220 to
     * 2131952222, ordered month, week, year by name. A period list sorted week, month, year would
     * not line up with them by offset. mp3_money_per_month is a separate entry at 2131952237.
     */
    public static final int money_per_month = 2131952220;
    public static final int money_per_week = 2131952221;
    public static final int money_per_year = 2131952222;
    public static final int month = 2131952223;
    public static final int monthly_subscription = 2131952224;
    public static final int months = 2131952225;
    public static final int more_benefits_coming_soon_gpt = 2131952226;
    public static final int more_home_workouts = 2131952227;
    public static final int more_lying_exercises_gpt = 2131952228;
    public static final int more_professional_gpt = 2131952229;
    public static final int more_workout_courses_added_gpt = 2131952230;
    public static final int morning = 2131952231;
    public static final int morning_introduction = 2131952232;
    public static final int morning_warm_up = 2131952233;
    public static final int most_popular = 2131952234;
    public static final int most_time_sitting_gpt = 2131952235;
    public static final int motivation = 2131952236;
    public static final int mp3_money_per_month = 2131952237;
    public static final int msg_title_new = 2131952238;
    /**
     * The mtrl_ fields form one unbroken run of 62 values, 2131952239 to 2131952300, covering
     * badge, checkbox, chip, picker, switch and timepicker names in alphabetical order.
     * mtrl_picker_cancel (2131952259) and mtrl_timepicker_cancel (2131952299) are two more
     * distinct cancel identifiers inside it.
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
    public static final int my_profile = 2131952302;
    public static final int my_training = 2131952303;
    public static final int name_female = 2131952304;
    public static final int name_male = 2131952305;
    public static final int native_body = 2131952306;
    public static final int native_headline = 2131952307;
    public static final int native_media_view = 2131952308;
    public static final int never_backup = 2131952309;
    public static final int new_folder = 2131952310;
    public static final int newcomer_gift_gpt = 2131952311;
    public static final int nice = 2131952312;
    public static final int no_charge_if_cancel_gpt = 2131952313;
    public static final int no_counting = 2131952314;
    public static final int no_counting_des = 2131952315;
    public static final int no_equipment_des_new_1_gpt = 2131952316;
    public static final int no_google_play_tip = 2131952317;
    public static final int no_jumping = 2131952318;
    public static final int no_payment_1 = 2131952319;
    public static final int no_problem_gpt = 2131952320;
    public static final int no_special_needs_gpt = 2131952321;
    public static final int no_worries = 2131952322;
    public static final int none = 2131952323;
    public static final int not_active = 2131952324;
    public static final int not_found_engine = 2131952325;
    public static final int not_good = 2131952326;
    public static final int noted_gpt = 2131952327;
    public static final int notelist_height = 2131952328;
    /**
     * notification_text at 2131952333 is five above notelist_height at 2131952328, so the four
     * values 2131952329 to 2131952332 are not held by any field. notification_text,
     * notification_text_by_day and notification_text_test then continue one apart.
     */
    public static final int notification_text = 2131952333;
    public static final int notification_text_by_day = 2131952334;
    public static final int notification_text_test = 2131952335;
    public static final int notifications_permission_confirm = 2131952336;
    public static final int notifications_permission_decline = 2131952337;
    public static final int notifications_permission_title = 2131952338;
    public static final int number_invalid = 2131952339;
    public static final int number_workouts_in_discovery = 2131952340;
    public static final int occasional_walks_gpt = 2131952341;
    public static final int offline_dialog_image_description = 2131952342;
    public static final int offline_dialog_text = 2131952343;
    public static final int offline_notification_title = 2131952344;
    public static final int offline_notification_title_with_advertiser = 2131952345;
    public static final int offline_opt_in_confirm = 2131952346;
    public static final int offline_opt_in_decline = 2131952347;
    public static final int offline_opt_in_message = 2131952348;
    public static final int offline_opt_in_title = 2131952349;
    public static final int one_month = 2131952350;
    public static final int one_time_per_week = 2131952351;
    public static final int only = 2131952352;
    public static final int only_4_moves_abs_name = 2131952353;
    public static final int oops = 2131952354;
    public static final int options = 2131952355;
    public static final int other = 2131952356;
    /**
     * our_app_for_you_gpt is 2131952358, two above other at 2131952356, so 2131952357 has no
     * field. A similar skip at 2131952393 separates program_length from purchased_failed.
     */
    public static final int our_app_for_you_gpt = 2131952358;
    public static final int package_name = 2131952359;
    public static final int password_toggle_content_description = 2131952360;
    public static final int path_password_eye = 2131952361;
    public static final int path_password_eye_mask_strike_through = 2131952362;
    public static final int path_password_eye_mask_visible = 2131952363;
    public static final int path_password_strike_through = 2131952364;
    public static final int pay_monthly = 2131952365;
    public static final int per_3month_simple_gpt = 2131952366;
    public static final int per_week = 2131952367;
    public static final int per_year_simple_gpt = 2131952368;
    public static final int permission_explained_text_keep_data_needs_media = 2131952369;
    public static final int personal_coach_gpt = 2131952370;
    public static final int personal_data = 2131952371;
    public static final int personalized_plan = 2131952372;
    public static final int personalized_plan_for_you = 2131952373;
    public static final int pg_permission_dialog_title = 2131952374;
    public static final int phone_storage_low = 2131952375;
    public static final int picks_for_you = 2131952376;
    public static final int plan = 2131952377;
    public static final int plan_intro = 2131952378;
    public static final int player_gender = 2131952379;
    public static final int please_leave_us_details = 2131952380;
    public static final int prefer_more_lying_exercises_gpt = 2131952381;
    public static final int preferred_workout_type_gpt = 2131952382;
    public static final int premium = 2131952383;
    public static final int premium_price_save = 2131952384;
    public static final int premium_price_save_2 = 2131952385;
    public static final int prepar_for_you = 2131952386;
    public static final int preparing_your_workout = 2131952387;
    public static final int price_per_year = 2131952388;
    public static final int privacy_policy = 2131952389;
    public static final int pro = 2131952390;
    public static final int pro_unedited_pan_introduce = 2131952391;
    public static final int program_length = 2131952392;
    public static final int purchased_failed = 2131952394;
    public static final int purchased_failed_title = 2131952395;
    public static final int purchased_success = 2131952396;
    public static final int quit = 2131952397;
    /**
     * quit_text_1 to quit_text_6 hold 2131952398 to 2131952403, and quit_text_7_en follows at
     * 2131952404, so all seven form one contiguous block despite the extra suffix on the last.
     * Within this block, index n maps to quit_text_1 + (n - 1); for n = 7 that is 2131952398 + 6 =
     * 2131952404. That result depends on the block staying contiguous, while naming each field
     * does not.
     */
    public static final int quit_text_1 = 2131952398;
    public static final int quit_text_2 = 2131952399;
    public static final int quit_text_3 = 2131952400;
    public static final int quit_text_4 = 2131952401;
    public static final int quit_text_5 = 2131952402;
    public static final int quit_text_6 = 2131952403;
    public static final int quit_text_7_en = 2131952404;
    public static final int quit_title = 2131952405;
    /**
     * rate_main_message at 2131952409 is four above quit_title at 2131952405, and rate_us at
     * 2131952411 is two above rate_main_message. The values 2131952406 to 2131952408 and
     * 2131952410 therefore have no field here.
     */
    public static final int rate_main_message = 2131952409;
    public static final int rate_us = 2131952411;
    /**
     * recent is written before the three reach_level_ fields but holds the larger value:
     * 2131952416 against 2131952413 to 2131952415. Values in this class therefore do not strictly
     * rise from line to line. Alphabetically reach_ precedes recent, and the numbers follow that
     * order. 2131952412, between rate_us and reach_level_advance, has no field.
     */
    public static final int recent = 2131952416;
    /**
     * reach_level_advance, reach_level_begin and reach_level_inter_new are consecutive in name
     * order, so advance has the smallest of the three values. That is the reverse of a progression
     * from beginning upward.
     */
    public static final int reach_level_advance = 2131952413;
    public static final int reach_level_begin = 2131952414;
    public static final int reach_level_inter_new = 2131952415;
    /**
     * The recipes_ fields run from 2131952417 to 2131952439, 23 fields without a gap. Meal names
     * inside the run are alphabetical (breakfast 2131952418, dinner 2131952425, lunch 2131952431,
     * snack 2131952433), not in the order meals occur in a day.
     */
    public static final int recipes = 2131952417;
    public static final int recipes_breakfast = 2131952418;
    public static final int recipes_cancel = 2131952419;
    public static final int recipes_dayx = 2131952420;
    public static final int recipes_dayx1 = 2131952421;
    public static final int recipes_dayx2 = 2131952422;
    public static final int recipes_diet_plan = 2131952423;
    public static final int recipes_diet_type = 2131952424;
    public static final int recipes_dinner = 2131952425;
    public static final int recipes_done = 2131952426;
    public static final int recipes_finished = 2131952427;
    public static final int recipes_for_reference = 2131952428;
    public static final int recipes_for_you = 2131952429;
    public static final int recipes_head_title = 2131952430;
    public static final int recipes_lunch = 2131952431;
    public static final int recipes_shopping_list = 2131952432;
    public static final int recipes_snack = 2131952433;
    public static final int recipes_standard = 2131952434;
    public static final int recipes_standard_desc = 2131952435;
    public static final int recipes_standard_diet = 2131952436;
    public static final int recipes_vegetarian = 2131952437;
    public static final int recipes_vegetarian_desc = 2131952438;
    public static final int recipes_vegetarian_diet = 2131952439;
    public static final int recommend_google_tts = 2131952440;
    public static final int recommended_for_you = 2131952441;
    public static final int record_today_weight = 2131952442;
    public static final int reduce_push_ups_workouts_gpt = 2131952443;
    public static final int reinstall_tip = 2131952444;
    public static final int release_stress = 2131952445;
    public static final int remind_time_setting = 2131952446;
    public static final int remind_tip = 2131952447;
    public static final int reminder_empty_hint = 2131952448;
    public static final int reminder_workout_day_tip = 2131952449;
    public static final int reminder_x_day = 2131952450;
    public static final int remove_ad = 2131952451;
    public static final int remove_ad_by_pro = 2131952452;
    public static final int remove_ads_forever = 2131952453;
    public static final int repeat_title_text = 2131952454;
    public static final int replace = 2131952455;
    public static final int replace_complete = 2131952456;
    public static final int replace_exercise = 2131952457;
    public static final int replace_with = 2131952458;
    public static final int report_center_title = 2131952459;
    public static final int require_permission = 2131952460;
    public static final int reset = 2131952461;
    public static final int reset_app = 2131952462;
    public static final int reset_app_tip = 2131952463;
    public static final int reset_plan = 2131952464;
    public static final int reset_progress = 2131952465;
    public static final int resolve_conflict = 2131952466;
    public static final int resolve_conflict_tip = 2131952467;
    public static final int rest = 2131952468;
    public static final int restart_progress_des = 2131952469;
    public static final int restart_progress_title = 2131952470;
    public static final int restart_this_exercise = 2131952471;
    public static final int resume = 2131952472;
    public static final int retry = 2131952473;
    public static final int roboto_black = 2131952474;
    public static final int roboto_condensed = 2131952475;
    public static final int roboto_light = 2131952476;
    public static final int roboto_medium = 2131952477;
    public static final int roboto_regular = 2131952478;
    public static final int round_booty = 2131952479;
    public static final int routines = 2131952480;
    /**
     * The rp_ fields are one run of 48 values, 2131952481 to 2131952528. Many repeat a plain name
     * under a separate number, for example calorie 2131951767 versus rp_calorie 2131952486, or
     * date_of_birth 2131951847 versus rp_date_of_birth 2131952491. Switching a caller between the
     * two forms changes the entry read.
     */
    public static final int rp_CANCEL = 2131952481;
    public static final int rp_bmi = 2131952482;
    public static final int rp_bmi_unit = 2131952483;
    public static final int rp_bmi_unit_only = 2131952484;
    public static final int rp_cal_hint = 2131952485;
    public static final int rp_calorie = 2131952486;
    public static final int rp_calories_burned = 2131952487;
    public static final int rp_cm = 2131952488;
    public static final int rp_complete = 2131952489;
    public static final int rp_congratulations = 2131952490;
    public static final int rp_date_of_birth = 2131952491;
    public static final int rp_duration = 2131952492;
    public static final int rp_easy = 2131952493;
    public static final int rp_edit = 2131952494;
    public static final int rp_end_restart_1 = 2131952495;
    public static final int rp_exercise = 2131952496;
    public static final int rp_exercises = 2131952497;
    public static final int rp_exhausted = 2131952498;
    public static final int rp_feedback = 2131952499;
    public static final int rp_female = 2131952500;
    public static final int rp_ft = 2131952501;
    public static final int rp_gender = 2131952502;
    public static final int rp_height_invalid = 2131952503;
    public static final int rp_hide = 2131952504;
    public static final int rp_i_feel = 2131952505;
    public static final int rp_in = 2131952506;
    public static final int rp_input_calories_hint = 2131952507;
    public static final int rp_input_height_hint = 2131952508;
    public static final int rp_kcal = 2131952509;
    public static final int rp_kg = 2131952510;
    public static final int rp_lb = 2131952511;
    public static final int rp_male = 2131952512;
    public static final int rp_next = 2131952513;
    public static final int rp_notelist_height = 2131952514;
    public static final int rp_notelist_weight = 2131952515;
    public static final int rp_pause_low = 2131952516;
    public static final int rp_previous = 2131952517;
    public static final int rp_remind_time_setting = 2131952518;
    public static final int rp_repetitions = 2131952519;
    public static final int rp_result = 2131952520;
    public static final int rp_save = 2131952521;
    public static final int rp_set_reminder = 2131952522;
    public static final int rp_share = 2131952523;
    public static final int rp_show = 2131952524;
    public static final int rp_syn_with_google_fit = 2131952525;
    public static final int rp_tip_action_done = 2131952526;
    public static final int rp_weight_invalid = 2131952527;
    public static final int rp_year_of_birth = 2131952528;
    /**
     * s1 to s7 are consecutive from 2131952529 to 2131952535, and sat follows at 2131952536. For n
     * from 1 to 7, the field sn equals s1 + (n - 1); for example, n = 4 gives 2131952532, which is
     * s4. One step past s7 lands on sat, not on an s8.
     */
    public static final int s1 = 2131952529;
    public static final int s2 = 2131952530;
    public static final int s3 = 2131952531;
    public static final int s4 = 2131952532;
    public static final int s5 = 2131952533;
    public static final int s6 = 2131952534;
    public static final int s7 = 2131952535;
    public static final int sat = 2131952536;
    public static final int save = 2131952537;
    public static final int save_and_exit = 2131952538;
    public static final int save_changes = 2131952539;
    public static final int save_x = 2131952540;
    public static final int screen_on = 2131952541;
    public static final int screenshot_unable_paid_features = 2131952542;
    public static final int sd_card_permission = 2131952543;
    /**
     * searchbar_scrolling_view_behavior is 2131952546, two above search_menu_title at 2131952544,
     * so 2131952545 has no field. The searchview_ fields then continue one apart.
     */
    public static final int search_menu_title = 2131952544;
    public static final int searchbar_scrolling_view_behavior = 2131952546;
    public static final int searchview_clear_text_content_description = 2131952547;
    public static final int searchview_navigation_content_description = 2131952548;
    public static final int secs = 2131952549;
    public static final int sedentary = 2131952550;
    public static final int select_best_training = 2131952551;
    public static final int select_done_title = 2131952552;
    public static final int select_gender = 2131952553;
    public static final int select_tts = 2131952554;
    public static final int select_unit = 2131952555;
    public static final int select_workout_day_tip = 2131952556;
    public static final int send = 2131952557;
    public static final int send_review = 2131952558;
    public static final int set = 2131952559;
    public static final int set_reminder = 2131952560;
    public static final int set_support_us = 2131952561;
    public static final int set_units = 2131952562;
    public static final int set_your_workout_day = 2131952563;
    public static final int setting = 2131952564;
    public static final int setting_account = 2131952565;
    public static final int setting_fit_health_data = 2131952566;
    public static final int setting_general = 2131952567;
    public static final int setting_keep_in_cloud = 2131952568;
    public static final int setting_privacy_gpt = 2131952569;
    public static final int setting_save_data_drive = 2131952570;
    public static final int setting_workout = 2131952571;
    public static final int sexy_and_firm_abs = 2131952572;
    public static final int share = 2131952573;
    public static final int share_with_friend = 2131952574;
    public static final int side_sheet_accessibility_pane_title = 2131952575;
    public static final int side_sheet_behavior = 2131952576;
    public static final int sign_in = 2131952577;
    public static final int signin_google = 2131952578;
    public static final int sitting_all_day = 2131952579;
    public static final int skip = 2131952580;
    public static final int sleep_workout = 2131952581;
    public static final int slim_face = 2131952582;
    public static final int slim_face_des = 2131952583;
    public static final int slim_legs_short_time = 2131952584;
    public static final int smoothie = 2131952585;
    public static final int snooze = 2131952586;
    public static final int snooze_reminder = 2131952587;
    public static final int something_else = 2131952588;
    public static final int sound = 2131952589;
    public static final int speed_up_your_goal_gpt = 2131952590;
    public static final int stand_all_day = 2131952591;
    public static final int start_free_trail_day_form_gpt = 2131952592;
    public static final int start_now = 2131952593;
    public static final int start_personalizing = 2131952594;
    public static final int status_bar_notification_info_overflow = 2131952595;
    public static final int step_x = 2131952596;
    public static final int still_have_problems = 2131952597;
    public static final int stretch_back_title = 2131952598;
    public static final int stretch_neck_title = 2131952599;
    public static final int stretch_run_post_title = 2131952600;
    public static final int stretch_run_pre_title = 2131952601;
    public static final int stretch_to_relax = 2131952602;
    public static final int sub_month = 2131952603;
    public static final int sub_year = 2131952604;
    public static final int success = 2131952605;
    public static final int suffered_any_discomfort_gpt = 2131952606;
    public static final int suggestion_please = 2131952607;
    public static final int sun = 2131952608;
    public static final int super_discount_gpt = 2131952609;
    public static final int sure_gpt = 2131952610;
    public static final int syn_with_google_fit = 2131952611;
    public static final int sync = 2131952612;
    public static final int sync_data = 2131952613;
    public static final int sync_failed = 2131952614;
    public static final int sync_progress = 2131952615;
    public static final int sync_success = 2131952616;
    public static final int systemSetting = 2131952617;
    public static final int tab_discover = 2131952618;
    public static final int take_milestone_photos_gpt = 2131952619;
    public static final int taking_screenshot = 2131952620;
    public static final int tap_again_to_exit = 2131952621;
    public static final int tap_button_to_try = 2131952622;
    public static final int tap_to_listen_and_choose = 2131952623;
    public static final int target_area = 2131952624;
    public static final int target_weight = 2131952625;
    /**
     * The td_ fields make one run of 56 values, 2131952626 to 2131952681. td_day_left (2131952632)
     * and td_days_left (2131952633) are separate singular and plural entries, and nothing here
     * selects between them. The caller decides which to pass, for instance from a remaining-day
     * count.
     */
    public static final int td_CANCEL = 2131952626;
    public static final int td_OK = 2131952627;
    public static final int td_action_settings = 2131952628;
    public static final int td_coach_tips = 2131952629;
    public static final int td_complete = 2131952630;
    public static final int td_congratulations = 2131952631;
    public static final int td_day_left = 2131952632;
    public static final int td_days_left = 2131952633;
    public static final int td_default_text = 2131952634;
    public static final int td_do_the_exercise = 2131952635;
    public static final int td_each_side = 2131952636;
    public static final int td_enter_weight = 2131952637;
    public static final int td_exercise = 2131952638;
    public static final int td_feedback_email_title = 2131952639;
    public static final int td_feedback_mail_text = 2131952640;
    public static final int td_finished = 2131952641;
    public static final int td_get_permission_text = 2131952642;
    public static final int td_have_a_rest = 2131952643;
    public static final int td_movement_accuracy = 2131952644;
    public static final int td_mute = 2131952645;
    public static final int td_next = 2131952646;
    public static final int td_no = 2131952647;
    public static final int td_no_more_action = 2131952648;
    public static final int td_permission_explained_title = 2131952649;
    public static final int td_progress = 2131952650;
    public static final int td_ready = 2131952651;
    public static final int td_ready_to_go = 2131952652;
    public static final int td_repeat_title_text = 2131952653;
    public static final int td_reps = 2131952654;
    public static final int td_reset_current_level = 2131952655;
    public static final int td_rest = 2131952656;
    public static final int td_rest_day = 2131952657;
    public static final int td_restart = 2131952658;
    public static final int td_seconds = 2131952659;
    public static final int td_set = 2131952660;
    public static final int td_set_reminder = 2131952661;
    public static final int td_share_text = 2131952662;
    public static final int td_share_title = 2131952663;
    public static final int td_sound = 2131952664;
    public static final int td_sound_option = 2131952665;
    public static final int td_start = 2131952666;
    public static final int td_start_new_level = 2131952667;
    public static final int td_test_result_tip = 2131952668;
    public static final int td_the_next = 2131952669;
    public static final int td_tip = 2131952670;
    public static final int td_tip_complete = 2131952671;
    public static final int td_tip_exit_work = 2131952672;
    public static final int td_tip_recomplete = 2131952673;
    public static final int td_tip_restart = 2131952674;
    public static final int td_toast_complete_pre_days = 2131952675;
    public static final int td_tts_have_a_rest = 2131952676;
    public static final int td_tts_voice = 2131952677;
    public static final int td_v_half_time = 2131952678;
    public static final int td_video = 2131952679;
    public static final int td_voice_guide = 2131952680;
    public static final int td_yes = 2131952681;
    public static final int tempo_counting = 2131952682;
    public static final int test_result_tip = 2131952683;
    public static final int thanks = 2131952684;
    public static final int thanks_for_letting_gpt = 2131952685;
    public static final int then_year = 2131952686;
    public static final int thirty_day = 2131952687;
    public static final int thirtyday_subtitle_body = 2131952688;
    public static final int thu = 2131952689;
    public static final int tight_and_round_butt = 2131952690;
    public static final int time = 2131952691;
    public static final int time_count = 2131952692;
    public static final int time_per_week = 2131952693;
    public static final int times_count = 2131952694;
    public static final int tip_add_rest_time = 2131952695;
    public static final int tip_give_up_no_ask = 2131952696;
    /**
     * tip_pro_instruction_1 is 2131952697 and tip_pro_instruction_10 is 2131952698, so the suffix
     * does not give the offset: _10 is only one above _1 because names sort as text.
     * tip_pro_plan_2 follows at 2131952699, and the tip_pro_plan_ body-area fields continue from
     * there.
     */
    public static final int tip_pro_instruction_1 = 2131952697;
    public static final int tip_pro_instruction_10 = 2131952698;
    public static final int tip_pro_plan_2 = 2131952699;
    public static final int tip_pro_plan_abs = 2131952700;
    public static final int tip_pro_plan_arm = 2131952701;
    public static final int tip_pro_plan_butt = 2131952702;
    public static final int tip_pro_plan_full_body = 2131952703;
    public static final int tip_pro_plan_leg = 2131952704;
    public static final int tip_reminder_alert = 2131952705;
    public static final int to_answer_gpt_line2 = 2131952706;
    public static final int toast_feedback_text = 2131952707;
    public static final int toast_network_error = 2131952708;
    public static final int today = 2131952709;
    public static final int too_easy_button = 2131952710;
    public static final int total = 2131952711;
    public static final int totals = 2131952712;
    public static final int tracer_mapping_uuid = 2131952713;
    public static final int training_days = 2131952714;
    public static final int training_plan = 2131952715;
    public static final int travel_places_gpt = 2131952716;
    public static final int trouble_zone = 2131952717;
    public static final int try_for_free = 2131952718;
    public static final int tts_data = 2131952719;
    public static final int tts_name = 2131952720;
    public static final int tts_option = 2131952721;
    public static final int tts_test = 2131952722;
    public static final int tts_test_des = 2131952723;
    public static final int tts_voice = 2131952724;
    /**
     * The sixteen ttslib_ fields hold 2131952725 to 2131952740 without gaps. Several of them, such
     * as ttslib_OK, ttslib_cancel and ttslib_download, have plain or td_ counterparts elsewhere
     * under different numbers.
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
    public static final int tue = 2131952741;
    public static final int two_min_workout = 2131952742;
    public static final int typical_day = 2131952743;
    public static final int unlock = 2131952744;
    public static final int unlock_for_free = 2131952745;
    public static final int unlock_personalized_plan = 2131952746;
    public static final int unlock_training_des = 2131952747;
    public static final int update_later = 2131952748;
    public static final int updating_workout_data = 2131952749;
    /**
     * use_my_photo is 2131952751, two above updating_workout_data at 2131952749, so 2131952750 has
     * no field here.
     */
    public static final int use_my_photo = 2131952751;
    public static final int users_reached = 2131952752;
    public static final int varied_workout_plan_gpt = 2131952753;
    public static final int very_active = 2131952754;
    public static final int very_close_gpt = 2131952755;
    public static final int view_all = 2131952756;
    public static final int waiting_for_completion = 2131952757;
    public static final int walk = 2131952758;
    public static final int watch_ad_to_unlock = 2131952759;
    public static final int watch_ads_des = 2131952760;
    public static final int watermark_label_prefix = 2131952761;
    public static final int we_can_help = 2131952762;
    public static final int wed = 2131952763;
    /**
     * week, week_1_preview_gpt, weekly_average, weeks and weekx run 2131952764 to 2131952768 in
     * that order, so week and weeks are three apart with two unrelated names between them. The
     * same pattern puts days_free_trial between day_in_a_row (2131951848) and days_in_a_row
     * (2131951850). Singular and plural forms are not paired by a fixed step.
     */
    public static final int week = 2131952764;
    public static final int week_1_preview_gpt = 2131952765;
    public static final int weekly_average = 2131952766;
    public static final int weeks = 2131952767;
    public static final int weekx = 2131952768;
    public static final int weight = 2131952769;
    public static final int weight_invalid = 2131952770;
    public static final int weight_unit = 2131952771;
    public static final int weightnotnull = 2131952772;
    public static final int welcome = 2131952773;
    public static final int welcome_back = 2131952774;
    public static final int welcome_back_tip = 2131952775;
    public static final int welcome_hi = 2131952776;
    public static final int welcome_personal_plan = 2131952777;
    public static final int well_done = 2131952778;
    public static final int what_method_gpt = 2131952779;
    public static final int what_motivates = 2131952780;
    public static final int what_you_will_get = 2131952781;
    public static final int what_your_current_weight_1 = 2131952782;
    public static final int what_your_gender = 2131952783;
    public static final int whats_your_current_body_shape_1 = 2131952784;
    public static final int whats_your_desired_body_shape_1 = 2131952785;
    public static final int why_feel_bad = 2131952786;
    public static final int why_give_up = 2131952787;
    public static final int why_no_counting = 2131952788;
    public static final int why_no_counting_1 = 2131952789;
    public static final int why_no_counting_2 = 2131952790;
    public static final int why_see_ads_des_description = 2131952791;
    public static final int workout = 2131952792;
    public static final int workout_feedback_3 = 2131952793;
    public static final int workout_feedback_injured = 2131952794;
    /**
     * workout_level_advanced and workout_level_intermediate are 2131952795 and 2131952796. No
     * workout_level_ field for a beginner level appears in this class, so code covering all levels
     * mixes prefixes, for example with beginner at 2131951713.
     */
    public static final int workout_level_advanced = 2131952795;
    public static final int workout_level_intermediate = 2131952796;
    public static final int workout_with_no_equipment = 2131952797;
    public static final int workouts = 2131952798;
    public static final int workouts_abs_butt = 2131952799;
    public static final int workouts_for_sexier_body = 2131952800;
    public static final int workouts_per_week = 2131952801;
    public static final int wp_animation = 2131952802;
    public static final int wp_video = 2131952803;
    public static final int write_sth = 2131952804;
    public static final int x_mins = 2131952805;
    public static final int x_per_3_months_gpt = 2131952806;
    public static final int x_time = 2131952807;
    /**
     * year at 2131952823 is 16 above x_time at 2131952807, so the fifteen values 2131952808 to
     * 2131952822 have no field here. This is the second-widest gap after the one before
     * device_tts_setting.
     */
    public static final int year = 2131952823;
    public static final int yearly = 2131952824;
    public static final int yearly_subscription = 2131952825;
    public static final int yesterday = 2131952826;
    public static final int you_can_get = 2131952827;
    public static final int you_might_also_like = 2131952828;
    public static final int you_rock = 2131952829;
    public static final int your_birth = 2131952830;
    public static final int your_comfort_matters_gpt = 2131952831;
    public static final int your_current_language = 2131952832;
    public static final int your_height = 2131952833;
    /**
     * your_profile_des holds the largest value, 2131952834. The class therefore spans 1219 numbers
     * from 2131951616 while declaring 1123 fields, leaving 96 values without a field. The largest
     * value is 15530813 below Integer.MAX_VALUE (2147483647), so every constant fits a signed int
     * and stays positive.
     */
    public static final int your_profile_des = 2131952834;

    /**
     * The private constructor is the only one declared, so code outside the class cannot create
     * instances. Every member is static, so an instance would carry no state, and nothing in the
     * class calls this constructor.
     */
    private R$string() {
    }
}
