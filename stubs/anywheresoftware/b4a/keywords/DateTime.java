// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): DateTime keyword.
package anywheresoftware.b4a.keywords;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class DateTime {
    /** Time zone of DateTime's date and time formatting. */
    public static TimeZone timeZone = TimeZone.getDefault();

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void SetTimeZone(double offsetHours) {
        timeZone = new SimpleTimeZone((int) Math.round(offsetHours * 3600000), "");
    }
}
