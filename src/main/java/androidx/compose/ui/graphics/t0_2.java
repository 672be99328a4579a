/*
 * Forces a render node onto a compositing layer, with no custom paint.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class t0_2 {
    public static void c(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
