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
}
