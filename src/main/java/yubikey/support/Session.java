package yubikey.support;

import java.io.Closeable;

public abstract class Session<T extends Session<T>> implements Closeable {
    /**
     * Throws UnsupportedOperationException carrying the feature's own message when it is
     * unsupported.
     */
    public final void requireSupported(
            final Feature<T> feature) {
        // The cast requires every session to also be a cs.d_2, or it throws.
        if (!feature.isSupported(((cs.d_2) this).e_3)) {
            throw new UnsupportedOperationException(feature.unsupportedMessage());
        }
    }
}
