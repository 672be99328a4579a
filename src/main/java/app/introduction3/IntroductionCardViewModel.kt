/*
 * Holds an introduction card's image, title, body and button, where NoButton marks a card without
 * a button.
 */
package app.introduction3

import android.graphics.drawable.Drawable

data class IntroductionCardViewModel(
    val image: Drawable,
    val title: String,
    val body: String,
    val button: IntroductionButton,
) {
    sealed class IntroductionButton {
        data class Button(
            val text: String,
        ) : IntroductionButton()

        object NoButton : IntroductionButton()
    }
}
