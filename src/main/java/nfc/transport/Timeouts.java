/*
 * Mutable timeout in milliseconds, 1000 unless changed, read on each tag discovery.
 */
package nfc.transport;

public final class Timeouts {

    public int timeoutMillis = 1000;
}
