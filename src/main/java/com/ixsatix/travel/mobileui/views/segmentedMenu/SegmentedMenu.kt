/*
 * Builds a two-tab switch from an inflated layout. The constructor binds the child views, reads
 * the tab labels and the animateParent flag from XML attributes, and wires the button clicks to
 * onClickListener. A click only notifies that listener; the caller then calls selectTab, which
 * slides the highlight under the chosen button and updates the spoken descriptions, while
 * WidthAnimatorListener resizes the highlight and reports the end of the slide. show and hide
 * slide this view or its parent vertically by componentHeight, and a direction flag makes repeated
 * calls do nothing.
 */
package com.ixsatix.travel.mobileui.views.segmentedMenu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.binding.SplitBinding
import com.emburse.allianz.travel.R
import ui.ComponentHeightProvider

@SuppressLint("UseCompatLoadingForDrawables")
class SegmentedMenu(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs, 0), ComponentHeightProvider {

    /**
     * Height in pixels. hide moves the animated view up by exactly this amount.
     */
    override val componentHeight = context.resources.getDimensionPixelSize(R.dimen.segmented_menu_height)
    /**
     * Down means shown. Because it starts Down, show does nothing until hide has run once.
     */
    private var direction = Direction.Down

    val binding: SplitBinding
    /**
     * Set from attributes in init. The text views are filled only there, so a later change reaches
     * only the content descriptions written by setContentDescription.
     */
    var leftButtonText: CharSequence = ""
    var rightButtonText: CharSequence = ""

    var onSelectionAnimatorListener: SelectionAnimationListener? = null
    var onClickListener: TabClickListener? = null

    /**
     * Whether hiding and showing animates the parent view.
     * If it's false, this view itself is animated.
     * default : true
     */
    private val animateParent: Boolean

    /**
     * Resolved on each show and hide call, so it follows the current parent. A detached view, or
     * one whose parent is not a View, animates itself instead.
     */
    private val animatingView: View
        get() = if (animateParent && parent != null && parent is View) {
            parent as View
        } else {
            this@SegmentedMenu
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated unattached so the call returns the layout root itself, which the
        // ConstraintLayout cast below needs; addView then attaches it.
        val view = inflater.inflate(R.layout.view_segmented_menu, this, false)
        addView(view)
        // Binds the inflated layout, failing on the first required view that is missing
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val leftButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.leftButton)
            ?: throw missingView(R.id.leftButton)
        val leftButtonImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.leftButtonImageView)
            ?: throw missingView(R.id.leftButtonImageView)
        val leftButtonTextView = ViewBindings.findChildViewById<TextView>(view, R.id.leftButtonTextView)
            ?: throw missingView(R.id.leftButtonTextView)
        val rightButton = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rightButton)
            ?: throw missingView(R.id.rightButton)
        val rightButtonImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.rightButtonImageView)
            ?: throw missingView(R.id.rightButtonImageView)
        val rightButtonTextView = ViewBindings.findChildViewById<TextView>(view, R.id.rightButtonTextView)
            ?: throw missingView(R.id.rightButtonTextView)
        val selectedItemBackground = ViewBindings.findChildViewById<View>(view, R.id.selectedItemBackground)
            ?: throw missingView(R.id.selectedItemBackground)
        // Only checked for presence; the separator is not kept in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.verticalSeparator)
            ?: throw missingView(R.id.verticalSeparator)
        binding = SplitBinding(
            view as ConstraintLayout,
            leftButton,
            leftButtonImageView,
            leftButtonTextView,
            rightButton,
            rightButtonImageView,
            rightButtonTextView,
            selectedItemBackground
        )
        // Missing attributes fall back to the Upcoming and History strings and to animateParent
        // true. recycle must come after the last read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedMenu, 0, 0)
        a.getResourceId(R.styleable.SegmentedMenu_sm2_leftText, R.string.Upcoming).apply {
            leftButtonText = resources.getText(this)
        }

        a.getResourceId(R.styleable.SegmentedMenu_sm4_rightText, R.string.History).apply {
            rightButtonText = resources.getText(this)
        }
        animateParent = a.getBoolean(R.styleable.SegmentedMenu_sm0_animateParent, true)
        a.recycle()
        leftButtonTextView.setText(leftButtonText)
        // The listener is read at click time, so it may be set after construction; while it is
        // null, clicks do nothing.
        leftButton.setOnClickListener { onClickListener?.onLeftClicked() }
        rightButtonTextView.setText(rightButtonText)
        rightButton.setOnClickListener { onClickListener?.onRightClicked() }
        // The left tab starts out announced as selected.
        setContentDescription(Side.Left)
    }

    fun selectTab(select: Side) {
        setContentDescription(select)

        // Any side other than Left uses the right button. Position and width come from the current
        // layout: with two 180px buttons, Right gives x 180 and width 180.
        val selectPair =
            when (select) {
                Side.Left -> Pair(binding.leftButton.x, binding.leftButton.width)
                else -> Pair(binding.rightButton.x, binding.rightButton.width)
            }
        // The highlight's x overshoots and settles over 250 ms, while its width jumps to the
        // target when the animation starts.
        binding.selectedItemBackground.animate()
            .x(selectPair.first)
            .setDuration(ANIMATION_DURATION_MS)
            .setInterpolator(OvershootInterpolator())
            .setListener(WidthAnimatorListener(this, selectPair.second))
            .start()
    }

    fun show() {
        if (direction == Direction.Up) {
            direction = Direction.Down
            // y(0f) puts the view's top at its parent's top, which undoes hide.
            animatingView.animate()
                .y(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(HIDE_SHOW_ANIMATION_DURATION_MS)
                .start()
        }
    }

    fun hide() {
        if (direction == Direction.Down) {
            direction = Direction.Up
            // With a 48px height this animates to y = -48, moving the view fully above its
            // parent's top edge.
            animatingView.animate()
                .y(-componentHeight.toFloat())
                .setInterpolator(AccelerateInterpolator())
                .setDuration(HIDE_SHOW_ANIMATION_DURATION_MS)
                .start()
        }
    }

    /**
     * JvmName is needed because the property getter already has the JVM name getComponentHeight;
     * both return the same pixel value.
     */
    @JvmName("componentHeightPx") fun getComponentHeight(): Int {
        return componentHeight
    }

    private enum class Direction { Up, Down }

    fun setContentDescription(select: Side) {
        // For the chosen side, the label becomes its text, then "; ", the localized selected word
        // and a space. The other side is reset to its plain text.
        val selected = context.resources.getString(R.string.SelectedTab_Accessibility)

        when (select) {
            Side.Left -> {
                binding.rightButton.contentDescription = rightButtonText
                binding.leftButton.contentDescription = "${leftButtonText}; $selected "
            }
            else -> {
                binding.rightButton.contentDescription = "${rightButtonText}; $selected "
                binding.leftButton.contentDescription = leftButtonText
            }
        }
    }

    private companion object {
        private const val HIDE_SHOW_ANIMATION_DURATION_MS = 150L
        private const val ANIMATION_DURATION_MS = 250L
    }

    interface TabClickListener {
        fun onLeftClicked()
        fun onRightClicked()
    }

    enum class Side {
        Left,
        Right,
    }

    /**
     * Called from WidthAnimatorListener when the highlight's slide ends.
     */
    interface SelectionAnimationListener {
        fun onAnimationEnd()
    }
}
