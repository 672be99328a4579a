/*
 * Sets a render node's elevation, its base Z position for shadows.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class g_2 {
    public static void c(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}
