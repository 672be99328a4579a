/*
 * Fills the trip item selector screen once a single reactive call yields the applications and
 * their trip items. The header shows a back icon, a title, a subtitle, a hint and the formatted
 * date, and their texts depend on whether the trip start or the trip end is being picked. Each
 * application's items can be cut at a boundary index and are converted to timeline models through
 * the presenter's mapper, with nulls dropped. The models are then mapped to view models for the
 * activity's adapter. On failure the error is logged and the screen closes.
 */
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
 * Single-use observer for one selector load: index is the boundary item index (null means keep
 * every item) and selectedId picks which row starts out selected.
 */
class ItemsSubscriber(private val presenter: TripItemSelectorPresenter,
                      private val date: LocalDate,
                      private val tripPoint: TripEndpoint,
                      private val index: Int?,
                      private val selectedId: String?) : DisposableSingleObserver<List<TripApplicationModel>>() {

    override fun onSuccess(apps: List<TripApplicationModel>) {

        // The presenter only exposes a TripItemSelectorView, so this cast throws if the view is
        // any other implementation.
        val activity = presenter.view as TripItemSelectorActivity

        val icon = IconDrawableFactory.createCircleIconFromResource(activity,
                R.drawable.ic_back,
                activity.resources.getColor(R.color.secondary, null),
                R.color.primary,
                IconDrawableFactory.IconSize.SMALL)
        val binding = activity.binding as TripItemSelectorBinding
        binding.icon.setImageDrawable(icon)
        val listener = NavigationClickListener(activity, 2)
        binding.icon.setOnClickListener(listener)
        // This when has no else branch, so a new TripEndpoint value will not compile until it gets
        // its own title, subtitle and hint here.
        val titleText = when (tripPoint) {
            TripEndpoint.Start -> activity.getString(R.string.TripStart)
            TripEndpoint.End -> activity.getString(R.string.TripEnd)
        }
        binding.title.text = titleText
        val subtitleText = when (tripPoint) {
            TripEndpoint.Start -> activity.getString(R.string.MarkTheStartOfYourTrip)
            TripEndpoint.End -> activity.getString(R.string.MarkTheEndOfYourTrip)
        }
        binding.subtitle.text = subtitleText
        val hintText = when (tripPoint) {
            TripEndpoint.Start -> activity.getString(R.string.PleaseSelectWhichItemStart)
            TripEndpoint.End -> activity.getString(R.string.PleaseSelectWhichItemEnd)
        }
        binding.hint.text = hintText
        val formatter = DateTimeFormat.forPattern(DateFormats.buildDatePattern(activity, false, false, false, true))
        val text = formatter.print(date)
        binding.date.text = text

        // map each application's trip items, limited by the index when one is given
        val result = apps.map { it.name to it.tripItems }

        val models = mutableListOf<TripEditPresentationModel.TimelineItem?>()

        // Each pair is an application name and its trip items, and the name is passed on to the
        // mapper for every item.
        for ((first, second) in result) {
            val list = if (index != null) {
                val boundaryIndex = index
                val kept = mutableListOf<TripItem>()
                // The boundary item is kept on both sides: with index 3 and item indexes 1 to 5,
                // End keeps 3, 4 and 5 while Start keeps 1, 2 and 3.
                if(tripPoint == TripEndpoint.End) {
                    second.forEach {
                        if(it.index >= boundaryIndex) {
                            kept.add(it)
                        }
                    }
                } else {
                    second.forEach {
                        if (it.index <= boundaryIndex) {
                            kept.add(it)
                        }
                    }
                }
                kept
            } else {
                second
            }

            // The mapper may return null for an item, so the list stays nullable until the filter
            // below.
            val ui = list.map { presenter.navigator.toUiModel(it, date, first) }
            models.addAll(ui)
        }

        val filtered = models.filterNotNull()

        val mapped = filtered.map { activity.tripEditViewModelMapper.toTimelineItem(it) }

        // The first view model with an equal id wins, and if none matches the adapter has no
        // selection; a null selectedId only matches an item whose id is also null.
        val selected: TripEditItemViewModel? = mapped.firstOrNull { it.timelineItemId == selectedId }

        // mapped is a one-to-one map of filtered, so a row position in the adapter lines up with
        // the same index in the list handed to the click handler.
        with(activity.adapter) {
            items = mapped
            selectedItem = selected
            notifyDataSetChanged()
            this.listener = TripItemClickHandler(filtered, tripPoint, activity)
        }

    }

    override fun onError(error: Throwable) {

        // Any load error ends the selector rather than showing a partial list.
        Logger.logError(error)
        (presenter.view as TripItemSelectorActivity).close()
    }

}
