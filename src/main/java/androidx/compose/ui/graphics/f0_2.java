/*
 * Sets a render node's spot shadow color from a packed ARGB int.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class f0_2 {
    public static void a(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}
