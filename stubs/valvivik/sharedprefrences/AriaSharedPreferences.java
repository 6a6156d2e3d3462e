// Stand-in for the valvivik.sharedprefrences library: typed SharedPreferences under a name ("" = the app's default preferences).
package valvivik.sharedprefrences;

import android.content.Context;
import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;

public class AriaSharedPreferences {
    private SharedPreferences p;

    public void Initialize(String name) {
        Context c = BA.applicationContext;
        p = c.getSharedPreferences(name == null || name.isEmpty() ? c.getPackageName() + "_preferences" : name, Context.MODE_PRIVATE);
    }

    public String GetString(String key, String def) { return p.getString(key, def); }
    public boolean GetBoolean(String key, boolean def) { return p.getBoolean(key, def); }
    public int GetInt(String key, int def) { return p.getInt(key, def); }
    public long GetLong(String key, long def) { return p.getLong(key, def); }
    public void SaveString(String key, String v) { p.edit().putString(key, v).apply(); }
    public void SaveBoolean(String key, boolean v) { p.edit().putBoolean(key, v).apply(); }
    public void SaveInt(String key, int v) { p.edit().putInt(key, v).apply(); }
    public void SaveLong(String key, long v) { p.edit().putLong(key, v).apply(); }
    public void Delete(String key) { p.edit().remove(key).apply(); }
}
