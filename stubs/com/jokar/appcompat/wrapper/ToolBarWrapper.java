// Stand-in for the com.jokar.appcompat wrapper library: an androidx Toolbar, used as the AppCompatActivity's action bar.
package com.jokar.appcompat.wrapper;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ToolBarWrapper extends ViewWrapper<Toolbar> {
    private Typeface titleFont, subFont;
    private float titleSize, subSize;

    @Override protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) setObject(new Toolbar(ba.context));
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    /** The activity's options menu (Activity.AddMenuItem*) is then shown on this toolbar. */
    public void SetAsActionBar(BA ba) { ((AppCompatActivity) ba.activity).setSupportActionBar(getObject()); }

    /** Raises eventName_menuitemclick(MenuItemWrapper) and eventName_navigationitemclick when the app has those subs. */
    public void InitMenuListener() {
        Toolbar t = getObject();
        if (ba.subExists(eventName + "_menuitemclick"))
            t.setOnMenuItemClickListener(item -> {
                ba.raiseEvent(this, eventName + "_menuitemclick", AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper(), item));
                return true;
            });
        if (ba.subExists(eventName + "_navigationitemclick"))
            t.setNavigationOnClickListener(v -> ba.raiseEvent(this, eventName + "_navigationitemclick"));
    }

    public void setRTL(boolean rtl) { getObject().setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR); }
    public void setTitle(CharSequence t) { getObject().setTitle(t); style(); }
    public void setNavigationIconDrawable(Drawable d) { getObject().setNavigationIcon(d); }
    public void setTitleTextColor(int c) { getObject().setTitleTextColor(c); }
    public void setSubTitleTextColor(int c) { getObject().setSubtitleTextColor(c); }
    public void setTitleTypeface(Typeface f) { titleFont = f; style(); }
    public void setSubTitleTypeface(Typeface f) { subFont = f; style(); }
    public void setTitleTextSize(float sp) { titleSize = sp; style(); }
    public void setSubTitleTextSize(float sp) { subSize = sp; style(); }

    /** Toolbar has no font API: style its title and subtitle text views. */
    private void style() {
        Toolbar t = getObject();
        for (int i = 0; i < t.getChildCount(); i++) {
            if (!(t.getChildAt(i) instanceof TextView)) continue;
            TextView tv = (TextView) t.getChildAt(i);
            boolean sub = !TextUtils.equals(tv.getText(), t.getTitle());
            Typeface f = sub ? subFont : titleFont;
            float s = sub ? subSize : titleSize;
            if (f != null) tv.setTypeface(f);
            if (s > 0) tv.setTextSize(s);
        }
    }
}
