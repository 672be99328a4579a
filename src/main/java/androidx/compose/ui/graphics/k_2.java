/*
 * Reads which child a view group draws at drawing position i, and marks a shortcut builder as
 * long-lived or not.
 */
package androidx.compose.ui.graphics;

import android.content.pm.ShortcutInfo;
import android.view.ViewGroup;

public final class k_2 {
    public static int b(int i, ViewGroup viewGroup) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void d(ShortcutInfo.Builder builder, boolean z) {
        builder.setLongLived(z);
    }
}
