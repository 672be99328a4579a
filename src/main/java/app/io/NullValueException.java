/*
 * Unchecked exception whose message may be null and which carries no cause.
 */
package app.io;

import javax.annotation.CheckForNull;

public final class NullValueException extends RuntimeException {
    public NullValueException(@CheckForNull String message) {
        super(message);
    }
}
