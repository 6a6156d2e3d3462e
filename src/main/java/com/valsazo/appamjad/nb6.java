/*
 * Builds Android notifications from settings kept in fields. _initialize sets the channel id, name
 * and importance and makes the app icon the default small icon. The setters then adjust sound,
 * lights, vibration, icons, style and flags. createNotification2 reads all of these when it is
 * called, so a later setter call affects only notifications built afterwards. On Android 8 and
 * later it also registers a channel whose id encodes the sound and vibration choices.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Notification builder with channel support. Collects the settings, then createNotification2 creates the
 * channel (id, name, importance MIN/LOW/DEFAULT/HIGH, sound, lights, vibration) and builds the notification
 * whose tap starts the target activity/service with the extra "Notification_Tag".
 */
public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Static and incremented for every pending intent, so each notification in the process gets
     * its own request code and FLAG_UPDATE_CURRENT cannot overwrite the tag extra of one built
     * earlier.
     */
    private static int requestCode;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valsazo.appamjad.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.valsazo.appamjad.nb6.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _channelid = "";
public String _channelname = "";
public int _importance = 0;
public int _smallicon = 0;
public boolean _sound = false;
public boolean _light = false;
public boolean _vibrate = false;
public Uri _customsound = null;
public Bitmap _largeicon = null;
public NotificationCompat.Style _style = null;
public boolean _autocancel = false;
public boolean _ongoing = false;
public boolean _onlyalertonce = false;
public String  _class_globals() throws Exception{
// Sound, lights and vibration start switched on; auto-cancel, ongoing and alert-once stay false
// until their setters run.
_importance = NotificationManager.IMPORTANCE_DEFAULT;
_sound = true;
_light = true;
_vibrate = true;
_customsound = null;
_largeicon = null;
_style = null;
return "";
}
public String  _initialize(BA _ba,String _tchannelid,String _tchannelname,String _timportance) throws Exception{
innerInitialize(_ba);
_channelid = _tchannelid;
_channelname = _tchannelname;
// Matching ignores case, so "high" works; any other text, including a null argument turned into
// "null", falls back to IMPORTANCE_DEFAULT.
switch (String.valueOf(_timportance).toUpperCase(BA.cul)) {
case "MIN": _importance = NotificationManager.IMPORTANCE_MIN; break;
case "LOW": _importance = NotificationManager.IMPORTANCE_LOW; break;
case "HIGH": _importance = NotificationManager.IMPORTANCE_HIGH; break;
default: _importance = NotificationManager.IMPORTANCE_DEFAULT;
}
// The app icon stays the small icon until _smallicon_2 finds a drawable with the given name.
_smallicon = ba.context.getApplicationInfo().icon;
return "";
}
/** Small icon from a drawable of the app by name; the app icon stays when there is none. */
public String  _smallicon_2(String _name) throws Exception{
// getIdentifier returns 0 when no drawable has that name, and the check below then leaves the icon
// unchanged.
int _id = ba.context.getResources().getIdentifier(_name, "drawable", ba.context.getPackageName());
if (_id != 0) _smallicon = _id;
return "";
}
public String  _setdefaults2(boolean _tsound,boolean _tlight,boolean _tvibrate) throws Exception{
_sound = _tsound;
_light = _tlight;
_vibrate = _tvibrate;
return "";
}
public String  _setcustomsound(Object _uri) throws Exception{
// A Uri is used as is; any other object is turned into text and parsed, so a file or content
// address string also works.
_customsound = _uri instanceof Uri ? (Uri) _uri : Uri.parse(String.valueOf(_uri));
return "";
}
public void setAutoCancel(boolean b) { _autocancel = b; }
public void setOngoing(boolean b) { _ongoing = b; }
public void setOnlyAlertOnce(boolean b) { _onlyalertonce = b; }
public void setLargeIcon(CanvasWrapper.BitmapWrapper bmp) { _largeicon = bmp.getObject(); }
public void setBigText(Object title, Object summary, Object content) {
_style = new NotificationCompat.BigTextStyle().setBigContentTitle(BA.ObjectToCharSequence(title))
        .setSummaryText(BA.ObjectToCharSequence(summary)).bigText(BA.ObjectToCharSequence(content));
}
/**
 * Builds the notification; post it with Notify(id). target is the class of an activity, service or
 * receiver (a module's getObject()).
 */
public NotificationWrapper createNotification2(Object title, Object content, String tag, Object target) {
Context ctx = ba.context;
// A custom sound counts as sound even when _sound is false.
boolean sound = _sound || _customsound != null;
// channel settings are fixed once created, so each sound/vibration variant gets its own channel
String chId = _channelid + (sound ? "" : "_s0") + (_vibrate ? "" : "_v0") + (_customsound != null ? "_c" : "");
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
NotificationChannel ch = new NotificationChannel(chId, _channelname, _importance);
// A custom sound is put on the channel; with sound off the channel sound is set to null, which
// silences it; otherwise the channel keeps the system default.
if (_customsound != null || !sound) ch.setSound(_customsound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
ch.enableLights(_light);
ch.enableVibration(_vibrate);
ctx.getSystemService(NotificationManager.class).createNotificationChannel(ch);
}
// target must be a Class; anything else throws ClassCastException here.
Class<?> cls = (Class<?>) target;
Intent in = new Intent(ctx, cls).putExtra("Notification_Tag", tag);
// The system requires an explicit mutability flag for apps targeting Android 12 and later.
int fl = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
// Activities need FLAG_ACTIVITY_NEW_TASK because the intent is started from outside any activity;
// a class that is neither an activity nor a service is sent as a broadcast.
PendingIntent pi = Activity.class.isAssignableFrom(cls) ? PendingIntent.getActivity(ctx, ++requestCode, in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), fl)
        : Service.class.isAssignableFrom(cls) ? PendingIntent.getService(ctx, ++requestCode, in, fl)
        : PendingIntent.getBroadcast(ctx, ++requestCode, in, fl);
NotificationCompat.Builder nb = new NotificationCompat.Builder(ctx, chId)
        .setSmallIcon(_smallicon).setContentTitle(BA.ObjectToCharSequence(title)).setContentText(BA.ObjectToCharSequence(content))
        .setContentIntent(pi).setAutoCancel(_autocancel).setOngoing(_ongoing).setOnlyAlertOnce(_onlyalertonce)
        .setLargeIcon(_largeicon).setStyle(_style).setPriority(_importance - NotificationManager.IMPORTANCE_DEFAULT)
        .setDefaults((_sound ? NotificationCompat.DEFAULT_SOUND : 0) | (_light ? NotificationCompat.DEFAULT_LIGHTS : 0) | (_vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0));
if (_customsound != null) nb.setSound(_customsound);
return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), nb.build());
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every call reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
