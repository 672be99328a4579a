package dl;

/**
 * Stand-in for the R8-renamed datatransport TransportImpl (package-private in transport-runtime):
 * a = its transport context; e(priority) = TransportContext.withPriority. Only DeferredTask's
 * merged Crashlytics branch names it (never taken in this app).
 */
public class w_2<T> {
    public Context a = new Context();

    public static class Context {
        public Context e(al.d_2 priority) {
            return this;
        }
    }
}
