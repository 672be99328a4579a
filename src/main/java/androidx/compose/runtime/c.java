/*
 * Puts a new empty list in the map under the key, replacing any earlier value, and returns that
 * list.
 */
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.Map;

public final class c {
    public static ArrayList a(Map map, Object obj) {
        ArrayList arrayList = new ArrayList();
        map.put(obj, arrayList);
        return arrayList;
    }
}
