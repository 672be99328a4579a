package eula;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.login.eula.viewModel.AcceptEulaViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link AcceptEulaViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface AcceptEulaBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(AcceptEulaViewModel.class)
    @HiltViewModelMap
    ViewModel bind(AcceptEulaViewModel viewModel);
}
