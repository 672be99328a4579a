/*
 * Closeable whose close does nothing. NO_OP is a single shared instance.
 */
package app.io;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    public static final NoOpCloseable NO_OP = new NoOpCloseable();

    @Override
    public void close() {
    }
}
