/*
 * Typed properties cover the known settings, and the generic get and set functions take raw keys.
 * Several values are read-only properties changed through separate functions: each timestamp has
 * its own setter, and the two counters move only through increment and reset calls.
 */
package com.ixsatix.travel.enterprise.repository.sharedPreferences

import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import org.joda.time.DateTime

/**
 * Key-value settings of the app, kept in (encrypted when possible) shared preferences.
 */
interface PreferencesHelper {
    /**
     * Changes through incrementAppStartupCounter.
     */
    val appStartupCounter: Int
    var deviceID: String
    var emergencyNumber: String
    var introductionWasShown: Boolean
    /**
     * Nullable when read, but its setter takes a non-null DateTime, so that setter cannot put it
     * back to null.
     */
    val lastKnownFullHistoryTripsTimestamp: DateTime?
    val lastKnownHistoryTripsTimestamp: DateTime?
    val lastKnownUpcomingTripsTimestamp: DateTime?
    val messagesLastUpdatedTimestamp: DateTime?
    val notificationReminderCounter: Int
    var roadmapAccessToken: String?
    val taxiLangugeCode: String?
    val temperatureUnitForMigration: TemperatureUnit?
    val distanceUnitForMigration: DistanceUnit?
    val ralvaVio: String?
    var userCitizenship: String
    val userCurrencyPreference: String
    val userEmailAddress: String
    var userMerchantId: String?
    val userProfileName: String
    val userProfileOfficeLocation: CountryModel?

    fun setLastKnownFullHistoryTripsTimestamp(dateTime: DateTime)
    fun setLastKnownHistoryTripsTimestamp(dateTime: DateTime)
    fun setLastKnownUpcomingTripsTimestamp(dateTime: DateTime)
    fun setMessagesLastUpdatedTimestamp(dateTime: DateTime)
    fun setTaxiLanguageCode(languageCode: String)
    fun isUserDataAlreadyMigrated(): Boolean
    fun setUserDataAlreadyMigrated(value: Boolean)
    fun clear()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /** -1 when the key was never stored. */
    fun getInt(key: String): Int

    fun getString(key: String, defaultValue: String = ""): String
    fun setBoolean(key: String, value: Boolean)
    /**
     * getInt reads a never-stored key as -1, so storing -1 here reads back the same as a missing
     * key.
     */
    fun setInt(key: String, value: Int)
    fun setString(key: String, value: String)
    fun incrementAppStartupCounter()
    /**
     * resetNotificationReminderCounter undoes the count this builds up.
     */
    fun incrementNotificationReminderCounter()
    fun resetNotificationReminderCounter()
    /**
     * userCurrencyPreference and userProfileName are read-only, so these remove calls are how this
     * interface drops them.
     */
    fun removeUserCurrencyPreference()
    fun removeUserProfileName()
}
