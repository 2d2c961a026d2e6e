/*
 * Turns a layout resource id and an inflated root view into the generated binding object for that
 * layout. getDataBinder maps the id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag names the same layout, and then constructs the matching
 * BindingImpl. getLayoutId works the other way, turning a root tag string back into a layout id
 * through InnerLayoutIdLookup. convertBrIdToString turns a binding-variable id into its name
 * through InnerBrLookup. All tables are static and filled in static initializers, so an instance
 * carries no state of its own. The constants, both lookup tables, the switch cases and their tag
 * literals describe the same 81 layouts, so a layout added to one must be added to all of them.
 */
package com.norvinor.market;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.databinding.ActivityBindOutsideBindingImpl;
import com.norvinor.market.databinding.ActivityBindThirdBindingImpl;
import com.norvinor.market.databinding.ActivityFriendBindingImpl;
import com.norvinor.market.databinding.ActivityImageBindingImpl;
import com.norvinor.market.databinding.ActivityLoginOutsideBindingImpl;
import com.norvinor.market.databinding.ActivityEldaRiaDetailBindingImpl;
import com.norvinor.market.databinding.ActivityEldaRiaRecordBindingImpl;
import com.norvinor.market.databinding.ActivityMonthlyCardSupportGameBindingImpl;
import com.norvinor.market.databinding.ActivityMyCashCouponBindingImpl;
import com.norvinor.market.databinding.ActivityQuestionBindingImpl;
import com.norvinor.market.databinding.ActivityRebateApplyBindingImpl;
import com.norvinor.market.databinding.ActivityRebateBindingImpl;
import com.norvinor.market.databinding.ActivityRebateCoursePicBindingImpl;
import com.norvinor.market.databinding.ActivityRebateDetailBindingImpl;
import com.norvinor.market.databinding.ActivityRebateRecordBindingImpl;
import com.norvinor.market.databinding.ActivityRechargeInfoBindingImpl;
import com.norvinor.market.databinding.ActivityRegisterAndBindBindingImpl;
import com.norvinor.market.databinding.ActivitySmscodeOutsideBindingImpl;
import com.norvinor.market.databinding.ActivityTradeDetailBindingImpl;
import com.norvinor.market.databinding.ActivityTradeFilterBindingImpl;
import com.norvinor.market.databinding.ActivityTradeInstructionsBindingImpl;
import com.norvinor.market.databinding.ActivityVoucherCenterBindingImpl;
import com.norvinor.market.databinding.FragmentAgreementBindingImpl;
import com.norvinor.market.databinding.FragmentAiwuTradeBindingImpl;
import com.norvinor.market.databinding.FragmentAiwuTradeDetailBindingImpl;
import com.norvinor.market.databinding.FragmentAiwuTradeListBindingImpl;
import com.norvinor.market.databinding.FragmentAiwuTradeOtherListBindingImpl;
import com.norvinor.market.databinding.FragmentChooseAccountBindingImpl;
import com.norvinor.market.databinding.FragmentImageCourseBindingImpl;
import com.norvinor.market.databinding.FragmentMyCashCouponBindingImpl;
import com.norvinor.market.databinding.FragmentPrivacyPolicyBindingImpl;
import com.norvinor.market.databinding.FragmentQuestionCourseBindingImpl;
import com.norvinor.market.databinding.FragmentRecycleAccountBindingImpl;
import com.norvinor.market.databinding.FragmentRecycleRecordBindingImpl;
import com.norvinor.market.databinding.FragmentReleaseTradeBindingImpl;
import com.norvinor.market.databinding.FragmentSmslogincodeBindingImpl;
import com.norvinor.market.databinding.FragmentTradeBindingImpl;
import com.norvinor.market.databinding.FragmentTradeBuyBindingImpl;
import com.norvinor.market.databinding.FragmentTradeListBindingImpl;
import com.norvinor.market.databinding.FragmentTradeRecordBindingImpl;
import com.norvinor.market.databinding.FragmentTradeSaleBindingImpl;
import com.norvinor.market.databinding.FragmentTradeTestBindingImpl;
import com.norvinor.market.databinding.FragmentTradeTrendBindingImpl;
import com.norvinor.market.databinding.FragmentUserTradeDetailBindingImpl;
import com.norvinor.market.databinding.ItemAiwuTradeBindingImpl;
import com.norvinor.market.databinding.ItemAiwuTradeDetailNewBindingImpl;
import com.norvinor.market.databinding.ItemAiwuTradeInfoBindingImpl;
import com.norvinor.market.databinding.ItemAiwuTradeOtherBindingImpl;
import com.norvinor.market.databinding.ItemChooseAccountBindingImpl;
import com.norvinor.market.databinding.ItemChooseGameBindingImpl;
import com.norvinor.market.databinding.ItemCommentTabBindingImpl;
import com.norvinor.market.databinding.ItemHomeTradeNewBindingImpl;
import com.norvinor.market.databinding.ItemImageBindingImpl;
import com.norvinor.market.databinding.ItemEldaRiaBindingImpl;
import com.norvinor.market.databinding.ItemModeratorForbiddenUserListBindingImpl;
import com.norvinor.market.databinding.ItemModeratorOperationLogListBindingImpl;
import com.norvinor.market.databinding.ItemRebateArticleBindingImpl;
import com.norvinor.market.databinding.ItemRebateBindingImpl;
import com.norvinor.market.databinding.ItemRebateRecordBindingImpl;
import com.norvinor.market.databinding.ItemRecycleAccountBindingImpl;
import com.norvinor.market.databinding.ItemRecycleAccountRecordBindingImpl;
import com.norvinor.market.databinding.ItemRecycleGameParentBindingImpl;
import com.norvinor.market.databinding.ItemReleaseTradeScreenshotBindingImpl;
import com.norvinor.market.databinding.ItemScrollTradeinfoBindingImpl;
import com.norvinor.market.databinding.ItemSessionUserInfoBindingImpl;
import com.norvinor.market.databinding.ItemSharingDetailRewardRecordBindingImpl;
import com.norvinor.market.databinding.ItemTabLineBindingImpl;
import com.norvinor.market.databinding.ItemTradeDetailNewBindingImpl;
import com.norvinor.market.databinding.ItemTradeGameBindingImpl;
import com.norvinor.market.databinding.ItemTradeListBindingImpl;
import com.norvinor.market.databinding.ItemTradeNewBindingImpl;
import com.norvinor.market.databinding.ItemTradeOfferBindingImpl;
import com.norvinor.market.databinding.ItemTradeRecordBindingImpl;
import com.norvinor.market.databinding.ItemTradeScreenshotBindingImpl;
import com.norvinor.market.databinding.ItemVoucherBindingImpl;
import com.norvinor.market.databinding.ItemVoucherCenterChildBindingImpl;
import com.norvinor.market.databinding.ItemVoucherCenterGeneralChildBindingImpl;
import com.norvinor.market.databinding.ItemVoucherCenterParentBindingImpl;
import com.norvinor.market.databinding.ItemVoucherForMyVoucherListBindingImpl;
import com.norvinor.market.databinding.ViewCommonTitleBindingImpl;
import com.norvinor.market.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their ViewDataBinding classes and resolves root tags
 * and variable ids. The layout ids come from the com.norvinor.gamebox R class, even though this class
 * lives in com.norvinor.market. Layouts that are not listed here are left to the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of this module's layouts". Activity layouts take indices 1
   * to 22. The numbers only need to be distinct and positive. Their alphabetical order by layout
   * name is not required, so a new layout can take the next free index, 82, without renumbering
   * the others.
   */
  private static final int LAYOUT_ACTIVITYBINDOUTSIDE = 1;

  private static final int LAYOUT_ACTIVITYBINDTHIRD = 2;

  private static final int LAYOUT_ACTIVITYFRIEND = 3;

  private static final int LAYOUT_ACTIVITYIMAGE = 4;

  private static final int LAYOUT_ACTIVITYLOGINOUTSIDE = 5;

  /**
   * Index 6 is keyed by R.layout.activity_love_coin_detail and its case constructs
   * ActivityEldaRiaDetailBindingImpl. The constant, the resource and the binding class therefore
   * do not share one name, so trace this layout by its tag string
   * layout/activity_love_coin_detail_0.
   */
  private static final int LAYOUT_ACTIVITYLOVECOINDETAIL = 6;

  /**
   * Index 7 pairs R.layout.activity_love_coin_record with ActivityEldaRiaRecordBindingImpl in the
   * same way that index 6 pairs its layout and class.
   */
  private static final int LAYOUT_ACTIVITYLOVECOINRECORD = 7;

  private static final int LAYOUT_ACTIVITYMONTHLYCARDSUPPORTGAME = 8;

  private static final int LAYOUT_ACTIVITYMYCASHCOUPON = 9;

  private static final int LAYOUT_ACTIVITYQUESTION = 10;

  private static final int LAYOUT_ACTIVITYREBATE = 11;

  private static final int LAYOUT_ACTIVITYREBATEAPPLY = 12;

  private static final int LAYOUT_ACTIVITYREBATECOURSEPIC = 13;

  private static final int LAYOUT_ACTIVITYREBATEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYREBATERECORD = 15;

  private static final int LAYOUT_ACTIVITYRECHARGEINFO = 16;

  private static final int LAYOUT_ACTIVITYREGISTERANDBIND = 17;

  private static final int LAYOUT_ACTIVITYSMSCODEOUTSIDE = 18;

  private static final int LAYOUT_ACTIVITYTRADEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYTRADEFILTER = 20;

  private static final int LAYOUT_ACTIVITYTRADEINSTRUCTIONS = 21;

  private static final int LAYOUT_ACTIVITYVOUCHERCENTER = 22;

  /**
   * Fragment layouts take indices 23 to 44 and follow the activities in the same alphabetical
   * order of layout names.
   */
  private static final int LAYOUT_FRAGMENTAGREEMENT = 23;

  private static final int LAYOUT_FRAGMENTAIWUTRADE = 24;

  private static final int LAYOUT_FRAGMENTAIWUTRADEDETAIL = 25;

  private static final int LAYOUT_FRAGMENTAIWUTRADELIST = 26;

  private static final int LAYOUT_FRAGMENTAIWUTRADEOTHERLIST = 27;

  private static final int LAYOUT_FRAGMENTCHOOSEACCOUNT = 28;

  private static final int LAYOUT_FRAGMENTIMAGECOURSE = 29;

  private static final int LAYOUT_FRAGMENTMYCASHCOUPON = 30;

  private static final int LAYOUT_FRAGMENTPRIVACYPOLICY = 31;

  private static final int LAYOUT_FRAGMENTQUESTIONCOURSE = 32;

  private static final int LAYOUT_FRAGMENTRECYCLEACCOUNT = 33;

  private static final int LAYOUT_FRAGMENTRECYCLERECORD = 34;

  private static final int LAYOUT_FRAGMENTRELEASETRADE = 35;

  private static final int LAYOUT_FRAGMENTSMSLOGINCODE = 36;

  /**
   * Index 37 belongs to fragment_trade alone. The longer fragment_trade_buy, _list, _record,
   * _sale, _test and _trend layouts each have their own index, from 38 to 43.
   */
  private static final int LAYOUT_FRAGMENTTRADE = 37;

  private static final int LAYOUT_FRAGMENTTRADEBUY = 38;

  private static final int LAYOUT_FRAGMENTTRADELIST = 39;

  private static final int LAYOUT_FRAGMENTTRADERECORD = 40;

  private static final int LAYOUT_FRAGMENTTRADESALE = 41;

  private static final int LAYOUT_FRAGMENTTRADETEST = 42;

  private static final int LAYOUT_FRAGMENTTRADETREND = 43;

  private static final int LAYOUT_FRAGMENTUSERTRADEDETAIL = 44;

  /**
   * Item layouts take indices 45 to 79.
   */
  private static final int LAYOUT_ITEMAIWUTRADE = 45;

  private static final int LAYOUT_ITEMAIWUTRADEDETAILNEW = 46;

  private static final int LAYOUT_ITEMAIWUTRADEINFO = 47;

  private static final int LAYOUT_ITEMAIWUTRADEOTHER = 48;

  private static final int LAYOUT_ITEMCHOOSEACCOUNT = 49;

  private static final int LAYOUT_ITEMCHOOSEGAME = 50;

  private static final int LAYOUT_ITEMCOMMENTTAB = 51;

  private static final int LAYOUT_ITEMHOMETRADENEW = 52;

  private static final int LAYOUT_ITEMIMAGE = 53;

  /**
   * Index 54 is keyed by R.layout.item_love_coin, and its case constructs ItemEldaRiaBindingImpl,
   * so the class name again differs from the layout name.
   */
  private static final int LAYOUT_ITEMLOVECOIN = 54;

  private static final int LAYOUT_ITEMMODERATORFORBIDDENUSERLIST = 55;

  private static final int LAYOUT_ITEMMODERATOROPERATIONLOGLIST = 56;

  private static final int LAYOUT_ITEMREBATE = 57;

  private static final int LAYOUT_ITEMREBATEARTICLE = 58;

  private static final int LAYOUT_ITEMREBATERECORD = 59;

  private static final int LAYOUT_ITEMRECYCLEACCOUNT = 60;

  private static final int LAYOUT_ITEMRECYCLEACCOUNTRECORD = 61;

  private static final int LAYOUT_ITEMRECYCLEGAMEPARENT = 62;

  private static final int LAYOUT_ITEMRELEASETRADESCREENSHOT = 63;

  private static final int LAYOUT_ITEMSCROLLTRADEINFO = 64;

  private static final int LAYOUT_ITEMSESSIONUSERINFO = 65;

  private static final int LAYOUT_ITEMSHARINGDETAILREWARDRECORD = 66;

  private static final int LAYOUT_ITEMTABLINE = 67;

  private static final int LAYOUT_ITEMTRADEDETAILNEW = 68;

  private static final int LAYOUT_ITEMTRADEGAME = 69;

  private static final int LAYOUT_ITEMTRADELIST = 70;

  private static final int LAYOUT_ITEMTRADENEW = 71;

  private static final int LAYOUT_ITEMTRADEOFFER = 72;

  private static final int LAYOUT_ITEMTRADERECORD = 73;

  private static final int LAYOUT_ITEMTRADESCREENSHOT = 74;

  /**
   * Index 75 is item_voucher alone. The four longer item_voucher_* layouts take indices 76 to 79.
   */
  private static final int LAYOUT_ITEMVOUCHER = 75;

  private static final int LAYOUT_ITEMVOUCHERCENTERCHILD = 76;

  private static final int LAYOUT_ITEMVOUCHERCENTERGENERALCHILD = 77;

  private static final int LAYOUT_ITEMVOUCHERCENTERPARENT = 78;

  private static final int LAYOUT_ITEMVOUCHERFORMYVOUCHERLIST = 79;

  /**
   * View layouts take the last two indices, 80 and 81.
   */
  private static final int LAYOUT_VIEWCOMMONTITLE = 80;

  /**
   * The highest index is 81. It equals the number of mapped layouts and the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWEMPTY = 81;

  /**
   * Translates resource ids into the dense indices 1 to 81, so getDataBinder can switch on the
   * LAYOUT_ constants. The initial capacity of 81 matches the number of puts in the static block
   * below, so the backing arrays hold every entry without growing. The table is filled once during
   * class initialization, and the methods shown here only read it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Keys are resource ids and values are local indices. If two layout names resolved to the same
    // id, the later put would overwrite the earlier one. A layout left out of this block makes
    // getDataBinder return null for it even when the layout has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_outside, LAYOUT_ACTIVITYBINDOUTSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_third, LAYOUT_ACTIVITYBINDTHIRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend, LAYOUT_ACTIVITYFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_outside, LAYOUT_ACTIVITYLOGINOUTSIDE);
        // Registers activity_love_coin_detail under index 6, so a request for this layout reaches
        // the case that builds ActivityEldaRiaDetailBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_coin_detail, LAYOUT_ACTIVITYLOVECOINDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_coin_record, LAYOUT_ACTIVITYLOVECOINRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_card_support_game, LAYOUT_ACTIVITYMONTHLYCARDSUPPORTGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cash_coupon, LAYOUT_ACTIVITYMYCASHCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate, LAYOUT_ACTIVITYREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_apply, LAYOUT_ACTIVITYREBATEAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_course_pic, LAYOUT_ACTIVITYREBATECOURSEPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_detail, LAYOUT_ACTIVITYREBATEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rebate_record, LAYOUT_ACTIVITYREBATERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_info, LAYOUT_ACTIVITYRECHARGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_and_bind, LAYOUT_ACTIVITYREGISTERANDBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smscode_outside, LAYOUT_ACTIVITYSMSCODEOUTSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_detail, LAYOUT_ACTIVITYTRADEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_filter, LAYOUT_ACTIVITYTRADEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_instructions, LAYOUT_ACTIVITYTRADEINSTRUCTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_center, LAYOUT_ACTIVITYVOUCHERCENTER);
        // The fragment entries start here. The puts keep the same order as the constants, but the
        // order has no effect on lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement, LAYOUT_FRAGMENTAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aiwu_trade, LAYOUT_FRAGMENTAIWUTRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aiwu_trade_detail, LAYOUT_FRAGMENTAIWUTRADEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aiwu_trade_list, LAYOUT_FRAGMENTAIWUTRADELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aiwu_trade_other_list, LAYOUT_FRAGMENTAIWUTRADEOTHERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_account, LAYOUT_FRAGMENTCHOOSEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_course, LAYOUT_FRAGMENTIMAGECOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_cash_coupon, LAYOUT_FRAGMENTMYCASHCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_policy, LAYOUT_FRAGMENTPRIVACYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_course, LAYOUT_FRAGMENTQUESTIONCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycle_account, LAYOUT_FRAGMENTRECYCLEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycle_record, LAYOUT_FRAGMENTRECYCLERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_release_trade, LAYOUT_FRAGMENTRELEASETRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smslogincode, LAYOUT_FRAGMENTSMSLOGINCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade, LAYOUT_FRAGMENTTRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_buy, LAYOUT_FRAGMENTTRADEBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_list, LAYOUT_FRAGMENTTRADELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_record, LAYOUT_FRAGMENTTRADERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_sale, LAYOUT_FRAGMENTTRADESALE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_test, LAYOUT_FRAGMENTTRADETEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trade_trend, LAYOUT_FRAGMENTTRADETREND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_trade_detail, LAYOUT_FRAGMENTUSERTRADEDETAIL);
        // The item entries start here. item_aiwu_trade and item_aiwu_trade_detail_new are distinct
        // resources, so they get distinct indices, 45 and 46.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aiwu_trade, LAYOUT_ITEMAIWUTRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aiwu_trade_detail_new, LAYOUT_ITEMAIWUTRADEDETAILNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aiwu_trade_info, LAYOUT_ITEMAIWUTRADEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aiwu_trade_other, LAYOUT_ITEMAIWUTRADEOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_account, LAYOUT_ITEMCHOOSEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_game, LAYOUT_ITEMCHOOSEGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_tab, LAYOUT_ITEMCOMMENTTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_trade_new, LAYOUT_ITEMHOMETRADENEW);
        // Example path: R.layout.item_image is stored with value 53. getDataBinder then reads 53,
        // enters case LAYOUT_ITEMIMAGE and, given a root tag of layout/item_image_0, returns a new
        // ItemImageBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        // item_love_coin goes to index 54, whose case constructs ItemEldaRiaBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_love_coin, LAYOUT_ITEMLOVECOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moderator_forbidden_user_list, LAYOUT_ITEMMODERATORFORBIDDENUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moderator_operation_log_list, LAYOUT_ITEMMODERATOROPERATIONLOGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate, LAYOUT_ITEMREBATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate_article, LAYOUT_ITEMREBATEARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rebate_record, LAYOUT_ITEMREBATERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_account, LAYOUT_ITEMRECYCLEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_account_record, LAYOUT_ITEMRECYCLEACCOUNTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_game_parent, LAYOUT_ITEMRECYCLEGAMEPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_release_trade_screenshot, LAYOUT_ITEMRELEASETRADESCREENSHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scroll_tradeinfo, LAYOUT_ITEMSCROLLTRADEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_user_info, LAYOUT_ITEMSESSIONUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sharing_detail_reward_record, LAYOUT_ITEMSHARINGDETAILREWARDRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_line, LAYOUT_ITEMTABLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_detail_new, LAYOUT_ITEMTRADEDETAILNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_game, LAYOUT_ITEMTRADEGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_list, LAYOUT_ITEMTRADELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_new, LAYOUT_ITEMTRADENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_offer, LAYOUT_ITEMTRADEOFFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_record, LAYOUT_ITEMTRADERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trade_screenshot, LAYOUT_ITEMTRADESCREENSHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher, LAYOUT_ITEMVOUCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_center_child, LAYOUT_ITEMVOUCHERCENTERCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_center_general_child, LAYOUT_ITEMVOUCHERCENTERGENERALCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_center_parent, LAYOUT_ITEMVOUCHERCENTERPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voucher_for_my_voucher_list, LAYOUT_ITEMVOUCHERFORMYVOUCHERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_title, LAYOUT_VIEWCOMMONTITLE);
        // This is the 81st put. After it the array holds one entry for each LAYOUT_ constant, with
        // indices 1 through 81 and none skipped.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Builds the binding for a layout inflated to a single root view. The method maps layoutId to a
   * local index and requires the root's tag to equal the literal layout/<name>_0 for that index.
   * On a match it constructs the BindingImpl with the given component and view. It returns null
   * only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. A registered id with a missing or
   * different tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put comes back as 0, because SparseIntArray.get uses 0 as its default.
    // An unregistered layout therefore lands on the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are this module's layouts. With 0 the method skips the tag check
    // entirely, and the id is left to the other mappers.
    if(localizedLayoutId > 0) {
      // The root tag is read once before the switch. Each case compares it with its own literal,
      // so a view inflated from one layout but passed with another layout's id is caught there.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag cannot be verified. The method fails with an
        // unchecked RuntimeException rather than returning null, so the caller crashes instead of
        // silently receiving no binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 1 to 81 has exactly one case, and every case has the same shape: compare
      // the tag, construct on a match, otherwise throw. No case falls through to the next, because
      // each block ends in a return or a throw.
      switch(localizedLayoutId) {
        // equals is called on the string literal, not on the tag. A tag that is not a String
        // therefore just fails the comparison and reaches the throw below, instead of causing a
        // ClassCastException or a NullPointerException.
        case  LAYOUT_ACTIVITYBINDOUTSIDE: {
          if ("layout/activity_bind_outside_0".equals(tag)) {
            return new ActivityBindOutsideBindingImpl(component, view);
          }
          // On a mismatch the message names the expected layout and appends the received tag. For
          // example, a root tagged layout/activity_friend_0 passed with
          // R.layout.activity_bind_outside ends here with "Received: layout/activity_friend_0" in
          // the text.
          throw new IllegalArgumentException("The tag for activity_bind_outside is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDTHIRD: {
          if ("layout/activity_bind_third_0".equals(tag)) {
            return new ActivityBindThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_third is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIEND: {
          if ("layout/activity_friend_0".equals(tag)) {
            return new ActivityFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOUTSIDE: {
          if ("layout/activity_login_outside_0".equals(tag)) {
            return new ActivityLoginOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_outside is invalid. Received: " + tag);
        }
        // The tag literal and the error text use activity_love_coin_detail, while the constructed
        // class is ActivityEldaRiaDetailBindingImpl. Only the tag has to match the root view; the
        // class name plays no part in the check.
        case  LAYOUT_ACTIVITYLOVECOINDETAIL: {
          if ("layout/activity_love_coin_detail_0".equals(tag)) {
            return new ActivityEldaRiaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_love_coin_detail is invalid. Received: " + tag);
        }
        // Same arrangement as index 6: the tag names activity_love_coin_record and the result is
        // an ActivityEldaRiaRecordBindingImpl.
        case  LAYOUT_ACTIVITYLOVECOINRECORD: {
          if ("layout/activity_love_coin_record_0".equals(tag)) {
            return new ActivityEldaRiaRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_love_coin_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYCARDSUPPORTGAME: {
          if ("layout/activity_monthly_card_support_game_0".equals(tag)) {
            return new ActivityMonthlyCardSupportGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthly_card_support_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCASHCOUPON: {
          if ("layout/activity_my_cash_coupon_0".equals(tag)) {
            return new ActivityMyCashCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATE: {
          if ("layout/activity_rebate_0".equals(tag)) {
            return new ActivityRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEAPPLY: {
          if ("layout/activity_rebate_apply_0".equals(tag)) {
            return new ActivityRebateApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATECOURSEPIC: {
          if ("layout/activity_rebate_course_pic_0".equals(tag)) {
            return new ActivityRebateCoursePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_course_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATEDETAIL: {
          if ("layout/activity_rebate_detail_0".equals(tag)) {
            return new ActivityRebateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREBATERECORD: {
          if ("layout/activity_rebate_record_0".equals(tag)) {
            return new ActivityRebateRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rebate_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEINFO: {
          if ("layout/activity_recharge_info_0".equals(tag)) {
            return new ActivityRechargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERANDBIND: {
          if ("layout/activity_register_and_bind_0".equals(tag)) {
            return new ActivityRegisterAndBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_and_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSCODEOUTSIDE: {
          if ("layout/activity_smscode_outside_0".equals(tag)) {
            return new ActivitySmscodeOutsideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smscode_outside is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEDETAIL: {
          if ("layout/activity_trade_detail_0".equals(tag)) {
            return new ActivityTradeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEFILTER: {
          if ("layout/activity_trade_filter_0".equals(tag)) {
            return new ActivityTradeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRADEINSTRUCTIONS: {
          if ("layout/activity_trade_instructions_0".equals(tag)) {
            return new ActivityTradeInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERCENTER: {
          if ("layout/activity_voucher_center_0".equals(tag)) {
            return new ActivityVoucherCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_center is invalid. Received: " + tag);
        }
        // This is the first fragment case, index 23. The fragment and item cases check the tag in
        // the same way as the activity cases above.
        case  LAYOUT_FRAGMENTAGREEMENT: {
          if ("layout/fragment_agreement_0".equals(tag)) {
            return new FragmentAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIWUTRADE: {
          if ("layout/fragment_aiwu_trade_0".equals(tag)) {
            return new FragmentAiwuTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aiwu_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIWUTRADEDETAIL: {
          if ("layout/fragment_aiwu_trade_detail_0".equals(tag)) {
            return new FragmentAiwuTradeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aiwu_trade_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIWUTRADELIST: {
          if ("layout/fragment_aiwu_trade_list_0".equals(tag)) {
            return new FragmentAiwuTradeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aiwu_trade_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIWUTRADEOTHERLIST: {
          if ("layout/fragment_aiwu_trade_other_list_0".equals(tag)) {
            return new FragmentAiwuTradeOtherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aiwu_trade_other_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEACCOUNT: {
          if ("layout/fragment_choose_account_0".equals(tag)) {
            return new FragmentChooseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGECOURSE: {
          if ("layout/fragment_image_course_0".equals(tag)) {
            return new FragmentImageCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCASHCOUPON: {
          if ("layout/fragment_my_cash_coupon_0".equals(tag)) {
            return new FragmentMyCashCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_cash_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPOLICY: {
          if ("layout/fragment_privacy_policy_0".equals(tag)) {
            return new FragmentPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONCOURSE: {
          if ("layout/fragment_question_course_0".equals(tag)) {
            return new FragmentQuestionCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLEACCOUNT: {
          if ("layout/fragment_recycle_account_0".equals(tag)) {
            return new FragmentRecycleAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERECORD: {
          if ("layout/fragment_recycle_record_0".equals(tag)) {
            return new FragmentRecycleRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycle_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASETRADE: {
          if ("layout/fragment_release_trade_0".equals(tag)) {
            return new FragmentReleaseTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_release_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSLOGINCODE: {
          if ("layout/fragment_smslogincode_0".equals(tag)) {
            return new FragmentSmslogincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smslogincode is invalid. Received: " + tag);
        }
        // The comparison is an exact equals, so layout/fragment_trade_0 never matches a longer tag
        // such as layout/fragment_trade_buy_0. Each of those longer tags is handled only by its
        // own case below.
        case  LAYOUT_FRAGMENTTRADE: {
          if ("layout/fragment_trade_0".equals(tag)) {
            return new FragmentTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEBUY: {
          if ("layout/fragment_trade_buy_0".equals(tag)) {
            return new FragmentTradeBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADELIST: {
          if ("layout/fragment_trade_list_0".equals(tag)) {
            return new FragmentTradeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADERECORD: {
          if ("layout/fragment_trade_record_0".equals(tag)) {
            return new FragmentTradeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADESALE: {
          if ("layout/fragment_trade_sale_0".equals(tag)) {
            return new FragmentTradeSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADETEST: {
          if ("layout/fragment_trade_test_0".equals(tag)) {
            return new FragmentTradeTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADETREND: {
          if ("layout/fragment_trade_trend_0".equals(tag)) {
            return new FragmentTradeTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERTRADEDETAIL: {
          if ("layout/fragment_user_trade_detail_0".equals(tag)) {
            return new FragmentUserTradeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_trade_detail is invalid. Received: " + tag);
        }
        // The tag must be exactly layout/item_aiwu_trade_0. The _detail_new, _info and _other
        // variants that follow have separate tags and classes.
        case  LAYOUT_ITEMAIWUTRADE: {
          if ("layout/item_aiwu_trade_0".equals(tag)) {
            return new ItemAiwuTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aiwu_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIWUTRADEDETAILNEW: {
          if ("layout/item_aiwu_trade_detail_new_0".equals(tag)) {
            return new ItemAiwuTradeDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aiwu_trade_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIWUTRADEINFO: {
          if ("layout/item_aiwu_trade_info_0".equals(tag)) {
            return new ItemAiwuTradeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aiwu_trade_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIWUTRADEOTHER: {
          if ("layout/item_aiwu_trade_other_0".equals(tag)) {
            return new ItemAiwuTradeOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aiwu_trade_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEACCOUNT: {
          if ("layout/item_choose_account_0".equals(tag)) {
            return new ItemChooseAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEGAME: {
          if ("layout/item_choose_game_0".equals(tag)) {
            return new ItemChooseGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTTAB: {
          if ("layout/item_comment_tab_0".equals(tag)) {
            return new ItemCommentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETRADENEW: {
          if ("layout/item_home_trade_new_0".equals(tag)) {
            return new ItemHomeTradeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_trade_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        // A root tagged layout/item_love_coin_0 produces an ItemEldaRiaBindingImpl. Any other tag
        // for index 54 throws with the item_love_coin name in the message.
        case  LAYOUT_ITEMLOVECOIN: {
          if ("layout/item_love_coin_0".equals(tag)) {
            return new ItemEldaRiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_love_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODERATORFORBIDDENUSERLIST: {
          if ("layout/item_moderator_forbidden_user_list_0".equals(tag)) {
            return new ItemModeratorForbiddenUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moderator_forbidden_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODERATOROPERATIONLOGLIST: {
          if ("layout/item_moderator_operation_log_list_0".equals(tag)) {
            return new ItemModeratorOperationLogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moderator_operation_log_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREBATE: {
          if ("layout/item_rebate_0".equals(tag)) {
            return new ItemRebateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREBATEARTICLE: {
          if ("layout/item_rebate_article_0".equals(tag)) {
            return new ItemRebateArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREBATERECORD: {
          if ("layout/item_rebate_record_0".equals(tag)) {
            return new ItemRebateRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rebate_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEACCOUNT: {
          if ("layout/item_recycle_account_0".equals(tag)) {
            return new ItemRecycleAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEACCOUNTRECORD: {
          if ("layout/item_recycle_account_record_0".equals(tag)) {
            return new ItemRecycleAccountRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_account_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEGAMEPARENT: {
          if ("layout/item_recycle_game_parent_0".equals(tag)) {
            return new ItemRecycleGameParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_game_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELEASETRADESCREENSHOT: {
          if ("layout/item_release_trade_screenshot_0".equals(tag)) {
            return new ItemReleaseTradeScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_release_trade_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCROLLTRADEINFO: {
          if ("layout/item_scroll_tradeinfo_0".equals(tag)) {
            return new ItemScrollTradeinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scroll_tradeinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSESSIONUSERINFO: {
          if ("layout/item_session_user_info_0".equals(tag)) {
            return new ItemSessionUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_session_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARINGDETAILREWARDRECORD: {
          if ("layout/item_sharing_detail_reward_record_0".equals(tag)) {
            return new ItemSharingDetailRewardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sharing_detail_reward_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABLINE: {
          if ("layout/item_tab_line_0".equals(tag)) {
            return new ItemTabLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEDETAILNEW: {
          if ("layout/item_trade_detail_new_0".equals(tag)) {
            return new ItemTradeDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEGAME: {
          if ("layout/item_trade_game_0".equals(tag)) {
            return new ItemTradeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADELIST: {
          if ("layout/item_trade_list_0".equals(tag)) {
            return new ItemTradeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADENEW: {
          if ("layout/item_trade_new_0".equals(tag)) {
            return new ItemTradeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEOFFER: {
          if ("layout/item_trade_offer_0".equals(tag)) {
            return new ItemTradeOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADERECORD: {
          if ("layout/item_trade_record_0".equals(tag)) {
            return new ItemTradeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADESCREENSHOT: {
          if ("layout/item_trade_screenshot_0".equals(tag)) {
            return new ItemTradeScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_screenshot is invalid. Received: " + tag);
        }
        // Only layout/item_voucher_0 matches here. The four item_voucher_* layouts that follow are
        // separate cases with their own tags.
        case  LAYOUT_ITEMVOUCHER: {
          if ("layout/item_voucher_0".equals(tag)) {
            return new ItemVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERCENTERCHILD: {
          if ("layout/item_voucher_center_child_0".equals(tag)) {
            return new ItemVoucherCenterChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_center_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERCENTERGENERALCHILD: {
          if ("layout/item_voucher_center_general_child_0".equals(tag)) {
            return new ItemVoucherCenterGeneralChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_center_general_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERCENTERPARENT: {
          if ("layout/item_voucher_center_parent_0".equals(tag)) {
            return new ItemVoucherCenterParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_center_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOUCHERFORMYVOUCHERLIST: {
          if ("layout/item_voucher_for_my_voucher_list_0".equals(tag)) {
            return new ItemVoucherForMyVoucherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voucher_for_my_voucher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMMONTITLE: {
          if ("layout/view_common_title_0".equals(tag)) {
            return new ViewCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_title is invalid. Received: " + tag);
        }
        // Last case, index 81. The switch has no default branch, and none is reached, because
        // every positive value stored in INTERNAL_LAYOUT_ID_LOOKUP is one of the 81 cases above.
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to 0, that is, when it was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP. Every registered layout either returns a binding or throws
    // earlier.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for a null or empty
   * array and for unregistered ids. For a registered id it reads only the tag of views[0] and
   * throws if that tag is null. Otherwise it falls through the switch, which has no cases, and
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so a null array or an empty one returns null
    // instead of throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown id gives 0, and 0 skips to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. The tags of views[1] onward are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. For example, "layout/view_empty_0" gives
   * R.layout.view_empty, while null, an unlisted string, or the same name with another suffix such
   * as "layout/view_empty_1" gives 0. The first call that reaches InnerLayoutIdLookup initializes
   * that nested class, so its map is built on first use rather than when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching InnerLayoutIdLookup, so a null tag never triggers
    // that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a miss gives null. The conditional on the next line turns
    // that null into 0 instead of unboxing it, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the binding variable for a local BR id through InnerBrLookup. For example, 0 gives
   * "_all" and 17 gives "viewModel". Any id outside 0 to 17 gives null, because SparseArray.get
   * returns null for a missing key. The result is passed straight back without a null check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts and ids outside this class: the data binding
   * library's base-adapters mapper and one further module mapper. Every call builds a new list and
   * new mapper instances, and the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper comes first, at index 0 of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the com.norvinor.core module. Its layouts are not in INTERNAL_LAYOUT_ID_LOOKUP, so
    // getDataBinder here returns null for them.
    result.add(new com.norvinor.core.DataBinderMapperImpl());
    // This class keeps no reference to the returned list, so each caller owns the list it
    // receives.
    return result;
  }

  /**
   * Table from local BR ids to variable names, read only by convertBrIdToString. The ids run
   * densely from 0 to 17: 0 holds "_all", and 1 through 17 hold the variable names in alphabetical
   * order.
   */
  private static class InnerBrLookup {
    /**
     * Because it sits in a nested class, this table is built only when convertBrIdToString first
     * runs. The capacity of 18 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is the only entry outside the alphabetical run, and "_all" is its name.
      sKeys.put(0, "_all");
      sKeys.put(1, "articleEntity");
      sKeys.put(2, "data");
      sKeys.put(3, "emptyEntity");
      sKeys.put(4, "entity");
      sKeys.put(5, "gameEntity");
      sKeys.put(6, "imageViewModel");
      sKeys.put(7, "itemViewModel");
      sKeys.put(8, "logViewModel");
      sKeys.put(9, "moneyEntity");
      sKeys.put(10, "offerEntity");
      sKeys.put(11, "rebateEntity");
      sKeys.put(12, "roleInfoEntity");
      sKeys.put(13, "tradeEntity");
      sKeys.put(14, "uri");
      sKeys.put(15, "userInfoViewModel");
      sKeys.put(16, "userViewModel");
      // 17 is the highest id, so convertBrIdToString returns null for 18, for anything larger, and
      // for any negative id.
      sKeys.put(17, "viewModel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id. The keys are the same literals the getDataBinder
   * switch compares against. For each layout the key here must equal the literal in its case, or
   * getLayoutId and getDataBinder would not agree on that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 81, HashMap sizes its table to 128 and, at the default 0.75 load
     * factor, sets the resize threshold to 96. The 81 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Keys follow the pattern layout/<layout name>_0. This entry, for instance, makes
      // getLayoutId("layout/activity_bind_outside_0") return R.layout.activity_bind_outside.
      sKeys.put("layout/activity_bind_outside_0", R.layout.activity_bind_outside);
      sKeys.put("layout/activity_bind_third_0", R.layout.activity_bind_third);
      sKeys.put("layout/activity_friend_0", R.layout.activity_friend);
      sKeys.put("layout/activity_image_0", R.layout.activity_image);
      sKeys.put("layout/activity_login_outside_0", R.layout.activity_login_outside);
      // The key uses the layout name activity_love_coin_detail, the same string the getDataBinder
      // case compares before building ActivityEldaRiaDetailBindingImpl.
      sKeys.put("layout/activity_love_coin_detail_0", R.layout.activity_love_coin_detail);
      sKeys.put("layout/activity_love_coin_record_0", R.layout.activity_love_coin_record);
      sKeys.put("layout/activity_monthly_card_support_game_0", R.layout.activity_monthly_card_support_game);
      sKeys.put("layout/activity_my_cash_coupon_0", R.layout.activity_my_cash_coupon);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_rebate_0", R.layout.activity_rebate);
      sKeys.put("layout/activity_rebate_apply_0", R.layout.activity_rebate_apply);
      sKeys.put("layout/activity_rebate_course_pic_0", R.layout.activity_rebate_course_pic);
      sKeys.put("layout/activity_rebate_detail_0", R.layout.activity_rebate_detail);
      sKeys.put("layout/activity_rebate_record_0", R.layout.activity_rebate_record);
      sKeys.put("layout/activity_recharge_info_0", R.layout.activity_recharge_info);
      sKeys.put("layout/activity_register_and_bind_0", R.layout.activity_register_and_bind);
      sKeys.put("layout/activity_smscode_outside_0", R.layout.activity_smscode_outside);
      sKeys.put("layout/activity_trade_detail_0", R.layout.activity_trade_detail);
      sKeys.put("layout/activity_trade_filter_0", R.layout.activity_trade_filter);
      sKeys.put("layout/activity_trade_instructions_0", R.layout.activity_trade_instructions);
      sKeys.put("layout/activity_voucher_center_0", R.layout.activity_voucher_center);
      sKeys.put("layout/fragment_agreement_0", R.layout.fragment_agreement);
      sKeys.put("layout/fragment_aiwu_trade_0", R.layout.fragment_aiwu_trade);
      sKeys.put("layout/fragment_aiwu_trade_detail_0", R.layout.fragment_aiwu_trade_detail);
      sKeys.put("layout/fragment_aiwu_trade_list_0", R.layout.fragment_aiwu_trade_list);
      sKeys.put("layout/fragment_aiwu_trade_other_list_0", R.layout.fragment_aiwu_trade_other_list);
      sKeys.put("layout/fragment_choose_account_0", R.layout.fragment_choose_account);
      sKeys.put("layout/fragment_image_course_0", R.layout.fragment_image_course);
      sKeys.put("layout/fragment_my_cash_coupon_0", R.layout.fragment_my_cash_coupon);
      sKeys.put("layout/fragment_privacy_policy_0", R.layout.fragment_privacy_policy);
      sKeys.put("layout/fragment_question_course_0", R.layout.fragment_question_course);
      sKeys.put("layout/fragment_recycle_account_0", R.layout.fragment_recycle_account);
      sKeys.put("layout/fragment_recycle_record_0", R.layout.fragment_recycle_record);
      sKeys.put("layout/fragment_release_trade_0", R.layout.fragment_release_trade);
      sKeys.put("layout/fragment_smslogincode_0", R.layout.fragment_smslogincode);
      // layout/fragment_trade_0 and the longer fragment_trade_* tags are distinct keys. HashMap
      // lookup is exact, so a shorter tag is never resolved to a longer layout.
      sKeys.put("layout/fragment_trade_0", R.layout.fragment_trade);
      sKeys.put("layout/fragment_trade_buy_0", R.layout.fragment_trade_buy);
      sKeys.put("layout/fragment_trade_list_0", R.layout.fragment_trade_list);
      sKeys.put("layout/fragment_trade_record_0", R.layout.fragment_trade_record);
      sKeys.put("layout/fragment_trade_sale_0", R.layout.fragment_trade_sale);
      sKeys.put("layout/fragment_trade_test_0", R.layout.fragment_trade_test);
      sKeys.put("layout/fragment_trade_trend_0", R.layout.fragment_trade_trend);
      sKeys.put("layout/fragment_user_trade_detail_0", R.layout.fragment_user_trade_detail);
      sKeys.put("layout/item_aiwu_trade_0", R.layout.item_aiwu_trade);
      sKeys.put("layout/item_aiwu_trade_detail_new_0", R.layout.item_aiwu_trade_detail_new);
      sKeys.put("layout/item_aiwu_trade_info_0", R.layout.item_aiwu_trade_info);
      sKeys.put("layout/item_aiwu_trade_other_0", R.layout.item_aiwu_trade_other);
      sKeys.put("layout/item_choose_account_0", R.layout.item_choose_account);
      sKeys.put("layout/item_choose_game_0", R.layout.item_choose_game);
      sKeys.put("layout/item_comment_tab_0", R.layout.item_comment_tab);
      sKeys.put("layout/item_home_trade_new_0", R.layout.item_home_trade_new);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      // This key leads back to R.layout.item_love_coin, which INTERNAL_LAYOUT_ID_LOOKUP maps to
      // index 54.
      sKeys.put("layout/item_love_coin_0", R.layout.item_love_coin);
      sKeys.put("layout/item_moderator_forbidden_user_list_0", R.layout.item_moderator_forbidden_user_list);
      sKeys.put("layout/item_moderator_operation_log_list_0", R.layout.item_moderator_operation_log_list);
      sKeys.put("layout/item_rebate_0", R.layout.item_rebate);
      sKeys.put("layout/item_rebate_article_0", R.layout.item_rebate_article);
      sKeys.put("layout/item_rebate_record_0", R.layout.item_rebate_record);
      sKeys.put("layout/item_recycle_account_0", R.layout.item_recycle_account);
      sKeys.put("layout/item_recycle_account_record_0", R.layout.item_recycle_account_record);
      sKeys.put("layout/item_recycle_game_parent_0", R.layout.item_recycle_game_parent);
      sKeys.put("layout/item_release_trade_screenshot_0", R.layout.item_release_trade_screenshot);
      sKeys.put("layout/item_scroll_tradeinfo_0", R.layout.item_scroll_tradeinfo);
      sKeys.put("layout/item_session_user_info_0", R.layout.item_session_user_info);
      sKeys.put("layout/item_sharing_detail_reward_record_0", R.layout.item_sharing_detail_reward_record);
      sKeys.put("layout/item_tab_line_0", R.layout.item_tab_line);
      sKeys.put("layout/item_trade_detail_new_0", R.layout.item_trade_detail_new);
      sKeys.put("layout/item_trade_game_0", R.layout.item_trade_game);
      sKeys.put("layout/item_trade_list_0", R.layout.item_trade_list);
      sKeys.put("layout/item_trade_new_0", R.layout.item_trade_new);
      sKeys.put("layout/item_trade_offer_0", R.layout.item_trade_offer);
      sKeys.put("layout/item_trade_record_0", R.layout.item_trade_record);
      sKeys.put("layout/item_trade_screenshot_0", R.layout.item_trade_screenshot);
      sKeys.put("layout/item_voucher_0", R.layout.item_voucher);
      sKeys.put("layout/item_voucher_center_child_0", R.layout.item_voucher_center_child);
      sKeys.put("layout/item_voucher_center_general_child_0", R.layout.item_voucher_center_general_child);
      sKeys.put("layout/item_voucher_center_parent_0", R.layout.item_voucher_center_parent);
      sKeys.put("layout/item_voucher_for_my_voucher_list_0", R.layout.item_voucher_for_my_voucher_list);
      sKeys.put("layout/view_common_title_0", R.layout.view_common_title);
      // This is the last of the 81 puts. The number of keys here, the puts into
      // INTERNAL_LAYOUT_ID_LOOKUP and the switch cases must stay equal for the two lookup
      // directions to cover the same layouts.
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
    }
  }
}
