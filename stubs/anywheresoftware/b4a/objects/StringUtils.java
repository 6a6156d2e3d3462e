// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): StringUtils (text measuring and Base64).
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.Base64;
import android.widget.TextView;

public class StringUtils {
    /** Height in px of text laid out in the label's width, font and size. */
    public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
        int w = tv.getLayoutParams() != null && tv.getLayoutParams().width >= 0 ? tv.getLayoutParams().width : tv.getWidth();
        w = Math.max(0, w - tv.getPaddingLeft() - tv.getPaddingRight());
        StaticLayout l = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding()).build();
        return l.getHeight();
    }

    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
