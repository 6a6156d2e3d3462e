// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.collections): JSONParser and JSONGenerator over org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

import anywheresoftware.b4a.ObjectWrapper;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((Map.MyMap) convert(tokener.nextValue()));
        return m;
    }

    public List NextArray() throws JSONException {
        return List.of(toList((JSONArray) tokener.nextValue()));
    }

    /** JSONObject -> Map.MyMap, JSONArray -> java.util.List, JSONObject.NULL -> null. */
    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(j.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray)
            return toList((JSONArray) o);
        return o == JSONObject.NULL ? null : o;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        ArrayList<Object> l = new ArrayList<>(a.length());
        for (int i = 0; i < a.length(); i++)
            l.add(convert(a.get(i)));
        return l;
    }

    public static class JSONGenerator {
        private JSONObject json;

        public void Initialize(Map map) throws JSONException {
            json = (JSONObject) toJson(map.getObject());
        }

        public String ToString() {
            return json.toString();
        }

        private static Object toJson(Object o) throws JSONException {
            if (o instanceof ObjectWrapper)
                o = ((ObjectWrapper<?>) o).getObject();
            if (o instanceof java.util.Map) {
                JSONObject j = new JSONObject();
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet())
                    j.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                return j;
            }
            if (o instanceof java.util.List) {
                JSONArray a = new JSONArray();
                for (Object v : (java.util.List<?>) o)
                    a.put(toJson(v));
                return a;
            }
            return o == null ? JSONObject.NULL : o;
        }
    }
}
