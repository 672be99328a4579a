/*
 * Static helpers that load drawables by resource id, tint them, and turn them into scaled bitmap
 * drawables. getDrawableSafe is the common loading step that the tinting and marker helpers call.
 * scaleBitmapDrawable renders any drawable to a bitmap through toBitmap before resizing it.
 * createMarkerDrawable chains these steps, using the scale factor read by
 * TransportIcons.resolveScale and a white tint.
 */
package app.startup2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.emburse.allianz.travel.R;

public final class DrawableHelper {

    /**
     * Returns a BitmapDrawable's own bitmap as is; any other drawable, or one holding no bitmap,
     * is drawn onto a new ARGB_8888 bitmap.
     */
    public static Bitmap toBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables with no intrinsic size report -1 and get a 1x1 bitmap instead, since
        // createBitmap needs positive sizes.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the canvas for the drawable to fill it; they stay set on the drawable
        // afterwards.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable getDrawableSafe(final Context ctx, @DrawableRes final int drawableResId) {
        Drawable result;
        // A zero id means no drawable and returns null without touching resources.
        if (drawableResId == 0) {
            result = null;
        } else {
            try {
                result = ctx.getResources().getDrawable(drawableResId, null);
            } catch (Resources.NotFoundException nfe) {
                Log.e("DEBUG", "Cannot find drawable: " + drawableResId + ", " + nfe.toString());
                // Fall back to a placeholder drawable
                result = ctx.getResources().getDrawable(R.drawable.default_image);
            }
        }

        return result;
    }

    /**
     * Returns null when the id is 0; an id that cannot be found yields the tinted placeholder
     * instead.
     */
    public static Drawable getTintedDrawable(final Context ctx, @DrawableRes final int drawableResId, @ColorRes final int colorResId) {
        Resources resources = ctx.getResources();
        @ColorInt int iconColor = resources.getColor(colorResId, null);
        Drawable drawable = getDrawableSafe(ctx, drawableResId);
        Drawable result = null;
        if (drawable != null) {
            result = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(result, iconColor);
        }

        return result;
    }

    /**
     * Tints a drawable the caller already holds; null in gives null out, but the colour id is
     * resolved first and must exist.
     */
    public static Drawable tintDrawable(final Context ctx, @ColorRes final int colorResId, final Drawable drawable) {
        Resources resources = ctx.getResources();
        @ColorInt int iconColor = resources.getColor(colorResId, null);
        Drawable result = null;
        if (drawable != null) {
            result = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(result, iconColor);
        }

        return result;
    }

    public static Drawable createMarkerDrawable(Activity activity, @DrawableRes int id, TransportIcons.IconSize size) {
        TransportIcons.ScaleInset res = TransportIcons.resolveScale(activity, size);
        Drawable iconDrawable = DrawableHelper.getDrawableSafe(activity, id);
        BitmapDrawable bitmapDraw = scaleBitmapDrawable(activity, iconDrawable, res.scaleFactor);
        return DrawableHelper.tintDrawable(activity, R.color.white, bitmapDraw);
    }

    public static BitmapDrawable scaleBitmapDrawable(final Context ctx, final Drawable drawable, final float scaleFactor) {
        // The target size is the intrinsic size times the factor, rounded: 25x25 at 0.5 gives
        // Math.round(12.5) = 13, so 13x13. The drawable must be non-null with a positive scaled
        // size, or createScaledBitmap throws.
        int dw = Math.round(drawable.getIntrinsicWidth() * scaleFactor);
        int dh = Math.round(drawable.getIntrinsicHeight() * scaleFactor);

        BitmapDrawable result;
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            result = null;
        } else {
            // With filter set to false, the resize skips bilinear filtering.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dw, dh, false);
            result = new BitmapDrawable(ctx.getResources(), scaled);
        }

        return result;
    }
}
