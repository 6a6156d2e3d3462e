// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): Activity, the wrapper of an activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Wraps the BA's root layout (ba.vg) and forwards to the BA's activity: layouts load through
 * LayoutBuilder, menu items go to the B4AActivity before the options menu is invalidated, and
 * GetAllViewsRecursive returns a depth-first, parent-before-children snapshot of the descendants.
 */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    private Activity activity() {
        return ba.getActivity();
    }

    public void AddView(View v, int left, int top, int width, int height) {
        PanelWrapper.addView(getObject(), v, left, top, width, height);
    }

    public void LoadLayout(String layout, BA ba) {
        LayoutBuilder.loadLayout(layout, getObject(), ba);
    }

    /** Adds an options-menu item whose click raises eventName_click; addToBar shows it as an action. */
    public void AddMenuItem3(CharSequence title, String eventName, Bitmap bitmap, boolean addToBar) {
        Activity a = activity();
        ((B4AActivity) a).addMenuItem(new B4AMenuItem(title,
                bitmap == null ? null : new BitmapDrawable(a.getResources(), bitmap), eventName, addToBar));
        a.invalidateOptionsMenu();
    }

    public void Finish() {
        Activity a = activity();
        if (a != null)
            a.finish();
    }

    public IntentWrapper GetStartingIntent() {
        return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), activity().getIntent());
    }

    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<>();
        collect(getObject(), all);
        return new BA.IterableList() {
            public int getSize() {
                return all.size();
            }

            public Object Get(int i) {
                return all.get(i);
            }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup)
                collect((ViewGroup) c, out);
        }
    }
}
