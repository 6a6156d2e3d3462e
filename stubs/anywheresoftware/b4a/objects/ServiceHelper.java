// Stand-in for the B4A runtime (anywheresoftware.b4a.objects): service helpers, and the rule that the `starter`
// service is created before any activity lays out or any other service runs its Service_Create.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide set-up of the services: nothing is needed here. */
    public static void init() {
    }

    public void StopAutomaticForeground() {
        try {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } catch (RuntimeException e) {
            // not attached to the system (created in-process) or not in the foreground
        }
    }

    public static class StarterHelper {
        private static boolean starterDone, starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();
        private static final HashSet<BA> deferredCreate = new HashSet<>();
        private static final HashMap<Class<?>, Service> inProcess = new HashMap<>();
        /** Robolectric records startService but creates no service: then the service is created in-process. */
        private static final boolean createInProcess = "robolectric".equals(Build.FINGERPRINT);

        /** True: the starter is ready and the activity runs waitForLayout itself; false: it runs after Service_Create of the starter. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
            if (starterDone)
                return true;
            waiting.add(waitForLayout);
            startStarter(activity);
            return false;
        }

        /** True: the service raises Service_Create now; false: its onStartCommand queues it until the starter is ready. */
        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            if (starterDone)
                return true;
            deferredCreate.add(processBA);
            startStarter(BA.applicationContext);
            return false;
        }

        /** False when the service must queue Service_Create and the start through addWaitForLayout. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (deferredCreate.remove(processBA))
                return false;
            addWaitForLayout(handleStart);
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            if (starterDone)
                r.run();
            else
                waiting.add(r);
        }

        /** The queued runnable has run (runWaitForLayouts already took it off the queue). */
        public static void removeWaitForLayout() {
        }

        /** Called by the starter at the end of its onCreate. */
        public static void runWaitForLayouts() {
            starterDone = true;
            ArrayList<Runnable> l = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable r : l)
                r.run();
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean unused, Class<?> unusedBA) {
            startService(context, intent);
        }

        private static void startStarter(Context context) {
            if (starterRequested)
                return;
            starterRequested = true;
            try {
                startService(context, new Intent(context, Class.forName(context.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                runWaitForLayouts();
            }
        }

        /** Context.startService; under Robolectric the service is then created and started in-process. */
        public static void startService(Context context, Intent intent) {
            try {
                context.startService(intent);
            } catch (RuntimeException e) {
                BA.LogError("startService: " + e);
            }
            if (createInProcess && intent.getComponent() != null)
                BA.handler.post(() -> createAndStart(context.getApplicationContext(), intent));
        }

        private static void createAndStart(Context app, Intent intent) {
            try {
                Class<?> c = Class.forName(intent.getComponent().getClassName());
                Service s = inProcess.get(c);
                if (s == null) {
                    s = (Service) c.getDeclaredConstructor().newInstance();
                    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(s, app);
                    inProcess.put(c, s);
                    s.onCreate();
                }
                s.onStartCommand(intent, 0, 1);
            } catch (Exception e) {
                throw BA.unchecked(e);
            }
        }
    }
}
