// Stand-in for the com.jokar.appcompat wrapper library: an androidx PopupMenu raising eventName_itemclicked(MenuItemWrapper).
package com.jokar.appcompat.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.appcompat.widget.PopupMenu;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PopupMenuWrapper extends AbsObjectWrapper<PopupMenu> {
    public void Initialize(BA ba, String eventName, View anchor) {
        String ev = eventName.toLowerCase(BA.cul) + "_itemclicked";
        PopupMenu p = new PopupMenu(anchor.getContext(), anchor);
        p.setOnMenuItemClickListener(item -> {
            ba.raiseEvent(this, ev, AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), item));
            return true;
        });
        setObject(p);
    }

    public void AddMenuItem(int id, CharSequence title, Drawable icon) {
        getObject().getMenu().add(0, id, getObject().getMenu().size(), title).setIcon(icon);
    }

    public void Show() { getObject().show(); }
}
