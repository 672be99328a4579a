/*
 * Draws a Material top app bar from a TopAppBarConfiguration, with a centered one-line title, an
 * optional left action and up to three right actions. A Box stacks two rows: the title row first,
 * then the action row drawn over it, so the title is centered across the whole bar while icons sit
 * at its edges. Each icon box clears its own semantics. The bar instead merges its descendants and
 * lists every non-null action as a custom accessibility action, so screen readers reach actions
 * through the bar's action menu rather than by focusing single icons.
 */
package appbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography

@Composable
fun AppTopAppBar(
    modifier: Modifier = Modifier,
    configuration: TopAppBarConfiguration,
) {
    // One remembered source is shared by all four click targets, so it survives recomposition.
    // With indication set to null, a press on any icon shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Merging descendants folds the title text into the bar's node, so the bar is read as one
    // element that carries the actions below.
    TopAppBar(modifier = modifier.semantics(mergeDescendants = true) {
        // Entries are added in the order left, first, second, third, and a null action adds
        // nothing. The visible flag is not checked here, so a non-null right action that is hidden
        // on screen is still offered to accessibility services.
        customActions =
            mutableListOf<CustomAccessibilityAction>().apply {
                configuration.leftAction?.let {
                    add(CustomAccessibilityAction(
                        it.actionName,
                        action = { it.invoke() }
                    ))
                }
                configuration.firstRightAction?.let {
                    add(CustomAccessibilityAction(
                        it.actionName,
                        action = { it.invoke() }
                    ))
                }
                configuration.secondRightAction?.let {
                    add(CustomAccessibilityAction(
                        it.actionName,
                        action = { it.invoke() }
                    ))
                }
                configuration.thirdRightAction?.let {
                    add(CustomAccessibilityAction(
                        it.actionName,
                        action = { it.invoke() }
                    ))
                }
        }
    },
        backgroundColor = configuration.backgroundColor,
    ) {
        // Center alignment overlays the two rows. The action row comes second, so it is drawn on
        // top and receives taps where the rows overlap.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.wrapContentHeight()
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.wrapContentHeight()
            ) {
                // Weight 1f stretches the text across the row, so TextAlign.Center centers it on
                // the bar's full width. The 48dp side padding keeps the text clear of a 44dp icon
                // box at either edge.
                Text(
                    textAlign = TextAlign.Center,
                    text = configuration.title,
                    style = LocalTypography.current.headlineSmall,
                    color = configuration.textColor,
                    maxLines = 1,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            horizontal = 48.dp, vertical = 0.dp,
                        )
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.wrapContentHeight()
            ) {
                // The left box is always laid out at 44dp, even when leftAction is null, so the
                // title and the right icons keep their positions. A tap then invokes nothing.
                // After 10dp of padding on each side, a 24dp area is left for the icon.
                Box(modifier = Modifier
                    .size(44.dp)
                    .padding(10.dp)
                    .clearAndSetSemantics { }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { configuration.leftAction?.invoke() },
                    )
                ) {
                    // The content description is null because the box's semantics are cleared. The
                    // action is announced through the bar's custom actions instead.
                    configuration.leftAction?.let {
                        Icon(
                            painter = painterResource(id = it.icon),
                            contentDescription = null,
                            tint = it.iconColor,
                        )
                    }
                }
                // The weighted spacer takes all remaining width and pushes the right actions to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Right boxes are placed third, second, then first, so firstRightAction ends up
                // nearest the edge. A 32dp box with 4dp padding leaves a 24dp icon area.
                if (configuration.thirdRightAction?.visible == true) {
                    Box(modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .clearAndSetSemantics { }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { configuration.thirdRightAction?.invoke() },
                        )
                    ) {
                        configuration.thirdRightAction?.let {
                            Icon(
                                painter = painterResource(id = it.icon),
                                contentDescription = null,
                                tint = it.iconColor,
                            )
                        }
                    }
                }
                if (configuration.secondRightAction?.visible == true) {
                    Box(modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .clearAndSetSemantics { }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { configuration.secondRightAction?.invoke() },
                        )
                    ) {
                        configuration.secondRightAction?.let {
                            Icon(
                                painter = painterResource(id = it.icon),
                                contentDescription = null,
                                tint = it.iconColor,
                            )
                        }
                    }
                }

                if (configuration.firstRightAction?.visible == true) {
                    // After the asymmetric padding, this 44dp box leaves an icon area 28dp wide
                    // (44 − 6 − 10) and 24dp tall (44 − 10 − 10).
                    Box(modifier = Modifier
                        .size(44.dp)
                        .padding(
                            start = 6.dp,
                            top = 10.dp,
                            bottom = 10.dp,
                            end = 10.dp,
                        )
                        .clearAndSetSemantics { }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { configuration.firstRightAction?.invoke() },
                        )
                    ) {
                        configuration.firstRightAction?.let {
                            Icon(
                                painter = painterResource(id = it.icon),
                                contentDescription = null,
                                tint = it.iconColor,
                            )
                        }
                    }
                }
            }
        }
    }
}
