/*
 * Dagger module that builds the app-wide objects: execution threads, a 50 MiB HTTP cache,
 * analytics trackers, notification and preference stores, a string cipher, feature flags read from
 * resources, two offline country reverse geocoders, and the Google AppAuth and Okta sign-in
 * clients. Providers marked @Singleton run once per component, and the others run again on every
 * injection. The Google flow is a chain: the service configuration feeds the request builder, the
 * builder feeds provideGoogleAuthRequest, and that request joins the authorization service and
 * state manager in getGoogleAppAuth. Likewise, provideOIDCConfig feeds provideWebClient.
 */
package com.ixsatix.travel.injection.modules

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.geocode.GeoJsonParser
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore
import com.ixsatix.travel.enterprise.repository.country.OfflineReverseGeocoder
import com.ixsatix.travel.enterprise.repository.notification.NotificationLocalDatastore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.utils.RandomIdProvider
import com.ixsatix.travel.enterprise.utils.RandomIdProviderImpl
import com.ixsatix.travel.injection.modules.ui.UiThread
import com.google.firebase.analytics.FirebaseAnalytics
import com.okta.oidc.OIDCConfig
import com.okta.oidc.Okta
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.storage.SharedPreferenceStorage
import dagger.Module
import dagger.Provides
import app.startup.AppStartInitializer
import app.storage.PreferencesHelperImpl
import app.config.AppConfigurationModel
import app.config.StaticAppConfiguration
import config.AppConfigProvider
import config.FeatureConfigProvider
import auth.ProviderSelection
import launcher.ExternalResultLauncher
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionedBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import javax.inject.Named
import javax.inject.Singleton
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import okhttp3.Cache
import app.transport.navigation.NavigationDependencies
import app.mapper4.ScreenModel
import injection4.AppDependencies
import app.analytics5.AnalyticsConfig
import app.analytics2.AnalyticsHolder
import app.analytics2.FirebaseAnalyticsTracker
import app.analytics3.TripNavigationListener
import app.analytics3.AnalyticsTracker
import app.executor.AndroidExecutor
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.startup2.CountryReverseGeocoder
import app.zenrovio.GetLastKnownPriteTroUseCase
import app.trip.suggestion.PriteTro
import app.usecase.base.SingleUseCase
import app.auth3.AuthStateManager
import app.auth3.GoogleAppAuthImpl
import app.context.ContextHolder
import app.notifications.NotificationDatastoreImpl
import app.config3.AndroidAppConfig
import app.crypto.StringCipher
import app.crypto.TinkStringCipher
import settings2.AppSettings

/**
 * Provide application-level dependencies.
 */
@Module
open class AppModule {

    /**
     * Returns the injected UiThread itself as PostExecutionThread, with no wrapper around it.
     */
    @Provides
    internal fun providePostExecutionThread(uiThread: UiThread): PostExecutionThread = uiThread

    /**
     * Same pattern: AndroidExecutor is exposed as ThreadExecutor without wrapping.
     */
    @Provides
    internal fun provideThreadExecutor(jobExecutor: AndroidExecutor): ThreadExecutor = jobExecutor

    /**
     * Unscoped, so each injection gets a new holder. Because generic arguments are erased, the
     * cast is checked at runtime only against SingleUseCase and not against its PriteTro and
     * Params arguments. The suppression silences the compiler's warning about that.
     */
    @Provides
    internal fun provideBridgeBusListener(
        getLastKnownPriteTroUseCase: GetLastKnownPriteTroUseCase,
        getUserPreferencesUseCase: LoadUserPreferencesUseCase,
        userLocalRepository: UserLocalRepository,
        init: AppStartInitializer
    ) = NavigationDependencies(
        @Suppress("UNCHECKED_CAST") (getLastKnownPriteTroUseCase as SingleUseCase<PriteTro, GetLastKnownPriteTroUseCase.Params>),
        getUserPreferencesUseCase,
        userLocalRepository,
        init
    )


    /**
     * The size works left to right. First, 50 * 1024 gives the Int 51,200. Multiplying that by
     * 1024.toLong() gives the Long 52,428,800 bytes, or 50 MiB. The singleton scope keeps one
     * Cache instance on that cache directory per component.
     */
    @Provides
    @Singleton
    internal fun provideCache(application: Application) = Cache(
        application.baseContext.cacheDir,
        50 * 1024 * 1024.toLong()
    )

    /**
     * Consumers see the shared AnalyticsTracker only through the TripNavigationListener type.
     */
    @Provides
    @Singleton
    fun provideDescriptiveAnalyticsGateway(
        descriptiveProvider: AnalyticsConfig,
        diagnosticFactory: AnalyticsHolder,
        mapper: ScreenModel

    ): TripNavigationListener {
        return AnalyticsTracker(
            descriptiveProvider,
            diagnosticFactory,
            mapper
        )
    }

    /**
     * Wraps the FirebaseAnalytics singleton from provideFirebaseAnalytics below together with
     * AppDependencies, and is itself created once.
     */
    @Provides
    @Singleton
    fun provideFirebaseAnalyticsProvider(
        firebaseAnalytics: FirebaseAnalytics,
        mapper: AppDependencies
    ): FirebaseAnalyticsTracker {
        return FirebaseAnalyticsTracker(firebaseAnalytics, mapper)
    }

    @Provides
    @Singleton
    internal fun provideNotificationImpl(
        context: Context,
        mapper: ContextHolder
    ): NotificationLocalDatastore {
        return NotificationDatastoreImpl(context, mapper)
    }

    @Provides
    @Singleton
    internal fun providePreferencesHelper(application: Application): PreferencesHelper {
        return PreferencesHelperImpl(application)
    }

    /**
     * One TinkStringCipher built from the context serves every StringCipher injection.
     */
    @Provides
    @Singleton
    internal fun provideRoadmapCrypto(context: Context): StringCipher {
        return TinkStringCipher(context)
    }

    /**
     * Unscoped: each injection builds a new GoogleAppAuthImpl. It gets a fresh
     * AuthorizationService and a request from a fresh builder, plus the AuthStateManager shared
     * through provideAuthStateManager.
     */
    @Provides
    fun getGoogleAppAuth(
        authService: AuthorizationService,
        authStateManager: AuthStateManager,
        authorizationRequest: AuthorizationRequest
    ): ExternalResultLauncher = GoogleAppAuthImpl(authService, authStateManager, authorizationRequest)

    /**
     * Constructs the implementation directly, unscoped, so each injection gets its own instance.
     */
    @Provides
    fun getRandomIdProvider(): RandomIdProvider {
        return RandomIdProviderImpl()
    }

    /**
     * Because this provider is singleton, the static feature flags are read from resources once.
     * They are then wrapped with the local data store and ProviderSelection in
     * FeatureConfigProvider, which callers see as AppConfigProvider. A getBoolean or getString
     * lookup of an absent resource throws Resources.NotFoundException, and only the Discover
     * provider list below catches it.
     */
    @Provides
    @Singleton
    internal fun provideAppConfig(
        context: Context, localDataStore: AppConfigLocalDataStore,
        mapper: ProviderSelection
    ): AppConfigProvider {
        val topDestinations = context.resources.run {
            StaticAppConfiguration.Features.Feature.TopDestinations(
                destinationsOverviewTemplateId = getString(R.string.destinationsOverviewTemplateId),
                enabled = getBoolean(R.bool.topDestinationsEnabled),
                showInDiscover = getBoolean(R.bool.showTopDestinationsInDiscover)
            )
        }

        val contacts = context.resources.run {
            StaticAppConfiguration.Features.Feature.Contacts(
                getBoolean(R.bool.contactCarouselEnabled)
            )
        }

        val riskAndSafety = context.resources.run {
            StaticAppConfiguration.Features.Feature.RiskAndSafety(
                getBoolean(R.bool.riskAndSafetyEnabled)
            )
        }

        val discover = context.resources.run {
            // A missing discoverContentProviders array yields an empty provider list instead of
            // failing the whole config, so Discover can be enabled with no providers.
            val providers = try {
                getStringArray(R.array.discoverContentProviders).asList()
            } catch (ex: Resources.NotFoundException) {
                emptyList()
            }
            StaticAppConfiguration.Features.Feature.Discover(
                getBoolean(R.bool.discoverEnabled),
                providers
            )
        }

        val travelPolicy = context.resources.run {
            StaticAppConfiguration.Features.Feature.TravelPolicy(
                getBoolean(R.bool.travelPolicyEnabled)
            )
        }

        // The text is lowercased with Kotlin's locale-invariant lowercase() before matching, so
        // "PlasticBags" becomes "plasticbags" and selects PlasticBags. Any text other than the two
        // listed falls to HomesPowered.
        val emissionType = when (context.resources.getString(R.string.carbonEmissionType).lowercase()) {
            "treesplanted" -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.TreesPlanted
            "plasticbags" -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.PlasticBags
            else -> AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType.HomesPowered
        }
        val carbonEmission = StaticAppConfiguration.Features.Feature.CarbonEmission(
            emissionType
        )


        val syneTor = context.resources.run {
            StaticAppConfiguration.Features.Feature.SyneTor(
                getBoolean(R.bool.syneTorEnabled),
            )
        }

        // Assembles the seven feature sections into one StaticAppConfiguration. A new feature
        // needs its section built above and passed here.
        val staticConfig = StaticAppConfiguration(
            features = StaticAppConfiguration.Features(
                topDestinations = topDestinations,
                contacts = contacts,
                riskAndSafety = riskAndSafety,
                discover = discover,
                travelPolicy = travelPolicy,
                carbonEmission = carbonEmission,
                syneTor = syneTor,
            )
        )

        return FeatureConfigProvider(staticConfig, localDataStore, mapper)
    }

    /**
     * Builds an unscoped AuthorizationService with three settings. It opens the sign-in page only
     * in browsers matching the Chrome Custom Tab matcher, it connects through the library's
     * default connection builder, and it keeps the issuer HTTPS check on because skipping it is
     * set to false.
     */
    @Provides
    fun provideAuthService(context: Context): AuthorizationService {
        val browserMatcher = BrowserAllowList(VersionedBrowserMatcher.CHROME_CUSTOM_TAB)
        val appAuthConfig = AppAuthConfiguration.Builder()
            .setBrowserMatcher(browserMatcher)
            .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
            .setSkipIssuerHttpsCheck(false)
            .build()

        return AuthorizationService(context, appAuthConfig)
    }

    /**
     * Shares one AuthStateManager through the static instanceRef, which holds a WeakReference.
     * When its referent is null, a new manager is made with the application context rather than
     * the passed context, and it is stored. Since the reference is weak, a manager that nothing
     * else holds may be collected, and the next call then creates a replacement.
     */
    @Provides
    fun provideAuthStateManager(context: Context): AuthStateManager {
        var stateManagerRef = AuthStateManager.instanceRef.get()
        var authStateManager = stateManagerRef.get()
        if (authStateManager == null) {
            authStateManager = AuthStateManager(context.applicationContext)
            AuthStateManager.instanceRef.set(WeakReference(authStateManager))
        }
        return authStateManager
    }

    @Provides
    fun provideAuthorizationRequestBuilder(
        context: Context,
        serviceConfiguration: AuthorizationServiceConfiguration
    ): AuthorizationRequest.Builder {
        val clientId = context.getString(R.string.googleOAuthClientId)
        // Gives <applicationId>:/oauth2redirect. This must match the redirect registered for the
        // client id, or the browser cannot return to the app.
        val redirectUrl = Uri.parse(
            context.getString(R.string.applicationId) + ':' +
                    "/oauth2redirect"
        )
        // Uses the authorization code response type, so the flow yields a code to exchange at the
        // token endpoint.
        val builder = AuthorizationRequest.Builder(
            serviceConfiguration,
            clientId,
            ResponseTypeValues.CODE,
            redirectUrl
        )

        // Requests OpenID identity, the email address and read-only calendar events. Because the
        // scopes are set before the builder is returned, every request built from it carries them.
        val scopes = Arrays.asList(
            "openid", "email",
            "https://www.googleapis.com/auth/calendar.events.readonly"
        )
        builder.setScopes(scopes)

        return builder

    }

    @Provides
    fun provideAuthorizationServiceConfiguration(context: Context): AuthorizationServiceConfiguration {
        val authEndpoint =
            Uri.parse(context.getString(R.string.googleAuthorizationEndpoint))
        val tokenEndpoint = Uri.parse(context.getString(R.string.googleTokenEndpoint))

        // Uses the endpoints from resources directly, with no discovery document. The two nulls
        // leave the remaining optional endpoints unset.
        return AuthorizationServiceConfiguration(
            authEndpoint,
            tokenEndpoint,
            null,
            null
        )
    }

    /**
     * Unscoped, so each injection builds from a newly provided builder.
     */
    @Provides
    fun provideGoogleAuthRequest(authorizationRequestBuilder: AuthorizationRequest.Builder): AuthorizationRequest {
        // Builds the request from the builder's current state
        return authorizationRequestBuilder.build()
    }

    /**
     * Unscoped: every injection reopens and reparses the raw country data. The alrevia geocoder
     * below is a singleton and is parsed only once.
     */
    @Provides
    @Named("universalReverseGeocoder")
    fun provideOfflineReverseGeocoder(
        context: Context,
        geoJsonParser: GeoJsonParser
    ): OfflineReverseGeocoder {
        // Parses the countries raw resource and hands its country list to CountryReverseGeocoder.
        // Both geocoders share the type OfflineReverseGeocoder, so injection points must pick one
        // by its @Named qualifier.
        val dataStream = context.resources.openRawResource(R.raw.countries_geo_code)
        return CountryReverseGeocoder(GeoJsonParser.parse(dataStream).countries)
    }

    @Provides
    @Named("alreviaReverseGeocoder")
    @Singleton
    fun provideAlreviaReverseGeocoder(context: Context, geoJsonParser: GeoJsonParser): OfflineReverseGeocoder {
        // Same construction from the alrevia raw resource, but kept for the whole component.
        val dataStream = context.resources.openRawResource(R.raw.alrevia_geo_code)
        return CountryReverseGeocoder(GeoJsonParser.parse(dataStream).countries)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    @Provides
    internal fun provideOIDCConfig(context: Context): OIDCConfig {
        // Uses one redirect URI for both sign-in and sign-out, passes the scopes as a single
        // resource string, and resolves the endpoints through the issuer as the discovery URI.
        val oktaRedirectUri = context.getString(R.string.authenticationOKTALoginRedirectUri)
        val clientId = context.getString(R.string.authenticationOKTAClientId)
        val scopes = context.getString(R.string.authenticationOKTAScopes)
        val issuer = context.getString(R.string.authenticationOKTAIssuer)
        return OIDCConfig.Builder()
            .clientId(clientId)
            .redirectUri(oktaRedirectUri)
            .endSessionRedirectUri(oktaRedirectUri)
            .scopes(scopes)
            .discoveryUri(issuer)
            .create()

    }

    @Provides
    internal fun provideWebClient(context: Context, oidcConfig: OIDCConfig): WebAuthClient {
        // Keeps client state in shared preferences named "OAUTH2", so every client created by this
        // unscoped provider reads the same stored data. Turning off the hardware-backed keystore
        // requirement lets the client be created on devices without one.
        return Okta.WebAuthBuilder()
            .withConfig(oidcConfig)
            .withContext(context)
            .setRequireHardwareBackedKeyStore(false)
            .withStorage(SharedPreferenceStorage(context,"OAUTH2"))
            .create()
    }

    @Provides
    @Singleton
    fun provideResourcesProvider(context: Context) : AppSettings {
        // Exposes AndroidAppConfig over the context as the one AppSettings instance.
        return AndroidAppConfig(context)
    }
}
