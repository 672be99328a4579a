/*
 * Transport failure whose recoverable flag separates user-fixable states, such as NFC switched
 * off, from missing hardware.
 */
package nfc.transport;

public final class TransportException extends Exception {
    public final boolean recoverable;

    public TransportException(String message, boolean recoverable) {
        super(message);
        this.recoverable = recoverable;
    }
}
