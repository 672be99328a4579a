// Stand-in (not app code) for androidbrowserhelper's TwaLauncher, which no registry here serves: the
// Auth0 SDK builds its browser step (CustomTabsController) with one. Trusted Web Activities are not
// rebuilt: launch opens the page as a custom tab, as the library's custom-tab fallback does.
package com.google.androidbrowserhelper.trusted;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;

public class TwaLauncher {
    /** How a page is opened when no trusted web activity can be: here always, as a custom tab. */
    public interface FallbackStrategy {
        void launch(Context context, TrustedWebActivityIntentBuilder twaBuilder, @Nullable String providerPackage,
                    @Nullable Runnable completionCallback);
    }

    public static final FallbackStrategy CCT_FALLBACK_STRATEGY = (context, builder, providerPackage, completion) -> {
        CustomTabsIntent tab = builder.buildCustomTabsIntent();
        if (providerPackage != null) tab.intent.setPackage(providerPackage);
        tab.launchUrl(context, builder.getUri());
        if (completion != null) completion.run();
    };

    private final Context context;

    public TwaLauncher(Context context) {
        this.context = context;
    }

    public void launch(TrustedWebActivityIntentBuilder builder, @Nullable CustomTabsCallback callback,
                       @Nullable SplashScreenStrategy splashScreenStrategy, @Nullable Runnable completionCallback,
                       FallbackStrategy fallbackStrategy) {
        fallbackStrategy.launch(context, builder, null, completionCallback);
    }

    public void destroy() {
    }
}
