/*
 * YubiKey error for certificate parsing: one constructor takes a plain message, and the other
 * keeps the CertificateException as its cause under a fixed message.
 */
package yubikey.support;

import java.security.cert.CertificateException;

public final class CertificateParseException extends YubiKeyException {
    public CertificateParseException(
            final String message) {
        super(message);
    }

    public CertificateParseException(
            final CertificateException ex) {
        super("Failed to parse certificate: ", ex);
    }
}
