// Stand-in for the ir.jokar.volleyplus library: a Volley error, named as VolleyPlus names it (com.android.volley.error.<Type>).
package ir.jokar.volleyplus;

import com.android.volley.VolleyError;

public class JK_VolleyError {
    private final VolleyError error;

    JK_VolleyError(VolleyError error) { this.error = error; }

    /** VolleyError.toString() with the class in VolleyPlus's package, e.g. "com.android.volley.error.AuthFailureError" for 401/403. */
    public String getToString() {
        String s = error.toString();
        return s.startsWith("com.android.volley.") ? "com.android.volley.error." + s.substring(19) : s;
    }

    @Override public String toString() { return getToString(); }
}
