// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords): StringBuilder type.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Initialize creates the StringBuilder that Append and ToString use.
 */
public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }

    public StringBuilderWrapper Append(String s) {
        getObject().append(s);
        return this;
    }

    public String ToString() {
        return getObject().toString();
    }
}
