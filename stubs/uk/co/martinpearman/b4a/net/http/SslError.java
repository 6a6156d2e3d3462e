// Stand-in for the uk.co.martinpearman.b4a.net.http library: an SSL error of a WebView load.
package uk.co.martinpearman.b4a.net.http;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SslError extends AbsObjectWrapper<android.net.http.SslError> {
}
