/*
 * Plain holders that Gson fills by field name, so each field must keep the exact spelling of its
 * JSON key, underscores included; a renamed field would stay null. A key missing from the JSON
 * also leaves its field null, as with "cat_icon" in the test category. The getters return the
 * lists themselves.
 */
package com.garberia.bewafashayari.models;

import java.util.ArrayList;

/**
 * The status endpoint's response, mapped by Gson: the categories with their statuses, and the
 * home apps shown beside them.
 */
public class CategoryModel {
    private ArrayList<CategoryBean> category;
    private ArrayList<HomeAppsBean> home_apps;

    public ArrayList<CategoryBean> getCategory() {
        return category;
    }

    public ArrayList<HomeAppsBean> getHome_apps() {
        return home_apps;
    }

    public static class CategoryBean {
        private String category_name;
        private String cat_icon;
        /**
         * Can be empty; the "Waiting" category in MainActivityTest has "status":[].
         */
        private ArrayList<StatusBean> status;

        public String getCategory_name() {
            return category_name;
        }

        public String getCat_icon() {
            return cat_icon;
        }

        public ArrayList<StatusBean> getStatus() {
            return status;
        }

        public static class StatusBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }

    /**
     * AppsModel.AppsBean extends this class, so fields added here also apply to entries in the
     * more-apps list.
     */
    public static class HomeAppsBean {
        private String name;
        private String desc;
        private String thumb;
        private String link;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLink() {
            return link;
        }
    }
}
