// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): the text members shared by Label, Button and EditText.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return String.valueOf(getObject().getText());
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    /** In sp, as B4A's TextSize. */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextSize(float sp) {
        getObject().setTextSize(sp);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    public void setTypeface(Typeface tf) {
        getObject().setTypeface(tf);
    }

    public int getGravity() {
        return getObject().getGravity();
    }

    public void setGravity(int g) {
        getObject().setGravity(g);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    /** "NONE", "START", "MIDDLE", "END" or "MARQUEE". */
    public void setEllipsize(String e) {
        getObject().setEllipsize("NONE".equals(e) ? null : TextUtils.TruncateAt.valueOf(e));
    }
}
