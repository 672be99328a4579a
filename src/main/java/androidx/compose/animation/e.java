/*
 * Small helpers that measure a child into a list, pass an enum constant's name and a list to
 * another helper before reading one element, and join five strings.
 */
package androidx.compose.animation;

import androidx.compose.ui.layout.Measurable;

import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.util.ArrayList;

public final class e {
    public static int a(Measurable measurable, long j, ArrayList arrayList, int i, int i2) {
        arrayList.add(measurable.measure_BRTryo0(j));
        // Returns i + i2 as the caller's running total.
        return i + i2;
    }

    public static Object b(k0_2 enumValue, ArrayList arrayList, int i, int i2) {
        y4_2.h(enumValue.name(), arrayList, i);
        return arrayList.get(i2);
    }

    public static String c(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }
}
