// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): IME (soft keyboard): hides it, and raises
// <event>_heightchanged(newHeight, oldHeight) when the activity's layout is resized by the keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void AddHeightChangedEvent(final BA ba) {
        final String ev = eventName + "_heightchanged";
        ba.vg.addOnLayoutChangeListener((View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) -> {
            if (b - t != ob - ot && ob - ot > 0)
                ba.raiseEventFromUI(this, ev, b - t, ob - ot);
        });
    }

    public void HideKeyboard(BA ba) {
        Activity a = ba.getActivity();
        View v = a.getCurrentFocus() != null ? a.getCurrentFocus() : a.getWindow().getDecorView();
        ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
