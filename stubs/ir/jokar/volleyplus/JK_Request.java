// Stand-in for the ir.jokar.volleyplus library: one string request (params, headers, tag, retry policy) built as a Volley StringRequest.
package ir.jokar.volleyplus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class JK_Request {
    JK_VolleyPlus owner;
    int method;
    String url;
    private Object tag;
    private final java.util.Map<String, String> params = new LinkedHashMap<>(), headers = new HashMap<>();
    private DefaultRetryPolicy retry;
    private boolean shouldCache = true;

    public void SetTag(Object tag) { this.tag = tag; }
    public Object getTag() { return tag; }
    public void SetParams(Map m) { copy(m, params); }
    public void SetHeaders(Map m) { copy(m, headers); }
    public void SetRetryPolicy(int timeoutMs, int maxRetries, float backoffMultiplier) {
        retry = new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier);
    }
    public void SetShouldCache(boolean b) { shouldCache = b; }

    private static void copy(Map from, java.util.Map<String, String> to) {
        to.clear();
        for (java.util.Map.Entry<Object, Object> e : from.getObject().entrySet())
            to.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : BA.ObjectToString(e.getValue()));
    }

    Request<String> build() {
        String u = JK_VolleyPlus.resolveUrl(url);
        if (method == Request.Method.GET && !params.isEmpty()) {
            // a GET sends its params in the query string
            StringBuilder sb = new StringBuilder(u).append(u.contains("?") ? '&' : '?');
            try {
                for (java.util.Map.Entry<String, String> e : params.entrySet())
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            } catch (java.io.UnsupportedEncodingException ex) { throw new RuntimeException(ex); }
            u = sb.substring(0, sb.length() - 1);
        }
        final JK_VolleyPlus o = owner;
        final String t = tag == null ? "" : BA.ObjectToString(tag);
        StringRequest r = new StringRequest(method, u,
                body -> o.ba.raiseEvent(o, o.eventName + "_onresponse", body, t),
                err -> o.ba.raiseEvent(o, o.eventName + "_onerrorresponse", new JK_VolleyError(err), t)) {
            @Override protected java.util.Map<String, String> getParams() { return params; }
            @Override public java.util.Map<String, String> getHeaders() { return headers; }
            @Override protected Response<String> parseNetworkResponse(NetworkResponse resp) {
                return Response.success(new String(resp.data, Charset.forName(HttpHeaderParser.parseCharset(resp.headers, "UTF-8"))),
                        HttpHeaderParser.parseCacheHeaders(resp));
            }
        };
        r.setTag(tag);
        if (retry != null) r.setRetryPolicy(retry);
        r.setShouldCache(shouldCache);
        return r;
    }
}
