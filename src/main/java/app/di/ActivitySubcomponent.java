/*
 * Declares the activity-scoped Dagger subcomponent that one component type provides for every
 * screen listed here. It installs all those screens' modules and implements all their injector
 * interfaces. Each injector interface adds inject methods, and Dagger writes their bodies from the
 * bindings reachable here, including those inherited from the retained and application components.
 * Every listed activity shares this one graph, so a binding from any module is visible to every
 * screen, and two modules binding the same key fail the build. A new screen needs its injector in
 * the implements list and its modules in the modules list. A missing module surfaces as a
 * missing-binding error at compile time.
 */
package app.di;

import app.carbonfootprint2.CarbonFootprintInjector;
import app.clicklisteners.CarRentalDetailActivityInjector;
import app.contact2.LorvaLorInjector;
import app.country2.CountrySearchActivityInjector;
import app.discover.DiscoverCategoryOverflowInjector;
import app.fenvovio.FenvoVioInjector;
import app.isos.ContactIsosAssistanceInjector;
import app.isos.IsosAssistanceCenterListInjector;
import app.messages5.MessageDetailInjector;
import app.messages5.MessagesInjector;
import app.pelnolor.ui.PelnoLorInjector;
import app.saml.SamlActivityInjector;
import app.saml.SamlCompletionInjector;
import app.solmemex.SolmeMexInjector;
import app.timeline2.TimelineActivityInjector;
import app.traindetail.TrainDetailInjector;
import app.trips.list.TripDetailActivityInjector;
import app.ui.actions.PlaceDetailInjector;
import app.web.CustomTabDeepLinkInjector;
import app.web.WebInjector;
import quadelin.hilt.QuadeLinEntryPoint;
import app.introduction.IntroductionActivityInjector;
import app.okta.OktaLoginInjector;
import ixtelin.IxteLinActivityInjector;
import msalauth.MsalActivityInjector;
import auth0base.Auth0LoginActivityInjector;
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivityInjector;

import com.ixsatix.travel.injection.modules.ui.ActivityBindingModule;
import com.ixsatix.travel.injection.modules.ui.activity.Auth0LoginActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.Auth0LoginModule;
import com.ixsatix.travel.injection.modules.ui.activity.CarRentalDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.CarRentalDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.CarServiceDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.CarServiceDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.CarbonFootprintActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.CarbonFootprintModule;
import com.ixsatix.travel.injection.modules.ui.activity.CountrySearchActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.CountrySearchModule;
import com.ixsatix.travel.injection.modules.ui.activity.CustomTabDeeplinkActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.CustomTabDeeplinkModule;
import com.ixsatix.travel.injection.modules.ui.activity.DiscoverActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.DiscoverCategoryOverflowActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.DiscoverCategoryOverflowModule;
import com.ixsatix.travel.injection.modules.ui.activity.DiscoverModule;
import com.ixsatix.travel.injection.modules.ui.activity.FenvoVioActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.FenvoVioModule;
import com.ixsatix.travel.injection.modules.ui.activity.FlightDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.FlightDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.HotelDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.HotelDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.IntroductionActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.IntroductionModule;
import com.ixsatix.travel.injection.modules.ui.activity.LorvaLorActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.LorvaLorModule;
import com.ixsatix.travel.injection.modules.ui.activity.MeetingDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.MeetingDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.MenuActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.MenuModule;
import com.ixsatix.travel.injection.modules.ui.activity.MessageDetailsActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.MessageDetailsModule;
import com.ixsatix.travel.injection.modules.ui.activity.MessagesActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.MessagesModule;
import com.ixsatix.travel.injection.modules.ui.activity.MsalActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.MsalModule;
import com.ixsatix.travel.injection.modules.ui.activity.PelnoLorActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.PelnoLorModule;
import com.ixsatix.travel.injection.modules.ui.activity.PlaceDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.PlaceDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.PromotionActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.PromotionModule;
import com.ixsatix.travel.injection.modules.ui.activity.QuadeLinActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.QuadeLinModule;
import com.ixsatix.travel.injection.modules.ui.activity.RiskAndSafetyActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.RiskAndSafetyModule;
import com.ixsatix.travel.injection.modules.ui.activity.SamlCompletionActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.SamlCompletionModule;
import com.ixsatix.travel.injection.modules.ui.activity.SolmeMexActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.SolmeMexModule;
import com.ixsatix.travel.injection.modules.ui.activity.SubMenuActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.SubMenuModule;
import com.ixsatix.travel.injection.modules.ui.activity.SurveyQuestionActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.SurveyQuestionModule;
import com.ixsatix.travel.injection.modules.ui.activity.TimelineActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.TimelineModule;
import com.ixsatix.travel.injection.modules.ui.activity.TrainDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.TrainDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.TripDetailActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.TripDetailModule;
import com.ixsatix.travel.injection.modules.ui.activity.TripEditActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.TripEditModule;
import com.ixsatix.travel.injection.modules.ui.activity.TripItemSelectorActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.TripItemSelectorModule;
import com.ixsatix.travel.injection.modules.ui.activity.WebActivityModule;
import com.ixsatix.travel.injection.modules.ui.activity.WebModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component: Hilt's ActivityComponentManager builds one per activity through
 * {@link ActivityRetainedSubcomponent}, and each activity base casts it to its injector. It binds
 * the Activity and holds the per-screen activity modules; fragments and views get their
 * components from it.
 */
@ActivityScoped
@Subcomponent(modules = {
    HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
    FragmentSubcomponentModule.class, MiscSubcomponentModule.class, ActivityBindingModule.class,
    Auth0LoginActivityModule.class, Auth0LoginModule.class, CarRentalDetailActivityModule.class,
    CarRentalDetailModule.class, CarServiceDetailActivityModule.class, CarServiceDetailModule.class,
    CarbonFootprintActivityModule.class, CarbonFootprintModule.class, CountrySearchActivityModule.class,
    CountrySearchModule.class, CustomTabDeeplinkActivityModule.class, CustomTabDeeplinkModule.class,
    DiscoverActivityModule.class, DiscoverCategoryOverflowActivityModule.class, DiscoverCategoryOverflowModule.class,
    DiscoverModule.class, FenvoVioActivityModule.class, FenvoVioModule.class,
    FlightDetailActivityModule.class, FlightDetailModule.class, HotelDetailActivityModule.class,
    HotelDetailModule.class, IntroductionActivityModule.class, IntroductionModule.class,
    LorvaLorActivityModule.class, LorvaLorModule.class, MeetingDetailActivityModule.class,
    MeetingDetailModule.class, MenuActivityModule.class, MenuModule.class,
    MessageDetailsActivityModule.class, MessageDetailsModule.class, MessagesActivityModule.class,
    MessagesModule.class, MsalActivityModule.class, MsalModule.class,
    PelnoLorActivityModule.class, PelnoLorModule.class, PlaceDetailActivityModule.class,
    PlaceDetailModule.class, PromotionActivityModule.class, PromotionModule.class,
    QuadeLinActivityModule.class, QuadeLinModule.class, RiskAndSafetyActivityModule.class,
    RiskAndSafetyModule.class, SamlCompletionActivityModule.class, SamlCompletionModule.class,
    SolmeMexActivityModule.class, SolmeMexModule.class, SubMenuActivityModule.class,
    SubMenuModule.class, SurveyQuestionActivityModule.class, SurveyQuestionModule.class,
    TimelineActivityModule.class, TimelineModule.class, TrainDetailActivityModule.class,
    TrainDetailModule.class, TripDetailActivityModule.class, TripDetailModule.class,
    TripEditActivityModule.class, TripEditModule.class, TripItemSelectorActivityModule.class,
    TripItemSelectorModule.class, WebActivityModule.class, WebModule.class,
   
})
public abstract class ActivitySubcomponent implements
    SplashActivityInjector,
    HandlerInjector,
    CarbonFootprintInjector,
    CarRentalDetailActivityInjector,
    LorvaLorInjector,
    CountrySearchActivityInjector,
    DiscoverCategoryOverflowInjector,
    FenvoVioInjector,
    ContactIsosAssistanceInjector,
    IsosAssistanceCenterListInjector,
    MessageDetailInjector,
    MessagesInjector,
    PelnoLorInjector,
    SamlActivityInjector,
    SamlCompletionInjector,
    SolmeMexInjector,
    TimelineActivityInjector,
    TrainDetailInjector,
    TripDetailActivityInjector,
    PlaceDetailInjector,
    CustomTabDeepLinkInjector,
    WebInjector,
    QuadeLinEntryPoint,
    EmailLoginActivityInjector,
    IntroductionActivityInjector,
    OktaLoginInjector,
    IxteLinActivityInjector,
    MsalActivityInjector,
    Auth0LoginActivityInjector,
    addmanual.hotel.nav.AnalyticsTrackerApi,
    addtrain.hilt.ActivityInjector,
    app.actionsheet.ActionSheetInjector,
    app.license.AboutActivityInjector,
    app.license.LicenseActivityInjector,
    app.loyalty.membership.SyneTorActivityInjector,
    app.navigation2.AddMeetingActivity_GeneratedInjector,
    app.priretro.nav.PrireTroActivityInjector,
    app.searchcountry.SearchCountryInjector,
    app.travel.CheckInOnlineEntryPoint,
    app.travel.ExternalLinkEntryPoint,
    app.travel.TravelPolicyEntryPoint,
    app.ui.addflight.AddFlightActivityInjector,
    app.web.EulaInjector,
    app.web.PrivacyPolicyInjector,
    app.web.SocialWebInjector,
    app.zenlerix.ZenleRixInjector,
    talrazo.TalraZoActivityInjector,
    addplace.nav.AddPlaceActivityComponent,
    app.rentalcar.RentalCarActivityComponent,
    com.ixsatix.travel.mobileui.discover.DiscoverActivityInjector,
    riskscreen.RiskAndSafetyInjector,
    app.flightdetail2.FlightDetailInjector,
    hotel.detail.HotelDetailInjector,
    ScreenActivityInjector,
    survey.CommentActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    ActivityComponent,
    GeneratedComponent {

    // Dagger implements the inherited builder methods. The activity handed to them becomes the
    // Activity binding that HiltWrapper_ActivityModule turns into context bindings for this graph.
    // ActivitySubcomponentModule binds this builder to Hilt's ActivityComponentBuilder, which the
    // retained component exposes through ActivityComponentBuilderEntryPoint. Hilt builds one
    // component per activity instance, so ActivityScoped bindings are shared inside one activity
    // but not across activities or across an activity's recreation.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
}
