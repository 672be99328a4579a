/*
 * Injection method that ExternalLinkContextListener calls on the activity component.
 */
package app.travel;

public interface ExternalLinkEntryPoint {
    void injectExternalLink(com.ixsatix.travel.web.ExternalLinkActivity activity);
}
