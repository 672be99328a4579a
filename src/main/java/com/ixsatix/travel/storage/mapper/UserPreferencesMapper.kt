/*
 * Maps user preferences between the domain model and a stored row, building locale-based defaults
 * when nothing is stored. Cuisines and dietary preferences go through their own injected mappers.
 * Calendar accounts are encrypted and decrypted here using the cipher and Gson of
 * calendarAccountMapper. Reads drop entries that fail to map, and the result always contains a
 * local calendar account.
 */
package com.ixsatix.travel.storage.mapper

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.data.StoredUserPreferences
import com.ixsatix.travel.enterprise.model.CountryModel
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.enterprise.model.userPreferences.UserPreferencesModel
import logging.AppLogger
import java.util.Locale
import javax.inject.Inject

class UserPreferencesMapper @Inject constructor(
    private val cuisineMapper: CuisineMapper,
    private val dietaryMapper: DietaryPreferenceMapper,
    private val calendarAccountMapper: CalendarAccountMapper
) : StorageMapper<StoredUserPreferences?, UserPreferencesModel> {

    override fun toEnterprise(storageModel: StoredUserPreferences?): UserPreferencesModel {
        if (storageModel == null) {
            // The first locale in the system configuration sets the unit defaults.
            val defaultLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            return UserPreferencesModel(
                currencyCode = null,
                temperatureUnit = when (defaultLocale) {
                    // Locale equality needs an exact match, so en_US gives Fahrenheit while es_US
                    // or en_GB gives Celsius.
                    Locale.US -> TemperatureUnit.Fahrenheit
                    else -> TemperatureUnit.Celsius
                },
                distanceUnit = when {
                    // Compares the three-letter ISO country code. USA and MMR get imperial units,
                    // and any other country or a null locale gets metric.
                    defaultLocale?.isO3Country.equals("usa", ignoreCase = true) -> DistanceUnit.Imperial
                    defaultLocale?.isO3Country.equals("mmr", ignoreCase = true) -> DistanceUnit.Imperial
                    else -> DistanceUnit.Metric
                },
                officeCountry = null,
                cuisines = emptyList(),
                dietaryPreferences = emptyList(),
                calendarAccounts = listOf(CalendarAccount(CalendarAccount.Type.LocalCalendar, true, null, null, null))
            )
        }

        val currencyCode = storageModel.currencyCode
        val temperatureUnit = storageModel.temperatureUnit
        val distanceUnit = storageModel.distanceUnit
        val countryName = storageModel.officeCountryName
        val countryIso2Code = storageModel.officeCountryIso2Code

        val officeCountry: CountryModel? = when {
            // Both name and code must be non-empty. Having only one of them drops the office
            // country.
            countryName.isNullOrEmpty() || countryIso2Code.isNullOrEmpty() -> null
            else -> CountryModel(iso2Code = countryIso2Code, name = countryName)
        }

        // Items the sub-mappers return as null are dropped rather than kept as gaps.
        val cuisines = storageModel.cuisines.map { cuisineMapper.toEnterprise(it) }.filterNotNull()
        val dietaryPreferences = storageModel.dietaryPreferences.map { dietaryMapper.toEnterprise(it) }.filterNotNull()

        val encryptedCalendarAccountsJsons = storageModel.calendarAccounts
        // Each account is stored as its own encrypted string, so one unreadable entry is logged
        // and skipped without losing the rest.
        val calendarAccounts = encryptedCalendarAccountsJsons.map {
            try {
                val decryptedJson = calendarAccountMapper.crypto.decrypt(it)
                calendarAccountMapper.gson.fromJson(decryptedJson, CalendarAccount::class.java) as CalendarAccount?
            } catch (exception: Exception) {
                AppLogger.logError(exception)
                null
            }
        }.filterNotNull().toMutableList()

        // A local calendar account is appended if none survived, matching the default built for a
        // missing row.
        if (calendarAccounts.find { it.accountType == CalendarAccount.Type.LocalCalendar } == null) {
            calendarAccounts += CalendarAccount(CalendarAccount.Type.LocalCalendar, true, null, null, null)
        }

        return UserPreferencesModel(
            currencyCode = currencyCode,
            temperatureUnit = temperatureUnit,
            distanceUnit = distanceUnit,
            officeCountry = officeCountry,
            cuisines = cuisines,
            dietaryPreferences = dietaryPreferences,
            calendarAccounts = calendarAccounts
        )
    }

    override fun toStorage(enterpriseModel: UserPreferencesModel): StoredUserPreferences {
        // Inside with, these locals shadow the model's properties of the same names.
        with(enterpriseModel) {
            val currencyCode = currencyCode
            val temperatureUnit = temperatureUnit
            val distanceUnit = distanceUnit
            val countryName = officeCountry?.name
            val countryIso2Code = officeCountry?.iso2Code
            // Cuisines and dietary preferences use the sub-mappers' toStorage, mirroring the
            // toEnterprise calls used when reading.
            val encryptedCuisines = cuisines.map { cuisine -> cuisineMapper.toStorage(cuisine) }
            val encryptedDietaryPreferences = dietaryPreferences.map { dietaryPreference -> dietaryMapper.toStorage(dietaryPreference) }
            // Each calendar account is serialised and encrypted separately, the shape the read
            // path decrypts entry by entry.
            val encryptedCalendarAccounts = calendarAccounts.map {
                val serialisedJson = calendarAccountMapper.gson.toJson(it)
                calendarAccountMapper.crypto.encrypt(serialisedJson)
            }

            // Every save uses the same fixed id. The office country is split back into its code
            // and name columns.
            return StoredUserPreferences(
                id = "UserPreferences",
                currencyCode = currencyCode,
                temperatureUnit = temperatureUnit,
                distanceUnit = distanceUnit,
                officeCountryIso2Code = countryIso2Code,
                officeCountryName = countryName,
                cuisines = encryptedCuisines,
                dietaryPreferences = encryptedDietaryPreferences,
                calendarAccounts = encryptedCalendarAccounts
            )
        }
    }
}
