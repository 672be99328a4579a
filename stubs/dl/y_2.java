package dl;

/**
 * Stand-in for the R8-renamed datatransport TransportRuntime: a() = getInstance(), d = its uploader,
 * d.a(context, attempt) = Uploader.logAndUpdateState. Only DeferredTask's merged Crashlytics branch
 * names it (never taken in this app); the stand-in uploads nothing.
 */
public class y_2 {
    private static final y_2 INSTANCE = new y_2();
    public final Uploader d = new Uploader();

    public static y_2 a() {
        return INSTANCE;
    }

    public static class Uploader {
        public void a(w_2.Context context, int attemptNumber) {
        }
    }
}
