/*
 * Compound view that shows a title plus up to three text lines, configured from XML attributes and
 * later updated through setters. The constructor reads every styled attribute into locals,
 * recycles the TypedArray, inflates view_textblock into itself, and only then applies the text,
 * content descriptions, colors, text appearances and maxLines to the four TextViews, using the
 * same public setters that callers use afterwards. Empty text is handled differently per line: the
 * first line shows a "-" with a spoken fallback, while the second and third lines are hidden with
 * GONE.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.emburse.allianz.travel.R

class RoadmapTextBlock(
        context: Context,
        attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Copy of the constructor context, used in init for reading attributes and for inflation.
     */
    internal lateinit var ctx: Context

    /**
     * Filled once in init from the inflated layout, and every setter below reaches these through
     * safe calls.
     */
    internal var titleTextView: TextView? = null
    internal var text1TextView: TextView? = null
    internal var text2TextView: TextView? = null
    internal var text3TextView: TextView? = null

    init {
        ctx = context

        // The finally block below recycles this TypedArray even if one of the reads throws.
        val a = ctx.theme.obtainStyledAttributes(
                attributeSet, R.styleable.RoadmapTextBlock, 0, 0)

        var title: String? = null
        var text1: String? = null
        var text2: String? = null
        var text3: String? = null

        var text1ContentDescription: String? = null
        var text2ContentDescription: String? = null
        var text3ContentDescription: String? = null

        var titleTextColor: Int = 0
        var titleTextAppearance: Int = 0

        var textTextColor: Int = 0
        var textTextAppearance: Int = 0
        var maxLines: Int = 0

        try {
            title = a.getString(R.styleable.RoadmapTextBlock_rtb11_title)
            text1 = a.getString(R.styleable.RoadmapTextBlock_rtb01_text1)
            text2 = a.getString(R.styleable.RoadmapTextBlock_rtb03_text2)
            text3 = a.getString(R.styleable.RoadmapTextBlock_rtb05_text3)

            text1ContentDescription = a.getString(R.styleable.RoadmapTextBlock_rtb02_text1ContentDescription)
            text2ContentDescription = a.getString(R.styleable.RoadmapTextBlock_rtb04_text2ContentDescription)
            text3ContentDescription = a.getString(R.styleable.RoadmapTextBlock_rtb06_text3ContentDescription)

            // Colors are kept as resource ids, not color ints, because the color setters take
            // @ColorRes and resolve the id themselves. When the attribute is absent, the title
            // falls back to secondary_transparent and the text lines to secondary.
            titleTextColor = a.getResourceId(
                    R.styleable.RoadmapTextBlock_rtb10_titleTextColor,
                    R.color.secondary_transparent)
            titleTextAppearance = a.getResourceId(
                    R.styleable.RoadmapTextBlock_rtb09_titleTextAppearance, 0)

            textTextColor = a.getResourceId(
                    R.styleable.RoadmapTextBlock_rtb08_textColor,
                    R.color.secondary)
            textTextAppearance = a.getResourceId(
                    R.styleable.RoadmapTextBlock_rtb07_textAppearance, 0)

            // When the attribute is not set, the limit is 10 lines, and the same limit goes to all
            // four TextViews.
            maxLines = a.getInteger(R.styleable.RoadmapTextBlock_rtb00_maxLines, 10)
        } finally {
            a.recycle()
        }

        // With attachToRoot true, inflate returns the root, which is this block, so the cast
        // succeeds and the orientation is set on this LinearLayout itself.
        val view: LinearLayout = LayoutInflater.from(ctx).inflate(R.layout.view_textblock, this, true) as LinearLayout
        view.orientation = HORIZONTAL
        // These casts throw if view_textblock lacks any of the four ids, so the layout and these
        // ids must stay in step.
        titleTextView = view.findViewById<View>(R.id.textView_title) as TextView
        text1TextView = view.findViewById<View>(R.id.textView_text1) as TextView
        text2TextView = view.findViewById<View>(R.id.textView_text2) as TextView
        text3TextView = view.findViewById<View>(R.id.textView_text3) as TextView

        titleTextView?.text = title
        text1TextView?.text = text1
        text2TextView?.text = text2
        text3TextView?.text = text3

        // The title gets no content description, so accessibility services read its text.
        text1TextView?.contentDescription = text1ContentDescription
        text2TextView?.contentDescription = text2ContentDescription
        text3TextView?.contentDescription = text3ContentDescription

        // Colors are applied before text appearances, so a text appearance whose style sets a text
        // color replaces the color set here.
        setTitleTextColor(titleTextColor)
        setFirstTextColor(textTextColor)
        setSecondTextColor(textTextColor)
        setThirdTextColor(textTextColor)

        setTitleTextAppearance(titleTextAppearance)
        setFirstTextAppearance(textTextAppearance)
        setSecondTextAppearance(textTextAppearance)
        setThirdTextAppearance(textTextAppearance)

        titleTextView?.maxLines = maxLines
        text1TextView?.maxLines = maxLines
        text2TextView?.maxLines = maxLines
        text3TextView?.maxLines = maxLines

        // Checked once, at construction; if touch exploration is switched on later, the text lines
        // keep their focusable and clickable state.
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (am.isTouchExplorationEnabled) {
            text1TextView?.isFocusable = false
            text1TextView?.isClickable = false
            text2TextView?.isFocusable = false
            text2TextView?.isClickable = false
            text3TextView?.isFocusable = false
            text3TextView?.isClickable = false
        }
    }

    /**
     * Unlike setFirstText, this applies no "-" fallback and no content description; invalidate
     * plus requestLayout re-measure in case the new title changes the height.
     */
    fun setTitleText(titleText: String): Unit {
        titleTextView?.text = titleText
        invalidate()
        requestLayout()
    }

    /**
     * Resolves the id with a null theme, so theme-dependent colors are not resolved, and an
     * unknown id throws Resources.NotFoundException; the other color setters follow the same
     * pattern.
     */
    fun setTitleTextColor(@ColorRes color: Int) {
        if(titleTextView == null) {
            return
        }

        val colorValue = resources.getColor(color, null)
        titleTextView?.setTextColor(colorValue)
    }

    /**
     * A text appearance can change text size and therefore height, hence the relayout.
     */
    fun setTitleTextAppearance(@StyleRes textAppearance: Int) {
        if(titleTextView == null) {
            return
        }

        titleTextView?.setTextAppearance(textAppearance)
        invalidate()
        requestLayout()
    }

    /**
     * Exposes the first line's TextView so callers can style it directly.
     */
    val firstTextView: TextView?
        get() {
            return text1TextView
        }

    /**
     * Null and empty both take the "-" branch, with R.string.Unknown as the spoken description.
     * Otherwise the description is the plain string, without spans. Example: null shows "-", while
     * a builder holding "Paris" both shows and reads "Paris".
     */
    fun setFirstText(text: SpannableStringBuilder?) {
        if (TextUtils.isEmpty(text)) {
            text1TextView?.text = "-"
            text1TextView?.contentDescription = context.getString(R.string.Unknown)
        } else {
            text1TextView?.text = text
            text1TextView?.contentDescription = text.toString()
        }
        invalidate()
        requestLayout()
    }

    /**
     * Same rules as the spannable overload, for plain strings.
     */
    fun setFirstText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            text1TextView?.text = "-"
            text1TextView?.contentDescription = context.getString(R.string.Unknown)
        } else {
            text1TextView?.text = text
            text1TextView?.contentDescription = text
        }
        invalidate()
        requestLayout()
    }

    fun setFirstTextColor(@ColorRes color: Int) {
        if(text1TextView == null) {
            return
        }

        val colorValue = resources.getColor(color, null)
        text1TextView?.setTextColor(colorValue)
    }

    fun setFirstTextAppearance(@StyleRes textAppearance: Int) {
        if(text1TextView == null) {
            return
        }

        text1TextView?.setTextAppearance(textAppearance)
        invalidate()
        requestLayout()
    }

    /**
     * Only the spoken description of the second line changes; setSecondText never sets a
     * description, so the two are independent.
     */
    fun setSecondContentDescription(text: String?) {
        if (TextUtils.isEmpty(text)) {
            text2TextView?.contentDescription = context.getString(R.string.Unknown)
        } else {
            text2TextView?.contentDescription = text
        }
        invalidate()
        requestLayout()
    }

    /**
     * Delegates to applySecondText with this block.
     */
    fun setSecondText(text: String?) {
        applySecondText(this, text)
    }

    /**
     * Empty or null hides the line with GONE, so it takes no space, instead of showing a "-" like
     * the first line. The previous text stays in the hidden view until a non-empty value replaces
     * it and sets VISIBLE again.
     */
    private fun applySecondText(block: RoadmapTextBlock, text: String?) {
        if (TextUtils.isEmpty(text)) {
            block.text2TextView?.visibility = View.GONE
        } else {
            block.text2TextView?.visibility = View.VISIBLE
            block.text2TextView?.text = text
        }
        block.invalidate()
        block.requestLayout()
    }

    val secondTextView: TextView?
        get() {
            return text2TextView
        }

    fun setSecondTextColor(@ColorRes color: Int) {
        if(text2TextView == null) {
            return
        }

        val colorValue = resources.getColor(color, null)
        text2TextView?.setTextColor(colorValue)
    }

    fun setSecondTextAppearance(@StyleRes textAppearance: Int) {
        if(text2TextView == null) {
            return
        }

        text2TextView?.setTextAppearance(textAppearance)
        invalidate()
        requestLayout()
    }

    /**
     * Same rules as setSecondContentDescription, applied to the third line.
     */
    fun setThirdContentDescription(text: String?) {
        if (TextUtils.isEmpty(text)) {
            text3TextView?.contentDescription = context.getString(R.string.Unknown)
        } else {
            text3TextView?.contentDescription = text
        }
        invalidate()
        requestLayout()
    }

    /**
     * Same hide-on-empty rule as applySecondText, written inline for the third line.
     */
    fun setThirdText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            text3TextView?.visibility = View.GONE
        } else {
            text3TextView?.visibility = View.VISIBLE
            text3TextView?.text = text
        }
        invalidate()
        requestLayout()
    }

    fun setThirdTextColor(@ColorRes color: Int) {
        if(text3TextView == null) {
            return
        }

        val colorValue = resources.getColor(color, null)
        text3TextView?.setTextColor(colorValue)
    }

    fun setThirdTextAppearance(@StyleRes textAppearance: Int) {
        if(text3TextView == null) {
            return
        }

        text3TextView?.setTextAppearance(textAppearance)
        invalidate()
        requestLayout()
    }
}
