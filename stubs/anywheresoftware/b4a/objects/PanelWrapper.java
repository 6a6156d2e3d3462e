// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): Panel, a ViewGroup (a BALayout when created by code).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new BALayout(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    static void addView(ViewGroup g, View v, int left, int top, int width, int height) {
        if (g instanceof BALayout)
            g.addView(v, new BALayout.LayoutParams(left, top, width, height));
        else {
            ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(width, height);
            p.leftMargin = left;
            p.topMargin = top;
            g.addView(v, p);
        }
    }

    public void AddView(View v, int left, int top, int width, int height) {
        addView(getObject(), v, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
    }

    public void LoadLayout(String layout, BA ba) {
        LayoutBuilder.loadLayout(layout, getObject(), ba);
    }
}
