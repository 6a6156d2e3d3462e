// Stand-in for the B4A runtime (anywheresoftware.b4a): the per-module context that finds subs by name and raises events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Waiting resumable subs: {event, BA, ResumableSub, sender filter}. */
    private static final ArrayList<Object[]> waits = new ArrayList<>();
    private static int lastRequestCode;

    public final Context context;
    public Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final String className;
    public final Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public Service service;

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA(context instanceof Service);
        this.className = className;
        this.eventsTarget = null;
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        packageName = applicationContext.getPackageName();
    }

    /** BA of a class-module instance: subs are the instance's methods. */
    public BA(BA otherBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = otherBA.context;
        this.activity = otherBA.activity;
        this.vg = otherBA.vg;
        this.processBA = null;
        this.sharedProcessBA = otherBA.sharedProcessBA;
        this.className = className;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public final boolean isService;
        boolean isActivityPaused = true;
        Exception lastException;
        ArrayList<Runnable> pausedQueue;
        final HashMap<Integer, IOnActivityResult> results = new HashMap<>();

        SharedProcessBA(boolean isService) {
            this.isService = isService;
        }
    }

    public void loadHtSubs(Class<?> c) {
        if (htSubs == null)
            htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        if (processBA != null)
            return processBA.subExists(sub);
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        if (resumeWaiting(sharedProcessBA, sender, event, params))
            return null;
        if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
            Log.i("B4A", "ignoring event (paused): " + event);
            return null;
        }
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event);
            if (m == null) {
                // A missing sub is only logged here and the call returns null, even when
                // throwErrorIfMissingSub is true; the B4A runtime throws an exception naming the
                // sub in that case.
                if (throwErrorIfMissingSub)
                    LogError("Sub " + event + " was not found (" + className + ").");
                return null;
            }
            // Arguments are coerced here to the sub's parameter types by convert: missing ones
            // become 0, false or null, and plain objects are wrapped or unwrapped. The B4A runtime
            // passes the arguments as given and reports a signature mismatch instead.
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, convert(m.getParameterTypes(), params));
        } catch (Exception e) {
            throw unchecked(e);
        } finally {
            senderHolder.set(old);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> runOrQueue(() -> raiseEvent(sender, event, params)));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> runOrQueue(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params)));
    }

    /** Runs r now, or when the activity resumes if it is paused. */
    public void runOrQueue(Runnable r) {
        SharedProcessBA s = sharedProcessBA;
        if (s.isActivityPaused && !s.isService) {
            if (s.pausedQueue == null)
                s.pausedQueue = new ArrayList<>();
            s.pausedQueue.add(r);
        } else
            r.run();
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        ArrayList<Runnable> q = sharedProcessBA.pausedQueue;
        if (!value && q != null) {
            sharedProcessBA.pausedQueue = null;
            for (Runnable r : q)
                runOrQueue(r);
        }
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs == null ? null : htSubs.get(hook);
        if (m == null)
            return false;
        try {
            return Boolean.TRUE.equals(m.invoke(target, args == null ? new Object[0] : args));
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    public Activity getActivity() {
        if (activity != null)
            return activity;
        BA a = activityBA();
        return a == null ? null : a.activity;
    }

    /** The activity's layout of this module, if any. */
    public BALayout getLayout() {
        if (vg != null)
            return vg;
        BA a = activityBA();
        return a == null ? null : a.vg;
    }

    /** The BA of the module's current activity, if it has one. */
    private BA activityBA() {
        WeakReference<BA> w = sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    public void setLastException(Exception e) {
        while (e instanceof InvocationTargetException && e.getCause() instanceof Exception)
            e = (Exception) e.getCause();
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        Activity a = getActivity();
        if (a == null)
            throw new IllegalStateException("startActivityForResult needs an activity.");
        int code = ++lastRequestCode & 0xffff;
        sharedProcessBA.results.put(code, listener);
        a.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = sharedProcessBA.results.remove(requestCode);
        if (l != null)
            l.ResultArrived(resultCode, data);
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    // ---- resumable subs (Sleep / Wait For) ----

    public static void addWait(String event, BA ba, ResumableSub rs, Object senderFilter) {
        synchronized (waits) {
            waits.add(new Object[]{event.toLowerCase(cul), ba, rs, unwrap(senderFilter)});
        }
    }

    /** Resumes the sub waiting for this event (same module, or same sender when a filter was given). */
    public static boolean resumeWaiting(SharedProcessBA from, Object sender, String event, Object[] params) {
        Object[] w = null;
        Object s = unwrap(sender);
        synchronized (waits) {
            for (Object[] x : waits) {
                if (x[0].equals(event) && (x[3] != null ? x[3] == s || x[3].equals(s) : from != null && ((BA) x[1]).sharedProcessBA == from)) {
                    w = x;
                    break;
                }
            }
            if (w != null)
                waits.remove(w);
        }
        if (w == null)
            return false;
        resumeSub((BA) w[1], (ResumableSub) w[2], params);
        return true;
    }

    /** Continues a resumable sub, after the activity resumes if it is paused. */
    public static void resumeSub(BA ba, ResumableSub rs, Object[] result) {
        ba.runOrQueue(() -> {
            try {
                rs.resume(ba, result);
            } catch (Exception e) {
                throw unchecked(e);
            }
        });
    }

    /** A field by name, declared by the class or one of its superclasses, made accessible; null if there is none. */
    public static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object[] convert(Class<?>[] types, Object[] params) throws Exception {
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object v = params != null && i < params.length ? params[i] : null;
            if (v == null) {
                out[i] = t == boolean.class ? Boolean.FALSE : t == char.class ? Character.valueOf((char) 0) : t.isPrimitive() ? convertNumber(t, 0) : null;
            } else if (t.isInstance(v)) {
                out[i] = v;
            } else if (t == boolean.class || t == Boolean.class) {
                out[i] = ObjectToBoolean(v);
            } else if (t == char.class || t == Character.class) {
                out[i] = v instanceof Character ? v : String.valueOf(v).charAt(0);
            } else if ((t == long.class || t == Long.class) && v instanceof Number) {
                out[i] = ((Number) v).longValue();
            } else if (t.isPrimitive() || Number.class.isAssignableFrom(t)) {
                out[i] = convertNumber(t, ObjectToNumber(v));
            } else if (t == String.class) {
                out[i] = ObjectToString(v);
            } else if (ObjectWrapper.class.isAssignableFrom(t)) {
                @SuppressWarnings("unchecked") ObjectWrapper<Object> w = (ObjectWrapper<Object>) t.getDeclaredConstructor().newInstance();
                w.setObject(unwrap(v));
                out[i] = w;
            } else {
                out[i] = unwrap(v);
            }
        }
        return out;
    }

    private static Object convertNumber(Class<?> t, double d) {
        if (t == int.class || t == Integer.class) return (int) d;
        if (t == long.class || t == Long.class) return (long) d;
        if (t == float.class || t == Float.class) return (float) d;
        if (t == short.class || t == Short.class) return (short) d;
        if (t == byte.class || t == Byte.class) return (byte) d;
        return d;
    }

    public static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    public static RuntimeException unchecked(Throwable e) {
        while ((e instanceof InvocationTargetException) && e.getCause() != null)
            e = e.getCause();
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    // ---- conversions ----

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This is always false in this stub, so class modules such as those shown run
        // class_globals through raiseEvent2. The B4A runtime gives true when the app runs in its
        // debugger shell mode.
        return false;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte)
            return ((Number) o).longValue();
        if (o instanceof Number)
            return (long) ((Number) o).doubleValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15)
            return Long.toString((long) f);
        return Float.toString(f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test == null)
            return -1;
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : test.equals(v))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String s) {
        return Enum.valueOf(c, s);
    }

    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                continue;
            try {
                f.setAccessible(true);
                if (sb.length() > 1)
                    sb.append(", ");
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.append(']').toString();
    }

    public static void Log(String s) {
        Log.i("B4A", s);
    }

    public static void LogInfo(String s) {
        Log.i("B4A", s);
    }

    public static void LogError(String s) {
        Log.e("B4A", s);
    }

    // ---- annotations of the libraries ----
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Events { String[] values(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Hide { }
    @Retention(RetentionPolicy.RUNTIME) public @interface ActivityObject { }
    @Retention(RetentionPolicy.RUNTIME) public @interface DependsOn { String[] values(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Permissions { String[] values(); }
}
