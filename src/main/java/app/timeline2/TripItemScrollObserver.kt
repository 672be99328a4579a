package app.timeline2

import logging.Logger
import app.cache.TimelineAction
import app.fragment.injection.UnitAction
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import timeline.TimelineActionableCardViewModel.ActionableKind
import timeline.TimelineSliceMinovoViewModel

/**
 * An Observer that observes TimelineActions Observables and scrolls to particular
 * items in the timeline, or shows an error dialog if the items are not available.
 */
class TripItemScrollObserver (val timeline: TimelineActivity)
      : io.reactivex.Observer<TimelineAction> {
      override fun onComplete() {
      }

      override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
      }

      override fun onNext(t: TimelineAction) {
             // Hidden for every action, including non-scroll actions, which are otherwise ignored.
             timeline.setLoadingDialogVisible(false)

             if (t is TimelineAction.ScrollTimeline) {
                  // Index of the first minovo slice holding a Custom card whose trip item id
                  // and actionable id both match. Other card kinds never match. The result is -1
                  // when none does.
                  val vm = timeline.adapter.items
                          .indexOfFirst { vm ->
                          vm is TimelineSliceMinovoViewModel
                                  && vm.actionableCardViewModels.any { cvm ->
                                  (cvm.kind as? ActionableKind.Custom)?.let { k ->
                                        k.tripItemId == t.tripItemId
                                                && k.actionableId == t.actionableId
                                  } ?: false
                          }
                  }
                  if (vm >= 0) {
                        // Offsetting by the header height puts the slice just below the header.
                        timeline.layoutManager.scrollToPositionWithOffset(
                                vm, timeline.timelineHeaderHeight)
                  }
                  else {
                        timeline.errorDialogHelper.showContentMissingDialog(timeline, UnitAction)
                  }
            }
      }

      override fun onError(e: Throwable) {
             // The loading dialog is hidden on error too, before the error is handed to qv.a_2.c.
             timeline.setLoadingDialogVisible(false)
             Logger.e(e)
      }

                  }

/** The content-missing dialog (a companion function of the helper), called through the screen's helper. */
private fun app.fragment.injection.ErrorDialogHelper.showContentMissingDialog(activity: android.app.Activity, listener: () -> Unit) =
    app.fragment.injection.ErrorDialogHelper.showContentMissingDialog(activity, listener)
