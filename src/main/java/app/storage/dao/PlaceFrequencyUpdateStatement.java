/*
 * Reusable Room statement that adds one to the frequency of the place whose placeId is bound at
 * index 1; a NULL frequency stays NULL.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.place.PlaceDatabase;

public final class PlaceFrequencyUpdateStatement extends SharedSQLiteStatement {
    public PlaceFrequencyUpdateStatement(PlaceDatabase placeDatabase) {
        super(placeDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE place SET frequency = frequency + 1 WHERE placeId=?";
    }
}
