/*
 * Context-available callback that injects its WebBindingActivity once, casting the component to
 * WebInjector.
 */
package app.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.web.WebActivity;

public final class WebContextListener implements OnContextAvailableListener {
    public final WebBindingActivity activity;

    public WebContextListener(WebBindingActivity webBindingActivity) {
        this.activity = webBindingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        WebBindingActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting. The activity must be a WebActivity, or the cast
            // throws ClassCastException.
            activity.injected = true;
            ((WebInjector) activity.generatedComponent()).injectWeb((WebActivity) activity);
        }
    }
}
