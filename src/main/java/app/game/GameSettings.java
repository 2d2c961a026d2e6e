/*
 * Stores game flags and counters as key-value pairs in the default KeyValueManagers store, through
 * static getters and setters. Some keys have the current user id appended, so their values are
 * kept per user. Daily keys have today's date appended as yyyy-MM-dd, so a new day starts from the
 * default value. Each call fetches the default manager again, and the class itself holds no state.
 */
package app.game;

import com.norvinor.core.utils.AppLogger;
import com.norvinor.core.utils.KeyValueManagers;
import com.norvinor.market.util.DateUtils;

import app.activities.AppSettings;

/**
 * 游戏配置管理(游戏Key—Value配置管理)
 */
public class GameSettings {

    /**
     * 是否显示购物界面引导
     *
     * @return 是否[true]
     */
    public static boolean isShowBuyGuide() {
        // Guides count as shown until the matching hide method writes false. The three guide keys
        // are independent.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_SHOW_BUY_GUIDE", true);
    }

    /**
     * 是否显示删除界面引导
     *
     * @return 是否[true]
     */
    public static boolean isShowDeleteGuide() {
        return KeyValueManagers.getDefaultManager().getBoolean("IS_SHOW_DELETE_GUIDE", true);
    }

    /**
     * 是否显示合成界面引导
     *
     * @return 是否[true]
     */
    public static boolean isShowMergeGuide() {
        return KeyValueManagers.getDefaultManager().getBoolean("IS_SHOW_MERGE_GUIDE", true);
    }

    /**
     * 隐藏购物界面引导
     */
    public static void hideBuyGuide() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_SHOW_BUY_GUIDE", false);
    }

    /**
     * 隐藏删除界面引导
     */
    public static void hideDeleteGuide() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_SHOW_DELETE_GUIDE", false);
    }

    /**
     * 隐藏合成界面引导
     */
    public static void hideMergeGuide() {
        KeyValueManagers.getDefaultManager().putBoolean("IS_SHOW_MERGE_GUIDE", false);
    }


    /**
     * 查看BGM是否播放
     *
     * @return 是否[true]
     */
    public static boolean isPlayBgm() {
        // BGM plays by default when nothing has been stored.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_PLAY_BGM", true);
    }

    /**
     * 设置播放BGM
     *
     * @param isPlay false 不播放
     */
    public static void setPlayBgm(boolean isPlay) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_PLAY_BGM", isPlay);
    }

    /**
     * 在线奖励是否已领取
     *
     * @return 是否[true]
     */
    public static boolean isOnlinePrizeReceived() {
        // The key is the fixed prefix joined directly to the user id, so each user has a separate
        // flag that defaults to false.
        return KeyValueManagers.getDefaultManager().getBoolean("IS_ONLINE_PRIZE_RECEIVE" + AppSettings.getUserId(), false);
    }

    /**
     * 设置在线奖励是否已领取
     *
     * @param isReceived 是否已领取
     */
    public static void setOnlinePrizeReceived(boolean isReceived) {
        KeyValueManagers.getDefaultManager().putBoolean("IS_ONLINE_PRIZE_RECEIVE" + AppSettings.getUserId(), isReceived);
    }

    /**
     * 获取当天已播放广告次数
     *
     * @return 次数
     */
    public static int getMissionCount() {
        // The count lives under a key ending in today's date, so it reads 0 on the first call of
        // each day.
        String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        return KeyValueManagers.getDefaultManager().getInt("AD_MISSION_COUNT" + today, 0);
    }

    /**
     * 累加广告播放次数
     */
    public static void addMissionCount() {
        // Read-modify-write: the value from getMissionCount plus one is written back, so a stored
        // 2 becomes 3.
        int count = getMissionCount() + 1;
        AppLogger.info("addMissionCount count=" + count);
        String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        KeyValueManagers.getDefaultManager().putInt("AD_MISSION_COUNT" + today, count);
    }

    /**
     * 设置当天广告播放次数
     */
    public static void addMissionCount(int count) {
        // Unlike the no-argument overload, this one overwrites today's count with the given value
        // instead of adding to it.
        AppLogger.info("addMissionCount count=" + count);
        String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        KeyValueManagers.getDefaultManager().putInt("AD_MISSION_COUNT" + today, count);
    }

    /**
     * 获取今日是否已经签到
     *
     * @return 是否[true]
     */
    public static boolean isSignedToday() {
        // Stores the last sign-in date rather than a flag. The check passes only when that date
        // string equals today's.
        String date = KeyValueManagers.getDefaultManager().getString("IS_SIGN_TODAY", "");
        if (date.isEmpty()) {
            return false;
        } else {
            String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
            return today.equals(date);
        }
    }

    /**
     * 标记今日签到
     */
    public static void markSignedToday() {
        String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        // Overwrites the previous date, so only the most recent sign-in day is kept.
        KeyValueManagers.getDefaultManager().putString("IS_SIGN_TODAY", today);
    }

    /**
     * 当日是否游戏过
     *
     * @return 是否游戏过
     */
    public static boolean isPlayedToday() {
        String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        // Uses one key per day, so a new day reads false until markPlayedToday is called.
        return KeyValueManagers.getDefaultManager().getBoolean("PLAY_DAY" + today, false);
    }

    /**
     * 标记今天游戏过
     */
    public static void markPlayedToday() {
        String today = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        KeyValueManagers.getDefaultManager().putBoolean("PLAY_DAY" + today, true);

    }

    /**
     * 获取可延长时间次数
     *
     * @return 获取可延长时间次数
     */
    public static int getDelayTimeCount() {
        String uid = AppSettings.getUserId();
        // Returns -1 when no count has been stored for this user, which is distinct from a stored
        // 0.
        return KeyValueManagers.getDefaultManager().getInt("DELAY_TIME_COUNT" + uid, -1);
    }

    /**
     * 设置可延长时间次数
     *
     * @param count 可延长时间次数
     */
    public static void setDelayTimeCount(int count) {
        String uid = AppSettings.getUserId();
        KeyValueManagers.getDefaultManager().putInt("DELAY_TIME_COUNT" + uid, count);
    }

    /**
     * 获取保存的GM位置
     *
     * @return 保存的GM位置,未保存时为-1
     */
    public static int getGmPosition(int position) {
        // Keyed by the given position, so each position keeps its own saved value, which is -1
        // until set.
        return KeyValueManagers.getDefaultManager().getInt("SG_GM_POSITION" + position, -1);
    }

    /**
     * 保存GM位置
     *
     * @param position   位置键
     * @param gmPosition GM位置
     */
    public static void setGmPosition(int position, int gmPosition) {
        KeyValueManagers.getDefaultManager().putInt("SG_GM_POSITION" + position, gmPosition);
    }
}
