// Stand-in for the uk.co.martinpearman.b4a.webkit library: a web page's permission request.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class PermissionRequest extends AbsObjectWrapper<android.webkit.PermissionRequest> {
    public String[] GetResources() { return getObject().getResources(); }
    public void Grant(String[] resources) { getObject().grant(resources); }
    public void Deny() { getObject().deny(); }
    public String GetOrigin() { return getObject().getOrigin().toString(); }
}
