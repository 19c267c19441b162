/*
 * Checks through Robolectric that task lists and colours are kept apart by widget id. One test
 * fills preferences through PrefUtils and reads rows back through the service's factory, while the
 * other reads the colour keys directly.
 */
package com.mirevel.crushr;

import static org.junit.Assert.assertEquals;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class crushrTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listShowsOneRowPerTaskOfItsWidget() {
        PrefUtils.addItem(context, "milk", 1);
        PrefUtils.addItem(context, "eggs", 1);
        // A second "milk" must not add a row.
        PrefUtils.addItem(context, "milk", 1);
        PrefUtils.addItem(context, "call", 2);
        PrefUtils.addItem(context, "bread", 1);
        PrefUtils.removeItem(context, "eggs", 1);
        // Removing a task that was never added must leave the list unchanged.
        PrefUtils.removeItem(context, "absent", 1);

        var factory = Robolectric.setupService(crushrWidgetService.class).onGetViewFactory(
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
        // Needed first, because getCount() stays 0 until the set is loaded.
        factory.onDataSetChanged();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            rows.add(((TextView) factory.getViewAt(i).apply(context, null)).getText().toString());
        }
        // Sorted because the set gives no fixed row order.
        rows.sort(null);
        assertEquals(List.of("bread", "milk"), rows);
    }

    @Test
    public void coloursAreStoredUnderTheWidgetId() {
        PrefUtils.setPrimaryColor(context, 1, 7);
        PrefUtils.setSecondaryColor(context, 2, 7);
        var prefs = context.getSharedPreferences("crushr_shared_pref", Context.MODE_PRIVATE);
        // The key ends in the setter's last argument, 7. The default 0 differs from the expected
        // value, so a missing key fails.
        assertEquals(1, prefs.getInt("crushr_primary_color_7", 0));
        assertEquals(2, prefs.getInt("crushr_secondary_color_7", 0));
    }
}
