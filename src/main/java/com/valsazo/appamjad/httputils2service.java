/*
 * Runs as an Android service that holds a B4A process context and offers a static download helper.
 * The nested receiver passes broadcasts into the service by starting it with the original intent
 * attached. onCreate builds the shared processBA once per process, and onStartCommand raises
 * service_create and service_start either at once or after the starter's layout wait. _download
 * needs no running service instance: it resolves the address, copies the response body to a file
 * on a new thread, and reports back through JobDone with a Boolean outcome and the caller's tag
 * unchanged.
 */
package com.valsazo.appamjad;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import ir.jokar.volleyplus.JK_VolleyPlus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// Service module: downloads files on a background thread and reports each job to the module that asked for it.
public class httputils2service extends android.app.Service {
    /**
     * Starts the service for any broadcast it receives; the incoming intent rides along under
     * "b4a_internal_intent" so the start handler can read it.
     */
    public static class httputils2service_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (httputils2service) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, httputils2service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    static httputils2service mostCurrent;
    /**
     * Shared by every instance in the process; created only by the first onCreate and kept after
     * onDestroy.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
        return httputils2service.class;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process context, main's process globals and the sub table are set up once per
        // process; a failing initializeProcessGlobals call is rethrown unchecked and aborts
        // creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.valsazo.appamjad", "com.valsazo.appamjad.httputils2service");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // When the starter is not ready yet, service_create is not raised here; onStartCommand
        // raises it later inside its deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(android.content.Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // StarterHelper.onStartCommand returns true when it can run the runnable now; otherwise
        // the start is queued until the layout wait ends, and the queued code raises
        // service_create itself, since onCreate skipped it.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
            ;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system will not recreate the service after killing it.
        return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (httputils2service) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // service_start may be declared with or without an intent parameter; the intent
            // wrapper is only built when the sub takes one.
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
        BA.LogInfo("** Service (httputils2service) Destroy **");
        // Raised before processBA.service and mostCurrent are cleared, so the destroy sub can
        // still reach the service.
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
    public Common __c = null;
    public main _main = null;
    public home _home = null;
    public showcontentpost _showcontentpost = null;
    public search_posts _search_posts = null;
    public firebasemessaging _firebasemessaging = null;
    public simulator _simulator = null;
    public subcategoriesorposts _subcategoriesorposts = null;
    public starter _starter = null;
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

    /**
     * Downloads _url (a server-relative address is resolved against the app's server) into _dir/_filename,
     * then calls _target's JobDone(success As Boolean, tag As String) on the main thread.
     */
    public static String _download(final BA _ba, final Object _target, String _url, final String _dir, final String _filename,
            final String _tag) throws Exception {
        final String _link = JK_VolleyPlus.resolveUrl(_url);
        // The caller gets an empty string at once; the result only arrives through JobDone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean _success = false;
                try {
                    HttpURLConnection _con = (HttpURLConnection) new URL(_link).openConnection();
                    // Each timeout is 20000 ms (20 seconds): one for connecting and one for each
                    // read wait, not for the whole transfer.
                    _con.setConnectTimeout(20000);
                    _con.setReadTimeout(20000);
                    // Any status other than 200, such as a redirect or 204, leaves _success false
                    // and writes no file.
                    if (_con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The body is written to name.part and renamed only after the copy ends,
                        // so a download cut short by an exception never leaves a truncated file
                        // under the final name.
                        java.io.File _part = new java.io.File(_dir, _filename + ".part");
                        try (InputStream _in = _con.getInputStream()) {
                            Files.copy(_in, _part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                        Files.move(_part.toPath(), new java.io.File(_dir, _filename).toPath(), StandardCopyOption.REPLACE_EXISTING);
                        _success = true;
                    }
                    _con.disconnect();
                } catch (Exception e) {
                    BA.LogError("httputils2service: " + e);
                }
                // Runs on success and failure alike; with a bad URL the target gets false plus the
                // tag.
                Common.CallSubDelayed3(_ba, _target, "JobDone", _success, _tag);
            }
        }).start();
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
