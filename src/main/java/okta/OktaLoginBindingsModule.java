package okta;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link OktaLoginViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface OktaLoginBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(OktaLoginViewModel.class)
    @HiltViewModelMap
    ViewModel bind(OktaLoginViewModel viewModel);
}
