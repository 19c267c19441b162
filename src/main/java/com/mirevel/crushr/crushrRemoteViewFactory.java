/*
 * Supplies a widget's list rows from the string set stored in shared preferences under a key
 * ending in that widget's id. The constructor fixes the id from the intent, and onDataSetChanged()
 * copies the set into the list that getCount() and getViewAt() read, so no rows appear before it
 * runs.
 */
package com.mirevel.crushr;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One list row per task of the widget named in the intent; empty until onDataSetChanged() loads it.
 */
public class crushrRemoteViewFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private final int appWidgetId;
    /**
     * Empty at first, so getCount() is 0 until a load; row order follows the set's iteration
     * order, which is not fixed.
     */
    private List<String> items = new ArrayList<>();

    public crushrRemoteViewFactory(Context context, Intent intent) {
        this.context = context;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {}

    @Override
    public void onDataSetChanged() {
        // Each call replaces the list with a fresh copy, and a missing key gives an empty list.
        items = new ArrayList<>(context.getSharedPreferences("crushr_shared_pref", Context.MODE_PRIVATE)
                .getStringSet("crushr_task_list_" + appWidgetId, new HashSet<>()));
    }

    @Override
    public void onDestroy() {}

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), android.R.layout.simple_list_item_1);
        row.setTextViewText(android.R.id.text1, items.get(position));
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, which is why hasStableIds() reports false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
