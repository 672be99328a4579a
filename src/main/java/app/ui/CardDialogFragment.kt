/*
 * Abstract card dialog that inflates a fixed layout, binds its views by hand and fills them from
 * values the subclass supplies. onCreateView checks every required child and builds the binding.
 * onViewCreated then sets up the close icon, inserts the subclass's top, middle and extra content,
 * and applies the label text, button text and background color. onStart stretches the dialog
 * window to full width. Subclasses implement only the six abstract getters, which are read after
 * the binding exists.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentCardBinding
import app.startup2.ColorResolver
import app.startup2.TransportIcons
import app.views.ViewExtensions
import com.emburse.allianz.travel.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

// dialog showing a card with a close icon, a label, top and middle content and an optional button area
abstract class CardDialogFragment : HiltFragment() {
    /**
     * Set in onCreateView; reading it before then throws, so onViewCreated depends on onCreateView
     * having returned normally.
     */
    lateinit var baseBinding: FragmentCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_card, container, false)
        // id always holds the view currently being looked up, so the exception at the end names
        // the first missing one; for example, if closeIcon is absent, id is R.id.closeIcon when
        // the chain stops.
        var id = R.id.addToTimelineButton
        val addToTimelineButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.addToTimelineButton)
        if (addToTimelineButton != null) {
            id = R.id.buttonContainer
            val buttonContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.buttonContainer)
            if (buttonContainer != null) {
                id = R.id.buttonTextView
                val buttonTextView = ViewBindings.findChildViewById<TextView>(view, R.id.buttonTextView)
                if (buttonTextView != null) {
                    id = R.id.buttonView
                    val buttonView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.buttonView)
                    if (buttonView != null) {
                        id = R.id.closeIcon
                        val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.closeIcon)
                        if (closeIcon != null) {
                            id = R.id.imageContainer
                            // imageContainer only has to exist; it is not passed to the binding.
                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.imageContainer) != null) {
                                id = R.id.labelView
                                val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.labelView)
                                if (labelView != null) {
                                    id = R.id.middleView
                                    val middleView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.middleView)
                                    if (middleView != null) {
                                        id = R.id.topView
                                        val topView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.topView)
                                        if (topView != null) {
                                            // The layout's root must be a NestedScrollView, or
                                            // this cast throws ClassCastException.
                                            val root = view as NestedScrollView
                                            baseBinding = FragmentCardBinding(root, addToTimelineButton, buttonContainer,
                                                buttonTextView, buttonView, closeIcon, labelView, middleView, topView)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    final override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            var window = dialog.getWindow()
            // Full width, with height fitted to the content; skipped when the fragment has no
            // dialog.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true) // back button, outside touch closes the dialog

        // close icon in white, layered with black
        var color = ColorResolver.getColor2(getActivity(), R.color.white)
        var drawable = TransportIcons.createTransportIcon(getActivity(), R.drawable.ic_error_close, color, R.color.black, TransportIcons.IconSize.SMALL)
        baseBinding.closeIcon.setImageDrawable(drawable)
        // ClickHandler action 0 casts its target back to CardDialogFragment and dismisses it.
        baseBinding.closeIcon.setOnClickListener(ClickHandler(this, 0))

        // A null RecyclerView hides the whole button area, including its text; otherwise the list
        // is placed inside buttonView.
        if (getExtraContent() == null) {
            ViewExtensions.setVisible(baseBinding.buttonContainer, false)
        } else {
            baseBinding.buttonView.addView(getExtraContent())
        }
        // ViewGroup.addView rejects a null child, so subclasses must return non-null middle and
        // top content even though these getters are declared nullable.
        baseBinding.middleView.addView(getMiddleContent())
        baseBinding.topView.addView(getTopContent())

        var text: String? = getLabelText() // allows null
        baseBinding.labelView.text = text
        // Null and empty label text both hide the label.
        ViewExtensions.setVisible(baseBinding.labelView, !text.isNullOrEmpty())

        color = getBackgroundColor()
        // One color is shared by the label strip and the button area.
        baseBinding.labelView.setBackgroundColor(color)
        baseBinding.buttonContainer.setBackgroundColor(color)

        text = getButtonText()
        baseBinding.buttonTextView.text = text
        // Button text is hidden separately from the extra content, so the button area can show
        // with its text view hidden.
        ViewExtensions.setVisible(baseBinding.buttonTextView, !text.isNullOrEmpty())

        // hide the button area when there is no extra content
        if (getExtraContent() == null) {
            ViewExtensions.setVisible(baseBinding.buttonContainer, false)
        }
    }

    abstract fun getLabelText(): String?

    abstract fun getButtonText(): String?

    abstract fun getBackgroundColor(): Int

    /**
     * The returned view is added to buttonView, so it must not already have a parent.
     */
    abstract fun getExtraContent(): RecyclerView?

    abstract fun getMiddleContent(): LinearLayout?

    abstract fun getTopContent(): View?
}
