// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): RuntimePermissions (the app's own external folder).
package anywheresoftware.b4a.objects;

import android.content.Context;

import java.io.File;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    /** The app's folder on external storage (needs no permission), else under the internal files folder. */
    public String GetSafeDirDefaultExternal(String sub) {
        Context c = BA.applicationContext;
        File d = c.getExternalFilesDir(sub);
        if (d == null)
            d = sub.length() == 0 ? c.getFilesDir() : new File(c.getFilesDir(), sub);
        d.mkdirs();
        return d.getAbsolutePath();
    }
}
