/*
 * Sets the camera distance used by a render node's 3D rotations.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class f {
    public static void c(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }
}
