package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The compose root of [activity]'s window. */
fun composeRoot(activity: Activity): ViewRootForTest {
    fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(activity.window.decorView)!!
}

/**
 * Lets frames pass while the screen's coroutines finish. Compose measures changed content when the window draws,
 * which Robolectric never does: like Compose's own test tools, each frame ends with the root's measure and layout.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun composeFrames(activity: Activity) = repeat(30) {
    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    composeRoot(activity).measureAndLayoutForTest()
    Thread.sleep(20)
}

/** The semantics nodes of [activity]'s compose content, in tree order. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    return all(composeRoot(activity).semanticsOwner.unmergedRootSemanticsNode)
}

/** The texts that [activity]'s compose content shows. */
fun composeTexts(activity: Activity) = composeNodes(activity).mapNotNull { n ->
    n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
}

/** Taps the button of [activity] labelled [label] (its content description). */
fun tap(activity: Activity, label: String) = click(composeNodes(activity).first { n ->
    n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true
})

/** The EULA that the compose login screens show first (eulaEnabled): its box ticked, then "Next". */
fun acceptEula(activity: Activity) {
    click(composeNodes(activity).single { it.config.getOrNull(SemanticsProperties.Role)?.toString() == "Checkbox" })
    click(composeNodes(activity).last { n ->
        n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Next") == true
    })
}

private fun click(n: SemanticsNode) {
    n.config[SemanticsActions.OnClick].action!!.invoke()
    repeat(3) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
}
