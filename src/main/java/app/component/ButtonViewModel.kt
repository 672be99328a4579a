/*
 * Describes one button as data (only the enabled flag can change) and fixes its type to Button.
 * Several alias factories build the same ButtonKind and ButtonSize values, so screens that use
 * different names still produce equal models.
 */
package app.component

import androidx.annotation.ColorInt
import app.binding.FrameMessageBinding

/**
 * As a data class, equals and hashCode cover every constructor property, including the action
 * lambda and the mutable enabled flag, so flipping enabled changes the instance's hash.
 */
public data class ButtonViewModel(
    override val id: String,
    public val text: String,
    @ColorInt public val textColor: Int,
    public val kind: ButtonKind,
    public val size: ButtonSize,
    public var enabled: Boolean = true,
    public val action: ((FrameMessageBinding) -> Unit)?,
    public val importantForAccessibility: Boolean = true,
    public val contentDescription: String? = text,
) : ComponentViewModel {

    public override val type: ComponentType
        get() = ComponentType.Button

    override fun toString(): String =
        "ComponentButtonViewModel(id=$id, text=$text, textColor=$textColor, kind=$kind, size=$size, " +
            "enabled=$enabled, action=$action, importantForAccessibility=$importantForAccessibility, " +
            "contentDescription=$contentDescription)"

    public sealed class ButtonKind {
        public object DefaultKind : ButtonKind()

        public data class SolidKind(@ColorInt val color: Int) : ButtonKind() {
            override fun toString(): String = "Solid(color=$color)"

            /** SolidKind(buttonColorInt = ...) / SolidKind(buttonColor = ...), as some screens name it. */
            public companion object {
                /**
                 * Named arguments reach this rather than the constructor. buttonColorInt wins over
                 * buttonColor, and 0 is used when both are null; for example, invoke(buttonColor =
                 * 7) gives SolidKind(7).
                 */
                public operator fun invoke(buttonColorInt: Int? = null, buttonColor: Int? = null): SolidKind =
                    SolidKind(buttonColorInt ?: buttonColor ?: 0)
            }
        }
    }

    public enum class ButtonSize {
        Medium, Large;
    }

    /** ButtonViewModel.Kind.Solid(color) / ButtonViewModel.Background.Solid(color), as some screens name the kind. */
    public object Kind {
        public fun Solid(@ColorInt color: Int): ButtonKind = ButtonKind.SolidKind(color)
    }

    public object Background {
        /**
         * Returns the same result as Kind.Solid, so models built either way compare equal.
         */
        public fun Solid(@ColorInt color: Int): ButtonKind = ButtonKind.SolidKind(color)
    }

    /** ButtonViewModel.Size.Medium / .Large, as some screens name the size. */
    public object Size {
        public val Medium: ButtonSize = ButtonSize.Medium
        public val Large: ButtonSize = ButtonSize.Large
    }
}
