/*
 * Drives a showcase dialog. start asks viewModelMapper for the available showcase types, builds
 * one pager page per distinct type, and wires the pager, its indicator and a page listener; a
 * failure dismisses the dialog. loadShowcases hands every MelroRenEnterpriseType to pagerFactory
 * and dismisses the dialog whether that completes or fails. The presenter keeps no state beyond
 * the view and the two use cases, and every callback casts the view back to
 * MelroRenDialogFragment.
 */
package melroren

import app.feature.showcase.MelroRenAdapter
import app.feature.showcase.MelroRenDialogFragment
import app.feature.showcase.MelroRenPageListener
import app.melroren.model.MelroRenPageViewModel
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import app.showcase.GetAvailableFeatureShowcasesUseCase
import app.showcase.SaveShownFeatureShowcasesUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import javax.inject.Inject

class MelroRenPresenter @Inject constructor(
    melroRenView: MelroRenDialogFragment,
    private val viewModelMapper: GetAvailableFeatureShowcasesUseCase,
    private val pagerFactory: SaveShownFeatureShowcasesUseCase
) : MelroRenContract {
    private val view: MelroRenView = melroRenView

    override fun start() {
        viewModelMapper.execute(
            object : DisposableSingleObserver<List<MelroRenEnterpriseType>>() {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // instance state.
                override fun onError(e: Throwable) {
                    (view as MelroRenDialogFragment).dismissAllowingStateLoss()
                }
                override fun onSuccess(t: List<MelroRenEnterpriseType>) {
                    // Duplicates are dropped, keeping first occurrences, and the order is then
                    // reversed. For example, ordinals 2, 0, 2, 1 become 2, 0, 1, then 1, 0, 2.
                    val showcases = t.distinct().reversed()
                    val fragment = view as MelroRenDialogFragment
                    val pages = ArrayList<MelroRenPageViewModel>()
                    for (type in showcases) {
                        val context = fragment.melroRenViewModelMapper.context
                        // one showcase page per feature type
                        val page = when (type.ordinal) {
                            // Pages are picked by ordinal, not by constant name: ordinal 0 gets
                            // the restaurants page, 1 cuisines and 2 calendars. Any higher ordinal
                            // throws out of onSuccess before the adapter is set.
                            0 -> MelroRenPageViewModel(
                                context.getString(R.string.ImproveYourSearchForRestaurants),
                                context.getDrawable(R.drawable.onboarding_restaurants),
                                context.getString(R.string.ImproveYourSearchForRestaurantsText)
                            )
                            1 -> MelroRenPageViewModel(
                                context.getString(R.string.YourFavoriteCuisinesWithinReach),
                                context.getDrawable(R.drawable.onboarding_cuisines),
                                context.getString(R.string.YourFavoriteCuisinesWithinReachText)
                            )
                            2 -> MelroRenPageViewModel(
                                context.getString(R.string.AddNewCalendarsToYourApp),
                                context.getDrawable(R.drawable.onboarding_calendars),
                                context.getString(R.string.AddNewCalendarsToYourAppText)
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                        pages.add(page)
                    }
                    val adapter = MelroRenAdapter(pages)
                    fragment.binding.viewPager.adapter = adapter
                    val pagerBinding = fragment.binding
                    // The indicator is attached to the pager after the adapter is assigned. Its
                    // data observer is then registered on the adapter so that adapter change
                    // notifications reach it.
                    pagerBinding.indicator.setViewPager(pagerBinding.viewPager)
                    adapter.registerAdapterDataObserver(fragment.binding.indicator.adapterDataObserver)
                    // The listener receives the same ordered showcases list the pages were built
                    // from, so page index i matches showcases[i].
                    fragment.binding.viewPager.registerOnPageChangeCallback(
                        MelroRenPageListener(showcases, fragment)
                    )
                }
            },
            null
        )
    }

    fun loadShowcases() {
        val observer = object : DisposableCompletableObserver() {
            override fun onComplete() {
                (view as MelroRenDialogFragment).dismissAllowingStateLoss()
            }

            override fun onError(e: Throwable) {
                (view as MelroRenDialogFragment).dismissAllowingStateLoss()
            }
        }
        // All enum values are passed in declaration order, not only the types shown in the pager.
        val types = MelroRenEnterpriseType.values().toList()
        pagerFactory.execute(observer, types)
    }
}
