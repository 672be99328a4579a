/*
 * Receives the single result of loading advice content and turns it into the card list that the
 * presenter holds and the fragment shows. On success, each summary becomes a card, each card gets
 * its place within its category, and an intro card and an index card go in front. On error, only
 * an error intro card remains. Both paths expect the presenter's view to be a
 * SuperSummariesCardFragment.
 */
package app.draririx

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.ixsatix.travel.mobileui.garvenex.SuperSummariesCardFragment
import lornelix.GarveNexApplicationModel
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import summary.IndexSuperSummaryButton
import summary.IndexSuperSummaryCard
import summary.SuperSummaryCard
import java.util.Locale

class AdviceSubscriber(
    private val presenter: GarveNexPresenter,
    private val params: Params
) : DisposableSingleObserver<GarveNexApplicationModel>() {

    override fun onError(throwable: Throwable) {
        Logger.logError(throwable.message)

        // The error path discards any earlier cards and keeps only the intro card built from the
        // error topic and body, with no PDF link.
        presenter.cards = listOf(
            GarveNexPresenter.buildIntroCard(
                params = params,
                isErrorCard = true,
                pdfUrl = null
            )
        )

        val view = presenter.view as SuperSummariesCardFragment

        view.setLoadingVisible(false)

        // Turn off loading indicators
        val cards = presenter.cards

        view.binding.indicator.visibility = View.INVISIBLE

        val connectivityManager =
            view.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network, or one that is not connected, the header title and subtitle are
        // hidden as well as the indicator.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            view.binding.subtitle.visibility = View.INVISIBLE
            view.binding.title.visibility = View.INVISIBLE
        }

        // Only the intro card is displayed
        view.showCards(cards)
    }

    override fun onSuccess(application: GarveNexApplicationModel) {
        val presenter = presenter

        val view = presenter.view as SuperSummariesCardFragment
        // Turn off loading indicators
        view.setLoadingVisible(false)

        // Build cards
        val summaries = application.summaries
        val garveNexSummaryCards =
            summaries.map { summary ->
                val capitalizedTitle =
                    summary.title.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }

                // Joins the title with its first letter capitalised to the fully uppercased title,
                // so a title of visa gives Visa VISA.
                val punchOutText = "$capitalizedTitle ${summary.title.uppercase(
                    Locale.ROOT
                )}"

                SuperSummaryCard(
                    summary.category,
                    summary.title,
                    summary.url,
                    punchOutText,
                    summary.body,
                    hasIndexButton = true
                )
            }

        presenter.cards = garveNexSummaryCards

        // Calculate progress inside category
        val categories =
            garveNexSummaryCards.map { it.category }.toSet()
        // For categories A, A, B the A cards read 1/2 and 2/2 and the B card reads 1/1. When there
        // are as many categories as cards, every label is left empty.
        categories.forEach { category ->
            // Inject category progress into the proper country cards
            val categoryArticles =
                presenter.cards.filterIsInstance<SuperSummaryCard>()
                    .filter { it.category == category }
            val size = categoryArticles.size
            categoryArticles.forEachIndexed { idx, summary ->
                summary.categoryCount =
                    if (categories.size == presenter.cards.size) ""
                    else "${idx + 1}/$size"
            }
        }

        // Save intro topic
        params.introTopic = application.intro.topic
        val cards = presenter.cards

        // Insert index and intro card at the beginning
        val mutableCards = cards.toMutableList()
        val indexSummaryButtons = mutableListOf<IndexSuperSummaryButton>()
        val indexData =
            IndexSuperSummaryCard(
                params.indexCategory.orEmpty(),
                params.indexTopic.orEmpty(),
                application.url,
                indexSummaryButtons
            )
        // Both inserts go to position 0, so the intro card ends up first and the index card
        // second, ahead of the summary cards.
        mutableCards.add(0, indexData)
        mutableCards.add(
            0,
            GarveNexPresenter.buildIntroCard(
                params = params,
                isErrorCard = false,
                pdfUrl = application.url
            )
        )

        // Build index buttons for the card at the top
        mutableCards.forEachIndexed { idx, card ->
            if (card is SuperSummaryCard && card.hasIndexButton) {
                // Buttons are built after the inserts, so each stored index is the card's place in
                // the final list, and the first summary card gets 2. The intro card is skipped
                // because its hasIndexButton is false.
                indexSummaryButtons.add(IndexSuperSummaryButton(card.topic, idx))
            }
        }

        presenter.cards = mutableCards
        val updatedCards = presenter.cards

        // Show cards in view
        view.showCards(updatedCards)
        view.setPunchOutEnabled(true)
    }
}
