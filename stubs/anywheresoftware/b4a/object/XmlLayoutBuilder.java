// Stand-in for the XmlLayoutBuilder library (anywheresoftware.b4a.object): app resources looked up by name.
package anywheresoftware.b4a.object;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Drawable GetDrawable(String name) {
        int id = GetResourceId("drawable", name);
        if (id == 0)
            throw new Resources.NotFoundException("drawable/" + name);
        return BA.applicationContext.getResources().getDrawable(id, BA.applicationContext.getTheme());
    }

    /** The app's resource of that type and name, else Android's, else 0. */
    public int GetResourceId(String type, String name) {
        Resources r = BA.applicationContext.getResources();
        int id = r.getIdentifier(name, type, BA.packageName);
        return id != 0 ? id : r.getIdentifier(name, type, "android");
    }
}
