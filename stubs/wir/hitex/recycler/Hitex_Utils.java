// Stand-in for the wir.hitex.recycler library: image and text height helpers.
package wir.hitex.recycler;

import android.text.StaticLayout;
import android.widget.TextView;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Hitex_Utils {
    /** Height that keeps the bitmap's aspect ratio at the given width. */
    public double GetImageScaleHeight(CanvasWrapper.BitmapWrapper bmp, int width) {
        return (double) bmp.getHeight() * width / bmp.getWidth();
    }

    /** Height of the label's text laid out at the label's width, padding included. */
    public int GetTextHeight(LabelWrapper label) {
        TextView tv = label.getObject();
        CharSequence t = tv.getText();
        int w = Math.max(1, label.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout l = StaticLayout.Builder.obtain(t, 0, t.length(), tv.getPaint(), w)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding()).build();
        return l.getHeight() + tv.getPaddingTop() + tv.getPaddingBottom();
    }
}
