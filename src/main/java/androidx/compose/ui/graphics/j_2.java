/*
 * Sets a shortcut builder's locus id, tying the shortcut to that content identifier.
 */
package androidx.compose.ui.graphics;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class j_2 {
    public static void c(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }
}
