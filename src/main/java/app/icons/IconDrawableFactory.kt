/*
 * Builds round icon drawables by stacking LayerDrawable layers: a tinted roadmap_circle_default
 * circle at the bottom and a scaled icon image inset above it, optionally with an outline layer in
 * between. getIconSizeSpec turns an IconSize into a scale factor and a pixel inset.
 * createLayeredIcon or createThreeLayerIcon then use those two values to compose the layers. The
 * bordered and outlined-white variants take an already composed icon and put it on a second white
 * circle inset by 2 dp.
 */
package app.icons

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import app.util2.DensityUtils
import com.emburse.allianz.travel.R

object IconDrawableFactory {

    /**
     * Loads the drawable through DrawableUtils.getDrawableOrDefault and passes it to
     * createCircleIcon, so the size's inset is used without doubling.
     */
    fun createCircleIconFromResource(ctx: Context, @DrawableRes drawableId: Int, @ColorInt defaultTintColor: Int, @ColorRes tintColorRes: Int, size: IconSize): LayerDrawable {
        val iconImage = DrawableUtils.getDrawableOrDefault(ctx, drawableId)
        return createCircleIcon(ctx, iconImage, defaultTintColor, tintColorRes, size)
    }

    /**
     * Works like createCircleIconFromResource but goes through createWhiteIcon, so the image is
     * always tinted white and defaultTintColor colors the circle.
     */
    fun createWhiteCircleIconFromResource(ctx: Context, @DrawableRes drawableId: Int, @ColorInt defaultTintColor: Int, size: IconSize): LayerDrawable {
        val iconImage = DrawableUtils.getDrawableOrDefault(ctx, drawableId)
        return createWhiteIcon(ctx, iconImage, defaultTintColor, size)
    }

    /**
     * Builds two layers. Index 0 is roadmap_circle_default tinted with iconImageTintColor, and it
     * fills the bounds. Index 1 is the image scaled by iconImageScaleFactor and inset by
     * layerInsetPixels on every side. The parameter iconImageTintColor colors the circle. The
     * image itself is tinted only when tintColorRes is given.
     */
    fun createLayeredIcon(context: Context, iconImage: Drawable, @ColorInt iconImageTintColor: Int, @ColorRes tintColorRes: Int, iconImageScaleFactor: Float, layerInsetPixels: Int): LayerDrawable {
        // If a color resource id is given, tint the icon image with that color.
        var tintColor: TintColor? = null
        // Zero serves as "no color resource" because no valid resource id is 0. In that case the
        // scaled image layer is used without a tint.
        if (tintColorRes != 0) {
            val resId = context.getResources().getColor(tintColorRes, null)
            tintColor = TintColor(resId)
        }
        // Add the circle background
        val layers = arrayOfNulls<Drawable>(2)
        layers[0] = DrawableUtils.getTintedDrawable(context, R.drawable.roadmap_circle_default, TintColor(iconImageTintColor))
        val iconImageDrawable = DrawableUtils.scaleToBitmapDrawable(context, iconImage, iconImageScaleFactor)
        if (tintColor == null) {
            layers[1] = iconImageDrawable
        } else {
            layers[1] = DrawableUtils.applyTint(iconImageDrawable, tintColor!!)
        }

        // Stick them both on top of one another using LayerDrawable, inset on all sides.
        val drawable = LayerDrawable(layers)
        // Only layer 1 is inset. With a 10 px inset on 48 px bounds, the image draws in the
        // central 28 px while the circle spans all 48 px.
        drawable.setLayerInset(1, layerInsetPixels, layerInsetPixels, layerInsetPixels, layerInsetPixels)
        return drawable
    }

    fun createCircleIcon(ctx: Context, iconImage: Drawable, @ColorInt iconImageTintColor: Int, @ColorRes tintColorRes: Int, size: IconSize): LayerDrawable {
        return createLayeredIconWithInset(ctx, iconImage, iconImageTintColor, tintColorRes, size, false)
    }

    fun createLayeredIconWithInset(ctx: Context, iconImage: Drawable, @ColorInt iconImageTintColor: Int, @ColorRes tintColorRes: Int, size: IconSize, addInset: Boolean): LayerDrawable {
        val iconSizeSpec = getIconSizeSpec(ctx, size)
        // Doubling shrinks the image area on every side. A spec inset of 8 px becomes 16 px, so a
        // 64 px icon leaves 32 px for the image instead of 48 px.
        val layerInsetPixels = if (addInset) {
            2 * iconSizeSpec.layerInset
        } else {
            iconSizeSpec.layerInset
        }
        return createLayeredIcon(ctx, iconImage, iconImageTintColor, tintColorRes, iconSizeSpec.scaleFactor, layerInsetPixels)
    }

    fun createWhiteIcon(ctx: Context, iconImage: Drawable, @ColorInt iconImageTintColor: Int, size: IconSize): LayerDrawable {
        val iconSizeSpec = getIconSizeSpec(ctx, size)
        // Passes R.color.white as tintColorRes. That id is not 0, so createLayeredIcon always
        // tints the image white.
        return createLayeredIcon(ctx, iconImage, iconImageTintColor, R.color.white, iconSizeSpec.scaleFactor, iconSizeSpec.layerInset)
    }

    fun createBorderedWhiteIcon(ctx: Context, @DrawableRes iconId: Int, @ColorInt defaultTintColor: Int, size: IconSize): LayerDrawable {
        val iconImage = createWhiteIcon(ctx, DrawableUtils.getDrawableOrDefault(ctx, iconId), defaultTintColor, size)

        // put the calculated icon on a white circle as a border
        val layers = arrayOfNulls<Drawable>(2)
        val tintColor = ctx.getResources().getColor(R.color.white, null)
        // mutate() gives this drawable its own state, so tinting it white does not change other
        // drawables loaded from roadmap_circle_default.
        val icon = DrawableCompat.wrap(DrawableUtils.getDrawableOrDefault(ctx, R.drawable.roadmap_circle_default).mutate())
        DrawableCompat.setTint(icon, tintColor)
        layers[0] = icon
        layers[1] = iconImage
        val drawable = LayerDrawable(layers)

        // Make the inset 2 dp
        val layerInset = DensityUtils.dpToPixels(ctx, 2f).toInt()
        // The white circle fills the bounds while the inner icon is inset by 2 dp. The dp value is
        // converted to pixels and truncated by toInt, which leaves a white ring around the icon.
        drawable.setLayerInset(1, layerInset, layerInset, layerInset, layerInset)
        return drawable
    }

    /**
     * Stacks three layers. Index 0 is roadmap_circle_default tinted with outlineColor, index 1 is
     * outlineDrawableId tinted with circleColor, and index 2 is the scaled image tinted with
     * imageColor. Only the image is inset, so layers 0 and 1 share the full bounds, and the
     * outline drawable's shape decides how much of the base circle shows.
     */
    fun createThreeLayerIcon(context: Context, iconImage: Drawable, @DrawableRes outlineDrawableId: Int, @ColorInt outlineColor: Int, @ColorInt imageColor: Int, @ColorInt circleColor: Int, iconImageScaleFactor: Float, layerInsetPixels: Int): LayerDrawable {
        val layers = arrayOfNulls<Drawable>(3)
        val outlineTintColor = TintColor(outlineColor)
        val circleTintColor = TintColor(circleColor)
        val iconImageDrawable = DrawableUtils.scaleToBitmapDrawable(context, iconImage, iconImageScaleFactor)
        layers[0] = DrawableUtils.getTintedDrawable(context, R.drawable.roadmap_circle_default, outlineTintColor)
        layers[1] = DrawableUtils.getTintedDrawable(context, outlineDrawableId, circleTintColor)
        val d = DrawableCompat.wrap(iconImageDrawable)
        DrawableCompat.setTint(d, imageColor)
        layers[2] = d

        // Stack the layers using LayerDrawable, with the image inset on all sides.
        val layerDrawable = LayerDrawable(layers)
        layerDrawable.setLayerInset(2, layerInsetPixels, layerInsetPixels, layerInsetPixels, layerInsetPixels)
        return layerDrawable
    }

    /**
     * The arguments map to createThreeLayerIcon as follows: iconOutlineTintColor becomes
     * outlineColor for the base circle, iconBackdropTintColor becomes circleColor for the
     * roadmap_circle_outline layer, and iconImageTintColor becomes imageColor.
     */
    fun createOutlinedIcon(ctx: Context, iconImage: Drawable, @ColorInt iconImageTintColor: Int, @ColorInt iconBackdropTintColor: Int, size: IconSize, @ColorInt iconOutlineTintColor: Int): LayerDrawable {
        val clr = ctx.getResources().getColor(R.color.black, null)

        //Apply tint to the icon image
        val vectorDrawable = DrawableCompat.wrap(iconImage)
        // The image is tinted black here first. createThreeLayerIcon then tints its scaled copy
        // with iconImageTintColor.
        DrawableCompat.setTint(vectorDrawable, clr)
        val iconSizeSpec = getIconSizeSpec(ctx, size)
        return createThreeLayerIcon(
                ctx, vectorDrawable, R.drawable.roadmap_circle_outline,
                iconOutlineTintColor, iconImageTintColor, iconBackdropTintColor, iconSizeSpec.scaleFactor, iconSizeSpec.layerInset)
    }

    /**
     * Builds an outlined icon whose base circle is white, then puts it on a second white circle
     * inset by 2 dp. This border step is the same one createBorderedWhiteIcon uses.
     */
    fun createOutlinedWhiteIcon(ctx: Context, @DrawableRes iconId: Int, @ColorInt defaultTintColor: Int,@ColorInt iconBackdropTintColor: Int, size: IconSize): LayerDrawable {
        val whiteColor = ctx.getResources().getColor(R.color.white, null)
        // Outlined icon with a white outline
        val iconImage = createOutlinedIcon(
                ctx,
                DrawableUtils.getDrawableOrDefault(ctx, iconId),
                defaultTintColor,
                iconBackdropTintColor,
                size,
                whiteColor)

        // put the calculated icon on a white circle as a border
        val layers = arrayOfNulls<Drawable>(2)
        val tintColor = ctx.getResources().getColor(R.color.white, null)
        val icon = DrawableCompat.wrap(DrawableUtils.getDrawableOrDefault(ctx, R.drawable.roadmap_circle_default).mutate())
        DrawableCompat.setTint(icon, tintColor)
        layers[0] = icon
        layers[1] = iconImage
        val drawable = LayerDrawable(layers)

        // Make the inset 2 dp
        val layerInset = DensityUtils.dpToPixels(ctx, 2f).toInt()
        drawable.setLayerInset(1, layerInset, layerInset, layerInset, layerInset)
        return drawable
    }


    /**
     * @return IconSizeSpec the scale factor and the layer inset in pixels for the given size
     */
    fun getIconSizeSpec(ctx: Context, size: IconSize): IconSizeSpec {
        val res = ctx.getResources()
        val outValue = TypedValue()
        val iconScaleFactor: Float
        val layerInsetDp: Int
        // Each branch reads a float scale factor from a dimen resource through TypedValue, with
        // reference resolution on, plus an integer inset in dp. The when covers every IconSize
        // without an else, so both vals are definitely assigned, and a new size needs its own
        // branch and resources.
        when (size) {
            IconSize.NANO -> {
                // getFloat reads the raw value as a float, so these dimen entries must hold
                // float-typed values. A dimension with units would be misread.
                res.getValue(R.dimen.icon_nano_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_nano_layerinset)
            }
            IconSize.MICRO -> {
                res.getValue(R.dimen.icon_micro_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_micro_layerinset)
            }
            IconSize.XXSMALL -> {
                res.getValue(R.dimen.icon_xxsmall_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_xxsmall_layerinset)
            }
            IconSize.XSMALL -> {
                res.getValue(R.dimen.icon_xsmall_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_xsmall_layerinset)
            }
            IconSize.SMALL -> {
                res.getValue(R.dimen.icon_small_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_small_layerinset)
            }
            IconSize.SMALLMEDIUM -> {
                res.getValue(R.dimen.icon_smallmedium_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_smallMedium_layerinset)
            }
            IconSize.MEDIUM -> {
                res.getValue(R.dimen.icon_medium_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_medium_layerinset)
            }
            IconSize.LARGE -> {
                res.getValue(R.dimen.icon_large_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_large_layerinset)
            }
            IconSize.XLARGE -> {
                res.getValue(R.dimen.icon_xlarge_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_xlarge_layerinset)
            }
            IconSize.XXLARGE -> {
                res.getValue(R.dimen.icon_xxlarge_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_xxlarge_layerinset)
            }
            IconSize.ACTUAL -> {
                res.getValue(R.dimen.icon_actual_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_actual_layerinset)
            }
            IconSize.ACTUAL_WITH_INSET -> {
                res.getValue(R.dimen.icon_actualwithinset_scalefactor, outValue, true)
                iconScaleFactor = outValue.getFloat()
                layerInsetDp = res.getInteger(R.integer.icon_actualwithinset_layerinset)
            }
        }
        // Converts dp to pixels and rounds to nearest by adding 0.5 before truncating. For
        // example, 4 dp at density 2.625 gives 10.5 + 0.5 = 11 px, where truncation alone would
        // give 10 px.
        val layerInset = (layerInsetDp * ctx.getResources().getDisplayMetrics().density + 0.5f).toInt()
        return IconSizeSpec(iconScaleFactor, layerInset)
    }

    enum class IconSize {
        NANO,
        MICRO,
        XXSMALL,
        XSMALL,
        SMALL,
        SMALLMEDIUM,
        MEDIUM,
        LARGE,
        XLARGE,
        XXLARGE,
        ACTUAL,
        ACTUAL_WITH_INSET
    }

    /**
     * scaleFactor goes to DrawableUtils.scaleToBitmapDrawable. layerInset is already in pixels and
     * is used as the image layer's inset.
     */
    class IconSizeSpec(val scaleFactor: Float, val layerInset: Int)
}
