package com.valsazo.appamjad;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Posts the "new post" notification of one topic through nb6. A tap opens the target given to _initialize
 * (main) with "Notification_Tag" = the JSON tag {Target_Module, Item_Id}; main routes it on.
 */
public class send_notification extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.send_notification");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valsazo.appamjad.send_notification.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Object _target = null;
public String  _class_globals() throws Exception{
_target = null;
return "";
}
public String  _initialize(BA _ba,Object _ttarget) throws Exception{
innerInitialize(_ba);
_target = _ttarget;
return "";
}
/**
 * Collapsed: short title and short content; expanded: complete title and content with the sub text as
 * summary. The same notifid replaces the topic's previous notification. _subject is already named in _tag.
 */
public String  _send_notif(String _channelid,String _channelname,String _importance,Object _title_short,Object _title_complete,Object _content_short,Object _content_complete,Object _subtext,String _tag,boolean _sound,boolean _onlyalertonce,boolean _vibrate,int _notifid,CanvasWrapper.BitmapWrapper _largeicon,Object _subject) throws Exception{
nb6 _nb = new nb6();
_nb._initialize(ba,_channelid,_channelname,_importance);
_nb._smallicon_2("ic_notif_1");
_nb._setdefaults2(_sound,true,_vibrate);
_nb.setAutoCancel(true);
_nb.setOnlyAlertOnce(_onlyalertonce);
if (_largeicon != null && _largeicon.IsInitialized()) _nb.setLargeIcon(_largeicon);
_nb.setBigText(_title_complete,_subtext,_content_complete);
_nb.createNotification2(_title_short,_content_short,_tag,_target).Notify(_notifid);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
