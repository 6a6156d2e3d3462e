// Stand-in for the com.jokar.appcompat wrapper library: a menu item handed to the app's events.
package com.jokar.appcompat.wrapper;

import android.view.MenuItem;
import anywheresoftware.b4a.AbsObjectWrapper;

public class MenuItemWrapper extends AbsObjectWrapper<MenuItem> {
    public int getId() { return getObject().getItemId(); }
}
