// Stand-in for the com.aghajari.shimmer library: a ShimmerFrameLayout that children are added to at absolute positions.
package com.aghajari.shimmer;

import android.view.View;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

public class Amir_ShimmerViewWrapper extends ViewWrapper<ShimmerFrameLayout> {
    public void Initialize(BA ba) {
        this.ba = ba;
        setObject(new ShimmerFrameLayout(ba.context));
    }

    public void AddView(View v, int left, int top, int width, int height) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        getObject().addView(v, lp);
    }

    public void SetShimmer(Object shimmer) { getObject().setShimmer((Shimmer) shimmer); }
    public void StartShimmer() { getObject().startShimmer(); }
}
