// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords.constants): Typeface type; the icon fonts are Debian's
// (fonts-font-awesome, fonts-material-design-icons-iconfont), none is shipped.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    /** An empty name or a font missing from the assets gives the default typeface. */
    public static Typeface LoadFromAssets(String fileName) {
        if (fileName == null || fileName.isEmpty())
            return Typeface.DEFAULT;
        for (String n : new String[]{fileName, fileName.toLowerCase(BA.cul)}) {
            try {
                BA.applicationContext.getAssets().open(n).close();
                return Typeface.createFromAsset(BA.applicationContext.getAssets(), n);
            } catch (Exception ignored) {
                // try the next name
            }
        }
        return Typeface.DEFAULT;
    }

    private static final String FONTS = "/usr/share/fonts/truetype/";
    private static Typeface fontAwesome, materialIcons;

    public static Typeface getFONTAWESOME() {
        if (fontAwesome == null)
            fontAwesome = Typeface.createFromFile(FONTS + "font-awesome/fontawesome-webfont.ttf");
        return fontAwesome;
    }

    public static Typeface getMATERIALICONS() {
        if (materialIcons == null)
            materialIcons = Typeface.createFromFile(FONTS + "material-design-icons-iconfont/MaterialIcons-Regular.ttf");
        return materialIcons;
    }
}
