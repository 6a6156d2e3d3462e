// Stand-in for the thalmy.webviewxtended library (WebViewXtended): WebView scroll helpers.
package thalmy.webviewxtended;

import android.webkit.WebView;

public class xtender {
    public boolean isHorizontalScrollBarEnabled(WebView wv) { return wv.isHorizontalScrollBarEnabled(); }
    public void scrollTo(WebView wv, int x, int y) { wv.scrollTo(x, y); }
    public int getScrollY(WebView wv) { return wv.getScrollY(); }
}
