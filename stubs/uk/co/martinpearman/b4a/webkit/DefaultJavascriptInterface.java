// Stand-in for the uk.co.martinpearman.b4a.webkit library: the JavaScript object whose CallSub calls a sub of the module.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;
import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) { this.ba = ba; }

    /** B4A.CallSub(subName, callOnUiThread, arg) from the page's JavaScript. */
    @JavascriptInterface
    public String CallSub(String sub, boolean uiThread, String arg) {
        if (uiThread) {
            ba.raiseEventFromUI(this, sub, arg);
            return null;
        }
        Object r = ba.raiseEvent(this, sub, arg);
        return r == null ? null : String.valueOf(r);
    }
}
