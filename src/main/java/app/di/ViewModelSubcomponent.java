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

/**
 * LoginViewModelSubcomponent extends this and supplies the view-model map by hand. When adding or
 * removing a view model, keep this module list and that class's providers and map entries in step.
 */
@Subcomponent(modules = {
    AcceptEulaBindingsModule.class, EnterCodeBindingsModule.class, EnterEmailBindingsModule.class,
    FaqOverviewBindingsModule.class, FaqQuestionDetailBindingsModule.class,
    FaqBindingsModule.class, ps.f.class, MsalLoginBindingsModule.class,
    OktaLoginBindingsModule.class,
})
public abstract class ViewModelSubcomponent implements
    ps.c.c_2,
    ss.a_2 {
}
