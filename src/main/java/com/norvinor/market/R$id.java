/*
 * Holds 467 named int constants and nothing else: no methods and no instance state. Code elsewhere
 * refers to an entry by its name and gets back a fixed number. The values run without gaps from
 * 0x7f0a0a59 at moneyHintView3 to 0x7f0a0c2b at rankView, each one more than the field above it.
 * The names are listed in character-code order. Every field is static final and set by a constant
 * expression, so each is a compile-time constant that can serve as a switch case label.
 */
package com.norvinor.market;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static.
 * Compile-time constants are copied into each class that reads them when that class is compiled,
 * so a class built against a changed value here keeps the old number until it is recompiled too.
 */
public final class R$id {

  /**
   * Lowest value in the class. A field's value is 0x7f0a0a59 plus its zero-based position in the
   * list: rankView, the 467th field, is 0x7f0a0a59 + 466 = 0x7f0a0a59 + 0x1d2 = 0x7f0a0c2b.
   */
  public static final int moneyHintView3=0x7f0a0a59;

  public static final int moneyLogList=0x7f0a0a5a;

  public static final int moneyTv=0x7f0a0a5b;

  public static final int moneyUnitView=0x7f0a0a5c;

  /**
   * moneyView is 0x7f0a0a5d, and moneyView1 to moneyView3 follow at 0x7f0a0a5e to 0x7f0a0a60.
   * Adding the suffix digit to moneyView only lands on the matching field because no other name
   * sorts between them.
   */
  public static final int moneyView=0x7f0a0a5d;

  public static final int moneyView1=0x7f0a0a5e;

  public static final int moneyView2=0x7f0a0a5f;

  public static final int moneyView3=0x7f0a0a60;

  /**
   * monospace sits between moneyView3 and month purely by spelling. Its value says nothing about
   * what it names, only where that name falls in the sort.
   */
  public static final int monospace=0x7f0a0a61;

  public static final int month=0x7f0a0a62;

  public static final int monthCardView=0x7f0a0a63;

  public static final int monthRecyclerView=0x7f0a0a64;

  public static final int monthTitleView=0x7f0a0a65;

  /**
   * Sorts after monthTitleView because the underscore (0x5F) has a higher character code than any
   * uppercase letter and a lower one than any lowercase letter. The same rule puts multi_page
   * after multiPlatformLayout and name_layout after nameView5.
   */
  public static final int month_grid=0x7f0a0a66;

  public static final int month_navigation_bar=0x7f0a0a67;

  public static final int month_navigation_fragment_toggle=0x7f0a0a68;

  public static final int month_navigation_next=0x7f0a0a69;

  public static final int month_navigation_previous=0x7f0a0a6a;

  public static final int month_title=0x7f0a0a6b;

  public static final int moreIconView=0x7f0a0a6c;

  public static final int moreLayout=0x7f0a0a6d;

  public static final int moreTextView=0x7f0a0a6e;

  public static final int moreView=0x7f0a0a6f;

  public static final int motion_base=0x7f0a0a70;

  public static final int movein=0x7f0a0a71;

  public static final int msgTv=0x7f0a0a72;

  /**
   * The mtrl_ entries form one unbroken block of 23 values, from 0x7f0a0a73 here to 0x7f0a0a89 at
   * mtrl_view_tag_bottom_padding, because no other name in the class shares that prefix.
   */
  public static final int mtrl_anchor_parent=0x7f0a0a73;

  public static final int mtrl_calendar_day_selector_frame=0x7f0a0a74;

  public static final int mtrl_calendar_days_of_week=0x7f0a0a75;

  public static final int mtrl_calendar_frame=0x7f0a0a76;

  public static final int mtrl_calendar_main_pane=0x7f0a0a77;

  public static final int mtrl_calendar_months=0x7f0a0a78;

  public static final int mtrl_calendar_selection_frame=0x7f0a0a79;

  public static final int mtrl_calendar_text_input_frame=0x7f0a0a7a;

  public static final int mtrl_calendar_year_selector_frame=0x7f0a0a7b;

  public static final int mtrl_card_checked_layer_id=0x7f0a0a7c;

  public static final int mtrl_child_content_container=0x7f0a0a7d;

  public static final int mtrl_internal_children_alpha_tag=0x7f0a0a7e;

  public static final int mtrl_motion_snapshot_view=0x7f0a0a7f;

  public static final int mtrl_picker_fullscreen=0x7f0a0a80;

  public static final int mtrl_picker_header=0x7f0a0a81;

  public static final int mtrl_picker_header_selection_text=0x7f0a0a82;

  public static final int mtrl_picker_header_title_and_selection=0x7f0a0a83;

  public static final int mtrl_picker_header_toggle=0x7f0a0a84;

  public static final int mtrl_picker_text_input_date=0x7f0a0a85;

  public static final int mtrl_picker_text_input_range_end=0x7f0a0a86;

  public static final int mtrl_picker_text_input_range_start=0x7f0a0a87;

  public static final int mtrl_picker_title_text=0x7f0a0a88;

  public static final int mtrl_view_tag_bottom_padding=0x7f0a0a89;

  public static final int multiPlatformLayout=0x7f0a0a8a;

  public static final int multi_page=0x7f0a0a8b;

  public static final int multi_page_overlap=0x7f0a0a8c;

  public static final int multi_page_scale=0x7f0a0a8d;

  public static final int multiply=0x7f0a0a8e;

  public static final int musicSeekBar=0x7f0a0a8f;

  public static final int myInfoLayout=0x7f0a0a90;

  public static final int my_category_des_text=0x7f0a0a91;

  public static final int my_category_more_text=0x7f0a0a92;

  public static final int my_category_tip_text=0x7f0a0a93;

  public static final int mysubject_gridview=0x7f0a0a94;

  /**
   * name is 0x7f0a0a95 and nameView is five entries later at 0x7f0a0a9a. Related names are
   * numerically close only when their spellings sort close together.
   */
  public static final int name=0x7f0a0a95;

  public static final int nameEditText=0x7f0a0a96;

  public static final int nameEditView=0x7f0a0a97;

  public static final int nameTagView=0x7f0a0a98;

  public static final int nameTv=0x7f0a0a99;

  public static final int nameView=0x7f0a0a9a;

  /**
   * nameView1 to nameView5 run 0x7f0a0a9b to 0x7f0a0a9f, so nameView + n equals nameViewN for n
   * from 1 to 5 in this listing. Adding a field whose name sorts between them would break that
   * arithmetic.
   */
  public static final int nameView1=0x7f0a0a9b;

  public static final int nameView2=0x7f0a0a9c;

  public static final int nameView3=0x7f0a0a9d;

  public static final int nameView4=0x7f0a0a9e;

  public static final int nameView5=0x7f0a0a9f;

  public static final int name_layout=0x7f0a0aa0;

  public static final int name_textview=0x7f0a0aa1;

  public static final int native_ad_container=0x7f0a0aa2;

  /**
   * The native_ad_ltrg_ block holds 12 values, 0x7f0a0aa3 to 0x7f0a0aae. Within it, names are
   * ordered by the part after the prefix, so ad_text_iv comes first and title_tv comes last.
   */
  public static final int native_ad_ltrg_ad_text_iv=0x7f0a0aa3;

  public static final int native_ad_ltrg_container_rl=0x7f0a0aa4;

  public static final int native_ad_ltrg_content_rl=0x7f0a0aa5;

  public static final int native_ad_ltrg_go_iv=0x7f0a0aa6;

  public static final int native_ad_ltrg_go_rl=0x7f0a0aa7;

  public static final int native_ad_ltrg_go_tv=0x7f0a0aa8;

  public static final int native_ad_ltrg_image_iv=0x7f0a0aa9;

  public static final int native_ad_ltrg_image_rl=0x7f0a0aaa;

  public static final int native_ad_ltrg_subtitle_rl=0x7f0a0aab;

  public static final int native_ad_ltrg_subtitle_tv=0x7f0a0aac;

  public static final int native_ad_ltrg_title_ll=0x7f0a0aad;

  public static final int native_ad_ltrg_title_tv=0x7f0a0aae;

  /**
   * The native_ad_tpbt_ block follows directly with 10 values, 0x7f0a0aaf to 0x7f0a0ab8. The two
   * native_ad_ blocks are adjacent because ltrg sorts before tpbt.
   */
  public static final int native_ad_tpbt_container_ll=0x7f0a0aaf;

  public static final int native_ad_tpbt_content_ll=0x7f0a0ab0;

  public static final int native_ad_tpbt_go_iv=0x7f0a0ab1;

  public static final int native_ad_tpbt_go_rl=0x7f0a0ab2;

  public static final int native_ad_tpbt_go_tv=0x7f0a0ab3;

  public static final int native_ad_tpbt_image_iv=0x7f0a0ab4;

  public static final int native_ad_tpbt_img_container_fl=0x7f0a0ab5;

  public static final int native_ad_tpbt_subtitle_tv=0x7f0a0ab6;

  public static final int native_ad_tpbt_title_ll=0x7f0a0ab7;

  public static final int native_ad_tpbt_title_tv=0x7f0a0ab8;

  public static final int navigationArrowView=0x7f0a0ab9;

  public static final int navigationLayout=0x7f0a0aba;

  public static final int navigationTagView=0x7f0a0abb;

  public static final int navigation_bar_item_active_indicator_view=0x7f0a0abc;

  public static final int navigation_bar_item_icon_container=0x7f0a0abd;

  public static final int navigation_bar_item_icon_view=0x7f0a0abe;

  public static final int navigation_bar_item_labels_group=0x7f0a0abf;

  public static final int navigation_bar_item_large_label_view=0x7f0a0ac0;

  public static final int navigation_bar_item_small_label_view=0x7f0a0ac1;

  public static final int navigation_header_container=0x7f0a0ac2;

  public static final int needShadow1=0x7f0a0ac3;

  public static final int needShadow2=0x7f0a0ac4;

  public static final int needShadow3=0x7f0a0ac5;

  public static final int negativeView=0x7f0a0ac6;

  public static final int nestedScrollView=0x7f0a0ac7;

  public static final int never=0x7f0a0ac8;

  public static final int neverCompleteToEnd=0x7f0a0ac9;

  public static final int neverCompleteToStart=0x7f0a0aca;

  public static final int newRb=0x7f0a0acb;

  public static final int nextButton=0x7f0a0acc;

  /**
   * nickNameTv (0x7f0a0acd) and nicknameTv (0x7f0a0ad0) differ only in the case of one letter.
   * Java identifiers are case-sensitive, so these are two separate fields with different values,
   * and nickNameView and nickView sort between them because 'N' and 'V' come before 'n'.
   */
  public static final int nickNameTv=0x7f0a0acd;

  public static final int nickNameView=0x7f0a0ace;

  public static final int nickView=0x7f0a0acf;

  /**
   * This is the lowercase-n spelling, three entries after nickNameTv. Choosing the wrong one of
   * the pair still compiles, because both are valid ints.
   */
  public static final int nicknameTv=0x7f0a0ad0;

  public static final int noGiveVipButton=0x7f0a0ad1;

  public static final int noScroll=0x7f0a0ad2;

  public static final int noState=0x7f0a0ad3;

  public static final int noVisitView=0x7f0a0ad4;

  /**
   * Although named none, the value is 0x7f0a0ad5, not zero. Every value in the class is positive
   * and above 0x7f000000, so none of them can collide with 0 or any negative sentinel a caller
   * might use.
   */
  public static final int none=0x7f0a0ad5;

  public static final int normal=0x7f0a0ad6;

  public static final int normalImageView=0x7f0a0ad7;

  public static final int normal_view=0x7f0a0ad8;

  public static final int north=0x7f0a0ad9;

  public static final int noticeContent=0x7f0a0ada;

  public static final int noticeDotView=0x7f0a0adb;

  public static final int noticeModeOpenArrow=0x7f0a0adc;

  public static final int noticeOpenHintView=0x7f0a0add;

  public static final int noticeRecyclerView=0x7f0a0ade;

  public static final int noticeView=0x7f0a0adf;

  public static final int notificationImage=0x7f0a0ae0;

  public static final int notificationPercent=0x7f0a0ae1;

  public static final int notificationProgress=0x7f0a0ae2;

  public static final int notificationTitle=0x7f0a0ae3;

  public static final int notification_background=0x7f0a0ae4;

  public static final int notification_btn_3=0x7f0a0ae5;

  public static final int notification_lbtn_4=0x7f0a0ae6;

  public static final int notification_main_column=0x7f0a0ae7;

  public static final int notification_main_column_container=0x7f0a0ae8;

  /**
   * notification_pic_0 to notification_pic_5 are consecutive, 0x7f0a0ae9 to 0x7f0a0aee, so here
   * the suffix does equal the offset from notification_pic_0.
   */
  public static final int notification_pic_0=0x7f0a0ae9;

  public static final int notification_pic_1=0x7f0a0aea;

  public static final int notification_pic_2=0x7f0a0aeb;

  public static final int notification_pic_3=0x7f0a0aec;

  public static final int notification_pic_4=0x7f0a0aed;

  public static final int notification_pic_5=0x7f0a0aee;

  public static final int notification_progress_5=0x7f0a0aef;

  public static final int notification_rbtn_4=0x7f0a0af0;

  /**
   * In the notification_text_ series the digits skip 2 (0, 1, 3, 4), but the values do not skip:
   * notification_text_1 is 0x7f0a0af2 and notification_text_3 is 0x7f0a0af3. The suffix is
   * therefore not an offset from notification_text_0.
   */
  public static final int notification_text_0=0x7f0a0af1;

  public static final int notification_text_1=0x7f0a0af2;

  public static final int notification_text_3=0x7f0a0af3;

  public static final int notification_text_4=0x7f0a0af4;

  /**
   * notification_timer_ has only 0, 1 and 4, at 0x7f0a0af5 to 0x7f0a0af7. notification_timer_4 is
   * just two above notification_timer_0, not four.
   */
  public static final int notification_timer_0=0x7f0a0af5;

  public static final int notification_timer_1=0x7f0a0af6;

  public static final int notification_timer_4=0x7f0a0af7;

  /**
   * notification_title_ uses suffixes 0, 1, 3, 4 and 5 on five consecutive values, 0x7f0a0af8 to
   * 0x7f0a0afc. As in the text series, the missing 2 leaves no hole in the numbers.
   */
  public static final int notification_title_0=0x7f0a0af8;

  public static final int notification_title_1=0x7f0a0af9;

  public static final int notification_title_3=0x7f0a0afa;

  public static final int notification_title_4=0x7f0a0afb;

  public static final int notification_title_5=0x7f0a0afc;

  public static final int notmindArea=0x7f0a0afd;

  public static final int notmindnexttime=0x7f0a0afe;

  public static final int nounView=0x7f0a0aff;

  public static final int nowrap=0x7f0a0b00;

  public static final int numberEditText=0x7f0a0b01;

  public static final int numberIconView=0x7f0a0b02;

  public static final int numberTextView=0x7f0a0b03;

  public static final int numberView=0x7f0a0b04;

  /**
   * off (0x7f0a0b05) and on (0x7f0a0b08) are plain distinct ints three apart, with offView and
   * offlineEarnHintView between them. Neither is 0 or 1, so they cannot be used as a boolean or
   * compared as flags.
   */
  public static final int off=0x7f0a0b05;

  public static final int offView=0x7f0a0b06;

  public static final int offlineEarnHintView=0x7f0a0b07;

  public static final int on=0x7f0a0b08;

  public static final int onAttachStateChangeListener=0x7f0a0b09;

  public static final int onDateChanged=0x7f0a0b0a;

  public static final int onInterceptTouchReturnSwipe=0x7f0a0b0b;

  public static final int onlineEarnGetGoldView=0x7f0a0b0c;

  public static final int onlineEarnParentView=0x7f0a0b0d;

  public static final int onlyborder=0x7f0a0b0e;

  public static final int openButtonView=0x7f0a0b0f;

  public static final int openNoCheckBox=0x7f0a0b10;

  public static final int openServiceLayout=0x7f0a0b11;

  public static final int openServiceMoreView=0x7f0a0b12;

  public static final int openServiceRecyclerView=0x7f0a0b13;

  public static final int openServiceTitleView=0x7f0a0b14;

  public static final int openStatusButton=0x7f0a0b15;

  public static final int openStatusView=0x7f0a0b16;

  public static final int openTextView=0x7f0a0b17;

  public static final int openTickView=0x7f0a0b18;

  public static final int openTimeView=0x7f0a0b19;

  public static final int openTipView=0x7f0a0b1a;

  public static final int openView=0x7f0a0b1b;

  public static final int openYesCheckBox=0x7f0a0b1c;

  public static final int operation=0x7f0a0b1d;

  public static final int operationImageView=0x7f0a0b1e;

  public static final int operationView=0x7f0a0b1f;

  public static final int optionArrowView=0x7f0a0b20;

  public static final int optionEditView=0x7f0a0b21;

  public static final int optionParentView=0x7f0a0b22;

  public static final int optionView=0x7f0a0b23;

  /**
   * options1 to options3 are consecutive at 0x7f0a0b24 to 0x7f0a0b26, directly after optionView,
   * so options1 is optionView + 1.
   */
  public static final int options1=0x7f0a0b24;

  public static final int options2=0x7f0a0b25;

  public static final int options3=0x7f0a0b26;

  public static final int orderIdTagView=0x7f0a0b27;

  public static final int orderIdView=0x7f0a0b28;

  public static final int orderNumberTv=0x7f0a0b29;

  public static final int orderTimeView=0x7f0a0b2a;

  public static final int order_memo=0x7f0a0b2b;

  /**
   * order_memo1 (0x7f0a0b2c) directly follows order_memo (0x7f0a0b2b), because appending a
   * character makes a name sort right after its prefix when nothing else shares that prefix.
   */
  public static final int order_memo1=0x7f0a0b2c;

  public static final int originMoneyView=0x7f0a0b2d;

  public static final int originView1=0x7f0a0b2e;

  public static final int originView2=0x7f0a0b2f;

  public static final int originView3=0x7f0a0b30;

  /**
   * original sorts after originView3 because 'V' has a lower code than 'a'. As a result,
   * originMoneyView, originView1 to originView3 and original are five consecutive values,
   * 0x7f0a0b2d to 0x7f0a0b31.
   */
  public static final int original=0x7f0a0b31;

  public static final int originalCheckView=0x7f0a0b32;

  public static final int originalLayout=0x7f0a0b33;

  public static final int originalPriceView=0x7f0a0b34;

  public static final int otherLayout=0x7f0a0b35;

  public static final int otherMoney=0x7f0a0b36;

  public static final int otherlogin=0x7f0a0b37;

  public static final int outer=0x7f0a0b38;

  public static final int outline=0x7f0a0b39;

  public static final int outsideView=0x7f0a0b3a;

  public static final int outward=0x7f0a0b3b;

  public static final int oval=0x7f0a0b3c;

  public static final int overshoot=0x7f0a0b3d;

  /**
   * p2rlv sorts ahead of packed and every other p name because the digit 2 has a lower code than
   * any letter. p2rlvFavlist then follows at 0x7f0a0b3f.
   */
  public static final int p2rlv=0x7f0a0b3e;

  public static final int p2rlvFavlist=0x7f0a0b3f;

  public static final int packed=0x7f0a0b40;

  public static final int pageMenuView=0x7f0a0b41;

  public static final int pageStateLayout=0x7f0a0b42;

  public static final int pager=0x7f0a0b43;

  public static final int pagerLayout=0x7f0a0b44;

  public static final int pagertab=0x7f0a0b45;

  public static final int parallax=0x7f0a0b46;

  public static final int parent=0x7f0a0b47;

  public static final int parentLayout=0x7f0a0b48;

  public static final int parentPanel=0x7f0a0b49;

  public static final int parentRelative=0x7f0a0b4a;

  public static final int parentView=0x7f0a0b4b;

  /**
   * parentView1 to parentView3 (0x7f0a0b4c to 0x7f0a0b4e) come right after parentView
   * (0x7f0a0b4b), the same numbered pattern as nameView. parent_matrix ends the run because of the
   * underscore.
   */
  public static final int parentView1=0x7f0a0b4c;

  public static final int parentView2=0x7f0a0b4d;

  public static final int parentView3=0x7f0a0b4e;

  public static final int parent_matrix=0x7f0a0b4f;

  public static final int partFourView=0x7f0a0b50;

  public static final int partOneTitleView=0x7f0a0b51;

  public static final int partOneView=0x7f0a0b52;

  public static final int partThreeTitleView=0x7f0a0b53;

  public static final int partThreeView=0x7f0a0b54;

  public static final int partTwoTitleView=0x7f0a0b55;

  public static final int partTwoView=0x7f0a0b56;

  /**
   * passwordEditText (0x7f0a0b57), passwordEt (0x7f0a0b58) and password_edit_text (0x7f0a0b59) are
   * three separate constants with similar names. Each has its own value, and they are not
   * interchangeable.
   */
  public static final int passwordEditText=0x7f0a0b57;

  public static final int passwordEt=0x7f0a0b58;

  public static final int password_edit_text=0x7f0a0b59;

  public static final int password_toggle=0x7f0a0b5a;

  public static final int path=0x7f0a0b5b;

  public static final int pathRelative=0x7f0a0b5c;

  public static final int pathTv=0x7f0a0b5d;

  public static final int pathView=0x7f0a0b5e;

  public static final int payButton=0x7f0a0b5f;

  public static final int payOrderIdTagView=0x7f0a0b60;

  public static final int payOrderIdView=0x7f0a0b61;

  public static final int payOrderNumberTv=0x7f0a0b62;

  public static final int payTimeTagView=0x7f0a0b63;

  public static final int payTimeTv=0x7f0a0b64;

  public static final int payTimeView=0x7f0a0b65;

  public static final int payTypeAliLayout=0x7f0a0b66;

  public static final int payTypeTagView=0x7f0a0b67;

  public static final int payTypeTv=0x7f0a0b68;

  public static final int payTypeView=0x7f0a0b69;

  public static final int payTypeWechatLayout=0x7f0a0b6a;

  public static final int pay_title=0x7f0a0b6b;

  public static final int pb_confirm=0x7f0a0b6c;

  /**
   * pb_download_1 to pb_download_4 run 0x7f0a0b6d to 0x7f0a0b70, so pb_download_1 + 3 equals
   * pb_download_4.
   */
  public static final int pb_download_1=0x7f0a0b6d;

  public static final int pb_download_2=0x7f0a0b6e;

  public static final int pb_download_3=0x7f0a0b6f;

  public static final int pb_download_4=0x7f0a0b70;

  public static final int pb_import=0x7f0a0b71;

  public static final int pb_notification=0x7f0a0b72;

  public static final int pb_p2r=0x7f0a0b73;

  public static final int pb_query=0x7f0a0b74;

  public static final int peekHeight=0x7f0a0b75;

  public static final int perSecondAmountView=0x7f0a0b76;

  public static final int percent=0x7f0a0b77;

  public static final int percentView=0x7f0a0b78;

  public static final int performance=0x7f0a0b79;

  public static final int permissionView=0x7f0a0b7a;

  public static final int permission_list=0x7f0a0b7b;

  public static final int permitView=0x7f0a0b7c;

  public static final int personCenterLayout=0x7f0a0b7d;

  public static final int personCountView=0x7f0a0b7e;

  public static final int phoneCountHintView=0x7f0a0b7f;

  public static final int phoneIconView=0x7f0a0b80;

  public static final int phoneLayout=0x7f0a0b81;

  public static final int phoneLoginBtn=0x7f0a0b82;

  public static final int phoneMessageView=0x7f0a0b83;

  public static final int phoneNameView=0x7f0a0b84;

  /**
   * phoneNumEditText, phoneNumEt, phoneNum_edit and phoneNum_info are four consecutive values,
   * 0x7f0a0b85 to 0x7f0a0b88. Only the spelling separates them.
   */
  public static final int phoneNumEditText=0x7f0a0b85;

  public static final int phoneNumEt=0x7f0a0b86;

  public static final int phoneNum_edit=0x7f0a0b87;

  public static final int phoneNum_info=0x7f0a0b88;

  public static final int phoneTitleView=0x7f0a0b89;

  public static final int phoneView=0x7f0a0b8a;

  public static final int photoRecyclerView=0x7f0a0b8b;

  public static final int photoView=0x7f0a0b8c;

  public static final int photoViewContainer=0x7f0a0b8d;

  public static final int photo_pager_preview_fragment_tag_id=0x7f0a0b8e;

  public static final int picCountHintView=0x7f0a0b8f;

  public static final int picDesView=0x7f0a0b90;

  public static final int picRv=0x7f0a0b91;

  public static final int pictureLeftBack=0x7f0a0b92;

  public static final int picture_id_editor=0x7f0a0b93;

  public static final int picture_id_preview=0x7f0a0b94;

  public static final int picture_recycler=0x7f0a0b95;

  public static final int picture_right=0x7f0a0b96;

  public static final int picture_title=0x7f0a0b97;

  public static final int picture_tv_cancel=0x7f0a0b98;

  public static final int picture_tv_ok=0x7f0a0b99;

  public static final int picture_tv_photo=0x7f0a0b9a;

  public static final int picture_tv_video=0x7f0a0b9b;

  public static final int pin=0x7f0a0b9c;

  public static final int placeholderView=0x7f0a0b9d;

  public static final int platformContentView=0x7f0a0b9e;

  public static final int platformIv=0x7f0a0b9f;

  public static final int platformMaskView=0x7f0a0ba0;

  public static final int platformNameView=0x7f0a0ba1;

  public static final int platformParentView=0x7f0a0ba2;

  public static final int platformRecyclerView=0x7f0a0ba3;

  public static final int platformTextView=0x7f0a0ba4;

  public static final int platformTv=0x7f0a0ba5;

  public static final int platformView=0x7f0a0ba6;

  public static final int playIconView=0x7f0a0ba7;

  public static final int playImageView=0x7f0a0ba8;

  public static final int playOnWifiView=0x7f0a0ba9;

  public static final int playerView=0x7f0a0baa;

  /**
   * The playing fields form four groups of four, ordered by the word after "playing" and then by
   * digit. The same slot in adjacent groups is therefore four apart: playingCoverView2 is
   * 0x7f0a0bac and playingIconView2 is 0x7f0a0bb0.
   */
  public static final int playingCoverView1=0x7f0a0bab;

  public static final int playingCoverView2=0x7f0a0bac;

  public static final int playingCoverView3=0x7f0a0bad;

  public static final int playingCoverView4=0x7f0a0bae;

  public static final int playingIconView1=0x7f0a0baf;

  public static final int playingIconView2=0x7f0a0bb0;

  public static final int playingIconView3=0x7f0a0bb1;

  public static final int playingIconView4=0x7f0a0bb2;

  /**
   * playingLayout1 to playingLayout4 are 0x7f0a0bb3 to 0x7f0a0bb6, and the matching
   * playingNameView entries are each exactly four higher. This holds only while the four groups
   * stay the same size.
   */
  public static final int playingLayout1=0x7f0a0bb3;

  public static final int playingLayout2=0x7f0a0bb4;

  public static final int playingLayout3=0x7f0a0bb5;

  public static final int playingLayout4=0x7f0a0bb6;

  public static final int playingNameView1=0x7f0a0bb7;

  public static final int playingNameView2=0x7f0a0bb8;

  public static final int playingNameView3=0x7f0a0bb9;

  public static final int playingNameView4=0x7f0a0bba;

  public static final int point=0x7f0a0bbb;

  public static final int pointView=0x7f0a0bbc;

  public static final int pooling_container_listener_holder_tag=0x7f0a0bbd;

  public static final int position=0x7f0a0bbe;

  public static final int positionPopupContainer=0x7f0a0bbf;

  public static final int positionView=0x7f0a0bc0;

  public static final int positiveView=0x7f0a0bc1;

  public static final int postButton=0x7f0a0bc2;

  public static final int postCommentTv=0x7f0a0bc3;

  public static final int postDateTv=0x7f0a0bc4;

  public static final int postDateView=0x7f0a0bc5;

  public static final int postLayout=0x7f0a0bc6;

  public static final int postView=0x7f0a0bc7;

  public static final int pressed=0x7f0a0bc8;

  public static final int preview_image=0x7f0a0bc9;

  public static final int preview_pager=0x7f0a0bca;

  public static final int preview_view=0x7f0a0bcb;

  public static final int price=0x7f0a0bcc;

  public static final int priceCountView=0x7f0a0bcd;

  public static final int priceLayout=0x7f0a0bce;

  public static final int priceRecyclerView=0x7f0a0bcf;

  public static final int priceTagView=0x7f0a0bd0;

  public static final int priceTv=0x7f0a0bd1;

  public static final int priceUnitView=0x7f0a0bd2;

  public static final int priceView=0x7f0a0bd3;

  public static final int privacyPolicyView=0x7f0a0bd4;

  public static final int privacy_webview=0x7f0a0bd5;

  public static final int productNameTv=0x7f0a0bd6;

  public static final int productPriceTv=0x7f0a0bd7;

  public static final int progress=0x7f0a0bd8;

  /**
   * progressBar (0x7f0a0bd9) and progress_bar (0x7f0a0be2) are nine entries apart, because every
   * camel-case progress name sorts before the underscore forms.
   */
  public static final int progressBar=0x7f0a0bd9;

  public static final int progressBarHorizontal=0x7f0a0bda;

  public static final int progressBarView=0x7f0a0bdb;

  public static final int progressButton=0x7f0a0bdc;

  public static final int progressHintView=0x7f0a0bdd;

  public static final int progressStatusView=0x7f0a0bde;

  public static final int progressTextView=0x7f0a0bdf;

  public static final int progressTv=0x7f0a0be0;

  public static final int progressView=0x7f0a0be1;

  public static final int progress_bar=0x7f0a0be2;

  public static final int progress_bar_parent=0x7f0a0be3;

  public static final int progress_circular=0x7f0a0be4;

  public static final int progress_horizontal=0x7f0a0be5;

  public static final int progress_view=0x7f0a0be6;

  public static final int ptrlv_reply=0x7f0a0be7;

  public static final int publishButton=0x7f0a0be8;

  public static final int pullDownFromTop=0x7f0a0be9;

  public static final int pullFromEnd=0x7f0a0bea;

  public static final int pullFromStart=0x7f0a0beb;

  public static final int pullUpFromBottom=0x7f0a0bec;

  public static final int pull_grid_view=0x7f0a0bed;

  public static final int pull_nested_scroll_view=0x7f0a0bee;

  public static final int pull_recycler_view=0x7f0a0bef;

  public static final int pull_scroll_view=0x7f0a0bf0;

  public static final int pull_to_refresh_image=0x7f0a0bf1;

  public static final int pull_to_refresh_progress=0x7f0a0bf2;

  public static final int pull_to_refresh_sub_text=0x7f0a0bf3;

  public static final int pull_to_refresh_text=0x7f0a0bf4;

  public static final int pull_view_pager=0x7f0a0bf5;

  public static final int pull_web_view=0x7f0a0bf6;

  public static final int push=0x7f0a0bf7;

  public static final int push_big_bigtext_defaultView=0x7f0a0bf8;

  public static final int push_big_bigview_defaultView=0x7f0a0bf9;

  public static final int push_big_defaultView=0x7f0a0bfa;

  public static final int push_big_notification=0x7f0a0bfb;

  public static final int push_big_notification_content=0x7f0a0bfc;

  public static final int push_big_notification_date=0x7f0a0bfd;

  public static final int push_big_notification_icon=0x7f0a0bfe;

  public static final int push_big_notification_icon2=0x7f0a0bff;

  /**
   * The value moves from 0x7f0a0bff at push_big_notification_icon2 to 0x7f0a0c00 here. This is an
   * ordinary carry from adding one, not a break in the sequence.
   */
  public static final int push_big_notification_title=0x7f0a0c00;

  public static final int push_big_pic_default_Content=0x7f0a0c01;

  public static final int push_big_text_notification_area=0x7f0a0c02;

  public static final int push_custom_notification_layout=0x7f0a0c03;

  public static final int push_pure_bigview_banner=0x7f0a0c04;

  public static final int push_pure_bigview_expanded=0x7f0a0c05;

  public static final int pwdHintView1=0x7f0a0c06;

  public static final int pwdHintView2=0x7f0a0c07;

  /**
   * qqFriendIconView and qqZoneIconView fall between qq and qqicon because uppercase letters sort
   * before lowercase ones, giving four consecutive values, 0x7f0a0c08 to 0x7f0a0c0b.
   */
  public static final int qq=0x7f0a0c08;

  public static final int qqFriendIconView=0x7f0a0c09;

  public static final int qqZoneIconView=0x7f0a0c0a;

  public static final int qqicon=0x7f0a0c0b;

  public static final int questionView=0x7f0a0c0c;

  public static final int quit=0x7f0a0c0d;

  public static final int radial=0x7f0a0c0e;

  public static final int radio=0x7f0a0c0f;

  public static final int radioButton=0x7f0a0c10;

  public static final int raiseTitleView=0x7f0a0c11;

  public static final int random=0x7f0a0c12;

  public static final int rankImageView=0x7f0a0c13;

  public static final int rankImg=0x7f0a0c14;

  public static final int rankNum=0x7f0a0c15;

  public static final int rankNumIv=0x7f0a0c16;

  public static final int rankNumTv=0x7f0a0c17;

  public static final int rankNumberIconView=0x7f0a0c18;

  public static final int rankNumberView=0x7f0a0c19;

  /**
   * The rankOne, rankThree and rankTwo groups are ordered alphabetically by word, not by rank.
   * rankOneAvatarView (0x7f0a0c1a) therefore comes first, and rankTwoAvatarView (0x7f0a0c27) comes
   * after rankThreeAvatarView (0x7f0a0c23).
   */
  public static final int rankOneAvatarView=0x7f0a0c1a;

  public static final int rankOneHintView=0x7f0a0c1b;

  public static final int rankOneLayout=0x7f0a0c1c;

  public static final int rankOneNameView=0x7f0a0c1d;

  public static final int rankParentView=0x7f0a0c1e;

  /**
   * rankTab1View, rankTab3View and rankTab4View are consecutive at 0x7f0a0c1f to 0x7f0a0c21. There
   * is no rankTab2View, so the digit in the name cannot be used as an offset.
   */
  public static final int rankTab1View=0x7f0a0c1f;

  public static final int rankTab3View=0x7f0a0c20;

  public static final int rankTab4View=0x7f0a0c21;

  public static final int rankTextView=0x7f0a0c22;

  public static final int rankThreeAvatarView=0x7f0a0c23;

  public static final int rankThreeHintView=0x7f0a0c24;

  public static final int rankThreeLayout=0x7f0a0c25;

  public static final int rankThreeNameView=0x7f0a0c26;

  public static final int rankTwoAvatarView=0x7f0a0c27;

  public static final int rankTwoHintView=0x7f0a0c28;

  public static final int rankTwoLayout=0x7f0a0c29;

  public static final int rankTwoNameView=0x7f0a0c2a;

  /**
   * Highest value in the class. Because the run from 0x7f0a0a59 has no gaps, a check of
   * moneyHintView3 <= x && x <= rankView matches exactly the 467 values declared here and no
   * others.
   */
  public static final int rankView=0x7f0a0c2b;
}
