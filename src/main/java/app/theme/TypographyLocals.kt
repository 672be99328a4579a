/*
 * Composition local for the typography; its default is a stock EmburseTypography.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Being static, a changed provided value recomposes the whole subtree under the provider.
 */
val LocalTypography = staticCompositionLocalOf { EmburseTypography() }
