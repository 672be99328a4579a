package app.tripedit

import databinding.ActivityTripItemSelectorBinding as TripItemSelectorBinding
import app.icons.DateFormats
import app.icons.IconDrawableFactory
import app.trip.items.TripApplicationModel
import app.trip.items.TripItem
import app.trips2.TripEditItemViewModel
import app.tripedit2.TripEditPresentationModel
import app.tripedit2.TripEndpoint
import app.ui.base.NavigationClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemClickHandler
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
import logging.Logger
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import io.reactivex.observers.DisposableSingleObserver

/**
 * Fills the selector screen when the apps' trip items for date arrive. A given index bounds which
 * items are offered, and selectedId marks the preselected one.
 */
class ItemsSubscriber(private val presenter: TripItemSelectorPresenter,
                      private val date: LocalDate,
                      private val tripPoint: TripEndpoint,
                      private val index: Int?,
                      private val selectedId: String?) : DisposableSingleObserver<List<TripApplicationModel>>() {

    override fun onSuccess(apps: List<TripApplicationModel>) {

        // This cast throws ClassCastException if the view is any other TripItemSelectorView
        // implementation.
        val a = presenter.view as TripItemSelectorActivity

        val icon = IconDrawableFactory.createCircleIconFromResource(a,
                R.drawable.ic_back,
                a.resources.getColor(R.color.secondary, null),
                R.color.primary,
                IconDrawableFactory.IconSize.SMALL)
        val binding = a.binding as TripItemSelectorBinding
        binding.icon.setImageDrawable(icon)
        val listener = NavigationClickListener(a, 2)
        binding.icon.setOnClickListener(listener)
        val titleText = when (tripPoint) {
            TripEndpoint.Start -> a.getString(R.string.TripStart)
            TripEndpoint.End -> a.getString(R.string.TripEnd)
        }
        binding.title.text = titleText
        val subtitleText = when (tripPoint) {
            TripEndpoint.Start -> a.getString(R.string.MarkTheStartOfYourTrip)
            TripEndpoint.End -> a.getString(R.string.MarkTheEndOfYourTrip)
        }
        binding.subtitle.text = subtitleText
        val hintText = when (tripPoint) {
            TripEndpoint.Start -> a.getString(R.string.PleaseSelectWhichItemStart)
            TripEndpoint.End -> a.getString(R.string.PleaseSelectWhichItemEnd)
        }
        binding.hint.text = hintText
        val formatter = DateTimeFormat.forPattern(DateFormats.buildDatePattern(a, false, false, false, true))
        val text = formatter.print(date)
        binding.date.text = text

        // map each application's trip items, limited by the index when one is given
        val result = apps.map { it.name to it.tripItems }

        val models = mutableListOf<TripEditPresentationModel.TimelineItem?>()

        // For End, items at or after index are kept; for Start, items at or before it. The item at
        // index stays on both sides. With index 3 and items 1 to 5, End keeps 3, 4 and 5, while
        // Start keeps 1, 2 and 3.
        for ((first, second) in result) {
            val list = if (index != null) {
                val i = index
                val t = mutableListOf<TripItem>()
                if(tripPoint == TripEndpoint.End) {
                    second.forEach {
                        if(it.index >= i) {
                            t.add(it)
                        }
                    }
                } else {
                    second.forEach {
                        if (it.index <= i) {
                            t.add(it)
                        }
                    }
                }
                t
            } else {
                second
            }

            // toUiModel may return null; those entries are dropped by filterNotNull below.
            val ui = list.map { presenter.navigator.toUiModel(it, date, first) }
            models.addAll(ui)
        }

        val filtered = models.filterNotNull()

        val mapped = filtered.map { a.tripEditViewModelMapper.toTimelineItem(it) }

        // This is null when no mapped item carries selectedId, and then nothing is shown as
        // selected.
        val selected: TripEditItemViewModel? = mapped.firstOrNull { it.timelineItemId == selectedId }

        // Items and selection are set before notifyDataSetChanged so the redraw shows both. The
        // click handler gets filtered, in the same order as items.
        with(a.adapter) {
            items = mapped
            selectedItem = selected
            notifyDataSetChanged()
            this.listener = TripItemClickHandler(filtered, tripPoint, a)
        }

    }

    /**
     * On failure the error is logged and the screen closes instead of showing an empty list.
     */
    override fun onError(error: Throwable) {

        Logger.logError(error)
        (presenter.view as TripItemSelectorActivity).close()
    }

}
