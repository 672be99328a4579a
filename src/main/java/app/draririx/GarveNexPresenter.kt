/*
 * Holds the advice card list for the card fragment and builds intro cards. The fragment is exposed
 * as an AdviceView. The subscriber replaces cards on each load result, and stop disposes the use
 * case that produces those results.
 */
package app.draririx

import app.injection.evvenex.EvveNexDependencies
import app.usecase.garvenex.GetGarveNexUseCase
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import summary.SuperSummaryCard
import summary.SummaryItem
import javax.inject.Inject

class GarveNexPresenter @Inject constructor(
    view: SuperSummariesCardFragment,
    val cardRepository: GetGarveNexUseCase,
    val settings: EvveNexDependencies
) : AdvicePresenter {

    val view: AdviceView = view
    internal var pendingCount = 0
    var cards: List<SummaryItem> = emptyList()

    /** The advice use case, as the card fragment starts it. */
    val getGarveNexUseCase: GetGarveNexUseCase get() = cardRepository

    override fun stop() {
        cardRepository.dispose()
    }

    override fun start() {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * The error variant uses an empty category and the error topic and body. In both variants
         * the PDF url, which may be null, goes into topic and the card gets no index button.
         */
        fun buildIntroCard(params: Params, isErrorCard: Boolean, pdfUrl: String?) =
            SuperSummaryCard(
                category = if (isErrorCard) "" else params.introCategory,
                title = if (isErrorCard) params.introErrorTopic else params.introTopic,
                body = if (isErrorCard) params.introErrorBody else params.introBody,
                topic = pdfUrl,
                cardName = "Intro card",
                hasIndexButton = false,
            )
    }
}
