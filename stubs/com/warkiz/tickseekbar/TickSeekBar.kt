// Stand-in for com.warkiz.tickseekbar (TickSeekBar 0.1.x), which no registry serves here: a plain
// SeekBar with the float range/progress setters, track colour and seek listener the app uses.
package com.warkiz.tickseekbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.SeekBar

class TickSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SeekBar(context, attrs) {

    private var minValue = 0f

    /** Thumb colour and pressed-thumb colour (the app sets them by the library's shrunk field names). */
    var w0: Int = 0
        set(value) { field = value; thumbTintList = ColorStateList.valueOf(value) }
    var A0: Int = 0

    /** Selected and unselected tick-mark colours (no tick marks are drawn by this stand-in). */
    var d0: Int = 0
    var c0: Int = 0

    fun setMin(min: Float) {
        minValue = min
    }

    fun setMax(max: Float) {
        super.setMax((max - minValue).toInt().coerceAtLeast(0))
    }

    fun setProgress(progress: Float) {
        super.setProgress((progress - minValue).toInt())
    }

    fun setProgressTrackColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        if (listener == null) {
            setOnSeekBarChangeListener(null)
            return
        }
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener.onSeeking(SeekParams(this@TickSeekBar).also {
                    it.progress = progress + minValue.toInt()
                    it.progressFloat = progress + minValue
                    it.fromUser = fromUser
                })
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = listener.onStartTrackingTouch(this@TickSeekBar)
            override fun onStopTrackingTouch(seekBar: SeekBar) = listener.onStopTrackingTouch(this@TickSeekBar)
        })
    }
}

interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams?)
    fun onStartTrackingTouch(seekBar: TickSeekBar?)
    fun onStopTrackingTouch(seekBar: TickSeekBar?)
}

class SeekParams(@JvmField val seekBar: TickSeekBar) {
    @JvmField var progress: Int = 0
    @JvmField var progressFloat: Float = 0f
    @JvmField var fromUser: Boolean = false
}
