// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): B4XCanvas, drawing on a bitmap of a view's size
// that is shown as the view's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Draws onto a bitmap made in Initialize at the view's size (layout params before layout, at least
 * 1×1 px) and set as the view's background; DrawText invalidates the view after drawing. One
 * shared Paint takes each call's font (size times BA.density), color and alignment; CreateBitmap
 * returns a mutable copy.
 */
public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;
    private View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static class B4XRect {
        public float Left, Top, Right, Bottom;

        public B4XRect(float left, float top, float right, float bottom) {
            Left = left;
            Top = top;
            Right = right;
            Bottom = bottom;
        }

        public float getTop() {
            return Top;
        }

        public float getHeight() {
            return Bottom - Top;
        }

        public float getCenterX() {
            return (Left + Right) / 2;
        }

        public float getCenterY() {
            return (Top + Bottom) / 2;
        }
    }

    public void Initialize(B4XViewWrapper v) {
        view = (View) v.getObject();
        int w = view.getWidth(), h = view.getHeight();
        if (view.getLayoutParams() != null) {
            w = w > 0 ? w : view.getLayoutParams().width;
            h = h > 0 ? h : view.getLayoutParams().height;
        }
        bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        return new B4XRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    private Paint font(B4XViewWrapper.B4XFont f) {
        paint.setTypeface(f.getObject());
        paint.setTextSize(f.size * BA.density);
        return paint;
    }

    /** The text's bounds relative to its baseline origin. */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont f) {
        Rect r = new Rect();
        font(f).getTextBounds(text, 0, text.length(), r);
        return new B4XRect(r.left, r.top, r.right, r.bottom);
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont f, int color, Paint.Align align) {
        Paint p = font(f);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
        view.invalidate();
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void Release() {
        canvas = null;
    }
}
