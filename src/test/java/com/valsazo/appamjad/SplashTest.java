/*
 * Tests the splash activity main against the app-info answer of the local server, changed per test
 * through srv.set. A ready app goes home and stores the drawer header image and link, while a
 * not-ready answer shows a message whose only button closes the app. An optional update can be
 * skipped or sent to the market, and a forced update exits, or opens the update page when nothing
 * handles the market intent. A failed request offers a retry, the launcher shortcut is made once,
 * and any activity resumed before the splash has finished sends control back to main.
 */
package com.valsazo.appamjad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {
    /** Opens the splash, behind the starter's check, with the server's current data. */
    static main splash() throws Exception {
        behindCheck();
        // Clearing the flag makes the next launch of main run its whole start-up, as on a fresh
        // process.
        starter._isloadedonce_beforestarteachotheractivity_inmain = false;
        return launch(main.class, null);
    }

    /** Waits for an activity that a started, or null after 5 s. */
    static Intent next(Activity a) throws Exception {
        Intent[] next = {null};
        // Each poll's result is stored in the array so the intent that ended the wait can be
        // returned. A one-element array is used because the lambda can only capture effectively
        // final locals.
        pumpUntil(5000, () -> (next[0] = started(a)) != null);
        return next[0];
    }

    static Dialog dialog() throws Exception {
        // Only a latest dialog that is still showing counts, so an earlier dismissed dialog does
        // not end the wait.
        pumpUntil(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static List<Button> buttons(Dialog d) {
        ArrayList<View> all = new ArrayList<>();
        // addTouchables collects the touchable views of the dialog's window, and only the Buttons
        // among them are kept.
        d.getWindow().getDecorView().addTouchables(all);
        List<Button> b = new ArrayList<>();
        for (View v : all) if (v instanceof Button) b.add((Button) v);
        return b;
    }

    static void tap(Dialog d, String text) {
        // Labels must match exactly. pump lets the click's handlers run before the caller checks
        // the result.
        for (Button b : buttons(d)) if (b.getText().toString().equals(text)) { b.performClick(); pump(); return; }
        fail("no button " + text + " in " + texts(d.getWindow().getDecorView()));
    }

    static void assertHome(Intent i) {
        assertNotNull(i);
        assertEquals(home.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void readyAppGoesHomeWithTheFetchedHeaderImage() throws Exception {
        // A fresh, uninitialized wrapper means the later IsInitialized check can only pass if this
        // run loaded the header image.
        mycode._bitmap_drawerheader = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        main m = splash();
        assertHome(next(m));
        assertTrue(m.isFinishing());
        assertTrue(mycode._bitmap_drawerheader.IsInitialized());
        assertEquals("app://Simulator", mycode._linkaction_drawerheader);
    }

    @Test
    public void notReadyShowsTheMessageWhoseOnlyButtonClosesTheApp() throws Exception {
        // With ready set to false, the splash must stop at the message and start nothing.
        srv.set("ready", "false").set("ready_message", "به زودی");
        main m = splash();
        Dialog d = dialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("به زودی"));
        assertEquals(1, buttons(d).size());
        buttons(d).get(0).performClick();
        pump();
        assertTrue(m.isFinishing());
        assertNull(started(m));
    }

    @Test
    public void optionalUpdateCanBeSkippedToHome() throws Exception {
        srv.set("latest_version", "2.0").set("update_message", "نسخه ۲");
        mycode._amount_payinapp = "";
        mycode._linkaction_drawerheader = "";
        main m = splash();
        Dialog d = dialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("نسخه ۲"));
        // An optional update offers exactly two buttons, confirm and skip.
        assertEquals(2, buttons(d).size());
        tap(d, "انصراف");
        assertHome(next(m));
        assertEquals("9", mycode._amount_payinapp); // the rest of the response was read too
        assertEquals("app://Simulator", mycode._linkaction_drawerheader);
    }

    @Test
    public void optionalUpdateOpensTheMarketAndCloses() throws Exception {
        srv.set("latest_version", "2.0");
        main m = splash();
        tap(dialog(), "تایید");
        // Confirming starts an ACTION_VIEW for _urldownloadapk_direct restricted to the market
        // package _pn_market, then finishes the splash.
        Intent market = started(m);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(mycode._pn_market, market.getPackage());
        assertEquals(Uri.parse(mycode._urldownloadapk_direct), market.getData());
        assertTrue(m.isFinishing());
    }

    @Test
    public void forcedUpdateExitsWithoutGoingOn() throws Exception {
        srv.set("latest_version", "2.0").set("update_mode", "forceupdate");
        main m = splash();
        // After the exit button, the 2 s pump gives any delayed start a chance to happen, and none
        // may.
        tap(dialog(), "انصراف و خروج");
        pumpFor(2000);
        assertTrue(m.isFinishing());
        assertNull(started(m));
    }

    @Test
    public void forcedUpdateWithoutAMarketOpensTheUpdatePage() throws Exception {
        srv.set("latest_version", "2.0").set("update_mode", "forceupdate");
        // Only the update page resolves: a browser ResolveInfo is registered for it, and
        // checkActivities(true) makes starting an intent that nothing resolves, such as the market
        // one, throw. The splash therefore has to fall back to _shareapplink.
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(mycode._shareapplink));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main m = splash();
        tap(dialog(), "تایید");
        Intent opened = started(m);
        // filterEquals compares action, data, type, package, component and categories, and ignores
        // extras.
        assertTrue(page.filterEquals(opened));
        assertTrue(m.isFinishing());
    }

    @Test
    public void failedRequestShowsTheErrorDialogWhoseRetryAsksAgain() throws Exception {
        // The server is stopped so the first request fails, and it is restarted on the same port
        // before the retry so the retried request reaches the same URL.
        int port = srv.port();
        srv.stop();
        main m = splash();
        Dialog d = dialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("اطلاعات بارگذاری نشد!"));
        srv = server.Server.start(port, null);
        tap(d, "تلاش مجدد");
        assertHome(next(m));
    }

    @Test
    public void launcherShortcutToTheSimulatorIsCreatedOnce() throws Exception {
        behindCheck();
        starter._ariaprefs.Initialize("ASP"); // a fresh install: the starter's preferences on this run's storage
        ShortcutManager sm = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        // The first splash must create exactly one dynamic shortcut, to simulator, and record that
        // in the isAlreadyCreated_ShortCut_1 preference.
        splash();
        List<ShortcutInfo> made = sm.getDynamicShortcuts();
        assertEquals(1, made.size());
        assertEquals(simulator.class.getName(), made.get(0).getIntent().getComponent().getClassName());
        assertTrue(starter._ariaprefs.GetBoolean("isAlreadyCreated_ShortCut_1", false));
        // With the shortcut removed by hand, a second splash must not recreate it, because the
        // preference is still set.
        sm.removeAllDynamicShortcuts();
        splash();
        assertTrue(sm.getDynamicShortcuts().isEmpty());
    }

    @Test
    public void activityResumedBeforeTheSplashFinishedGoesBackToMain() throws Exception {
        behindCheck();
        // With the flag cleared, an activity that resumes first hands control back to main and
        // finishes itself.
        starter._isloadedonce_beforestarteachotheractivity_inmain = false;
        aboutus a = launch(aboutus.class, null);
        assertEquals(main.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
