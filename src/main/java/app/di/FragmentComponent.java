/*
 * Fills the fields of fragments and dialogs directly. Each inject method builds a presenter from
 * new mappers and use cases. Repositories, executors, the Context and analyticsRepo come from the
 * app component. Place lookup, navigation, notification and trip pieces come from the activity
 * component. Every view given to a presenter comes from a ProvideView factory applied to the
 * fragment held by this component, not to the method's argument, so a component must be built for
 * the same fragment it injects. The helper methods build the place suggestion adapter, the
 * recent-location use cases, the public transport use case and the loyalty labeler afresh on every
 * call, so fragments never share those instances.
 */
package app.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.addmanual.AddManualDialog;
import addmanualcommon.CalendarEventFormatter;
import addmanualcommon.DateTimeValidator;
import addmanualcommon.MeetingLocationMapper;
import address.ui.AddressDialogFragment;
import address.ui.LanguageAdapter;
import address.AddressPresenter;
import address2.GetAddressFromCoordinateUseCase;
import address2.GetAddressInLanguageUseCase;
import address2.GetGeocodeLocationUseCase;
import app.calendar.accounts.CalendarEventsUseCase;
import app.calendar.accounts.GoogleAccountTokenRefreshUseCase;
import app.calendar.accounts.MicrosoftAccountTokenRefreshUseCase;
import app.calendar.accounts.RefreshCalendarAccountTokensUseCase;
import app.calendar.accounts.RevokeGoogleTokenUseCase;
import app.calendar.accounts.RevokeMicrosoftTokenUseCase;
import calendarmapping.CalendarEventMapper;
import calendar.account.ManageCalendarsFragment;
import calendarselection.CalendarSelectionFragment;
import calendar.presentation.ManageCalendarsPresenter;
import com.ixsatix.travel.enterprise.repository.country.CountryRepository;
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRepository;
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository;
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesRemoteRepository;
import com.ixsatix.travel.injection.modules.AppModule_GetRandomIdProviderFactory;
import com.ixsatix.travel.injection.modules.ui.card.AddressDialogFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.card.MelroRenDialogFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.card.SnoozeCardFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.card.SuperSummaryCardFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddEditLoyaltyProgramMembershipFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddFlightFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddFlightLegFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddHotelFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddMeetingFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddPlaceFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddRentalCarFragmentModule_ProvideView$travelMainRoadmap_releaseFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.AddTrainFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.CalendarFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.PrireTroFilterFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.PrireTroFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.SyneTorFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.ManageCalendarsFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.TalraZoFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchCountryFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.GarriTroFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchCurrencyFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchDietaryPreferencesFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchLocationFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchLoyaltyProgramFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.injection.modules.ui.fragment.UserProfileFragmentModule_ProvideViewFactory;
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment;
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment;
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment;
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment;
import com.ixsatix.travel.mobileui.addManual.meeting.CalendarFragment;
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment;
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment;
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment;
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment;
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet;
import com.ixsatix.travel.mobileui.garvenex.SuperSummaryCardFragment;
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment;
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment;
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment;
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment;
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment;
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment;
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment;
import com.ixsatix.travel.transportation.card.TransportationCardFragment;
import app.contact.GetCountryCodesUseCase;
import context.ContextModule;
import app.country.CountryListUseCase;
import app.country.CountrySource;
import app.usecase.garvenex.GetGarveNexUseCase;
import countryadvicemapping.GarveNexMapper;
import countryadvicemapping.TravelAdviceMapper;
import countryadvicepresenter.SuperSummaryCardPresenter;
import app.garritro.GarriTroFragment;
import app.search.cuisines.GarriTroPresenter;
import currencypicker.SearchCurrencyFragment;
import app.currency3.SearchCurrencyPresenter;
import app.dietary.SearchDietaryPreferencesFragment;
import dietarypresenter.SearchDietaryPreferencesPresenter;
import app.executor.PostExecutionThread;
import app.executor.ThreadExecutor;
import app.feature.showcase.MelroRenDialogFragment;
import addflight.AddFlightLegPresenter;
import addflight.AddFlightPresenter;
import flightmapper.FlightMapper;
import flightmapping.FlightModelMapper;
import app.usecases.flights.GetFlightsUseCase;
import flightview.AddFlightViewMapper;
import formatting.DateFormatter;
import app.gdpr.GdprDataUseCase;
import app.gdpr.GdprDeleteUseCase;
import app.priretro.PrireTroPresenter;
import priretro.TransportOptionMapper;
import app.alvemex.PrireTroFilterPresenter;
import app.hotel.addmanual.AddHotelPresenter;
import hotelmapping.AddHotelMapper;
import hotelview.AddHotelViewMapper;
import app.mapper3.CuisineLabelMapper;
import app.mapper3.DietaryLabelMapper;
import locale.LocaleProvider;
import locationui.PlaceSuggestionAdapter;
import app.mapper.RouteMapper;
import locationui.TransportIconProvider;
import locationui.TransportModeMapper;
import app.loyalty.DeleteZaldaLinUseCase;
import app.loyalty.GetLocalMembershipsUseCase;
import app.loyalty.GetMembershipByIdUseCase;
import app.loyalty.SaveMembershipUseCase;
import loyalty.SearchSyneTorUseCase;
import app.loyalty.SyncUnsavedMembershipsUseCase;
import loyaltyadapters.LoyaltyProgramSearchAdapter;
import loyaltyadapters.MembershipInputValidator;
import loyaltylist.SyneTorAdapter;
import synetor.AddEditMembershipPresenter;
import synetor.SyneTorPresenter;
import app.loyalty4.SearchLoyaltyProgramFragment;
import synetor.search.LoyaltyProgramSearchPresenter;
import app.loyalty.labels.LoyaltyCategoryLabeler;
import app.loyalty.labels.LoyaltyLabelHolder;
import mapper.AddressMapper;
import app.mapper2.AirportMapper;
import mapper.CoordinateMapper;
import app.mapper2.CountryMapper;
import addmeeting.presenter.AddMeetingPresenter;
import addmeeting.presenter.CalendarPresenter;
import membershipmapping.MembershipModelMapper;
import pickers.CalendarAdapter;
import pickers.CountryAdapter;
import pickers.CurrencyAdapter;
import app.addplace.presentation.AddPlacePresenter;
import placeview.AddPlaceViewMapper;
import presentationmapper.AddressPresentationMapper;
import presentationmapper.HotelPresentationMapper;
import presentationmapper.LocationPresentationMapper;
import presentationmapper.PlacePresentationMapper;
import provision.ProvisionChecks;
import app.recentlocation.GetRecentLocationSearchUseCase;
import app.recentlocation.RecentLocationMapper;
import app.recentlocation.SaveRecentLocationUseCase;
import rentalcar.addmanual.presenter.AddRentalCarPresenter;
import rentalcarmapping.RentalCarMapper;
import app.discover.talrazo.TalraZoPresenter;
import app.transport3.RouteDetailsFragment;
import app.searchcountry.SearchCountryFragment;
import app.searchcountry2.SearchCountryPresenter;
import searchlocation.presentation.SearchLocationPresenter;
import app.showcase.SaveShownFeatureShowcasesUseCase;
import melroren.MelroRenPresenter;
import showcaseui.MelroRenAdapter;
import snooze.SnoozeCardFragment;
import snoozemapping.SnoozeOptionModelMapper;
import snoozepresenter.SnoozeCardPresenter;
import snoozeui.SnoozeOptionMapper;
import snoozeui.SnoozeOptionsAdapter;
import suggestions.GetSuggestionIdsUseCase;
import suggestions.SnoozeDurationProvider;
import suggestions.SnoozeSuggestionUseCase;
import summarymapping.SuperSummaryModelMapper;
import app.timezone.TimeZoneUseCase;
import app.train.addmanual.AddTrainPresenter;
import app.train.mapper.TrainMapper;
import transport2.GetPublicTransportUseCase;
import transport.GetTransportOptionsUseCase;
import app.zenlerix.ZenleRixFragment;
import trips.AddFlightLegUseCase;
import app.mapping.AddFlightUseCase;
import app.mapping.AddPrireTroUseCase;
import app.mapping.AddHotelUseCase;
import trips.AddMeetingUseCase;
import trips.AddPlaceUseCase;
import trips.AddRentalCarUseCase;
import trips.AddTrainUseCase;
import trips.GetAddManualOptionsUseCase;
import app.mapping.UpdatePrireTroUseCase;
import uimapper.AddressUiMapper;
import uimapper.AirportUiMapper;
import uimapper.CarrierUiMapper;
import uimapper.LocationUiMapper;
import uimapper.PlaceUiMapper;
import app.usecases.user.GetMappedUserUseCase;
import app.usecases.user.SaveHomeLocationUseCase;
import app.usecases.user.SaveLocalUserStringUseCase;
import usermapping.HomeLocationMapper;
import user.mapping.UserModelMapper;
import userpreferences.CuisinesProvider;
import userpreferences.DietaryPreferencesProvider;
import app.userpreferences.usecases.LoadUserPreferencesUseCase;
import app.userpreferences.usecases.SaveCalendarAccountsUseCase;
import app.userpreferences.usecases.SaveCuisinesAndDietaryPreferencesUseCase;
import app.userpreferences.usecases.SaveCuisinesUseCase;
import userpreferences.SaveTransportPreferencesUseCase;
import app.userpreferences.usecases.SetCountryUseCase;
import app.userpreferences.usecases.SetCurrencyUseCase;
import app.userprofile.UserProfilePresenter;
import viewmodel.ViewModelFactories;

/**
 * Fragment-level injector: fills each fragment's fields with presenters, use cases and helpers
 * built from the app and activity components.
 */
public final class FragmentComponent extends FragmentSubcomponent {
    /**
     * Main source of dependencies. It gives repositories read through get(), executor pairs from
     * createThreadExecutor and createPostExecutionThread, the contextModule's Context and
     * analyticsRepo. It is also the class whose static helpers (hotelMapper, placeMapper,
     * publicTransportMapper, calendarAccountsHelper) are called here.
     */
    public final AppComponent appComponent;
    /**
     * Supplies pieces built by the host activity's component: place autocomplete and details use
     * cases, the trip navigation listener, the location helper, the calendar permission checker,
     * the notification, trip and showcase use cases, and the view model factory provider. Its own
     * appComponent field is read directly in the user profile and country search wiring.
     */
    public final ActivityComponent activityComponent;
    /**
     * Argument to every ProvideView factory call, so the views handed to presenters derive from
     * this field. If an inject method were given a different fragment, that fragment's fields
     * would be paired with a presenter whose view is this one.
     */
    public final Fragment fragment;

    /**
     * Only stores references and builds nothing, so each inject call creates its own presenter,
     * use cases and mappers at the moment it runs.
     */
    public FragmentComponent(AppComponent appComponent, AppServices appServices, ActivityComponent activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Rental car form. The presenter combines the activity's place autocomplete and details use
     * cases, the recent-location read and write pair, a DateTimeValidator, and an
     * AddRentalCarUseCase that writes through tripsRepository with its own executor pair.
     */
    @Override
    public final void injectAddRentalCarFragment(AddRentalCarFragment addRentalCarFragment) {
        AppComponent appComponent = this.appComponent;
        // The presenter does not receive analyticsRepo, so the fragment holds its own reference,
        // set before the presenter is built.
        addRentalCarFragment.analyticsRepo = appComponent.analyticsRepo.get();
        ActivityComponent activityComponent;
        // Arguments are positional: view first, then the two activity lookup use cases and the two
        // presentation mappers. RentalCarMapper follows; it gets its own new pair of presentation
        // mappers rather than sharing the two just passed. The save use case, the recent-location
        // pair and the validator come last.
        addRentalCarFragment.presenter = new AddRentalCarPresenter(
                AddRentalCarFragmentModule_ProvideView$travelMainRoadmap_releaseFactory.provideView$travelMainRoadmap_release(fragment),
                (activityComponent = this.activityComponent).createGetPlaceAutocompleteUseCase(),
                activityComponent.createGetPlaceDetailsUseCase(), new LocationPresentationMapper(), new AddressPresentationMapper(),
                new RentalCarMapper(new LocationPresentationMapper(), new AddressPresentationMapper()),
                new AddRentalCarUseCase(appComponent.tripsRepository.get(), new CoordinateMapper(), new AddressMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                getRecentLocationSearchUseCase(), saveRecentLocationUseCase(), new DateTimeValidator());
        // A fresh adapter from the shared helper, so this form's suggestion list holds no state in
        // common with the other location forms.
        addRentalCarFragment.placeSuggestionAdapter = placeSuggestionAdapter();
    }

    /**
     * User profile screen. The presenter receives user, preference, GDPR and country sources, each
     * built here or by a component factory method. The fragment additionally gets label mappers
     * for cuisines and dietary preferences.
     */
    @Override
    public final void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
        AppComponent appComponent = this.appComponent;
        userProfileFragment.analyticsRepo = appComponent.analyticsRepo.get();
        // View taken from the component's fragment field and used as the presenter's first
        // argument.
        UserProfileFragment view = UserProfileFragmentModule_ProvideViewFactory.provideView(fragment);
        ActivityComponent activityComponent = this.activityComponent;
        // GetMappedUserUseCase and SetCountryUseCase take their repository and executors from this
        // activity-side AppComponent. Every other use case built in this method reads from
        // this.appComponent, so moving a use case between the two sources changes where its
        // dependencies come from.
        AppComponent activityAppComponent = activityComponent.appComponent;
        // The user mapper chain is UserModelMapper over HomeLocationMapper over CoordinateMapper,
        // all new here. The use case reads from userLocalRepository.
        GetMappedUserUseCase getMappedUserUseCase = new GetMappedUserUseCase(activityAppComponent.userLocalRepository.get(),
                new UserModelMapper(new HomeLocationMapper(new CoordinateMapper())),
                activityAppComponent.createThreadExecutor(), activityAppComponent.createPostExecutionThread());
        // Loading preferences is delegated to an app component factory, while the home location
        // and local-string savers come from the activity component.
        LoadUserPreferencesUseCase loadUserPreferencesUseCase = appComponent.createLoadUserPreferencesUseCase();
        SaveHomeLocationUseCase saveHomeLocationUseCase = activityComponent.createSaveHomeLocationUseCase();
        SaveLocalUserStringUseCase saveLocalUserStringUseCase = activityComponent.createSaveLocalUserStringUseCase();
        // The currency and country setters both take userPreferencesLocalRepository, but the
        // currency setter reads it from this.appComponent and the country setter from
        // activityAppComponent.
        SetCurrencyUseCase setCurrencyUseCase = new SetCurrencyUseCase(appComponent.userPreferencesLocalRepository.get(),
                appComponent.createThreadExecutor(), appComponent.createPostExecutionThread());
        SetCountryUseCase setCountryUseCase = new SetCountryUseCase(activityAppComponent.userPreferencesLocalRepository.get(),
                activityAppComponent.createThreadExecutor(), activityAppComponent.createPostExecutionThread());
        // The locals are fetched first because SaveCuisinesUseCase takes the post-execution thread
        // first, then the thread executor, then the local and remote repositories. Most other use
        // cases here take executors last, so the argument order must not be copied from them.
        UserPreferencesLocalRepository cuisinesLocalRepository = appComponent.userPreferencesLocalRepository.get();
        UserPreferencesRemoteRepository cuisinesRemoteRepository = appComponent.userPreferencesRemoteRepository.get();
        ThreadExecutor cuisinesThreadExecutor = appComponent.createThreadExecutor();
        PostExecutionThread cuisinesPostExecutionThread = appComponent.createPostExecutionThread();
        SaveCuisinesUseCase saveCuisinesUseCase = new SaveCuisinesUseCase(cuisinesPostExecutionThread, cuisinesThreadExecutor,
                cuisinesLocalRepository, cuisinesRemoteRepository);
        // Same four-argument order as SaveCuisinesUseCase, with its own repository fetches and its
        // own executor pair.
        UserPreferencesLocalRepository preferencesLocalRepository = appComponent.userPreferencesLocalRepository.get();
        UserPreferencesRemoteRepository preferencesRemoteRepository = appComponent.userPreferencesRemoteRepository.get();
        ThreadExecutor preferencesThreadExecutor = appComponent.createThreadExecutor();
        PostExecutionThread preferencesPostExecutionThread = appComponent.createPostExecutionThread();
        SaveCuisinesAndDietaryPreferencesUseCase saveCuisinesAndDietaryPreferencesUseCase =
                new SaveCuisinesAndDietaryPreferencesUseCase(preferencesPostExecutionThread, preferencesThreadExecutor,
                        preferencesLocalRepository, preferencesRemoteRepository);
        // Export and deletion both take gdprRemoteRepository but get separate executor pairs. In
        // total this method makes seven explicit createThreadExecutor calls: two on
        // activityAppComponent and five on appComponent.
        GdprDataUseCase gdprDataUseCase = new GdprDataUseCase(appComponent.gdprRemoteRepository.get(),
                appComponent.createThreadExecutor(), appComponent.createPostExecutionThread());
        GdprDeleteUseCase gdprDeleteUseCase = new GdprDeleteUseCase(appComponent.gdprRemoteRepository.get(),
                appComponent.createThreadExecutor(), appComponent.createPostExecutionThread());
        // Pairs the country repository with a new CountryMapper; it becomes the presenter's last
        // argument.
        CountrySource countrySource = new CountrySource(appComponent.countryRepository.get(), new CountryMapper());
        // Twelve positional arguments, view first and countrySource last. They follow the order of
        // the locals above, except that load preferences comes right after the mapped-user use
        // case.
        userProfileFragment.presenter = new UserProfilePresenter(view, getMappedUserUseCase, loadUserPreferencesUseCase,
                saveHomeLocationUseCase, saveLocalUserStringUseCase, setCurrencyUseCase, setCountryUseCase, saveCuisinesUseCase,
                saveCuisinesAndDietaryPreferencesUseCase, gdprDataUseCase, gdprDeleteUseCase, countrySource);
        // The Context is read and passed to ProvisionChecks.checkProvided separately for each
        // label mapper. Each mapper is constructed only after its own check call returns.
        Context cuisineContext = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(cuisineContext);
        userProfileFragment.cuisineLabelMapper = new CuisineLabelMapper(cuisineContext);
        Context dietaryContext = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(dietaryContext);
        userProfileFragment.dietaryLabelMapper = new DietaryLabelMapper(dietaryContext);
    }

    /**
     * Hotel form, wired like the rental car form. Here the save use case takes
     * AppComponent.hotelMapper(), and the fragment also gets an AddHotelViewMapper.
     */
    @Override
    public final void injectAddHotelFragment(AddHotelFragment addHotelFragment) {
        AppComponent appComponent = this.appComponent;
        addHotelFragment.analyticsRepo = appComponent.analyticsRepo.get();
        ActivityComponent activityComponent = this.activityComponent;
        // AddHotelMapper receives new address, hotel and location presentation mappers, in that
        // order, separate from the pair given to the presenter directly.
        addHotelFragment.presenter = new AddHotelPresenter(AddHotelFragmentModule_ProvideViewFactory.provideView(fragment),
                activityComponent.createGetPlaceAutocompleteUseCase(), activityComponent.createGetPlaceDetailsUseCase(),
                new LocationPresentationMapper(), new AddressPresentationMapper(),
                new AddHotelMapper(new AddressPresentationMapper(), new HotelPresentationMapper(), new LocationPresentationMapper()),
                new AddHotelUseCase(appComponent.tripsRepository.get(), new AddressMapper(), AppComponent.hotelMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                getRecentLocationSearchUseCase(), saveRecentLocationUseCase(), new DateTimeValidator());
        addHotelFragment.placeSuggestionAdapter = placeSuggestionAdapter();
        // UI-side mapper built from location and address UI mappers plus a DateFormatter,
        // independent of the presenter's presentation mappers.
        addHotelFragment.viewMapper = new AddHotelViewMapper(new LocationUiMapper(), new AddressUiMapper(), new DateFormatter());
    }

    /**
     * No presenter is built. The route details fragment gets the preferences loader, the
     * navigation listener, analytics and a public transport use case as plain fields.
     */
    @Override
    public final void injectRouteDetailsFragment(RouteDetailsFragment routeDetailsFragment) {
        AppComponent appComponent = this.appComponent;
        routeDetailsFragment.loadUserPreferencesUseCase = appComponent.createLoadUserPreferencesUseCase();
        // One of three fragments, with the transportation card and ZenleRix, that receive the
        // activity's createTripNavigationListener() result.
        routeDetailsFragment.tripNavigationListener = activityComponent.createTripNavigationListener();
        routeDetailsFragment.analyticsRepo = appComponent.analyticsRepo.get();
        // Built by the shared helper, which the ZenleRix wiring also calls; each call yields a new
        // use case over publicTransportOptionsRepository.
        routeDetailsFragment.getPublicTransportUseCase = getPublicTransportUseCase();
    }

    /**
     * Dietary preference search. The presenter gets the load-preferences use case and a
     * DietaryPreferencesProvider; the fragment gets a DietaryLabelMapper built from the checked
     * app Context.
     */
    @Override
    public final void injectSearchDietaryPreferencesFragment(SearchDietaryPreferencesFragment searchDietaryPreferencesFragment) {
        AppComponent appComponent = this.appComponent;
        searchDietaryPreferencesFragment.analyticsRepo = appComponent.analyticsRepo.get();
        searchDietaryPreferencesFragment.presenter = new SearchDietaryPreferencesPresenter(
                SearchDietaryPreferencesFragmentModule_ProvideViewFactory.provideView(fragment),
                appComponent.createLoadUserPreferencesUseCase(), new DietaryPreferencesProvider());
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        searchDietaryPreferencesFragment.dietaryLabelMapper = new DietaryLabelMapper(context);
    }

    /**
     * Plain location search. It uses the same place lookup, recent-location pair and validator as
     * the trip forms, but no use case that writes to a trip.
     */
    @Override
    public final void injectSearchLocationFragment(SearchLocationFragment searchLocationFragment) {
        searchLocationFragment.analyticsRepo = appComponent.analyticsRepo.get();
        ActivityComponent activityComponent;
        searchLocationFragment.presenter = new SearchLocationPresenter(SearchLocationFragmentModule_ProvideViewFactory.provideView(fragment),
                (activityComponent = this.activityComponent).createGetPlaceAutocompleteUseCase(),
                activityComponent.createGetPlaceDetailsUseCase(), new LocationPresentationMapper(), new AddressPresentationMapper(),
                getRecentLocationSearchUseCase(), saveRecentLocationUseCase(), new DateTimeValidator());
        searchLocationFragment.placeSuggestionAdapter = placeSuggestionAdapter();
    }

    /**
     * Takes no fragment and assigns nothing; it is kept because it overrides a
     * FragmentSubcomponent method.
     */
    @Override
    public final void injectAboutFragment() {}

    /**
     * Currency search. The presenter receives only its view, and the list adapter is built from
     * the checked app Context.
     */
    @Override
    public final void injectSearchCurrencyFragment(SearchCurrencyFragment searchCurrencyFragment) {
        AppComponent appComponent = this.appComponent;
        searchCurrencyFragment.analyticsRepo = appComponent.analyticsRepo.get();
        searchCurrencyFragment.presenter = new SearchCurrencyPresenter(SearchCurrencyFragmentModule_ProvideViewFactory.provideView(fragment));
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        searchCurrencyFragment.currencyAdapter = new CurrencyAdapter(context);
    }

    /**
     * Address dialog. The presenter wraps a GetAddressInLanguageUseCase over addressRepository.
     * The fragment separately gets a LocationUiMapper, a Context-based LanguageAdapter, the
     * activity's location helper and the app component's locationManager.
     */
    @Override
    public final void injectAddressDialogFragment(AddressDialogFragment addressDialogFragment) {
        AppComponent appComponent = this.appComponent;
        addressDialogFragment.analyticsRepo = appComponent.analyticsRepo.get();
        addressDialogFragment.presenter = new AddressPresenter(AddressDialogFragmentModule_ProvideViewFactory.provideView(fragment),
                new GetAddressInLanguageUseCase(appComponent.addressRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()));
        addressDialogFragment.locationUiMapper = new LocationUiMapper();
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        addressDialogFragment.languageAdapter = new LanguageAdapter(context);
        addressDialogFragment.locationHelper = activityComponent.createLocationHelper();
        addressDialogFragment.locationManager = appComponent.locationManager.get();
    }

    /**
     * Membership list. The presenter syncs unsaved memberships through both the local and remote
     * loyalty repositories, reads local memberships, and takes a category use case from an app
     * component factory.
     */
    @Override
    public final void injectSyneTorFragment(SyneTorFragment syneTorFragment) {
        AppComponent appComponent = this.appComponent;
        syneTorFragment.analyticsRepo = appComponent.analyticsRepo.get();
        syneTorFragment.presenter = new SyneTorPresenter(SyneTorFragmentModule_ProvideViewFactory.provideView(fragment),
                new SyncUnsavedMembershipsUseCase(appComponent.loyaltyMembershipsLocalRepository.get(),
                        appComponent.loyaltyMembershipsRemoteRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new GetLocalMembershipsUseCase(appComponent.loyaltyMembershipsLocalRepository.get(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                appComponent.createGetCategorySyneTorUseCase());
        // contextModule is read once, and its context is checked separately before the label
        // holder and before the adapter are built.
        ContextModule contextModule = appComponent.contextModule;
        Context labelContext = contextModule.context;
        ProvisionChecks.checkProvided(labelContext);
        // labelHolder and programsAdapter each receive their own labeler instance from the helper,
        // not a shared one.
        syneTorFragment.labelHolder = new LoyaltyLabelHolder(labelContext, loyaltyCategoryLabeler());
        loyaltyCategoryLabeler();
        Context adapterContext = contextModule.context;
        ProvisionChecks.checkProvided(adapterContext);
        // The adapter also takes analyticsRepo, fetched a second time in this method rather than
        // reusing the fragment's reference.
        syneTorFragment.programsAdapter = new SyneTorAdapter(adapterContext, loyaltyCategoryLabeler(),
                appComponent.analyticsRepo.get());
    }

    /**
     * Calendar account management. The presenter gets the load-preferences use case,
     * SaveCalendarAccountsUseCase, and refresh and revoke use cases for the Google and Microsoft
     * account repositories. The five use cases built here each create their own executor pair.
     */
    @Override
    public final void injectManageCalendarsFragment(ManageCalendarsFragment manageCalendarsFragment) {
        AppComponent appComponent = this.appComponent;
        manageCalendarsFragment.analyticsRepo = appComponent.analyticsRepo.get();
        // calendarManager is assigned to the fragment directly and is not passed into the
        // presenter.
        manageCalendarsFragment.calendarManager = appComponent.calendarManager.get();
        manageCalendarsFragment.presenter = new ManageCalendarsPresenter(ManageCalendarsFragmentModule_ProvideViewFactory.provideView(fragment),
                appComponent.createLoadUserPreferencesUseCase(),
                new SaveCalendarAccountsUseCase(appComponent.userPreferencesLocalRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new GoogleAccountTokenRefreshUseCase(appComponent.googleAccountRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new RevokeGoogleTokenUseCase(appComponent.googleAccountRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new MicrosoftAccountTokenRefreshUseCase(appComponent.microsoftAccountRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new RevokeMicrosoftTokenUseCase(appComponent.microsoftAccountRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()));
        // Static helper on AppComponent that takes the app component instance as its argument.
        manageCalendarsFragment.calendarAccountsHelper = AppComponent.calendarAccountsHelper(appComponent);
    }

    /**
     * Only calendarManager is set; this fragment gets neither analyticsRepo nor a presenter.
     */
    @Override
    public final void injectCalendarSelectionFragment(CalendarSelectionFragment calendarSelectionFragment) {
        calendarSelectionFragment.calendarManager = appComponent.calendarManager.get();
    }

    /**
     * Loyalty program search. The presenter searches through syneTorLocalRepository, and the
     * fragment gets a Context-based search adapter.
     */
    @Override
    public final void injectSearchLoyaltyProgramFragment(SearchLoyaltyProgramFragment searchLoyaltyProgramFragment) {
        AppComponent appComponent = this.appComponent;
        searchLoyaltyProgramFragment.analyticsRepo = appComponent.analyticsRepo.get();
        searchLoyaltyProgramFragment.presenter = new LoyaltyProgramSearchPresenter(
                SearchLoyaltyProgramFragmentModule_ProvideViewFactory.provideView(fragment),
                new SearchSyneTorUseCase(appComponent.syneTorLocalRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()));
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        searchLoyaltyProgramFragment.searchAdapter = new LoyaltyProgramSearchAdapter(context);
        // A new MembershipInputValidator; the add/edit membership fragment gets its own separate
        // instance.
        searchLoyaltyProgramFragment.inputValidator = new MembershipInputValidator();
    }

    @Override
    public final void injectLicensesFragment() {}

    @Override
    public final void injectSettingsFragment() {}

    /**
     * Add/edit membership. Get-by-id reads the local repository only, while save and delete both
     * take the local and remote loyalty repositories. SaveMembershipUseCase also receives a random
     * id provider obtained from the app component's appModule.
     */
    @Override
    public final void injectAddEditLoyaltyProgramMembershipFragment(AddEditLoyaltyProgramMembershipFragment addEditLoyaltyProgramMembershipFragment) {
        AppComponent appComponent = this.appComponent;
        addEditLoyaltyProgramMembershipFragment.analyticsRepo = appComponent.analyticsRepo.get();
        addEditLoyaltyProgramMembershipFragment.presenter = new AddEditMembershipPresenter(
                AddEditLoyaltyProgramMembershipFragmentModule_ProvideViewFactory.provideView(fragment),
                new GetMembershipByIdUseCase(appComponent.loyaltyMembershipsLocalRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new SaveMembershipUseCase(appComponent.loyaltyMembershipsLocalRepository.get(),
                        appComponent.loyaltyMembershipsRemoteRepository.get(),
                        AppModule_GetRandomIdProviderFactory.getRandomIdProvider(appComponent.appModule),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new DeleteZaldaLinUseCase(appComponent.loyaltyMembershipsLocalRepository.get(),
                        appComponent.loyaltyMembershipsRemoteRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new MembershipModelMapper());
        // Labeler from the shared helper, new for this fragment.
        addEditLoyaltyProgramMembershipFragment.categoryLabeler = loyaltyCategoryLabeler();
        addEditLoyaltyProgramMembershipFragment.inputValidator = new MembershipInputValidator();
    }

    /**
     * Builds a new PlaceSuggestionAdapter from the checked app Context on every call. The rental
     * car, hotel, location search, train and PrireTro wiring each call it once.
     */
    public final PlaceSuggestionAdapter placeSuggestionAdapter() {
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        return new PlaceSuggestionAdapter(context);
    }

    /**
     * Reads from recentLocationRepository with a new RecentLocationMapper over a new
     * CoordinateMapper, plus its own executor pair. The same five location forms call it, each
     * time together with saveRecentLocationUseCase.
     */
    public final GetRecentLocationSearchUseCase getRecentLocationSearchUseCase() {
        AppComponent appComponent;
        return new GetRecentLocationSearchUseCase((appComponent = this.appComponent).recentLocationRepository.get(),
                new RecentLocationMapper(new CoordinateMapper()), appComponent.createThreadExecutor(),
                appComponent.createPostExecutionThread());
    }

    /**
     * Public transport lookup over publicTransportOptionsRepository with a new CoordinateMapper.
     * It is called from the route details and ZenleRix wiring.
     */
    public final GetPublicTransportUseCase getPublicTransportUseCase() {
        AppComponent appComponent;
        return new GetPublicTransportUseCase((appComponent = this.appComponent).publicTransportOptionsRepository.get(),
                new CoordinateMapper(), appComponent.createThreadExecutor(), appComponent.createPostExecutionThread());
    }

    /**
     * Context-based labeler, new on each call; used by the SyneTor and add/edit membership wiring.
     */
    public final LoyaltyCategoryLabeler loyaltyCategoryLabeler() {
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        return new LoyaltyCategoryLabeler(context);
    }

    /**
     * Counterpart of getRecentLocationSearchUseCase. It takes the same repository accessor with
     * its own mapper and executor pair. The inject methods always request the two together.
     */
    public final SaveRecentLocationUseCase saveRecentLocationUseCase() {
        AppComponent appComponent;
        return new SaveRecentLocationUseCase((appComponent = this.appComponent).recentLocationRepository.get(),
                new RecentLocationMapper(new CoordinateMapper()), appComponent.createThreadExecutor(),
                appComponent.createPostExecutionThread());
    }

    /**
     * Delegates to the activity component, so a fragment receives the activity's factory provider
     * rather than one built here.
     */
    @Override
    public final ViewModelFactories.FactoryProvider getViewModelFactoryProvider() {
        return activityComponent.getViewModelFactoryProvider();
    }

    /**
     * Cuisine search, wired like the dietary search but with a CuisinesProvider and a
     * CuisineLabelMapper.
     */
    @Override
    public final void injectGarriTroFragment(GarriTroFragment garriTroFragment) {
        AppComponent appComponent = this.appComponent;
        garriTroFragment.analyticsRepo = appComponent.analyticsRepo.get();
        garriTroFragment.presenter = new GarriTroPresenter(GarriTroFragmentModule_ProvideViewFactory.provideView(fragment),
                appComponent.createLoadUserPreferencesUseCase(), new CuisinesProvider());
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        garriTroFragment.cuisineLabelMapper = new CuisineLabelMapper(context);
    }

    @Override
    public final void injectTripListFragment() {}

    /**
     * Country search. GetCountryCodesUseCase reads the contact remote and local data stores.
     * CountryListUseCase reads countryRepository from the activity-side app component, and it
     * takes no executors.
     */
    @Override
    public final void injectSearchCountryFragment(SearchCountryFragment searchCountryFragment) {
        AppComponent appComponent = this.appComponent;
        searchCountryFragment.analyticsRepo = appComponent.analyticsRepo.get();
        searchCountryFragment.presenter = new SearchCountryPresenter(SearchCountryFragmentModule_ProvideViewFactory.provideView(fragment),
                new GetCountryCodesUseCase(appComponent.contactRemoteDataStore.get(), appComponent.contactLocalDataStore.get(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new CountryListUseCase(activityComponent.appComponent.countryRepository.get(), new CountryMapper()));
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        searchCountryFragment.countryAdapter = new CountryAdapter(context);
    }

    /**
     * Flight leg form. AddFlightLegUseCase writes through tripsRepository. The view mapper pairs
     * carrier and airport UI mappers, the same composition the add flight fragment gets.
     */
    @Override
    public final void injectAddFlightLegFragment(AddFlightLegFragment addFlightLegFragment) {
        AppComponent appComponent = this.appComponent;
        addFlightLegFragment.analyticsRepo = appComponent.analyticsRepo.get();
        addFlightLegFragment.presenter = new AddFlightLegPresenter(AddFlightLegFragmentModule_ProvideViewFactory.provideView(fragment),
                new AddFlightLegUseCase(appComponent.tripsRepository.get(), new CoordinateMapper(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()));
        addFlightLegFragment.viewMapper = new AddFlightViewMapper(new CarrierUiMapper(), new AirportUiMapper());
    }

    @Override
    public final void injectMapFragment() {}

    /**
     * The TalraZo presenter gets only its view and the dietary and cuisine providers, with no use
     * case. The fragment gets both label mappers, each after its own Context check.
     */
    @Override
    public final void injectTalraZoFragment(TalraZoFragment talraZoFragment) {
        AppComponent appComponent = this.appComponent;
        talraZoFragment.analyticsRepo = appComponent.analyticsRepo.get();
        talraZoFragment.presenter = new TalraZoPresenter(
                TalraZoFragmentModule_ProvideViewFactory.provideView(fragment), new DietaryPreferencesProvider(),
                new CuisinesProvider());
        Context cuisineContext = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(cuisineContext);
        talraZoFragment.cuisineLabelMapper = new CuisineLabelMapper(cuisineContext);
        Context dietaryContext = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(dietaryContext);
        talraZoFragment.dietaryLabelMapper = new DietaryLabelMapper(dietaryContext);
    }

    /**
     * Place form with no place lookup or recent-location use cases. AddPlaceUseCase takes address
     * and coordinate mappers plus AppComponent.placeMapper().
     */
    @Override
    public final void injectAddPlaceFragment(AddPlaceFragment addPlaceFragment) {
        AppComponent appComponent = this.appComponent;
        addPlaceFragment.analyticsRepo = appComponent.analyticsRepo.get();
        addPlaceFragment.presenter = new AddPlacePresenter(AddPlaceFragmentModule_ProvideViewFactory.provideView(fragment),
                new LocationPresentationMapper(), new AddressPresentationMapper(),
                new AddPlaceUseCase(appComponent.tripsRepository.get(), new AddressMapper(), new CoordinateMapper(),
                        AppComponent.placeMapper(), appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new PlacePresentationMapper());
        addPlaceFragment.viewMapper = new AddPlaceViewMapper(new LocationUiMapper(), new AddressUiMapper(), new PlaceUiMapper());
    }

    /**
     * Train form. createPostExecutionThread is called twice here: once for AddTrainUseCase and
     * once more for the presenter's last argument, after the validator.
     */
    @Override
    public final void injectAddTrainFragment(AddTrainFragment addTrainFragment) {
        AppComponent appComponent = this.appComponent;
        addTrainFragment.analyticsRepo = appComponent.analyticsRepo.get();
        ActivityComponent activityComponent;
        addTrainFragment.presenter = new AddTrainPresenter(AddTrainFragmentModule_ProvideViewFactory.provideView(fragment),
                (activityComponent = this.activityComponent).createGetPlaceAutocompleteUseCase(),
                activityComponent.createGetPlaceDetailsUseCase(),
                new AddTrainUseCase(appComponent.tripsRepository.get(), new CoordinateMapper(), new AddressMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new LocationPresentationMapper(), new AddressPresentationMapper(),
                new TrainMapper(new LocationPresentationMapper(), new AddressPresentationMapper()),
                getRecentLocationSearchUseCase(), saveRecentLocationUseCase(), new DateTimeValidator(),
                appComponent.createPostExecutionThread());
        addTrainFragment.placeSuggestionAdapter = placeSuggestionAdapter();
    }

    /**
     * Snooze card. The adapter is assigned before the presenter is built. SnoozeCardPresenter
     * takes its view fourth, not first. idRepository feeds both GetSuggestionIdsUseCase, which
     * gets no executors, and SnoozeSuggestionUseCase, which also takes the suggestions and
     * notification repositories.
     */
    @Override
    public final void injectSnoozeCardFragment(SnoozeCardFragment snoozeCardFragment) {
        AppComponent appComponent = this.appComponent;
        snoozeCardFragment.analyticsRepo = appComponent.analyticsRepo.get();
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        snoozeCardFragment.snoozeOptionsAdapter = new SnoozeOptionsAdapter(context);
        snoozeCardFragment.presenter = new SnoozeCardPresenter(new SnoozeDurationProvider(),
                new GetSuggestionIdsUseCase(appComponent.idRepository.get()),
                new SnoozeSuggestionUseCase(appComponent.idRepository.get(), appComponent.suggestionsRepository.get(),
                        appComponent.notificationRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                SnoozeCardFragmentModule_ProvideViewFactory.provideView(fragment), new SnoozeOptionModelMapper());
        snoozeCardFragment.snoozeOptionMapper = new SnoozeOptionMapper();
    }

    /**
     * Country summary card. GetGarveNexUseCase combines the garveNex and country repositories, two
     * advice mappers, the locale provider and an executor pair. The presenter pairs it with a
     * SuperSummaryModelMapper.
     */
    @Override
    public final void injectSuperSummaryCardFragment(SuperSummaryCardFragment superSummaryCardFragment) {
        AppComponent appComponent = this.appComponent;
        superSummaryCardFragment.analyticsRepo = appComponent.analyticsRepo.get();
        // The view is resolved first and held in a local so that it can be passed as the
        // presenter's first argument at the end.
        SuperSummaryCardFragment view = SuperSummaryCardFragmentModule_ProvideViewFactory.provideView(fragment);
        GarveNexRepository garveNexRepository = appComponent.garveNexRepository.get();
        CountryRepository countryRepository = appComponent.countryRepository.get();
        GarveNexMapper garveNexMapper = new GarveNexMapper();
        // countryMapper is set by field assignment after construction, because neither mapper's
        // constructor takes it. Both mappers must have it set before they go into
        // GetGarveNexUseCase.
        garveNexMapper.countryMapper = new CountryMapper();
        TravelAdviceMapper travelAdviceMapper = new TravelAdviceMapper();
        travelAdviceMapper.countryMapper = new CountryMapper();
        // The locale provider is passed to GetGarveNexUseCase together with both advice
        // mappers.
        LocaleProvider localeProvider = appComponent.localeProvider.get();
        ThreadExecutor threadExecutor = appComponent.createThreadExecutor();
        PostExecutionThread postExecutionThread = appComponent.createPostExecutionThread();
        // Seven positional arguments: the two repositories, the two mappers, the locale provider,
        // then the executors last.
        GetGarveNexUseCase getGarveNexUseCase = new GetGarveNexUseCase(garveNexRepository, countryRepository,
                garveNexMapper, travelAdviceMapper, localeProvider, threadExecutor, postExecutionThread);
        superSummaryCardFragment.presenter = new SuperSummaryCardPresenter(view, getGarveNexUseCase, new SuperSummaryModelMapper());
    }

    /**
     * No presenter is built. The transportation card gets the preferences loader, the navigation
     * listener, analytics and the checked app Context as fields.
     */
    @Override
    public final void injectTransportationCardFragment(TransportationCardFragment transportationCardFragment) {
        AppComponent appComponent = this.appComponent;
        transportationCardFragment.loadUserPreferencesUseCase = appComponent.createLoadUserPreferencesUseCase();
        transportationCardFragment.tripNavigationListener = activityComponent.createTripNavigationListener();
        transportationCardFragment.analyticsRepo = appComponent.analyticsRepo.get();
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        transportationCardFragment.context = context;
    }

    /**
     * Same field set as the route details fragment: preferences loader, navigation listener,
     * analytics and a public transport use case from the shared helper.
     */
    @Override
    public final void injectZenleRixFragment(ZenleRixFragment zenleRixFragment) {
        AppComponent appComponent = this.appComponent;
        zenleRixFragment.loadUserPreferencesUseCase = appComponent.createLoadUserPreferencesUseCase();
        zenleRixFragment.tripNavigationListener = activityComponent.createTripNavigationListener();
        zenleRixFragment.analyticsRepo = appComponent.analyticsRepo.get();
        zenleRixFragment.getPublicTransportUseCase = getPublicTransportUseCase();
    }

    /**
     * Calendar event picker. CalendarEventsUseCase needs the activity's permission checker plus
     * preference, account, device calendar and calendar manager sources.
     * RefreshCalendarAccountTokensUseCase reads preferences and both the Google and Microsoft
     * account repositories.
     */
    @Override
    public final void injectCalendarFragment(CalendarFragment calendarFragment) {
        AppComponent appComponent = this.appComponent;
        calendarFragment.analyticsRepo = appComponent.analyticsRepo.get();
        calendarFragment.presenter = new CalendarPresenter(CalendarFragmentModule_ProvideViewFactory.provideView(fragment),
                new CalendarEventsUseCase(appComponent.calendarEventsRepository.get(), new CalendarEventMapper(),
                        activityComponent.createCalendarPermissionChecker(), appComponent.userPreferencesLocalRepository.get(),
                        appComponent.calendarAccountsRepository.get(), appComponent.deviceCalendarRepository.get(),
                        appComponent.calendarManager.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new CalendarEventFormatter(),
                new RefreshCalendarAccountTokensUseCase(appComponent.userPreferencesLocalRepository.get(),
                        appComponent.googleAccountRepository.get(), appComponent.microsoftAccountRepository.get(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()));
        // Built without any argument, unlike the Context-based adapters elsewhere here.
        calendarFragment.calendarAdapter = new CalendarAdapter();
    }

    /**
     * Meeting form. Unlike the other trip forms it gets no place lookup or recent-location use
     * cases. It uses GetAddressFromCoordinateUseCase over addressRepository, TimeZoneUseCase over
     * timeZoneRepository, and the activity's user notification use case.
     */
    @Override
    public final void injectAddMeetingFragment(AddMeetingFragment addMeetingFragment) {
        AppComponent appComponent = this.appComponent;
        addMeetingFragment.analyticsRepo = appComponent.analyticsRepo.get();
        addMeetingFragment.presenter = new AddMeetingPresenter(AddMeetingFragmentModule_ProvideViewFactory.provideView(fragment),
                activityComponent.createUserNotificationUseCase(),
                new GetAddressFromCoordinateUseCase(appComponent.addressRepository.get(), new CoordinateMapper(), new AddressMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new MeetingLocationMapper(new LocationPresentationMapper(), new AddressPresentationMapper()),
                new AddMeetingUseCase(appComponent.tripsRepository.get(), new CoordinateMapper(), new AddressMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new LocationPresentationMapper(), new AddressPresentationMapper(),
                new TimeZoneUseCase(appComponent.timeZoneRepository.get(), new CoordinateMapper(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()));
        // The checked app Context is stored on the fragment itself.
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        addMeetingFragment.context = context;
    }

    /**
     * Only the options use case is set, over addManualOptionsRepository; the dialog gets no
     * analyticsRepo or presenter.
     */
    @Override
    public final void injectAddManualDialog(AddManualDialog addManualDialog) {
        AppComponent appComponent;
        addManualDialog.getAddManualOptionsUseCase = new GetAddManualOptionsUseCase(
                (appComponent = this.appComponent).addManualOptionsRepository.get(), appComponent.createThreadExecutor(),
                appComponent.createPostExecutionThread());
    }

    @Override
    public final void injectWebViewFragment() {}

    /**
     * Transport filter screen. The presenter saves transport preferences to
     * userPreferencesLocalRepository with its own executor pair.
     */
    @Override
    public final void injectPrireTroFilterFragment(PrireTroFilterFragment prireTroFilterFragment) {
        AppComponent appComponent = this.appComponent;
        prireTroFilterFragment.analyticsRepo = appComponent.analyticsRepo.get();
        prireTroFilterFragment.presenter = new PrireTroFilterPresenter(
                PrireTroFilterFragmentModule_ProvideViewFactory.provideView(fragment),
                new SaveTransportPreferencesUseCase(appComponent.userPreferencesLocalRepository.get(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()));
        // The filter fragment and PrireTroFragment each get their own TransportModeMapper.
        prireTroFilterFragment.transportModeMapper = new TransportModeMapper();
    }

    @Override
    public final void injectOnboardingFragment() {}

    @Override
    public final void injectPermissionsFragment() {}

    /**
     * Flight form. GetFlightsUseCase reads flightsRepository through a FlightMapper built from
     * coordinate and airport mappers. AddFlightUseCase writes to tripsRepository, and a
     * FlightModelMapper is the presenter's last argument.
     */
    @Override
    public final void injectAddFlightFragment(AddFlightFragment addFlightFragment) {
        AppComponent appComponent = this.appComponent;
        addFlightFragment.analyticsRepo = appComponent.analyticsRepo.get();
        addFlightFragment.presenter = new AddFlightPresenter(AddFlightFragmentModule_ProvideViewFactory.provideView(fragment),
                new GetFlightsUseCase(appComponent.flightsRepository.get(), new FlightMapper(new CoordinateMapper(), new AirportMapper()),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new AddFlightUseCase(appComponent.tripsRepository.get(), new CoordinateMapper(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()),
                new FlightModelMapper());
        addFlightFragment.viewMapper = new AddFlightViewMapper(new CarrierUiMapper(), new AirportUiMapper());
    }

    @Override
    public final void injectEmptyStateFragment() {}

    /**
     * Only analyticsRepo is set.
     */
    @Override
    public final void injectAlertDialogFragment(AlertDialogFragment alertDialogFragment) {
        alertDialogFragment.analyticsRepo = appComponent.analyticsRepo.get();
    }

    /**
     * PrireTro screen. The presenter receives place lookup from the activity and a transport
     * options lookup. It also gets add and update use cases, which like the lookup take
     * AppComponent.publicTransportMapper(), so that helper is called three times. Then come
     * notification and trip use cases from the activity, geocoding, and two mappers. The
     * recent-location pair and a validator come last, all positionally.
     */
    @Override
    public final void injectPrireTroFragment(PrireTroFragment prireTroFragment) {
        AppComponent appComponent = this.appComponent;
        prireTroFragment.analyticsRepo = appComponent.analyticsRepo.get();
        ActivityComponent activityComponent = this.activityComponent;
        prireTroFragment.presenter = new PrireTroPresenter(PrireTroFragmentModule_ProvideViewFactory.provideView(fragment),
                activityComponent.createGetPlaceAutocompleteUseCase(),
                new GetTransportOptionsUseCase(appComponent.publicTransportOptionsRepository.get(), AppComponent.publicTransportMapper(),
                        new CoordinateMapper(), appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                appComponent.createLoadUserPreferencesUseCase(), activityComponent.createGetPlaceDetailsUseCase(),
                new AddPrireTroUseCase(appComponent.tripsRepository.get(), AppComponent.publicTransportMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                activityComponent.createUserNotificationUseCase(), activityComponent.createGetTripUseCase(),
                new UpdatePrireTroUseCase(appComponent.tripsRepository.get(), AppComponent.publicTransportMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new GetGeocodeLocationUseCase(appComponent.addressRepository.get(), new CoordinateMapper(), new AddressMapper(),
                        appComponent.createThreadExecutor(), appComponent.createPostExecutionThread()),
                new LocationPresentationMapper(), new TransportOptionMapper(new LocationPresentationMapper()),
                getRecentLocationSearchUseCase(), saveRecentLocationUseCase(), new DateTimeValidator());
        // Besides the presenter, the fragment gets its own suggestion adapter, mode mapper, route
        // mapper over a LocationUiMapper, and icon provider. It also gets a third
        // LocationPresentationMapper instance of this method.
        prireTroFragment.placeSuggestionAdapter = placeSuggestionAdapter();
        prireTroFragment.transportModeMapper = new TransportModeMapper();
        prireTroFragment.routeMapper = new RouteMapper(new LocationUiMapper());
        // contextModule is read once; its context is checked before the icon provider is built and
        // checked again before being stored on the fragment.
        ContextModule contextModule = appComponent.contextModule;
        Context iconContext = contextModule.context;
        ProvisionChecks.checkProvided(iconContext);
        prireTroFragment.transportIconProvider = new TransportIconProvider(iconContext);
        prireTroFragment.locationPresentationMapper = new LocationPresentationMapper();
        Context context = contextModule.context;
        ProvisionChecks.checkProvided(context);
        prireTroFragment.context = context;
    }

    /**
     * Showcase dialog. The fragment gets a presenter and an adapter, and the adapter needs the
     * checked app Context.
     */
    @Override
    public final void injectMelroRenDialogFragment(MelroRenDialogFragment melroRenDialogFragment) {
        AppComponent appComponent = this.appComponent;
        melroRenDialogFragment.analyticsRepo = appComponent.analyticsRepo.get();
        // Available showcases come from an activity component use case. Recording shown showcases
        // uses the app component's melroRenRepository.
        melroRenDialogFragment.presenter = new MelroRenPresenter(
                MelroRenDialogFragmentModule_ProvideViewFactory.provideView(fragment),
                activityComponent.createGetAvailableFeatureShowcasesUseCase(),
                new SaveShownFeatureShowcasesUseCase(appComponent.melroRenRepository.get(), appComponent.createThreadExecutor(),
                        appComponent.createPostExecutionThread()));
        Context context = appComponent.contextModule.context;
        ProvisionChecks.checkProvided(context);
        melroRenDialogFragment.adapter = new MelroRenAdapter(context);
    }

    /**
     * The bottom sheet receives only analyticsRepo.
     */
    @Override
    public final void injectComponentsBottomSheet(ComponentsBottomSheet componentsBottomSheet) {
        componentsBottomSheet.analyticsRepo = appComponent.analyticsRepo.get();
    }
}
