package com.donkingliang.consecutivescroller;

public final class R {
    private R() {}

    public static final class layout {

        private layout() {}

        public static final int abc_action_bar_title_item = 0x7f0d0015;
        public static final int abc_action_bar_up_container = 0x7f0d0016;
        public static final int abc_action_menu_item_layout = 0x7f0d0017;
        public static final int abc_action_menu_layout = 0x7f0d0018;
        public static final int abc_action_mode_bar = 0x7f0d0019;
        public static final int abc_action_mode_close_item_material = 0x7f0d001a;
        public static final int abc_activity_chooser_view = 0x7f0d001b;
        public static final int abc_activity_chooser_view_list_item = 0x7f0d001c;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0d001d;
        public static final int abc_alert_dialog_material = 0x7f0d001e;
        public static final int abc_alert_dialog_title_material = 0x7f0d001f;
        public static final int abc_cascading_menu_item_layout = 0x7f0d0020;
        public static final int abc_dialog_title_material = 0x7f0d0022;
        public static final int abc_expanded_menu_layout = 0x7f0d0026;
        public static final int abc_list_menu_item_checkbox = 0x7f0d002e;
        public static final int abc_list_menu_item_icon = 0x7f0d002f;
        public static final int abc_list_menu_item_layout = 0x7f0d0030;
        public static final int abc_list_menu_item_radio = 0x7f0d0031;
        public static final int abc_popup_menu_header_item_layout = 0x7f0d0034;
        public static final int abc_popup_menu_item_layout = 0x7f0d0035;
        public static final int abc_screen_content_include = 0x7f0d0036;
        public static final int abc_screen_simple = 0x7f0d0037;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0038;
        public static final int abc_screen_toolbar = 0x7f0d0039;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0d003a;
        public static final int abc_search_view = 0x7f0d003b;
        public static final int abc_select_dialog_material = 0x7f0d003c;
        public static final int abc_tooltip = 0x7f0d003e;
        public static final int custom_dialog = 0x7f0d011d;
        public static final int notification_action = 0x7f0d04ae;
        public static final int notification_action_tombstone = 0x7f0d04af;
        public static final int notification_template_custom_big = 0x7f0d04b7;
        public static final int notification_template_icon_group = 0x7f0d04b8;
        public static final int notification_template_part_chronometer = 0x7f0d04bc;
        public static final int notification_template_part_time = 0x7f0d04bd;
        public static final int select_dialog_item_material = 0x7f0d04ec;
        public static final int select_dialog_multichoice_material = 0x7f0d04ed;
        public static final int select_dialog_singlechoice_material = 0x7f0d04ee;
        public static final int support_simple_spinner_dropdown_item = 0x7f0d0510;

    }

    public static final class string {

        private string() {}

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
        public static final int search_menu_title = 0x7f130471;
        public static final int status_bar_notification_info_overflow = 0x7f1304e8;

    }

}
