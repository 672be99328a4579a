/*
 * Signals that selecting the smart-card application failed, keeping the APDU error as its cause.
 */
package yubikey.support;

public final class ApplicationNotSelectedException extends YubiKeyException {
    public ApplicationNotSelectedException(
            final com.yubico.yubikit.core.smartcard.ApduException ex) {
        super("The application couldn't be selected", ex);
    }
}
