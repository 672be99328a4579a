/*
 * Shows a card whose layout carries departure, arrival, duration, layover and button views, and
 * closes it through a circular close icon. onCreateView inflates the layout and checks that each
 * required child view exists. Only then does it build the ScrollImageBinding that onViewCreated
 * relies on. onViewCreated styles the close icon and reads the "pelnoLorViewModel" argument, then
 * either starts the injected presenter or dismisses the card. close(), from
 * AlternateFlightsPresenterView, also dismisses, so the presenter can end the card as well.
 */
package app.pelnolor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ScrollImageBinding
import app.flight.alternate.AlternateFlightsPresenterView
import app.icons.IconDrawableFactory
import app.ui.base.BaseFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.flight.alternateflights.model.PelnoLorGroupViewModel
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock

class PelnoLorCardFragment : PelnoLorCardFragmentBase(), AlternateFlightsPresenterView {

    /** The card's presenter (PelnoLorCardModule binds it), injected by PelnoLorCardFragmentBase. */
    @javax.inject.Inject
    lateinit var pelnoLorCardPresenter: app.flight.alternate.AlternateFlightsPresenter

    /**
     * Assigned only in onCreateView, after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScrollImageBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_card_pelnolor, container, false)
        // Every view of the card layout has to be present before the binding is created
        var missingId = R.id.arrivalAirportView
        // return@run leaves only this lambda and falls through to the throw below; the non-local
        // return of root inside it is the only way out with a result.
        run {
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.arrivalAirportView) == null) return@run
            missingId = R.id.arrivalTimeView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.arrivalTimeView) == null) return@run
            missingId = R.id.bottomView
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bottomView) == null) return@run
            missingId = R.id.buttonFooterView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.buttonFooterView) == null) return@run
            missingId = R.id.buttonTextView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.buttonTextView) == null) return@run
            missingId = R.id.buttonView
            if (ViewBindings.findChildViewById<TextView>(view, R.id.buttonView) == null) return@run
            missingId = R.id.closeIcon
            // Unlike the other lookups, closeIcon is kept, because the binding is built from it.
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon) ?: return@run
            missingId = R.id.departureAirportView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.departureAirportView) == null) return@run
            missingId = R.id.departureTimeView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.departureTimeView) == null) return@run
            missingId = R.id.durationView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.durationView) == null) return@run
            missingId = R.id.flightNumberView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.flightNumberView) == null) return@run
            missingId = R.id.imageContainer
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.imageContainer) == null) return@run
            missingId = R.id.imageView
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) == null) return@run
            missingId = R.id.layoverTimeView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.layoverTimeView) == null) return@run
            missingId = R.id.layoverView
            if (ViewBindings.findChildViewById<RoadmapTextBlock>(view, R.id.layoverView) == null) return@run
            // The layout root must be a ScrollView, otherwise this cast throws ClassCastException.
            val root = view as ScrollView
            binding = ScrollImageBinding(root, closeIcon)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The white tint is resolved as a color value without a theme, while black is handed over
        // as a color resource id.
        val white = resources.getColor(R.color.white, null)
        val drawable = IconDrawableFactory.createCircleIconFromResource(
                requireContext(),
                // Drawable resource id of the card icon
                R.drawable.ic_error_close,
                white,
                R.color.black,
                IconDrawableFactory.IconSize.SMALL
        )
        binding.image.setImageDrawable(drawable)
        // Tapping the icon closes the card.
        binding.image.setOnClickListener {
            dismiss()
        }
        // Only the presence of this argument matters here; the parcelable itself is not passed on.
        val pelnoLorViewModel =
                arguments?.getParcelable<PelnoLorGroupViewModel>("pelnoLorViewModel")
        if (pelnoLorViewModel != null) {
            // The card stays open and its presenter is started.
            pelnoLorCardPresenter.start()
            return
        }
        // Without the argument the card is dismissed right after its view is created, and the
        // presenter is never started.
        dismiss()
    }

    /** Closing the card dismisses the dialog. */
    override fun close() {
        dismiss()
    }
}
