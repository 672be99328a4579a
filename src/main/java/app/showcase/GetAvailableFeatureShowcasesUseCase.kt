/*
 * Works out which feature showcases are still to be shown. It reads the types already shown from
 * the repository and keeps every enum entry not among them. It then drops the restaurant search
 * showcase when the current app configuration lists neither discover provider. Because subtract
 * keeps the order of the receiver, the result stays in enum declaration order.
 */
package app.showcase

import app.config.AppConfigurationModel.Features.Feature.Discover.DiscoverProvider
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import com.ixsatix.travel.enterprise.repository.melroRen.MelroRenRepository
import config.AppConfigProvider
import javax.inject.Inject
import io.reactivex.Single

class GetAvailableFeatureShowcasesUseCase @Inject constructor(
    private val melroRenRepository: MelroRenRepository,
    private val appConfiguration: AppConfigProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<List<MelroRenEnterpriseType>, Unit?>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseSingle(params: Unit?): Single<List<MelroRenEnterpriseType>> {
        // The configuration is read once, when the Single is built, not when the repository emits.
        val features = appConfiguration.get().features
        // Duplicates in the shown list do no harm, because subtract treats the list as a set.
        return melroRenRepository.getShownFeatureShowcases().map { list ->
            MelroRenEnterpriseType.entries
                .subtract(list)
                .filter { type ->
                    val shouldHideAfterSearch =
                        !features.discover.contentProviders.contains(DiscoverProvider.Cylafen) &&
                            !features.discover.contentProviders.contains(DiscoverProvider.Alrevia)

                    val isAfterSearchShowcase =
                        type == MelroRenEnterpriseType.ImproveYourSearchForRestaurants

                    // Only the restaurant search showcase is ever dropped, and only when neither
                    // Cylafen nor Alrevia is a discover provider.
                    val hideCurrentType = shouldHideAfterSearch && isAfterSearchShowcase

                    !hideCurrentType
                }
                .toList()
        }
    }
}
