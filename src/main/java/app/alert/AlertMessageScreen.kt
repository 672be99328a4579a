/*
 * Renders an alert dialog from an optional model and fills in a random fallback title when the
 * model has none. The dialog's close callback is sent to handleUIEvent as PrimaryAction, and its
 * action button as SecondaryAction.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.emburse.allianz.travel.R
import ui.compose.dialog.AlertDialogView

@Composable
fun AlertMessageScreen(
  modifier: Modifier = Modifier,
  model: AlertMessageScreenModel?,
  handleUIEvent: (AlertAction) -> Unit
) {
  // A null model renders nothing.
  if(model != null) {
    val title = model.title ?: run {
      val ids = listOf(
        R.string.UhOh,
        R.string.Sorry_0021,
        R.string.OhNo,
        R.string.Oops__
      )
      // The title is picked again by ids.random() every time this composable runs, because the
      // choice is not remembered between recompositions.
      stringResource(ids.random())
    }
    AlertDialogView(
      modifier,
      title,
      model.message,
      iconPainter = model.iconPainter,
      iconColor = model.iconColor,
      iconBackgroundColor = model.iconBackgroundColor,
      subIconPainter = model.subIconPainter,
      subIconColor = model.subIconColor,
      subIconBackgroundColor = model.subIconBackgroundColor,
      closeAction = { handleUIEvent(AlertAction.PrimaryAction) },
      actionButtonAction = { handleUIEvent(AlertAction.SecondaryAction) }
    )
  }
}
