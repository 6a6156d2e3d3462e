// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): a wrapper of any View (the B4A type View).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
