package com.garberia.bewafashayari.models;

import java.util.ArrayList;

/**
 * The apps endpoint's response, mapped by Gson: the "more apps" list.
 */
public class AppsModel {
    /**
     * This stays null when the JSON has no "apps" key.
     */
    private ArrayList<AppsBean> apps;

    public ArrayList<AppsBean> getApps() {
        return apps;
    }

    /** A more-app has the same fields as a home app. */
    public static class AppsBean extends CategoryModel.HomeAppsBean {
    }
}
