/*
 * Runs an Android service that receives Firebase Cloud Messaging data messages and turns each one
 * into a versioned delete action or a local notification. The nested receiver forwards broadcasts
 * here, onCreate builds one process-wide BA, and onStartCommand reaches handleStart, which raises
 * service_start; that passes the intent to the FirebaseMessageWrapper initialised with the event
 * prefix "fm", so arriving messages reach _fm_messagearrived. That handler is a resumable state
 * machine: it logs the payload, may run a delete request, may load a large icon through
 * _getbitmap_patch and wait for its "complete" event, and then picks the grouped or the plain
 * notification builder. The static fields processBA, mostCurrent and _firebasemessage are shared
 * by all of these methods, and mostCurrent is null again after onDestroy.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import ir.jokar.glide.JK_Glide;

public class firebasemessaging extends android.app.Service {
	/**
	 * Forwards every broadcast it gets to the service, with the received intent (when not null)
	 * stored under "b4a_internal_intent" in the start intent.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }
    /**
     * Live service instance, set in onCreate and cleared in onDestroy; the static methods below
     * reach other modules' members through it, so they rely on the service having been created.
     */
    static firebasemessaging mostCurrent;
	/**
	 * Shared for the whole process and built only while null, so a recreated service instance
	 * reuses the same BA and its registered subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Reflectively runs main.initializeProcessGlobals before any event is raised; any
                // failure is rethrown as RuntimeException and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs in htSubs, which handleStart searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // New helper per instance; handleStartIntent and StopAutomaticForeground later use this
        // one through _service.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.valsazo.appamjad.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true; otherwise
        // it is raised later inside the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}

    @Override
    public void onStart(android.content.Intent intent, int startId) {
        // Legacy entry point, routed to onStartCommand with flags and start id both 0.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When StarterHelper accepts the runnable (returns true), handleStart runs through it and
        // the empty statement leaves nothing else to do here.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
			;
        else {
            // Otherwise the start is queued until the layout wait ends; service_create must be
            // raised before handleStart because it initialises _firebasemessage, which
            // service_start then hands the intent to.
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not restarted without a new
		// intent.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
	private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// Looks up the sub registered by loadHtSubs; when it is absent no start event is raised at
    	// all.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent wrapper is built and passed only when the sub declares parameters, which
    		// _service_start does.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// service_destroy is raised before the service and mostCurrent are cleared, so a handler
		// can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage = null;
/**
 * Empty body; the Glide event's arguments are taken by the WaitFor in
 * ResumableSub_getBitmap_Patch, which reads them at state 19.
 */
public static void _glide_ongetbitmap(Object _tag,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap) throws Exception{
}
public static void _complete(Object[] _objs) throws Exception{
}
/**
 * Re-applies a topic's stored enabled flag to Firebase: enabled means subscribe, disabled means
 * unsubscribe, and both paths rewrite the flag to the same value; always returns "".
 */
public static String  _determine_subscription(String _topic) throws Exception{
if (mostCurrent._mycode._isenable_notifi_topic /*boolean*/ (processBA,_topic)) { 
_subscribetotopics(_topic);
 }else {
_unsubscribefromtopic(_topic);
 };
return "";
}
public static void  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
// No parent instance is passed; the sub runs synchronously until its first Sleep or WaitFor and
// then continues from later events.
ResumableSub_fm_MessageArrived rsub = new ResumableSub_fm_MessageArrived(null,_message);
rsub.resume(processBA, null);
}
// Handles an incoming data message: kook delete requests, optional icon loading and the notification itself.
public static class ResumableSub_fm_MessageArrived extends BA.ResumableSub {
public ResumableSub_fm_MessageArrived(firebasemessaging parent,anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) {
this.parent = parent;
this._message = _message;
}
firebasemessaging parent;
anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message;
/**
 * These fields act as the sub's locals so their values survive the returns at Sleep and WaitFor;
 * _data_taged stays null unless an icon load has completed.
 */
anywheresoftware.b4a.objects.collections.Map _data = null;
String _kook_id = "";
String _request_name = "";
int _request_version_1 = 0;
String _icon_link = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon_large = null;
anywheresoftware.b4a.objects.collections.Map _data_taged = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs1 = null;
Object[] _objs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and either breaks to loop again or returns to suspend; an
    // exception jumps to catchState, and state -1 ends the sub.
    while (true) {
        try {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// An empty payload goes to state 3, which returns without registering any wait, so nothing more
// happens for that message.
if (_message.GetData().getSize()<=0) { 
this.state = 3;
}break;

case 3:
this.state = 4;
return;

case 4:
this.state = 46;
// From here on, any exception not caught by an inner handler goes to state 45, which logs
// LastException and ends the sub.
this.catchState = 45;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 45;
_data = new anywheresoftware.b4a.objects.collections.Map();
// The freshly created Map is replaced at once by the message's own data map.
_data = _message.GetData();
mostCurrent._mycode._log_1(processBA,BA.ObjectToString(_data));
// Sleep(0) suspends once; the sub resumes at state 47, which continues at state 7.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 47;
return;

case 7:
this.state = 28;
// The delete request has its own handler at state 26, so a failure there is only logged and
// processing goes on to the icon and notification steps.
if (_data.ContainsKey((Object)("kook_id"))) { 
this.state = 9;
}break;

case 9:
this.state = 10;
break;

case 10:
this.state = 27;
this.catchState = 26;
this.state = 12;
break;

case 12:
this.state = 13;
this.catchState = 26;
_kook_id = BA.ObjectToString(_data.Get((Object)("kook_id")));
_request_name = BA.ObjectToString(_data.Get((Object)("request_name")));
// A missing or non-numeric request_ver throws here and lands in the inner handler.
_request_version_1 = (int) (BA.ObjectToNumber(_data.Get((Object)("request_ver"))));
break;

case 13:
this.state = 24;
// Runs only for "delete_kook" with a version above the one stored under request_name + "_" +
// kook_id (default 0); for example request_ver 3 with stored 2 proceeds, while stored 3 is skipped
// and processing continues at state 24.
if (_request_name.equals("delete_kook") && _request_version_1>mostCurrent._starter._ariaprefs.GetInt(_request_name+"_"+_kook_id,0)) { 
this.state = 15;
}break;

case 15:
this.state = 16;
break;

case 16:
this.state = 23;
// A false result skips the restart and goes straight to state 23, so the version is still saved.
if (mostCurrent._utils_file_simulator_nay._delete_entire_kook(processBA,_kook_id)) { 
this.state = 18;
}break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
// The simulator activity is restarted only while it is not paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._simulator.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 21;
}break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._simulator.getObject(),"reStartActivity");
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
// Saving the version makes repeats of the same request no-ops; state 23 then returns without a
// wait, so a handled delete request ends the message with no notification.
mostCurrent._starter._ariaprefs.SaveInt(_request_name+"_"+_kook_id,_request_version_1);
_kook_id = "";
return;

case 24:
this.state = 27;
break;

case 26:
this.state = 27;
this.catchState = 45;
anywheresoftware.b4a.keywords.Common.LogImpl("78454177",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
break;

case 27:
this.state = 28;
this.catchState = 45;
break;

case 28:
this.state = 31;
// An "ic" entry starts an icon load, passing the raw data map as the tag; the sub waits for
// "complete" and resumes at state 48.
if (_data.ContainsKey((Object)("ic"))) { 
this.state = 30;
}break;

case 30:
this.state = 31;
_icon_link = BA.ObjectToString(_data.Get((Object)("ic")));
_rs1 = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs1 = _getbitmap_patch(_icon_link,(Object)(_data.getObject()));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs1));
this.state = 48;
return;

case 31:
this.state = 38;
// The tag map returned by the icon load replaces _data only when it is initialised and non-empty;
// otherwise the original data is used.
if (_data_taged!= null && _data_taged.IsInitialized()) { 
this.state = 33;
}break;

case 33:
this.state = 34;
break;

case 34:
this.state = 37;
if (_data_taged.getSize()>0) { 
this.state = 36;
}break;

case 36:
this.state = 37;
_data = _data_taged;
break;

case 37:
this.state = 38;
break;

case 38:
this.state = 43;
// A payload with both "topic" and "pid" takes the grouped notification, otherwise "link_notif"
// takes the plain one, and a payload with neither shows nothing.
if (_data.ContainsKey((Object)("topic")) && _data.ContainsKey((Object)("pid"))) { 
this.state = 40;
}else if (_data.ContainsKey((Object)("link_notif"))) {
this.state = 42;
}break;

case 40:
this.state = 43;
_showcustomnotification_group(_data,_icon_large);
break;

case 42:
this.state = 43;
_shownotification(_data,_icon_large);
break;

case 43:
this.state = 46;
// Reached for every message that gets past the delete branch, whether or not a notification was
// shown.
mostCurrent._mycode._log_1(processBA,"FBToken = "+_firebasemessage.getToken());
break;

case 45:
this.state = 46;
this.catchState = 0;
// Logs the outer error and ends the sub; catchState 0 means a later exception is rethrown.
mostCurrent._mycode._log_1(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
break;

case 46:
this.state = -1;
this.catchState = 0;
break;

case 47:
this.state = 7;
break;

case 48:
this.state = 31;
// result[0] is the array completed by ResumableSub_getBitmap_Patch: the bitmap, then the tag; a
// Null bitmap leaves _icon_large uninitialised, which the notification methods check before using
// it.
_objs = (Object[]) result[0];
_icon_large = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_icon_large = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_objs[0]));
_data_taged = new anywheresoftware.b4a.objects.collections.Map();
_data_taged = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (Map.MyMap)(_objs[1]));
break;

default:
break;
            }
        }
        catch (Exception e) {
            // With no handler set, the exception propagates to whoever called resume.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Starts the loader and returns its wrapper at once; the caller must WaitFor "complete" on it to
 * get {bitmap, tag}.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getbitmap_patch(String _str,Object _tag) throws Exception{
ResumableSub_getBitmap_Patch rsub = new ResumableSub_getBitmap_Patch(null,_str,_tag);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Loads a bitmap from a web URL (via Glide) or from the assets folder; completes with {bitmap, tag}.
public static class ResumableSub_getBitmap_Patch extends BA.ResumableSub {
public ResumableSub_getBitmap_Patch(firebasemessaging parent,String _str,Object _tag) {
this.parent = parent;
this._str = _str;
this._tag_input = _tag;
}
firebasemessaging parent;
String _str;
Object _tag_input;
JK_Glide _glide = null;
/**
 * Filled only from the Glide event at state 19: the tag first, then the bitmap.
 */
Object _tag = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _getbitmap = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
break;

case 1:
this.state = 18;
// Rejects "null" in any letter case and strings that are empty once spaces are removed, e.g.
// "NULL" or "  "; those go straight to state 18, which completes with {Null, Null}.
if (!_str.toLowerCase().equals("null") && !_str.replace(" ","").equals("")){ 
this.state = 3;
}break;

case 3:
this.state = 4;
break;

case 4:
this.state = 17;
// A web URL is loaded through Glide; any other string is treated as a file name in the assets
// folder.
if (mostCurrent._mycode._isurl_web(processBA,_str)) { 
this.state = 6;
break;
}
this.state = 12;
break;

case 6:
this.state = 7;
_glide = new JK_Glide();
_glide.Integration().Volley();
// Into2 with the prefix "Glide" delivers the result as the glide_ongetbitmap event, carrying
// _tag_input back with it.
_glide.asBitmap().LoadURL(_str).Into2(processBA,"Glide",_tag_input);
Common.WaitFor("glide_ongetbitmap", processBA, this, null);
this.state = 19;
return;

case 7:
this.state = 10;
// A null bitmap from Glide falls through states 10, 17 and 18, so the caller receives {Null, Null}
// and loses the tag.
if (_getbitmap!= null) { 
this.state = 9;
}break;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,new Object[] {(Object)(_getbitmap.getObject()),_tag});
return;

case 10:
this.state = 17;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
// A missing asset also ends at state 18 with {Null, Null}.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_str)) { 
this.state = 15;
}break;

case 15:
this.state = 16;
// The asset is loaded synchronously; _tag is set only from the Glide event, so here the second
// element is null and the caller's tagged map stays uninitialised.
Common.ReturnFromResumableSub(this,new Object[] {(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_str).getObject()),_tag});
return;

case 16:
this.state = 17;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = -1;
Common.ReturnFromResumableSub(this,new Object[] {(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null)});
return;

case 19:
this.state = 7;
_tag = result[0];
_getbitmap = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) result[1];
break;

default:
break;
}
}
}
}

public static String  _process_globals() throws Exception{
// Creates the wrapper; _service_create initialises it with prefix "fm", which is how message
// events reach _fm_messagearrived.
_firebasemessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _service_create() throws Exception{
_firebasemessage.Initialize(processBA,"fm");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
// Passes the starting intent to FirebaseMessage, then stops the automatic foreground mode.
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// An uninitialised starting intent is not passed to HandleIntent.
if (_startingintent.IsInitialized()) { 
this.state = 3;
}break;

case 3:
this.state = 6;
_firebasemessage.HandleIntent(_startingintent.getObject());
break;

case 6:
this.state = -1;
// Sleep(0) suspends once, and the sub resumes at state 7 to stop automatic foreground mode through
// mostCurrent, so the service must still exist at that point.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 7;
return;

case 7:
this.state = -1;
firebasemessaging.mostCurrent._service.StopAutomaticForeground();
break;

default:
break;
}
}
}
}
/**
 * Builds a notification on the "general" channel, taking its importance level from the
 * "importancelevel" entry.
 */
public static String _shownotification(anywheresoftware.b4a.objects.collections.Map _data,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon_large) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
nb6 _nb = null;
String _importancelevel = "";
String _link_notif = "";
anywheresoftware.b4a.objects.collections.Map _extra = null;
JSONParser.JSONGenerator _jgen = null;

_link_notif = "";
if (_data.ContainsKey((Object)("link_notif"))) { 
_link_notif = BA.ObjectToString(_data.Get((Object)("link_notif")));};
_nb = new nb6();
_importancelevel = BA.ObjectToString(_data.Get((Object)("importancelevel")));
_nb._initialize(processBA,"general","General matters",_importancelevel);
_nb._smallicon_2("ic_notif_1");
mostCurrent._mycode._setdefaults_nb6_usecustomsound(processBA,_nb,firebasemessaging.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
// isOngoing and OnlyAlertOnce default to False and are turned into strings before _stringtoboolean
// reads them.
_nb.setOngoing(mostCurrent._mycode._stringtoboolean(processBA,BA.ObjectToString(_data.GetDefault((Object)("isOngoing"),(Object)(anywheresoftware.b4a.keywords.Common.False)))));
_nb.setOnlyAlertOnce(mostCurrent._mycode._stringtoboolean(processBA,BA.ObjectToString(_data.GetDefault((Object)("OnlyAlertOnce"),(Object)(anywheresoftware.b4a.keywords.Common.False)))));
if (_icon_large != null && _icon_large.IsInitialized()) { 
_nb.setLargeIcon(mostCurrent._utils_image._getlargeicon_notif(processBA,_icon_large));
 };
// Expanded text is set only when all three keys are present and both title_complete and
// content_complete are non-empty.
if (_data.ContainsKey((Object)("title_complete")) && _data.ContainsKey((Object)("summarytext")) && _data.ContainsKey((Object)("content_complete")) && _data.Get((Object)("title_complete")).equals((Object)("")) == anywheresoftware.b4a.keywords.Common.False && _data.Get((Object)("content_complete")).equals((Object)("")) == anywheresoftware.b4a.keywords.Common.False) { 
_nb.setBigText(_data.Get((Object)("title_complete")),_data.Get((Object)("summarytext")),_data.Get((Object)("content_complete")));
 };
// With a link, a tap opens openlink_byclickonnotifi with the JSON tag {"url": link, "package":
// package_notification}; without a link the target is this service with an empty tag.
if (_link_notif.equals("") == false) { 
_extra = new anywheresoftware.b4a.objects.collections.Map();
_extra.Initialize();
_extra.Clear();
_extra.Put((Object)("url"),(Object)(_link_notif));
_extra.Put((Object)("package"),_data.Get((Object)("package_notification")));
_jgen = new JSONParser.JSONGenerator();
_jgen.Initialize(_extra);
_notif = _nb.createNotification2(_data.Get((Object)("title_short")),_data.Get((Object)("content_short")),_jgen.ToString(),(Object)(openlink_byclickonnotifi.getObject()));
 }else {
_notif = _nb.createNotification2(_data.Get((Object)("title_short")),_data.Get((Object)("content_short")),"",(Object)(firebasemessaging.getObject()));
 };
// The id comes from Rnd(0, 10000), so separate messages usually get separate notifications, and an
// id collision replaces the earlier one.
_notif.Notify(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10000)));
return "";
}
/**
 * Builds a topic-grouped notification from short payload keys (ts, tc, cs, cc, st, tsg and others)
 * and sends it through the starter's per-topic send_notification object.
 */
public static String  _showcustomnotification_group(anywheresoftware.b4a.objects.collections.Map _data,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon_large) throws Exception{
String _topic = "";
String _title_short = "";
String _title_complete = "";
String _content_short = "";
String _content_complete = "";
String _subtext = "";
String _si = "";
boolean _vibrate = false;
boolean _canplaysound = false;
boolean _onlyalertonce = false;
boolean _og = false;
String _link = "";
long _packageid = 0L;
long _chatid = 0L;
long _typing_notifid = 0L;
long _tn = 0L;
int _newpost_notifid = 0;
String _importance = "";
long _newpostcount = 0L;
Object _subjectobject = null;
send_notification _sn = null;
String _extra = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largeicon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
anywheresoftware.b4a.object.XmlLayoutBuilder _r = null;
int _index = 0;

_topic = BA.ObjectToString(_data.GetDefault((Object)("topic"),(Object)("")));
_title_short = BA.ObjectToString(_data.Get((Object)("ts")));
_title_complete = BA.ObjectToString(_data.Get((Object)("tc")));
_content_short = BA.ObjectToString(_data.Get((Object)("cs")));
_content_complete = BA.ObjectToString(_data.Get((Object)("cc")));
_subtext = BA.ObjectToString(_data.Get((Object)("st")));
_si = BA.ObjectToString(_data.Get((Object)("tsg")));
_vibrate = BA.ObjectToBoolean(_data.Get((Object)("vibrate")));
_canplaysound = BA.ObjectToBoolean(_data.Get((Object)("sound")));
_onlyalertonce = BA.ObjectToBoolean(_data.Get((Object)("ao")));
_og = BA.ObjectToBoolean(_data.Get((Object)("og")));
_link = BA.ObjectToString(_data.Get((Object)("link")));
_packageid = BA.ObjectToLongNumber(_data.GetDefault((Object)("pid"),(Object)(-1)));
_chatid = BA.ObjectToLongNumber(_data.Get((Object)("cid")));
_typing_notifid = BA.ObjectToLongNumber(_data.GetDefault((Object)("pc"),(Object)(-1)));
_importance = BA.ObjectToString(_data.GetDefault((Object)("il"),(Object)("DEFAULT")));
_tn = BA.ObjectToLongNumber(_data.GetDefault((Object)("tn"),(Object)(mostCurrent._mycode._getmaxlong(processBA))));
_subjectobject = anywheresoftware.b4a.keywords.Common.Null;
if (_link.startsWith("app://")) { 
_subjectobject = mostCurrent._mycode._get_activityobject(processBA,_link);
 }else {
if (true) return "";
 };
if (_subjectobject== null) { 
if (true) return "";
 };
_sn = new send_notification();
// The topic's position in mycode._topics_notif selects the sender in starter._sn_posts; an unknown
// topic (index -1) or an uninitialised sender ends the method.
_index = mostCurrent._mycode._getindexof_array(processBA,mostCurrent._mycode._topics_notif,_topic);
if (_index<0) { 
if (true) return "";};
_sn = mostCurrent._starter._sn_posts[_index];
if (_sn.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_newpostcount = (long) (0);
// For topic_1 the stored new-post count goes up by one; for example a stored 4 becomes 5, and
// state 0 below shows "5 " + title_short.
if ((_topic).equals(mostCurrent._mycode._topic_1)) { 
_newpostcount = mostCurrent._mycode._getcount_newpost_notif(processBA,_topic)+(long) (1);
mostCurrent._mycode._setcount_newpost_notif(processBA,_topic,_newpostcount);
 };
_newpost_notifid = -1;
_largeicon = _icon_large;
// switchObjectToInt gives 0 for topic_1 and 1 for topic_2; any other topic keeps notification id
// -1 and the incoming large icon.
switch (BA.switchObjectToInt(_topic,mostCurrent._mycode._topic_1,mostCurrent._mycode._topic_2)) {
case 0:
_content_short = BA.NumberToString(_newpostcount)+" "+_title_short;
_newpost_notifid = mostCurrent._mycode._notifid_1;
_r = new anywheresoftware.b4a.object.XmlLayoutBuilder();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// topic_1 replaces the large icon with the "logolarge" drawable and the title with the "tsg"
// value.
_bmp = (anywheresoftware.b4a.objects.drawable.BitmapDrawable) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.BitmapDrawable(), (android.graphics.drawable.BitmapDrawable)(_r.GetDrawable("logolarge")));
_largeicon = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _bmp.getBitmap());
_title_short = _si;
 break;
case 1:
_newpost_notifid = mostCurrent._mycode._notifid_2;
 break;
}
;
// Sends only when the title is non-empty and the topic is enabled; the channel id is "chn_" +
// topic, named topic + " Channel".
if (_title_short.equals("") == false) { 
if (mostCurrent._mycode._isenable_notifi_topic /*boolean*/ (processBA,_topic)) { 
_extra = mostCurrent._mycode._getjson_tagnotif_newpost(processBA,_subjectobject,_chatid);
_sn._send_notif("chn_"+_topic,_topic+" Channel",_importance,mostCurrent._mycode._setfont_notifi(processBA,_title_short),mostCurrent._mycode._setfont_notifi(processBA,_title_complete),mostCurrent._mycode._setfont_notifi(processBA,_content_short),mostCurrent._mycode._setfont_notifi(processBA,_content_complete),mostCurrent._mycode._setfont_notifi(processBA,_subtext),_extra,_canplaysound,_onlyalertonce,_vibrate,_newpost_notifid,_largeicon,_subjectobject);
 };
 };
return "";
}
public static String  _subscribetotopics(String _topic) throws Exception{
Reflection _ref = null;
// The whole-app topic is subscribed without setting its enabled flag; every other topic is marked
// enabled first.
if ((_topic).equals(mostCurrent._mycode._topic_itself_entireapp) == anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mycode._setenable_notifi_topic(processBA,_topic,anywheresoftware.b4a.keywords.Common.True);};
try {
_firebasemessage.SubscribeToTopic(_topic);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);mostCurrent._mycode._log_1(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
// If the wrapper call throws, the error is logged and subscribeToTopic is called on the underlying
// object by reflection; a second failure propagates to the caller.
_ref = new Reflection();
_ref.Target = (Object)(_firebasemessage.getObject());
_ref.RunMethod2("subscribeToTopic",_topic,"java.lang.String");
 };
return "";
}
public static String  _unsubscribefromtopic(String _topic) throws Exception{
Reflection _ref = null;
// The flag is cleared first, so it stays disabled even if both unsubscribe attempts fail.
mostCurrent._mycode._setenable_notifi_topic(processBA,_topic,anywheresoftware.b4a.keywords.Common.False);
try {
_firebasemessage.UnsubscribeFromTopic(_topic);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);mostCurrent._mycode._log_1(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
// Reflective fallback to unsubscribeFromTopic on the underlying object; its failure is not caught
// here.
_ref = new Reflection();
_ref.Target = (Object)(_firebasemessage.getObject());
_ref.RunMethod2("unsubscribeFromTopic",_topic,"java.lang.String");
 };
return "";
}
/**
 * Module references that the static code reaches through mostCurrent.
 */
public main _main = null;
public home _home = null;
public showcontentpost _showcontentpost = null;
public search_posts _search_posts = null;
public simulator _simulator = null;
public subcategoriesorposts _subcategoriesorposts = null;
public mycode _mycode = null;
public starter _starter = null;
public inapp_1 _inapp_1 = null;
public aboutus _aboutus = null;
public file_utils _file_utils = null;
public mip _mip = null;
public openlink_byclickonnotifi _openlink_byclickonnotifi = null;
public tips_note _tips_note = null;
public utils_direction _utils_direction = null;
public utils_file_simulator_nay _utils_file_simulator_nay = null;
public utils_fileprovider _utils_fileprovider = null;
public utils_image _utils_image = null;
public utils_nay_simulate _utils_nay_simulate = null;
public httputils2service _httputils2service = null;
}
