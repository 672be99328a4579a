/*
 * Stores app settings, counters, sync timestamps and leftover user profile values in a key-value
 * store behind the PreferencesHelper interface. The init block picks the store once: if
 * KeyStoreKeyHolder yields a key, it opens an encrypted store under the collection name plus an
 * Enc suffix; otherwise it opens a plain private store under the bare name, so the two hold
 * separate data. All reads go through preferences and all writes through the single editor made
 * from it. The migration and legacy getters remove their key after reading, so each returns a
 * stored value only once.
 */
package app.storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.crypto.KeyStoreKeyHolder
import app.data.StoredLegacyCountry
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.google.gson.Gson
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.io.IOException
import java.security.GeneralSecurityException
import javax.inject.Inject
import logging.Logger
import javax.inject.Singleton

@Singleton
class PreferencesHelperImpl @Inject constructor(val application: Application) : PreferencesHelper {

    /**
     * Reads -1 when never stored, because getInt falls back to -1. The setter is private, so only
     * incrementAppStartupCounter changes it, and each new value is logged.
     */
    override var appStartupCounter: Int
        get() = getInt(PREF_APP_STARTUP_COUNTER)
        private set(count) {
            setInt(PREF_APP_STARTUP_COUNTER, count)
            Logger.d("AppStart - PreferencesHelperImpl - Startup counter: ${count}")
        }

    override var deviceID: String
        get() = getString(PREF_DEVICE_ID)
        set(value) = setString(PREF_DEVICE_ID, value)

    override var emergencyNumber: String
        get() = getString(PREF_EMERGENCY_NUMBER, "")
        set(number) = setString(PREF_EMERGENCY_NUMBER, number)

    override var introductionWasShown: Boolean
        get() = getBoolean(PREF_INTRODUCTION_WAS_SHOWN, false)
        set(wasShown) = setBoolean(PREF_INTRODUCTION_WAS_SHOWN, wasShown)

    /**
     * Returns null when the key is missing or empty; otherwise the text is parsed with
     * PREF_DATE_FORMAT, and text in another shape makes parseDateTime throw. The three other
     * timestamp getters below follow the same rule.
     */
    override val lastKnownFullHistoryTripsTimestamp: DateTime?
        get() {
            val dateText = getString(PREF_LAST_KNOWN_HISTORY_FULL_TRIPS_TIMESTAMP)
            return when {
                dateText.isNullOrEmpty() -> null
                else -> createDateTimeFormat().parseDateTime(dateText)
            }
        }

    /**
     * Printed with the same pattern the getter parses, so the stored text parses back to the same
     * instant, except that milliseconds are dropped because the pattern stops at seconds.
     */
    override fun setLastKnownFullHistoryTripsTimestamp(dateTime: DateTime) {
        val timestamp = createDateTimeFormat().print(dateTime)
        setString(PREF_LAST_KNOWN_HISTORY_FULL_TRIPS_TIMESTAMP, timestamp)
    }

    override val lastKnownHistoryTripsTimestamp: DateTime?
        get() {
            val dateText = getString(PREF_LAST_KNOWN_HISTORY_TRIPS_TIMESTAMP)
            return when {
                dateText.isNullOrEmpty() -> null
                else -> createDateTimeFormat().parseDateTime(dateText)
            }
        }

    override fun setLastKnownHistoryTripsTimestamp(dateTime: DateTime) {
        val timestamp = createDateTimeFormat().print(dateTime)
        setString(PREF_LAST_KNOWN_HISTORY_TRIPS_TIMESTAMP, timestamp)
    }

    override val lastKnownUpcomingTripsTimestamp: DateTime?
        get() {
            val dateText = getString(PREF_LAST_KNOWN_UPCOMING_TRIPS_TIMESTAMP)
            return when {
                dateText.isNullOrEmpty() -> null
                else -> createDateTimeFormat().parseDateTime(dateText)
            }
        }

    override fun setLastKnownUpcomingTripsTimestamp(dateTime: DateTime) {
        val timestamp = createDateTimeFormat().print(dateTime)
        setString(PREF_LAST_KNOWN_UPCOMING_TRIPS_TIMESTAMP, timestamp)
    }

    override val messagesLastUpdatedTimestamp: DateTime?
        get() {
            val dateText = getString(PREF_MESSAGES_TIMESTAMP)
            return when {
                dateText.isNullOrEmpty() -> null
                else -> createDateTimeFormat().parseDateTime(dateText)
            }
        }

    override fun setMessagesLastUpdatedTimestamp(dateTime: DateTime) {
        val timestamp = createDateTimeFormat().print(dateTime)
        setString(PREF_MESSAGES_TIMESTAMP, timestamp)
    }

    /**
     * Has the same -1 default as the startup counter; only the increment and reset methods below
     * write it.
     */
    override var notificationReminderCounter: Int
        get() = getInt(PREF_NOTIFICATION_REMINDER)
        private set(count) {
            setInt(PREF_NOTIFICATION_REMINDER, count)
        }

    /**
     * A null token is written as an empty string, which blanks the value without removing the key.
     */
    override var roadmapAccessToken: String?
        get() = getString(PREF_LOGIN_TOKEN)
        set(token) = setString(PREF_LOGIN_TOKEN, token ?: "")

    override val taxiLangugeCode: String?
        get() = getString(PREF_TAXI_LANGUAGE)

    override fun setTaxiLanguageCode(languageCode: String) {
        setString(PREF_TAXI_LANGUAGE, languageCode)
    }

    /**
     * Returns null if the old boolean key was never stored; otherwise true maps to Celsius and
     * false to Fahrenheit, and the key is deleted, so the next read returns null.
     */
    override val temperatureUnitForMigration: TemperatureUnit?
        get() {
            if (!preferences.contains(PREF_TEMPERATURE_UNIT)) {
                return null
            }

            val isCelsius = getBoolean(PREF_TEMPERATURE_UNIT, false)
            // The value is captured before removal, and commit writes synchronously, so the
            // deletion is done before the unit is returned.
            editor.remove(PREF_TEMPERATURE_UNIT).commit()

            return if (isCelsius) {
                TemperatureUnit.Celsius
            } else {
                TemperatureUnit.Fahrenheit
            }
        }

    /**
     * Uses the same read-once migration as temperature: true maps to Metric, false to Imperial,
     * and an absent key to null.
     */
    override val distanceUnitForMigration: DistanceUnit?
        get() {
            if (!preferences.contains(PREF_DISTANCE_UNIT)) {
                return null
            }

            val isMetric = getBoolean(PREF_DISTANCE_UNIT, false)
            editor.remove(PREF_DISTANCE_UNIT).commit()

            return when (isMetric) {
                true -> DistanceUnit.Metric
                false -> DistanceUnit.Imperial
            }
        }

    override val ralvaVio: String?
        get() = getString(PREF_TRAVELER_ID)

    override var userCitizenship: String
        get() = getString(PREF_USER_CITIZENSHIP)
        set(countryCode) = setString(PREF_USER_CITIZENSHIP, countryCode)

    override val userCurrencyPreference: String
        get() = getString(PREF_USER_CURRENCY_PREFERENCE, "")

    override val userEmailAddress: String
        get() {
            val emailAddress = getString(PREF_USER_EMAIL, "")
            // A non-empty address is removed with an asynchronous apply after being read, so later
            // calls return an empty string; an empty address leaves the store untouched.
            if (emailAddress.isNotEmpty()) {
                editor.remove(PREF_USER_EMAIL)
                editor.apply()
            }
            return emailAddress
        }

    /**
     * Null is stored as an empty string, and a missing key also reads as an empty string, so
     * callers get "" rather than null in both cases.
     */
    override var userMerchantId: String?
        get() = getString(PREF_USER_MERCHANT_ID, "")
        set(value) = setString(PREF_USER_MERCHANT_ID, value ?: "")

    override val userProfileName: String
        get() = getString(PREF_USER_PROFILE_NAME, "")

    /**
     * Prefers the newer country key, which holds a JSON CountryModel. When that is empty, it falls
     * back to the legacy location key, which holds a JSON StoredLegacyCountry that needs both a
     * code and a name to produce a model. Once a value is found, both keys are removed before
     * parsing.
     */
    override val userProfileOfficeLocation: CountryModel?
        get() {
            val country = getString(PREF_USER_PROFILE_OFFICE_COUNTRY, "")
            try {
                if (country.isNullOrEmpty()) {
                    val location = getString(PREF_USER_PROFILE_OFFICE_LOCATION, "")
                    if (!location.isNullOrEmpty()) {
                        editor.remove(PREF_USER_PROFILE_OFFICE_COUNTRY).remove(PREF_USER_PROFILE_OFFICE_LOCATION).apply()
                        val model = Gson().fromJson(location, StoredLegacyCountry::class.java)
                        if (!model.countryCode.isNullOrEmpty() && !model.countryName.isNullOrEmpty()) {
                            return CountryModel(model.countryCode!!, name = model.countryName!!)
                        }
                    }
                } else {
                    editor.remove(PREF_USER_PROFILE_OFFICE_COUNTRY).remove(PREF_USER_PROFILE_OFFICE_LOCATION).apply()
                    return Gson().fromJson(country, CountryModel::class.java)
                }
            } catch (e: com.google.gson.JsonSyntaxException) {
                return null
            }

            return null
        }

    override fun isUserDataAlreadyMigrated(): Boolean = getBoolean(PREF_IS_USER_DATA_ALREADY_MIGRATED, false)

    /**
     * Wipes every key in the store that init opened, including the counters and the migrated flag,
     * and does so synchronously.
     */
    override fun clear() {
        editor.clear().commit()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * -1 marks a missing key. The increment methods read with 0 instead, so on a fresh store the
     * counter reads -1, and after one increment it reads 1.
     */
    override fun getInt(key: String): Int = preferences.getInt(key, -1)

    /**
     * The platform call is declared nullable, so the default is applied again to keep the Kotlin
     * result non-null.
     */
    override fun getString(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun incrementAppStartupCounter() {
        val count = preferences.getInt(PREF_APP_STARTUP_COUNTER, 0) + 1
        appStartupCounter = count
    }

    override fun incrementNotificationReminderCounter() {
        notificationReminderCounter = preferences.getInt(PREF_NOTIFICATION_REMINDER, 0) + 1
    }

    override fun removeUserCurrencyPreference() {
        editor.remove(PREF_USER_CURRENCY_PREFERENCE).commit()
    }

    override fun removeUserProfileName() {
        editor.remove(PREF_USER_PROFILE_NAME).commit()
    }

    /**
     * Stores 0, which differs from the -1 returned for a key that was never set.
     */
    override fun resetNotificationReminderCounter() {
        notificationReminderCounter = 0
    }

    /**
     * Each setter commits at once, blocking until the write finishes, unlike the apply used for
     * the email and office location removals.
     */
    override fun setBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    override fun setInt(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    override fun setString(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    override fun setUserDataAlreadyMigrated(value: Boolean) {
        setBoolean(PREF_IS_USER_DATA_ALREADY_MIGRATED, value)
    }

    private val preferencesName: String
        get() = PREF_COLLECTION_NAME

    /**
     * The encrypted store uses a different name from the plain one, so values saved in one are not
     * visible when the other is opened.
     */
    private val encryptedPreferencesName: String
        get() = "${PREF_COLLECTION_NAME}Enc"

    /**
     * Builds a new formatter on each call. The ZZ ending gives a zone offset with a colon, such as
     * +01:00.
     */
    private fun createDateTimeFormat(): DateTimeFormatter = DateTimeFormat.forPattern(PREF_DATE_FORMAT)

    /**
     * Set only in init. Its text is not used afterwards; only whether it is empty matters, and
     * that chooses the store.
     */
    private var secret: String? = null

    private val preferences: SharedPreferences

    /**
     * Created once from preferences and reused by every write in the class.
     */
    private val editor: SharedPreferences.Editor

    init {
        if (secret.isNullOrEmpty()) {
            try {
                // If key retrieval throws a security or IO error, the error is logged and secret
                // stays null, which selects the plain store below.
                secret = KeyStoreKeyHolder(application, application.packageName).getOrCreateKey()
            } catch (e: GeneralSecurityException) {
                Logger.e(e)
            } catch (e: IOException) {
                Logger.e(e)
            }

        }

        // Encrypted preferences are used only when a key could be obtained
        val prefs: SharedPreferences
        if (!secret.isNullOrEmpty()) {
            // Keys and values are encrypted with a master key kept in AndroidKeyStore.
            prefs = EncryptedSharedPreferences.create(
                application,
                encryptedPreferencesName,
                MasterKey.Builder(application).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            prefs = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        }

        preferences = prefs
        // Must follow the assignment above, because edit() has to be called on the store that was
        // chosen.
        editor = preferences.edit()
    }

    /**
     * These strings are the keys under which values live in the chosen store; renaming one orphans
     * any value already saved under the old name.
     */
    private companion object {
        const val PREF_COLLECTION_NAME = "roadmapPreferences"
        const val PREF_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZ"
        const val PREF_APP_STARTUP_COUNTER = "appStartupCounter"
        const val PREF_DEVICE_ID = "deviceID"
        const val PREF_EMERGENCY_NUMBER = "emergency"
        const val PREF_INTRODUCTION_WAS_SHOWN = "introductionWasShown"
        const val PREF_LAST_KNOWN_HISTORY_FULL_TRIPS_TIMESTAMP = "lastKnownFullHistoryTripTimestamp"
        const val PREF_LAST_KNOWN_HISTORY_TRIPS_TIMESTAMP = "lastKnownHistoryTripTimestamp"
        const val PREF_LAST_KNOWN_UPCOMING_TRIPS_TIMESTAMP = "lastKnownUpcomingTripTimestamp"
        const val PREF_MESSAGES_TIMESTAMP = "messagesTimestamp"
        const val PREF_NOTIFICATION_REMINDER = "notificationReminder"
        const val PREF_LOGIN_TOKEN = "loginToken"
        const val PREF_TAXI_LANGUAGE = "taxiLanguage"
        const val PREF_TEMPERATURE_UNIT = "temperatureUnit"
        const val PREF_DISTANCE_UNIT = "distanceUnit"
        const val PREF_TRAVELER_ID = "travelerId"
        const val PREF_USER_CITIZENSHIP = "userCitizenship"
        const val PREF_USER_CURRENCY_PREFERENCE = "userCurrencyPreference"
        const val PREF_USER_EMAIL = "emailAddress"
        const val PREF_USER_MERCHANT_ID = "merchantId"
        const val PREF_USER_PROFILE_NAME = "userProfileName"
        const val PREF_USER_PROFILE_OFFICE_COUNTRY = "userProfileOfficeCountry"
        const val PREF_USER_PROFILE_OFFICE_LOCATION = "userProfileOfficeLocation"
        const val PREF_IS_USER_DATA_ALREADY_MIGRATED = "isUserDataAlreadyMigrated"
    }

}
