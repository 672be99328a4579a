/*
 * Registers eight view-model classes in Hilt's view-model key set, with one static provider per
 * class. Each provider adds a map entry keyed by its class. HiltViewModelFactory creates a view
 * model through Hilt only when its class is a key here, and it hands other classes to the default
 * factory. A class left out is therefore never built by Hilt, even when its constructor bindings
 * exist.
 */
package app.di;

import com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel;
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewViewModel;
import com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel.FaqQuestionDetailViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.eula.viewModel.AcceptEulaViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The set of Hilt view-model classes, which HiltViewModelFactory reads through the activity
 * component to decide which view models it creates. Keep in step with ViewModelSubcomponent's
 * *BindingsModule list.
 */
@Module
public final class ViewModelKeysModule {

    /**
     * Nothing creates an instance, because Dagger calls only the static providers.
     */
    private ViewModelKeysModule() {
    }

    /**
     * Every entry follows this shape. LazyClassKey keys the entry by the class without loading it
     * until the map is read. A class listed twice makes Dagger reject the duplicate map key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AcceptEulaViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideAcceptEulaViewModel() {
        // The value carries no meaning, because only the map's keys are read.
        return true;
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnterCodeViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideEnterCodeViewModel() {
        return true;
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnterEmailViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideEnterEmailViewModel() {
        return true;
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaqViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideFaqViewModel() {
        return true;
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaqOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideFaqOverviewViewModel() {
        return true;
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaqQuestionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideFaqQuestionDetailViewModel() {
        return true;
    }

    @Provides
    @IntoMap
    @LazyClassKey(IxteLinViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideIxteLinViewModel() {
        return true;
    }

    /**
     * New view models go in the same form, with their own provider method name.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OktaLoginViewModel.class)
    @HiltViewModelMap.KeySet
    static boolean provideOktaLoginViewModel() {
        return true;
    }
}
