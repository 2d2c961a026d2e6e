/*
 * Holds 42 int constants, one per animation resource name, in a final class that cannot be
 * instantiated or subclassed, so the fields are only ever read statically. Each field is a
 * compile-time constant, so Java copies its literal value into any class that reads it when that
 * class is compiled. Changing a value here therefore does not reach callers until they are
 * recompiled too. Every value starts with 0x7f01, which keeps these ids apart from the other
 * nested resource classes in this package, whose values use different prefixes.
 */
package com.lzy.okgo;

public final class R$anim {
    /**
     * Worked value: 0x7f010000 is 2130771968 in decimal, and each following field in this first
     * run of twelve adds one, ending at 0x7f01000b.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * The numbering jumps here from 0x7f01000b to 0x7f010015, so ids cannot be found by adding an
     * offset to a neighbour; look each one up by its field name.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
    /**
     * Another jump, from 0x7f010020 to 0x7f01002f, starts a run of four consecutive values.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f01002f;
    public static final int design_bottom_sheet_slide_out = 0x7f010030;
    public static final int design_snackbar_in = 0x7f010031;
    public static final int design_snackbar_out = 0x7f010032;
    /**
     * A run of five values starts here at 0x7f010048, after a jump from 0x7f010032.
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010048;
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f010049;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01004a;
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f01004b;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01004c;
    /**
     * The value 0x7f01004d is skipped between the previous field and this one; the last nine
     * values run without a break to 0x7f010056, which is 2130772054.
     */
    public static final int m3_bottom_sheet_slide_in = 0x7f01004e;
    public static final int m3_bottom_sheet_slide_out = 0x7f01004f;
    public static final int m3_motion_fade_enter = 0x7f010050;
    public static final int m3_motion_fade_exit = 0x7f010051;
    public static final int m3_side_sheet_slide_in = 0x7f010052;
    public static final int m3_side_sheet_slide_out = 0x7f010053;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010054;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010055;
    public static final int mtrl_card_lowers_interpolator = 0x7f010056;

    /**
     * A private constructor blocks instantiation, because the class only holds static constants.
     */
    private R$anim() {
    }
}
