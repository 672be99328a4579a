package faqoverview;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.faq.overview.viewModel.FaqOverviewViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link FaqOverviewViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface FaqOverviewBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(FaqOverviewViewModel.class)
    @HiltViewModelMap
    ViewModel bind(FaqOverviewViewModel viewModel);
}
