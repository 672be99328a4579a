/*
 * Models a suggestion card with a styled title, styled details text, primary and secondary buttons
 * and a close action, typed as SuggestionButtonsCard.
 */
package app.component

import androidx.annotation.ColorInt
import app.binding.FrameMessageBinding

/**
 * Alignment and style arrive as raw Ints, and a null text colour means none is set here. Each of
 * the three actions is nullable and receives a FrameMessageBinding. Data-class equality includes
 * those lambdas.
 */
public data class SuggestionButtonsCardViewModel(
    override val id: String,
    public val title: String,
    public val titleTextAlignment: Int,
    public val titleTextStyle: Int,
    @ColorInt public val titleTextColor: Int?,
    public val detailsText: String,
    public val detailsTextAlignment: Int,
    public val detailsTextStyle: Int,
    @ColorInt public val detailsTextColor: Int?,
    public val primaryButtonText: String,
    public val secondaryButtonText: String,
    public val primaryButtonAction: ((FrameMessageBinding) -> Unit)?,
    public val secondaryButtonAction: ((FrameMessageBinding) -> Unit)?,
    public val closeButtonAction: ((FrameMessageBinding) -> Unit)?
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.SuggestionButtonsCard

    /**
     * Lists every property, lambdas included, in declaration order under a Component-prefixed
     * name.
     */
    override fun toString(): String =
        "ComponentSuggestionButtonsCardViewModel(id=$id, title=$title, titleTextAlignment=$titleTextAlignment, " +
            "titleTextStyle=$titleTextStyle, titleTextColor=$titleTextColor, detailsText=$detailsText, " +
            "detailsTextAlignment=$detailsTextAlignment, detailsTextStyle=$detailsTextStyle, " +
            "detailsTextColor=$detailsTextColor, primaryButtonText=$primaryButtonText, " +
            "secondaryButtonText=$secondaryButtonText, primaryButtonAction=$primaryButtonAction, " +
            "secondaryButtonAction=$secondaryButtonAction, closeButtonAction=$closeButtonAction)"
}
