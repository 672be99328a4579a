/*
 * Shows one transport segment as a card: a map or Uber image on top, a summary of agency,
 * duration, price or distance, frequency, line and endpoints in the middle, and a fare list below
 * when the segment can be booked. The segment and label come from fragment arguments written by
 * Factory.newInstance, and the getters reread them on every access, so extraContent and
 * middleContent build fresh views each time they are read. onCreateView must run before topContent
 * is read, since it fills the lateinit topView and creates the MapView that the lifecycle
 * overrides forward to. Tapping a fare opens the Uber app or its store page, Google Maps
 * directions, or the segment website, then logs an analytics event.
 */
package com.ixsatix.travel.transportation.card

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.analytics3.TripNavigationListener
import app.currency2.GetExchangeRateUseCase
import databinding.DistanceItemBinding
import extensions.startActivityNewTask
import formatting.FormatUtils
import address.ui.MapReadyCallback
import app.transport.options.AddToTimelineClickListener
import app.transport.options.DistanceUnitObserver
import app.transport.options.PricesObserver
import app.transport.options.TransportPriceAdapter
import app.transport4.PriceRangeFormatter
import app.transport4.TransportPriceMinComparator
import app.startup2.ColorResolver
import app.startup2.DrawableHelper
import app.timeline4.TimelineEvent
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.views.ViewExtensions

import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportPrice
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock
import com.ixsatix.travel.web.ExternalLinkActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer

import javax.inject.Inject

/**
 * Card fragment whose base class pulls its parts through the get...Content overrides; each
 * override returns a property whose getter carries a JvmName, so the Kotlin getter does not clash
 * on the JVM with the overriding method of the same name.
 */
class TransportOptionsFragment : InjectableFragment() {

    /**
     * All four are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var getUserPreferencesUseCase: LoadUserPreferencesUseCase
    @Inject lateinit var repository: GetExchangeRateUseCase
    @Inject lateinit var injectedAnalyticsGateway: TripNavigationListener
    /**
     * Used only for MapsInitializer in onCreateView.
     */
    @Inject lateinit var applicationContext: Context

    /** The progress dialog while the route is added (the base fragment's dialog slot); null when none is showing. */
    var loadingDialog: app.ui.LoadingDialog?
        get() = presenter
        set(value) { presenter = value }
    /**
     * Read-only alias that returns the same injected repository instance.
     */
    val getExchangeRateUseCase: GetExchangeRateUseCase
        get() = repository
    /**
     * Null while the fragment is not attached, as Fragment.context is.
     */
    val fragmentContext: Context?
        get() = context

    /**
     * Cleared for the Uber layout, where no map is created.
     */
    var mapCallback: GoogleMap? = null
    /**
     * Non-null only for non-Uber kinds; the lifecycle overrides call it through ?. so the Uber
     * case is skipped.
     */
    var mMapView: MapView? = null

    override val screenName: String = "Transport options"
    override fun getButtonText() = buttonText
    /**
     * Empty for a CAR segment; this tests segment.kind, while most other checks use transportKind,
     * which is taken from segment.vehicle.kind.
     */
    @get:JvmName("buttonTextValue")
    val buttonText: String
        get() = if (segment?.kind == TransportKind.CAR) "" else getString(R.string.WantToBook)
    override fun getExtraContent() = extraContent
    @get:JvmName("extraContentValue")
    val extraContent: RecyclerView?
        get() {
            // requireContext throws IllegalStateException when the fragment is detached.
            val context = requireContext()
            val rv = RecyclerView(context)
            rv.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // With a segment, the preferences use case runs with a PricesObserver that receives
            // this RecyclerView and the fragment.
            val call = segment?.let { segment ->
                getUserPreferencesUseCase.execute(PricesObserver(segment, rv, this), null)
            }

            // Fallback adapter built with a null segment, used when there is no segment or when
            // execute yields null.
            call ?: run { rv.adapter = createAdapter(null) }
            rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rv.itemAnimator = DefaultItemAnimator()
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = true

            rv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            // CAR always returns the list; other kinds return it only when isBookable, so for
            // example a FOOT segment with prices still gets null.
            val view = when {
                transportKind == TransportKind.CAR -> rv
                isBookable().not() -> null
                else -> rv
            }

            return view

        }
    override fun getBackgroundColor() = backgroundColor
    @get:JvmName("backgroundColorValue")
    val backgroundColor: Int
        get() = ColorResolver.getColor(activity, R.color.TransportColor)
    override fun getLabelText() = labelText
    @get:JvmName("labelTextValue")
    val labelText: String?
        get() = arguments?.getString(Factory.LABEL)
    override fun getMiddleContent() = middleContent
    @get:JvmName("middleContentValue")
    val middleContent: LinearLayout?
        get() {
            // Inserted only into the Uber text below.
            val companyName = getString(R.string.companyName)
            val view = when {
                transportKind == TransportKind.UBER -> {
                    val view = LayoutInflater.from(activity).inflate(R.layout.view_card_titletext, null, false)
                    // Throws NullPointerException naming the missing id when the inflated layout
                    // lacks the view.
                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.titleView))

                    titleView.text = getString(R.string.OrderA, "Uber")
                    textView.text = getString(R.string.SaveTimeAndExperience, companyName, "Uber")

                    // The cast throws ClassCastException if the layout root is not a LinearLayout.
                    view as LinearLayout

                    view
                }
                else -> {
                    LayoutInflater.from(activity).inflate(R.layout.view_card_segment, null, false).let { root ->
                        val agency = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.agency)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.agency))
                        val duration = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.duration)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.duration))
                        val from = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.from)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.from))
                        val interval = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.interval)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.interval))
                        val line = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.line)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.line))
                        val price = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.price)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.price))
                        val pricedurationBlock = ViewBindings.findChildViewById<LinearLayout>(root, R.id.pricedurationBlock)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.pricedurationBlock))
                        val to = ViewBindings.findChildViewById<RoadmapTextBlock>(root, R.id.to)
                                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.to))

                        // Binding assembled from the looked-up views; inside apply the local
                        // duration shadows the binding field, which is why the next lines write
                        // through this.duration.
                        DistanceItemBinding(root as LinearLayout, agency, duration, from, interval, line, price, pricedurationBlock, to).apply {
                            // A missing segment shows a zero duration.
                            val duration = segment?.duration ?: 0.0
                            this.duration.setFirstText(FormatUtils.formatDuration(activity, duration))

                            val prices = segment?.prices ?: emptyList()

                            // Without prices the price row shows distance instead: its title
                            // becomes Distance and a DistanceUnitObserver receives the distance
                            // once preferences load, or the row shows a dash when distance is
                            // null.
                            if (prices.isEmpty()) {
                                val distanceTitle = activity?.getString(R.string.Distance) ?: ""
                                price.setTitleText(distanceTitle)

                                segment?.distance?.also { dist ->
                                    getUserPreferencesUseCase.execute(DistanceUnitObserver(this@TransportOptionsFragment, dist, this@apply), null)
                                } ?: run {
                                    price.setFirstText("-")
                                }
                            } else {
                                // The currency comes from the first price only, and the !! throws
                                // if FormatUtils returns null.
                                val symbol = FormatUtils.getCurrencySymbol(activity, prices.first().currency)!!

                                // After sorting with TransportPriceMinComparator, the range runs
                                // from the first entry's minPrice to the last entry's maxPrice,
                                // and the middle value is the mean of the non-null price fields;
                                // e.g. prices 10, 20 and one null give 15. If every price is null,
                                // average() yields NaN.
                                val priceText = prices.sortedWith(TransportPriceMinComparator())
                                        .run {
                                            Pair(mapNotNull(TransportPrice::price).average(), Pair(first(), last()))
                                        }
                                        .let { (between, firstToLast) ->
                                            val (first, last) = firstToLast
                                            PriceRangeFormatter.formatPriceRange(between, first.minPrice, last.maxPrice, symbol)
                                        }
                                price.setFirstText(priceText)
                            }

                            // The price and duration block shows only for segments that are not
                            // bookable.
                            ViewExtensions.setVisible(pricedurationBlock, !isBookable())

                            val context = requireActivity()
                            // A null segment gives an empty interval text.
                            val frequencyString = segment?.let { segment ->
                                val frequencyInterval = segment.frequency
                                // Zero or negative frequency gives an empty interval text.
                                if (frequencyInterval == 0.0 || frequencyInterval <= 0.0) {
                                    ""
                                } else {
                                    // The value is treated as departures per week and rounded: 1
                                    // and 2 get fixed strings and 3 to 6 a count, e.g. 3.4 rounds
                                    // to 3.
                                    val times = Math.round(frequencyInterval)

                                    when {
                                        times == 1L ->
                                            context.getString(R.string.OnceAWeek)
                                        times == 2L ->
                                            context.getString(R.string.TwiceAWeek)
                                        times < 7 ->
                                            context.getString(R.string.NumberOfTimesAWeek, times.toString())
                                        else -> {
                                            // From 7 a week on it becomes a per-day count; e.g. 14
                                            // gives 2, TwiceDaily, and 50 gives round(7.14) = 7,
                                            // which falls under 9, so Every4Hours.
                                            val dailyTimes = Math.round(frequencyInterval / 7.0)
                                            when {
                                                dailyTimes == 1L ->
                                                    context.getString(R.string.OnceDaily)
                                                dailyTimes == 2L ->
                                                    context.getString(R.string.TwiceDaily)
                                                dailyTimes < 6 ->
                                                    context.getString(R.string.NumberOfTimesADay, dailyTimes.toString())
                                                dailyTimes < 9 ->
                                                    context.getString(R.string.Every4Hours)
                                                dailyTimes < 11 ->
                                                    context.getString(R.string.Every3Hours)
                                                dailyTimes < 13 ->
                                                    context.getString(R.string.Every2Hours)
                                                else -> {
                                                    // From 13 a day on it becomes a per-hour count; e.g.
                                                    // 336 a week is 48 a day and 2 an hour, so
                                                    // Every30Minutes. This branch needs at least 12.5 a
                                                    // day, so hours always rounds to 1 or more.
                                                    val hours = Math.round((frequencyInterval / 7.0) / 24.0)
                                                    when (hours) {
                                                        1L -> context.getString(R.string.Hourly)
                                                        2L -> context.getString(R.string.Every30Minutes)
                                                        3L -> context.getString(R.string.Every20Minutes)
                                                        4L, 5L -> context.getString(R.string.Every15Minutes)
                                                        in 5..10L -> context.getString(R.string.Every10Minutes)
                                                        else -> context.getString(R.string.Every5Minutes)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } ?: ""

                            interval.setFirstText(frequencyString)

                            val lineName = segment?.lineName
                            line.setFirstText(lineName)

                            // Interval and line rows are hidden together only when frequency is
                            // exactly 0.0 and lineName is null or empty; a null segment makes the
                            // first test false, so nothing is hidden.
                            if (segment?.frequency == 0.0 && segment?.lineName.isNullOrEmpty()) {
                                ViewExtensions.setVisible(interval, false)
                                ViewExtensions.setVisible(line, false)
                            }

                            val agencyName = segment?.agency
                            agency.setFirstText(agencyName)

                            // Blank or null agency hides its row.
                            if (segment?.agency.isNullOrBlank()) {
                                ViewExtensions.setVisible(agency, false)
                            }

                            from.setFirstText(segment?.startPosition?.name)
                            to.setFirstText(segment?.endPosition?.name)
                        }.root
                    }
                }
            }

            // Factory.newInstance never puts ROUTE, so the add-to-timeline button shows only when
            // the creator adds a TransportRoute to the arguments itself.
            val routeUsed = arguments?.getParcelable<TransportRoute>(Factory.ROUTE)
            ViewExtensions.setVisible(baseBinding.addToTimelineButton, routeUsed != null)
            // A non-empty timelineItemId switches the button to replan mode.
            val timelineItemId: String? = arguments?.getString("timelineItemId")
            val replan = timelineItemId.isNullOrEmpty().not()
            if (replan) {
                // replan
                val iconResource = DrawableHelper.getDrawableSafe(activity, R.drawable.ic_refresh_black_24dp)
                // If the refresh drawable cannot be loaded, the button is hidden rather than
                // keeping its default icon.
                iconResource?.let {
                    baseBinding.addToTimelineButton.setImageDrawable(it)
                } ?: run {
                    ViewExtensions.setVisible(baseBinding.addToTimelineButton, false)
                }
                // Logged on every read of middleContent, not once per fragment.
                analytics.onResultReceived(TimelineEvent.AnalyticsEvent(
                        "Replan Transport Option",
                        "Shown",
                        "From ${transportKind.name} options"))
            } else {
                analytics.onResultReceived(TimelineEvent.AnalyticsEvent(
                        "Add to timeline",
                        "Shown",
                        "From ${transportKind.name} options"))
            }

            // The listener gets the replan flag so it can tell adding apart from replanning.
            baseBinding.addToTimelineButton.setOnClickListener(AddToTimelineClickListener(this, replan))

            return view
        }
    override fun getTopContent() = topContent
    @get:JvmName("topContentValue")
    val topContent: View
        get() = this.topView
    /**
     * Set in onCreateView; reading topContent earlier throws UninitializedPropertyAccessException.
     */
    lateinit var topView: View

    val analytics: TripNavigationListener
        get() = this.injectedAnalyticsGateway

    val transportKind: TransportKind
        get() {
            // UNKNOWN when there is no segment, vehicle or kind.
            val kind = segment?.vehicle?.kind ?: run { TransportKind.UNKNOWN }
            return kind
        }
    /**
     * Read from arguments on every access; null when there are no arguments or no segment under
     * SEGMENT.
     */
    val segment: TransportSegment?
        get() = arguments?.getParcelable<TransportSegment>(Factory.SEGMENT)

    /**
     * Needs at least one price and a kind other than FOOT; Uber then qualifies on prices alone,
     * any other kind also needs a non-empty website URL. E.g. a BUS segment with two prices and no
     * URL returns false.
     */
    fun isBookable(): Boolean {
        val hasPrices = (segment?.prices?.size ?: 0) != 0
        val notWalking = TransportKind.FOOT != transportKind

        // Required for bookable
        if (hasPrices.not() || notWalking.not()) {
            return false
        }

        // Bookable by UBER
        if (transportKind != TransportKind.UBER) {
            val hasUrlToBook = segment?.website?.url.isNullOrEmpty().not()
            return hasUrlToBook
        }

        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uber gets a static cropped image; every other kind gets a map card.
        val topView = when (transportKind) {
            TransportKind.UBER -> {
                mMapView = null
                mapCallback = null
                ImageView(activity).also { imageView ->
                    imageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.setImageResource(R.drawable.uber_large_background)
                }
            }
            else -> {
                val mapView = inflater.inflate(R.layout.view_card_map, null, false)
                val map = ViewBindings.findChildViewById<MapView>(mapView, R.id.cardMapView)
                        ?: throw NullPointerException("Missing required view with ID: " + mapView.resources.getResourceName(R.id.cardMapView))
                // MapView must receive onCreate with the saved state before it can be used.
                map.onCreate(savedInstanceState)
                // Initialized before getMapAsync so the map classes are ready when the callback
                // runs.
                MapsInitializer.initialize(applicationContext)
                map.getMapAsync(MapReadyCallback(this, 1))
                this.mMapView = map
                mapView as FrameLayout
            }
        }

        // Stored before super.onCreateView, so topContent is available to anything the base class
        // builds there.
        this.topView = topView

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Forwards the dismissal to the host activity when it listens for it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            activity.onDismiss(dialog)
        }
    }

    /**
     * Builds the fare list adapter; the lambda runs on each fare tap, first handling Uber, then
     * opening a map or website by kind, then logging.
     */
    fun createAdapter(transportSegment: TransportSegment?): TransportPriceAdapter {
        val context = requireContext()
        return TransportPriceAdapter(context, analytics, transportSegment) { transportPrice ->
            var label = transportPrice.name
            when {
                transportKind == TransportKind.UBER -> {
                    // Start the Uber app, or its store page when it is not installed.
                    val isUberEnabled = activity?.let {
                        if (TextUtils.isEmpty("com.ubercab")) {
                            false
                        } else {
                            try {
                                // An installed but disabled app counts as unavailable, and a
                                // missing package throws NameNotFoundException, which is caught as
                                // false.
                                it.packageManager.getApplicationInfo("com.ubercab", 0).enabled
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }
                        }
                    } ?: false

                    if (isUberEnabled) {
                        // The deep link carries the client id from resources, the fare's data as
                        // product id, raw start and end coordinates and the Uri-encoded place
                        // names.
                        val uberClientId = getString(R.string.transportOptionsUberClientId)
                        val urlUber = "uber://?client_id=$uberClientId&product_id=${transportPrice.data}" +
                                "&action=setPickup&pickup[latitude]=${segment?.startPosition?.latitude}" +
                                "&pickup[longitude]=${segment?.startPosition?.longitude}" +
                                "&pickup[nickname]=${Uri.encode(segment?.startPosition?.name)}" +
                                "&dropoff[latitude]=${segment?.endPosition?.latitude}" +
                                "&dropoff[longitude]=${segment?.endPosition?.longitude}" +
                                "&dropoff[nickname]=${Uri.encode(segment?.endPosition?.name)}"

                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlUber)))
                    } else {
                        val context = requireContext()
                        try {
                            // Tries the store app first and falls back to the store web page when
                            // no activity handles market links.
                            startActivityNewTask(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.ubercab")))
                        } catch (e: ActivityNotFoundException) {
                            startActivityNewTask(context, Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.ubercab")))
                        }
                    }


                }
            }

            // Runs after the Uber block; UBER falls into the else branch, so a non-blank website
            // also opens after the Uber launch.
            when (transportKind) {
                TransportKind.CAR -> {
                    // Chosen from segment.kind, while the branch itself is selected by
                    // transportKind.
                    val dirflg = when (segment?.kind) {
                        TransportKind.CAR -> "d"
                        TransportKind.FOOT -> "w"
                        TransportKind.BICYCLE -> "b"
                        else -> "r"
                    }

                    val url = "http://maps.google.com/maps" +
                            "?saddr=${segment?.startPosition?.latitude},${segment?.startPosition?.longitude}" +
                            "&daddr=${segment?.endPosition?.latitude},${segment?.endPosition?.longitude}" +
                            "&dirflg=$dirflg"

                    // Open in Google Maps
                    activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    // Replaces the fare name in the analytics event for map opens.
                    label = "Open google maps"
                }
                else -> {
                    // Open the website.
                    segment?.website?.url?.takeIf { !it.isBlank() }?.let { url ->
                        val activity = activity
                        val intent = Intent(activity, ExternalLinkActivity::class.java)
                        intent.putExtra("label", null as String?)
                        intent.putExtra("url", url)
                        intent.putExtra("closable", true)
                        // NEW_TASK lets the link activity start outside the current task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity!!.startActivity(intent)
                    }
                }
            }

            // Logged for every tap, whichever branch ran.
            analytics.onResultReceived(TimelineEvent.AnalyticsEvent(label, "Tapped", "From ${transportKind.name} options"))
        }
    }


    /**
     * MapView needs each lifecycle call forwarded; resume goes to the map before the fragment.
     */
    override fun onResume() {
        mMapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        // Paused before the fragment's own pause.
        mMapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mMapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Forwarded after the base call so the map can release memory too.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }

    /**
     * Argument keys are shared with the getters above, which read them back from arguments.
     */
    object Factory {

        const val SEGMENT = "transportSegment"
        const val ROUTE = "transportRoute"
        const val LABEL = "label"

        fun newInstance(transportSegment: TransportSegment?,
                        label: String?): TransportOptionsFragment {

            // A null segment is rejected at creation with a plain Exception, so the getters can
            // rely on SEGMENT being present.
            val transportSegment = transportSegment
                    ?: throw Exception("This transportSegment can not be null.")

            val args = Bundle()
            val fragment = TransportOptionsFragment()

            args.putParcelable(SEGMENT, transportSegment)
            // The label may be null; labelText then returns null.
            args.putString(LABEL, label)
            fragment.arguments = args

            return fragment
        }
    }

}
