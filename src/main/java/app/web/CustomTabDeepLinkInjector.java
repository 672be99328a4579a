/*
 * Injection entry point for CustomTabDeepLinkActivity, reached by casting the activity component.
 */
package app.web;

import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity;

public interface CustomTabDeepLinkInjector {
    void injectCustomTab(CustomTabDeepLinkActivity customTabDeepLinkActivity);
}
