/*
 * Calls Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
 */
package unnamed;

import android.graphics.Color;

public class ColorUtil {

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
