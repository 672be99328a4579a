package co;

/**
 * Stand-in for the R8-renamed Crashlytics ReportQueue (com.google.firebase.crashlytics.internal.send,
 * package-private, not reachable from app code) as app.transport3.DeferredTask's merged
 * "force-send" branch reads it: g = its transport. That branch is never taken in this app
 * (DeferredTask is only built with type 0).
 */
public class b {
    public Object g;
}
