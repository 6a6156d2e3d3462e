// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): ImageView; its Bitmap is a background BitmapDrawable
// whose gravity is the view's Gravity (FILL by default).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ImageView(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public Bitmap getBitmap() {
        Drawable d = getObject().getBackground();
        if (!(d instanceof BitmapDrawable))
            d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setBitmap(Bitmap b) {
        if (b == null) {
            getObject().setBackground(null);
            return;
        }
        BitmapDrawable d = new BitmapDrawable(getObject().getResources(), b);
        d.setGravity(Gravity.FILL);
        getObject().setBackground(d);
    }

    public void SetBackgroundImageNew(Bitmap b) {
        setBitmap(b);
    }

    public void setGravity(int g) {
        if (getObject().getBackground() instanceof BitmapDrawable)
            ((BitmapDrawable) getObject().getBackground()).setGravity(g);
    }
}
