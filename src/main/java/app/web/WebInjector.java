/*
 * Injection entry point for WebActivity, reached by casting the activity component.
 */
package app.web;

import com.ixsatix.travel.mobileui.web.WebActivity;

public interface WebInjector {
    void injectWeb(WebActivity webActivity);
}
