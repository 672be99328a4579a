/*
 * Appends a list and a character, then returns the builder's whole text.
 */
package androidx.compose.ui.graphics;

import java.util.List;

public final class s0_2 {
    public static String a(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }
}
