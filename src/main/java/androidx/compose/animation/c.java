package androidx.compose.animation;

import ranges.MapCameraCallback;
import ranges.RangeIterator;

public final class c {
    /**
     * Returns an iterator over the range built from bounds i and i2.
     */
    public static RangeIterator a(int i, int i2) {
        return new MapCameraCallback(i, i2).iterator();
    }
}
