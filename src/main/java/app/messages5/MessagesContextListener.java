/*
 * Injects the messages activity once its context is available, using the owner's component as a
 * MessagesInjector.
 */
package app.messages5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.messages.MessagesActivity;

public final class MessagesContextListener implements OnContextAvailableListener {
    public final MessagesActivityBase owner;

    public MessagesContextListener(MessagesActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set first so later callbacks skip injection. The cast needs the owner to
            // be a MessagesActivity.
            owner.injected = true;
            MessagesInjector injector = (MessagesInjector) (owner.generatedComponent());
            MessagesActivity activity = (MessagesActivity) (owner);
            injector.inject(activity);
        }
    }
}
