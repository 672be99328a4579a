/*
 * Immutable holder for one resolved colour int, used as a foreground tint.
 */
package app.startup2;

import androidx.annotation.ColorInt;

public final class TintedColor {
    @ColorInt
    public final int color;

    public TintedColor(final @ColorInt int color) {
        this.color = color;
    }
}
