// Stand-in for the uk.co.martinpearman.b4a.webkit library: the handler of a WebView SSL error.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SslErrorHandler extends AbsObjectWrapper<android.webkit.SslErrorHandler> {
    public void Cancel() { getObject().cancel(); }
}
