/*
 * Declares the fragment-scoped Hilt subcomponent; Hilt's FragmentComponentManager builds one per
 * fragment through its Builder from a parent component. The modules come mostly in pairs per
 * screen, a ...FragmentModule and a ...Module, plus ServiceSubcomponentModule, which makes
 * ServiceSubcomponent its child. Dagger generates the bodies of all abstract methods in the
 * implemented interfaces from the bindings visible here and in parent components. Adding a screen
 * therefore means adding its modules to the list and its interface to the implements clause. A
 * binding that none of them provides fails at compile time, not at run time.
 */
package app.di;

import com.ixsatix.travel.injection.modules.ui.card.AddressDialogFragmentModule;
import com.ixsatix.travel.injection.modules.ui.card.AddressDialogModule;
import com.ixsatix.travel.injection.modules.ui.card.MelroRenDialogFragmentModule;
import com.ixsatix.travel.injection.modules.ui.card.MelroRenDialogModule;
import com.ixsatix.travel.injection.modules.ui.card.SnoozeCardFragmentModule;
import com.ixsatix.travel.injection.modules.ui.card.SnoozeCardModule;
import com.ixsatix.travel.injection.modules.ui.card.SuperSummaryCardFragmentModule;
import com.ixsatix.travel.injection.modules.ui.card.SuperSummaryCardModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddEditLoyaltyProgramMembershipFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddEditLoyaltyProgramMembershipModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddFlightFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddFlightLegFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddFlightLegModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddFlightModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddHotelFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddHotelModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddMeetingFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddMeetingModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddPlaceFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddPlaceModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddRentalCarFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddRentalCarModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddTrainFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.AddTrainModule;
import com.ixsatix.travel.injection.modules.ui.fragment.PelnoLorCardFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.PelnoLorCardModule;
import com.ixsatix.travel.injection.modules.ui.fragment.CalendarFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.CalendarModule;
import com.ixsatix.travel.injection.modules.ui.fragment.PrireTroFilterFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.PrireTroFilterModule;
import com.ixsatix.travel.injection.modules.ui.fragment.PrireTroFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.PrireTroModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SyneTorFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SyneTorModule;
import com.ixsatix.travel.injection.modules.ui.fragment.ManageCalendarsFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.ManageCalendarsModule;
import com.ixsatix.travel.injection.modules.ui.fragment.TalraZoFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.TalraZoModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchCountryFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchCountryModule;
import com.ixsatix.travel.injection.modules.ui.fragment.GarriTroFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.GarriTroModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchCurrencyFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchCurrencyModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchDietaryPreferencesFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchDietaryPreferencesModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchLocationFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchLocationModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchLoyaltyProgramFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.SearchLoyaltyProgramModule;
import com.ixsatix.travel.injection.modules.ui.fragment.UserProfileFragmentModule;
import com.ixsatix.travel.injection.modules.ui.fragment.UserProfileModule;

import app.license.AboutFragmentInjector;
import calendar.account.ComponentFragmentInjector;
import app.alert2.AlertDialogListener;
import app.ui.addflight.AddFlightFragmentInjector;
import app.ui.addflight.AddFlightLegFragmentInjector;
import app.priretro.nav.PrireTroFilterFragmentInjector;
import app.priretro.nav.PrireTroFragmentInjector;
import addmanual.hotel.nav.AddHotelFragmentInjector;
import app.ui.ComponentInjector;
import app.ui.InjectionListener;
import app.loyalty.membership.AddEditLoyaltyProgramMembershipFragmentInjector;
import app.loyalty.membership.SyneTorFragmentInjector;
import app.navigation2.AddMeetingFragmentInjector;
import app.navigation2.CalendarFragmentInjector;
import addplace.nav.AddPlaceFragmentInjector;
import profile.ProfileFragmentInjector;
import app.rentalcar.RentalCarFragmentInjector;
import talrazo.TalraZoFragmentInjector;
import search.SearchFragmentInjector;
import app.ui.sheet.BottomSheetInjector;
import addtrain.hilt.AddTrainFragmentInjector;
import app.travel.ActionNotifier;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@FragmentScoped
@Subcomponent(modules = {AddEditLoyaltyProgramMembershipFragmentModule.class, AddEditLoyaltyProgramMembershipModule.class,
    AddFlightFragmentModule.class, AddFlightLegFragmentModule.class,
    AddFlightLegModule.class, AddFlightModule.class,
    AddHotelFragmentModule.class, AddHotelModule.class,
    AddMeetingFragmentModule.class, AddMeetingModule.class,
    AddPlaceFragmentModule.class, AddPlaceModule.class,
    AddRentalCarFragmentModule.class, AddRentalCarModule.class,
    AddTrainFragmentModule.class, AddTrainModule.class,
    AddressDialogFragmentModule.class, AddressDialogModule.class,
    PelnoLorCardFragmentModule.class, PelnoLorCardModule.class,
    ServiceSubcomponentModule.class,
    CalendarFragmentModule.class, CalendarModule.class,
    MelroRenDialogFragmentModule.class, MelroRenDialogModule.class,
    PrireTroFilterFragmentModule.class, PrireTroFilterModule.class,
    PrireTroFragmentModule.class, PrireTroModule.class,
    SyneTorFragmentModule.class, SyneTorModule.class,
    ManageCalendarsFragmentModule.class, ManageCalendarsModule.class,
    TalraZoFragmentModule.class, TalraZoModule.class,
    SearchCountryFragmentModule.class, SearchCountryModule.class,
    GarriTroFragmentModule.class, GarriTroModule.class,
    SearchCurrencyFragmentModule.class, SearchCurrencyModule.class,
    SearchDietaryPreferencesFragmentModule.class, SearchDietaryPreferencesModule.class,
    SearchLocationFragmentModule.class, SearchLocationModule.class,
    SearchLoyaltyProgramFragmentModule.class, SearchLoyaltyProgramModule.class,
    SnoozeCardFragmentModule.class, SnoozeCardModule.class,
    SuperSummaryCardFragmentModule.class, SuperSummaryCardModule.class,
    UserProfileFragmentModule.class, UserProfileModule.class,
})
public abstract class FragmentSubcomponent implements
    InjectionListener,
    ComponentInjector,
    app.addmanual.FragmentInjector,
    app.fragment.FragmentInjector,
    AddFlightFragmentInjector,
    AddFlightLegFragmentInjector,
    AddHotelFragmentInjector,
    AddMeetingFragmentInjector,
    CalendarFragmentInjector,
    AddPlaceFragmentInjector,
    RentalCarFragmentInjector,
    AddTrainFragmentInjector,
    AlertDialogListener,
    BottomSheetInjector,
    TalraZoFragmentInjector,
    PrireTroFilterFragmentInjector,
    PrireTroFragmentInjector,
    AddEditLoyaltyProgramMembershipFragmentInjector,
    SyneTorFragmentInjector,
    ComponentFragmentInjector,
    app.searchcountry.ListFragmentInjector,
    app.garritro.ListFragmentInjector,
    SearchFragmentInjector,
    ProfileFragmentInjector,
    AboutFragmentInjector,
    ActionNotifier,
    app.fragment.injection.FragmentInjector,
    app.license.FragmentInjector,
    app.loyalty4.FragmentInjector,
    app.zenlerix.FragmentInjector,
    app.transport3.RouteDetailsFragmentInjector,
    app.pelnolor.ui.PelnoLorCardInjector,
    app.travel.FragmentInjector,
    app.travel.TravelPolicyFragmentInjector,
    transportoptions.DateTimeParser,
    ScreenFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    FragmentComponent,
    GeneratedComponent {

    /** Hilt's FragmentComponentManager builds this component through the activity component. */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
}
