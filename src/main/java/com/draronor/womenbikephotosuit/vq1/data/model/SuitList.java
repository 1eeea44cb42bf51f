package com.draronor.womenbikephotosuit.vq1.data.model;

import java.util.ArrayList;

/**
 * The suits offered in the grid.
 */
public class SuitList {
    private final ArrayList<SuitItem> items = new ArrayList<>();

    /**
     * Returns the list itself, not a copy; readSuits fills the suits by adding to it.
     */
    public ArrayList<SuitItem> getItems() {
        return items;
    }

    public static class SuitItem {
        private final String name;
        // Path of the image on the image host.
        private final String path;

        public SuitItem(String name, String path) {
            this.name = name;
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
