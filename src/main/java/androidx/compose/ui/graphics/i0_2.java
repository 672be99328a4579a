/*
 * Sets the Y pivot that a render node scales and rotates around.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class i0_2 {
    public static void c(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }
}
