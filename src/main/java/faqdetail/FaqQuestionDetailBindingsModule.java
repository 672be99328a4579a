package faqdetail;

import androidx.lifecycle.ViewModel;

import com.ixsatix.travel.mobileui.compose.features.faq.questionDetail.viewModel.FaqQuestionDetailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts {@link FaqQuestionDetailViewModel} into the view-model map that HiltViewModelFactory reads (listed by
 * app.di.ViewModelSubcomponent; its key is in app.di.ViewModelKeysModule).
 */
@Module
public interface FaqQuestionDetailBindingsModule {

    @Binds
    @IntoMap
    @LazyClassKey(FaqQuestionDetailViewModel.class)
    @HiltViewModelMap
    ViewModel bind(FaqQuestionDetailViewModel viewModel);
}
