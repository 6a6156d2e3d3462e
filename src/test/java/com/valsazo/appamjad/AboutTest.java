/*
 * Robolectric tests for two screens, each reached the way the app reaches it: the about screen
 * through its app link, and the link-opening activity through the tap intent of a pushed
 * notification. Each test first calls behindCheck so the starter state is in place. launch then
 * builds the activity and pumps its first layout. After each tap, started reads the next intent
 * the activity started. Both tests check screen results only through that intent, the laid-out
 * view bounds and the visible texts, and never through the handlers' code.
 */
package com.valsazo.appamjad;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppTest {
    @Test
    public void appLinkShowsAboutScreenPlacedByScriptAndButtonsStartIntents() throws Exception {
        behindCheck();
        Context app = RuntimeEnvironment.getApplication();
        // The activity class comes from mycode's app-link lookup rather than from aboutus.class,
        // so a wrong mapping fails the cast or the launch here.
        aboutus a = launch(aboutus.class, new Intent(app, (Class<?>) mycode._get_activityobject(null, "app://aboutus")));
        int w = a.layout.getWidth(), h = a.layout.getHeight();
        View label = a._label1.getObject(), web = a._btn_website.getObject(), b2 = a._btn_2.getObject();
        assertTrue(texts(label).contains("اپلیکیشن جامع نی نوازی"));
        assertTrue(texts(label).contains(mycode._getversionname(null)));
        // LS_aboutus: label over the top half, the website button 2% above the bottom, btn_2 2% above it
        assertEquals(w, label.getWidth());
        assertEquals((int) (0.5 * h), label.getHeight());
        assertEquals((int) (0.03 * w), web.getLeft());
        assertEquals((int) (0.1 * h), web.getHeight());
        // With h = 1000 the website button is 100 high and its top is (int)(1000 - 100 - 20) =
        // 880, so its bottom edge sits 20 px (2%) above the layout's bottom.
        assertEquals((int) (h - web.getHeight() - 0.02 * h), web.getTop());
        // A positive width proves the script laid the button out, and btn_2 must be sized exactly
        // like it.
        assertTrue(web.getWidth() > 0 && b2.getWidth() == web.getWidth() && b2.getHeight() == web.getHeight());
        // Continuing h = 1000: btn_2's top is (int)(880 - 100 - 20) = 760, which stays below a
        // label 500 high, as the next check requires.
        assertEquals((int) (web.getTop() - web.getHeight() - 0.02 * h), b2.getTop());
        assertTrue(b2.getTop() >= label.getHeight());
        // website: the app's address (hidden, so what mycode._baseurl holds); btn_2: the market review page
        Object[][] taps = {{web, mycode._baseurl, null}, {b2, mycode._url_review_market, mycode._pn_market}};
        // Each row holds the view to tap, the data URI its intent must carry, and the package it
        // must target, or null.
        for (Object[] t : taps) {
            ((View) t[0]).performClick();
            // The click handler may post work, so the looper is pumped before the started intent
            // is read.
            pumpFor(100);
            Intent in = started(a);
            assertNotNull(in);
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals(t[1], in.getDataString());
            // The package is checked only when one is expected and non-empty, so an empty market
            // package accepts whatever package the intent names.
            if (t[2] != null && !((String) t[2]).isEmpty()) assertEquals(t[2], in.getPackage());
        }
    }

    @Test
    public void tappedLinkNotificationOpensItsLinkAndFinishes() throws Exception {
        behindCheck();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // a link with the package to open it in, and one without ("package_notification" absent)
        String[][] cases = {{"https://content.example/news/1", "org.example.browser"}, {"https://content.example/news/2", null}};
        for (String[] c : cases) {
            HashMap<String, String> data = new HashMap<>();
            data.put("link_notif", c[0]);
            if (c[1] != null) data.put("package_notification", c[1]);
            data.put("title_short", "خبر");
            data.put("content_short", "متن");
            data.put("importancelevel", "high");
            // Clearing the previous case's notification makes the size check below count only this
            // delivery.
            nm.cancelAll();
            anywheresoftware.b4a.objects.FirebaseNotificationsService.deliver(app, data);
            // Posting may finish off the main thread, so the test waits up to 3 s of real time for
            // a notification to appear.
            pumpUntil(3000, () -> !shadowOf(nm).getAllNotifications().isEmpty());
            List<Notification> all = shadowOf(nm).getAllNotifications();
            assertEquals(1, all.size());
            // The saved intent is the one wrapped by the notification's PendingIntent, which is
            // what a tap would send.
            Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
            assertEquals(openlink_byclickonnotifi.class.getName(), tap.getComponent().getClassName());
            openlink_byclickonnotifi o = launch(openlink_byclickonnotifi.class, tap);
            Intent in = started(o);
            assertNotNull(c[0], in);
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals(c[0], in.getDataString());
            assertEquals(c[1], in.getPackage());
            // After starting the link the activity must also finish itself, leaving nothing on
            // screen.
            assertTrue(o.isFinishing());
        }
    }
}
