/*
 * Declares the view-model-scoped Hilt subcomponent; HiltViewModelFactory builds one per view model
 * through its Builder. It reads the map of view model providers through
 * ViewModelFactoriesEntryPoint. The modules, one per login or FAQ view model plus Hilt's view
 * model module, list those view models. LoginViewModelSubcomponent extends this class and fills
 * the map directly.
 */
package app.di;

import entercode.EnterCodeBindingsModule;
import enteremail.EnterEmailBindingsModule;
import eula.AcceptEulaBindingsModule;
import faq.FaqBindingsModule;
import faqdetail.FaqQuestionDetailBindingsModule;
import faqoverview.FaqOverviewBindingsModule;
import msal.MsalLoginBindingsModule;
import okta.OktaLoginBindingsModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewModelScoped
@Subcomponent(modules = {
    AcceptEulaBindingsModule.class, EnterCodeBindingsModule.class, EnterEmailBindingsModule.class,
    FaqOverviewBindingsModule.class, FaqQuestionDetailBindingsModule.class,
    FaqBindingsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, MsalLoginBindingsModule.class,
    OktaLoginBindingsModule.class,
})
public abstract class ViewModelSubcomponent implements
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    ViewModelComponent,
    GeneratedComponent {

    /** HiltViewModelFactory builds this component for each Hilt view model. */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
}
