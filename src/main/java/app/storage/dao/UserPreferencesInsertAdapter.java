/*
 * Writes StoredUserPreferences into the userPreferences table through a reusable INSERT OR REPLACE
 * statement with nine placeholders. bind fills them in column order: nullable strings go in as
 * text or SQL NULL, the two unit enums as their constant names, and the three list fields as text
 * produced by ListConverters. An exception thrown while binding stops that row before it is
 * inserted.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredUserPreferences;
import typeconverter.ListConverters;
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit;
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit;
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase;

public final class UserPreferencesInsertAdapter extends EntityInsertionAdapter<StoredUserPreferences> {
    public final UserPreferencesDaoImpl dao;

    public UserPreferencesInsertAdapter(UserPreferencesDaoImpl userPreferencesDaoImpl, UserPreferencesDatabase userPreferencesDatabase) {
        super(userPreferencesDatabase);
        this.dao = userPreferencesDaoImpl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable StoredUserPreferences storedUserPreferences) {
        StoredUserPreferences storedUserPreferences2 = storedUserPreferences;
        // Placeholders 1 to 9 match the column list in createQuery one for one, so a column added
        // there needs a bind at the same position here.
        String id = storedUserPreferences2.id;
        if (id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, id);
        }
        String currencyCode = storedUserPreferences2.currencyCode;
        if (currencyCode == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, currencyCode);
        }
        // the enum conversions belong to the DAO, which must be present
        this.dao.getClass();
        TemperatureUnit temperatureUnit = storedUserPreferences2.temperatureUnit;
        String temperatureUnitName;
        // Celsius is stored as "Celsius" and Fahrenheit as "Fahrenheit". A null unit makes the
        // switch throw NullPointerException, and any constant without a case throws
        // IllegalArgumentException, so such a row is never written.
        switch (temperatureUnit) {
            case Celsius:
                temperatureUnitName = "Celsius";
                break;
            case Fahrenheit:
                temperatureUnitName = "Fahrenheit";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + temperatureUnit);
        }
        supportSQLiteStatement.bindString(3, temperatureUnitName);
        DistanceUnit distanceUnit = storedUserPreferences2.distanceUnit;
        String distanceUnitName;
        // Same scheme as the temperature unit: Metric becomes "Metric" and Imperial becomes
        // "Imperial", while null or unlisted values make bind throw.
        switch (distanceUnit) {
            case Metric:
                distanceUnitName = "Metric";
                break;
            case Imperial:
                distanceUnitName = "Imperial";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + distanceUnit);
        }
        supportSQLiteStatement.bindString(4, distanceUnitName);
        String officeCountryIso2Code = storedUserPreferences2.officeCountryIso2Code;
        if (officeCountryIso2Code == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, officeCountryIso2Code);
        }
        String officeCountryName = storedUserPreferences2.officeCountryName;
        if (officeCountryName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, officeCountryName);
        }
        // Throws NullPointerException if the DAO has no converters object, even though the
        // conversions below call the ListConverters.INSTANCE singleton directly.
        this.dao.converters.getClass();
        // Whatever fromList returns is stored as is; a null result is bound as SQL NULL rather
        // than passed to bindString.
        String cuisines = ListConverters.INSTANCE.fromList(storedUserPreferences2.cuisines);
        if (cuisines == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, cuisines);
        }
        String dietaryPreferences = ListConverters.INSTANCE.fromList(storedUserPreferences2.dietaryPreferences);
        if (dietaryPreferences == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, dietaryPreferences);
        }
        // calendarAccounts at position 9 is the last placeholder, and the same null check applies.
        String calendarAccounts = ListConverters.INSTANCE.fromList(storedUserPreferences2.calendarAccounts);
        if (calendarAccounts == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, calendarAccounts);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row on a key or unique column
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `userPreferences` (`id`,`currencyCode`,`temperatureUnit`,`distanceUnit`,`officeCountryIso2Code`,`officeCountryName`,`cuisines`,`dietaryPreferences`,`calendarAccounts`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
