/*
 * Holds named integer identifiers for string resources as static constants, with no logic or
 * state; callers read a field to get the identifier for one string.
 */
package com.flyco.tablayout;

public final class R$string {
    /**
     * Each field is a compile-time constant, so Java inlines its value into referencing classes;
     * changing a value here requires recompiling those classes.
     */
    public static final int abc_action_bar_home_description = 0x7f130006;
    /**
     * Values in this run rise by one per field in declaration order, but nothing in the code
     * depends on that order.
     */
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
    /**
     * The values jump here, so the identifiers are not contiguous, and code must not compute one
     * identifier from another.
     */
    public static final int search_menu_title = 0x7f1303a0;
    public static final int status_bar_notification_info_overflow = 0x7f1303d3;

    /**
     * The private constructor blocks instantiation, leaving the class as a holder for its
     * constants only.
     */
    private R$string() {}
}
