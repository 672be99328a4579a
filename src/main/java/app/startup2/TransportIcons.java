/*
 * Builds round transport icons as LayerDrawables: a circle drawable tinted to a background colour,
 * with a scaled and optionally tinted icon inset on top. Each builder first loads the icon through
 * DrawableHelper.getDrawableSafe. It then asks resolveScale to turn an IconSize into a scale
 * factor and a pixel inset read from resources. Both values go to composeLayers or, for
 * createCircleIcon, to its own three-layer assembly. createTransportIcon picks the icon from a
 * TransportKind and always tints it white; the overload takes an icon id and a foreground colour
 * id directly.
 */
package app.startup2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.data.transport.models.TransportKind;

@SuppressWarnings("PMD.AvoidDuplicateLiterals")
public final class TransportIcons {

    /**
     * Each size maps to its own dimen scale factor and integer inset resource in resolveScale;
     * MEDIUM shares its branch with default.
     */
    public enum IconSize {
        NANO, MICRO, XXSMALL, XSMALL, SMALL, SMALLMEDIUM, MEDIUM, LARGE, XLARGE, XXLARGE, ACTUAL, ACTUAL_WITH_INSET
    }

    /**
     * Result of resolveScale: the factor applied to the icon's intrinsic size, and the inset
     * around the icon layer, already in pixels.
     */
    public static final class ScaleInset {
        public final float scaleFactor;
        public final int layerInset;

        public ScaleInset(float scaleFactor, int layerInset) {
            this.scaleFactor = scaleFactor;
            this.layerInset = layerInset;
        }
    }

    /**
     * Reads the scale factor and inset for a size from resources; size must not be null, as a
     * switch on a null enum throws NullPointerException.
     */
    public static ScaleInset resolveScale(final Context ctx, final IconSize size) {
        Resources res = ctx.getResources();
        TypedValue scaleValue = new TypedValue();
        int layerInsetDp;
        float scaleFactor;

        switch (size) {
            case NANO:
                // The value is resolved through references, and getFloat reads it as a float, so
                // each scale dimen entry must be a plain float rather than a size with a unit.
                res.getValue(R.dimen.icon_nano_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_nano_layerinset);
                break;

            case MICRO:
                res.getValue(R.dimen.icon_micro_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_micro_layerinset);
                break;

            case XXSMALL:
                res.getValue(R.dimen.icon_xxsmall_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_xxsmall_layerinset);
                break;

            case XSMALL:
                res.getValue(R.dimen.icon_xsmall_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_xsmall_layerinset);
                break;

            case SMALL:
                res.getValue(R.dimen.icon_small_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_small_layerinset);
                break;

            case SMALLMEDIUM:
                res.getValue(R.dimen.icon_smallmedium_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_smallmedium_layerinset);
                break;

            case LARGE:
                res.getValue(R.dimen.icon_large_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_large_layerinset);
                break;

            case XLARGE:
                res.getValue(R.dimen.icon_xlarge_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_xlarge_layerinset);
                break;

            case XXLARGE:
                res.getValue(R.dimen.icon_xxlarge_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_xxlarge_layerinset);
                break;

            case ACTUAL:
                res.getValue(R.dimen.icon_actual_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_actual_layerinset);
                break;

            case ACTUAL_WITH_INSET:
                res.getValue(R.dimen.icon_actualwithinset_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_actualwithinset_layerinset);
                break;

            // MEDIUM, and any size without its own case, use the medium resources.
            case MEDIUM:
            default:
                res.getValue(R.dimen.icon_medium_scalefactor, scaleValue, true);
                scaleFactor = scaleValue.getFloat();
                layerInsetDp = res.getInteger(R.integer.icon_medium_layerinset);
                break;
        }

        // The inset integer is converted by DimensionUtils.toPixels, so callers get a value ready
        // for setLayerInset.
        int layerInsetPx = DimensionUtils.toPixels(layerInsetDp, ctx);
        return new ScaleInset(scaleFactor, layerInsetPx);
    }

    /**
     * Builds a two-layer drawable: index 0 is the circle tinted with background, an already
     * resolved colour int, and index 1 is the icon scaled by scaleFactor and inset by layerInsetPx
     * on every side. foreground, unlike background, is a colour resource id.
     */
    public static LayerDrawable composeLayers(final Context ctx, final Drawable iconDrawable,
                                              @ColorInt final int background,
                                              @ColorRes final int foreground,
                                              final float scaleFactor,
                                              final int layerInsetPx) {
        TintedColor foregroundTint = null;
        // A foreground of 0 means no tint, so the icon keeps the colours drawn into its bitmap.
        if (foreground != 0) {
            int foreColor = ctx.getResources().getColor(foreground, null);
            foregroundTint = new TintedColor(foreColor);
        }

        // The circle always comes from the same drawable resource; only its tint follows
        // background.
        Drawable shape = DrawableHelper.getDrawableSafe(ctx, R.drawable.roadmap_circle_default);
        if (shape != null) {
            // mutate() gives this circle its own state, so the tint does not carry over to other
            // drawables loaded from the same resource.
            shape = DrawableCompat.wrap(shape.mutate());
            DrawableCompat.setTint(shape, background);
        }

        // iconDrawable must be non-null with a positive size, as scaleBitmapDrawable requires.
        BitmapDrawable bitmapDraw = DrawableHelper.scaleBitmapDrawable(ctx, iconDrawable, scaleFactor);

        Drawable[] drawables = new Drawable[2];
        drawables[0] = shape;

        if (foregroundTint == null) {
            drawables[1] = bitmapDraw;
        } else {
            Drawable bitmapTint = bitmapDraw;
            if (bitmapTint != null) {
                bitmapTint = DrawableCompat.wrap(bitmapTint);
                DrawableCompat.setTint(bitmapTint, foregroundTint.color);
            }
            drawables[1] = bitmapTint;
        }

        //Recognise these as two separate layers in a new LayerDrawable object
        LayerDrawable layer = new LayerDrawable(drawables);
        // Inset the content to cause the bitmap to show at the expected size, in the middle.
        layer.setLayerInset(1, layerInsetPx, layerInsetPx, layerInsetPx, layerInsetPx);

        return layer;
    }

    /**
     * Picks the icon for a transport kind and builds it through composeLayers, always with a white
     * foreground over the given background.
     */
    @SuppressWarnings("PMD.CyclomaticComplexity")
    public static LayerDrawable createTransportIcon(final Context ctx, final TransportKind transportKind,
                                                    @ColorInt final int background, final IconSize iconSize) {
        @DrawableRes
        int transportIcon = R.drawable.rm_icon_other;
        // The null branch repeats the default because a switch on a null enum would throw.
        if (transportKind == null) {
            transportIcon = R.drawable.rm_icon_other;
        } else {
            // BICYCLE, ANIMAL and UNKNOWN, which TransportColors handles, have no case here and
            // keep rm_icon_other; TOWNCAR and one other kind share the town car icon.
            switch (transportKind) {
                case BUS: transportIcon = R.drawable.rm_icon_bus; break;
                case UBER: transportIcon = R.drawable.rm_icon_towncar; break;
                case CAR: transportIcon = R.drawable.rm_icon_car; break;
                case TRAM: transportIcon = R.drawable.rm_icon_tram; break;
                case TRAIN: transportIcon = R.drawable.rm_icon_train; break;
                case FERRY: transportIcon = R.drawable.rm_icon_ferry; break;
                case PLANE: transportIcon = R.drawable.rm_icon_plane; break;
                case FOOT: transportIcon = R.drawable.rm_icon_foot; break;
                case SUBWAY: transportIcon = R.drawable.rm_icon_subway; break;
                case TAXI: transportIcon = R.drawable.rm_icon_taxi; break;
                case RIDESHARE: transportIcon = R.drawable.rm_icon_rideshare; break;
                case CABLECAR: transportIcon = R.drawable.rm_icon_cablecar; break;
                case HELICOPTER: transportIcon = R.drawable.rm_icon_helicopter; break;
                case TOWNCAR: transportIcon = R.drawable.rm_icon_towncar; break;
                case SHUTTLE: transportIcon = R.drawable.rm_icon_shuttle; break;
            };
        }

        Drawable iconDrawable = DrawableHelper.getDrawableSafe(ctx, transportIcon);
        ScaleInset scaleInset = resolveScale(ctx, iconSize);
        return composeLayers(ctx, iconDrawable, background, R.color.white, scaleInset.scaleFactor, scaleInset.layerInset);
    }

    /**
     * Variant for callers with their own icon id and foreground colour id; a foreground of 0
     * leaves the icon untinted.
     */
    public static LayerDrawable createTransportIcon(final Context ctx, @DrawableRes final int transportIcon,
                                                    @ColorInt final int background, @ColorRes final int foreground,
                                                    final IconSize iconSize) {
        Drawable iconDrawable = DrawableHelper.getDrawableSafe(ctx, transportIcon);
        ScaleInset scaleInset = resolveScale(ctx, iconSize);
        return composeLayers(ctx, iconDrawable, background, foreground, scaleInset.scaleFactor, scaleInset.layerInset);
    }

    /**
     * Builds a three-layer icon with fixed colours: a circle filled with R.color.primary, an
     * outline circle in R.color.secondary, and the icon in R.color.secondary on top. Only the icon
     * layer is inset, so both circles fill the whole bounds.
     */
    public static LayerDrawable createCircleIcon(final Context ctx, @DrawableRes final int transportIcon,
                                                 final IconSize iconSize) {
        Drawable iconDrawable = DrawableHelper.getDrawableSafe(ctx, transportIcon);

        @ColorInt int fgColor = ctx.getResources().getColor(R.color.secondary, null);
        iconDrawable = DrawableHelper.tintDrawable(ctx, R.color.secondary, iconDrawable);

        @ColorInt int bgColor = ctx.getResources().getColor(R.color.primary, null);

        ScaleInset scaleInset = resolveScale(ctx, iconSize);

        BitmapDrawable bitmapDraw = DrawableHelper.scaleBitmapDrawable(ctx, iconDrawable, scaleInset.scaleFactor);

        Drawable shapePrimary = DrawableHelper.getDrawableSafe(ctx, R.drawable.roadmap_circle_default);
        if (shapePrimary != null) {
            shapePrimary = DrawableCompat.wrap(shapePrimary);
            DrawableCompat.setTint(shapePrimary, bgColor);
        }

        Drawable shapeSecondary = DrawableHelper.getDrawableSafe(ctx, R.drawable.roadmap_circle_outline);
        if (shapeSecondary != null) {
            shapeSecondary = DrawableCompat.wrap(shapeSecondary);
            DrawableCompat.setTint(shapeSecondary, fgColor);
        }

        // The scaled bitmap is tinted with the secondary colour; the default SRC_IN tint mode
        // keeps the bitmap's alpha but replaces its colour.
        Drawable bitmapTint = bitmapDraw;
        if (bitmapTint != null) {
            bitmapTint = DrawableCompat.wrap(bitmapTint);
            DrawableCompat.setTint(bitmapTint, fgColor);
        }

        Drawable[] drawables = new Drawable[3];
        drawables[0] = shapePrimary;
        drawables[1] = shapeSecondary;
        drawables[2] = bitmapTint;

        //Recognise these as three separate layers in a new LayerDrawable object
        LayerDrawable layer = new LayerDrawable(drawables);
        // Inset the content to cause the bitmap to show at the expected size, in the middle.
        int layerInsetPx = scaleInset.layerInset;
        // Index 2 is the icon: with 48 px bounds and an inset of 12 px, for example, it is drawn
        // in the central 24 px square inside both circles.
        layer.setLayerInset(2, layerInsetPx, layerInsetPx, layerInsetPx, layerInsetPx);

        return layer;
    }
}
