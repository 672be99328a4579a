/*
 * Computes (f3 - f*f2) * f4, so f=2, f2=3, f3=10 and f4=0.5 give 2; a second helper runs three SQL
 * statements in order.
 */
package androidx.compose.ui.graphics;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class n0_2 {
    public static float a(float f, float f2, float f3, float f4) {
        return (f3 - f * f2) * f4;
    }

    public static void b(SupportSQLiteDatabase supportSQLiteDatabase, String str, String str2, String str3) {
        supportSQLiteDatabase.execSQL(str);
        supportSQLiteDatabase.execSQL(str2);
        supportSQLiteDatabase.execSQL(str3);
    }
}
