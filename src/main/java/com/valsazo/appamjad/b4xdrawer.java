package com.valsazo.appamjad;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Right-side drawer: a panel of the given width on the right edge of the parent, slid in and out over a dark
 * overlay. The "center panel" handed to the caller is that sliding panel; tapping the overlay closes it.
 */
public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.b4xdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valsazo.appamjad.b4xdrawer.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public BALayout _panel = null;
public View _overlay = null;
public int _sidewidth = 0;
public boolean _rightopen = false;
public boolean _allowopen = false;
// Swipe gestures are not implemented; the flag only records the caller's choice (it turns them off).
public boolean _gestureenabled = false;
public int _duration = 0;
public String  _class_globals() throws Exception{
_rightopen = false;
_allowopen = true;
_gestureenabled = true;
_duration = 200;
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname,B4XViewWrapper _parent,int _width) throws Exception{
innerInitialize(_ba);
ViewGroup _p = (ViewGroup) _parent.getObject();
int _pw = _p.getWidth() > 0 ? _p.getWidth() : Common.PerXToCurrent(100, ba);
int _ph = _p.getHeight() > 0 ? _p.getHeight() : Common.PerYToCurrent(100, ba);
_sidewidth = _width;
_overlay = new View(_p.getContext());
_overlay.setBackgroundColor(0x99000000);
_overlay.setVisibility(View.GONE);
_overlay.setOnClickListener(v -> { try { _setrightopen(false); } catch (Exception e) { throw new RuntimeException(e); } });
_p.addView(_overlay, new BALayout.LayoutParams(0, 0, _pw, _ph));
_panel = new BALayout(_p.getContext());
_panel.setClickable(true);
_panel.setVisibility(View.INVISIBLE);
_panel.setTranslationX(_width);
_p.addView(_panel, new BALayout.LayoutParams(_pw - _width, 0, _width, _ph));
return "";
}
public B4XViewWrapper  _getcenterpanel() throws Exception{
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel);
}
public boolean  _getrightopen() throws Exception{
return _rightopen;
}
public String  _setallowopen(boolean _b) throws Exception{
_allowopen = _b;
return "";
}
public String  _setgestureenabled(boolean _b) throws Exception{
_gestureenabled = _b;
return "";
}
/**
 * Slides the panel in (overlay fades in) or out (overlay fades out, then both are hidden). Opening is
 * ignored while _setallowopen(false) is in force.
 */
public String  _setrightopen(boolean _b) throws Exception{
if (_b == _rightopen || (_b && !_allowopen)) return "";
_rightopen = _b;
_panel.animate().cancel();
_overlay.animate().cancel();
if (_b) {
_overlay.bringToFront();
_panel.bringToFront();
_overlay.setAlpha(0);
_overlay.setVisibility(View.VISIBLE);
_panel.setVisibility(View.VISIBLE);
_overlay.animate().alpha(1).setDuration(_duration);
_panel.animate().translationX(0).setDuration(_duration);
} else {
_overlay.animate().alpha(0).setDuration(_duration);
_panel.animate().translationX(_sidewidth).setDuration(_duration).withEndAction(() -> {
_panel.setVisibility(View.INVISIBLE);
_overlay.setVisibility(View.GONE);
});
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
