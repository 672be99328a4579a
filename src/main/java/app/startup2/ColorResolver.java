package app.startup2;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public final class ColorResolver {

    /**
     * Passes a null theme, so theme attributes inside the color resource are not resolved.
     */
    @ColorInt
    public static int getColor2(final Context ctx, @ColorRes final int colorId) {
        return ctx.getResources().getColor(colorId, null);
    }

    /** The same colour lookup under the name the screens call. */
    @ColorInt
    public static int getColor(final Context ctx, @ColorRes final int colorId) {
        return getColor2(ctx, colorId);
    }
}
