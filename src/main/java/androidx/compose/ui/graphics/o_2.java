/*
 * Sets a render node's rotation around the X axis, in degrees.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class o_2 {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }
}
