// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants): Colors keyword.
package anywheresoftware.b4a.keywords.constants;

/**
 * ARGB and RGB delegate to android.graphics.Color.
 */
public class Colors {
    public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
            Blue = 0xFF0000FF, DarkGray = 0xFF444444;

    public static int ARGB(int alpha, int r, int g, int b) {
        return android.graphics.Color.argb(alpha, r, g, b);
    }

    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
