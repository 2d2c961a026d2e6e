/*
 * Caches ranking lists in a dedicated key-value file, RANK_DATA_SP_FILE. Rank types, and the rank
 * ids of each type, are kept as comma-joined strings. Each ranking's data is stored as JSON under
 * its id along with a display name, and a yyyy-MM-dd update time decides when the cache is stale.
 * getRankApps walks the ids of a type and pulls one app's entry from each stored ranking.
 */
package com.norvinor.market.util;

import com.norvinor.core.utils.JsonUtils;
import com.norvinor.core.utils.KeyValueManager;
import com.norvinor.core.utils.KeyValueManagers;
import com.norvinor.market.data.entity.NewRankClassifyDataListEntity;
import com.norvinor.market.data.entity.RankAppModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RankStorage {

    public static void clearRankData(){
        getPrefs().clear();
    }

    /**
     * Appends without checking for duplicates, so a stored "a" plus "b" gives "a,b".
     */
    public static void addRankType(String rankType){
        String oldRankType = getPrefs().getString("RANK_TYPE", "");
        String newRankType = "";
        if (!oldRankType.isEmpty()) {
            newRankType = String.format("%s,%s", oldRankType, rankType);
        } else {
            newRankType = rankType;
        }
        getPrefs().putString("RANK_TYPE", newRankType);
    }

    public static List<String> getRankTypes(){
        String rankType = getPrefs().getString("RANK_TYPE", "");
        // When nothing is stored, splitting the empty string yields one empty entry, not an empty
        // list, and the returned list has a fixed size.
        String[] rankTypes = rankType.split(",");
        return Arrays.asList(rankTypes);
    }

    public static void addRankId(int type, String rankId){
        // Ids are kept per type under RANK_TYPE_<type>, so type 2 uses RANK_TYPE_2, and they are
        // appended the same way as rank types.
        String oldRankIds = getPrefs().getString(String.format("RANK_TYPE_%s", type), "");
        String newRankIds = "";
        if (!oldRankIds.isEmpty()) {
            newRankIds = String.format("%s,%s", oldRankIds, rankId);
        } else {
            newRankIds = rankId;
        }
        getPrefs().putString(String.format("RANK_TYPE_%s", type), newRankIds);
    }

    public static String getRankIds(int type){
        return getPrefs().getString(String.format("RANK_TYPE_%s", type), "");
    }

    public static void setUpdateTime(String time){
        getPrefs().putString("RANK_UPDATE_TIME", time);
    }

    public static boolean hasUpdateTime(){
        String updateTime = getPrefs().getString("RANK_UPDATE_TIME", "");
        return !updateTime.isEmpty();
    }

    /**
     * The cache is stale when no time is stored or when DateUtils.isSameDay returns false for the
     * parsed date.
     */
    public static boolean needsUpdate(){
        String updateTime = getPrefs().getString("RANK_UPDATE_TIME", "");
        if (updateTime.isEmpty()) {
            return true;
        } else {
            long date = DateUtils.parseDateWithPattern(updateTime, "yyyy-MM-dd");
            if (!DateUtils.isSameDay(date)) {
                return true;
            }
        }
        return false;
    }

    public static void saveRankData(String rankId, NewRankClassifyDataListEntity entity){
        getPrefs().putString(String.format("RANK_DATA_%s", rankId), JsonUtils.toJson(entity));
    }

    public static NewRankClassifyDataListEntity getRankData(String rankId){
        return JsonUtils.fromJson(getPrefs().getString(String.format("RANK_DATA_%s", rankId), ""), NewRankClassifyDataListEntity.class);
    }

    public static void saveRankTypeName(String rankId, String name){
        getPrefs().putString(String.format("RANK_TYPE_NAME_%s", rankId), name);
    }

    public static String getRankTypeName(String rankId){
        return getPrefs().getString(String.format("RANK_TYPE_NAME_%s", rankId), "");
    }

    public static KeyValueManager getPrefs() {
        // Opens the manager on every call instead of holding one.
        return KeyValueManagers.openManager("RANK_DATA_SP_FILE","");
    }

    public static RankAppModel findRankApp(long appId, String rankId){
        NewRankClassifyDataListEntity data = getRankData(rankId);
        // A missing ranking, an empty list or an app absent from the list all give null.
        if(data!=null && data.getList()!=null && data.getList().size()!=0) {
            for (RankAppModel model : data.getList()) {
                if(model.getAppId() == appId){
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Results follow the order in which ids were added to the type, and rankings that lack the app
     * are skipped.
     */
    public static List<RankAppModel> getRankApps(long appId, int type) {
        List<RankAppModel> result = new ArrayList<>();
        String rankIds = getRankIds(type);
        String[] rankIdArray = rankIds.split(",");
        for(String rankId: rankIdArray) {
            RankAppModel rank = findRankApp(appId, rankId);
            if(rank != null) result.add(rank);
        }
        return result;
    }

}
