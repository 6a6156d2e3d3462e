// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object): calls methods and fields by name through reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** The module's activity if it has one (also through its process BA), else its context. */
    public JavaObject InitializeContext(BA ba) {
        Object a = ba.getActivity();
        setObject(a != null ? a : ba.context);
        return this;
    }

    /** Wraps a class, for static members. */
    public JavaObject InitializeStatic(String className) {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (int pass = 0; pass < 2; pass++)
            for (Constructor<?> c : classFor(className).getConstructors())
                if (matches(c.getParameterTypes(), args, pass == 1)) {
                    setObject(c.newInstance(convert(c.getParameterTypes(), args)));
                    return this;
                }
        throw new NoSuchMethodException("No constructor of " + className + " takes " + args.length + " such arguments.");
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object o = getObject();
        Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
        Method m = find(c, name, args);
        Object[] a = convert(m.getParameterTypes(), args);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, a);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject j = new JavaObject();
        j.setObject(RunMethod(name, args));
        return j;
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        Field f = field(o instanceof Class ? (Class<?>) o : o.getClass(), name);
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : o);
    }

    /** A proxy of the interface whose calls are raised from the main thread as eventName_Event(methodName, args); returns returnValue. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object returnValue) {
        Class<?> i = classFor(interfaceName);
        String event = eventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(i.getClassLoader(), new Class<?>[]{i}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class)
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "JavaObject event proxy";
            ba.raiseEventFromUI(proxy, event, method.getName(), args == null ? new Object[0] : args);
            return returnValue;
        });
    }

    /** Class by name; nested classes may also be written with dots (a.b.Outer.Inner). */
    private static Class<?> classFor(String name) {
        for (String n = name; ; ) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new RuntimeException(new ClassNotFoundException(name));
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    /** A method by name and arguments: public ones of the class and its supertypes, then declared ones up the chain. */
    private static Method find(Class<?> c, String name, Object[] args) throws NoSuchMethodException {
        for (int pass = 0; pass < 2; pass++) {
            for (Method m : c.getMethods())
                if (m.getName().equals(name) && matches(m.getParameterTypes(), args, pass == 1))
                    return m;
            for (Class<?> k = c; k != null; k = k.getSuperclass())
                for (Method m : k.getDeclaredMethods())
                    if (m.getName().equals(name) && matches(m.getParameterTypes(), args, pass == 1)) {
                        m.setAccessible(true);
                        return m;
                    }
        }
        throw new NoSuchMethodException(c.getName() + "." + name + " with " + args.length + " such arguments");
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        try {
            return c.getField(name);
        } catch (NoSuchFieldException e) {
            Field f = BA.field(c, name);
            if (f == null)
                throw e;
            return f;
        }
    }

    /** Strict: each argument is an instance of the (boxed) parameter type; lenient: also numbers for any primitive number, strings for enums. */
    private static boolean matches(Class<?>[] types, Object[] args, boolean lenient) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            boolean ok = a == null ? !t.isPrimitive() : box(t).isInstance(a)
                    || lenient && (t.isEnum() && a instanceof String || t.isPrimitive() && t != boolean.class && t != char.class && a instanceof Number);
            if (!ok)
                return false;
        }
        return true;
    }

    /** Numbers to the primitive type asked for, strings to enum constants. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = args.clone();
        for (int i = 0; i < types.length; i++) {
            Object a = args[i];
            Class<?> t = types[i];
            if (t.isEnum() && a instanceof String)
                out[i] = Enum.valueOf((Class) t, (String) a);
            else if (t.isPrimitive() && a instanceof Number && !box(t).isInstance(a)) {
                Number n = (Number) a;
                out[i] = t == int.class ? (Object) n.intValue() : t == long.class ? (Object) n.longValue()
                        : t == float.class ? (Object) n.floatValue() : t == double.class ? (Object) n.doubleValue()
                        : t == short.class ? (Object) n.shortValue() : (Object) n.byteValue();
            }
        }
        return out;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == boolean.class) return Boolean.class;
        if (t == long.class) return Long.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}
