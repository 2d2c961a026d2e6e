/*
 * Holds a titled list of items, each with a name and a list of tags. It uses its title as its
 * label.
 */
package app.model2;

import java.util.List;

import app.model.Labeled;

public class ResponseData implements Labeled {
    private String title;
    private List<ResponseItem> items;

    public String getTitle() {
        return title;
    }

    public List<ResponseItem> getItems() {
        return items;
    }

    /**
     * Returns the same value as getTitle, including null when no title is set.
     */
    @Override
    public String getLabel() {
        return title;
    }

    /**
     * Each item carries a name and a list of tags; only getters exist.
     */
    public static class ResponseItem {
        private String name;
        private List<String> tags;

        public List<String> getTags() {
            return tags;
        }

        public String getName() {
            return name;
        }
    }
}
