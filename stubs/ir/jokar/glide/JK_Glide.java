// Stand-in for the ir.jokar.glide library (Glide wrapper): loads an image from a URL or an asset into an ImageView or a bitmap event.
package ir.jokar.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import ir.jokar.volleyplus.JK_VolleyPlus;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JK_Glide {
    private static final ExecutorService pool = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "JK_Glide");
        t.setDaemon(true);
        return t;
    });
    /** the latest request of each ImageView, so that a late result of an older one is dropped */
    private static final Map<ImageView, Req> current = new WeakHashMap<>();

    public JK_Glide Integration() { return this; }
    public void Volley() { }
    public JK_Glide asBitmap() { return this; }
    public JK_Glide With() { return this; }
    public Req LoadURL(String url) { return new Req(url, false); }
    public Req Load(String url) { return new Req(url, false); }
    public Req LoadAssets(String fileName) { return new Req(fileName, true); }

    public static class Req {
        final String src;
        final boolean asset;
        Req thumb, error;

        Req(String src, boolean asset) { this.src = src; this.asset = asset; }

        public Req Thumbnail(Req r) { thumb = r; return this; }
        public Req Error(Req r) { error = r; return this; }

        /** Reads and decodes the image (the first frame of a gif). */
        Bitmap fetch() throws IOException {
            InputStream in;
            HttpURLConnection c = null;
            if (asset) in = BA.applicationContext.getAssets().open(src);
            else {
                c = (HttpURLConnection) new URL(JK_VolleyPlus.resolveUrl(src)).openConnection();
                c.setConnectTimeout(20000);
                c.setReadTimeout(20000);
                if (c.getResponseCode() / 100 != 2) throw new IOException("HTTP " + c.getResponseCode() + " " + src);
                in = c.getInputStream();
            }
            try {
                // Every request decodes the image at full size and keeps no cache. Glide, by
                // default, downsamples to the target view's size and keeps decoded images in
                // memory and disk caches.
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new IOException("cannot decode " + src);
                return b;
            } finally {
                in.close();
                if (c != null) c.disconnect();
            }
        }

        public void Into(ImageViewWrapper iv) { into(iv.getObject(), this); }

        private void into(ImageView v, Req owner) {
            if (owner == this) current.put(v, this);
            if (asset) { // local file: at once, on the caller's thread
                try { v.setImageBitmap(fetch()); } catch (IOException e) { failed(v, owner, e); }
                return;
            }
            if (thumb != null) thumb.into(v, owner);
            pool.execute(() -> {
                try {
                    Bitmap b = fetch();
                    new Handler(Looper.getMainLooper()).post(() -> { if (current.get(v) == owner) v.setImageBitmap(b); });
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(() -> { if (current.get(v) == owner) failed(v, owner, e); });
                }
            });
        }

        private void failed(ImageView v, Req owner, Exception e) {
            BA.LogInfo("JK_Glide: " + e);
            if (error != null && error != this) error.into(v, owner);
        }

        /** Raises <eventName>_ongetbitmap(tag, BitmapWrapper), with a null bitmap on failure. */
        public void Into2(BA ba, String eventName, Object tag) {
            String ev = eventName.toLowerCase(BA.cul) + "_ongetbitmap";
            pool.execute(() -> {
                CanvasWrapper.BitmapWrapper bw = null;
                try {
                    Bitmap b = fetch();
                    bw = new CanvasWrapper.BitmapWrapper();
                    bw.setObject(b);
                } catch (Exception e) {
                    BA.LogInfo("JK_Glide: " + e);
                }
                ba.raiseEventFromUI(this, ev, tag, bw);
            });
        }
    }
}
