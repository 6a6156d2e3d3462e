/*
 * Runs as the app's starter service. The nested receiver forwards broadcasts to it. onCreate
 * builds the process-wide BA once, runs main's process-globals setup and raises service_create,
 * and each start then reaches handleStart, which raises service_start. The service_create handler
 * is a resumable state machine: it sets layout values on mycode, derives a key and decrypts
 * configuration, checks the signing certificate and package name, opens stores, and queues topic
 * subscriptions. It then waits for the security-provider installer before running the post-launch
 * actions. Static flags shared with activities let _handle_activity finish an activity or send it
 * back to main.
 */
package com.valsazo.appamjad;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import valvivik.sharedprefrences.AriaSharedPreferences;

import com.devil.signature.CheckSignature;
import com.dalnobex.aescipher.MyCipher;

public class starter extends Service
{

	/**
	 * Wraps the received broadcast as the b4a_internal_intent extra of an explicit intent for this
	 * service, then lets the starter helper start the service with it.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Set to the live service in onCreate. The static handlers below reach the module fields, such
     * as _mycode and _main, through it.
     */
    static starter mostCurrent;
	/**
	 * Created only while null, so the setup under that check runs once per process even if the
	 * service is created again.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public home _home = null;
    public showcontentpost _showcontentpost = null;
    public search_posts _search_posts = null;
    public firebasemessaging _firebasemessaging = null;
    public simulator _simulator = null;
    public subcategoriesorposts _subcategoriesorposts = null;
    public mycode _mycode = null;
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

    public static Class<?> getObject() {
		return starter.class;
	}
	
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.example.contentapp", "com.example.contentapp.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls initializeProcessGlobals on the main class of the running package by
                // reflection. Any failure is rethrown unchecked, so creation stops instead of
                // going on with unset globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } 
            catch (Exception e) {
			    throw new RuntimeException(e);
			}
            // Caches this class's subs in htSubs, which is where handleStart looks up
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh ServiceHelper is made on every create, even when processBA was kept from an
        // earlier one.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.example.contentapp.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start entry point just delegates, passing zero for flags and start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper returns true it has taken the runnable that calls handleStart. Otherwise
    	// the start is queued with addWaitForLayout, and that runnable raises service_create again
    	// before handling the intent.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not recreate this service on its own after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is raised only when such a sub is registered. A sub with a parameter gets
    	// the intent as resolved by handleStartIntent; one without gets no arguments.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        // Destruction is only logged; the Service_Destroy sub is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

@Override
public IBinder onBind(android.content.Intent intent) {
		return null; 
	}
public static CheckSignature _signaturechecker = null;
public static MyCipher _p_e = null;
public static boolean _issuccessfuly_gmsproviderinstalled = false;
public static AriaSharedPreferences _ariaprefs = null;
public static RuntimePermissions _runtimepermissions = null;
public static String _shareddirpath = "";
public static boolean _finishallactivities = false;
/**
 * Holds two send_notification instances; Service_Create initializes both against main.
 */
public static send_notification[] _sn_posts = null;
public static Object _targetact_special = null;
/**
 * A bare placeholder until Service_Create replaces it with home's class object.
 */
public static Object _defualt_targetact = null;
/**
 * Cleared by _service_destroy. _isneed_restart returns its negation, and no code in this class
 * sets it true.
 */
public static boolean _isloadedonce_beforestarteachotheractivity_inmain = false;
public static IntentWrapper _previntent_main = null;
public static boolean _redefined_vars = false;
public static AriaSharedPreferences _sharedprefs = null;
public static keyvaluestore _kvs_temp = null;
/**
 * Reassigns each static to a new instance or default value. Initialize calls on these objects are
 * made later, in Service_Create.
 */
public static String _process_globals() throws Exception{
starter._signaturechecker = new com.devil.signature.CheckSignature();
starter._p_e = new com.dalnobex.aescipher.MyCipher();
starter._issuccessfuly_gmsproviderinstalled = false;
starter._ariaprefs = new AriaSharedPreferences();
starter._runtimepermissions = new RuntimePermissions();
starter._shareddirpath = "";
// The array is fixed at two slots, and the loop fills both, so the indices 0 and 1 used in
// Service_Create are never null.
starter._sn_posts = new com.valsazo.appamjad.send_notification[(int) (2)];
{
int d0 = starter._sn_posts.length;
for (int i0 = 0;i0 < d0;i0++) {
starter._sn_posts[i0] = new com.valsazo.appamjad.send_notification();
}
}
starter._targetact_special = anywheresoftware.b4a.keywords.Common.Null;
starter._defualt_targetact = new Object();
starter._isloadedonce_beforestarteachotheractivity_inmain = false;
starter._previntent_main = new anywheresoftware.b4a.objects.IntentWrapper();
starter._redefined_vars = false;
starter._finishallactivities = false;
starter._sharedprefs = new AriaSharedPreferences();
starter._kvs_temp = new keyvaluestore();
return "";
}
/**
 * Runs the state machine from state 0 until its first wait; the rest resumes when listener_event
 * arrives.
 */
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step. state holds the next step, and catchState holds the step to jump to if a
 * step throws, where 0 means rethrow. Fields hold locals that must survive the suspension.
 */
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(com.valsazo.appamjad.starter parent) {
this.parent = parent;
}
com.valsazo.appamjad.starter parent;
String _sha1 = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _context = null;
Object _listener = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
          try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Gets the shared directory as the app-specific external folder named shared.
parent._shareddirpath = parent._runtimepermissions.GetSafeDirDefaultExternal("shared");
parent._defualt_targetact = (Object)(parent.mostCurrent._home.getObject());
if (true) break;

case 1:
this.state = 6;
// Devices reported larger than 6.5 inches get _istablet True and a 64 dip action bar; others get 56
// dip. At density 2 that is 128 px versus 112 px.
if (Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()>6.5) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._mycode._istablet = Common.True;
parent.mostCurrent._mycode._height_actionbar = (int) (Common.DipToCurrent((int) (64)));
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._mycode._istablet = Common.False;
parent.mostCurrent._mycode._height_actionbar = (int) (Common.DipToCurrent((int) (56)));
 if (true) break;

case 6:
this.state = 7;
Common.LogImpl("722216719","istablet: "+BA.ObjectToString(parent.mostCurrent._mycode._istablet),0);
// Characters 2 to 17 of the certificate SHA-1 string (16 characters) serve as the key that
// decrypts _pdecry_keyspe into _secretkey_pe. A different signing certificate therefore yields a
// different key.
_sha1 = parent._signaturechecker.sha1(processBA).substring((int) (2),(int) (18));
parent.mostCurrent._mycode._secretkey_pe = parent._p_e.Decrypt(_sha1,parent.mostCurrent._mycode._pdecry_keyspe);
// Each of the three base URLs is replaced in place by the output of _decrypttext.
parent.mostCurrent._mycode._baseurl = parent.mostCurrent._mycode._decrypttext(processBA,parent.mostCurrent._mycode._baseurl);
parent.mostCurrent._mycode._baseurl_sound_files = parent.mostCurrent._mycode._decrypttext(processBA,parent.mostCurrent._mycode._baseurl_sound_files);
parent.mostCurrent._mycode._baseurl_restapiwp = parent.mostCurrent._mycode._decrypttext(processBA,parent.mostCurrent._mycode._baseurl_restapiwp);
 if (true) break;

case 7:
this.state = 10;
// exit unless both the signing certificate and the package name match
if (Common.Not(parent._signaturechecker.md5(processBA).substring((int) (5)).equals("bb476a15c52a86b5bbd817c4dd2")) || Common.Not(B4AApplication.getPackageName().equals("com.example.contentapp"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._mycode._exitapp(processBA);
 if (true) break;

case 10:
this.state = 11;
// Opens the key-value store file named datastore in the internal directory.
parent._kvs_temp._initialize(processBA,File.getDirInternal(),"datastore");
parent._sn_posts[(int) (0)]._initialize(processBA,parent.mostCurrent._main.getObject());
parent._sn_posts[(int) (1)]._initialize(processBA,parent.mostCurrent._main.getObject());
// Queues three SubscribeToTopics calls on firebasemessaging: the app-wide topic, that topic plus
// "_" and the lowercased market prefix, and _topic_1. For example, topic "app" with prefix "GP"
// gives "app_gp".
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(parent.mostCurrent._mycode._topic_itself_entireapp));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(parent.mostCurrent._mycode._topic_itself_entireapp+"_"+parent.mostCurrent._mycode._market_url_prefix.toLowerCase()));
Common.CallSubDelayed2(processBA,(Object)(parent.mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(parent.mostCurrent._mycode._topic_1));
// Opens two separate preference stores, named ASP and SharedP.
parent._ariaprefs.Initialize("ASP");
parent._sharedprefs.Initialize("SharedP");
 if (true) break;

case 11:
//try
this.state = 16;
this.catchState = 15;
this.state = 13;
if (true) break;

case 13:
this.state = 16;
this.catchState = 15;
// If the StrictMode call throws, step 15 only logs the error and creation continues.
_permitallthreadpolicy();
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("722216761",BA.ObjectToString(Common.LastException(processBA)),0);
 if (true) break;

case 16:
//try
this.state = 27;
this.catchState = 0;
this.catchState = 26;
this.state = 18;
if (true) break;

case 18:
this.state = 19;
this.catchState = 26;
// Loads ProviderInstaller statically and builds a ProviderInstallListener proxy whose callbacks
// are raised as listener_event. installIfNeededAsync then reports the result through that proxy.
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("com.google.android.gms.security.ProviderInstaller");
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_listener = _jo.CreateEventFromUI(processBA,"com.google.android.gms.security.ProviderInstaller.ProviderInstallListener","listener",Common.Null);
Common.LogImpl("722216774","Installing security provider if needed...",0);
_jo.RunMethod("installIfNeededAsync",new Object[]{_context.getObject(),_listener});
// Suspends here. When listener_event fires, resume re-enters at state 28 with result holding the
// callback name and its argument array.
Common.WaitFor("listener_event", processBA, this, null);
this.state = 28;
return;
case 28:
// resumed by listener_event
this.state = 19;
_methodname = (String) result[0];
_args = (Object[]) result[1];
 if (true) break;

case 19:
this.state = 24;
// Any callback other than onProviderInstalled counts as failure, and its first argument is logged.
if (_methodname.equals("onProviderInstalled")) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
Common.LogImpl("722216779","Provider installed successfully",0);
parent._issuccessfuly_gmsproviderinstalled = Common.True;
 if (true) break;

case 23:
this.state = 24;
Common.LogImpl("722216782","Error installing provider: "+BA.ObjectToString(_args[(int) (0)]),0);
parent._issuccessfuly_gmsproviderinstalled = Common.False;
 if (true) break;

case 24:
this.state = 27;
 if (true) break;

case 26:
this.state = 27;
this.catchState = 0;
Common.LogImpl("722216789",BA.ObjectToString(Common.LastException(processBA)),0);
// An exception anywhere in the install block also leaves the flag false.
parent._issuccessfuly_gmsproviderinstalled = Common.False;
 if (true) break;

case 27:
this.state = -1;
this.catchState = 0;
// Runs whichever way the provider install ended.
_doactions_aftereachlaunchapp();
 if (true) break;
            }
          }
          catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception propagates.
            // Otherwise control jumps to the catch step, with the exception stored for
            // LastException.
            if (this.catchState == 0)
              throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
          }
        }
    }
}
/**
 * When SDK_INT is above 9, installs a StrictMode thread policy built with permitAll, so blocking
 * work on the calling thread is not flagged.
 */
public static String  _permitallthreadpolicy() throws Exception{
JavaObject _jo = null;
JavaObject _policy = null;
if (BA.ObjectToNumber(new JavaObject().InitializeStatic("android.os.Build.VERSION").GetField("SDK_INT"))>9) { 
_policy = new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("permitAll",(Object[]) anywheresoftware.b4a.keywords.Common.Null).RunMethodJO("build",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_jo = new JavaObject();
_jo.InitializeStatic("android.os.StrictMode");
_jo.RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// Returning true lets the default exception handling go ahead.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Has an empty body; its name matches the event that Service_Create waits for.
 */
public static void _listener_event(String _methodname,Object[] _args) throws Exception{
}
public static String  _service_destroy() throws Exception{
mostCurrent._mycode._log_2(processBA,"Service_Destroy",anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Clearing _isloadedonce_beforestarteachotheractivity_inmain makes _isneed_restart true, so the next
// activity checked by _handle_activity is sent back through main.
_redefined_vars = anywheresoftware.b4a.keywords.Common.False;
_isloadedonce_beforestarteachotheractivity_inmain = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Finishes the given activity when _finishallactivities is set. Otherwise, when a restart is
 * needed, it starts main first and then finishes the activity. Returns true if the activity was
 * finished, false if it may continue.
 */
public static boolean  _handle_activity(ActivityWrapper _act) throws Exception{
if (_finishallactivities) { 
_act.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 }else if(_isneed_restart()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
_act.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
/**
 * Wraps the sub so callers can wait on it; it only logs and completes at once.
 */
public static Common.ResumableSubWrapper  _doactions_aftereachlaunchapp() throws Exception{
ResumableSub_doActions_AfterEachLaunchApp rsub = new ResumableSub_doActions_AfterEachLaunchApp(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_doActions_AfterEachLaunchApp extends BA.ResumableSub {
public ResumableSub_doActions_AfterEachLaunchApp(com.valsazo.appamjad.starter parent) {
this.parent = parent;
}
com.valsazo.appamjad.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
mostCurrent._mycode._log_2(processBA,"doActions_AfterEachLaunchApp",anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;
            }
        }
    }
}
public static boolean  _isneed_restart() throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(_isloadedonce_beforestarteachotheractivity_inmain);
}
}
