/*
 * Carries an id and an amount in density-independent pixels for a Space component; equality
 * compares both values.
 */
package app.component

public data class SpaceViewModel(
    override val id: String,
    public val densityIndependentPixels: Int,
) : ComponentViewModel {

    override val type: ComponentType
        get() = ComponentType.Space

    override fun toString(): String =
        "ComponentSpaceViewModel(id=$id, densityIndependentPixels=$densityIndependentPixels)"
}
