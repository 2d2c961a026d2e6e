/*
 * Holds 181 int ids for drawable resources as compile-time constants in a final class whose
 * private constructor blocks instantiation. Because the values are inlined into reading classes at
 * compile time, any change here needs those classes rebuilt. Every value starts with 0x7f08 and
 * rises in declaration order, but the sequence is broken by many gaps. An id therefore cannot be
 * computed from a neighbour's value. The fields form runs of consecutive values separated by
 * jumps, and the comments below mark where each run starts.
 */
package com.lzy.okgo;

public final class R$drawable {
    /**
     * First run: 21 consecutive values from 0x7f080094 to 0x7f0800a8. In decimal, 0x7f080094 is
     * 2131230720 plus 148, or 2131230868.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080094;
    public static final int abc_action_bar_item_background_material = 0x7f080095;
    public static final int abc_btn_borderless_material = 0x7f080096;
    public static final int abc_btn_check_material = 0x7f080097;
    public static final int abc_btn_check_material_anim = 0x7f080098;
    /**
     * These two fields differ in value by one even though their name suffixes differ by more, so
     * the suffix digits do not predict the id.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080099;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08009a;
    public static final int abc_btn_colored_material = 0x7f08009b;
    public static final int abc_btn_default_mtrl_shape = 0x7f08009c;
    public static final int abc_btn_radio_material = 0x7f08009d;
    public static final int abc_btn_radio_material_anim = 0x7f08009e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08009f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800a0;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800a1;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800a2;
    public static final int abc_cab_background_internal_bg = 0x7f0800a3;
    public static final int abc_cab_background_top_material = 0x7f0800a4;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800a5;
    public static final int abc_control_background_material = 0x7f0800a6;
    public static final int abc_dialog_material_background = 0x7f0800a7;
    public static final int abc_edit_text_material = 0x7f0800a8;
    /**
     * The value 0x7f0800a9 is skipped, so this field starts a new run of 58 consecutive values
     * that ends at 0x7f0800e3.
     */
    public static final int abc_ic_ab_back_material = 0x7f0800aa;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800ab;
    public static final int abc_ic_clear_material = 0x7f0800ac;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800ad;
    public static final int abc_ic_go_search_api_material = 0x7f0800ae;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800af;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800b0;
    public static final int abc_ic_menu_overflow_material = 0x7f0800b1;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800b2;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800b3;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800b4;
    public static final int abc_ic_search_api_material = 0x7f0800b5;
    public static final int abc_ic_voice_search_api_material = 0x7f0800b6;
    public static final int abc_item_background_holo_dark = 0x7f0800b7;
    public static final int abc_item_background_holo_light = 0x7f0800b8;
    public static final int abc_list_divider_material = 0x7f0800b9;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800ba;
    public static final int abc_list_focused_holo = 0x7f0800bb;
    public static final int abc_list_longpressed_holo = 0x7f0800bc;
    public static final int abc_list_pressed_holo_dark = 0x7f0800bd;
    public static final int abc_list_pressed_holo_light = 0x7f0800be;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800bf;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800c0;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800c1;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800c2;
    public static final int abc_list_selector_holo_dark = 0x7f0800c3;
    public static final int abc_list_selector_holo_light = 0x7f0800c4;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800c5;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800c6;
    public static final int abc_ratingbar_indicator_material = 0x7f0800c7;
    public static final int abc_ratingbar_material = 0x7f0800c8;
    public static final int abc_ratingbar_small_material = 0x7f0800c9;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ca;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800cb;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800cc;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800cd;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800ce;
    public static final int abc_seekbar_thumb_material = 0x7f0800cf;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800d0;
    public static final int abc_seekbar_track_material = 0x7f0800d1;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800d2;
    public static final int abc_spinner_textfield_background_material = 0x7f0800d3;
    public static final int abc_star_black_48dp = 0x7f0800d4;
    public static final int abc_star_half_black_48dp = 0x7f0800d5;
    public static final int abc_switch_thumb_material = 0x7f0800d6;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800d7;
    public static final int abc_tab_indicator_material = 0x7f0800d8;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800d9;
    public static final int abc_text_cursor_material = 0x7f0800da;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800db;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800dc;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800dd;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800de;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800df;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800e0;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800e1;
    public static final int abc_textfield_search_material = 0x7f0800e2;
    /**
     * Last value of the run of 58: 0x7f0800aa plus 57 gives 0x7f0800e3.
     */
    public static final int abc_vector_test = 0x7f0800e3;
    /**
     * A jump from 0x7f0800e3 to 0x7f0800ff. This field and the next form a pair whose values cross
     * from 0x7f0800ff to 0x7f080100.
     */
    public static final int avd_hide_password = 0x7f0800ff;
    public static final int avd_show_password = 0x7f080100;
    /**
     * A run of four values, 0x7f0802f0 to 0x7f0802f3, after a large jump in the numbering.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0802f0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802f1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0802f2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802f3;
    /**
     * The values 0x7f0802f4 and 0x7f0802f5 are skipped. Four more consecutive values follow, to
     * 0x7f0802f9.
     */
    public static final int btn_radio_off_mtrl = 0x7f0802f6;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802f7;
    public static final int btn_radio_on_mtrl = 0x7f0802f8;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802f9;
    /**
     * A run of five values, from 0x7f08032a to 0x7f08032e.
     */
    public static final int design_fab_background = 0x7f08032a;
    public static final int design_ic_visibility = 0x7f08032b;
    public static final int design_ic_visibility_off = 0x7f08032c;
    public static final int design_password_eye = 0x7f08032d;
    public static final int design_snackbar_background = 0x7f08032e;
    /**
     * These two fields stand alone, at 0x7f08039d and 0x7f0803c5, with gaps on both sides.
     */
    public static final int ic_arrow_back_black_24 = 0x7f08039d;
    public static final int ic_clear_black_24 = 0x7f0803c5;
    /**
     * The value 0x7f0803c6 is skipped between the previous field and this one.
     */
    public static final int ic_clock_black_24dp = 0x7f0803c7;
    /**
     * Stands alone at 0x7f080447.
     */
    public static final int ic_keyboard_black_24dp = 0x7f080447;
    /**
     * A run of three values, 0x7f080458 to 0x7f08045a.
     */
    public static final int ic_m3_chip_check = 0x7f080458;
    public static final int ic_m3_chip_checked_circle = 0x7f080459;
    public static final int ic_m3_chip_close = 0x7f08045a;
    /**
     * A run of four values, 0x7f08046d to 0x7f080470, followed by a single value at 0x7f0804b9.
     */
    public static final int ic_mtrl_checked_circle = 0x7f08046d;
    public static final int ic_mtrl_chip_checked_black = 0x7f08046e;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08046f;
    public static final int ic_mtrl_chip_close_circle = 0x7f080470;
    public static final int ic_search_black_24 = 0x7f0804b9;
    /**
     * A run of 21 consecutive values starts here and ends at 0x7f080736, since 0x736 minus 0x722
     * is 20.
     */
    public static final int m3_appbar_background = 0x7f080722;
    public static final int m3_avd_hide_password = 0x7f080723;
    public static final int m3_avd_show_password = 0x7f080724;
    public static final int m3_password_eye = 0x7f080725;
    public static final int m3_popupmenu_background_overlay = 0x7f080726;
    public static final int m3_radiobutton_ripple = 0x7f080727;
    public static final int m3_selection_control_ripple = 0x7f080728;
    public static final int m3_tabs_background = 0x7f080729;
    public static final int m3_tabs_line_indicator = 0x7f08072a;
    public static final int m3_tabs_rounded_line_indicator = 0x7f08072b;
    public static final int m3_tabs_transparent_background = 0x7f08072c;
    public static final int material_cursor_drawable = 0x7f08072d;
    public static final int material_ic_calendar_black_24dp = 0x7f08072e;
    public static final int material_ic_clear_black_24dp = 0x7f08072f;
    public static final int material_ic_edit_black_24dp = 0x7f080730;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080731;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080732;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080733;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080734;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080735;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080736;
    /**
     * The longest run after the first block starts here: 37 consecutive values from 0x7f08073c to
     * 0x7f080760, since 0x760 minus 0x73c is 36.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f08073c;
    public static final int mtrl_checkbox_button = 0x7f08073d;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08073e;
    public static final int mtrl_checkbox_button_icon = 0x7f08073f;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080740;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080741;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080742;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080743;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080744;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080745;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080746;
    public static final int mtrl_dialog_background = 0x7f080747;
    public static final int mtrl_dropdown_arrow = 0x7f080748;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080749;
    public static final int mtrl_ic_arrow_drop_up = 0x7f08074a;
    public static final int mtrl_ic_cancel = 0x7f08074b;
    public static final int mtrl_ic_check_mark = 0x7f08074c;
    public static final int mtrl_ic_checkbox_checked = 0x7f08074d;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f08074e;
    public static final int mtrl_ic_error = 0x7f08074f;
    public static final int mtrl_ic_indeterminate = 0x7f080750;
    public static final int mtrl_navigation_bar_item_background = 0x7f080751;
    public static final int mtrl_popupmenu_background = 0x7f080752;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080753;
    /**
     * Ten of the fields in the run above share the mtrl_switch_thumb prefix and hold consecutive
     * values 0x7f080754 to 0x7f08075d. Their order follows the names in sequence, not any pattern
     * in the numbers.
     */
    public static final int mtrl_switch_thumb = 0x7f080754;
    public static final int mtrl_switch_thumb_checked = 0x7f080755;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f080756;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080757;
    public static final int mtrl_switch_thumb_pressed = 0x7f080758;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f080759;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08075a;
    public static final int mtrl_switch_thumb_unchecked = 0x7f08075b;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08075c;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08075d;
    /**
     * The run of 37 continues through these three fields and ends with 0x7f080760 on the last of
     * them.
     */
    public static final int mtrl_switch_track = 0x7f08075e;
    public static final int mtrl_switch_track_decoration = 0x7f08075f;
    public static final int mtrl_tabs_default_indicator = 0x7f080760;
    /**
     * Stands alone at 0x7f080765, with 0x7f080764 and 0x7f080766 both skipped around it.
     */
    public static final int navigation_empty_icon = 0x7f080765;
    /**
     * A run of eight consecutive values, 0x7f080767 to 0x7f08076e.
     */
    public static final int notification_action_background = 0x7f080767;
    public static final int notification_bg = 0x7f080768;
    public static final int notification_bg_low = 0x7f080769;
    public static final int notification_bg_low_normal = 0x7f08076a;
    public static final int notification_bg_low_pressed = 0x7f08076b;
    public static final int notification_bg_normal = 0x7f08076c;
    public static final int notification_bg_normal_pressed = 0x7f08076d;
    public static final int notification_icon_background = 0x7f08076e;
    /**
     * The value 0x7f08076f is skipped. Four consecutive values follow, from 0x7f080770 to
     * 0x7f080773.
     */
    public static final int notification_template_icon_bg = 0x7f080770;
    public static final int notification_template_icon_low_bg = 0x7f080771;
    public static final int notification_tile_bg = 0x7f080772;
    public static final int notify_panel_notification_icon_bg = 0x7f080773;
    /**
     * Stands alone at 0x7f080826. The next field, at 0x7f080885, also stands alone.
     */
    public static final int selection_band_overlay = 0x7f080826;
    public static final int test_level_drawable = 0x7f080885;
    /**
     * The final pair holds consecutive values 0x7f0808ac and 0x7f0808ad. The latter is the largest
     * value in this class, 2131230720 plus 2221, or 2131232941.
     */
    public static final int tooltip_frame_dark = 0x7f0808ac;
    public static final int tooltip_frame_light = 0x7f0808ad;

    /**
     * A private constructor keeps this holder of static constants from being instantiated.
     */
    private R$drawable() {
    }
}
