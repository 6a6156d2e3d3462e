// Stand-in for the com.rootsoft.imageprocessing library: bitmap effects (rounded corners, colour replacement).
package com.rootsoft.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public class RSImageEffects {
    public Bitmap RoundCorner(Bitmap src, int radius) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(0, 0, src.getWidth(), src.getHeight(), radius, radius, p);
        return out;
    }

    /** A copy in which every pixel of colour 'from' becomes 'to'. */
    public Bitmap ReplaceColor(Bitmap src, int from, int to) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) if (px[i] == from) px[i] = to;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
