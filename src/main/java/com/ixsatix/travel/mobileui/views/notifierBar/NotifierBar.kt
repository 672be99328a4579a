/*
 * Provides a bar that slides along Y within its parent, below a stack of sibling views that report
 * their heights. Its height comes from a dimension resource and is also reported through
 * ComponentHeightProvider, so bars added later can include it in their own sums. Construction
 * reads the text, colours and starting state from XML attributes. Show and hide in the companion
 * then toggle a private Up/Down state and animate to offsets that are computed from the siblings
 * on first use.
 */
package com.ixsatix.travel.mobileui.views.notifierBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.animation.listeners.EmptyAnimatorListener
import app.animation.listeners.SilentAnimatorListener
import app.binding.FrameTextPanelBinding
import com.emburse.allianz.travel.R
import ui.ComponentHeightProvider

class NotifierBar
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), ComponentHeightProvider {

    // Read once from a dimension resource. It is both the distance the bar travels when hidden and
    // this bar's share in other bars' offset sums.
    override val componentHeight = context.resources.getDimensionPixelSize(R.dimen.notifier_bar_height)

    private val binding: FrameTextPanelBinding


    var notifierText: CharSequence = ""
        set(value) {
            field = value
            binding.textView.text = value
        }

    enum class State { Up, Down }

    // Guards show and hide: each only animates from the opposite state, so a repeated call does
    // nothing.
    private var state = State.Up

    // These are absolute Y targets for animate().y(). Both stay zero until computeOffsets fills
    // them.
    private var hiddenOffset = 0f
    private var shownOffset = 0f

    // Sums the heights of the height-providing siblings added after this bar to find its shown and hidden positions.
    private fun computeOffsets() {
        // Works as a cache check: once a non-zero shown offset is stored the sums are kept, but if
        // the siblings sum to zero the walk runs again on every call. Example: siblings of heights
        // 48 and 56 added after this bar, with componentHeight 40, give shownOffset 104 and
        // hiddenOffset 64.
        if (shownOffset == 0f) {
            // Requires the parent to be a ViewGroup. Walking in reverse visits the most recently
            // added children first and stops at this bar.
            val stack = (parent as ViewGroup).children.toList().reversed()
            var sum = 0
            for (child in stack) {
                if (child == this) break
                if (child is ComponentHeightProvider) sum += child.componentHeight
            }
            hiddenOffset = sum.toFloat() - componentHeight
            shownOffset = sum.toFloat()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_notifier_bar, this, false)
        addView(view)
        val layout = view as FrameLayout
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textView)
            )
        binding = FrameTextPanelBinding(layout, layout, textView)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.NotifierBar, 0, 0)
        val text = resources.getText(
            attributes.getResourceId(
                R.styleable.NotifierBar_nb02_text,
                R.string.EmptyString
            )
        )
        val textColor = resources.getColor(
            attributes.getResourceId(
                R.styleable.NotifierBar_nb03_textColor,
                R.color.NotifierBarTextColor
            ), null
        )
        val backgroundColor = resources.getColor(
            attributes.getResourceId(
                R.styleable.NotifierBar_nb00_backgroundColor,
                R.color.NotifierBarNoInternetBackgroundColor
            ), null
        )
        // A missing attribute yields -1, and any index outside the enum falls back to Up.
        val idx = attributes.getInt(R.styleable.NotifierBar_nb01_state, -1)
        attributes.recycle()
        val states = State.values()
        state = if (idx >= 0 && idx < states.size) {
            states[idx]
        } else {
            State.Up
        }
        // A bar that starts Up is shifted up by its own height before any animation runs.
        if (state == State.Up) {
            translationY = -componentHeight.toFloat()
        }
        notifierText = text
        binding.textView.text = notifierText
        binding.textView.setTextColor(textColor)
        layout.setBackgroundColor(backgroundColor)
    }

    companion object {
        private const val DurationMs = 150L

        @JvmStatic
        fun show(bar: NotifierBar) {
            // The state flips before the animation starts, so a hide called during the show
            // animation is accepted and retargets the bar.
            if (bar.state == State.Up) {
                bar.computeOffsets()
                bar.state = State.Down
                bar.animate().y(bar.shownOffset).setInterpolator(AccelerateInterpolator()).setDuration(DurationMs).setListener(SilentAnimatorListener()).start()
            }
        }

        @JvmStatic
        fun hide(bar: NotifierBar) {
            if (bar.state == State.Down) {
                bar.computeOffsets()
                bar.state = State.Up
                bar.animate().y(bar.hiddenOffset).setInterpolator(AccelerateInterpolator()).setDuration(DurationMs).setListener(EmptyAnimatorListener()).start()
            }
        }
    }
}
