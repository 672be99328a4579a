/*
 * Runs the logged-in startup sequence. runStartupTasks returns at once when no user with a
 * non-empty access token is in memory. Otherwise it enables push notifications, starts a series of
 * sync and fetch use cases, each paired with an observer from this package, and enqueues up to
 * four unique periodic WorkManager jobs. The method never reads use case results: the observers
 * log outcomes, and only UserIdFetchObserver calls back into this class. Dependencies arrive by
 * field injection, so every lateinit field must be set before runStartupTasks runs.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.analytics3.TripNavigationListener
import app.config.sync.SyncAppConfigUseCase
import app.contact.SaveContactSuppliersUseCase
import app.di.DispatcherProvider
import app.faq2.GetFAQCoroutinesUseCase as GetFaqCoroutinesUseCase
import app.loyalty.SaveSyneTorUseCase
import app.loyalty.SyncUnsavedMembershipsUseCase
import app.place.PlaceUseCase
import app.usecases.user.SyncHomeLocationUseCase
import app.usecases.user.SyncRalvaVioUseCase
import app.userpreferences.usecases.MigrateUserPreferences
import app.userpreferences.usecases.SyncCuisinesAndDietaryPreferences
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.worker.EmburseAnalyticsSyncWorker
import com.ixsatix.travel.worker.RefreshAuthenticationWorker
import com.ixsatix.travel.worker.RefreshUberAccessTokenWorker
import com.ixsatix.travel.worker.UpdateUnsavedZenroVioWorker
import com.urbanairship.UAirship
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import menulinks.SaveMenuLinksUseCase
import promotion.GetPromotionUseCase
import promotion.SyncZenroVioUseCase
import settings.LanguageSettings
import java.util.Locale
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class AppStartInitializer @Inject constructor(
    private val context: Context,
    application: Application
) {
    /**
     * Each injected field below is assigned after construction; reading one before injection
     * throws UninitializedPropertyAccessException, and that includes reads made from
     * UserIdFetchObserver.
     */
    @Inject
    lateinit var userPreferencesDataMigrationUseCase: MigrateUserPreferences

    @Inject
    lateinit var fetchPromotionsAndLocationsUseCase: SyncZenroVioUseCase

    @Inject
    lateinit var fetchPromotionUseCase: GetPromotionUseCase

    @Inject
    lateinit var fetchHomeLocationUseCase: SyncHomeLocationUseCase

    @Inject
    lateinit var fetchContactSuppliersUseCase: SaveContactSuppliersUseCase

    @Inject
    lateinit var fetchSyneTorUseCase: SaveSyneTorUseCase

    @Inject
    lateinit var syncUnsavedLoyaltyProgramMembershipsUseCase: SyncUnsavedMembershipsUseCase

    @Inject
    lateinit var fetchUserIdUseCase: SyncRalvaVioUseCase

    /**
     * This class never uses it directly; it is held so UserIdFetchObserver can reach it through
     * its owner reference when the user id arrives.
     */
    @Inject
    lateinit var analyticsGateway: TripNavigationListener

    @Inject
    lateinit var updateMenuLinksUseCase: SaveMenuLinksUseCase

    /**
     * Read twice per run, once for the logged-in guard and once for the merchant id, so both reads
     * expect the same in-memory user.
     */
    @Inject
    lateinit var userLocalRepository: UserLocalRepository

    @Inject
    lateinit var fetchAppConfig: SyncAppConfigUseCase

    @Inject
    lateinit var createPlaceCategoryDefaultListUseCase: PlaceUseCase

    @Inject
    lateinit var fetchCuisinesAndDietaryPreferencesUseCase: SyncCuisinesAndDietaryPreferences

    @Inject
    lateinit var getFaqCoroutinesUseCase: GetFaqCoroutinesUseCase

    /**
     * Repeated calls don't stack jobs, because each worker is enqueued under its class's simple
     * name as unique work and a later call updates or replaces the existing job.
     */
    fun runStartupTasks() {
        // Do not run tasks if user is logged out
        if (userLocalRepository.getFromMemory()?.roadmapAccessToken.isNullOrEmpty()) {
            // A null user and a null or empty token both end here, before any notification
            // setting, use case or worker is touched.
            return
        }
        Logger.log("AppStart - User is logged in")

        // Ensure UAirship notifications are enabled
        UAirship.shared().pushManager.userNotificationsEnabled = true
        Logger.log("AppStart - Enabled UAirship notifications")

        // App config data fetch
        fetchAppConfig.execute(AppConfigFetchObserver(), null)
        // Fetching UserId
        fetchUserIdUseCase.execute(UserIdFetchObserver(this), null)
        // FAQs fetch
        CoroutineScope(DispatcherProvider.Default).launch {
            // The coroutine runs in a fresh scope that nothing keeps, so it can't be cancelled
            // from here, and its result is discarded.
            getFaqCoroutinesUseCase.execute(null)
        }
        // Update UI menu items
        updateMenuLinksUseCase.execute(MenuLinksUpdateObserver(), null)

        // User preferences migration, based on the device's default locale and the available currency codes
        val defaultLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        val availableCurrencyCodes = context.resources.getStringArray(R.array.localeAvailableCurrencyCodes).asList()
        // The migration gets the first preferred locale of the system configuration, which
        // Resources.getSystem reads without app-level overrides, plus the currency codes from this
        // app's string array.
        userPreferencesDataMigrationUseCase.execute(
            UserPreferencesMigrationObserver(),
            MigrateUserPreferences.Params(
                defaultLocale,
                availableCurrencyCodes,
            )
        )
        // Loyalty programs data fetch
        fetchSyneTorUseCase.execute(SyneTorFetchObserver(), null)
        // Pushing back to backend any loyalty memberships that have not been saved yet
        syncUnsavedLoyaltyProgramMembershipsUseCase.execute(ZaldaLinSyncObserver(), null)
        // Promotions and locations data fetch
        fetchPromotionsAndLocationsUseCase.execute(PromotionsAndLocationsFetchObserver(), null)
        // Promotion data fetch for the destinations overview content
        val templateId = LanguageSettings.appConfiguration!!.get().features.topDestinations.destinationsOverviewTemplateId
        val contentId = context.getString(
            R.string.destinationsOverviewContentId,
            userLocalRepository.getFromMemory()!!.merchantId
        ).lowercase(Locale.ROOT)
        // Both params resolve before this call: templateId throws if
        // LanguageSettings.appConfiguration is null, and contentId throws if the user has left
        // memory since the guard.
        fetchPromotionUseCase.execute(
            PromotionsFetchObserver(),
            GetPromotionUseCase.Params(
                templateId = templateId,
                contentId = contentId
            )
        )
        // Home location data fetch
        fetchHomeLocationUseCase.execute(HomeLocationFetchObserver(), null)

        // Creating the worker for refreshing the user's authentication
        val authenticationMSALEnabled: Boolean = context.resources.getBoolean(R.bool.authenticationMSALEnabled)
        val authenticationAuth0Enabled: Boolean = context.resources.getBoolean(R.bool.authenticationAuth0Enabled)
        val authenticationOktaEnabled: Boolean = context.resources.getBoolean(R.bool.authenticationOKTAEnabled)
        // The refresh worker is scheduled only when at least one of the three authentication flags
        // is true; with all three false, the else branch only logs.
        if (authenticationMSALEnabled || authenticationAuth0Enabled || authenticationOktaEnabled) {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // The period and the initial delay are both one day, so the first refresh runs no
            // sooner than a day after enqueueing and then roughly daily while connected.
            val refreshAuthenticationWorkRequest =
                PeriodicWorkRequest
                    .Builder(RefreshAuthenticationWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(constraints)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .build()
            // UPDATE keeps an already enqueued job with this name and applies the new spec without
            // cancelling it, so relaunching the app doesn't restart the one-day countdown.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    RefreshAuthenticationWorker::class.java.simpleName,
                    ExistingPeriodicWorkPolicy.UPDATE,
                    refreshAuthenticationWorkRequest
                )
            Logger.log("AppStart - Token refresher worker set")
        } else {
            Logger.log("AppStart - Token refresher not needed")
        }

        // Contact suppliers data fetch
        fetchContactSuppliersUseCase.execute(ContactSuppliersFetchObserver(), null)

        // Configure Work Manager to auto refresh the Uber access token
        val refreshUberTokenWorkRequest = PeriodicWorkRequest.Builder(RefreshUberAccessTokenWorker::class.java, 14, TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // REPLACE cancels any job with this name and enqueues the new request, so each logged-in
        // launch restarts the 14-day period; with no initial delay, the first run can come once
        // the network is connected.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                RefreshUberAccessTokenWorker::class.java.simpleName,
                ExistingPeriodicWorkPolicy.REPLACE,
                refreshUberTokenWorkRequest
            )

        // Creating the default PlaceCategory list
        createPlaceCategoryDefaultListUseCase.execute(PlaceCategoryCreateObserver(), null)

        // Periodically sync data from Emburse Analytics
        val emburseAnalyticsSyncRequest =
            PeriodicWorkRequest
                .Builder(EmburseAnalyticsSyncWorker::class.java, 6, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        // This uses the same REPLACE scheduling as the Uber job, so the 6-hour cycle restarts from
        // each call.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                EmburseAnalyticsSyncWorker::class.java.simpleName,
                ExistingPeriodicWorkPolicy.REPLACE,
                emburseAnalyticsSyncRequest
            )

        // Cuisines and dietary preferences data fetch
        fetchCuisinesAndDietaryPreferencesUseCase.execute(UserPreferencesFetchObserver(), null)

        // Configuring Work Manager to try again in background for saving the unsaved suggested trips
        val unsavedZenroVioWorkRequest =
            PeriodicWorkRequest
                .Builder(UpdateUnsavedZenroVioWorker::class.java, 12,TimeUnit.HOURS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        // This also uses REPLACE, so the 12-hour job is re-enqueued from scratch on each run of
        // this method, like the two jobs above.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                UpdateUnsavedZenroVioWorker::class.java.simpleName,
                ExistingPeriodicWorkPolicy.REPLACE,
                unsavedZenroVioWorkRequest
            )
    }
}
