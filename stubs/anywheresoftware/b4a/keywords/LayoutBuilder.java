// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): LoadLayout, from res/layout/<name>.xml
// (each view's android:tag is its designer name) plus the designer script designerscripts.LS_<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Inflates a named res/layout resource into a parent and turns its tagged views into B4A wrappers.
 * loadLayout strips a trailing .bal and moves the children of an untagged root group into the
 * parent. It then walks every added view: wrapAll lowercases each non-empty String tag, builds a
 * wrapper through wrap (which calls the first innerInitialize found up the class chain), and
 * stores it in a matching _tag field when the type fits. If a designerscripts.LS_ class exists,
 * the parent's size is kept in static fields for scaleAll and LS_general runs with the wrapper
 * map; otherwise loading stops after wrapping.
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Designer AutoScaleAll: scale = 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = 1 + scaleRate * ((layoutWidth + layoutHeight) / (BA.density * 800.0) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * s));
            w.setTop((int) (w.getTop() * s));
            w.setWidth((int) (w.getWidth() * s));
            w.setHeight((int) (w.getHeight() * s));
            if (w.getObject() instanceof TextView) {
                TextView tv = (TextView) w.getObject();
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
            }
        }
    }

    /**
     * Adds the views of layout `name` to parent. A root ViewGroup without tag stands for the designer's
     * page: its children go into parent. Each tagged view gets a wrapper that is stored in the module's
     * field _tag (ba's class instance or activity) and raises its events as tag_click etc.
     */
    public static void loadLayout(String name, ViewGroup parent, BA ba) {
        try {
            String n = name.toLowerCase(BA.cul);
            if (n.endsWith(".bal"))
                n = n.substring(0, n.length() - 4);
            Context ctx = parent.getContext();
            int id = ctx.getResources().getIdentifier(n, "layout", BA.packageName);
            if (id == 0)
                throw new RuntimeException("Layout not found: " + name);
            int w = size(parent, ba, true), h = size(parent, ba, false);
            View root = LayoutInflater.from(ctx).inflate(id, parent, false);
            ArrayList<View> added = new ArrayList<>();
            if (root instanceof ViewGroup && root.getTag() == null) {
                ViewGroup g = (ViewGroup) root;
                while (g.getChildCount() > 0) {
                    View c = g.getChildAt(0);
                    g.removeViewAt(0);
                    added.add(c);
                }
            } else
                added.add(root);
            for (View v : added)
                parent.addView(v, v.getLayoutParams());
            Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.getActivity();
            LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
            for (View v : added)
                wrapAll(v, ba, target, views);
            Class<?> script;
            try {
                script = Class.forName(BA.packageName + ".designerscripts.LS_" + n);
            } catch (ClassNotFoundException e) {
                return;
            }
            layoutWidth = w;
            layoutHeight = h;
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, w, h, BA.density);
        } catch (Exception e) {
            throw BA.unchecked(e);
        }
    }

    private static int size(ViewGroup parent, BA ba, boolean width) {
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        int s = lp == null ? 0 : width ? lp.width : lp.height;
        if (s <= 0)
            s = width ? parent.getWidth() : parent.getHeight();
        return s > 0 ? s : width ? Common.PerXToCurrent(100, ba) : Common.PerYToCurrent(100, ba);
    }

    private static void wrapAll(View v, BA ba, Object target, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getTag() instanceof String && !((String) v.getTag()).isEmpty()) {
            String name = ((String) v.getTag()).toLowerCase(BA.cul);
            Field f = target == null ? null : BA.field(target.getClass(), "_" + name);
            Class<?> ft = f == null ? null : f.getType();
            boolean useFieldType = ft != null && ObjectWrapper.class.isAssignableFrom(ft) && !Modifier.isAbstract(ft.getModifiers());
            Object w = wrap(useFieldType ? ft : byView(v), v, ba, name);
            if (f != null && ft.isInstance(w))
                f.set(Modifier.isStatic(f.getModifiers()) ? null : target, w);
            views.put(name, new ViewWrapperAndAnchor((ViewWrapper<?>) (w instanceof ViewWrapper ? w : wrap(byView(v), v, ba, name))));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                wrapAll(((ViewGroup) v).getChildAt(i), ba, target, views);
    }

    private static Class<?> byView(View v) {
        String n = v instanceof EditText ? "EditTextWrapper" : v instanceof Button ? "ButtonWrapper"
                : v instanceof TextView ? "LabelWrapper" : v instanceof ImageView ? "ImageViewWrapper"
                : v instanceof ViewGroup ? "PanelWrapper" : "ConcreteViewWrapper";
        try {
            return Class.forName("anywheresoftware.b4a.objects." + n);
        } catch (ClassNotFoundException e) {
            return ConcreteViewWrapper.class;
        }
    }

    @SuppressWarnings("unchecked")
    private static Object wrap(Class<?> c, View v, BA ba, String name) throws Exception {
        ObjectWrapper<Object> w = (ObjectWrapper<Object>) c.getDeclaredConstructor().newInstance();
        w.setObject(v);
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod("innerInitialize", BA.class, String.class, boolean.class);
                m.setAccessible(true);
                m.invoke(w, ba, name, true);
                break;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        return w;
    }

}
