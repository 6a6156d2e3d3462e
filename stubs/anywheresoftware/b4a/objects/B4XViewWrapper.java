// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): B4XView (a view), with XUI, B4XFont and B4XBitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a raw view; size calls rewrap it as a ConcreteViewWrapper and AddView casts it to
 * ViewGroup. XUI builds panels through PanelWrapper and fonts pairing typeface and size.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ConcreteViewWrapper view() {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject());
    }

    public int getWidth() {
        return view().getWidth();
    }

    public int getHeight() {
        return view().getHeight();
    }

    public void setHeight(int height) {
        view().setHeight(height);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        PanelWrapper.addView((ViewGroup) getObject(), v, left, top, width, height);
    }

    public static class XUI {
        /** A new panel (a BALayout) whose click raises eventName_click. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        /** size is a text size in sp. */
        public static B4XFont CreateFont(Typeface tf, float size) {
            B4XFont f = new B4XFont();
            f.setObject(tf);
            f.size = size;
            return f;
        }
    }

    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        public float size;

        public float getSize() {
            return size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
