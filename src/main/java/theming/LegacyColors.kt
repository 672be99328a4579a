/*
 * BaseColors palette holding the fixed Compose white and black colors.
 */
package theming

import androidx.compose.ui.graphics.Color

object LegacyColors : BaseColors() {

    val White = Color.White
    val Black = Color.Black

}
