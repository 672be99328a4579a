/*
 * Unchecked exception that passes its message and underlying cause straight to RuntimeException.
 */
package app.blocking;

public final class BlockingCallException extends RuntimeException {
    public BlockingCallException(String message, Throwable cause) {
        super(message, cause);
    }
}
