/*
 * Gives Room access to the userPreferences table through RxJava. Inserts and deletes come back as
 * CompletableFromCallable values that run only when subscribed. Reads come as a Flowable that
 * queries again whenever Room reports a change to userPreferences. Each row becomes a
 * StoredUserPreferences: the two unit columns are matched against fixed enum names, and three text
 * columns are turned into string lists by ListConverters. The insertion adapter and the insert and
 * delete callables are all given this DAO.
 */
package app.storage.dao;

import io.reactivex.Completable;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.StoredUserPreferences;
import typeconverter.ListConverters;
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit;
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit;
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserPreferencesDaoImpl extends UserPreferencesDao {
    public final RoomDatabase database;
    public final UserPreferencesInsertAdapter insertionAdapter;
    /**
     * Holds ListConverters.INSTANCE; the read path uses it for calendarAccounts, while cuisines
     * and dietaryPreferences call ListConverters.INSTANCE directly.
     */
    public final ListConverters converters = ListConverters.INSTANCE;
    public final UserPreferencesDeleteAllStatement statement;

    public UserPreferencesDaoImpl(@NonNull UserPreferencesDatabase database) {
        this.database = database;
        // The adapter is given this DAO as well as the database, unlike the delete statement,
        // which only gets the database.
        this.insertionAdapter = new UserPreferencesInsertAdapter(this, database);
        this.statement = new UserPreferencesDeleteAllStatement(database);
    }

    @Override
    public CompletableFromCallable insertUserPreferences(StoredUserPreferences storedUserPreferences) {
        // The preferences are passed to UserPreferenceInsertCallable with this DAO; nothing is
        // written until the Completable is subscribed.
        return new CompletableFromCallable(new UserPreferenceInsertCallable(this, storedUserPreferences));
    }

    @Override
    public Flowable<List<StoredUserPreferences>> getUserPreferences() {
        // One pooled query serves every emission of the Flowable; it is released only from the
        // callable's finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userPreferences", 0);
        // false runs the query without a wrapping transaction, and the table array names the table
        // whose invalidation makes the Flowable query again and emit a new list.
        return RxRoom.createFlowable(this.database, false, new String[]{"userPreferences"}, new Callable<List<StoredUserPreferences>>() {
            @Override
            @NonNull
            public List<StoredUserPreferences> call() throws Exception {
                RoomDatabase database = UserPreferencesDaoImpl.this.database;
                ListConverters listConverters = UserPreferencesDaoImpl.this.converters;
                // Runs once per emission; each run opens a fresh cursor over the same held query.
                Cursor cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
                    int _cursorIndexOfTemperatureUnit = CursorUtil.getColumnIndexOrThrow(cursor, "temperatureUnit");
                    int _cursorIndexOfDistanceUnit = CursorUtil.getColumnIndexOrThrow(cursor, "distanceUnit");
                    int _cursorIndexOfOfficeCountryIso2Code = CursorUtil.getColumnIndexOrThrow(cursor, "officeCountryIso2Code");
                    int _cursorIndexOfOfficeCountryName = CursorUtil.getColumnIndexOrThrow(cursor, "officeCountryName");
                    int _cursorIndexOfCuisines = CursorUtil.getColumnIndexOrThrow(cursor, "cuisines");
                    int _cursorIndexOfDietaryPreferences = CursorUtil.getColumnIndexOrThrow(cursor, "dietaryPreferences");
                    int _cursorIndexOfCalendarAccounts = CursorUtil.getColumnIndexOrThrow(cursor, "calendarAccounts");
                    // An empty table emits an empty list rather than ending the stream.
                    List<StoredUserPreferences> _result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        String _tmpCurrencyCode;
                        if (cursor.isNull(_cursorIndexOfCurrencyCode)) {
                            _tmpCurrencyCode = null;
                        } else {
                            _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
                        }
                        TemperatureUnit _tmpTemperatureUnit;
                        // Unlike the nullable columns, there is no isNull check here; the text
                        // must equal Celsius or Fahrenheit exactly, with matching case, so a
                        // stored value of celsius throws.
                        String _tmp = cursor.getString(_cursorIndexOfTemperatureUnit);
                        if (_tmp.equals("Celsius")) {
                            _tmpTemperatureUnit = TemperatureUnit.Celsius;
                        } else if (_tmp.equals("Fahrenheit")) {
                            _tmpTemperatureUnit = TemperatureUnit.Fahrenheit;
                        } else {
                            // The exception leaves call(), so the Flowable signals an error
                            // instead of emitting a partial list.
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp);
                        }
                        DistanceUnit _tmpDistanceUnit;
                        // Same strict match as the temperature column: only Metric or Imperial are
                        // accepted, and any other text throws.
                        String _tmp2 = cursor.getString(_cursorIndexOfDistanceUnit);
                        if (_tmp2.equals("Metric")) {
                            _tmpDistanceUnit = DistanceUnit.Metric;
                        } else if (_tmp2.equals("Imperial")) {
                            _tmpDistanceUnit = DistanceUnit.Imperial;
                        } else {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp2);
                        }
                        String _tmpOfficeCountryIso2Code;
                        if (cursor.isNull(_cursorIndexOfOfficeCountryIso2Code)) {
                            _tmpOfficeCountryIso2Code = null;
                        } else {
                            _tmpOfficeCountryIso2Code = cursor.getString(_cursorIndexOfOfficeCountryIso2Code);
                        }
                        String _tmpOfficeCountryName;
                        if (cursor.isNull(_cursorIndexOfOfficeCountryName)) {
                            _tmpOfficeCountryName = null;
                        } else {
                            _tmpOfficeCountryName = cursor.getString(_cursorIndexOfOfficeCountryName);
                        }
                        String _tmp3;
                        if (cursor.isNull(_cursorIndexOfCuisines)) {
                            _tmp3 = null;
                        } else {
                            _tmp3 = cursor.getString(_cursorIndexOfCuisines);
                        }
                        // A NULL cuisines column passes null to toList; what comes back for null
                        // is decided by ListConverters.
                        List<String> _tmpCuisines = ListConverters.INSTANCE.toList(_tmp3);
                        String _tmp4;
                        if (cursor.isNull(_cursorIndexOfDietaryPreferences)) {
                            _tmp4 = null;
                        } else {
                            _tmp4 = cursor.getString(_cursorIndexOfDietaryPreferences);
                        }
                        List<String> _tmpDietaryPreferences = ListConverters.INSTANCE.toList(_tmp4);
                        String _tmp5;
                        if (cursor.isNull(_cursorIndexOfCalendarAccounts)) {
                            _tmp5 = null;
                        } else {
                            _tmp5 = cursor.getString(_cursorIndexOfCalendarAccounts);
                        }
                        // calendarAccounts is converted through the listConverters local, which
                        // holds the same instance the other two list columns use.
                        _result.add(new StoredUserPreferences(_tmpId, _tmpCurrencyCode, _tmpTemperatureUnit, _tmpDistanceUnit, _tmpOfficeCountryIso2Code, _tmpOfficeCountryName, _tmpCuisines, _tmpDietaryPreferences, listConverters.toList(_tmp5)));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each emission; the query stays held for the
                    // next re-query.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releasing the pooled query here ties its lifetime to garbage collection of the
                // callable, not to any subscription ending.
                _statement.release();
            }
        });
    }

    @Override
    public CompletableFromCallable deleteUserPreferences() {
        // The delete runs only when the returned Completable is subscribed;
        // UserPreferenceDeleteAllCallable receives this DAO.
        return new CompletableFromCallable(new UserPreferenceDeleteAllCallable(this));
    }
}
