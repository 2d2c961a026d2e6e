/*
 * Defines a fixed table of named int constants in a final class that cannot be instantiated,
 * grouped by name prefix. Nothing here runs or holds mutable state: each field is a constant
 * expression that callers read directly. Java treats such fields as constant variables, so their
 * values are fixed into each using class when that class is compiled, and a change here reaches
 * only callers that are compiled again. Every value is positive, fits in an int and differs from
 * every other, so any of them can serve as a switch case label.
 */
package com.chinalwb.are;

/**
 * '$' is an ordinary identifier character in Java, so this is a top-level class named R$string,
 * reached under exactly that name. Being final with only a private constructor, it can be neither
 * subclassed nor instantiated from outside, so its fields are used only through the class name.
 */
public final class R$string {
    /**
     * The abc_ fields form 27 consecutive values, 2131951622 through 2131951648, one per line in
     * name order; for example, abc_action_bar_up_description is exactly one above
     * abc_action_bar_home_description. That step of one holds only inside a run, so adding 1 to
     * the last field of a run does not give the next declared field.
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
    /**
     * Comparison is by full int equality: abc_search_hint is 2131951640 and matches nothing else
     * in the class.
     */
    public static final int abc_search_hint = 2131951640;
    public static final int abc_searchview_description_clear = 2131951641;
    public static final int abc_searchview_description_query = 2131951642;
    public static final int abc_searchview_description_search = 2131951643;
    public static final int abc_searchview_description_submit = 2131951644;
    public static final int abc_searchview_description_voice = 2131951645;
    public static final int abc_shareactionprovider_share_with = 2131951646;
    public static final int abc_shareactionprovider_share_with_application = 2131951647;
    /**
     * abc_toolbar_collapse_description ends its run at 2131951648; the next larger value in the
     * class is album_name_all at 2131951684, a gap of 36 with no field in between.
     */
    public static final int abc_toolbar_collapse_description = 2131951648;
    /**
     * The six _xpopup_ext fields are the only ones declared out of numeric order: they hold
     * 2131951616 to 2131951621, below every abc_ value declared above them. Elsewhere the values
     * follow the character order of the names, and '_' (code 95) sorts before 'a' (code 97), which
     * is why this run holds the smallest values. Code that assumes the first declared field has
     * the smallest value gets the wrong answer here.
     */
    public static final int _xpopup_ext_day = 2131951616;
    public static final int _xpopup_ext_hours = 2131951617;
    public static final int _xpopup_ext_minutes = 2131951618;
    public static final int _xpopup_ext_month = 2131951619;
    public static final int _xpopup_ext_seconds = 2131951620;
    /**
     * _xpopup_ext_year at 2131951621 is exactly one below abc_action_bar_home_description at
     * 2131951622, so these six fields and the abc_ run together cover an unbroken block of 33
     * values.
     */
    public static final int _xpopup_ext_year = 2131951621;
    /**
     * From here on each value is larger than the one declared before it, but the steps vary:
     * album_name_all is 2131951684, androidx_startup 2131951704 and app_name 2131951705, so the
     * first pair is 20 apart while the second differs by one.
     */
    public static final int album_name_all = 2131951684;
    public static final int androidx_startup = 2131951704;
    /**
     * Since every field is a constant expression, any of them can be a case label; Java rejects a
     * switch that lists two labels of equal value, which these distinct values never trigger.
     */
    public static final int app_name = 2131951705;
    /**
     * A caller that names a field which is later renamed or removed fails to compile, but a caller
     * compiled earlier keeps the number it was given and runs on unchanged until it is compiled
     * again.
     */
    public static final int appbar_scrolling_view_behavior = 2131951707;
    public static final int back_again = 2131951711;
    public static final int bad_network = 2131951712;
    /**
     * bottom_sheet_behavior and the five bottomsheet_ fields form a run of six, 2131951722 to
     * 2131951727; 'bottom_' sorts before 'bottoms' because '_' is below 's', which is why the
     * single field comes first.
     */
    public static final int bottom_sheet_behavior = 2131951722;
    public static final int bottomsheet_action_collapse = 2131951723;
    public static final int bottomsheet_action_expand = 2131951724;
    public static final int bottomsheet_action_expand_halfway = 2131951725;
    public static final int bottomsheet_drag_handle_clicked = 2131951726;
    public static final int bottomsheet_drag_handle_content_description = 2131951727;
    /**
     * The brvah_ and button_ fields run without a break from 2131951729 to 2131951740, twelve
     * values, before the jump to cancel at 2131951748.
     */
    public static final int brvah_app_name = 2131951729;
    public static final int brvah_load_end = 2131951730;
    public static final int brvah_load_failed = 2131951731;
    public static final int brvah_loading = 2131951732;
    public static final int button_apply = 2131951733;
    public static final int button_apply_default = 2131951734;
    public static final int button_back = 2131951735;
    public static final int button_ok = 2131951736;
    public static final int button_original = 2131951737;
    public static final int button_preview = 2131951738;
    public static final int button_sure = 2131951739;
    public static final int button_sure_default = 2131951740;
    /**
     * Several fields end in cancel, such as this one, mtrl_picker_cancel, mtrl_timepicker_cancel
     * and xpopup_cancel, but each holds its own value, so an == test against cancel matches none
     * of the others.
     */
    public static final int cancel = 2131951748;
    /**
     * Class.getDeclaredFields returns fields in no particular order, so code that builds a
     * name-to-value map from this class by reflection must not rely on array position or on the
     * order in which the fields are declared here.
     */
    public static final int character_counter_content_description = 2131951751;
    public static final int character_counter_overflowed_content_description = 2131951752;
    public static final int character_counter_pattern = 2131951753;
    public static final int clear_text_end_icon_content_description = 2131951756;
    public static final int download = 2131951829;
    public static final int empty_text = 2131951855;
    /**
     * The eleven error_ fields are consecutive, 2131951910 to 2131951920, so a test such as value
     * >= error_a11y_label && value <= error_under_quality matches exactly them; such a test
     * depends on the current numbers and is fixed into the caller when it is compiled.
     */
    public static final int error_a11y_label = 2131951910;
    public static final int error_file_type = 2131951911;
    public static final int error_icon_content_description = 2131951912;
    public static final int error_no_video_activity = 2131951913;
    public static final int error_over_count = 2131951914;
    public static final int error_over_count_default = 2131951915;
    public static final int error_over_original_count = 2131951916;
    public static final int error_over_original_size = 2131951917;
    public static final int error_over_quality = 2131951918;
    public static final int error_type_conflict = 2131951919;
    public static final int error_under_quality = 2131951920;
    public static final int exposed_dropdown_menu_content_description = 2131951923;
    public static final int fab_transformation_scrim_behavior = 2131951924;
    public static final int fab_transformation_sheet_behavior = 2131951925;
    /**
     * The eight helper_net_ values are consecutive, 2131952019 to 2131952026;
     * hide_bottom_view_on_scroll_behavior follows at 2131952028, two above the last one, not one.
     */
    public static final int helper_net_disconnect = 2131952019;
    public static final int helper_net_error_connect = 2131952020;
    public static final int helper_net_error_http_status_code = 2131952021;
    public static final int helper_net_error_json_syntax = 2131952022;
    public static final int helper_net_error_require_login = 2131952023;
    public static final int helper_net_error_time_out = 2131952024;
    public static final int helper_net_error_unknown = 2131952025;
    public static final int helper_net_error_unknown_host = 2131952026;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952028;
    /**
     * The icon_ run is the largest in the class: 170 consecutive values from 2131952072 to
     * 2131952241, one per line. Its order is by character code, so icon_AD_e6cb and icon_QQ1_e6f4
     * come before every lowercase name, because 'A' and 'Q' sort below 'a'. A field's value can be
     * traced from its position: icon_content_description, 25 lines below, holds 2131952072 + 25 =
     * 2131952097.
     */
    public static final int icon_AD_e6cb = 2131952072;
    public static final int icon_QQ1_e6f4 = 2131952073;
    public static final int icon_a_iconfonttubiao_youxi_19_e6ff = 2131952074;
    public static final int icon_aite_e6fc = 2131952075;
    public static final int icon_anquan_e6cc = 2131952076;
    public static final int icon_anzhuobanben_e6af = 2131952077;
    public static final int icon_arrow_down_e661 = 2131952078;
    public static final int icon_arrow_left_e660 = 2131952079;
    public static final int icon_arrow_right_e662 = 2131952080;
    public static final int icon_arrow_up_e65f = 2131952081;
    public static final int icon_baitianmoshi_e6d8 = 2131952082;
    public static final int icon_banben_e700 = 2131952083;
    public static final int icon_baocuncaogaoxiang_e6f9 = 2131952084;
    public static final int icon_benefits_e66d = 2131952085;
    public static final int icon_bianji_e6c5 = 2131952086;
    public static final int icon_bianji_edit_kongxin_e63d = 2131952087;
    public static final int icon_bianji_edit_shixin_e66f = 2131952088;
    public static final int icon_biaoqing_e6c3 = 2131952089;
    public static final int icon_cai_e6b0 = 2131952090;
    public static final int icon_caution_e65d = 2131952091;
    public static final int icon_caution_filled_e65e = 2131952092;
    public static final int icon_check_e653 = 2131952093;
    public static final int icon_check_filled_e656 = 2131952094;
    public static final int icon_close_e655 = 2131952095;
    public static final int icon_close_filled_e652 = 2131952096;
    /**
     * This is the only name in the icon_ run without a trailing underscore and four-character
     * part; it still sits in name order between icon_close_filled_e652 and icon_daoruyouxi_e6a7
     * and takes the next value in sequence.
     */
    public static final int icon_content_description = 2131952097;
    public static final int icon_daoruyouxi_e6a7 = 2131952098;
    public static final int icon_dashang_e6ac = 2131952099;
    public static final int icon_dashang_reward_kongxin_e616 = 2131952100;
    public static final int icon_dashang_reward_shixin_ecdf = 2131952101;
    public static final int icon_dengluyouxi_e6e4 = 2131952102;
    public static final int icon_dianzan_e6ae = 2131952103;
    public static final int icon_down_to_bottom_e665 = 2131952104;
    public static final int icon_download_e641 = 2131952105;
    public static final int icon_duihuakuang11_e79b = 2131952106;
    public static final int icon_duihuakuang12_e79d = 2131952107;
    public static final int icon_duihuakuang1_e79a = 2131952108;
    public static final int icon_duihuakuang2_e79c = 2131952109;
    public static final int icon_duihuakuang3_e60c = 2131952110;
    public static final int icon_duihuakuang4_e95a = 2131952111;
    public static final int icon_duihuakuang5_e634 = 2131952112;
    public static final int icon_duihuakuang_e60b = 2131952113;
    public static final int icon_duihuakuang_you_e803 = 2131952114;
    public static final int icon_duihuakuang_zuo_e802 = 2131952115;
    public static final int icon_duihuakuangjiao_e606 = 2131952116;
    public static final int icon_duihuakuangyou1_e80b = 2131952117;
    public static final int icon_duihuakuangyou2_e650 = 2131952118;
    public static final int icon_duihuakuangyou_e797 = 2131952119;
    public static final int icon_duihuakuangzuo1_e80a = 2131952120;
    public static final int icon_duihuakuangzuo2_e64f = 2131952121;
    public static final int icon_duihuakuangzuo_e798 = 2131952122;
    public static final int icon_fanhui_arrow_copy_ece0 = 2131952123;
    public static final int icon_fanhui_arrow_e633 = 2131952124;
    public static final int icon_fanhuishouye_e6f6 = 2131952125;
    public static final int icon_fenzu_e603 = 2131952126;
    public static final int icon_forbidden_e657 = 2131952127;
    public static final int icon_forbidden_filled_e658 = 2131952128;
    public static final int icon_gdgn_e608 = 2131952129;
    public static final int icon_gengduo_more_heng_e642 = 2131952130;
    public static final int icon_gengduo_more_shu_e602 = 2131952131;
    public static final int icon_go_to_link_e66c = 2131952132;
    public static final int icon_gou_e6df = 2131952133;
    public static final int icon_goumaishangpin_e6e3 = 2131952134;
    public static final int icon_guanbi_e6e9 = 2131952135;
    public static final int icon_guanbi_xiangqing_e6f5 = 2131952136;
    public static final int icon_guanjun_e6d6 = 2131952137;
    public static final int icon_guanzhu1_e6ab = 2131952138;
    public static final int icon_guge_e6c9 = 2131952139;
    public static final int icon_help_e65c = 2131952140;
    public static final int icon_help_filled_e65b = 2131952141;
    public static final int icon_huifu_e6ad = 2131952142;
    public static final int icon_huo_e66e = 2131952143;
    public static final int icon_huodeshouyi_e6e7 = 2131952144;
    /**
     * icon_ic_app_e60e comes before the icon_icon_ names because, after "icon_ic", '_' sorts below
     * 'o'.
     */
    public static final int icon_ic_app_e60e = 2131952145;
    /**
     * The double underscore in icon_icon__e605 places it before
     * icon_icon_split_fengexian_shuxian_e601 and icon_icon_tixing_warning_kongxin_e63b, since '_'
     * sorts below 's' and 't'.
     */
    public static final int icon_icon__e605 = 2131952146;
    public static final int icon_icon_split_fengexian_shuxian_e601 = 2131952147;
    public static final int icon_icon_tixing_warning_kongxin_e63b = 2131952148;
    public static final int icon_iconfonttubiao_tiezi_e6bc = 2131952149;
    public static final int icon_info_e65a = 2131952150;
    public static final int icon_info_filled_e659 = 2131952151;
    public static final int icon_jiacu_e6fb = 2131952152;
    public static final int icon_jiahao_tianchong_e72d = 2131952153;
    public static final int icon_jiangehao_lingxing_e645 = 2131952154;
    public static final int icon_jiangehao_yuanxing_e6aa = 2131952155;
    public static final int icon_jianhao_tianchong_e72e = 2131952156;
    public static final int icon_jianpan_e6c2 = 2131952157;
    public static final int icon_jianqujianhaowubiankuang_e7ee = 2131952158;
    public static final int icon_jiasu_e6e0 = 2131952159;
    public static final int icon_jieshoujiaose_e6e2 = 2131952160;
    public static final int icon_jinghao_e746 = 2131952161;
    public static final int icon_kefu1_e6ed = 2131952162;
    public static final int icon_kefu_e621 = 2131952163;
    public static final int icon_lianjie_e6b3 = 2131952164;
    public static final int icon_libao_e6dd = 2131952165;
    public static final int icon_liebiao_biaozhun_e76d = 2131952166;
    public static final int icon_liebiaopubuliu_e625 = 2131952167;
    public static final int icon_link_e63e = 2131952168;
    public static final int icon_lishitoupiaowei_e6b7 = 2131952169;
    public static final int icon_lishitoupiaozhong_e6b6 = 2131952170;
    public static final int icon_liulanqi_e671 = 2131952171;
    public static final int icon_luntan_e6bb = 2131952172;
    public static final int icon_maijiagoumai_e6ea = 2131952173;
    public static final int icon_mingpian_e6ba = 2131952174;
    public static final int icon_moniqi_e6f7 = 2131952175;
    public static final int icon_p13toupiao_e6eb = 2131952176;
    public static final int icon_page_first_e664 = 2131952177;
    public static final int icon_page_last_e667 = 2131952178;
    public static final int icon_page_turning_left_e668 = 2131952179;
    public static final int icon_page_turning_right_e669 = 2131952180;
    public static final int icon_paixu_e609 = 2131952181;
    public static final int icon_paizhao_e6b9 = 2131952182;
    public static final int icon_pinglun_e6a9 = 2131952183;
    public static final int icon_qingkongshanchu_e788 = 2131952184;
    public static final int icon_qunliao_e6dc = 2131952185;
    public static final int icon_refresh_e651 = 2131952186;
    public static final int icon_save_e60a = 2131952187;
    public static final int icon_search_e63c = 2131952188;
    public static final int icon_shaixuan_e654 = 2131952189;
    public static final int icon_shanchu_e6c6 = 2131952190;
    public static final int icon_shangchuan_e6ec = 2131952191;
    public static final int icon_share_e63f = 2131952192;
    public static final int icon_shenhedongjie_e6e6 = 2131952193;
    public static final int icon_shijian_e6b2 = 2131952194;
    public static final int icon_shipin_e6fe = 2131952195;
    public static final int icon_shouji_e6f1 = 2131952196;
    public static final int icon_shoujibangding1_e6f2 = 2131952197;
    public static final int icon_show_less_e66a = 2131952198;
    public static final int icon_show_more_e66b = 2131952199;
    public static final int icon_shuoming_e6cd = 2131952200;
    public static final int icon_shuzidikuang_e6ce = 2131952201;
    public static final int icon_sousuo1_e6d4 = 2131952202;
    public static final int icon_sousuo_e819 = 2131952203;
    public static final int icon_tianjia_e6c4 = 2131952204;
    public static final int icon_tianjiajiahaowubiankuang_e60d = 2131952205;
    public static final int icon_tianjiatupian_e636 = 2131952206;
    public static final int icon_tiezi_e6a8 = 2131952207;
    public static final int icon_tijiaoshangpin_e6e8 = 2131952208;
    public static final int icon_tishi_e6c8 = 2131952209;
    public static final int icon_tixing_e68d = 2131952210;
    public static final int icon_tongzhi_e6f8 = 2131952211;
    public static final int icon_toupiao_e6b8 = 2131952212;
    public static final int icon_tupian_e6fa = 2131952213;
    public static final int icon_up_to_top_e666 = 2131952214;
    public static final int icon_upload_e640 = 2131952215;
    public static final int icon_videoplay_e607 = 2131952216;
    public static final int icon_view_e635 = 2131952217;
    public static final int icon_wangluo_e6ca = 2131952218;
    public static final int icon_weixin1_e6f3 = 2131952219;
    public static final int icon_weixinzhifu_e6ee = 2131952220;
    public static final int icon_wenhao_e6f0 = 2131952221;
    public static final int icon_wenjianjia_e6fd = 2131952222;
    public static final int icon_wenzhang_e6c0 = 2131952223;
    public static final int icon_wodeziyuan_e6c7 = 2131952224;
    public static final int icon_xiangce_e6bf = 2131952225;
    public static final int icon_xianshi_e6d0 = 2131952226;
    public static final int icon_xiazai_download_e694 = 2131952227;
    public static final int icon_xiazai_e600 = 2131952228;
    public static final int icon_xin_e67c = 2131952229;
    public static final int icon_xinxi_e6de = 2131952230;
    public static final int icon_xuanzeshangpin_e6e5 = 2131952231;
    public static final int icon_yincang_e6d1 = 2131952232;
    public static final int icon_youxi1_e6be = 2131952233;
    public static final int icon_youxi_e629 = 2131952234;
    public static final int icon_youxitubiao_e604 = 2131952235;
    public static final int icon_youxiyaogan_e60f = 2131952236;
    public static final int icon_yuyin_e6d9 = 2131952237;
    public static final int icon_zantingtingzhi_e637 = 2131952238;
    public static final int icon_zhiding_e6b1 = 2131952239;
    public static final int icon_zhifubao1_e6ef = 2131952240;
    /**
     * icon_zhuanti_e6bd ends the run at 2131952241; the next field, item_view_role_description,
     * jumps to 2131952394, a gap of 153.
     */
    public static final int icon_zhuanti_e6bd = 2131952241;
    public static final int item_view_role_description = 2131952394;
    public static final int loading_default_message = 2131952439;
    public static final int loading_prompt = 2131952440;
    /**
     * The eleven m3_sys_motion_easing_ values run from 2131952455 to 2131952465. 'm3' sorts before
     * 'material' because the digit '3' is below any letter, and the next field starts at
     * 2131952467, so 2131952466 is held by no field.
     */
    public static final int m3_sys_motion_easing_emphasized = 2131952455;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131952456;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131952457;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131952458;
    public static final int m3_sys_motion_easing_legacy = 2131952459;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131952460;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131952461;
    public static final int m3_sys_motion_easing_linear = 2131952462;
    public static final int m3_sys_motion_easing_standard = 2131952463;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131952464;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131952465;
    /**
     * The 22 material_ fields are consecutive from 2131952467 to 2131952488, so
     * material_timepicker_text_input_mode_description is exactly 21 above
     * material_clock_display_divider.
     */
    public static final int material_clock_display_divider = 2131952467;
    public static final int material_clock_toggle_content_description = 2131952468;
    public static final int material_hour_24h_suffix = 2131952469;
    public static final int material_hour_selection = 2131952470;
    public static final int material_hour_suffix = 2131952471;
    public static final int material_minute_selection = 2131952472;
    public static final int material_minute_suffix = 2131952473;
    public static final int material_motion_easing_accelerated = 2131952474;
    public static final int material_motion_easing_decelerated = 2131952475;
    public static final int material_motion_easing_emphasized = 2131952476;
    public static final int material_motion_easing_linear = 2131952477;
    public static final int material_motion_easing_standard = 2131952478;
    public static final int material_slider_range_end = 2131952479;
    public static final int material_slider_range_start = 2131952480;
    public static final int material_slider_value = 2131952481;
    public static final int material_timepicker_am = 2131952482;
    public static final int material_timepicker_clock_mode_description = 2131952483;
    public static final int material_timepicker_hour = 2131952484;
    public static final int material_timepicker_minute = 2131952485;
    public static final int material_timepicker_pm = 2131952486;
    public static final int material_timepicker_select_time = 2131952487;
    public static final int material_timepicker_text_input_mode_description = 2131952488;
    /**
     * All 62 mtrl_ fields form one unbroken run, 2131952503 to 2131952564, across the checkbox,
     * chip, badge, picker, switch and timepicker names.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952503;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131952504;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131952505;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131952506;
    public static final int mtrl_checkbox_button_icon_path_name = 2131952507;
    public static final int mtrl_checkbox_button_path_checked = 2131952508;
    public static final int mtrl_checkbox_button_path_group_name = 2131952509;
    public static final int mtrl_checkbox_button_path_name = 2131952510;
    public static final int mtrl_checkbox_button_path_unchecked = 2131952511;
    public static final int mtrl_checkbox_state_description_checked = 2131952512;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131952513;
    public static final int mtrl_checkbox_state_description_unchecked = 2131952514;
    public static final int mtrl_chip_close_icon_content_description = 2131952515;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952516;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952517;
    /**
     * Within that run the 37 mtrl_picker_ names take 2131952518 to 2131952554; mtrl_picker_save,
     * 24 lines below, holds 2131952518 + 24 = 2131952542.
     */
    public static final int mtrl_picker_a11y_next_month = 2131952518;
    public static final int mtrl_picker_a11y_prev_month = 2131952519;
    public static final int mtrl_picker_announce_current_range_selection = 2131952520;
    public static final int mtrl_picker_announce_current_selection = 2131952521;
    public static final int mtrl_picker_announce_current_selection_none = 2131952522;
    public static final int mtrl_picker_cancel = 2131952523;
    public static final int mtrl_picker_confirm = 2131952524;
    public static final int mtrl_picker_date_header_selected = 2131952525;
    public static final int mtrl_picker_date_header_title = 2131952526;
    public static final int mtrl_picker_date_header_unselected = 2131952527;
    public static final int mtrl_picker_day_of_week_column_header = 2131952528;
    public static final int mtrl_picker_end_date_description = 2131952529;
    public static final int mtrl_picker_invalid_format = 2131952530;
    public static final int mtrl_picker_invalid_format_example = 2131952531;
    public static final int mtrl_picker_invalid_format_use = 2131952532;
    public static final int mtrl_picker_invalid_range = 2131952533;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131952534;
    public static final int mtrl_picker_navigate_to_year_description = 2131952535;
    public static final int mtrl_picker_out_of_range = 2131952536;
    public static final int mtrl_picker_range_header_only_end_selected = 2131952537;
    public static final int mtrl_picker_range_header_only_start_selected = 2131952538;
    public static final int mtrl_picker_range_header_selected = 2131952539;
    public static final int mtrl_picker_range_header_title = 2131952540;
    public static final int mtrl_picker_range_header_unselected = 2131952541;
    public static final int mtrl_picker_save = 2131952542;
    public static final int mtrl_picker_start_date_description = 2131952543;
    public static final int mtrl_picker_text_input_date_hint = 2131952544;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131952545;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131952546;
    public static final int mtrl_picker_text_input_day_abbr = 2131952547;
    public static final int mtrl_picker_text_input_month_abbr = 2131952548;
    public static final int mtrl_picker_text_input_year_abbr = 2131952549;
    public static final int mtrl_picker_today_description = 2131952550;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952551;
    public static final int mtrl_picker_toggle_to_day_selection = 2131952552;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131952553;
    public static final int mtrl_picker_toggle_to_year_selection = 2131952554;
    /**
     * The eight mtrl_switch_ fields take 2131952555 to 2131952562, and the two mtrl_timepicker_
     * fields that follow continue the run without a gap.
     */
    public static final int mtrl_switch_thumb_group_name = 2131952555;
    public static final int mtrl_switch_thumb_path_checked = 2131952556;
    public static final int mtrl_switch_thumb_path_morphing = 2131952557;
    public static final int mtrl_switch_thumb_path_name = 2131952558;
    public static final int mtrl_switch_thumb_path_pressed = 2131952559;
    public static final int mtrl_switch_thumb_path_unchecked = 2131952560;
    public static final int mtrl_switch_track_decoration_path = 2131952561;
    public static final int mtrl_switch_track_path = 2131952562;
    public static final int mtrl_timepicker_cancel = 2131952563;
    public static final int mtrl_timepicker_confirm = 2131952564;
    /**
     * network_not_open and network_not_open_msg differ by one; the shorter name is a prefix of the
     * longer, so it sorts first and takes the smaller value.
     */
    public static final int network_not_open = 2131952570;
    public static final int network_not_open_msg = 2131952571;
    /**
     * The five password and path_password fields are consecutive, 2131952611 to 2131952615.
     */
    public static final int password_toggle_content_description = 2131952611;
    public static final int path_password_eye = 2131952612;
    public static final int path_password_eye_mask_strike_through = 2131952613;
    public static final int path_password_eye_mask_visible = 2131952614;
    public static final int path_password_strike_through = 2131952615;
    public static final int photo_grid_capture = 2131952634;
    /**
     * Values whose last digits match are unrelated: prompt is 2131952705 and app_name is
     * 2131951705, so only full equality identifies a field.
     */
    public static final int prompt = 2131952705;
    public static final int search_menu_title = 2131952753;
    public static final int searchbar_scrolling_view_behavior = 2131952756;
    public static final int searchview_clear_text_content_description = 2131952757;
    public static final int searchview_navigation_content_description = 2131952758;
    /**
     * service_data_exception sorts before service_exception because 'd' is below 'e'; their values
     * differ by two, with no field at 2131952763.
     */
    public static final int service_data_exception = 2131952762;
    public static final int service_exception = 2131952764;
    public static final int side_sheet_accessibility_pane_title = 2131952847;
    public static final int side_sheet_behavior = 2131952848;
    public static final int status_bar_notification_info_overflow = 2131952872;
    public static final int text_page_status_empty_default = 2131952943;
    /**
     * The step from text_page_status_empty_default at 2131952943 to unavailable_network at
     * 2131953108 is 165, the widest between neighbouring fields in this class.
     */
    public static final int unavailable_network = 2131953108;
    /**
     * The six xpopup_ fields, 2131953192 to 2131953197, are separate from the _xpopup_ext run at
     * the top: the leading underscore puts those names and their values at the opposite end of the
     * numeric range.
     */
    public static final int xpopup_cancel = 2131953192;
    public static final int xpopup_image_not_exist = 2131953193;
    public static final int xpopup_ok = 2131953194;
    public static final int xpopup_save = 2131953195;
    public static final int xpopup_saved_fail = 2131953196;
    /**
     * xpopup_saved_to_gallery holds 2131953197, the largest value in the class; every value lies
     * between 2131951616 and this one, below the int maximum of 2147483647, and none is zero or
     * negative.
     */
    public static final int xpopup_saved_to_gallery = 2131953197;

    /**
     * The private constructor blocks instantiation from outside; nothing in the class calls it, so
     * the class is used only through its static fields.
     */
    private R$string() {
    }
}
