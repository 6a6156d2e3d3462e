// Stand-in for the uk.co.martinpearman.b4a.webkit library: a WebViewClient raising <ev>_overrideurl, _pagefinished, _loadresource, _receivederror, _receivedsslerror.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {
    public void Initialize(BA ba, String eventName) {
        String ev = eventName.toLowerCase(BA.cul);
        setObject(new WebViewClient() {
            @Override @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(DefaultWebViewClient.this, ev + "_overrideurl", url));
            }
            @Override public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(DefaultWebViewClient.this, ev + "_pagefinished", url);
            }
            @Override public void onLoadResource(WebView view, String url) {
                ba.raiseEvent(DefaultWebViewClient.this, ev + "_loadresource", url);
            }
            @Override @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ba.raiseEvent(DefaultWebViewClient.this, ev + "_receivederror", errorCode, description, failingUrl);
            }
            @Override public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler h, android.net.http.SslError e) {
                if (!ba.subExists(ev + "_receivedsslerror")) { h.cancel(); return; }
                SslErrorHandler hw = new SslErrorHandler();
                hw.setObject(h);
                uk.co.martinpearman.b4a.net.http.SslError ew = new uk.co.martinpearman.b4a.net.http.SslError();
                ew.setObject(e);
                ba.raiseEvent(DefaultWebViewClient.this, ev + "_receivedsslerror", hw, ew);
            }
        });
    }
}
