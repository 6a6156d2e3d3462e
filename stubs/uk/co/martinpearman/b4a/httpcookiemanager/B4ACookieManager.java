// Stand-in for the uk.co.martinpearman.b4a.httpcookiemanager library: the WebView cookie manager.
package uk.co.martinpearman.b4a.httpcookiemanager;

import android.webkit.CookieManager;

public class B4ACookieManager {
    public static void SetAcceptCookies(boolean accept) { CookieManager.getInstance().setAcceptCookie(accept); }
}
