/*
 * Maps each string resource name to the int ID that the Android resource system uses to find its
 * text, so code can pass a constant to getString or setText instead of a literal. The class has
 * 1214 public static final int fields and no behaviour; nothing is computed, shared or changed at
 * run time. Every value has the form 0x7f13NNNN: the application package byte 0x7f, a type byte
 * 0x13 shared by all of them, and a 16-bit entry index. The index rises in the same order as the
 * names sorted by character code, and the text for the current locale comes from the resource
 * table.
 */
package loseweight.weightloss.workout.fitness;

/**
 * Every field is static final and set from a constant expression, so the Java compiler copies each
 * value into the classes that read it instead of loading it from here at run time. A changed
 * number in this class does not reach already compiled callers until they are rebuilt. If a value
 * drifts from the resource table, getString returns another entry's text or throws
 * Resources.NotFoundException.
 */
public final class R$string {
  /**
   * Worked decoding: 0x7f130000 splits into package byte 0x7f, type byte 0x13 and entry index
   * 0x0000, so EXIT is entry 0. It comes first because names are ordered by character code, and
   * uppercase A–Z (0x41–0x5A) sort before lowercase a–z (0x61–0x7A). Any name that starts with an
   * uppercase letter therefore lands ahead of every name that starts with a lowercase one.
   */
  public static final int EXIT = 0x7f130000;

  /**
   * Entry 1. Lookups are case-sensitive and each name owns its own ID, so OK (0x7f130001), td_OK
   * (0x7f1303f3) and ttslib_OK (0x7f130455) are three separate resources even if their text
   * matches. Swapping one constant for another changes which table entry is read, not just the
   * spelling in source.
   */
  public static final int OK = 0x7f130001;

  /**
   * Entry 2 and the last name with an uppercase first letter. 'X' is 0x58, below 'a' at 0x61, so
   * X_completed comes before a_little_physical_activity at entry 3. From the next constant on,
   * every name starts with a lowercase letter and follows plain character-code order.
   */
  public static final int X_completed = 0x7f130002;

  public static final int a_little_physical_activity = 0x7f130003;

  /**
   * Sorting compares names one character at a time. abbr_x_mo (entry 4) comes before
   * abbr_x_mth_gpt (entry 5) because both share abbr_x_m and then 'o' (0x6F) is lower than 't'
   * (0x74). Length only matters when one name is a prefix of the other.
   */
  public static final int abbr_x_mo = 0x7f130004;

  public static final int abbr_x_mth_gpt = 0x7f130005;

  /**
   * First of 27 consecutive abc_ entries, from 0x7f130006 (entry 6) through
   * abc_toolbar_collapse_description at 0x7f130020 (entry 32); 0x20 − 0x06 + 1 = 27. The shared
   * prefix plus the sorted numbering keeps them in one unbroken block.
   */
  public static final int abc_action_bar_home_description = 0x7f130006;

  public static final int abc_action_bar_up_description = 0x7f130007;

  public static final int abc_action_menu_overflow_description = 0x7f130008;

  public static final int abc_action_mode_done = 0x7f130009;

  public static final int abc_activity_chooser_view_see_all = 0x7f13000a;

  public static final int abc_activitychooserview_choose_application = 0x7f13000b;

  public static final int abc_capital_off = 0x7f13000c;

  public static final int abc_capital_on = 0x7f13000d;

  public static final int abc_menu_alt_shortcut_label = 0x7f13000e;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000f;

  public static final int abc_menu_delete_shortcut_label = 0x7f130010;

  public static final int abc_menu_enter_shortcut_label = 0x7f130011;

  public static final int abc_menu_function_shortcut_label = 0x7f130012;

  public static final int abc_menu_meta_shortcut_label = 0x7f130013;

  public static final int abc_menu_shift_shortcut_label = 0x7f130014;

  public static final int abc_menu_space_shortcut_label = 0x7f130015;

  public static final int abc_menu_sym_shortcut_label = 0x7f130016;

  public static final int abc_prepend_shortcut_label = 0x7f130017;

  public static final int abc_search_hint = 0x7f130018;

  public static final int abc_searchview_description_clear = 0x7f130019;

  public static final int abc_searchview_description_query = 0x7f13001a;

  public static final int abc_searchview_description_search = 0x7f13001b;

  public static final int abc_searchview_description_submit = 0x7f13001c;

  public static final int abc_searchview_description_voice = 0x7f13001d;

  public static final int abc_shareactionprovider_share_with = 0x7f13001e;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001f;

  public static final int abc_toolbar_collapse_description = 0x7f130020;

  public static final int about_me = 0x7f130021;

  public static final int about_you = 0x7f130022;

  public static final int abs = 0x7f130023;

  public static final int access_all = 0x7f130024;

  public static final int action_cancel = 0x7f130025;

  public static final int action_download = 0x7f130026;

  public static final int action_ok = 0x7f130027;

  public static final int activity_level = 0x7f130028;

  public static final int activity_level_summary = 0x7f130029;

  public static final int ad_altamob_app_key = 0x7f13002a;

  public static final int ad_baidu_app_license = 0x7f13002b;

  public static final int ad_baidu_authorities = 0x7f13002c;

  public static final int ad_later = 0x7f13002d;

  public static final int ad_privacy_policy = 0x7f13002e;

  public static final int ad_showing_ads = 0x7f13002f;

  public static final int ad_tip = 0x7f130030;

  /**
   * The ad_type_ suffixes are ordered as text, not as numbers: 0, 1, 11, 2, 3, 31, 4, 5, 6, 7 at
   * entries 0x31 to 0x3A. Code that maps a numeric type to one of these IDs cannot add the number
   * to ad_type_0. For type 2 that gives 0x7f130033, which is ad_type_11, while ad_type_2 is
   * 0x7f130034. A switch or table over the named constants keeps the mapping right.
   */
  public static final int ad_type_0 = 0x7f130031;

  public static final int ad_type_1 = 0x7f130032;

  /**
   * ad_type_1 is a prefix of ad_type_11, so it comes first at 0x32. Comparing ad_type_11 with
   * ad_type_2 stops at the ninth character, '1' (0x31) against '2' (0x32), so ad_type_11 gets the
   * lower entry, 0x33 or 51 in decimal.
   */
  public static final int ad_type_11 = 0x7f130033;

  public static final int ad_type_2 = 0x7f130034;

  public static final int ad_type_3 = 0x7f130035;

  public static final int ad_type_31 = 0x7f130036;

  public static final int ad_type_4 = 0x7f130037;

  public static final int ad_type_5 = 0x7f130038;

  public static final int ad_type_6 = 0x7f130039;

  public static final int ad_type_7 = 0x7f13003a;

  public static final int ad_update = 0x7f13003b;

  public static final int add_your_activity_gpt = 0x7f13003c;

  public static final int add_your_fitness_app_gpt = 0x7f13003d;

  public static final int advanced = 0x7f13003e;

  public static final int aerobic_training_gpt = 0x7f13003f;

  public static final int all_records = 0x7f130040;

  public static final int alpha_lan_country = 0x7f130041;

  public static final int always_show_update_dialog = 0x7f130042;

  public static final int analyze_profile = 0x7f130043;

  public static final int androidx_startup = 0x7f130044;

  public static final int animation = 0x7f130045;

  public static final int annual_average = 0x7f130046;

  public static final int answer_a_few_questions = 0x7f130047;

  public static final int anything_else_gpt = 0x7f130048;

  /**
   * Worked decoding: 0x7f130049 has entry index 0x49, which is 73, so app_name is the 74th
   * constant counting from EXIT at 0. Callers pass the int to Resources.getString or
   * Context.getString to get the locale-specific text. The number itself carries no text and is
   * tied to this table's numbering, so it is not meant to be shown or stored as data.
   */
  public static final int app_name = 0x7f130049;

  public static final int app_not_installed_content = 0x7f13004a;

  public static final int app_not_installed_download_app = 0x7f13004b;

  public static final int app_not_installed_share_with_other_app = 0x7f13004c;

  public static final int app_not_installed_title = 0x7f13004d;

  public static final int appbar_scrolling_view_behavior = 0x7f13004e;

  public static final int arm = 0x7f13004f;

  public static final int arm_chest_workout = 0x7f130050;

  public static final int arm_injuries_gpt = 0x7f130051;

  public static final int ass = 0x7f130052;

  public static final int assessment_gpt = 0x7f130053;

  public static final int average = 0x7f130054;

  public static final int awesome = 0x7f130055;

  public static final int back_injuries_gpt = 0x7f130056;

  public static final int back_to_school_gpt = 0x7f130057;

  public static final int backup = 0x7f130058;

  public static final int ball_sports_gpt = 0x7f130059;

  /**
   * The bed_ weekday entries are numbered alphabetically, not in calendar order: friday 0x5A,
   * monday 0x5B, saturday 0x5C, sunday 0x5D, thursday 0x5E, tuesday 0x5F, wednesday 0x60. Picking
   * one by adding a day number to bed_friday gives the wrong day; bed_friday + 1 is bed_monday.
   * Any day-to-string mapping has to list the constants explicitly.
   */
  public static final int bed_friday = 0x7f13005a;

  public static final int bed_monday = 0x7f13005b;

  public static final int bed_saturday = 0x7f13005c;

  public static final int bed_sunday = 0x7f13005d;

  public static final int bed_thursday = 0x7f13005e;

  public static final int bed_tuesday = 0x7f13005f;

  public static final int bed_wednesday = 0x7f130060;

  public static final int beginner = 0x7f130061;

  public static final int beginner_des = 0x7f130062;

  public static final int belly = 0x7f130063;

  public static final int belly_fat_burner_hiit = 0x7f130064;

  public static final int belly_fat_content = 0x7f130065;

  public static final int best_plan_for_you_gpt = 0x7f130066;

  public static final int better_athletic_ability_gpt = 0x7f130067;

  public static final int better_results_with_professional_guidance = 0x7f130068;

  public static final int better_skin = 0x7f130069;

  public static final int birth_year_des = 0x7f13006a;

  /**
   * The 16 bmi_ entries (0x6B to 0x7A) follow the spelling of their names, not the numbers or
   * severity words those names contain. For example, bmi_healthy_weight is 0x6F,
   * bmi_less_than_18_5_desc is 0x70 and bmi_underweight is 0x78. Code that picks a label from a
   * computed value must compare the value itself and then name the constant; ID order cannot stand
   * in for category order.
   */
  public static final int bmi_between_18_5_and_25_desc = 0x7f13006b;

  public static final int bmi_between_25_and_30_desc = 0x7f13006c;

  public static final int bmi_current = 0x7f13006d;

  public static final int bmi_greater_than_30_desc = 0x7f13006e;

  public static final int bmi_healthy_weight = 0x7f13006f;

  public static final int bmi_less_than_18_5_desc = 0x7f130070;

  public static final int bmi_moderately_obese = 0x7f130071;

  public static final int bmi_overweight = 0x7f130072;

  public static final int bmi_range_obese_class1 = 0x7f130073;

  public static final int bmi_range_obese_class2 = 0x7f130074;

  public static final int bmi_range_obese_class3 = 0x7f130075;

  public static final int bmi_severely_obese = 0x7f130076;

  public static final int bmi_severely_underweight = 0x7f130077;

  public static final int bmi_underweight = 0x7f130078;

  public static final int bmi_very_severely_obese = 0x7f130079;

  public static final int bmi_very_severely_underweight = 0x7f13007a;

  public static final int body_focus = 0x7f13007b;

  public static final int bottom_sheet_behavior = 0x7f13007c;

  public static final int bottomsheet_action_collapse = 0x7f13007d;

  public static final int bottomsheet_action_expand = 0x7f13007e;

  public static final int bottomsheet_action_expand_halfway = 0x7f13007f;

  public static final int bottomsheet_drag_handle_clicked = 0x7f130080;

  public static final int bottomsheet_drag_handle_content_description = 0x7f130081;

  public static final int browse_from_gallery = 0x7f130082;

  public static final int brutal = 0x7f130083;

  public static final int brvah_app_name = 0x7f130084;

  public static final int brvah_load_end = 0x7f130085;

  public static final int brvah_load_failed = 0x7f130086;

  public static final int brvah_loading = 0x7f130087;

  /**
   * btnCancel (0x88) comes before btn_allow (0x89) because, after the shared 'btn', uppercase 'C'
   * (0x43) is lower than '_' (0x5F). Mixed-case names and snake_case names therefore interleave
   * purely by character code.
   */
  public static final int btnCancel = 0x7f130088;

  public static final int btn_allow = 0x7f130089;

  public static final int btn_reminder_alert = 0x7f13008a;

  public static final int build_muscle = 0x7f13008b;

  public static final int build_upper_body_strength = 0x7f13008c;

  public static final int buy_once_undisturbed_forever = 0x7f13008d;

  public static final int buying_new_clothes_gpt = 0x7f13008e;

  public static final int cal_hint = 0x7f13008f;

  /**
   * Seven call_notification_ entries run contiguously from 0x90 to 0x96. They sit together only
   * because of the shared prefix and the sorted numbering. Nothing here guarantees it, so stepping
   * from one to the next by incrementing the ID relies on the current numbering alone.
   */
  public static final int call_notification_answer_action = 0x7f130090;

  public static final int call_notification_answer_video_action = 0x7f130091;

  public static final int call_notification_decline_action = 0x7f130092;

  public static final int call_notification_hang_up_action = 0x7f130093;

  public static final int call_notification_incoming_text = 0x7f130094;

  public static final int call_notification_ongoing_text = 0x7f130095;

  public static final int call_notification_screening_text = 0x7f130096;

  public static final int calorie = 0x7f130097;

  public static final int calories = 0x7f130098;

  public static final int calories_burned = 0x7f130099;

  public static final int camera_friendly_gpt = 0x7f13009a;

  public static final int can_touch_gpt = 0x7f13009b;

  /**
   * Several IDs have names built on cancel: action_cancel, btnCancel, explore_cancel,
   * recipes_cancel, fb_btn_cancel, md_cancel_label, mtrl_picker_cancel, mtrl_timepicker_cancel,
   * rp_CANCEL, td_CANCEL, ttslib_cancel and xshare_cancel. Each is a separate resource, so the
   * choice among them decides which string entry a screen shows.
   */
  public static final int cancel = 0x7f13009c;

  public static final int cancel_via_google_play = 0x7f13009d;

  public static final int capture = 0x7f13009e;

  public static final int cardio = 0x7f13009f;

  public static final int cardio_des = 0x7f1300a0;

  public static final int cardiomyopathy = 0x7f1300a1;

  public static final int categories = 0x7f1300a2;

  public static final int challenge = 0x7f1300a3;

  public static final int change_coach_voice_after_download = 0x7f1300a4;

  public static final int change_start_today = 0x7f1300a5;

  public static final int character_counter_content_description = 0x7f1300a6;

  public static final int character_counter_overflowed_content_description = 0x7f1300a7;

  public static final int character_counter_pattern = 0x7f1300a8;

  public static final int check_entered_data_des = 0x7f1300a9;

  public static final int chest = 0x7f1300aa;

  public static final int choose_area = 0x7f1300ab;

  public static final int choose_fitness_level = 0x7f1300ac;

  public static final int choose_fitness_level_des = 0x7f1300ad;

  public static final int choose_target_area = 0x7f1300ae;

  public static final int choose_target_area_des = 0x7f1300af;

  public static final int choose_trouble_zone = 0x7f1300b0;

  public static final int choose_trouble_zone_des = 0x7f1300b1;

  public static final int choose_workout_days = 0x7f1300b2;

  public static final int claim_now_1 = 0x7f1300b3;

  public static final int clear_remove_ads_status = 0x7f1300b4;

  public static final int clear_text_end_icon_content_description = 0x7f1300b5;

  public static final int close = 0x7f1300b6;

  public static final int cm = 0x7f1300b7;

  public static final int coach_tips_des = 0x7f1300b8;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300b9;

  public static final int come_back_in_30_min = 0x7f1300ba;

  /**
   * Start of 15 consecutive common_google_play_services_ entries, 0xBB through 0xC9; 0xC9 − 0xBB +
   * 1 = 15. Like every constant here, they are plain IDs. Reading the field yields only the
   * number, and the text stays in the resource table.
   */
  public static final int common_google_play_services_enable_button = 0x7f1300bb;

  public static final int common_google_play_services_enable_text = 0x7f1300bc;

  public static final int common_google_play_services_enable_title = 0x7f1300bd;

  public static final int common_google_play_services_install_button = 0x7f1300be;

  public static final int common_google_play_services_install_text = 0x7f1300bf;

  public static final int common_google_play_services_install_title = 0x7f1300c0;

  public static final int common_google_play_services_notification_channel_name = 0x7f1300c1;

  public static final int common_google_play_services_notification_ticker = 0x7f1300c2;

  public static final int common_google_play_services_unknown_issue = 0x7f1300c3;

  public static final int common_google_play_services_unsupported_text = 0x7f1300c4;

  public static final int common_google_play_services_update_button = 0x7f1300c5;

  public static final int common_google_play_services_update_text = 0x7f1300c6;

  public static final int common_google_play_services_update_title = 0x7f1300c7;

  public static final int common_google_play_services_updating_text = 0x7f1300c8;

  public static final int common_google_play_services_wear_update_text = 0x7f1300c9;

  public static final int common_open_on_phone = 0x7f1300ca;

  public static final int common_signin_button_text = 0x7f1300cb;

  public static final int common_signin_button_text_long = 0x7f1300cc;

  public static final int complete = 0x7f1300cd;

  public static final int conflict_content = 0x7f1300ce;

  public static final int conflict_content_s = 0x7f1300cf;

  public static final int congratulations = 0x7f1300d0;

  /**
   * connect_to_google_fit_failed (0xD1) and connect_to_google_fit_successfully (0xD2) are
   * adjacent. Their disconnect_ counterparts sit far away at 0x119 and 0x11A, because the leading
   * 'dis' moves them into the d block. Matching success and failure strings have to be found by
   * name, not by distance between IDs.
   */
  public static final int connect_to_google_fit_failed = 0x7f1300d1;

  public static final int connect_to_google_fit_successfully = 0x7f1300d2;

  public static final int connecting = 0x7f1300d3;

  public static final int continue_installation_manually = 0x7f1300d4;

  public static final int continue_text = 0x7f1300d5;

  public static final int copy_toast_msg = 0x7f1300d6;

  public static final int countdown = 0x7f1300d7;

  public static final int countdown_des = 0x7f1300d8;

  public static final int counting = 0x7f1300d9;

  public static final int counting_des = 0x7f1300da;

  public static final int courses_special = 0x7f1300db;

  public static final int courses_special_female = 0x7f1300dc;

  public static final int creating_plan = 0x7f1300dd;

  public static final int creating_plan_success = 0x7f1300de;

  public static final int current = 0x7f1300df;

  public static final int current_action = 0x7f1300e0;

  public static final int current_body_shape = 0x7f1300e1;

  public static final int current_weight = 0x7f1300e2;

  public static final int cut = 0x7f1300e3;

  public static final int cv_app_name = 0x7f1300e4;

  public static final int data_backuping = 0x7f1300e5;

  public static final int date = 0x7f1300e6;

  public static final int date_of_birth = 0x7f1300e7;

  public static final int day_in_a_row = 0x7f1300e8;

  public static final int days_free_trial = 0x7f1300e9;

  public static final int days_in_a_row = 0x7f1300ea;

  /**
   * When one name is a prefix of another, the shorter one sorts first. So dayx (0xEB) comes before
   * dayx1 (0xEC) and dayx2 (0xED). The same rule puts recipes_dayx ahead of recipes_dayx1 and
   * recipes_dayx2, at 0x324 to 0x326.
   */
  public static final int dayx = 0x7f1300eb;

  public static final int dayx1 = 0x7f1300ec;

  public static final int dayx2 = 0x7f1300ed;

  public static final int deal_frenzy_gpt = 0x7f1300ee;

  public static final int default_text = 0x7f1300ef;

  /**
   * Like google_api_key, gcm_defaultSenderId and project_id further down, this field is the
   * resource ID 0x7f1300f0 (entry 240), not the configured string. Code that needs the string must
   * resolve it through Resources. Passing the int where the string is expected would hand over a
   * number instead.
   */
  public static final int default_web_client_id = 0x7f1300f0;

  public static final int delete = 0x7f1300f1;

  public static final int delete_tip = 0x7f1300f2;

  public static final int des_neck = 0x7f1300f3;

  public static final int des_run_post = 0x7f1300f4;

  public static final int des_run_pre = 0x7f1300f5;

  public static final int designed_by_professional = 0x7f1300f6;

  public static final int desired = 0x7f1300f7;

  public static final int desired_body_shape = 0x7f1300f8;

  public static final int detect_when_ready = 0x7f1300f9;

  /**
   * Twenty-seven developer_text_ entries, 0xFA to 0x114, are ordered by their digits as
   * characters: 1, 12, 13, 14, 2, 3, 30, 32 to 39, 4, 40 to 45, 5, 6, 7, 8, 9. A suffix number is
   * therefore not an offset from developer_text_1. For instance, developer_text_2 is 0x7f1300fe,
   * four entries after developer_text_1 at 0x7f1300fa.
   */
  public static final int developer_text_1 = 0x7f1300fa;

  public static final int developer_text_12 = 0x7f1300fb;

  public static final int developer_text_13 = 0x7f1300fc;

  public static final int developer_text_14 = 0x7f1300fd;

  public static final int developer_text_2 = 0x7f1300fe;

  public static final int developer_text_3 = 0x7f1300ff;

  public static final int developer_text_30 = 0x7f130100;

  public static final int developer_text_32 = 0x7f130101;

  public static final int developer_text_33 = 0x7f130102;

  public static final int developer_text_34 = 0x7f130103;

  public static final int developer_text_35 = 0x7f130104;

  public static final int developer_text_36 = 0x7f130105;

  public static final int developer_text_37 = 0x7f130106;

  public static final int developer_text_38 = 0x7f130107;

  public static final int developer_text_39 = 0x7f130108;

  public static final int developer_text_4 = 0x7f130109;

  /**
   * Worked example of the digit ordering: developer_text_40 is 0x7f13010a, entry 266. It comes
   * directly after developer_text_4 at 0x109, because that name is its prefix, and directly before
   * developer_text_41 at 0x10B.
   */
  public static final int developer_text_40 = 0x7f13010a;

  public static final int developer_text_41 = 0x7f13010b;

  public static final int developer_text_42 = 0x7f13010c;

  public static final int developer_text_43 = 0x7f13010d;

  public static final int developer_text_44 = 0x7f13010e;

  public static final int developer_text_45 = 0x7f13010f;

  public static final int developer_text_5 = 0x7f130110;

  public static final int developer_text_6 = 0x7f130111;

  public static final int developer_text_7 = 0x7f130112;

  public static final int developer_text_8 = 0x7f130113;

  public static final int developer_text_9 = 0x7f130114;

  public static final int device_tts_setting = 0x7f130115;

  public static final int diet_control_gpt = 0x7f130116;

  public static final int diet_plan = 0x7f130117;

  public static final int diet_type = 0x7f130118;

  public static final int disconnect_to_google_fit_failed = 0x7f130119;

  public static final int disconnect_to_google_fit_successfully = 0x7f13011a;

  public static final int discover_more_exercises = 0x7f13011b;

  public static final int do_not_want_to_answer = 0x7f13011c;

  public static final int done = 0x7f13011d;

  public static final int dont_need_it = 0x7f13011e;

  public static final int double_chin = 0x7f13011f;

  public static final int double_chin_des = 0x7f130120;

  public static final int download = 0x7f130121;

  public static final int download_all_storage_workout = 0x7f130122;

  public static final int download_failed = 0x7f130123;

  public static final int download_google_tts = 0x7f130124;

  public static final int download_language_data = 0x7f130125;

  public static final int download_successfully = 0x7f130126;

  public static final int download_tts = 0x7f130127;

  public static final int download_voice_data = 0x7f130128;

  public static final int download_voice_data_x = 0x7f130129;

  public static final int downloading = 0x7f13012a;

  public static final int drive_sync_success = 0x7f13012b;

  public static final int duration = 0x7f13012c;

  public static final int each_side = 0x7f13012d;

  public static final int easy_to_follow_plan_gpt = 0x7f13012e;

  public static final int eat_healthier = 0x7f13012f;

  public static final int eat_same_time = 0x7f130130;

  public static final int edit_plan = 0x7f130131;

  public static final int enable_status_bar_light_mode = 0x7f130132;

  public static final int engine_successfully_installed = 0x7f130133;

  public static final int enjoy_treatment_gpt = 0x7f130134;

  public static final int enter_data = 0x7f130135;

  public static final int equipment_free_workouts_gpt = 0x7f130136;

  public static final int error_a11y_label = 0x7f130137;

  public static final int error_icon_content_description = 0x7f130138;

  public static final int everything_is_done = 0x7f130139;

  public static final int excellent = 0x7f13013a;

  public static final int exercise = 0x7f13013b;

  public static final int exercises_without_jumps_gpt = 0x7f13013c;

  /**
   * exit (0x13D, entry 317) and EXIT (entry 0) differ only in case, yet they are separate
   * resources 317 entries apart. Changing the case of an identifier in a caller silently switches
   * which of the two strings is looked up.
   */
  public static final int exit = 0x7f13013d;

  /**
   * Nine exo_download_ entries, 0x13E to 0x146, follow exit because 'exi' sorts before 'exo' ('i'
   * is 0x69, 'o' is 0x6F).
   */
  public static final int exo_download_completed = 0x7f13013e;

  public static final int exo_download_description = 0x7f13013f;

  public static final int exo_download_downloading = 0x7f130140;

  public static final int exo_download_failed = 0x7f130141;

  public static final int exo_download_notification_channel_name = 0x7f130142;

  public static final int exo_download_paused = 0x7f130143;

  public static final int exo_download_paused_for_network = 0x7f130144;

  public static final int exo_download_paused_for_wifi = 0x7f130145;

  public static final int exo_download_removing = 0x7f130146;

  public static final int explore_addnew = 0x7f130147;

  public static final int explore_cancel = 0x7f130148;

  public static final int explore_exercise = 0x7f130149;

  public static final int explore_more = 0x7f13014a;

  public static final int explore_mytraining = 0x7f13014b;

  public static final int explore_no_search_result = 0x7f13014c;

  public static final int explore_search_workouts = 0x7f13014d;

  public static final int explore_tag_hot = 0x7f13014e;

  public static final int explore_tag_new = 0x7f13014f;

  public static final int explore_tipstoday = 0x7f130150;

  public static final int exposed_dropdown_menu_content_description = 0x7f130151;

  public static final int extra = 0x7f130152;

  public static final int fab_transformation_scrim_behavior = 0x7f130153;

  public static final int fab_transformation_sheet_behavior = 0x7f130154;

  public static final int face_yoga = 0x7f130155;

  public static final int facebook_application_id = 0x7f130156;

  public static final int facebook_login_protocol_scheme = 0x7f130157;

  public static final int facial_care = 0x7f130158;

  public static final int failed_to_download = 0x7f130159;

  public static final int fallback_menu_item_copy_link = 0x7f13015a;

  public static final int fallback_menu_item_open_in_browser = 0x7f13015b;

  public static final int fallback_menu_item_share_link = 0x7f13015c;

  public static final int faq = 0x7f13015d;

  public static final int faq_common_questions = 0x7f13015e;

  public static final int faq_send_feedback = 0x7f13015f;

  public static final int far = 0x7f130160;

  public static final int far_from_myfeet_gpt = 0x7f130161;

  public static final int faster_easier_gpt = 0x7f130162;

  public static final int fasting_level_normal = 0x7f130163;

  public static final int fasting_promote = 0x7f130164;

  /**
   * The fb_ block holds 14 entries, 0x165 to 0x172. It sits between fasting_promote and feedback
   * because the second characters compare as 'a' < 'b' < 'e'. Names such as fb_ok, fb_delete and
   * fb_capture mirror unprefixed names like delete and capture, but each points at its own entry.
   */
  public static final int fb_browse_from_gallery = 0x7f130165;

  public static final int fb_btn_cancel = 0x7f130166;

  public static final int fb_capture = 0x7f130167;

  public static final int fb_delete = 0x7f130168;

  public static final int fb_exceed_x_limit = 0x7f130169;

  public static final int fb_feedback = 0x7f13016a;

  public static final int fb_feedback_email_title = 0x7f13016b;

  public static final int fb_mail_text = 0x7f13016c;

  public static final int fb_ok = 0x7f13016d;

  public static final int fb_please_tell_more = 0x7f13016e;

  public static final int fb_submit = 0x7f13016f;

  public static final int fb_tell_us_your_problem = 0x7f130170;

  public static final int fb_thanks_feedback = 0x7f130171;

  public static final int fb_thanks_feedback_des = 0x7f130172;

  public static final int feedback = 0x7f130173;

  public static final int feedback_sending_failed = 0x7f130174;

  public static final int feel_about_training_easy = 0x7f130175;

  public static final int feel_about_training_hard = 0x7f130176;

  public static final int feel_about_training_just_right = 0x7f130177;

  public static final int feel_about_training_piece_of_cake = 0x7f130178;

  public static final int feel_about_training_too_hard = 0x7f130179;

  public static final int feel_confident = 0x7f13017a;

  public static final int female = 0x7f13017b;

  public static final int files_path_core_ad = 0x7f13017c;

  public static final int finess_home = 0x7f13017d;

  public static final int finish_button = 0x7f13017e;

  public static final int firebase_database_url = 0x7f13017f;

  public static final int fit_tone = 0x7f130180;

  public static final int fitness_app_gpt = 0x7f130181;

  public static final int fitness_level = 0x7f130182;

  public static final int flexibility_title_gpt = 0x7f130183;

  public static final int focus_area = 0x7f130184;

  public static final int focus_part = 0x7f130185;

  public static final int for_better_sleep = 0x7f130186;

  public static final int for_fat_burning = 0x7f130187;

  public static final int for_you = 0x7f130188;

  public static final int four_min_tabata_des = 0x7f130189;

  public static final int four_min_tabata_name = 0x7f13018a;

  public static final int free = 0x7f13018b;

  public static final int free_7_days_trial_1 = 0x7f13018c;

  public static final int free_7_days_trial_then_xx_year = 0x7f13018d;

  public static final int free_trial_cancel_anytime = 0x7f13018e;

  public static final int free_trial_des = 0x7f13018f;

  public static final int free_trial_des_year_line_2 = 0x7f130190;

  /**
   * The weekday abbreviations are spread across the table because only the name decides position:
   * fri 0x191 (401), mon 0x25B (603), sat 0x398 (920), sun 0x3E0 (992), thu 0x431 (1073), tue
   * 0x465 (1125), wed 0x47B (1147). A calendar-ordered list of labels has to be built from the
   * named constants. Neither arithmetic on the IDs nor their numeric order gives a week sequence.
   */
  public static final int fri = 0x7f130191;

  public static final int full_body_workout = 0x7f130192;

  public static final int gcm_defaultSenderId = 0x7f130193;

  /**
   * Twelve gdpr_ entries, 0x194 to 0x19F, sit together because of their shared prefix. Names
   * ending in _gpt form no group of their own; they are sorted with the rest by their full name.
   */
  public static final int gdpr_loading = 0x7f130194;

  public static final int gdpr_manage_options = 0x7f130195;

  public static final int gdpr_next = 0x7f130196;

  public static final int gdpr_operation_failed = 0x7f130197;

  public static final int gdpr_personal_information_protection_content_gpt = 0x7f130198;

  public static final int gdpr_personal_information_protection_gpt = 0x7f130199;

  public static final int gdpr_personalized_ads_des_gpt = 0x7f13019a;

  public static final int gdpr_personalized_ads_gpt = 0x7f13019b;

  public static final int gdpr_personalized_ads_settings_gpt = 0x7f13019c;

  public static final int gdpr_reduce_inappropriate_ads_content_gpt = 0x7f13019d;

  public static final int gdpr_reduce_inappropriate_ads_gpt = 0x7f13019e;

  public static final int gdpr_setting_privacy_gpt = 0x7f13019f;

  public static final int gender = 0x7f1301a0;

  public static final int generating_personal_plan = 0x7f1301a1;

  public static final int get_all_workoutId = 0x7f1301a2;

  public static final int get_app = 0x7f1301a3;

  public static final int get_my_plan = 0x7f1301a4;

  public static final int get_shaped = 0x7f1301a5;

  public static final int give_up_feedback_1 = 0x7f1301a6;

  public static final int go_premium = 0x7f1301a7;

  public static final int go_premium_all_features = 0x7f1301a8;

  public static final int goal_focus = 0x7f1301a9;

  public static final int good = 0x7f1301aa;

  public static final int good_job = 0x7f1301ab;

  public static final int good_start = 0x7f1301ac;

  public static final int google_api_key = 0x7f1301ad;

  public static final int google_app_id = 0x7f1301ae;

  public static final int google_crash_reporting_api_key = 0x7f1301af;

  public static final int google_drive = 0x7f1301b0;

  public static final int google_fit_app_info = 0x7f1301b1;

  public static final int google_storage_bucket = 0x7f1301b2;

  public static final int got_it = 0x7f1301b3;

  /**
   * The guide_ block spans 19 entries, 0x1B4 to 0x1C6. Within it, guide_diet1_title1_gpt (0x1B9)
   * follows guide_diet1_content4_gpt (0x1B8) because 'c' sorts before 't'. As a result, titles and
   * contents that share a number are not adjacent.
   */
  public static final int guide_celebrate_title_gpt = 0x7f1301b4;

  public static final int guide_diet1_content1_gpt = 0x7f1301b5;

  public static final int guide_diet1_content2_gpt = 0x7f1301b6;

  public static final int guide_diet1_content3_gpt = 0x7f1301b7;

  public static final int guide_diet1_content4_gpt = 0x7f1301b8;

  public static final int guide_diet1_title1_gpt = 0x7f1301b9;

  public static final int guide_diet1_title3_gpt = 0x7f1301ba;

  public static final int guide_discomfort_2_desc_gpt = 0x7f1301bb;

  public static final int guide_discomfort_3_desc_gpt = 0x7f1301bc;

  public static final int guide_discomfort_4_desc_gpt = 0x7f1301bd;

  public static final int guide_discomfort_5_desc_gpt = 0x7f1301be;

  public static final int guide_generating_plan_gpt = 0x7f1301bf;

  public static final int guide_help_content_gpt = 0x7f1301c0;

  public static final int guide_no_special_gpt = 0x7f1301c1;

  public static final int guide_part_one_gpt = 0x7f1301c2;

  public static final int guide_part_three_gpt = 0x7f1301c3;

  public static final int guide_part_two_gpt = 0x7f1301c4;

  public static final int guide_target_title_1 = 0x7f1301c5;

  public static final int guide_tip_diet_1 = 0x7f1301c6;

  public static final int hands_to_toes_touch = 0x7f1301c7;

  public static final int have_7_days_free = 0x7f1301c8;

  public static final int height_unit = 0x7f1301c9;

  public static final int help_who_lose_weight_before_gpt = 0x7f1301ca;

  public static final int here_are_a_few_personalized_plan_gpt = 0x7f1301cb;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1301cc;

  public static final int highly_active_desc_gpt = 0x7f1301cd;

  public static final int hiit = 0x7f1301ce;

  public static final int history = 0x7f1301cf;

  public static final int history_dont_sub_yearly = 0x7f1301d0;

  public static final int how_do_you_feel_about_today = 0x7f1301d1;

  public static final int how_fast_reach_goal = 0x7f1301d2;

  public static final int how_much_weight_did_you_lose_gpt = 0x7f1301d3;

  public static final int how_old = 0x7f1301d4;

  /**
   * Eleven iap_ entries, 0x1D5 to 0x1DF. iap_title_1_gpt through iap_title_4_gpt are consecutive
   * (0x1DC to 0x1DF) only because single-digit suffixes happen to compare in numeric order. The
   * character ordering shown for developer_text_ would break that run for a two-digit suffix.
   */
  public static final int iap_claim_now = 0x7f1301d5;

  public static final int iap_detail = 0x7f1301d6;

  public static final int iap_detail_review = 0x7f1301d7;

  public static final int iap_discount_card_title_gpt = 0x7f1301d8;

  public static final int iap_discount_des_gpt = 0x7f1301d9;

  public static final int iap_only_x_per_mth_gpt = 0x7f1301da;

  public static final int iap_only_x_per_week = 0x7f1301db;

  public static final int iap_title_1_gpt = 0x7f1301dc;

  public static final int iap_title_2_gpt = 0x7f1301dd;

  public static final int iap_title_3_gpt = 0x7f1301de;

  public static final int iap_title_4_gpt = 0x7f1301df;

  public static final int icon_content_description = 0x7f1301e0;

  public static final int im_ready_1 = 0x7f1301e1;

  public static final int impressive_effort_gpt = 0x7f1301e2;

  public static final int in = 0x7f1301e3;

  public static final int install = 0x7f1301e4;

  public static final int install_google_tts = 0x7f1301e5;

  public static final int instructions = 0x7f1301e6;

  public static final int insufficient_space = 0x7f1301e7;

  public static final int intensity = 0x7f1301e8;

  public static final int interests_travel = 0x7f1301e9;

  public static final int intermediate = 0x7f1301ea;

  public static final int intro_stretch_before_sleep = 0x7f1301eb;

  public static final int is_achieve_your_goal_last_year_gpt = 0x7f1301ec;

  public static final int is_open_iap_dis_a_test = 0x7f1301ed;

  public static final int is_open_iap_dis_b_test = 0x7f1301ee;

  public static final int it_is_ok_gpt = 0x7f1301ef;

  public static final int item_view_role_description = 0x7f1301f0;

  public static final int its_ok_desc_gpt = 0x7f1301f1;

  public static final int kcal = 0x7f1301f2;

  public static final int keep = 0x7f1301f3;

  public static final int keep_it_up = 0x7f1301f4;

  /**
   * Seven consecutive key_ entries, 0x1F5 to 0x1FB. Each is an ID into the string table. The text
   * it resolves to is whatever the resource holds for the active configuration, not anything in
   * this class.
   */
  public static final int key_ad_id = 0x7f1301f5;

  public static final int key_exercises = 0x7f1301f6;

  public static final int key_ga_id = 0x7f1301f7;

  public static final int key_purchase_data = 0x7f1301f8;

  public static final int key_sku_data = 0x7f1301f9;

  public static final int key_sound_effect_volume = 0x7f1301fa;

  public static final int key_tts_voice_volume = 0x7f1301fb;

  /**
   * kg (0x1FC), kg_cm (0x1FD) and kg_small (0x1FE) show the prefix rule again: the bare name
   * first, then its underscored extensions in character order. knee_injuries_gpt follows at 0x1FF
   * because 'g' < 'n'.
   */
  public static final int kg = 0x7f1301fc;

  public static final int kg_cm = 0x7f1301fd;

  public static final int kg_small = 0x7f1301fe;

  public static final int knee_injuries_gpt = 0x7f1301ff;

  public static final int language_txt = 0x7f130200;

  public static final int last_30_days = 0x7f130201;

  public static final int last_sync_time = 0x7f130202;

  public static final int later = 0x7f130203;

  public static final int lbs = 0x7f130204;

  public static final int lbs_ft = 0x7f130205;

  public static final int leg = 0x7f130206;

  public static final int less_push_ups_gpt = 0x7f130207;

  public static final int let_us_start = 0x7f130208;

  public static final int lets_go = 0x7f130209;

  /**
   * Twelve lib_rate_ entries occupy 0x20A to 0x215. They come after lets_go because 'lib' sorts
   * after 'let' ('i' 0x69 is greater than 'e' 0x65).
   */
  public static final int lib_rate_btn_go_market = 0x7f13020a;

  public static final int lib_rate_btn_rate = 0x7f13020b;

  public static final int lib_rate_dialog_tip = 0x7f13020c;

  public static final int lib_rate_five_stars_confirm_tip = 0x7f13020d;

  public static final int lib_rate_five_stars_tip = 0x7f13020e;

  public static final int lib_rate_leave_feedback = 0x7f13020f;

  public static final int lib_rate_like_you = 0x7f130210;

  public static final int lib_rate_love_it = 0x7f130211;

  public static final int lib_rate_oh_no = 0x7f130212;

  public static final int lib_rate_roboto_medium = 0x7f130213;

  public static final int lib_rate_roboto_regular = 0x7f130214;

  public static final int lib_rate_thanks_feedback = 0x7f130215;

  public static final int lifetime = 0x7f130216;

  public static final int light_active = 0x7f130217;

  public static final int limited_time_offer = 0x7f130218;

  public static final int loading = 0x7f130219;

  public static final int loading_failed = 0x7f13021a;

  public static final int logout = 0x7f13021b;

  public static final int lose_weight = 0x7f13021c;

  public static final int lose_weight_and_keep_fit = 0x7f13021d;

  public static final int lose_weight_better_result = 0x7f13021e;

  public static final int lose_weight_keep_fit = 0x7f13021f;

  public static final int lyrics_thanks_fb = 0x7f130220;

  /**
   * The 16 m3_ names (0x221 to 0x230) come before main_calendar at 0x231 because the digit '3'
   * (0x33) sorts below every lowercase letter. Digits inside names are compared as single
   * characters here, never as whole numbers.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f130221;

  public static final int m3_ref_typeface_brand_medium = 0x7f130222;

  public static final int m3_ref_typeface_brand_regular = 0x7f130223;

  public static final int m3_ref_typeface_plain_medium = 0x7f130224;

  public static final int m3_ref_typeface_plain_regular = 0x7f130225;

  public static final int m3_sys_motion_easing_emphasized = 0x7f130226;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f130227;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f130228;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f130229;

  public static final int m3_sys_motion_easing_legacy = 0x7f13022a;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f13022b;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f13022c;

  public static final int m3_sys_motion_easing_linear = 0x7f13022d;

  public static final int m3_sys_motion_easing_standard = 0x7f13022e;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f13022f;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f130230;

  public static final int main_calendar = 0x7f130231;

  public static final int maintain_weight_with_fasting_tracker = 0x7f130232;

  public static final int maintain_your_weight_gpt = 0x7f130233;

  public static final int male = 0x7f130234;

  public static final int man_leg_des = 0x7f130235;

  /**
   * The 22 material_ entries run from 0x236 to 0x24B. The md_ entries follow immediately at 0x24C,
   * since the second characters compare as 'a' < 'd'.
   */
  public static final int material_clock_display_divider = 0x7f130236;

  public static final int material_clock_toggle_content_description = 0x7f130237;

  public static final int material_hour_24h_suffix = 0x7f130238;

  public static final int material_hour_selection = 0x7f130239;

  public static final int material_hour_suffix = 0x7f13023a;

  public static final int material_minute_selection = 0x7f13023b;

  public static final int material_minute_suffix = 0x7f13023c;

  public static final int material_motion_easing_accelerated = 0x7f13023d;

  public static final int material_motion_easing_decelerated = 0x7f13023e;

  public static final int material_motion_easing_emphasized = 0x7f13023f;

  public static final int material_motion_easing_linear = 0x7f130240;

  public static final int material_motion_easing_standard = 0x7f130241;

  public static final int material_slider_range_end = 0x7f130242;

  public static final int material_slider_range_start = 0x7f130243;

  public static final int material_slider_value = 0x7f130244;

  public static final int material_timepicker_am = 0x7f130245;

  public static final int material_timepicker_clock_mode_description = 0x7f130246;

  public static final int material_timepicker_hour = 0x7f130247;

  public static final int material_timepicker_minute = 0x7f130248;

  public static final int material_timepicker_pm = 0x7f130249;

  public static final int material_timepicker_select_time = 0x7f13024a;

  public static final int material_timepicker_text_input_mode_description = 0x7f13024b;

  public static final int md_back_label = 0x7f13024c;

  public static final int md_cancel_label = 0x7f13024d;

  public static final int md_choose_label = 0x7f13024e;

  public static final int md_custom_label = 0x7f13024f;

  public static final int md_done_label = 0x7f130250;

  public static final int md_error_label = 0x7f130251;

  public static final int md_presets_label = 0x7f130252;

  public static final int md_storage_perm_error = 0x7f130253;

  public static final int million_choice = 0x7f130254;

  /**
   * min (0x255), mine (0x256), mins (0x257) and minutes (0x258) are four distinct resources with
   * overlapping names. The prefix rule puts min first, then 'e' < 's' < 'u' orders the rest. Each
   * maps to its own text, so picking one by similarity of name is easy to get wrong.
   */
  public static final int min = 0x7f130255;

  public static final int mine = 0x7f130256;

  public static final int mins = 0x7f130257;

  public static final int minutes = 0x7f130258;

  public static final int moderate_exercises_gpt = 0x7f130259;

  public static final int moderately_active = 0x7f13025a;

  public static final int mon = 0x7f13025b;

  public static final int money_per_month = 0x7f13025c;

  public static final int money_per_week = 0x7f13025d;

  public static final int money_per_year = 0x7f13025e;

  public static final int month = 0x7f13025f;

  public static final int monthly_subscription = 0x7f130260;

  public static final int months = 0x7f130261;

  public static final int more_benefits_coming_soon_gpt = 0x7f130262;

  public static final int more_home_workouts = 0x7f130263;

  public static final int more_lying_exercises_gpt = 0x7f130264;

  public static final int more_professional_gpt = 0x7f130265;

  public static final int more_workout_courses_added_gpt = 0x7f130266;

  public static final int morning = 0x7f130267;

  public static final int morning_introduction = 0x7f130268;

  public static final int morning_warm_up = 0x7f130269;

  public static final int most_popular = 0x7f13026a;

  public static final int most_time_sitting_gpt = 0x7f13026b;

  public static final int motivation = 0x7f13026c;

  public static final int mp3_money_per_month = 0x7f13026d;

  public static final int msg_title_new = 0x7f13026e;

  /**
   * The mtrl_ prefix covers 62 entries, 0x26F through 0x2AC. The mtrl_picker_ subgroup alone spans
   * 37 of them, from 0x27E to 0x2A2.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f13026f;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f130270;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f130271;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f130272;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f130273;

  public static final int mtrl_checkbox_button_path_checked = 0x7f130274;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f130275;

  public static final int mtrl_checkbox_button_path_name = 0x7f130276;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f130277;

  public static final int mtrl_checkbox_state_description_checked = 0x7f130278;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f130279;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f13027a;

  public static final int mtrl_chip_close_icon_content_description = 0x7f13027b;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f13027c;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f13027d;

  public static final int mtrl_picker_a11y_next_month = 0x7f13027e;

  public static final int mtrl_picker_a11y_prev_month = 0x7f13027f;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f130280;

  public static final int mtrl_picker_announce_current_selection = 0x7f130281;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f130282;

  public static final int mtrl_picker_cancel = 0x7f130283;

  public static final int mtrl_picker_confirm = 0x7f130284;

  public static final int mtrl_picker_date_header_selected = 0x7f130285;

  public static final int mtrl_picker_date_header_title = 0x7f130286;

  public static final int mtrl_picker_date_header_unselected = 0x7f130287;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130288;

  public static final int mtrl_picker_end_date_description = 0x7f130289;

  public static final int mtrl_picker_invalid_format = 0x7f13028a;

  public static final int mtrl_picker_invalid_format_example = 0x7f13028b;

  public static final int mtrl_picker_invalid_format_use = 0x7f13028c;

  public static final int mtrl_picker_invalid_range = 0x7f13028d;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f13028e;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f13028f;

  public static final int mtrl_picker_out_of_range = 0x7f130290;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130291;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130292;

  public static final int mtrl_picker_range_header_selected = 0x7f130293;

  public static final int mtrl_picker_range_header_title = 0x7f130294;

  public static final int mtrl_picker_range_header_unselected = 0x7f130295;

  public static final int mtrl_picker_save = 0x7f130296;

  public static final int mtrl_picker_start_date_description = 0x7f130297;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130298;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130299;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13029a;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f13029b;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f13029c;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f13029d;

  public static final int mtrl_picker_today_description = 0x7f13029e;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f13029f;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1302a0;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1302a1;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1302a2;

  public static final int mtrl_switch_thumb_group_name = 0x7f1302a3;

  public static final int mtrl_switch_thumb_path_checked = 0x7f1302a4;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f1302a5;

  public static final int mtrl_switch_thumb_path_name = 0x7f1302a6;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f1302a7;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f1302a8;

  public static final int mtrl_switch_track_decoration_path = 0x7f1302a9;

  public static final int mtrl_switch_track_path = 0x7f1302aa;

  public static final int mtrl_timepicker_cancel = 0x7f1302ab;

  public static final int mtrl_timepicker_confirm = 0x7f1302ac;

  public static final int multi_language_default_text = 0x7f1302ad;

  public static final int my_profile = 0x7f1302ae;

  public static final int my_training = 0x7f1302af;

  public static final int name_female = 0x7f1302b0;

  public static final int name_male = 0x7f1302b1;

  public static final int native_body = 0x7f1302b2;

  public static final int native_headline = 0x7f1302b3;

  public static final int native_media_view = 0x7f1302b4;

  public static final int never_backup = 0x7f1302b5;

  public static final int new_folder = 0x7f1302b6;

  public static final int newcomer_gift_gpt = 0x7f1302b7;

  public static final int nice = 0x7f1302b8;

  public static final int no_charge_if_cancel_gpt = 0x7f1302b9;

  public static final int no_counting = 0x7f1302ba;

  public static final int no_counting_des = 0x7f1302bb;

  public static final int no_equipment_des_new_1_gpt = 0x7f1302bc;

  public static final int no_google_play_tip = 0x7f1302bd;

  public static final int no_jumping = 0x7f1302be;

  public static final int no_payment_1 = 0x7f1302bf;

  public static final int no_problem_gpt = 0x7f1302c0;

  public static final int no_special_needs_gpt = 0x7f1302c1;

  public static final int no_worries = 0x7f1302c2;

  public static final int none = 0x7f1302c3;

  public static final int not_active = 0x7f1302c4;

  public static final int not_found_engine = 0x7f1302c5;

  public static final int not_good = 0x7f1302c6;

  public static final int noted_gpt = 0x7f1302c7;

  public static final int notelist_height = 0x7f1302c8;

  /**
   * The seven notification_ entries (0x2C9 to 0x2CF) come before the three
   * notifications_permission_ entries (0x2D0 to 0x2D2). After the common 'notification', '_'
   * (0x5F) sorts below 's' (0x73).
   */
  public static final int notification_alarm = 0x7f1302c9;

  public static final int notification_fcm = 0x7f1302ca;

  public static final int notification_job = 0x7f1302cb;

  public static final int notification_test = 0x7f1302cc;

  public static final int notification_text = 0x7f1302cd;

  public static final int notification_text_by_day = 0x7f1302ce;

  public static final int notification_text_test = 0x7f1302cf;

  public static final int notifications_permission_confirm = 0x7f1302d0;

  public static final int notifications_permission_decline = 0x7f1302d1;

  public static final int notifications_permission_title = 0x7f1302d2;

  public static final int number_invalid = 0x7f1302d3;

  public static final int number_workouts_in_discovery = 0x7f1302d4;

  public static final int occasional_walks_gpt = 0x7f1302d5;

  public static final int offline_dialog_image_description = 0x7f1302d6;

  public static final int offline_dialog_text = 0x7f1302d7;

  public static final int offline_notification_title = 0x7f1302d8;

  public static final int offline_notification_title_with_advertiser = 0x7f1302d9;

  public static final int offline_opt_in_confirm = 0x7f1302da;

  public static final int offline_opt_in_decline = 0x7f1302db;

  public static final int offline_opt_in_message = 0x7f1302dc;

  public static final int offline_opt_in_title = 0x7f1302dd;

  public static final int one_month = 0x7f1302de;

  public static final int one_time_per_week = 0x7f1302df;

  public static final int only = 0x7f1302e0;

  public static final int only_4_moves_abs_name = 0x7f1302e1;

  public static final int oops = 0x7f1302e2;

  public static final int options = 0x7f1302e3;

  public static final int other = 0x7f1302e4;

  public static final int other_settings = 0x7f1302e5;

  public static final int our_app_for_you_gpt = 0x7f1302e6;

  public static final int package_name = 0x7f1302e7;

  public static final int password_toggle_content_description = 0x7f1302e8;

  public static final int path_password_eye = 0x7f1302e9;

  public static final int path_password_eye_mask_strike_through = 0x7f1302ea;

  public static final int path_password_eye_mask_visible = 0x7f1302eb;

  public static final int path_password_strike_through = 0x7f1302ec;

  public static final int pay_monthly = 0x7f1302ed;

  /**
   * per_3month_simple_gpt (0x2EE) comes before per_week (0x2EF) and per_year_simple_gpt (0x2F0),
   * because after 'per_' the digit '3' sorts below 'w' and 'y'. pay_monthly at 0x2ED comes before
   * all three because 'a' < 'e'.
   */
  public static final int per_3month_simple_gpt = 0x7f1302ee;

  public static final int per_week = 0x7f1302ef;

  public static final int per_year_simple_gpt = 0x7f1302f0;

  public static final int permission_explained_text_keep_data_needs_media = 0x7f1302f1;

  public static final int personal_coach_gpt = 0x7f1302f2;

  public static final int personal_data = 0x7f1302f3;

  public static final int personalized_plan = 0x7f1302f4;

  public static final int personalized_plan_for_you = 0x7f1302f5;

  public static final int pg_permission_dialog_title = 0x7f1302f6;

  public static final int phone_storage_low = 0x7f1302f7;

  public static final int picks_for_you = 0x7f1302f8;

  public static final int plan = 0x7f1302f9;

  public static final int plan_intro = 0x7f1302fa;

  public static final int player_gender = 0x7f1302fb;

  public static final int please_leave_us_details = 0x7f1302fc;

  public static final int prefer_more_lying_exercises_gpt = 0x7f1302fd;

  public static final int preferred_workout_type_gpt = 0x7f1302fe;

  public static final int premium = 0x7f1302ff;

  public static final int premium_price_save = 0x7f130300;

  public static final int premium_price_save_2 = 0x7f130301;

  public static final int prepar_for_you = 0x7f130302;

  public static final int preparing_your_workout = 0x7f130303;

  public static final int price_per_year = 0x7f130304;

  public static final int privacy_policy = 0x7f130305;

  public static final int pro = 0x7f130306;

  public static final int pro_unedited_pan_introduce = 0x7f130307;

  public static final int program_length = 0x7f130308;

  public static final int project_id = 0x7f130309;

  public static final int purchased_failed = 0x7f13030a;

  public static final int purchased_failed_title = 0x7f13030b;

  public static final int purchased_success = 0x7f13030c;

  public static final int quit = 0x7f13030d;

  /**
   * quit_text_1 through quit_text_6 and quit_text_7_en are consecutive, 0x30E to 0x314, right
   * after the bare quit at 0x30D. quit_title comes after them at 0x315: following 'quit_t', 'e'
   * sorts before 'i'.
   */
  public static final int quit_text_1 = 0x7f13030e;

  public static final int quit_text_2 = 0x7f13030f;

  public static final int quit_text_3 = 0x7f130310;

  public static final int quit_text_4 = 0x7f130311;

  public static final int quit_text_5 = 0x7f130312;

  public static final int quit_text_6 = 0x7f130313;

  public static final int quit_text_7_en = 0x7f130314;

  /**
   * Worked decoding: 0x315 is 3 × 256 + 1 × 16 + 5 = 789, so quit_title is entry 789. From EXIT up
   * to here, each constant's entry index equals its position counted from zero. That
   * correspondence ends with the next constant.
   */
  public static final int quit_title = 0x7f130315;

  /**
   * rate_main_message is 0x7f130319, entry 793, although it is the 791st constant (position 790
   * from zero). Its value jumps by four from quit_title's 0x315 instead of by one. So code must
   * not derive an ID by counting constants or by adding an offset to an earlier one.
   */
  public static final int rate_main_message = 0x7f130319;

  /**
   * rate_us is 0x31B, two above rate_main_message at 0x319 rather than one. The gap between a
   * constant's position and its entry index grows to four here (position 791, entry 795).
   */
  public static final int rate_us = 0x7f13031b;

  /**
   * reach_level_advance at 0x31D (entry 797, position 792) is again two above its predecessor.
   * From here to the end, every constant's entry index is exactly five more than its position. For
   * example, reach_level_begin at position 793 has entry 0x31E, which is 798.
   */
  public static final int reach_level_advance = 0x7f13031d;

  public static final int reach_level_begin = 0x7f13031e;

  public static final int reach_level_inter_new = 0x7f13031f;

  public static final int recent = 0x7f130320;

  /**
   * recipes (0x321) heads 23 consecutive entries ending with recipes_vegetarian_diet at 0x337; the
   * bare name comes first by the prefix rule. recipes_cancel, recipes_done and recipes_diet_plan
   * are separate from the unprefixed cancel, done and diet_plan, which have their own IDs.
   */
  public static final int recipes = 0x7f130321;

  public static final int recipes_breakfast = 0x7f130322;

  public static final int recipes_cancel = 0x7f130323;

  public static final int recipes_dayx = 0x7f130324;

  public static final int recipes_dayx1 = 0x7f130325;

  public static final int recipes_dayx2 = 0x7f130326;

  public static final int recipes_diet_plan = 0x7f130327;

  public static final int recipes_diet_type = 0x7f130328;

  public static final int recipes_dinner = 0x7f130329;

  public static final int recipes_done = 0x7f13032a;

  public static final int recipes_finished = 0x7f13032b;

  public static final int recipes_for_reference = 0x7f13032c;

  public static final int recipes_for_you = 0x7f13032d;

  public static final int recipes_head_title = 0x7f13032e;

  public static final int recipes_lunch = 0x7f13032f;

  public static final int recipes_shopping_list = 0x7f130330;

  public static final int recipes_snack = 0x7f130331;

  public static final int recipes_standard = 0x7f130332;

  public static final int recipes_standard_desc = 0x7f130333;

  public static final int recipes_standard_diet = 0x7f130334;

  public static final int recipes_vegetarian = 0x7f130335;

  public static final int recipes_vegetarian_desc = 0x7f130336;

  public static final int recipes_vegetarian_diet = 0x7f130337;

  public static final int recommend_google_tts = 0x7f130338;

  public static final int recommended_for_you = 0x7f130339;

  public static final int record_today_weight = 0x7f13033a;

  public static final int reduce_push_ups_workouts_gpt = 0x7f13033b;

  public static final int reinstall_tip = 0x7f13033c;

  public static final int release_stress = 0x7f13033d;

  public static final int remind_time_setting = 0x7f13033e;

  public static final int remind_tip = 0x7f13033f;

  public static final int reminder_empty_hint = 0x7f130340;

  public static final int reminder_workout_day_tip = 0x7f130341;

  public static final int reminder_x_day = 0x7f130342;

  public static final int remove_ad = 0x7f130343;

  public static final int remove_ad_by_pro = 0x7f130344;

  public static final int remove_ads_forever = 0x7f130345;

  public static final int repeat_title_text = 0x7f130346;

  public static final int replace = 0x7f130347;

  public static final int replace_complete = 0x7f130348;

  public static final int replace_exercise = 0x7f130349;

  public static final int replace_with = 0x7f13034a;

  public static final int report_center_title = 0x7f13034b;

  public static final int require_permission = 0x7f13034c;

  public static final int reset = 0x7f13034d;

  public static final int reset_app = 0x7f13034e;

  public static final int reset_app_tip = 0x7f13034f;

  public static final int reset_plan = 0x7f130350;

  public static final int reset_progress = 0x7f130351;

  public static final int resolve_conflict = 0x7f130352;

  public static final int resolve_conflict_tip = 0x7f130353;

  public static final int rest = 0x7f130354;

  public static final int restart_progress_des = 0x7f130355;

  public static final int restart_progress_title = 0x7f130356;

  public static final int restart_this_exercise = 0x7f130357;

  public static final int resume = 0x7f130358;

  public static final int retry = 0x7f130359;

  public static final int roboto_black = 0x7f13035a;

  public static final int roboto_condensed = 0x7f13035b;

  public static final int roboto_light = 0x7f13035c;

  public static final int roboto_medium = 0x7f13035d;

  public static final int roboto_regular = 0x7f13035e;

  public static final int round_booty = 0x7f13035f;

  public static final int routines = 0x7f130360;

  /**
   * rp_CANCEL (0x361) leads the 48 rp_ entries, which end with rp_year_of_birth at 0x390.
   * Uppercase 'C' (0x43) sorts below every lowercase letter, including the 'b' of rp_bmi at 0x362.
   */
  public static final int rp_CANCEL = 0x7f130361;

  public static final int rp_bmi = 0x7f130362;

  public static final int rp_bmi_unit = 0x7f130363;

  public static final int rp_bmi_unit_only = 0x7f130364;

  public static final int rp_cal_hint = 0x7f130365;

  public static final int rp_calorie = 0x7f130366;

  public static final int rp_calories_burned = 0x7f130367;

  public static final int rp_cm = 0x7f130368;

  public static final int rp_complete = 0x7f130369;

  public static final int rp_congratulations = 0x7f13036a;

  public static final int rp_date_of_birth = 0x7f13036b;

  public static final int rp_duration = 0x7f13036c;

  public static final int rp_easy = 0x7f13036d;

  public static final int rp_edit = 0x7f13036e;

  public static final int rp_end_restart_1 = 0x7f13036f;

  public static final int rp_exercise = 0x7f130370;

  public static final int rp_exercises = 0x7f130371;

  public static final int rp_exhausted = 0x7f130372;

  public static final int rp_feedback = 0x7f130373;

  public static final int rp_female = 0x7f130374;

  public static final int rp_ft = 0x7f130375;

  public static final int rp_gender = 0x7f130376;

  public static final int rp_height_invalid = 0x7f130377;

  public static final int rp_hide = 0x7f130378;

  public static final int rp_i_feel = 0x7f130379;

  public static final int rp_in = 0x7f13037a;

  public static final int rp_input_calories_hint = 0x7f13037b;

  public static final int rp_input_height_hint = 0x7f13037c;

  public static final int rp_kcal = 0x7f13037d;

  public static final int rp_kg = 0x7f13037e;

  public static final int rp_lb = 0x7f13037f;

  public static final int rp_male = 0x7f130380;

  public static final int rp_next = 0x7f130381;

  public static final int rp_notelist_height = 0x7f130382;

  public static final int rp_notelist_weight = 0x7f130383;

  public static final int rp_pause_low = 0x7f130384;

  public static final int rp_previous = 0x7f130385;

  public static final int rp_remind_time_setting = 0x7f130386;

  public static final int rp_repetitions = 0x7f130387;

  public static final int rp_result = 0x7f130388;

  public static final int rp_save = 0x7f130389;

  public static final int rp_set_reminder = 0x7f13038a;

  public static final int rp_share = 0x7f13038b;

  public static final int rp_show = 0x7f13038c;

  public static final int rp_syn_with_google_fit = 0x7f13038d;

  public static final int rp_tip_action_done = 0x7f13038e;

  public static final int rp_weight_invalid = 0x7f13038f;

  public static final int rp_year_of_birth = 0x7f130390;

  /**
   * s1 through s7 take consecutive entries 0x391 to 0x397, so in the current numbering s1 + 6
   * equals s7 (0x7f130391 + 6 = 0x7f130397). That holds only because no other name falls between
   * them in sort order. Naming each constant directly does not depend on it.
   */
  public static final int s1 = 0x7f130391;

  public static final int s2 = 0x7f130392;

  public static final int s3 = 0x7f130393;

  public static final int s4 = 0x7f130394;

  public static final int s5 = 0x7f130395;

  public static final int s6 = 0x7f130396;

  public static final int s7 = 0x7f130397;

  /**
   * sat (0x398) comes right after s7 and not before the s-digit names, because '7' (0x37) is lower
   * than 'a' (0x61).
   */
  public static final int sat = 0x7f130398;

  public static final int save = 0x7f130399;

  public static final int save_and_exit = 0x7f13039a;

  public static final int save_changes = 0x7f13039b;

  public static final int save_x = 0x7f13039c;

  public static final int screen_on = 0x7f13039d;

  public static final int screenshot_unable_paid_features = 0x7f13039e;

  public static final int sd_card_permission = 0x7f13039f;

  public static final int search_menu_title = 0x7f1303a0;

  public static final int search_workoutId_by_actionId = 0x7f1303a1;

  public static final int searchbar_scrolling_view_behavior = 0x7f1303a2;

  public static final int searchview_clear_text_content_description = 0x7f1303a3;

  public static final int searchview_navigation_content_description = 0x7f1303a4;

  public static final int secs = 0x7f1303a5;

  public static final int sedentary = 0x7f1303a6;

  public static final int select_best_training = 0x7f1303a7;

  public static final int select_done_title = 0x7f1303a8;

  public static final int select_gender = 0x7f1303a9;

  public static final int select_tts = 0x7f1303aa;

  public static final int select_unit = 0x7f1303ab;

  public static final int select_workout_day_tip = 0x7f1303ac;

  public static final int send = 0x7f1303ad;

  public static final int send_review = 0x7f1303ae;

  public static final int set = 0x7f1303af;

  public static final int set_reminder = 0x7f1303b0;

  public static final int set_support_us = 0x7f1303b1;

  public static final int set_units = 0x7f1303b2;

  public static final int set_your_workout_day = 0x7f1303b3;

  /**
   * setting (0x3B4) is followed by seven setting_ entries, 0x3B5 to 0x3BB, and then by
   * sexy_and_firm_abs at 0x3BC. Names starting 'set' sort before 'sex' because 't' < 'x'.
   */
  public static final int setting = 0x7f1303b4;

  public static final int setting_account = 0x7f1303b5;

  public static final int setting_fit_health_data = 0x7f1303b6;

  public static final int setting_general = 0x7f1303b7;

  public static final int setting_keep_in_cloud = 0x7f1303b8;

  public static final int setting_privacy_gpt = 0x7f1303b9;

  public static final int setting_save_data_drive = 0x7f1303ba;

  public static final int setting_workout = 0x7f1303bb;

  public static final int sexy_and_firm_abs = 0x7f1303bc;

  public static final int share = 0x7f1303bd;

  public static final int share_with_friend = 0x7f1303be;

  public static final int side_sheet_accessibility_pane_title = 0x7f1303bf;

  public static final int side_sheet_behavior = 0x7f1303c0;

  public static final int sign_in = 0x7f1303c1;

  public static final int signin_google = 0x7f1303c2;

  public static final int sitting_all_day = 0x7f1303c3;

  public static final int skip = 0x7f1303c4;

  public static final int sleep_workout = 0x7f1303c5;

  public static final int slim_face = 0x7f1303c6;

  public static final int slim_face_des = 0x7f1303c7;

  public static final int slim_legs_short_time = 0x7f1303c8;

  public static final int smoothie = 0x7f1303c9;

  public static final int snooze = 0x7f1303ca;

  public static final int snooze_reminder = 0x7f1303cb;

  public static final int something_else = 0x7f1303cc;

  public static final int sound = 0x7f1303cd;

  public static final int speed_up_your_goal_gpt = 0x7f1303ce;

  public static final int stand_all_day = 0x7f1303cf;

  public static final int start_free_trail_day_form_gpt = 0x7f1303d0;

  public static final int start_now = 0x7f1303d1;

  public static final int start_personalizing = 0x7f1303d2;

  public static final int status_bar_notification_info_overflow = 0x7f1303d3;

  public static final int step_x = 0x7f1303d4;

  public static final int still_have_problems = 0x7f1303d5;

  public static final int stretch_back_title = 0x7f1303d6;

  public static final int stretch_neck_title = 0x7f1303d7;

  public static final int stretch_run_post_title = 0x7f1303d8;

  public static final int stretch_run_pre_title = 0x7f1303d9;

  public static final int stretch_to_relax = 0x7f1303da;

  public static final int sub_month = 0x7f1303db;

  public static final int sub_year = 0x7f1303dc;

  public static final int success = 0x7f1303dd;

  public static final int suffered_any_discomfort_gpt = 0x7f1303de;

  public static final int suggestion_please = 0x7f1303df;

  public static final int sun = 0x7f1303e0;

  public static final int super_discount_gpt = 0x7f1303e1;

  public static final int sure_gpt = 0x7f1303e2;

  public static final int syn_with_google_fit = 0x7f1303e3;

  public static final int sync = 0x7f1303e4;

  public static final int sync_data = 0x7f1303e5;

  public static final int sync_failed = 0x7f1303e6;

  public static final int sync_progress = 0x7f1303e7;

  public static final int sync_success = 0x7f1303e8;

  public static final int systemSetting = 0x7f1303e9;

  public static final int tab_discover = 0x7f1303ea;

  public static final int take_milestone_photos_gpt = 0x7f1303eb;

  public static final int taking_screenshot = 0x7f1303ec;

  public static final int tap_again_to_exit = 0x7f1303ed;

  public static final int tap_button_to_try = 0x7f1303ee;

  public static final int tap_to_listen_and_choose = 0x7f1303ef;

  public static final int target_area = 0x7f1303f0;

  public static final int target_weight = 0x7f1303f1;

  /**
   * td_CANCEL (0x3F2) and td_OK (0x3F3) open the 56 td_ entries, which run through td_yes at
   * 0x429. Both start with an uppercase letter after the prefix, so they come before
   * td_action_settings at 0x3F4. 'C' (0x43) < 'O' (0x4F) orders the pair.
   */
  public static final int td_CANCEL = 0x7f1303f2;

  public static final int td_OK = 0x7f1303f3;

  public static final int td_action_settings = 0x7f1303f4;

  public static final int td_coach_tips = 0x7f1303f5;

  public static final int td_complete = 0x7f1303f6;

  public static final int td_congratulations = 0x7f1303f7;

  public static final int td_day_left = 0x7f1303f8;

  public static final int td_days_left = 0x7f1303f9;

  public static final int td_default_text = 0x7f1303fa;

  public static final int td_do_the_exercise = 0x7f1303fb;

  public static final int td_each_side = 0x7f1303fc;

  public static final int td_enter_weight = 0x7f1303fd;

  public static final int td_exercise = 0x7f1303fe;

  public static final int td_feedback_email_title = 0x7f1303ff;

  public static final int td_feedback_mail_text = 0x7f130400;

  public static final int td_finished = 0x7f130401;

  public static final int td_get_permission_text = 0x7f130402;

  public static final int td_have_a_rest = 0x7f130403;

  public static final int td_movement_accuracy = 0x7f130404;

  public static final int td_mute = 0x7f130405;

  public static final int td_next = 0x7f130406;

  public static final int td_no = 0x7f130407;

  public static final int td_no_more_action = 0x7f130408;

  public static final int td_permission_explained_title = 0x7f130409;

  public static final int td_progress = 0x7f13040a;

  public static final int td_ready = 0x7f13040b;

  public static final int td_ready_to_go = 0x7f13040c;

  public static final int td_repeat_title_text = 0x7f13040d;

  public static final int td_reps = 0x7f13040e;

  public static final int td_reset_current_level = 0x7f13040f;

  public static final int td_rest = 0x7f130410;

  public static final int td_rest_day = 0x7f130411;

  public static final int td_restart = 0x7f130412;

  public static final int td_seconds = 0x7f130413;

  public static final int td_set = 0x7f130414;

  public static final int td_set_reminder = 0x7f130415;

  public static final int td_share_text = 0x7f130416;

  public static final int td_share_title = 0x7f130417;

  public static final int td_sound = 0x7f130418;

  public static final int td_sound_option = 0x7f130419;

  public static final int td_start = 0x7f13041a;

  public static final int td_start_new_level = 0x7f13041b;

  public static final int td_test_result_tip = 0x7f13041c;

  public static final int td_the_next = 0x7f13041d;

  public static final int td_tip = 0x7f13041e;

  public static final int td_tip_complete = 0x7f13041f;

  public static final int td_tip_exit_work = 0x7f130420;

  public static final int td_tip_recomplete = 0x7f130421;

  public static final int td_tip_restart = 0x7f130422;

  public static final int td_toast_complete_pre_days = 0x7f130423;

  public static final int td_tts_have_a_rest = 0x7f130424;

  public static final int td_tts_voice = 0x7f130425;

  public static final int td_v_half_time = 0x7f130426;

  public static final int td_video = 0x7f130427;

  public static final int td_voice_guide = 0x7f130428;

  public static final int td_yes = 0x7f130429;

  public static final int tempo_counting = 0x7f13042a;

  public static final int test_result_tip = 0x7f13042b;

  public static final int thanks = 0x7f13042c;

  public static final int thanks_for_letting_gpt = 0x7f13042d;

  public static final int then_year = 0x7f13042e;

  /**
   * thirty_day (0x42F) comes before thirtyday_subtitle_body (0x430): the two share 'thirty', then
   * '_' (0x5F) is lower than 'd' (0x64). An underscore sorts ahead of every lowercase letter but
   * after every uppercase letter and every digit.
   */
  public static final int thirty_day = 0x7f13042f;

  public static final int thirtyday_subtitle_body = 0x7f130430;

  public static final int thu = 0x7f130431;

  public static final int tight_and_round_butt = 0x7f130432;

  public static final int time = 0x7f130433;

  public static final int time_count = 0x7f130434;

  public static final int time_per_week = 0x7f130435;

  public static final int times_count = 0x7f130436;

  public static final int tip_add_rest_time = 0x7f130437;

  public static final int tip_give_up_no_ask = 0x7f130438;

  /**
   * tip_pro_instruction_1 (0x439) and tip_pro_instruction_10 (0x43A) are adjacent because the
   * shorter name is a prefix of the longer. tip_pro_plan_2 follows at 0x43B since 'i' < 'p'.
   */
  public static final int tip_pro_instruction_1 = 0x7f130439;

  public static final int tip_pro_instruction_10 = 0x7f13043a;

  public static final int tip_pro_plan_2 = 0x7f13043b;

  public static final int tip_pro_plan_abs = 0x7f13043c;

  public static final int tip_pro_plan_arm = 0x7f13043d;

  public static final int tip_pro_plan_butt = 0x7f13043e;

  public static final int tip_pro_plan_full_body = 0x7f13043f;

  public static final int tip_pro_plan_leg = 0x7f130440;

  public static final int tip_reminder_alert = 0x7f130441;

  public static final int to_answer_gpt_line2 = 0x7f130442;

  public static final int toast_feedback_text = 0x7f130443;

  public static final int toast_network_error = 0x7f130444;

  public static final int today = 0x7f130445;

  public static final int too_easy_button = 0x7f130446;

  public static final int total = 0x7f130447;

  public static final int totals = 0x7f130448;

  public static final int tracer_mapping_uuid = 0x7f130449;

  public static final int training_days = 0x7f13044a;

  public static final int training_plan = 0x7f13044b;

  public static final int travel_places_gpt = 0x7f13044c;

  public static final int trouble_zone = 0x7f13044d;

  public static final int try_for_free = 0x7f13044e;

  /**
   * The six tts_ entries, 0x44F to 0x454, come before all ttslib_ ones because after 'tts' the '_'
   * sorts below 'l'.
   */
  public static final int tts_data = 0x7f13044f;

  public static final int tts_name = 0x7f130450;

  public static final int tts_option = 0x7f130451;

  public static final int tts_test = 0x7f130452;

  public static final int tts_test_des = 0x7f130453;

  public static final int tts_voice = 0x7f130454;

  /**
   * ttslib_OK (0x455) opens the 16 ttslib_ entries, which end at ttslib_yes, 0x464; its uppercase
   * 'O' puts it ahead of ttslib_cancel. tue follows at 0x465 since 'tt' sorts before 'tu'.
   */
  public static final int ttslib_OK = 0x7f130455;

  public static final int ttslib_cancel = 0x7f130456;

  public static final int ttslib_download = 0x7f130457;

  public static final int ttslib_download_audio_file = 0x7f130458;

  public static final int ttslib_download_tts = 0x7f130459;

  public static final int ttslib_initialize_tts = 0x7f13045a;

  public static final int ttslib_loading = 0x7f13045b;

  public static final int ttslib_no = 0x7f13045c;

  public static final int ttslib_no_tts_engine = 0x7f13045d;

  public static final int ttslib_select_tts = 0x7f13045e;

  public static final int ttslib_setting = 0x7f13045f;

  public static final int ttslib_test_result_tip = 0x7f130460;

  public static final int ttslib_tip = 0x7f130461;

  public static final int ttslib_tts_engine_list_title = 0x7f130462;

  public static final int ttslib_tts_not_hear_tip = 0x7f130463;

  public static final int ttslib_yes = 0x7f130464;

  public static final int tue = 0x7f130465;

  public static final int two_min_workout = 0x7f130466;

  public static final int typical_day = 0x7f130467;

  public static final int unlock = 0x7f130468;

  public static final int unlock_for_free = 0x7f130469;

  public static final int unlock_personalized_plan = 0x7f13046a;

  public static final int unlock_training_des = 0x7f13046b;

  public static final int update_later = 0x7f13046c;

  public static final int updating_workout_data = 0x7f13046d;

  public static final int use_ads_agent = 0x7f13046e;

  public static final int use_my_photo = 0x7f13046f;

  public static final int users_reached = 0x7f130470;

  public static final int varied_workout_plan_gpt = 0x7f130471;

  public static final int very_active = 0x7f130472;

  public static final int very_close_gpt = 0x7f130473;

  public static final int view_all = 0x7f130474;

  public static final int waiting_for_completion = 0x7f130475;

  public static final int walk = 0x7f130476;

  public static final int watch_ad_to_unlock = 0x7f130477;

  public static final int watch_ads_des = 0x7f130478;

  public static final int watermark_label_prefix = 0x7f130479;

  public static final int we_can_help = 0x7f13047a;

  public static final int wed = 0x7f13047b;

  /**
   * week (0x47C), week_1_preview_gpt (0x47D), weekly_average (0x47E), weeks (0x47F) and weekx
   * (0x480) show the whole ordering rule at once. The bare word comes first, then '_', then the
   * lowercase letters l, s and x in code order.
   */
  public static final int week = 0x7f13047c;

  public static final int week_1_preview_gpt = 0x7f13047d;

  public static final int weekly_average = 0x7f13047e;

  public static final int weeks = 0x7f13047f;

  public static final int weekx = 0x7f130480;

  public static final int weight = 0x7f130481;

  public static final int weight_invalid = 0x7f130482;

  public static final int weight_unit = 0x7f130483;

  public static final int weightnotnull = 0x7f130484;

  public static final int welcome = 0x7f130485;

  public static final int welcome_back = 0x7f130486;

  public static final int welcome_back_tip = 0x7f130487;

  public static final int welcome_hi = 0x7f130488;

  public static final int welcome_personal_plan = 0x7f130489;

  public static final int well_done = 0x7f13048a;

  public static final int what_method_gpt = 0x7f13048b;

  public static final int what_motivates = 0x7f13048c;

  public static final int what_you_will_get = 0x7f13048d;

  public static final int what_your_current_weight_1 = 0x7f13048e;

  public static final int what_your_gender = 0x7f13048f;

  public static final int whats_your_current_body_shape_1 = 0x7f130490;

  public static final int whats_your_desired_body_shape_1 = 0x7f130491;

  public static final int why_feel_bad = 0x7f130492;

  public static final int why_give_up = 0x7f130493;

  public static final int why_no_counting = 0x7f130494;

  public static final int why_no_counting_1 = 0x7f130495;

  public static final int why_no_counting_2 = 0x7f130496;

  public static final int why_see_ads_des_description = 0x7f130497;

  /**
   * workout (0x498) is followed by the workout_ names up to workout_with_no_equipment at 0x49D,
   * and only then by workouts at 0x49E, because '_' sorts below 's'. So the singular and plural
   * names are not neighbours.
   */
  public static final int workout = 0x7f130498;

  public static final int workout_feedback_3 = 0x7f130499;

  public static final int workout_feedback_injured = 0x7f13049a;

  public static final int workout_level_advanced = 0x7f13049b;

  public static final int workout_level_intermediate = 0x7f13049c;

  public static final int workout_with_no_equipment = 0x7f13049d;

  public static final int workouts = 0x7f13049e;

  public static final int workouts_abs_butt = 0x7f13049f;

  public static final int workouts_for_sexier_body = 0x7f1304a0;

  public static final int workouts_per_week = 0x7f1304a1;

  public static final int wp_animation = 0x7f1304a2;

  public static final int wp_video = 0x7f1304a3;

  public static final int write_sth = 0x7f1304a4;

  public static final int x_mins = 0x7f1304a5;

  public static final int x_per_3_months_gpt = 0x7f1304a6;

  public static final int x_time = 0x7f1304a7;

  /**
   * The 15 xshare_ entries, 0x4A8 to 0x4B6, follow x_time at 0x4A7 because '_' sorts below 's'.
   * xshare_cancel, xshare_delete and xshare_loading parallel the unprefixed cancel, delete and
   * loading, but have separate IDs.
   */
  public static final int xshare_app_not_installed_content = 0x7f1304a8;

  public static final int xshare_app_not_installed_download_app = 0x7f1304a9;

  public static final int xshare_app_not_installed_share_with_other_app = 0x7f1304aa;

  public static final int xshare_app_not_installed_title = 0x7f1304ab;

  public static final int xshare_browse_from_gallery = 0x7f1304ac;

  public static final int xshare_btn_allow = 0x7f1304ad;

  public static final int xshare_cancel = 0x7f1304ae;

  public static final int xshare_capture = 0x7f1304af;

  public static final int xshare_delete = 0x7f1304b0;

  public static final int xshare_loading = 0x7f1304b1;

  public static final int xshare_pg_permission_dialog_title = 0x7f1304b2;

  public static final int xshare_require_permission = 0x7f1304b3;

  public static final int xshare_share_with_your_friends = 0x7f1304b4;

  public static final int xshare_taking_screenshot = 0x7f1304b5;

  public static final int xshare_use_my_photo = 0x7f1304b6;

  public static final int year = 0x7f1304b7;

  public static final int yearly = 0x7f1304b8;

  public static final int yearly_subscription = 0x7f1304b9;

  public static final int yesterday = 0x7f1304ba;

  public static final int you_can_get = 0x7f1304bb;

  public static final int you_might_also_like = 0x7f1304bc;

  public static final int you_rock = 0x7f1304bd;

  public static final int your_birth = 0x7f1304be;

  public static final int your_comfort_matters_gpt = 0x7f1304bf;

  public static final int your_current_language = 0x7f1304c0;

  public static final int your_height = 0x7f1304c1;

  /**
   * Last constant: 0x4C2 is 4 × 256 + 12 × 16 + 2 = 1218, so entry indices span 0 to 1218 while
   * the class declares 1214 constants. The difference of five comes from the jumps after
   * quit_title (by four), rate_main_message (by two) and rate_us (by two).
   */
  public static final int your_profile_des = 0x7f1304c2;

  /**
   * Private and empty, so no instance can be created and all access goes through the static
   * fields. Because the class is final, no subclass can add a constructor of its own.
   */
  private R$string() {}
}
