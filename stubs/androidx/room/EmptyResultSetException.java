// Stand-in for androidx.room.EmptyResultSetException from room-rxjava2 2.4.2 (not served): the error a
// Room Single gets when its query returns no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
