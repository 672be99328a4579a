/*
 * Describes a capability that a session may support, checked against a firmware version, along
 * with the message to show when it is missing. MinVersionFeature supports versions at or above a
 * major.minor minimum.
 */
package yubikey.support;

import com.yubico.yubikit.core.Version;

public abstract class Feature<T extends Session<T>> {
    public final String name;

    public Feature(
            final String name) {
        this.name = name;
    }

    public String unsupportedMessage() {
        return String.format("%s is not supported by this YubiKey", name);
    }

    /**
     * Each subclass decides from the version alone; Session.requireSupported throws
     * UnsupportedOperationException with unsupportedMessage when this returns false.
     */
    public abstract boolean isSupported(
            final Version version);

    public static final class MinVersionFeature<T extends Session<T>> extends Feature<T> {

        public final Version minimumVersion;

        public MinVersionFeature(
                final String name,
                final int minMajor,
                final int minMinor) {
            super(name);

            // The patch is fixed at 0. For example, a minimum of 4.3 becomes 4.3.0, so 4.2.9 is
            // unsupported while 4.3.0 and 5.0.0 are supported.
            this.minimumVersion = new Version(minMajor, minMinor, 0);
        }

        @Override
        public final String unsupportedMessage() {
            return String.format("%s requires YubiKey %s or later", name, minimumVersion);
        }

        @Override
        public final boolean isSupported(
                final Version version) {
            // a zero major version is treated as supporting everything
            return version.major == 0
                    || version.compareTo(minimumVersion) >= 0;
        }
    }
}
