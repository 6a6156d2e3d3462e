// Stand-in for the com.pars.linearlayout library: a LinearLayout wrapper.
package com.pars.linearlayout;

import android.view.View;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LinearLayoutWrapper extends ViewWrapper<LinearLayout> {
    public int HORIZONTAL = LinearLayout.HORIZONTAL;

    @Override protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new LinearLayout(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    public void setOrientation(int o) { getObject().setOrientation(o); }
    public void setHorizontalGravity(int g) { getObject().setHorizontalGravity(g); }
    public void addView(View v) { getObject().addView(v); }
}
