/*
 * Injects the external link activity once its context becomes available, using the owner's
 * generated component.
 */
package app.travel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.web.ExternalLinkActivity;

public final class ExternalLinkContextListener implements OnContextAvailableListener {
    public final ExternalLinkBase owner;

    public ExternalLinkContextListener(ExternalLinkBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Set before injecting so that a repeated context callback skips injection.
            owner.injected = true;
            ExternalLinkEntryPoint injector = ((ExternalLinkEntryPoint) owner.generatedComponent());
            // Assumes the owner is an ExternalLinkActivity; any other subclass throws
            // ClassCastException here.
            ExternalLinkActivity activity = ((ExternalLinkActivity) owner);
            injector.injectExternalLink(activity);
        }
    }
}
