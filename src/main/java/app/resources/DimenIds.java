/*
 * Holds a flat table of named int constants, one per dimension entry, so that other code can refer
 * to each entry by name instead of by a raw number. Every field is a static final int with a
 * literal initializer, which makes it a compile-time constant: javac copies the number into each
 * class that reads it, so such a class keeps the old number until it is itself recompiled. There
 * are no methods and no mutable state; the class serves only as a namespace. Names are sorted
 * alphabetically, and the values rise in the same order, stepping by one inside each name group
 * and jumping between groups.
 */
package app.resources;

/**
 * Dimension resource IDs.
 */
public final class DimenIds {
    /**
     * This constant opens the longest run in the class, the 78 abc_ entries. The values climb by
     * exactly one per line, from 2131165944 here to 2131166021 at
     * abc_text_size_title_material_toolbar (2131165944 + 77). Inserting a name inside this run
     * would mean shifting every later value, or else breaking the one-step pattern.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    public static final int abc_action_bar_stacked_max_height = 2131165953;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    public static final int abc_cascading_menus_min_smallest_width = 2131165966;
    /**
     * The mixed-case suffix does not change the ordering rules. This name still sorts between its
     * neighbours and takes the next number in the run, 2131165967, which is 2131165966 + 1.
     */
    public static final int abc_config_prefDialogWidth = 2131165967;
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    public static final int abc_dialog_corner_radius_material = 2131165971;
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    /**
     * A reader compares these fields only by their int values, so every name needs its own number.
     * Each value in this class is distinct, and this one, 2131165983, sits between 2131165982 and
     * 2131165984.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    public static final int abc_dropdownitem_icon_width = 2131165985;
    public static final int abc_dropdownitem_text_padding_left = 2131165986;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_height_large_material = 2131165992;
    public static final int abc_list_item_height_material = 2131165993;
    public static final int abc_list_item_height_small_material = 2131165994;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    public static final int abc_search_view_preferred_height = 2131165998;
    public static final int abc_search_view_preferred_width = 2131165999;
    /**
     * The run keeps its one-step pattern across the change in leading digits: 2131165999 on the
     * line above, then 2131166000 here.
     */
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_switch_padding = 2131166003;
    public static final int abc_text_size_body_1_material = 2131166004;
    public static final int abc_text_size_body_2_material = 2131166005;
    public static final int abc_text_size_button_material = 2131166006;
    public static final int abc_text_size_caption_material = 2131166007;
    public static final int abc_text_size_display_1_material = 2131166008;
    public static final int abc_text_size_display_2_material = 2131166009;
    public static final int abc_text_size_display_3_material = 2131166010;
    public static final int abc_text_size_display_4_material = 2131166011;
    public static final int abc_text_size_headline_material = 2131166012;
    public static final int abc_text_size_large_material = 2131166013;
    public static final int abc_text_size_medium_material = 2131166014;
    public static final int abc_text_size_menu_header_material = 2131166015;
    public static final int abc_text_size_menu_material = 2131166016;
    public static final int abc_text_size_small_material = 2131166017;
    public static final int abc_text_size_subhead_material = 2131166018;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166019;
    public static final int abc_text_size_title_material = 2131166020;
    public static final int abc_text_size_title_material_toolbar = 2131166021;
    /**
     * The sequence breaks here. The previous value is 2131166021 and this one is 2131166029, so
     * the seven numbers in between belong to no name in this class. The seven compat_ constants
     * then run without gaps from 2131166029 through 2131166035.
     */
    public static final int compat_button_inset_horizontal_material = 2131166029;
    public static final int compat_button_inset_vertical_material = 2131166030;
    public static final int compat_button_padding_horizontal_material = 2131166031;
    public static final int compat_button_padding_vertical_material = 2131166032;
    public static final int compat_control_corner_material = 2131166033;
    public static final int compat_notification_large_icon_max_height = 2131166034;
    public static final int compat_notification_large_icon_max_width = 2131166035;
    /**
     * A larger jump comes next, from 2131166035 to 2131166080. Only two names use this group, with
     * 2131166080 for the dark variant and 2131166081 for the light one.
     */
    public static final int disabled_alpha_material_dark = 2131166080;
    public static final int disabled_alpha_material_light = 2131166081;
    /**
     * A new group starts at 2131166088 after a gap of six values. The highlight_ and hint_
     * constants share one unbroken run of seven values, 2131166088 through 2131166094, even though
     * their prefixes differ.
     */
    public static final int highlight_alpha_material_colored = 2131166088;
    public static final int highlight_alpha_material_dark = 2131166089;
    public static final int highlight_alpha_material_light = 2131166090;
    public static final int hint_alpha_material_dark = 2131166091;
    public static final int hint_alpha_material_light = 2131166092;
    public static final int hint_pressed_alpha_material_dark = 2131166093;
    public static final int hint_pressed_alpha_material_light = 2131166094;
    /**
     * The notification_ group is contiguous: fifteen names from 2131166147 to 2131166161
     * (2131166147 + 14). The unused values before it, 2131166095 through 2131166146, belong to no
     * constant here.
     */
    public static final int notification_action_icon_size = 2131166147;
    public static final int notification_action_text_size = 2131166148;
    public static final int notification_big_circle_margin = 2131166149;
    public static final int notification_content_margin_start = 2131166150;
    public static final int notification_large_icon_height = 2131166151;
    public static final int notification_large_icon_width = 2131166152;
    public static final int notification_main_column_padding_top = 2131166153;
    public static final int notification_media_narrow_margin = 2131166154;
    public static final int notification_right_icon_size = 2131166155;
    public static final int notification_right_side_padding_top = 2131166156;
    public static final int notification_small_icon_background_padding = 2131166157;
    public static final int notification_small_icon_size_as_large = 2131166158;
    public static final int notification_subtext_size = 2131166159;
    public static final int notification_top_pad = 2131166160;
    public static final int notification_top_pad_large_text = 2131166161;
    /**
     * The final group holds eight tooltip_ constants, 2131166168 through 2131166175, following a
     * gap of six unused values after 2131166161.
     */
    public static final int tooltip_corner_radius = 2131166168;
    public static final int tooltip_horizontal_padding = 2131166169;
    public static final int tooltip_margin = 2131166170;
    public static final int tooltip_precise_anchor_extra_offset = 2131166171;
    public static final int tooltip_precise_anchor_threshold = 2131166172;
    public static final int tooltip_vertical_padding = 2131166173;
    public static final int tooltip_y_offset_non_touch = 2131166174;
    /**
     * This is the highest value in the class. A constant added after it in alphabetical order
     * would keep the ascending layout only if its number were above 2131166175.
     */
    public static final int tooltip_y_offset_touch = 2131166175;
}
