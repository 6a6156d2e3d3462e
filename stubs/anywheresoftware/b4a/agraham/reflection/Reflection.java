// Stand-in for the agraham Reflection library (anywheresoftware.b4a.agraham.reflection): real Java reflection on Target.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object GetActivity(BA ba) {
        return ba.getActivity();
    }

    public Object RunMethod(String method) throws Exception {
        return run(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg1, String type1) throws Exception {
        return run(method, new Object[]{arg1}, new String[]{type1});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return run(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object GetStaticField(String className, String field) throws Exception {
        Field f = Class.forName(className).getField(field);
        return f.get(null);
    }

    public void SetField2(String field, Object value) throws Exception {
        Field f = BA.field(Target.getClass(), field);
        if (f == null)
            throw new NoSuchFieldException(field);
        f.set(Target, value);
    }

    /** Calls Target's method with the given parameter types; each String argument is converted to its type. */
    private Object run(String name, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = typeOf(types[i]);
            args[i] = fromString((String) args[i], classes[i]);
        }
        Method m = find(Target.getClass(), name, classes);
        m.setAccessible(true);
        return m.invoke(Target, args);
    }

    private static Method find(Class<?> c, String name, Class<?>[] classes) throws NoSuchMethodException {
        try {
            return c.getMethod(name, classes);
        } catch (NoSuchMethodException e) {
            for (; c != null; c = c.getSuperclass()) {
                try {
                    return c.getDeclaredMethod(name, classes);
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static Class<?> typeOf(String type) throws ClassNotFoundException {
        switch (type.startsWith("java.lang.") ? type.substring(10) : type) {
            case "int": return int.class;
            case "boolean": return boolean.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(type);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromString(String s, Class<?> t) {
        if (t == String.class || t == Object.class || t == CharSequence.class) return s;
        if (t == int.class) return (int) Double.parseDouble(s);
        if (t == boolean.class) return Boolean.parseBoolean(s);
        if (t == long.class) return (long) Double.parseDouble(s);
        if (t == float.class) return Float.parseFloat(s);
        if (t == double.class) return Double.parseDouble(s);
        if (t == short.class) return (short) Double.parseDouble(s);
        if (t == byte.class) return (byte) Double.parseDouble(s);
        if (t == char.class) return s.charAt(0);
        if (t.isEnum()) return Enum.valueOf((Class) t, s);
        throw new IllegalArgumentException("Cannot convert a string to " + t.getName());
    }
}
