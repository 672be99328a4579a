/*
 * Turns a list of timeline slice view models into RecyclerView rows, and answers the sticky-header
 * callbacks of a header decoration. Each item's slice type ordinal is its view type.
 * createItemView maps that ordinal back through a cached enum array and inflates the matching
 * layout, checking its required child ids. createViewHolder pairs the same type with a card
 * holder, passing it the context, the analytics dependencies and one of the listener fields.
 * Owners must set layoutManager and the lateinit listeners, and injection must fill the analytics
 * fields, before rows that use them are created.
 */
package app.timeline2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings

import com.emburse.allianz.travel.R

import javax.inject.Inject

import app.adapter.BaseListAdapter
import app.analytics3.AnalyticsTracker
import app.binding.SliceImageBinding
import app.binding.SliceTimelineTimeBinding
import app.binding.SuggestionButtonsCardBinding
import app.cards.ActionCardHolder
import app.cards.RoundedTimeHolder
import app.cards.ActionCardViewHolder
import app.cards.CuttedCornerViewHolder
import app.cards.EmptyCardViewHolder
import app.cards.ExpandableCardHolder
import app.cards.TimelineViewHolder
import app.cards.TitleRowHolder
import app.cards.TwoRowHolder
import app.cards.BaseCardViewHolder
import app.cards.BannerListHolder
import app.cards.ContextualTipHolder
import app.cards.DetailCardViewHolder
import app.cards.EmptyCardHolder
import app.cards.EmptyHistoryHolder
import app.cards.HorizontalListViewHolder
import app.cards.HotelRowHolder
import app.cards.IconContainerViewHolder
import app.cards.IconTextViewHolder
import app.cards.IconTitleHolder
import app.cards.IconTypeHolder
import app.cards.ImageOnlyHolder
import app.cards.LegacyBannerHolder
import app.cards.NavigationHolder
import app.cards.RippleImageViewHolder
import app.cards.RoundedFooterHolder
import app.cards.SearchCardHolder
import app.cards.SectionHeaderHolder
import app.cards.SingleButtonHolder
import app.cards.SnoozeCardHolder
import app.cards.SpacerHolder
import app.cards.SuggestionCardHolder
import app.cards.SurveySliceHolder
import app.cards.TransportIconHolder
import app.cards.TransportSuggestionHolder
import app.cards.TripButtonsCardHolder
import app.cards.TripTimeViewHolder
import app.decor.StickyHeaderDecoration
import app.executor.AndroidExecutor
import analytics2.EmburseAnalyticsSendUseCase
import timeline.TimelineSliceSectionHeaderViewModel
import timeline.TimelineSliceType
import timeline.TimelineSliceViewModel

/**
 * List adapter whose diffs run through TimelineItemDiffCallback, with the background diff work
 * given to an AndroidExecutor; it also serves as the HeaderAdapter that StickyHeaderDecoration
 * queries by adapter position. Only context comes through the constructor; the analytics fields
 * are filled by member injection after construction.
 */
@Suppress("TooManyFunctions")
open class TimelineSliceAdapter @Inject constructor(private val context: Context)
    : BaseListAdapter<TimelineSliceViewModel>(
    AsyncDifferConfig.Builder(TimelineItemDiffCallback())
        .setBackgroundThreadExecutor(AndroidExecutor())
        .build()
), StickyHeaderDecoration.HeaderAdapter {

    /**
     * Nullable listeners like this one are passed to their holders as they are, so a row built
     * while one is unset gets a null listener instead of failing.
     */
    var transportListener: RoundedTimeHolder.ActionListener? = null
    var suggestionListener: SuggestionCardHolder.SuggestionListener? = null
    var hotelListener: SearchCardHolder.SearchCardListener? = null
    var carListener: SurveySliceHolder.Callbacks? = null
	var pinListener: TripButtonsCardHolder.ButtonsListener? = null
	/**
	 * Lateinit listeners like this one throw UninitializedPropertyAccessException when a holder of
	 * the type that reads them is created before they are assigned.
	 */
	lateinit var minovoListener: HorizontalListViewHolder.ListCallbacks
	var transferListener: HotelRowHolder.HotelRowListener? = null
	lateinit var dismissListener: BannerListHolder.BannerClickListener
	var walkListener: TitleRowHolder.TitleRowListener? = null
    /**
     * Internal visibility limits who can assign this to the same module; it is read only when a
     * ContextualTip holder is built.
     */
    internal lateinit var tipListener: ExpandableCardHolder.ExpandableListener

    /**
     * Member-injected, so it is only usable after the injector has run on this instance; almost
     * every holder branch in createViewHolder reads it.
     */
    @Inject
    lateinit var analyticsRepo: AnalyticsTracker

    /**
     * Also member-injected; only the PriteTroCard, Minovo and ContextualTip holders receive it.
     */
    @Inject
    lateinit var sendEmburseAnalyticsEventsUseCase: EmburseAnalyticsSendUseCase

    /**
     * Returns the full-width flag of the item at position; getHeaderPosition uses this same test
     * to decide which rows count as headers.
     */
    override fun isHeaderPushed(position: Int): Boolean = getItem(position).isFullWidth
    /**
     * Stores the visibility value in the index field of the model, but only when the snapshot item
     * at that position is a section header; a position that is out of range or not a header skips
     * this step. Either way, the row's view, if it is laid out, gets the visibility too.
     */
    override fun setHeaderVisibility(position: Int, visibility: Int) {
        (items.getOrNull(position) as? TimelineSliceSectionHeaderViewModel)?.index = visibility
        layoutManager?.findViewByPosition(position)?.visibility = visibility
    }
    /**
     * Gives true only when a layout manager is set, the row at position currently has a view, and
     * isViewPartiallyVisible with completelyVisible=true reports that view as fully inside the
     * visible area; every other case gives false.
     */
    override fun isHeaderHidden(position: Int): Boolean = layoutManager?.findViewByPosition(position)?.let {
        layoutManager?.isViewPartiallyVisible(it, true, true)
    } ?: false
    /**
     * Returns the nearest position at or before start whose item passes isHeaderPushed.
     */
    override fun getHeaderPosition(start: Int): Int {
        // Example: with items 3 to 5 and only item 3 full width, start 5 fails and drops to 4,
        // which fails and drops to 3; item 3 passes, so 3 is returned. A start that already passes
        // is returned unchanged.
        var position = start
        // walks back until a header is found; ends at -1 when there is none
        while (!isHeaderPushed(position) && --position >= 0) {
        }
        return position
    }
    /**
     * Builds the header view through the same inflation path as normal rows, with the item's type
     * ordinal as view type, so a header looks like its list row.
     */
    override fun createHeaderView(position: Int, parent: ViewGroup) =
        createItemView((getItem(position) as TimelineSliceViewModel).type.ordinal, parent)
    /**
     * The decoration must pass a non-null view, or the !! throws. A new holder is built and bound
     * on every call, so the listener fields for that type must already be set.
     */
    override fun bindHeaderView(position: Int, view: View?) =
        getItem(position).let { createViewHolder(view!!, it.type).bind(it) }
    /**
     * The ordinal is the contract with sliceTypes: createItemView and createViewHolder index the
     * cached enum array with this value, so both only accept ordinals of TimelineSliceType.
     */
    override fun getViewType(item: TimelineSliceViewModel) = item.type.ordinal

    /**
     * The when below is an expression over an enum, so Kotlin requires a branch for every
     * TimelineSliceType. Adding a constant therefore needs a branch here and one in
     * createViewHolder.
     */
    override fun createItemView(viewType: Int, parent: ViewGroup): View {

        val inflater = LayoutInflater.from(parent.context)

        SliceTimelineTimeBinding.inflate(inflater, parent)
        // Converts the view type back to the enum; a value outside the enum's ordinal range throws
        // ArrayIndexOutOfBoundsException.
        val type = sliceTypes[viewType]
        val view: View = when(type) {
            // Layouts with no required ids, like this one, are inflated with the check loop doing
            // nothing, so only the root is produced.
            TimelineSliceType.RoundedFooter -> inflateChecked(inflater, parent, R.layout.slice_timeline_rounded_footer)
            // Image and TopDestinationCityImage share one layout but are given different holders
            // in createViewHolder.
            TimelineSliceType.Image -> SliceImageBinding.inflate(inflater, parent).root
            TimelineSliceType.TopDestinationCityImage -> SliceImageBinding.inflate(inflater, parent).root
            // The ids after the layout are the children the holder side expects; inflation fails
            // at once, instead of at bind time, if the layout lacks any of them.
            TimelineSliceType.IconType -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_icon_type,
                R.id.arrowImageView,
                R.id.constraintLayout,
                R.id.firstRow,
                R.id.iconImageView,
                R.id.secondRow,
                R.id.subIconImageView,
                R.id.thirdRow,
                R.id.topLine
            )
            TimelineSliceType.Time -> SliceTimelineTimeBinding.inflate(inflater, parent).root
            TimelineSliceType.SingleColumn -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_single_column,
                R.id.contentTextView,
                R.id.iconImageView,
                R.id.labelTextView,
                R.id.topLine
            )
            TimelineSliceType.DualColumn -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_dual_column,
                R.id.bottomLeftContentTextView1,
                R.id.bottomLeftContentTextView2,
                R.id.bottomLeftLabelTextView,
                R.id.bottomRightContentTextView1,
                R.id.bottomRightContentTextView2,
                R.id.bottomRightLabelTextView,
                R.id.iconImageView,
                R.id.topLeftContentTextView,
                R.id.topLeftLabelTextView,
                R.id.topLine,
                R.id.topRightContentTextView,
                R.id.topRightLabelTextView
            )
            TimelineSliceType.IconChain -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_icon_chain,
                R.id.iconContainer,
                R.id.iconImageView,
                R.id.labelTextView,
                R.id.topLine
            )
            TimelineSliceType.Minovo -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_minovo,
                R.id.minovoRecyclerView
            )
            TimelineSliceType.ContextualTip -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_contextual_tip,
                R.id.backgroundView,
                R.id.clickView,
                R.id.imageViewChevron,
                R.id.imageViewTip,
                R.id.textView,
                R.id.triangleView
            )
            TimelineSliceType.TransportSuggestion -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_transport_suggestion,
                R.id.emptyTextView,
                R.id.link,
                R.id.recyclerview,
                R.id.textlayout,
                com.okta.oidc.R.id.title
            )
            TimelineSliceType.SectionHeader -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_section_header,
                R.id.textView
            )
            TimelineSliceType.Invisible -> inflateChecked(inflater, parent, R.layout.slice_timeline_invisible)
            TimelineSliceType.LegacyBanner -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_legacy_banner,
                R.id.closeButton,
                R.id.datapointContainer,
                R.id.datapointTextView,
                R.id.descriptionView,
                R.id.iconView,
                R.id.imageView,
                R.id.nameView,
                R.id.titleView
            )
            TimelineSliceType.EmptyUpcomingTimeline -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_empty_upcoming_timeline,
                R.id.buttonGridContainer,
                R.id.buttonsRecyclerView,
                R.id.explainingTextView,
                R.id.greetingTextView,
                R.id.imageView,
                R.id.separatorLine
            )
            TimelineSliceType.EmptyHistoryTimeline -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_empty_history_timeline,
                R.id.textView
            )
            TimelineSliceType.SingleButton -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_single_button,
                R.id.button
            )
            TimelineSliceType.Spacing -> inflateChecked(inflater, parent, R.layout.slice_timeline_spacing)
            TimelineSliceType.Layover -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_layover,
                R.id.iconView,
                R.id.textView
            )
            TimelineSliceType.Button -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_button,
                R.id.arrowImageView,
                R.id.buttonLayout,
                R.id.clockImageView,
                R.id.firstRow,
                R.id.iconImageView,
                R.id.secondRow,
                R.id.subIconImageView,
                R.id.swipeLayout
            )
            TimelineSliceType.Banner -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_banner_collection,
                R.id.bannersRecyclerView
            )
            TimelineSliceType.RoundedTime -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_rounded_time,
                R.id.actionView,
                R.id.bottomLine,
                R.id.durationTextView,
                R.id.separator,
                R.id.tripStartTextView
            )
            TimelineSliceType.Navigation -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_navigation,
                R.id.bottomLine,
                R.id.iconContainer
            )
            TimelineSliceType.Search -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_search,
                R.id.closeButton,
                R.id.headerTextView,
                R.id.saveButton,
                R.id.searchContainer,
                R.id.searchIcon,
                R.id.searchTextView,
                R.id.subHeaderTextView,
                R.id.suggestionsRecyclerView,
                R.id.suggestionsTextView
            )
            TimelineSliceType.IconTextAction -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_icon_text_action,
                R.id.arrowImageView,
                R.id.bottomLine,
                R.id.iconImageView,
                R.id.titleTextView
            )
            TimelineSliceType.IconTitle -> inflateChecked(
                inflater, parent, R.layout.slice_timeline_icon_title,
                R.id.arrowImageView,
                R.id.bottomLine,
                R.id.firstRow,
                R.id.iconImageView,
                R.id.secondRow
            )
            TimelineSliceType.Survey -> inflateChecked(inflater, parent, R.layout.slice_timeline_survey)
            // PriteTroCard is inflated through a generated binding, which does its own
            // required-view check.
            TimelineSliceType.PriteTroCard -> SuggestionButtonsCardBinding.inflate(inflater, parent).root

        }

        return view
    }

    /**
     * Inflates [layout] and, like a generated view binding, fails when one of [requiredIds]
     * is missing, reporting the first missing id in the given order.
     */
    private fun inflateChecked(inflater: LayoutInflater, parent: ViewGroup, layout: Int, vararg requiredIds: Int): View {
        // attachToRoot is false, so the parent's layout params apply but the view is not added to
        // the parent; the RecyclerView attaches it later.
        val view: View = inflater.inflate(layout, parent, false) ?: throw NullPointerException("rootView")
        // Ids are checked in the order given, so when several are missing, only the first missing
        // one is named in the error.
        requiredIds.forEach { id ->
            if (ViewBindings.findChildViewById<View>(view, id) == null) {
                // The message uses the full resource name of the id, such as package:id/name,
                // which makes the failing layout easy to trace.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
        return view
    }

    /**
     * Bridges the base adapter's int-based factory to the enum-based one below, using the same
     * ordinal lookup as createItemView.
     */
    override fun createViewHolder(viewType: Int, view: View) = createViewHolder(view, sliceTypes[viewType])

    /**
     * Assigned by the owner; while null, setHeaderVisibility only updates the model, and
     * isHeaderHidden gives false.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Snapshot of the last submitted list, read only by setHeaderVisibility; getItem reads the
     * superclass's list instead.
     */
    private var items: List<TimelineSliceViewModel> = listOf()
    /**
     * values() allocates a new array on every call, so it is cached once here; index i holds the
     * constant whose ordinal is i.
     */
    private val sliceTypes = TimelineSliceType.values()

    lateinit var bannerCollectionListener: RippleImageViewHolder.TextListener
    lateinit var rowListener: TripTimeViewHolder.ActionListener
    lateinit var singleButtonListener: ActionCardViewHolder.ActionListener
    lateinit var legacyBannerListener: CuttedCornerViewHolder.CardListener
    lateinit var searchListener: TimelineViewHolder.TimelineListener
    /**
     * Nullable and internal; the Button holder receives it as is, so Button rows can be built
     * while it is unset.
     */
    internal var snoozeListener: SnoozeCardHolder.SnoozeListener? = null
    lateinit var navigationListener: IconContainerViewHolder.IconClickListener
    var iconTypeListener: TwoRowHolder.TwoRowListener? = null


    /**
     * Each branch pairs one slice type with its holder and the listener field named in it. Types
     * whose holder takes no listener or analytics, such as SectionHeader, Invisible, RoundedFooter
     * and Spacing, can be built before any listener is set.
     */
    fun createViewHolder(view: View, type: TimelineSliceType): BaseCardViewHolder<*> = when(type) {
        TimelineSliceType.Image -> ImageOnlyHolder(view, analyticsRepo)
        TimelineSliceType.TopDestinationCityImage -> RippleImageViewHolder(context, view, bannerCollectionListener, analyticsRepo)
        TimelineSliceType.PriteTroCard -> SuggestionCardHolder(view, suggestionListener, analyticsRepo, sendEmburseAnalyticsEventsUseCase)
        TimelineSliceType.IconType -> IconTypeHolder(context, view, iconTypeListener, analyticsRepo)
        TimelineSliceType.Time -> TripTimeViewHolder(context, view, rowListener, analyticsRepo)
        TimelineSliceType.SingleColumn -> DetailCardViewHolder(view, analyticsRepo)
        TimelineSliceType.DualColumn -> ActionCardHolder(view, analyticsRepo)
        TimelineSliceType.IconChain -> TransportIconHolder(context, view, analyticsRepo)
        TimelineSliceType.Minovo -> TimelineViewHolder(context, view, searchListener, analyticsRepo, sendEmburseAnalyticsEventsUseCase)
        TimelineSliceType.ContextualTip -> ContextualTipHolder(context, view, tipListener, analyticsRepo, sendEmburseAnalyticsEventsUseCase)
        TimelineSliceType.TransportSuggestion -> TransportSuggestionHolder(context, view, minovoListener, analyticsRepo)
        TimelineSliceType.SectionHeader -> SectionHeaderHolder(view)
        TimelineSliceType.Invisible -> SpacerHolder(view)
        TimelineSliceType.LegacyBanner -> LegacyBannerHolder(view, legacyBannerListener, analyticsRepo)
        // Several branches use different listener fields for the same holder family, so when
        // swapping a holder, check which field that branch passes rather than matching by name.
        TimelineSliceType.EmptyUpcomingTimeline -> {
            TripButtonsCardHolder.hasAnimated
            TripButtonsCardHolder(
                context,
                view,
                pinListener,
                analyticsRepo)
        }
        TimelineSliceType.EmptyHistoryTimeline -> EmptyHistoryHolder(view, analyticsRepo)
        TimelineSliceType.SingleButton -> SingleButtonHolder(view, singleButtonListener, analyticsRepo)
        TimelineSliceType.Layover -> IconTextViewHolder(context, view, analyticsRepo)
        TimelineSliceType.Banner -> BannerListHolder(context, view, dismissListener, analyticsRepo)
        TimelineSliceType.IconTitle -> IconTitleHolder(view, transferListener, analyticsRepo)
        TimelineSliceType.IconTextAction -> TitleRowHolder(view, walkListener, analyticsRepo)
        TimelineSliceType.RoundedTime -> RoundedTimeHolder(context, view, transportListener, analyticsRepo)
        TimelineSliceType.Search -> SearchCardHolder(view, hotelListener, analyticsRepo)
        TimelineSliceType.RoundedFooter -> RoundedFooterHolder(view)
        TimelineSliceType.Navigation -> NavigationHolder(context, view, navigationListener, analyticsRepo)
        TimelineSliceType.Survey -> SurveySliceHolder(context, view, carListener, analyticsRepo)
        TimelineSliceType.Spacing -> EmptyCardViewHolder(view)
        TimelineSliceType.Button -> SnoozeCardHolder(context, view, snoozeListener, analyticsRepo)
    }

    /**
     * The list is copied with toList, so later changes the caller makes to its own list do not
     * show in the snapshot; a null list becomes an empty snapshot. The snapshot is replaced before
     * the superclass receives the list.
     */
    override fun submitList(list: List<TimelineSliceViewModel>?) {
        items = list?.toList() ?: listOf()
        super.submitList(list)
    }
}
