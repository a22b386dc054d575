/*
 * Keeps one timestamp in private SharedPreferences and tells whether it falls on the current
 * calendar day. Both methods need an application registered in AdCoreRuntime; without one,
 * recording does nothing and the check returns false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreRuntime;
import com.obraren.step_obraren.TextResolver;

import java.util.Calendar;

/**
 * 记录时间，并判断记录的时间是否为今天
 */
public class DailyShowRecord {

    private static final String PREF_NAME = TextResolver.resolve("");

    private static final String KEY_TIME = TextResolver.resolve("");

    public static void recordTodayShown() {
        if (AdCoreRuntime.getApplication() != null) {
            long time = Calendar.getInstance().getTimeInMillis();
            SharedPreferences spf = AdCoreRuntime.getApplication().getSharedPreferences(PREF_NAME,
                    Context.MODE_PRIVATE);
            // Stores epoch millis, overwriting any earlier record.
            spf.edit().putLong(KEY_TIME, time).apply();
        }
    }

    public static boolean isShownToday() {
        boolean result = false;
        if (AdCoreRuntime.getApplication() != null) {
            SharedPreferences spf = AdCoreRuntime.getApplication().getSharedPreferences(PREF_NAME,
                    Context.MODE_PRIVATE);
            long time = spf.getLong(KEY_TIME, 0);
            // A stored 0 is the default and means nothing was recorded.
            if (time == 0) {
                return false;
            }

            Calendar lastCal = Calendar.getInstance();
            lastCal.setTimeInMillis(time);
            Calendar today = Calendar.getInstance();
            // Compares year and day-of-year in the default time zone. For example, 23:59 and 00:01
            // the next day count as different days.
            result = lastCal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && lastCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        }
        return result;
    }

}
