/*
 * Injects the message detail activity once its context becomes available, casting the owner's
 * component to MessageDetailInjector.
 */
package app.messages5;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixsatix.travel.mobileui.messages.MessageDetailActivity;

public final class MessageDetailContextListener implements OnContextAvailableListener {
    public final MessageDetailActivityBase owner;

    public MessageDetailContextListener(MessageDetailActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before injecting so repeated callbacks do nothing. The owner must be
            // a MessageDetailActivity, or the cast throws ClassCastException.
            owner.injected = true;
            MessageDetailInjector injector = (MessageDetailInjector) (owner.generatedComponent());
            MessageDetailActivity activity = (MessageDetailActivity) (owner);
            injector.inject(activity);
        }
    }
}
