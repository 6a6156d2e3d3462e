// Stand-in for the ir.jokar.volleyplus library: a string-request queue over Google Volley raising <ev>_onresponse / <ev>_onerrorresponse.
package ir.jokar.volleyplus;

import android.content.Context;
import anywheresoftware.b4a.BA;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import java.io.File;

public class JK_VolleyPlus {
    public final int GET = Request.Method.GET, POST = Request.Method.POST;
    private static RequestQueue queue;
    private static Context queueContext;
    BA ba;
    String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        Context app = ba.context.getApplicationContext();
        synchronized (JK_VolleyPlus.class) {
            if (queue == null || queueContext != app) {
                if (queue != null) queue.stop();
                // built by hand: Volley.newRequestQueue links the Apache HTTP stack, absent from android-all
                queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
                queue.start();
                queueContext = app;
            }
        }
    }

    public JK_Request StringRequest(int method, String url) {
        JK_Request r = new JK_Request();
        r.owner = this;
        r.method = method;
        r.url = url;
        return r;
    }

    public void RequestQueue(JK_Request r) {
        queue.add(r.build());
    }

    public JK_VolleyPlus getGetRequestQueue() {
        return this;
    }

    public void CancelAll(Object tag) {
        if (queue != null) queue.cancelAll(r -> tag == null ? r.getTag() == null : tag.equals(r.getTag()));
    }

    /** A URL without scheme and host is resolved against System.getProperty("app.server"); others are returned unchanged. */
    public static String resolveUrl(String url) {
        String base = System.getProperty("app.server");
        if (url == null || base == null || base.isEmpty() || url.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*:.*")) return url;
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + (url.startsWith("/") ? "" : "/") + url;
    }
}
