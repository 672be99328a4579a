/*
 * Builds the list items for one place suggestion: a clickable card holding the main text, a space
 * of size 8 and the secondary text, followed by a bottom space. Every component id is the
 * suggestion's hashCode plus a fixed suffix. This keeps ids distinct within one suggestion's items
 * but ties them to hashCode.
 */
package transport.mapping

import android.content.Context
import android.view.View
import app.component.CardViewModel
import app.component.ComponentViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.flight.model.PlaceSuggestion
import com.emburse.allianz.travel.R
import javax.inject.Inject

class SuggestionItemFactory @Inject constructor(
  private val context: Context
) {

  fun buildItems(params: Params): List<ComponentViewModel> {
    with(params) {
      // Two suggestions with equal hash codes produce identical component ids.
      val uniqueViewId = locationSuggestion.hashCode().toString()
      val mainText = locationSuggestion.mainText
      val secondaryText = locationSuggestion.secondaryText
      val contentDescription = "$mainText; $secondaryText"
      val onAccessibilityActionMessage =
          "${context.getString(R.string.Select)} $mainText; $secondaryText"

      // The child texts have focus disabled, so accessibility relies on the card's combined
      // contentDescription and action message built above.
      val cardChild1 =
          TextViewModel(
              id = uniqueViewId + "mainText",
              textRes = mainText,
              textAppearanceRes = R.style.DSFontL1,
              textColorRes = R.color.MainText,
              focussableEnabled = false
          )
      val cardChild2 = SpaceViewModel(id = uniqueViewId + "middleSpace", size = 8)
      val cardChild3 =
          TextViewModel(
              id = uniqueViewId + "secondaryText",
              textRes = secondaryText ?: "",
              textAppearanceRes = R.style.DSFontL2,
              textColorRes = R.color.SupportText,
              focussableEnabled = false
          )
      val cardChild = listOf(cardChild1, cardChild2, cardChild3)
      val suggestionCard =
          CardViewModel(
              id = uniqueViewId,
              marginLeft = 24,
              marginRight = 24,
              components = cardChild,
              onClickListener = onClickListener,
              contentDescription = contentDescription,
              onAccessibilityActionMessage = onAccessibilityActionMessage
          )
      val spaceBottom = SpaceViewModel(id = "${uniqueViewId}bottomSpace", size = 8)

      return listOf(suggestionCard, spaceBottom)
    }
  }

  data class Params(
      val locationSuggestion: PlaceSuggestion,
      val onClickListener: (View) -> Unit
  )

  companion object {
    /** The screen's name for [Params]: a suggestion and its click action. */
    fun LocationItemParams(locationSuggestion: PlaceSuggestion, onClickListener: (View) -> Unit) =
        Params(locationSuggestion, onClickListener)
  }
}
