/*
 * Holds the app's text styles as one value. Each base style is a constructor parameter with a
 * default, so callers replace only the ones they pass. headlineLarge and the role aliases are
 * derived from these parameters, so they follow any replacement. The headline, titleLarge and
 * bodyLarge defaults are bold; the rest are normal weight.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * sansSerifMediumFontFamily only builds the defaults of bodyMedium, titleMedium and labelLarge.
 * Passing it has no effect on any of those three styles that is passed in explicitly.
 */
class EmburseTypography(
    sansSerifMediumFontFamily: FontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif-medium"))),
    val headlineMedium: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        lineHeight = 36.sp,
        fontFamily = FontFamily.SansSerif
    ),
    val headlineSmall: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        lineHeight = 32.sp,
        fontFamily = FontFamily.SansSerif
    ),
    val titleLarge: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        lineHeight = 28.sp,
        fontFamily = FontFamily.SansSerif
    ),
    val bodyLarge: TextStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        fontFamily = FontFamily.SansSerif
    ),
    val bodyMedium: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        fontFamily = sansSerifMediumFontFamily
    ),
    val bodySmall: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontFamily = FontFamily.SansSerif
    ),
    val labelMedium: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        fontFamily = FontFamily.SansSerif
    ),
    val titleMedium: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 22.sp,
        lineHeight = 26.sp,
        fontFamily = sansSerifMediumFontFamily,
        textAlign = TextAlign.Center
    ),
    val labelLarge: TextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontFamily = sansSerifMediumFontFamily,
        textAlign = TextAlign.Center
    )
) {
    /** The single-character code boxes. */
    val headlineLarge: TextStyle = headlineMedium.copy(fontSize = 36.sp, lineHeight = 40.sp)

    // Role names that screens use for the styles above.
    val headline: TextStyle get() = headlineMedium
    val heading: TextStyle get() = titleLarge
    // Same style as headline; both follow whatever headlineMedium was passed.
    val titleStyle: TextStyle get() = headlineMedium
    val body: TextStyle get() = bodyMedium
    val body1: TextStyle get() = bodyMedium
    val paragraphStyle: TextStyle get() = bodyMedium
    // Copies bodyLarge on each access with the weight reset to Normal. With the defaults this
    // gives 20sp text on a 24sp line.
    val subtitle1: TextStyle get() = bodyLarge.copy(fontWeight = FontWeight.Normal)
    val button: TextStyle get() = labelLarge
    val caption: TextStyle get() = labelMedium
    // With the defaults this gives centered 14sp text on an 18sp line; the other fields of
    // labelMedium carry over.
    val linkStyle: TextStyle get() = labelMedium.copy(textAlign = TextAlign.Center)
}
