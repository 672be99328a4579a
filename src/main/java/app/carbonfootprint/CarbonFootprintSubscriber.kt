/*
 * Receives the carbon footprint application model from a single-result RxJava stream and renders
 * it on the activity. On success it maps the flight, hotel and rental car emissions into a
 * presentation model with the preferred type, rewires the adapter callbacks, submits the mapped
 * items and hides the loader. On error it logs, hides the loader and shows the error dialog with
 * an ActivityFinishCallback built from the activity.
 */
package app.carbonfootprint

import app.carbon.footprint.CarbonFootprintApplicationModel
import app.carbonfootprint2.ActivityFinishCallback
import app.carbonfootprint2.CarbonFootprintPageListener
import app.carbonfootprint2.DeepLinkListener
import app.carbonfootprint2.CarbonFootprintFilterListener
import app.carbon.CarbonFootprintPresentationModel
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity
import app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType
import logging.Logger
import footprint.mapToItems
import io.reactivex.observers.DisposableSingleObserver

internal class CarbonFootprintSubscriber(
    private val presenter: CarbonFootprintPresenter,
    private val preferredType: CarbonEmissionType
) : DisposableSingleObserver<CarbonFootprintApplicationModel>() {

    override fun onSuccess(t: CarbonFootprintApplicationModel) {
        val view = presenter.carbonFootprintView
        val emissionMapper = presenter.useCase.emissionMapper
        // The model starts at position 0, matching selectedPosition being reset to 0 below, so
        // each successful reload opens on the first page.
        val model = CarbonFootprintPresentationModel(
            0,
            preferredType,
            emissionMapper.map(t.flightsCarbonEmission),
            emissionMapper.map(t.hotelsCarbonEmission),
            emissionMapper.map(t.rentalCarsCarbonEmission)
        )

        // The presenter's view is constructed from a CarbonFootprintActivity, so this cast and the
        // later ones hold.
        val activity = view as CarbonFootprintActivity
        activity.selectedPosition = 0
        activity.promotionAdapter.callbacks.onInfoClick = CarbonFootprintPageListener(activity)
        // CarbonFootprintFilterListener captures this model, so it is set again on every success.
        activity.promotionAdapter.callbacks.onTypeChange = CarbonFootprintFilterListener(activity, model)
        val adapter = activity.promotionAdapter
        adapter.submitList(activity.mapper.mapToItems(model))
        activity.promotionAdapter.callbacks.onItemClick = DeepLinkListener()
        (presenter.carbonFootprintView as CarbonFootprintActivity).setLoaderVisible(false)
    }

    override fun onError(e: Throwable) {
        Logger.d("CarbonFootprintPresenter.onError() called with: e = [$e]")
        (presenter.carbonFootprintView as CarbonFootprintActivity).setLoaderVisible(false)
        val activity = presenter.carbonFootprintView as CarbonFootprintActivity
        val callbacks = ActivityFinishCallback(activity)
        activity.errorDialog.show(activity, callbacks)
    }
}
