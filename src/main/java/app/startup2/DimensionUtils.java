package app.startup2;

import android.content.Context;

import app.di.DimenUtils;

/** dp to pixel conversion under the names the icon helpers and map screens call (app.di.DimenUtils does the work). */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixels(final int dp, final Context ctx) {
        return DimenUtils.toPixels(dp, ctx);
    }

    public static int dpToPx(final int dp, final Context ctx) {
        return DimenUtils.toPixels(dp, ctx);
    }
}
