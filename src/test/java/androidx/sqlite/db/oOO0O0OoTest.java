package androidx.sqlite.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class oOO0O0OoTest {

    @Test
    public void perConnectionSqlIsUnsupported() {
        assertFalse(oOO0O0Oo.o00ooo0(null));
        assertThrows(UnsupportedOperationException.class,
                () -> oOO0O0Oo.oOO0O0Oo(null, "PRAGMA foreign_keys = ON", new Object[0]));
    }
}
