// Stand-in for the wir.hitex.recycler library: pull-to-refresh around a Hitex_LayoutView (androidx SwipeRefreshLayout, pulled from the top).
package wir.hitex.recycler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import anywheresoftware.b4a.BA;

public class Hitex_RefreshLayout {
    public int DIRECTION_TOP = 0, DIRECTION_BOTTOM = 1;
    private SwipeRefreshLayout srl;
    private int direction;

    /** The list must have been built with RefreshLayout(); its SwipeRefreshLayout raises eventName_onrefresh(direction). */
    public void Initialize(final BA ba, Hitex_LayoutView list, String eventName) {
        final String ev = eventName.toLowerCase(BA.cul) + "_onrefresh";
        srl = list.refresh;
        srl.setEnabled(true);
        srl.setOnRefreshListener(() -> ba.raiseEvent(Hitex_RefreshLayout.this, ev, direction));
    }

    /** Only a pull from the top is available (SwipeRefreshLayout); the direction is reported in the event. */
    public void setDirection(int d) { direction = d; }
    public void setSchemeColors(int[] colors) { srl.setColorSchemeColors(colors); }
    public void setRefreshing(boolean b) { srl.setRefreshing(b); }
}
