package app.promotion.location

import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity
import javax.inject.Inject
import place.mapping.di.PlacePresentationFactory
import promotion.GetQuadeLinUseCase

class QuadeLinPresenter @Inject constructor(
    quadeLinView: QuadeLinActivity,
    val interactor: GetQuadeLinUseCase,
    val mapper: PlacePresentationFactory
) :
    QuadeLinContract {

    /**
     * Held as the view interface; callbacks cast it back to the activity.
     */
    val view: QuadeLinView = quadeLinView

    /** The use case that loads the location (the name QuadeLinActivity uses). */
    val getQuadeLin: GetQuadeLinUseCase get() = interactor

    /**
     * Releases the use case when the screen stops.
     */
    override fun stop() {
        interactor.dispose()
    }

    override fun start() {
        // Nothing to start: the activity requests the location in onCreate.
    }
}
