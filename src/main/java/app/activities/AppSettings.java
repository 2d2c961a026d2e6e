/*
 * Persists the app's user, login, moderation, host, hint and timer state through static methods
 * that read and write KeyValueManagers stores; the class keeps no state of its own. Most entries
 * go to the default manager under fixed keys. Others go to named managers from openManager, or
 * build the key by joining a prefix with a user id, version, session or type, so a getter finds
 * its entry only if it builds the same string as its setter. Identity and token calls go to
 * app.store.UserStore, and each real-name and juvenile setter also forwards its value to
 * RealNamePrefs. Many "once a day" checks store a millisecond time or a date string and compare it
 * with DateUtils.
 */
package app.activities;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.manager.HistoryEntity;
import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.utils.KeyValueManager;
import com.norvinor.core.utils.KeyValueManagers;
import com.norvinor.core.utils.KeyValueManagers.KeyValueFactory;
import com.norvinor.gamebox.R;
import com.norvinor.market.AppApplication;
import com.norvinor.market.data.entity.ChatMsgEntity;
import com.norvinor.market.data.entity.EmuDownloadAdEntity;
import com.norvinor.market.data.entity.ModeratorAuthorityType;
import com.norvinor.market.data.entity.ModeratorEntity;
import com.norvinor.market.data.model.AppModel;
import com.norvinor.market.util.DateUtils;
import com.norvinor.market.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Every member is static, and the only fields are key-name constants. Each call goes straight to
 * the store, so a value written by one method is seen by the next read from anywhere in the app.
 */
public class AppSettings {
    /**
     * Returns "" while no id is stored. Login checks use getUserKey instead, through
     * isUserIdEmpty; this plain id is what getUserIdNumber parses and what the lucky-draw and
     * voucher keys are prefixed with.
     */
    public static String getUserId() { return KeyValueManagers.getDefaultManager().getString("user_id", ""); }

    /** Id of this installation, made once and kept, which the server tells reports of clients apart by. */
    public static String getClientId() {
        String clientId = KeyValueManagers.getDefaultManager().getString("client_id", "");
        // An empty stored value counts as no id, so a blank entry is replaced as well as a missing
        // one; once written, the same UUID comes back on every later call.
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            KeyValueManagers.getDefaultManager().putString("client_id", clientId);
        }
        return clientId;
    }

    /**
     * True when no feedback time is saved, when the saved text cannot be parsed, or when the
     * parsed time is not on the same day as DateUtils.isSameDay judges it; false only for a time
     * saved that same day.
     */
    public static boolean isFeedbackTimeExpired() {
        String time = getFeedbackTime();
        if(TextUtils.isEmpty(time)) {
            return true;
        }
        boolean isToday = true;
        try {
            // saveFeedbackTime writes seconds but this pattern stops at minutes.
            // DateFormat.parse(String) does not need to consume the whole text, so the trailing
            // seconds are ignored rather than causing a ParseException.
            isToday = DateUtils.isSameDay(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // An unreadable stored time is treated as expired, so feedback is allowed again
            // instead of being blocked by bad data.
            return true;
        }
        return !isToday;
    }

    /**
     * Stamps the current time in the same locale that isFeedbackTimeExpired parses with; calling
     * it makes that check false for the rest of the day.
     */
    public static void saveFeedbackTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        String dateString = format.format(new Date());
        KeyValueManagers.getDefaultManager().putString("aiwu_feedback_time", dateString);
    }

    /**
     * Reads 0 until setLoginCountdownTime stores a value.
     */
    public static long getLoginCountdownTime() {
        return getLongPref("login_countdowntime", 0);
    }

    public static void setLoginCountdownTime(long loginCountdownTime) {
        KeyValueManagers.getDefaultManager().putLong("login_countdowntime", loginCountdownTime);
    }

    /**
     * The Qq and Wx login flags both default to true, so both login options count as needed until
     * their setters store false.
     */
    public static boolean isNeedQqLogin() {
        return getBooleanPrefInternal("IS_NEED_QQ_LOGIN", true);
    }

    public static boolean isNeedWxLogin() {
        return getBooleanPrefInternal("IS_NEED_WX_LOGIN", true);
    }

    public static void setNeedQqLogin(boolean isNeedQqLogin) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_NEED_QQ_LOGIN", isNeedQqLogin);
    }

    public static void setNeedWxLogin(boolean isNeedWxLogin) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_NEED_WX_LOGIN", isNeedWxLogin);
    }


    /**
     * Generic read of any boolean key, giving false when the entry is absent or the store returns
     * null.
     */
    public static Boolean getBooleanPref(String key) {
        return getBooleanPrefInternal(key, false);
    }

    /**
     * False while no user is logged in, even if authority keys from an earlier session are still
     * stored. Otherwise it scans every entry in the default manager, so the cost grows with the
     * whole store, not just with the moderator keys.
     */
    public static Boolean hasModeratorAuthority() {
        if(isUserIdEmpty()) return false;
        Set<Pair<String, Object>> all = KeyValueManagers.getDefaultManager().getAll();
        if (all == null || all.size() == 0) {
            return false;
        }
        boolean hasAuthority = false;
        for (Pair<String, Object> item : all) {
            String key = item.first;
            // Any key with this prefix, other than the "_ALL" session list, counts as authority.
            // The check does not look at which session or which type the key belongs to.
            if (key != null && key.startsWith("moderator_authority_") && !"moderator_authority_ALL".equals(key)) {
                hasAuthority = true;
                break;
            }
        }
        return hasAuthority;
    }

    /**
     * Deletes every key with the prefix, including the "moderator_authority_ALL" session list, so
     * both hasModeratorAuthority and getModeratorAuthorityAll come back empty afterwards.
     */
    public static void removeModeratorAuthorityKeys() {
        Set<Pair<String, Object>> all = KeyValueManagers.getDefaultManager().getAll();
        if (all == null || all.size() == 0) {
            return ;
        }
        for (Pair<String, Object> item : all) {
            String key = item.first;
            if (key != null && key.startsWith("moderator_authority_")) {
                removeKey(key);
            }
        }
    }

    /**
     * A null or empty key is ignored rather than passed to the store.
     */
    public static void removeKey(String key) {
        if (!StringUtil.isNullOrEmpty(key)) {
            KeyValueManagers.getDefaultManager().remove(key);
        }
    }

    /**
     * Stores one boolean key per session and permission type, then a comma-joined list of session
     * ids under "moderator_authority_ALL". Keys already stored are never cleared here, so
     * permissions that were dropped stay set until removeModeratorAuthorityKeys runs.
     */
    public static void saveModeratorAuthorities(List<ModeratorEntity> moderatorEntities) {
        if(moderatorEntities == null || moderatorEntities.isEmpty()) {
            // A null or empty list only blanks the session list; per-session keys from an earlier
            // save are left in place.
            KeyValueManagers.getDefaultManager().putString("moderator_authority_ALL", "");
        } else {
            StringBuilder authorityListBuilder = new StringBuilder();
            for (ModeratorEntity entity : moderatorEntities) {
                String authority = entity.getAuthority();
                // The default permission string is joined in front of the entity's own authority
                // and split on '|'. For example, a joined text of "1|4" gives the pieces "1" and
                // "4", and each becomes one saveModeratorAuthority call.
                String[] types = (ModeratorAuthorityType.getDefaultPermission() + authority).split("\\|");
                // String.split drops trailing empty pieces, so zero pieces come only from text
                // made of '|' alone; the loop then ends, and this entity and any after it are left
                // out of the session list.
                if(types.length == 0) {
                    break;
                }
                String sessionId = entity.getSessionId();
                if (authorityListBuilder.length() > 0) {
                    authorityListBuilder.append(",");
                }
                // Session ids are joined in the order of the input list. For sessions "10" and
                // "20" the stored list reads "10,20".
                authorityListBuilder.append(sessionId);
                for (String type : types) {
                    try {
                        // A piece that is not an integer throws NumberFormatException and is
                        // skipped, so one bad piece does not stop the remaining types from being
                        // saved.
                        saveModeratorAuthority(sessionId, Integer.parseInt(type));
                    } catch (Exception e) {
                    }
                }
            }
            // The session list is written only after every per-type key has been stored.
            KeyValueManagers.getDefaultManager().putString("moderator_authority_ALL", authorityListBuilder.toString());
        }
    }

    /**
     * Numbers that ModeratorAuthorityType.getValue does not map to a type are dropped. Otherwise
     * the key is the prefix, the session id, '_' and the enum name; session "10" with a type named
     * X gives "moderator_authority_10_X".
     */
    private static void saveModeratorAuthority(String sessionId, int authorityType) {
        ModeratorAuthorityType type = ModeratorAuthorityType.getValue(authorityType);
        if (type == null) {
            return ;
        }
        String key = "moderator_authority_" + sessionId + "_" + type.name();
        KeyValueManagers.getDefaultManager().putBoolean(key, true);
    }

    /**
     * Builds the key exactly as saveModeratorAuthority does and returns false when it is absent or
     * when no user is logged in. A null type throws NullPointerException at type.name().
     */
    public static Boolean getModeratorAuthority(String sessionId, ModeratorAuthorityType type) {
        if (isUserIdEmpty()) return false;
        String key = "moderator_authority_" + sessionId + "_" + type.name();
        return getBooleanPrefOrDefault(key, false);
    }

    /**
     * Returns the comma-joined session list written by saveModeratorAuthorities, or "" while
     * logged out.
     */
    public static String getModeratorAuthorityAll() {
        if(isUserIdEmpty()) return "";
        return KeyValueManagers.getDefaultManager().getString("moderator_authority_ALL", "");
    }

    /**
     * Same read as getBooleanPrefInternal, with the caller choosing the fallback.
     */
    public static Boolean getBooleanPrefOrDefault(String key, boolean fallback) {
        return getBooleanPrefInternal(key, fallback);
    }

    public static void setPref(String key, boolean value) {
        KeyValueManagers.getDefaultManager().putBoolean(key, value);
    }

    /**
     * 获取用户金币数
     */
    public static Long getUserGold(String key) {
        // Returns 0 while no user is logged in, whatever is stored; otherwise reads the single
        // "user_gold" entry, defaulting to 0.
        if(isUserIdEmpty()) return 0L;
        return getLongPref("user_gold", 0L);
    }

    /**
     * Writes the one shared "user_gold" entry, no matter which user is logged in.
     */
    public static void setUserGold(String key, Long gold) {
        KeyValueManagers.getDefaultManager().putLong("user_gold", gold);
    }

    public static void setAutoInstallRemind(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("auto_installremind", r);
    }

    public static boolean isAutoInstallRemind() {
        return getBooleanPrefInternal("auto_installremind", true);
    }

    public static void setNotificationPermission(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("notification_permission", r);
    }

    public static boolean isNotificationPermission() {
        return getBooleanPrefInternal("notification_permission", true);
    }

    /**
     * Converts a null result from the store into the fallback, so callers always get a primitive
     * and never hit a NullPointerException when unboxing.
     */
    private static long getLongPref(String key, long fallback) {
        Long o = KeyValueManagers.getDefaultManager().getLong(key, fallback);
        if (o == null) {
            return fallback;
        }
        return o;
    }

    public static void setNoticeAlertId(long id) {
        KeyValueManagers.getDefaultManager().putLong("Notice_AlertId", id);
    }

    public static long getNoticeAlertId() {
        return getLongPref("Notice_AlertId", 0);
    }

    public static void setNoticeAlertNum(int num) {
        KeyValueManagers.getDefaultManager().putInt("Notice_AlertNum", num);
    }

    public static int getNoticeAlertNum() {
        // Defaults to 1, not 0, when nothing has been stored.
        return getIntPref("Notice_AlertNum", 1);
    }

    /**
     * Integer counterpart of getLongPref: a null from the store becomes the fallback.
     */
    private static int getIntPref(String key, int fallback) {
        Integer o = KeyValueManagers.getDefaultManager().getInt(key, fallback);
        if (o == null) {
            return fallback;
        }
        return o;
    }

    public static void setNoNoticeDialog(boolean r) {
        // Records in UserStore that the user changed this setting, whatever value r holds, before
        // storing the choice itself.
        app.store.UserStore.instance.putBoolean("is_notice_toggle_by_user", true);
        KeyValueManagers.getDefaultManager().putBoolean("no_notice_dialog", r);
    }

    public static boolean isNoNoticeDialog() {
        return getBooleanPrefInternal("no_notice_dialog", false);
    }

    public static void setIgnoreUpdateMarket(long v) {
        KeyValueManagers.getDefaultManager().putLong("ignore_update_market", v);
    }

    /**
     * Returns 0 when nothing is stored under this key as either a long or an int.
     */
    public static long getIgnoreUpdateMarket() {
        long r = 0;
        KeyValueManager sp = KeyValueManagers.getDefaultManager();
        try {
            r = sp.getLong("ignore_update_market", 0L);
        } catch (Exception e) {
            // 旧数据可能是用putInt保存的, 改用getInt读取
            r = sp.getInt("ignore_update_market", 0);
        }
        return r;
    }

    /**
     * Boolean counterpart of getLongPref. The getters that call getBoolean on the manager directly
     * skip this null-to-fallback step.
     */
    private static boolean getBooleanPrefInternal(String key, boolean fallback) {
        Boolean o = KeyValueManagers.getDefaultManager().getBoolean(key, fallback);
        if (o == null) {
            return fallback;
        }
        return o;
    }

    public static void saveString(String key, String value) {
        KeyValueManagers.getDefaultManager().putString(key, value);
    }

    /**
     * Returns null, not "", when the key is absent; getStringValue is the variant that returns "".
     */
    public static String getString(String key) {
        return KeyValueManagers.getDefaultManager().getString(key, null);
    }

    /**
     * The key gets '_' plus the user key when one is set. A user key "k1" writes
     * "aiwu_mysubject_k1", and with no user key the value goes to the bare "aiwu_mysubject".
     */
    public static void setMySubject(String s) {
        String k = "aiwu_mysubject";
        if (!StringUtil.isNullOrEmpty(getUserKey())) {
            k += "_" + getUserKey();
        }
        KeyValueManagers.getDefaultManager().putString(k, s);
    }

    /**
     * Builds the key the same way as setMySubject, so each user reads only the subject saved under
     * their own key, and logged-out reads use the bare one.
     */
    public static String getMySubject() {
        String k = "aiwu_mysubject";
        if (!StringUtil.isNullOrEmpty(getUserKey())) {
            k += "_" + getUserKey();
        }
        return KeyValueManagers.getDefaultManager().getString(k, null);
    }

    /**
     * The daily share, download and search entries are stored as the caller formats them and read
     * back as null when absent.
     */
    public static void setDailyShare(String s) {
        KeyValueManagers.getDefaultManager().putString("daily_Share", s);
    }

    public static void setDailyDownload(String s) {
        KeyValueManagers.getDefaultManager().putString("daily_download", s);
    }

    public static String getDailyDownload() {
        return KeyValueManagers.getDefaultManager().getString("daily_download", null);
    }

    public static void setDailySearchGame(String s) {
        KeyValueManagers.getDefaultManager().putString("daily_SearchGame", s);
    }

    public static String getDailySearchGame() {
        return KeyValueManagers.getDefaultManager().getString("daily_SearchGame", null);
    }

    public static String getDailyShare() {
        return KeyValueManagers.getDefaultManager().getString("daily_Share", null);
    }

    public static void setHistoryRecord(String s) {
        KeyValueManagers.getDefaultManager().putString("history_record", s);
    }

    public static String getHistoryRecord() {
        return KeyValueManagers.getDefaultManager().getString("history_record", null);
    }

    public static void setPlayWifi(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("play_wifi", r);
    }

    /**
     * Defaults to true until setPlayWifi stores false.
     */
    public static boolean isPlayWifi() {
        return getBooleanPrefInternal("play_wifi", true);
    }

    public static void setWifiRemind(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("wifi_remind", r);
    }

    public static boolean isWifiRemind() {
        return getBooleanPrefInternal("wifi_remind", true);
    }

    public static void setDelApk(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("del_apk", r);
    }

    /**
     * Defaults to true, so downloaded packages count as deletable until setDelApk(false) is
     * called.
     */
    public static boolean getDelApk() {
        return getBooleanPrefInternal("del_apk", true);
    }

    public static void setShengxinInstall(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("shengxin_install", r);
    }


    /**
     * Defaults to true, and this value also picks the default returned by
     * getAppDetailVideoPlaySetting.
     */
    public static boolean isWifiAutoPlay() {
        return getBooleanPrefInternal("wifi_auto_play", true);
    }

    public static void setShengxinstateInstall(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("shengxinstate_install", r);
    }


    public static void setIdCard(String r) {
        KeyValueManagers.getDefaultManager().putString("ID_CARD", r);
    }

    public static String getIdCard() {
        return KeyValueManagers.getDefaultManager().getString("ID_CARD", "");
    }


    public static String getUserAccount() {
        return KeyValueManagers.getDefaultManager().getString("user_account", "");
    }


    public static void setUserAccount(String r) {
        KeyValueManagers.getDefaultManager().putString("user_account", r);
    }

    public static String getUserMobile() {
        return KeyValueManagers.getDefaultManager().getString("user_mobile", "");
    }


    public static void setUserMobile(String r) {
        KeyValueManagers.getDefaultManager().putString("user_mobile", r);
    }

    public static String getUserAvatar() {
        return KeyValueManagers.getDefaultManager().getString("user_avatar", "");
    }


    public static void setUserAvatar(String r) {
        KeyValueManagers.getDefaultManager().putString("user_avatar", r);
    }

    public static String getUserNickName() {
        return KeyValueManagers.getDefaultManager().getString("user_nick_name", "");
    }


    public static void setUserNickName(String r) {
        KeyValueManagers.getDefaultManager().putString("user_nick_name", r);
    }


    /**
     * The user key lives in UserStore, not in the default manager. isUserIdEmpty, setMySubject and
     * getUserIdWithEncryption all read it through here.
     */
    public static String getUserKey() { return app.store.UserStore.instance.getUserKey(); }
    /** The user id in the encrypted form the server hands out at login: the stored user key. */
    public static String getUserIdWithEncryption() { return getUserKey(); }
    public static void setUserKey(String r) { app.store.UserStore.instance.setUserKey(r); }
    public static String getUserCredential() { return app.store.UserStore.instance.getUserCredential(); }

    public static void setUserToken(String r) { app.store.UserStore.instance.setUserToken(r); }

    /**
     * The token is stored before PushAliasHelper.setPushAlias receives it, so the token is already
     * saved when the alias is set.
     */
    public static void setUserTokenAndSync(String r) {
        app.store.UserStore.instance.setUserToken(r);
        PushAliasHelper.setPushAlias(r);
    }

    /**
     * True when UserStore holds a null or empty credential.
     */
    public static boolean isUserCredentialEmpty() { return StringUtil.isNullOrEmpty(getUserCredential()); }

    /** The session is the SDK user's token, which the trade, voucher and rebate requests read as getBtUserToken. */
    public static void setUserSessionId(String r) { app.store.UserStore.instance.setUserSessionId(r); setBtUserToken(r); }

    public static void setUserIdentity(String r) {
        app.store.UserStore.instance.setUserIdentity(r);
    }

    /**
     * A stored key of "0" counts as logged out, the same as an empty one. Moderator, gold and
     * authority reads all return their empty values while this is true.
     */
    public static boolean isUserIdEmpty() {
        String id = getUserKey();
        return TextUtils.isEmpty(id) || "0".equals(id);
    }

    public static void setBirthDay(String radio) {
        KeyValueManagers.getDefaultManager().putString("BIRTH_DAY", radio);
    }

    public static boolean isHideHomePageCustomerEntrance() {
        // Reads the stored Boolean directly and unboxes it, with no fallback step like
        // getBooleanPrefInternal.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_HIDE_HOME_PAGE_CUSTOMER_ENTRANCE", Boolean.FALSE);
    }


    public static void setHideHomePageCustomerEntrance(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_HIDE_HOME_PAGE_CUSTOMER_ENTRANCE", r);
    }

    public static void setDefaultNoVolumeForAd(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("DEFAULT_NO_VOLUME_FOR_AD", r);
    }

    public static boolean getDefaultNoVolumeForAd() {
        return getBooleanPrefInternal("DEFAULT_NO_VOLUME_FOR_AD", true);
    }

    public static void setDefaultNoVolume(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("default_no_volume", r);
    }

    public static boolean getDefaultNoVolume() {
        return getBooleanPrefInternal("default_no_volume", true);
    }

    /**
     * Always true; no stored value is read.
     */
    public static boolean isFeatureEnabled() {
        return true;
    }

    public static void setAgreementVersion(int version) {
        // Uses its own "agreement" manager rather than the default one, so clearing the default
        // store does not reset the agreement version.
        KeyValueManagers.openManager("agreement", "").putInt("version", version);
    }

    public static int getAgreementVersion() {
        // Reads 0 until a version has been stored.
        return KeyValueManagers.openManager("agreement", "").getInt("version", 0);
    }

    public static void setPrizeShow(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("PRIZE_SHOW", r);
    }

    public static void setHoliday(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_HOLIDAY", r);
    }

    public static boolean isHoliday() {
        // Defaults to true when the flag has never been written.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_HOLIDAY", Boolean.TRUE);
    }

    public static void setEmuGameDownloadFileSizeLimit(long r) {
        KeyValueManagers.getDefaultManager().putLong("EMU_GAME_DOWNLOAD_FILE_SIZE_LIMIT", r);
    }

    public static long getEmuGameDownloadFileSizeLimit() {
        // Reads 0 until setEmuGameDownloadFileSizeLimit stores a limit.
        return KeyValueManagers.getDefaultManager().getLong("EMU_GAME_DOWNLOAD_FILE_SIZE_LIMIT", 0L);
    }

    public static void setGameDownloadFileSizeLimit(long r) {
        KeyValueManagers.getDefaultManager().putLong("GAME_DOWNLOAD_FILE_SIZE_LIMIT", r);
    }

    public static long getGameDownloadFileSizeLimit() {
        return KeyValueManagers.getDefaultManager().getLong("GAME_DOWNLOAD_FILE_SIZE_LIMIT", 0L);
    }

    public static String getFeedbackTime() {
        return KeyValueManagers.getDefaultManager().getString("aiwu_feedback_time", null);
    }

    public static boolean isLookAdForLucky() {
        return KeyValueManagers.getDefaultManager().getBoolean("LOOK_AD_FOR_LUCKY", Boolean.TRUE);
    }

    public static void markLuckyDrawShareTime() {
        // The key starts with the plain user id, so each account keeps its own share time, and a
        // logged-out device shares the entry with an empty prefix.
        KeyValueManagers.getDefaultManager().putLong(getUserId() + "LAST_LUCKY_DRAW_SHARE_TIME", System.currentTimeMillis());
    }

    private static long getLuckyDrawShareTime() {
        return getLongPref(getUserId() + "LAST_LUCKY_DRAW_SHARE_TIME", 0);
    }

    public static boolean isLuckyDrawSharedToday() {
        // With nothing stored the time reads 0, which DateUtils.isToday is given as is, so the
        // answer depends only on that check.
        return DateUtils.isToday(getLuckyDrawShareTime());
    }

    public static void hideLookAdForLucky() {
        KeyValueManagers.getDefaultManager().putBoolean("LOOK_AD_FOR_LUCKY", Boolean.FALSE);
    }

    public static boolean isLookAdForSpeed() {
        return KeyValueManagers.getDefaultManager().getBoolean("LOOK_AD_FOR_SPEED", Boolean.TRUE);
    }

    public static void hideLookAdForSpeed() {
        KeyValueManagers.getDefaultManager().putBoolean("LOOK_AD_FOR_SPEED", Boolean.FALSE);
    }

    public static void setIgnoreEmuDownloadExcitationAdvert() {
        // One-way switch: no method here stores false again.
        KeyValueManagers.getDefaultManager().putBoolean("IGNORE_EMU_DOWNLOAD_EXCITATION_ADVERT", Boolean.TRUE);
    }

    public static boolean isIgnoreEmuDownloadExcitationAdvert() {
        return KeyValueManagers.getDefaultManager().getBoolean("IGNORE_EMU_DOWNLOAD_EXCITATION_ADVERT", Boolean.FALSE);
    }

    public static void setTestVersion(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("test_version", r);
    }

    public static boolean isTestVersion() {
        return getBooleanPrefInternal("test_version", false);
    }

    public static int getKeyboardHeight() {
        return getIntPref("KEYBOARD_HEIGHT", 0);
    }

    public static void setKeyboardHeight(int r) {
        KeyValueManagers.getDefaultManager().putInt("KEYBOARD_HEIGHT", r);
    }

    public static boolean isTipOpenHandheldModel() {
        return getBooleanPrefInternal("is_tip_open_handheld_model", true);
    }

    public static void setTipOpenHandheldModel(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("is_tip_open_handheld_model", r);
    }

    public static boolean isEmuSwitchDataHint() {
        return KeyValueManagers.getDefaultManager().getBoolean("EMU_SWITCH_DATA_HINT", Boolean.TRUE);
    }

    public static void hideEmuSwitchDataHint() {
        KeyValueManagers.getDefaultManager().putBoolean("EMU_SWITCH_DATA_HINT", Boolean.FALSE);
    }

    public static boolean isEmuFirstSwitchDataHint() {
        return KeyValueManagers.getDefaultManager().getBoolean("EMU_FIRST_SWITCH_DATA_HINT", Boolean.TRUE);
    }

    public static void hideEmuFirstSwitchDataHint() {
        KeyValueManagers.getDefaultManager().putBoolean("EMU_FIRST_SWITCH_DATA_HINT", Boolean.FALSE);
    }

    public static boolean isLimitJuveniles() {
        return KeyValueManagers.getDefaultManager().getBoolean("IS_LIMIT_JUVENILES", Boolean.FALSE);
    }

    public static void setLimitJuveniles(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_LIMIT_JUVENILES", r);
        // The value is stored locally first and then pushed through RealNamePrefs. The
        // other juvenile, real-name and year setters follow the same order.
        RealNamePrefs.setLimitJuveniles(AppApplication.getmApplicationContext(), r);
    }

    public static boolean isLimitJuvenilesToDownloadStandAloneGame() {
        // Defaults to true, so downloads of stand-alone games count as limited until set
        // otherwise.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_LIMIT_JUVENILES_TO_DOWNLOAD_STAND_ALONE_GAME", Boolean.TRUE);
    }

    public static void setLimitJuvenilesToDownloadStandAloneGame(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_LIMIT_JUVENILES_TO_DOWNLOAD_STAND_ALONE_GAME", r);
        RealNamePrefs.setJuvenileDownloadLimit(AppApplication.getmApplicationContext(), r);
    }

    public static String getJuvenilesTime() {
        return KeyValueManagers.getDefaultManager().getString("JUVENILES_TIME", "");
    }

    public static void setJuvenilesTime(String r) {
        KeyValueManagers.getDefaultManager().putString("JUVENILES_TIME", r);
        RealNamePrefs.setJuvenilesTime(AppApplication.getmApplicationContext(), r);
    }

    public static String getRealName() {
        return KeyValueManagers.getDefaultManager().getString("REAL_NAME", "");
    }

    public static void setRealName(String r) {
        KeyValueManagers.getDefaultManager().putString("REAL_NAME", r);
        RealNamePrefs.setRealName(AppApplication.getmApplicationContext(), r);
    }

    public static boolean isRealNameEmpty() {
        // True when the stored real name is null or empty.
        return StringUtil.isNullOrEmpty(getRealName());
    }

    public static int getUserYear() {
        return getIntPref("USER_YEAR", 0);
    }

    public static void setUserYear(int r) {
        KeyValueManagers.getDefaultManager().putInt("USER_YEAR", r);
        RealNamePrefs.setUserYear(AppApplication.getmApplicationContext(), r);
    }

    public static boolean isMinor() {
        // getUserYear defaults to 0, so this returns true until setUserYear stores 18 or more.
        return getUserYear() < 18;
    }

    public static boolean isKidModeOpen() {
        return KeyValueManagers.getDefaultManager().getBoolean("IS_KID_MODE_OPEN", Boolean.FALSE);
    }

    public static void setKidModeOpen(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_KID_MODE_OPEN", r);
    }

    public static String getKidModePwd() {
        // Returned exactly as stored, with "" when none has been set.
        return KeyValueManagers.getDefaultManager().getString("KID_MODE_PWD", "");
    }

    public static void setKidModePwd(String r) {
        KeyValueManagers.getDefaultManager().putString("KID_MODE_PWD", r);
    }

    public static void setLogCheatShareInit(String r) {
        KeyValueManagers.getDefaultManager().putString("LOG_CHEAT_SHARE_INIT", r);
    }

    public static void setLogCheatShareUp(String r) {
        KeyValueManagers.getDefaultManager().putString("LOG_CHEAT_SHARE_UP", r);
    }


    public static void setArticleType(String type) {
        KeyValueManagers.getDefaultManager().putString("article_type", type);
    }


    public static String getArticleType() {
        return KeyValueManagers.getDefaultManager().getString("article_type", "");
    }

    public static void setAppUpdateFilter(String type) {
        KeyValueManagers.getDefaultManager().putString("app_update_filter", type);
    }


    public static String getAppUpdateFilter() {
        // Falls back to a fixed package name when no filter has been stored.
        return KeyValueManagers.getDefaultManager().getString("app_update_filter", "com.tencent.mobileqq");
    }

    public static void setCommentTag(String commentTag) {
        KeyValueManagers.getDefaultManager().putString("comment_tag", commentTag);
    }


    public static String getCommentTag() {
        // The default is a '|'-separated list of nine labels, used whenever no tag list has been
        // stored.
        return KeyValueManagers.getDefaultManager().getString("comment_tag", "画面|玩法|音乐|操控|剧情|亮点|缺点|上手难度|注意事项");
    }

    public static void markSayHiTime(long userId) {
        // One timestamp per target user; the key ends with the numeric id, for example
        // "SAY_HI_TIMESTAMP42".
        KeyValueManagers.getDefaultManager().putLong("SAY_HI_TIMESTAMP" + userId, System.currentTimeMillis());
    }

    public static boolean isSayHiDue(long userId) {
        // A user never greeted reads 0, so the gap since the epoch is far past twelve hours
        // (43,200,000 ms) and the greeting is due at once.
        long lastSayHiAt = getLongPref("SAY_HI_TIMESTAMP" + userId, 0);
        //每12小时可以打招呼一次
        return System.currentTimeMillis() - lastSayHiAt > 1000 * 60 * 60 * 12;
    }

    public static void setBindWx(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_BIND_WX", r);
    }


    public static boolean isBindWx() {
        return getBooleanPrefInternal("IS_BIND_WX", false);
    }


    public static void setBindQq(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_BIND_QQ", r);
    }


    public static boolean isBindQq() {
        return getBooleanPrefInternal("IS_BIND_QQ", false);
    }


    public static void setCommentColdTime(long r) {
        KeyValueManagers.getDefaultManager().putLong("Comment_ColdTime", r);
    }


    public static long getCommentColdTime() {
        // If reading throws, the entry is removed and 0 is returned, so the following read finds
        // no entry and gets the default cleanly.
        try {
            return getLongPref("Comment_ColdTime", 0);
        } catch (Exception ex) {
            KeyValueManagers.getDefaultManager().remove("Comment_ColdTime");
            return 0;
        }
    }

    public static int getDayPlayTimeCount() {
        // Reads the stored Integer and unboxes it directly, with 0 as the default.
        return KeyValueManagers.getDefaultManager().getInt("DAY_PLAY_TIME_COUNT", 0);
    }

    public static void setDayPlayTimeCount(int r) {
        KeyValueManagers.getDefaultManager().putInt("DAY_PLAY_TIME_COUNT", r);
    }

    public static long getDownloadAdvertRecommendTime() {
        return getLongPref("DOWNLOAD_ADVERT_RECOMMEND_TIME", 0);
    }

    public static void setDownloadAdvertRecommendData(List<AppModel> item) {
        // The whole list is serialized to JSON and replaces whatever was stored before.
        KeyValueManagers.getDefaultManager().putString("DOWNLOAD_ADVERT_RECOMMEND_DATA", JsonUtils.toJson(item));
    }

    public static void markDownloadAdvertRecommendTime() {
        KeyValueManagers.getDefaultManager().putLong("DOWNLOAD_ADVERT_RECOMMEND_TIME", System.currentTimeMillis());
    }

    public static void resetDownloadAdvertRecommendTime() {
        KeyValueManagers.getDefaultManager().putInteger("DOWNLOAD_ADVERT_RECOMMEND_TIME", 0);
    }

    public static List<AppModel> getDownloadAdvertRecommendData() {
        // An empty stored string gives a new empty list without calling the JSON parser.
        String data = KeyValueManagers.getDefaultManager().getString("DOWNLOAD_ADVERT_RECOMMEND_DATA", "");
        if (data.isEmpty()) {
            return new ArrayList<>();
        }
        return JsonUtils.fromJsonList(data, AppModel.class);
    }

    public static void setRecordVersionTip(boolean isOnLine, int recordVersion, boolean isTipShown) {
        // The boolean and the version are appended as text, so online version 5 uses the key
        // "RECORD_VERSION_TIPtrue5" and the offline one "RECORD_VERSION_TIPfalse5".
        KeyValueManagers.getDefaultManager().putBoolean("RECORD_VERSION_TIP" + isOnLine + recordVersion, isTipShown);
    }

    public static Boolean getRecordVersionTip(boolean isOnLine, int recordVersion) {
        return getBooleanPrefInternal("RECORD_VERSION_TIP" + isOnLine + recordVersion, false);
    }

    public static int getRecordVersion(boolean isOnLine) {
        // Keys are "RECORD_VERSIONtrue" and "RECORD_VERSIONfalse", one stored version for each
        // mode.
        return getIntPref("RECORD_VERSION" + isOnLine, 0);
    }

    public static void setRecordVersion(boolean isOnLine, int recordVersion) {
        KeyValueManagers.getDefaultManager().putInt("RECORD_VERSION" + isOnLine, recordVersion);
    }

    public static String getRecordVersionName(boolean isOnLine) {
        return KeyValueManagers.getDefaultManager().getString("RECORD_VERSION_NAME" + isOnLine, "");
    }

    public static void setRecordVersionName(boolean isOnLine, String recordVersionName) {
        KeyValueManagers.getDefaultManager().putString("RECORD_VERSION_NAME" + isOnLine, recordVersionName);
    }

    public static void setAppHost(String appHost) {
        KeyValueManagers.getDefaultManager().putString("app_host", appHost);
    }

    public static void setAdHost(String adHost) {
        KeyValueManagers.getDefaultManager().putString("ad_host", adHost);
    }


    public static void setVideoHost(String videoHost) {
        KeyValueManagers.getDefaultManager().putString("video_host", videoHost);
    }


    public static void setImageHost(String iamgeHost) {
        KeyValueManagers.getDefaultManager().putString("iamge_host", iamgeHost);
    }

    public static String getAppHost() {
        // A stored host without a trailing slash gets one appended, so callers can join a path
        // straight onto the result. getAdHost and getImageHost do the same.
        String appHost = KeyValueManagers.getDefaultManager().getString("app_host", "https://a.market.example/");
        if (appHost.endsWith("/")) {
            return appHost;
        }
        return appHost + "/";
    }

    public static String getAdHost() {
        String adHost = KeyValueManagers.getDefaultManager().getString("ad_host", "https://s.market.example/");
        if (adHost.endsWith("/")) {
            return adHost;
        }
        return adHost + "/";
    }

    public static String getImageHost() {
        // The key is spelled "iamge_host" in both setImageHost and here, so the two must stay
        // spelled the same.
        String imageHost = KeyValueManagers.getDefaultManager().getString("iamge_host", "https://i.market.example/");
        if (imageHost.endsWith("/")) {
            return imageHost;
        }
        return imageHost + "/";
    }


    public static void setAdInfo(String adInfo) {
        KeyValueManagers.getDefaultManager().putString("ad_info", adInfo);
    }

    public static String getAdInfo() {
        return KeyValueManagers.getDefaultManager().getString("ad_info", null);
    }

    public static void setAppFavList(String userKey, String type, String json) {
        // One entry per user key and type, for example "AppFav_List_k1_2"; the getter builds the
        // same key and returns null when none exists.
        KeyValueManagers.getDefaultManager().putString("AppFav_List_" + userKey + "_" + type, json);
    }

    public static String getAppFavList(String userKey, String type) {
        return KeyValueManagers.getDefaultManager().getString("AppFav_List_" + userKey + "_" + type, null);
    }

    public static void setBtUserId(long r) {
        KeyValueManagers.getDefaultManager().putLong("BT_USER_ID", r);
    }


    public static long getBtUserId() {
        // Reads 0 until setBtUserId stores an id.
        return getLongPref("BT_USER_ID", 0);
    }

    public static void setBtUserName(String r) {
        // The name is logged before it is stored.
        AppLogger.info("setBtUserName userName=" + r);
        KeyValueManagers.getDefaultManager().putString("BT_USER_NAME", r);
    }


    public static String getBtUserName() {
        return KeyValueManagers.getDefaultManager().getString("BT_USER_NAME", "");
    }

    public static void setMobileArea(String area) {
        KeyValueManagers.getDefaultManager().putString("Mobile_Area", area);
    }

    public static String getMobileArea() {
        return KeyValueManagers.getDefaultManager().getString("Mobile_Area", "");
    }

    public static void setServerAddress(String serverAddress) {
        KeyValueManagers.getDefaultManager().putString("SERVER_ADDRESS", serverAddress);
    }

    public static String getServerAddress() {
        return KeyValueManagers.getDefaultManager().getString("SERVER_ADDRESS", "");
    }


    public static long getServerAddressRequestTime() {
        // Reads 0 until a request time has been saved.
        return KeyValueManagers.getDefaultManager().getLong("SERVER_ADDRESS_REQUEST_TIME", 0L);
    }

    public static void setServerAddressRequestTime(long serverAddressRequestTime) {
        KeyValueManagers.getDefaultManager().putLong("SERVER_ADDRESS_REQUEST_TIME", serverAddressRequestTime);
    }

    public static String getHomeTabCodeSorted() {
        // Kept in its own "HOME_TAB_CODE_SORTED" manager, under a key of the same name.
        return KeyValueManagers.openManager("HOME_TAB_CODE_SORTED", "").getString("HOME_TAB_CODE_SORTED", "");
    }


    public static void setHomeTabCodeSorted(String r) {
        // Null is stored as "", so the getter never has to tell a null apart from an empty order.
        if(r == null) { r = ""; }
        KeyValueManagers.openManager("HOME_TAB_CODE_SORTED", "").putString("HOME_TAB_CODE_SORTED", r);
    }


    public static void setHomeTabCodeFilter(String tabCode, String r) {
        if(r == null) { r = ""; }
        // Every tab code is its own key in the "HOME_TAB_CODE_FILTER" manager, and a null filter
        // is stored as "".
        KeyValueManagers.openManager("HOME_TAB_CODE_FILTER", "").putString(tabCode, r);
    }

    public static String getHomeTabCodeFilter(String tabCode) {
        return KeyValueManagers.openManager("HOME_TAB_CODE_FILTER", "").getString(tabCode, "");
    }

    public static void setAppUpdate(boolean isAppUpdate) {
        KeyValueManagers.getDefaultManager().putBoolean("app_update", isAppUpdate);
    }

    public static boolean isAppUpdate() {
        // Defaults to true until setAppUpdate(false) is stored.
        return getBooleanPrefInternal("app_update", true);
    }

    public static boolean isDarkFollowSystem() {
        return getBooleanPrefInternal("DARK_FOLLOW_SYSTEM", true);
    }

    public static void hideHomeMenuGuide() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_SHOW_HOME_MENU_GUIDE", Boolean.FALSE);
    }

    public static boolean isShowHomeMenuGuide() {
        return getBooleanPrefInternal("IS_SHOW_HOME_MENU_GUIDE", true);
    }

    /**
     * 上次弹出模拟模式弹窗的时间
     */
    public static boolean shouldShowHandheldModelDialog() {
        // A stored time of 0 means the dialog has never been shown, so it shows; after that it
        // shows at most once per day, counted from markHandheldModelDialogShown.
        long lastShowDialogAt = KeyValueManagers.getDefaultManager().getLong("last_show_handheld_model_dialog_time", 0L);
        if (lastShowDialogAt == 0) {
            return true;
        }
        return !DateUtils.isSameDay(lastShowDialogAt);
    }

    public static void markHandheldModelDialogShown() {
        KeyValueManagers.getDefaultManager().putLong("last_show_handheld_model_dialog_time", System.currentTimeMillis());
    }

    /**
     * 上次关闭我的模拟中心弹窗的时间
     */
    public static boolean shouldShowHandheldModelBanner() {
        // Same rule as the dialog check, driven by the time markHandheldModelBannerClosed writes
        // when the banner is closed.
        long lastShowDialogAt = KeyValueManagers.getDefaultManager().getLong("last_close_my_emu_game_handheld_model_banner_time", 0L);
        if (lastShowDialogAt == 0) {
            return true;
        }
        return !DateUtils.isSameDay(lastShowDialogAt);
    }
    public static void markHandheldModelBannerClosed() {
        KeyValueManagers.getDefaultManager().putLong("last_close_my_emu_game_handheld_model_banner_time", System.currentTimeMillis());
    }

    public static boolean isFirstOpenToday() {
        // Never stamped means first open. Unlike the handheld checks this one uses
        // DateUtils.isToday, and the stamp comes from setAppOpenTimeForEveryDay with a time the
        // caller supplies.
        long lastShowDialogAt = KeyValueManagers.getDefaultManager().getLong("APP_OPEN_TIME_FOR_EVERY_DAY", 0L);
        if (lastShowDialogAt == 0) {
            return true;
        }
        return !DateUtils.isToday(lastShowDialogAt);
    }

    public static void setAppOpenTimeForEveryDay(long lastShowDialogAt) {
        KeyValueManagers.getDefaultManager().putLong("APP_OPEN_TIME_FOR_EVERY_DAY", lastShowDialogAt);
    }

    public static void saveBoolean(String key, boolean value) {
        KeyValueManagers.getDefaultManager().putBoolean(key, value);
    }

    /**
     * getFlag and setFlag are aliases of getBooleanPrefInternal and saveBoolean on the default
     * manager.
     */
    public static boolean getFlag(String key) {
        return getBooleanPrefInternal(key, false);
    }

    public static boolean getFlag(String key, boolean defValue) {
        return getBooleanPrefInternal(key, defValue);
    }

    public static void setFlag(String key, boolean value) {
        saveBoolean(key, value);
    }

    /** The download reward ad shows for a version until updateDownloadMark records a download of it. */
    public static boolean shouldShowDownloadAd(String versionKey) {
        return !getBooleanPrefInternal("DOWNLOAD_MARK_" + versionKey, false);
    }

    public static void updateDownloadMark(String versionKey) {
        KeyValueManagers.getDefaultManager().putBoolean("DOWNLOAD_MARK_" + versionKey, true);
    }

    public static void markCheckUpdateByCode(long versionCode) {
        // One timestamp per version code. resetCheckUpdateByCode stores 0, which
        // getCheckUpdateByCode returns the same as for a version never checked.
        KeyValueManagers.getDefaultManager().putLong("last_check_update_by_code" + versionCode, System.currentTimeMillis());
    }

    public static long getCheckUpdateByCode(long versionCode) {
        return getLongPref("last_check_update_by_code" + versionCode, 0);
    }

    public static void resetCheckUpdateByCode(long versionCode) {
        KeyValueManagers.getDefaultManager().putLong("last_check_update_by_code" + versionCode, 0L);
    }


    public static void setCanYixunLogin(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("CAN_YIXUN_LOGIN", r);
    }


    public static boolean canYixunLogin() {
        // Defaults to false until setCanYixunLogin(true) is stored.
        return getBooleanPrefInternal("CAN_YIXUN_LOGIN", false);
    }


    /**
     * Prefix for the per-user session-sign keys.
     */
    private static final String SESSION_SIGN_FORM_SERVER_EARLIEST_TIME = "SESSION_SIGN_FORM_SERVER_EARLIEST_TIME";

    /**
     * 会话签名最早修改时间
     */
    public static final String getSessionSignEarliestTime(long userId) {
        // The key joins the prefix, the userId argument, 'u' and the logged-in numeric id. userId
        // 42 with stored id "7" gives the prefix followed by "42u7".
        String key = SESSION_SIGN_FORM_SERVER_EARLIEST_TIME + userId + "u" + getUserIdNumber();
        return KeyValueManagers.getDefaultManager().getString(key, "");
    }

    /**
     * 本地保存服务器会话签名最早修改时间
     */
    public static final void setSessionSignEarliestTime(long userId, String value) {
        String key = SESSION_SIGN_FORM_SERVER_EARLIEST_TIME + userId + "u" + getUserIdNumber();
        KeyValueManagers.getDefaultManager().putString(key, value);
    }

    /**
     * An empty or null stored id gives 0. Otherwise Long.parseLong throws NumberFormatException
     * for any id that is not a decimal long, and the session-sign methods that build keys from it
     * throw too.
     */
    public static long getUserIdNumber() {
        String userIdStr = getUserId();
        if (StringUtil.isNullOrEmpty(userIdStr)) {
            return 0;
        }
        return Long.parseLong(userIdStr);
    }

    public static void setAppDetailVideoPlaySetting(int setting) {
        KeyValueManagers.getDefaultManager().putInt("APP_DETAIL_VIDEO_PLAY_SETTING", setting);
    }

    public static int getAppDetailVideoPlaySetting() {
        // With nothing stored, the default is 1 when isWifiAutoPlay is true and 2 when it is
        // false.
        return getIntPref("APP_DETAIL_VIDEO_PLAY_SETTING", isWifiAutoPlay() ? 1 : 2);
    }

    public static void setIgnoreNoticeId(long noticeId) {
        KeyValueManagers.getDefaultManager().putLong("ignore_notice_id", noticeId);
    }

    public static long getIgnoreNoticeId() {
        // Reads -1 while nothing is stored, so a notice id of 0 does not match the default.
        return getLongPref("ignore_notice_id", -1);
    }

    public static void setListStyleForMyEmuCenter(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_LIST_STYLE_FOR_MY_EMU_CNETER", r);
    }

    public static boolean isListStyleForMyEmuCenter() {
        // The key is spelled "...CNETER" in both the setter and the getter; the default is true.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_LIST_STYLE_FOR_MY_EMU_CNETER", Boolean.TRUE);
    }

    public static void hideBatchImportGameDeleteHint() {
        KeyValueManagers.getDefaultManager().putBoolean("BATCH_IMPORT_GAME_DELETE_HINT", Boolean.FALSE);
    }

    public static void setBatchImportGameDeleteHint(boolean r) {
        KeyValueManagers.getDefaultManager().putBoolean("BATCH_IMPORT_GAME_DELETE_HINT", r);
    }

    public static boolean isBatchImportGameDeleteHint() {
        // Defaults to true; hideBatchImportGameDeleteHint and setBatchImportGameDeleteHint(false)
        // both store false.
        return getBooleanPrefInternal("BATCH_IMPORT_GAME_DELETE_HINT", true);
    }

    public static void hideInstallHint() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_INSTALL_HINT", Boolean.FALSE);
    }

    public static boolean isInstallHint() {
        return getBooleanPrefInternal("IS_INSTALL_HINT", true);
    }

    public static boolean isShowEmuGuide() {
        return getBooleanPrefInternal("IS_SHOW_EMU_GUIDE", true);
    }

    public static void hideEmuGuide() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_SHOW_EMU_GUIDE", Boolean.FALSE);
    }

    public static void hideEmuGameDownloadFinishHintDialog() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_EMU_GAME_DOWNLOAD_FINISH_HINT_DIALOG", Boolean.FALSE);
    }

    public static boolean isEmuGameDownloadFinishHintDialog() {
        return KeyValueManagers.getDefaultManager().getBoolean("IS_EMU_GAME_DOWNLOAD_FINISH_HINT_DIALOG", Boolean.TRUE);
    }

    public static void setEmuGameDownloadData(EmuDownloadAdEntity entity) {
        // The whole entity is stored as JSON, and getEmuDownloadAd decodes it.
        KeyValueManagers.getDefaultManager().putString("EMU_GAME_DOWNLOAD_DATA", JsonUtils.toJson(entity));
    }

    public static String getEmuGameDownloadData() {
        return KeyValueManagers.getDefaultManager().getString("EMU_GAME_DOWNLOAD_DATA", "");
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON fails to decode, so
     * callers handle a single empty case.
     */
    public static EmuDownloadAdEntity getEmuDownloadAd() {
        String data = getEmuGameDownloadData();
        if (data.isEmpty()) {
            return null;
        }
        try {
            return JsonUtils.fromJson(data, EmuDownloadAdEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The error text is both key and value, and it goes into two managers: the error list, which
     * clearAppInfoError empties, and the ignore set, which only removeAppInfoErrorIgnore removes
     * from.
     */
    public static void addAppInfoError(@Nullable String error) {
        if (error == null) {
            return;
        }
        KeyValueFactory factory  = KeyValueManagers.KeyValueFactory;
        factory.openManager("READ_APP_INFO_ERROR1", "").putString(error, error);
        factory.openManager("READ_APP_INFO_ERROR_IGNORE1", "").putString(error, error);
    }

    @Nullable
    public static List<String> getAppInfoErrors() {
        // Returns the stored error strings, which are the keys, and null only when getAll gives
        // null; an empty manager gives an empty list.
        Set<Pair<String, Object>> infoErrors = KeyValueManagers.openManager("READ_APP_INFO_ERROR1", "").getAll();
        if (infoErrors == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (Pair<String, ?> item : infoErrors) {
            String key = item.first;
            if (key == null) {
                continue;
            }
            list.add(key);
        }
        return list;
    }

    public static void removeAppInfoError(@Nullable String error) {
        if (error == null) {
            return;
        }
        // Removes the error from the list only; hasAppInfoErrorIgnore keeps returning true for it.
        KeyValueManagers.openManager("READ_APP_INFO_ERROR1", "").remove(error);
    }

    public static void removeAppInfoErrorIgnore(@Nullable String error) {
        if (error == null) {
            return;
        }
        KeyValueManagers.openManager("READ_APP_INFO_ERROR_IGNORE1", "").remove(error);
    }

    public static boolean hasAppInfoErrorIgnore(@Nullable String error) {
        if (error == null) {
            return false;
        }
        // Checks the ignore set, which clearAppInfoError leaves untouched.
        return KeyValueManagers.openManager("READ_APP_INFO_ERROR_IGNORE1", "").contains(error);
    }

    public static void clearAppInfoError() {
        // Empties only the error list, not the ignore set.
        KeyValueManagers.openManager("READ_APP_INFO_ERROR1", "").clear();
    }

    public static int getTipLimit() {
        // Fixed at 3 and used as the cap in countInstallTipForChinese.
        return 3;
    }

    // 返回已提示次数，未达上限时次数加一
    public static int countInstallTipForChinese() {
        // Trace: the first call reads 0, stores 1 and returns 0; the third reads 2, stores 3 and
        // returns 2; every call after that reads 3, writes 3 again and returns 3.
        int count = getIntPref("INSTALL_TIP_FOR_CHINESE_TIMES", 0);
        if (count >= getTipLimit()) {
            KeyValueManagers.getDefaultManager().putInt("INSTALL_TIP_FOR_CHINESE_TIMES", count);
        } else {
            KeyValueManagers.getDefaultManager().putInt("INSTALL_TIP_FOR_CHINESE_TIMES", count + 1);
        }
        return count;
    }

    public static void hideGuide(String sessionId) {
        // The manager is opened with the session id plus "GUIDE" as its second argument, while
        // setEditMenuIndex passes the bare session id, so the guide flag and the menu indexes are
        // opened differently.
        KeyValueManager keyValueManager = KeyValueManagers.openManager("EDIT_MENU_INDEX", sessionId + "GUIDE");
        keyValueManager.putBoolean("IS_SHOW_GUIDE", Boolean.FALSE);
    }

    public static boolean isGuideShown(String sessionId) {
        KeyValueManager keyValueManager = KeyValueManagers.openManager("EDIT_MENU_INDEX", sessionId + "GUIDE");
        // Defaults to true until hideGuide stores false for that session.
        return keyValueManager.getBoolean("IS_SHOW_GUIDE", Boolean.TRUE);
    }

    public static boolean isBdFirst() {
        return getBooleanPrefInternal("IS_BD_FIRST", true);
    }

    public static void hideBdFirst() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_BD_FIRST", Boolean.FALSE);
    }

    public static boolean isRecallFirst() {
        return getBooleanPrefInternal("IS_RECALL_FIRST", true);
    }

    public static void hideRecallFirst() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_RECALL_FIRST", Boolean.FALSE);
    }

    public static String getUserMedalIconName() {
        return KeyValueManagers.getDefaultManager().getString("user_medal_icon_name", "");
    }

    public static void setUserMedalIconName(String r) {
        KeyValueManagers.getDefaultManager().putString("user_medal_icon_name", r);
    }

    public static String getUserMedalNames() {
        return KeyValueManagers.getDefaultManager().getString("user_medal_names_name", "");
    }

    public static void setUserMedalNames(String r) {
        KeyValueManagers.getDefaultManager().putString("user_medal_names_name", r);
    }

    private static final String CLEAR_SHOW_VERSION = "";

    public static void saveResignDialogDate() {
        // Saves the string DateUtils.formatDateOffset(0) gives, and isNeedShowResignDialog
        // compares against that string.
        KeyValueManagers.getDefaultManager().putString("IS_NEED_SHOW_RESIGN_DIALOG", DateUtils.formatDateOffset(0));
    }

    public static boolean isNeedShowResignDialog() {
        String date = KeyValueManagers.getDefaultManager().getString("IS_NEED_SHOW_RESIGN_DIALOG", CLEAR_SHOW_VERSION);
        // An empty stored date means the dialog shows; otherwise it shows unless the saved string
        // equals the one formatDateOffset(0) gives now.
        if (StringUtil.isNullOrEmpty(date)) {
            return true;
        }
        return !date.equals(DateUtils.formatDateOffset(0));
    }

    public static void saveSignDialogDate() {
        KeyValueManagers.getDefaultManager().putString("IS_NEED_SHOW_SIGN_DIALOG", DateUtils.formatDateOffset(0));
    }

    /**
     * Same date-string rule as the resign dialog, using its own key written by saveSignDialogDate.
     */
    public static boolean isNeedShowSignDialog() {
        String date = KeyValueManagers.getDefaultManager().getString("IS_NEED_SHOW_SIGN_DIALOG", CLEAR_SHOW_VERSION);
        if (StringUtil.isNullOrEmpty(date)) {
            return true;
        }
        return !date.equals(DateUtils.formatDateOffset(0));
    }

    private static final String WELFARE_VOUCHER_ID = "WELFARE_VOUCHER_ID";

    public static void markWelfareVoucherReceived(int voucherId) {
        // The key is plain user id, constant and voucher id: user "7" and voucher 3 give
        // "7WELFARE_VOUCHER_ID3", so each account tracks its own vouchers.
        KeyValueManagers.getDefaultManager().putBoolean(getUserId() + WELFARE_VOUCHER_ID + voucherId, Boolean.TRUE);
    }

    public static boolean isWelfareVoucherReceived(int voucherId) {
        return getBooleanPrefInternal(getUserId() + WELFARE_VOUCHER_ID + voucherId, false);
    }

    private static final String REVIEW_TOPIC_HINT_SHOW = "REVIEW_TOPIC_HINT_SHOW";

    public static boolean isReviewTopicHintShow() {
        return KeyValueManagers.getDefaultManager().getBoolean(REVIEW_TOPIC_HINT_SHOW, Boolean.TRUE);
    }

    public static void hideReviewTopicHint() {
        KeyValueManagers.getDefaultManager().putBoolean(REVIEW_TOPIC_HINT_SHOW, Boolean.FALSE);
    }

    public static void setTopicReviewItemString(String r) {
        KeyValueManagers.getDefaultManager().putString("TOPIC_REVIEW_ITEM_STRING", r);
    }

    public static String getTopicReviewItemString() {
        return KeyValueManagers.getDefaultManager().getString("TOPIC_REVIEW_ITEM_STRING", "");
    }

    private static final String IS_FIRST_OPEN_TARGET_VERSION = "IS_FIRST_OPEN_TARGET_VERSION";

    public static boolean isFirstOpenTargetVersion(int versionCode) {
        // One flag per version code, true until hideFirstOpenTargetVersion stores false for that
        // code.
        return KeyValueManagers.getDefaultManager().getBoolean(IS_FIRST_OPEN_TARGET_VERSION + versionCode, Boolean.TRUE);
    }

    public static void hideFirstOpenTargetVersion(int versionCode) {
        KeyValueManagers.getDefaultManager().putBoolean(IS_FIRST_OPEN_TARGET_VERSION + versionCode, Boolean.FALSE);
    }

    public static void hideBaiduChannelInitData() {
        KeyValueManagers.getDefaultManager().putBoolean("BAIDU_CHANNEL_INIT_DATA", Boolean.FALSE);
    }

    public static boolean isBaiduChannelInitData() {
        return KeyValueManagers.getDefaultManager().getBoolean("BAIDU_CHANNEL_INIT_DATA", Boolean.TRUE);
    }

    public static void setAppNameDbVersionCode(long versionCode) {
        KeyValueManagers.getDefaultManager().putLong("APP_NAME_DB_VERSION_CODE", versionCode);
    }

    public static boolean isAppNameDbOutdated(long requireVersionCode) {
        // The stored code defaults to 0, so any positive requirement counts as outdated until
        // setAppNameDbVersionCode stores a value at least that large.
        return getLongPref("APP_NAME_DB_VERSION_CODE", 0) < requireVersionCode;
    }

    public static void saveChatMessage(ChatMsgEntity r) {
        final String KEY = "SAVE_MESSAGE_FROM_DB";
        // The stored list is read, extended and written back as a whole. Each call appends one
        // message, and nothing here removes messages.
        List<ChatMsgEntity> list = JsonUtils.fromJsonList(KeyValueManagers.getDefaultManager().getString(KEY, ""), ChatMsgEntity.class);
        // A null or empty parse result is replaced with a new list, so the first save works on an
        // empty store.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
        }
        list.add(r);
        String json = JsonUtils.toJson(list);
        KeyValueManagers.getDefaultManager().putString(KEY, json);
    }

    public static void updateGuideVersionCode() {
        KeyValueManagers.getDefaultManager().putInteger("GUIDE_VERSION_CODE_NEW", 1);
    }

    public static boolean isGuideVersionOutdated() {
        return KeyValueManagers.getDefaultManager().getLong("GUIDE_VERSION_CODE_NEW", 1L) < 1L;
    }

    public static int getPrimaryColor() {
        return ExtendsionForCommonKt.getColorCompat("", R.color.color_primary);
    }

    public static void setEditMenuIndex(String sessionId, String menuId, int menuIndex) {
        // Each session has its own manager, holding one index per menu id.
        KeyValueManagers.openManager("EDIT_MENU_INDEX", sessionId)
                .putInt(menuId, menuIndex);
    }

    public static int getEditMenuIndex(String sessionId, String menuId) {
        // Reads -1 for a menu id with no stored index.
        return KeyValueManagers.openManager("EDIT_MENU_INDEX", sessionId)
                .getInt(menuId, -1);
    }

    public static boolean isEditMenuIndexEmpty(String sessionId) {
        // True when the session's manager has no entries or getAll gives null; the entries are
        // logged as JSON either way.
        Set<Pair<String, Object>> all = KeyValueManagers.openManager("EDIT_MENU_INDEX", sessionId).getAll();
        if (all == null || all.size() == 0) {
            AppLogger.info("all=" + all);
            if (all != null) {
                AppLogger.info("all=" + JsonUtils.toJson(all));
            }
            return true;
        }
        AppLogger.info("all=" + JsonUtils.toJson(all));
        return false;
    }

    public static void setHomeMenuActionIndex(String action, int index) {
        // Inside its own manager, each key is the manager name followed by the action, so action
        // "x" is stored under "GET_HOME_MENU_ACTION_INDEX_BY_ACTIONx".
        KeyValueManagers.openManager("GET_HOME_MENU_ACTION_INDEX_BY_ACTION", "")
                .putInt("GET_HOME_MENU_ACTION_INDEX_BY_ACTION" + action, index);
    }

    public static int getHomeMenuActionIndex(String action) {
        // Reads -1 for an action with no stored index.
        return KeyValueManagers.openManager("GET_HOME_MENU_ACTION_INDEX_BY_ACTION", "")
                .getInt("GET_HOME_MENU_ACTION_INDEX_BY_ACTION" + action, -1);
    }

    public static void clearHomeMenuActionIndex() {
        // Removes every action index at once; isHomeMenuActionIndexEmpty is true afterwards.
        KeyValueManagers.openManager("GET_HOME_MENU_ACTION_INDEX_BY_ACTION", "").clear();
    }

    public static boolean isHomeMenuActionIndexEmpty() {
        Set<Pair<String, Object>> all = KeyValueManagers.openManager("GET_HOME_MENU_ACTION_INDEX_BY_ACTION", "").getAll();
        if (all == null || all.size() == 0) {
            return true;
        }
        return false;
    }

    // Settings that app.store.AppSettings held, kept under the same keys.

    public static String getBtUserToken() {
        // setUserSessionId writes this same key, so after login it holds the session id.
        return KeyValueManagers.getDefaultManager().getString("BT_USER_TOKEN", "");
    }

    public static void setBtUserToken(String btUserToken) {
        KeyValueManagers.getDefaultManager().putString("BT_USER_TOKEN", btUserToken);
    }

    public static void setDarkFollowSystem(boolean flags) {
        KeyValueManagers.getDefaultManager().putBoolean("DARK_FOLLOW_SYSTEM", flags);
    }

    public static boolean isDarkTheme() {
        // The dark-theme flag defaults to false and is separate from DARK_FOLLOW_SYSTEM, which
        // defaults to true.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_DARK_THEME", false);
    }

    public static void setDarkTheme(boolean flags) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_DARK_THEME", flags);
    }

    public static boolean isDownload3dsHintShown() {
        return KeyValueManagers.getDefaultManager().getBoolean("DOWNLOAD_3DS_HINT", false);
    }

    public static void markDownload3dsHintShown() {
        KeyValueManagers.getDefaultManager().putBoolean("DOWNLOAD_3DS_HINT", true);
    }

    public static String getEmuHost() {
        // Unlike the other host getters, this one returns the stored value as it is, with no
        // trailing slash added.
        return KeyValueManagers.getDefaultManager().getString("emu_host", "https://e.mirror.example/");
    }

    public static void setEmuHost(String host) {
        KeyValueManagers.getDefaultManager().putString("emu_host", host);
    }

    /** A null key reads the entry stored under "". Unlike getString, nothing stored gives "". */
    public static String getStringValue(String key) {
        return KeyValueManagers.getDefaultManager().getString(key == null ? "" : key, "");
    }

    public static void setStringValue(String key, String value) {
        KeyValueManagers.getDefaultManager().putString(key == null ? "" : key, value);
    }

    /**
     * Updates the existing entry if there is one, so it keeps its seeCount. Each type has its own
     * manager, so the same tagId can hold separate entries for different types.
     */
    public static void saveHistory(String tagId, String tagJson, int type) {
        // An existing entry is decoded and updated in place; a new HistoryEntity is made only when
        // no JSON is stored under this tagId for the type.
        HistoryEntity historyBean = getHistoryEntity(tagId, type);
        if (historyBean == null) {
            historyBean = new HistoryEntity();
        }
        historyBean.setAddDate(System.currentTimeMillis());
        Long seeCount = historyBean.getSeeCount();
        // A seeCount of 4 becomes 5, while a null seeCount stays null instead of starting at 1.
        historyBean.setSeeCount(seeCount == null ? null : seeCount + 1);
        historyBean.setContent(tagJson);
        // The history manager is chosen by the type as text, so type 2 and type 3 keep separate
        // entries for the same tagId.
        KeyValueManagers.openManager(TAG_HISTORY_FILE_NAME, String.valueOf(type))
                .putString(tagId, JsonUtils.toJson(historyBean));
    }

    private static HistoryEntity getHistoryEntity(String tagId, int type) {
        // An absent entry reads as "" and gives null, which tells saveHistory to make a new
        // entity.
        String json = KeyValueManagers.openManager(TAG_HISTORY_FILE_NAME, String.valueOf(type)).getString(tagId, "");
        return json.isEmpty() ? null : JsonUtils.fromJson(json, HistoryEntity.class);
    }

    /**
     * Newest addDate first; ties stay in descending seeCount order. Every stored value must be a
     * JSON string, and the stored key becomes the entity id.
     */
    public static List<HistoryEntity> getHistoryList(int type) {
        List<HistoryEntity> datum = new ArrayList<>();
        Set<Pair<String, Object>> all = KeyValueManagers.openManager(TAG_HISTORY_FILE_NAME, String.valueOf(type)).getAll();
        if (all != null) {
            for (Pair<String, Object> entity : all) {
                // Null values are skipped; any other value is cast to String, so a value of
                // another type throws ClassCastException.
                if (entity.second == null) continue;
                HistoryEntity historyBean = JsonUtils.fromJson((String) entity.second, HistoryEntity.class);
                if (historyBean != null) {
                    // The stored key becomes the id, so callers get the tagId back even though the
                    // JSON itself may not carry it.
                    historyBean.setId(entity.first);
                    datum.add(historyBean);
                }
            }
        }
        // The first pass orders by seeCount. Because Collections.sort is stable, the addDate pass
        // that follows keeps this order among entries with equal addDate.
        Collections.sort(datum, (o1, o2) -> compareNullable(o2.getSeeCount(), o1.getSeeCount()));
        // The arguments are swapped, which makes the order descending. With compareNullable a null
        // addDate sorts after every value: o1 null and o2 5 gives compareNullable(5, null) = 1, so
        // o1 goes after o2.
        Collections.sort(datum, (o1, o2) -> compareNullable(o2.getAddDate(), o1.getAddDate()));
        return datum;
    }

    /** Null sorts before any value, as Kotlin's compareValues does. */
    private static int compareNullable(Long a, Long b) {
        // Two nulls are equal, a null first argument is smaller, and a null second argument makes
        // the first one larger.
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    public static String getHistoryNetworkPic() {
        return KeyValueManagers.getDefaultManager().getString("HISTORY_NETWORK_PIC", null);
    }

    public static void setHistoryNetworkPic(String history) {
        KeyValueManagers.getDefaultManager().putString("HISTORY_NETWORK_PIC", history);
    }

    public static long getHomePublicityTipTime() {
        return KeyValueManagers.getDefaultManager().getLong("home_publicity_tip_time", 0L);
    }

    public static void setHomePublicityTipTime(long timeMillis) {
        KeyValueManagers.getDefaultManager().putLong("home_publicity_tip_time", timeMillis);
    }

    /** True until suppressEmuAdForDownload is called for that uniqueCode. */
    public static boolean shouldShowEmuAdForDownload(String uniqueCode) {
        return KeyValueManagers.getDefaultManager().getBoolean("SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOW" + uniqueCode, true);
    }

    public static void suppressEmuAdForDownload(String uniqueCode) {
        KeyValueManagers.getDefaultManager().putBoolean("SP_EMU_AD_FOR_GAME_DOWNLOAD_AGAIN_NO_SHOW" + uniqueCode, false);
    }

    /** The stored value is the earliest time the ad may show again; the default 0 means it shows. */
    public static boolean shouldShowEmuAd() {
        long save = KeyValueManagers.getDefaultManager().getLong("SP_EMU_LAST_AD_SHOW_TIME", 0L);
        return System.currentTimeMillis() > save;
    }

    /** Holds the ad back for seven days from now. */
    public static void postponeEmuAd() {
        // 86,400,000 ms is one day, so the stored time is 604,800,000 ms after now.
        long time = System.currentTimeMillis() + 86400000L * 7;
        KeyValueManagers.getDefaultManager().putLong("SP_EMU_LAST_AD_SHOW_TIME", time);
    }

    public static String getMobileIp() {
        return KeyValueManagers.getDefaultManager().getString("Mobile_Ip", "");
    }

    public static void setMobileIp(String num) {
        KeyValueManagers.getDefaultManager().putString("Mobile_Ip", num);
    }

    /** An empty, null or "0" user id also clears the decrypted id, so the two stay consistent. */
    public static void setUserId(String userId) {
        KeyValueManagers.getDefaultManager().putString("user_id", userId);
        if (TextUtils.isEmpty(userId) || "0".equals(userId)) {
            setDecryptedUserId("");
        }
    }

    public static String getDecryptedUserId() {
        return KeyValueManagers.getDefaultManager().getString("user_id_with_decryption", "");
    }

    public static void setDecryptedUserId(String userId) {
        KeyValueManagers.getDefaultManager().putString("user_id_with_decryption", userId);
    }

    public static String getWxAppId() {
        return KeyValueManagers.getDefaultManager().getString("wx_appid", "");
    }

    public static void setWxAppId(String wxAppId) {
        KeyValueManagers.getDefaultManager().putString("wx_appid", wxAppId);
    }

    public static String getWxSecret() {
        return KeyValueManagers.getDefaultManager().getString("wx_secret", "");
    }

    public static void setWxSecret(String wxSecret) {
        KeyValueManagers.getDefaultManager().putString("wx_secret", wxSecret);
    }

    public static void markLaunchAfterDownload(String unicode) {
        // Kept in a manager of its own keyed by the code. removeLaunchAfterDownload deletes the
        // entry, which isLaunchAfterDownload then reads as false.
        KeyValueManagers.openManager("SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD", "").putBoolean(unicode, true);
    }

    public static void removeLaunchAfterDownload(String unicode) {
        KeyValueManagers.openManager("SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD", "").remove(unicode);
    }

    public static boolean isLaunchAfterDownload(String unicode) {
        return KeyValueManagers.openManager("SP_FILE_NAME_OF_LAUNCH_AFTER_DOWNLOAD", "").getBoolean(unicode, false);
    }

    public static void setEmotionShow(boolean isShow) {
        KeyValueManagers.getDefaultManager().putBoolean("EMOTION_SHOW", isShow);
    }

    public static boolean isEmotionShow() {
        return KeyValueManagers.getDefaultManager().getBoolean("EMOTION_SHOW", true);
    }

    public static void saveCategory(String typeId, String tagJson, int type) {
        // Each category is stored under its typeId in a manager chosen by type; the JSON is stored
        // as given, and a later call with the same typeId replaces it.
        KeyValueManagers.openManager(TAG_CATE_FILE_NAME, String.valueOf(type)).putString(typeId, tagJson);
    }

    public static List<String> getCategories(int type) {
        List<String> datum = new ArrayList<>();
        // Returns only the stored JSON values, dropping the keys and skipping nulls; with no
        // entries the list is empty.
        Set<Pair<String, Object>> all = KeyValueManagers.openManager(TAG_CATE_FILE_NAME, String.valueOf(type)).getAll();
        if (all != null) {
            for (Pair<String, Object> entity : all) {
                if (entity.second != null) {
                    datum.add((String) entity.second);
                }
            }
        }
        return datum;
    }

    /** The type is appended to the key; type 2 reads "local.tag.mine.key2". */
    public static String getMineTag(int type) {
        return KeyValueManagers.getDefaultManager().getString("local.tag.mine.key" + type, "");
    }

    public static void setMineTag(String tagJson, int type) {
        KeyValueManagers.getDefaultManager().putString("local.tag.mine.key" + type, tagJson);
    }

    public static void setIgnoredVersion(String packageName, long versionCode) {
        // One entry per package, holding a single version code; a later call for the same package
        // replaces it.
        KeyValueManagers.openManager("IGNORE_EMULATOR_SP_NAME", "").putLong(packageName, versionCode);
    }

    /** The default is 0, so versionCode 0 counts as ignored even when nothing is stored. */
    public static boolean isIgnoredVersion(String packageName, long versionCode) {
        return versionCode == KeyValueManagers.openManager("IGNORE_EMULATOR_SP_NAME", "").getLong(packageName, 0L);
    }

    /**
     * File names for the category and history managers; the type number, as text, picks the
     * manager within each.
     */
    private static final String TAG_CATE_FILE_NAME = "local.tag.cate.xml.name";
    private static final String TAG_HISTORY_FILE_NAME = "local.tag.history.xml.name";
}
