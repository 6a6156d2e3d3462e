// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants): Gravity keyword (Android's values).
package anywheresoftware.b4a.keywords.constants;

/**
 * Each constant copies the value of android.view.Gravity.
 */
public class Gravity {
    public static final int BOTTOM = android.view.Gravity.BOTTOM, CENTER = android.view.Gravity.CENTER,
            CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
            FILL = android.view.Gravity.FILL, FILL_HORIZONTAL = android.view.Gravity.FILL_HORIZONTAL,
            FILL_VERTICAL = android.view.Gravity.FILL_VERTICAL, LEFT = android.view.Gravity.LEFT,
            RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP;
}
