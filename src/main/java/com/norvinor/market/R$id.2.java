/*
 * Holds a flat table of named int identifiers in one final class that cannot be instantiated, so
 * its constants are only ever read through the class itself. Each value is exactly one more than
 * the value before it, running from 0x7f0a0ff0 to 0x7f0a11cb with no gaps and no repeats. The
 * names are sorted by character code, with uppercase letters before the underscore and the
 * underscore before lowercase letters, and the values rise in that same order. Nothing in the
 * class changes a value at runtime, so every read of a name yields the number written here.
 */
package com.norvinor.market;

/**
 * Declared final with only static members, so there is nothing to subclass and nothing that
 * depends on an instance. The dollar sign is an ordinary identifier character in Java, and the
 * name is used as it stands. Every field is a static final int with a constant initializer, which
 * makes each one a compile-time constant. Code that refers to one can use it as a switch case
 * label, and it keeps the number it was compiled against until it is compiled again.
 */
public final class R$id {
    /**
     * The sequence starts here at 0x7f0a0ff0, and each later field adds exactly one. As a result,
     * a field's value minus 0x7f0a0ff0 equals its zero-based position in the list. For example,
     * tv_emoji is 0x7f0a0ff4, four past the start, which makes it the fifth field.
     */
    public static final int tv_diss_count = 0x7f0a0ff0;
    public static final int tv_done_size = 0x7f0a0ff1;
    public static final int tv_done_version = 0x7f0a0ff2;
    public static final int tv_duration = 0x7f0a0ff3;
    public static final int tv_emoji = 0x7f0a0ff4;
    public static final int tv_emotion = 0x7f0a0ff5;
    public static final int tv_empty = 0x7f0a0ff6;
    public static final int tv_error = 0x7f0a0ff7;
    public static final int tv_explain = 0x7f0a0ff8;
    /**
     * tv_explain_hint1 to tv_explain_hint4 take the four consecutive values 0x7f0a0ff9 to
     * 0x7f0a0ffc, so hint4 minus hint1 is 3. Their numeric order matches their digit suffix
     * because no other name sorts between them.
     */
    public static final int tv_explain_hint1 = 0x7f0a0ff9;
    public static final int tv_explain_hint2 = 0x7f0a0ffa;
    public static final int tv_explain_hint3 = 0x7f0a0ffb;
    public static final int tv_explain_hint4 = 0x7f0a0ffc;
    public static final int tv_export_apk = 0x7f0a0ffd;
    public static final int tv_fanli = 0x7f0a0ffe;
    /**
     * tv_feed_count at 0x7f0a0fff and tv_firstname at 0x7f0a1000 show the step across a hex carry.
     * 0xfff plus one is 0x1000, so the low part of the value grows from three hex digits to four,
     * but the one-by-one sequence is not broken.
     */
    public static final int tv_feed_count = 0x7f0a0fff;
    public static final int tv_firstname = 0x7f0a1000;
    public static final int tv_folder_name = 0x7f0a1001;
    public static final int tv_follow = 0x7f0a1002;
    public static final int tv_follow_now = 0x7f0a1003;
    public static final int tv_from = 0x7f0a1004;
    public static final int tv_game_name = 0x7f0a1005;
    public static final int tv_gender_info = 0x7f0a1006;
    public static final int tv_get = 0x7f0a1007;
    public static final int tv_gif = 0x7f0a1008;
    public static final int tv_giftcontent = 0x7f0a1009;
    public static final int tv_give = 0x7f0a100a;
    public static final int tv_give_up = 0x7f0a100b;
    public static final int tv_givesurplus = 0x7f0a100c;
    public static final int tv_gold = 0x7f0a100d;
    public static final int tv_gold_count = 0x7f0a100e;
    public static final int tv_good_confirm = 0x7f0a100f;
    public static final int tv_good_refuse = 0x7f0a1010;
    /**
     * tv_goodsPrice and tv_goodsTitle come before tv_goods_tag and tv_goods_title because 'P'
     * (0x50) and 'T' (0x54) have lower character codes than '_' (0x5f). That is why the values run
     * 0x7f0a1011, 0x7f0a1012, 0x7f0a1013, 0x7f0a1014 in that order.
     */
    public static final int tv_goodsPrice = 0x7f0a1011;
    public static final int tv_goodsTitle = 0x7f0a1012;
    public static final int tv_goods_tag = 0x7f0a1013;
    public static final int tv_goods_title = 0x7f0a1014;
    public static final int tv_googleplay = 0x7f0a1015;
    public static final int tv_guide_hint_1 = 0x7f0a1016;
    public static final int tv_guide_hint_2 = 0x7f0a1017;
    public static final int tv_guide_know_1 = 0x7f0a1018;
    public static final int tv_guide_know_2 = 0x7f0a1019;
    public static final int tv_hint = 0x7f0a101a;
    public static final int tv_hot = 0x7f0a101b;
    public static final int tv_id_card_hint = 0x7f0a101c;
    public static final int tv_ignore = 0x7f0a101d;
    public static final int tv_image_mime_type = 0x7f0a101e;
    public static final int tv_import = 0x7f0a101f;
    /**
     * tv_inSale precedes tv_info because uppercase 'S' (0x53) sorts before lowercase 'f' (0x66).
     * This is another case where the order follows character codes, not a case-insensitive
     * alphabet.
     */
    public static final int tv_inSale = 0x7f0a1020;
    public static final int tv_info = 0x7f0a1021;
    public static final int tv_initials = 0x7f0a1022;
    public static final int tv_join = 0x7f0a1023;
    public static final int tv_label = 0x7f0a1024;
    public static final int tv_launch = 0x7f0a1025;
    public static final int tv_launcher = 0x7f0a1026;
    public static final int tv_level = 0x7f0a1027;
    public static final int tv_like = 0x7f0a1028;
    public static final int tv_limit = 0x7f0a1029;
    public static final int tv_link = 0x7f0a102a;
    public static final int tv_long_chart = 0x7f0a102b;
    public static final int tv_love = 0x7f0a102c;
    public static final int tv_love_icon_count = 0x7f0a102d;
    public static final int tv_love_icon_hint = 0x7f0a102e;
    public static final int tv_man = 0x7f0a102f;
    public static final int tv_margin = 0x7f0a1030;
    public static final int tv_medal = 0x7f0a1031;
    public static final int tv_medal_explain = 0x7f0a1032;
    public static final int tv_medal_name = 0x7f0a1033;
    public static final int tv_medal_name_1 = 0x7f0a1034;
    public static final int tv_medal_name_2 = 0x7f0a1035;
    public static final int tv_medal_type_name = 0x7f0a1036;
    public static final int tv_media_num = 0x7f0a1037;
    public static final int tv_modify = 0x7f0a1038;
    public static final int tv_money = 0x7f0a1039;
    public static final int tv_more = 0x7f0a103a;
    public static final int tv_more_server_hint = 0x7f0a103b;
    public static final int tv_more_text = 0x7f0a103c;
    public static final int tv_musicStatus = 0x7f0a103d;
    public static final int tv_musicTime = 0x7f0a103e;
    public static final int tv_musicTotal = 0x7f0a103f;
    /**
     * tv_name at 0x7f0a1040 is 0x50, or 80, past the first value, making it the 81st field.
     * tv_name_1 to tv_name_4 follow at 0x7f0a1041 to 0x7f0a1044, with tv_name_hint right after
     * them, so the numbered variants form an unbroken run of four.
     */
    public static final int tv_name = 0x7f0a1040;
    public static final int tv_name_1 = 0x7f0a1041;
    public static final int tv_name_2 = 0x7f0a1042;
    public static final int tv_name_3 = 0x7f0a1043;
    public static final int tv_name_4 = 0x7f0a1044;
    public static final int tv_name_hint = 0x7f0a1045;
    public static final int tv_net = 0x7f0a1046;
    public static final int tv_net_history = 0x7f0a1047;
    public static final int tv_new = 0x7f0a1048;
    public static final int tv_next_status = 0x7f0a1049;
    /**
     * tv_nick_name and tv_nickname differ only by an underscore, yet they are separate fields with
     * separate values, 0x7f0a104a and 0x7f0a104b. Both are plain ints, so the compiler cannot
     * catch one used in place of the other; only the exact name tells them apart.
     */
    public static final int tv_nick_name = 0x7f0a104a;
    public static final int tv_nickname = 0x7f0a104b;
    public static final int tv_nickname_info = 0x7f0a104c;
    public static final int tv_no_voucher_hint = 0x7f0a104d;
    public static final int tv_nopic = 0x7f0a104e;
    public static final int tv_noticeContent = 0x7f0a104f;
    public static final int tv_notification = 0x7f0a1050;
    public static final int tv_num = 0x7f0a1051;
    public static final int tv_numb = 0x7f0a1052;
    public static final int tv_operation = 0x7f0a1053;
    public static final int tv_orderStatus = 0x7f0a1054;
    public static final int tv_original_price = 0x7f0a1055;
    public static final int tv_p2r_date = 0x7f0a1056;
    public static final int tv_p2r_message = 0x7f0a1057;
    public static final int tv_package_name = 0x7f0a1058;
    public static final int tv_pager_indicator = 0x7f0a1059;
    public static final int tv_permission_description = 0x7f0a105a;
    public static final int tv_permission_title = 0x7f0a105b;
    public static final int tv_pic_numb = 0x7f0a105c;
    public static final int tv_point = 0x7f0a105d;
    /**
     * tv_post_date and tv_postdate are the same kind of pair: two distinct names with adjacent
     * values, 0x7f0a105e and 0x7f0a105f. The underscore sorts before 'd', so the underscored name
     * gets the lower number.
     */
    public static final int tv_post_date = 0x7f0a105e;
    public static final int tv_postdate = 0x7f0a105f;
    public static final int tv_price = 0x7f0a1060;
    public static final int tv_prize = 0x7f0a1061;
    public static final int tv_prize_name = 0x7f0a1062;
    public static final int tv_process = 0x7f0a1063;
    public static final int tv_progress = 0x7f0a1064;
    public static final int tv_prompt = 0x7f0a1065;
    public static final int tv_rank = 0x7f0a1066;
    public static final int tv_real_name_hint = 0x7f0a1067;
    public static final int tv_reason = 0x7f0a1068;
    public static final int tv_rebate_money = 0x7f0a1069;
    public static final int tv_recall = 0x7f0a106a;
    public static final int tv_record_content = 0x7f0a106b;
    public static final int tv_record_download_count = 0x7f0a106c;
    public static final int tv_record_title = 0x7f0a106d;
    public static final int tv_recycle = 0x7f0a106e;
    public static final int tv_refuse = 0x7f0a106f;
    public static final int tv_reg = 0x7f0a1070;
    public static final int tv_reply = 0x7f0a1071;
    public static final int tv_reply_count = 0x7f0a1072;
    public static final int tv_report_content = 0x7f0a1073;
    public static final int tv_report_name = 0x7f0a1074;
    public static final int tv_report_time = 0x7f0a1075;
    public static final int tv_result = 0x7f0a1076;
    public static final int tv_result_description = 0x7f0a1077;
    public static final int tv_review_score = 0x7f0a1078;
    public static final int tv_rmb = 0x7f0a1079;
    public static final int tv_rule = 0x7f0a107a;
    public static final int tv_rule_title = 0x7f0a107b;
    public static final int tv_safe = 0x7f0a107c;
    public static final int tv_sale = 0x7f0a107d;
    public static final int tv_save = 0x7f0a107e;
    public static final int tv_score = 0x7f0a107f;
    /**
     * Every value in the class is unique because the run is contiguous. Adding a field whose value
     * falls inside 0x7f0a0ff0 to 0x7f0a11cb would duplicate an existing number. The compiler
     * accepts equal int constants, but anything that maps a number back to a name could no longer
     * tell the two apart.
     */
    public static final int tv_sdk_version = 0x7f0a1080;
    public static final int tv_secondname = 0x7f0a1081;
    public static final int tv_selected = 0x7f0a1082;
    public static final int tv_serverDate = 0x7f0a1083;
    public static final int tv_server_code = 0x7f0a1084;
    public static final int tv_server_name = 0x7f0a1085;
    public static final int tv_server_no = 0x7f0a1086;
    public static final int tv_server_time = 0x7f0a1087;
    public static final int tv_session_name = 0x7f0a1088;
    public static final int tv_showAll = 0x7f0a1089;
    public static final int tv_sign = 0x7f0a108a;
    public static final int tv_sign_day = 0x7f0a108b;
    public static final int tv_sign_reward_num = 0x7f0a108c;
    public static final int tv_single_import = 0x7f0a108d;
    public static final int tv_size = 0x7f0a108e;
    public static final int tv_slide_down_title = 0x7f0a108f;
    public static final int tv_sold = 0x7f0a1090;
    public static final int tv_sort = 0x7f0a1091;
    public static final int tv_speed = 0x7f0a1092;
    public static final int tv_statue = 0x7f0a1093;
    public static final int tv_status = 0x7f0a1094;
    public static final int tv_status_money = 0x7f0a1095;
    public static final int tv_status_text = 0x7f0a1096;
    public static final int tv_status_tip = 0x7f0a1097;
    public static final int tv_sub_title = 0x7f0a1098;
    public static final int tv_subjectCount = 0x7f0a1099;
    public static final int tv_subjectSynopsis = 0x7f0a109a;
    public static final int tv_subject_count_hint = 0x7f0a109b;
    public static final int tv_subject_title = 0x7f0a109c;
    public static final int tv_submit = 0x7f0a109d;
    public static final int tv_tag = 0x7f0a109e;
    public static final int tv_text = 0x7f0a109f;
    public static final int tv_thirdname = 0x7f0a10a0;
    public static final int tv_time = 0x7f0a10a1;
    public static final int tv_time_by_user = 0x7f0a10a2;
    public static final int tv_tip = 0x7f0a10a3;
    /**
     * tv_title, tv_title1 and tv_title2 hold 0x7f0a10a4 to 0x7f0a10a6. A shorter name always sorts
     * before any longer name that starts with it, so the unsuffixed field comes first.
     */
    public static final int tv_title = 0x7f0a10a4;
    public static final int tv_title1 = 0x7f0a10a5;
    public static final int tv_title2 = 0x7f0a10a6;
    public static final int tv_top = 0x7f0a10a7;
    public static final int tv_topic_tag = 0x7f0a10a8;
    public static final int tv_topic_title = 0x7f0a10a9;
    public static final int tv_type = 0x7f0a10aa;
    /**
     * tv_type0 to tv_type4 and tv_type_1 to tv_type_4 are two separate runs. The digit-suffix run
     * sorts first because '0' to '4' (0x30 to 0x34) come before '_' (0x5f). So tv_type3 is
     * 0x7f0a10ae and tv_type_3 is 0x7f0a10b2, four apart, and only the first run has a zero entry.
     */
    public static final int tv_type0 = 0x7f0a10ab;
    public static final int tv_type1 = 0x7f0a10ac;
    public static final int tv_type2 = 0x7f0a10ad;
    public static final int tv_type3 = 0x7f0a10ae;
    public static final int tv_type4 = 0x7f0a10af;
    public static final int tv_type_1 = 0x7f0a10b0;
    public static final int tv_type_2 = 0x7f0a10b1;
    public static final int tv_type_3 = 0x7f0a10b2;
    public static final int tv_type_4 = 0x7f0a10b3;
    public static final int tv_type_hint = 0x7f0a10b4;
    public static final int tv_unPassContent = 0x7f0a10b5;
    public static final int tv_unread_count = 0x7f0a10b6;
    public static final int tv_userId = 0x7f0a10b7;
    public static final int tv_user_fan = 0x7f0a10b8;
    public static final int tv_user_follow = 0x7f0a10b9;
    public static final int tv_user_get = 0x7f0a10ba;
    public static final int tv_user_info = 0x7f0a10bb;
    public static final int tv_userfantext = 0x7f0a10bc;
    /**
     * tv_usergroup1 to tv_usergroup3 take 0x7f0a10bd to 0x7f0a10bf. tv_username follows at
     * 0x7f0a10c0 because 'n' sorts after 'g', so the group run is closed on both sides.
     */
    public static final int tv_usergroup1 = 0x7f0a10bd;
    public static final int tv_usergroup2 = 0x7f0a10be;
    public static final int tv_usergroup3 = 0x7f0a10bf;
    public static final int tv_username = 0x7f0a10c0;
    public static final int tv_userregtime = 0x7f0a10c1;
    public static final int tv_version = 0x7f0a10c2;
    public static final int tv_version1 = 0x7f0a10c3;
    public static final int tv_version2 = 0x7f0a10c4;
    public static final int tv_version_code = 0x7f0a10c5;
    public static final int tv_version_name = 0x7f0a10c6;
    public static final int tv_vipLevel = 0x7f0a10c7;
    public static final int tv_vipPrice = 0x7f0a10c8;
    public static final int tv_vip_tip = 0x7f0a10c9;
    public static final int tv_volume = 0x7f0a10ca;
    public static final int tv_voucher_hint = 0x7f0a10cb;
    public static final int tv_voucher_hint_1 = 0x7f0a10cc;
    public static final int tv_voucher_money = 0x7f0a10cd;
    public static final int tv_voucher_money_1 = 0x7f0a10ce;
    public static final int tv_voucher_name = 0x7f0a10cf;
    public static final int tv_voucher_name_1 = 0x7f0a10d0;
    public static final int tv_voucher_time = 0x7f0a10d1;
    public static final int tv_voucher_time_1 = 0x7f0a10d2;
    public static final int tv_wear = 0x7f0a10d3;
    public static final int tv_wear_hint = 0x7f0a10d4;
    public static final int tv_wifi = 0x7f0a10d5;
    public static final int tv_woman = 0x7f0a10d6;
    public static final int tv_year = 0x7f0a10d7;
    public static final int tv_zan_count = 0x7f0a10d8;
    public static final int tv_zan_count1 = 0x7f0a10d9;
    public static final int tv_zan_count2 = 0x7f0a10da;
    public static final int twist_right_first_image = 0x7f0a10db;
    /**
     * typeAll at 0x7f0a10dc follows twist_right_first_image because 'y' sorts after 'w'. From this
     * point on, names no longer share one common prefix, but the values keep rising by one.
     */
    public static final int typeAll = 0x7f0a10dc;
    public static final int typeCountView = 0x7f0a10dd;
    public static final int typeDotView = 0x7f0a10de;
    public static final int typeNameView = 0x7f0a10df;
    public static final int typeParentView = 0x7f0a10e0;
    public static final int typeRecyclerView = 0x7f0a10e1;
    public static final int typeSession = 0x7f0a10e2;
    public static final int typeTabLayout = 0x7f0a10e3;
    public static final int typeTagRecyclerView = 0x7f0a10e4;
    public static final int typeView = 0x7f0a10e5;
    public static final int ucrop = 0x7f0a10e6;
    public static final int ucrop_frame = 0x7f0a10e7;
    public static final int ucrop_photobox = 0x7f0a10e8;
    public static final int umeng_back = 0x7f0a10e9;
    public static final int umeng_del = 0x7f0a10ea;
    public static final int umeng_image_edge = 0x7f0a10eb;
    public static final int umeng_share_btn = 0x7f0a10ec;
    public static final int umeng_share_icon = 0x7f0a10ed;
    public static final int umeng_socialize_follow = 0x7f0a10ee;
    public static final int umeng_socialize_follow_check = 0x7f0a10ef;
    public static final int umeng_socialize_share_bottom_area = 0x7f0a10f0;
    public static final int umeng_socialize_share_edittext = 0x7f0a10f1;
    public static final int umeng_socialize_share_titlebar = 0x7f0a10f2;
    public static final int umeng_socialize_share_word_num = 0x7f0a10f3;
    public static final int umeng_socialize_titlebar = 0x7f0a10f4;
    public static final int umeng_title = 0x7f0a10f5;
    public static final int umeng_web_title = 0x7f0a10f6;
    public static final int unauthorizedView = 0x7f0a10f7;
    public static final int unchecked = 0x7f0a10f8;
    public static final int underline = 0x7f0a10f9;
    public static final int uniform = 0x7f0a10fa;
    public static final int unlabeled = 0x7f0a10fb;
    public static final int unselectedLayout = 0x7f0a10fc;
    /**
     * up at 0x7f0a10fd is a prefix of upArrowView, upExplainView, upLayout and upNameView, so it
     * sorts ahead of all of them. The four that follow run 0x7f0a10fe to 0x7f0a1101 in
     * character-code order of their fourth letter.
     */
    public static final int up = 0x7f0a10fd;
    public static final int upArrowView = 0x7f0a10fe;
    public static final int upExplainView = 0x7f0a10ff;
    public static final int upLayout = 0x7f0a1100;
    public static final int upNameView = 0x7f0a1101;
    /**
     * The update-prefixed names run contiguously from 0x7f0a1102 to 0x7f0a110e. updateContent
     * sorts before updateInfo, updateTime, updateTip and updateUrl because 'C' precedes 'I', and
     * 'I' precedes 'T' and 'U'.
     */
    public static final int updateContentTitle = 0x7f0a1102;
    public static final int updateContentTv = 0x7f0a1103;
    public static final int updateInfoArrowView = 0x7f0a1104;
    public static final int updateInfoLayout = 0x7f0a1105;
    public static final int updateInfoTitleView = 0x7f0a1106;
    public static final int updateInfoTv = 0x7f0a1107;
    public static final int updateInfoView = 0x7f0a1108;
    public static final int updateTimeTv = 0x7f0a1109;
    public static final int updateTimeView = 0x7f0a110a;
    public static final int updateTipTv = 0x7f0a110b;
    public static final int updateUrlEt = 0x7f0a110c;
    public static final int updateUrlLayout = 0x7f0a110d;
    public static final int updateView = 0x7f0a110e;
    public static final int upgradeBuyButtonView = 0x7f0a110f;
    public static final int upgradeTipGuideLine = 0x7f0a1110;
    public static final int upgradeTipView = 0x7f0a1111;
    public static final int uploadProgressBar = 0x7f0a1112;
    public static final int uploadTipView = 0x7f0a1113;
    public static final int uploaderView = 0x7f0a1114;
    public static final int url = 0x7f0a1115;
    public static final int urlIconView = 0x7f0a1116;
    public static final int urlLayout = 0x7f0a1117;
    public static final int urlParentView = 0x7f0a1118;
    public static final int urlTv = 0x7f0a1119;
    public static final int urlView = 0x7f0a111a;
    public static final int useLogo = 0x7f0a111b;
    public static final int userAccountInfo = 0x7f0a111c;
    public static final int userAgreementView = 0x7f0a111d;
    public static final int userAvatarTagView = 0x7f0a111e;
    public static final int userAvatarView = 0x7f0a111f;
    public static final int userBirthdayTagView = 0x7f0a1120;
    public static final int userGenderTagView = 0x7f0a1121;
    public static final int userIdTagView = 0x7f0a1122;
    public static final int userIdView = 0x7f0a1123;
    public static final int userInfoView = 0x7f0a1124;
    public static final int userLayout = 0x7f0a1125;
    public static final int userLevelView = 0x7f0a1126;
    public static final int userListView = 0x7f0a1127;
    public static final int userName = 0x7f0a1128;
    /**
     * userNameEditText at 0x7f0a1129 and usernameEditText at 0x7f0a1137 differ only in the case of
     * one letter, yet they are 14 apart. Uppercase 'N' sorts ahead of every lowercase letter, so
     * many other user names fall between them.
     */
    public static final int userNameEditText = 0x7f0a1129;
    public static final int userNameParent = 0x7f0a112a;
    public static final int userNameTagView = 0x7f0a112b;
    public static final int userNameView = 0x7f0a112c;
    public static final int userNickNameTagView = 0x7f0a112d;
    public static final int userPWDEditText = 0x7f0a112e;
    public static final int userRankTitleLayout = 0x7f0a112f;
    public static final int userRecyclerView = 0x7f0a1130;
    public static final int userRegisterTagView = 0x7f0a1131;
    public static final int userShadowView = 0x7f0a1132;
    /**
     * userView (0x7f0a1133), user_theme_title_layout (0x7f0a1134) and userfansArea (0x7f0a1135)
     * show the full three-way order in a row: 'V' is 0x56, '_' is 0x5f and 'f' is 0x66.
     */
    public static final int userView = 0x7f0a1133;
    public static final int user_theme_title_layout = 0x7f0a1134;
    public static final int userfansArea = 0x7f0a1135;
    public static final int userfollowArea = 0x7f0a1136;
    public static final int usernameEditText = 0x7f0a1137;
    public static final int username_split_line = 0x7f0a1138;
    /**
     * vSizeView at 0x7f0a1139 sorts ahead of v_arrow at 0x7f0a113a because 'S' precedes '_'. This
     * keeps the single uppercase-after-v name ahead of the underscored v_ run, which ends at
     * v_top, 0x7f0a1140.
     */
    public static final int vSizeView = 0x7f0a1139;
    public static final int v_arrow = 0x7f0a113a;
    public static final int v_content = 0x7f0a113b;
    public static final int v_guide_status = 0x7f0a113c;
    public static final int v_line = 0x7f0a113d;
    public static final int v_round = 0x7f0a113e;
    public static final int v_split = 0x7f0a113f;
    public static final int v_top = 0x7f0a1140;
    public static final int valueView = 0x7f0a1141;
    public static final int verifyCodeView = 0x7f0a1142;
    public static final int verifyView = 0x7f0a1143;
    public static final int versionAndSizeView = 0x7f0a1144;
    public static final int versionBadgeLayout = 0x7f0a1145;
    public static final int versionCodeView = 0x7f0a1146;
    public static final int versionLayout = 0x7f0a1147;
    public static final int versionNameEt = 0x7f0a1148;
    public static final int versionNameView = 0x7f0a1149;
    public static final int versionOrLanguageView = 0x7f0a114a;
    public static final int versionTextView = 0x7f0a114b;
    public static final int versionTipView = 0x7f0a114c;
    public static final int versionTv = 0x7f0a114d;
    public static final int versionView = 0x7f0a114e;
    public static final int version_layout = 0x7f0a114f;
    public static final int version_textview = 0x7f0a1150;
    public static final int vertical = 0x7f0a1151;
    public static final int verticalPercent50GuideView = 0x7f0a1152;
    public static final int vertical_only = 0x7f0a1153;
    public static final int vertifyView = 0x7f0a1154;
    public static final int videoIconView = 0x7f0a1155;
    public static final int videoLayout = 0x7f0a1156;
    public static final int videoMoreView = 0x7f0a1157;
    public static final int videoPlayView = 0x7f0a1158;
    public static final int videoRecyclerView = 0x7f0a1159;
    public static final int videoTitleView = 0x7f0a115a;
    /**
     * video_cover at 0x7f0a115b follows videoTitleView because '_' comes after uppercase 'T'. The
     * underscored video fields then run unbroken to video_view at 0x7f0a1163, nine values in all.
     */
    public static final int video_cover = 0x7f0a115b;
    public static final int video_current_time = 0x7f0a115c;
    public static final int video_duration = 0x7f0a115d;
    public static final int video_item = 0x7f0a115e;
    public static final int video_line = 0x7f0a115f;
    public static final int video_play_button = 0x7f0a1160;
    public static final int video_play_preview = 0x7f0a1161;
    public static final int video_quality_wrapper_area = 0x7f0a1162;
    public static final int video_view = 0x7f0a1163;
    public static final int view = 0x7f0a1164;
    public static final int view1 = 0x7f0a1165;
    public static final int view2 = 0x7f0a1166;
    public static final int view3 = 0x7f0a1167;
    public static final int viewBorder = 0x7f0a1168;
    public static final int viewClickMask = 0x7f0a1169;
    /**
     * viewPager and viewPager2 hold 0x7f0a116a and 0x7f0a116b, while view_pager is 0x7f0a1171 and
     * viewpager is 0x7f0a117a. The four names differ only in case, underscores or a digit. Each is
     * an independent int, so picking one by mistake still compiles.
     */
    public static final int viewPager = 0x7f0a116a;
    public static final int viewPager2 = 0x7f0a116b;
    public static final int view_count_tag = 0x7f0a116c;
    public static final int view_index_tag = 0x7f0a116d;
    public static final int view_mask = 0x7f0a116e;
    public static final int view_offset_helper = 0x7f0a116f;
    public static final int view_overlay = 0x7f0a1170;
    public static final int view_pager = 0x7f0a1171;
    public static final int view_stub_action_bar = 0x7f0a1172;
    public static final int view_stub_action_bar_landscape = 0x7f0a1173;
    public static final int view_tag = 0x7f0a1174;
    public static final int view_transition = 0x7f0a1175;
    /**
     * The four view_tree names hold 0x7f0a1176 to 0x7f0a1179. They sort by the word after
     * view_tree_: lifecycle, on, saved, view.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a1176;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a1177;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a1178;
    public static final int view_tree_view_model_store_owner = 0x7f0a1179;
    public static final int viewpager = 0x7f0a117a;
    /**
     * The vip names run 0x7f0a117b to 0x7f0a1188 in character-code order of the letter after the
     * prefix: B, D, E, G, I, L (three entries), P, S, T (twice), and finally T again for
     * vipTypeRv, since 'y' follows 'v' and 'i'.
     */
    public static final int vipButtonView = 0x7f0a117b;
    public static final int vipDescriptionView = 0x7f0a117c;
    public static final int vipEquityRv = 0x7f0a117d;
    public static final int vipGoodsView = 0x7f0a117e;
    public static final int vipInfoTipTv = 0x7f0a117f;
    public static final int vipLayout = 0x7f0a1180;
    public static final int vipLifecycleLinkView = 0x7f0a1181;
    public static final int vipLifecycleTipView = 0x7f0a1182;
    public static final int vipLogoView = 0x7f0a1183;
    public static final int vipPriceRecyclerView = 0x7f0a1184;
    public static final int vipSubtitleView = 0x7f0a1185;
    public static final int vipTitleView = 0x7f0a1186;
    public static final int vipTv = 0x7f0a1187;
    public static final int vipTypeRv = 0x7f0a1188;
    public static final int visible = 0x7f0a1189;
    public static final int visible_removing_fragment_view_tag = 0x7f0a118a;
    public static final int visitArea = 0x7f0a118b;
    public static final int voiceView = 0x7f0a118c;
    public static final int volumeSizeView = 0x7f0a118d;
    public static final int volumeView = 0x7f0a118e;
    public static final int volume_image_tip = 0x7f0a118f;
    public static final int volume_progressbar = 0x7f0a1190;
    /**
     * The voting names span 0x7f0a1191 to 0x7f0a1198. The two DeadlineTime names sort by 'T'
     * before 'V' and come first, ahead of Delete, Layout, Option, RemainTime and Submit.
     */
    public static final int votingDeadlineTimeTagView = 0x7f0a1191;
    public static final int votingDeadlineTimeView = 0x7f0a1192;
    public static final int votingDeleteView = 0x7f0a1193;
    public static final int votingLayout = 0x7f0a1194;
    public static final int votingOptionRecyclerView = 0x7f0a1195;
    public static final int votingRemainTimeHourView = 0x7f0a1196;
    public static final int votingRemainTimeLayout = 0x7f0a1197;
    public static final int votingSubmitView = 0x7f0a1198;
    public static final int voucherLayout = 0x7f0a1199;
    public static final int voucherMoreView = 0x7f0a119a;
    public static final int voucherRecyclerView = 0x7f0a119b;
    public static final int voucherTitleView = 0x7f0a119c;
    public static final int vp = 0x7f0a119d;
    public static final int vp_banner = 0x7f0a119e;
    public static final int vp_main = 0x7f0a119f;
    public static final int vp_medal = 0x7f0a11a0;
    public static final int vtv_hint = 0x7f0a11a1;
    public static final int vv_divider = 0x7f0a11a2;
    public static final int weChatCircleIconView = 0x7f0a11a3;
    public static final int weChatFriendIconView = 0x7f0a11a4;
    /**
     * webView, web_view and webview are three separate fields at 0x7f0a11a5, 0x7f0a11a7 and
     * 0x7f0a11a8. web_parent_layout_id sits between the first two because "_p" sorts before "_v".
     */
    public static final int webView = 0x7f0a11a5;
    public static final int web_parent_layout_id = 0x7f0a11a6;
    public static final int web_view = 0x7f0a11a7;
    public static final int webview = 0x7f0a11a8;
    public static final int wechatLoginBtn = 0x7f0a11a9;
    public static final int wechatQrcodeView = 0x7f0a11aa;
    public static final int weixin = 0x7f0a11ab;
    public static final int weixin_check = 0x7f0a11ac;
    public static final int weixin_icon = 0x7f0a11ad;
    public static final int west = 0x7f0a11ae;
    public static final int wexinicon = 0x7f0a11af;
    public static final int width = 0x7f0a11b0;
    public static final int wifiRemindLayout = 0x7f0a11b1;
    public static final int withText = 0x7f0a11b2;
    public static final int with_icon = 0x7f0a11b3;
    public static final int withinBounds = 0x7f0a11b4;
    public static final int worm = 0x7f0a11b5;
    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse hold 0x7f0a11b6 to 0x7f0a11b9.
     * Each name that extends a shorter one sorts right after it, and wrap_reverse comes last
     * because 'r' follows 'c'.
     */
    public static final int wrap = 0x7f0a11b6;
    public static final int wrap_content = 0x7f0a11b7;
    public static final int wrap_content_constrained = 0x7f0a11b8;
    public static final int wrap_reverse = 0x7f0a11b9;
    public static final int wrapper_controls = 0x7f0a11ba;
    public static final int wrapper_reset_rotate = 0x7f0a11bb;
    public static final int wrapper_rotate_by_angle = 0x7f0a11bc;
    public static final int wrapper_states = 0x7f0a11bd;
    public static final int wv = 0x7f0a11be;
    /**
     * wv_address_area, wv_address_city and wv_address_province take 0x7f0a11bf to 0x7f0a11c1. They
     * follow the bare wv at 0x7f0a11be, which is their common prefix.
     */
    public static final int wv_address_area = 0x7f0a11bf;
    public static final int wv_address_city = 0x7f0a11c0;
    public static final int wv_address_province = 0x7f0a11c1;
    public static final int wx_area = 0x7f0a11c2;
    public static final int wxpay = 0x7f0a11c3;
    public static final int wxpay_area = 0x7f0a11c4;
    public static final int x_left = 0x7f0a11c5;
    public static final int x_right = 0x7f0a11c6;
    public static final int xpopup_divider = 0x7f0a11c7;
    public static final int xpopup_divider1 = 0x7f0a11c8;
    public static final int xpopup_divider2 = 0x7f0a11c9;
    public static final int year = 0x7f0a11ca;
    /**
     * This last field holds 0x7f0a11cb, the top of the range. 0x11cb minus 0x0ff0 is 0x1db, or
     * 475, so the class holds 476 values in all. The next unused number above the run is
     * 0x7f0a11cc.
     */
    public static final int yelpTextView = 0x7f0a11cb;

    /**
     * This private constructor is the only constructor, so no instance can be created outside the
     * class. Together with final and the all-static fields, this leaves the class as a pure holder
     * of constants.
     */
    private R$id() {}
}
