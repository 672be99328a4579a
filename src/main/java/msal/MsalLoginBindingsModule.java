package msal;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link IxteLinViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface MsalLoginBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(IxteLinViewModel.class)
    @HiltViewModelMap
    ViewModel bind(IxteLinViewModel viewModel);
}
