/*
 * Lets the activity component inject the messages activity's members.
 */
package app.messages5;

import com.ixsatix.travel.mobileui.messages.MessagesActivity;

public interface MessagesInjector {
    void inject(MessagesActivity activity);
}
