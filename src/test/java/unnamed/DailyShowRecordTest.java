/*
 * Checks DailyShowRecord through AdCoreRuntime. With the test application, isShownToday becomes
 * true only after recordTodayShown. With a null application, recording has no effect and
 * isShownToday stays false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.AdCoreRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyShowRecordTest {

    @Test
    public void shownTodayOnlyAfterRecording() {
        AdCoreRuntime.init(RuntimeEnvironment.getApplication(), false);
        assertFalse(DailyShowRecord.isShownToday());
        DailyShowRecord.recordTodayShown();
        assertTrue(DailyShowRecord.isShownToday());
    }

    @Test
    public void withoutApplicationNothingIsShown() {
        // Each test calls init itself because AdCoreRuntime is global state that outlives a single
        // test.
        AdCoreRuntime.init(null, false);
        DailyShowRecord.recordTodayShown();
        assertFalse(DailyShowRecord.isShownToday());
    }
}
