/*
 * Declares one named int constant per view id, each marked @IdRes so lint can check that only id
 * resources are passed where an id is expected. There are no methods and no mutable state: every
 * field is a static final int with a literal value, so the class works as a read-only table that
 * callers look up by name. The 2238 values run from 2131361792 to 2131364029, one apart, in the
 * character-code order of the names. A value therefore shows where its name sorts, not which
 * screen or widget uses it. The class is final and its constructor private, so code can only read
 * the fields.
 */
package loseweight.weightloss.workout.fitness;

import androidx.annotation.IdRes;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant: the
 * compiler copies the number into each class that references it. A changed value here reaches
 * those classes only when they are recompiled. The same property lets the fields serve as case
 * labels in a switch. The '$' in the class name is a legal identifier character, so callers write
 * R$id.NAME.
 */
public final class R$id {
  /**
   * ALT holds the lowest value, 2131361792, and the constants that follow rise by one each.
   * Uppercase names come first because uppercase letters have lower character codes than lowercase
   * ones. The last field, wrap_reverse, is ALT plus 2237.
   */
  @IdRes
  public static final int ALT = 2131361792;

  @IdRes
  public static final int BLOCK = 2131361793;

  @IdRes
  public static final int BOTH = 2131361794;

  /**
   * BOTTOM (2131361795) and bottom (2131361996) are separate constants with separate values
   * because Java names are case-sensitive. Code that looks up a view by one of them will not match
   * a view that carries the other.
   */
  @IdRes
  public static final int BOTTOM = 2131361795;

  @IdRes
  public static final int BOTTOM_END = 2131361796;

  @IdRes
  public static final int BOTTOM_START = 2131361797;

  /**
   * BaseQuickAdapter_databinding_support sorts after BOTTOM_START and before CTRL, not among the
   * lowercase names. The second letter 'a' (97) compares above 'O' (79), and the leading 'B' still
   * compares below 'C'.
   */
  @IdRes
  public static final int BaseQuickAdapter_databinding_support = 2131361798;

  @IdRes
  public static final int BaseQuickAdapter_dragging_support = 2131361799;

  @IdRes
  public static final int BaseQuickAdapter_swiping_support = 2131361800;

  @IdRes
  public static final int BaseQuickAdapter_viewholder_support = 2131361801;

  @IdRes
  public static final int CTRL = 2131361802;

  /**
   * FILL (2131361803) and fill (2131362337) differ only in case but hold different values, so one
   * cannot stand in for the other.
   */
  @IdRes
  public static final int FILL = 2131361803;

  @IdRes
  public static final int FUNCTION = 2131361804;

  /**
   * LEFT is 2131361805 while left is 2131362702; as with the other case-only pairs, the two ids
   * are not interchangeable.
   */
  @IdRes
  public static final int LEFT = 2131361805;

  @IdRes
  public static final int META = 2131361806;

  /**
   * NONE (2131361807) and none (2131362993) are distinct ids; the same holds for NORMAL and normal
   * just below.
   */
  @IdRes
  public static final int NONE = 2131361807;

  /**
   * NORMAL is 2131361808 and normal is 2131362994, so a lookup must use the exact case that the
   * matching view uses.
   */
  @IdRes
  public static final int NORMAL = 2131361808;

  @IdRes
  public static final int NO_DEBUG = 2131361809;

  /**
   * RIGHT (2131361810) and right (2131363117) are two unrelated values despite the shared
   * spelling.
   */
  @IdRes
  public static final int RIGHT = 2131361810;

  @IdRes
  public static final int SELECT = 2131361811;

  @IdRes
  public static final int SHIFT = 2131361812;

  @IdRes
  public static final int SHOW_ALL = 2131361813;

  @IdRes
  public static final int SHOW_PATH = 2131361814;

  @IdRes
  public static final int SHOW_PROGRESS = 2131361815;

  @IdRes
  public static final int STROKE = 2131361816;

  @IdRes
  public static final int SYM = 2131361817;

  /**
   * TOP is 2131361818 while top is 2131363414; case alone separates them.
   */
  @IdRes
  public static final int TOP = 2131361818;

  @IdRes
  public static final int TOP_END = 2131361819;

  @IdRes
  public static final int TOP_START = 2131361820;

  /**
   * TRIANGLE, 2131361821, is the last uppercase-led name; triangle (2131363434) is a different id.
   */
  @IdRes
  public static final int TRIANGLE = 2131361821;

  /**
   * abbr_text, 2131361822, is the first lowercase-led name and comes directly after TRIANGLE, one
   * higher.
   */
  @IdRes
  public static final int abbr_text = 2131361822;

  @IdRes
  public static final int accelerate = 2131361823;

  @IdRes
  public static final int accessibility_action_clickable_span = 2131361824;

  /**
   * The numeric suffixes sort as text, not as numbers. Values go _0 = 2131361825, _1 = 2131361826,
   * then _10 through _19, and only then _2. The id for suffix n therefore cannot be found by
   * adding n to the _0 value; for example, _0 plus 2 gives 2131361827, which is _10.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 2131361825;

  @IdRes
  public static final int accessibility_custom_action_1 = 2131361826;

  @IdRes
  public static final int accessibility_custom_action_10 = 2131361827;

  @IdRes
  public static final int accessibility_custom_action_11 = 2131361828;

  @IdRes
  public static final int accessibility_custom_action_12 = 2131361829;

  @IdRes
  public static final int accessibility_custom_action_13 = 2131361830;

  @IdRes
  public static final int accessibility_custom_action_14 = 2131361831;

  @IdRes
  public static final int accessibility_custom_action_15 = 2131361832;

  @IdRes
  public static final int accessibility_custom_action_16 = 2131361833;

  @IdRes
  public static final int accessibility_custom_action_17 = 2131361834;

  @IdRes
  public static final int accessibility_custom_action_18 = 2131361835;

  @IdRes
  public static final int accessibility_custom_action_19 = 2131361836;

  /**
   * accessibility_custom_action_2 is 2131361837, one above _19 (2131361836), because "2" sorts
   * after "19" character by character.
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 2131361837;

  @IdRes
  public static final int accessibility_custom_action_20 = 2131361838;

  @IdRes
  public static final int accessibility_custom_action_21 = 2131361839;

  @IdRes
  public static final int accessibility_custom_action_22 = 2131361840;

  @IdRes
  public static final int accessibility_custom_action_23 = 2131361841;

  @IdRes
  public static final int accessibility_custom_action_24 = 2131361842;

  @IdRes
  public static final int accessibility_custom_action_25 = 2131361843;

  @IdRes
  public static final int accessibility_custom_action_26 = 2131361844;

  @IdRes
  public static final int accessibility_custom_action_27 = 2131361845;

  @IdRes
  public static final int accessibility_custom_action_28 = 2131361846;

  @IdRes
  public static final int accessibility_custom_action_29 = 2131361847;

  /**
   * accessibility_custom_action_3 (2131361848) comes after _29 (2131361847) and before _30 and
   * _31, by the same text ordering.
   */
  @IdRes
  public static final int accessibility_custom_action_3 = 2131361848;

  @IdRes
  public static final int accessibility_custom_action_30 = 2131361849;

  @IdRes
  public static final int accessibility_custom_action_31 = 2131361850;

  /**
   * The single-digit suffixes from _4 on run consecutively, 2131361851 up to _9 at 2131361856,
   * because no two-digit suffix sorts between them.
   */
  @IdRes
  public static final int accessibility_custom_action_4 = 2131361851;

  @IdRes
  public static final int accessibility_custom_action_5 = 2131361852;

  @IdRes
  public static final int accessibility_custom_action_6 = 2131361853;

  @IdRes
  public static final int accessibility_custom_action_7 = 2131361854;

  @IdRes
  public static final int accessibility_custom_action_8 = 2131361855;

  @IdRes
  public static final int accessibility_custom_action_9 = 2131361856;

  @IdRes
  public static final int action0 = 2131361857;

  @IdRes
  public static final int action_appwall = 2131361858;

  @IdRes
  public static final int action_bar = 2131361859;

  @IdRes
  public static final int action_bar_activity_content = 2131361860;

  @IdRes
  public static final int action_bar_container = 2131361861;

  @IdRes
  public static final int action_bar_pause = 2131361862;

  @IdRes
  public static final int action_bar_root = 2131361863;

  @IdRes
  public static final int action_bar_spinner = 2131361864;

  @IdRes
  public static final int action_bar_subtitle = 2131361865;

  @IdRes
  public static final int action_bar_title = 2131361866;

  @IdRes
  public static final int action_card = 2131361867;

  @IdRes
  public static final int action_container = 2131361868;

  @IdRes
  public static final int action_context_bar = 2131361869;

  @IdRes
  public static final int action_divider = 2131361870;

  @IdRes
  public static final int action_faq = 2131361871;

  @IdRes
  public static final int action_image = 2131361872;

  @IdRes
  public static final int action_item_ll = 2131361873;

  @IdRes
  public static final int action_iv_dislike = 2131361874;

  @IdRes
  public static final int action_iv_like = 2131361875;

  @IdRes
  public static final int action_menu_divider = 2131361876;

  @IdRes
  public static final int action_menu_presenter = 2131361877;

  @IdRes
  public static final int action_mode_bar = 2131361878;

  @IdRes
  public static final int action_mode_bar_stub = 2131361879;

  @IdRes
  public static final int action_mode_close_button = 2131361880;

  @IdRes
  public static final int action_reset = 2131361881;

  @IdRes
  public static final int action_restart = 2131361882;

  @IdRes
  public static final int action_settings = 2131361883;

  @IdRes
  public static final int action_share = 2131361884;

  @IdRes
  public static final int action_text = 2131361885;

  @IdRes
  public static final int actions = 2131361886;

  @IdRes
  public static final int activity_chooser_view_content = 2131361887;

  @IdRes
  public static final int activity_level_icon = 2131361888;

  @IdRes
  public static final int activity_level_progress = 2131361889;

  @IdRes
  public static final int activity_level_progress_text = 2131361890;

  @IdRes
  public static final int activity_level_text = 2131361891;

  @IdRes
  public static final int ad_action_button = 2131361892;

  @IdRes
  public static final int ad_admob_splash_frame = 2131361893;

  @IdRes
  public static final int ad_admob_splash_icon = 2131361894;

  @IdRes
  public static final int ad_admob_splash_name = 2131361895;

  @IdRes
  public static final int ad_choice = 2131361896;

  @IdRes
  public static final int ad_choices_imageview = 2131361897;

  @IdRes
  public static final int ad_choices_linearLayout = 2131361898;

  @IdRes
  public static final int ad_consent_webview = 2131361899;

  @IdRes
  public static final int ad_cover_imageview = 2131361900;

  @IdRes
  public static final int ad_cover_layout = 2131361901;

  @IdRes
  public static final int ad_cover_mediaview = 2131361902;

  @IdRes
  public static final int ad_des_layout = 2131361903;

  @IdRes
  public static final int ad_describe_textview = 2131361904;

  @IdRes
  public static final int ad_exit_card_ly = 2131361905;

  @IdRes
  public static final int ad_exit_card_view = 2131361906;

  @IdRes
  public static final int ad_exit_tv = 2131361907;

  @IdRes
  public static final int ad_full_loading_view = 2131361908;

  @IdRes
  public static final int ad_icon = 2131361909;

  @IdRes
  public static final int ad_icon_container = 2131361910;

  @IdRes
  public static final int ad_icon_imageview = 2131361911;

  @IdRes
  public static final int ad_icon_layout = 2131361912;

  @IdRes
  public static final int ad_layout = 2131361913;

  @IdRes
  public static final int ad_layout_b = 2131361914;

  @IdRes
  public static final int ad_layout_view_holder = 2131361915;

  @IdRes
  public static final int ad_loading_layout = 2131361916;

  @IdRes
  public static final int ad_loading_view = 2131361917;

  @IdRes
  public static final int ad_lottie_view = 2131361918;

  @IdRes
  public static final int ad_native_banner_root_linearLayout = 2131361919;

  @IdRes
  public static final int ad_native_layout = 2131361920;

  @IdRes
  public static final int ad_title_textview = 2131361921;

  @IdRes
  public static final int adaptive = 2131361922;

  @IdRes
  public static final int adchoice = 2131361923;

  @IdRes
  public static final int add = 2131361924;

  @IdRes
  public static final int add_weight_iv = 2131361925;

  @IdRes
  public static final int adjust_height = 2131361926;

  @IdRes
  public static final int adjust_width = 2131361927;

  @IdRes
  public static final int admob_native_layout = 2131361928;

  @IdRes
  public static final int ads_info_tv = 2131361929;

  @IdRes
  public static final int ads_tv = 2131361930;

  @IdRes
  public static final int alertTitle = 2131361931;

  @IdRes
  public static final int align = 2131361932;

  @IdRes
  public static final int aligned = 2131361933;

  @IdRes
  public static final int all = 2131361934;

  @IdRes
  public static final int also_like_rv = 2131361935;

  @IdRes
  public static final int also_like_tv = 2131361936;

  @IdRes
  public static final int always = 2131361937;

  @IdRes
  public static final int anim_card = 2131361938;

  @IdRes
  public static final int animateToEnd = 2131361939;

  @IdRes
  public static final int animateToStart = 2131361940;

  /**
   * appBarLayout (2131361941), app_bar (2131361942) and appbar (2131361949) are three distinct
   * ids. 'B' (66) sorts before '_' (95), which sorts before 'b' (98), and that gives their order.
   */
  @IdRes
  public static final int appBarLayout = 2131361941;

  @IdRes
  public static final int app_bar = 2131361942;

  @IdRes
  public static final int app_icon = 2131361943;

  @IdRes
  public static final int app_info_layout = 2131361944;

  @IdRes
  public static final int app_iv = 2131361945;

  @IdRes
  public static final int app_layout = 2131361946;

  @IdRes
  public static final int app_name = 2131361947;

  @IdRes
  public static final int app_name_client_id = 2131361948;

  @IdRes
  public static final int appbar = 2131361949;

  @IdRes
  public static final int appbar_layout = 2131361950;

  @IdRes
  public static final int arc = 2131361951;

  @IdRes
  public static final int arrow_iv = 2131361952;

  @IdRes
  public static final int arrow_lottie_click_view = 2131361953;

  @IdRes
  public static final int arrow_lottie_view = 2131361954;

  @IdRes
  public static final int asConfigured = 2131361955;

  @IdRes
  public static final int asiv_welcome_view2_b_1 = 2131361956;

  @IdRes
  public static final int asiv_welcome_view2_b_2 = 2131361957;

  @IdRes
  public static final int asiv_welcome_view2_b_3 = 2131361958;

  @IdRes
  public static final int async = 2131361959;

  @IdRes
  public static final int auto = 2131361960;

  @IdRes
  public static final int autoComplete = 2131361961;

  @IdRes
  public static final int autoCompleteToEnd = 2131361962;

  @IdRes
  public static final int autoCompleteToStart = 2131361963;

  @IdRes
  public static final int automatic = 2131361964;

  @IdRes
  public static final int average_num_tv = 2131361965;

  @IdRes
  public static final int average_tv = 2131361966;

  @IdRes
  public static final int back_iv = 2131361967;

  @IdRes
  public static final int back_iv_place_holder = 2131361968;

  @IdRes
  public static final int balance_title_tv = 2131361969;

  @IdRes
  public static final int banner_300x250 = 2131361970;

  @IdRes
  public static final int banner_320x50 = 2131361971;

  @IdRes
  public static final int banner_728x90 = 2131361972;

  @IdRes
  public static final int banner_ad = 2131361973;

  @IdRes
  public static final int barrier = 2131361974;

  @IdRes
  public static final int barrier_one = 2131361975;

  @IdRes
  public static final int barrier_two = 2131361976;

  @IdRes
  public static final int baseline = 2131361977;

  @IdRes
  public static final int beginOnFirstDraw = 2131361978;

  @IdRes
  public static final int beginning = 2131361979;

  @IdRes
  public static final int bg_animation_btn = 2131361980;

  @IdRes
  public static final int bg_iv = 2131361981;

  @IdRes
  public static final int bg_mask = 2131361982;

  @IdRes
  public static final int bg_video_btn = 2131361983;

  @IdRes
  public static final int bg_view = 2131361984;

  @IdRes
  public static final int bgcardview = 2131361985;

  @IdRes
  public static final int bgview = 2131361986;

  @IdRes
  public static final int blocking = 2131361987;

  @IdRes
  public static final int bmiView = 2131361988;

  @IdRes
  public static final int bmi_unit_tv = 2131361989;

  @IdRes
  public static final int bmi_view12 = 2131361990;

  @IdRes
  public static final int bmi_view13 = 2131361991;

  @IdRes
  public static final int body = 2131361992;

  @IdRes
  public static final int body_read_write = 2131361993;

  @IdRes
  public static final int body_write = 2131361994;

  @IdRes
  public static final int both_month_week_view = 2131361995;

  /**
   * bottom is the lowercase twin of BOTTOM; see the value pair noted there.
   */
  @IdRes
  public static final int bottom = 2131361996;

  @IdRes
  public static final int bottom_bg = 2131361997;

  @IdRes
  public static final int bottom_center_guide_line = 2131361998;

  @IdRes
  public static final int bottom_guide_line = 2131361999;

  @IdRes
  public static final int bottom_layout = 2131362000;

  @IdRes
  public static final int bottom_line = 2131362001;

  @IdRes
  public static final int bottom_line_view = 2131362002;

  @IdRes
  public static final int bottom_point_view = 2131362003;

  @IdRes
  public static final int bottom_view = 2131362004;

  @IdRes
  public static final int bounce = 2131362005;

  @IdRes
  public static final int browser_actions_header_text = 2131362006;

  @IdRes
  public static final int browser_actions_menu_item_icon = 2131362007;

  @IdRes
  public static final int browser_actions_menu_item_text = 2131362008;

  @IdRes
  public static final int browser_actions_menu_items = 2131362009;

  @IdRes
  public static final int browser_actions_menu_view = 2131362010;

  @IdRes
  public static final int bt_ok = 2131362011;

  @IdRes
  public static final int bt_ok_noclick = 2131362012;

  @IdRes
  public static final int btnCalBmi = 2131362013;

  @IdRes
  public static final int btnNextMonth = 2131362014;

  @IdRes
  public static final int btnPreMonth = 2131362015;

  @IdRes
  public static final int btnWeight_tv = 2131362016;

  @IdRes
  public static final int btn_action = 2131362017;

  @IdRes
  public static final int btn_ad = 2131362018;

  @IdRes
  public static final int btn_add = 2131362019;

  @IdRes
  public static final int btn_back = 2131362020;

  @IdRes
  public static final int btn_cancel = 2131362021;

  @IdRes
  public static final int btn_click = 2131362022;

  @IdRes
  public static final int btn_delete = 2131362023;

  @IdRes
  public static final int btn_done = 2131362024;

  @IdRes
  public static final int btn_download_app = 2131362025;

  @IdRes
  public static final int btn_download_tts = 2131362026;

  @IdRes
  public static final int btn_edit = 2131362027;

  @IdRes
  public static final int btn_exit = 2131362028;

  @IdRes
  public static final int btn_keep = 2131362029;

  @IdRes
  public static final int btn_left = 2131362030;

  @IdRes
  public static final int btn_next = 2131362031;

  @IdRes
  public static final int btn_one = 2131362032;

  @IdRes
  public static final int btn_pre = 2131362033;

  @IdRes
  public static final int btn_previous = 2131362034;

  @IdRes
  public static final int btn_promote = 2131362035;

  @IdRes
  public static final int btn_remove_ad = 2131362036;

  @IdRes
  public static final int btn_remove_ads = 2131362037;

  @IdRes
  public static final int btn_right = 2131362038;

  @IdRes
  public static final int btn_select_tts = 2131362039;

  @IdRes
  public static final int btn_set = 2131362040;

  @IdRes
  public static final int btn_share_with_other_app = 2131362041;

  @IdRes
  public static final int btn_skip = 2131362042;

  @IdRes
  public static final int btn_sound = 2131362043;

  @IdRes
  public static final int btn_speak = 2131362044;

  @IdRes
  public static final int btn_start = 2131362045;

  @IdRes
  public static final int btn_start_now = 2131362046;

  @IdRes
  public static final int btn_switch = 2131362047;

  @IdRes
  public static final int btn_three = 2131362048;

  @IdRes
  public static final int btn_two = 2131362049;

  @IdRes
  public static final int btn_video = 2131362050;

  @IdRes
  public static final int btn_watch_info_video_pause = 2131362051;

  @IdRes
  public static final int btn_watch_video = 2131362052;

  @IdRes
  public static final int buttonPanel = 2131362053;

  @IdRes
  public static final int button_get_permission = 2131362054;

  @IdRes
  public static final int button_layout = 2131362055;

  @IdRes
  public static final int button_ok = 2131362056;

  @IdRes
  public static final int cal_chart = 2131362057;

  @IdRes
  public static final int cal_num_tv = 2131362058;

  @IdRes
  public static final int cal_title_tv = 2131362059;

  @IdRes
  public static final int cal_tv = 2131362060;

  @IdRes
  public static final int cal_unit_tv = 2131362061;

  @IdRes
  public static final int calendarView = 2131362062;

  @IdRes
  public static final int calendar_layout = 2131362063;

  @IdRes
  public static final int calendar_tab_line_view = 2131362064;

  @IdRes
  public static final int calendar_tab_tv = 2131362065;

  @IdRes
  public static final int calendar_view = 2131362066;

  @IdRes
  public static final int calories_burnt_tv = 2131362067;

  @IdRes
  public static final int calories_unit_tv = 2131362068;

  @IdRes
  public static final int cancel_action = 2131362069;

  @IdRes
  public static final int cancel_button = 2131362070;

  @IdRes
  public static final int cancel_tv = 2131362071;

  @IdRes
  public static final int card = 2131362072;

  @IdRes
  public static final int card_progress = 2131362073;

  @IdRes
  public static final int card_progress_text = 2131362074;

  @IdRes
  public static final int card_workout_name = 2131362075;

  @IdRes
  public static final int cardview_ad = 2131362076;

  @IdRes
  public static final int cardview_normal = 2131362077;

  @IdRes
  public static final int cardview_weight = 2131362078;

  @IdRes
  public static final int cb_admob_adv = 2131362079;

  @IdRes
  public static final int cb_admob_express = 2131362080;

  @IdRes
  public static final int cb_altamob = 2131362081;

  @IdRes
  public static final int cb_cloud = 2131362082;

  @IdRes
  public static final int cb_fan_native = 2131362083;

  @IdRes
  public static final int cb_local = 2131362084;

  @IdRes
  public static final int cb_mobvista = 2131362085;

  @IdRes
  public static final int center = 2131362086;

  @IdRes
  public static final int centerCrop = 2131362087;

  @IdRes
  public static final int centerInside = 2131362088;

  @IdRes
  public static final int center_center_line = 2131362089;

  @IdRes
  public static final int center_guide_line = 2131362090;

  @IdRes
  public static final int center_horizontal = 2131362091;

  @IdRes
  public static final int center_left = 2131362092;

  @IdRes
  public static final int center_line = 2131362093;

  @IdRes
  public static final int center_right = 2131362094;

  @IdRes
  public static final int center_vertical = 2131362095;

  @IdRes
  public static final int chain = 2131362096;

  @IdRes
  public static final int chains = 2131362097;

  @IdRes
  public static final int checkbox = 2131362098;

  @IdRes
  public static final int checked = 2131362099;

  @IdRes
  public static final int chronometer = 2131362100;

  @IdRes
  public static final int circle = 2131362101;

  @IdRes
  public static final int circle_center = 2131362102;

  @IdRes
  public static final int circular = 2131362103;

  @IdRes
  public static final int cl_action = 2131362104;

  @IdRes
  public static final int cl_action_part = 2131362105;

  @IdRes
  public static final int cl_bg = 2131362106;

  @IdRes
  public static final int cl_bottom = 2131362107;

  @IdRes
  public static final int cl_btn = 2131362108;

  @IdRes
  public static final int cl_flower = 2131362109;

  @IdRes
  public static final int cl_lottie = 2131362110;

  @IdRes
  public static final int cl_share = 2131362111;

  @IdRes
  public static final int cl_status = 2131362112;

  @IdRes
  public static final int cl_summary_graph = 2131362113;

  @IdRes
  public static final int cl_view = 2131362114;

  @IdRes
  public static final int cl_view1 = 2131362115;

  @IdRes
  public static final int cl_view15_text5 = 2131362116;

  @IdRes
  public static final int cl_welcome_view2_b_1 = 2131362117;

  @IdRes
  public static final int cl_year_bottom = 2131362118;

  @IdRes
  public static final int cl_year_top = 2131362119;

  @IdRes
  public static final int clear_text = 2131362120;

  @IdRes
  public static final int clip_horizontal = 2131362121;

  @IdRes
  public static final int clip_vertical = 2131362122;

  @IdRes
  public static final int clockwise = 2131362123;

  @IdRes
  public static final int close_iv = 2131362124;

  @IdRes
  public static final int close_tv = 2131362125;

  @IdRes
  public static final int coach_content = 2131362126;

  @IdRes
  public static final int coach_downloading = 2131362127;

  @IdRes
  public static final int coach_guide_line = 2131362128;

  @IdRes
  public static final int coach_guide_space = 2131362129;

  @IdRes
  public static final int coach_img = 2131362130;

  @IdRes
  public static final int coach_info_tv = 2131362131;

  @IdRes
  public static final int coach_iv = 2131362132;

  @IdRes
  public static final int coach_left_icon = 2131362133;

  @IdRes
  public static final int coach_name = 2131362134;

  @IdRes
  public static final int coach_right_icon = 2131362135;

  @IdRes
  public static final int coach_setting_des = 2131362136;

  @IdRes
  public static final int coach_setting_line = 2131362137;

  @IdRes
  public static final int coach_setting_title = 2131362138;

  @IdRes
  public static final int coach_state = 2131362139;

  @IdRes
  public static final int coach_test = 2131362140;

  @IdRes
  public static final int coach_text_content = 2131362141;

  @IdRes
  public static final int coach_tips_group = 2131362142;

  @IdRes
  public static final int coach_tv = 2131362143;

  @IdRes
  public static final int collapseActionView = 2131362144;

  @IdRes
  public static final int collapsing_toolbar = 2131362145;

  @IdRes
  public static final int column = 2131362146;

  @IdRes
  public static final int column_reverse = 2131362147;

  @IdRes
  public static final int compress = 2131362148;

  @IdRes
  public static final int confirm_button = 2131362149;

  @IdRes
  public static final int constraint_layout = 2131362150;

  @IdRes
  public static final int constraint_layout_bg_view = 2131362151;

  @IdRes
  public static final int container = 2131362152;

  @IdRes
  public static final int content = 2131362153;

  @IdRes
  public static final int contentPanel = 2131362154;

  @IdRes
  public static final int content_item_ll = 2131362155;

  @IdRes
  public static final int content_layout = 2131362156;

  @IdRes
  public static final int content_ll = 2131362157;

  @IdRes
  public static final int content_one_tv = 2131362158;

  @IdRes
  public static final int content_tv = 2131362159;

  @IdRes
  public static final int content_two_tv = 2131362160;

  @IdRes
  public static final int contiguous = 2131362161;

  @IdRes
  public static final int convenientBanner = 2131362162;

  @IdRes
  public static final int coordinator = 2131362163;

  @IdRes
  public static final int cos = 2131362164;

  @IdRes
  public static final int counterclockwise = 2131362165;

  @IdRes
  public static final int counting_bottom_view = 2131362166;

  @IdRes
  public static final int counting_group = 2131362167;

  @IdRes
  public static final int counting_info_tv = 2131362168;

  @IdRes
  public static final int counting_top_view = 2131362169;

  @IdRes
  public static final int counting_tv = 2131362170;

  @IdRes
  public static final int cover_card = 2131362171;

  @IdRes
  public static final int cover_cl = 2131362172;

  @IdRes
  public static final int cover_image = 2131362173;

  @IdRes
  public static final int cover_video_play_iv = 2131362174;

  @IdRes
  public static final int cradle = 2131362175;

  @IdRes
  public static final int cs_share_image = 2131362176;

  @IdRes
  public static final int current_num_tv = 2131362177;

  @IdRes
  public static final int current_tv = 2131362178;

  @IdRes
  public static final int custom = 2131362179;

  @IdRes
  public static final int customPanel = 2131362180;

  @IdRes
  public static final int cut = 2131362181;

  @IdRes
  public static final int cv_butt = 2131362182;

  @IdRes
  public static final int cv_full = 2131362183;

  @IdRes
  public static final int dark = 2131362184;

  @IdRes
  public static final int date_pick = 2131362185;

  @IdRes
  public static final int date_pick_layout = 2131362186;

  @IdRes
  public static final int date_picker_actions = 2131362187;

  @IdRes
  public static final int date_tv = 2131362188;

  @IdRes
  public static final int date_unit_tv = 2131362189;

  /**
   * day_1 through day_7 happen to be consecutive, 2131362190 to 2131362196, only because no other
   * name sorts between them. Referring to each by name keeps code correct even if that ever
   * changes.
   */
  @IdRes
  public static final int day_1 = 2131362190;

  @IdRes
  public static final int day_2 = 2131362191;

  @IdRes
  public static final int day_3 = 2131362192;

  @IdRes
  public static final int day_4 = 2131362193;

  @IdRes
  public static final int day_5 = 2131362194;

  @IdRes
  public static final int day_6 = 2131362195;

  @IdRes
  public static final int day_7 = 2131362196;

  @IdRes
  public static final int day_setting_layout = 2131362197;

  @IdRes
  public static final int day_tv = 2131362198;

  @IdRes
  public static final int debug_to_iap = 2131362199;

  @IdRes
  public static final int decelerate = 2131362200;

  @IdRes
  public static final int decelerateAndComplete = 2131362201;

  @IdRes
  public static final int decor_content_parent = 2131362202;

  @IdRes
  public static final int default_activity_button = 2131362203;

  @IdRes
  public static final int default_mode = 2131362204;

  @IdRes
  public static final int delete_img = 2131362205;

  @IdRes
  public static final int delete_line = 2131362206;

  @IdRes
  public static final int delete_tv = 2131362207;

  @IdRes
  public static final int deltaRelative = 2131362208;

  @IdRes
  public static final int des_tv = 2131362209;

  @IdRes
  public static final int description = 2131362210;

  @IdRes
  public static final int descriptions = 2131362211;

  @IdRes
  public static final int design_bottom_sheet = 2131362212;

  @IdRes
  public static final int design_menu_item_action_area = 2131362213;

  @IdRes
  public static final int design_menu_item_action_area_stub = 2131362214;

  @IdRes
  public static final int design_menu_item_text = 2131362215;

  @IdRes
  public static final int design_navigation_view = 2131362216;

  @IdRes
  public static final int detail_web_btn_close = 2131362217;

  @IdRes
  public static final int detail_web_progress_bar = 2131362218;

  @IdRes
  public static final int devide_line1 = 2131362219;

  @IdRes
  public static final int devide_line2 = 2131362220;

  @IdRes
  public static final int di_weekly_intro = 2131362221;

  @IdRes
  public static final int dialog_button = 2131362222;

  @IdRes
  public static final int dialog_cl = 2131362223;

  @IdRes
  public static final int dialog_layout = 2131362224;

  @IdRes
  public static final int diet_type_progress = 2131362225;

  @IdRes
  public static final int diet_type_progress_text = 2131362226;

  @IdRes
  public static final int diet_type_text = 2131362227;

  @IdRes
  public static final int diet_type_text_icon = 2131362228;

  @IdRes
  public static final int dimensions = 2131362229;

  @IdRes
  public static final int direct = 2131362230;

  @IdRes
  public static final int dis_sharch = 2131362231;

  @IdRes
  public static final int disableHome = 2131362232;

  @IdRes
  public static final int disablePostScroll = 2131362233;

  @IdRes
  public static final int disableScroll = 2131362234;

  @IdRes
  public static final int disabled = 2131362235;

  @IdRes
  public static final int discover_more_exercise_rl = 2131362236;

  @IdRes
  public static final int disjoint = 2131362237;

  @IdRes
  public static final int dot = 2131362238;

  @IdRes
  public static final int dotted_line = 2131362239;

  @IdRes
  public static final int download = 2131362240;

  @IdRes
  public static final int dragDown = 2131362241;

  @IdRes
  public static final int dragEnd = 2131362242;

  @IdRes
  public static final int dragLeft = 2131362243;

  @IdRes
  public static final int dragRight = 2131362244;

  @IdRes
  public static final int dragStart = 2131362245;

  @IdRes
  public static final int dragUp = 2131362246;

  @IdRes
  public static final int dropdown_menu = 2131362247;

  @IdRes
  public static final int dynamic = 2131362248;

  @IdRes
  public static final int easeIn = 2131362249;

  @IdRes
  public static final int easeInOut = 2131362250;

  @IdRes
  public static final int easeOut = 2131362251;

  @IdRes
  public static final int edge = 2131362252;

  @IdRes
  public static final int editTextWeight = 2131362253;

  @IdRes
  public static final int edit_query = 2131362254;

  @IdRes
  public static final int edit_text = 2131362255;

  @IdRes
  public static final int edit_text_id = 2131362256;

  @IdRes
  public static final int edt_search = 2131362257;

  @IdRes
  public static final int effects_view = 2131362258;

  @IdRes
  public static final int elastic = 2131362259;

  @IdRes
  public static final int embed = 2131362260;

  @IdRes
  public static final int emoji = 2131362261;

  @IdRes
  public static final int emoji_layout = 2131362262;

  @IdRes
  public static final int emptyView = 2131362263;

  @IdRes
  public static final int end = 2131362264;

  @IdRes
  public static final int endToStart = 2131362265;

  @IdRes
  public static final int end_padder = 2131362266;

  @IdRes
  public static final int enterAlways = 2131362267;

  @IdRes
  public static final int enterAlwaysCollapsed = 2131362268;

  @IdRes
  public static final int escape = 2131362269;

  @IdRes
  public static final int et_feedback = 2131362270;

  @IdRes
  public static final int et_value = 2131362271;

  @IdRes
  public static final int excerpt = 2131362272;

  @IdRes
  public static final int exitUntilCollapsed = 2131362273;

  @IdRes
  public static final int expand = 2131362274;

  @IdRes
  public static final int expand_activities_button = 2131362275;

  @IdRes
  public static final int expanded_menu = 2131362276;

  @IdRes
  public static final int explore_ads_ll = 2131362277;

  @IdRes
  public static final int explore_banner = 2131362278;

  @IdRes
  public static final int explore_bg_iv = 2131362279;

  @IdRes
  public static final int explore_bg_round_iv = 2131362280;

  @IdRes
  public static final int explore_button = 2131362281;

  @IdRes
  public static final int explore_buttontv = 2131362282;

  @IdRes
  public static final int explore_cardview = 2131362283;

  @IdRes
  public static final int explore_cardview_bg = 2131362284;

  @IdRes
  public static final int explore_cardview_icon = 2131362285;

  @IdRes
  public static final int explore_content_tv = 2131362286;

  @IdRes
  public static final int explore_cover_iv = 2131362287;

  @IdRes
  public static final int explore_exercise_tv = 2131362288;

  @IdRes
  public static final int explore_head_ll = 2131362289;

  @IdRes
  public static final int explore_icon = 2131362290;

  @IdRes
  public static final int explore_iconcard = 2131362291;

  @IdRes
  public static final int explore_message_tv = 2131362292;

  @IdRes
  public static final int explore_module_description = 2131362293;

  @IdRes
  public static final int explore_module_tv = 2131362294;

  @IdRes
  public static final int explore_name = 2131362295;

  @IdRes
  public static final int explore_name_tv = 2131362296;

  @IdRes
  public static final int explore_name_tv_center = 2131362297;

  @IdRes
  public static final int explore_name_tv_in = 2131362298;

  @IdRes
  public static final int explore_name_tv_top = 2131362299;

  @IdRes
  public static final int explore_progress = 2131362300;

  @IdRes
  public static final int explore_progress_text = 2131362301;

  @IdRes
  public static final int explore_recycler = 2131362302;

  @IdRes
  public static final int explore_rv = 2131362303;

  @IdRes
  public static final int explore_selected_iv = 2131362304;

  @IdRes
  public static final int explore_selfspread_rl = 2131362305;

  @IdRes
  public static final int explore_selfspread_tv = 2131362306;

  @IdRes
  public static final int explore_shortcontent = 2131362307;

  @IdRes
  public static final int explore_shortcontent_tv = 2131362308;

  @IdRes
  public static final int explore_shortcontent_tv_center = 2131362309;

  @IdRes
  public static final int explore_shortcontent_tv_top = 2131362310;

  @IdRes
  public static final int explore_smallicon = 2131362311;

  @IdRes
  public static final int explore_statue_tv = 2131362312;

  @IdRes
  public static final int explore_tag = 2131362313;

  @IdRes
  public static final int explore_text_ll = 2131362314;

  @IdRes
  public static final int explore_text_ll_center = 2131362315;

  @IdRes
  public static final int explore_text_ll_outer = 2131362316;

  @IdRes
  public static final int explore_text_ll_top = 2131362317;

  @IdRes
  public static final int explore_tips_content_ll = 2131362318;

  @IdRes
  public static final int explore_title_tv = 2131362319;

  @IdRes
  public static final int explore_tv_all = 2131362320;

  @IdRes
  public static final int explore_view = 2131362321;

  @IdRes
  public static final int fab_check = 2131362322;

  @IdRes
  public static final int fab_finished = 2131362323;

  @IdRes
  public static final int fade = 2131362324;

  @IdRes
  public static final int fan_native_layout = 2131362325;

  @IdRes
  public static final int far_tv = 2131362326;

  @IdRes
  public static final int feedback_desc = 2131362327;

  @IdRes
  public static final int feedback_icon = 2131362328;

  @IdRes
  public static final int feedback_iv = 2131362329;

  @IdRes
  public static final int feedback_ll_1 = 2131362330;

  @IdRes
  public static final int feedback_ll_2 = 2131362331;

  @IdRes
  public static final int feedback_ll_3 = 2131362332;

  @IdRes
  public static final int feedback_tv = 2131362333;

  @IdRes
  public static final int feedback_tv_1 = 2131362334;

  @IdRes
  public static final int feedback_tv_2 = 2131362335;

  @IdRes
  public static final int feedback_tv_3 = 2131362336;

  /**
   * fill is the lowercase twin of FILL; the two values differ by 534.
   */
  @IdRes
  public static final int fill = 2131362337;

  @IdRes
  public static final int fill_horizontal = 2131362338;

  @IdRes
  public static final int fill_vertical = 2131362339;

  @IdRes
  public static final int filled = 2131362340;

  @IdRes
  public static final int first_day_of_month = 2131362341;

  @IdRes
  public static final int fitCenter = 2131362342;

  @IdRes
  public static final int fitEnd = 2131362343;

  @IdRes
  public static final int fitStart = 2131362344;

  @IdRes
  public static final int fitToContents = 2131362345;

  @IdRes
  public static final int fitXY = 2131362346;

  @IdRes
  public static final int fit_sync_checkbox = 2131362347;

  @IdRes
  public static final int fit_sync_layout = 2131362348;

  @IdRes
  public static final int five_line = 2131362349;

  @IdRes
  public static final int five_num_tv = 2131362350;

  @IdRes
  public static final int fixed = 2131362351;

  @IdRes
  public static final int fl_bottom = 2131362352;

  @IdRes
  public static final int fl_content = 2131362353;

  @IdRes
  public static final int fl_show_all = 2131362354;

  @IdRes
  public static final int flex_end = 2131362355;

  @IdRes
  public static final int flex_start = 2131362356;

  @IdRes
  public static final int flip = 2131362357;

  @IdRes
  public static final int floating = 2131362358;

  @IdRes
  public static final int flow_layout = 2131362359;

  @IdRes
  public static final int focus_icon = 2131362360;

  @IdRes
  public static final int focus_progress = 2131362361;

  @IdRes
  public static final int focus_progress_text = 2131362362;

  @IdRes
  public static final int focus_text = 2131362363;

  @IdRes
  public static final int forever = 2131362364;

  @IdRes
  public static final int four_line = 2131362365;

  @IdRes
  public static final int four_num_tv = 2131362366;

  @IdRes
  public static final int four_space = 2131362367;

  @IdRes
  public static final int fragment_container_view_tag = 2131362368;

  @IdRes
  public static final int fragment_layout = 2131362369;

  @IdRes
  public static final int frameContent = 2131362370;

  @IdRes
  public static final int ft = 2131362371;

  @IdRes
  public static final int fullscreen_header = 2131362372;

  @IdRes
  public static final int gender_female = 2131362373;

  @IdRes
  public static final int gender_female_layout = 2131362374;

  @IdRes
  public static final int gender_male = 2131362375;

  @IdRes
  public static final int gender_male_layout = 2131362376;

  @IdRes
  public static final int generate_title = 2131362377;

  @IdRes
  public static final int ghost_view = 2131362378;

  @IdRes
  public static final int ghost_view_holder = 2131362379;

  @IdRes
  public static final int glide_custom_view_target_tag = 2131362380;

  @IdRes
  public static final int goal_icon = 2131362381;

  @IdRes
  public static final int goal_progress = 2131362382;

  @IdRes
  public static final int goal_progress_text = 2131362383;

  @IdRes
  public static final int goal_text = 2131362384;

  @IdRes
  public static final int gone = 2131362385;

  @IdRes
  public static final int good_job_tv = 2131362386;

  @IdRes
  public static final int google_privacy_policy = 2131362387;

  @IdRes
  public static final int graph = 2131362388;

  @IdRes
  public static final int graph_wrap = 2131362389;

  @IdRes
  public static final int group_bmi = 2131362390;

  @IdRes
  public static final int group_cal = 2131362391;

  @IdRes
  public static final int group_divider = 2131362392;

  @IdRes
  public static final int group_done = 2131362393;

  @IdRes
  public static final int group_rv = 2131362394;

  @IdRes
  public static final int group_send = 2131362395;

  @IdRes
  public static final int groups = 2131362396;

  @IdRes
  public static final int guide_bottom_line = 2131362397;

  @IdRes
  public static final int guide_seek_bar_cons = 2131362398;

  @IdRes
  public static final int hardware = 2131362399;

  @IdRes
  public static final int head_cl = 2131362400;

  @IdRes
  public static final int head_iv = 2131362401;

  @IdRes
  public static final int head_menu_iv = 2131362402;

  @IdRes
  public static final int head_sound_iv = 2131362403;

  @IdRes
  public static final int head_view = 2131362404;

  @IdRes
  public static final int head_viewstub = 2131362405;

  @IdRes
  public static final int header = 2131362406;

  @IdRes
  public static final int header_title = 2131362407;

  @IdRes
  public static final int height = 2131362408;

  @IdRes
  public static final int height_cm_layout = 2131362409;

  @IdRes
  public static final int height_in_layout = 2131362410;

  @IdRes
  public static final int height_unit_cm = 2131362411;

  @IdRes
  public static final int height_unit_cm_layout = 2131362412;

  @IdRes
  public static final int height_unit_in = 2131362413;

  @IdRes
  public static final int height_unit_in_layout = 2131362414;

  @IdRes
  public static final int helght_view = 2131362415;

  @IdRes
  public static final int hide_ime_id = 2131362416;

  @IdRes
  public static final int hideable = 2131362417;

  @IdRes
  public static final int hiit_header_ll = 2131362418;

  @IdRes
  public static final int history_recycler = 2131362419;

  @IdRes
  public static final int history_title_line = 2131362420;

  @IdRes
  public static final int history_title_ll = 2131362421;

  @IdRes
  public static final int holder_1 = 2131362422;

  @IdRes
  public static final int holder_2 = 2131362423;

  @IdRes
  public static final int home = 2131362424;

  @IdRes
  public static final int homeAsUp = 2131362425;

  @IdRes
  public static final int home_card_bottom = 2131362426;

  @IdRes
  public static final int home_card_center = 2131362427;

  @IdRes
  public static final int home_card_continue_content = 2131362428;

  @IdRes
  public static final int home_card_continue_text = 2131362429;

  @IdRes
  public static final int home_card_discount_text = 2131362430;

  @IdRes
  public static final int home_card_image = 2131362431;

  @IdRes
  public static final int home_card_only_text = 2131362432;

  @IdRes
  public static final int home_card_text = 2131362433;

  @IdRes
  public static final int home_card_title = 2131362434;

  @IdRes
  public static final int home_card_top = 2131362435;

  @IdRes
  public static final int home_card_year_text = 2131362436;

  @IdRes
  public static final int home_iap_card = 2131362437;

  @IdRes
  public static final int home_iap_card_close = 2131362438;

  @IdRes
  public static final int home_iap_card_content = 2131362439;

  @IdRes
  public static final int honorRequest = 2131362440;

  @IdRes
  public static final int horizontal = 2131362441;

  @IdRes
  public static final int how_far_seated_forward_bend_tv = 2131362442;

  @IdRes
  public static final int iap_bottom_content = 2131362443;

  @IdRes
  public static final int iap_close = 2131362444;

  @IdRes
  public static final int iap_content = 2131362445;

  @IdRes
  public static final int iap_continue_content = 2131362446;

  @IdRes
  public static final int iap_continue_content_view_holder = 2131362447;

  @IdRes
  public static final int iap_continue_icon = 2131362448;

  @IdRes
  public static final int iap_continue_text_1 = 2131362449;

  @IdRes
  public static final int iap_continue_text_2 = 2131362450;

  @IdRes
  public static final int iap_cover = 2131362451;

  @IdRes
  public static final int iap_cover_container = 2131362452;

  @IdRes
  public static final int iap_discount_bottom = 2131362453;

  @IdRes
  public static final int iap_discount_close = 2131362454;

  @IdRes
  public static final int iap_discount_content = 2131362455;

  @IdRes
  public static final int iap_discount_continue = 2131362456;

  @IdRes
  public static final int iap_discount_countdown = 2131362457;

  @IdRes
  public static final int iap_discount_des1 = 2131362458;

  @IdRes
  public static final int iap_discount_des2 = 2131362459;

  @IdRes
  public static final int iap_discount_des2_content = 2131362460;

  @IdRes
  public static final int iap_discount_fly_1 = 2131362461;

  @IdRes
  public static final int iap_discount_fly_2 = 2131362462;

  @IdRes
  public static final int iap_discount_left_white = 2131362463;

  @IdRes
  public static final int iap_discount_number_content = 2131362464;

  @IdRes
  public static final int iap_discount_number_content_bottom = 2131362465;

  @IdRes
  public static final int iap_discount_number_content_top = 2131362466;

  @IdRes
  public static final int iap_discount_off = 2131362467;

  @IdRes
  public static final int iap_discount_off_bottom = 2131362468;

  @IdRes
  public static final int iap_discount_off_shadow = 2131362469;

  @IdRes
  public static final int iap_discount_off_shadow_bottom = 2131362470;

  @IdRes
  public static final int iap_discount_pic = 2131362471;

  @IdRes
  public static final int iap_discount_pic_bottom = 2131362472;

  @IdRes
  public static final int iap_discount_right_white = 2131362473;

  @IdRes
  public static final int iap_discount_space_holder = 2131362474;

  @IdRes
  public static final int iap_discount_super_title = 2131362475;

  @IdRes
  public static final int iap_discount_text_content = 2131362476;

  @IdRes
  public static final int iap_discount_title = 2131362477;

  @IdRes
  public static final int iap_discount_title_content = 2131362478;

  @IdRes
  public static final int iap_discount_top_contnet = 2131362479;

  @IdRes
  public static final int iap_discount_top_space = 2131362480;

  @IdRes
  public static final int iap_item_title = 2131362481;

  @IdRes
  public static final int iap_month_content = 2131362482;

  @IdRes
  public static final int iap_month_price = 2131362483;

  @IdRes
  public static final int iap_month_text = 2131362484;

  @IdRes
  public static final int iap_one_month_week_price = 2131362485;

  @IdRes
  public static final int iap_three_month_content = 2131362486;

  @IdRes
  public static final int iap_three_month_text = 2131362487;

  @IdRes
  public static final int iap_three_month_week_price = 2131362488;

  @IdRes
  public static final int iap_three_months_price = 2131362489;

  @IdRes
  public static final int iap_top_bg = 2131362490;

  @IdRes
  public static final int iap_top_content = 2131362491;

  @IdRes
  public static final int iap_top_content_space = 2131362492;

  @IdRes
  public static final int iap_viewpager_indicator = 2131362493;

  @IdRes
  public static final int iap_viewpager_title = 2131362494;

  @IdRes
  public static final int iap_year_content = 2131362495;

  @IdRes
  public static final int iap_year_content_discount = 2131362496;

  @IdRes
  public static final int iap_year_price = 2131362497;

  @IdRes
  public static final int iap_year_text = 2131362498;

  @IdRes
  public static final int iap_year_week_price = 2131362499;

  @IdRes
  public static final int icon = 2131362500;

  @IdRes
  public static final int icon_group = 2131362501;

  @IdRes
  public static final int icon_image = 2131362502;

  @IdRes
  public static final int icon_iv = 2131362503;

  @IdRes
  public static final int icon_only = 2131362504;

  @IdRes
  public static final int ifRoom = 2131362505;

  @IdRes
  public static final int ignore = 2131362506;

  @IdRes
  public static final int ignoreRequest = 2131362507;

  @IdRes
  public static final int image = 2131362508;

  @IdRes
  public static final int image_finished_day = 2131362509;

  @IdRes
  public static final int image_week_day = 2131362510;

  @IdRes
  public static final int image_workout = 2131362511;

  /**
   * img_1 through img_7 sit one apart, from 2131362512 to 2131362518, with img_month0 following at
   * 2131362519.
   */
  @IdRes
  public static final int img_1 = 2131362512;

  @IdRes
  public static final int img_2 = 2131362513;

  @IdRes
  public static final int img_3 = 2131362514;

  @IdRes
  public static final int img_4 = 2131362515;

  @IdRes
  public static final int img_5 = 2131362516;

  @IdRes
  public static final int img_6 = 2131362517;

  @IdRes
  public static final int img_7 = 2131362518;

  @IdRes
  public static final int img_month0 = 2131362519;

  @IdRes
  public static final int img_year0 = 2131362520;

  @IdRes
  public static final int img_year1 = 2131362521;

  @IdRes
  public static final int in = 2131362522;

  @IdRes
  public static final int indeterminate = 2131362523;

  @IdRes
  public static final int info = 2131362524;

  @IdRes
  public static final int info_btn_back = 2131362525;

  @IdRes
  public static final int info_btn_watch_video = 2131362526;

  @IdRes
  public static final int info_header_placeHolder = 2131362527;

  @IdRes
  public static final int info_iv = 2131362528;

  @IdRes
  public static final int info_iv_action = 2131362529;

  @IdRes
  public static final int info_iv_watch_video = 2131362530;

  @IdRes
  public static final int info_main_container = 2131362531;

  @IdRes
  public static final int info_native_ad_layout = 2131362532;

  @IdRes
  public static final int info_tv = 2131362533;

  @IdRes
  public static final int info_tv_action_name = 2131362534;

  @IdRes
  public static final int info_tv_alternation = 2131362535;

  @IdRes
  public static final int info_tv_introduce = 2131362536;

  @IdRes
  public static final int info_tv_watch_video = 2131362537;

  @IdRes
  public static final int info_view_center = 2131362538;

  @IdRes
  public static final int info_view_left = 2131362539;

  @IdRes
  public static final int info_view_right = 2131362540;

  @IdRes
  public static final int info_webview_container = 2131362541;

  @IdRes
  public static final int info_webview_placeHolder = 2131362542;

  @IdRes
  public static final int input_height_layout = 2131362543;

  @IdRes
  public static final int input_reason = 2131362544;

  @IdRes
  public static final int input_space = 2131362545;

  @IdRes
  public static final int input_weight_layout = 2131362546;

  @IdRes
  public static final int invisible = 2131362547;

  @IdRes
  public static final int inward = 2131362548;

  @IdRes
  public static final int isSelected = 2131362549;

  @IdRes
  public static final int italic = 2131362550;

  @IdRes
  public static final int item = 2131362551;

  @IdRes
  public static final int item_button_layout = 2131362552;

  @IdRes
  public static final int item_cl = 2131362553;

  @IdRes
  public static final int item_click_support = 2131362554;

  @IdRes
  public static final int item_content_ll = 2131362555;

  @IdRes
  public static final int item_detail = 2131362556;

  @IdRes
  public static final int item_layout = 2131362557;

  @IdRes
  public static final int item_parent_cl = 2131362558;

  @IdRes
  public static final int item_progress = 2131362559;

  @IdRes
  public static final int item_radio = 2131362560;

  @IdRes
  public static final int item_touch_helper_previous_elevation = 2131362561;

  @IdRes
  public static final int item_view = 2131362562;

  @IdRes
  public static final int ivImg = 2131362563;

  @IdRes
  public static final int ivWalkingColor = 2131362564;

  @IdRes
  public static final int ivWorkoutColor = 2131362565;

  @IdRes
  public static final int iv_21 = 2131362566;

  @IdRes
  public static final int iv_22 = 2131362567;

  @IdRes
  public static final int iv_23 = 2131362568;

  @IdRes
  public static final int iv_41 = 2131362569;

  @IdRes
  public static final int iv_42 = 2131362570;

  @IdRes
  public static final int iv_43 = 2131362571;

  @IdRes
  public static final int iv_Title1 = 2131362572;

  @IdRes
  public static final int iv_Title2 = 2131362573;

  @IdRes
  public static final int iv_action_icon = 2131362574;

  @IdRes
  public static final int iv_action_imgs = 2131362575;

  @IdRes
  public static final int iv_action_imgs_pause = 2131362576;

  @IdRes
  public static final int iv_ad = 2131362577;

  @IdRes
  public static final int iv_ad_icon = 2131362578;

  @IdRes
  public static final int iv_add = 2131362579;

  @IdRes
  public static final int iv_arrow = 2131362580;

  @IdRes
  public static final int iv_arrow_end_personal_data = 2131362581;

  @IdRes
  public static final int iv_avator = 2131362582;

  @IdRes
  public static final int iv_back = 2131362583;

  @IdRes
  public static final int iv_bg = 2131362584;

  @IdRes
  public static final int iv_bmi_arrow = 2131362585;

  @IdRes
  public static final int iv_board = 2131362586;

  @IdRes
  public static final int iv_bottom = 2131362587;

  @IdRes
  public static final int iv_btn_try = 2131362588;

  @IdRes
  public static final int iv_check = 2131362589;

  @IdRes
  public static final int iv_choice = 2131362590;

  @IdRes
  public static final int iv_close = 2131362591;

  @IdRes
  public static final int iv_coach = 2131362592;

  @IdRes
  public static final int iv_complete = 2131362593;

  @IdRes
  public static final int iv_cover = 2131362594;

  @IdRes
  public static final int iv_current_exercise = 2131362595;

  @IdRes
  public static final int iv_download = 2131362596;

  @IdRes
  public static final int iv_exercise = 2131362597;

  @IdRes
  public static final int iv_exercises_pic = 2131362598;

  @IdRes
  public static final int iv_fb = 2131362599;

  @IdRes
  public static final int iv_feel = 2131362600;

  /**
   * iv_feel is 2131362600 and iv_feel_1 through iv_feel_5 follow at 2131362601 to 2131362605,
   * because a name sorts before any longer name it is a prefix of.
   */
  @IdRes
  public static final int iv_feel_1 = 2131362601;

  @IdRes
  public static final int iv_feel_2 = 2131362602;

  @IdRes
  public static final int iv_feel_3 = 2131362603;

  @IdRes
  public static final int iv_feel_4 = 2131362604;

  @IdRes
  public static final int iv_feel_5 = 2131362605;

  @IdRes
  public static final int iv_flower = 2131362606;

  @IdRes
  public static final int iv_full = 2131362607;

  @IdRes
  public static final int iv_gender = 2131362608;

  @IdRes
  public static final int iv_graduate = 2131362609;

  @IdRes
  public static final int iv_home_card_discount_bg_b = 2131362610;

  @IdRes
  public static final int iv_iap_background_item = 2131362611;

  @IdRes
  public static final int iv_icon = 2131362612;

  @IdRes
  public static final int iv_icon1 = 2131362613;

  @IdRes
  public static final int iv_icon2 = 2131362614;

  @IdRes
  public static final int iv_icon_bg = 2131362615;

  @IdRes
  public static final int iv_image = 2131362616;

  @IdRes
  public static final int iv_img = 2131362617;

  @IdRes
  public static final int iv_info = 2131362618;

  @IdRes
  public static final int iv_ins = 2131362619;

  @IdRes
  public static final int iv_is_goal_view = 2131362620;

  @IdRes
  public static final int iv_is_goal_view_no = 2131362621;

  @IdRes
  public static final int iv_is_goal_view_yes = 2131362622;

  @IdRes
  public static final int iv_leg = 2131362623;

  @IdRes
  public static final int iv_less = 2131362624;

  @IdRes
  public static final int iv_light = 2131362625;

  @IdRes
  public static final int iv_line = 2131362626;

  @IdRes
  public static final int iv_lose_his_view_indicator = 2131362627;

  @IdRes
  public static final int iv_mask = 2131362628;

  @IdRes
  public static final int iv_more = 2131362629;

  @IdRes
  public static final int iv_new = 2131362630;

  @IdRes
  public static final int iv_no_matter = 2131362631;

  @IdRes
  public static final int iv_num_bg = 2131362632;

  @IdRes
  public static final int iv_pause = 2131362633;

  @IdRes
  public static final int iv_pencil = 2131362634;

  @IdRes
  public static final int iv_personal_plan_top_bottom = 2131362635;

  @IdRes
  public static final int iv_personal_plan_top_bottom_white = 2131362636;

  @IdRes
  public static final int iv_phone = 2131362637;

  @IdRes
  public static final int iv_plan_summary_graph = 2131362638;

  @IdRes
  public static final int iv_point = 2131362639;

  @IdRes
  public static final int iv_price_card = 2131362640;

  @IdRes
  public static final int iv_replace = 2131362641;

  @IdRes
  public static final int iv_rest = 2131362642;

  @IdRes
  public static final int iv_right = 2131362643;

  @IdRes
  public static final int iv_search = 2131362644;

  @IdRes
  public static final int iv_share_cup = 2131362645;

  @IdRes
  public static final int iv_slogan = 2131362646;

  @IdRes
  public static final int iv_sound = 2131362647;

  @IdRes
  public static final int iv_splash = 2131362648;

  @IdRes
  public static final int iv_start = 2131362649;

  @IdRes
  public static final int iv_status = 2131362650;

  @IdRes
  public static final int iv_step_icon = 2131362651;

  @IdRes
  public static final int iv_still_has_problem = 2131362652;

  @IdRes
  public static final int iv_syncing1 = 2131362653;

  @IdRes
  public static final int iv_syncing2 = 2131362654;

  @IdRes
  public static final int iv_tab_icon = 2131362655;

  @IdRes
  public static final int iv_top = 2131362656;

  @IdRes
  public static final int iv_twitter = 2131362657;

  @IdRes
  public static final int iv_update_img = 2131362658;

  @IdRes
  public static final int iv_video = 2131362659;

  @IdRes
  public static final int iv_view11_gender = 2131362660;

  @IdRes
  public static final int iv_view11_line = 2131362661;

  @IdRes
  public static final int iv_view12_indicator = 2131362662;

  @IdRes
  public static final int iv_view13_indicator = 2131362663;

  @IdRes
  public static final int iv_view13_value_left = 2131362664;

  @IdRes
  public static final int iv_view13_value_right = 2131362665;

  @IdRes
  public static final int iv_view1_gender_female = 2131362666;

  @IdRes
  public static final int iv_view1_gender_female_bg = 2131362667;

  @IdRes
  public static final int iv_view1_gender_male = 2131362668;

  @IdRes
  public static final int iv_view1_gender_male_bg = 2131362669;

  @IdRes
  public static final int iv_view4_item1 = 2131362670;

  @IdRes
  public static final int iv_view4_item2 = 2131362671;

  @IdRes
  public static final int iv_view5 = 2131362672;

  @IdRes
  public static final int iv_view8_abs = 2131362673;

  @IdRes
  public static final int iv_view8_arm = 2131362674;

  @IdRes
  public static final int iv_view8_bg = 2131362675;

  @IdRes
  public static final int iv_view8_gender = 2131362676;

  @IdRes
  public static final int iv_view8_leg = 2131362677;

  @IdRes
  public static final int iv_view8_other = 2131362678;

  @IdRes
  public static final int iv_view8_part1 = 2131362679;

  @IdRes
  public static final int iv_view8_part2 = 2131362680;

  @IdRes
  public static final int iv_view8_part3 = 2131362681;

  @IdRes
  public static final int iv_view8_part4 = 2131362682;

  @IdRes
  public static final int iv_view8_part5 = 2131362683;

  @IdRes
  public static final int iv_view9 = 2131362684;

  @IdRes
  public static final int iv_welcome_free_trial_bg = 2131362685;

  @IdRes
  public static final int iv_welcome_part_arrow = 2131362686;

  @IdRes
  public static final int iv_welcome_part_number = 2131362687;

  @IdRes
  public static final int iv_welcome_view2_b_leaves_left = 2131362688;

  @IdRes
  public static final int iv_welcome_view2_b_leaves_right = 2131362689;

  @IdRes
  public static final int jumpToEnd = 2131362690;

  @IdRes
  public static final int jumpToStart = 2131362691;

  @IdRes
  public static final int labeled = 2131362692;

  @IdRes
  public static final int last_select_day = 2131362693;

  @IdRes
  public static final int last_select_day_ignore_current = 2131362694;

  @IdRes
  public static final int later_view = 2131362695;

  @IdRes
  public static final int lav_loading = 2131362696;

  @IdRes
  public static final int lav_weight = 2131362697;

  @IdRes
  public static final int layout = 2131362698;

  @IdRes
  public static final int layoutBottomCal = 2131362699;

  @IdRes
  public static final int layout_header = 2131362700;

  @IdRes
  public static final int layout_workout_day = 2131362701;

  /**
   * left is the lowercase twin of LEFT and holds a different value.
   */
  @IdRes
  public static final int left = 2131362702;

  @IdRes
  public static final int leftToRight = 2131362703;

  @IdRes
  public static final int left_center_guide_line = 2131362704;

  @IdRes
  public static final int left_guide_line = 2131362705;

  @IdRes
  public static final int left_guide_txt_line = 2131362706;

  @IdRes
  public static final int left_line_view = 2131362707;

  @IdRes
  public static final int left_progress_tv = 2131362708;

  @IdRes
  public static final int legacy = 2131362709;

  @IdRes
  public static final int level_content_text = 2131362710;

  @IdRes
  public static final int level_text = 2131362711;

  @IdRes
  public static final int lib_rate_button = 2131362712;

  @IdRes
  public static final int lib_rate_button_bg = 2131362713;

  @IdRes
  public static final int lib_rate_shining_view = 2131362714;

  @IdRes
  public static final int light = 2131362715;

  @IdRes
  public static final int line = 2131362716;

  @IdRes
  public static final int line1 = 2131362717;

  @IdRes
  public static final int line3 = 2131362718;

  @IdRes
  public static final int line_left = 2131362719;

  @IdRes
  public static final int line_one = 2131362720;

  @IdRes
  public static final int line_right = 2131362721;

  @IdRes
  public static final int line_top = 2131362722;

  @IdRes
  public static final int line_two = 2131362723;

  @IdRes
  public static final int line_view = 2131362724;

  @IdRes
  public static final int linear = 2131362725;

  @IdRes
  public static final int linearLayout_info = 2131362726;

  @IdRes
  public static final int list = 2131362727;

  @IdRes
  public static final int listMode = 2131362728;

  /**
   * listView (2131362729) and listview (2131362733) differ only by the case of one letter, yet
   * they are separate ids with list_container, list_item and list_rv sorting between them.
   */
  @IdRes
  public static final int listView = 2131362729;

  @IdRes
  public static final int list_container = 2131362730;

  @IdRes
  public static final int list_item = 2131362731;

  @IdRes
  public static final int list_rv = 2131362732;

  @IdRes
  public static final int listview = 2131362733;

  @IdRes
  public static final int ll_ad = 2131362734;

  @IdRes
  public static final int ll_anim = 2131362735;

  @IdRes
  public static final int ll_coach = 2131362736;

  @IdRes
  public static final int ll_content = 2131362737;

  @IdRes
  public static final int ll_days = 2131362738;

  @IdRes
  public static final int ll_des_content = 2131362739;

  @IdRes
  public static final int ll_fast = 2131362740;

  @IdRes
  public static final int ll_graduate_bottom = 2131362741;

  @IdRes
  public static final int ll_iap_discount = 2131362742;

  @IdRes
  public static final int ll_img = 2131362743;

  @IdRes
  public static final int ll_is_goal_view_bottom = 2131362744;

  @IdRes
  public static final int ll_line1 = 2131362745;

  @IdRes
  public static final int ll_line2 = 2131362746;

  @IdRes
  public static final int ll_line3 = 2131362747;

  @IdRes
  public static final int ll_loading_root = 2131362748;

  @IdRes
  public static final int ll_main_area = 2131362749;

  @IdRes
  public static final int ll_month = 2131362750;

  @IdRes
  public static final int ll_pb = 2131362751;

  @IdRes
  public static final int ll_personal_plan_top = 2131362752;

  @IdRes
  public static final int ll_pick = 2131362753;

  @IdRes
  public static final int ll_root = 2131362754;

  @IdRes
  public static final int ll_root_line1 = 2131362755;

  @IdRes
  public static final int ll_root_line2 = 2131362756;

  @IdRes
  public static final int ll_root_line3 = 2131362757;

  @IdRes
  public static final int ll_root_line4 = 2131362758;

  @IdRes
  public static final int ll_root_line5 = 2131362759;

  @IdRes
  public static final int ll_search = 2131362760;

  @IdRes
  public static final int ll_setting = 2131362761;

  @IdRes
  public static final int ll_tap = 2131362762;

  @IdRes
  public static final int ll_text = 2131362763;

  @IdRes
  public static final int ll_unit = 2131362764;

  @IdRes
  public static final int ll_view12_unit = 2131362765;

  @IdRes
  public static final int ll_view13_unit = 2131362766;

  @IdRes
  public static final int ll_view15_current = 2131362767;

  @IdRes
  public static final int ll_view15_target = 2131362768;

  @IdRes
  public static final int ll_view1_top_text = 2131362769;

  @IdRes
  public static final int ll_view5_bottom = 2131362770;

  @IdRes
  public static final int ll_view8_part1 = 2131362771;

  @IdRes
  public static final int ll_view8_part2 = 2131362772;

  @IdRes
  public static final int ll_view8_part3 = 2131362773;

  @IdRes
  public static final int ll_view8_part4 = 2131362774;

  @IdRes
  public static final int ll_view8_part5 = 2131362775;

  @IdRes
  public static final int ll_view_new15_content = 2131362776;

  @IdRes
  public static final int ll_view_new15_current = 2131362777;

  @IdRes
  public static final int ll_view_new15_target = 2131362778;

  @IdRes
  public static final int ll_view_new15_text = 2131362779;

  @IdRes
  public static final int ll_week = 2131362780;

  @IdRes
  public static final int ll_welcome_free_trial = 2131362781;

  @IdRes
  public static final int ll_year = 2131362782;

  @IdRes
  public static final int load_more_load_end_view = 2131362783;

  @IdRes
  public static final int load_more_load_fail_view = 2131362784;

  @IdRes
  public static final int load_more_loading_view = 2131362785;

  @IdRes
  public static final int loading_lottie_view = 2131362786;

  @IdRes
  public static final int loading_progress = 2131362787;

  @IdRes
  public static final int loading_text = 2131362788;

  @IdRes
  public static final int locale = 2131362789;

  @IdRes
  public static final int loginWithGoogle = 2131362790;

  @IdRes
  public static final int lottie_layer_name = 2131362791;

  @IdRes
  public static final int lottie_view = 2131362792;

  @IdRes
  public static final int ltr = 2131362793;

  @IdRes
  public static final int lv_coach_list = 2131362794;

  @IdRes
  public static final int ly_ad_action_textview = 2131362795;

  @IdRes
  public static final int ly_advanced = 2131362796;

  @IdRes
  public static final int ly_back = 2131362797;

  @IdRes
  public static final int ly_bar = 2131362798;

  @IdRes
  public static final int ly_bar_group = 2131362799;

  @IdRes
  public static final int ly_bar_iv = 2131362800;

  @IdRes
  public static final int ly_beginner = 2131362801;

  @IdRes
  public static final int ly_bmi = 2131362802;

  @IdRes
  public static final int ly_bottom = 2131362803;

  @IdRes
  public static final int ly_btn = 2131362804;

  @IdRes
  public static final int ly_card_ad = 2131362805;

  @IdRes
  public static final int ly_check = 2131362806;

  @IdRes
  public static final int ly_cloud = 2131362807;

  @IdRes
  public static final int ly_complete = 2131362808;

  @IdRes
  public static final int ly_container = 2131362809;

  @IdRes
  public static final int ly_content = 2131362810;

  @IdRes
  public static final int ly_countdown = 2131362811;

  @IdRes
  public static final int ly_creating = 2131362812;

  @IdRes
  public static final int ly_detail = 2131362813;

  @IdRes
  public static final int ly_edit_button = 2131362814;

  @IdRes
  public static final int ly_fab = 2131362815;

  @IdRes
  public static final int ly_float_complete_final = 2131362816;

  @IdRes
  public static final int ly_float_detail_final = 2131362817;

  @IdRes
  public static final int ly_fragment = 2131362818;

  @IdRes
  public static final int ly_fragment_container = 2131362819;

  @IdRes
  public static final int ly_funny_ad = 2131362820;

  @IdRes
  public static final int ly_gender = 2131362821;

  @IdRes
  public static final int ly_header = 2131362822;

  @IdRes
  public static final int ly_info = 2131362823;

  @IdRes
  public static final int ly_instruction = 2131362824;

  @IdRes
  public static final int ly_intermediate = 2131362825;

  @IdRes
  public static final int ly_left = 2131362826;

  @IdRes
  public static final int ly_line1 = 2131362827;

  @IdRes
  public static final int ly_line2 = 2131362828;

  @IdRes
  public static final int ly_line3 = 2131362829;

  @IdRes
  public static final int ly_line_container = 2131362830;

  @IdRes
  public static final int ly_loading_failed = 2131362831;

  @IdRes
  public static final int ly_local = 2131362832;

  @IdRes
  public static final int ly_mopub_choice = 2131362833;

  @IdRes
  public static final int ly_msg = 2131362834;

  @IdRes
  public static final int ly_my_message = 2131362835;

  @IdRes
  public static final int ly_native_ad = 2131362836;

  @IdRes
  public static final int ly_pointer = 2131362837;

  @IdRes
  public static final int ly_pre_next = 2131362838;

  @IdRes
  public static final int ly_pro_instruction = 2131362839;

  @IdRes
  public static final int ly_replace = 2131362840;

  @IdRes
  public static final int ly_replace_result = 2131362841;

  @IdRes
  public static final int ly_restore = 2131362842;

  @IdRes
  public static final int ly_right = 2131362843;

  @IdRes
  public static final int ly_root = 2131362844;

  @IdRes
  public static final int ly_star = 2131362845;

  @IdRes
  public static final int ly_star_text = 2131362846;

  @IdRes
  public static final int ly_success = 2131362847;

  @IdRes
  public static final int ly_tab = 2131362848;

  @IdRes
  public static final int ly_text_container = 2131362849;

  @IdRes
  public static final int ly_time = 2131362850;

  @IdRes
  public static final int ly_tips = 2131362851;

  @IdRes
  public static final int ly_toolbar = 2131362852;

  @IdRes
  public static final int ly_uncomplete = 2131362853;

  @IdRes
  public static final int ly_video = 2131362854;

  @IdRes
  public static final int ly_welcome_view2_b_1 = 2131362855;

  @IdRes
  public static final int m3_side_sheet = 2131362856;

  @IdRes
  public static final int mBarChart = 2131362857;

  @IdRes
  public static final int mWeightChart = 2131362858;

  @IdRes
  public static final int main_layout = 2131362859;

  @IdRes
  public static final int main_viewPagerContainer = 2131362860;

  @IdRes
  public static final int marquee = 2131362861;

  @IdRes
  public static final int masked = 2131362862;

  @IdRes
  public static final int match_parent = 2131362863;

  @IdRes
  public static final int material_clock_display = 2131362864;

  @IdRes
  public static final int material_clock_display_and_toggle = 2131362865;

  @IdRes
  public static final int material_clock_face = 2131362866;

  @IdRes
  public static final int material_clock_hand = 2131362867;

  @IdRes
  public static final int material_clock_level = 2131362868;

  @IdRes
  public static final int material_clock_period_am_button = 2131362869;

  @IdRes
  public static final int material_clock_period_pm_button = 2131362870;

  @IdRes
  public static final int material_clock_period_toggle = 2131362871;

  @IdRes
  public static final int material_hour_text_input = 2131362872;

  @IdRes
  public static final int material_hour_tv = 2131362873;

  @IdRes
  public static final int material_label = 2131362874;

  @IdRes
  public static final int material_minute_text_input = 2131362875;

  @IdRes
  public static final int material_minute_tv = 2131362876;

  @IdRes
  public static final int material_textinput_timepicker = 2131362877;

  @IdRes
  public static final int material_timepicker_cancel_button = 2131362878;

  @IdRes
  public static final int material_timepicker_container = 2131362879;

  @IdRes
  public static final int material_timepicker_mode_button = 2131362880;

  @IdRes
  public static final int material_timepicker_ok_button = 2131362881;

  @IdRes
  public static final int material_timepicker_view = 2131362882;

  @IdRes
  public static final int material_value_index = 2131362883;

  @IdRes
  public static final int matrix = 2131362884;

  @IdRes
  public static final int md_buttonDefaultNegative = 2131362885;

  @IdRes
  public static final int md_buttonDefaultNeutral = 2131362886;

  @IdRes
  public static final int md_buttonDefaultPositive = 2131362887;

  /**
   * The md_color group shows prefix ordering: md_colorA (2131362888), md_colorALabel (2131362889)
   * and md_colorAValue (2131362890) come before md_colorB (2131362891). Each shorter name sorts
   * ahead of the longer names it begins.
   */
  @IdRes
  public static final int md_colorA = 2131362888;

  @IdRes
  public static final int md_colorALabel = 2131362889;

  @IdRes
  public static final int md_colorAValue = 2131362890;

  @IdRes
  public static final int md_colorB = 2131362891;

  @IdRes
  public static final int md_colorBLabel = 2131362892;

  @IdRes
  public static final int md_colorBValue = 2131362893;

  @IdRes
  public static final int md_colorChooserCustomFrame = 2131362894;

  @IdRes
  public static final int md_colorG = 2131362895;

  @IdRes
  public static final int md_colorGLabel = 2131362896;

  @IdRes
  public static final int md_colorGValue = 2131362897;

  @IdRes
  public static final int md_colorIndicator = 2131362898;

  @IdRes
  public static final int md_colorR = 2131362899;

  @IdRes
  public static final int md_colorRLabel = 2131362900;

  @IdRes
  public static final int md_colorRValue = 2131362901;

  @IdRes
  public static final int md_content = 2131362902;

  @IdRes
  public static final int md_contentListViewFrame = 2131362903;

  @IdRes
  public static final int md_contentRecyclerView = 2131362904;

  @IdRes
  public static final int md_contentScrollView = 2131362905;

  @IdRes
  public static final int md_control = 2131362906;

  @IdRes
  public static final int md_customViewFrame = 2131362907;

  @IdRes
  public static final int md_grid = 2131362908;

  @IdRes
  public static final int md_hexInput = 2131362909;

  @IdRes
  public static final int md_icon = 2131362910;

  @IdRes
  public static final int md_label = 2131362911;

  @IdRes
  public static final int md_minMax = 2131362912;

  @IdRes
  public static final int md_promptCheckbox = 2131362913;

  @IdRes
  public static final int md_root = 2131362914;

  @IdRes
  public static final int md_title = 2131362915;

  @IdRes
  public static final int md_titleFrame = 2131362916;

  @IdRes
  public static final int media_actions = 2131362917;

  @IdRes
  public static final int menu_cancle = 2131362918;

  @IdRes
  public static final int menu_delete = 2131362919;

  @IdRes
  public static final int message = 2131362920;

  @IdRes
  public static final int middle = 2131362921;

  @IdRes
  public static final int min_tv = 2131362922;

  @IdRes
  public static final int mini = 2131362923;

  @IdRes
  public static final int mode_all = 2131362924;

  @IdRes
  public static final int mode_fix = 2131362925;

  @IdRes
  public static final int mode_only_current = 2131362926;

  @IdRes
  public static final int mon = 2131362927;

  @IdRes
  public static final int month_grid = 2131362928;

  @IdRes
  public static final int month_layout = 2131362929;

  @IdRes
  public static final int month_navigation_bar = 2131362930;

  @IdRes
  public static final int month_navigation_fragment_toggle = 2131362931;

  @IdRes
  public static final int month_navigation_next = 2131362932;

  @IdRes
  public static final int month_navigation_previous = 2131362933;

  @IdRes
  public static final int month_text = 2131362934;

  @IdRes
  public static final int month_title = 2131362935;

  @IdRes
  public static final int motion_base = 2131362936;

  @IdRes
  public static final int mtrl_anchor_parent = 2131362937;

  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131362938;

  @IdRes
  public static final int mtrl_calendar_days_of_week = 2131362939;

  @IdRes
  public static final int mtrl_calendar_frame = 2131362940;

  @IdRes
  public static final int mtrl_calendar_main_pane = 2131362941;

  @IdRes
  public static final int mtrl_calendar_months = 2131362942;

  @IdRes
  public static final int mtrl_calendar_selection_frame = 2131362943;

  @IdRes
  public static final int mtrl_calendar_text_input_frame = 2131362944;

  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131362945;

  @IdRes
  public static final int mtrl_card_checked_layer_id = 2131362946;

  @IdRes
  public static final int mtrl_child_content_container = 2131362947;

  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131362948;

  @IdRes
  public static final int mtrl_motion_snapshot_view = 2131362949;

  @IdRes
  public static final int mtrl_picker_fullscreen = 2131362950;

  @IdRes
  public static final int mtrl_picker_header = 2131362951;

  @IdRes
  public static final int mtrl_picker_header_selection_text = 2131362952;

  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131362953;

  @IdRes
  public static final int mtrl_picker_header_toggle = 2131362954;

  @IdRes
  public static final int mtrl_picker_text_input_date = 2131362955;

  @IdRes
  public static final int mtrl_picker_text_input_range_end = 2131362956;

  @IdRes
  public static final int mtrl_picker_text_input_range_start = 2131362957;

  @IdRes
  public static final int mtrl_picker_title_text = 2131362958;

  @IdRes
  public static final int mtrl_view_tag_bottom_padding = 2131362959;

  @IdRes
  public static final int multi_mode = 2131362960;

  @IdRes
  public static final int multiply = 2131362961;

  @IdRes
  public static final int mute_tv = 2131362962;

  @IdRes
  public static final int name_tv = 2131362963;

  @IdRes
  public static final int native_ad_layout_pause = 2131362964;

  @IdRes
  public static final int native_layout = 2131362965;

  @IdRes
  public static final int nativeads_ad_view = 2131362966;

  @IdRes
  public static final int nativeads_advertising = 2131362967;

  @IdRes
  public static final int nativeads_age_restrictions = 2131362968;

  @IdRes
  public static final int nativeads_call_to_action = 2131362969;

  @IdRes
  public static final int nativeads_description = 2131362970;

  @IdRes
  public static final int nativeads_disclaimer = 2131362971;

  @IdRes
  public static final int nativeads_domain = 2131362972;

  @IdRes
  public static final int nativeads_icon = 2131362973;

  @IdRes
  public static final int nativeads_media_view = 2131362974;

  @IdRes
  public static final int nativeads_rating = 2131362975;

  @IdRes
  public static final int nativeads_title = 2131362976;

  @IdRes
  public static final int nativeads_votes = 2131362977;

  @IdRes
  public static final int navigation_bar_item_active_indicator_view = 2131362978;

  @IdRes
  public static final int navigation_bar_item_icon_container = 2131362979;

  @IdRes
  public static final int navigation_bar_item_icon_view = 2131362980;

  @IdRes
  public static final int navigation_bar_item_labels_group = 2131362981;

  @IdRes
  public static final int navigation_bar_item_large_label_view = 2131362982;

  @IdRes
  public static final int navigation_bar_item_small_label_view = 2131362983;

  @IdRes
  public static final int navigation_header_container = 2131362984;

  @IdRes
  public static final int nested_scroll = 2131362985;

  @IdRes
  public static final int nested_scroll_view_1 = 2131362986;

  @IdRes
  public static final int never = 2131362987;

  @IdRes
  public static final int next_month_btn = 2131362988;

  @IdRes
  public static final int noScroll = 2131362989;

  @IdRes
  public static final int no_app_dialog_content = 2131362990;

  @IdRes
  public static final int no_app_dialog_title = 2131362991;

  @IdRes
  public static final int no_search_result_tv = 2131362992;

  /**
   * none is the lowercase twin of NONE and is not interchangeable with it.
   */
  @IdRes
  public static final int none = 2131362993;

  @IdRes
  public static final int normal = 2131362994;

  @IdRes
  public static final int notification_background = 2131362995;

  @IdRes
  public static final int notification_main_column = 2131362996;

  @IdRes
  public static final int notification_main_column_container = 2131362997;

  @IdRes
  public static final int nowrap = 2131362998;

  @IdRes
  public static final int npv_ap = 2131362999;

  @IdRes
  public static final int npv_birth = 2131363000;

  @IdRes
  public static final int npv_h = 2131363001;

  @IdRes
  public static final int npv_m = 2131363002;

  @IdRes
  public static final int npv_number1 = 2131363003;

  @IdRes
  public static final int npv_number2 = 2131363004;

  @IdRes
  public static final int npv_number3 = 2131363005;

  @IdRes
  public static final int off = 2131363006;

  @IdRes
  public static final int offline_dialog_advertiser_name = 2131363007;

  @IdRes
  public static final int offline_dialog_image = 2131363008;

  @IdRes
  public static final int offline_dialog_text = 2131363009;

  @IdRes
  public static final int on = 2131363010;

  @IdRes
  public static final int one_line = 2131363011;

  @IdRes
  public static final int one_num_tv = 2131363012;

  @IdRes
  public static final int one_space = 2131363013;

  @IdRes
  public static final int only_month_view = 2131363014;

  @IdRes
  public static final int only_week_view = 2131363015;

  @IdRes
  public static final int open_search_bar_text_view = 2131363016;

  @IdRes
  public static final int open_search_view_background = 2131363017;

  @IdRes
  public static final int open_search_view_clear_button = 2131363018;

  @IdRes
  public static final int open_search_view_content_container = 2131363019;

  @IdRes
  public static final int open_search_view_divider = 2131363020;

  @IdRes
  public static final int open_search_view_dummy_toolbar = 2131363021;

  @IdRes
  public static final int open_search_view_edit_text = 2131363022;

  @IdRes
  public static final int open_search_view_header_container = 2131363023;

  @IdRes
  public static final int open_search_view_root = 2131363024;

  @IdRes
  public static final int open_search_view_scrim = 2131363025;

  @IdRes
  public static final int open_search_view_search_prefix = 2131363026;

  @IdRes
  public static final int open_search_view_status_bar_spacer = 2131363027;

  @IdRes
  public static final int open_search_view_toolbar = 2131363028;

  @IdRes
  public static final int open_search_view_toolbar_container = 2131363029;

  @IdRes
  public static final int outline = 2131363030;

  @IdRes
  public static final int outward = 2131363031;

  @IdRes
  public static final int packed = 2131363032;

  @IdRes
  public static final int pager = 2131363033;

  @IdRes
  public static final int parallax = 2131363034;

  @IdRes
  public static final int parent = 2131363035;

  @IdRes
  public static final int parentPanel = 2131363036;

  @IdRes
  public static final int parentRelative = 2131363037;

  @IdRes
  public static final int parent_cl = 2131363038;

  @IdRes
  public static final int parent_constraint_layout = 2131363039;

  @IdRes
  public static final int parent_ll = 2131363040;

  @IdRes
  public static final int parent_matrix = 2131363041;

  @IdRes
  public static final int parent_tag_cl = 2131363042;

  @IdRes
  public static final int parent_tag_ll = 2131363043;

  @IdRes
  public static final int password_toggle = 2131363044;

  @IdRes
  public static final int path = 2131363045;

  @IdRes
  public static final int pathRelative = 2131363046;

  @IdRes
  public static final int pause_btn_progress_bar = 2131363047;

  @IdRes
  public static final int pb_load = 2131363048;

  @IdRes
  public static final int peekHeight = 2131363049;

  @IdRes
  public static final int percent = 2131363050;

  @IdRes
  public static final int person_viewpage = 2131363051;

  @IdRes
  public static final int personal_content_tv = 2131363052;

  @IdRes
  public static final int personal_plan_pic = 2131363053;

  @IdRes
  public static final int personalized_more_iv = 2131363054;

  @IdRes
  public static final int photo_cv = 2131363055;

  @IdRes
  public static final int photo_iv = 2131363056;

  @IdRes
  public static final int photo_recyclerview = 2131363057;

  @IdRes
  public static final int photo_recyclerview_space = 2131363058;

  @IdRes
  public static final int pin = 2131363059;

  @IdRes
  public static final int plan_title = 2131363060;

  @IdRes
  public static final int position = 2131363061;

  @IdRes
  public static final int postLayout = 2131363062;

  @IdRes
  public static final int pre_month_btn = 2131363063;

  @IdRes
  public static final int pressed = 2131363064;

  @IdRes
  public static final int prise_lbt = 2131363065;

  @IdRes
  public static final int pro_ll = 2131363066;

  @IdRes
  public static final int pro_tv = 2131363067;

  @IdRes
  public static final int progress = 2131363068;

  @IdRes
  public static final int progress_bar = 2131363069;

  @IdRes
  public static final int progress_circle = 2131363070;

  @IdRes
  public static final int progress_circular = 2131363071;

  @IdRes
  public static final int progress_horizontal = 2131363072;

  @IdRes
  public static final int progress_number = 2131363073;

  @IdRes
  public static final int progress_percent = 2131363074;

  @IdRes
  public static final int progress_tv = 2131363075;

  @IdRes
  public static final int progress_view = 2131363076;

  @IdRes
  public static final int progressbar = 2131363077;

  @IdRes
  public static final int promote_layout = 2131363078;

  @IdRes
  public static final int publish_ad_choice = 2131363079;

  @IdRes
  public static final int radio = 2131363080;

  @IdRes
  public static final int range_mode = 2131363081;

  @IdRes
  public static final int rate_3_cancle = 2131363082;

  @IdRes
  public static final int rate_3_send = 2131363083;

  @IdRes
  public static final int rate_emoji = 2131363084;

  @IdRes
  public static final int rate_hand = 2131363085;

  @IdRes
  public static final int rate_hand_layout = 2131363086;

  @IdRes
  public static final int rate_layout = 2131363087;

  @IdRes
  public static final int rate_layout_3 = 2131363088;

  @IdRes
  public static final int rate_result_tip = 2131363089;

  @IdRes
  public static final int rate_result_title = 2131363090;

  /**
   * rate_star_1 through rate_star_5 are consecutive, 2131363091 to 2131363095.
   */
  @IdRes
  public static final int rate_star_1 = 2131363091;

  @IdRes
  public static final int rate_star_2 = 2131363092;

  @IdRes
  public static final int rate_star_3 = 2131363093;

  @IdRes
  public static final int rate_star_4 = 2131363094;

  @IdRes
  public static final int rate_star_5 = 2131363095;

  @IdRes
  public static final int rate_tip = 2131363096;

  @IdRes
  public static final int rate_tip_layout = 2131363097;

  @IdRes
  public static final int ratio = 2131363098;

  @IdRes
  public static final int rb = 2131363099;

  @IdRes
  public static final int recent_cl = 2131363100;

  @IdRes
  public static final int recent_rv = 2131363101;

  @IdRes
  public static final int recent_tv = 2131363102;

  @IdRes
  public static final int recipes_faq = 2131363103;

  @IdRes
  public static final int rectangles = 2131363104;

  /**
   * recyclerView (2131363105) and recycler_view (2131363106) are adjacent but separate. A view
   * tagged with one will not be found by a lookup with the other.
   */
  @IdRes
  public static final int recyclerView = 2131363105;

  @IdRes
  public static final int recycler_view = 2131363106;

  @IdRes
  public static final int rename_tv = 2131363107;

  @IdRes
  public static final int repeat_layout = 2131363108;

  @IdRes
  public static final int repeat_title = 2131363109;

  @IdRes
  public static final int replace_group = 2131363110;

  @IdRes
  public static final int replace_tv = 2131363111;

  @IdRes
  public static final int report_drawn = 2131363112;

  @IdRes
  public static final int rest_tv = 2131363113;

  @IdRes
  public static final int restart = 2131363114;

  @IdRes
  public static final int reverse = 2131363115;

  @IdRes
  public static final int reverseSawtooth = 2131363116;

  /**
   * right is the lowercase twin of RIGHT; the two values are far apart.
   */
  @IdRes
  public static final int right = 2131363117;

  @IdRes
  public static final int rightToLeft = 2131363118;

  @IdRes
  public static final int right_guide_line = 2131363119;

  @IdRes
  public static final int right_guide_txt_line = 2131363120;

  @IdRes
  public static final int right_icon = 2131363121;

  @IdRes
  public static final int right_line = 2131363122;

  @IdRes
  public static final int right_line_view = 2131363123;

  @IdRes
  public static final int right_side = 2131363124;

  @IdRes
  public static final int right_text = 2131363125;

  @IdRes
  public static final int right_view = 2131363126;

  @IdRes
  public static final int rlChartInfo = 2131363127;

  @IdRes
  public static final int rl_account = 2131363128;

  @IdRes
  public static final int rl_age = 2131363129;

  @IdRes
  public static final int rl_btn = 2131363130;

  @IdRes
  public static final int rl_button = 2131363131;

  @IdRes
  public static final int rl_buy = 2131363132;

  @IdRes
  public static final int rl_cancel = 2131363133;

  @IdRes
  public static final int rl_cm_kg = 2131363134;

  @IdRes
  public static final int rl_content = 2131363135;

  @IdRes
  public static final int rl_continue = 2131363136;

  @IdRes
  public static final int rl_days = 2131363137;

  @IdRes
  public static final int rl_delete = 2131363138;

  @IdRes
  public static final int rl_done = 2131363139;

  @IdRes
  public static final int rl_ft_lbs = 2131363140;

  @IdRes
  public static final int rl_gender = 2131363141;

  @IdRes
  public static final int rl_goal_view = 2131363142;

  @IdRes
  public static final int rl_graduate = 2131363143;

  @IdRes
  public static final int rl_height = 2131363144;

  @IdRes
  public static final int rl_img = 2131363145;

  @IdRes
  public static final int rl_level = 2131363146;

  @IdRes
  public static final int rl_line2 = 2131363147;

  @IdRes
  public static final int rl_line4 = 2131363148;

  @IdRes
  public static final int rl_log_out = 2131363149;

  @IdRes
  public static final int rl_lose_history = 2131363150;

  @IdRes
  public static final int rl_personal_data = 2131363151;

  @IdRes
  public static final int rl_personal_plan = 2131363152;

  @IdRes
  public static final int rl_personalized_ads = 2131363153;

  @IdRes
  public static final int rl_progress = 2131363154;

  @IdRes
  public static final int rl_restart = 2131363155;

  @IdRes
  public static final int rl_right = 2131363156;

  @IdRes
  public static final int rl_root = 2131363157;

  @IdRes
  public static final int rl_search = 2131363158;

  @IdRes
  public static final int rl_sync = 2131363159;

  @IdRes
  public static final int rl_target = 2131363160;

  @IdRes
  public static final int rl_top = 2131363161;

  @IdRes
  public static final int rl_train_method = 2131363162;

  @IdRes
  public static final int rl_trouble_zone = 2131363163;

  /**
   * rl_view0 is 2131363164, then rl_view1, then rl_view10 through rl_view15 (2131363166 to
   * 2131363171), and only then rl_view2b at 2131363172. The suffix digits sort as text.
   */
  @IdRes
  public static final int rl_view0 = 2131363164;

  @IdRes
  public static final int rl_view1 = 2131363165;

  @IdRes
  public static final int rl_view10 = 2131363166;

  @IdRes
  public static final int rl_view11 = 2131363167;

  @IdRes
  public static final int rl_view12 = 2131363168;

  @IdRes
  public static final int rl_view13 = 2131363169;

  @IdRes
  public static final int rl_view14 = 2131363170;

  @IdRes
  public static final int rl_view15 = 2131363171;

  @IdRes
  public static final int rl_view2b = 2131363172;

  @IdRes
  public static final int rl_view4 = 2131363173;

  @IdRes
  public static final int rl_view4_item1 = 2131363174;

  @IdRes
  public static final int rl_view4_item2 = 2131363175;

  @IdRes
  public static final int rl_view5 = 2131363176;

  @IdRes
  public static final int rl_view6 = 2131363177;

  @IdRes
  public static final int rl_view7 = 2131363178;

  @IdRes
  public static final int rl_view8 = 2131363179;

  @IdRes
  public static final int rl_view9 = 2131363180;

  @IdRes
  public static final int rl_view_15_content = 2131363181;

  @IdRes
  public static final int rl_view_new15 = 2131363182;

  @IdRes
  public static final int rl_view_new15_text = 2131363183;

  @IdRes
  public static final int rl_weight = 2131363184;

  @IdRes
  public static final int rl_welcome_parent = 2131363185;

  @IdRes
  public static final int root = 2131363186;

  @IdRes
  public static final int root_cl = 2131363187;

  @IdRes
  public static final int root_fl = 2131363188;

  @IdRes
  public static final int root_layout = 2131363189;

  @IdRes
  public static final int root_view = 2131363190;

  @IdRes
  public static final int round = 2131363191;

  @IdRes
  public static final int rounded = 2131363192;

  @IdRes
  public static final int row = 2131363193;

  @IdRes
  public static final int row_index_key = 2131363194;

  @IdRes
  public static final int row_reverse = 2131363195;

  @IdRes
  public static final int rtl = 2131363196;

  @IdRes
  public static final int rtl_toolbar = 2131363197;

  @IdRes
  public static final int rtv_msg_tip = 2131363198;

  @IdRes
  public static final int rv_container = 2131363199;

  @IdRes
  public static final int rv_list = 2131363200;

  @IdRes
  public static final int rv_lose_his_view = 2131363201;

  @IdRes
  public static final int rv_reason = 2131363202;

  @IdRes
  public static final int rv_view11 = 2131363203;

  @IdRes
  public static final int rv_view12 = 2131363204;

  @IdRes
  public static final int rv_view13 = 2131363205;

  @IdRes
  public static final int sat = 2131363206;

  @IdRes
  public static final int save_non_transition_alpha = 2131363207;

  @IdRes
  public static final int save_overlay_view = 2131363208;

  @IdRes
  public static final int sawtooth = 2131363209;

  @IdRes
  public static final int sb_view15 = 2131363210;

  @IdRes
  public static final int sb_view6 = 2131363211;

  @IdRes
  public static final int sb_view7 = 2131363212;

  @IdRes
  public static final int sb_view_new15 = 2131363213;

  @IdRes
  public static final int sc_right = 2131363214;

  @IdRes
  public static final int sc_switch = 2131363215;

  @IdRes
  public static final int scale = 2131363216;

  @IdRes
  public static final int screen = 2131363217;

  @IdRes
  public static final int scroll = 2131363218;

  @IdRes
  public static final int scrollIndicatorDown = 2131363219;

  @IdRes
  public static final int scrollIndicatorUp = 2131363220;

  /**
   * scrollView (2131363221) and scroll_view (2131363222) are distinct ids one apart.
   */
  @IdRes
  public static final int scrollView = 2131363221;

  @IdRes
  public static final int scroll_view = 2131363222;

  @IdRes
  public static final int scrollable = 2131363223;

  @IdRes
  public static final int search_badge = 2131363224;

  @IdRes
  public static final int search_bar = 2131363225;

  @IdRes
  public static final int search_button = 2131363226;

  @IdRes
  public static final int search_cl = 2131363227;

  @IdRes
  public static final int search_close_btn = 2131363228;

  @IdRes
  public static final int search_edit_frame = 2131363229;

  @IdRes
  public static final int search_go_btn = 2131363230;

  @IdRes
  public static final int search_mag_icon = 2131363231;

  @IdRes
  public static final int search_plate = 2131363232;

  @IdRes
  public static final int search_src_text = 2131363233;

  @IdRes
  public static final int search_view = 2131363234;

  @IdRes
  public static final int search_voice_btn = 2131363235;

  @IdRes
  public static final int selectLayout = 2131363236;

  @IdRes
  public static final int select_day = 2131363237;

  @IdRes
  public static final int select_dialog_listview = 2131363238;

  @IdRes
  public static final int select_item_cl = 2131363239;

  @IdRes
  public static final int select_time = 2131363240;

  @IdRes
  public static final int select_tv = 2131363241;

  @IdRes
  public static final int selected = 2131363242;

  @IdRes
  public static final int selection_type = 2131363243;

  @IdRes
  public static final int self_ad = 2131363244;

  @IdRes
  public static final int send_feedback_view = 2131363245;

  @IdRes
  public static final int setting_list = 2131363246;

  @IdRes
  public static final int shadow_view = 2131363247;

  @IdRes
  public static final int shape_id = 2131363248;

  @IdRes
  public static final int share_exercise_iv = 2131363249;

  @IdRes
  public static final int share_kcal_iv = 2131363250;

  @IdRes
  public static final int share_ll = 2131363251;

  @IdRes
  public static final int share_minutes_iv = 2131363252;

  @IdRes
  public static final int share_view = 2131363253;

  @IdRes
  public static final int shopping_list_ll = 2131363254;

  @IdRes
  public static final int shortcut = 2131363255;

  @IdRes
  public static final int showCustom = 2131363256;

  @IdRes
  public static final int showHome = 2131363257;

  @IdRes
  public static final int showTitle = 2131363258;

  @IdRes
  public static final int shrink = 2131363259;

  @IdRes
  public static final int sin = 2131363260;

  @IdRes
  public static final int single_mode = 2131363261;

  @IdRes
  public static final int six_line = 2131363262;

  @IdRes
  public static final int six_num_tv = 2131363263;

  @IdRes
  public static final int skipCollapsed = 2131363264;

  @IdRes
  public static final int slide = 2131363265;

  @IdRes
  public static final int slide_view = 2131363266;

  @IdRes
  public static final int sliding_tabs = 2131363267;

  @IdRes
  public static final int snackbar_action = 2131363268;

  @IdRes
  public static final int snackbar_text = 2131363269;

  @IdRes
  public static final int snap = 2131363270;

  @IdRes
  public static final int snapMargins = 2131363271;

  @IdRes
  public static final int software = 2131363272;

  /**
   * space_1 is 2131363273, space_10 is 2131363274, space_2 is 2131363275 and space_20 is
   * 2131363276. The numeric suffixes interleave by text order, so they are not spaced by their
   * number.
   */
  @IdRes
  public static final int space_1 = 2131363273;

  @IdRes
  public static final int space_10 = 2131363274;

  @IdRes
  public static final int space_2 = 2131363275;

  @IdRes
  public static final int space_20 = 2131363276;

  @IdRes
  public static final int space_3 = 2131363277;

  @IdRes
  public static final int space_4 = 2131363278;

  @IdRes
  public static final int space_5 = 2131363279;

  @IdRes
  public static final int space_6 = 2131363280;

  @IdRes
  public static final int space_7 = 2131363281;

  @IdRes
  public static final int space_around = 2131363282;

  @IdRes
  public static final int space_between = 2131363283;

  @IdRes
  public static final int space_bottom = 2131363284;

  @IdRes
  public static final int space_evenly = 2131363285;

  @IdRes
  public static final int space_five = 2131363286;

  @IdRes
  public static final int space_four = 2131363287;

  @IdRes
  public static final int space_one = 2131363288;

  @IdRes
  public static final int space_three = 2131363289;

  @IdRes
  public static final int space_top = 2131363290;

  @IdRes
  public static final int space_two = 2131363291;

  @IdRes
  public static final int spacer = 2131363292;

  @IdRes
  public static final int spave_view = 2131363293;

  @IdRes
  public static final int special_effects_controller_view_tag = 2131363294;

  @IdRes
  public static final int spline = 2131363295;

  @IdRes
  public static final int split_action_bar = 2131363296;

  @IdRes
  public static final int spread = 2131363297;

  @IdRes
  public static final int spread_inside = 2131363298;

  @IdRes
  public static final int spring_dot = 2131363299;

  @IdRes
  public static final int square = 2131363300;

  @IdRes
  public static final int src_atop = 2131363301;

  @IdRes
  public static final int src_in = 2131363302;

  @IdRes
  public static final int src_over = 2131363303;

  @IdRes
  public static final int standard = 2131363304;

  @IdRes
  public static final int star_layout = 2131363305;

  @IdRes
  public static final int start = 2131363306;

  @IdRes
  public static final int startHorizontal = 2131363307;

  @IdRes
  public static final int startToEnd = 2131363308;

  @IdRes
  public static final int startVertical = 2131363309;

  @IdRes
  public static final int start_cv = 2131363310;

  @IdRes
  public static final int start_tv = 2131363311;

  @IdRes
  public static final int start_view = 2131363312;

  @IdRes
  public static final int staticLayout = 2131363313;

  @IdRes
  public static final int staticPostLayout = 2131363314;

  @IdRes
  public static final int status_bar = 2131363315;

  @IdRes
  public static final int status_bar_latest_event_content = 2131363316;

  @IdRes
  public static final int status_top = 2131363317;

  @IdRes
  public static final int stop = 2131363318;

  @IdRes
  public static final int stretch = 2131363319;

  @IdRes
  public static final int sub_list_container = 2131363320;

  @IdRes
  public static final int sub_list_des = 2131363321;

  @IdRes
  public static final int sub_list_title = 2131363322;

  @IdRes
  public static final int sub_title = 2131363323;

  @IdRes
  public static final int submenuarrow = 2131363324;

  @IdRes
  public static final int submit_area = 2131363325;

  @IdRes
  public static final int summary_graph_container = 2131363326;

  @IdRes
  public static final int sun = 2131363327;

  @IdRes
  public static final int sv_bottom = 2131363328;

  @IdRes
  public static final int swipeRefreshLayout = 2131363329;

  @IdRes
  public static final int switch_coach = 2131363330;

  @IdRes
  public static final int switch_def = 2131363331;

  @IdRes
  public static final int switch_fit = 2131363332;

  @IdRes
  public static final int switch_mute = 2131363333;

  @IdRes
  public static final int switch_voice = 2131363334;

  @IdRes
  public static final int tabMode = 2131363335;

  @IdRes
  public static final int tab_diet = 2131363336;

  @IdRes
  public static final int tab_explore = 2131363337;

  @IdRes
  public static final int tab_layout = 2131363338;

  @IdRes
  public static final int tab_mine = 2131363339;

  @IdRes
  public static final int tab_report = 2131363340;

  @IdRes
  public static final int tab_tv = 2131363341;

  @IdRes
  public static final int tab_view = 2131363342;

  @IdRes
  public static final int tab_workout = 2131363343;

  @IdRes
  public static final int tag_accessibility_actions = 2131363344;

  @IdRes
  public static final int tag_accessibility_clickable_spans = 2131363345;

  @IdRes
  public static final int tag_accessibility_heading = 2131363346;

  @IdRes
  public static final int tag_accessibility_pane_title = 2131363347;

  @IdRes
  public static final int tag_on_apply_window_listener = 2131363348;

  @IdRes
  public static final int tag_on_receive_content_listener = 2131363349;

  @IdRes
  public static final int tag_on_receive_content_mime_types = 2131363350;

  @IdRes
  public static final int tag_screen_reader_focusable = 2131363351;

  @IdRes
  public static final int tag_state_description = 2131363352;

  @IdRes
  public static final int tag_transition_group = 2131363353;

  @IdRes
  public static final int tag_tv = 2131363354;

  @IdRes
  public static final int tag_unhandled_key_event_manager = 2131363355;

  @IdRes
  public static final int tag_unhandled_key_listeners = 2131363356;

  @IdRes
  public static final int tag_window_insets_animation_callback = 2131363357;

  @IdRes
  public static final int td_btn_back_pause = 2131363358;

  @IdRes
  public static final int td_divide_line = 2131363359;

  @IdRes
  public static final int td_item_click_support = 2131363360;

  @IdRes
  public static final int td_progress = 2131363361;

  @IdRes
  public static final int td_progress_bg_layout = 2131363362;

  @IdRes
  public static final int td_progress_bg_layout_pause = 2131363363;

  @IdRes
  public static final int td_progress_layout = 2131363364;

  @IdRes
  public static final int td_progress_pause = 2131363365;

  @IdRes
  public static final int td_sl_pause = 2131363366;

  @IdRes
  public static final int td_time_count_pause = 2131363367;

  @IdRes
  public static final int td_title_right_ll = 2131363368;

  @IdRes
  public static final int text = 2131363369;

  @IdRes
  public static final int text2 = 2131363370;

  @IdRes
  public static final int textEnd = 2131363371;

  @IdRes
  public static final int textSpacerNoButtons = 2131363372;

  @IdRes
  public static final int textSpacerNoTitle = 2131363373;

  @IdRes
  public static final int textStart = 2131363374;

  @IdRes
  public static final int textTop = 2131363375;

  @IdRes
  public static final int text_day = 2131363376;

  @IdRes
  public static final int text_input_end_icon = 2131363377;

  @IdRes
  public static final int text_input_error_icon = 2131363378;

  @IdRes
  public static final int text_input_start_icon = 2131363379;

  @IdRes
  public static final int text_layout = 2131363380;

  @IdRes
  public static final int text_standard_diet = 2131363381;

  @IdRes
  public static final int text_start = 2131363382;

  @IdRes
  public static final int text_vegetarian_diet = 2131363383;

  @IdRes
  public static final int text_video_pause = 2131363384;

  @IdRes
  public static final int text_week_abbr = 2131363385;

  @IdRes
  public static final int text_week_date = 2131363386;

  @IdRes
  public static final int textinput_counter = 2131363387;

  @IdRes
  public static final int textinput_error = 2131363388;

  @IdRes
  public static final int textinput_helper_text = 2131363389;

  @IdRes
  public static final int textinput_placeholder = 2131363390;

  @IdRes
  public static final int textinput_prefix_text = 2131363391;

  @IdRes
  public static final int textinput_suffix_text = 2131363392;

  @IdRes
  public static final int three_line = 2131363393;

  @IdRes
  public static final int three_num_tv = 2131363394;

  @IdRes
  public static final int three_space = 2131363395;

  @IdRes
  public static final int time = 2131363396;

  @IdRes
  public static final int time_setting_layout = 2131363397;

  @IdRes
  public static final int time_unit_tv = 2131363398;

  @IdRes
  public static final int tip_tv = 2131363399;

  @IdRes
  public static final int tips = 2131363400;

  @IdRes
  public static final int title = 2131363401;

  @IdRes
  public static final int titleDividerNoCustom = 2131363402;

  @IdRes
  public static final int title_cl = 2131363403;

  @IdRes
  public static final int title_icon_iv = 2131363404;

  @IdRes
  public static final int title_layout = 2131363405;

  @IdRes
  public static final int title_name_tv = 2131363406;

  @IdRes
  public static final int title_template = 2131363407;

  @IdRes
  public static final int title_tv = 2131363408;

  @IdRes
  public static final int toggle = 2131363409;

  @IdRes
  public static final int toolbar = 2131363410;

  @IdRes
  public static final int toolbar_height_view = 2131363411;

  @IdRes
  public static final int toolbar_layout = 2131363412;

  @IdRes
  public static final int toolbar_stub = 2131363413;

  /**
   * top is the lowercase twin of TOP and has its own value.
   */
  @IdRes
  public static final int top = 2131363414;

  @IdRes
  public static final int topPanel = 2131363415;

  @IdRes
  public static final int top_click_view = 2131363416;

  @IdRes
  public static final int top_guide_line = 2131363417;

  @IdRes
  public static final int top_img = 2131363418;

  @IdRes
  public static final int top_progress_view = 2131363419;

  @IdRes
  public static final int top_space = 2131363420;

  @IdRes
  public static final int top_view = 2131363421;

  @IdRes
  public static final int touch_outside = 2131363422;

  @IdRes
  public static final int touch_viewpager2 = 2131363423;

  @IdRes
  public static final int transitionToEnd = 2131363424;

  @IdRes
  public static final int transitionToStart = 2131363425;

  @IdRes
  public static final int transition_clip = 2131363426;

  @IdRes
  public static final int transition_current_scene = 2131363427;

  @IdRes
  public static final int transition_image_transform = 2131363428;

  @IdRes
  public static final int transition_layout_save = 2131363429;

  @IdRes
  public static final int transition_pause_alpha = 2131363430;

  @IdRes
  public static final int transition_position = 2131363431;

  @IdRes
  public static final int transition_scene_layoutid_cache = 2131363432;

  @IdRes
  public static final int transition_transform = 2131363433;

  /**
   * triangle is the lowercase twin of TRIANGLE; they are separate ids.
   */
  @IdRes
  public static final int triangle = 2131363434;

  @IdRes
  public static final int triangview = 2131363435;

  @IdRes
  public static final int tts2_content = 2131363436;

  @IdRes
  public static final int tvAverageText = 2131363437;

  @IdRes
  public static final int tvAverageValue = 2131363438;

  @IdRes
  public static final int tvBMITitle = 2131363439;

  @IdRes
  public static final int tvContent = 2131363440;

  @IdRes
  public static final int tvEditHeight = 2131363441;

  @IdRes
  public static final int tvInTotalCal = 2131363442;

  @IdRes
  public static final int tvInTotalText = 2131363443;

  @IdRes
  public static final int tvMinLeft = 2131363444;

  @IdRes
  public static final int tvMinRight = 2131363445;

  @IdRes
  public static final int tvMonthTitle = 2131363446;

  @IdRes
  public static final int tvTodayValue = 2131363447;

  @IdRes
  public static final int tvWalkingCal = 2131363448;

  @IdRes
  public static final int tvWalkingText = 2131363449;

  @IdRes
  public static final int tvWeekRange = 2131363450;

  @IdRes
  public static final int tvWorkoutCal = 2131363451;

  @IdRes
  public static final int tvWorkoutText = 2131363452;

  @IdRes
  public static final int tvYear = 2131363453;

  @IdRes
  public static final int tv_action = 2131363454;

  @IdRes
  public static final int tv_action_btn_pre = 2131363455;

  @IdRes
  public static final int tv_action_id = 2131363456;

  @IdRes
  public static final int tv_action_image = 2131363457;

  @IdRes
  public static final int tv_action_name = 2131363458;

  @IdRes
  public static final int tv_action_num = 2131363459;

  @IdRes
  public static final int tv_action_pause = 2131363460;

  @IdRes
  public static final int tv_action_progress = 2131363461;

  @IdRes
  public static final int tv_action_progress_next_btn = 2131363462;

  @IdRes
  public static final int tv_ad_body = 2131363463;

  @IdRes
  public static final int tv_ad_title = 2131363464;

  @IdRes
  public static final int tv_add_time = 2131363465;

  @IdRes
  public static final int tv_advanced_des = 2131363466;

  @IdRes
  public static final int tv_advanced_title = 2131363467;

  @IdRes
  public static final int tv_age_title = 2131363468;

  @IdRes
  public static final int tv_age_value = 2131363469;

  @IdRes
  public static final int tv_alternation = 2131363470;

  @IdRes
  public static final int tv_alternation_pause = 2131363471;

  @IdRes
  public static final int tv_animation = 2131363472;

  @IdRes
  public static final int tv_back = 2131363473;

  @IdRes
  public static final int tv_bad = 2131363474;

  @IdRes
  public static final int tv_beginner_des = 2131363475;

  @IdRes
  public static final int tv_beginner_title = 2131363476;

  @IdRes
  public static final int tv_bmi = 2131363477;

  @IdRes
  public static final int tv_browser = 2131363478;

  @IdRes
  public static final int tv_btn = 2131363479;

  @IdRes
  public static final int tv_btn_download = 2131363480;

  @IdRes
  public static final int tv_btn_next = 2131363481;

  @IdRes
  public static final int tv_button = 2131363482;

  @IdRes
  public static final int tv_cal = 2131363483;

  @IdRes
  public static final int tv_cal_unit = 2131363484;

  @IdRes
  public static final int tv_cancel = 2131363485;

  @IdRes
  public static final int tv_cancel_button = 2131363486;

  @IdRes
  public static final int tv_capture = 2131363487;

  @IdRes
  public static final int tv_category_name = 2131363488;

  @IdRes
  public static final int tv_cloud_content = 2131363489;

  @IdRes
  public static final int tv_cloud_name = 2131363490;

  @IdRes
  public static final int tv_cm_kg = 2131363491;

  @IdRes
  public static final int tv_coach = 2131363492;

  @IdRes
  public static final int tv_complete = 2131363493;

  @IdRes
  public static final int tv_complete_day = 2131363494;

  @IdRes
  public static final int tv_complete_dis = 2131363495;

  @IdRes
  public static final int tv_confirm_button = 2131363496;

  @IdRes
  public static final int tv_content = 2131363497;

  @IdRes
  public static final int tv_continue = 2131363498;

  @IdRes
  public static final int tv_count = 2131363499;

  @IdRes
  public static final int tv_countdown = 2131363500;

  @IdRes
  public static final int tv_current_time = 2131363501;

  @IdRes
  public static final int tv_current_title = 2131363502;

  @IdRes
  public static final int tv_date = 2131363503;

  @IdRes
  public static final int tv_day = 2131363504;

  /**
   * The tv_day_N names are not evenly spaced, because each is followed by its own _time and
   * _time_unit names. tv_day_1 is 2131363505 and tv_day_2 is 2131363508, a gap of 3.
   */
  @IdRes
  public static final int tv_day_1 = 2131363505;

  @IdRes
  public static final int tv_day_1_time = 2131363506;

  @IdRes
  public static final int tv_day_1_time_unit = 2131363507;

  @IdRes
  public static final int tv_day_2 = 2131363508;

  @IdRes
  public static final int tv_day_2_time = 2131363509;

  @IdRes
  public static final int tv_day_2_time_unit = 2131363510;

  @IdRes
  public static final int tv_day_3 = 2131363511;

  @IdRes
  public static final int tv_day_3_time = 2131363512;

  @IdRes
  public static final int tv_day_3_time_unit = 2131363513;

  /**
   * tv_day_4 (2131363514) is followed by tv_day_4_time (2131363515) and then tv_day_5
   * (2131363516), a gap of 2. Any arithmetic across this series would go wrong here.
   */
  @IdRes
  public static final int tv_day_4 = 2131363514;

  @IdRes
  public static final int tv_day_4_time = 2131363515;

  @IdRes
  public static final int tv_day_5 = 2131363516;

  @IdRes
  public static final int tv_day_5_time = 2131363517;

  @IdRes
  public static final int tv_day_5_time_unit = 2131363518;

  @IdRes
  public static final int tv_day_6 = 2131363519;

  @IdRes
  public static final int tv_day_6_time = 2131363520;

  @IdRes
  public static final int tv_day_6_time_unit = 2131363521;

  @IdRes
  public static final int tv_day_7 = 2131363522;

  @IdRes
  public static final int tv_day_7_time = 2131363523;

  @IdRes
  public static final int tv_day_7_time_unit = 2131363524;

  @IdRes
  public static final int tv_day_left = 2131363525;

  @IdRes
  public static final int tv_day_left_progress = 2131363526;

  @IdRes
  public static final int tv_day_name = 2131363527;

  @IdRes
  public static final int tv_days_title = 2131363528;

  @IdRes
  public static final int tv_days_total_value = 2131363529;

  @IdRes
  public static final int tv_days_value = 2131363530;

  @IdRes
  public static final int tv_default_sub_title = 2131363531;

  @IdRes
  public static final int tv_default_title = 2131363532;

  @IdRes
  public static final int tv_delete = 2131363533;

  @IdRes
  public static final int tv_des = 2131363534;

  @IdRes
  public static final int tv_des_1 = 2131363535;

  @IdRes
  public static final int tv_des_2 = 2131363536;

  @IdRes
  public static final int tv_des_content = 2131363537;

  @IdRes
  public static final int tv_description = 2131363538;

  @IdRes
  public static final int tv_detail = 2131363539;

  @IdRes
  public static final int tv_dis_more = 2131363540;

  @IdRes
  public static final int tv_do_again = 2131363541;

  @IdRes
  public static final int tv_done = 2131363542;

  @IdRes
  public static final int tv_dont_know_how_to_do = 2131363543;

  @IdRes
  public static final int tv_download_tips = 2131363544;

  @IdRes
  public static final int tv_during = 2131363545;

  @IdRes
  public static final int tv_each_month_text = 2131363546;

  @IdRes
  public static final int tv_each_year = 2131363547;

  @IdRes
  public static final int tv_easy = 2131363548;

  @IdRes
  public static final int tv_edit_bmi = 2131363549;

  @IdRes
  public static final int tv_email = 2131363550;

  @IdRes
  public static final int tv_end_weight = 2131363551;

  @IdRes
  public static final int tv_engine_not_found = 2131363552;

  @IdRes
  public static final int tv_engine_not_found_tip = 2131363553;

  @IdRes
  public static final int tv_enter_weight = 2131363554;

  @IdRes
  public static final int tv_error = 2131363555;

  @IdRes
  public static final int tv_exercise = 2131363556;

  @IdRes
  public static final int tv_exhausted = 2131363557;

  @IdRes
  public static final int tv_explain = 2131363558;

  @IdRes
  public static final int tv_feedback = 2131363559;

  @IdRes
  public static final int tv_feel = 2131363560;

  @IdRes
  public static final int tv_finish = 2131363561;

  @IdRes
  public static final int tv_ft_lbs = 2131363562;

  @IdRes
  public static final int tv_gender = 2131363563;

  @IdRes
  public static final int tv_gender_title = 2131363564;

  @IdRes
  public static final int tv_gender_value = 2131363565;

  @IdRes
  public static final int tv_get = 2131363566;

  @IdRes
  public static final int tv_good = 2131363567;

  @IdRes
  public static final int tv_graduate_text1 = 2131363568;

  @IdRes
  public static final int tv_great_job = 2131363569;

  @IdRes
  public static final int tv_group_title = 2131363570;

  @IdRes
  public static final int tv_height_text = 2131363571;

  @IdRes
  public static final int tv_height_title = 2131363572;

  @IdRes
  public static final int tv_height_value = 2131363573;

  @IdRes
  public static final int tv_hour = 2131363574;

  @IdRes
  public static final int tv_hour_point = 2131363575;

  @IdRes
  public static final int tv_instruction = 2131363576;

  @IdRes
  public static final int tv_intermediate_des = 2131363577;

  @IdRes
  public static final int tv_intermediate_title = 2131363578;

  @IdRes
  public static final int tv_introduce_content = 2131363579;

  @IdRes
  public static final int tv_introduce_pause = 2131363580;

  @IdRes
  public static final int tv_introduce_title = 2131363581;

  @IdRes
  public static final int tv_is_goal_view_no = 2131363582;

  @IdRes
  public static final int tv_is_goal_view_text1 = 2131363583;

  @IdRes
  public static final int tv_is_goal_view_yes = 2131363584;

  @IdRes
  public static final int tv_kg = 2131363585;

  @IdRes
  public static final int tv_language = 2131363586;

  @IdRes
  public static final int tv_last_day = 2131363587;

  @IdRes
  public static final int tv_lbs = 2131363588;

  @IdRes
  public static final int tv_level_name = 2131363589;

  @IdRes
  public static final int tv_level_title = 2131363590;

  @IdRes
  public static final int tv_level_value = 2131363591;

  @IdRes
  public static final int tv_life_time = 2131363592;

  @IdRes
  public static final int tv_list_header = 2131363593;

  @IdRes
  public static final int tv_load_dialog = 2131363594;

  @IdRes
  public static final int tv_loading = 2131363595;

  @IdRes
  public static final int tv_local_content = 2131363596;

  @IdRes
  public static final int tv_local_name = 2131363597;

  @IdRes
  public static final int tv_log_out = 2131363598;

  @IdRes
  public static final int tv_lose_his_view_text1 = 2131363599;

  @IdRes
  public static final int tv_lose_his_view_unit = 2131363600;

  @IdRes
  public static final int tv_lose_his_view_unit_kg = 2131363601;

  @IdRes
  public static final int tv_lose_his_view_unit_lb = 2131363602;

  @IdRes
  public static final int tv_lose_his_view_value = 2131363603;

  @IdRes
  public static final int tv_min = 2131363604;

  @IdRes
  public static final int tv_mint_point = 2131363605;

  @IdRes
  public static final int tv_month1 = 2131363606;

  @IdRes
  public static final int tv_month3 = 2131363607;

  @IdRes
  public static final int tv_more_des = 2131363608;

  @IdRes
  public static final int tv_msg = 2131363609;

  @IdRes
  public static final int tv_name = 2131363610;

  @IdRes
  public static final int tv_next = 2131363611;

  @IdRes
  public static final int tv_no_matter = 2131363612;

  @IdRes
  public static final int tv_num = 2131363613;

  @IdRes
  public static final int tv_off2 = 2131363614;

  @IdRes
  public static final int tv_one_month = 2131363615;

  @IdRes
  public static final int tv_oops = 2131363616;

  @IdRes
  public static final int tv_pause = 2131363617;

  @IdRes
  public static final int tv_personal_plan_text1 = 2131363618;

  @IdRes
  public static final int tv_personal_plan_text2 = 2131363619;

  @IdRes
  public static final int tv_plan_target = 2131363620;

  @IdRes
  public static final int tv_pop_content = 2131363621;

  @IdRes
  public static final int tv_pop_title = 2131363622;

  @IdRes
  public static final int tv_pos_curr = 2131363623;

  @IdRes
  public static final int tv_pos_total = 2131363624;

  @IdRes
  public static final int tv_price = 2131363625;

  @IdRes
  public static final int tv_program_length = 2131363626;

  @IdRes
  public static final int tv_progress = 2131363627;

  @IdRes
  public static final int tv_prompt = 2131363628;

  @IdRes
  public static final int tv_quit = 2131363629;

  @IdRes
  public static final int tv_remove_ads = 2131363630;

  @IdRes
  public static final int tv_remove_ads_detail = 2131363631;

  @IdRes
  public static final int tv_repeat = 2131363632;

  @IdRes
  public static final int tv_rest_step_name = 2131363633;

  @IdRes
  public static final int tv_rest_type = 2131363634;

  @IdRes
  public static final int tv_restart = 2131363635;

  @IdRes
  public static final int tv_resume = 2131363636;

  @IdRes
  public static final int tv_retry = 2131363637;

  @IdRes
  public static final int tv_right = 2131363638;

  @IdRes
  public static final int tv_rock = 2131363639;

  @IdRes
  public static final int tv_save = 2131363640;

  @IdRes
  public static final int tv_sec = 2131363641;

  @IdRes
  public static final int tv_settings = 2131363642;

  @IdRes
  public static final int tv_share = 2131363643;

  @IdRes
  public static final int tv_short_content = 2131363644;

  @IdRes
  public static final int tv_show_all = 2131363645;

  @IdRes
  public static final int tv_signin = 2131363646;

  @IdRes
  public static final int tv_skip = 2131363647;

  @IdRes
  public static final int tv_start = 2131363648;

  @IdRes
  public static final int tv_start_weight = 2131363649;

  @IdRes
  public static final int tv_status = 2131363650;

  @IdRes
  public static final int tv_step = 2131363651;

  @IdRes
  public static final int tv_step_num = 2131363652;

  @IdRes
  public static final int tv_still_has_problem = 2131363653;

  @IdRes
  public static final int tv_sub_title = 2131363654;

  @IdRes
  public static final int tv_success = 2131363655;

  @IdRes
  public static final int tv_sync = 2131363656;

  @IdRes
  public static final int tv_tab_title = 2131363657;

  @IdRes
  public static final int tv_tag1 = 2131363658;

  @IdRes
  public static final int tv_tag2 = 2131363659;

  @IdRes
  public static final int tv_tag3 = 2131363660;

  @IdRes
  public static final int tv_tag4 = 2131363661;

  @IdRes
  public static final int tv_tag5 = 2131363662;

  @IdRes
  public static final int tv_tag_cal = 2131363663;

  @IdRes
  public static final int tv_tag_during = 2131363664;

  @IdRes
  public static final int tv_tag_workout = 2131363665;

  @IdRes
  public static final int tv_take_a_look = 2131363666;

  @IdRes
  public static final int tv_target_date = 2131363667;

  @IdRes
  public static final int tv_target_title = 2131363668;

  @IdRes
  public static final int tv_target_value = 2131363669;

  @IdRes
  public static final int tv_text = 2131363670;

  @IdRes
  public static final int tv_text1 = 2131363671;

  @IdRes
  public static final int tv_text2 = 2131363672;

  @IdRes
  public static final int tv_three_month = 2131363673;

  @IdRes
  public static final int tv_time = 2131363674;

  @IdRes
  public static final int tv_times = 2131363675;

  @IdRes
  public static final int tv_tip = 2131363676;

  /**
   * tv_tip1 is 2131363677 and tv_tip10 is 2131363678, with tv_tip11 to tv_tip16 next. tv_tip2 only
   * arrives at 2131363685, followed by tv_tip21 and tv_tip22 before tv_tip3, so the suffix is no
   * usable offset.
   */
  @IdRes
  public static final int tv_tip1 = 2131363677;

  @IdRes
  public static final int tv_tip10 = 2131363678;

  @IdRes
  public static final int tv_tip11 = 2131363679;

  @IdRes
  public static final int tv_tip12 = 2131363680;

  @IdRes
  public static final int tv_tip13 = 2131363681;

  @IdRes
  public static final int tv_tip14 = 2131363682;

  @IdRes
  public static final int tv_tip15 = 2131363683;

  @IdRes
  public static final int tv_tip16 = 2131363684;

  @IdRes
  public static final int tv_tip2 = 2131363685;

  @IdRes
  public static final int tv_tip21 = 2131363686;

  @IdRes
  public static final int tv_tip22 = 2131363687;

  @IdRes
  public static final int tv_tip3 = 2131363688;

  @IdRes
  public static final int tv_tip31 = 2131363689;

  @IdRes
  public static final int tv_tip32 = 2131363690;

  @IdRes
  public static final int tv_tip4 = 2131363691;

  @IdRes
  public static final int tv_tip41 = 2131363692;

  @IdRes
  public static final int tv_tip42 = 2131363693;

  @IdRes
  public static final int tv_tip5 = 2131363694;

  @IdRes
  public static final int tv_tip6 = 2131363695;

  @IdRes
  public static final int tv_tip7 = 2131363696;

  @IdRes
  public static final int tv_tip8 = 2131363697;

  @IdRes
  public static final int tv_tip9 = 2131363698;

  @IdRes
  public static final int tv_title = 2131363699;

  @IdRes
  public static final int tv_title_bmi = 2131363700;

  @IdRes
  public static final int tv_today = 2131363701;

  @IdRes
  public static final int tv_too_hard = 2131363702;

  @IdRes
  public static final int tv_total_time = 2131363703;

  @IdRes
  public static final int tv_trouble_zone_title = 2131363704;

  @IdRes
  public static final int tv_trouble_zone_value = 2131363705;

  @IdRes
  public static final int tv_try = 2131363706;

  @IdRes
  public static final int tv_value = 2131363707;

  @IdRes
  public static final int tv_video = 2131363708;

  @IdRes
  public static final int tv_view10_dont_want = 2131363709;

  @IdRes
  public static final int tv_view10_text1 = 2131363710;

  @IdRes
  public static final int tv_view11_text1 = 2131363711;

  @IdRes
  public static final int tv_view11_unit = 2131363712;

  @IdRes
  public static final int tv_view11_unit_cm = 2131363713;

  @IdRes
  public static final int tv_view11_unit_ft = 2131363714;

  @IdRes
  public static final int tv_view11_value = 2131363715;

  @IdRes
  public static final int tv_view12_bmi_des = 2131363716;

  @IdRes
  public static final int tv_view12_bmi_value = 2131363717;

  @IdRes
  public static final int tv_view12_text1 = 2131363718;

  @IdRes
  public static final int tv_view12_unit = 2131363719;

  @IdRes
  public static final int tv_view12_unit_kg = 2131363720;

  @IdRes
  public static final int tv_view12_unit_lb = 2131363721;

  @IdRes
  public static final int tv_view12_value = 2131363722;

  @IdRes
  public static final int tv_view13_bmi_des = 2131363723;

  @IdRes
  public static final int tv_view13_bmi_value = 2131363724;

  @IdRes
  public static final int tv_view13_text1 = 2131363725;

  @IdRes
  public static final int tv_view13_unit = 2131363726;

  @IdRes
  public static final int tv_view13_unit_kg = 2131363727;

  @IdRes
  public static final int tv_view13_unit_lb = 2131363728;

  @IdRes
  public static final int tv_view13_value = 2131363729;

  @IdRes
  public static final int tv_view13_value_left = 2131363730;

  @IdRes
  public static final int tv_view13_value_right = 2131363731;

  @IdRes
  public static final int tv_view14_calendar = 2131363732;

  @IdRes
  public static final int tv_view14_day_tip = 2131363733;

  @IdRes
  public static final int tv_view14_text1 = 2131363734;

  @IdRes
  public static final int tv_view14_times = 2131363735;

  /**
   * tv_view15_text1 is 2131363736, then text12 and text13, and only then text2 at 2131363739.
   * Later, text5 (2131363742) is followed by text5_1 (2131363743) before text6.
   */
  @IdRes
  public static final int tv_view15_text1 = 2131363736;

  @IdRes
  public static final int tv_view15_text12 = 2131363737;

  @IdRes
  public static final int tv_view15_text13 = 2131363738;

  @IdRes
  public static final int tv_view15_text2 = 2131363739;

  @IdRes
  public static final int tv_view15_text3 = 2131363740;

  @IdRes
  public static final int tv_view15_text4 = 2131363741;

  @IdRes
  public static final int tv_view15_text5 = 2131363742;

  @IdRes
  public static final int tv_view15_text5_1 = 2131363743;

  @IdRes
  public static final int tv_view15_text6 = 2131363744;

  @IdRes
  public static final int tv_view15_text7 = 2131363745;

  @IdRes
  public static final int tv_view1_dont_want = 2131363746;

  @IdRes
  public static final int tv_view1_gender_female = 2131363747;

  @IdRes
  public static final int tv_view1_gender_male = 2131363748;

  @IdRes
  public static final int tv_view1_top_text = 2131363749;

  @IdRes
  public static final int tv_view4_item1 = 2131363750;

  @IdRes
  public static final int tv_view4_item2 = 2131363751;

  @IdRes
  public static final int tv_view4_text1 = 2131363752;

  @IdRes
  public static final int tv_view5_no = 2131363753;

  @IdRes
  public static final int tv_view5_text1 = 2131363754;

  @IdRes
  public static final int tv_view5_yes = 2131363755;

  @IdRes
  public static final int tv_view6_text1 = 2131363756;

  @IdRes
  public static final int tv_view6_text2 = 2131363757;

  @IdRes
  public static final int tv_view6_text3_left = 2131363758;

  @IdRes
  public static final int tv_view6_text3_right = 2131363759;

  @IdRes
  public static final int tv_view7_text1 = 2131363760;

  @IdRes
  public static final int tv_view7_text2 = 2131363761;

  @IdRes
  public static final int tv_view7_text3_left = 2131363762;

  @IdRes
  public static final int tv_view7_text3_right = 2131363763;

  @IdRes
  public static final int tv_view8_part1 = 2131363764;

  @IdRes
  public static final int tv_view8_part2 = 2131363765;

  @IdRes
  public static final int tv_view8_part3 = 2131363766;

  @IdRes
  public static final int tv_view8_part4 = 2131363767;

  @IdRes
  public static final int tv_view8_part5 = 2131363768;

  @IdRes
  public static final int tv_view8_text1 = 2131363769;

  @IdRes
  public static final int tv_view9_text1 = 2131363770;

  @IdRes
  public static final int tv_view9_text2 = 2131363771;

  @IdRes
  public static final int tv_view9_text3 = 2131363772;

  /**
   * tv_view_new15_text1 (2131363773) is followed by text10 to text13 before text2 at 2131363778,
   * the same text ordering as the tv_view15 group.
   */
  @IdRes
  public static final int tv_view_new15_text1 = 2131363773;

  @IdRes
  public static final int tv_view_new15_text10 = 2131363774;

  @IdRes
  public static final int tv_view_new15_text11 = 2131363775;

  @IdRes
  public static final int tv_view_new15_text12 = 2131363776;

  @IdRes
  public static final int tv_view_new15_text13 = 2131363777;

  @IdRes
  public static final int tv_view_new15_text2 = 2131363778;

  @IdRes
  public static final int tv_view_new15_text3 = 2131363779;

  @IdRes
  public static final int tv_view_new15_text4 = 2131363780;

  @IdRes
  public static final int tv_view_new15_text5 = 2131363781;

  @IdRes
  public static final int tv_view_new15_text6 = 2131363782;

  @IdRes
  public static final int tv_view_new15_text7 = 2131363783;

  @IdRes
  public static final int tv_view_new15_text8 = 2131363784;

  @IdRes
  public static final int tv_view_new15_text9 = 2131363785;

  @IdRes
  public static final int tv_voice = 2131363786;

  @IdRes
  public static final int tv_waiting = 2131363787;

  @IdRes
  public static final int tv_waiting_tip = 2131363788;

  /**
   * The weekday names follow alphabetical order, not calendar order: fri 2131363789, mon
   * 2131363790, sat 2131363791, sun 2131363792, thu 2131363793, tue 2131363794, wed 2131363795.
   * Their numeric order matches no weekday sequence.
   */
  @IdRes
  public static final int tv_week_fri = 2131363789;

  @IdRes
  public static final int tv_week_mon = 2131363790;

  @IdRes
  public static final int tv_week_sat = 2131363791;

  @IdRes
  public static final int tv_week_sun = 2131363792;

  @IdRes
  public static final int tv_week_thu = 2131363793;

  @IdRes
  public static final int tv_week_tue = 2131363794;

  @IdRes
  public static final int tv_week_wed = 2131363795;

  @IdRes
  public static final int tv_weight = 2131363796;

  @IdRes
  public static final int tv_weight_text = 2131363797;

  @IdRes
  public static final int tv_weight_title = 2131363798;

  @IdRes
  public static final int tv_weight_value = 2131363799;

  @IdRes
  public static final int tv_welcome_free_trial_description = 2131363800;

  @IdRes
  public static final int tv_welcome_free_trial_title = 2131363801;

  @IdRes
  public static final int tv_welcome_part = 2131363802;

  @IdRes
  public static final int tv_welcome_part_number = 2131363803;

  @IdRes
  public static final int tv_welcome_part_title = 2131363804;

  @IdRes
  public static final int tv_welcome_view2_b_info = 2131363805;

  @IdRes
  public static final int tv_welcome_view2_b_year = 2131363806;

  @IdRes
  public static final int tv_work_calendar = 2131363807;

  @IdRes
  public static final int tv_work_day = 2131363808;

  @IdRes
  public static final int tv_work_day_tip = 2131363809;

  @IdRes
  public static final int tv_workout = 2131363810;

  @IdRes
  public static final int tv_workout_per_week_tag = 2131363811;

  @IdRes
  public static final int tv_workouts_per_week = 2131363812;

  @IdRes
  public static final int tv_year = 2131363813;

  @IdRes
  public static final int tv_year2 = 2131363814;

  @IdRes
  public static final int tv_year5 = 2131363815;

  @IdRes
  public static final int two_line = 2131363816;

  @IdRes
  public static final int two_num_tv = 2131363817;

  @IdRes
  public static final int two_space = 2131363818;

  @IdRes
  public static final int unchecked = 2131363819;

  @IdRes
  public static final int uniform = 2131363820;

  @IdRes
  public static final int unlabeled = 2131363821;

  @IdRes
  public static final int unselect_tv = 2131363822;

  @IdRes
  public static final int up = 2131363823;

  @IdRes
  public static final int updating_tv = 2131363824;

  @IdRes
  public static final int url = 2131363825;

  @IdRes
  public static final int useLogo = 2131363826;

  @IdRes
  public static final int use_my_photo_bg_view = 2131363827;

  @IdRes
  public static final int use_my_photo_iv = 2131363828;

  @IdRes
  public static final int use_my_photo_tv = 2131363829;

  @IdRes
  public static final int vCircle = 2131363830;

  @IdRes
  public static final int vDotsView = 2131363831;

  @IdRes
  public static final int v_bad = 2131363832;

  @IdRes
  public static final int v_cover = 2131363833;

  @IdRes
  public static final int v_good = 2131363834;

  @IdRes
  public static final int v_space = 2131363835;

  @IdRes
  public static final int v_space_bottom = 2131363836;

  @IdRes
  public static final int v_space_fab = 2131363837;

  @IdRes
  public static final int v_space_top = 2131363838;

  @IdRes
  public static final int v_view11_center = 2131363839;

  @IdRes
  public static final int v_view11_gender_content = 2131363840;

  @IdRes
  public static final int v_view11_line_space = 2131363841;

  @IdRes
  public static final int v_view11_line_top = 2131363842;

  @IdRes
  public static final int v_view1_female_click_area = 2131363843;

  @IdRes
  public static final int v_view1_male_click_area = 2131363844;

  @IdRes
  public static final int v_welcome_part_number_line = 2131363845;

  @IdRes
  public static final int value_text = 2131363846;

  @IdRes
  public static final int version = 2131363847;

  @IdRes
  public static final int vertical = 2131363848;

  @IdRes
  public static final int video_card = 2131363849;

  @IdRes
  public static final int viewGoogleFit = 2131363850;

  @IdRes
  public static final int view_all = 2131363851;

  @IdRes
  public static final int view_all_arrow_iv = 2131363852;

  @IdRes
  public static final int view_all_exercises_ll = 2131363853;

  @IdRes
  public static final int view_all_tv = 2131363854;

  @IdRes
  public static final int view_animation_flag = 2131363855;

  @IdRes
  public static final int view_bar_background = 2131363856;

  @IdRes
  public static final int view_bar_progress = 2131363857;

  @IdRes
  public static final int view_bg = 2131363858;

  @IdRes
  public static final int view_bg_pause_btn = 2131363859;

  @IdRes
  public static final int view_bmi = 2131363860;

  @IdRes
  public static final int view_bottom_holder = 2131363861;

  @IdRes
  public static final int view_btn_try = 2131363862;

  @IdRes
  public static final int view_center = 2131363863;

  /**
   * view_circle_center through view_circle_two run from 2131363864 to 2131363870 in the order
   * center, four, left, one, right, three, two. This is alphabetical, so "one" to "four" are not
   * in counting order.
   */
  @IdRes
  public static final int view_circle_center = 2131363864;

  @IdRes
  public static final int view_circle_four = 2131363865;

  @IdRes
  public static final int view_circle_left = 2131363866;

  @IdRes
  public static final int view_circle_one = 2131363867;

  @IdRes
  public static final int view_circle_right = 2131363868;

  @IdRes
  public static final int view_circle_three = 2131363869;

  @IdRes
  public static final int view_circle_two = 2131363870;

  @IdRes
  public static final int view_click = 2131363871;

  @IdRes
  public static final int view_click_no_matter = 2131363872;

  @IdRes
  public static final int view_complete_left = 2131363873;

  @IdRes
  public static final int view_complete_right = 2131363874;

  @IdRes
  public static final int view_delete = 2131363875;

  @IdRes
  public static final int view_divider = 2131363876;

  @IdRes
  public static final int view_divider_1 = 2131363877;

  @IdRes
  public static final int view_divider_2 = 2131363878;

  @IdRes
  public static final int view_female_unselected_bg = 2131363879;

  @IdRes
  public static final int view_flag = 2131363880;

  @IdRes
  public static final int view_flag_bmi = 2131363881;

  @IdRes
  public static final int view_item = 2131363882;

  @IdRes
  public static final int view_item_frame = 2131363883;

  @IdRes
  public static final int view_line = 2131363884;

  @IdRes
  public static final int view_line1_red = 2131363885;

  @IdRes
  public static final int view_line1_white = 2131363886;

  @IdRes
  public static final int view_line2_red = 2131363887;

  @IdRes
  public static final int view_line2_white = 2131363888;

  @IdRes
  public static final int view_line3_red = 2131363889;

  @IdRes
  public static final int view_line3_white = 2131363890;

  @IdRes
  public static final int view_lottie = 2131363891;

  @IdRes
  public static final int view_male_unselected_bg = 2131363892;

  @IdRes
  public static final int view_mask = 2131363893;

  @IdRes
  public static final int view_notification = 2131363894;

  @IdRes
  public static final int view_offset_helper = 2131363895;

  @IdRes
  public static final int view_pre_next_holder = 2131363896;

  @IdRes
  public static final int view_space_bottom_center = 2131363897;

  @IdRes
  public static final int view_still_has_problem = 2131363898;

  @IdRes
  public static final int view_thumb = 2131363899;

  @IdRes
  public static final int view_thumb_id = 2131363900;

  @IdRes
  public static final int view_top = 2131363901;

  @IdRes
  public static final int view_tree_lifecycle_owner = 2131363902;

  @IdRes
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363903;

  @IdRes
  public static final int view_tree_saved_state_registry_owner = 2131363904;

  @IdRes
  public static final int view_tree_view_model_store_owner = 2131363905;

  @IdRes
  public static final int view_video_flag = 2131363906;

  @IdRes
  public static final int view_waiting = 2131363907;

  @IdRes
  public static final int view_weight_click = 2131363908;

  @IdRes
  public static final int viewpager = 2131363909;

  @IdRes
  public static final int visible = 2131363910;

  @IdRes
  public static final int visible_removing_fragment_view_tag = 2131363911;

  @IdRes
  public static final int voice_nested_scroll = 2131363912;

  @IdRes
  public static final int voice_tv = 2131363913;

  @IdRes
  public static final int vp_counting = 2131363914;

  @IdRes
  public static final int vp_month = 2131363915;

  @IdRes
  public static final int vp_view6 = 2131363916;

  @IdRes
  public static final int vp_view7 = 2131363917;

  @IdRes
  public static final int vp_week = 2131363918;

  @IdRes
  public static final int vs_goal_view = 2131363919;

  @IdRes
  public static final int vs_graduate = 2131363920;

  @IdRes
  public static final int vs_lose_history = 2131363921;

  @IdRes
  public static final int vs_personal_plan = 2131363922;

  @IdRes
  public static final int vs_train_method = 2131363923;

  /**
   * vs_view0 (2131363924) is followed by vs_view0_right (2131363925) and then vs_view10
   * (2131363926), before vs_view11 and the rest.
   */
  @IdRes
  public static final int vs_view0 = 2131363924;

  @IdRes
  public static final int vs_view0_right = 2131363925;

  @IdRes
  public static final int vs_view10 = 2131363926;

  @IdRes
  public static final int vs_view11 = 2131363927;

  @IdRes
  public static final int vs_view12 = 2131363928;

  @IdRes
  public static final int vs_view13 = 2131363929;

  @IdRes
  public static final int vs_view14 = 2131363930;

  @IdRes
  public static final int vs_view15 = 2131363931;

  @IdRes
  public static final int vs_view2b = 2131363932;

  @IdRes
  public static final int vs_view4 = 2131363933;

  @IdRes
  public static final int vs_view5 = 2131363934;

  @IdRes
  public static final int vs_view6 = 2131363935;

  @IdRes
  public static final int vs_view7 = 2131363936;

  @IdRes
  public static final int vs_view8 = 2131363937;

  @IdRes
  public static final int vs_view9 = 2131363938;

  @IdRes
  public static final int vs_view_new15 = 2131363939;

  /**
   * webView (2131363940) and web_view (2131363942) are separate ids with web_rl between them. Code
   * must use whichever one the target view carries.
   */
  @IdRes
  public static final int webView = 2131363940;

  @IdRes
  public static final int web_rl = 2131363941;

  @IdRes
  public static final int web_view = 2131363942;

  @IdRes
  public static final int web_watchvideo = 2131363943;

  @IdRes
  public static final int week_info_tv = 2131363944;

  @IdRes
  public static final int week_progress_ll = 2131363945;

  @IdRes
  public static final int week_time_tv = 2131363946;

  @IdRes
  public static final int week_tv = 2131363947;

  @IdRes
  public static final int weight = 2131363948;

  @IdRes
  public static final int weightChartLayout = 2131363949;

  @IdRes
  public static final int weightUnit = 2131363950;

  @IdRes
  public static final int weight_chart = 2131363951;

  @IdRes
  public static final int weight_date_picker = 2131363952;

  @IdRes
  public static final int weight_info_cl = 2131363953;

  @IdRes
  public static final int weight_input_layout = 2131363954;

  @IdRes
  public static final int weight_layout = 2131363955;

  @IdRes
  public static final int weight_tab_line_view = 2131363956;

  @IdRes
  public static final int weight_tab_tv = 2131363957;

  @IdRes
  public static final int weight_tv = 2131363958;

  @IdRes
  public static final int weight_unit_kg = 2131363959;

  @IdRes
  public static final int weight_unit_kg_layout = 2131363960;

  @IdRes
  public static final int weight_unit_lb = 2131363961;

  @IdRes
  public static final int weight_unit_lb_layout = 2131363962;

  @IdRes
  public static final int weight_unit_tv = 2131363963;

  @IdRes
  public static final int welcome_graduate_view_1_text = 2131363964;

  @IdRes
  public static final int welcome_motivate_content = 2131363965;

  @IdRes
  public static final int welcome_motivate_edit_container = 2131363966;

  @IdRes
  public static final int welcome_motivate_img = 2131363967;

  @IdRes
  public static final int welcome_motivate_img_right = 2131363968;

  @IdRes
  public static final int welcome_motivate_select = 2131363969;

  @IdRes
  public static final int welcome_motivate_text = 2131363970;

  @IdRes
  public static final int welcome_motivate_text_container = 2131363971;

  @IdRes
  public static final int welcome_motivate_view = 2131363972;

  @IdRes
  public static final int welcome_motivate_view_top_1 = 2131363973;

  @IdRes
  public static final int welcome_motivate_view_top_2 = 2131363974;

  @IdRes
  public static final int welcome_motivate_view_top_3 = 2131363975;

  @IdRes
  public static final int welcome_motivate_view_top_4 = 2131363976;

  @IdRes
  public static final int welcome_preferred_title = 2131363977;

  @IdRes
  public static final int welcome_suffered_title = 2131363978;

  @IdRes
  public static final int welcome_train_method_tv_top_text = 2131363979;

  /**
   * The welcome_train_method_view_N names step by 3, because each has _img and _text names sorting
   * right after it. view_1 is 2131363980 and view_2 is 2131363983.
   */
  @IdRes
  public static final int welcome_train_method_view_1 = 2131363980;

  @IdRes
  public static final int welcome_train_method_view_1_img = 2131363981;

  @IdRes
  public static final int welcome_train_method_view_1_text = 2131363982;

  @IdRes
  public static final int welcome_train_method_view_2 = 2131363983;

  @IdRes
  public static final int welcome_train_method_view_2_img = 2131363984;

  @IdRes
  public static final int welcome_train_method_view_2_text = 2131363985;

  @IdRes
  public static final int welcome_train_method_view_3 = 2131363986;

  @IdRes
  public static final int welcome_train_method_view_3_img = 2131363987;

  @IdRes
  public static final int welcome_train_method_view_3_text = 2131363988;

  @IdRes
  public static final int welcome_train_method_view_4 = 2131363989;

  @IdRes
  public static final int welcome_train_method_view_4_img = 2131363990;

  @IdRes
  public static final int welcome_train_method_view_4_text = 2131363991;

  @IdRes
  public static final int welcome_train_method_view_5 = 2131363992;

  @IdRes
  public static final int welcome_train_method_view_5_img = 2131363993;

  @IdRes
  public static final int welcome_train_method_view_5_text = 2131363994;

  @IdRes
  public static final int welcome_train_method_which_app = 2131363995;

  @IdRes
  public static final int welcome_train_method_which_app_text = 2131363996;

  @IdRes
  public static final int welcome_train_method_which_app_top = 2131363997;

  @IdRes
  public static final int welcome_view0_tv_top_text = 2131363998;

  /**
   * The welcome_view0_view_N names step by 4, because each is followed by _img, _select and _text.
   * view_1 is 2131363999 and view_2 is 2131364003.
   */
  @IdRes
  public static final int welcome_view0_view_1 = 2131363999;

  @IdRes
  public static final int welcome_view0_view_1_img = 2131364000;

  @IdRes
  public static final int welcome_view0_view_1_select = 2131364001;

  @IdRes
  public static final int welcome_view0_view_1_text = 2131364002;

  @IdRes
  public static final int welcome_view0_view_2 = 2131364003;

  @IdRes
  public static final int welcome_view0_view_2_img = 2131364004;

  @IdRes
  public static final int welcome_view0_view_2_select = 2131364005;

  @IdRes
  public static final int welcome_view0_view_2_text = 2131364006;

  @IdRes
  public static final int welcome_view0_view_3 = 2131364007;

  @IdRes
  public static final int welcome_view0_view_3_img = 2131364008;

  @IdRes
  public static final int welcome_view0_view_3_select = 2131364009;

  @IdRes
  public static final int welcome_view0_view_3_text = 2131364010;

  @IdRes
  public static final int welcome_view0_view_4 = 2131364011;

  @IdRes
  public static final int welcome_view0_view_4_img = 2131364012;

  @IdRes
  public static final int welcome_view0_view_4_select = 2131364013;

  @IdRes
  public static final int welcome_view0_view_4_text = 2131364014;

  @IdRes
  public static final int welcome_view0_view_5 = 2131364015;

  @IdRes
  public static final int welcome_view0_view_5_img = 2131364016;

  @IdRes
  public static final int welcome_view0_view_5_select = 2131364017;

  @IdRes
  public static final int welcome_view0_view_5_text = 2131364018;

  @IdRes
  public static final int white_view = 2131364019;

  @IdRes
  public static final int wide = 2131364020;

  @IdRes
  public static final int withText = 2131364021;

  @IdRes
  public static final int with_icon = 2131364022;

  @IdRes
  public static final int withinBounds = 2131364023;

  @IdRes
  public static final int workoutChartView = 2131364024;

  @IdRes
  public static final int workout_tag_rv = 2131364025;

  @IdRes
  public static final int worm_dot = 2131364026;

  @IdRes
  public static final int wrap = 2131364027;

  @IdRes
  public static final int wrap_content = 2131364028;

  /**
   * wrap_reverse is the highest value, 2131364029. That is below Integer.MAX_VALUE (2147483647),
   * so every value here is a positive int and compares as expected.
   */
  @IdRes
  public static final int wrap_reverse = 2131364029;

  /**
   * The private constructor means no instance can be made; every member is static and read through
   * the class name.
   */
  private R$id() {}
}
