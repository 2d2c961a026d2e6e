/*
 * Holds 1428 int constants, one per field, running from 0x7f060000 to 0x7f060593 without gaps.
 * Each value is the previous one plus one, and the fields take their values in ascending order of
 * their names compared by raw character code, so a field's low 16 bits give its position in that
 * order. Every value shares the upper bytes 0x7f06, which fit the Android resource-identifier
 * layout of package byte, type byte and 16-bit entry index. These ints are identifiers for
 * resources; they are not packed colour values, and the digits inside a field's name play no part
 * in its value. Nothing here runs, and the class keeps no mutable state, so callers have no call
 * order to respect.
 */
package com.norvinor.market;

/**
 * Being final, the class cannot be subclassed, and its private constructor keeps code elsewhere
 * from creating an instance. That leaves it as a namespace of static constants. Every field has a
 * constant initializer, so under Java rules it is a constant variable, and reading one does not
 * even initialize the class.
 */
public final class R$color {
  /**
   * Because these are constant variables, code that reads one has the literal copied into its own
   * compiled form. A value changed here does not reach callers until they are rebuilt, and the
   * values are legal as switch case labels. This field holds entry 0x0000 because its name sorts
   * first: uppercase G (0x47) comes before the underscore (0x5F) and before every lowercase
   * letter.
   */
  public static final int GOLD_F5CF8E = 0x7f060000;

  /**
   * Names that begin with an underscore sit between the uppercase-led name above and all the
   * lowercase-led names below. This is because '_' (0x5F) falls between 'Z' (0x5A) and 'a' (0x61).
   * This one takes entry 1, so its value is 0x7f060000 + 1.
   */
  public static final int _xpopup_content_color = 0x7f060001;

  public static final int _xpopup_dark_color = 0x7f060002;

  public static final int _xpopup_light_color = 0x7f060003;

  public static final int _xpopup_list_dark_divider = 0x7f060004;

  public static final int _xpopup_list_divider = 0x7f060005;

  public static final int _xpopup_title_color = 0x7f060006;

  /**
   * This is the last underscore-led name, at entry 7. The next field opens the lowercase names at
   * entry 8, so the two groups share one unbroken sequence with no gap between them.
   */
  public static final int _xpopup_white_color = 0x7f060007;

  /**
   * To turn a value back into a position, subtract 0x7f060000. For 0x7f060008 that gives 8, so
   * this is the ninth field in name order, counting from zero at the first field.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060008;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060009;

  /**
   * To go the other way, add the position to the base. A value of 0x7f06000a resolves to position
   * 10, which is this field. No two fields share a value, so any one value picks out exactly one
   * name.
   */
  public static final int abc_btn_colored_borderless_text_material = 0x7f06000a;

  public static final int abc_btn_colored_text_material = 0x7f06000b;

  public static final int abc_color_highlight_material = 0x7f06000c;

  public static final int abc_decor_view_status_guard = 0x7f06000d;

  public static final int abc_decor_view_status_guard_light = 0x7f06000e;

  public static final int abc_hint_foreground_material_dark = 0x7f06000f;

  public static final int abc_hint_foreground_material_light = 0x7f060010;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060011;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060012;

  public static final int abc_primary_text_material_dark = 0x7f060013;

  public static final int abc_primary_text_material_light = 0x7f060014;

  /**
   * A name that is a prefix of another sorts first. So abc_search_url_text takes 0x15, and
   * abc_search_url_text_normal, _pressed and _selected follow at 0x16, 0x17 and 0x18, ordered by
   * their next differing letters: n, p, s.
   */
  public static final int abc_search_url_text = 0x7f060015;

  public static final int abc_search_url_text_normal = 0x7f060016;

  public static final int abc_search_url_text_pressed = 0x7f060017;

  public static final int abc_search_url_text_selected = 0x7f060018;

  public static final int abc_secondary_text_material_dark = 0x7f060019;

  public static final int abc_secondary_text_material_light = 0x7f06001a;

  /**
   * The abc_tint_ names run from 0x1b to 0x20 in the order btn, default, edittext, seek, spinner,
   * switch. Within the s pair, "se" sorts before "sp", so the order is by character, not by any
   * grouping of meaning.
   */
  public static final int abc_tint_btn_checkable = 0x7f06001b;

  public static final int abc_tint_default = 0x7f06001c;

  public static final int abc_tint_edittext = 0x7f06001d;

  public static final int abc_tint_seek_thumb = 0x7f06001e;

  public static final int abc_tint_spinner = 0x7f06001f;

  public static final int abc_tint_switch_track = 0x7f060020;

  public static final int accent_material_dark = 0x7f060021;

  public static final int accent_material_light = 0x7f060022;

  /**
   * Names are compared by character code and not case-insensitively. A fresh name such as this one
   * therefore lands between accent_material_light (0x22) and appinfo_tab_selected_color (0x25)
   * only because 'n' falls between 'c' and 'p' in the second position.
   */
  public static final int androidx_core_ripple_material_light = 0x7f060023;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060024;

  public static final int appinfo_tab_selected_color = 0x7f060025;

  public static final int appinfo_tab_unselected_color = 0x7f060026;

  /**
   * Here backgroundColor takes 0x27 and backgroundColorPress takes 0x28, and both come before
   * background_floating_material_dark (0x29). After the shared "background", 'C' (0x43) is less
   * than '_' (0x5F). Mixed-case names are ordered by raw code, not alphabetically ignoring case.
   */
  public static final int backgroundColor = 0x7f060027;

  public static final int backgroundColorPress = 0x7f060028;

  public static final int background_floating_material_dark = 0x7f060029;

  public static final int background_floating_material_light = 0x7f06002a;

  public static final int background_material_dark = 0x7f06002b;

  public static final int background_material_light = 0x7f06002c;

  /**
   * bg_activity takes 0x2d and black follows at 0x2e, because "bg" versus "bl" is decided by 'g'
   * (0x67) < 'l' (0x6C). Nothing about what the fields refer to affects their order.
   */
  public static final int bg_activity = 0x7f06002d;

  /**
   * The hex-like suffix in names such as black_0c131d does not feed into the value. black takes
   * 0x2e as the shorter prefix, and black_0c131d gets 0x2f simply as the next entry in sort order.
   */
  public static final int black = 0x7f06002e;

  public static final int black_0c131d = 0x7f06002f;

  public static final int black_0d141e = 0x7f060030;

  public static final int black_0e151f = 0x7f060031;

  public static final int black_0e151f_alpha_0 = 0x7f060032;

  public static final int black_121e30 = 0x7f060033;

  public static final int black_1c222b = 0x7f060034;

  /**
   * black_24 takes 0x35 and black_24272d takes 0x36, because a name that is a strict prefix of
   * another comes first.
   */
  public static final int black_24 = 0x7f060035;

  public static final int black_24272d = 0x7f060036;

  public static final int black_252d36 = 0x7f060037;

  public static final int black_282536 = 0x7f060038;

  /**
   * black_2e (0x39) sorts after black_282536 (0x38). At the seventh character, 'e' (0x65) outranks
   * '8' (0x38), even though the second name is longer.
   */
  public static final int black_2e = 0x7f060039;

  /**
   * black_3 takes 0x3a and sits between black_2e and black_30. Suffixes are compared as text, so
   * the one-character "3" is a prefix of "30" and sorts before it.
   */
  public static final int black_3 = 0x7f06003a;

  public static final int black_30 = 0x7f06003b;

  public static final int black_323f52 = 0x7f06003c;

  public static final int black_3e3b4b = 0x7f06003d;

  /**
   * The black_alpha_ run covers 0x3e through 0x50, which is 19 fields, one for each suffix 10, 15,
   * ... 95 plus 5. Because of the textual ordering shown next, those suffixes do not come out in
   * numeric order.
   */
  public static final int black_alpha_10 = 0x7f06003e;

  public static final int black_alpha_15 = 0x7f06003f;

  public static final int black_alpha_20 = 0x7f060040;

  public static final int black_alpha_25 = 0x7f060041;

  public static final int black_alpha_30 = 0x7f060042;

  public static final int black_alpha_35 = 0x7f060043;

  public static final int black_alpha_40 = 0x7f060044;

  public static final int black_alpha_45 = 0x7f060045;

  /**
   * black_alpha_5 takes 0x46, after black_alpha_45 (0x45) and before black_alpha_50 (0x47). The
   * suffixes are compared as text: '4' < '5' puts 45 first, and "5" is a prefix of "50". If a new
   * name were inserted here while keeping the dense numbering, every later value would move up by
   * one, and an int stored from an earlier build would then point at a different field.
   */
  public static final int black_alpha_5 = 0x7f060046;

  public static final int black_alpha_50 = 0x7f060047;

  public static final int black_alpha_55 = 0x7f060048;

  public static final int black_alpha_60 = 0x7f060049;

  public static final int black_alpha_65 = 0x7f06004a;

  public static final int black_alpha_70 = 0x7f06004b;

  public static final int black_alpha_75 = 0x7f06004c;

  public static final int black_alpha_80 = 0x7f06004d;

  public static final int black_alpha_85 = 0x7f06004e;

  public static final int black_alpha_90 = 0x7f06004f;

  /**
   * black_alpha_95 at 0x50 ends the black_ names, and blue_00306d begins the blue_ names at 0x51.
   * "bla" versus "blu" is decided by 'a' < 'u'.
   */
  public static final int black_alpha_95 = 0x7f060050;

  public static final int blue_00306d = 0x7f060051;

  public static final int blue_005dd5 = 0x7f060052;

  public static final int blue_0062ce = 0x7f060053;

  public static final int blue_0079fe = 0x7f060054;

  public static final int blue_00a9fe = 0x7f060055;

  public static final int blue_00bafe = 0x7f060056;

  public static final int blue_00cbff = 0x7f060057;

  /**
   * blue_00cbff takes 0x57 and blue_00cbff_alpha_80 takes 0x58, once more the shorter prefix
   * first. The same pattern repeats wherever a name gains an _alpha_ suffix.
   */
  public static final int blue_00cbff_alpha_80 = 0x7f060058;

  public static final int blue_08aafe = 0x7f060059;

  public static final int blue_08aafe_alpha_42 = 0x7f06005a;

  public static final int blue_0d003c = 0x7f06005b;

  public static final int blue_0e003d = 0x7f06005c;

  public static final int blue_0e0e1e = 0x7f06005d;

  public static final int blue_100d1f = 0x7f06005e;

  /**
   * blue_100d1f takes 0x5e and blue_100d1f_alpha_0 takes 0x5f. After these, blue_11a6e4 (0x60)
   * follows because '1' sorts after '0' at the seventh character of the name.
   */
  public static final int blue_100d1f_alpha_0 = 0x7f06005f;

  public static final int blue_11a6e4 = 0x7f060060;

  public static final int blue_121328 = 0x7f060061;

  public static final int blue_141529 = 0x7f060062;

  public static final int blue_14ebeb = 0x7f060063;

  public static final int blue_17172a = 0x7f060064;

  public static final int blue_17193a = 0x7f060065;

  /**
   * The four blue_1872e6_alpha_ fields take 0x66 to 0x69 in suffix order 20, 40, 60, 80. Two-digit
   * suffixes of equal length sort numerically only because they have the same width.
   */
  public static final int blue_1872e6_alpha_20 = 0x7f060066;

  public static final int blue_1872e6_alpha_40 = 0x7f060067;

  public static final int blue_1872e6_alpha_60 = 0x7f060068;

  public static final int blue_1872e6_alpha_80 = 0x7f060069;

  public static final int blue_192c66 = 0x7f06006a;

  public static final int blue_1b1b2e = 0x7f06006b;

  public static final int blue_2080df = 0x7f06006c;

  public static final int blue_222337 = 0x7f06006d;

  public static final int blue_261e6e = 0x7f06006e;

  /**
   * blue_282536 (0x6f) and black_282536 (0x38) are separate fields with separate values. A shared
   * suffix links nothing, so code that checks one value will not match the other.
   */
  public static final int blue_282536 = 0x7f06006f;

  public static final int blue_282536_alpha_0 = 0x7f060070;

  public static final int blue_282536_alpha_80 = 0x7f060071;

  public static final int blue_2b2c43 = 0x7f060072;

  public static final int blue_2ba3ff = 0x7f060073;

  public static final int blue_2e326b = 0x7f060074;

  public static final int blue_2e81d4 = 0x7f060075;

  public static final int blue_300082 = 0x7f060076;

  public static final int blue_3071e0_alpha_0 = 0x7f060077;

  public static final int blue_3071e0_alpha_60 = 0x7f060078;

  public static final int blue_318fed = 0x7f060079;

  public static final int blue_3294ff = 0x7f06007a;

  public static final int blue_33afe2 = 0x7f06007b;

  /**
   * blue_348DFF takes 0x7c, after blue_33afe2 (0x7b). The sixth characters '3' and '4' decide the
   * order before the uppercase letters later in the name are ever reached.
   */
  public static final int blue_348DFF = 0x7f06007c;

  public static final int blue_3f516b = 0x7f06007d;

  public static final int blue_3f85ff = 0x7f06007e;

  public static final int blue_3f85ff_alpha_80 = 0x7f06007f;

  public static final int blue_3fffff = 0x7f060080;

  /**
   * blue_4075f4 (0x81) and blue_4075f4_alpha_47 (0x82) are neighbours. The alpha variant directly
   * follows its base name because no other name falls between them.
   */
  public static final int blue_4075f4 = 0x7f060081;

  public static final int blue_4075f4_alpha_47 = 0x7f060082;

  public static final int blue_40c4fa = 0x7f060083;

  public static final int blue_417ee8 = 0x7f060084;

  public static final int blue_417ee8_alpha_38 = 0x7f060085;

  public static final int blue_460ec3 = 0x7f060086;

  public static final int blue_46a8ee = 0x7f060087;

  /**
   * blue_46a8ee takes 0x87, and its four alpha variants follow at 0x88 to 0x8b with suffixes 0,
   * 20, 47, 52. Here "0" sorts before "20" because '0' < '2' at the first differing character.
   */
  public static final int blue_46a8ee_alpha_0 = 0x7f060088;

  public static final int blue_46a8ee_alpha_20 = 0x7f060089;

  public static final int blue_46a8ee_alpha_47 = 0x7f06008a;

  public static final int blue_46a8ee_alpha_52 = 0x7f06008b;

  public static final int blue_490ad4 = 0x7f06008c;

  public static final int blue_4a9cff = 0x7f06008d;

  public static final int blue_4f81f8 = 0x7f06008e;

  public static final int blue_50b0f9 = 0x7f06008f;

  public static final int blue_542bd0 = 0x7f060090;

  public static final int blue_5a5966 = 0x7f060091;

  public static final int blue_5c9bed = 0x7f060092;

  public static final int blue_5c9bed_alpha_20 = 0x7f060093;

  public static final int blue_5c9bed_alpha_40 = 0x7f060094;

  public static final int blue_5c9bed_alpha_60 = 0x7f060095;

  public static final int blue_5c9bed_alpha_80 = 0x7f060096;

  public static final int blue_5d9cec = 0x7f060097;

  public static final int blue_5d9cec_alpha_0 = 0x7f060098;

  public static final int blue_5d9cec_alpha_32 = 0x7f060099;

  public static final int blue_5d9cec_alpha_80 = 0x7f06009a;

  public static final int blue_6cb2ff = 0x7f06009b;

  public static final int blue_6e7686 = 0x7f06009c;

  public static final int blue_774cd5 = 0x7f06009d;

  public static final int blue_77788c = 0x7f06009e;

  public static final int blue_7bbbdc = 0x7f06009f;

  public static final int blue_7c43fb = 0x7f0600a0;

  public static final int blue_7ea5ff = 0x7f0600a1;

  public static final int blue_7ec8c6 = 0x7f0600a2;

  public static final int blue_82bdff = 0x7f0600a3;

  public static final int blue_91d1ff = 0x7f0600a4;

  public static final int blue_94dbff = 0x7f0600a5;

  public static final int blue_9cc4ed = 0x7f0600a6;

  /**
   * blue_DAF3FD takes 0xa7, after blue_9cc4ed (0xa6) and before blue_a4faf7 (0xa8). In character
   * order '9' (0x39) < 'D' (0x44) < 'a' (0x61), so an uppercase-led suffix lands between the
   * digit-led suffixes and the lowercase-led ones.
   */
  public static final int blue_DAF3FD = 0x7f0600a7;

  public static final int blue_a4faf7 = 0x7f0600a8;

  public static final int blue_a63b0dc7 = 0x7f0600a9;

  public static final int blue_a7bcf0 = 0x7f0600aa;

  public static final int blue_aaafbc_alpha_60 = 0x7f0600ab;

  public static final int blue_aad4da = 0x7f0600ac;

  public static final int blue_aba1eb = 0x7f0600ad;

  public static final int blue_afb8d4 = 0x7f0600ae;

  public static final int blue_b1c0ff = 0x7f0600af;

  public static final int blue_bdd6ff = 0x7f0600b0;

  public static final int blue_bed7f0 = 0x7f0600b1;

  public static final int blue_c0deff = 0x7f0600b2;

  public static final int blue_d2f9ff = 0x7f0600b3;

  public static final int blue_d6eaff = 0x7f0600b4;

  public static final int blue_dcf6fd = 0x7f0600b5;

  /**
   * blue_deep takes 0xb6, between blue_dcf6fd and blue_dfedff. Word suffixes and hex-like suffixes
   * go through the same character comparison: 'e' falls between 'c' and 'f'.
   */
  public static final int blue_deep = 0x7f0600b6;

  public static final int blue_dfedff = 0x7f0600b7;

  public static final int blue_e0ebfd = 0x7f0600b8;

  public static final int blue_e29efc = 0x7f0600b9;

  public static final int blue_ebfff1 = 0x7f0600ba;

  public static final int blue_efdaff = 0x7f0600bb;

  public static final int blue_f1f7ff = 0x7f0600bc;

  public static final int blue_f2f8ff = 0x7f0600bd;

  public static final int blue_f3f9ff = 0x7f0600be;

  public static final int blue_f6f7fb = 0x7f0600bf;

  /**
   * blue_f6f7fb (0xbf) is directly followed by blue_f6f7fb_alpha_0 (0xc0), and then blue_f6f8ff
   * (0xc1). The underscore (0x5F) is lower than 'f' (0x66), so the longer name sorts before
   * blue_f6f8ff.
   */
  public static final int blue_f6f7fb_alpha_0 = 0x7f0600c0;

  public static final int blue_f6f8ff = 0x7f0600c1;

  public static final int blue_f9f1ff = 0x7f0600c2;

  /**
   * blue_light takes 0xc3 and closes the blue_ names, because 'l' comes after every hex-digit
   * letter used above. The b names continue with bright_foreground_ at 0xc4.
   */
  public static final int blue_light = 0x7f0600c3;

  public static final int bright_foreground_disabled_material_dark = 0x7f0600c4;

  public static final int bright_foreground_disabled_material_light = 0x7f0600c5;

  public static final int bright_foreground_inverse_material_dark = 0x7f0600c6;

  public static final int bright_foreground_inverse_material_light = 0x7f0600c7;

  public static final int bright_foreground_material_dark = 0x7f0600c8;

  public static final int bright_foreground_material_light = 0x7f0600c9;

  /**
   * brown_d4ad92 takes 0xca, between bright_foreground_material_light and button_material_dark.
   * Both "bri" < "bro" and "bro" < "bu" hold.
   */
  public static final int brown_d4ad92 = 0x7f0600ca;

  public static final int button_material_dark = 0x7f0600cb;

  public static final int button_material_light = 0x7f0600cc;

  public static final int button_text_selector = 0x7f0600cd;

  /**
   * This field's one-character name is a prefix of every name that starts with c. So it takes
   * 0xce, right after the last b name and before call_notification_answer_color at 0xcf.
   */
  public static final int c = 0x7f0600ce;

  public static final int call_notification_answer_color = 0x7f0600cf;

  public static final int call_notification_decline_color = 0x7f0600d0;

  public static final int cardview_dark_background = 0x7f0600d1;

  public static final int cardview_light_background = 0x7f0600d2;

  public static final int cardview_shadow_end_color = 0x7f0600d3;

  public static final int cardview_shadow_start_color = 0x7f0600d4;

  /**
   * coin takes 0xd5, after cardview_shadow_start_color and before colorPrimary. The order is set
   * by "coi" < "col", since 'i' (0x69) < 'l' (0x6C).
   */
  public static final int coin = 0x7f0600d5;

  /**
   * colorPrimary (0xd6) and colorPrimaryDark (0xd7) come before color_151739 (0xd8). After
   * "color", 'P' (0x50) is less than '_' (0x5F).
   */
  public static final int colorPrimary = 0x7f0600d6;

  public static final int colorPrimaryDark = 0x7f0600d7;

  public static final int color_151739 = 0x7f0600d8;

  /**
   * color_17172A (0xd9) and blue_17172a (0x64) are distinct fields with unrelated values. They
   * differ in prefix and in letter case, and Java identifiers are case-sensitive.
   */
  public static final int color_17172A = 0x7f0600d9;

  public static final int color_232545 = 0x7f0600da;

  public static final int color_256EB8 = 0x7f0600db;

  public static final int color_333451 = 0x7f0600dc;

  public static final int color_353650 = 0x7f0600dd;

  public static final int color_484557 = 0x7f0600de;

  /**
   * color_802e81d4 takes 0xdf and comes before color_80484557 at 0xe0. After the shared
   * "color_80", '2' < '4' decides the order, and name length does not matter once two characters
   * differ.
   */
  public static final int color_802e81d4 = 0x7f0600df;

  public static final int color_80484557 = 0x7f0600e0;

  public static final int color_88899A = 0x7f0600e1;

  /**
   * color_B0B3DB takes 0xe2 and ends the digit-led and uppercase-led color_ suffixes. The
   * lowercase-led color_accent follows at 0xe3 because 'B' (0x42) < 'a' (0x61).
   */
  public static final int color_B0B3DB = 0x7f0600e2;

  public static final int color_accent = 0x7f0600e3;

  public static final int color_action = 0x7f0600e4;

  public static final int color_background = 0x7f0600e5;

  /**
   * color_background_alpha_0 (0xe6) directly follows color_background (0xe5) as a longer name with
   * that prefix. It comes before color_background_for_vip (0xe7) because 'a' < 'f'.
   */
  public static final int color_background_alpha_0 = 0x7f0600e6;

  public static final int color_background_for_vip = 0x7f0600e7;

  public static final int color_background_handheld = 0x7f0600e8;

  public static final int color_background_old = 0x7f0600e9;

  public static final int color_background_red_handheld = 0x7f0600ea;

  public static final int color_border_handheld = 0x7f0600eb;

  /**
   * color_button takes 0xec and is followed by 34 longer color_button_ names, 0xed through 0x10e.
   * A single shared prefix can therefore span many consecutive entries.
   */
  public static final int color_button = 0x7f0600ec;

  public static final int color_button_background_disable_on_background = 0x7f0600ed;

  public static final int color_button_background_disable_on_surface = 0x7f0600ee;

  public static final int color_button_background_on_background = 0x7f0600ef;

  public static final int color_button_background_on_surface = 0x7f0600f0;

  /**
   * color_button_disable (0xf1) sorts after color_button_background_on_surface (0xf0) because 'd'
   * > 'b'. It comes before color_button_primary (0xf2) because 'd' < 'p'.
   */
  public static final int color_button_disable = 0x7f0600f1;

  public static final int color_button_primary = 0x7f0600f2;

  public static final int color_button_progress = 0x7f0600f3;

  public static final int color_button_progress_background_on_background = 0x7f0600f4;

  public static final int color_button_progress_background_on_surface = 0x7f0600f5;

  public static final int color_button_progress_blue_background_on_background = 0x7f0600f6;

  public static final int color_button_progress_blue_foreground_on_background = 0x7f0600f7;

  public static final int color_button_progress_blue_text_high_light_on_background = 0x7f0600f8;

  public static final int color_button_progress_blue_text_on_background = 0x7f0600f9;

  public static final int color_button_progress_foreground_on_background = 0x7f0600fa;

  public static final int color_button_progress_foreground_on_surface = 0x7f0600fb;

  /**
   * color_button_progress_primary (0xfc) sits among the color_button_progress_ names between
   * ..._foreground_on_surface (0xfb) and ..._text_high_light_on_background (0xfd). This follows
   * the order f < p < t.
   */
  public static final int color_button_progress_primary = 0x7f0600fc;

  public static final int color_button_progress_text_high_light_on_background = 0x7f0600fd;

  public static final int color_button_progress_text_high_light_on_surface = 0x7f0600fe;

  public static final int color_button_progress_text_on_background = 0x7f0600ff;

  public static final int color_button_progress_text_on_surface = 0x7f060100;

  public static final int color_button_text_disable_fill_on_background = 0x7f060101;

  public static final int color_button_text_disable_fill_on_surface = 0x7f060102;

  public static final int color_button_text_disable_hollow_on_background = 0x7f060103;

  public static final int color_button_text_disable_hollow_on_surface = 0x7f060104;

  public static final int color_button_text_on_background = 0x7f060105;

  public static final int color_button_text_on_surface = 0x7f060106;

  /**
   * color_cancel takes 0x107 and is the first color_ name after the color_button_ block, since
   * "ca" > "bu". It confirms that the block above occupies exactly 0xec through 0x106.
   */
  public static final int color_cancel = 0x7f060107;

  public static final int color_dialog_background_handheld = 0x7f060108;

  public static final int color_disable = 0x7f060109;

  public static final int color_divide = 0x7f06010a;

  public static final int color_divider_on_background = 0x7f06010b;

  public static final int color_divider_on_surface = 0x7f06010c;

  public static final int color_drawable_tint_handheld = 0x7f06010d;

  public static final int color_error = 0x7f06010e;

  public static final int color_filter_off = 0x7f06010f;

  public static final int color_filter_on = 0x7f060110;

  public static final int color_hint = 0x7f060111;

  public static final int color_hint_handheld = 0x7f060112;

  public static final int color_hint_on_surface_handheld = 0x7f060113;

  public static final int color_indicator_background = 0x7f060114;

  public static final int color_indicator_foreground = 0x7f060115;

  public static final int color_loading_background1 = 0x7f060116;

  public static final int color_loading_background2 = 0x7f060117;

  public static final int color_loading_content = 0x7f060118;

  public static final int color_loading_content2 = 0x7f060119;

  public static final int color_menu_bar_background_handheld = 0x7f06011a;

  public static final int color_month_card_add_package = 0x7f06011b;

  /**
   * color_on_background takes 0x11c and begins a run of color_on_ names that ends at
   * color_on_warning (0x12a). That is 15 consecutive entries.
   */
  public static final int color_on_background = 0x7f06011c;

  public static final int color_on_background_handheld = 0x7f06011d;

  public static final int color_on_button = 0x7f06011e;

  public static final int color_on_button_disable = 0x7f06011f;

  public static final int color_on_button_primary = 0x7f060120;

  public static final int color_on_button_progress = 0x7f060121;

  public static final int color_on_button_progress_primary = 0x7f060122;

  public static final int color_on_error = 0x7f060123;

  public static final int color_on_primary = 0x7f060124;

  public static final int color_on_primary_for_vip = 0x7f060125;

  public static final int color_on_secondary = 0x7f060126;

  public static final int color_on_surface = 0x7f060127;

  public static final int color_on_surface_handheld = 0x7f060128;

  public static final int color_on_surface_inverse = 0x7f060129;

  public static final int color_on_warning = 0x7f06012a;

  /**
   * color_primary takes 0x12b and is followed by color_primary_dark, _light and _variant at 0x12c
   * to 0x12e, in the order d < l < v.
   */
  public static final int color_primary = 0x7f06012b;

  public static final int color_primary_dark = 0x7f06012c;

  public static final int color_primary_light = 0x7f06012d;

  public static final int color_primary_variant = 0x7f06012e;

  /**
   * color_progress_background (0x12f) precedes its _on_background and _yellow variants at 0x130
   * and 0x131. The next differing characters 'o' < 'y' keep them in that order.
   */
  public static final int color_progress_background = 0x7f06012f;

  public static final int color_progress_background_on_background = 0x7f060130;

  public static final int color_progress_background_yellow = 0x7f060131;

  public static final int color_progress_end = 0x7f060132;

  public static final int color_progress_end_yellow = 0x7f060133;

  public static final int color_progress_foreground_on_background = 0x7f060134;

  public static final int color_progress_start = 0x7f060135;

  public static final int color_progress_start_yellow = 0x7f060136;

  public static final int color_recent_play_gradient_end = 0x7f060137;

  public static final int color_recent_play_gradient_start = 0x7f060138;

  public static final int color_search_hint_handheld = 0x7f060139;

  public static final int color_secondary = 0x7f06013a;

  public static final int color_secondary_variant = 0x7f06013b;

  public static final int color_shadow_alpha_30 = 0x7f06013c;

  /**
   * color_surface (0x13d) is followed by _alpha_0 (0x13e) and _alpha_80 (0x13f), then _border
   * (0x140). The order is a < b, and within the alpha pair "0" < "8".
   */
  public static final int color_surface = 0x7f06013d;

  public static final int color_surface_alpha_0 = 0x7f06013e;

  public static final int color_surface_alpha_80 = 0x7f06013f;

  public static final int color_surface_border = 0x7f060140;

  public static final int color_surface_focused_handheld = 0x7f060141;

  public static final int color_surface_inverse = 0x7f060142;

  public static final int color_surface_inverse_alpha_80 = 0x7f060143;

  public static final int color_surface_old = 0x7f060144;

  public static final int color_surface_unfocused_handheld = 0x7f060145;

  public static final int color_tag_off = 0x7f060146;

  public static final int color_tag_on = 0x7f060147;

  public static final int color_text_for_vip = 0x7f060148;

  public static final int color_third_surface_handheld = 0x7f060149;

  /**
   * The color_user_center_ names run from 0x14a to 0x157, which is 14 fields. Sorting by character
   * puts ..._level_end before ..._level_start, so an end/start pair shows up in that order and not
   * the reverse.
   */
  public static final int color_user_center_daily_lottery_background = 0x7f06014a;

  public static final int color_user_center_daily_lottery_title = 0x7f06014b;

  public static final int color_user_center_daily_task_background = 0x7f06014c;

  public static final int color_user_center_daily_task_title = 0x7f06014d;

  public static final int color_user_center_level_end = 0x7f06014e;

  public static final int color_user_center_level_start = 0x7f06014f;

  public static final int color_user_center_personal_background = 0x7f060150;

  public static final int color_user_center_personal_text = 0x7f060151;

  public static final int color_user_center_signed_end = 0x7f060152;

  public static final int color_user_center_signed_start = 0x7f060153;

  public static final int color_user_center_unsigned_end = 0x7f060154;

  public static final int color_user_center_unsigned_start = 0x7f060155;

  public static final int color_user_center_vip_button_end = 0x7f060156;

  public static final int color_user_center_vip_button_start = 0x7f060157;

  /**
   * color_vip_default_equity_enable_end, _middle and _start take 0x158, 0x159 and 0x15a in
   * alphabetical order e < m < s. Their value order says nothing about any visual order among
   * them.
   */
  public static final int color_vip_default_equity_enable_end = 0x7f060158;

  public static final int color_vip_default_equity_enable_middle = 0x7f060159;

  public static final int color_vip_default_equity_enable_start = 0x7f06015a;

  public static final int color_vip_default_equity_large_button_gradient_end = 0x7f06015b;

  public static final int color_vip_default_equity_large_button_gradient_start = 0x7f06015c;

  public static final int color_vip_default_give_button_gradient_end = 0x7f06015d;

  public static final int color_vip_default_give_button_gradient_start = 0x7f06015e;

  public static final int color_vip_default_no_give_button_gradient_end = 0x7f06015f;

  public static final int color_vip_default_no_give_button_gradient_start = 0x7f060160;

  /**
   * color_vip_default_price_1 through _4 take 0x161 to 0x164. They are followed by
   * color_vip_default_price_equity_tab_selected (0x165), because the digits (0x31 to 0x34) sort
   * below 'e' (0x65).
   */
  public static final int color_vip_default_price_1 = 0x7f060161;

  public static final int color_vip_default_price_2 = 0x7f060162;

  public static final int color_vip_default_price_3 = 0x7f060163;

  public static final int color_vip_default_price_4 = 0x7f060164;

  public static final int color_vip_default_price_equity_tab_selected = 0x7f060165;

  public static final int color_vip_default_price_equity_tab_unselected = 0x7f060166;

  public static final int color_vip_default_price_tip_end = 0x7f060167;

  public static final int color_vip_default_price_tip_start = 0x7f060168;

  public static final int color_voucher_text_claimed = 0x7f060169;

  public static final int color_voucher_text_unclaimed = 0x7f06016a;

  public static final int color_warning = 0x7f06016b;

  /**
   * cyan_d3efff (0x16c) and cyan_ebffef (0x16d) come after the last color_ names, because "cy" >
   * "co".
   */
  public static final int cyan_d3efff = 0x7f06016c;

  public static final int cyan_ebffef = 0x7f06016d;

  public static final int design_bottom_navigation_shadow_color = 0x7f06016e;

  public static final int design_box_stroke_color = 0x7f06016f;

  /**
   * The design_dark_default_color_ names take 0x170 to 0x17c, which is 13 fields. The
   * design_default_color_ names that follow take 0x17d to 0x189, also 13, with the same suffixes
   * in the same order. "dark" sorts before "default" because 'a' < 'e'.
   */
  public static final int design_dark_default_color_background = 0x7f060170;

  public static final int design_dark_default_color_error = 0x7f060171;

  public static final int design_dark_default_color_on_background = 0x7f060172;

  public static final int design_dark_default_color_on_error = 0x7f060173;

  public static final int design_dark_default_color_on_primary = 0x7f060174;

  public static final int design_dark_default_color_on_secondary = 0x7f060175;

  public static final int design_dark_default_color_on_surface = 0x7f060176;

  public static final int design_dark_default_color_primary = 0x7f060177;

  public static final int design_dark_default_color_primary_dark = 0x7f060178;

  public static final int design_dark_default_color_primary_variant = 0x7f060179;

  public static final int design_dark_default_color_secondary = 0x7f06017a;

  public static final int design_dark_default_color_secondary_variant = 0x7f06017b;

  public static final int design_dark_default_color_surface = 0x7f06017c;

  public static final int design_default_color_background = 0x7f06017d;

  public static final int design_default_color_error = 0x7f06017e;

  public static final int design_default_color_on_background = 0x7f06017f;

  public static final int design_default_color_on_error = 0x7f060180;

  public static final int design_default_color_on_primary = 0x7f060181;

  public static final int design_default_color_on_secondary = 0x7f060182;

  public static final int design_default_color_on_surface = 0x7f060183;

  public static final int design_default_color_primary = 0x7f060184;

  public static final int design_default_color_primary_dark = 0x7f060185;

  public static final int design_default_color_primary_variant = 0x7f060186;

  public static final int design_default_color_secondary = 0x7f060187;

  public static final int design_default_color_secondary_variant = 0x7f060188;

  public static final int design_default_color_surface = 0x7f060189;

  /**
   * design_error takes 0x18a, right after the second 13-field run ends at 0x189. "er" sorts after
   * "de" in the third word.
   */
  public static final int design_error = 0x7f06018a;

  public static final int design_fab_shadow_end_color = 0x7f06018b;

  public static final int design_fab_shadow_mid_color = 0x7f06018c;

  public static final int design_fab_shadow_start_color = 0x7f06018d;

  public static final int design_fab_stroke_end_inner_color = 0x7f06018e;

  public static final int design_fab_stroke_end_outer_color = 0x7f06018f;

  public static final int design_fab_stroke_top_inner_color = 0x7f060190;

  public static final int design_fab_stroke_top_outer_color = 0x7f060191;

  public static final int design_icon_tint = 0x7f060192;

  public static final int design_snackbar_background_color = 0x7f060193;

  public static final int dim_foreground_disabled_material_dark = 0x7f060194;

  public static final int dim_foreground_disabled_material_light = 0x7f060195;

  public static final int dim_foreground_material_dark = 0x7f060196;

  public static final int dim_foreground_material_light = 0x7f060197;

  /**
   * This field starts a run of 23 names sharing its prefix, 0x198 through 0x1ae. A later run at
   * the end of the class uses the same suffixes plus one more.
   */
  public static final int dracula_album_dropdown_count_text = 0x7f060198;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f060199;

  public static final int dracula_album_dropdown_title_text = 0x7f06019a;

  public static final int dracula_album_empty_view = 0x7f06019b;

  public static final int dracula_album_popup_bg = 0x7f06019c;

  public static final int dracula_bottom_toolbar_apply = 0x7f06019d;

  public static final int dracula_bottom_toolbar_apply_text = 0x7f06019e;

  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f06019f;

  public static final int dracula_bottom_toolbar_bg = 0x7f0601a0;

  public static final int dracula_bottom_toolbar_preview = 0x7f0601a1;

  public static final int dracula_bottom_toolbar_preview_text = 0x7f0601a2;

  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0601a3;

  public static final int dracula_capture = 0x7f0601a4;

  /**
   * The two item_checkCircle_ fields in this run take 0x1a5 for ..._backgroundColor and 0x1a6 for
   * ..._borderColor. Here 'a' < 'o' decides the order, and the uppercase C inside the name is
   * compared like any other character.
   */
  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0601a5;

  public static final int dracula_item_checkCircle_borderColor = 0x7f0601a6;

  public static final int dracula_item_placeholder = 0x7f0601a7;

  public static final int dracula_page_bg = 0x7f0601a8;

  public static final int dracula_preview_bottom_toolbar_apply = 0x7f0601a9;

  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0601aa;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0601ab;

  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0601ac;

  public static final int dracula_primary = 0x7f0601ad;

  public static final int dracula_primary_dark = 0x7f0601ae;

  public static final int ec_store_window_background = 0x7f0601af;

  public static final int error_color_material_dark = 0x7f0601b0;

  public static final int error_color_material_light = 0x7f0601b1;

  public static final int foreground_material_dark = 0x7f0601b2;

  public static final int foreground_material_light = 0x7f0601b3;

  /**
   * gary_1b1b2e takes 0x1b4 and sorts before grayNormal (0x1b5) because 'a' < 'r' at the second
   * character. It is a separate field from the gray_ names below, with its own value.
   */
  public static final int gary_1b1b2e = 0x7f0601b4;

  /**
   * grayNormal (0x1b5) precedes gray_465770 (0x1b6) because 'N' (0x4E) < '_' (0x5F) right after
   * "gray".
   */
  public static final int grayNormal = 0x7f0601b5;

  public static final int gray_465770 = 0x7f0601b6;

  public static final int gray_53 = 0x7f0601b7;

  /**
   * gray_6 (0x1b8) comes before gray_64696d (0x1b9) as its prefix. gray_6E94C6 (0x1ba) follows
   * because '4' (0x34) < 'E' (0x45), and gray_70 (0x1bb) comes after all three because '6' < '7'.
   */
  public static final int gray_6 = 0x7f0601b8;

  public static final int gray_64696d = 0x7f0601b9;

  public static final int gray_6E94C6 = 0x7f0601ba;

  public static final int gray_70 = 0x7f0601bb;

  public static final int gray_727373 = 0x7f0601bc;

  public static final int gray_76 = 0x7f0601bd;

  public static final int gray_8 = 0x7f0601be;

  public static final int gray_80 = 0x7f0601bf;

  public static final int gray_8c92aa = 0x7f0601c0;

  public static final int gray_9 = 0x7f0601c1;

  public static final int gray_96 = 0x7f0601c2;

  /**
   * gray_CE7CCE takes 0x1c3, between gray_96 and gray_ccf0ff. Uppercase 'C' sorts after the digits
   * and before lowercase 'c'.
   */
  public static final int gray_CE7CCE = 0x7f0601c3;

  public static final int gray_ccf0ff = 0x7f0601c4;

  public static final int gray_f0f2f5 = 0x7f0601c5;

  public static final int gray_f3f4f9 = 0x7f0601c6;

  public static final int gray_text = 0x7f0601c7;

  /**
   * green (0x1c8), green1 (0x1c9) and green_06ca13 (0x1ca) appear in that order. The bare name is
   * a prefix of the other two, and '1' (0x31) < '_' (0x5F).
   */
  public static final int green = 0x7f0601c8;

  public static final int green1 = 0x7f0601c9;

  public static final int green_06ca13 = 0x7f0601ca;

  public static final int green_0db118 = 0x7f0601cb;

  public static final int green_20cc4f = 0x7f0601cc;

  public static final int green_22ca65 = 0x7f0601cd;

  public static final int green_6ee4c1 = 0x7f0601ce;

  /**
   * half_color takes 0x1cf and is followed by three handheld_selector_ names at 0x1d0 to 0x1d2.
   * "hal" < "han" because 'l' < 'n'.
   */
  public static final int half_color = 0x7f0601cf;

  public static final int handheld_selector_checked_e2e2e2_normal_77788c = 0x7f0601d0;

  public static final int handheld_selector_selected_88899a_normal_c2c2c2 = 0x7f0601d1;

  public static final int handheld_selector_switch_button = 0x7f0601d2;

  public static final int highlighted_text_material_dark = 0x7f0601d3;

  public static final int highlighted_text_material_light = 0x7f0601d4;

  /**
   * ic_launcher_adapter_background (0x1d5) sorts before ic_launcher_primary_background (0x1d6)
   * because 'a' < 'p'.
   */
  public static final int ic_launcher_adapter_background = 0x7f0601d5;

  public static final int ic_launcher_primary_background = 0x7f0601d6;

  public static final int isb_selector_tick_marks_color = 0x7f0601d7;

  public static final int isb_selector_tick_texts_color = 0x7f0601d8;

  /**
   * In this prefix group the digit-led suffixes come first: _88_white (0x1d9), _99_black (0x1da)
   * and _99_white (0x1db) precede _black_6c (0x1dc). The order inside the 99 pair is decided by
   * 'b' < 'w'.
   */
  public static final int ksad_88_white = 0x7f0601d9;

  public static final int ksad_99_black = 0x7f0601da;

  public static final int ksad_99_white = 0x7f0601db;

  public static final int ksad_black_6c = 0x7f0601dc;

  /**
   * _black_alpha100 (0x1dd) sorts before _black_alpha20 (0x1de) because '1' < '2'. This is the
   * same text-over-number ordering as in the alpha runs above.
   */
  public static final int ksad_black_alpha100 = 0x7f0601dd;

  public static final int ksad_black_alpha20 = 0x7f0601de;

  public static final int ksad_black_alpha35 = 0x7f0601df;

  public static final int ksad_black_alpha50 = 0x7f0601e0;

  public static final int ksad_default_dialog_bg_color = 0x7f0601e1;

  public static final int ksad_default_privacy_link_color = 0x7f0601e2;

  public static final int ksad_default_shake_btn_bg_color = 0x7f0601e3;

  public static final int ksad_gray_9c = 0x7f0601e4;

  public static final int ksad_jinniu_end_origin_color = 0x7f0601e5;

  public static final int ksad_no_title_common_dialog_negativebtn_color = 0x7f0601e6;

  public static final int ksad_no_title_common_dialog_positivebtn_color = 0x7f0601e7;

  public static final int ksad_play_again_horizontal_bg = 0x7f0601e8;

  public static final int ksad_play_again_horizontal_bg_light = 0x7f0601e9;

  public static final int ksad_playable_pre_tips_icon_bg = 0x7f0601ea;

  public static final int ksad_reward_main_color = 0x7f0601eb;

  public static final int ksad_reward_original_price = 0x7f0601ec;

  public static final int ksad_reward_undone_color = 0x7f0601ed;

  public static final int ksad_secondary_btn_color = 0x7f0601ee;

  public static final int ksad_shake_icon_bg_start_color = 0x7f0601ef;

  public static final int ksad_splash_endcard_appdesc_color = 0x7f0601f0;

  public static final int ksad_splash_endcard_appversion_color = 0x7f0601f1;

  public static final int ksad_splash_endcard_bg_color = 0x7f0601f2;

  public static final int ksad_splash_endcard_developer_color = 0x7f0601f3;

  public static final int ksad_splash_endcard_name_color = 0x7f0601f4;

  public static final int ksad_splash_endcard_ompliance_color = 0x7f0601f5;

  public static final int ksad_splash_endcard_title_color = 0x7f0601f6;

  public static final int ksad_text_black_222 = 0x7f0601f7;

  public static final int ksad_translucent = 0x7f0601f8;

  public static final int ksad_white = 0x7f0601f9;

  public static final int ksad_white_alpha_20 = 0x7f0601fa;

  /**
   * A new prefix group starts here at 0x1fb and runs to 0x202, which is eight fields. Within it,
   * _solid_checked (0x1fe) precedes _solid_checked_disable (0x1ff) as its prefix.
   */
  public static final int ksw_md_back_color = 0x7f0601fb;

  public static final int ksw_md_ripple_checked = 0x7f0601fc;

  public static final int ksw_md_ripple_normal = 0x7f0601fd;

  public static final int ksw_md_solid_checked = 0x7f0601fe;

  public static final int ksw_md_solid_checked_disable = 0x7f0601ff;

  public static final int ksw_md_solid_disable = 0x7f060200;

  public static final int ksw_md_solid_normal = 0x7f060201;

  public static final int ksw_md_solid_shadow = 0x7f060202;

  /**
   * The m3_ names start here at 0x203. They sort after the groups above because 'm' > 'k', and
   * before material_ at 0x352 because '3' (0x33) < 'a' (0x61).
   */
  public static final int m3_appbar_overlay_color = 0x7f060203;

  public static final int m3_assist_chip_icon_tint_color = 0x7f060204;

  public static final int m3_assist_chip_stroke_color = 0x7f060205;

  public static final int m3_button_background_color_selector = 0x7f060206;

  public static final int m3_button_foreground_color_selector = 0x7f060207;

  public static final int m3_button_outline_color_selector = 0x7f060208;

  public static final int m3_button_ripple_color = 0x7f060209;

  public static final int m3_button_ripple_color_selector = 0x7f06020a;

  public static final int m3_calendar_item_disabled_text = 0x7f06020b;

  public static final int m3_calendar_item_stroke_color = 0x7f06020c;

  public static final int m3_card_foreground_color = 0x7f06020d;

  public static final int m3_card_ripple_color = 0x7f06020e;

  public static final int m3_card_stroke_color = 0x7f06020f;

  public static final int m3_checkbox_button_icon_tint = 0x7f060210;

  public static final int m3_checkbox_button_tint = 0x7f060211;

  public static final int m3_chip_assist_text_color = 0x7f060212;

  public static final int m3_chip_background_color = 0x7f060213;

  public static final int m3_chip_ripple_color = 0x7f060214;

  public static final int m3_chip_stroke_color = 0x7f060215;

  public static final int m3_chip_text_color = 0x7f060216;

  public static final int m3_dark_default_color_primary_text = 0x7f060217;

  public static final int m3_dark_default_color_secondary_text = 0x7f060218;

  public static final int m3_dark_highlighted_text = 0x7f060219;

  public static final int m3_dark_hint_foreground = 0x7f06021a;

  public static final int m3_dark_primary_text_disable_only = 0x7f06021b;

  public static final int m3_default_color_primary_text = 0x7f06021c;

  public static final int m3_default_color_secondary_text = 0x7f06021d;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f06021e;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f06021f;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060220;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f060221;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060222;

  public static final int m3_dynamic_default_color_primary_text = 0x7f060223;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f060224;

  public static final int m3_dynamic_highlighted_text = 0x7f060225;

  public static final int m3_dynamic_hint_foreground = 0x7f060226;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f060227;

  public static final int m3_efab_ripple_color_selector = 0x7f060228;

  public static final int m3_elevated_chip_background_color = 0x7f060229;

  public static final int m3_fab_efab_background_color_selector = 0x7f06022a;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f06022b;

  public static final int m3_fab_ripple_color_selector = 0x7f06022c;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f06022d;

  public static final int m3_highlighted_text = 0x7f06022e;

  public static final int m3_hint_foreground = 0x7f06022f;

  public static final int m3_icon_button_icon_color_selector = 0x7f060230;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060231;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060232;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f060233;

  public static final int m3_navigation_item_background_color = 0x7f060234;

  public static final int m3_navigation_item_icon_tint = 0x7f060235;

  public static final int m3_navigation_item_ripple_color = 0x7f060236;

  public static final int m3_navigation_item_text_color = 0x7f060237;

  public static final int m3_popupmenu_overlay_color = 0x7f060238;

  public static final int m3_primary_text_disable_only = 0x7f060239;

  public static final int m3_radiobutton_button_tint = 0x7f06023a;

  public static final int m3_radiobutton_ripple_tint = 0x7f06023b;

  /**
   * m3_ref_palette_black takes 0x23c and precedes every m3_ref_palette_dynamic_ name, because 'b'
   * < 'd'.
   */
  public static final int m3_ref_palette_black = 0x7f06023c;

  /**
   * Each palette group, such as this one from 0x23d to 0x249, holds 13 fields with suffixes 0, 10,
   * 100, 20, 30 through 90, 95, 99. Because "10" is a prefix of "100", neutral100 (0x23f) sits
   * between neutral10 (0x23e) and neutral20 (0x240).
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f06023d;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f06023e;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f06023f;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060240;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060241;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060242;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060243;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060244;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060245;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060246;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f060247;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f060248;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060249;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06024a;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f06024b;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f06024c;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f06024d;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f06024e;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f06024f;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060250;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060251;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060252;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060253;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060254;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f060255;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060256;

  /**
   * The dynamic palette has five 13-field groups: neutral, neutral_variant, primary, secondary and
   * tertiary. Together they fill 0x23d to 0x27d, which is 65 entries. This primary group starts at
   * 0x257.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f060257;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f060258;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060259;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f06025a;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f06025b;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f06025c;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f06025d;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f06025e;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f06025f;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060260;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060261;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060262;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f060263;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060264;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f060265;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f060266;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f060267;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f060268;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060269;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06026a;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f06026b;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f06026c;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f06026d;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f06026e;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f06026f;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060270;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060271;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060272;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060273;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060274;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f060275;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f060276;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f060277;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f060278;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060279;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06027a;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f06027b;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f06027c;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f06027d;

  /**
   * The palette without "dynamic" adds an error group at 0x27e to 0x28a before neutral, because
   * 'e' < 'n'. It then repeats the five group names, so it spans six groups of 13 up to 0x2cb.
   */
  public static final int m3_ref_palette_error0 = 0x7f06027e;

  public static final int m3_ref_palette_error10 = 0x7f06027f;

  public static final int m3_ref_palette_error100 = 0x7f060280;

  public static final int m3_ref_palette_error20 = 0x7f060281;

  public static final int m3_ref_palette_error30 = 0x7f060282;

  public static final int m3_ref_palette_error40 = 0x7f060283;

  public static final int m3_ref_palette_error50 = 0x7f060284;

  public static final int m3_ref_palette_error60 = 0x7f060285;

  public static final int m3_ref_palette_error70 = 0x7f060286;

  public static final int m3_ref_palette_error80 = 0x7f060287;

  public static final int m3_ref_palette_error90 = 0x7f060288;

  public static final int m3_ref_palette_error95 = 0x7f060289;

  public static final int m3_ref_palette_error99 = 0x7f06028a;

  public static final int m3_ref_palette_neutral0 = 0x7f06028b;

  public static final int m3_ref_palette_neutral10 = 0x7f06028c;

  public static final int m3_ref_palette_neutral100 = 0x7f06028d;

  public static final int m3_ref_palette_neutral20 = 0x7f06028e;

  public static final int m3_ref_palette_neutral30 = 0x7f06028f;

  public static final int m3_ref_palette_neutral40 = 0x7f060290;

  public static final int m3_ref_palette_neutral50 = 0x7f060291;

  public static final int m3_ref_palette_neutral60 = 0x7f060292;

  public static final int m3_ref_palette_neutral70 = 0x7f060293;

  public static final int m3_ref_palette_neutral80 = 0x7f060294;

  public static final int m3_ref_palette_neutral90 = 0x7f060295;

  public static final int m3_ref_palette_neutral95 = 0x7f060296;

  public static final int m3_ref_palette_neutral99 = 0x7f060297;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f060298;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f060299;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f06029a;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f06029b;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f06029c;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f06029d;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f06029e;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f06029f;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0602a0;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0602a1;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0602a2;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0602a3;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0602a4;

  public static final int m3_ref_palette_primary0 = 0x7f0602a5;

  public static final int m3_ref_palette_primary10 = 0x7f0602a6;

  public static final int m3_ref_palette_primary100 = 0x7f0602a7;

  public static final int m3_ref_palette_primary20 = 0x7f0602a8;

  public static final int m3_ref_palette_primary30 = 0x7f0602a9;

  public static final int m3_ref_palette_primary40 = 0x7f0602aa;

  public static final int m3_ref_palette_primary50 = 0x7f0602ab;

  public static final int m3_ref_palette_primary60 = 0x7f0602ac;

  public static final int m3_ref_palette_primary70 = 0x7f0602ad;

  public static final int m3_ref_palette_primary80 = 0x7f0602ae;

  public static final int m3_ref_palette_primary90 = 0x7f0602af;

  public static final int m3_ref_palette_primary95 = 0x7f0602b0;

  public static final int m3_ref_palette_primary99 = 0x7f0602b1;

  public static final int m3_ref_palette_secondary0 = 0x7f0602b2;

  public static final int m3_ref_palette_secondary10 = 0x7f0602b3;

  public static final int m3_ref_palette_secondary100 = 0x7f0602b4;

  public static final int m3_ref_palette_secondary20 = 0x7f0602b5;

  public static final int m3_ref_palette_secondary30 = 0x7f0602b6;

  public static final int m3_ref_palette_secondary40 = 0x7f0602b7;

  public static final int m3_ref_palette_secondary50 = 0x7f0602b8;

  public static final int m3_ref_palette_secondary60 = 0x7f0602b9;

  public static final int m3_ref_palette_secondary70 = 0x7f0602ba;

  public static final int m3_ref_palette_secondary80 = 0x7f0602bb;

  public static final int m3_ref_palette_secondary90 = 0x7f0602bc;

  public static final int m3_ref_palette_secondary95 = 0x7f0602bd;

  public static final int m3_ref_palette_secondary99 = 0x7f0602be;

  public static final int m3_ref_palette_tertiary0 = 0x7f0602bf;

  public static final int m3_ref_palette_tertiary10 = 0x7f0602c0;

  public static final int m3_ref_palette_tertiary100 = 0x7f0602c1;

  public static final int m3_ref_palette_tertiary20 = 0x7f0602c2;

  public static final int m3_ref_palette_tertiary30 = 0x7f0602c3;

  public static final int m3_ref_palette_tertiary40 = 0x7f0602c4;

  public static final int m3_ref_palette_tertiary50 = 0x7f0602c5;

  public static final int m3_ref_palette_tertiary60 = 0x7f0602c6;

  public static final int m3_ref_palette_tertiary70 = 0x7f0602c7;

  public static final int m3_ref_palette_tertiary80 = 0x7f0602c8;

  public static final int m3_ref_palette_tertiary90 = 0x7f0602c9;

  public static final int m3_ref_palette_tertiary95 = 0x7f0602ca;

  public static final int m3_ref_palette_tertiary99 = 0x7f0602cb;

  /**
   * m3_ref_palette_white takes 0x2cc and follows the last tertiary entry, because 'w' > 't'.
   */
  public static final int m3_ref_palette_white = 0x7f0602cc;

  public static final int m3_selection_control_ripple_color_selector = 0x7f0602cd;

  public static final int m3_simple_item_ripple_color = 0x7f0602ce;

  public static final int m3_slider_active_track_color = 0x7f0602cf;

  public static final int m3_slider_halo_color = 0x7f0602d0;

  public static final int m3_slider_inactive_track_color = 0x7f0602d1;

  public static final int m3_slider_thumb_color = 0x7f0602d2;

  public static final int m3_switch_thumb_tint = 0x7f0602d3;

  public static final int m3_switch_track_tint = 0x7f0602d4;

  /**
   * The m3_sys_color_dark_ group takes 0x2d5 to 0x2ef, which is 27 fields. The dynamic dark group
   * after it has 23, because it has no error, error_container, on_error or on_error_container
   * names.
   */
  public static final int m3_sys_color_dark_background = 0x7f0602d5;

  public static final int m3_sys_color_dark_error = 0x7f0602d6;

  public static final int m3_sys_color_dark_error_container = 0x7f0602d7;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0602d8;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f0602d9;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f0602da;

  public static final int m3_sys_color_dark_on_background = 0x7f0602db;

  public static final int m3_sys_color_dark_on_error = 0x7f0602dc;

  public static final int m3_sys_color_dark_on_error_container = 0x7f0602dd;

  public static final int m3_sys_color_dark_on_primary = 0x7f0602de;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f0602df;

  public static final int m3_sys_color_dark_on_secondary = 0x7f0602e0;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f0602e1;

  public static final int m3_sys_color_dark_on_surface = 0x7f0602e2;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f0602e3;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f0602e4;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0602e5;

  public static final int m3_sys_color_dark_outline = 0x7f0602e6;

  public static final int m3_sys_color_dark_outline_variant = 0x7f0602e7;

  public static final int m3_sys_color_dark_primary = 0x7f0602e8;

  public static final int m3_sys_color_dark_primary_container = 0x7f0602e9;

  public static final int m3_sys_color_dark_secondary = 0x7f0602ea;

  public static final int m3_sys_color_dark_secondary_container = 0x7f0602eb;

  public static final int m3_sys_color_dark_surface = 0x7f0602ec;

  public static final int m3_sys_color_dark_surface_variant = 0x7f0602ed;

  public static final int m3_sys_color_dark_tertiary = 0x7f0602ee;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f0602ef;

  /**
   * m3_sys_color_dynamic_dark_ (0x2f0 to 0x306) and m3_sys_color_dynamic_light_ (0x307 to 0x31d)
   * are two 23-field groups with matching suffixes in matching order. Any value in the light group
   * is its dark counterpart plus 0x17.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f0602f0;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0602f1;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0602f2;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0602f3;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0602f4;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0602f5;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0602f6;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0602f7;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0602f8;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0602f9;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0602fa;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0602fb;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0602fc;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f0602fd;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f0602fe;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f0602ff;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060300;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060301;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060302;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f060303;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060304;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060305;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060306;

  public static final int m3_sys_color_dynamic_light_background = 0x7f060307;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060308;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060309;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06030a;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f06030b;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06030c;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06030d;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06030e;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06030f;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060310;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060311;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060312;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060313;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f060314;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f060315;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f060316;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060317;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060318;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060319;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f06031a;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f06031b;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f06031c;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f06031d;

  /**
   * m3_sys_color_light_ takes 0x31e to 0x338, 27 fields that mirror the dark group. So a light
   * value here equals its non-dynamic dark counterpart plus 0x49, for example 0x2d5 + 0x49 =
   * 0x31e.
   */
  public static final int m3_sys_color_light_background = 0x7f06031e;

  public static final int m3_sys_color_light_error = 0x7f06031f;

  public static final int m3_sys_color_light_error_container = 0x7f060320;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f060321;

  public static final int m3_sys_color_light_inverse_primary = 0x7f060322;

  public static final int m3_sys_color_light_inverse_surface = 0x7f060323;

  public static final int m3_sys_color_light_on_background = 0x7f060324;

  public static final int m3_sys_color_light_on_error = 0x7f060325;

  public static final int m3_sys_color_light_on_error_container = 0x7f060326;

  public static final int m3_sys_color_light_on_primary = 0x7f060327;

  public static final int m3_sys_color_light_on_primary_container = 0x7f060328;

  public static final int m3_sys_color_light_on_secondary = 0x7f060329;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f06032a;

  public static final int m3_sys_color_light_on_surface = 0x7f06032b;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f06032c;

  public static final int m3_sys_color_light_on_tertiary = 0x7f06032d;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f06032e;

  public static final int m3_sys_color_light_outline = 0x7f06032f;

  public static final int m3_sys_color_light_outline_variant = 0x7f060330;

  public static final int m3_sys_color_light_primary = 0x7f060331;

  public static final int m3_sys_color_light_primary_container = 0x7f060332;

  public static final int m3_sys_color_light_secondary = 0x7f060333;

  public static final int m3_sys_color_light_secondary_container = 0x7f060334;

  public static final int m3_sys_color_light_surface = 0x7f060335;

  public static final int m3_sys_color_light_surface_variant = 0x7f060336;

  public static final int m3_sys_color_light_tertiary = 0x7f060337;

  public static final int m3_sys_color_light_tertiary_container = 0x7f060338;

  public static final int m3_tabs_icon_color = 0x7f060339;

  public static final int m3_tabs_icon_color_secondary = 0x7f06033a;

  public static final int m3_tabs_ripple_color = 0x7f06033b;

  public static final int m3_tabs_ripple_color_secondary = 0x7f06033c;

  public static final int m3_tabs_text_color = 0x7f06033d;

  public static final int m3_tabs_text_color_secondary = 0x7f06033e;

  public static final int m3_text_button_background_color_selector = 0x7f06033f;

  public static final int m3_text_button_foreground_color_selector = 0x7f060340;

  public static final int m3_text_button_ripple_color_selector = 0x7f060341;

  public static final int m3_textfield_filled_background_color = 0x7f060342;

  public static final int m3_textfield_indicator_text_color = 0x7f060343;

  public static final int m3_textfield_input_text_color = 0x7f060344;

  public static final int m3_textfield_label_color = 0x7f060345;

  public static final int m3_textfield_stroke_color = 0x7f060346;

  public static final int m3_timepicker_button_background_color = 0x7f060347;

  public static final int m3_timepicker_button_ripple_color = 0x7f060348;

  public static final int m3_timepicker_button_text_color = 0x7f060349;

  public static final int m3_timepicker_clock_text_color = 0x7f06034a;

  public static final int m3_timepicker_display_background_color = 0x7f06034b;

  public static final int m3_timepicker_display_ripple_color = 0x7f06034c;

  public static final int m3_timepicker_display_stroke_color = 0x7f06034d;

  public static final int m3_timepicker_display_text_color = 0x7f06034e;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f06034f;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060350;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f060351;

  /**
   * material_blue_grey_800 (0x352) is the first material_ name. The three blue_grey_ suffixes 800,
   * 900 and 950 compare as text and happen to match numeric order because they share the same
   * width.
   */
  public static final int material_blue_grey_800 = 0x7f060352;

  public static final int material_blue_grey_900 = 0x7f060353;

  public static final int material_blue_grey_950 = 0x7f060354;

  public static final int material_cursor_color = 0x7f060355;

  public static final int material_deep_teal_200 = 0x7f060356;

  public static final int material_deep_teal_500 = 0x7f060357;

  public static final int material_divider_color = 0x7f060358;

  /**
   * The material_dynamic_ names take 0x359 to 0x399, five groups of 13, so 65 fields. They use the
   * same suffix order as the m3 dynamic palette, which lies exactly 0x11c entries earlier (0x23d +
   * 0x11c = 0x359).
   */
  public static final int material_dynamic_neutral0 = 0x7f060359;

  public static final int material_dynamic_neutral10 = 0x7f06035a;

  public static final int material_dynamic_neutral100 = 0x7f06035b;

  public static final int material_dynamic_neutral20 = 0x7f06035c;

  public static final int material_dynamic_neutral30 = 0x7f06035d;

  public static final int material_dynamic_neutral40 = 0x7f06035e;

  public static final int material_dynamic_neutral50 = 0x7f06035f;

  public static final int material_dynamic_neutral60 = 0x7f060360;

  public static final int material_dynamic_neutral70 = 0x7f060361;

  public static final int material_dynamic_neutral80 = 0x7f060362;

  public static final int material_dynamic_neutral90 = 0x7f060363;

  public static final int material_dynamic_neutral95 = 0x7f060364;

  public static final int material_dynamic_neutral99 = 0x7f060365;

  public static final int material_dynamic_neutral_variant0 = 0x7f060366;

  public static final int material_dynamic_neutral_variant10 = 0x7f060367;

  public static final int material_dynamic_neutral_variant100 = 0x7f060368;

  public static final int material_dynamic_neutral_variant20 = 0x7f060369;

  public static final int material_dynamic_neutral_variant30 = 0x7f06036a;

  public static final int material_dynamic_neutral_variant40 = 0x7f06036b;

  public static final int material_dynamic_neutral_variant50 = 0x7f06036c;

  public static final int material_dynamic_neutral_variant60 = 0x7f06036d;

  public static final int material_dynamic_neutral_variant70 = 0x7f06036e;

  public static final int material_dynamic_neutral_variant80 = 0x7f06036f;

  public static final int material_dynamic_neutral_variant90 = 0x7f060370;

  public static final int material_dynamic_neutral_variant95 = 0x7f060371;

  public static final int material_dynamic_neutral_variant99 = 0x7f060372;

  public static final int material_dynamic_primary0 = 0x7f060373;

  public static final int material_dynamic_primary10 = 0x7f060374;

  public static final int material_dynamic_primary100 = 0x7f060375;

  public static final int material_dynamic_primary20 = 0x7f060376;

  public static final int material_dynamic_primary30 = 0x7f060377;

  public static final int material_dynamic_primary40 = 0x7f060378;

  public static final int material_dynamic_primary50 = 0x7f060379;

  public static final int material_dynamic_primary60 = 0x7f06037a;

  public static final int material_dynamic_primary70 = 0x7f06037b;

  public static final int material_dynamic_primary80 = 0x7f06037c;

  public static final int material_dynamic_primary90 = 0x7f06037d;

  public static final int material_dynamic_primary95 = 0x7f06037e;

  public static final int material_dynamic_primary99 = 0x7f06037f;

  public static final int material_dynamic_secondary0 = 0x7f060380;

  public static final int material_dynamic_secondary10 = 0x7f060381;

  public static final int material_dynamic_secondary100 = 0x7f060382;

  public static final int material_dynamic_secondary20 = 0x7f060383;

  public static final int material_dynamic_secondary30 = 0x7f060384;

  public static final int material_dynamic_secondary40 = 0x7f060385;

  public static final int material_dynamic_secondary50 = 0x7f060386;

  public static final int material_dynamic_secondary60 = 0x7f060387;

  public static final int material_dynamic_secondary70 = 0x7f060388;

  public static final int material_dynamic_secondary80 = 0x7f060389;

  public static final int material_dynamic_secondary90 = 0x7f06038a;

  public static final int material_dynamic_secondary95 = 0x7f06038b;

  public static final int material_dynamic_secondary99 = 0x7f06038c;

  public static final int material_dynamic_tertiary0 = 0x7f06038d;

  public static final int material_dynamic_tertiary10 = 0x7f06038e;

  public static final int material_dynamic_tertiary100 = 0x7f06038f;

  public static final int material_dynamic_tertiary20 = 0x7f060390;

  public static final int material_dynamic_tertiary30 = 0x7f060391;

  public static final int material_dynamic_tertiary40 = 0x7f060392;

  public static final int material_dynamic_tertiary50 = 0x7f060393;

  public static final int material_dynamic_tertiary60 = 0x7f060394;

  public static final int material_dynamic_tertiary70 = 0x7f060395;

  public static final int material_dynamic_tertiary80 = 0x7f060396;

  public static final int material_dynamic_tertiary90 = 0x7f060397;

  public static final int material_dynamic_tertiary95 = 0x7f060398;

  public static final int material_dynamic_tertiary99 = 0x7f060399;

  public static final int material_grey_100 = 0x7f06039a;

  public static final int material_grey_300 = 0x7f06039b;

  /**
   * material_grey_50 takes 0x39c, between material_grey_300 (0x39b) and material_grey_600 (0x39d).
   * Text comparison places '5' between '3' and '6', so it does not come first as a number would.
   */
  public static final int material_grey_50 = 0x7f06039c;

  public static final int material_grey_600 = 0x7f06039d;

  public static final int material_grey_800 = 0x7f06039e;

  public static final int material_grey_850 = 0x7f06039f;

  public static final int material_grey_900 = 0x7f0603a0;

  public static final int material_harmonized_color_error = 0x7f0603a1;

  public static final int material_harmonized_color_error_container = 0x7f0603a2;

  public static final int material_harmonized_color_on_error = 0x7f0603a3;

  public static final int material_harmonized_color_on_error_container = 0x7f0603a4;

  public static final int material_on_background_disabled = 0x7f0603a5;

  public static final int material_on_background_emphasis_high_type = 0x7f0603a6;

  public static final int material_on_background_emphasis_medium = 0x7f0603a7;

  public static final int material_on_primary_disabled = 0x7f0603a8;

  public static final int material_on_primary_emphasis_high_type = 0x7f0603a9;

  public static final int material_on_primary_emphasis_medium = 0x7f0603aa;

  public static final int material_on_surface_disabled = 0x7f0603ab;

  public static final int material_on_surface_emphasis_high_type = 0x7f0603ac;

  public static final int material_on_surface_emphasis_medium = 0x7f0603ad;

  public static final int material_on_surface_stroke = 0x7f0603ae;

  /**
   * The material_personalized_color_ names run from 0x3af to 0x3c8, which is 26 fields. The suffix
   * surface_outline (0x3c5) comes after surface_inverse and before surface_variant, because 'o'
   * falls between 'i' and 'v'.
   */
  public static final int material_personalized_color_background = 0x7f0603af;

  public static final int material_personalized_color_error = 0x7f0603b0;

  public static final int material_personalized_color_error_container = 0x7f0603b1;

  public static final int material_personalized_color_on_background = 0x7f0603b2;

  public static final int material_personalized_color_on_error = 0x7f0603b3;

  public static final int material_personalized_color_on_error_container = 0x7f0603b4;

  public static final int material_personalized_color_on_primary = 0x7f0603b5;

  public static final int material_personalized_color_on_primary_container = 0x7f0603b6;

  public static final int material_personalized_color_on_secondary = 0x7f0603b7;

  public static final int material_personalized_color_on_secondary_container = 0x7f0603b8;

  public static final int material_personalized_color_on_surface = 0x7f0603b9;

  public static final int material_personalized_color_on_surface_inverse = 0x7f0603ba;

  public static final int material_personalized_color_on_surface_variant = 0x7f0603bb;

  public static final int material_personalized_color_on_tertiary = 0x7f0603bc;

  public static final int material_personalized_color_on_tertiary_container = 0x7f0603bd;

  public static final int material_personalized_color_primary = 0x7f0603be;

  public static final int material_personalized_color_primary_container = 0x7f0603bf;

  public static final int material_personalized_color_primary_inverse = 0x7f0603c0;

  public static final int material_personalized_color_secondary = 0x7f0603c1;

  public static final int material_personalized_color_secondary_container = 0x7f0603c2;

  public static final int material_personalized_color_surface = 0x7f0603c3;

  public static final int material_personalized_color_surface_inverse = 0x7f0603c4;

  public static final int material_personalized_color_surface_outline = 0x7f0603c5;

  public static final int material_personalized_color_surface_variant = 0x7f0603c6;

  public static final int material_personalized_color_tertiary = 0x7f0603c7;

  public static final int material_personalized_color_tertiary_container = 0x7f0603c8;

  public static final int material_slider_active_tick_marks_color = 0x7f0603c9;

  public static final int material_slider_active_track_color = 0x7f0603ca;

  public static final int material_slider_halo_color = 0x7f0603cb;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0603cc;

  public static final int material_slider_inactive_track_color = 0x7f0603cd;

  public static final int material_slider_thumb_color = 0x7f0603ce;

  public static final int material_timepicker_button_background = 0x7f0603cf;

  public static final int material_timepicker_button_stroke = 0x7f0603d0;

  public static final int material_timepicker_clock_text_color = 0x7f0603d1;

  public static final int material_timepicker_clockface = 0x7f0603d2;

  public static final int material_timepicker_modebutton_tint = 0x7f0603d3;

  /**
   * The mtrl_ names start here at 0x3d4 and end at 0x40a. They sort after material_ because 't' >
   * 'a' at the second character.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0603d4;

  public static final int mtrl_btn_ripple_color = 0x7f0603d5;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0603d6;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0603d7;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0603d8;

  public static final int mtrl_btn_text_color_disabled = 0x7f0603d9;

  public static final int mtrl_btn_text_color_selector = 0x7f0603da;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0603db;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0603dc;

  public static final int mtrl_calendar_selected_range = 0x7f0603dd;

  public static final int mtrl_card_view_foreground = 0x7f0603de;

  public static final int mtrl_card_view_ripple = 0x7f0603df;

  public static final int mtrl_chip_background_color = 0x7f0603e0;

  public static final int mtrl_chip_close_icon_tint = 0x7f0603e1;

  public static final int mtrl_chip_surface_color = 0x7f0603e2;

  public static final int mtrl_chip_text_color = 0x7f0603e3;

  public static final int mtrl_choice_chip_background_color = 0x7f0603e4;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0603e5;

  public static final int mtrl_choice_chip_text_color = 0x7f0603e6;

  public static final int mtrl_error = 0x7f0603e7;

  public static final int mtrl_fab_bg_color_selector = 0x7f0603e8;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0603e9;

  public static final int mtrl_fab_ripple_color = 0x7f0603ea;

  public static final int mtrl_filled_background_color = 0x7f0603eb;

  public static final int mtrl_filled_icon_tint = 0x7f0603ec;

  public static final int mtrl_filled_stroke_color = 0x7f0603ed;

  public static final int mtrl_indicator_text_color = 0x7f0603ee;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0603ef;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0603f0;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0603f1;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0603f2;

  public static final int mtrl_navigation_item_background_color = 0x7f0603f3;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0603f4;

  public static final int mtrl_navigation_item_text_color = 0x7f0603f5;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603f6;

  public static final int mtrl_on_surface_ripple_color = 0x7f0603f7;

  public static final int mtrl_outlined_icon_tint = 0x7f0603f8;

  public static final int mtrl_outlined_stroke_color = 0x7f0603f9;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0603fa;

  public static final int mtrl_scrim_color = 0x7f0603fb;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f0603fc;

  public static final int mtrl_switch_thumb_tint = 0x7f0603fd;

  public static final int mtrl_switch_track_decoration_tint = 0x7f0603fe;

  public static final int mtrl_switch_track_tint = 0x7f0603ff;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060400;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060401;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060402;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060403;

  public static final int mtrl_tabs_ripple_color = 0x7f060404;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060405;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060406;

  public static final int mtrl_textinput_disabled_color = 0x7f060407;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060408;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060409;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06040a;

  /**
   * normalback takes 0x40b, between the last mtrl_ name and notification_action_color_filter,
   * because "nor" < "not".
   */
  public static final int normalback = 0x7f06040b;

  public static final int notification_action_color_filter = 0x7f06040c;

  public static final int notification_icon_bg_color = 0x7f06040d;

  public static final int notification_material_background_media_default_color = 0x7f06040e;

  public static final int orange_33342e = 0x7f06040f;

  /**
   * orange_EE6411 (0x410) and orange_FFFFE8B8 (0x411) precede orange_fab91e (0x412). In character
   * order 'E' < 'F' < 'f', so the uppercase-led suffixes group ahead of the lowercase-led ones.
   */
  public static final int orange_EE6411 = 0x7f060410;

  public static final int orange_FFFFE8B8 = 0x7f060411;

  public static final int orange_fab91e = 0x7f060412;

  public static final int orange_ff4040 = 0x7f060413;

  public static final int orange_ff6500 = 0x7f060414;

  public static final int orange_ff7c2e = 0x7f060415;

  public static final int orange_ff9100 = 0x7f060416;

  /**
   * orange_ff9d18 (0x417) and orange_ff9d1b (0x418) differ only in their last character. '8'
   * (0x38) < 'b' (0x62) orders them, and they remain distinct values.
   */
  public static final int orange_ff9d18 = 0x7f060417;

  public static final int orange_ff9d1b = 0x7f060418;

  public static final int orange_ffeee2 = 0x7f060419;

  public static final int pickerview_bgColor_default = 0x7f06041a;

  public static final int pickerview_bgColor_overlay = 0x7f06041b;

  public static final int pickerview_bg_topbar = 0x7f06041c;

  public static final int pickerview_timebtn_nor = 0x7f06041d;

  public static final int pickerview_timebtn_pre = 0x7f06041e;

  public static final int pickerview_topbar_title = 0x7f06041f;

  public static final int pickerview_wheelview_textcolor_center = 0x7f060420;

  public static final int pickerview_wheelview_textcolor_divider = 0x7f060421;

  public static final int pickerview_wheelview_textcolor_out = 0x7f060422;

  /**
   * picture_color_20 (0x423) precedes picture_color_20c064 (0x424) as its prefix. Two-character
   * and six-character suffixes mix freely under the same comparison.
   */
  public static final int picture_color_20 = 0x7f060423;

  public static final int picture_color_20c064 = 0x7f060424;

  public static final int picture_color_394a3e = 0x7f060425;

  public static final int picture_color_4d = 0x7f060426;

  public static final int picture_color_4e4d4e = 0x7f060427;

  public static final int picture_color_529BeA = 0x7f060428;

  public static final int picture_color_53575e = 0x7f060429;

  public static final int picture_color_66 = 0x7f06042a;

  public static final int picture_color_70 = 0x7f06042b;

  public static final int picture_color_80 = 0x7f06042c;

  public static final int picture_color_9b = 0x7f06042d;

  /**
   * picture_color_a83 (0x42e) sorts before picture_color_aab2bd (0x42f) because '8' < 'a' at the
   * second suffix character.
   */
  public static final int picture_color_a83 = 0x7f06042e;

  public static final int picture_color_aab2bd = 0x7f06042f;

  public static final int picture_color_ba3 = 0x7f060430;

  public static final int picture_color_bfe85d = 0x7f060431;

  public static final int picture_color_black = 0x7f060432;

  public static final int picture_color_blue = 0x7f060433;

  public static final int picture_color_e = 0x7f060434;

  public static final int picture_color_e0ff6100 = 0x7f060435;

  public static final int picture_color_eb = 0x7f060436;

  public static final int picture_color_ec = 0x7f060437;

  public static final int picture_color_f0 = 0x7f060438;

  public static final int picture_color_f2 = 0x7f060439;

  public static final int picture_color_fa = 0x7f06043a;

  public static final int picture_color_fa632d = 0x7f06043b;

  public static final int picture_color_ff572e = 0x7f06043c;

  public static final int picture_color_ffd042 = 0x7f06043d;

  public static final int picture_color_ffe85d = 0x7f06043e;

  public static final int picture_color_grey = 0x7f06043f;

  public static final int picture_color_grey_3e = 0x7f060440;

  public static final int picture_color_half_grey = 0x7f060441;

  public static final int picture_color_half_white = 0x7f060442;

  public static final int picture_color_light_grey = 0x7f060443;

  /**
   * picture_color_transparent (0x444) is followed by its _e0db and _white extensions at 0x445 and
   * 0x446, with 'e' < 'w'.
   */
  public static final int picture_color_transparent = 0x7f060444;

  public static final int picture_color_transparent_e0db = 0x7f060445;

  public static final int picture_color_transparent_white = 0x7f060446;

  public static final int picture_color_white = 0x7f060447;

  public static final int picture_list_text_color = 0x7f060448;

  public static final int picture_preview_text_color = 0x7f060449;

  /**
   * pink_FAF4F7 takes 0x44a, after picture_preview_text_color ("pic" < "pin") and before
   * preview_bottom_size ("pi" < "pr").
   */
  public static final int pink_FAF4F7 = 0x7f06044a;

  public static final int preview_bottom_size = 0x7f06044b;

  public static final int preview_bottom_toolbar_bg = 0x7f06044c;

  public static final int primary_dark_material_dark = 0x7f06044d;

  public static final int primary_dark_material_light = 0x7f06044e;

  public static final int primary_material_dark = 0x7f06044f;

  public static final int primary_material_light = 0x7f060450;

  public static final int primary_text_default_material_dark = 0x7f060451;

  public static final int primary_text_default_material_light = 0x7f060452;

  public static final int primary_text_disabled_material_dark = 0x7f060453;

  public static final int primary_text_disabled_material_light = 0x7f060454;

  public static final int purple_e6edff = 0x7f060455;

  /**
   * The red_ names take 0x456 to 0x469, which is 20 fields, all with lowercase suffixes.
   * red_fe0000 (0x463) and red_ff0000 (0x464) are ordered at their fifth character, 'e' < 'f'.
   */
  public static final int red_b14141 = 0x7f060456;

  public static final int red_ca2e22 = 0x7f060457;

  public static final int red_db1b1b = 0x7f060458;

  public static final int red_de3121 = 0x7f060459;

  public static final int red_e1181e = 0x7f06045a;

  public static final int red_e1544a = 0x7f06045b;

  public static final int red_e40000 = 0x7f06045c;

  public static final int red_ea3030 = 0x7f06045d;

  public static final int red_ed3131 = 0x7f06045e;

  public static final int red_f54c4f = 0x7f06045f;

  public static final int red_fb8787 = 0x7f060460;

  public static final int red_fd3535 = 0x7f060461;

  public static final int red_fdb6bc = 0x7f060462;

  public static final int red_fe0000 = 0x7f060463;

  public static final int red_ff0000 = 0x7f060464;

  public static final int red_ff3b30 = 0x7f060465;

  public static final int red_ff4e52 = 0x7f060466;

  public static final int red_ff6455 = 0x7f060467;

  public static final int red_ffe9e9 = 0x7f060468;

  public static final int red_fff3f3 = 0x7f060469;

  /**
   * result_view takes 0x46a, after red_fff3f3 and before ripple_material_dark. "red" < "res" and
   * "re" < "ri".
   */
  public static final int result_view = 0x7f06046a;

  public static final int ripple_material_dark = 0x7f06046b;

  public static final int ripple_material_light = 0x7f06046c;

  public static final int secondary_text_default_material_dark = 0x7f06046d;

  public static final int secondary_text_default_material_light = 0x7f06046e;

  public static final int secondary_text_disabled_material_dark = 0x7f06046f;

  public static final int secondary_text_disabled_material_light = 0x7f060470;

  public static final int select_color = 0x7f060471;

  public static final int silver_ab = 0x7f060472;

  /**
   * silver_c (0x473) precedes silver_c2 (0x474) and silver_cd (0x475) as their common prefix.
   * silver_ce (0x476) is then directly followed by silver_ce_alpha_52 (0x477).
   */
  public static final int silver_c = 0x7f060473;

  public static final int silver_c2 = 0x7f060474;

  public static final int silver_cd = 0x7f060475;

  public static final int silver_ce = 0x7f060476;

  public static final int silver_ce_alpha_52 = 0x7f060477;

  public static final int silver_d = 0x7f060478;

  public static final int silver_d1 = 0x7f060479;

  public static final int silver_d7 = 0x7f06047a;

  public static final int silver_d9d9e0 = 0x7f06047b;

  public static final int silver_db = 0x7f06047c;

  public static final int silver_dc = 0x7f06047d;

  public static final int silver_df = 0x7f06047e;

  public static final int silver_e1 = 0x7f06047f;

  public static final int silver_e2 = 0x7f060480;

  public static final int silver_e6 = 0x7f060481;

  public static final int silver_eb = 0x7f060482;

  public static final int silver_ed = 0x7f060483;

  public static final int silver_ef = 0x7f060484;

  public static final int silver_f0 = 0x7f060485;

  public static final int silver_f1 = 0x7f060486;

  public static final int silver_f2 = 0x7f060487;

  /**
   * silver_f2f3f4 takes 0x488 and follows silver_f2 (0x487) as a longer name with that prefix.
   * silver_f4 comes after it at 0x489.
   */
  public static final int silver_f2f3f4 = 0x7f060488;

  public static final int silver_f4 = 0x7f060489;

  public static final int silver_f5 = 0x7f06048a;

  public static final int silver_f8 = 0x7f06048b;

  public static final int silver_fe = 0x7f06048c;

  /**
   * split_line takes 0x48d and follows every silver_ name because "sp" > "si".
   */
  public static final int split_line = 0x7f06048d;

  public static final int switch_thumb_disabled_material_dark = 0x7f06048e;

  public static final int switch_thumb_disabled_material_light = 0x7f06048f;

  public static final int switch_thumb_material_dark = 0x7f060490;

  public static final int switch_thumb_material_light = 0x7f060491;

  public static final int switch_thumb_normal_material_dark = 0x7f060492;

  public static final int switch_thumb_normal_material_light = 0x7f060493;

  public static final int tailorable_card_view_dark_background = 0x7f060494;

  public static final int tailorable_card_view_light_background = 0x7f060495;

  public static final int text_empty = 0x7f060496;

  public static final int text_main = 0x7f060497;

  public static final int text_selected_bg = 0x7f060498;

  public static final int text_tab_unselected = 0x7f060499;

  public static final int text_tip = 0x7f06049a;

  public static final int text_tip2 = 0x7f06049b;

  public static final int text_title = 0x7f06049c;

  /**
   * theme_bg_activity (0x49d) and its _alpha_0 and _blue variants come before theme_bg_lucky_draw,
   * because after "activity" '_' sorts after nothing and "a" < "l" decides.
   */
  public static final int theme_bg_activity = 0x7f06049d;

  public static final int theme_bg_activity_alpha_0 = 0x7f06049e;

  public static final int theme_bg_activity_blue = 0x7f06049f;

  public static final int theme_bg_lucky_draw = 0x7f0604a0;

  public static final int theme_bg_lucky_draw_vip = 0x7f0604a1;

  public static final int theme_blue_1872e6 = 0x7f0604a2;

  public static final int theme_blue_1872e6_99 = 0x7f0604a3;

  public static final int theme_colorPrimary = 0x7f0604a4;

  public static final int theme_colorPrimaryLight = 0x7f0604a5;

  public static final int theme_color_000000_0e151f = 0x7f0604a6;

  public static final int theme_color_000000_1872e6 = 0x7f0604a7;

  public static final int theme_color_000000_1c222b = 0x7f0604a8;

  public static final int theme_color_000000_1c222b_60 = 0x7f0604a9;

  public static final int theme_color_000000_767676_60 = 0x7f0604aa;

  public static final int theme_color_000000_c1c1c1 = 0x7f0604ab;

  public static final int theme_color_000000_c2c2c2 = 0x7f0604ac;

  public static final int theme_color_005dd5_0d141e = 0x7f0604ad;

  /**
   * theme_color_00FFFFFF_00100D1F takes 0x4ae, right after theme_color_005dd5_0d141e (0x4ad). At
   * the third suffix character, '5' (0x35) < 'F' (0x46).
   */
  public static final int theme_color_00FFFFFF_00100D1F = 0x7f0604ae;

  public static final int theme_color_1872e6_0d141e = 0x7f0604af;

  public static final int theme_color_1872e6_0e151f = 0x7f0604b0;

  public static final int theme_color_1872e6_1c222b = 0x7f0604b1;

  public static final int theme_color_1872e6_323f52 = 0x7f0604b2;

  public static final int theme_color_1872e6_5c9bed = 0x7f0604b3;

  public static final int theme_color_1872e6_5c9bed_20 = 0x7f0604b4;

  public static final int theme_color_1872e6_5c9bed_40 = 0x7f0604b5;

  public static final int theme_color_1872e6_5c9bed_60 = 0x7f0604b6;

  public static final int theme_color_1872e6_5c9bed_80 = 0x7f0604b7;

  public static final int theme_color_1872e6_c2c2c2 = 0x7f0604b8;

  /**
   * theme_color_1a000000_1affffff (0x4b9) follows the theme_color_1872e6_ block, because '8' < 'a'
   * at the second suffix character.
   */
  public static final int theme_color_1a000000_1affffff = 0x7f0604b9;

  public static final int theme_color_242424_1c222b = 0x7f0604ba;

  /**
   * This field takes 0x4bb. That position comes only from sorting between
   * theme_color_242424_1c222b and theme_color_333333_100D1F, since "2b" > "24" and '2' < '3'.
   */
  public static final int theme_color_2ba3ff_xxxxxx = 0x7f0604bb;

  public static final int theme_color_333333_100D1F = 0x7f0604bc;

  public static final int theme_color_333333_323F52 = 0x7f0604bd;

  public static final int theme_color_333333_403c53 = 0x7f0604be;

  public static final int theme_color_333333_5c9bed = 0x7f0604bf;

  public static final int theme_color_333333_c2c2c2 = 0x7f0604c0;

  public static final int theme_color_333333_dddddd = 0x7f0604c1;

  /**
   * theme_color_3E5D82_100d1f (0x4c2) follows theme_color_333333_dddddd (0x4c1), because '3'
   * (0x33) < 'E' (0x45) at the second suffix character.
   */
  public static final int theme_color_3E5D82_100d1f = 0x7f0604c2;

  public static final int theme_color_3E5D82_1c222b = 0x7f0604c3;

  public static final int theme_color_3E5D82_c2c2c2 = 0x7f0604c4;

  public static final int theme_color_50b0f9_121e30 = 0x7f0604c5;

  public static final int theme_color_535353_c2c2c2 = 0x7f0604c6;

  public static final int theme_color_666666_1c222b = 0x7f0604c7;

  public static final int theme_color_666666_c2c2c2 = 0x7f0604c8;

  public static final int theme_color_6a6c6f_c2c2c2 = 0x7f0604c9;

  public static final int theme_color_767676_c2c2c2 = 0x7f0604ca;

  public static final int theme_color_888888_0d141e = 0x7f0604cb;

  public static final int theme_color_888888_1c222b = 0x7f0604cc;

  public static final int theme_color_999999_5c9bed = 0x7f0604cd;

  /**
   * The uppercase-led suffixes D5D4FF, F6F7FB, F8E8FB and FFFFFFFF take 0x4ce to 0x4d2, between
   * the digit-led 999999 group and the lowercase-led b1c0ff at 0x4d3.
   */
  public static final int theme_color_D5D4FF_6564A0 = 0x7f0604ce;

  public static final int theme_color_F6F7FB_100D1F = 0x7f0604cf;

  public static final int theme_color_F6F7FB_1c222b = 0x7f0604d0;

  public static final int theme_color_F8E8FB_966F9F = 0x7f0604d1;

  public static final int theme_color_FFFFFFFF_FF100D1F = 0x7f0604d2;

  public static final int theme_color_b1c0ff_5a5966 = 0x7f0604d3;

  public static final int theme_color_c2c2c2_0d141e = 0x7f0604d4;

  public static final int theme_color_c2c2c2_1c222b = 0x7f0604d5;

  public static final int theme_color_c2c2c2_999999 = 0x7f0604d6;

  public static final int theme_color_cccccc_1c222b = 0x7f0604d7;

  public static final int theme_color_ccf0ff_465770 = 0x7f0604d8;

  public static final int theme_color_ccffffff_cc000000 = 0x7f0604d9;

  public static final int theme_color_cdcdcd_1c222b = 0x7f0604da;

  public static final int theme_color_cecece_1c222b = 0x7f0604db;

  public static final int theme_color_d3efff_100d1f = 0x7f0604dc;

  public static final int theme_color_d3efff_282536 = 0x7f0604dd;

  public static final int theme_color_d7d7d7_0e151f = 0x7f0604de;

  public static final int theme_color_d7d7d7_1c222b = 0x7f0604df;

  public static final int theme_color_d7dbfc_4b4f7b = 0x7f0604e0;

  public static final int theme_color_d9d9e0_0c131d = 0x7f0604e1;

  public static final int theme_color_dddddd_0e151f = 0x7f0604e2;

  public static final int theme_color_dddddd_1c222b = 0x7f0604e3;

  public static final int theme_color_dddddd_323f52 = 0x7f0604e4;

  public static final int theme_color_dddddd_3e3b4b = 0x7f0604e5;

  public static final int theme_color_dddddd_6e94c6 = 0x7f0604e6;

  public static final int theme_color_dee5fc_585b89 = 0x7f0604e7;

  public static final int theme_color_dfedff_323f52 = 0x7f0604e8;

  public static final int theme_color_dfedff_465770 = 0x7f0604e9;

  public static final int theme_color_e0faf1_100d1f = 0x7f0604ea;

  public static final int theme_color_e6e6e6_1c222b = 0x7f0604eb;

  public static final int theme_color_e8f2ff_100d1f = 0x7f0604ec;

  public static final int theme_color_ebebeb_323f52 = 0x7f0604ed;

  /**
   * theme_color_ebf4ff_323F52 (0x4ee) and theme_color_ebf4ff_403c53 (0x4ef) differ at '3' versus
   * '4'. The case of the later letters never comes into play.
   */
  public static final int theme_color_ebf4ff_323F52 = 0x7f0604ee;

  public static final int theme_color_ebf4ff_403c53 = 0x7f0604ef;

  public static final int theme_color_ebffef_100d1f = 0x7f0604f0;

  public static final int theme_color_ebffef_282536 = 0x7f0604f1;

  public static final int theme_color_ededfd_53567f = 0x7f0604f2;

  public static final int theme_color_edf4fe_100D1f = 0x7f0604f3;

  public static final int theme_color_efefef_0e151f = 0x7f0604f4;

  public static final int theme_color_efefef_1c222b = 0x7f0604f5;

  public static final int theme_color_f0f0f0_0e151f = 0x7f0604f6;

  public static final int theme_color_f0f2f5_0e151f = 0x7f0604f7;

  public static final int theme_color_f1f1f1_0e151f = 0x7f0604f8;

  public static final int theme_color_f2f2f2_0e151f = 0x7f0604f9;

  public static final int theme_color_f2f2f2_1c222b = 0x7f0604fa;

  public static final int theme_color_f2f2f2_282536 = 0x7f0604fb;

  public static final int theme_color_f2f2f2_465770 = 0x7f0604fc;

  public static final int theme_color_f2f3f4_1c222b = 0x7f0604fd;

  public static final int theme_color_f2f3f4_323f52 = 0x7f0604fe;

  public static final int theme_color_f2f3f4_c2c2c2 = 0x7f0604ff;

  public static final int theme_color_f2f8ff_1c222b = 0x7f060500;

  public static final int theme_color_f3f4f9_0e151f = 0x7f060501;

  public static final int theme_color_f3f4f9_323f52 = 0x7f060502;

  public static final int theme_color_f4f4f4_0e151f = 0x7f060503;

  public static final int theme_color_f4f4f4_1c222b = 0x7f060504;

  public static final int theme_color_f5f5f5_0e151f = 0x7f060505;

  public static final int theme_color_f5f5f5_1c222b = 0x7f060506;

  public static final int theme_color_f5f5f5_323f52 = 0x7f060507;

  public static final int theme_color_f8f8f8_0e151f = 0x7f060508;

  public static final int theme_color_f8f8f8_100d1f = 0x7f060509;

  public static final int theme_color_f8f8f8_1c222b = 0x7f06050a;

  public static final int theme_color_f8f8f8_323f52 = 0x7f06050b;

  public static final int theme_color_fdfbf5_0e151f = 0x7f06050c;

  public static final int theme_color_fdfbf5_1c222b = 0x7f06050d;

  public static final int theme_color_ffeeee_282536 = 0x7f06050e;

  public static final int theme_color_fff1d1_0e151f = 0x7f06050f;

  public static final int theme_color_fff1d1_1c222b = 0x7f060510;

  public static final int theme_color_ffffff_0c131d = 0x7f060511;

  public static final int theme_color_ffffff_0e151f = 0x7f060512;

  public static final int theme_color_ffffff_1c222b = 0x7f060513;

  public static final int theme_color_ffffff_282536 = 0x7f060514;

  /**
   * theme_color_ffffff_323F52 (0x515) and theme_color_ffffff_323f52 (0x516) differ only in letter
   * case. Java identifiers are case-sensitive, so these are two fields with different values, and
   * an equality check between them will not match.
   */
  public static final int theme_color_ffffff_323F52 = 0x7f060515;

  public static final int theme_color_ffffff_323f52 = 0x7f060516;

  public static final int theme_color_ffffff_5c9bed = 0x7f060517;

  public static final int theme_color_ffffff_6a6ea3 = 0x7f060518;

  public static final int theme_color_ffffff_c2c2c2 = 0x7f060519;

  public static final int theme_color_ffffff_d9d9e0 = 0x7f06051a;

  public static final int theme_color_ffffff_f2f2f2 = 0x7f06051b;

  /**
   * theme_color_shadow takes 0x51c and follows every hex-suffixed theme_color_ name, because 's' >
   * 'f'.
   */
  public static final int theme_color_shadow = 0x7f06051c;

  /**
   * theme_color_tran_1c222b (0x51d) comes before theme_color_transparent_1c222b (0x51e). After
   * "tran", '_' (0x5F) < 's' (0x73).
   */
  public static final int theme_color_tran_1c222b = 0x7f06051d;

  public static final int theme_color_transparent_1c222b = 0x7f06051e;

  /**
   * theme_gary_c2 takes 0x51f and follows all theme_color_ names, because 'g' > 'c'. It is
   * unrelated to the gray_ values despite the similar spelling.
   */
  public static final int theme_gary_c2 = 0x7f06051f;

  public static final int theme_lucky_draw_button_1 = 0x7f060520;

  public static final int theme_lucky_draw_button_2 = 0x7f060521;

  public static final int theme_lucky_draw_button_shadow = 0x7f060522;

  public static final int theme_lucky_draw_button_shadow_vip = 0x7f060523;

  public static final int theme_lucky_draw_parent_shadow = 0x7f060524;

  public static final int theme_lucky_draw_record_text_color = 0x7f060525;

  public static final int theme_lucky_draw_text_color = 0x7f060526;

  public static final int theme_progress_bar_background_high_light_2 = 0x7f060527;

  public static final int theme_progress_bar_background_normal_2 = 0x7f060528;

  public static final int theme_progress_bar_background_normal_2_special = 0x7f060529;

  /**
   * theme_progress_bar_text_color_high_light (0x52a) precedes ..._high_light_2 (0x52b) as its
   * prefix. The _normal pair at 0x52c and 0x52d follows the same rule.
   */
  public static final int theme_progress_bar_text_color_high_light = 0x7f06052a;

  public static final int theme_progress_bar_text_color_high_light_2 = 0x7f06052b;

  public static final int theme_progress_bar_text_color_normal = 0x7f06052c;

  public static final int theme_progress_bar_text_color_normal_2 = 0x7f06052d;

  public static final int title_bar_foreground_color = 0x7f06052e;

  public static final int tooltip_background_dark = 0x7f06052f;

  public static final int tooltip_background_light = 0x7f060530;

  public static final int top_category_scroll_text_color_day = 0x7f060531;

  /**
   * transparent takes 0x532, after top_category_scroll_text_color_day ("to" < "tr"). It is a
   * separate field from every other name that contains "transparent".
   */
  public static final int transparent = 0x7f060532;

  public static final int tt_appdownloader_notification_material_background_color = 0x7f060533;

  public static final int tt_appdownloader_notification_title_color = 0x7f060534;

  /**
   * This field and the four after it, with suffixes s1, s13, s18, s4 and s8, take 0x535 to 0x539
   * in text order. So s4 sorts after s18 because '4' > '1'.
   */
  public static final int tt_appdownloader_s1 = 0x7f060535;

  public static final int tt_appdownloader_s13 = 0x7f060536;

  public static final int tt_appdownloader_s18 = 0x7f060537;

  public static final int tt_appdownloader_s4 = 0x7f060538;

  public static final int tt_appdownloader_s8 = 0x7f060539;

  public static final int ttdownloader_transparent = 0x7f06053a;

  /**
   * This field starts a run of 27 names sharing its prefix, 0x53b through 0x555. Within it, _ba3
   * (0x53d) and _ec (0x546) are placed purely by character comparison among the word suffixes.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f06053b;

  public static final int ucrop_color_active_controls_color = 0x7f06053c;

  public static final int ucrop_color_ba3 = 0x7f06053d;

  public static final int ucrop_color_black = 0x7f06053e;

  public static final int ucrop_color_blaze_orange = 0x7f06053f;

  public static final int ucrop_color_crop_background = 0x7f060540;

  public static final int ucrop_color_default_crop_frame = 0x7f060541;

  public static final int ucrop_color_default_crop_grid = 0x7f060542;

  public static final int ucrop_color_default_dimmed = 0x7f060543;

  public static final int ucrop_color_default_logo = 0x7f060544;

  public static final int ucrop_color_ebony_clay = 0x7f060545;

  public static final int ucrop_color_ec = 0x7f060546;

  public static final int ucrop_color_heather = 0x7f060547;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f060548;

  public static final int ucrop_color_inactive_controls_color = 0x7f060549;

  public static final int ucrop_color_progress_wheel_line = 0x7f06054a;

  public static final int ucrop_color_statusbar = 0x7f06054b;

  public static final int ucrop_color_toolbar = 0x7f06054c;

  public static final int ucrop_color_toolbar_widget = 0x7f06054d;

  public static final int ucrop_color_white = 0x7f06054e;

  public static final int ucrop_color_widget = 0x7f06054f;

  public static final int ucrop_color_widget_active = 0x7f060550;

  public static final int ucrop_color_widget_background = 0x7f060551;

  public static final int ucrop_color_widget_rotate_angle = 0x7f060552;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f060553;

  public static final int ucrop_color_widget_text = 0x7f060554;

  public static final int ucrop_scale_text_view_selector = 0x7f060555;

  public static final int upsdk_black = 0x7f060556;

  public static final int upsdk_blue_text_007dff = 0x7f060557;

  public static final int upsdk_category_button_select_pressed = 0x7f060558;

  public static final int upsdk_white = 0x7f060559;

  /**
   * view_divider_bg (0x55a) and viewfinder_mask (0x55b) are ordered by '_' (0x5F) < 'f' (0x66)
   * right after "view".
   */
  public static final int view_divider_bg = 0x7f06055a;

  public static final int viewfinder_mask = 0x7f06055b;

  /**
   * white takes 0x55c and is followed by 20 white_alpha_ fields, 0x55d to 0x570. Unlike the
   * black_alpha_ run, this one includes a 0 suffix, so it has one more entry.
   */
  public static final int white = 0x7f06055c;

  public static final int white_alpha_0 = 0x7f06055d;

  public static final int white_alpha_10 = 0x7f06055e;

  public static final int white_alpha_15 = 0x7f06055f;

  public static final int white_alpha_20 = 0x7f060560;

  public static final int white_alpha_25 = 0x7f060561;

  public static final int white_alpha_30 = 0x7f060562;

  public static final int white_alpha_35 = 0x7f060563;

  public static final int white_alpha_40 = 0x7f060564;

  public static final int white_alpha_45 = 0x7f060565;

  /**
   * white_alpha_5 takes 0x566, after white_alpha_45 and before white_alpha_50. This is the same
   * text ordering as black_alpha_5, whose value 0x46 is exactly 0x520 lower.
   */
  public static final int white_alpha_5 = 0x7f060566;

  public static final int white_alpha_50 = 0x7f060567;

  public static final int white_alpha_55 = 0x7f060568;

  public static final int white_alpha_60 = 0x7f060569;

  public static final int white_alpha_65 = 0x7f06056a;

  public static final int white_alpha_70 = 0x7f06056b;

  public static final int white_alpha_75 = 0x7f06056c;

  public static final int white_alpha_80 = 0x7f06056d;

  public static final int white_alpha_85 = 0x7f06056e;

  public static final int white_alpha_90 = 0x7f06056f;

  public static final int white_alpha_95 = 0x7f060570;

  /**
   * yellow_F5B35D, yellow_FDFBF5 and yellow_FFF1D1 take 0x571 to 0x573 and precede yellow_f4cd66
   * (0x574), because uppercase letters sort below lowercase.
   */
  public static final int yellow_F5B35D = 0x7f060571;

  public static final int yellow_FDFBF5 = 0x7f060572;

  public static final int yellow_FFF1D1 = 0x7f060573;

  public static final int yellow_f4cd66 = 0x7f060574;

  public static final int yellow_fba635 = 0x7f060575;

  public static final int yellow_fdb400 = 0x7f060576;

  public static final int yellow_ffcb00 = 0x7f060577;

  public static final int yellow_fff5e7 = 0x7f060578;

  public static final int yellow_fff700 = 0x7f060579;

  public static final int yellow_fff7ec = 0x7f06057a;

  public static final int yellow_fffaf3 = 0x7f06057b;

  /**
   * This field opens the last run, 24 names from 0x57c to 0x593. Their suffixes match the earlier
   * 23-name run in the same order, except for check_original_radio_disable at 0x589, so entries
   * after it sit 0x3e5 above their counterparts there and entries before it 0x3e4 above.
   */
  public static final int zhihu_album_dropdown_count_text = 0x7f06057c;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f06057d;

  public static final int zhihu_album_dropdown_title_text = 0x7f06057e;

  public static final int zhihu_album_empty_view = 0x7f06057f;

  public static final int zhihu_album_popup_bg = 0x7f060580;

  public static final int zhihu_bottom_toolbar_apply = 0x7f060581;

  public static final int zhihu_bottom_toolbar_apply_text = 0x7f060582;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f060583;

  public static final int zhihu_bottom_toolbar_bg = 0x7f060584;

  public static final int zhihu_bottom_toolbar_preview = 0x7f060585;

  public static final int zhihu_bottom_toolbar_preview_text = 0x7f060586;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f060587;

  public static final int zhihu_capture = 0x7f060588;

  public static final int zhihu_check_original_radio_disable = 0x7f060589;

  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f06058a;

  public static final int zhihu_item_checkCircle_borderColor = 0x7f06058b;

  public static final int zhihu_item_placeholder = 0x7f06058c;

  public static final int zhihu_page_bg = 0x7f06058d;

  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f06058e;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f06058f;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f060590;

  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f060591;

  public static final int zhihu_primary = 0x7f060592;

  /**
   * This field holds the highest value, 0x7f060593, which is entry 1427. A name that sorts after
   * it could take 0x7f060594 without moving any existing value.
   */
  public static final int zhihu_primary_dark = 0x7f060593;

  /**
   * This is the only constructor declared, and it is private. Java therefore supplies no default
   * constructor, and no code outside this class can write new R$color(); the static fields are
   * read directly through the class name instead.
   */
  private R$color() {}
}
