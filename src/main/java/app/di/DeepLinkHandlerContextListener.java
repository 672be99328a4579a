/*
 * Runs the one-time injection of a deep-link handler activity when its context becomes available.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.DeepLinkHandler;

public final class DeepLinkHandlerContextListener implements OnContextAvailableListener {
    public final DeepLinkHandlerActivityBase owner;

    public DeepLinkHandlerContextListener(DeepLinkHandlerActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set first so later context callbacks on the same activity do not inject
            // twice. Both casts throw if the owner or its component has the wrong type.
            owner.injected = true;
            HandlerInjector injector = (HandlerInjector) owner.generatedComponent();
            // The owner must be the concrete handler activity.
            DeepLinkHandler handler = (DeepLinkHandler) owner;
            injector.inject(handler);
        }
    }
}
