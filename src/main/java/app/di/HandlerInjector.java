/*
 * Declares the injection call that the deep-link handler's component must implement.
 */
package app.di;

import com.ixsatix.travel.DeepLinkHandler;

public interface HandlerInjector {
    void inject(DeepLinkHandler activity);
}
