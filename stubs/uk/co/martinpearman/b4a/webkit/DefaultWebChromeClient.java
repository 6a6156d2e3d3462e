// Stand-in for the uk.co.martinpearman.b4a.webkit library: a WebChromeClient raising <ev>_consolemessage, _permissionrequest, _permissionrequestcanceled.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient extends AbsObjectWrapper<WebChromeClient> {
    public void Initialize(BA ba, String eventName) {
        String ev = eventName.toLowerCase(BA.cul);
        setObject(new WebChromeClient() {
            @Override public boolean onConsoleMessage(android.webkit.ConsoleMessage m) {
                ConsoleMessage w = new ConsoleMessage();
                w.setObject(m);
                return Boolean.TRUE.equals(ba.raiseEvent(DefaultWebChromeClient.this, ev + "_consolemessage", w));
            }
            @Override public void onPermissionRequest(android.webkit.PermissionRequest r) {
                if (!ba.subExists(ev + "_permissionrequest")) { r.deny(); return; }
                ba.raiseEvent(DefaultWebChromeClient.this, ev + "_permissionrequest", wrap(r));
            }
            @Override public void onPermissionRequestCanceled(android.webkit.PermissionRequest r) {
                ba.raiseEvent(DefaultWebChromeClient.this, ev + "_permissionrequestcanceled", wrap(r));
            }
        });
    }

    private static PermissionRequest wrap(android.webkit.PermissionRequest r) {
        PermissionRequest w = new PermissionRequest();
        w.setObject(r);
        return w;
    }
}
