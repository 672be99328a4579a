/*
 * Checked base exception for YubiKey errors, optionally carrying an underlying exception as its
 * cause.
 */
package yubikey.support;

public class YubiKeyException extends Exception {
    public YubiKeyException(
            final String message) {
        super(message);
    }

    public YubiKeyException(
            final String message,
            final Exception ex) {
        super(message, ex);
    }
}
