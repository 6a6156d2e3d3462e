// Stand-in for the com.rootsoft.imageprocessing library: bitmap scaling.
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;

public class RSImageProcessing {
    public void Initialize() {}
    public Bitmap createScaledBitmap(Bitmap src, int w, int h, boolean filter) { return Bitmap.createScaledBitmap(src, w, h, filter); }
}
