/*
 * Supplies the app's local storage layer to Dagger as scoped singletons: Room databases, one file
 * per feature, and the stores and repositories that wrap them with a mapper. Each database
 * provider first reads a companion-object instance field, then builds the database under a lock
 * only when that field is null, and stores the result back, so code reading that field directly
 * gets the same object Dagger hands out. Store providers receive those databases as arguments, so
 * Dagger builds each database before the store that uses it. Several databases are shared:
 * LocalDataStoreImpl receives twenty of them alongside the per-feature stores that use the same
 * instances. Each database's builder options decide whether a schema version change wipes its
 * data, fails on open, or follows a migration, and whether main-thread queries are allowed.
 */
package com.ixsatix.travel.injection.modules.storage

import android.content.Context

import androidx.room.Room

import app.icons.AppInfoProvider

import cache.DiskCache

import app.countries.AssetCountryListProvider
import app.countries.CountryListProvider
import app.countries.LanguageCodeProvider
import app.countries.LocalCountryDatastore

import app.crypto.StringCipher

import app.storage.AboutLocalDataStoreImpl
import app.storage.ActionableLocalRepository
import app.storage.EmburseAnalyticsLocalRepositoryImpl
import app.storage.AppConfigLocalRepository
import app.storage.CalendarLocalRepository
import app.storage.ContactLocalStore
import app.storage.ContextualTipsLocalDataStoreImpl
import app.storage.CurrencyStore
import app.storage.CustomPlacesLocalDatastoreImpl
import app.storage.MelroRenLocalDataStoreImpl
import app.storage.FrequentPlaceLocalDataStoreImpl
import app.storage.HomeLocationSuggestionsLocalRepositoryImpl
import app.storage.IdPreferenceDatastore
import app.storage.LocalDataStoreImpl
import app.storage.LoyaltyProgramMembershipsRepositoryImpl
import app.storage.SyneTorRepositoryImpl
import app.storage.MenuLinkLocalRepository
import app.storage.MessageLocalStore
import app.storage.PlaceCategoryLocalStore
import app.storage.ProfileLocalRepositoryImpl
import app.storage.PromotionLocalDataStoreImpl
import app.storage.QuadeLinStore
import app.storage.PublicTransportLocalDataStoreImpl
import app.storage.RecentLocationSearchLocalDataStoreImpl
import app.storage.SurveyLocalRepository
import app.storage.TransportPreferencesRepositoryImpl
import app.storage.PriteTroLocalDatastore
import app.storage.ZenroVioLocalStore
import app.storage.TripsLocalDatastoreImpl
import app.storage.UserLocalRepositoryImpl
import app.storage.UserPreferencesLocalRepositoryImpl

import com.ixsatix.travel.enterprise.repository.LocalDataStore
import com.ixsatix.travel.enterprise.repository.about.AboutLocalDataStore
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoLocalDatastore
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore
import com.ixsatix.travel.enterprise.repository.calendar.CalendarLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsLocalDataStore
import com.ixsatix.travel.enterprise.repository.country.CountryLocalDatastore
import com.ixsatix.travel.enterprise.repository.currency.CurrencyLocalDataStore
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsLocalRepository
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenLocalDataStore
import com.ixsatix.travel.enterprise.repository.homeLocationSuggestions.HomeLocationSuggestionsLocalRepository
import com.ixsatix.travel.enterprise.repository.ids.IdLocalDatastore
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorLocalRepository
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkLocalDataStore
import com.ixsatix.travel.enterprise.repository.messages.MessagesLocalDataStore
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesLocalDataStore
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceLocalDatastore
import com.ixsatix.travel.enterprise.repository.place.PlaceCategoryLocalDataStore
import com.ixsatix.travel.enterprise.repository.profile.ProfileLocalRepository
import com.ixsatix.travel.enterprise.repository.promotion.PromotionLocalDataStore
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinLocalDataStore
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchLocalDataStore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionLocalDatastore
import com.ixsatix.travel.enterprise.repository.survey.SurveyLocalDataStore
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsLocalDatastore
import com.ixsatix.travel.enterprise.repository.transport.TransportLocalDataStore
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioLocalRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsLocalDatastore
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import com.ixsatix.travel.storage.calendar.CalendarProvider
import com.ixsatix.travel.storage.db.GenericDatabase
import com.ixsatix.travel.storage.db.minovo.ActionableDatabase
import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase
import com.ixsatix.travel.storage.db.contextualTip.ContextualTipDatabase
import com.ixsatix.travel.storage.db.currency.CurrencyDatabase
import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase
import com.ixsatix.travel.storage.db.emburseAnalytics.EmburseAnalyticsDatabase
import com.ixsatix.travel.storage.db.melroRen.MelroRenDatabase
import com.ixsatix.travel.storage.db.homeLocationSuggestions.HomeLocationSuggestionsDatabase
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase
import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase
import com.ixsatix.travel.storage.db.messages.MessagesDatabase
import com.ixsatix.travel.storage.db.place.PlaceDatabase
import com.ixsatix.travel.storage.db.placeCategoryFilter.PlaceCategoryFilterDatabase
import com.ixsatix.travel.storage.db.profile.ProfileDatabase
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase
import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase
import com.ixsatix.travel.storage.db.recentLocationSearches.RecentLocationSearchesDataBase
import com.ixsatix.travel.storage.db.suggestion.SuggestionsDatabase
import com.ixsatix.travel.storage.db.survey.SurveyDatabase
import com.ixsatix.travel.storage.db.transport.TransportDatabase
import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase
import com.ixsatix.travel.storage.db.trips.TripsDatabase
import com.ixsatix.travel.storage.db.user.UserDatabase
import com.ixsatix.travel.storage.db.userPreferences.UserPreferencesDatabase
import com.ixsatix.travel.storage.mapper.ActionableMapper
import com.ixsatix.travel.storage.mapper.EmburseAnalyticsMapper
import com.ixsatix.travel.storage.mapper.AppConfigMapper
import com.ixsatix.travel.storage.mapper.ContactSupplierMapper
import com.ixsatix.travel.storage.mapper.ContextualTipMapper
import com.ixsatix.travel.storage.mapper.CountryMapperImpl
import com.ixsatix.travel.storage.mapper.CurrencyMapper
import com.ixsatix.travel.storage.mapper.EncryptedJsonHelper
import com.ixsatix.travel.storage.mapper.MelroRenMapper
import com.ixsatix.travel.storage.mapper.FrequentPlaceMapper
import com.ixsatix.travel.storage.mapper.HomeLocationMapper
import com.ixsatix.travel.storage.mapper.HomeLocationSuggestionMapper
import com.ixsatix.travel.storage.mapper.LoyaltyProgramCategoryMapper
import com.ixsatix.travel.storage.mapper.LoyaltyProgramMembershipMapper
import com.ixsatix.travel.storage.mapper.SyneTorMapper
import com.ixsatix.travel.storage.mapper.MenuLinkMapper
import com.ixsatix.travel.storage.mapper.MessageMapper
import com.ixsatix.travel.storage.mapper.PlaceCategoryMapper
import com.ixsatix.travel.storage.mapper.PlaceMapper
import com.ixsatix.travel.storage.mapper.QuadeLinMapper
import com.ixsatix.travel.storage.mapper.PromotionMapper
import com.ixsatix.travel.storage.mapper.RecentLocationSearchMapper
import com.ixsatix.travel.storage.mapper.SurveyMapper
import com.ixsatix.travel.storage.mapper.TransportRegionPreferenceMapper
import com.ixsatix.travel.storage.mapper.TripItemMapper
import com.ixsatix.travel.storage.mapper.TripMapper
import com.ixsatix.travel.storage.mapper.PriteTroMapper
import com.ixsatix.travel.storage.mapper.ZenroVioMapper
import com.ixsatix.travel.storage.mapper.UnsavedPriteTroMapper
import com.ixsatix.travel.storage.mapper.UserMapper
import com.ixsatix.travel.storage.mapper.UserPreferencesMapper
import com.okta.oidc.clients.web.WebAuthClient

import dagger.Module
import dagger.Provides

import mapping.CountryMapper

import okhttp3.Cache

import settings2.AppSettings

import java.io.File

import javax.inject.Singleton

@Module
open class StorageModule {

    // 1 - Stores application data

    @Provides
    @Singleton
    internal fun provideLocalStorage(
        context: Context,
        cache: Cache,
        actionableDatabase: ActionableDatabase,
        currencyDatabase: CurrencyDatabase,
        contextualTipsDatabase: ContextualTipDatabase,
        placeDatabase: PlaceDatabase,
        promotionDatabase: PromotionDatabase,
        publicTransportDatabase: PublicTransportDatabase,
        suggestionsDatabase: SuggestionsDatabase,
        zenroVioDatabase: ZenroVioDatabase,
        surveyDatabase: SurveyDatabase,
        tripsDatabase: TripsDatabase,
        profileDatabase: ProfileDatabase,
        homeLocationSuggestionsDatabase: HomeLocationSuggestionsDatabase,
        userDatabase: UserDatabase,
        userPreferencesDatabase: UserPreferencesDatabase,
        recentLocationSearchesDatabase: RecentLocationSearchesDataBase,
        genericDatabase: GenericDatabase,
        appConfigDatabase: AppConfigDatabase,
        syneTorDatabase: SyneTorDatabase,
        placeCategoryFilterDatabase: PlaceCategoryFilterDatabase,
        emburseAnalyticsDatabase: EmburseAnalyticsDatabase,
        oktaToken: WebAuthClient
    ): LocalDataStore =
        LocalDataStoreImpl(
            context,
            cache,
            actionableDatabase,
            currencyDatabase,
            contextualTipsDatabase,
            placeDatabase,
            promotionDatabase,
            publicTransportDatabase,
            suggestionsDatabase,
            zenroVioDatabase,
            surveyDatabase,
            tripsDatabase,
            profileDatabase,
            homeLocationSuggestionsDatabase,
            userDatabase,
            userPreferencesDatabase,
            recentLocationSearchesDatabase,
            genericDatabase,
            appConfigDatabase,
            syneTorDatabase,
            placeCategoryFilterDatabase,
            emburseAnalyticsDatabase,
            oktaToken
        )

    // 1a - Generic database

    @Provides
    @Singleton
    internal fun provideGenericDatabase(context: Context): GenericDatabase = GenericDatabase.instance
        ?: synchronized(GenericDatabase) {
            // Check, lock, recheck: if threads A and B both read a null instance, A takes the
            // companion-object lock, builds, and stores the result, then B enters, re-reads a
            // non-null instance and returns A's database instead of opening "database.db" a second
            // time. Later calls find the field set and never take the lock. Because each database
            // class locks on its own companion object, building one database never waits on
            // another. Unlike the other Room.databaseBuilder calls in this module, this one passes
            // context as given rather than context.applicationContext, and it is the only one that
            // also sets destructive fallback on downgrade.
            GenericDatabase.instance ?: Room
                .databaseBuilder(context, GenericDatabase::class.java, "database.db")
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
                .also { GenericDatabase.instance = it }
        }

    // 2 - Country list

    @Provides
    @Singleton
    internal fun provideCountriesStorage(
        context: Context,
        languageCodeProvider: LanguageCodeProvider,
        countryListProvider: CountryListProvider
    ): CountryLocalDatastore = LocalCountryDatastore(context, languageCodeProvider, countryListProvider)

    /**
     * The cast to CountryMapperImpl holds only because provideCountryMapper binds CountryMapper to
     * a CountryMapperImpl instance; if that binding ever returns another implementation, this
     * provider throws ClassCastException when Dagger first resolves CountryListProvider.
     */
    @Provides
    @Singleton
    internal fun provideCountryListProvider(
        context: Context,
        countryMapper: CountryMapper
    ): CountryListProvider = AssetCountryListProvider(context, countryMapper as CountryMapperImpl)

    /** Binds the CountryMapper that provideCountryListProvider casts back to CountryMapperImpl. */
    @Provides
    @Singleton
    internal fun provideCountryMapper(countryMapper: CountryMapperImpl): CountryMapper = countryMapper

    /**
     * AppInfoProvider serves as the LanguageCodeProvider that provideCountriesStorage passes to
     * LocalCountryDatastore, so the country datastore and country list provider are built only
     * after this and provideCountryListProvider resolve.
     */
    @Provides
    @Singleton
    internal fun provideLanguageCodeProvider(
        context: Context
    ): LanguageCodeProvider = AppInfoProvider(context)

    // 3 - Ids

    @Provides
    @Singleton
    internal fun provideIdStorage(context: Context): IdLocalDatastore {
        // The directory "minovo" is a different path from the "minovo.db" file that Room
        // creates further down, so the two do not collide.
        val file = File(context.filesDir.path + "/minovo")
        // The cache is opened while holding its class lock
        val diskCache = synchronized(DiskCache::class.java) {
            // The DiskCache is built on the directory file computed above, under the files
            // directory of the given context.
            DiskCache(file)
        }
        // IdPreferenceDatastore is the only holder of this DiskCache created here; since the
        // provider is @Singleton, one DiskCache exists per component for the "minovo" directory.
        return IdPreferenceDatastore(diskCache)
    }

    // 4 - Actionable cards

    @Provides
    @Singleton
    internal fun provideActionableStorage(
        actionableDatabase: ActionableDatabase,
        actionableDatastoreManager: ActionableMapper
    ): TripItemMinovoLocalDatastore = ActionableLocalRepository(actionableDatabase, actionableDatastoreManager)

    /**
     * Returns the ActionableDatabase that both provideActionableStorage and provideLocalStorage
     * receive, so card data written through either store lands in the same "minovo.db" instance.
     */
    @Provides
    @Singleton
    internal fun provideMinovoDatabse(
        context: Context
    ): ActionableDatabase = ActionableDatabase.instance
        ?: synchronized(ActionableDatabase) {
            // Same check-lock-recheck as provideGenericDatabase. With destructive fallback and no
            // migrations, a version change with no migration path drops and recreates the tables,
            // losing stored cards; Room's default main-thread check stays on, so queries on the
            // main thread throw IllegalStateException.
            ActionableDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, ActionableDatabase::class.java, "minovo.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { ActionableDatabase.instance = it }
        }

    // 5 - Menu links

    @Provides
    @Singleton
    internal fun provideMenuLinkStorage(
        menuLinkDatabase: MenuLinkDatabase,
        menuLinkDatastoreManager: MenuLinkMapper
    ): MenuLinkLocalDataStore = MenuLinkLocalRepository(menuLinkDatabase, menuLinkDatastoreManager)

    /**
     * MenuLinkDatabase is consumed only by provideMenuLinkStorage in this module and is not passed
     * to LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideMenuLinkDatabase(
        context: Context
    ): MenuLinkDatabase = MenuLinkDatabase.instance
        ?: synchronized(MenuLinkDatabase) {
            // Destructive fallback with no migrations: any schema version change without a
            // migration path clears "menulink.db" instead of failing on open.
            MenuLinkDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, MenuLinkDatabase::class.java, "menulink.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { MenuLinkDatabase.instance = it }
        }

    // 6 - Currency

    @Provides
    @Singleton
    internal fun provideCurrencyStorage(
        currencyDatabase: CurrencyDatabase,
        currencyDatastoreManager: CurrencyMapper
    ): CurrencyLocalDataStore = CurrencyStore(currencyDatabase, currencyDatastoreManager)

    /**
     * The CurrencyDatabase returned here is the same instance that CurrencyStore and
     * LocalDataStoreImpl both receive.
     */
    @Provides
    @Singleton
    internal fun provideCurrencyDatabase(
        context: Context
    ): CurrencyDatabase = CurrencyDatabase.instance
        ?: synchronized(CurrencyDatabase) {
            // allowMainThreadQueries turns off Room's check that otherwise throws
            // IllegalStateException for queries run on the main thread; together with destructive
            // fallback, a version change without a migration path empties "currency.db".
            CurrencyDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, CurrencyDatabase::class.java, "currency.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { CurrencyDatabase.instance = it }
        }

    // 7 - Promotions

    @Provides
    @Singleton
    internal fun providePromotionStorage(
        promotionDatabase: PromotionDatabase,
        promotionDatastoreManager: PromotionMapper
    ): PromotionLocalDataStore = PromotionLocalDataStoreImpl(promotionDatabase, promotionDatastoreManager)

    /**
     * QuadeLinStore is built on the same PromotionDatabase singleton as
     * PromotionLocalDataStoreImpl and LocalDataStoreImpl, so all three read and write one
     * "promotion.db"; only the mapper differs, a QuadeLinMapper here despite the parameter name.
     */
    @Provides
    @Singleton
    internal fun provideQuadeLinStorage(
        promotionDatabase: PromotionDatabase,
        promotionDatastoreManager: QuadeLinMapper
    ): QuadeLinLocalDataStore = QuadeLinStore(promotionDatabase, promotionDatastoreManager)

    /**
     * One PromotionDatabase backs three consumers, so a destructive rebuild here clears data for
     * all of them at once.
     */
    @Provides
    @Singleton
    internal fun providePromotionDatabase(
        context: Context
    ): PromotionDatabase = PromotionDatabase.instance
        ?: synchronized(PromotionDatabase) {
            // Destructive fallback and Room's default main-thread check, as for "minovo.db".
            PromotionDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, PromotionDatabase::class.java, "promotion.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { PromotionDatabase.instance = it }
        }

    // 8 - Feature showcase

    @Provides
    @Singleton
    internal fun provideMelroRenLocalDataStore(
        melroRenDatabase: MelroRenDatabase, melroRenMapper: MelroRenMapper
    ): MelroRenLocalDataStore = MelroRenLocalDataStoreImpl(melroRenDatabase, melroRenMapper)

    /**
     * A missing migration drops and recreates "melroRen.db". There is no main-thread
     * allowance.
     */
    @Provides
    @Singleton
    internal fun provideMelroRenDatabase(
        context: Context
    ): MelroRenDatabase = MelroRenDatabase.instance
        ?: synchronized(MelroRenDatabase) {
            // Within this module only provideMelroRenLocalDataStore consumes this database; it is
            // not among LocalDataStoreImpl's arguments.
            MelroRenDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, MelroRenDatabase::class.java, "melroRen.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { MelroRenDatabase.instance = it }
        }

    // 9 - Survey

    @Provides
    @Singleton
    internal fun provideSurveyStorage(
        surveyDatabase: SurveyDatabase,
        surveyMapper: SurveyMapper
    ): SurveyLocalDataStore = SurveyLocalRepository(surveyDatabase, surveyMapper)

    /**
     * The SurveyDatabase returned here is shared by SurveyLocalRepository and LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideSurveyDatabase(
        context: Context
    ): SurveyDatabase = SurveyDatabase.instance
        ?: synchronized(SurveyDatabase) {
            // Destructive fallback without migrations: a version change with no migration path
            // wipes stored survey data on the next open.
            SurveyDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, SurveyDatabase::class.java, "survey.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { SurveyDatabase.instance = it }
        }

    // 10 - Calendar

    @Provides
    @Singleton
    internal fun provideCalendarLocalDataStore(
        context: Context, calendarProvider: CalendarProvider
    ): CalendarLocalDataStore =
        CalendarLocalRepository(context, calendarProvider)

    @Provides
    @Singleton
    internal fun provideCalendarProvider(context: Context): CalendarProvider =
        CalendarProvider(context)

    // 11 - Public transport

    @Provides
    @Singleton
    internal fun providePublicTransportStorage(
        database: PublicTransportDatabase,
        encryptedJsonHelper: EncryptedJsonHelper
    ): PublicTransportOptionsLocalDatastore =
        PublicTransportLocalDataStoreImpl(database, encryptedJsonHelper)

    /**
     * The PublicTransportDatabase returned here is shared by PublicTransportLocalDataStoreImpl and
     * LocalDataStoreImpl; the store pairs it with an EncryptedJsonHelper rather than a feature
     * mapper.
     */
    @Provides
    @Singleton
    internal fun providePublicTransportDatabase(
        context: Context
    ): PublicTransportDatabase = PublicTransportDatabase.instance
        ?: synchronized(PublicTransportDatabase) {
            // No fallback and no migrations are set, so when the schema version changes Room
            // throws IllegalStateException when the database is first opened instead of dropping
            // data; the main-thread check also stays on.
            PublicTransportDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, PublicTransportDatabase::class.java, "publictransport.db")
                .build()
                .also { PublicTransportDatabase.instance = it }
        }

    // 12 - Profile data

    @Provides
    @Singleton
    internal fun provideProfileLocalRepository(
        profileDatabase: ProfileDatabase,
        homeLocationMapper: HomeLocationMapper,
        homeLocationSuggestionsMapper: HomeLocationSuggestionMapper
    ): ProfileLocalRepository =
        ProfileLocalRepositoryImpl(
            profileDatabase,
            homeLocationMapper,
            homeLocationSuggestionsMapper
        )

    /**
     * The ProfileDatabase is shared by ProfileLocalRepositoryImpl and LocalDataStoreImpl. The
     * repository also gets HomeLocationSuggestionMapper, the same mapper type that section 13 uses
     * with its own database.
     */
    @Provides
    @Singleton
    internal fun provideProfileDatabase(
        context: Context
    ): ProfileDatabase = ProfileDatabase.instance
        ?: synchronized(ProfileDatabase) {
            // Main-thread queries are allowed, and a version change without a migration path
            // recreates "profile.db" empty.
            ProfileDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, ProfileDatabase::class.java, "profile.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { ProfileDatabase.instance = it }
        }

    // 13 - Home Location Suggestions

    @Provides
    @Singleton
    internal fun provideHomeLocationSuggestionsLocalRepository(
        homeLocationSuggestionsDatabase: HomeLocationSuggestionsDatabase,
        homeLocationSuggestionsMapper: HomeLocationSuggestionMapper
    ): HomeLocationSuggestionsLocalRepository =
        HomeLocationSuggestionsLocalRepositoryImpl(
            homeLocationSuggestionsDatabase,
            homeLocationSuggestionsMapper
        )

    /**
     * HomeLocationSuggestionsDatabase is a separate file from "profile.db", shared by
     * HomeLocationSuggestionsLocalRepositoryImpl and LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideHomeLocationSuggestionsDatabase(
        context: Context
    ): HomeLocationSuggestionsDatabase = HomeLocationSuggestionsDatabase.instance
        ?: synchronized(HomeLocationSuggestionsDatabase) {
            // Main-thread queries allowed and destructive fallback, the same options as
            // "profile.db".
            HomeLocationSuggestionsDatabase.instance ?: Room
                .databaseBuilder(
                    context.applicationContext,
                    HomeLocationSuggestionsDatabase::class.java,
                    "homeLocationSuggestions.db"
                )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { HomeLocationSuggestionsDatabase.instance = it }
        }

    // 14 - Trip Suggestions

    @Provides
    @Singleton
    internal fun provideZenroVioLocalRepository(
        priteTroDatabase: ZenroVioDatabase,
        zenroVioMapper: ZenroVioMapper,
        unsavedZenroVioMapper: UnsavedPriteTroMapper
    ): ZenroVioLocalRepository =
        ZenroVioLocalStore(
            priteTroDatabase,
            zenroVioMapper,
            unsavedZenroVioMapper
        )

    /**
     * Returns the ZenroVioDatabase that provideZenroVioLocalRepository, through its parameter
     * named priteTroDatabase, and provideLocalStorage both receive.
     */
    @Provides
    @Singleton
    internal fun providePriteTroDatabase(
        context: Context
    ): ZenroVioDatabase = ZenroVioDatabase.instance
        ?: synchronized(ZenroVioDatabase) {
            // The order of fallbackToDestructiveMigration and allowMainThreadQueries does not
            // matter because each only sets a builder option before build(); the result allows
            // main-thread queries and wipes data on an unmigrated version change.
            ZenroVioDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, ZenroVioDatabase::class.java, "zenroVio.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
                .also { ZenroVioDatabase.instance = it }
        }

    // 15 - User information

    @Provides
    @Singleton
    internal fun provideUserLocalRepository(
        context: Context,
        preferencesHelper: PreferencesHelper,
        userDatabase: UserDatabase,
        roadmapCrypto: StringCipher,
        resourcesProvider: AppSettings,
        oktaToken: WebAuthClient
    ): UserLocalRepository {
        // The flavor is read once and used twice, for the UserMapper and for the repository, so
        // both see the same value. UserMapper is constructed here rather than injected, so it
        // exists only inside this repository.
        val flavor = resourcesProvider.getFlavor()
        // The repository takes the same WebAuthClient and UserDatabase instances that
        // provideLocalStorage receives, plus the PreferencesHelper shared with the contact and
        // about stores.
        return UserLocalRepositoryImpl(
            context,
            preferencesHelper,
            userDatabase,
            UserMapper(roadmapCrypto, flavor),
            flavor,
            oktaToken
        )
    }

    /**
     * The UserDatabase is shared by UserLocalRepositoryImpl and LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideUserDatabase(
        context: Context
    ): UserDatabase = UserDatabase.instance
        ?: synchronized(UserDatabase) {
            // Main-thread queries are allowed, but there is no destructive fallback and no
            // migration, so a schema version change makes Room throw IllegalStateException on
            // first open instead of clearing user data.
            UserDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, UserDatabase::class.java, "user.db")
                .allowMainThreadQueries()
                .build()
                .also { UserDatabase.instance = it }
        }

    // 16 - Trips

    @Provides
    @Singleton
    internal fun provideTripsStorage(
        tripsDatabase: TripsDatabase,
        tripItemMapper: TripItemMapper,
        tripMapper: TripMapper
    ): TripsLocalDatastore =
        TripsLocalDatastoreImpl(tripsDatabase, tripItemMapper, tripMapper)

    /**
     * The TripsDatabase is shared by TripsLocalDatastoreImpl, which takes both a trip mapper and a
     * trip item mapper, and LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideTripsDatabase(
        context: Context
    ): TripsDatabase = TripsDatabase.instance
        ?: synchronized(TripsDatabase) {
            // Destructive fallback with no migrations: stored trips are dropped when the version
            // changes without a migration path; main-thread queries still throw.
            TripsDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, TripsDatabase::class.java, "trips.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { TripsDatabase.instance = it }
        }

    // 17 - Contact

    @Provides
    @Singleton
    internal fun provideContactLocalDataStore(
        contactsDatastoreManager: ContactSupplierMapper,
        database: GenericDatabase,
        preferencesHelper: PreferencesHelper
    ): ContactLocalDataStore =
        ContactLocalStore(
            contactsDatastoreManager,
            database,
            preferencesHelper
        )

    // 18 - UserPreferences

    @Provides
    @Singleton
    internal fun provideUserPreferencesLocalRepository(
        userPreferencesDatabase: UserPreferencesDatabase,
        userPreferencesMapper: UserPreferencesMapper
    ): UserPreferencesLocalRepository =
        UserPreferencesLocalRepositoryImpl(
            userPreferencesDatabase,
            userPreferencesMapper
        )

    /**
     * UserPreferencesDatabase is shared by UserPreferencesLocalRepositoryImpl and
     * LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideUserPreferencesDatabase(
        context: Context
    ): UserPreferencesDatabase = UserPreferencesDatabase.instance
        ?: synchronized(UserPreferencesDatabase) {
            // Building is delegated to UserPreferencesDatabase.buildDatabase with the context as
            // given; only the check-lock-recheck and caching into the companion instance field
            // happen in this module.
            UserPreferencesDatabase.instance ?: UserPreferencesDatabase
                .buildDatabase(context)
                .also { UserPreferencesDatabase.instance = it }
        }

    // 19 - Contextual Tips

    @Provides
    @Singleton
    internal fun provideContextualTipsStorage(
        contextualTipsDatabase: ContextualTipDatabase,
        contextualTipMapper: ContextualTipMapper
    ): ContextualTipsLocalDataStore =
        ContextualTipsLocalDataStoreImpl(
            contextualTipsDatabase,
            contextualTipMapper
        )

    /**
     * The ContextualTipDatabase is shared by ContextualTipsLocalDataStoreImpl and
     * LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideContextualTipsDatabase(
        context: Context
    ): ContextualTipDatabase = ContextualTipDatabase.instance
        ?: synchronized(ContextualTipDatabase) {
            // Destructive fallback without migrations for "contextualTips.db", with Room's default
            // main-thread check.
            ContextualTipDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, ContextualTipDatabase::class.java, "contextualTips.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { ContextualTipDatabase.instance = it }
        }

    // 20 - Custom Places

    @Provides
    @Singleton
    internal fun provideCustomPoiStorage(
        customPlaceDatabase: CustomPlaceDatabase,
        customPlaceMapper: PlaceMapper
    ): CustomPlacesLocalDataStore =
        CustomPlacesLocalDatastoreImpl(customPlaceDatabase, customPlaceMapper)

    /**
     * CustomPlaceDatabase feeds only CustomPlacesLocalDatastoreImpl here, paired with PlaceMapper;
     * it is a separate file from the PlaceDatabase used by frequent places.
     */
    @Provides
    @Singleton
    internal fun provideCustomPoiDatabase(
        context: Context
    ): CustomPlaceDatabase = CustomPlaceDatabase.instance
        ?: synchronized(CustomPlaceDatabase) {
            // A version change without a migration path recreates "customPlaces.db" empty.
            CustomPlaceDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, CustomPlaceDatabase::class.java, "customPlaces.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { CustomPlaceDatabase.instance = it }
        }

    // 21 - Transport Preferences

    @Provides
    @Singleton
    internal fun provideTransportStorage(
        transportDatabase: TransportDatabase,
        transportPreferenceMapper: TransportRegionPreferenceMapper
    ): TransportLocalDataStore =
        TransportPreferencesRepositoryImpl(transportDatabase, transportPreferenceMapper)

    /**
     * TransportDatabase feeds only TransportPreferencesRepositoryImpl in this module and is not
     * passed to LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideTransportDatabase(context: Context): TransportDatabase = TransportDatabase.instance
        ?: synchronized(TransportDatabase) {
            // Destructive fallback without migrations for "transport.db"; main-thread queries
            // throw.
            TransportDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, TransportDatabase::class.java, "transport.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { TransportDatabase.instance = it }
        }

    // 22 - Suggestions

    @Provides
    @Singleton
    internal fun provideSuggestionStorage(
        suggestionsDatabase: SuggestionsDatabase,
        suggestionsMapper: PriteTroMapper
    ): SuggestionLocalDatastore =
        PriteTroLocalDatastore(suggestionsDatabase, suggestionsMapper)

    /**
     * The SuggestionsDatabase is shared by PriteTroLocalDatastore and LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideSuggestionDatabase(context: Context): SuggestionsDatabase = SuggestionsDatabase.instance
        ?: synchronized(SuggestionsDatabase) {
            // Neither fallback nor migrations are configured, so a schema version change makes the
            // first open of "suggestions.db" throw IllegalStateException.
            SuggestionsDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, SuggestionsDatabase::class.java, "suggestions.db")
                .build()
                .also { SuggestionsDatabase.instance = it }
        }

    // 24 - Messages

    @Provides
    @Singleton
    internal fun provideMessagesStorage(
        messagesDatabase: MessagesDatabase,
        messagesMapper: MessageMapper
    ): MessagesLocalDataStore =
        MessageLocalStore(messagesDatabase, messagesMapper)

    /**
     * MessagesDatabase feeds only MessageLocalStore in this module.
     */
    @Provides
    @Singleton
    internal fun provideMessagesDatabase(context: Context): MessagesDatabase = MessagesDatabase.instance
        ?: synchronized(MessagesDatabase) {
            // Room uses MessagesDatabase.MIGRATION wherever it covers the version path from the
            // stored schema to the current one and keeps existing messages; for any version step
            // it does not cover, destructive fallback drops and recreates the tables.
            MessagesDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, MessagesDatabase::class.java, "messages.db")
                .addMigrations(MessagesDatabase.MIGRATION)
                .fallbackToDestructiveMigration()
                .build()
                .also { MessagesDatabase.instance = it }
        }

    // 25 - About
    @Provides
    @Singleton
    internal fun provideAboutStorage(
        preferencesHelper: PreferencesHelper
    ): AboutLocalDataStore =
        AboutLocalDataStoreImpl(preferencesHelper)

    // 26 - Frequent Place
    @Provides
    @Singleton
    internal fun provideFrequentPlaceStorage(
        frequentPlaceDatabase: PlaceDatabase,
        frequentPlaceMapper: FrequentPlaceMapper
    ): FrequentPlaceLocalDatastore =
        FrequentPlaceLocalDataStoreImpl(frequentPlaceDatabase, frequentPlaceMapper)

    /**
     * The PlaceDatabase built here is the one passed both to FrequentPlaceLocalDataStoreImpl and,
     * as placeDatabase, to LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideFrequentPlaceDatabase(
        context: Context
    ): PlaceDatabase = PlaceDatabase.instance
        ?: synchronized(PlaceDatabase) {
            // No fallback and no migrations: a version change on "places.db" fails on first open
            // with IllegalStateException instead of losing frequent places.
            PlaceDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, PlaceDatabase::class.java, "places.db")
                .build()
                .also { PlaceDatabase.instance = it }
        }

    // 27 - Recent Locations Search

    @Provides
    @Singleton
    internal fun provideRecentLocationSearchLocalDataStore(
        recentLocationSearchDatabase: RecentLocationSearchesDataBase,
        recentLocationSearchMapper: RecentLocationSearchMapper
    ): RecentLocationSearchLocalDataStore =
        RecentLocationSearchLocalDataStoreImpl(
            recentLocationSearchDatabase,
            recentLocationSearchMapper
        )

    /**
     * The RecentLocationSearchesDataBase is shared by RecentLocationSearchLocalDataStoreImpl and
     * LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideRecentLocationSearchDataBase(
        context: Context
    ): RecentLocationSearchesDataBase = RecentLocationSearchesDataBase.instance
        ?: synchronized(RecentLocationSearchesDataBase) {
            // Plain build with Room defaults: main-thread queries throw and an unmigrated version
            // change fails on open.
            RecentLocationSearchesDataBase.instance ?: Room
                .databaseBuilder(
                    context.applicationContext,
                    RecentLocationSearchesDataBase::class.java,
                    "recentlocationsearches.db"
                )
                .build()
                .also { RecentLocationSearchesDataBase.instance = it }
        }

    // 28 - AppConfig

    @Provides
    @Singleton
    internal fun provideAppConfigStorage(
        appConfigDatabase: AppConfigDatabase,
        appConfigMapper: AppConfigMapper
    ): AppConfigLocalDataStore =
        AppConfigLocalRepository(appConfigDatabase, appConfigMapper)

    /**
     * The AppConfigDatabase is shared by AppConfigLocalRepository and LocalDataStoreImpl.
     */
    @Provides
    @Singleton
    internal fun provideAppConfigDatabase(
        context: Context
    ): AppConfigDatabase = AppConfigDatabase.instance
        ?: synchronized(AppConfigDatabase) {
            // Main-thread queries are allowed, with no destructive fallback, so a schema version
            // change makes "appConfig.db" fail to open rather than be cleared.
            AppConfigDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, AppConfigDatabase::class.java, "appConfig.db")
                .allowMainThreadQueries()
                .build()
                .also { AppConfigDatabase.instance = it }
        }

    // 29 - Loyalty programs

    @Provides
    @Singleton
    internal fun provideSyneTorLocalRepository(
        syneTorDatabase: SyneTorDatabase,
        syneTorMapper: SyneTorMapper,
        loyaltyProgramCategoryMapper: LoyaltyProgramCategoryMapper
    ): SyneTorLocalRepository =
        SyneTorRepositoryImpl(
            syneTorDatabase,
            syneTorMapper,
            loyaltyProgramCategoryMapper
        )

    // 29 - Loyalty program memberships

    @Provides
    @Singleton
    internal fun provideLoyaltyProgramMembershipsDatabase(
        context: Context
    ): SyneTorDatabase = SyneTorDatabase.instance
        ?: synchronized(SyneTorDatabase) {
            // Despite this provider's name, one SyneTorDatabase backs both the programs
            // repository above and the memberships repository below.
            SyneTorDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, SyneTorDatabase::class.java, "syneTor.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
                .also { SyneTorDatabase.instance = it }
        }

    /**
     * The memberships repository gets its SyneTorDatabase from
     * provideLoyaltyProgramMembershipsDatabase, the same singleton that
     * provideSyneTorLocalRepository and LocalDataStoreImpl receive, and differs only in its
     * mapper.
     */
    @Provides
    @Singleton
    internal fun provideLoyaltyProgramMembershipsLocalRepository(
        syneTorDatabase: SyneTorDatabase,
        loyaltyProgramMembershipsMapper: LoyaltyProgramMembershipMapper
    ): LoyaltyProgramMembershipsLocalRepository =
        LoyaltyProgramMembershipsRepositoryImpl(
            syneTorDatabase,
            loyaltyProgramMembershipsMapper
        )

    // 30 - Place category filters

    @Provides
    @Singleton
    internal fun providePlaceCategoryFiltersDatabase(
        context: Context
    ): PlaceCategoryFilterDatabase = PlaceCategoryFilterDatabase.instance
        ?: synchronized(PlaceCategoryFilterDatabase) {
            // Main-thread queries are allowed and a version change without a migration path
            // recreates "placeCategoryFilters.db" empty.
            PlaceCategoryFilterDatabase.instance ?: Room
                .databaseBuilder(
                    context.applicationContext,
                    PlaceCategoryFilterDatabase::class.java,
                    "placeCategoryFilters.db"
                )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { PlaceCategoryFilterDatabase.instance = it }
        }

    /**
     * PlaceCategoryLocalStore and LocalDataStoreImpl share the PlaceCategoryFilterDatabase from
     * the provider above.
     */
    @Provides
    @Singleton
    internal fun providePlaceCategoryFilterStorage(
        placeCategoryFilterDatabase: PlaceCategoryFilterDatabase,
        placeCategoryMapper: PlaceCategoryMapper
    ): PlaceCategoryLocalDataStore =
        PlaceCategoryLocalStore(placeCategoryFilterDatabase, placeCategoryMapper)

    // 31 - Analytics event records

    @Provides
    @Singleton
    internal fun provideEmburseAnalyticsDatabase(
        context: Context
    ): EmburseAnalyticsDatabase = EmburseAnalyticsDatabase.instance
        ?: synchronized(EmburseAnalyticsDatabase) {
            // The file is named "vendorAnalytics.db" while the type is EmburseAnalyticsDatabase;
            // renaming the file string would open a new empty database and leave the old file in
            // place. Destructive fallback applies on unmigrated version changes.
            EmburseAnalyticsDatabase.instance ?: Room
                .databaseBuilder(context.applicationContext, EmburseAnalyticsDatabase::class.java, "vendorAnalytics.db")
                .fallbackToDestructiveMigration()
                .build()
                .also { EmburseAnalyticsDatabase.instance = it }
        }

    /**
     * The repository shares its EmburseAnalyticsDatabase singleton with LocalDataStoreImpl and
     * converts records through EmburseAnalyticsMapper.
     */
    @Provides
    @Singleton
    internal fun provideEmburseAnalyticsLocalRepository(
        emburseAnalyticsDatabase: EmburseAnalyticsDatabase,
        eventMapper: EmburseAnalyticsMapper
    ): EmburseAnalyticsLocalRepository =
        EmburseAnalyticsLocalRepositoryImpl(
            emburseAnalyticsDatabase,
            eventMapper
        )
}
