/*
 * Drives the app's push handling under Robolectric. Each test hands a data map to
 * FirebaseNotificationsService.deliver and waits for the shadow NotificationManager to hold one
 * more notification. It then checks the posted Notification's text, large icon or content intent.
 * A tap is simulated by taking the saved intent out of the content PendingIntent and launching its
 * target activity, so the chains main → subcategoriesorposts and openlink_byclickonnotifi →
 * ACTION_VIEW run without a real tap. The per-topic counter and topic switches live in the app's
 * stored state and carry over between tests, which is why expectations are relative and a
 * switched-off topic is switched back on.
 */
package com.valsazo.appamjad;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    /**
     * The shadow of this manager records the notifications the app posts, and that record is what
     * the size checks count.
     */
    static NotificationManager nm() { return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class); }

    /** Hands a data message to the Firebase stand-in and lets firebasemessaging handle it. */
    static void push(Map<String, String> data) throws Exception {
        // The count is taken before delivery so the wait can end as soon as one more notification
        // is active.
        int before = shadowOf(nm()).size();
        FirebaseNotificationsService.deliver(RuntimeEnvironment.getApplication(), data);
        // A push that updates an existing notification id, or that the app drops, never raises the
        // count, so in those cases the wait runs the full 1000 ms and the caller asserts
        // afterwards.
        pumpUntil(1000, () -> shadowOf(nm()).size() > before);
    }

    /** A "new posts" message of a topic (the hidden topic names are the app's own) for the given item. */
    static Map<String, String> newPosts(String topic, String link, String itemId) {
        // Map.of takes at most ten pairs, so the ten content fields come first and the four
        // switches are added with putAll. The HashMap copy keeps the result mutable.
        Map<String, String> m = new HashMap<>(Map.of("topic", topic, "pid", "7", "ts", "مطلب تازه", "tc", "مطلب تازه در نی",
                "cs", "درس ۴۳", "cc", "درس ۴۳ منتشر شد", "st", "نی", "tsg", "مطالب جدید", "link", link, "cid", itemId));
        m.putAll(Map.of("vibrate", "false", "sound", "false", "ao", "false", "og", "false"));
        return m;
    }

    /**
     * Gives the Intent wrapped in the notification's content PendingIntent, which is what a tap
     * would send.
     */
    static Intent tap(Notification n) { return shadowOf(n.contentIntent).getSavedIntent(); }

    static CharSequence text(Notification n) { return n.extras.getCharSequence(Notification.EXTRA_TEXT); }

    @Test
    public void groupedNotificationCountsAndOpensItsCategory() throws Exception {
        behindCheck();
        // The counter survives earlier tests, so the expectation is relative: a stored count of 3
        // must become 5 after the two pushes.
        long count = mycode._getcount_newpost_notif(starter.processBA, mycode._topic_1);
        push(newPosts(mycode._topic_1, "app://subCategoriesOrPosts", "41"));
        push(newPosts(mycode._topic_1, "app://subCategoriesOrPosts", "41"));
        // Both pushes post under _notifid_1, so the second one updates the first instead of adding
        // another.
        Notification n = shadowOf(nm()).getNotification(mycode._notifid_1);
        assertEquals(1, shadowOf(nm()).size()); // the second replaced the first
        assertEquals(count + 2, mycode._getcount_newpost_notif(starter.processBA, mycode._topic_1));
        // the counter as the app's notification formatter renders it (its digit mapping is blanked)
        assertEquals(mycode._setfont_notifi(starter.processBA, (count + 2) + " مطلب تازه"), text(n).toString());
        Intent tap = tap(n);
        assertEquals(main.class.getName(), tap.getComponent().getClassName());
        // Launching main with the tapped intent makes it forward to subcategoriesorposts with the
        // pushed cid 41 as the Notification_Tag extra. The extra is read through Number so any
        // boxed numeric type passes.
        main m = launch(main.class, tap);
        Intent next = started(m);
        assertEquals(subcategoriesorposts.class.getName(), next.getComponent().getClassName());
        assertEquals(41, ((Number) next.getExtras().get("Notification_Tag")).intValue());
    }

    @Test
    public void newPostsOfTheAppOpenTheLatestPosts() throws Exception {
        behindCheck();
        // Here cid is the app's base category id, and the tap leads through main and one
        // subcategoriesorposts screen to a second one that loads posts only.
        push(newPosts(mycode._topic_1, "app://subCategoriesOrPosts", String.valueOf(mycode._base_catid_app_wp)));
        main m = launch(main.class, tap(shadowOf(nm()).getNotification(mycode._notifid_1)));
        subcategoriesorposts s = launch(subcategoriesorposts.class, started(m));
        Intent latest = started(s);
        assertEquals(subcategoriesorposts.class.getName(), latest.getComponent().getClassName());
        // The first entry of the shared static navigation stack holds the item type the screen was
        // opened with.
        assertEquals("justload_posts", ((Map<?, ?>) subcategoriesorposts._navstack.Get(0)).get("itemtype_limit"));
    }

    @Test
    public void linkNotificationOpensTheLink() throws Exception {
        behindCheck();
        // The large icon URL points at the local server's port, so the icon download really runs
        // over HTTP.
        push(Map.of("link_notif", "http://content.example/ney", "title_short", "کارگاه نی", "content_short", "ثبت نام آغاز شد",
                "ic", "http://127.0.0.1:" + srv.port() + "/img/header.png"));
        Notification n = shadowOf(nm()).getAllNotifications().get(0);
        assertEquals("ثبت نام آغاز شد", text(n).toString());
        android.graphics.Bitmap icon = n.getLargeIcon().getBitmap();
        // Only squareness is asserted, so the test holds whatever large-icon size the device uses.
        assertEquals(icon.getWidth(), icon.getHeight()); // the 320x160 image resized to the square large-icon size
        openlink_byclickonnotifi o = launch(openlink_byclickonnotifi.class, tap(n));
        Intent view = started(o);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://content.example/ney", view.getDataString());
        // The activity only forwards to the ACTION_VIEW intent and finishes itself.
        assertTrue(o.isFinishing());
    }

    @Test
    public void noNotificationForATopicSwitchedOffOrUnknown() throws Exception {
        behindCheck();
        // Both pushes below must be dropped: one for a topic the app unsubscribed from, and one
        // for a topic name the app does not know.
        firebasemessaging._unsubscribefromtopic(mycode._topic_1);
        push(newPosts(mycode._topic_1, "app://subCategoriesOrPosts", "41"));
        push(newPosts(mycode._topic_1 + "x", "app://subCategoriesOrPosts", "41"));
        // Switching the topic back on before the assertion means later tests find it on even if
        // the assertion below fails.
        mycode._setenable_notifi_topic(starter.processBA, mycode._topic_1, true); // the process's prefs outlive this test
        assertEquals(0, shadowOf(nm()).size());
    }
}
