// Stand-in for the com.pars.linearlayout library: a HorizontalScrollView wrapper.
package com.pars.linearlayout;

import android.view.View;
import android.widget.HorizontalScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    @Override protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            HorizontalScrollView h = new HorizontalScrollView(ba.context);
            h.setFillViewport(true);
            setObject(h);
        }
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void addView(View v) { getObject().addView(v); }
}
