// Stand-in for the uk.co.martinpearman.b4a.webkit library (WebViewExtras): WebView settings and control.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.AbsObjectWrapper;
import ir.jokar.volleyplus.JK_VolleyPlus;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
    public void Initialize(WebView wv) { setObject(wv); }
    public void setJavaScriptEnabled(boolean b) { getObject().getSettings().setJavaScriptEnabled(b); }
    public Settings GetSettings() { return new Settings(getObject().getSettings()); }
    public void SetWebViewClient(WebViewClient c) { getObject().setWebViewClient(c); }
    public void SetWebChromeClient(WebChromeClient c) { getObject().setWebChromeClient(c); }
    public void AddJavascriptInterface(DefaultJavascriptInterface i, String name) { getObject().addJavascriptInterface(i, name); }
    public void ClearHistory() { getObject().clearHistory(); }
    public void ResumeTimers() { getObject().resumeTimers(); }
    public String getUrl() { String u = getObject().getUrl(); return u == null ? "" : u; }
    public void Back() { getObject().goBack(); }
    public void LoadUrl(String url) { getObject().loadUrl(JK_VolleyPlus.resolveUrl(url)); }
    public void Reload() { getObject().reload(); }
    public void ExecuteJavascript(String js) { getObject().evaluateJavascript(js, null); }

    @SuppressWarnings("deprecation")
    public static class Settings {
        private final WebSettings s;
        Settings(WebSettings s) { this.s = s; }
        public void SetUserAgentString(String v) { s.setUserAgentString(v); }
        public void SetAllowFileAccess(boolean v) { s.setAllowFileAccess(v); }
        public void SetAllowContentAccess(boolean v) { s.setAllowContentAccess(v); }
        public void SetRenderPriority(String v) { s.setRenderPriority(WebSettings.RenderPriority.valueOf(v)); }
        public void SetAppCacheEnabled(boolean v) { } // the application cache was removed from WebView (API 33)
        public void SetLoadWithOverviewMode(boolean v) { s.setLoadWithOverviewMode(v); }
        public void SetUseWideViewPort(boolean v) { s.setUseWideViewPort(v); }
        public void SetBuiltInZoomControls(boolean v) { s.setBuiltInZoomControls(v); }
        public void SetSupportZoom(boolean v) { s.setSupportZoom(v); }
        public void SetDisplayZoomControls(boolean v) { s.setDisplayZoomControls(v); }
        public void SetMediaPlaybackRequiresUserGesture(boolean v) { s.setMediaPlaybackRequiresUserGesture(v); }
        public void SetDOMStorageEnabled(boolean v) { s.setDomStorageEnabled(v); }
        public void SetDatabaseEnabled(boolean v) { s.setDatabaseEnabled(v); }
        public void SetLoadsImagesAutomatically(boolean v) { s.setLoadsImagesAutomatically(v); }
        public void SetCacheMode(int v) { s.setCacheMode(v); }
    }
}
