/*
 * Keeps a history of visited topics, most recent first, as one JSON array string under the key
 * TOPIC_HISTORY_DATA in the default key-value store. Each operation loads and parses the whole
 * string, changes the list and writes it all back. Entries are matched by topic id, and an empty
 * string stands for no history.
 */
package app.activities;

import com.norvinor.core.utils.KeyValueManagers;
import com.norvinor.market.data.entity.TopicListEntity;
import com.norvinor.core.utils.JsonUtils;
import com.norvinor.market.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 历史专题数据
 */
public class TopicHistoryUtil {
    /**
     * ids holds strings, so each topic id is converted with String.valueOf before comparing; for
     * example, topic id 42 matches "42".
     */
    public static void removeTopics(List<String> ids) {
        String historyData = loadHistoryData();
        if (StringUtil.isNullOrEmpty(historyData)) {
            return;
        }
        List<TopicListEntity.TopicEntity> entityList = JsonUtils.fromJsonList(historyData, TopicListEntity.TopicEntity.class);
        List<TopicListEntity.TopicEntity> topicEntities = new ArrayList<>();
        for (TopicListEntity.TopicEntity entity : entityList) {
            if (ids.contains(String.valueOf(entity.getTopicId()))) {
                topicEntities.add(entity);
            }
        }
        // Matches are collected first and removed in a second loop, so the list is never changed
        // while it is being iterated.
        for (TopicListEntity.TopicEntity topicEntity : topicEntities) {
            entityList.remove(topicEntity);
        }
        // An emptied history is saved as an empty string rather than "[]", which the readers here
        // treat as no history.
        if (entityList.isEmpty()) {
            saveHistoryData("");
        } else {
            saveHistoryData(JsonUtils.toJson(entityList));
        }
    }

    public static List<TopicListEntity.TopicEntity> getHistory() {
        String historyData = loadHistoryData();
        if (StringUtil.isNullOrEmpty(historyData)) {
            // Returns a new empty list, not null, when nothing is stored.
            return new ArrayList();
        }
        return JsonUtils.fromJsonList(historyData, TopicListEntity.TopicEntity.class);
    }

    private static String loadHistoryData() {
        return KeyValueManagers.getDefaultManager().getString("TOPIC_HISTORY_DATA", "");
    }

    public static void addHistory(TopicListEntity.TopicEntity historyEntity) {
        List<TopicListEntity.TopicEntity> entityList;
        String oldLoaCache = loadHistoryData();
        // Stamps the visit time before the entity is saved.
        historyEntity.setHistoryTime(System.currentTimeMillis());
        if (!StringUtil.isNullOrEmpty(oldLoaCache)) {
            List<TopicListEntity.TopicEntity> topicEntities = JsonUtils.fromJsonList(oldLoaCache, TopicListEntity.TopicEntity.class);
            TopicListEntity.TopicEntity topicEntity = null;
            Iterator<TopicListEntity.TopicEntity> it2 = topicEntities.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                TopicListEntity.TopicEntity next = it2.next();
                // The search stops at the first stored entry with the same topic id.
                if (next.getTopicId() == historyEntity.getTopicId()) {
                    topicEntity = next;
                    break;
                }
            }
            // Both branches put the new entity at index 0; a stored entry with the same id is
            // removed first, so each topic appears once, at the position of its latest visit. The
            // list has no size limit.
            if (topicEntity != null) {
                topicEntities.remove(topicEntity);
                entityList = topicEntities;
                entityList.add(0, historyEntity);
            } else {
                entityList = topicEntities;
                entityList.add(0, historyEntity);
            }
        } else {
            // When no history is stored, a new list with this single entry is saved.
            entityList = new ArrayList<>();
            entityList.add(0, historyEntity);
        }
        saveHistoryData(JsonUtils.toJson(entityList));
    }

    private static void saveHistoryData(String historyJsonData) {
        KeyValueManagers.getDefaultManager().putString("TOPIC_HISTORY_DATA", historyJsonData);
    }
}
