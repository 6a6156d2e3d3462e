// Stand-in for the com.aghajari.shimmer library: builder of a Facebook Shimmer (colour highlight).
package com.aghajari.shimmer;

import anywheresoftware.b4a.BA;
import com.facebook.shimmer.Shimmer;

public class Amir_ShimmerWrapper {
    public int SHAPE_LINEAR = Shimmer.Shape.LINEAR;
    private Shimmer.ColorHighlightBuilder b;

    public void Initialize2(BA ba, int baseColor, int highlightColor) {
        b = new Shimmer.ColorHighlightBuilder().setBaseColor(baseColor).setHighlightColor(highlightColor);
    }

    public void SetShape(int shape) { b.setShape(shape); }
    public void SetDuration(long ms) { b.setDuration(ms); }
    public void SetTilt(float t) { b.setTilt(t); }
    public void SetRepeatDelay(long ms) { b.setRepeatDelay(ms); }
    public void SetRepeatCount(int n) { b.setRepeatCount(n); }
    public void SetBaseAlpha(float a) { b.setBaseAlpha(a); }
    public Object Build() { return b.build(); }
}
