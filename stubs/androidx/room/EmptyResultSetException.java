/*
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 2.6.1 (not served at that
 * version). Thrown by Single-returning DAO queries that find no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
