package androidx.compose.animation;

/**
 * R8-outlined string helpers. (The decompiled original also implemented Firebase Remote Config's
 * component factory, a library piece that is not served here and is not repeated.)
 */
public final class d_2 {
    /**
     * Plain concatenation in argument order; a null argument appears as "null".
     */
    public static String b(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Appends z as "true" or "false", then c, and returns the whole builder contents.
     */
    public static String c(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }
}
