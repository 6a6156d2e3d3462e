// Stand-in for the B4A FirebaseNotifications library (anywheresoftware.b4a.objects): Firebase's servers cannot be had,
// so data messages come from deliver(...) (or an intent to this service) and topic subscriptions are recorded locally.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseNotificationsService extends Service {
    private static final String DATA = "b4a_fcm_data";
    /** Topics this installation is subscribed to. */
    public static final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    /** What Firebase does on a data message: starts the app's firebasemessaging service with an intent carrying it. */
    public static void deliver(Context ctx, java.util.Map<String, String> data) {
        Bundle b = new Bundle();
        for (java.util.Map.Entry<String, String> e : data.entrySet())
            b.putString(e.getKey(), e.getValue());
        Intent i = new Intent().setClassName(ctx.getPackageName(), ctx.getPackageName() + ".firebasemessaging");
        i.putExtra(DATA, b);
        ServiceHelper.StarterHelper.startService(ctx, i);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle b = intent == null ? null : intent.getBundleExtra(DATA);
        if (b != null) {
            HashMap<String, String> m = new HashMap<>();
            for (String k : b.keySet())
                m.put(k, b.getString(k));
            deliver(this, m);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The messaging object (getObject), with the methods of FirebaseMessaging that the app calls by reflection. */
    public static class Messaging {
        private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

        public void subscribeToTopic(String topic) {
            if (valid(topic))
                topics.add(topic);
        }

        public void unsubscribeFromTopic(String topic) {
            if (valid(topic))
                topics.remove(topic);
        }

        /** An invalid name fails the operation (as Firebase's task does) and changes nothing. */
        private static boolean valid(String topic) {
            if (topic != null && TOPIC.matcher(topic).matches())
                return true;
            BA.LogError("Firebase: invalid topic name: \"" + topic + "\"");
            return false;
        }
    }

    public static class FirebaseMessageWrapper extends AbsObjectWrapper<Messaging> {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            setObject(new Messaging());
        }

        public void SubscribeToTopic(String topic) {
            getObject().subscribeToTopic(topic);
        }

        public void UnsubscribeFromTopic(String topic) {
            getObject().unsubscribeFromTopic(topic);
        }

        /** A token made on this device once and kept in the app's preferences. */
        public String getToken() {
            SharedPreferences p = BA.applicationContext.getSharedPreferences("b4a_firebase", Context.MODE_PRIVATE);
            String t = p.getString("token", null);
            if (t == null) {
                t = UUID.randomUUID().toString().replace("-", "");
                p.edit().putString("token", t).apply();
            }
            return t;
        }

        /** True when the intent carries a data message; then raises eventName_MessageArrived. */
        public boolean HandleIntent(Intent intent) {
            Bundle b = intent == null ? null : intent.getBundleExtra(DATA);
            if (b == null)
                return false;
            RemoteMessageWrapper rm = new RemoteMessageWrapper();
            HashMap<String, String> m = new HashMap<>();
            for (String k : b.keySet())
                m.put(k, b.getString(k));
            rm.setObject(m);
            ba.raiseEvent(this, eventName + "_messagearrived", rm);
            return true;
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<java.util.Map<String, String>> {
        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            m.getObject().putAll(getObject());
            return m;
        }
    }
}
