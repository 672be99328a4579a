/*
 * Lets the activity component inject the message detail activity's members.
 */
package app.messages5;

import com.ixsatix.travel.mobileui.messages.MessageDetailActivity;

public interface MessageDetailInjector {
    void inject(MessageDetailActivity activity);
}
