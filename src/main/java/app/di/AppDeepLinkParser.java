/*
 * Maps deep-link URI strings to the activity entries that handle them by testing each known
 * pattern in turn.
 */
package app.di;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity;
import com.ixsatix.travel.web.TravelPolicyActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AppDeepLinkParser implements Parser {

    /**
     * Order matters because the first matching entry wins. The CLASS entry names an activity to
     * open, and the METHOD entry names a static method on its class to call.
     */
    public static final List<DeepLinkEntry> entries =
            Collections.unmodifiableList(Arrays.asList(
                    new DeepLinkEntry("roadmapp://deeplink/assistance/contact",
                            DeepLinkEntry.Type.CLASS, ContactIsosAssistanceActivity.class, null),
                    new DeepLinkEntry("roadmapp://deeplink/travelpolicy?anchor={anchor}",
                            DeepLinkEntry.Type.METHOD, TravelPolicyActivity.class, "newInstance")
            ));

    @Override
    public DeepLinkEntry parseUri(String uriString) {
        // Linear scan over the two entries; a URI that matches neither falls through to the null
        // return.
        for (DeepLinkEntry entry : entries) {
            if (entry.matches(uriString)) {
                return entry;
            }
        }
        return null;
    }

}
