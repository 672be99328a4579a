/*
 * Shows an agreement page loaded from eulaUrl above a labelled checkbox, and together they fill
 * the screen inside 10 dp padding. The checkbox is controlled: it shows the caller's checked value
 * and reports each toggle through onEulaStatementCheckBoxClicked. The caller must store the new
 * value and pass it back for the box to change.
 */
package app.login.eula

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography
import components.checkbox.CheckboxWithLabel
import webview.UrlWebView

@Composable
fun EulaStatementLayout(
    modifier: Modifier = Modifier,
    eulaUrl: String,
    checkBoxText: String,
    checked: Boolean,
    onEulaStatementCheckBoxClicked: (checked: Boolean) -> Unit,
    onDismiss: () -> Unit
) {

    // Disabled, so back presses fall through to default handling and onDismiss is never called
    // from here.
    BackHandler(enabled = false) { onDismiss() }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(10.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            UrlWebView(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f, fill = true),
                url = eulaUrl,
            )

            CheckboxWithLabel(
                text = checkBoxText,
                style = LocalTypography.current.bodyLarge.copy(fontWeight = FontWeight(500)),
                checked = checked,
                onCheckedChange = onEulaStatementCheckBoxClicked,
            )
        }
    }
}
