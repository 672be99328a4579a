/*
 * Builds a compound button from XML attributes: an icon drawn inside a coloured circle plus a
 * label that can sit left of, right of or below it, with an optional second line beside the right
 * label. The constructor reads the styled attributes into an ItemStyle held in mAttrs, inflates
 * view_roadmapbutton into itself, fills every label view and then shows only the one chosen by
 * setIconPosition. The icon is drawn by IconDrawableFactory from the ItemStyle fields, and
 * setIconForeground and setLabelcolorRes write back into mAttrs so later redraws use the new
 * colours. Touch handling lowers alpha while a finger is down and restores it afterwards, but only
 * while the private enabled flag set through setEnabled is true.
 */
package com.ixsatix.travel.mobileui.views

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannedString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.icons.DrawableUtils
import app.icons.HtmlUtils
import app.icons.IconDrawableFactory
import com.emburse.allianz.travel.R
import ui.ItemStyle

/**
 * Custom view that shows an icon together with a label and dims itself while it is pressed.
 */
class RoadmapImageButton : LinearLayout {

    /**
     * All lateinit fields are assigned inside the constructor, so reading any of them from code
     * that runs before the constructor body finishes would throw.
     */
    lateinit var mCtx: Context
    /**
     * Mutable holder of the parsed attributes; setIconForeground and setLabelcolorRes change it
     * after construction.
     */
    lateinit var mAttrs: ItemStyle
    /**
     * Holds the return value of inflate with attachToRoot true, which is the root passed in, so
     * this refers to the button itself rather than a child.
     */
    lateinit var linearLayout: LinearLayout
    lateinit var imageTextContainer: LinearLayout
    lateinit var labelTextViewLeft: TextView
    lateinit var labelTextViewRight: TextView
    lateinit var labelTextViewRightSecondLine: TextView
    lateinit var labelTextViewBottom: TextView
    lateinit var iconView: ImageView
    lateinit var subIconView: ImageView

    /**
     * Mirror of the enabled state read by onTouchEvent; it starts true and is updated only through
     * the overridden setEnabled.
     */
    private var enabled: Boolean = true

    /**
     * Work runs in a fixed order: attributes are parsed first, the layout is inflated, labels are
     * filled, one label is made visible, and only then is the icon looked up and drawn, because
     * setIconBackground needs iconView assigned.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mCtx = context
        // Each default applies when the attribute is absent from the XML.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RoadmapImageButton, 0, 0)

        // The finally block recycles the TypedArray even if building the ItemStyle throws, so the
        // array is never read after recycle.
        try {
            val visible = typedArray.getBoolean(R.styleable.RoadmapImageButton_rib00_visible, true)
            val backgroundColorAttr =
                    typedArray.getResourceId(R.styleable.RoadmapImageButton_rib01_backgroundColor, android.R.color.transparent)
            val labelTextColorRes =
                    typedArray.getResourceId(R.styleable.RoadmapImageButton_rib13_subLabelTextColor, android.R.color.white)
            val iconColorRes =
                    typedArray.getResourceId(R.styleable.RoadmapImageButton_rib10_iconColor, android.R.color.white)
            val labelTextString = typedArray.getString(R.styleable.RoadmapImageButton_rib02_labelText)
            val labelSubTextString = typedArray.getString(R.styleable.RoadmapImageButton_rib04_labelSubText)
            val labelTextColor =
                    typedArray.getResourceId(R.styleable.RoadmapImageButton_rib07_labelTextColor, android.R.color.black)
            val backgroundIcon = typedArray.getColor(R.styleable.RoadmapImageButton_rib08_iconBackgroundColor, Color.GRAY)
            val lines = typedArray.getInt(R.styleable.RoadmapImageButton_rib03_lines, 1)
            val iconSizeType = typedArray.getInt(R.styleable.RoadmapImageButton_rib06_iconSize, 1)
            // A missing drawable attribute yields resource id 0, and
            // DrawableUtils.getDrawableOrDefault decides what that maps to.
            val parallaxDrawable = DrawableUtils.getDrawableOrDefault(context ,typedArray.getResourceId(R.styleable.RoadmapImageButton_rib09_parallaxDrawable, 0))
            val drawablePadding = typedArray.getDimension(R.styleable.RoadmapImageButton_rib11_drawablePadding, 0f)
            val layout = typedArray.getInt(R.styleable.RoadmapImageButton_rib05_layout, 0)
            val styleLayout =
                    typedArray.getResourceId(R.styleable.RoadmapImageButton_rib14_textAppearance, R.style.FontTypeT1)
            val styleLayoutLabel =
                    typedArray.getResourceId(R.styleable.RoadmapImageButton_rib12_labelTextAppearance, R.style.FontTypeL2)
            // Arguments are passed by position, so their order must match the ItemStyle
            // constructor exactly.
            this.mAttrs = ItemStyle(
                    visible,
                    backgroundColorAttr,
                    labelTextString,
                    lines,
                    labelSubTextString,
                    labelTextColorRes,
                    iconColorRes,
                    labelTextColor,
                    backgroundIcon,
                    iconSizeType,
                    parallaxDrawable,
                    drawablePadding,
                    layout,
                    styleLayout,
                    styleLayoutLabel
            )
            this.mCtx = context

        } finally {
            typedArray.recycle()
        }

        val inflater = LayoutInflater.from(context)
        // Because attachToRoot is true the layout's children are added to this view and the cast
        // succeeds since the button is itself a LinearLayout.
        linearLayout = inflater.inflate(R.layout.view_roadmapbutton, this, true) as LinearLayout
        linearLayout.setBackgroundColor(context.resources.getColor(mAttrs.backgroundColorRes, null))
        linearLayout.orientation = HORIZONTAL
        imageTextContainer = linearLayout.findViewById(R.id.imageTextContainer)
        // The Kotlin property assignment calls the overridden setEnabled below, so a false visible
        // attribute leaves the button at 0.6 alpha and not clickable rather than hidden.
        isEnabled = mAttrs.visible
        labelTextViewLeft = linearLayout.findViewById(R.id.view_roadmapbutton_text_left)
        labelTextViewRight = linearLayout.findViewById(R.id.view_roadmapbutton_text_right)
        labelTextViewRightSecondLine = linearLayout.findViewById(R.id.view_roadmapbutton_text_right_second_line)
        labelTextViewBottom = linearLayout.findViewById(R.id.view_roadmapbutton_text_bottom)
        // Left, right and bottom labels all receive the same text, colour, appearance and
        // maxLines; setIconPosition then hides two of them.
        labelTextViewLeft.text = HtmlUtils.toSpanned(mAttrs.title)
        labelTextViewLeft.setTextColor(context.resources.getColor(mAttrs.textColorRes, null))
        labelTextViewLeft.setTextAppearance(mAttrs.titleStyleRes)
        labelTextViewLeft.maxLines = mAttrs.titleRes
        labelTextViewRight.text = HtmlUtils.toSpanned(mAttrs.title)
        labelTextViewRight.setTextColor(context.resources.getColor(mAttrs.textColorRes, null))
        labelTextViewRight.setTextAppearance(mAttrs.titleStyleRes)
        labelTextViewRight.maxLines = mAttrs.titleRes
        labelTextViewRightSecondLine.text = HtmlUtils.toSpanned(mAttrs.subtitle)
        labelTextViewRightSecondLine.setTextColor(context.resources.getColor(mAttrs.textColorRes, null))
        labelTextViewRightSecondLine.setTextAppearance(mAttrs.subtitleStyleRes)
        // TextUtils.isEmpty is true for both null and an empty string, so the second line only
        // takes space when it has text.
        if (!TextUtils.isEmpty(mAttrs.subtitle)) {
            labelTextViewRightSecondLine.visibility = View.VISIBLE
        } else {
            labelTextViewRightSecondLine.visibility = View.GONE
        }
        labelTextViewBottom.text = HtmlUtils.toSpanned(mAttrs.title)
        labelTextViewBottom.setTextColor(context.resources.getColor(mAttrs.textColorRes, null))
        labelTextViewBottom.setTextAppearance(mAttrs.titleStyleRes)
        labelTextViewBottom.maxLines = mAttrs.titleRes
        // This must follow the label lookups above because setIconPosition writes their visibility
        // and the container gravity.
        setIconPosition(mAttrs.tintColor)
        iconView = linearLayout.findViewById(R.id.view_roadmapbutton_image)
        subIconView = linearLayout.findViewById(R.id.view_roadmapbutton_subimage)
        // With no icon the image view is removed from layout entirely instead of showing an empty
        // circle.
        if (mAttrs.icon == null) {
            iconView.visibility = View.GONE
        } else {
            setIconBackgroundRes(mAttrs.tintColorRes)
        }
        // Only a positive size overrides the size from the inflated layout; zero or below keeps
        // the XML width and height.
        if (mAttrs.iconSize > 0) {
            iconView!!.layoutParams.height = mAttrs.iconSize.toInt()
            iconView!!.layoutParams.width = mAttrs.iconSize.toInt()
            iconView!!.requestLayout()
        }
    }

    /**
     * Set the background color of the icon to the specific color.
     *
     * @param iconColor
     */
    private fun setIconBackground(@ColorInt iconColor: Int) {
        val iconLayer = if (mAttrs.icon != null) {
            // layoutRes picks the circle size: 1 gives SMALLMEDIUM, 2 MEDIUM, 3 LARGE, 4 XSMALL,
            // and any other value, for example 0, SMALL.
            when (mAttrs.layoutRes) {
                1 -> IconDrawableFactory.createCircleIcon(
                    mCtx,
                    mAttrs.icon!!,
                    iconColor,
                    mAttrs.iconColorRes,
                    IconDrawableFactory.IconSize.SMALLMEDIUM
                )
                2 -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, iconColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.MEDIUM)
                3 -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, iconColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.LARGE)
                4 -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, iconColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.XSMALL)
                else -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, iconColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.SMALL)
            }
        } else {
            null
        }
        // When there is no icon the drawable is null, which clears whatever image the view showed
        // before.
        iconView!!.setImageDrawable(iconLayer)
    }

    /**
     * Set the background color of the icon.
     *
     * @param iconColorRes
     */
    private fun setIconBackgroundRes(@ColorRes iconColorRes: Int) {
        mCtx!!.resources.getColor(iconColorRes, null)
        // The colour resource is resolved with a null theme, so theme attributes inside it are not
        // applied.
        setIconBackground(resources.getColor(iconColorRes, null))
    }

    /**
     * Shows only the label view that belongs to the given position:
     * 1 the left label, 2 the bottom label, anything else the right label.
     */
    private fun setIconPosition(iconPosition: Int) {
        // Example: a value of 2 shows only the bottom label centred under the icon, while 0 or 5
        // fall to the else branch and show the right label left-aligned.
        when (iconPosition) {
            1 -> {
                labelTextViewLeft.visibility = View.VISIBLE
                labelTextViewBottom.visibility = View.GONE
                labelTextViewRight.visibility = View.GONE
                imageTextContainer.gravity = Gravity.CENTER
            }
            2 -> {
                labelTextViewLeft.visibility = View.GONE
                labelTextViewBottom.visibility = View.VISIBLE
                labelTextViewRight.visibility = View.GONE
                imageTextContainer.gravity = Gravity.CENTER
            }
            else -> {
                labelTextViewLeft.visibility = View.GONE
                labelTextViewBottom.visibility = View.GONE
                labelTextViewRight.visibility = View.VISIBLE
                imageTextContainer.gravity = Gravity.LEFT
            }
        }
        // Visibility and gravity changes alter the measured size, so a new layout pass is
        // requested in addition to a redraw.
        invalidate()
        requestLayout()
    }


    /**
     * The base handler still runs first so click listeners and pressed state keep working before
     * the alpha feedback is applied.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // When disabled the alpha is left at the 0.6 set by setEnabled, so touches cannot brighten
        // a disabled button.
        if (enabled) {
            when (event.action) {
                // Down and move keep the button dimmed; up, cancel and any other action restore
                // full opacity.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    alpha = 0.6f
                    invalidate()
                }
                else -> {
                    alpha = 1.0f
                    invalidate()
                }
            }
        }
        // Returning true for every event keeps the gesture stream coming to this view, so the
        // later up or cancel that resets alpha is always delivered.
        return true
    }

    /**
     * Alpha and clickability always follow the new state: true gives 1.0 and clickable, false
     * gives 0.6 and not clickable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = enabled
        if (enabled) {
            alpha = 1.0f
            isClickable = enabled
        } else {
            alpha = 0.6f
            isClickable = enabled
        }
    }

    /**
     * Stores the new foreground colour resource in mAttrs and redraws the circle icon with the
     * current background colour, using the same layoutRes size rule as setIconBackground.
     */
    fun setIconForeground(@ColorRes iconColorRes: Int) {
        mAttrs.iconColorRes = iconColorRes
        // The background is resolved again from mAttrs.tintColorRes so only the foreground
        // changes.
        val backgroundColor = resources.getColor(mAttrs.tintColorRes, null)
        val iconLayer = if (mAttrs.icon != null) {
            when (mAttrs.layoutRes) {
                1 -> IconDrawableFactory.createCircleIcon(
                    mCtx,
                    mAttrs.icon!!,
                    backgroundColor,
                    mAttrs.iconColorRes,
                    IconDrawableFactory.IconSize.SMALLMEDIUM
                )
                2 -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, backgroundColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.MEDIUM)
                3 -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, backgroundColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.LARGE)
                4 -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, backgroundColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.XSMALL)
                else -> IconDrawableFactory.createCircleIcon(mCtx, mAttrs.icon!!, backgroundColor, mAttrs.iconColorRes, IconDrawableFactory.IconSize.SMALL)
            }
        } else {
            null
        }
        iconView!!.setImageDrawable(iconLayer)
    }

    /**
     * Set the style of the text label.
     *
     * @param style The text style to apply to the label
     */
    fun setLabelStyle(style: Int) {
        // The second-line label is not touched here; setLabelSecondLineStyle styles it separately.
        labelTextViewLeft.setTextAppearance(style)
        labelTextViewRight.setTextAppearance(style)
        labelTextViewBottom.setTextAppearance(style)
        invalidate()
        requestLayout()
    }

    /**
     * Set the text label.
     *
     * @param labelText Label text to set
     */
    fun setLabelTextView(labelText: String) {
        // All three label views are updated so whichever one setIconPosition left visible shows
        // the new text.
        labelTextViewLeft.text = Html.fromHtml(labelText, Html.FROM_HTML_MODE_COMPACT)
        labelTextViewRight.text = Html.fromHtml(labelText, Html.FROM_HTML_MODE_COMPACT)
        labelTextViewBottom.text = Html.fromHtml(labelText, Html.FROM_HTML_MODE_COMPACT)
        invalidate()
        requestLayout()
    }

    fun setLabelSecondLineTextView(label: String?) {

        // A null label becomes an empty span so the old text does not remain in the hidden view.
        labelTextViewRightSecondLine.text = if (label == null)
            SpannedString("")
        else Html.fromHtml(label, Html.FROM_HTML_MODE_COMPACT)

        // Both null and empty strings hide the second line, matching the check the constructor
        // uses.
        if (label != null && label.isNotEmpty()) {
            labelTextViewRightSecondLine.visibility = View.VISIBLE
        } else {
            labelTextViewRightSecondLine.visibility = View.GONE
        }
        invalidate()
        requestLayout()
    }

    fun setLabelSecondLineStyle(style: Int) {
        labelTextViewRightSecondLine.setTextAppearance(style)
        invalidate()
        requestLayout()
    }


    /**
     * Set the label text color.
     *
     * @param labelColor The resolved label color
     */
    fun setLabelcolor(@ColorInt labelColor: Int) {
        // The second-line label keeps the colour it was given in the constructor; only the three
        // main labels change.
        labelTextViewRight.setTextColor(labelColor)
        labelTextViewLeft.setTextColor(labelColor)
        labelTextViewBottom.setTextColor(labelColor)
    }

    /**
     * Set the label text color as a resource.
     *
     * @param labelColorRes The label color resources
     */
    fun setLabelcolorRes(@ColorRes labelColorRes: Int) {
        // The resource is recorded in mAttrs before it is resolved, so mAttrs.textColorRes tracks
        // the latest label colour.
        mAttrs.textColorRes = labelColorRes
        setLabelcolor(mCtx!!.resources.getColor(labelColorRes, null))
    }

}
