package enteremail;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.login.email.enterEmail.viewModel.EnterEmailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link EnterEmailViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface EnterEmailBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(EnterEmailViewModel.class)
    @HiltViewModelMap
    ViewModel bind(EnterEmailViewModel viewModel);
}
