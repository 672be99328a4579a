/*
 * Injection method the activity component exposes; CheckInOnlineContextListener casts the
 * component to this type.
 */
package app.travel;

public interface CheckInOnlineEntryPoint {
    void injectCheckInOnlineActivity(com.ixsatix.travel.web.CheckInOnlineActivity activity);
}
