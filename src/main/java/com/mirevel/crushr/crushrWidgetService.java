/*
 * Gives each widget collection a new crushrRemoteViewFactory, built from the application context
 * and the bound intent.
 */
package com.mirevel.crushr;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class crushrWidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new crushrRemoteViewFactory(this.getApplicationContext(), intent);
    }
}
