/*
 * Lets the top child slide left, up to the width of the bottom child, using ViewDragHelper. The
 * layout passes touches to the helper. The helper's callback clamps the position, infers the state
 * from the direction of movement and reports progress, and on release the child settles fully open
 * or closed. computeScroll drives the settle animation frame by frame. state and lastLeft are
 * shared by the callback and close.
 */
package com.ixsatix.travel.mobileui.snooze

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * The snooze card's swipe: the top (last) child is dragged to the left to reveal the view beneath
 * it. The listener hears the start and end of a swipe and, while it moves, how far it is open
 * (0..1) with the current state: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging.
 */
class SnoozeSwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onSwipeBegin()
        fun onSwipeEnd()
        /**
         * progress is -left / revealWidth; for example, left -60 with revealWidth 120 gives 0.5.
         * reveal_position carries one of the state constants.
         */
        fun onSlide(progress: Float, reveal_position: Int)
    }

    private var swipeListener: SwipeListener? = null
    private var state = STATE_CLOSE
    /**
     * The top child's previous left, used to tell direction: a smaller left means moving to open.
     */
    private var lastLeft = 0

    fun setSwipeListener(listener: SwipeListener?) {
        swipeListener = listener
    }

    private val mainView get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /** How far the top child may move: the width of the view beneath it, or the whole width. */
    private val revealWidth: Int
        get() = if (childCount > 1) getChildAt(0).width.coerceAtLeast(1) else width.coerceAtLeast(1)

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
        // Only the top child can be grabbed; touches on the view beneath do not start a drag.
        override fun tryCaptureView(child: android.view.View, pointerId: Int) = child === mainView

        // left stays between -revealWidth (fully open) and 0 (closed).
        override fun clampViewPositionHorizontal(child: android.view.View, left: Int, dx: Int) =
            left.coerceIn(-revealWidth, 0)

        override fun getViewHorizontalDragRange(child: android.view.View) = revealWidth

        override fun onViewCaptured(capturedChild: android.view.View, activePointerId: Int) {
            swipeListener?.onSwipeBegin()
        }

        override fun onViewPositionChanged(changedView: android.view.View, left: Int, top: Int, dx: Int, dy: Int) {
            if (dragHelper.viewDragState == ViewDragHelper.STATE_SETTLING) {
                // A settle toward the right counts as closing, while a drag toward the right
                // counts as dragging, as does a move with no change.
                state = if (left < lastLeft) STATE_OPENING else STATE_CLOSING
            } else if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
                state = if (left < lastLeft) STATE_OPENING else STATE_DRAGGING
            }
            lastLeft = left
            swipeListener?.onSlide(-left.toFloat() / revealWidth, state)
        }

        override fun onViewReleased(releasedChild: android.view.View, xvel: Float, yvel: Float) {
            // Opens only past half the width: with revealWidth 120, left -61 opens and left -60
            // closes. Fling velocity is ignored.
            val open = -releasedChild.left > revealWidth / 2
            dragHelper.settleCapturedViewAt(if (open) -revealWidth else 0, releasedChild.top)
            // Starts the settle, which computeScroll keeps running.
            ViewCompat.postInvalidateOnAnimation(this@SnoozeSwipeRevealLayout)
            swipeListener?.onSwipeEnd()
        }

        override fun onViewDragStateChanged(dragState: Int) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                // Once the helper stops, the state is taken from the final position, so a settle
                // that ends at 0 reads closed.
                state = if ((mainView?.left ?: 0) == 0) STATE_CLOSE else STATE_OPEN
            }
        }
    })

    /** Moves the top child back over the revealed view. */
    fun close(animation: Boolean) {
        // With no children there is nothing to close.
        val view = mainView ?: return
        if (animation) {
            state = STATE_CLOSING
            dragHelper.smoothSlideViewTo(view, 0, view.top)
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            dragHelper.abort()
            // Moves the child straight back to left 0; the helper is bypassed, so onSlide is not
            // called.
            view.offsetLeftAndRight(-view.left)
            state = STATE_CLOSE
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Always consumes the event, so the helper keeps getting the rest of the gesture.
        return true
    }

    override fun computeScroll() {
        // Keeps requesting frames until the settle finishes.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    companion object {
        const val STATE_CLOSE = 0
        const val STATE_CLOSING = 1
        const val STATE_OPEN = 2
        const val STATE_OPENING = 3
        const val STATE_DRAGGING = 4
    }
}
