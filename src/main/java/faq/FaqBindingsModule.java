package faq;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.faq.FaqViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link FaqViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface FaqBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(FaqViewModel.class)
    @HiltViewModelMap
    ViewModel bind(FaqViewModel viewModel);
}
