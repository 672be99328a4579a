/*
 * Bundles the app component and the app services with an activity reference that callers assign
 * after construction.
 */
package app.di;

import android.app.Activity;

public final class ActivityHolder {

    public final AppComponent dependencies;
    public final AppServices services;
    public Activity activity;

    public ActivityHolder(AppComponent dependencies, AppServices services) {
        this.dependencies = dependencies;
        this.services = services;
    }

}
