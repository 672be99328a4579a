package androidx.compose.animation;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.FourthActionSemantics;
import components.PromotionSliceType;

public final class d_2 implements FourthActionSemantics {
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

    @Override // components.FourthActionSemantics
    public Object getRemoteConfigComponent(PromotionSliceType promotionSliceType) {
        return RemoteConfigRegistrar.a(promotionSliceType);
    }
}
