/*
 * Iterates from i through i2 inclusive, and yields nothing when i exceeds i2.
 */
package androidx.compose.animation;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class c {
    public static IntIterator a(int i, int i2) {
        return new IntRange(i, i2).iterator();
    }
}
