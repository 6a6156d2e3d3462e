// Stand-in for the ir.Ripple library: the ripple shown on list rows (a RippleDrawable foreground).
package ir.Ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public class Hitex_Ripple {
    private int color = Color.BLACK;
    private float alpha = 0.2f;

    public Hitex_Ripple Color(int c) { color = c; return this; }
    public Hitex_Ripple Alpha(float a) { alpha = a; return this; }
    /** RippleDrawable runs at the platform's own speed; the duration is accepted and not applied. */
    public Hitex_Ripple Duration(int ms) { return this; }

    public Drawable drawable() {
        int c = (Math.round(alpha * 255) << 24) | (color & 0xFFFFFF);
        return new RippleDrawable(ColorStateList.valueOf(c), null, new ColorDrawable(Color.WHITE));
    }
}
