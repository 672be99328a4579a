/*
 * Builds the app's remote layer for Dagger. Each provider either assembles a Retrofit service on
 * its own OkHttp client and Gson setup, or wraps such a service, mappers and local stores in the
 * data-store or repository interface the rest of the app asks for. Most repositories sit on the
 * shared RoadmapService; the others use dedicated services for separate outside hosts. Shared
 * state is a few singletons (the injected Cache, MerchantHeaderInterceptor,
 * StagingHostInterceptor, HostOverrideInterceptor and ProxyPolicy), plus the module's own
 * backendRedirect, which is appended to every client built here. Dagger builds each service before
 * any repository that takes it, so settings applied while building a service are in place when
 * those repositories receive the same objects.
 */
package com.ixsatix.travel.injection.modules.remote

import app.calsatra.CalsaTraRemoteDataStore
import app.mapper.actionable.ActionableEnterpriseMapper
import app.minovo.TripItemMinovoRemoteRepository
import address.geocode.GoogleAddressRemoteDataStore
import address.mapping.AddressMapper
import app.repository.flight.PelnoLorRemoteRepository
import app.flight.mapper.PelnoLorRemoteMapper
import requests.RequestDefaults
import remote.emburseanalytics.EmburseAnalyticsRemoteRepositoryImpl
import analytics3.EmburseAnalyticsMapper
import android.content.Context
import android.content.pm.PackageManager
import appconfig.AppConfigRemoteDataStoreImpl
import app.appconfig.AppConfigMapper
import authentication2.AuthenticationRemoteRepositoryImpl
import authentication.mapper.AuthenticationEnterpriseMapper
import authentication.mapper.LoginAcceptedDomainsMapper
import evvenex.EvveNexRemoteStore
import app.evvenex.mapping.EvveNexMapperFactory
import app.evvenex.mapping.EvveNexRemoteMapper
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import com.ixsatix.travel.enterprise.repository.about.CalsaTraDataStore
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRemoteDatastore
import com.ixsatix.travel.enterprise.repository.address.AddressRemoteDataStore
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRemoteDatastore
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigRemoteDataStore
import com.ixsatix.travel.enterprise.repository.authentication.AuthenticationRemoteRepository
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRemoteDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactLocalDataStore
import com.ixsatix.travel.enterprise.repository.contact.ContactRemoteDataStore
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRemoteDataStore
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRemoteDatastore
import com.ixsatix.travel.enterprise.repository.garvenex.IsosRemoteDatastore
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRemoteDataStore
import com.ixsatix.travel.enterprise.repository.emburseAnalytics.EmburseAnalyticsRemoteRepository
import com.ixsatix.travel.enterprise.repository.faq.FaqRemoteRepository
import com.ixsatix.travel.enterprise.repository.flights.FlightsRemoteDataStore
import com.ixsatix.travel.enterprise.repository.gdpr.GDPRRemoteRepository
import com.ixsatix.travel.enterprise.repository.google.directions.DirectionsRemoteRepository
import com.ixsatix.travel.enterprise.repository.location.LocationRemoteDatastore
import com.ixsatix.travel.enterprise.repository.login.LoginRemoteDatastore
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorRemoteRepository
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRemoteDataStore
import com.ixsatix.travel.enterprise.repository.messages.MessagesRemoteDataStore
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesRemoteDatastore
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRemoteDataStore
import com.ixsatix.travel.enterprise.repository.place.GooglePlacesRemoteDatastore
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRemoteDataStore
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRemoteDataStore
import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRemoteDatastore
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionRemoteDatastore
import com.ixsatix.travel.enterprise.repository.survey.SurveyRemoteDataStore
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore
import com.ixsatix.travel.enterprise.repository.transport.TransportPreferenceRemoteDatastore
import com.ixsatix.travel.enterprise.repository.transport.UberPublicTransportOptionsRemoteRepository
import com.ixsatix.travel.enterprise.repository.ralvavio.RalvaVioRemoteDataStore
import com.ixsatix.travel.enterprise.repository.zenroVio.ZenroVioRemoteRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRemoteDatastore
import com.ixsatix.travel.enterprise.repository.uber.UberLoginRemoteRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRemoteDatastore
import com.ixsatix.travel.remote.EmburseService
import com.ixsatix.travel.remote.IsosService
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.azure.AzureService
import com.ixsatix.travel.remote.currency.CurrencyService
import com.ixsatix.travel.remote.alrevia.AlreviaService
import com.ixsatix.travel.remote.google.apis.GoogleAPIService
import com.ixsatix.travel.remote.google.maps.GoogleMapsService
import com.ixsatix.travel.remote.microsoft.graph.MicrosoftGraphAPIService
import com.ixsatix.travel.remote.cylafen.CylafenService
import com.ixsatix.travel.remote.uber.UberService
import com.ixsatix.travel.remote.utils.ElementDeserializer
import com.ixsatix.travel.remote.utils.NetworkCacheInterceptor
import com.ixsatix.travel.remote.utils.OfflineCacheInterceptor
import com.ixsatix.travel.remote.utils.RemoteDateParser
import com.ixsatix.travel.remote.utils.EmburseDeserializer
import com.ixsatix.travel.remote.utils.TypedDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.contact3.ContactRemoteDataStoreImpl
import app.contacts.ContactSupplierMapper
import app.mapper.contexttip.ContextualTipEnterpriseMapper
import app.ixsarel.ContextualTipsRemoteRepository
import app.garvenex.RoadmapGarveNexDatastore
import garvenex.GarveNexMapper
import currency.AccessKeyInterceptor
import currency.CurrencyRemoteDataStoreImpl
import currency.CurrencyRateEntityMapper
import app.mapping.place.AzurePlaceMapper
import app.mapping.place.PlaceCategoryMapper as CustomPlaceFilterMapper
import azure.AzureCustomPlacesDatastore
import azure.AzureVersionInterceptor
import dagger.Module
import dagger.Provides
import alrevia.AuthInterceptor
import alrevia.AlreviaPlaceDataStore
import dinovamappers.AlreviaPlaceMapper
import faq.FaqRemoteRepositoryImpl
import app.faq.mapper.FaqModelMapper
import app.flights.FlightRemoteMapper
import flights.FlightsRemoteDataStoreImpl
import app.gdpr2.RoadmapGdprRepository
import place.mapper.AddressComponentsMapper
import place.mapper.GeocodeCoordinateMapper
import place.mapper.GooglePlaceAutocompleteParamMapper
import place.mapper.GooglePlacesFieldsMapper
import place.mapper.GooglePlacesMapper
import place.mapper.PlaceAutocompleteMapper
import place.mapper.PlaceCategoryMapper
import place.mapper.PlaceDetailsMapper
import place.mapper.PlacePointMapper
import place.mapper.PublicTransportModelMapper
import app.places.google.ApiKeyInterceptor
import app.places.google.CacheControlInterceptor
import googleremote.GoogleNetworkInterceptor
import app.places.google.GooglePlacesDatastore
import app.places.google.GoogleTimeZoneDataStore
import app.places.google.PlaceAutocompleteRepository
import app.places.google.ProxyPolicy
import app.places.google.TransportDirectionsRepository
import mappers2.HomeLocationMapper
import mappers2.HomeLocationSuggestionMapper
import garvenex.remote.IsosGarveNexRemoteDataStore
import garvenex.mapping.IsosResponseMapper
import booking.carrental.ItineraryItem
import javax.inject.Singleton
import locale.LocaleProvider
import app.location.LocationDatastore
import logging.Logger
import app.login.RoadmapLoginDatastore
import authentication.AuthenticationMapper
import authentication.TokenMapper
import authentication.TokenWrapperMapper
import loyalty.LoyaltyProgramMembershipsRemoteRepositoryImpl
import loyalty.SyneTorRemoteRepositoryImpl
import loyalty.membership.mapping.LoyaltyProgramMapper
import loyalty.membership.mapping.LoyaltyProgramMembershipMapper
import menulink.MenuLinkRemoteDataStoreImpl
import menulink.MenuLinkMapper
import app.message.mapper.MessageEnterpriseMapper
import messages.MessagesRemoteStore
import app.network.AuthTokenInterceptor
import app.network.BackendRedirectInterceptor
import app.network.ConnectivityDataStore
import app.network.HostOverrideInterceptor
import app.network.MerchantHeaderInterceptor
import app.network.StagingHostInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.preference.mapping.CuisineConverter
import app.preference.mapping.DietaryPreferenceConverter
import promotion.repository.QuadeLinRepository
import promotion.repository.PromotionRepository
import app.promotions.QuadeLinMapper
import app.promotions.PromotionMapper
import app.promotions.PromotionTypeMapper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import settings2.AppSettings
import itinerary.share.FenvoVioRemoteDatastoreImpl
import app.transport2.Suggestion
import app.suggestions.PriteTroMapper
import app.suggestion.GapSuggestionDatastore
import survey2.SurveyRemoteDataStoreImpl
import app.survey.mapping.SurveyMapperFactory
import app.survey.mapping.SurveyRemoteMapper
import transport.RemoteTransportPreferenceDatastore
import transport.UberTransportRepository
import mapper.TransportMapper
import transportmappers.UberPublicTransportOptionsMapper
import app.ralvavio.RalvaVioRemoteDataStoreImpl
import app.places.CylafenRemoteDataSource
import tripismauth.CylafenAuthInterceptor
import mappers.PlaceCategoryRemoteMapper
import mappers.PlaceEnterpriseMapper
import mappers.PlaceMapper
import mappers.ReviewMapper
import app.trip.convert.AddressRequestMapper
import app.trip.convert.PublicTransportUiMapper
import app.trip.convert.TripResponseMapper
import trips.remote.TripsRemoteDatastoreImpl
import zenrovio.ZenroVioResponseMapper
import zenrovio.ZenroVioRemoteStore
import uber.UberInterceptor
import app.uber.UberLoginRemoteRepositoryImpl
import app.uber.UberTokenCallback
import app.content.elements.UiElement
import roadmap.remote.home.HomeLocationRemoteRepository
import app.userpreferences.repository.UserPreferencesRemoteRepositoryImpl
import app.util2.DensityUtils
import weather.WeatherForecastRemoteDataStoreImpl
import app.weather.WeatherForecastMapper
import java.util.concurrent.TimeUnit

/**
 * All providers run on one module instance, so backendRedirect is a single interceptor object
 * shared by every client built below and by UberTransportRepository. It is a plain property, not a
 * provided binding. Bindings from RemoteWorkerFactoriesModule join the same graph through
 * includes.
 */
@Module(includes = [RemoteWorkerFactoriesModule::class])
class RemoteModule {

    /**
     * The one setting that points every outside host of these clients (api.travelhub.example, the
     * *.travelapi.example services and the other outside APIs) at a replacement server: the Java
     * system property "travel.backend.url", e.g. http://127.0.0.1:40123/ for the backend
     * replacement in stubs/. Unset in a normal run, where requests go out unchanged. Added last
     * among each client's application interceptors, so it sees the host the others chose.
     */
    private val backendRedirect = BackendRedirectInterceptor(System.getProperty(BACKEND_URL_PROPERTY))

    /**
     * The locale is read once, when this singleton is first built, and handed to
     * CalsaTraRemoteDataStore as a value. The !! throws NullPointerException at injection time if
     * LocaleProvider returns null, so the data store never receives a null locale.
     */
    @Singleton
    @Provides
    fun provideCalsaTra(
        context: Context,
        service: RoadmapService,
        userLocalRepository: UserLocalRepository
    ): CalsaTraDataStore {
        val locale = LocaleProvider.getLocale(context)!!
        return CalsaTraRemoteDataStore(service, userLocalRepository, locale)
    }

    @Singleton
    @Provides
    fun provideActionableRemote(
        service: RoadmapService,
        mapper: ActionableEnterpriseMapper
    ): TripItemMinovoRemoteDatastore {
        return TripItemMinovoRemoteRepository(service, mapper)
    }

    /**
     * Geocoding goes through GoogleMapsService, so these requests carry the API key, host-override
     * interceptor, 2-second timeouts and 10 MiB cache of the client built in provideGoogleService.
     * PlaceDetailsMapper fills the geocode response mapper slot.
     */
    @Singleton
    @Provides
    internal fun provideAddressRemote(
        context: Context,
        addressMapper: AddressMapper,
        googleMapsService: GoogleMapsService,
        geocodeResponseMapper: PlaceDetailsMapper,
        geocodeCoordinateMapper: GeocodeCoordinateMapper
    ): AddressRemoteDataStore {
        return GoogleAddressRemoteDataStore(
            context,
            addressMapper,
            googleMapsService,
            geocodeResponseMapper,
            geocodeCoordinateMapper
        )
    }

    /**
     * Thin wiring: RoadmapService plus PelnoLorRemoteMapper, so this data store shares the Roadmap
     * client's host choice, headers and cache.
     */
    @Singleton
    @Provides
    fun providePelnoLorRemote(service: RoadmapService, mapper: PelnoLorRemoteMapper): PelnoLorRemoteDatastore {
        return PelnoLorRemoteRepository(service, mapper)
    }

    /**
     * App configuration is fetched through the same RoadmapService as most repositories, so it
     * gets the same merchant headers and staging host choice.
     */
    @Singleton
    @Provides
    fun provideAppConfigRemote(
        roadmapService: RoadmapService,
        mapper: AppConfigMapper
    ): AppConfigRemoteDataStore {
        return AppConfigRemoteDataStoreImpl(roadmapService, mapper)
    }

    /**
     * merchantId is unwrapped with !!, so a missing merchant id in AppSettings fails here, the
     * first time the graph needs this repository, rather than later inside a request. The same
     * rule holds in provideLoginRemote, provideRoadmapServiceInterceptor and
     * provideUserRemoteRepository.
     */
    @Singleton
    @Provides
    fun provideAuthenticationRemoteRepository(
        roadmapService: RoadmapService,
        emailVerificationCodeMapper: AuthenticationEnterpriseMapper,
        loginAcceptedDomainsMapper: LoginAcceptedDomainsMapper,
        preferencesHelper: PreferencesHelper,
        resourcesProvider: AppSettings
    ): AuthenticationRemoteRepository {
        return AuthenticationRemoteRepositoryImpl(
            roadmapService,
            emailVerificationCodeMapper,
            loginAcceptedDomainsMapper,
            preferencesHelper,
            resourcesProvider.merchantId!!
        )
    }

    /**
     * The PlaceCategoryMapper from app.mapping.place is imported as CustomPlaceFilterMapper to
     * tell it apart from place.mapper.PlaceCategoryMapper, which the Google places and trips
     * providers use.
     */
    @Singleton
    @Provides
    fun provideAzureRemote(
        service: AzureService,
        placeMapper: AzurePlaceMapper,
        filterMapper: CustomPlaceFilterMapper,
        userLocalRepository: UserLocalRepository
    ): CustomPlacesRemoteDatastore {
        return AzureCustomPlacesDatastore(service, placeMapper, filterMapper, userLocalRepository)
    }

    /**
     * Builds the custom-places client on the injected Cache, shared with the Alrevia, Cylafen,
     * Emburse and Roadmap clients.
     */
    @Singleton
    @Provides
    fun provideAzureService(context: Context, cache: Cache): AzureService {
        // Installed at Level.NONE, as in every client here, so it logs nothing; raising the level
        // turns logging on for this client alone.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        // The lambda builds a new OfflineCacheInterceptor for each request, so
        // DensityUtils.isOnline is checked at the moment of each call, not once at startup. The
        // two network interceptors run only on requests that reach the network, after the cache
        // has been checked, so the responses they return are what the shared cache stores. cache()
        // sitting among the calls does not affect ordering; only the order of addInterceptor and
        // addNetworkInterceptor calls does.
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor { chain ->
                OfflineCacheInterceptor(
                    DensityUtils.isOnline(
                        context
                    )
                ).intercept(chain)
            }
            .addNetworkInterceptor(NetworkCacheInterceptor())
            .addNetworkInterceptor(AzureVersionInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder()
            .create()

        // Retrofit rejects a base URL without a trailing slash. RxJava2CallAdapterFactory lets
        // AzureService methods return RxJava 2 types such as Single or Observable.
        return Retrofit.Builder()
            .baseUrl("https://custompois.travelhub.example/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AzureService::class.java)
    }

    /**
     * Argument order follows EvveNexRemoteStore's constructor: service, then EvveNexRemoteMapper
     * for responses, then EvveNexMapperFactory for requests.
     */
    @Singleton
    @Provides
    fun provideEvveNexRemote(
        roadmapService: RoadmapService,
        responseMapper: EvveNexRemoteMapper,
        requestMapper: EvveNexMapperFactory
    ): EvveNexRemoteDataStore {
        return EvveNexRemoteStore(roadmapService, responseMapper, requestMapper)
    }

    /**
     * The remote implementation also receives ContactLocalDataStore, so it holds the local contact
     * store alongside RoadmapService and the supplier mapper.
     */
    @Singleton
    @Provides
    fun provideContactRemote(
        roadmapService: RoadmapService,
        mapper: ContactSupplierMapper,
        contactLocalDataStore: ContactLocalDataStore
    ): ContactRemoteDataStore {
        return ContactRemoteDataStoreImpl(roadmapService, mapper, contactLocalDataStore)
    }

    /**
     * Contextual tips come through RoadmapService and are turned into enterprise models by
     * ContextualTipEnterpriseMapper.
     */
    @Singleton
    @Provides
    fun provideContextualTipsRemote(
        service: RoadmapService,
        mapper: ContextualTipEnterpriseMapper
    ): ContextualTipsRemoteDataStore {
        return ContextualTipsRemoteRepository(service, mapper)
    }

    /**
     * Bound to GarveNexRemoteDatastore through RoadmapService; the separate Isos data store below
     * uses its own service.
     */
    @Singleton
    @Provides
    fun provideGarveNexRemote(
        service: RoadmapService,
        mapper: GarveNexMapper
    ): GarveNexRemoteDatastore {
        return RoadmapGarveNexDatastore(service, mapper)
    }

    /**
     * Wraps CurrencyService, whose client is configured below, with CurrencyRateEntityMapper.
     */
    @Singleton
    @Provides
    fun provideCurrencyRemote(
        service: CurrencyService,
        enterpriseMapper: CurrencyRateEntityMapper
    ): CurrencyRemoteDataStore {
        return CurrencyRemoteDataStoreImpl(service, enterpriseMapper)
    }

    /**
     * Unlike the Azure, Alrevia, Cylafen, Emburse and Roadmap clients, this one does not take the
     * injected Cache. It creates its own in context.cacheDir, limited to 1024 * 1024 = 1,048,576
     * bytes. No timeouts are set, so OkHttp's defaults of 10 seconds for connect, read and write
     * apply.
     */
    @Singleton
    @Provides
    fun provideCurrencyService(context: Context): CurrencyService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val cache = Cache(context.cacheDir, (1024 * 1024).toLong())

        // AccessKeyInterceptor is added before backendRedirect, so it changes the request first
        // and the redirect sees its result.
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .cache(cache)
            .addInterceptor(AccessKeyInterceptor())
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder()
            .create()

        // The base URL ends in a path segment with a trailing slash. Relative endpoint paths in
        // CurrencyService resolve beneath it, while a path that starts with a slash would replace
        // that segment.
        return Retrofit.Builder()
            .baseUrl("https://api.exchangeratesapi.io/v1/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CurrencyService::class.java)
    }

    /**
     * Pairs AlreviaService with AlreviaPlaceMapper; all request setup lives in the service's
     * client below.
     */
    @Singleton
    @Provides
    fun provideAlreviaRemote(
        service: AlreviaService,
        placeRemoteMapper: AlreviaPlaceMapper
    ): AlreviaRemoteDataStore {
        return AlreviaPlaceDataStore(service, placeRemoteMapper)
    }

    /**
     * Same shape as the Cylafen client. AuthInterceptor is a network interceptor, so it runs only
     * when a request goes to the network, not for responses served from the shared Cache. It sees
     * the request after backendRedirect has rewritten it.
     */
    @Singleton
    @Provides
    fun provideAlreviaService(context: Context, cache: Cache): AlreviaService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(AuthInterceptor(context))
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(backendRedirect)
            .build()

        // A plain Gson() with default settings, the same result as the GsonBuilder().create() used
        // by the other clients.
        val gson = Gson()

        // The base URL carries the full path up to "restaurants/". Relative endpoint paths in
        // AlreviaService are appended after it.
        return Retrofit.Builder()
            .baseUrl("https://prod.alrevia.com/api-restaurant/v1/restaurants/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AlreviaService::class.java)
    }

    /**
     * The repository receives the same HostOverrideInterceptor instance that sits in the maps
     * client's chain, together with the ProxyPolicy flag. Because it also takes GoogleMapsService,
     * Dagger runs provideGoogleService first, so defaultHost and overrideHost are already set when
     * it gets them.
     */
    @Singleton
    @Provides
    internal fun provideDirectionsRemote(
        service: GoogleMapsService,
        setUseProxyInterceptor: HostOverrideInterceptor,
        shouldUseProxy: ProxyPolicy,
        transportDirectionsMapper: PublicTransportModelMapper
    ): DirectionsRemoteRepository {
        return TransportDirectionsRepository(service, setUseProxyInterceptor, shouldUseProxy, transportDirectionsMapper)
    }

    /**
     * Takes both RoadmapService and EmburseService. Their clients share the staging host choice,
     * merchant headers and Cache, but only RoadmapService has the RxJava adapter.
     */
    @Singleton
    @Provides
    fun provideEmburseAnalyticsRemoteRepository(
        roadmapService: RoadmapService,
        emburseService: EmburseService,
        remoteMapper: EmburseAnalyticsMapper
    ): EmburseAnalyticsRemoteRepository {
        return EmburseAnalyticsRemoteRepositoryImpl(roadmapService, emburseService, remoteMapper)
    }

    /**
     * Mirrors provideRoadmapService: same base URL, interceptors, timeouts and deserializers, but
     * a separate Retrofit instance without a call adapter factory.
     */
    @Singleton
    @Provides
    fun provideEmburseService(
        context: Context,
        roadmapInterceptor: MerchantHeaderInterceptor,
        hostSelectionInterceptor: StagingHostInterceptor,
        cache: Cache
    ): EmburseService {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE

        // StagingHostInterceptor runs first among application interceptors and backendRedirect
        // last, so the redirect sees the host the staging choice produced. Logging and
        // MerchantHeaderInterceptor are network interceptors: they run only on network requests,
        // skip cache hits, and see the final rewritten request. These 15-second timeouts are the
        // longest of any client here.
        val client = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(logging)
            .addInterceptor(hostSelectionInterceptor)
            .addNetworkInterceptor(roadmapInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(backendRedirect)
            .build()

        // Registers the same three deserializers as provideRoadmapService, so both services parse
        // Suggestion, ItineraryItem and UiElement alike. A change to one list has to be made to
        // the other to keep them matching.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Suggestion::class.java, EmburseDeserializer())
        gsonBuilder.registerTypeAdapter(ItineraryItem::class.java, TypedDeserializer(0))
        gsonBuilder.registerTypeAdapter(UiElement::class.java, ElementDeserializer(0))
        val gson = gsonBuilder.create()

        // With no call adapter factory, EmburseService methods can only use return types Retrofit
        // handles by default, such as Call. An RxJava return type would make Retrofit throw when
        // that method is first called.
        return Retrofit.Builder()
            .baseUrl("https://api.travelhub.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(EmburseService::class.java)
    }

    /**
     * FAQ content is fetched through RoadmapService and mapped by FaqModelMapper.
     */
    @Singleton
    @Provides
    fun provideFaqRemoteRepository(
        roadmapService: RoadmapService,
        faqResponseMapper: FaqModelMapper
    ): FaqRemoteRepository {
        return FaqRemoteRepositoryImpl(roadmapService, faqResponseMapper)
    }

    /**
     * Flights use the shared RoadmapService rather than a separate flight client.
     */
    @Singleton
    @Provides
    fun provideFlightRemote(
        roadmapService: RoadmapService,
        flightsMapper: FlightRemoteMapper
    ): FlightsRemoteDataStore {
        return FlightsRemoteDataStoreImpl(roadmapService, flightsMapper)
    }

    /**
     * The only provider here that wraps RoadmapService without any mapper.
     */
    @Singleton
    @Provides
    fun provideGDPRRemoteRepository(roadmapService: RoadmapService): GDPRRemoteRepository {
        return RoadmapGdprRepository(roadmapService)
    }

    /**
     * The 2-second connect, read and write timeouts, with retries off, make a slow or dropped
     * connection fail fast and reach the caller as an error. The client makes its own Cache in
     * context.cacheDir of 10 * 1024 * 1024 = 10,485,760 bytes instead of using the injected one.
     */
    @Singleton
    @Provides
    fun provideGoogleAPIService(context: Context): GoogleAPIService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false) //Disables OkHttp's automatic retries
            .cache(Cache(context.cacheDir, (10 * 1024 * 1024).toLong()))
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder().create()

        return Retrofit.Builder()
            .baseUrl("https://www.googleapis.com/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(GoogleAPIService::class.java)
    }

    /**
     * Shares HostOverrideInterceptor and ProxyPolicy with the directions and places repositories.
     * Since all three hold the same singletons, a change made to the interceptor through any of
     * them applies to every request of the shared maps client.
     */
    @Singleton
    @Provides
    fun provideGooglePlaceAutocompleteRemote(
        service: GoogleMapsService, setUseProxyInterceptor: HostOverrideInterceptor,
        shouldUseProxy: ProxyPolicy,
        mapper: PlaceAutocompleteMapper,
        paramMapper: GooglePlaceAutocompleteParamMapper
    ): GooglePlaceAutocompleteRemoteDataStore {
        return PlaceAutocompleteRepository(
            service,
            setUseProxyInterceptor,
            shouldUseProxy,
            mapper,
            paramMapper
        )
    }

    /**
     * The Places API key is read from resources here and passed as a value. The same resource also
     * feeds ApiKeyInterceptor in provideGoogleService and GooglePlacesMapper, so all three use one
     * key.
     */
    @Singleton
    @Provides
    fun provideGooglePlacesRemote(
        context: Context,
        service: GoogleMapsService,
        setUseProxyInterceptor: HostOverrideInterceptor,
        googleServiceShouldUseProxy: ProxyPolicy,
        mapper: GooglePlacesMapper,
        nearbyMapper: PlacePointMapper,
        placeCategoryMapper: PlaceCategoryMapper,
        fieldsMapper: GooglePlacesFieldsMapper
    ): GooglePlacesRemoteDatastore {
        val placeApiKey = context.getString(R.string.googlePlacesApiKey)
        return GooglePlacesDatastore(
            placeApiKey,
            service,
            mapper,
            nearbyMapper,
            placeCategoryMapper,
            fieldsMapper,
            setUseProxyInterceptor,
            googleServiceShouldUseProxy
        )
    }

    /**
     * Builds the maps client used by the address, directions, autocomplete, places and time-zone
     * stores.
     */
    @Singleton
    @Provides
    fun provideGoogleService(
        context: Context,
        setUseProxyInterceptor: HostOverrideInterceptor
    ): GoogleMapsService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val placeApiKey = context.getString(R.string.googlePlacesApiKey)
        // Application interceptors run in the order added: logging, host override, then API key,
        // then CacheControlInterceptor, with backendRedirect last, so the key and cache headers
        // are applied before any redirect. GoogleNetworkInterceptor runs only on network calls.
        // This client makes its own 10,485,760-byte Cache.
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(setUseProxyInterceptor)
            .addInterceptor(ApiKeyInterceptor(placeApiKey))
            .addInterceptor(CacheControlInterceptor(context))
            .addNetworkInterceptor(GoogleNetworkInterceptor())
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false) //Disables OkHttp's automatic retries
            .cache(Cache(context.cacheDir, (10 * 1024 * 1024).toLong()))
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder().create()
        // The host pair is set on the shared singleton before the service is returned. Every other
        // holder of this instance in the module also depends on GoogleMapsService, so each
        // receives it only after these fields are set.
        setUseProxyInterceptor.apply {
            defaultHost = "maps.googleapis.com"
            overrideHost = "proxy.travelhub.example"
        }
        // The base URL keeps the maps/api/ path; relative endpoint paths in GoogleMapsService
        // resolve beneath it.
        return Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(GoogleMapsService::class.java)
    }

    /**
     * Read once from a boolean resource, so the value follows the app's resource configuration.
     * The one ProxyPolicy is shared by the places, autocomplete and directions repositories and by
     * GooglePlacesMapper.
     */
    @Singleton
    @Provides
    fun provideGoogleServiceShouldUseProxy(context: Context): ProxyPolicy {
        val shouldUseProxy = context.resources.getBoolean(R.bool.googlePlacesUseProxy)
        return ProxyPolicy(shouldUseProxy)
    }

    /**
     * The interceptor is built with AppSettings.isNotificationsEnabled, read once when this
     * singleton is created. The same instance is installed in both the Roadmap and Emburse
     * clients.
     */
    @Singleton
    @Provides
    fun provideHostSelectionInterceptor(resourcesProvider: AppSettings): StagingHostInterceptor {
        return StagingHostInterceptor(resourcesProvider.isNotificationsEnabled)
    }

    /**
     * Binds the Isos data store interface to IsosGarveNexRemoteDataStore over IsosService.
     */
    @Singleton
    @Provides
    fun provideIsosRemote(
        service: IsosService,
        mapper: IsosResponseMapper
    ): IsosRemoteDatastore {
        return IsosGarveNexRemoteDataStore(service, mapper)
    }

    /**
     * The access token is read from a string resource and added by AuthTokenInterceptor as a
     * network interceptor. With no Cache configured, every call goes to the network, so the
     * interceptor runs on each one. Default timeouts apply.
     */
    @Singleton
    @Provides
    fun provideIsosService(context: Context): IsosService {
        val token = context.getString(R.string.garveNexISOSAccessToken)
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addNetworkInterceptor(AuthTokenInterceptor(token))
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder()
            .create()

        return Retrofit.Builder()
            .baseUrl("https://api.internationalsos.com/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(IsosService::class.java)
    }

    /**
     * Needs only the Context; no HTTP client is involved.
     */
    @Singleton
    @Provides
    fun provideLocationRemote(context: Context): LocationRemoteDatastore {
        return LocationDatastore(context)
    }

    /**
     * Receives the same MerchantHeaderInterceptor singleton the Roadmap and Emburse clients carry,
     * plus merchantId unwrapped with !!. tokenResponseMapper is passed before tokenWrapperMapper,
     * the reverse of the parameter list, to match RoadmapLoginDatastore's constructor.
     */
    @Singleton
    @Provides
    fun provideLoginRemote(
        resourcesProvider: AppSettings,
        roadmapInterceptor: MerchantHeaderInterceptor,
        preferencesHelper: PreferencesHelper,
        service: RoadmapService,
        tokenMapper: TokenMapper,
        tokenWrapperMapper: TokenWrapperMapper,
        tokenResponseMapper: AuthenticationMapper
    ): LoginRemoteDatastore {
        return RoadmapLoginDatastore(
            preferencesHelper,
            roadmapInterceptor,
            resourcesProvider.merchantId!!,
            service,
            tokenMapper,
            tokenResponseMapper,
            tokenWrapperMapper
        )
    }

    /**
     * Memberships go through RoadmapService only, while the SyneTor repository below also takes
     * EmburseService.
     */
    @Singleton
    @Provides
    fun provideLoyaltyProgramMembershipsRemoteRepository(
        roadmapService: RoadmapService,
        mapper: LoyaltyProgramMembershipMapper
    ): LoyaltyProgramMembershipsRemoteRepository {
        return LoyaltyProgramMembershipsRemoteRepositoryImpl(roadmapService, mapper)
    }

    /**
     * Holds both services, so it can reach RxJava-returning RoadmapService endpoints and the
     * adapter-free EmburseService ones.
     */
    @Singleton
    @Provides
    fun provideSyneTorRemoteRepository(
        roadmapService: RoadmapService,
        emburseService: EmburseService,
        mapper: LoyaltyProgramMapper
    ): SyneTorRemoteRepository {
        return SyneTorRemoteRepositoryImpl(roadmapService, emburseService, mapper)
    }

    /**
     * Besides RoadmapService and MenuLinkMapper, the implementation receives UserLocalRepository.
     */
    @Singleton
    @Provides
    fun provideMenuLinkRemote(
        service: RoadmapService,
        mapper: MenuLinkMapper,
        userLocalRepository: UserLocalRepository
    ): MenuLinkRemoteDataStore {
        return MenuLinkRemoteDataStoreImpl(service, mapper, userLocalRepository)
    }

    /**
     * RemoteDateParser is passed as the date mapper alongside the message mapper, and Context is
     * handed to MessagesRemoteStore as well.
     */
    @Singleton
    @Provides
    fun provideMessagesRemote(
        context: Context,
        roadmapService: RoadmapService,
        messageMapper: MessageEnterpriseMapper,
        dateMapper: RemoteDateParser
    ): MessagesRemoteDataStore {
        return MessagesRemoteStore(context, roadmapService, messageMapper, dateMapper)
    }

    /**
     * Same setup as provideGoogleAPIService: 2-second timeouts, retries off, and its own
     * 10,485,760-byte Cache in context.cacheDir.
     */
    @Singleton
    @Provides
    fun provideMicrosoftGraphService(context: Context): MicrosoftGraphAPIService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false) //Disables OkHttp's automatic retries
            .cache(Cache(context.cacheDir, (10 * 1024 * 1024).toLong()))
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder().create()

        return Retrofit.Builder()
            .baseUrl("https://graph.microsoft.com/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(MicrosoftGraphAPIService::class.java)
    }

    @Provides
    fun providePlaceRemoteMapper(
        context: Context,
        googleAddressMapper: AddressComponentsMapper,
        googleServiceShouldUseProxy: ProxyPolicy
    ): GooglePlacesMapper {
        val placeKey = context.getString(R.string.googlePlacesApiKey)
        return GooglePlacesMapper(googleAddressMapper, placeKey, googleServiceShouldUseProxy)
    }

    /**
     * PromotionTypeMapper fills the type-mapper slot and QuadeLinMapper the main mapper.
     * UserLocalRepository is passed last, following QuadeLinRepository's constructor.
     */
    @Singleton
    @Provides
    fun provideQuadeLinRemote(
        service: RoadmapService,
        quadeLinTypeEnterpriseMapper: PromotionTypeMapper,
        quadeLinMapper: QuadeLinMapper,
        userLocalRepository: UserLocalRepository
    ): QuadeLinRemoteDataStore {
        return QuadeLinRepository(
            service,
            quadeLinTypeEnterpriseMapper,
            quadeLinMapper,
            userLocalRepository
        )
    }

    /**
     * Promotions use the shared RoadmapService and PromotionMapper.
     */
    @Singleton
    @Provides
    fun providePromotionRemote(
        service: RoadmapService,
        mapper: PromotionMapper
    ): PromotionRemoteDataStore {
        return PromotionRepository(service, mapper)
    }

    /**
     * ConnectivityDataStore is bound as the general RemoteDataStore and needs only Context.
     */
    @Singleton
    @Provides
    fun provideRemote(context: Context): RemoteDataStore {
        return ConnectivityDataStore(context)
    }

    /**
     * The central client: nearly every repository in this module injects the RoadmapService built
     * here.
     */
    @Singleton
    @Provides
    fun provideRoadmapService(
        context: Context,
        roadmapInterceptor: MerchantHeaderInterceptor,
        hostSelectionInterceptor: StagingHostInterceptor,
        cache: Cache
    ): RoadmapService {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE

        // OkHttp keeps application and network interceptors in separate lists, so order counts
        // only within each list. Logging is added ahead of MerchantHeaderInterceptor, so it sees
        // each network request before the merchant headers are applied.
        val client = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor(logging)
            .addInterceptor(hostSelectionInterceptor)
            .addNetworkInterceptor(roadmapInterceptor)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(backendRedirect)
            .build()

        // Keep this deserializer list matching the one in provideEmburseService.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Suggestion::class.java, EmburseDeserializer())
        gsonBuilder.registerTypeAdapter(ItineraryItem::class.java, TypedDeserializer(0))
        gsonBuilder.registerTypeAdapter(UiElement::class.java, ElementDeserializer(0))
        val gson = gsonBuilder.create()

        // Unlike EmburseService, this adds RxJava2CallAdapterFactory, so RoadmapService methods
        // can return RxJava 2 types.
        return Retrofit.Builder()
            .baseUrl("https://api.travelhub.example/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(RoadmapService::class.java)
    }

    /**
     * All four values are read once, when the singleton is first needed. merchantId must be
     * non-null because of the !!, the token and user merchant id are passed as read from
     * PreferencesHelper, and version is null if the package lookup fails.
     */
    @Singleton
    @Provides
    fun provideRoadmapServiceInterceptor(
        context: Context,
        resourcesProvider: AppSettings,
        preferencesHelper: PreferencesHelper
    ): MerchantHeaderInterceptor {
        val merchantId = resourcesProvider.merchantId!!
        val accessToken = preferencesHelper.roadmapAccessToken
        val merchantUserId = preferencesHelper.userMerchantId
        var version: String? = null
        // getPackageInfo throws NameNotFoundException if the package is not found. It is caught
        // and logged so the interceptor is still built, with version left null.
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.error("BuildUtil getVersion: $e")
        }
        return MerchantHeaderInterceptor(
            merchantId,
            accessToken,
            merchantUserId,
            version
        )
    }

    /**
     * One shared HostOverrideInterceptor, created without hosts; provideGoogleService fills in
     * defaultHost and overrideHost.
     */
    @Singleton
    @Provides
    fun provideSetUseProxyInterceptor(): HostOverrideInterceptor {
        return HostOverrideInterceptor()
    }

    /**
     * Wraps RoadmapService alone; no mapper is involved.
     */
    @Singleton
    @Provides
    fun provideFenvoVioRemote(service: RoadmapService): FenvoVioRemoteDatastore {
        return FenvoVioRemoteDatastoreImpl(service)
    }

    /**
     * SurveyRemoteMapper is passed as the question mapper and SurveyMapperFactory as the answer
     * mapper, in that order.
     */
    @Singleton
    @Provides
    fun provideSurveyRemote(
        service: RoadmapService,
        questionMapper: SurveyRemoteMapper,
        answerMapper: SurveyMapperFactory
    ): SurveyRemoteDataStore {
        return SurveyRemoteDataStoreImpl(service, questionMapper, answerMapper)
    }

    /**
     * Time-zone lookups go through GoogleMapsService, so they share that client's key, host
     * override, 2-second timeouts and 10 MiB cache.
     */
    @Singleton
    @Provides
    fun provideTimeZoneRemote(googleService: GoogleMapsService): TimeZoneRemoteDataStore {
        return GoogleTimeZoneDataStore(googleService)
    }

    /**
     * Transport preferences go through RoadmapService with TransportMapper.
     */
    @Singleton
    @Provides
    fun provideTransportPreferenceRemote(
        roadmapService: RoadmapService,
        transportMapper: TransportMapper
    ): TransportPreferenceRemoteDatastore {
        return RemoteTransportPreferenceDatastore(roadmapService, transportMapper)
    }

    /**
     * RoadmapService is the only dependency.
     */
    @Singleton
    @Provides
    fun provideRalvaVioRemote(
        roadmapService: RoadmapService
    ): RalvaVioRemoteDataStore {
        return RalvaVioRemoteDataStoreImpl(roadmapService)
    }

    /**
     * Binds SuggestionRemoteDatastore to GapSuggestionDatastore with PriteTroMapper, over
     * RoadmapService.
     */
    @Singleton
    @Provides
    fun provideZenroVioRemote(
        service: RoadmapService,
        mapper: PriteTroMapper
    ): SuggestionRemoteDatastore {
        return GapSuggestionDatastore(service, mapper)
    }

    /**
     * Binds ZenroVioRemoteRepository to ZenroVioRemoteStore with ZenroVioResponseMapper.
     */
    @Singleton
    @Provides
    fun provideZenroVioRemoteRepository(
        roadmapService: RoadmapService,
        zenroVioResponseMapper: ZenroVioResponseMapper
    ): ZenroVioRemoteRepository {
        return ZenroVioRemoteStore(roadmapService, zenroVioResponseMapper)
    }

    /**
     * Four mappers are passed in the order CylafenRemoteDataSource takes them: reviews,
     * categories, places, then place details.
     */
    @Singleton
    @Provides
    fun provideCylafenRemote(
        service: CylafenService,
        reviewMapper: ReviewMapper,
        categoryMapper: PlaceCategoryRemoteMapper,
        placeRemoteMapper: PlaceMapper,
        placeDetailsRemoteMapper: PlaceEnterpriseMapper
    ): CylafenRemoteDataStore {
        return CylafenRemoteDataSource(
            service,
            reviewMapper,
            categoryMapper,
            placeRemoteMapper,
            placeDetailsRemoteMapper
        )
    }

    /**
     * Same shape as the Alrevia client. CylafenAuthInterceptor is a network interceptor, so it
     * runs only on network requests, not on responses served from the injected Cache, and it sees
     * the request after backendRedirect.
     */
    @Singleton
    @Provides
    fun provideCylafenService(context: Context, cache: Cache): CylafenService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(CylafenAuthInterceptor(context))
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(backendRedirect)
            .build()

        val gson = Gson()

        return Retrofit.Builder()
            .baseUrl("https://partnerapi.cylafen.io/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(CylafenService::class.java)
    }

    /**
     * RequestDefaults fills the amenitiesMapper slot and PublicTransportUiMapper the
     * public-transport mapper slot. The PlaceCategoryMapper here is the place.mapper one, not the
     * custom-places mapper.
     */
    @Singleton
    @Provides
    internal fun provideTripsRemote(
        context: Context,
        service: RoadmapService,
        tripsMapper: TripResponseMapper,
        addressRequestMapper: AddressRequestMapper,
        amenitiesMapper: RequestDefaults,
        placeCategoryMapper: PlaceCategoryMapper,
        prireTroRequestMapper: PublicTransportUiMapper
    ): TripsRemoteDatastore {
        return TripsRemoteDatastoreImpl(
            context, service, tripsMapper,
            addressRequestMapper,
            amenitiesMapper,
            placeCategoryMapper,
            prireTroRequestMapper
        )
    }

    /**
     * apiBaseUrl and uberClientId are both required by the !!. The token callback is a new
     * UberTokenCallback built here with the key "defaultAccessToken", not a shared instance.
     */
    @Singleton
    @Provides
    fun provideUberLoginRemoteRepository(
        uberService: UberService,
        resourcesProvider: AppSettings,
        context: Context
    ): UberLoginRemoteRepository {
        return UberLoginRemoteRepositoryImpl(
            uberService,
            resourcesProvider.apiBaseUrl!!,
            resourcesProvider.uberClientId!!,
            UberTokenCallback(context, "defaultAccessToken")
        )
    }

    /**
     * Takes the client id and base URL in the opposite order from
     * provideUberLoginRemoteRepository, following UberTransportRepository's constructor. It builds
     * its own UberTokenCallback with the same key, so the two repositories hold separate callback
     * objects. backendRedirect is passed in directly, so this repository holds the same redirect
     * object the clients here use.
     */
    @Singleton
    @Provides
    fun provideUberRemote(
        context: Context,
        mapper: UberPublicTransportOptionsMapper,
        resourcesProvider: AppSettings
    ): UberPublicTransportOptionsRemoteRepository {
        return UberTransportRepository(
            resourcesProvider.uberClientId!!,
            resourcesProvider.apiBaseUrl!!,
            UberTokenCallback(
                context,
                "defaultAccessToken"
            ),
            mapper,
            backendRedirect
        )
    }

    /**
     * UberInterceptor is a network interceptor, and with no Cache configured it runs on every
     * call. Timeouts are 2 seconds, but unlike the Google and Graph clients,
     * retryOnConnectionFailure keeps OkHttp's default of true.
     */
    @Singleton
    @Provides
    fun provideUberService(context: Context): UberService {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(UberInterceptor())
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .addInterceptor(backendRedirect)
            .build()

        val gson = GsonBuilder().create()

        return Retrofit.Builder()
            .baseUrl("https://login.uber.com/")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(UberService::class.java)
    }

    /**
     * Cuisine and dietary converters are passed as the two remote mappers, over RoadmapService.
     */
    @Singleton
    @Provides
    fun provideUserPreferencesRemoteRepository(
        roadmapService: RoadmapService,
        cuisinesRemoteMapper: CuisineConverter,
        dietaryPreferencesRemoteMapper: DietaryPreferenceConverter
    ): UserPreferencesRemoteRepository {
        return UserPreferencesRemoteRepositoryImpl(
            roadmapService,
            cuisinesRemoteMapper,
            dietaryPreferencesRemoteMapper
        )
    }

    /**
     * Receives the shared MerchantHeaderInterceptor as well as RoadmapService, so it holds the
     * same header object the Roadmap client's requests pass through. merchantId is required by the
     * !!.
     */
    @Singleton
    @Provides
    fun provideUserRemoteRepository(
        roadmapInterceptor: MerchantHeaderInterceptor,
        roadmapService: RoadmapService,
        homeLocationMapper: HomeLocationMapper,
        homeSuggestionMapper: HomeLocationSuggestionMapper,
        resourcesProvider: AppSettings
    ): UserRemoteRepository {
        return HomeLocationRemoteRepository(
            roadmapInterceptor,
            roadmapService,
            homeLocationMapper,
            homeSuggestionMapper,
            resourcesProvider.merchantId!!
        )
    }

    /**
     * Weather forecasts come through RoadmapService and WeatherForecastMapper.
     */
    @Singleton
    @Provides
    fun provideWeatherForecastRemote(
        service: RoadmapService,
        mapper: WeatherForecastMapper
    ): WeatherForecastRemoteDatastore {
        return WeatherForecastRemoteDataStoreImpl(service, mapper)
    }

    /**
     * BACKEND_URL_PROPERTY is a compile-time constant, so code outside the module can set the same
     * property name without repeating the string.
     */
    companion object {
        /** Name of the system property read by [backendRedirect]. */
        const val BACKEND_URL_PROPERTY = "travel.backend.url"
    }
}
