package entercode;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link EnterCodeViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface EnterCodeBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(EnterCodeViewModel.class)
    @HiltViewModelMap
    ViewModel bind(EnterCodeViewModel viewModel);
}
