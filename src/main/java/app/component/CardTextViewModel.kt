/*
 * Describes a card row with initials, an optional logo URL and colour, corner radius, elevation, a
 * title, a subtitle and an optional click callback, typed as CardText.
 */
package app.component

import android.view.View

/**
 * Defaults are corner radius 6 and elevation 0, and importantForAccessibility defaults to false,
 * unlike ButtonViewModel's true. equals covers the click lambda too, so two otherwise identical
 * models with different lambda instances differ.
 */
public data class CardTextViewModel(
    override val id: String,
    public val enabled: Boolean = true,
    public val cardInitials: String,
    public val logoUrl: String?,
    public val cardColor: Int?,
    public val cardCornerRadius: Int = 6,
    public val cardElevation: Int = 0,
    public val title: String,
    public val subtitle: String,
    public val onCardTextClickListener: ((View) -> Unit)? = null,
    public val importantForAccessibility: Boolean = false,
    public val contentDescription: String? = null
) : ComponentViewModel {

    /**
     * Mirrors enabled through property delegation, so it cannot disagree with it.
     */
    public val isClickable: Boolean by ::enabled

    override val type: ComponentType
        get() = ComponentType.CardText

    override fun toString(): String =
        "ComponentCardTextViewModel(id=$id, enabled=$enabled, cardInitials=$cardInitials, logoUrl=$logoUrl, " +
            "cardColor=$cardColor, cardCornerRadius=$cardCornerRadius, cardElevation=$cardElevation, " +
            "title=$title, subtitle=$subtitle, onCardTextClickListener=$onCardTextClickListener, " +
            "importantForAccessibility=$importantForAccessibility, contentDescription=$contentDescription)"
}
