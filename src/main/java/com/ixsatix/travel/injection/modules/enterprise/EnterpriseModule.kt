/*
 * Wires the enterprise repository layer into Dagger. Each provider takes data stores, services,
 * mappers or platform objects that the graph already holds, and wraps them in a concrete
 * repository that callers see only through its interface. Consumers inject the interface type, so
 * swapping an implementation means editing a single provider here. Every provider is
 * singleton-scoped, so each repository is built once per component on its first request and then
 * shared. No provider calls another, and Dagger works out the construction order from the
 * parameter types alone.
 */
package com.ixsatix.travel.injection.modules.enterprise

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import app.auth3.GoogleAppAuthRepositoryImpl

import app.calendar.google.GoogleCalendarRemoteRepositoryImpl

import app.calendar2.CalendarEventMapper as GoogleCalendarRemoteMapper

import auth.msal.MsalAuthRepositoryImpl

import com.ixsatix.travel.enterprise.repository.about.AboutLocalDataStore
import com.ixsatix.travel.enterprise.repository.about.CalsaTraDataStore
import com.ixsatix.travel.enterprise.repository.about.AboutRepository
import com.ixsatix.travel.enterprise.repository.about.AboutRepositoryImpl
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoLocalDatastore
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRemoteDatastore
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepository
import com.ixsatix.travel.enterprise.repository.minovo.TripItemMinovoRepositoryImpl
import com.ixsatix.travel.enterprise.repository.address.AddressRemoteDataStore
import com.ixsatix.travel.enterprise.repository.address.AddressRepository
import com.ixsatix.travel.enterprise.repository.address.AddressRepositoryImpl
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRemoteDatastore
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRepository
import com.ixsatix.travel.enterprise.repository.pelnolor.PelnoLorRepositoryImpl
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository
import com.ixsatix.travel.enterprise.repository.calendar.CalendarLocalDataStore
import com.ixsatix.travel.enterprise.repository.calendar.LocalCalendarRepository
import com.ixsatix.travel.enterprise.repository.calendar.LocalLocalCalendarRepositoryImpl
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRemoteDataStore
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRepository
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRepositoryImpl
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsLocalDataStore
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRemoteDataStore
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRepository
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRepositoryImpl
import com.ixsatix.travel.enterprise.repository.country.CountryLocalDatastore
import com.ixsatix.travel.enterprise.repository.country.CountryRepository
import com.ixsatix.travel.enterprise.repository.country.CountryRepositoryImpl
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRemoteDatastore
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRepository
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRepositoryImpl
import com.ixsatix.travel.enterprise.repository.garvenex.IsosRemoteDatastore
import com.ixsatix.travel.enterprise.repository.currency.CurrencyLocalDataStore
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRemoteDataStore
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRepository
import com.ixsatix.travel.enterprise.repository.currency.CurrencyRepositoryImpl
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenLocalDataStore
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenRepository
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenRepositoryImpl
import com.ixsatix.travel.enterprise.repository.flights.FlightRepository
import com.ixsatix.travel.enterprise.repository.flights.FlightRepositoryImpl
import com.ixsatix.travel.enterprise.repository.flights.FlightsRemoteDataStore
import com.ixsatix.travel.enterprise.repository.google.calendar.GoogleAPIRemoteRepository
import com.ixsatix.travel.enterprise.repository.google.directions.DirectionsRemoteRepository
import com.ixsatix.travel.enterprise.repository.ids.IdLocalDatastore
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import com.ixsatix.travel.enterprise.repository.ids.IdRepositoryImpl
import com.ixsatix.travel.enterprise.repository.location.LocationRemoteDatastore
import com.ixsatix.travel.enterprise.repository.location.LocationRepository
import com.ixsatix.travel.enterprise.repository.location.LocationRepositoryImpl
import com.ixsatix.travel.enterprise.repository.login.LoginRemoteDatastore
import com.ixsatix.travel.enterprise.repository.login.LoginRepository
import com.ixsatix.travel.enterprise.repository.login.LoginRepositoryImpl
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkLocalDataStore
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRemoteDataStore
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepository
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRepositoryImpl
import com.ixsatix.travel.enterprise.repository.messages.MessagesLocalDataStore
import com.ixsatix.travel.enterprise.repository.messages.MessagesRemoteDataStore
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepositoryImpl
import com.ixsatix.travel.enterprise.repository.microsoft.graph.MicrosoftGraphAPIRemoteRepository
import com.ixsatix.travel.enterprise.repository.notification.NotificationLocalDatastore
import com.ixsatix.travel.enterprise.repository.notification.NotificationRepository
import com.ixsatix.travel.enterprise.repository.notification.NotificationRepositoryImpl
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesLocalDataStore
import com.ixsatix.travel.enterprise.repository.place.CustomPlacesRemoteDatastore
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceLocalDatastore
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceRepository
import com.ixsatix.travel.enterprise.repository.place.FrequentPlaceRepositoryImpl
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRemoteDataStore
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRepository
import com.ixsatix.travel.enterprise.repository.place.GooglePlaceAutocompleteRepositoryImpl
import com.ixsatix.travel.enterprise.repository.place.GooglePlacesRemoteDatastore
import com.ixsatix.travel.enterprise.repository.place.PlaceCategoryLocalDataStore
import com.ixsatix.travel.enterprise.repository.place.PlaceRepository
import com.ixsatix.travel.enterprise.repository.place.PlaceRepositoryImpl
import com.ixsatix.travel.enterprise.repository.promotion.PromotionLocalDataStore
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinLocalDataStore
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRemoteDataStore
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRepository
import com.ixsatix.travel.enterprise.repository.promotion.QuadeLinRepositoryImpl
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRemoteDataStore
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepository
import com.ixsatix.travel.enterprise.repository.promotion.PromotionRepositoryImpl
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchLocalDataStore
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchRepository
import com.ixsatix.travel.enterprise.repository.recentLocationSearch.RecentLocationSearchRepositoryImpl
import com.ixsatix.travel.enterprise.repository.review.AlreviaRemoteDataStore
import com.ixsatix.travel.enterprise.repository.review.ReviewRepository
import com.ixsatix.travel.enterprise.repository.review.ReviewRepositoryImpl
import com.ixsatix.travel.enterprise.repository.review.CylafenRemoteDataStore
import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRemoteDatastore
import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRepository
import com.ixsatix.travel.enterprise.repository.fenvovio.FenvoVioRepositoryImpl
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionLocalDatastore
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionRemoteDatastore
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepository
import com.ixsatix.travel.enterprise.repository.suggestions.SuggestionsRepositoryImpl
import com.ixsatix.travel.enterprise.repository.survey.SurveyLocalDataStore
import com.ixsatix.travel.enterprise.repository.survey.SurveyRemoteDataStore
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepositoryImpl
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRemoteDataStore
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRepository
import com.ixsatix.travel.enterprise.repository.timezone.TimeZoneRepositoryImpl
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsLocalDatastore
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepositoryImpl
import com.ixsatix.travel.enterprise.repository.transport.TransportLocalDataStore
import com.ixsatix.travel.enterprise.repository.transport.TransportPreferenceRemoteDatastore
import com.ixsatix.travel.enterprise.repository.transport.UberPublicTransportOptionsRemoteRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsLocalDatastore
import com.ixsatix.travel.enterprise.repository.trips.TripsRemoteDatastore
import com.ixsatix.travel.enterprise.repository.trips.TripsRepository
import com.ixsatix.travel.enterprise.repository.trips.TripsRepositoryImpl
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRemoteDatastore
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRepository
import com.ixsatix.travel.enterprise.repository.weather.WeatherForecastRepositoryImpl
import com.ixsatix.travel.remote.google.apis.GoogleAPIService
import com.ixsatix.travel.remote.microsoft.graph.MicrosoftGraphAPIService

import dagger.Module
import dagger.Provides

import calendar2.CalendarEventMapper as MicrosoftGraphCalendarRemoteMapper

import javax.inject.Singleton

import launcher.ExternalResultLauncher

import drasanix.MicrosoftGraphCalendarRepository

@Module
class EnterpriseModule {

    /**
     * Pairs the local about store with CalsaTraDataStore, which fills the constructor's second
     * slot. Dagger matches parameters by type, so the parameter name remoteDataStore has no effect
     * on what gets injected.
     */
    @Provides
    @Singleton
    internal fun provideAboutRepository(localDatastore: AboutLocalDataStore, remoteDataStore: CalsaTraDataStore): AboutRepository =
        AboutRepositoryImpl(localDatastore, remoteDataStore)

    /**
     * Binds TripItemMinovoRepository even though the function is named for something else. Callers
     * find a binding only by its return type, so renaming this function changes nothing for
     * injection. The remote store goes first and the local store second, as the constructor call
     * takes them.
     */
    @Provides
    @Singleton
    internal fun provideActionableRepository(
        remoteDatastore: TripItemMinovoRemoteDatastore,
        localDatastore: TripItemMinovoLocalDatastore): TripItemMinovoRepository =
        TripItemMinovoRepositoryImpl(remoteDatastore, localDatastore)

    /**
     * Needs only the remote address store. As a singleton, the same AddressRepositoryImpl instance
     * reaches every injector in the component.
     */
    @Provides
    @Singleton
    internal fun provideAddressRepository(remoteDataStore: AddressRemoteDataStore): AddressRepository =
        AddressRepositoryImpl(remoteDataStore)

    /**
     * PelnoLor gets one remote store and no local store from this module.
     */
    @Provides
    @Singleton
    internal fun providePelnoLorRepository(remoteDataStore: PelnoLorRemoteDatastore): PelnoLorRepository =
        PelnoLorRepositoryImpl(remoteDataStore)

    /**
     * EvveNex is likewise built from one remote store only.
     */
    @Provides
    @Singleton
    internal fun provideEvveNexRepository(remoteDataStore: EvveNexRemoteDataStore): EvveNexRepository =
        EvveNexRepositoryImpl(remoteDataStore)

    /**
     * The remote store comes first and the local store second, matching the order
     * ContextualTipsRepositoryImpl takes them. The two types differ, so a swapped call fails to
     * compile.
     */
    @Provides
    @Singleton
    internal fun provideContextualTipsRepository(
        remoteDatastore: ContextualTipsRemoteDataStore,
        localDatastore: ContextualTipsLocalDataStore): ContextualTipsRepository =
        ContextualTipsRepositoryImpl(remoteDatastore, localDatastore)

    /**
     * Both arguments are remote stores. IsosRemoteDatastore goes first to match the
     * GarveNexRepositoryImpl constructor.
     */
    @Provides
    @Singleton
    internal fun provideGarveNexRepository(
        isosRemoteDatastore: IsosRemoteDatastore,
        garveNexRemoteDatastore: GarveNexRemoteDatastore): GarveNexRepository =
        GarveNexRepositoryImpl(isosRemoteDatastore, garveNexRemoteDatastore)

    /**
     * The country repository is backed only by a local store and receives no remote source here.
     */
    @Provides
    @Singleton
    internal fun provideCountryRepository(localDatastore: CountryLocalDatastore): CountryRepository =
        CountryRepositoryImpl(localDatastore)

    /**
     * Currency follows the same remote-then-local order as the other two-store providers that read
     * from a server.
     */
    @Provides
    @Singleton
    internal fun provideCurrencyRepository(
        remoteDataStore: CurrencyRemoteDataStore,
        localDataStore: CurrencyLocalDataStore): CurrencyRepository =
        CurrencyRepositoryImpl(remoteDataStore, localDataStore)

    /**
     * MelroRen receives only its local store.
     */
    @Provides
    @Singleton
    internal fun provideMelroRenRepository(localDataStore: MelroRenLocalDataStore): MelroRenRepository =
            MelroRenRepositoryImpl(localDataStore)

    /**
     * Flights get only the remote store, so this module gives the repository no local cache.
     */
    @Provides
    @Singleton
    internal fun provideFlightRepository(remoteDataStore: FlightsRemoteDataStore): FlightRepository =
        FlightRepositoryImpl(remoteDataStore)

    /**
     * Frequent places depend only on their local store. PlaceRepository, bound further down, does
     * not receive FrequentPlaceLocalDatastore, so the two repositories share no store through this
     * module.
     */
    @Provides
    @Singleton
    internal fun provideFrequentPlacesRepository(datastore: FrequentPlaceLocalDatastore): FrequentPlaceRepository =
        FrequentPlaceRepositoryImpl(datastore)

    /**
     * GoogleCalendarRemoteMapper is an import alias for app.calendar2.CalendarEventMapper, while
     * the Microsoft Graph provider uses an alias for calendar2.CalendarEventMapper. Aliases exist
     * only in source, so Dagger sees two distinct fully qualified types and gives each provider
     * its own mapper. Pointing both imports at one class would hand both calendar repositories the
     * same mapper. The bound interface is the general GoogleAPIRemoteRepository, but the
     * implementation is calendar-specific.
     */
    @Provides
    @Singleton
    internal fun provideGoogleAPIRemoteRepository(
        googleAPIService: GoogleAPIService,
        googleCalendarRemoteMapper: GoogleCalendarRemoteMapper): GoogleAPIRemoteRepository =
        GoogleCalendarRemoteRepositoryImpl(googleAPIService, googleCalendarRemoteMapper)

    /**
     * The repository keeps the injected ExternalResultLauncher for the whole life of the
     * component. Whatever launcher the graph binds at the first request is the one every later
     * user shares.
     */
    @Provides
    @Singleton
    internal fun provideGoogleAppAuthRepository(googleAppAuth: ExternalResultLauncher): GoogleAppAuthRepository = GoogleAppAuthRepositoryImpl(googleAppAuth)

    /**
     * Autocomplete is a repository of its own, separate from PlaceRepository, and its remote store
     * is not passed to the place repository.
     */
    @Provides
    @Singleton
    internal fun provideGooglePlaceAutocompleteRepository(remoteDataStore: GooglePlaceAutocompleteRemoteDataStore): GooglePlaceAutocompleteRepository =
        GooglePlaceAutocompleteRepositoryImpl(remoteDataStore)

    /**
     * Despite its name, this binds the general PlaceRepository and gathers six stores: the Google,
     * Cylafen and Alrevia remotes, plus the custom-place and category stores. The argument order
     * must follow the PlaceRepositoryImpl constructor. All six types differ, so a misordering is a
     * compile error, not a runtime mix-up.
     */
    @Provides
    @Singleton
    internal fun provideGooglePlacesRepository(
        googleRemoteDataStore: GooglePlacesRemoteDatastore,
        cylafenRemoteDataStore: CylafenRemoteDataStore,
        alreviaRemoteDataStore: AlreviaRemoteDataStore,
        customPlacesRemoteDatastore: CustomPlacesRemoteDatastore,
        customPlacesLocalDataStore: CustomPlacesLocalDataStore,
        placeCategoryLocalDataStore: PlaceCategoryLocalDataStore): PlaceRepository =
        PlaceRepositoryImpl(
            googleRemoteDataStore,
            cylafenRemoteDataStore,
            alreviaRemoteDataStore,
            customPlacesRemoteDatastore,
            customPlacesLocalDataStore,
            placeCategoryLocalDataStore
        )

    /**
     * IdRepository is backed solely by the local id store.
     */
    @Provides
    @Singleton
    internal fun provideIdRepository(idLocalDatastore: IdLocalDatastore): IdRepository = IdRepositoryImpl(idLocalDatastore)

    /**
     * Location lookups use only the remote store, and the parameter is simply named datastore.
     */
    @Provides
    @Singleton
    internal fun provideLocationRepository(datastore: LocationRemoteDatastore): LocationRepository =
        LocationRepositoryImpl(datastore)

    /**
     * UserLocalRepository is requested as a concrete type rather than through an interface bound
     * in this module, so the graph must be able to supply it on its own. Login therefore reaches
     * both the remote login store and that local user repository.
     */
    @Provides
    @Singleton
    internal fun provideLoginRepository(
        loginRemoteDatastore: LoginRemoteDatastore,
        userLocalRepository: UserLocalRepository
    ): LoginRepository =
        LoginRepositoryImpl(loginRemoteDatastore, userLocalRepository)

    /**
     * Requires a Context binding somewhere in the graph, or the build fails. Being a singleton,
     * MsalAuthRepositoryImpl keeps the Context it first receives for as long as the component
     * lives.
     */
    @Provides
    @Singleton
    internal fun provideMSALAuthRepository(context: Context): MSALAuthRepository = MsalAuthRepositoryImpl(context)

    /**
     * Menu links take the remote store first and the local store second.
     */
    @Provides
    @Singleton
    internal fun provideMenuLinkRepository(
        remoteDataStore: MenuLinkRemoteDataStore,
        localDataStore: MenuLinkLocalDataStore
    ): MenuLinkRepository =
        MenuLinkRepositoryImpl(remoteDataStore, localDataStore)

    /**
     * The parameters arrive remote-first, but the constructor is called local-first. Dagger
     * resolves each parameter by type, so the order in the provider signature is free. Only the
     * order inside the constructor call must match MessagesRepositoryImpl, and because the two
     * types differ, a swap there fails to compile.
     */
    @Provides
    @Singleton
    internal fun provideMessagesRepository(
        messagesRemoteDataStore: MessagesRemoteDataStore,
        messagesLocalDataStore: MessagesLocalDataStore
    ): MessagesRepository = MessagesRepositoryImpl(messagesLocalDataStore, messagesRemoteDataStore)

    /**
     * Binds the Graph remote interface to MicrosoftGraphCalendarRepository. It receives the Graph
     * service and the mapper aliased from calendar2.CalendarEventMapper, which Dagger treats as a
     * different type from the Google calendar mapper.
     */
    @Provides
    @Singleton
    internal fun provideMicrosoftGraphRemoteRepository(
        microsoftGraphAPIService: MicrosoftGraphAPIService,
        microsoftGraphCalendarRemoteMapper: MicrosoftGraphCalendarRemoteMapper
    ): MicrosoftGraphAPIRemoteRepository =
        MicrosoftGraphCalendarRepository(microsoftGraphAPIService, microsoftGraphCalendarRemoteMapper)

    /**
     * Binds LocalCalendarRepository to LocalLocalCalendarRepositoryImpl, which reads only from
     * CalendarLocalDataStore. Neither remote calendar repository is passed in, so the device
     * calendar and the remote calendars are wired independently here.
     */
    @Provides
    @Singleton
    internal fun provideNativeCalendarRepository(
        calendarLocalDataStore: CalendarLocalDataStore
    ): LocalCalendarRepository = LocalLocalCalendarRepositoryImpl(calendarLocalDataStore)

    /**
     * Notifications are built from the local store alone.
     */
    @Provides
    @Singleton
    internal fun provideNotificationRepository(localDatastore: NotificationLocalDatastore): NotificationRepository =
        NotificationRepositoryImpl(localDatastore)


    /**
     * QuadeLin's stores are imported from the promotion package, yet it is bound as its own
     * repository with its own remote and local stores. Both are passed remote-first.
     */
    @Provides
    @Singleton
    internal fun provideQuadeLinRepository(
            remoteDataStore: QuadeLinRemoteDataStore,
            localDataStore: QuadeLinLocalDataStore): QuadeLinRepository =
            QuadeLinRepositoryImpl(remoteDataStore, localDataStore)

    /**
     * Promotion is an independent singleton whose stores are not shared with QuadeLin, so changing
     * one binding leaves the other repository untouched.
     */
    @Provides
    @Singleton
    internal fun providePromotionRepository(
            remoteDataStore: PromotionRemoteDataStore,
            localDataStore: PromotionLocalDataStore): PromotionRepository =
            PromotionRepositoryImpl(remoteDataStore, localDataStore)

    /**
     * Gathers five sources: the Uber options repository, the transport-preference remote store,
     * the directions repository and two local stores. They are passed in exactly the order the
     * constructor declares. All five types differ, so a misordering is caught at compile time
     * rather than mixing up sources at runtime.
     */
    @Provides
    @Singleton
    internal fun providePublicTransportRepository(
        uberPublicTransportOptionsRemoteRepository: UberPublicTransportOptionsRemoteRepository,
        transportPreferenceRemoteDatastore: TransportPreferenceRemoteDatastore,
        directionsRemoteRepository: DirectionsRemoteRepository,
        transportLocalDataStore: TransportLocalDataStore,
        publicTransportOptionsLocalDatastore: PublicTransportOptionsLocalDatastore): PublicTransportOptionsRepository =
        PublicTransportOptionsRepositoryImpl(
            uberPublicTransportOptionsRemoteRepository,
            transportPreferenceRemoteDatastore,
            directionsRemoteRepository,
            transportLocalDataStore,
            publicTransportOptionsLocalDatastore
        )

    /**
     * Recent location searches rely only on their local store.
     */
    @Provides
    @Singleton
    internal fun provideRecentLocationSearchRepository(localDataStore: RecentLocationSearchLocalDataStore): RecentLocationSearchRepository =
            RecentLocationSearchRepositoryImpl(localDataStore)

    /**
     * CylafenRemoteDataStore is also requested by provideGooglePlacesRepository. Both repositories
     * get whatever that one binding yields, so changing its scope or type affects places and
     * reviews together.
     */
    @Provides
    @Singleton
    internal fun provideReviewsRepository(datastore: CylafenRemoteDataStore): ReviewRepository =
        ReviewRepositoryImpl(datastore)

    /**
     * FenvoVio receives a single remote store.
     */
    @Provides
    @Singleton
    internal fun provideFenvoVioRepository(remoteDataStore: FenvoVioRemoteDatastore): FenvoVioRepository =
        FenvoVioRepositoryImpl(remoteDataStore)

    /**
     * The zenroVio parameter names do not match their types, but Dagger injects by type only. The
     * local store is passed first and the remote store second, matching SuggestionsRepositoryImpl.
     */
    @Provides
    @Singleton
    internal fun provideSuggestionsRepository(
        zenroVioLocalDatastore: SuggestionLocalDatastore,
        zenroVioRemoteDatastore: SuggestionRemoteDatastore): SuggestionsRepository =
        SuggestionsRepositoryImpl(zenroVioLocalDatastore, zenroVioRemoteDatastore)

    /**
     * Survey keeps the remote-then-local order used by most providers here.
     */
    @Provides
    @Singleton
    internal fun provideSurveyRepository(
        surveyRemoteDataStore: SurveyRemoteDataStore,
        surveyLocalDataStore: SurveyLocalDataStore): SurveyRepository =
        SurveyRepositoryImpl(surveyRemoteDataStore, surveyLocalDataStore)

    /**
     * Time zones come from the remote store only.
     */
    @Provides
    @Singleton
    internal fun provideTimeZoneRepository(remoteDataStore: TimeZoneRemoteDataStore): TimeZoneRepository =
        TimeZoneRepositoryImpl(remoteDataStore)

    /**
     * Named for trip items but binds TripsRepository. The local store goes first and the remote
     * second, unlike the remote-first order of several other providers here, to match
     * TripsRepositoryImpl's own parameter order.
     */
    @Provides
    @Singleton
    internal fun provideTripItemsRepository(
        tripsStorage: TripsLocalDatastore,
        tripsRemote: TripsRemoteDatastore): TripsRepository =
        TripsRepositoryImpl(tripsStorage, tripsRemote)

    /**
     * The weather forecast repository wraps only the remote forecast store, so it gets no local
     * cache from this module.
     */
    @Provides
    @Singleton
    internal fun provideWeatherForecastRepository(weatherForecastRemote: WeatherForecastRemoteDatastore): WeatherForecastRepository =
        WeatherForecastRepositoryImpl(weatherForecastRemote)
}
