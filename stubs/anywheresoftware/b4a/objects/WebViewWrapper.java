// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): WebView, raising <event>_pagefinished(url) and
// <event>_overrideurl(url) (True = handled); relative URLs go to the app's server (JK_VolleyPlus.resolveUrl).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;
import ir.jokar.volleyplus.JK_VolleyPlus;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            WebView w = new WebView(ba.context);
            w.getSettings().setJavaScriptEnabled(true);
            w.getSettings().setBuiltInZoomControls(true);
            setObject(w);
        }
        getObject().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(view, eventName + "_overrideurl", url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, eventName + "_pagefinished", url);
            }
        });
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void LoadUrl(String url) {
        // Unlike B4A's WebView, which hands the URL to WebView.loadUrl unchanged, this stub first
        // passes it through JK_VolleyPlus.resolveUrl.
        getObject().loadUrl(JK_VolleyPlus.resolveUrl(url));
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    public void StopLoading() {
        getObject().stopLoading();
    }
}
