package app.di;

import address.ui.AddressDialogFragment;
import app.dietary.SearchDietaryPreferencesFragment;
import app.feature.showcase.MelroRenDialogFragment;
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment;
import currencypicker.SearchCurrencyFragment;

/**
 * Member injection of the fragments whose modules FragmentSubcomponent lists but whose bases carry
 * no Hilt injector of their own. FragmentSubcomponent implements it; a base injects once, in
 * onAttach: {@code ((ScreenFragmentInjector) generatedComponent()).inject((AddressDialogFragment) this)}.
 */
public interface ScreenFragmentInjector {
    void inject(AddressDialogFragment fragment);

    void inject(MelroRenDialogFragment fragment);

    void inject(SuperSummariesCardFragment fragment);

    void inject(SearchCurrencyFragment fragment);

    void inject(SearchDietaryPreferencesFragment fragment);
}
