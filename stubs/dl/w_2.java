package dl;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for the R8-renamed datatransport TransportImpl (package-private in transport-runtime):
 * a = its transport context. Only DeferredTask's merged Crashlytics branch names it (never taken in
 * this app).
 */
public class w_2<T> {
    public TransportContext a;
}
