/*
 * Dialog built entirely in code. _initialize stores the callback and event prefix, builds a dimmed
 * root holding a rounded card, and adds it to the activity, so it is visible as soon as
 * initialization returns. Every way of closing goes through close, which removes the root once and
 * then uses raise to call "<event>_Dismissed" and, for the positive button, "<event>_OnPositive".
 * _isshowing reports whether the root is still attached, and _menu_back_pressed lets the owner
 * route the back key to a negative close.
 */
package com.valsazo.appamjad;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Modal dialog drawn inside the activity: a dimmed full-screen root (its Tag is this dialog) holding a card
 * with a title, a styled message and positive/negative buttons. Positive raises <event>_Dismissed then
 * <event>_OnPositive; negative, a tap outside the card and the back key raise <event>_Dismissed.
 */
public class cdialog_basic extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.cdialog_basic");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valsazo.appamjad.cdialog_basic.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Object _callback = null;
public String _eventname = "";
public FrameLayout _root = null;
public String  _class_globals() throws Exception{
_callback = null;
_eventname = "";
_root = null;
return "";
}
/**
 * Builds the dialog and shows it at once on top of the activity.
 */
public String  _initialize(BA _ba,Object _tcallback,String _teventname,ActivityWrapper _act,String _title,CSBuilder _message,String _positive,String _negative) throws Exception{
innerInitialize(_ba);
_callback = _tcallback;
_eventname = _teventname;
android.content.Context _ctx = ba.context;
int _pad = Common.DipToCurrent(16);
_root = new FrameLayout(_ctx);
// The root's Tag holds this dialog object, so code holding only the view can reach the dialog.
_root.setTag(this);
_root.setBackgroundColor(0x80000000);
// A tap on the dimmed area outside the card closes the dialog as negative.
_root.setOnClickListener(v -> close(false));
LinearLayout _card = new LinearLayout(_ctx);
_card.setOrientation(LinearLayout.VERTICAL);
_card.setPadding(_pad, _pad, _pad, _pad / 2);
// Making the card clickable means taps on it are consumed there and do not reach the root's close
// listener.
_card.setClickable(true);
GradientDrawable _bg = new GradientDrawable();
_bg.setColor(mycode._color_page);
_bg.setCornerRadius(Common.DipToCurrent(8));
_card.setBackground(_bg);
_card.setElevation(Common.DipToCurrent(6));
_card.addView(text(_ctx, _title, 17, mycode._fontiransans_medium.getObjectOrNull()));
TextView _msg = text(_ctx, BA.ObjectToCharSequence(_message.getObject()), 15, mycode._fontiransans_light.getObjectOrNull());
_msg.setPadding(0, _pad, 0, _pad);
_card.addView(_msg);
LinearLayout _buttons = new LinearLayout(_ctx);
_buttons.setGravity(Gravity.LEFT);
_buttons.addView(button(_ctx, _negative, false));
_buttons.addView(button(_ctx, _positive, true));
_card.addView(_buttons);
// The card is 85% of the screen width, as tall as its content, and centered in the root.
_root.addView(_card, new FrameLayout.LayoutParams(Common.PerXToCurrent(85, ba), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
// The root covers the whole activity and is added last, so it sits above the existing views.
_act.AddView(_root, 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));
return "";
}
private TextView text(android.content.Context _ctx, CharSequence _s, float _size, Typeface _tf) {
TextView _t = new TextView(_ctx);
_t.setText(_s);
_t.setTextSize(_size);
_t.setTextColor(mycode._tcolor_page);
_t.setTypeface(_tf);
_t.setGravity(Gravity.RIGHT);
return _t;
}
private TextView button(android.content.Context _ctx, String _s, boolean _positive) {
TextView _t = text(_ctx, _s, 15, mycode._fontiransans_medium.getObjectOrNull());
int _p = Common.DipToCurrent(12);
_t.setPadding(_p, _p, _p, _p);
_t.setOnClickListener(v -> close(_positive));
return _t;
}
public boolean  _isshowing() throws Exception{
return _root != null && _root.getParent() != null;
}
public String  _menu_back_pressed() throws Exception{
close(false);
return "";
}
private void close(boolean _positive) {
// A second close, such as back after a button tap, finds the root detached and raises nothing, so
// the events fire at most once per showing.
if (_root == null || _root.getParent() == null) return;
((ViewGroup) _root.getParent()).removeView(_root);
raise("_Dismissed");
// Example: the positive button raises _Dismissed then _OnPositive, while the negative button or
// the back key raises only _Dismissed.
if (_positive) raise("_OnPositive");
}
private void raise(String _ev) {
// With event "Dlg" the sub called is "Dlg_Dismissed"; if the callback lacks that sub, the call is
// silently skipped.
if (Common.SubExists(ba, _callback, _eventname + _ev)) Common.CallSubNew(ba, _callback, _eventname + _ev);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
