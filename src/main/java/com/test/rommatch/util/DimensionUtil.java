/*
 * Converts dp to pixels using the system display density; for example, 10 dp at density 2.0 gives
 * 20 px.
 */
package com.test.rommatch.util;

import android.content.res.Resources;

public class DimensionUtil {

    /** dp 转 px，按屏幕密度 */
    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
