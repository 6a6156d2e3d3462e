// Stand-in for the valvivik.intent library: an Intent with action, data and package.
package valvivik.intent;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class AriaIntent extends AbsObjectWrapper<Intent> {
    public void initialize(String action, String uri) { setObject(new Intent(action, Uri.parse(uri))); }
    public void SetPackage(String packageName) { getObject().setPackage(packageName); }
}
