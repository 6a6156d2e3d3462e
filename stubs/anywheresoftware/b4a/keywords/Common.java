// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): the language keywords (CallSub, Sleep, Wait For, StartActivity, ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = BA.density;
    public static Colors Colors;
    public static Gravity Gravity;
    public static KeyCodes KeyCodes;
    public static anywheresoftware.b4a.objects.streams.File File;
    public static DateTime DateTime;
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    // ---- resumable subs ----

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> BA.resumeSub(ba, rs, null), Math.max(0, ms));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.addWait(event, ba, rs, senderFilter);
    }

    /** Ends rs; a sub waiting for its "complete" event gets {value} as result. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        rs.completed = true;
        BA.handler.post(() -> BA.resumeWaiting(null, rs, "complete", new Object[]{value}));
    }

    // ---- calling subs of other modules ----

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) {
        return callSub(component, sub, arg1);
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA t = targetBA(component);
        return t == null ? null : t.raiseEvent2(null, false, sub, false, args);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg1) {
        callSubDelayed(ba, component, sub, arg1);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    /** Calls the sub from the message queue; a service or activity that is not running is started first. */
    private static void callSubDelayed(BA ba, Object component, String sub, Object... args) {
        BA.handler.post(new Runnable() {
            int tries;

            public void run() {
                BA t = targetBA(component);
                if (!isRunning(component, t)) {
                    if (tries == 0)
                        start(ba, component);
                    if (++tries < 500)
                        BA.handler.postDelayed(this, 10);
                    else
                        BA.LogError("CallSubDelayed: " + component + " did not start; " + sub + " not called.");
                    return;
                }
                t.runOrQueue(() -> t.raiseEvent(null, sub, args));
            }
        });
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA t = targetBA(component);
        return t != null && t.subExists(sub);
    }

    public static boolean IsPaused(BA ba, Object component) {
        BA t = targetBA(component);
        return t == null || t.isActivityPaused();
    }

    private static BA targetBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        return component == null ? null : (BA) staticField(componentClass(component), "processBA");
    }

    private static boolean isRunning(Object component, BA t) {
        if (t == null)
            return false;
        if (component instanceof B4AClass)
            return true;
        return staticField(componentClass(component), "mostCurrent") != null && !(t.sharedProcessBA.isService && t.isActivityPaused());
    }

    private static void start(BA ba, Object component) {
        Class<?> c = componentClass(component);
        if (Service.class.isAssignableFrom(c))
            StartService(ba, c);
        else if (Activity.class.isAssignableFrom(c))
            StartActivity(ba, c);
    }

    private static Class<?> componentClass(Object o) {
        if (o instanceof Class)
            return (Class<?>) o;
        if (o instanceof String) {
            try {
                return Class.forName(BA.packageName + "." + ((String) o).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Module not found: " + o, e);
            }
        }
        return o.getClass();
    }

    private static Object staticField(Class<?> c, String name) {
        try {
            Field f = BA.field(c, name);
            return f == null ? null : f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Intent toIntent(Object o) {
        o = BA.unwrap(o);
        return o instanceof Intent ? (Intent) o : new Intent(BA.applicationContext, componentClass(o));
    }

    /** o: an activity class, its name, an Intent or an IntentWrapper. */
    public static void StartActivity(BA ba, Object o) {
        Intent i = toIntent(o);
        Activity a = ba.getActivity();
        if (a != null && !a.isFinishing()) {
            a.startActivity(i);
        } else {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(i);
        }
    }

    public static void StartService(BA ba, Object o) {
        ServiceHelper.StarterHelper.startService(BA.applicationContext, toIntent(o));
    }

    // ---- UI ----

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = ba.getActivity();
        if (a == null || a.isFinishing())
            return;
        ProgressDialog p = new ProgressDialog(a);
        p.setMessage(text);
        p.setCancelable(cancelable);
        p.show();
        progressDialog = p;
    }

    public static void ProgressDialogHide() {
        ProgressDialog p = progressDialog;
        progressDialog = null;
        if (p != null) {
            try {
                p.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone
            }
        }
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static int DipToCurrent(int length) {
        return (int) (BALayout.getDeviceScale() * length);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, true));
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * size(ba, false));
    }

    /** Size of the module's activity layout, or of the screen when it has none yet. */
    private static int size(BA ba, boolean width) {
        BALayout vg = ba == null ? null : ba.getLayout();
        int s = vg == null ? 0 : width ? vg.getWidth() : vg.getHeight();
        if (s > 0)
            return s;
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        public double getApproximateScreenSize() {
            return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- small keywords ----

    public static int Rnd(int min, int max) {
        // This stub returns min when max is not above min, so Rnd(5, 5) gives 5. B4A's Rnd instead
        // passes max - min to Random.nextInt, which throws IllegalArgumentException for zero or a
        // negative range.
        return max <= min ? min : min + random.nextInt(max - min);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static void LogImpl(String id, String message, int color) {
        // This stub ignores the id and color arguments and only hands the message to BA.LogInfo.
        // B4A, by contrast, uses the color (as with LogColor) to show the line in that color in
        // the IDE logs.
        BA.LogInfo(message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static Object Sender(BA ba) {
        return BA.unwrap(BA.senderHolder.get());
    }

    /** The app uses the plain format ("") only: the value as B4A prints it. */
    public static String SmartStringFormatter(String format, Object value) {
        // This stub ignores the format argument, so every value comes out in the default form. B4A
        // applies the other smart string formatters, such as a number format or date, time or xml
        // formatting.
        return BA.ObjectToString(value);
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
