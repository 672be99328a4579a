package yubikey.support;

import com.yubico.yubikit.core.Version;

import java.io.Closeable;

public abstract class Session<T extends Session<T>> implements Closeable {
    /** The firmware version of the YubiKey application this session talks to. */
    public abstract Version getVersion();

    /**
     * Throws UnsupportedOperationException carrying the feature's own message when it is
     * unsupported.
     */
    public final void requireSupported(
            final Feature<T> feature) {
        if (!feature.isSupported(getVersion())) {
            throw new UnsupportedOperationException(feature.unsupportedMessage());
        }
    }
}
