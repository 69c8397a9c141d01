/*
 * Holds shared string constants: the notification channel ID and name, where AlarmReceiver builds
 * its notifications on CHANNEL_ID, plus a folder name and two file names.
 */
package com.garberia.bewafashayari.utils;

public class Constants {
    public static final String CHANNEL_ID = "CH_ID_BEWAFA_SHAYARI";
    public static final String CHANNEL_NAME = "CH_NM_BEWAFA_SHAYARI";
    public static final String FOLDER_NAME = "BEWAFA_SHAYARI";
    public static final String FILE_APPS = "APPS_BEWAFA_SHAYARI";
    public static final String FILE_CATEGORY = "CATEGORY_BEWAFA_SHAYARI";

}
