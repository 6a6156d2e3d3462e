// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable): Canvas drawing on a mutable Bitmap (text
// sizes in sp, scaled by the density), with the Bitmap and Rect wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.io.FileInputStream;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
    private Canvas canvas;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Draws on a new bitmap of the view's size, which becomes the view's background. */
    public void Initialize(View v) {
        int w = v.getWidth(), h = v.getHeight();
        if (v.getLayoutParams() != null) {
            w = w > 0 ? w : v.getLayoutParams().width;
            h = h > 0 ? h : v.getLayoutParams().height;
        }
        // Starts from a blank bitmap: this stub does not draw the view's current background onto
        // it, unlike B4A's Canvas.Initialize, which paints the view's background onto the new
        // canvas before it replaces that background.
        Initialize2(Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888));
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }

    public void Initialize2(Bitmap b) {
        bitmap = b;
        canvas = new Canvas(b);
    }

    public void DrawColor(int color) {
        canvas.drawColor(color);
    }

    public void DrawBitmap(Bitmap b, Rect src, Rect dest) {
        canvas.drawBitmap(b, src, dest, paint);
    }

    private Paint text(Typeface tf, float size) {
        paint.setTypeface(tf);
        paint.setTextSize(size * BA.density);
        return paint;
    }

    public void DrawText(BA ba, String s, float x, float y, Typeface tf, float size, int color, Paint.Align align) {
        Paint p = text(tf, size);
        p.setColor(color);
        p.setTextAlign(align);
        p.setStyle(Paint.Style.FILL);
        canvas.drawText(s, x, y, p);
    }

    public float MeasureStringWidth(String s, Typeface tf, float size) {
        return text(tf, size).measureText(s);
    }

    public float MeasureStringHeight(String s, Typeface tf, float size) {
        Rect r = new Rect();
        text(tf, size).getTextBounds(s, 0, s.length(), r);
        return r.height();
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        private static InputStream open(String dir, String file) throws Exception {
            return dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(file)
                    : new FileInputStream(new java.io.File(dir, file));
        }

        public void Initialize(String dir, String file) throws Exception {
            try (InputStream in = open(dir, file)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null)
                    throw new RuntimeException("Error loading bitmap: " + file);
                setObject(b);
            }
        }

        public void Initialize3(Bitmap b) {
            setObject(b);
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public BitmapWrapper Resize(float width, float height, boolean keepRatio) {
            Bitmap b = getObject();
            if (keepRatio) {
                float r = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * r;
                height = b.getHeight() * r;
            }
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return w;
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
