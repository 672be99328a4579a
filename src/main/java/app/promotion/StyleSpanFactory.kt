package app.promotion

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan

import app.extensions.BoldSpanHelper

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel

import javax.inject.Inject

class StyleSpanFactory @Inject constructor() {

    /**
     * This is a companion function, so callers need no injected instance to apply a style.
     */
    companion object {
        /** The scale text in a span of its font style (PromotionElementMapper's name). */
        fun createSpannable(
            text: String,
            fontStyle: PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle
        ): SpannableString = applyFontStyle(text, fontStyle)

        /**
         * Wraps the text in a span matching the scale's font style.
         */
        fun applyFontStyle(
            text: String,
            fontStyle: PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle
        ): SpannableString {
            // With no else branch, a new FontStyle value breaks compilation until it is handled
            // here.
            return when (fontStyle) {
                PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle.Bold ->
                    BoldSpanHelper.applySpan(text, StyleSpan(Typeface.BOLD))
                PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle.Italic ->
                    BoldSpanHelper.applySpan(text, StyleSpan(Typeface.ITALIC))
                // Normal still gets a span, so every branch returns a SpannableString carrying
                // one.
                PromotionEnterpriseModel.Element.ScaleRating.Scale.FontStyle.Normal ->
                    BoldSpanHelper.applySpan(text, StyleSpan(Typeface.NORMAL))
            }
        }
    }
}

/** BoldSpanHelper's applySpan member extension, called with the text as first argument. */
private fun BoldSpanHelper.applySpan(text: String, span: StyleSpan): SpannableString = text.applySpan(span)
