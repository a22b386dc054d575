package androidx.sqlite.db;

public final class oOO0O0Oo {
    public static void oOO0O0Oo(SupportSQLiteDatabase database, String sql, Object[] objArray) {
        throw new UnsupportedOperationException();
    }

    public static boolean o00ooo0(SupportSQLiteDatabase database) {
        return false;
    }
}
