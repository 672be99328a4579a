/*
 * Sets a render node's ambient shadow color from a packed ARGB int.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class d_2 {
    public static void d(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}
