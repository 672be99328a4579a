/*
 * Shows the feature showcase as a dialog holding a ViewPager2, a circle indicator and skip and
 * done buttons, driven by an injected MelroRenContract presenter. onCreate sets the style,
 * onCreateDialog builds the dialog with that theme and routes back presses to the presenter, and
 * onCreateView collects the views into binding, wires the buttons and only then starts the
 * presenter. The presenter can end the dialog through close.
 */
package app.feature.showcase

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.melroren.MelroRenFactory
import app.binding.PagerCircleIndicatorBinding
import app.isos.SettingsClickListener
import app.ui.base.SwitchingClickListener
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import melroren.MelroRenContract
import melroren.MelroRenPresenter
import melroren.MelroRenView
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator3

/**
 * Feature Showcase UI element, based on [MelroRenContract].
 */
class MelroRenDialogFragment :
    BaseDialogFragment(),
    MelroRenView {

    @Inject lateinit var melroRenPresenter: MelroRenContract
    @Inject lateinit var tracker: MelroRenFactory

    /**
     * dismissAllowingStateLoss does not throw when the fragment state has already been saved, so
     * close still works after the host has stopped.
     */
    override fun close() {
        dismissAllowingStateLoss()
    }

    // view values
    lateinit var binding: PagerCircleIndicatorBinding

    // lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is built, because onCreateDialog reads theme, which
        // setStyle sets here.
        setStyle(STYLE_NO_TITLE, R.style.Light_Dialog_Rounded_Corners)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // super is not called, so back does not cancel the dialog by itself; it only calls
                // loadShowcases, whose cast requires the injected contract to be a
                // MelroRenPresenter.
                melroRenPresenter.loadShowcases()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_feature_showcase, container, false)
        // binds the views by id; the first missing one is reported
        var missingId = R.id.buttonSpace
        if (ViewBindings.findChildViewById<Space>(root, R.id.buttonSpace) != null) {
            missingId = R.id.doneButton
            val doneButton = ViewBindings.findChildViewById<TextView>(root, R.id.doneButton)
            if (doneButton != null) {
                missingId = R.id.indicator
                val indicator = ViewBindings.findChildViewById<CircleIndicator3>(root, R.id.indicator)
                if (indicator != null) {
                    missingId = R.id.skipButton
                    val skipButton = ViewBindings.findChildViewById<TextView>(root, R.id.skipButton)
                    if (skipButton != null) {
                        missingId = R.id.viewPager
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, R.id.viewPager)
                        if (viewPager != null) {
                            // binding is lateinit and must be assigned before anything reads it,
                            // such as MelroRenPageListener when a page is selected; an earlier
                            // read throws UninitializedPropertyAccessException.
                            binding = PagerCircleIndicatorBinding(
                                root as ConstraintLayout,
                                doneButton,
                                indicator,
                                skipButton,
                                viewPager
                            )
                            // Skip and done both mark the showcases as shown and close the
                            // dialog (the presenter's loadShowcases).
                            skipButton.setOnClickListener(SettingsClickListener(this, 3))
                            // This runs on every view creation, so recreating the view tracks the
                            // event again.
                            analytics().track(TimelineEvent.ActionableEvent.TimelineScrolled)
                            binding.doneButton.setOnClickListener(SwitchingClickListener(this, 3))
                            // The presenter is started last, once binding and both click listeners
                            // are in place.
                            melroRenPresenter.start()
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the resource name puts the missing view's ID into the
        // exception text.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/** Back press marks every showcase as shown (a MelroRenPresenter action, not a contract one). */
private fun MelroRenContract.loadShowcases() = (this as MelroRenPresenter).loadShowcases()
