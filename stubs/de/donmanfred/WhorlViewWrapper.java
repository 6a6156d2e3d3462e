// Stand-in for the de.donmanfred WhorlView wrapper: a loading spinner of concentric arcs rotating at different speeds.
package de.donmanfred;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class WhorlViewWrapper extends ViewWrapper<View> {
    @Override protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new Whorl(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    private Whorl w() { return (Whorl) getObject(); }
    public void setSweepAngle(float a) { w().sweep = a; w().invalidate(); }
    public void setStrokeWidth(float s) { w().stroke = s; w().invalidate(); }
    public void setLayerColors(int[] c) { w().colors = c; w().invalidate(); }

    public void start() {
        Whorl v = w();
        if (v.anim != null) return;
        v.anim = ValueAnimator.ofFloat(0, 1);
        v.anim.setDuration(2000);
        v.anim.setRepeatCount(ValueAnimator.INFINITE);
        v.anim.setInterpolator(new LinearInterpolator());
        v.anim.addUpdateListener(a -> { v.phase = (float) a.getAnimatedValue(); v.invalidate(); });
        v.anim.start();
    }

    public void stop() {
        Whorl v = w();
        if (v.anim != null) v.anim.cancel();
        v.anim = null;
    }

    private static class Whorl extends View {
        int[] colors = {0xFF000000};
        float sweep = 90, stroke = 4, phase;
        ValueAnimator anim;
        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        Whorl(Context c) {
            super(c);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override protected void onDraw(Canvas c) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - stroke / 2;
            p.setStrokeWidth(stroke);
            for (int i = 0; i < colors.length; i++) {
                float ri = r - i * stroke * 1.6f;
                if (ri <= 0) break;
                p.setColor(colors[i]);
                c.drawArc(cx - ri, cy - ri, cx + ri, cy + ri, phase * 360 * (i + 1), sweep, false, p);
            }
        }
    }
}
