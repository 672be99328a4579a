/*
 * Supplies the login and FAQ view models. a() returns a map from each view model's fully qualified
 * class name to a provider. Each provider is a SwitchingProvider holding a fixed id from 0 to 7.
 * Its get() switches on that id and builds a new view model, taking shared dependencies from the
 * application component's provider fields. Use cases are built fresh through this class's private
 * provide methods. Ids are assigned once in the constructor, and the same provider objects are
 * handed out by every a() call.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.login.external.SendExternalAuthenticationUseCase;
import app.login.helper.AuthenticationHelper;
import app.mapper2.CoordinateMapper;
import app.usecases.authentication.GetLoginAcceptedDomainsCoroutinesUseCase;
import app.usecases.authentication.RequestEmailCodeCoroutinesUseCase;
import app.usecases.authentication.SendEmailCodeVerificationCoroutinesUseCase;
import app.usecases.user.GetUserFromMemoryUseCase;
import app.usecases.user.SaveDisplayNameUseCase;
import app.usecases.user.SaveEmailAddressCoroutinesUseCase;
import app.usecases.user.SaveRoadmapAccessTokenCoroutinesUseCase;
import app.usecases.user.SaveRoadmapCredentialsAndEmailCoroutinesUseCase;
import auth2.AuthManager;
import app.auth2.OktaWebAuthManager;
import user.mapping.HomeLocationDependencies;
import user.mapping.UserModelMapper;

import com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel;
import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewViewModel;
import com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel.FaqQuestionDetailViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.eula.viewModel.AcceptEulaViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel;
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel;
import com.okta.oidc.clients.web.WebAuthClient;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import yl.b;

public final class LoginViewModelSubcomponent extends ViewModelSubcomponent {

    /**
     * Source of app-wide providers and the context; both the provide methods and every
     * SwitchingProvider read from it.
     */
    public final AppComponent applicationComponent;

    /**
     * The eight provider fields are set once in the constructor; a() puts these same objects in
     * the map.
     */
    public SwitchingProvider<AcceptEulaViewModel> acceptEulaProvider;
    public SwitchingProvider<EnterCodeViewModel> enterCodeProvider;
    public SwitchingProvider<EnterEmailViewModel> enterEmailProvider;
    public SwitchingProvider<FaqOverviewViewModel> faqOverviewProvider;
    public SwitchingProvider<FaqQuestionDetailViewModel> faqQuestionDetailProvider;
    public SwitchingProvider<FaqViewModel> faqProvider;
    public SwitchingProvider<IxteLinViewModel> ixteLinProvider;
    public SwitchingProvider<OktaLoginViewModel> oktaLoginProvider;


    public LoginViewModelSubcomponent(AppComponent applicationComponent,
                               AppServices activityComponent) {
        super();

        this.applicationComponent = applicationComponent;

        // Each id must match its case in SwitchingProvider.get(): id 6 reaches case 6 and builds
        // an IxteLinViewModel. A mismatched id would return another type through the unchecked
        // cast and fail only where the caller uses it.
        this.acceptEulaProvider = new SwitchingProvider<>(applicationComponent, this, 0);
        this.enterCodeProvider = new SwitchingProvider<>(applicationComponent, this, 1);
        this.enterEmailProvider = new SwitchingProvider<>(applicationComponent, this, 2);
        this.faqOverviewProvider = new SwitchingProvider<>(applicationComponent, this, 3);
        this.faqQuestionDetailProvider = new SwitchingProvider<>(applicationComponent, this, 4);
        this.faqProvider = new SwitchingProvider<>(applicationComponent, this, 5);
        this.ixteLinProvider = new SwitchingProvider<>(applicationComponent, this, 6);
        this.oktaLoginProvider = new SwitchingProvider<>(applicationComponent, this, 7);
    }

    @Override
    public final Map<String, Provider<ViewModel>> a() {
        b mapBuilder = new b(8);
        // Keys are class names written as strings, so renaming or moving a view model class leaves
        // its key no longer matching the class name.
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.login.eula.viewModel.AcceptEulaViewModel", acceptEulaProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel", enterCodeProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel", enterEmailProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewViewModel", faqOverviewProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel.FaqQuestionDetailViewModel", faqQuestionDetailProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel", faqProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel", ixteLinProvider);
        mapBuilder.b("com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel", oktaLoginProvider);
        Map contents = (Map) mapBuilder.d;
        // An empty map returns Collections.emptyMap(); otherwise callers get an unmodifiable view
        // and cannot add or remove entries.
        return contents.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contents);
    }

    /**
     * A single provider class serves all eight view models, choosing what to build by providerId.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final AppComponent applicationComponent;
        public final LoginViewModelSubcomponent loginViewModelComponent;
        /**
         * Valid range is 0 to 7; any other value reaches the default case.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent applicationComponent,
                          LoginViewModelSubcomponent loginViewModelComponent,
                          int providerId) {
            this.applicationComponent = applicationComponent;
            this.loginViewModelComponent = loginViewModelComponent;
            this.providerId = providerId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Nothing is cached: two get() calls on one provider return two distinct view model
            // instances.
            switch (providerId) {
                case 0: {
                    // Needs only the application-level analytics repository.
                    return (T) new AcceptEulaViewModel(
                        applicationComponent.analyticsRepository.get()
                    );
                }
                case 1: { // com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel 
                    // Its three use cases come from this subcomponent's provide methods, built
                    // fresh per call; preferences and analytics come from application-level
                    // providers.
                    return (T) new EnterCodeViewModel(
                        loginViewModelComponent.provideGetUserFromMemoryUseCase(),
                        loginViewModelComponent.provideSendEmailCodeVerificationCoroutinesUseCase(),
                        loginViewModelComponent.provideSaveRoadmapCredentialsAndEmailCoroutinesUseCase(),
                        applicationComponent.preferencesHelper.get(),
                        applicationComponent.analyticsRepository.get()
                    );
                }
                case 2: { // com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel 
                    // Two of its use cases wrap the authentication remote repository, and two wrap
                    // the user local repository.
                    return (T) new EnterEmailViewModel(
                        loginViewModelComponent.provideGetLoginAcceptedDomainsCoroutinesUseCase(),
                        loginViewModelComponent.provideSaveDisplayNameUseCase(),
                        loginViewModelComponent.provideSaveEmailAddressCoroutinesUseCase(),
                        loginViewModelComponent.provideRequestEmailCodeCoroutinesUseCase(),
                        applicationComponent.analyticsRepository.get()
                    );
                }
                case 3: { // com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewViewModel 
                    return (T) new FaqOverviewViewModel(
                        applicationComponent.createUserDataSource(),
                        applicationComponent.analyticsRepository.get()
                    );
                }
                case 4: { // com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel.FaqQuestionDetailViewModel 
                    // Both FAQ detail and FAQ view models have no-argument constructors, so no
                    // dependency is read.
                    return (T) new FaqQuestionDetailViewModel();
                }
                case 5: { // com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel 
                    return (T) new FaqViewModel();
                }
                case 6: { // com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel 
                    // loginViewModelComponent.applicationComponent is the same object as this
                    // provider's applicationComponent, since the constructor passes one value to
                    // both.
                    Context context = loginViewModelComponent.applicationComponent.contextModule.context;
                    is.c.c(context);
                    // A new AuthManager and a new AuthenticationHelper are built for each view
                    // model instance.
                    return (T) new IxteLinViewModel(
                        new AuthManager(context),
                        createLoginDependencies(loginViewModelComponent),
                        applicationComponent.preferencesHelper.get()
                    );
                }
                case 7: { // com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel 
                    // The client comes from AppComponent.createWebAuthClient and is wrapped in a
                    // new OktaWebAuthManager for each view model.
                    WebAuthClient webAuthClient = AppComponent.createWebAuthClient(loginViewModelComponent.applicationComponent);
                    OktaWebAuthManager oktaWebAuthManager = new OktaWebAuthManager(webAuthClient);
                    return (T) new OktaLoginViewModel(
                        oktaWebAuthManager,
                        createLoginDependencies(loginViewModelComponent)
                    );
                }
                default: {
                    // Reached only if a provider is built with an id outside 0 to 7; the error
                    // carries that id.
                    throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * Called only from createLoginDependencies; it combines the login, local user and remote user
     * repositories.
     */
    private SendExternalAuthenticationUseCase provideSendExternalAuthenticationUseCase() {
        return new SendExternalAuthenticationUseCase(
            applicationComponent.loginRepository.get(),
            applicationComponent.userLocalRepository.get(),
            applicationComponent.userRemoteRepository.get()
        );
    }

    /**
     * Builds a new mapper chain on each call: a UserModelMapper over HomeLocationDependencies over
     * a CoordinateMapper.
     */
    private GetUserFromMemoryUseCase provideGetUserFromMemoryUseCase() {
        return new GetUserFromMemoryUseCase(
            applicationComponent.userLocalRepository.get(),
            new UserModelMapper(new HomeLocationDependencies(new CoordinateMapper()))
        );
    }

    /**
     * This method, the email code request and the code verification use cases all wrap the same
     * authentication remote repository provider.
     */
    private GetLoginAcceptedDomainsCoroutinesUseCase provideGetLoginAcceptedDomainsCoroutinesUseCase() {
        return new GetLoginAcceptedDomainsCoroutinesUseCase(
            applicationComponent.authenticationRemoteRepository.get()
        );
    }

    private RequestEmailCodeCoroutinesUseCase provideRequestEmailCodeCoroutinesUseCase() {
        return new RequestEmailCodeCoroutinesUseCase(
            applicationComponent.authenticationRemoteRepository.get()
        );
    }

    private SaveDisplayNameUseCase provideSaveDisplayNameUseCase() {
        return new SaveDisplayNameUseCase(
            applicationComponent.userLocalRepository.get()
        );
    }

    private SaveEmailAddressCoroutinesUseCase provideSaveEmailAddressCoroutinesUseCase() {
        return new SaveEmailAddressCoroutinesUseCase(
            applicationComponent.userLocalRepository.get()
        );
    }

    private SendEmailCodeVerificationCoroutinesUseCase provideSendEmailCodeVerificationCoroutinesUseCase() {
        return new SendEmailCodeVerificationCoroutinesUseCase(
            applicationComponent.authenticationRemoteRepository.get()
        );
    }

    /**
     * Combines local and remote user repositories with the resources provider; used only by
     * EnterCodeViewModel.
     */
    private SaveRoadmapCredentialsAndEmailCoroutinesUseCase provideSaveRoadmapCredentialsAndEmailCoroutinesUseCase() {
        return new SaveRoadmapCredentialsAndEmailCoroutinesUseCase(
            applicationComponent.userLocalRepository.get(),
            applicationComponent.userRemoteRepository.get(),
            applicationComponent.resourcesProvider.get()
        );
    }

    /**
     * Static and given the subcomponent explicitly, so SwitchingProvider cases 6 and 7 can call
     * it. Each call builds a new AuthenticationHelper, so those two view models do not share one.
     * Its SaveEmailAddressCoroutinesUseCase is built inline with the same argument that
     * provideSaveEmailAddressCoroutinesUseCase uses.
     */
    public static AuthenticationHelper createLoginDependencies(
        LoginViewModelSubcomponent loginViewModelSubcomponent
    ) {
        return new AuthenticationHelper(
            loginViewModelSubcomponent.applicationComponent.resourcesProvider.get(),
            loginViewModelSubcomponent.provideSendExternalAuthenticationUseCase(),
            loginViewModelSubcomponent.applicationComponent.preferencesHelper.get(),
            new SaveRoadmapAccessTokenCoroutinesUseCase(
                loginViewModelSubcomponent.applicationComponent.userLocalRepository.get(),
                loginViewModelSubcomponent.applicationComponent.userRemoteRepository.get()
            ),
            new SaveEmailAddressCoroutinesUseCase(
                loginViewModelSubcomponent.applicationComponent.userLocalRepository.get()
            ),
            loginViewModelSubcomponent.applicationComponent.analyticsRepository.get()
        );
    }
}
