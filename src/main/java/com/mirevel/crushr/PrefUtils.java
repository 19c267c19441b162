/*
 * Keeps each widget's task items and colors in one private SharedPreferences file. Every key ends
 * with the appWidgetId, so widgets never read or overwrite each other's entries. Task items are a
 * string set that is read, changed and written back. Colors are plain ints. Every write uses
 * commit, which saves synchronously before returning.
 */
package com.mirevel.crushr;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PrefUtils {

    /**
     * A missing key starts from an empty set, and adding an item already present leaves the set
     * unchanged. For widget 7 the key is "crushr_task_list_7".
     */
    public static void addItem(Context context, String item, int appWidgetId) {
        SharedPreferences settings = context.getSharedPreferences("crushr_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Set<String> items = settings.getStringSet("crushr_task_list_" + appWidgetId, new HashSet<>());
        items.add(item);

        // Remove and commit first so the modified set is written again as a new value
        editor.remove("crushr_task_list_" + appWidgetId);
        editor.commit();
        editor.putStringSet("crushr_task_list_" + appWidgetId, items);
        editor.commit();
    }

    /**
     * An item that is not in the set changes nothing, but the set is still rewritten.
     */
    public static void removeItem(Context context, String item, int appWidgetId) {
        SharedPreferences settings = context.getSharedPreferences("crushr_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        Set<String> items = settings.getStringSet("crushr_task_list_" + appWidgetId, new HashSet<>());
        items.remove(item);

        // Remove and commit first so the modified set is written again as a new value
        editor.remove("crushr_task_list_" + appWidgetId);
        editor.commit();
        editor.putStringSet("crushr_task_list_" + appWidgetId, items);
        editor.commit();
    }

    /**
     * Overwrites any earlier primary color stored for this widget id.
     */
    public static void setPrimaryColor(Context context, int color, int appWidgetId) {
        SharedPreferences settings = context.getSharedPreferences("crushr_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("crushr_primary_color_" + appWidgetId, color);
        editor.commit();
    }

    public static void setSecondaryColor(Context context, int color, int appWidgetId) {
        SharedPreferences settings = context.getSharedPreferences("crushr_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("crushr_secondary_color_" + appWidgetId, color);
        editor.commit();
    }
}
