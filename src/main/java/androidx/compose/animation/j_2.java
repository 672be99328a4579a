/*
 * Folds a DateTime's hash into a running hash, and builds an IntOffset whose x is i2 and whose y
 * is j's y plus i.
 */
package androidx.compose.animation;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

import org.joda.time.DateTime;

public final class j_2 {
    public static int a(DateTime dateTime, int i, int i2) {
        return (i + dateTime.hashCode()) * i2;
    }

    public static long b(long j, int i, int i2) {
        return IntOffsetKt.IntOffset(i2, IntOffset.getY_impl(j) + i);
    }
}
