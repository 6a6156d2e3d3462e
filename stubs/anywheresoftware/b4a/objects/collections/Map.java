// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.collections): Map, a wrapper of an insertion-ordered hash map.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        MyMap m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return new ArrayList<>(getObject().keySet()).get(index);
    }

    public Object GetValueAt(int index) {
        return new ArrayList<>(getObject().values()).get(index);
    }

    public void Clear() {
        getObject().clear();
    }

    public BA.IterableList Keys() {
        return List.of(new ArrayList<>(getObject().keySet()));
    }

    public BA.IterableList Values() {
        return List.of(new ArrayList<>(getObject().values()));
    }
}
