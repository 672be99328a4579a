/*
 * A ScrollView whose scrolling can be switched off. This can be done from code through scrollable,
 * or from layout XML through a styleable boolean that defaults to true.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.emburse.allianz.travel.R

import logging.Logger

class LockableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ScrollView(context, attrs, 0) {
    var scrollable: Boolean = true

    /**
     * When scrolling is locked, this never intercepts touches, so the gesture is left to the child
     * views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    /**
     * Only ACTION_DOWN is gated. When locked, a down event is not consumed, and every other action
     * always goes to super.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                scrollable && super.onTouchEvent(event)
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * The attribute is read once, at construction. If reading fails, the error is logged and
     * scrollable keeps its true default. The typed array is recycled in every case.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LockableScrollView)
        try {
            scrollable = typedArray.getBoolean(R.styleable.LockableScrollView_lsv00_scrollable, true)
        } catch (e: Exception) {
            Logger.error(e)
        } finally {
            typedArray.recycle()
        }
    }

}
